package bb.gui.base;

import bb.gui.i18n.BB2Translator;

/**
 * Static access to the texts of the "general" module.
 */
public final class GeneralUtil {

    /**
     * Every lookup in this class reads from the "general" module.
     */
    private static String module = BB2Translator.GENERAL_MODULE;

    public static String getString( String caption ) {
        return BB2Translator.getString(module, caption);
    }

    public static String getString( String caption, String replaceMent ) {
        return BB2Translator.getString(module, caption, replaceMent);
    }

    public static String getString( String caption, Object... formatParam ) {
        return BB2Translator.getString(module, caption, formatParam);
    }

    /**
     * The word placed between two words of a text: a blank.
     */
    public static String getBlank() {
        return " ";
    }

    /**
     * The colon that follows a label.
     */
    public static String getColon() {
        return ":";
    }

    public static String getALL() {
        return getString("GeneralUtil.ALL");
    }

    public static String getProperties() {
        return getString("GeneralUtil.Properties");
    }
}
