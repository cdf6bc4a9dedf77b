/*
 * Starts the client: each launchBizBox overload funnels into the four-argument one, which may load
 * a configuration file on the calling thread and then queues the rest on the Swing event dispatch
 * thread. There it applies command-line options through ThemeManager, tunes the diagram library
 * and registers its table renderers and editors, installs application-wide AWT event listeners,
 * and finally either logs in without a window or shows the login window. Every listener installed
 * is also kept in a static list that callers can read back through getAwtEventListeners.
 */
package bb.gui;

import bb.gui.base.BB2BigDecimalEditor;
import bb.gui.base.BB2ByteEditor;
import bb.gui.base.BB2DoubleEditor;
import bb.gui.base.BB2FloatEditor;
import bb.gui.base.BB2IntegerEditor;
import bb.gui.base.BB2LongEditor;
import bb.gui.base.BB2Node;
import bb.gui.base.BB2ShortEditor;
import bb.gui.base.BB2StringEditor;
import bb.gui.base.StringLeftRenderer;
import bb.gui.swing.BackKeyListener;
import bb.gui.swing.ChangeCurrentTabKeyListener;
import bb.gui.swing.CodeKeyListener;
import bb.gui.swing.ControlKeyListener;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.DebugConsoleListener;
import bb.gui.swing.LogoutKeyListener;
import bb.gui.swing.ModuleTreeListener;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.PickerUIKeyListnener;
import bb.gui.swing.PrintKeyListener;
import bb.gui.swing.TimeRenderer;
import bb.gui.swing.capture.CaptureKeyListener;

import free.LoginUI;
import free.MainUI;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;

import pos.swing.PosBackKeyListener;
import pos.swing.PosModuleKeyListener;
import pos.swing.PosShortcutsKeyListener;
import pos.swing.ScanListener;

import twaver.TUIManager;
import twaver.TWaverUtil;
import twaver.base.A.G.C;
import twaver.base.A.G.J;

/**
 * 管理业务逻辑的启动
 * Main
 *
 */
public class Main {

    /**
     * Mirrors, in the same order, the listeners that initToolkit hands to the default Toolkit. It
     * is static, so it is shared by every launch in the same JVM.
     */
    private static ArrayList<AWTEventListener> awtEventListeners = new ArrayList<AWTEventListener>();

    public static void main(String[] args) {
        // Goes through the two-argument overload with no configuration path and autoLogon false,
        // so the login window is always shown.
        Main.launchBizBox(MainUI.class.getName(), args);
    }

    public static void launchBizBox(String mainClassName) {
        // Passes null args, so ThemeManager.init skips argument handling and only sets its colour.
        Main.launchBizBox(mainClassName, null, null, false);
    }

    /**
     * launch program due to different configuration file path
     *
     * @param mainClassName
     * @param configFileURL configuration file path
     */
    public static void launchBizBox(String mainClassName, String configFileURL) {
        Main.launchBizBox(mainClassName, null, configFileURL, false);
    }

