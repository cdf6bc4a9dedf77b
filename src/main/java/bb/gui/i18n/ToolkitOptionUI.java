/*
 * Shows a start-up window where the user picks which locales to translate and sees the working
 * mode and where the translation resources live; pressing OK opens a ToolkitUI for the chosen
 * locales and disposes this window. The constructor builds one checkbox per locale into the
 * options map: first the locales returned by ClientUtil.getLocaleConf, then every other JVM locale
 * that has a country. Checkbox clicks call updateChange, which keeps btnOK's enabled state in step
 * with the current selection and with the resourcesMissing flag. In app mode the user chooses a
 * resource base path, which is saved as a client property for the next launch. Cancel, or closing
 * the window, ends the process.
 */
package bb.gui.i18n;

import bb.gui.ClientConst;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.CancelButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.OKWithoutCloseButton;
import bb.gui.swing.UnderlineBorder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

import twaver.TWaverUtil;
import twaver.swing.LabelValueLayout;

public class ToolkitOptionUI extends JFrame {
    /**
     * Shared by the constructor, the OK handler and updateChange; its enabled state is the only
     * thing updateChange changes.
     */
    private OKWithoutCloseButton btnOK = new OKWithoutCloseButton();
    /**
     * Insertion order is both the on-screen order of the checkboxes and the order of the list
     * getSelectedLocales returns: registered locales first, then the others sorted by their string
     * form.
     */
    private LinkedHashMap<Locale, JCheckBox> options = new LinkedHashMap<Locale, JCheckBox>();
    /**
     * Set only in the constructor, when no resource URLs are found outside app mode; updateChange
     * reads it so that ticking boxes can never re-enable OK once resources are missing.
     */
    private boolean resourcesMissing = false;

