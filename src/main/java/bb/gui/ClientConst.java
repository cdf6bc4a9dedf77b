package bb.gui;

import java.io.File;
import java.util.Locale;

/**
 * Constants of the client.
 * ClientConst
 *
 */
public class ClientConst {
    /**
     * The language that the program is written in; its texts are the keys' default translation.
     */
    public static final Locale DEFAULT_LOCALE = Locale.US;
    public static final Locale CHINESE_LOCALE = Locale.CHINA;

    /**
     * Rows per page that the paging navigators offer.
     */
    public static final String[] PAGE_SIZES_ARRAY = {"10", "20", "30", "50", "100", "200", "500", "1000"};

    /**
     * The folder under the user's home where the client keeps its local files, one sub-folder per
     * company.
     */
    public static String getUserHomeDir() {
        return System.getProperty("user.home") + File.separatorChar + "BB2";
    }
}
