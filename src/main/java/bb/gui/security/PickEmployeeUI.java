/*
 * Shows a modal dialog for choosing an employee by ID. A background thread loads every employee
 * ID, formats each as "identifier : description", fills the search list and hands the same strings
 * to the search settings as candidates. Each released key sets the search condition; a
 * SearchThread with a starts-with comparator then reports matches through a listener that rebuilds
 * the list on the event thread. Picking a row copies its identifier, upper-cased, into the search
 * field, and the trimmed field text is what getSelectedPartNumber returns.
 */
package bb.gui.security;

import bb.common.BB2DoubleString;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.SearchListener;
import bb.gui.base.SearchSettings;
import bb.gui.base.SearchStartwithComparator;
import bb.gui.base.SearchThread;
import bb.gui.eng.EngineeringUtil;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class PickEmployeeUI extends JDialog {

    /**
     * Rows shown in the search tab: the loading message, all candidates, the current matches, or
     * the single NOTHING placeholder.
     */
    DefaultListModel modelSearch = new DefaultListModel();
    DefaultListModel modelAll = new DefaultListModel();
    BorderLayout borderLayout1 = new BorderLayout();
    JTextField txtSearchField = new JTextField();
    JScrollPane jScrollPane1 = new JScrollPane();
    JList listSearch = new JList(modelSearch);
    JPanel jPanel1 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JLabel jLabel2 = new JLabel();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|ok,cancel");
    /**
     * Formatted "identifier : description" strings, filled once the load completes and then shared
     * with settings as the full candidate list.
     */
    Vector<String> result = new Vector<String>();
    boolean isInputting = false;
    JTabbedPane tab = new JTabbedPane();
    JPanel jPanel5 = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    JScrollPane jScrollPane2 = new JScrollPane();
    BorderLayout borderLayout6 = new BorderLayout();
    JList listAll = new JList(modelAll);
    JPanel jPanel7 = new JPanel();
    BorderLayout borderLayout7 = new BorderLayout();
    JLabel jLabel3 = new JLabel();
    JTextField txtBrowserField = new DisplayTextField();

    /**
     * Because the dialog is modal, setVisible blocks the caller until the dialog is disposed, and
     * the caller then reads the chosen value.
     */
    public PickEmployeeUI(Window parent) {
        super(parent);
        setModal(true);
        init();
    }

    private void init() {
        initComponents();
        initData();
        setSize(500, 400);
        ClientUtil.setupWindow(this);
    }

    private void initData() {
        modelSearch.addElement(SecurityUtil.getString("PickEmployeeUI.Loading"));
        Thread thread = new Thread() {

            @Override
            public void run() {
                try {
                    // Disabling is queued on the event thread ahead of the re-enabling below.
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            listSearch.setEnabled(false);
                            buttonPane.getOkButton().setEnabled(false);
                        }
                    });
                    // The server call runs on the background thread so the dialog stays
                    // responsive. If it throws, the re-enabling step is never queued, so the list
                    // and OK button stay disabled and the loading text remains.
                    Collection data = EmployeeActionManager.getAllEmployeeID();
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            // Removes the loading message before the real rows are added.
                            modelSearch.clear();
                            for (Iterator it = data.iterator(); it.hasNext();) {
                                Object o = it.next();
                                BB2DoubleString ID = (BB2DoubleString) o;
                                String text = ID.getIdentifier() + " : " + ID.getDescription();
                                result.add(text);
                                modelSearch.addElement(text);
                            }
                            listSearch.setEnabled(true);
                            buttonPane.getOkButton().setEnabled(true);
                            // Candidates are set only after the list is filled. Until then,
                            // keystrokes that find getAllCandidates null show the data-not-ready
                            // message instead of searching.
                            settings.setAllCandidates(result);
                        }
                    });
                } catch (ServerActionException ex) {
                    ClientUtil.showException(PickEmployeeUI.this, ex);
                }
            }
        };
        thread.start();
    }

    private void initComponents() {
        this.setTitle(SecurityUtil.getString("PickEmployeeUI.Title"));
        this.setLayout(borderLayout1);
        txtSearchField.setText("");
        // The handler runs on key release, so the field text already includes the typed character.
        txtSearchField.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                txtSearchField_keyReleased(e);
            }
        });
        jPanel1.setLayout(borderLayout2);
        jLabel1.setText(EngineeringUtil.getString("PickPartUI.Searchfor"));
        borderLayout2.setHgap(10);
        borderLayout2.setVgap(10);
        jPanel2.setLayout(borderLayout3);
        jLabel2.setText(EngineeringUtil.getString("PickPartUI.MatchingList"));
        jPanel3.setLayout(borderLayout4);
        jPanel3.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        borderLayout1.setHgap(0);
        borderLayout4.setVgap(10);
        listSearch.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // A single click copies the row's identifier into the field. A double click also disposes
        // the dialog, leaving that identifier as the result.
        listSearch.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                updateText();
                if (e.getClickCount() == 2) {
                    dispose();
                }
            }
        });
        // Also covers keyboard selection changes, for example arrow keys inside the list.
        listSearch.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                updateText();
            }
        });
        jPanel5.setLayout(borderLayout5);
        jPanel5.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        jPanel6.setLayout(borderLayout6);
        jPanel7.setLayout(borderLayout7);
        jLabel3.setText(SecurityUtil.getString("PickEmployeeUI.Id"));
        borderLayout7.setHgap(10);
        borderLayout7.setVgap(10);
        borderLayout6.setHgap(10);
        borderLayout6.setVgap(10);
        jPanel6.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        listAll.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        listAll.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                listAll_valueChanged(e);
            }
        });
        jPanel1.add(txtSearchField, BorderLayout.CENTER);
        jPanel1.add(jLabel1, BorderLayout.WEST);
        jPanel6.add(jScrollPane2, BorderLayout.CENTER);
        jPanel6.add(jPanel7, BorderLayout.NORTH);
        jPanel7.add(jLabel3, BorderLayout.WEST);
        jPanel7.add(txtBrowserField, BorderLayout.CENTER);
        jScrollPane2.getViewport().add(listAll, null);
        tab.add(jPanel3, SecurityUtil.getString("PickEmployeeUI.Search"));
        this.add(jPanel5, BorderLayout.CENTER);
        jPanel5.add(tab, BorderLayout.CENTER);
        this.add(buttonPane, BorderLayout.SOUTH);
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jPanel2.add(jLabel2, BorderLayout.NORTH);
        jPanel3.add(jPanel1, BorderLayout.NORTH);
        jScrollPane1.getViewport().add(listSearch, null);
        jPanel3.add(jPanel2, BorderLayout.CENTER);
        // Queued so the focus request runs after construction finishes rather than during layout.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                txtSearchField.requestFocus();
            }
        });
        // Enter anywhere in the dialog presses OK.
        this.getRootPane().setDefaultButton(buttonPane.getOkButton());
        // Clearing the field makes getSelectedPartNumber return an empty string after cancel.
        buttonPane.getCancelButton().addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                txtSearchField.setText("");
            }
        });
        initSearchThread();
    }

    /**
     * The search thread lives as long as the dialog; it is stopped on windowClosed, which fires
     * after dispose.
     */
    private void initSearchThread() {
        final SearchThread thread = new SearchThread(settings, comparator);
        this.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                super.windowClosed(e);
                thread.stopThread();
            }
        });
        SearchListener listener = new SearchListener() {
            @Override
            public void candidateFound(final Object candidate) {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        // The check compares references, so only the placeholder instance is
                        // removed. The first match then replaces "no matched data" instead of
                        // appearing below it.
                        if (modelSearch.get(0) == NOTHING) {
                            modelSearch.remove(0);
                        }
                        modelSearch.addElement(candidate);
                    }
                });
            }

            @Override
            public void candidatesCleared() {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        modelSearch.clear();
                        modelSearch.addElement(NOTHING);
                    }
                });
            }

            @Override
            public void clearSearchCondition() {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        modelSearch.clear();
                        Object[] data = settings.getAllCandidates().toArray();
                        for (int i = 0; i < data.length; i++) {
                            modelSearch.addElement(data[i]);
                        }
                    }
                });
            }
        };
        thread.addSearchListener(listener);
        thread.start();
    }

    private static final String NOTHING = SecurityUtil.getString("PickEmployeeUI.Nomatcheddata");
    SearchSettings settings = new SearchSettings();
    SearchStartwithComparator comparator = new SearchStartwithComparator();

    /**
     * Typing only updates the condition; the search thread does the matching and reports back
     * through the listener. Up or Down moves focus into the list and selects its first row, so the
     * user can go from typing to picking with the arrow keys.
     */
    void txtSearchField_keyReleased(KeyEvent e) {
        if (settings.getAllCandidates() == null) {
            modelSearch.clear();
            modelSearch.addElement(SecurityUtil.getString("PickEmployeeUI.Datanotready"));
            return;
        }
        settings.setCondition(txtSearchField.getText());
        if (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN) {
            listSearch.requestFocus();
            listSearch.setSelectedIndex(0);
        }
    }

    /**
     * The list must have focus, so selection changes caused while the user is typing do not
     * overwrite the field. For example, "e001 : Sales" becomes "E001". A row with no colon, or
     * with the colon first, is copied whole.
     */
    void updateText() {
        if (!isInputting && listSearch.getSelectedIndex() != -1 && listSearch.hasFocus()) {
            String text = listSearch.getSelectedValue().toString();
            int index = text.indexOf(":");
            if (index > 0) {
                text = text.substring(0, index).trim().toUpperCase();
            }
            txtSearchField.setText(text);
        }
    }

    /**
     * Uses the same identifier extraction as updateText, but without the focus check, and writes
     * into the browse field.
     */
    void listAll_valueChanged(ListSelectionEvent e) {
        if (listAll.getSelectedIndex() != -1) {
            String text = listAll.getSelectedValue().toString();
            int index = text.indexOf(":");
            if (index > 0) {
                text = text.substring(0, index).trim().toUpperCase();
            }
            txtBrowserField.setText(text);
        }
    }

    /**
     * Returns whatever the search field holds, trimmed: an identifier copied from the list, or
     * free text typed by the user.
     */
    public String getSelectedPartNumber() {
        return txtSearchField.getText().trim();
    }
}
