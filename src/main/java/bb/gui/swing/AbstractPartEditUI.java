/*
 * Provides a closable frame for adding or editing an item, optionally showing a manufacturer table
 * inside a single tab beneath the subclass's form. Subclasses place their form via
 * addComponentToMainPane, fill it through setUIAddData or setUIEditData, and return the result
 * from getItemFromUI. On confirm, doChick writes that item back into the parent's table: add mode
 * appends it, edit mode first removes the selected rows, and both re-sort on the first column and
 * scroll to the edited row.
 */
package bb.gui.swing;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.sales.so.UpdateItemCustomPropertiesUI;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;

public abstract class AbstractPartEditUI extends AbstractFrameWithCloseListener implements UpdateItemCustomPropertiesUI {
    private MfgTable mfgTable;
    private JScrollPane scrollPane;
    private JPanel tabInPane;
    private JTabbedPane tabPane;
    /**
     * Fixed at construction; when false, mfgTable stays null, so setTable and setCheckRow return
     * early instead of touching it.
     */
    private boolean needMfgTable = true; //是否需要Mfg表

    private JPanel manPane = new JPanel();
    private JPanel mainPane = new JPanel();

    // flag telling whether this pane is used for add or for edit
    private boolean addPane;

    public AbstractPartEditUI(
            DefaultUIUpdateItemPane parent,
            MfgTable mfgTable, boolean needMfgTable) {

        super(parent);
        this.needMfgTable = needMfgTable;
        init(mfgTable, needMfgTable);
    }

    public AbstractPartEditUI(DefaultUIUpdateItemPane parent, MfgTable mfgTable) {

        this(parent, mfgTable, true);
    }

    public void removeComponentToMainPane(JComponent c) {
        mainPane.remove(c);
    }

    public void addComponentToMainPane(JComponent c) {
        // With the table, CENTER already holds manPane, so the form goes NORTH; without it, the
        // plain add places the form in CENTER.
        if (needMfgTable) {
            mainPane.add(c, BorderLayout.NORTH);
        } else {
            mainPane.add(c);
        }
    }

    public void addNoteToMainPane(JComponent c) {
        mainPane.add(c, BorderLayout.SOUTH);
    }

    private void init(MfgTable mfgTable, boolean needMfgTable) {
        mainPane.setBorder(new EmptyBorder(0, 10, 0, 10));
        mainPane.setLayout(new BorderLayout());
        this.add(mainPane, BorderLayout.CENTER);

        manPane.setLayout(new BorderLayout());
        tabPane = new JTabbedPane();
        tabInPane = new JPanel();
        tabInPane.setPreferredSize(new Dimension(0, 100));
        tabInPane.setLayout(new BorderLayout());

        // Without the table, manPane is never added to mainPane, so the tab pane is built but
        // never shown.
        if (needMfgTable) {
            mainPane.add(manPane, BorderLayout.CENTER);

            this.mfgTable = mfgTable;
            scrollPane = new JScrollPane();
            scrollPane.setViewportView(mfgTable);
            tabInPane.add(scrollPane);
        }
        tabPane.addTab(WorkOrderUtil.getString("WorkSheetItemPane.Manufacturer"),
                null, tabInPane, null);

        manPane.add(tabPane);
    }

    // set table component data
    public void setTable(BB2Part part, Object obj) {
        if (!needMfgTable) {
            return;
        }
        mfgTable.initData(part, obj);
    }

    // set table row check
    public void setCheckRow(String mfg, String mpn) {
        if (!needMfgTable) {
            return;
        }
        int c = mfgTable.getRowCount();
        for (int i = 0; i < c; i++) {
            // Column 6 is compared against the trimmed mpn and column 0 is the check box; only the
            // first matching row is checked.
            String mpnTable = (String) mfgTable.getValueAt(i, 6);
            if (mpn.trim().equals(mpnTable)) {
                mfgTable.setValueAt(true, i, 0);
                break;
            }
        }
    }

    public void setAddPane(boolean b) {
        addPane = b;
    }

    public boolean isAddPane() {
        return addPane;
    }

    @Override
    protected void doChick() {
        // Does nothing unless the frame is in add state and the subclass agrees it may close; the
        // frame is disposed before the parent table is updated.
        if (!isAdd()) {
            return;
        }

        if (!isCanLeave()) {
            return;
        }

        this.dispose();

        HyperElementTable equipmentTbl = getFather().getTable();
        String firstCol = getFather().getTable().getColumnByIndex(0).getName();

        if (isAddPane()) {
            equipmentTbl.addElement(this.getItemFromUI());
            equipmentTbl.getTableModel().sortColumn(firstCol, 1);
        } else {
            // Edit replaces the row by removing the selected elements and adding the rebuilt item,
            // which the following sort moves back into order.
            equipmentTbl.getDataBox().removeSelectedElements();
            equipmentTbl.addElement(this.getItemFromUI());
            equipmentTbl.getTableModel().sortColumn(firstCol, 1);
        }

        ClientUtil.scrollToLastEditRow(equipmentTbl);
    }

    public MfgTable getTable() {
        return mfgTable;
    }

    // Abstract methods
    public abstract Object getItemFromUI();

    public abstract boolean isCanLeave();

    public abstract boolean setUIAddData(Object part, PartPK pk, String firstName, String lastName);

    public abstract void setUIEditData(Object part, Object data);


}
