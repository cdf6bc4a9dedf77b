/*
 * Static helpers that look up localized warehouse text through BB2Translator, always under one
 * fixed module name. The overloads differ only in passing nothing, a single replacement string, or
 * an array of format parameters.
 */
package bb.gui.ware;

import bb.gui.i18n.BB2Translator;

/** 此类作为static的语言获取方法 */
public final class WareHouseUtil {

    /**
     * The module name given to every BB2Translator lookup in this class.
     */
    private static String module = "WareHouseAccess";

    public static String getString( String caption ) {
        return BB2Translator.getString(module, caption);
    }

    public static String getString( String caption, String replaceMent ) {
        return BB2Translator.getString(module, caption, replaceMent);
    }

    public static String getString( String caption, Object[] formatParam ) {
        return BB2Translator.getString(module, caption, formatParam);
    }
}
