package bb.gui.log.oper;

import bb.gui.i18n.BB2Translator;

/**
 * <p>
 * Purpose: log ui translate class.
 * </p>
 */
public class LogUtil {

    /**
     * get local string.
     * @param key name
     * @return local string
     */
  public static String getString(String key) {
    // Every key is looked up in the "LogAccess" bundle.
    return BB2Translator.
        getString("LogAccess", key);
  }

    /**
     * get local string using  {0} replace argument.
     * @param key name
     * @param arg String
     * @return String
     */
  public static String getString(String key, String arg) {
    // The argument replaces the {0} placeholder in the translated text.
    return BB2Translator.
        getString("LogAccess", key, arg);
  }

}
