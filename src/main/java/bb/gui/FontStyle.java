package bb.gui;

import java.awt.Font;

/**
 * The fonts of the client: an English font for Latin text, a native font for the user's language
 * and the current font that screens use, which is the native one outside English.
 * FontStyle
 *
 */
public class FontStyle {

    private static final FontStyle instance = new FontStyle();

    private String englishFontName = "Dialog";
    private int englishFontSize = 12;
    private String nativeFontName = "Dialog";
    private int nativeFontSize = 12;
    private String currentFontName = null;

    private FontStyle() {
    }

    public static FontStyle getInstance() {
        return instance;
    }

    public String getEnglishFontName() {
        return englishFontName;
    }

    public void setEnglishFontName(String englishFontName) {
        this.englishFontName = englishFontName;
    }

    public void setEnglishFontSize(int englishFontSize) {
        this.englishFontSize = englishFontSize;
    }

    public String getNativeFontName() {
        return nativeFontName;
    }

    public void setNativeFontName(String nativeFontName) {
        this.nativeFontName = nativeFontName;
    }

    public void setNativeFontSize(int nativeFontSize) {
        this.nativeFontSize = nativeFontSize;
    }

    /**
     * A name set here wins over the native and English names until it is set back to null.
     */
    public void setCurrentFontName(String currentFontName) {
        this.currentFontName = currentFontName;
    }

    public Font getEnglishFont() {
        return new Font(englishFontName, Font.PLAIN, englishFontSize);
    }

    public Font getEnglishHighlightFont() {
        return new Font(englishFontName, Font.BOLD, englishFontSize);
    }

    public Font getNativeFont() {
        return new Font(nativeFontName, Font.PLAIN, nativeFontSize);
    }

    public Font getNativeHighlightFont() {
        return new Font(nativeFontName, Font.BOLD, nativeFontSize);
    }

    public Font getCurrentFont() {
        if (currentFontName != null) {
            return new Font(currentFontName, Font.PLAIN, getCurrentSize());
        }
        return isEnglish() ? getEnglishFont() : getNativeFont();
    }

    public Font getCurrentHighlightFont() {
        return getCurrentFont().deriveFont(Font.BOLD);
    }

    public Font getLargeFont() {
        return getCurrentFont().deriveFont(Font.BOLD, getCurrentSize() + 4f);
    }

    public Font getPosCheckLargeFont() {
        return getCurrentFont().deriveFont(Font.BOLD, 24f);
    }

    private int getCurrentSize() {
        return isEnglish() ? englishFontSize : nativeFontSize;
    }

    private boolean isEnglish() {
        return ClientContext.getLocale() == null || "en".equals(ClientContext.getLocale().getLanguage());
    }
}
