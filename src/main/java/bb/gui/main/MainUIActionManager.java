package bb.gui.main;

import bb.gui.AbstractMainUI;
import bb.gui.CacheManager;
import bb.gui.CommonUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.FacadeWrapper;

import free.LoginUI;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JOptionPane;

/**
 * The actions of the main window as a whole: logging out, closing the main window and leaving the
 * client.
 */
public class MainUIActionManager {

    /**
     * Parts that release what they hold when the user logs out or the client closes.
     */
    private static ArrayList<SystemFinalizer> finalizers = new ArrayList<SystemFinalizer>();

    public static synchronized void addSysteFinalizer(SystemFinalizer finalizer) {
        finalizers.add(finalizer);
    }

    /**
     * Runs every finalizer once and forgets them; a failing one does not stop the others.
     */
    private static void runSystemFinalizers() {
        ArrayList<SystemFinalizer> list;
        synchronized (MainUIActionManager.class) {
            list = new ArrayList<SystemFinalizer>(finalizers);
            finalizers.clear();
        }
        for (int i = 0; i < list.size(); i++) {
            try {
                list.get(i).cleanup();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Ends the session of the main window: the tasks stop, the finalizers run, the server is told
     * and the caches are emptied. A server that cannot be reached does not stop it.
     */
    public static void closeMainUI() {
        MainTaskManager.getInstance().stop();
        runSystemFinalizers();
        try {
            FacadeWrapper.getInstance().logout();
        } catch (Exception e) {
            e.printStackTrace();
        }
        CacheManager.clear();
    }

    /**
     * Ends the session and leaves the client.
     */
    public static void exitClient() {
        closeMainUI();
        System.exit(0);
    }

    /**
     * Closes the tabs of the main window and hides it while the session still holds (a tab's
     * boxes may read from the server as they go), ends the session and shows the login window
     * again.
     */
    public static void logout() {
        if (AbstractMainUI.isInstanced()) {
            AbstractMainUI mainUI = AbstractMainUI.getInstance();
            if (mainUI.getTabbedPane() != null) {
                mainUI.getTabbedPane().removeAll();
            }
            mainUI.setVisible(false);
        }
        closeMainUI();
        LoginUI loginUI = LoginUI.getInstance();
        loginUI.getPasswordField().setText("");
        loginUI.setVisible(true);
    }

    /**
     * Asks the user over the component whether to log out, and logs out when so.
     */
    public static ActionListener createLogoutActionListener(final Component parent) {
        return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                int answer = CommonUI.showWarningConfirm(parent, BB2Translator.getString("MainUIActionManager.Logout"), JOptionPane.YES_NO_OPTION);
                if (answer == JOptionPane.YES_OPTION) {
                    logout();
                }
            }
        };
    }

    /**
     * Asks the user over the component whether to leave the client, and leaves when so.
     */
    public static ActionListener createExitActionListener(final Component parent) {
        return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (AbstractMainUI.isInstanced()) {
                    AbstractMainUI.getInstance().closing();
                } else {
                    exitClient();
                }
            }
        };
    }
}
