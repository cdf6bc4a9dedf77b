/*
 * Shows import records held in a server-side temporary store as a paged table, tags each row with
 * the problem found for it, and lets the user edit, update, delete, clear or upload them.
 * Subclasses supply the server calls, the format check and the extra columns. An inner list view
 * pages the rows, and each page fetch also reloads the shared duplicate, existing, not-basic and
 * problem collections. The table's installTableData then calls checkData, which turns those
 * collections into a per-row error text shown as the row description. Uploading first runs
 * checkBeforeImport, which queries the server again and stops at the first kind of problem still
 * present.
 */
package bb.gui.tools.importdata;

import bb.common.ImportDataVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DefaultHyperRenderer;
import bb.gui.swing.DeleteAllButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.renderer.CustomRenderer;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.ElementAttribute;
import twaver.TWaverUtil;
import twaver.table.TTable;

public abstract class AbstractImportDataFromTemporaryUI extends ClientUI {
    String partNotExist = GeneralUtil.getString("AbstractImportDataFromTemporaryUI.PartNotexistingintheSystem");
    /**
     * Text that checkData stores under the error key for rows found among the duplicate records.
     */
    String duplicate = GeneralUtil.getString("AbstractImportDataFromFileUI.Duplicate");
    /**
     * Client-property key on each node that holds the row's problem message; checkData writes it
     * and the table's description override reads it.
     */
    String error = "error";
    private JPanel mainPane = new JPanel(new BorderLayout());
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,close");
    /**
     * Set inside createTable while the list view is being built, then set again by the constructor
     * from the list view.
     */
    HyperElementWithDescriptionTable table = null;
    private AbstractListUI listUI;
    private BB2UIButton btnShowAll = new BB2UIButton(CompanySettingsUtil.getString("AbstractImportDataFromTemporaryUI.ShowAll"));
    private BB2UIButton btnShowDuplicate = new BB2UIButton(CompanySettingsUtil.getString("AbstractImportDataFromTemporaryUI.ShowDuplicate"));
    private BB2UIButton btnShowExist = new BB2UIButton(CompanySettingsUtil.getString("AbstractImportDataFromTemporaryUI.ShowExist"));
    protected BB2UIButton btnNotBasicData = new BB2UIButton();
    /**
     * Reloaded on every page fetch by queryFromServer; while a collection is null, checkData skips
     * that check.
     */
    Collection<ImportDataVO> duplicateData = null;
    Collection<ImportDataVO> existData = null;
    Collection<ImportDataVO> notBasicData = null;
    /**
     * Maps a row's item index (getIi) to a key suffix; for example, a value "X" is looked up as
     * "AbstractImportDataFromTemporaryUI.X".
     */
    HashMap<Integer, String> dataProblemMap = null;
    /**
     * Empty means the list pages all rows; any other value makes getTotalCount and queryFromServer
     * use the duplicate-record calls instead.
     */
    private String dataType = "";
    private DeleteAllButton btnDeleteAll = new DeleteAllButton();
    private BB2UIButton btnUpdateAll = new BB2UIButton(IconStore.UPDATE_ICON);
    /**
     * Re-entry guard for the edit listener: while true, nested property changes, such as the
     * rollback of a rejected edit, return at once.
     */
    boolean isUpdate = false;

    /**
     * When selected, records that already exist are neither tagged by checkData nor blocked by
     * checkBeforeImport.
     */
    protected JCheckBox cbUpdate = new JCheckBox(CompanySettingsUtil.getString("AbstractImportDataFromTemporaryUI.UpdateforExist"));

