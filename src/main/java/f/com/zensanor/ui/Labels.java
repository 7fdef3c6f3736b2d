/*
 * Holds the game's interface text as public static String fields that dialogs, buttons and lists
 * read by name. They are not final, so they can be reassigned while running; MENU_SCREEN is the
 * only constant.
 */
package f.com.zensanor.ui;

/** The game's own UI text. */
public final class Labels {
    /** Setting the screen to this goes back to the screen under a dialog. */
    public static final int MENU_SCREEN = 1;

    public static String BUTTON_SEND = "Gửi";
    public static String LABEL_PREFIX = "Chat";
    public static String STATE_ACTIVE = "Xóa";
    public static String STATE_IDLE = "Đóng";
    public static String LEFT_POPUP_ID = "OK";
    /**
     * Also the label of the native editor's cancel command in MenuItem.
     */
    public static String RIGHT_POPUP_ID = "Hủy";
    public static String headerText = "Chọn";
    public static String footerText = "Đóng";
    public static String titleText = "Danh sách";
    public static String countSuffix = "cái";
    public static String bonusSuffix = "điểm";
    public static String itemLabel = "Đóng (";
    public static String plainLabel = "Còn (";
    public static String multiLabel = "Tiếp";
    public static String singleLabel = "Đóng";
    public static String startLabel = "Bay nhanh";
    public static String dialogTitle = "Bay nhanh tới nơi?";
    public static String chatLabel = "Có";
    public static String endLabel = "Không";
    public static String notEnough = "Không đủ";
    public static String coins = "vàng";
    public static String gems = "ngọc";
    public static String notice = "Vui lòng chờ...";
    public static String defaultMessage = "Đã lưu";
    public static String close = "Đóng";
    public static String open = "Mở";
    public static String chatTitle = "";
    public static String loginText = "Đang kết nối...";
    /**
     * Fourteen slots, indexes 0 to 13, and only index 13 holds text; an index past 13 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String[] phrases = {"", "", "", "", "", "", "", "", "", "", "", "", "", "Mở nào!"};
}