    public ToolkitOptionUI(boolean partnerMode, boolean appMode) {
        super();

        // Closing the window ends the JVM. The later dispose() does not count as a close, because
        // EXIT_ON_CLOSE reacts to the user's close request, not to disposal.
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

        //All locales
        ArrayList<Locale> allLocales = getAllAvailableLocales();
        // Rounds the row count up so two columns hold every locale; for example 7 locales give 7 /
        // 2 = 3 with remainder 1, so 4 rows.
        int row, column;
        column = 2;
        row = allLocales.size() / column;
        if (allLocales.size() % column > 0) {
            row++;
        }
        final JPanel localeListPane = new JPanel(new GridLayout(row, column, 10, 0));
        localeListPane.setBorder(BorderFactory.createEmptyBorder(1, 10, 10, 10));

        //Registered locales
        final ArrayList<Locale> bb2Locales = ClientUtil.getLocaleConf();
        for (final Locale locale : bb2Locales) {
            JCheckBox checkbox = new JCheckBox(ToolkitUI.getLocaleDescription(locale));
            // Keeps the default style and size but switches to the logical Dialog family, which
            // Java maps onto several physical fonts, so locale names written in many scripts can
            // render.
            Font font = new Font("Dialog", checkbox.getFont().getStyle(), checkbox.getFont().getSize());
            checkbox.setFont(font);
            checkbox.setToolTipText("Check to change 2BizBox default translation of this language");
            // The default locale always starts ticked, so OK has a selection to act on from the
            // start.
            if (locale.equals(ClientConst.DEFAULT_LOCALE)) {
                checkbox.setSelected(true);
            }
            // Outside partner mode, zh_CN is ticked as well; the match is on Locale.toString() and
            // ignores case.
            if (!partnerMode && locale.toString().equalsIgnoreCase("zh_CN")) {
                checkbox.setSelected(true);
            }
            localeListPane.add(checkbox);
            // Every tick or untick re-checks whether OK may be enabled.
            checkbox.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    updateChange();
                }
            });
            options.put(locale, checkbox);
        }

        //New locales
        for (final Locale locale : allLocales) {
            // Skips locales already added as registered ones, so each locale gets exactly one
            // checkbox and one map entry.
            if (bb2Locales.contains(locale)) {
                continue;
            }
            JCheckBox checkbox = new JCheckBox(ToolkitUI.getLocaleDescription(locale));
            Font font = new Font("Dialog", checkbox.getFont().getStyle(), checkbox.getFont().getSize());
            checkbox.setFont(font);
            checkbox.setToolTipText("Check to create new translation of this language");
            // Grey text marks locales that have no existing translation yet.
            checkbox.setForeground(Color.gray);
            // If the default locale is not among the registered ones, its new-translation checkbox
            // starts ticked instead.
            if (locale.equals(ClientConst.DEFAULT_LOCALE)) {
                checkbox.setSelected(true);
            }
            localeListPane.add(checkbox);
            checkbox.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    updateChange();
                }
            });
            options.put(locale, checkbox);
        }

        //Dialog content panel
        JPanel centerPane = new JPanel(new BorderLayout());
        centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        //Language checkboxes
        JPanel localePane = new JPanel(new BorderLayout());
        // Fixes the preferred height at 350 pixels and takes the width from the content, so a long
        // locale list scrolls inside the pane instead of stretching the window.
        JScrollPane scroll = new JScrollPane(localeListPane) {
            @Override
            public Dimension getPreferredSize() {
                return new Dimension(super.getPreferredSize().width, 350);
            }
        };
        localePane.add(scroll, BorderLayout.CENTER);
        localePane.add(new JLabel("Select Languages to Translate:"), BorderLayout.NORTH);

        //Center pane
        centerPane.add(localePane, BorderLayout.CENTER);

        //Bottom pane
        JPanel southPane = new JPanel(new LabelValueLayout(10, 0, false));

        // Created in every mode because the OK handler always passes its text to ToolkitUI;
        // outside app mode it is never shown, so an empty string is passed.
        final JTextField txtAppFileName = new JTextField();
        southPane.add(new JLabel("Mode:"));
        // A single radio button that is always selected and serves only as a mode label; app mode
        // takes precedence over partner mode, and developer mode is the fallback.
        JRadioButton rbMode = new JRadioButton();
        rbMode.setSelected(true);
        if (appMode) {
            rbMode.setText("App Development Mode");
        } else if (partnerMode) {
            rbMode.setText("Translator Mode");
        } else {
            rbMode.setText("Developer Mode");
        }
        southPane.add(rbMode);
        if (appMode) {
            JPanel locationPane = new JPanel(new BorderLayout());
            // The field starts with the default location and is then replaced by the saved path if
            // that path is not blank.
            final File defaultLocation = ToolkitUI.getDefaultAppLocation();
            txtAppFileName.setText(defaultLocation.getAbsolutePath());
//try to read the last file location from the property file
            String lastFile = ClientUtil.loadClientProperty("i18n_toolkit_app_file");
            if (lastFile != null && !lastFile.trim().isEmpty()) {
                txtAppFileName.setText(lastFile.trim());
            }
            locationPane.add(txtAppFileName, BorderLayout.CENTER);
            BrowserButton btnBrowse = new BrowserButton();
            btnBrowse.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    JFileChooser chooser = new JFileChooser();

//the Swing file chooser FileFilter
                    FileFilter filter = new FileFilter() {
                        @Override
                        public boolean accept(File f) {
                            if (f.isDirectory()) {
                                return true;
                            }
                            if (f.getAbsolutePath().endsWith(ToolkitUI.RES_FILE_INDICATOR)) {
                                return true;
                            }
                            return false;
                        }

                        @Override
                        public String getDescription() {
                            return "I18N Principle Resource File";
                        }
                    };

                    chooser.setFileFilter(filter);

                    // The chooser always opens in the default location, whatever the text field
                    // currently holds.
                    chooser.setCurrentDirectory(defaultLocation);
                    int returnVal = chooser.showOpenDialog(ToolkitOptionUI.this);
                    if (returnVal == JFileChooser.APPROVE_OPTION) {
                        if (chooser.getSelectedFile() != null) {
                            String fileName = chooser.getSelectedFile().getAbsolutePath();
                            // Strips the indicator suffix so the field holds a base path; a chosen
                            // file named base plus the indicator becomes base. The OK handler
                            // appends the suffix again before it checks that the file exists.
                            if (fileName.endsWith(ToolkitUI.RES_FILE_INDICATOR)) {
                                fileName = fileName.substring(0, fileName.lastIndexOf(ToolkitUI.RES_FILE_INDICATOR));
                            }
                            txtAppFileName.setText(fileName);
                        }
                    }
                }
            });
            locationPane.add(btnBrowse, BorderLayout.EAST);
            southPane.add(new JLabel("App I18N File Location:"));
            southPane.add(locationPane);
        } else {
            final HashMap<String, URL> urls = ToolkitUI.findResourceUrls(partnerMode);
            // With no module resources at all, an error label replaces the location rows and OK
            // stays disabled for the life of the window.
            if (urls.isEmpty()) {
                southPane.add(new JLabel("<html><font color=red><b>Error</b>: can't find resource files."));
                resourcesMissing = true;
                btnOK.setEnabled(false);
            } else {
                // The displayed location comes from whichever entry the HashMap iterates first,
                // cut back to the text before its last '/'; for example a URL ending in /res/file
                // is shown as ending in /res.
                Map.Entry<String, URL> entry = urls.entrySet().iterator().next();
                DisplayTextField txtLocation = new DisplayTextField();
                String location = entry.getValue().toString();
                location = location.substring(0, location.lastIndexOf("/"));
                txtLocation.setText(location);
                southPane.add(new JLabel("File Location:"));
                southPane.add(txtLocation);

                southPane.add(new JLabel("Modules Found:"));
                // Uses the same round-up as the locale grid; for example 12 modules in 5 columns
                // give 2 full rows plus 1 partial row, so 3 rows.
                int count = urls.size();
                int gridColumn = 5;
                int gridRow = count / gridColumn;
                if (count % gridColumn > 0) {
                    gridRow++;
                }
                JPanel modulePane = new JPanel(new GridLayout(gridRow, gridColumn, 10, 2));
                // Module names are shown upper-cased, in the map's iteration order.
                for (String module : urls.keySet()) {
                    modulePane.add(new JLabel(module.toUpperCase()));
                }
                modulePane.setBorder(UnderlineBorder.INSTANCE);
                southPane.add(modulePane);
            }
        }

        centerPane.add(southPane, BorderLayout.SOUTH);

        add(centerPane, BorderLayout.CENTER);
        setTitle("2BizBox Translation Toolkit");
        // The title suffix follows the same precedence as the mode label, although partner mode is
        // labelled differently here than on the radio button.
        if (appMode) {
            setTitle(getTitle() + " (App Development Mode)");
        } else if (partnerMode) {
            setTitle(getTitle() + " (Partner Mode)");
        } else {
            setTitle(getTitle() + " (Developer Mode)");
        }
        setIconImage(TWaverUtil.getImage("/free/images/logo.png"));
        //Button pane
        JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.TRAILING, 0, 0));
        buttonPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        btnOK.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                if (appMode) {
                    // A blank path stops with a message and leaves this window open.
                    if (txtAppFileName.getText().trim().isEmpty()) {
                        CommonUI.showMessage(ToolkitOptionUI.this, "No file selected.");
                        return;
                    } else {
                        String filename = txtAppFileName.getText().trim();
                        // headfile is the base path itself, while the existence check runs on the
                        // base path plus the indicator suffix.
                        File headfile = new File(filename);
                        File file = new File(filename + ToolkitUI.RES_FILE_INDICATOR);
                        if (!file.exists()) {
                            String message = "I18n resource file does not exists. Create?";
                            int option = JOptionPane.OK_CANCEL_OPTION;
                            int answer = JOptionPane.showConfirmDialog(ToolkitOptionUI.this, message, "Confirm", option);
                            // Any answer other than OK, including closing the confirm dialog,
                            // aborts and leaves this window open.
                            if (answer != JOptionPane.OK_OPTION) {
                                return;
                            }

                        }
                        //remember the last file location in the property file
                        ClientUtil.saveClientProperty("i18n_toolkit_app_file", headfile.getPath());
                    }
                }
                // Passes the field text untrimmed, even though the checks above trimmed it. The
                // listener is set up before the new window is shown, and this window is disposed
                // last, which does not end the process.
                ToolkitUI ui = new ToolkitUI(getSelectedLocales(), partnerMode, appMode, txtAppFileName.getText());
                ui.initAwtEventListener();
                ui.setVisible(true);
                ToolkitOptionUI.this.dispose();
            }
        });
        buttonPane.add(btnOK);
        CancelButton btnCancel = new CancelButton();
        btnCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Cancel ends the whole JVM, not just this window.
                System.exit(0);
            }
        });
        buttonPane.add(btnCancel);

        // Pressing Enter triggers OK, or does nothing while OK is disabled.
        getRootPane().setDefaultButton(btnOK);

        add(buttonPane, BorderLayout.SOUTH);

        // Packs before the window-setup and centering calls, so the final size is known when the
        // window is positioned.
        pack();
        ClientUtil.setupWindow(this);
        TWaverUtil.centerWindow(this);
    }

    /*
     * when any one of the checkers are ticked, enable the ok button
     */

    private void updateChange() {
        // Enables OK when at least one box is ticked and resources were found; unticking the last
        // box disables it. The loop stops at the first ticked box.
        boolean selected = false;
        Iterator<Locale> it = options.keySet().iterator();
        while (it.hasNext()) {
            Locale locale = it.next();
            JCheckBox box = options.get(locale);
            if (box.isSelected()) {
                selected = true;
                break;
            }
        }
        btnOK.setEnabled(selected && !resourcesMissing);
    }

    /**
     * Builds a new list on each call, in the options map's order; the list is empty when nothing
     * is ticked.
     */
    public ArrayList<Locale> getSelectedLocales() {
        ArrayList<Locale> locales = new ArrayList<Locale>();
        Iterator<Locale> it = options.keySet().iterator();
        while (it.hasNext()) {
            Locale locale = it.next();
            JCheckBox box = options.get(locale);
            if (box.isSelected()) {
                locales.add(locale);
            }
        }
        return locales;
    }

    /**
     * Keeps only JVM locales with a non-blank country, so language-only locales such as "en" are
     * dropped. The TreeMap keyed by toString() removes duplicates and sorts the result, so "de_DE"
     * comes before "en_US".
     */
    private ArrayList<Locale> getAllAvailableLocales() {
        Locale[] locales = Locale.getAvailableLocales();
        TreeMap<String, Locale> map = new TreeMap<String, Locale>();
        for (Locale locale : locales) {
            if (!locale.getCountry().trim().isEmpty()) {
                map.put(locale.toString(), locale);
            }
        }
        ArrayList<Locale> result = new ArrayList<Locale>();
        for (String key : map.keySet()) {
            result.add(map.get(key));
        }
        return result;
    }
}
