/*
 * Opens pages of a help wiki server in the desktop browser. The server settings are fetched once
 * through CompanySettingServerActionManager and cached in a static field until clearCache. Every
 * URL-building method reads host, port and space name from that cached object.
 * showHelpForComponent finds a key from the component tree and translates it into a page name.
 * showHelpByPageName turns that name into a /display/ URL, and showHelpByUrl opens it on a
 * background thread; searchHelp builds a search URL the same way. When no server is configured, a
 * setup message is shown on the main UI instead of opening anything.
 */
package bb.gui.help;

import bb.common.HelpServerVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.GeneralUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.CompanySettingServerActionManager;

import java.awt.Component;
import java.awt.Desktop;
import java.awt.Window;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;

import javax.swing.SwingUtilities;

public class HelpUtil {

    /**
     * Charset name given to URLEncoder for page names and search keywords; getLinkEncode also
     * returns it.
     */
    private static final String URL_ENCODE_CHARSET = "utf8";

    /**
     * Stays null while no server setting was found or the lookup failed, so each later getServerVO
     * call tries the lookup again.
     */
    private static HelpServerVO activeVo = null;

    /**
     * Loads the settings on first use, then returns the cache. A failed lookup shows the error and
     * returns null instead of throwing.
     */
    public static HelpServerVO getServerVO() {
        try {
            if (activeVo == null) {
                activeVo = CompanySettingServerActionManager.getInstance().getActiveHelpServer();
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        return activeVo;
    }

    /**
     * Makes the next getServerVO call reload the settings from the server.
     */
    public static void clearCache() {
        activeVo = null;
    }

    public static String getLinkEncode() {
        return URL_ENCODE_CHARSET;
    }

    public static void showHelpForComponent(Component parent) {
        String helpKey = null;
        // A HelpTarget ancestor supplies the key; otherwise the enclosing window's class name
        // without package is used as the key.
        HelpTarget target = getHelpTarget(parent);
        if (target != null) {
            helpKey = target.getHelpKey();
        } else {
            Window window = ClientUtil.getWindowForComponent(parent);
            if (window != null) {
                helpKey = ClientUtil.getClassNameWithoutPackage(window);
            }
        }
        // The key is translated through the help bundle. A null or blank result makes
        // showHelpByPageName show the setup message.
        String helpPageName = getString(helpKey);
        showHelpByPageName(parent, helpPageName);
    }

    public static void showHelpByUrl(final Component parent, final String url) {
        // A null or blank url is ignored silently.
        if (url == null || url.trim().isEmpty()) {
            return;
        }
        // Browsing runs on its own thread so a slow browser launch does not block the Swing event
        // thread. The warning is posted back with invokeLater because Swing components belong to
        // that thread.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    Desktop.getDesktop().browse(new URL(url).toURI());
                } catch (final Exception ex) {
                    String message = GeneralUtil.getString("HelpUtil.CanNotOpen") + " " + url + ". " //$NON-NLS-2$
                            + GeneralUtil.getString("HelpUtil.Youneedtosetuponedefaultbrowseratfirst") + "\n" + ex.getMessage(); //$NON-NLS-4$
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            CommonUI.showWarning(parent, message);
                        }
                    });
                }
            }
        };
        thread.start();
    }

    public static void showHelpByPageName(Component parent, String pageName) {
        if ((pageName == null) || pageName.trim().isEmpty() || (getServerVO() == null)) {
            CommonUI.showMessage(AbstractMainUI.getInstance(), BB2Translator.getString("HelpUtil.PleaseSetupFirst"));
            return;
        }
        try {
            String url = "http://" + getServerVO().getHelpServerIP() + ":" + getServerVO().getHelpServerPort() + "/display/" + getServerVO().getWikiSpaceName() + "/" + URLEncoder.encode(pageName, URL_ENCODE_CHARSET);
            showHelpByUrl(parent, url);
        } catch (UnsupportedEncodingException ex) {
            ClientUtil.showException(parent, ex);
        }
    }

    public static void showHelpHomepage(Component parent) {
        if (getServerVO() != null) {
            // The home page still goes through showHelpByPageName, so a blank home page name also
            // leads to the setup message.
            showHelpByPageName(parent, getServerVO().getSpaceHomePage());
        } else {
            CommonUI.showMessage(AbstractMainUI.getInstance(), BB2Translator.getString("HelpUtil.PleaseSetupFirst"));
        }
    }

    /**
     * Returns source itself or its nearest ancestor that implements HelpTarget. Returns null when
     * source is null or no such ancestor exists.
     */
    public static HelpTarget getHelpTarget(Component source) {
        Component target = source;
        if (target == null) {
            return null;
        }
        while (!(target instanceof HelpTarget)) {
            if (target.getParent() == null) {
                return null;
            }
            target = target.getParent();
        }
        return (HelpTarget) target;
    }

    public static String getString(String key) {
        return BB2Translator.getString("help", key);
    }

    public static void searchHelp(final Component parent, String keyword) {
        try {
            if (getServerVO() != null) {
                String url = "http://" + getServerVO().getHelpServerIP() + ":" + getServerVO().getHelpServerPort() + "/"
                        + "dosearchsite.action?searchQuery.queryString=" + URLEncoder.encode(keyword, HelpUtil.getLinkEncode())
                        + "&where=" + getServerVO().getWikiSpaceName();
                showHelpByUrl(parent, url);
            } else {
                CommonUI.showMessage(AbstractMainUI.getInstance(), BB2Translator.getString("HelpUtil.PleaseSetupFirst"));
            }
        } catch (UnsupportedEncodingException ex) {
            ClientUtil.showException(parent, ex);
        }
    }
}
