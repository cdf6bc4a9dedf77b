/*
 * Edits the maintenance schedule of one equipment record as an UpdateStep page: last and next
 * maintenance dates, a repeat period with its unit, and a table of maintenance items. The
 * constructor loads these from the EquipmentVO, including its items into the table. The Add button
 * appends a new item keyed by the record's equipment id, and the Delete button removes the
 * selected row. beforeLeave writes the dates, period and table rows back into the same record.
 */
package bb.gui.man.equipment;

import bb.common.EquipmentVO;
import bb.common.MaintenanceItemPK;
import bb.common.MaintenanceItemVO;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.i18n.BB2Translator;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class UWEquipmentMaintenancePane extends JPanel implements UpdateStep {
    BorderLayout layout = new BorderLayout();
    JPanel timePane = new JPanel();
    JPanel jPanel2 = new JPanel();
    TableLayout timePaneLayout = new TableLayout(10, 0);
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jLabel1 = new JLabel();
    JDatePicker txtLastMaintenance = new JDatePicker();
    JLabel jLabel2 = new JLabel();
    JDatePicker txtNextMaintenance = new JDatePicker();
    JLabel jLabel3 = new JLabel();
    JPanel jPanel6 = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    JTextField txtPeriod = new JTextField();
    /**
     * The period unit is limited to these four fixed strings, stored as text on the record.
     */
    DatePeriodComboBox txtPeriodUnit = new DatePeriodComboBox(new String[] { "HOUR", "DAY", "MONTH", "YEAR" });
    JLabel jLabel4 = new JLabel();
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * Columns and row mapping for MaintenanceItemVO objects come from this XML resource; the table
     * holds the item objects themselves.
     */
    HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/MaintenanceItemVO.xml");
    JPanel operationPane = new JPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JButton btnDelete = new JButton(IconStore.DELETE_ICON);
    JButton btnAdd = new JButton(IconStore.NEW_ICON);
    /**
     * The record shared with the rest of the dialog; AddAction needs it non-null because it reads
     * the equipment id from it.
     */
    private EquipmentVO vo = null;

    public UWEquipmentMaintenancePane(EquipmentVO vo) {
        this.vo = vo;
        init();
        if (vo != null) {
            txtLastMaintenance.setSelectedDate(vo.getLastMaintenanceDate());
            txtNextMaintenance.setSelectedDate(vo
                    .getNextScheduledMaintenanceDate());
            // A missing period is shown as "0" so it parses when the step is left unchanged.
            txtPeriod
                    .setText(vo.getMaintencePeriod() == null ? "0"
                            : vo.getMaintencePeriod().toString());
            txtPeriodUnit.setSelectedItem(vo.getPeriodUnit());
            // The record's item list becomes the table's rows; beforeLeave later replaces the list
            // with the table's contents.
            table.installTableData(vo.getMaintenanceItems());
        }
    }

    private void init() {
        this.setLayout(layout);
        timePane.setLayout(timePaneLayout);
        layout.setVgap(10);
        jPanel2.setLayout(borderLayout1);
        jLabel1.setText(ManufacturingUtil
                .getString("UWEquipmentMaintenancePane.LastMaintenance"));
        jLabel2.setText(ManufacturingUtil
                .getString("UWEquipmentMaintenancePane.NextMaintenance"));
        jLabel3.setText(ManufacturingUtil
                .getString("WorkCenterHomePageByWCSearchPane.PeriodUnit"));
        jPanel6.setLayout(borderLayout5);
        // The period starts blank, and the constructor overwrites it whenever a record is given.
        txtPeriod.setText("");
        jLabel4.setText(ManufacturingUtil
                .getString("WorkCenterHomePageByWCSearchPane.MaintenanceRecords"));
        borderLayout1.setVgap(0);
        operationPane.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        flowLayout1.setHgap(0);
        flowLayout1.setVgap(0);
        btnDelete.setText(ManufacturingUtil
                .getString("UWEquipmentMaintenancePane.Delete"));
        btnAdd.setText(ManufacturingUtil
                .getString("UWEquipmentMaintenancePane.Add"));
        jScrollPane1.setPreferredSize(new Dimension(700, 200));
        this.add(timePane, BorderLayout.NORTH);
        timePane.add(jLabel1, null);
        timePane.add(txtLastMaintenance, null);
        timePane.add(jLabel2, null);
        timePane.add(txtNextMaintenance, null);
        timePane.add(jLabel3, null);
        timePane.add(jPanel6, null);
        jPanel6.add(txtPeriod, BorderLayout.CENTER);
        jPanel6.add(txtPeriodUnit, BorderLayout.EAST);
        this.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jLabel4, BorderLayout.NORTH);
        jPanel2.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(table, null);
        jPanel2.add(operationPane, BorderLayout.SOUTH);
        operationPane.add(btnAdd, null);
        operationPane.add(btnDelete, null);
        // The table model is made editable so the empty items added by AddAction can be filled in
        // place.
        table.getTableModel().setEditable(true);
        // add listener to button
        btnAdd.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AddAction(e);
            }
        });
        btnDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                table.deleteSelectedRow();
            }
        });
    }

    /**
     * Builds an empty item whose key combines the record's equipment id with the next free item
     * number, then appends it to the table.
     */
    void AddAction(ActionEvent e) {
        MaintenanceItemVO itemVo = new MaintenanceItemVO();
        MaintenanceItemPK pk = new MaintenanceItemPK();
        pk.setEquimentId(vo.getEquipmentId());
        // The table computes the next number for the pk.ii column of its rows, passing 3 as the
        // second argument.
        pk.setIi(new Integer(table.getNextItemNumber("pk.ii", 3)));
        itemVo.setPk(pk);
        table.addElement(itemVo);
    }

    public void afterActive() {
    }

    public boolean beforeFinish() {
        return true;
    }

    public void doHelp() {
    }

    public boolean isCancelable() {
        return true;
    }

    public boolean isFinishable() {
        return true;
    }

    /**
     * Shows a message and returns false, keeping the user on the step, when the period text is
     * blank or not a whole number; otherwise returns true.
     */
    public boolean beforeLeave() {
        // Trimming first lets " 12 " parse as 12.
        ClientUtil.trimWindowTextFields(this);
        if (vo != null) {
            // The unit and both dates are written before the period is parsed. If the period is
            // rejected they are already in the record even though the step returns false.
            vo.setPeriodUnit("" + txtPeriodUnit.getSelectedItem());
            vo.setLastMaintenanceDate(txtLastMaintenance.getSelectedDate());
            vo.setNextScheduledMaintenanceDate(txtNextMaintenance
                    .getSelectedDate());
            try {
                // For example "12" becomes Integer 12, while "1.5" or an empty field throws
                // NumberFormatException and blocks leaving.
                vo.setMaintencePeriod(new Integer(txtPeriod.getText()));
            } catch (NumberFormatException ex) {
                ClientUtil.showMessage(this, BB2Translator.getString("ClientUtil.InvalidEntry") + " " + jLabel3.getText());
                txtPeriod.requestFocus();
                return false;
            }
            // The item list is replaced only after the period has been accepted, so a rejected
            // period leaves the old items on the record.
            vo.setMaintenanceItems(table.getAllObject());
        }
        return true;
    }
}
