/*
 * Holds the game's UI strings as constants, plus the screen id MAIN_MENU set to 0. cinitclone and
 * clears are empty. Several constants hold the same text, and each can be changed on its own.
 */
package c.com.zensanor.core;

/** The game's own UI text. */
public final class Labels {
    public static final String DEFAULT_MESSAGE = "Đã lưu";
    public static final String PREFIX = "Chat";
    public static final String TEXT_STATE = "Xóa";
    public static final String EMPTY_STATE = "Đóng";
    public static final String SEND = "Gửi";
    public static final String CANCEL = "Hủy";
    /**
     * Same text as EMPTY_STATE and RIGHT_LABEL; changing one leaves the others as they are.
     */
    public static final String CLOSE = "Đóng";
    public static final String LEFT_LABEL = "Chọn";
    public static final String RIGHT_LABEL = "Đóng";
    public static final String FRAME_LABEL = "Danh sách";
    public static final String RIGHT_UNIT = "vàng";
    public static final String LEFT_UNIT = "ngọc";
    public static final String FLY_FAST = "Bay nhanh";
    public static final String FLY_FAST_QUESTION = "Bay nhanh tới nơi?";
    public static final String YES = "Có";
    public static final String NO = "Không";
    /** The screen under every dialog: the game. */
    public static final int MAIN_MENU = 0;
    /**
     * Same text as CANCEL.
     */
    public static final String BACK = "Hủy";
    public static final String CONFIRM = "OK";
    public static final String defaultText = "Vui lòng chờ...";
    /**
     * Both count prefixes open a parenthesis and hold no closing one.
     */
    public static final String countPrefix = "Còn (";
    public static final String compactCountPrefix = "(";

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
