/*
 * A Swing frame that scans one chosen file line by line for hard-coded English text and lists each
 * candidate in a table with a generated key, the English text, an empty Chinese cell, the trimmed
 * line, its line number and a remove checkbox. Browsing stores the path and calls grub, which
 * clears the table and sends each line to one of three line handlers according to the file name's
 * suffix. When exactly one row is selected, updatePreview builds that row's replacement line from
 * the module chosen in the combo box. save selects every row in turn and writes those previews
 * back into the file. transfer checks the keys, adds the new entries to the matching module tab of
 * the toolkit and closes the frame.
 */
package bb.gui.i18n;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.base.BB2Node;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.BooleanEditor;
import bb.gui.swing.CheckBoxRenderer;
import bb.gui.swing.DeleteAllButton;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.HelpButton;
import bb.gui.swing.HyperTable;
import bb.gui.swing.OKButton;
import bb.gui.swing.OpenFileButton;

import free.FreeIconStore;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class StringGrubber
        extends JFrame {
    /**
     * Source root made of the JVM working directory plus "/src/".
     */
    public final static String PATH = System.getProperty("user.dir") +
                                      "/src/";

    /**
     * Absolute path of the chosen file; the user cannot edit it, only the browse handler sets it,
     * and grub, save and updatePreview read it both to open the file and to tell its type from its
     * suffix.
     */
    private JTextField txtFile = new JTextField();
    /**
     * Module passed in by the caller; init upper-cases it to preselect the combo box, and
     * moduleChanged overwrites it with the combo's current item.
     */
    private String initModule = "";

    /**
     * Column 4, the line number, is the only column that cannot be edited, so the user can correct
     * keys, texts, code and remove flags before saving, while save can still rely on each row's
     * line number.
     */
    private HyperTable table = new HyperTable() {
        @Override
        public boolean isCellEditable(int row, int col) {
            return col != 4;
        }
    };

    /**
     * Shows the rewritten line for the single selected row; save reads this field back as the new
     * line, so it must always reflect the currently selected row.
     */
    private JTextField txtPreview = new JTextField();
    /**
     * Lists the module names returned by ToolkitUI.findModules; the selection sets the prefix used
     * in previews and picks the tab that transfer fills.
     */
    private JComboBox cbModule = new JComboBox(ToolkitUI.findModules().
                                               toArray());
    /**
     * Owning toolkit window; transfer reads its tabs and shows it again after this frame closes.
     */
    private ToolkitUI toolkit = null;

    /**
     * Stores the toolkit and the initial module before init, because init reads initModule to
     * preselect the combo box.
     */
    public StringGrubber(ToolkitUI toolkit, String initModule) {
        this.toolkit = toolkit;
        this.initModule = initModule;
        init();

        setExtendedState(MAXIMIZED_BOTH);
        ClientUtil.setupWindow(this);
    }

    /**
     * Init Gui
     */
    private void init() {
        setSize(900, 600);
        //components
        JPanel mainPane = new JPanel();
        JPanel buttonPane = new JPanel();
        JPanel filePane = new JPanel();
        OpenFileButton btnBrowse = new OpenFileButton();
        JPanel tablePane = new JPanel();

        // This column order fixes the indexes used by every method: 0 key, 1 English, 2 Chinese, 3
        // code, 4 line number, 5 remove flag.
        String[] columns = new String[] {"Key", "EN", "CN", "Code", "Position",
                                        "Remove"};

        JPanel optionPane = new JPanel();
        BB2UIButton btnRemove = new BB2UIButton();
        JLabel lbPreview = new JLabel();
        BB2UIButton btnSave = new BB2UIButton("Save Back to Source File",
                                              FreeIconStore.SAVE_ICON);
        BB2UIButton btnTransfor = new BB2UIButton("Transfor to Toolkit",
                                                  FreeIconStore.SAVE_ICON);
        BB2UIButton btnClear = new DeleteAllButton();

        JPanel jPanel1 = new JPanel();
        BB2UIButton btnHelp = new HelpButton();
        BB2UIButton btnOK = new OKButton();

        //init
        if (initModule != null) {
            // The combo matches items with equals, so the name is upper-cased first; if no item
            // matches, the current selection is kept.
            cbModule.setSelectedItem(initModule.toUpperCase());
        }

        // Pressing Enter triggers OK, which disposes the frame.
        getRootPane().setDefaultButton(btnOK);

        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setTitle("I18N String Grubber 1.0");
        setIconImage(FreeIconStore.BB2_FRAME_ICON);
        setLayout(new BorderLayout());
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        mainPane.setLayout(new BorderLayout(0, 10));
        filePane.setLayout(new BorderLayout());
        txtFile.setEditable(false);
        txtFile.setText("");
        table.setColumnIdentifiers(columns);

        btnBrowse.setMargin(new Insets(2, 2, 2, 2));
        btnBrowse.setText("Browse...");
        btnBrowse.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnBrowse_actionPerformed(e);
            }
        });

        tablePane.setLayout(new BorderLayout());
        optionPane.setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
        btnRemove.setText("Remove All Checked");
        btnRemove.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                remove();

            }

        });
        txtPreview.setEditable(false);
        txtPreview.setText("No selection");
        cbModule.setMinimumSize(new Dimension(101, 25));
        cbModule.setPreferredSize(new Dimension(200, 25));
        // Item events fire for both the deselected and the selected item, so moduleChanged can run
        // twice per change; each run only records the module and rebuilds the preview.
        cbModule.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                moduleChanged();
            }

        });
        btnSave.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                save();
            }

        });
        btnTransfor.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                transfer();

            }

        });
        // Replaces the icon given in the constructor with the IconStore save icon.
        btnTransfor.setIcon(IconStore.SAVE_ICON);
        btnClear.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                clearAll();

            }

        });
        btnClear.setText("Clear");

        buttonPane.setLayout(new BorderLayout());
        buttonPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 0));
        jPanel1.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 0));
        btnOK.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });

        //add components
        add(mainPane, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);
        mainPane.add(filePane, BorderLayout.NORTH);
        filePane.add(txtFile, BorderLayout.CENTER);
        filePane.add(btnBrowse, BorderLayout.EAST);
        mainPane.add(tablePane, BorderLayout.CENTER);
        tablePane.add(new JScrollPane(table), BorderLayout.CENTER);
        tablePane.add(optionPane, BorderLayout.NORTH);
        optionPane.add(btnRemove, null);
        optionPane.add(btnClear, null);
        optionPane.add(cbModule, null);
        optionPane.add(btnSave, null);
        optionPane.add(btnTransfor, null);
        buttonPane.add(lbPreview, BorderLayout.WEST);
        buttonPane.add(txtPreview, BorderLayout.CENTER);
        buttonPane.add(jPanel1, BorderLayout.EAST);
        jPanel1.add(btnOK, null);
        jPanel1.add(btnHelp, null);

        //images
        lbPreview.setIcon(ClientUtil.getIcon("PrintPreview16.gif"));
        btnBrowse.setIcon(ClientUtil.getIcon("Detail6.gif"));
        btnRemove.setIcon(IconStore.DELETE_ICON);
        //table
        table.getColumn(5).setCellRenderer(new CheckBoxRenderer());
        table.getColumn(5).setCellEditor(new BooleanEditor());
        // The preview follows the selection, which save depends on to produce each new line.
        table.getSelectionModel().addListSelectionListener(new
                ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                updatePreview();
            }
        });
        // Any model change, such as an edited key or code cell, also refreshes the preview so it
        // never shows stale text.
        table.getTableModel().addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                updatePreview();
            }

        });
        // With auto-resize off, the preferred widths below are kept and the table scrolls
        // horizontally instead of squeezing the wide code column.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        table.getColumn(0).setPreferredWidth(150);
        table.getColumn(1).setPreferredWidth(150);
        table.getColumn(2).setPreferredWidth(150);
        table.getColumn(3).setPreferredWidth(450);
        table.getColumn(4).setPreferredWidth(50);
        table.getColumn(5).setPreferredWidth(50);
    }

    /**
     * A null file means the chooser was cancelled, so nothing changes; otherwise the file is
     * scanned at once, replacing the previous rows.
     */
    void btnBrowse_actionPerformed(ActionEvent e) {
        File file = FileChooserManager.getSelectedFile(this);
        if (file != null) {
            txtFile.setText(file.getAbsolutePath());
            grub();
        }
    }

    /**
     * Rejects lines with fewer than two double quotes, lines already calling getString or
     * BB2Translater.get, image names, whole-line comments and ButtonPaneFactory calls; only
     * comments that start the line are detected. Each remaining line yields at most one row.
     */
    private void dealSourceCodeLine(String filename, String line, int lineNo) {
        int first = line.indexOf("\"");
        int last = line.lastIndexOf("\"");
        if (first == -1) {
            return;
        }

        // Equal first and last positions mean the line has a single quote, so there is no string
        // literal to extract.
        if (first == last) {
            return;
        }

        if (line.indexOf(".getString(\"") != -1) {
            return;
        }

        if (line.indexOf("BB2Translater.get") != -1) {
            return;
        }

        if (line.indexOf(".gif") != -1) {
            return;
        }

        if (line.trim().startsWith("//")) {
            return;
        }

        if (line.trim().contains("ButtonPaneFactory.")) {
            return;
        }

        String code = line.trim();

        //grub
        int firstIndexOf = line.indexOf("\"");
        int lastIndexOf = line.lastIndexOf("\"");
        // The English text spans from the first quote to the last one, so a line holding several
        // literals keeps the joined middle, quotes included.
        String english = line.substring(firstIndexOf + 1, lastIndexOf);
        //process english
        firstIndexOf = english.indexOf("\"");
        lastIndexOf = english.lastIndexOf("\"");
        if ( (firstIndexOf != -1) && (lastIndexOf != -1) &&
            (firstIndexOf != lastIndexOf)) {
            // Quotes left inside the text mark a concatenation, which is collapsed to a {0}
            // placeholder: setText("Hello " + name + " bye") gives Hello " + name + " bye, which
            // becomes "Hello {0} bye".
            english = english.substring(0, firstIndexOf) + "{0}" +
                      english.substring(lastIndexOf + 1);
        }

        //key
        String key = filename;
        // The key prefix is the file name up to its last dot, so Foo.java gives "Foo.".
        key = key.substring(0, key.lastIndexOf("."));
        key = key + ".";
        // Titles, header titles, returned literals, super calls and wizard calls get a fixed
        // suffix, so two titles in one file share the key Foo.Title; keyCheck rejects that if
        // their English differs.
        if (code.indexOf(".setTitle(\"") != -1) {
            key += "Title";
        }
        else if (code.indexOf(".setHeaderTitle(\"") != -1) {
            key += "HeaderTitle";
        }
        else if (code.trim().startsWith("return \"")) {
            key += "ReturnText";
        }
        else if (code.trim().startsWith("super(\"")) {
            key += "Super";
        }
        else if (code.trim().indexOf("showWizardUI(\"") != -1) {
            key += "Wizard";
        }
        else {
            // Other lines derive the suffix from the text: spaces go first, then anything outside
            // letters, digits and underscore, so "Hello {0} bye" gives Foo.Hello0bye.
            key += english.replaceAll(" ", "").replaceAll("[^a-zA-Z0-9_]", "");
        }

        //display
        if (!english.equals("")) {
            Vector<Object> row = new Vector<Object>();
            row.addElement(key);
            row.addElement(english);
            row.addElement("");
            row.addElement(code);
            // Line numbers count from 1, matching grub's counter and save's lines.get(lineNo - 1).
            row.addElement(new Integer(lineNo));
            row.addElement(Boolean.FALSE);
            table.getTableModel().addRow(row);
        }

    }

    /**
     * Accepts only single-line, self-closed menu elements that start with a name attribute and
     * contain actionName, compared case-insensitively. Lines with a colon are skipped because the
     * preview writes names as module:key, so lines that were already converted are not picked up
     * again.
     */
    private void dealPopupMenuXMLLine(String filename, String line, int lineNo) {
        String code = line.trim();
        if (!code.toLowerCase().startsWith("<menu name=\"")) {
            return;
        }

        if (code.toLowerCase().indexOf("actionname=") == -1) {
            return;
        }

        if (!code.toLowerCase().endsWith("\"/>")) {
            return;
        }

        if (line.indexOf(":") != -1) {
            return;
        }

        //grub
        int firstIndexOf = line.indexOf("\"");
        int lastIndexOf = line.lastIndexOf("action");
        // The text ends two characters before the last "action": in <menu name="Open File"
        // actionName="open"/> this drops the closing quote and the space and leaves "Open File",
        // which gives the key suffix OpenFile.
        String english = line.substring(firstIndexOf + 1, lastIndexOf - 2);

        //key
        String key = filename;
        key = key.substring(0, key.lastIndexOf("."));
        key = key + ".";
        key += english.replaceAll(" ", "").replaceAll("[^a-zA-Z0-9_]", "");

        //display
        if (!english.equals("")) {
            Vector<Object> row = new Vector<Object>();
            row.addElement(key);
            row.addElement(english);
            row.addElement("");
            row.addElement(code);
            row.addElement(new Integer(lineNo));
            row.addElement(Boolean.FALSE);
            table.getTableModel().addRow(row);
        }

    }

    /**
     * Accepts only single-line name attributes such as <attribute name="name">Open
     * File</attribute>; a colon again marks a value already converted to module:key.
     */
    private void dealConfXMLLine(String filename, String line, int lineNo) {
        String code = line.trim();
        if (!code.toLowerCase().startsWith("<attribute name=\"name\">")) {
            return;
        }

        if (!code.toLowerCase().endsWith("</attribute>")) {
            return;
        }

        if (line.indexOf(":") != -1) {
            return;
        }

        //grub
        int firstIndexOf = line.indexOf(">");
        int lastIndexOf = line.lastIndexOf("</attribute>");
        String english = line.substring(firstIndexOf + 1, lastIndexOf);

        String key = filename;
        key = key.substring(0, key.lastIndexOf("."));
        key = key + ".";
        key += english.replaceAll(" ", "").replaceAll("[^a-zA-Z0-9_]", "");

        //display
        if (!english.equals("")) {
            Vector<Object> row = new Vector<Object>();
            row.addElement(key);
            row.addElement(english);
            row.addElement("");
            row.addElement(code);
            row.addElement(new Integer(lineNo));
            row.addElement(Boolean.FALSE);
            table.getTableModel().addRow(row);
        }

    }

    /**
     * Reads the file as UTF-8 and numbers lines from 1. Names ending in popupmenu.xml go to the
     * menu handler, other .xml names go to the attribute handler, and every other file is treated
     * as source code. If reading fails, a message is shown and any rows added before the failure
     * stay in the table.
     */
    private void grub() {
        File file = new File(txtFile.getText());
        if (!file.exists()) {
            CommonUI.showMessage(this,
                                 "File '" + file.getName() + "' does not exist.");
            return;
        }

        // The table is cleared only after the file is known to exist, so a missing path keeps the
        // earlier results.
        clearAll();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new FileInputStream(file), "UTF-8"))) {
            String line = reader.readLine();
            int lineNo = 1;
            while (line != null) {
                if (file.getName().toLowerCase().endsWith(".xml")) {
                    if (file.getName().toLowerCase().endsWith("popupmenu.xml")) {
                        dealPopupMenuXMLLine(file.getName(), line, lineNo);
                    }
                    else {
                        dealConfXMLLine(file.getName(), line, lineNo);
                    }
                }
                else {
                    dealSourceCodeLine(file.getName(), line, lineNo);
                }

                line = reader.readLine();
                lineNo++;
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            CommonUI.showMessage(this,
                                 "Failed to read file '" + file.getName() + "': " + ex);
        }
    }

    /**
     * Walks from the last row upwards so that removing a row does not shift the rows still to be
     * checked.
     */
    private void remove() {
        for (int i = table.getTableModel().getRowCount() - 1; i >= 0; i--) {
            Object value = table.getTableModel().getValueAt(i, 5);
            if ( (Boolean) value == true) {
                table.getTableModel().removeRow(i);
            }

        }
    }

    /**
     * Builds the replacement for the one selected row; with zero or several rows selected it shows
     * "No selection". The form depends on the type of the chosen file, and the row-count check
     * guards a selection index that is out of date.
     */
    private void updatePreview() {
        if (table.getSelectedRowCount() != 1) {
            txtPreview.setText("No selection");
        }
        else {
            int row = table.getSelectedRow();
            if (table.getRowCount() > row) {
                if (txtFile.getText().toLowerCase().endsWith(".xml")) {
                    if (txtFile.getText().toLowerCase().endsWith(
                            "popupmenu.xml")) {
                        String module = cbModule.getSelectedItem().toString();
                        module = module.toLowerCase();
                        // The module is cut at "access" only when that word does not start the
                        // name: PROJECTACCESS becomes project:, so the menu example becomes <menu
                        // name="project:Foo.OpenFile" actionName="open"/>.
                        if (module.indexOf("access") > 0) {
                            module = module.substring(0, module.indexOf("access"));
                        }
                        String code = (String) table.getTableModel().getValueAt(row,
                                3);
                        String key = (String) table.getTableModel().getValueAt(row,
                                0);
                        String i18n = module + ":" + key;
                        String result = "<menu name=\"";
                        result += i18n;
                        // Everything from the quote before " action" onwards is kept from the
                        // original line, so the action attribute and the closing of the tag stay
                        // unchanged.
                        result += code.substring(code.indexOf("\" action"));
                        txtPreview.setText(result);
                    }
                    else {
                        String module = cbModule.getSelectedItem().toString();
                        module = module.toLowerCase();
                        if (module.indexOf("access") > 0) {
                            module = module.substring(0, module.indexOf("access"));
                        }
                        String key = (String) table.getTableModel().getValueAt(row,
                                0);
                        String i18n = module + ":" + key;
                        String result = "<attribute name=\"name\">";
                        result += i18n;
                        result += "</attribute>";
                        txtPreview.setText(result);
                    }
                }
                else {
                    String code = (String) table.getTableModel().getValueAt(row,
                            3);
                    String key = (String) table.getTableModel().getValueAt(row,
                            0);
                    String eng = (String) table.getTableModel().getValueAt(row,
                            1);
                    // The call prefix comes from getMethodClass, for example FooUtil.getString(".
                    String i18n = getMethodClass() + "(\"";
                    // This finds the concatenated expression between the first and last '+'.
                    // For example, with code setText("Hello " + name + " bye"), from sits just
                    // after the first '+' and to at the last one, so paraName becomes " name
                    // ". When the text has no {0} or no range is found, the call is built from
                    // the key alone.
                    int from = code.indexOf("+") + 1;
                    int to = code.lastIndexOf("+");
                    if (eng.indexOf("{0}") != -1 && from < to) {
                        String paraName = code.substring(from, to);
                        i18n += key + "\", " + paraName + ")";
                    }
                    else {
                        i18n += (key + "\")");
                    }

                    // The call replaces everything from the first quote to the last one and keeps
                    // the text around it: setText("Hello " + name + " bye"); becomes
                    // setText(FooUtil.getString("Foo.Hello0bye",  name ));.
                    code = code.substring(0, code.indexOf("\"")) + i18n +
                           code.substring(code.lastIndexOf("\"") + 1);
                    txtPreview.setText(code);
                }
            }
        }
    }

    /**
     * Cuts the module name at "Access", case-sensitively and only when it is not at the start,
     * then appends "Util.getString": FooAccess gives FooUtil.getString and Bar gives
     * BarUtil.getString.
     */
    private String getMethodClass() {
        String module = cbModule.getSelectedItem().toString();
        if (module.indexOf("Access") > 0) {
            module = module.substring(0, module.indexOf("Access"));
            module += "Util.getString";
        }
        else {
            module += "Util.getString";
        }

        return module;
    }

    /**
     * Records the chosen module and rebuilds the preview so it uses the new prefix at once.
     */
    private void moduleChanged() {
        initModule = cbModule.getSelectedItem().toString();
        updatePreview();
    }

    /**
     * Needs a chosen file and keys without conflicts. All lines are read first; then each row is
     * selected so that the selection listener rewrites txtPreview synchronously, and that text
     * replaces the row's line. Each replacement is one line for one line, so the line numbers of
     * the remaining rows stay valid.
     */
    private void save() {
        if (txtFile.getText().equals("")) {
            return;
        }
        if (!keyCheck()) {
            return;
        }
        File file = new File(txtFile.getText());
        Vector<String> lines = new Vector<String>();
        //load lines
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new FileInputStream(file), "UTF-8"))) {
            String line = reader.readLine();
            while (line != null) {
                lines.addElement(line);
                line = reader.readLine();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
            CommonUI.showMessage(this,
                                 "Failed to read file '" + txtFile.getText() + "': " + ex);
            return;
        }

        //replace lines
        for (int i = 0; i < table.getTableModel().getRowCount(); i++) {
            int lineNo = (Integer) table.getTableModel().getValueAt(i, 4);
            // Clearing the selection first leaves exactly one row selected; otherwise
            // updatePreview would show "No selection" and that text would be written back.
            table.clearSelection();
            table.getSelectionModel().setSelectionInterval(i, i);
            //parse
            String newLine = txtPreview.getText();
            String oldLine = lines.get(lineNo - 1);
            // Only the leading spaces and tabs of the old line are carried over to the new one,
            // one by one and in order.
            for (int c = 0; c < oldLine.length(); c++) {
                if (oldLine.charAt(c) == ' ' || oldLine.charAt(c) == '\t') {
                    newLine = newLine.substring(0, c) + oldLine.charAt(c) + newLine.substring(c);
                }
                else {
                    break;
                }
            }
            // The line is replaced in memory only; the file is untouched until every row has been
            // processed and the write below succeeds.
            lines.set(lineNo - 1, newLine);

        }

        //write back
        try {
            // Each line is written as UTF-8 followed by "\n", so the file gets LF line endings and
            // ends with a newline.
            OutputStreamWriter writer = new OutputStreamWriter(new
                    FileOutputStream(file), "UTF-8");
            Iterator it = lines.iterator();
            while (it.hasNext()) {
                writer.write( (String) it.next() + "\n");
            }
            writer.close();
            CommonUI.showMessage(this,
                                 "Write to file '" + txtFile.getText() +
                                 "' successfully.");
        }
        catch (Exception ex1) {
            ex1.printStackTrace();
            CommonUI.showMessage(this,
                                 "Failed to write file '" + txtFile.getText() + "': " + ex1);
        }
    }

    /**
     * After keyCheck passes and the user confirms, this finds the module's tab, merges the rows
     * into that tab's table and closes this frame. Any conflict aborts before anything is added.
     */
    private void transfer() {
        if (!keyCheck()) {
            return;
        }

        //warn
        String message =
                "This action will close this dialog. All data will lost. \n" +
                "So before you leave, please ensure you have done following issues:\n\n" +
                "- All Key of the resources have been set properly.\n" +
                "- All resources have been save back to the source code.\n\n" +
                "Are you sure to continue?";
        int answer = CommonUI.showWarningConfirm(this, message, JOptionPane.YES_NO_OPTION);
        if (answer != JOptionPane.YES_OPTION) {
            return;
        }

        String module = cbModule.getSelectedItem().toString();
        module = module.toLowerCase();

        // The tab title is looked up first in upper case and then in lower case.
        int tabIndex = toolkit.getTab().indexOfTab(module.toUpperCase());
        if (tabIndex == -1) {
            tabIndex = toolkit.getTab().indexOfTab(module);
        }

        if (tabIndex == -1) {
            module = module.toLowerCase();
            String filename = "src/bb/gui/i18n/" + module + ToolkitUI.RES_FILE_INDICATOR;
            String msg = "File '" + filename + "' does not exist.";
            CommonUI.showMessage(this, msg);
            return;
        }

        I18nTablePane moduleTable = (I18nTablePane) toolkit.getTab().
                                    getComponentAt(tabIndex);
        // The module table is loaded synchronously when needed so that its existing keys can be
        // compared below.
        if (!moduleTable.isLoaded()) {
            moduleTable.loadDataAndWait();
        }
        toolkit.getTab().setSelectedIndex(tabIndex);

        // Maps each existing key to its English text in the module tab.
        Hashtable<String, String> oldKeys = new Hashtable<String, String>(); //<key, en>
        for (int i = 0; i < moduleTable.getTable().getRowCount(); i++) {
            String key = (String) moduleTable.getTable().getValueAt(i, 0);
            String en = (String) moduleTable.getTable().getValueAt(i, 1);
            oldKeys.put(key, en);
        }

        Hashtable<String, String> newKeys = new Hashtable<String, String>(); //<key, new eng>
        Hashtable<String, String> cnKeys = new Hashtable<String, String>(); //<key, cn>
        for (int i = 0; i < table.getTableModel().getRowCount(); i++) {
            String key = (String) table.getTableModel().getValueAt(i, 0);
            String en = (String) table.getTableModel().getValueAt(i, 1);
            String cn = (String) table.getTableModel().getValueAt(i, 2);

            //verify
            if (newKeys.containsKey(key)) {
                if (!newKeys.get(key).equals(en)) {
                    CommonUI.showWarning(this,
                                   "Duplicate key found: " + key +
                                   " with old eng " + newKeys.get(key) + " and new eng " + en);
                    return;
                }
            }
            else {
                newKeys.put(key, en);
                cnKeys.put(key, cn);
            }
        }

        //should not duplicate with old keys
        Iterator it = newKeys.keySet().iterator();
        while (it.hasNext()) {
            String key = (String) it.next();
            String en = newKeys.get(key);
            // A key that already exists with identical English is dropped, so it is not added
            // twice; existing entries are never changed.
            if (oldKeys.containsKey(key)) {
                if (!oldKeys.get(key).equals(en)) {
                    CommonUI.showWarning(this,
                                   "Duplicate key found: " + key +
                                   " with old eng " + oldKeys.get(key) +
                                   " and new eng " + en);
                    return;
                }
                else {
                    it.remove();
                    cnKeys.remove(key);
                }
            }
        }

        //convert to table
        Iterator it2 = newKeys.keySet().iterator();
        // The surviving keys are added as nodes with key, english and chinese client properties;
        // Hashtable iteration gives no particular order.
        while (it2.hasNext()) {
            String key = (String) it2.next();
            String en = newKeys.get(key);
            String cn = cnKeys.get(key);

            BB2Node node = new BB2Node();
            node.putClientProperty("key", key);
            node.putClientProperty("english", en);
            node.putClientProperty("chinese", cn);

            //add to module
            moduleTable.getTable().getDataBox().addElement(node);
        }

        // The grabbed rows are discarded here, which is why the warning asks for everything to be
        // saved first.
        dispose();
        toolkit.setVisible(true);
    }

    /**
     * Clears the rows by calling clearRawData on the table model.
     */
    private void clearAll() {
        table.getTableModel().clearRawData();
    }

    /**
     * A key may repeat only with identical English. For the first row whose key was seen earlier
     * with different English, this selects that row, shows both texts and returns false; otherwise
     * it returns true. An empty table passes.
     */
    private boolean keyCheck() {
        Hashtable<String, String> keys = new Hashtable<String, String>();
        for (int i = 0; i < table.getTableModel().getRowCount(); i++) {
            String key = (String) table.getTableModel().getValueAt(i, 0);
            String eng = (String) table.getTableModel().getValueAt(i, 1);
            if ( (keys.keySet().contains(key)) &&
                !keys.get(key).equals(eng)) {
                table.clearSelection();
                table.setRowSelectionInterval(i, i);
                String message =
                        "Duplicate key found and they have different values." +
                        "\n\nKey is:" + key + "\n" +
                        "values are: \n" + eng + "\n" + keys.get(key);
                CommonUI.showWarning(this, message);
                return false;
            }

            keys.put(key, eng);
        }

        return true;
    }

}
