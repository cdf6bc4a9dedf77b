package bb.gui.main;

import bb.gui.CacheManager;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.FacadeWrapper;

import java.util.StringTokenizer;

/**
 * Caches the server version string. It registers with CacheManager so that clearCache can reset
 * the cache.
 */
public class SystemVersion {

    static {
        CacheManager.registerCache(SystemVersion.class, "clearCache");
    }

    private static String version = null;

    /**
     * The version is the text before the first '@' in the server info. For "5.2@build" this gives
     * "5.2". If the server call fails, serverInfo stays empty and an empty string is returned
     * without being cached.
     */
    public static String getVersion() {
        if (version == null) {
            String serverInfo = "";
            try {
                serverInfo = FacadeWrapper.getInstance().getVersionInfo();
            } catch (ServerActionException e1) {
                ClientUtil.showException(e1);
            }
            StringTokenizer token = new StringTokenizer(serverInfo, "@");
            if (!token.hasMoreTokens()) {
                return "";
            }
            version = token.nextToken();
        }
        return version;
    }

    public static void clearCache() {
        version = null;
    }
}
