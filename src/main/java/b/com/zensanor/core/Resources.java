/*
 * Holds the Vietnamese texts of the screens as public static strings, so any of them can be
 * replaced at run time except BACK, which is final.
 */
package b.com.zensanor.core;

/** The texts the screens show. */
public final class Resources {
    public static String title = "Chào mừng";
    public static String PROMPT = "Chat";
    public static String CHAT_TITLE = "Gửi";
    public static String ACTIVE = "Xóa";
    public static String IDLE = "Đóng";
    /**
     * labelOk and CANCEL label the OK and Cancel commands of ChatSession's native editor.
     */
    public static String labelOk = "OK";
    public static String CANCEL = "Hủy";
    public static String LEFT_SLOT_TYPE = "Chọn";
    public static String RIGHT_SLOT_TYPE = "Đóng";
    public static String LIST_ITEM_BG = "Danh sách";
    public static String COUNT_SUFFIX = "cái";
    public static String EXTRA_SUFFIX = "điểm";
    public static String PROMPT_LABEL = "Bay nhanh";
    public static String DIALOG_MESSAGE = "Bay nhanh tới nơi?";
    public static String YES_LABEL = "Có";
    public static String NO_LABEL = "Không";
    public static String defaultText = "Vui lòng chờ...";
    public static String LEFT = "Đóng";
    public static String RIGHT = "OK";
    public static final String BACK = "back";
    public static String countPrefixA = "Đóng (";
    public static String countPrefixB = "Còn (";
    public static String MENU = "Menu";
    public static String CONNECTING = "Đang kết nối...";
    public static String NO_SERVER = "Không thể kết nối";
}
