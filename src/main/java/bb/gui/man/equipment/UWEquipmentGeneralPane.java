/*
 * Shows the general attributes of one equipment record as an editable form in a multi-step dialog,
 * acting as one of its UpdateStep pages. The constructor keeps the given EquipmentVO, builds the
 * layout in init, and copies the record's values into the fields. beforeLeave trims the text
 * fields and checks the numbers and the required currency. It then confirms through the address
 * and server managers that the department, manufacturer, work center and asset exist. It copies
 * the fields back into the same EquipmentVO only when it reaches the end without returning false.
 * The other UpdateStep hooks do nothing or return true.
 */
package bb.gui.man.equipment;

import bb.common.AssetVO;
import bb.common.Constant;
import bb.common.EquipmentVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.addr.mfr.MfrAddressActionManager;
import bb.gui.base.CurrencyComboBox;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.AssetBrowserPickPane;
import bb.gui.swing.EquipmentStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.WorkCenterPickPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWEquipmentGeneralPane extends JPanel implements UpdateStep {
    /**
     * init adds a caption label followed by its field for each entry, so the order of its add
     * calls sets the order of the form; move both calls together when reordering an entry.
     */
    TableLayout layout = new TableLayout(10, 0);
    JPanel jPanel1 = new JPanel();
    JDatePicker txtDateInstalled = new JDatePicker();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JPanel jPanel4 = new JPanel();
    AddressBrowserPickPane txtManufacturer = new AddressBrowserPickPane(true,
            true);
    AssetBrowserPickPane txtAssetNumber = new AssetBrowserPickPane();
    JTextField txtModelNumber = new JTextField();
    JTextField txtSerialNumber = new JTextField();
    JPanel jPanel5 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea txtDescription = new JTextArea();
    BorderLayout borderLayout1 = new BorderLayout();
    JTextField txtEquipmentNumber = new JTextField();
    JPanel jPanel6 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    /**
     * Only these four status constants can be chosen; a status on the record that is not among
     * them may not be selectable when the constructor calls setSelectedItem.
     */
    EquipmentStatusComboBox txtStatus = new EquipmentStatusComboBox(
            new String[] { Constant.EquipmentStatus.OK,
                    Constant.EquipmentStatus.IDLE,
                    Constant.EquipmentStatus.MAINTENANCE,
                    Constant.EquipmentStatus.SCRAPPED });
    BorderLayout borderLayout3 = new BorderLayout();
    JTextField txtOriginalCost = new JTextField();
    CurrencyComboBox txtCurrency = new CurrencyComboBox(false);
    BorderLayout borderLayout4 = new BorderLayout();
    JTextField txtTotalPower = new JTextField();
    PowerUnitComboBox txtPowerUnit = new PowerUnitComboBox();
    BorderLayout borderLayout5 = new BorderLayout();
    AddressBrowserPickPane txtDeparment = new AddressBrowserPickPane(
            Constant.CVAddressType.DEPARTMENT);
    JPanel jPanel7 = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    EmployeePickerPane txtUsedBy = new EmployeePickerPane();
    BorderLayout borderLayout7 = new BorderLayout();
    JPanel jPanel8 = new JPanel();
    JPanel jPanel11 = new JPanel();
    BorderLayout borderLayout11 = new BorderLayout();
    JTextField txtSinceLastMaintenance = new JTextField();
    BorderLayout borderLayout12 = new BorderLayout();
    GridLayout gridLayout1 = new GridLayout();
    JPanel jPanel10 = new JPanel();
    JPanel jPanel12 = new JPanel();
    BorderLayout borderLayout10 = new BorderLayout();
    BorderLayout borderLayout9 = new BorderLayout();
    JTextField txtLastMonth = new JTextField();
    JTextField txtTotalHrs = new JTextField();
    JTextField txtType = new JTextField();
    JTextField txtNote = new JTextField();
    WorkCenterPickPane txtWorkCenter = new WorkCenterPickPane();
    /**
     * The record shared with the rest of the dialog: the constructor reads it and beforeLeave
     * writes into it. When it is null the form starts blank and beforeLeave validates but stores
     * nothing.
     */
    private EquipmentVO vo = null;

    public UWEquipmentGeneralPane(EquipmentVO vo) {
        this.vo = vo;
        init();
        // With a null record every field keeps the default it was given at declaration.
        if (vo != null) {
            txtAssetNumber.setText(vo.getAssetNum());
            // An empty currency string is mapped to null so no currency is preselected;
            // beforeLeave then refuses to leave until the user picks one.
            txtCurrency
                    .setSelectedItem(vo.getCostCurrency() != null
                            && !"".equals(vo.getCostCurrency()) ? vo
                            .getCostCurrency()
                            : null);
            txtDateInstalled.setSelectedDate(vo.getInstalledDate());
            txtDeparment.setText(vo.getDepartmentId());
            txtDescription.setText(vo.getDescription());
            txtEquipmentNumber.setText(vo.getEquipmentId());
            txtManufacturer.setText(vo.getManufacturerId());
            txtModelNumber.setText(vo.getModel());
            // A missing cost is shown as "0.000"; otherwise ClientUtil formats it, and any
            // grouping commas it adds are stripped again in beforeLeave before parsing.
            txtOriginalCost.setText(vo.getOriginalCost() == null ? "0.000" :
                    ClientUtil.getNumberStringControlledDecimal(vo.getOriginalCost()));
            txtPowerUnit.setSelectedItem(vo.getPowerUnit());
            txtSerialNumber.setText(vo.getSerial());
            txtStatus.setSelectedItem(vo.getStatus());
            // A missing run-hours value is shown as "0" so the numeric check in beforeLeave passes
            // on an untouched form.
            txtTotalHrs
                    .setText(vo.getCurrentRunHours() == null ? "0"
                            : vo.getCurrentRunHours().toString());
            txtTotalPower.setText(vo.getTotalPower() == null ? "0.000"
                    : vo.getTotalPower().toString());
            txtUsedBy.setText(vo.getMaintenanceBy());
            txtType.setText(vo.getType());
            txtWorkCenter.setText(vo.getWorkCenterId());
            txtNote.setText(vo.getEquipmentNotes());
        }
    }

    /**
     * Sets the layouts and gaps of the nested panels, then adds each caption and field to this
     * pane in display order. Compound rows nest a BorderLayout panel with the main field in CENTER
     * and a secondary label and control in EAST.
     */
    private void init() {
        this.setLayout(layout);
        jPanel1.setLayout(borderLayout1);
        jPanel6.setLayout(borderLayout2);
        borderLayout1.setHgap(10);
        borderLayout2.setHgap(10);
        jPanel2.setLayout(borderLayout3);
        jPanel3.setLayout(borderLayout4);
        jPanel4.setLayout(borderLayout5);
        jPanel7.setLayout(borderLayout6);
        borderLayout6.setHgap(10);
        borderLayout5.setHgap(10);
        jPanel5.setLayout(borderLayout7);
        jPanel8.setLayout(borderLayout12);
        borderLayout7.setHgap(5);
        jPanel11.setLayout(borderLayout11);
        borderLayout11.setHgap(5);
        // The equipment id is shown read-only and beforeLeave never copies it back, so it cannot
        // be changed on this page.
        txtEquipmentNumber.setEditable(false);
        txtUsedBy.setPreferredSize(new Dimension(100, 19));
        // jPanel13 is declared further down the class, but all field initializers run before the
        // constructor body calls init, so it is already a panel here.
        jPanel13.setLayout(gridLayout1);
        jPanel10.setLayout(borderLayout9);
        jPanel12.setLayout(borderLayout10);
        borderLayout10.setHgap(5);
        borderLayout9.setHgap(5);
        txtTotalHrs.setPreferredSize(new Dimension(100, 19));
        borderLayout12.setHgap(5);
        gridLayout1.setHgap(5);
        this
                .add(
                        new JLabel(
                                ManufacturingUtil
                                        .getString("WorkCenterHomePageByWCSearchPane.EquipmentNumber")),
                        null);
        this.add(jPanel1, null);
        jPanel1.add(txtEquipmentNumber, BorderLayout.CENTER);
        jPanel1.add(jPanel6, BorderLayout.EAST);
        jPanel6.add(new JLabel(ManufacturingUtil
                .getString("EquipmentUIGeneralPane.Status")), BorderLayout.WEST);
        jPanel6.add(txtStatus, BorderLayout.CENTER);
        this
                .add(
                        new JLabel(
                                ManufacturingUtil
                                        .getString("WorkCenterHomePageByWCSearchPane.DateInstalled")),
                        null);
        this.add(txtDateInstalled, null);
        this
                .add(
                        new JLabel(
                                ManufacturingUtil
                                        .getString("WorkCenterHomePageByWCSearchPane.OriginalCost")),
                        null);
        this.add(jPanel2, null);
        jPanel2.add(txtOriginalCost, BorderLayout.CENTER);
        // The currency caption goes through getRequisiteLabelString, matching the check in
        // beforeLeave that rejects an empty currency.
        JPanel currencyPane = new JPanel(new BorderLayout());
        currencyPane.add(
                new JLabel(ClientUtil
                        .getRequisiteLabelString(ManufacturingUtil
                                .getString("EquipmentUIGeneralPane.Currency"))),
                BorderLayout.WEST);
        currencyPane.add(txtCurrency);
        jPanel2.add(currencyPane, BorderLayout.EAST);
        this
                .add(
                        new JLabel(
                                ManufacturingUtil
                                        .getString("WorkCenterHomePageByWCSearchPane.TotalPower")),
                        null);
        this.add(jPanel3, null);
        jPanel3.add(txtTotalPower, BorderLayout.CENTER);
        jPanel3.add(txtPowerUnit, BorderLayout.EAST);
        this.add(new JLabel(ManufacturingUtil
                .getString("UWEquipmentGeneralPane.Department")), null);
        this.add(jPanel4, null);
        jPanel4.add(txtDeparment, BorderLayout.CENTER);
        jPanel4.add(jPanel7, BorderLayout.EAST);
        jPanel7.add(new JLabel(ManufacturingUtil
                .getString("EquipmentUIGeneralPane.Usedby")), BorderLayout.WEST);
        jPanel7.add(txtUsedBy, BorderLayout.CENTER);
        this.add(new JLabel(ManufacturingUtil
                .getString("UWEquipmentGeneralPane.Manufacturer")), null);
        this.add(txtManufacturer, null);
        this
                .add(
                        new JLabel(
                                ManufacturingUtil
                                        .getString("WorkCenterHomePageByWCSearchPane.AsseNumber")),
                        null);
        this.add(txtAssetNumber, null);
        this
                .add(
                        new JLabel(
                                ManufacturingUtil
                                        .getString("WorkCenterHomePageByWCSearchPane.ModelNumber")),
                        null);
        this.add(txtModelNumber, null);
        this
                .add(
                        new JLabel(
                                ManufacturingUtil
                                        .getString("WorkCenterHomePageByWCSearchPane.SerialNumber")),
                        null);
        this.add(txtSerialNumber, null);
        this
                .add(
                        new JLabel(
                                ManufacturingUtil
                                        .getString("WorkCenterHomePageByWCSearchPane.RunInfo")),
                        null);
        this.add(jPanel5, null);
        // The run-info entry nests jPanel5, jPanel8, the grid panel jPanel13 and jPanel12.
        // jPanel12 holds the total-hours label and field, and its last pieces are attached at the
        // end of init.
        jPanel5.add(jPanel8, BorderLayout.CENTER);
        jPanel11.add(new JLabel(ManufacturingUtil
                .getString("UWEquipmentGeneralPane.SinceLastMaintenance")),
                BorderLayout.WEST);
        jPanel11.add(txtSinceLastMaintenance, BorderLayout.CENTER);
        this.add(new JLabel(ManufacturingUtil
                .getString("EquipmentUIGeneralPane.Type")), null);
        this.add(txtType, null);
        this.add(new JLabel(ManufacturingUtil
                .getString("EquipmentUIGeneralPane.WorkCenter")), null);
        this.add(txtWorkCenter, null);
        // The work center is read-only with its picker button hidden, so it only shows the
        // record's value; beforeLeave still checks on the server that it exists.
        txtWorkCenter.getTextField().setEditable(false);
        txtWorkCenter.getButton().setVisible(false);
        this.add(new JLabel(ManufacturingUtil
                .getString("EquipmentUIGeneralPane.Description")), null);
        this.add(jScrollPane1, null);
        this.add(new JLabel(ManufacturingUtil
                .getString("EquipmentUIGeneralPane.EquiupmentNotes")), null);
        this.add(txtNote, null);
        // The description text area becomes the scroll pane's view so long text scrolls instead of
        // growing the form.
        jScrollPane1.getViewport().add(txtDescription, null);
        jPanel8.add(jPanel13, BorderLayout.WEST);
        jPanel10.add(new JLabel(ManufacturingUtil
                .getString("UWEquipmentGeneralPane.LastMonth")),
                BorderLayout.WEST);
        jPanel10.add(txtLastMonth, BorderLayout.CENTER);
        jPanel13.add(jPanel12, null);
        jPanel12.add(new JLabel(ManufacturingUtil
                .getString("UWEquipmentGeneralPane.TotalHrs")),
                BorderLayout.WEST);
        jPanel12.add(txtTotalHrs, BorderLayout.CENTER);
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

    JPanel jPanel13 = new JPanel();

    /**
     * Checks run in a fixed order and the first failure returns false, which keeps the user on
     * this step and leaves the record unchanged. Only after all checks does the method copy every
     * field into the record.
     */
    public boolean beforeLeave() {
        // Trimming first means the checks and the stored values both see trimmed text, e.g. " 12.5
        // " is validated and saved as "12.5".
        ClientUtil.trimWindowTextFields(this);
        // Each numeric check is given the field's caption so its message can name the field; total
        // hours, cost and total power are checked in that order.
        if (!ClientUtil.isDoubleDigit(ManufacturingUtil
                .getString("UWEquipmentGeneralPane.TotalHrs"), txtTotalHrs,
                this))
            return false;
        if (!ClientUtil.isDoubleDigit(ManufacturingUtil
                .getString("WorkCenterHomePageByWCSearchPane.OriginalCost"),
                txtOriginalCost, this))
            return false;
        if (!ClientUtil.isDoubleDigit(ManufacturingUtil
                .getString("WorkCenterHomePageByWCSearchPane.TotalPower"),
                txtTotalPower, this))
            return false;
        // A currency is required: a null selection or one whose text is empty shows a message and
        // blocks leaving.
        if (txtCurrency.getSelectedItem() == null
                || "".equals(txtCurrency.getSelectedItem().toString())) {
            CommonUI
                    .showMessage(
                            this,
                            ManufacturingUtil
                                    .getString("UWEquipmentGeneralPane.CurrencyRequired"));
            return false;
        }
        // An empty department is allowed and saved as empty; a non-empty one must exist as an
        // address, checked through the department's text field.
        if (!txtDeparment.getText().equals("")
                && !CVAddressActionManager.isAddressExistent(this,
                        txtDeparment.getTextField()))
            return false;
        // A non-empty manufacturer must exist as a manufacturer address; on failure focus goes
        // back to that picker.
        if (!txtManufacturer.getText().equals("")
                && !MfrAddressActionManager.isAddressExistent(txtManufacturer
                        .getTextField().getText(), true, this)) {
            txtManufacturer.requestFocus();
            return false;
        }
        // A non-empty work center id is looked up on the manufacturing server; if it does not
        // exist, the field gets focus and a message is shown.
        if (!txtWorkCenter.getText().equals("")) {
            try {
                if (!ManServerActionManager.getInstance().isWorkCenterExist(
                        txtWorkCenter.getText())) {
                    txtWorkCenter.requestFocus();
                    CommonUI
                            .showMessage(
                                    this,
                                    ManufacturingUtil
                                            .getString("UWEquipmentGeneralPane.WorkCenterNotExist"));
                    return false;
                }
            } catch (ServerActionException ex) {
                ClientUtil.showException(this, ex);
            }
        }
        // A non-empty asset number is looked up by primary key in accounting. Both a missing asset
        // and a server error block leaving.
        AssetVO assetVO = null;
        String assetNumber = txtAssetNumber.getText();
        if (!ClientUtil.isNullObject(assetNumber)) {
            try {
                assetVO = AccountingServerActionManager.getInstance()
                        .findAssetByPk(txtAssetNumber.getText());
                if (assetVO == null) {
                    CommonUI
                            .showMessage(
                                    this,
                                    ManufacturingUtil
                                            .getString("UWEquipmentGeneralPane.AssetNotExist"));
                    txtAssetNumber.requestFocus();
                    return false;
                }
            } catch (ServerActionException ex) {
                ClientUtil.showException(ex);
                return false;
            }
        }
        // The currency selection was proven non-null above, so converting it to a string here is
        // safe to do.
        if (vo != null) {
            vo.setAssetNum(txtAssetNumber.getText());
            vo.setCostCurrency(txtCurrency.getSelectedItem().toString());
            // Commas are removed before parsing, e.g. "1,234.50" becomes "1234.50" and then
            // BigDecimal 1234.50; the same applies to cost and total power.
            vo
                    .setCurrentRunHours(new BigDecimal(txtTotalHrs.getText()
                            .replaceAll(",", "")));
            vo.setDepartmentId(txtDeparment.getText());
            vo.setDescription(txtDescription.getText());
            vo.setInstalledDate(txtDateInstalled.getSelectedDate());
            vo.setMaintenanceBy(txtUsedBy.getText());
            vo.setManufacturerId(txtManufacturer.getText());
            vo.setModel(txtModelNumber.getText());
            vo.setOriginalCost(new BigDecimal(txtOriginalCost.getText().replaceAll(",", "")));
            vo.setPowerUnit(txtPowerUnit.getSelectedItem().toString());
            vo.setSerial(txtSerialNumber.getText());
            vo.setStatus(txtStatus.getSelectedItem().toString());
            vo.setTotalPower(new BigDecimal(txtTotalPower.getText().replaceAll(
                    ",", "")));
            vo.setType(txtType.getText());
            vo.setWorkCenterId(txtWorkCenter.getText());
            vo.setEquipmentNotes(txtNote.getText());
        }
        return true;
    }

}
