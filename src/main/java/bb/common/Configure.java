package bb.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

/**
 * Client settings that the login window offers.
 *
 * The settings are read once from a properties file: the file named by the system property
 * "bb.configure", else configure.properties in the working directory. Its keys are
 *
 *   organizations=COMPANY1,COMPANY2      the companies (systems) to pick from
 *   server.NAME=ADDRESS                  a server by name, for example server.local=localhost
 *
 * Without a file, or without any server key, the one server offered is "local" at localhost.
 */
public class Configure {

    public static final String FILE_PROPERTY = "bb.configure";

    public static final String DEFAULT_FILE = "configure.properties";

    private Configure() {
    }

    public static class Organization {

        /**
         * Company names, in the order of the file.
         */
        public static final Collection<String> organizations = new ArrayList<String>();

        /**
         * Server name to address (host name or IP), in name order.
         */
        public static final Map<String, String> servers = new LinkedHashMap<String, String>();

        static {
            Properties p = load();
            String names = p.getProperty("organizations", "");
            String[] list = names.split(",");
            for (int i = 0; i < list.length; i++) {
                if (list[i].trim().length() > 0) {
                    organizations.add(list[i].trim());
                }
            }
            Iterator it = new TreeSet(p.stringPropertyNames()).iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                if (key.startsWith("server.") && key.length() > "server.".length()) {
                    servers.put(key.substring("server.".length()), p.getProperty(key).trim());
                }
            }
            if (servers.isEmpty()) {
                servers.put("local", "localhost");
            }
        }

        private Organization() {
        }
    }

    private static Properties load() {
        Properties p = new Properties();
        File file = new File(System.getProperty(FILE_PROPERTY, DEFAULT_FILE));
        if (file.isFile()) {
            InputStream in = null;
            try {
                in = new FileInputStream(file);
                p.load(in);
            } catch (IOException e) {
                System.err.println("Cannot read " + file + ": " + e);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        // nothing more to do
                    }
                }
            }
        }
        return p;
    }
}
