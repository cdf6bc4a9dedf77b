/*
 * Static helpers that look up translated captions through BB2Translator, always under one module,
 * so callers pass only the caption key and, where needed, a replacement value or format
 * parameters.
 */
package bb.gui.wo;

import bb.gui.i18n.BB2Translator;

/** 此类作为static的语言获取方法 */
public final class WorkOrderUtil {

    /**
     * Every lookup in this class reads from the "WorkOrderAccess" module.
     */
    private static String module = "WorkOrderAccess";

    public static String getString( String caption ) {
        return BB2Translator.getString(module, caption);
    }

    public static String getString( String caption, String replaceMent ) {
        return BB2Translator.getString(module, caption, replaceMent);
    }

    public static String getString( String caption, Object[] formatParam ) {
        return BB2Translator.getString(module, caption, formatParam);
    }

    /**
     * Same lookup, but through the colon variant of BB2Translator.
     */
    public static String getStringWithColon( String caption ) {
        return BB2Translator.getStringWithColon(module, caption);
    }
}
