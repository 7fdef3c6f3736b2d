/*
 * Holds the strings the screens display, mostly in Vietnamese. Every string except BACK is
 * non-final, so it can be replaced at run time before it is drawn.
 */
package e.com.zensanor.ui;

/** The game's own UI text. */
public final class Texts {
    /** The state a dialog goes back to when its answer is refused: the screen under it. */
    public static final String BACK = "back";

    public static String OK = "OK";
    public static String DEFAULT_TEXT = "Chat";
    public static String SEND_TEXT = "Gửi";
    public static String clearText = "Xóa";
    public static String savedText = "Đã lưu";
    public static String cancelText = "Hủy";
    public static String flyFastText = "Bay nhanh";
    public static String flyFastQuestion = "Bay nhanh tới nơi?";
    public static String yesText = "Có";
    public static String noText = "Không";
    public static String selectText = "Chọn";
    public static String closeText = "Đóng";
    public static String openText = "Mở";
    public static String menuTitle = "Danh sách";
    public static String priceUnit = "vàng";
    public static String altPriceUnit = "ngọc";
    /**
     * The prefix ends with an opening parenthesis, so whoever appends the remaining time must add
     * the closing one.
     */
    public static String countdownPrefix = "Còn (";
    public static String altCountdownPrefix = "Đóng (";
    public static String waitText = "Vui lòng chờ...";
    public static String loginText = "Đang kết nối...";
}
