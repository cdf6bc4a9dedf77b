package bb.gui;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

/**
 * The settings that a launcher hands in as a settings file, such as IMAGE_URL_PREFIX.
 * BBConfiguration
 *
 */
public class BBConfiguration {

    /**
     * Null until a settings file has been read.
     */
    private static Properties properties = null;

    /**
     * Reads the settings file, given as a URL or as a file path; a file that cannot be read leaves
     * the settings as they were.
     */
    public static void initConfiguration(String configFileURL) {
        InputStream in = null;
        try {
            URL url;
            File file = new File(configFileURL);
            if (file.exists()) {
                url = file.toURI().toURL();
            } else {
                url = new URL(configFileURL);
            }
            in = url.openStream();
            Properties p = new Properties();
            p.load(in);
            properties = p;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static Properties getProperties() {
        return properties;
    }
}
