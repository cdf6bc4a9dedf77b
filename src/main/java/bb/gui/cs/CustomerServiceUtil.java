/*
 * Looks up translated text for customer service screens, always in the CustomerServiceAccess
 * bundle, and passes any single or array arguments on to BB2Translator.
 */
package bb.gui.cs;

import bb.gui.i18n.BB2Translator;

public class CustomerServiceUtil   {

    public static String getString(String key) {
        return BB2Translator.getString("CustomerServiceAccess", key);
    }

    public static String getString(String key, String value) {
        return BB2Translator.getString("CustomerServiceAccess", key, value);
    }

    public static String getString(String key, Object[] value) {
        return BB2Translator.getString("CustomerServiceAccess", key, value);
    }

}
