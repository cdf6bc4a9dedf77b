package free;

import bb.gui.ClientUtil;
import bb.gui.FontStyle;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Colors, fonts and images of the client's own look.
 * FreeUtil
 *
 */
public class FreeUtil {

    /**
     * Where the images of this look stand.
     */
    public static final String IMAGES_PATH = "/free/images/";

    public static final Color ALL_UI_BACKGROUD_COLOR = new Color(244, 247, 252);
    public static final Color FREE_TABLE_SELECTED_BACKGROUD = new Color(197, 217, 241);
    public static final Color HighLighter = new Color(255, 255, 204);
    public static final Color TABLE_HEADER_BACKGROUND_COLOR = new Color(229, 236, 246);
    public static final Color TABLE_HEADER_BORDER_BRIGHT_COLOR = Color.white;
    public static final Color TABLE_HEADER_BORDER_DARK_COLOR = new Color(167, 184, 208);
    public static final Color TABLE_ODD_ROW_COLOR = new Color(237, 243, 254);
    public static final Color TABLE_ODD_ROW_TEXT_COLOR = Color.black;

    /**
     * The image of that file name among the images of this look; a blank image when the file is
     * absent.
     */
    public static ImageIcon getImageIcon(String fileName) {
        return ClientUtil.getImageIcon(IMAGES_PATH + fileName);
    }

    public static Image getImage(String fileName) {
        return getImageIcon(fileName).getImage();
    }

    /**
     * The family of the current font.
     */
    public static String getFontName() {
        return FontStyle.getInstance().getCurrentFont().getName();
    }

    public static int getFontSize() {
        return FontStyle.getInstance().getCurrentFont().getSize();
    }

    public static Font getFont12Plain() {
        return new Font(getFontName(), Font.PLAIN, 12);
    }

    public static Font getFont13Plain() {
        return new Font(getFontName(), Font.PLAIN, 13);
    }

    public static Font getFont13Bold() {
        return new Font(getFontName(), Font.BOLD, 13);
    }

    public static Font getFont30Bold() {
        return new Font(getFontName(), Font.BOLD, 30);
    }

    /**
     * The text without its HTML tags, so "&lt;html&gt;&lt;b&gt;Name&lt;/b&gt;&lt;/html&gt;" gives "Name".
     */
    public static String removeHtmlString(String text) {
        if (text == null) {
            return null;
        }
        return text.replaceAll("<[^>]*>", "");
    }
}
