/*
 * The UI labels as static strings, in Vietnamese. Apart from MAIN, none is final, so code can
 * replace any label at run time and every later read sees the new text.
 */
package d.com.zensanor.core;

/** The game's own UI text. */
public final class ChatStatus {
    /** goTo(MAIN) goes back to the game under the dialogs. */
    public static final int MAIN = 0;

    public static String READY = "Chat";
    public static String PRIMARY = "Gửi";
    public static String SECONDARY = "Xóa";
    public static String IDLE = "Đóng";
    public static String BOTTOM = "Hủy";
    public static String TOP = "OK";
    public static String OK_LABEL = "OK";
    public static String titleText = "Danh sách";
    public static String headerIcon = "Chọn";
    public static String rightIcon = "Đóng";
    public static String countSuffix = "cái";
    public static String altSuffix = "điểm";
    public static String defaultStatus = "Đã lưu";
    public static String statusText = "Vui lòng chờ...";
    public static String noServer = "Không thể kết nối";
    public static String ENTER_TIMER = "Bay nhanh";
    public static String SCHEDULE_TAG = "Bay nhanh tới nơi?";
    public static String SHIP_TIMER = "Có";
    public static String STOP_TIMER = "Không";
    public static String notEnough = "Không đủ";
    public static String coinName = "vàng";
    public static String gemName = "ngọc";
    public static String countdown = "Đóng (";
    public static String countdownAlt = "Còn (";
    public static String next = "Tiếp";
    public static String close = "Đóng";
    public static String open = "Mở";
    public static String on = "Bật";
    public static String off = "Tắt";
}
