package bb.gui.i18n;

import bb.gui.ClientContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;

/**
 * Translates the texts of the client: a text by module and key in the user's language, with
 * arguments filled in for {0}, {1} and so on. A module's texts stand in
 * /bb/gui/i18n/default/MODULE.properties (the default language) and
 * /bb/gui/i18n/_LOCALE/MODULE_LOCALE.properties; a partner's translation under
 * DebugResourceBundle.MY_I18N_PATH wins over both. A key that no file holds shows as the key
 * itself.
 */
public class BB2Translator {

    /**
     * The module of the texts that the whole client shares.
     */
    public static final String GENERAL_MODULE = "general";

    /**
     * Loaded texts by module and locale; a file that is missing is kept as an empty set.
     */
    private static final HashMap<String, Properties> bundles = new HashMap<String, Properties>();

    public static String getString(String key) {
        return getString(GENERAL_MODULE, key, ClientContext.getLocale());
    }

    public static String getString(String key, Locale locale) {
        return getString(GENERAL_MODULE, key, locale);
    }

    public static String getString(String module, String key) {
        return getString(module, key, ClientContext.getLocale());
    }

    public static String getString(String module, String key, String arg) {
        return format(getString(module, key), new Object[] {arg});
    }

    public static String getString(String module, String key, Object[] args) {
        return format(getString(module, key), args);
    }

    public static String getString(String module, String key, Locale locale) {
        if (key == null) {
            return null;
        }
        if (DebugResourceBundle.isDebug()) {
            return module + ":" + key;
        }
        if (locale == null) {
            locale = ClientContext.getLocale();
        }
        String text = lookup(module, key, locale);
        return text == null ? key : text;
    }

    /**
     * A text of the general module with one argument.
     */
    public static String getGeneralString(String key, String arg) {
        return getString(GENERAL_MODULE, key, arg);
    }

    /**
     * The text followed by a colon, unless it already ends with one.
     */
    public static String getStringWithColon(String module, String key) {
        String text = getString(module, key);
        if (text.endsWith(":") || text.endsWith("\uFF1A")) {
            return text;
        }
        return text + ":";
    }

    /**
     * Forgets the loaded texts, so files saved since are read again.
     */
    public static synchronized void clearCache() {
        bundles.clear();
    }

    private static String lookup(String module, String key, Locale locale) {
        String text = null;
        if (locale != null) {
            String suffix = "_" + locale.toString();
            text = getBundle(module, "my" + suffix, new File(DebugResourceBundle.MY_I18N_PATH + suffix + File.separator + module + suffix + ".properties"), null).getProperty(key);
            if (text == null) {
                text = getBundle(module, suffix, null, "/bb/gui/i18n/" + suffix + "/" + module + suffix + ".properties").getProperty(key);
            }
        }
        if (text == null) {
            text = getBundle(module, "", null, "/bb/gui/i18n/default/" + module + ToolkitUI.RES_FILE_INDICATOR).getProperty(key);
        }
        return text;
    }

    private static synchronized Properties getBundle(String module, String variant, File file, String resource) {
        String name = module + variant;
        Properties p = bundles.get(name);
        if (p == null) {
            p = new Properties();
            InputStream in = null;
            try {
                if (file != null) {
                    if (file.exists()) {
                        in = new FileInputStream(file);
                    }
                } else {
                    in = BB2Translator.class.getResourceAsStream(resource);
                }
                if (in != null) {
                    p.load(in);
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ex) {
                    }
                }
            }
            bundles.put(name, p);
        }
        return p;
    }

    /**
     * Puts each argument in place of {0}, {1} and so on.
     */
    private static String format(String text, Object[] args) {
        if (text == null || args == null) {
            return text;
        }
        for (int i = 0; i < args.length; i++) {
            text = text.replace("{" + i + "}", args[i] == null ? "" : args[i].toString());
        }
        return text;
    }
}
