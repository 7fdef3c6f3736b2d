package e.com.zensanor.ui;

/** The centre key of a paged dialog: the next page, or the last page's close. */
public final class Anchor {
    public static String DEFAULT = "Tiếp";
    public static String ALTERNATE = "Đóng";
}