    public AbstractImportDataFromTemporaryUI() {
        super();
        this.setTitle("Import Data");
        this.setLayout(new BorderLayout());

        // createListUI calls createTable and getElementAttributes while this superclass
        // constructor runs, so subclass overrides run before subclass field initializers and see
        // those fields at their defaults.
        listUI = createListUI();
        mainPane.add(listUI.getMainPaneWithoutTitle());
        ClientUtil.setupWindow(listUI);
        // The cast holds because createTable builds a HyperElementWithDescriptionTable.
        table = (HyperElementWithDescriptionTable) listUI.getTable();

        this.add(mainPane);
        this.add(buttonPane, BorderLayout.SOUTH);

        buttonPane.getRightLeftButtonPane().add(btnShowAll);
        buttonPane.getRightLeftButtonPane().add(btnShowDuplicate);
        buttonPane.getRightLeftButtonPane().add(cbUpdate);
        // The three visibility hooks are also called during construction, with the same limit on
        // subclass fields.
        cbUpdate.setVisible(isCbUpdateVisible());
        buttonPane.getRightLeftButtonPane().add(btnUpdateAll);
        buttonPane.getRightLeftButtonPane().add(btnDeleteAll);
        btnDeleteAll.setText(CompanySettingsUtil.getString("AbstractImportDataFromTemporaryUI.ClearTempDatabase"));

        btnDeleteAll.setVisible(isDeleteable());
        btnUpdateAll.setVisible(isUpdateable());

        buttonPane.getOkButton().setText(BB2Translator.getString("OKButton.2Upload"));
        buttonPane.getOkButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

                try {
                    // Short-circuit order: importData runs only when checkBeforeImport passes, and
                    // the dialog reports success and closes only when importData returns true; on
                    // false it stays open with no message.
                    if (checkBeforeImport() && importData()) {
                        CommonUI.showSuccess(AbstractImportDataFromTemporaryUI.this);
                        listUI.refresh();
                        dispose();
                    }
                } catch (ServerActionException se) {
                    ClientUtil.showException(se);
                }
            }
        });

        // Column widths are repacked on every show, hide, move and resize of the dialog.
        this.addComponentListener(new ComponentListener() {

            @Override
            public void componentHidden(ComponentEvent e) {
                table.packAllColumns(true);
            }

            @Override
            public void componentMoved(ComponentEvent e) {
                table.packAllColumns(true);
            }

            @Override
            public void componentResized(ComponentEvent e) {
                table.packAllColumns(true);

            }

            @Override
            public void componentShown(ComponentEvent e) {
                table.packAllColumns(true);
            }
        });

        btnDeleteAll.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    clearData();
                } catch (ServerActionException e1) {
                    ClientUtil.showException(e1);
                }
            }
        });

        // The mode is set before refresh because the list view reads dataType when it reloads the
        // count and the page.
        btnShowDuplicate.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                dataType = "duplicateData";
                refresh();
            }
        });

        // Installs the cached existing records directly, without paging; the installTableData
        // override still runs checkData on them.
        btnShowExist.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                dataType = "existData";
                table.installTableData(existData);
            }
        });

        btnShowAll.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                dataType = "";
                refresh();
            }
        });

        table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
            }
        });

        btnUpdateAll.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {

            }
        });

        // Toggling reloads the list so that checkData adds or drops the existing-data tag.
        cbUpdate.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                listUI.refresh();
            }
        });

    }

    /**
     * Writes each row's problem text from the cached collections. All four checks write the same
     * error key in a fixed order, so a later match overwrites an earlier one: a row that is both
     * duplicate and in dataProblemMap shows the problem-map text. Membership uses ImportDataVO
     * equality through contains.
     */
    protected void checkData() {
        Iterator it = table.getDataBox().getAllElementsReverse().iterator();
        while (it.hasNext()) {
            BB2Node node = (BB2Node) it.next();
            ImportDataVO vo = (ImportDataVO) node.getUserObject();
            if (duplicateData != null && duplicateData.contains(vo)) {
                node.putClientProperty(error, duplicate);
            }
            if (existData != null && existData.contains(vo) && !cbUpdate.isSelected()) {
                node.putClientProperty(error, GeneralUtil.getString("AbstractImportDataFromTemporaryUI.ExistingData"));
            }

            if (notBasicData != null && notBasicData.contains(vo)) {
                // The subclass turns the record's own error message into the displayed note.
                node.putClientProperty(error, getNotBasicDateNote(vo.getErrorMsg()));
            }

            if (dataProblemMap != null && dataProblemMap.get(vo.getIi()) != null) {
                node.putClientProperty(error, GeneralUtil.getString("AbstractImportDataFromTemporaryUI." + dataProblemMap.get(vo.getIi())));
            }

        }

    }

    /**
     * Returns one page of temporary rows, starting at firstIndex, at most maxLength long.
     */
    public abstract Collection getDataFromServer(int firstIndex, int maxLength) throws ServerActionException;

    public abstract int getDataSizeFromServer() throws ServerActionException;

    public abstract ArrayList<ElementAttribute> getElementAttributes();

    /**
     * Returns a message for an invalid record; null or empty means it is valid.
     */
    public abstract String checkFormat(ImportDataVO vo);

    /**
     * Returns true when the upload succeeded, which lets the dialog close.
     */
    public abstract boolean importData() throws ServerActionException;

    /**
     * Besides per-row deletion, clearData calls this with a record whose ii is -1.
     */
    public abstract void deleteData(ImportDataVO vo) throws ServerActionException;

    public abstract void updateData(ImportDataVO vo) throws ServerActionException;

    /**
     * Called with 0 and Integer.MAX_VALUE to fetch every duplicate, not just one page.
     */
    public abstract Collection<ImportDataVO> findDuplicateRecord(int firstIndex, int maxLength) throws ServerActionException;

    public abstract int getDuplicateRecordCount() throws ServerActionException;

    public abstract Collection<ImportDataVO> getAlreadyExistRecord() throws ServerActionException;

    /**
     * The default null turns this check off in both checkData and checkBeforeImport.
     */
    protected Collection<ImportDataVO> getNotBasicData() throws ServerActionException {
        return null;
    }

    /**
     * The default null likewise disables the problem-map check in both places.
     */
    protected HashMap<Integer, String> getDataProblem() throws ServerActionException {
        return null;
    }

    /**
     * The default ignores the key; checkBeforeImport passes "" and checkData passes the record's
     * error message.
     */
    protected String getNotBasicDateNote(String key) {
        return CompanySettingsUtil.getString("ImportBOMFromTemporaryUI.PartNotSystemPart");
    }

    /**
     * Column order is the item index, then the subclass columns, then the update and delete link
     * columns.
     */
    private HyperElementTable createTable() {
        HyperElementWithDescriptionTable table = new HyperElementWithDescriptionTable() {
            public Map<String, String> getDescriptionForRow(BB2Node node) {
                Object obj;

                HashMap<String, String> map = new HashMap<String, String>();

                // Error
                obj = node.getClientProperty(error);
                // Only a non-empty error text adds a description entry, so rows without problems
                // get an empty map.
                if (obj != null && !"".equals(obj.toString())) {
                    map.put(GeneralUtil.getString("AbstractImportDataFromTemporaryUI.Error"), obj.toString());
                }
                return map;
            }

            // Every data load reruns checkData so the tags match the collections fetched for that
            // load.
            public void installTableData(Object data) {
                super.installTableData(data);
                checkData();
            }

        };

        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        // Item
        att.add(HyperElementTable.createClientProperty("bb2.ii", GeneralUtil.getString("AbstractImportDataFromTemporaryUI.Item"), false));
        ArrayList<ElementAttribute> customAttributes = getElementAttributes();
        if (customAttributes != null && !customAttributes.isEmpty())
            att.addAll(customAttributes);
        att.add(HyperElementTable.createClientProperty("update", GeneralUtil.getString("AbstractImportDataFromTemporaryUI.Update"), false, new UpdateRenderer()));
        att.add(HyperElementTable.createClientProperty("delete", GeneralUtil.getString("AbstractImportDataFromTemporaryUI.Delete"), false, new DeleteRenderer()));

        // Attribute
        table.registerElementClassAttributes(att);
        table.initExtendColumn();
        table.setEditable(true);
        // The list loads its first page while it is built, before the constructor assigns the
        // field, and checkData reads the field.
        this.table = table;
        return table;
    }

    /**
     * Builds the paging list view; its overrides route counts and pages through the subclass
     * server calls according to dataType.
     */
    private AbstractListUI createListUI() {
        AbstractListUI ui = new AbstractListUI(false) {

            @Override
            public int getTotalCount() throws ServerActionException {
                if (dataType.equalsIgnoreCase(""))
                    return getDataSizeFromServer();
                else
                    return getDuplicateRecordCount();
            }

            @Override
            protected Class getVOClass() {
                return ImportDataVO.class;
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                // Besides the page itself, each fetch runs four more lookups, the last two being
                // server calls only when overridden. They are assigned before returning so that
                // checkData, run from installTableData, sees fresh collections.
                Collection c = dataType.equalsIgnoreCase("") ? getDataFromServer(firstIndex, maxLength) : findDuplicateRecord(firstIndex, maxLength);
                duplicateData = findDuplicateRecord(0, Integer.MAX_VALUE);
                existData = getAlreadyExistRecord();
                notBasicData = getNotBasicData();
                dataProblemMap = getDataProblem();
                return c;
            }

            @Override
            protected TTable createTable() {
                final HyperElementTable table = AbstractImportDataFromTemporaryUI.this.createTable();

                // Upload starts disabled for an empty table, and the listener below keeps it in
                // step as rows are added, removed or cleared.
                AbstractImportDataFromTemporaryUI.this.buttonPane.getOkButton().setEnabled(!table.getDataBox().isEmpty());

                table.getDataBox().addDataBoxListener(new DataBoxListener() {

                    @Override
                    public void elementAdded(DataBoxEvent e) {
                        AbstractImportDataFromTemporaryUI.this.buttonPane.getOkButton().setEnabled(!table.getDataBox().isEmpty());
                    }

                    @Override
                    public void elementRemoved(DataBoxEvent e) {
                        AbstractImportDataFromTemporaryUI.this.buttonPane.getOkButton().setEnabled(!table.getDataBox().isEmpty());
                    }

                    @Override
                    public void elementsCleared(DataBoxEvent e) {
                        AbstractImportDataFromTemporaryUI.this.buttonPane.getOkButton().setEnabled(!table.getDataBox().isEmpty());
                    }
                });

                // Saves an edited cell to the server, or rolls it back when checkFormat rejects
                // it.
                table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {

                    @Override
                    public void propertyChange(PropertyChangeEvent evt) {
                        try {
                            if (isUpdate)
                                return;

                            isUpdate = true;
                            String name = TWaverUtil.getPropertyName(evt);
                            // Only "bb2." properties, the data and item columns, are handled; the
                            // error tag written by checkData uses a different key, so tagging
                            // never triggers a server update.
                            if (name != null && name.startsWith("bb2.")) {
                                // The pre-edit value is kept for rollback.
                                Object v = evt.getOldValue();
                                BB2Node node = (BB2Node) evt.getSource();
                                Object value = node.getUserObject();

                                String s = AbstractImportDataFromTemporaryUI.this.checkFormat((ImportDataVO) value);
                                if (s != null && !s.isEmpty()) {
                                    CommonUI.showMessage(AbstractImportDataFromTemporaryUI.this, s);
                                    // Restoring the old value fires this listener again; isUpdate
                                    // is still true, so that nested call returns immediately.
                                    node.putClientProperty(name, v);
                                    isUpdate = false;
                                    return;
                                }

                                // After saving, the list reloads so all tags are recomputed from
                                // the server.
                                updateData((ImportDataVO) value);
                                refresh();
                            }
                            isUpdate = false;
                        } catch (Exception e) {
                            // Clearing the flag on any exception keeps later edits from being
                            // ignored.
                            isUpdate = false;
                            ClientUtil.showException(e);
                        }
                    }
                });
                table.initExtendColumn();
                return table;
            }

        };
        ui.initData();
        ClientUtil.setupWindow(ui);

        return ui;
    }

    /**
     * Queries the server afresh rather than using the cached collections. It checks duplicates,
     * then existing records (unless cbUpdate is selected), then not-basic data, then data
     * problems. It shows one message for the first kind found. It also stores the fresh problem
     * map in dataProblemMap.
     */
    private boolean checkBeforeImport() throws ServerActionException {
        Collection<ImportDataVO> c = findDuplicateRecord(0, Integer.MAX_VALUE);
        if (c != null && !c.isEmpty()) {
            CommonUI.showMessage(this, GeneralUtil.getString("AbstractImportDataFromTemporaryUI.Duplicate"));
            return false;
        }

        c = getAlreadyExistRecord();
        if (c != null && !c.isEmpty() && !cbUpdate.isSelected()) {
            CommonUI.showMessage(this, GeneralUtil.getString("AbstractImportDataFromTemporaryUI.AlreadyExist"));
            return false;
        }

        c = getNotBasicData();
        if (c != null && !c.isEmpty()) {
            CommonUI.showMessage(this, getNotBasicDateNote(""));
            return false;
        }

        dataProblemMap = getDataProblem();
        if (dataProblemMap != null && !dataProblemMap.isEmpty()) {
            CommonUI.showMessage(this, GeneralUtil.getString("AbstractImportDataFromTemporaryUI.Dataerror"));
            return false;
        }

        return true;
    }

    public HyperElementTable getTable() {
        return table;
    }

    /**
     * Renders each delete cell as a "Delete" hyperlink. A click finds the enclosing dialog from
     * the clicked component, deletes that row's record on the server and reloads the list. The
     * cast assumes the table sits inside an AbstractImportDataFromTemporaryUI.
     */
    public static class DeleteRenderer extends DefaultHyperRenderer implements CustomRenderer {
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            setText(getRendererHtmlText(GeneralUtil.getString("AbstractImportDataFromTemporaryUI.Delete"), isSelected));
            return this;
        }

        public boolean isHyperLinkable(JTable table, int row, int column) {
            return true;
        }

        public void actionPerformed(Component parent, Object value) {
            AbstractImportDataFromTemporaryUI ui = (AbstractImportDataFromTemporaryUI) ClientUtil.getClientUIForComponent(parent);
            try {
                ui.deleteData((ImportDataVO) value);
                ui.refresh();
            } catch (ServerActionException e) {
                ClientUtil.showException(e);
            }
        }
    }

    /**
     * Renders an "Update" hyperlink. A click validates the row with checkFormat and either shows
     * the message or saves the record; the list reloads in both cases.
     */
    public static class UpdateRenderer extends DefaultHyperRenderer implements CustomRenderer {
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            setText(getRendererHtmlText(GeneralUtil.getString("AbstractImportDataFromTemporaryUI.Update"), isSelected));
            return this;
        }

        public boolean isHyperLinkable(JTable table, int row, int column) {
            return true;
        }

        public void actionPerformed(Component parent, Object value) {
            AbstractImportDataFromTemporaryUI ui = (AbstractImportDataFromTemporaryUI) ClientUtil.getClientUIForComponent(parent);
            try {
                String s = ui.checkFormat((ImportDataVO) value);
                if (s != null && !s.isEmpty()) {
                    CommonUI.showMessage(ui, s);
                } else
                    ui.updateData((ImportDataVO) value);
                ui.refresh();
            } catch (ServerActionException e) {
                ClientUtil.showException(e);
            }
        }
    }

    protected boolean isDeleteable() {
        return true;
    }

    protected boolean isUpdateable() {
        return false;
    }

    /**
     * Sends a record with ii -1 and a fresh data object to deleteData, then reloads the list; this
     * backs the clear-temporary-database button.
     */
    protected void clearData() throws ServerActionException {
        ImportDataVO vo = new ImportDataVO();
        vo.setIi(-1);
        vo.setData(new Object());
        deleteData(vo);
        refresh();
    }

    protected boolean isCbUpdateVisible() {
        return false;
    }

    public void refresh() {
        listUI.refresh();
    }

    /**
     * Builds an editable column whose key is normalised to "bb2.data.<key>": "name" and
     * "data.name" both become "bb2.data.name". The "bb2." prefix is what routes edits in such
     * columns to the edit listener.
     */
    protected static ElementAttribute createColumn(String key, String displayName) {
        String prefix = "bb2.";
        if (!key.startsWith("data.")) {
            key = "data." + key;
        }
        return HyperElementTable.createClientProperty(prefix + key, displayName, true);
    }

    /**
     * Same key normalisation, with the extend flag passed through.
     */
    protected static ElementAttribute createColumn(String key, String displayName, boolean extend) {
        String prefix = "bb2.";
        if (!key.startsWith("data.")) {
            key = "data." + key;
        }
        return HyperElementTable.createClientProperty(prefix + key, displayName, true, extend);
    }

    /**
     * Same key normalisation, with a custom cell renderer.
     */
    static ElementAttribute createColumn(String key, String displayName, TableCellRenderer renderer) {
        String prefix = "bb2.";
        if (!key.startsWith("data.")) {
            key = "data." + key;
        }
        return HyperElementTable.createClientProperty(prefix + key, displayName, true, renderer);
    }

    /**
     * Returns the attribute so the call can be chained inside column-list building.
     */
    public static ElementAttribute setEditorClass(ElementAttribute attribute, String clazz) {
        attribute.setEditorClass(clazz);
        return attribute;
    }
}
