package bb.gui.i18n;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import twaver.TDataBox;
import twaver.TWaverUtil;

/**
 * Main window of the translation toolkit: one tab per module, each holding the keys of the module
 * and their texts in the chosen languages. A module's default-language file stands in the folder
 * default, the file of locale L beside it in _L (as I18nTablePane reads them). Developers edit the
 * files under src/bb/gui/i18n;
 * partners read the texts the program ships and save their translations under
 * DebugResourceBundle.MY_I18N_PATH; in app mode one file of an app is edited.
 */
public class ToolkitUI extends JFrame {

    /**
     * The ending of a module's file in the default language; the file of locale L ends with
     * "_L.properties" instead.
     */
    public static final String RES_FILE_INDICATOR = ".properties";

    /**
     * Where the developer's sources of the texts stand, from the working folder.
     */
    private static final String SOURCE_PATH = "src/bb/gui/i18n/default/";

    /**
     * Where the program's texts stand among its resources.
     */
    private static final String RESOURCE_PATH = "/bb/gui/i18n/default/";

    private static final String EXCEPTION_MODULE = "server_exception";

    private ArrayList<Locale> locales = null;
    private boolean partnerMode = false;
    private boolean appMode = false;
    private JTabbedPane tab = new JTabbedPane();
    private ArrayList<String> modules = new ArrayList<String>();
    private TDataBox helpDataBox = new TDataBox();
    private JButton btnSave = new JButton("Save");
    private JButton btnFind = new JButton("Find and Replace");
    private JButton btnGrub = new JButton("Grub Strings");
    private JLabel lbTotalCount = new JLabel();
    private AWTEventListener keyListener = null;

