/*
 * Looks up localized text for the planning screens by passing each key, with one argument or an
 * argument array, to BB2Translator under the fixed module name PlanningAccess.
 */
package bb.gui.plan;

import bb.gui.i18n.BB2Translator;

public final class PlanningUtil {
    private static String module = "PlanningAccess";
    public static String getString(String key) {
        return BB2Translator.getString(module, key);
    }
    
    public static String getString(String key, String arg) {
        return BB2Translator.getString(module, key, arg);
    }
    
    public static String getString(String key, Object[] args) {
        return BB2Translator.getString(module, key, args);
    }    
}
