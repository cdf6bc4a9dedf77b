/*
 * Keeps each setting in a static field with a plain getter and setter, so there is one session per
 * process, shared by every caller. Server and port start as "localhost" and "8080", the locale as
 * the default, and the rest as null.
 */
package bb.gui;

import java.util.Locale;

/**
 * The session of the signed-in user: user name, password, company, server, port and language.
 * Sign-in fills it, and the server facade reads it for every call.
 * ClientContext
 *
 */
public class ClientContext {

    private static String userName = null;
    private static String password = null;
    private static String company = null;
    /**
     * These defaults hold until a caller sets server and port.
     */
    private static String server = "localhost";
    private static String port = "8080";
    private static Locale locale = ClientConst.DEFAULT_LOCALE;
    /**
     * Stays null unless setWebstart is called.
     */
    private static String webstart = null;

    public static String getUserName() {
        return userName;
    }

    public static void setUserName(String userName) {
        ClientContext.userName = userName;
    }

    public static String getPassword() {
        return password;
    }

    public static void setPassword(String password) {
        ClientContext.password = password;
    }

    public static String getCompany() {
        return company;
    }

    public static void setCompany(String company) {
        ClientContext.company = company;
    }

    public static String getServer() {
        return server;
    }

    public static void setServer(String server) {
        ClientContext.server = server;
    }

    public static String getPort() {
        return port;
    }

    public static void setPort(String port) {
        ClientContext.port = port;
    }

    public static Locale getLocale() {
        return locale;
    }

    public static void setLocale(Locale locale) {
        // A null argument becomes the default locale, and the field starts as that default, so the
        // locale is never null.
        if (locale == null) {
            locale = ClientConst.DEFAULT_LOCALE;
        }
        ClientContext.locale = locale;
    }

    /**
     * The locale's code, such as "en_US" or "zh_CN".
     */
    public static String getLanguageCode() {
        return locale.toString();
    }

    public static boolean isChineseLocale() {
        // Compares only the language, so Locale.TAIWAN ("zh_TW") counts as Chinese as well as
        // Locale.CHINA.
        return Locale.CHINESE.getLanguage().equals(locale.getLanguage());
    }

    public static String getWebstart() {
        return webstart;
    }

    public static void setWebstart(String webstart) {
        ClientContext.webstart = webstart;
    }
}