    /**
     * launch program due to different command line arguments or autoLogon
     *
     * @param mainClassName
     * @param args command line arguments
     * @param configFileURL configuration file path
     * @param autoLogon true means autoLogon
     */
    public static void launchBizBox(final String mainClassName, final String[] args, String configFileURL, final boolean autoLogon) {
        // A null or empty path skips initConfiguration entirely, leaving BBConfiguration as it
        // was. This runs on the caller's thread, so the configuration is loaded before any of the
        // queued Swing work starts.
        if (configFileURL != null && !"".equals(configFileURL)) {
            BBConfiguration.initConfiguration(configFileURL);
        }

        // invokeLater only queues the block, so this method returns before the login window
        // exists, and all UI setup below happens on the event dispatch thread.
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                // Runs first so the webstart flag and the i18n debug switch taken from args are
                // already set when LoginUI is created further down.
                ThemeManager.init(args);
                Main.initTW();
                Main.initToolkit();
                // Stored before either getInstance call, so LoginUI has the name from the moment
                // an instance exists.
                LoginUI.setMainClassName(mainClassName);
                // Both conditions are needed for the silent path. With autoLogon true but no
                // stored login message, control falls to the else branch and the normal window is
                // shown.
                if (autoLogon && LoginUI.loginMessIsNotNull()) {
                    //login with no LoginUI
                    LoginUI.getInstance(autoLogon);
                } else {
                    LoginUI loginUI = LoginUI.getInstance();
                    loginUI.setVisible(true);
                }
            }
        });

    }

    public static void launchBizBox(final String mainClassName, final String[] args) {
        launchBizBox(mainClassName, args, null, false);
    }

    /**
     * initialization for tw
     */
    private static void initTW() {
        // Writes non-public fields through reflection: setAccessible(true) lets set reach them,
        // and each block turns it back off afterwards. One try covers all four writes, so the
        // first failure skips the rest, including that block's setAccessible(false). The empty
        // catch hides the failure, and startup continues with the registrations below.
        try {
            J widgetMgr = C.E();
            Field field = null;

            //upper and lower bound
            field = J.class.getDeclaredField("J");
            field.setAccessible(true);
            field.set(widgetMgr, 3);
            field.setAccessible(false);

            //default background
            field = J.class.getDeclaredField("E");
            field.setAccessible(true);
            field.set(widgetMgr, null);
            field.setAccessible(false);

            //default background for highlighting tree node
            field = J.class.getDeclaredField("F");
            field.setAccessible(true);
            field.set(widgetMgr, null);
            field.setAccessible(false);

            //default color for gradient color
            field = C.class.getDeclaredField("O");
            field.setAccessible(true);
            field.set(null, Color.green);
            field.setAccessible(false);

        } catch (Exception e) {
        }

        // Maps value classes to the renderers the library's tables use for them. Time and
        // Timestamp share TimeRenderer, and both java.util.Date and java.sql.Date get
        // DateRenderer.
        TUIManager.registerTableCellRenderer(String.class, StringLeftRenderer.class);
        TUIManager.registerTableCellRenderer(Date.class, DateRenderer.class);
        TUIManager.registerTableCellRenderer(Time.class, TimeRenderer.class);
        TUIManager.registerTableCellRenderer(Timestamp.class, TimeRenderer.class);
        TUIManager.registerTableCellRenderer(java.sql.Date.class, DateRenderer.class);
        TUIManager.registerTableCellRenderer(BigDecimal.class, NumberwithTwoRenderer.class);

        TUIManager.registerTableCellEditor(String.class, BB2StringEditor.class);
        TUIManager.registerTableCellEditor(BigDecimal.class, BB2BigDecimalEditor.class);
        TUIManager.registerTableCellEditor(Byte.class, BB2ByteEditor.class);
        TUIManager.registerTableCellEditor(Double.class, BB2DoubleEditor.class);
        TUIManager.registerTableCellEditor(Float.class, BB2FloatEditor.class);
        TUIManager.registerTableCellEditor(Integer.class, BB2IntegerEditor.class);
        TUIManager.registerTableCellEditor(Long.class, BB2LongEditor.class);
        TUIManager.registerTableCellEditor(Short.class, BB2ShortEditor.class);

        // Primitive class literals are separate Class objects from their wrappers, so int.class
        // and Integer.class each need their own entry. Every such pair here maps to the same
        // editor.
        TUIManager.registerTableCellEditor(byte.class, BB2ByteEditor.class);
        TUIManager.registerTableCellEditor(double.class, BB2DoubleEditor.class);
        TUIManager.registerTableCellEditor(float.class, BB2FloatEditor.class);
        TUIManager.registerTableCellEditor(int.class, BB2IntegerEditor.class);
        TUIManager.registerTableCellEditor(long.class, BB2LongEditor.class);
        TUIManager.registerTableCellEditor(short.class, BB2ShortEditor.class);

        TUIManager.registerDefault("network.full.screen.keyboard", "F13");

        TWaverUtil.registerBeanInfoWithoutDefault(BB2Node.class);
        TWaverUtil.setAnimateSleep(5);
        TUIManager.registerDefault("tchart.pie.3d", Boolean.TRUE);

    }

    /**
     * initialization for keylister
     */
    public static void initToolkit() {
        //Reset the list of registered listeners
        awtEventListeners.clear();

        // The clear above empties only this list and removes nothing from the Toolkit.
        // ControlKeyListener is the one listener subscribed to both key and mouse events, and
        // ORing the two masks lets a single registration cover both.
        AWTEventListener listener = ControlKeyListener.getInstance();
        awtEventListeners.add(listener);
        Toolkit.getDefaultToolkit().addAWTEventListener(listener, AWTEvent.KEY_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK);
       

        // Every block follows the same pattern: record the listener in the list, then register it
        // with the default Toolkit. The Toolkit then passes it events of the masked kinds from
        // every component in the application.
        listener = new CaptureKeyListener();
        awtEventListeners.add(listener);
        Toolkit.getDefaultToolkit().addAWTEventListener(listener, AWTEvent.KEY_EVENT_MASK);


        listener = new LogoutKeyListener();
        awtEventListeners.add(listener);
        Toolkit.getDefaultToolkit().addAWTEventListener(listener, AWTEvent.KEY_EVENT_MASK);

        listener = new ModuleTreeListener();
        awtEventListeners.add(listener);
        // This listener asks only for mouse-motion events, not the key events its neighbours
        // receive.
        Toolkit.getDefaultToolkit().addAWTEventListener(listener, AWTEvent.MOUSE_MOTION_EVENT_MASK);
        
        listener = new DebugConsoleListener();
        awtEventListeners.add(listener);
        Toolkit.getDefaultToolkit().addAWTEventListener(listener, AWTEvent.KEY_EVENT_MASK);

        listener = new CodeKeyListener();
        awtEventListeners.add(listener);
        Toolkit.getDefaultToolkit().addAWTEventListener(listener, AWTEvent.KEY_EVENT_MASK);

        listener = new ChangeCurrentTabKeyListener();
        awtEventListeners.add(listener);
        Toolkit.getDefaultToolkit().addAWTEventListener(listener, AWTEvent.KEY_EVENT_MASK);

        listener = new PrintKeyListener();
        awtEventListeners.add(listener);
        Toolkit.getDefaultToolkit().addAWTEventListener(listener, AWTEvent.KEY_EVENT_MASK);

        listener = new BackKeyListener();
        awtEventListeners.add(listener);
        Toolkit.getDefaultToolkit().addAWTEventListener(listener, AWTEvent.KEY_EVENT_MASK);

        listener = new PosBackKeyListener();
        awtEventListeners.add(listener);
        Toolkit.getDefaultToolkit().addAWTEventListener(listener, AWTEvent.KEY_EVENT_MASK);

        // Obtained through getInstance, as ControlKeyListener is, instead of being constructed
        // here.
        listener = ScanListener.getInstance();
        awtEventListeners.add(listener);
        Toolkit.getDefaultToolkit().addAWTEventListener(listener, AWTEvent.KEY_EVENT_MASK);
        
        listener = new PosShortcutsKeyListener();
        awtEventListeners.add(listener);
        Toolkit.getDefaultToolkit().addAWTEventListener(listener, AWTEvent.KEY_EVENT_MASK);
        
        listener = new PosModuleKeyListener();
        awtEventListeners.add(listener);
        Toolkit.getDefaultToolkit().addAWTEventListener(listener, AWTEvent.KEY_EVENT_MASK);
        
        listener = new PickerUIKeyListnener();
        awtEventListeners.add(listener);
        Toolkit.getDefaultToolkit().addAWTEventListener(listener, AWTEvent.KEY_EVENT_MASK);
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it changes what Main records as
     * registered.
     */
    public static ArrayList<AWTEventListener> getAwtEventListeners() {
        return awtEventListeners;
    }
}
