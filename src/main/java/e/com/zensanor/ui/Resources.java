package e.com.zensanor.ui;

/** The fonts of the input dialog: its title (banner) and its measure (connection). */
public final class Resources {
    public static BitmapFont banner = Fonts.normal;
    public static BitmapFont connection = Fonts.normal;
}