    public ToolkitUI(ArrayList<Locale> locales, boolean partnerMode, boolean appMode, String appFileName) {
        super("2BizBox Translation Toolkit");
        this.locales = locales;
        this.partnerMode = partnerMode;
        this.appMode = appMode;

        if (appMode) {
            try {
                URL url = new File(appFileName + RES_FILE_INDICATOR).toURI().toURL();
                modules.add(appFileName);
                // The app's own files are edited as a developer edits them: in partner mode a save
                // would write only the rows changed since opening and lose the others.
                tab.addTab(new File(appFileName).getName().toUpperCase(), new I18nTablePane(this, url, appFileName, locales, false, appMode));
            } catch (Exception e) {
                ClientUtil.showException(e);
            }
        } else {
            HashMap<String, URL> urls = findResourceUrls(partnerMode);
            ArrayList<String> names = new ArrayList<String>(urls.keySet());
            Collections.sort(names);
            for (String module : names) {
                modules.add(module);
                I18nTablePane pane;
                if (EXCEPTION_MODULE.equals(module)) {
                    pane = new I18nExceptionPane(this, urls.get(module), module, locales);
                } else {
                    pane = new I18nTablePane(this, urls.get(module), module, locales, partnerMode, appMode);
                }
                tab.addTab(module.toUpperCase(), pane);
            }
        }

        JPanel toolbar = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 2));
        toolbar.add(btnSave);
        toolbar.add(btnFind);
        if (!partnerMode && !appMode) {
            toolbar.add(btnGrub);
        }
        toolbar.add(new JLabel("Keys:"));
        toolbar.add(lbTotalCount);
        btnSave.setEnabled(false);
        btnSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                save();
            }
        });
        btnFind.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                new I18nSearchDialog(ToolkitUI.this).setVisible(true);
            }
        });
        btnGrub.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                I18nTablePane pane = (I18nTablePane) tab.getSelectedComponent();
                new StringGrubber(ToolkitUI.this, pane == null ? "" : pane.getModuleName()).setVisible(true);
            }
        });
        tab.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent e) {
                updateTotalCount();
            }
        });

        getContentPane().add(toolbar, BorderLayout.NORTH);
        getContentPane().add(tab, BorderLayout.CENTER);
        setIconImage(TWaverUtil.getImage("/free/images/logo.png"));
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                close();
            }
        });
        setSize(1000, 700);
        setExtendedState(MAXIMIZED_BOTH);
        ClientUtil.setupWindow(this);
    }

    /**
     * Sets up the look of the toolkit before its first window opens.
     */
    public static void initToolkit() {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The language's name in English with its code, such as "Chinese (China) [zh_CN]".
     */
    public static String getLocaleDescription(Locale locale) {
        return locale.getDisplayName(Locale.US) + " [" + locale.toString() + "]";
    }

    /**
     * Where an app's text file is looked for first.
     */
    public static File getDefaultAppLocation() {
        return new File(System.getProperty("user.dir"));
    }

    /**
     * The modules whose default-language file stands in the developer's sources.
     */
    public static ArrayList<String> findModules() {
        ArrayList<String> list = new ArrayList<String>(findResourceUrls(false).keySet());
        Collections.sort(list);
        return list;
    }

    /**
     * The default-language file of each module, by module: for partners, those the program
     * ships; else those of the developer's sources.
     */
    public static HashMap<String, URL> findResourceUrls(boolean partnerMode) {
        HashMap<String, URL> urls = new HashMap<String, URL>();
        try {
            if (!partnerMode) {
                File[] files = new File(SOURCE_PATH).listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        String name = files[i].getName();
                        if (files[i].isFile() && isModuleFile(name)) {
                            urls.put(name.substring(0, name.length() - RES_FILE_INDICATOR.length()), files[i].toURI().toURL());
                        }
                    }
                }
                return urls;
            }
            URL dir = ToolkitUI.class.getResource(RESOURCE_PATH);
            if (dir == null) {
                return urls;
            }
            if ("jar".equals(dir.getProtocol())) {
                JarFile jar = ((JarURLConnection) dir.openConnection()).getJarFile();
                String prefix = RESOURCE_PATH.substring(1);
                for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements();) {
                    String entry = entries.nextElement().getName();
                    if (entry.startsWith(prefix) && entry.indexOf('/', prefix.length()) == -1) {
                        String name = entry.substring(prefix.length());
                        if (isModuleFile(name)) {
                            urls.put(name.substring(0, name.length() - RES_FILE_INDICATOR.length()), ToolkitUI.class.getResource("/" + entry));
                        }
                    }
                }
            } else {
                File[] files = new File(dir.toURI()).listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        String name = files[i].getName();
                        if (files[i].isFile() && isModuleFile(name)) {
                            urls.put(name.substring(0, name.length() - RES_FILE_INDICATOR.length()), files[i].toURI().toURL());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return urls;
    }

    /**
     * A module's default-language file ends with the indicator and names no locale, as
     * "general.properties" does and "general_zh_CN.properties" does not.
     */
    private static boolean isModuleFile(String name) {
        if (!name.endsWith(RES_FILE_INDICATOR)) {
            return false;
        }
        String module = name.substring(0, name.length() - RES_FILE_INDICATOR.length());
        int index = module.lastIndexOf('_');
        if (index == -1) {
            return true;
        }
        String suffix = module.substring(index + 1);
        return !(suffix.length() == 2 && suffix.toUpperCase().equals(suffix));
    }

    /**
     * Ctrl+S saves and Ctrl+F finds, wherever the focus is in the toolkit.
     */
    public void initAwtEventListener() {
        if (keyListener != null) {
            return;
        }
        keyListener = new AWTEventListener() {
            public void eventDispatched(AWTEvent event) {
                if (!(event instanceof KeyEvent) || event.getID() != KeyEvent.KEY_PRESSED) {
                    return;
                }
                KeyEvent e = (KeyEvent) event;
                if (!e.isControlDown() || SwingUtilities.getWindowAncestor(e.getComponent()) != ToolkitUI.this && e.getComponent() != ToolkitUI.this) {
                    return;
                }
                if (e.getKeyCode() == KeyEvent.VK_S && btnSave.isEnabled()) {
                    e.consume();
                    save();
                } else if (e.getKeyCode() == KeyEvent.VK_F) {
                    e.consume();
                    btnFind.doClick();
                }
            }
        };
        Toolkit.getDefaultToolkit().addAWTEventListener(keyListener, AWTEvent.KEY_EVENT_MASK);
    }

    public JTabbedPane getTab() {
        return tab;
    }

    /**
     * The modules of the tabs, in tab order; a new list on each call.
     */
    public ArrayList<String> getModules() {
        return new ArrayList<String>(modules);
    }

    public ArrayList<Locale> getLocales() {
        return locales;
    }

    public boolean isPartnerMode() {
        return partnerMode;
    }

    public boolean isAppMode() {
        return appMode;
    }

    /**
     * The rows that were cut or copied, for pasting into a module.
     */
    public TDataBox getHelpDataBox() {
        return helpDataBox;
    }

    /**
     * Shows the count of keys of the module on view.
     */
    public void updateTotalCount() {
        I18nTablePane pane = (I18nTablePane) tab.getSelectedComponent();
        lbTotalCount.setText(pane == null ? "" : ClientUtil.getNumberStringWithoutControl(Integer.valueOf(pane.getTotalCount()), 0));
    }

    public void enableSaveButton(boolean enabled) {
        btnSave.setEnabled(enabled);
    }

    /**
     * Saves every module with changes; a module with a key twice is not saved.
     */
    private void save() {
        for (int i = 0; i < tab.getComponentCount(); i++) {
            I18nTablePane pane = (I18nTablePane) tab.getComponentAt(i);
            if (pane.isNeedSave()) {
                // hasDuplicateKey gives false when a key stands twice.
                if (!pane.hasDuplicateKey()) {
                    tab.setSelectedIndex(i);
                    CommonUI.showWarning(this, "Duplicate keys in module " + pane.getModuleName() + "; it is not saved.");
                    continue;
                }
                pane.save();
            }
        }
        boolean unsaved = false;
        for (int i = 0; i < tab.getComponentCount(); i++) {
            unsaved = unsaved || ((I18nTablePane) tab.getComponentAt(i)).isNeedSave();
        }
        enableSaveButton(unsaved);
        BB2Translator.clearCache();
    }

    /**
     * Asks to save the changes first; closing ends the toolkit.
     */
    private void close() {
        if (btnSave.isEnabled()) {
            int answer = JOptionPane.showConfirmDialog(this, "Save the changes before closing?", "Confirm", JOptionPane.YES_NO_CANCEL_OPTION);
            if (answer == JOptionPane.CANCEL_OPTION || answer == JOptionPane.CLOSED_OPTION) {
                return;
            }
            if (answer == JOptionPane.YES_OPTION) {
                save();
                if (btnSave.isEnabled()) {
                    return;
                }
            }
        }
        if (keyListener != null) {
            Toolkit.getDefaultToolkit().removeAWTEventListener(keyListener);
        }
        dispose();
        System.exit(0);
    }
}
