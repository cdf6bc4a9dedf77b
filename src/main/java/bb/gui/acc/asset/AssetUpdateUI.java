/*
 * Edits one asset in a tab. The constructor builds three panes of input fields, fills them from
 * the given AssetVO and wires the OK button to save. save parses the cost, salvage rate and using
 * life, showing a message and returning when one of them is not a number. Once all three parse, it
 * writes every field back into the same AssetVO and computes the net salvage and monthly
 * depreciation. It then sends the update to the accounting server, reloads the asset and opens it
 * in a new AssetUI before disposing this tab. With a null asset the fields stay empty and save
 * does nothing.
 */
package bb.gui.acc.asset;

import bb.common.AssetVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.UpdateUI;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import twaver.swing.LabelValueLayout;

/**
 * Update tab of one asset: its general, equipment and accounting fields are edited, and Finish
 * saves the asset and opens its detail tab. The net salvage and the monthly depreciation follow
 * from the cost, the salvage rate and the using life (straight line).
 */
public class AssetUpdateUI extends UpdateUI {

    /**
     * Only the OK button gets a listener in this class; it runs save without closing the tab
     * first.
     */
    private ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");

    /**
     * The asset being edited; save changes this object in place, so a caller holding the same
     * instance sees the edits even if the server update then fails.
     */
    private AssetVO vo = null;

    /**
     * The asset number is display-only and save never writes it back; it is the key save uses to
     * reload the asset afterwards.
     */
    private JTextField txtAssetNumber = new DisplayTextField();
    private JTextField txtDescription = new JTextField();
    private JTextField txtAssetType = new JTextField();
    private JTextField txtLocation = new JTextField();
    private JTextField txtDepartment = new JTextField();
    private JTextField txtAssignTo = new JTextField();
    private JTextField txtSerial = new JTextField();
    private JTextField txtModelNO = new JTextField();
    private JTextField txtMfgID = new JTextField();
    private JTextField txtMfgCode = new JTextField();
    private JTextField txtProject = new JTextField();
    private JTextField txtPurchaseOrder = new JTextField();
    private JDatePicker txtPurchaseDate = new JDatePicker();
    private JDatePicker txtReceiveDate = new JDatePicker();
    private JDatePicker txtDatePaid = new JDatePicker();
    private JTextField txtPurchaseCost = new JTextField();
    private DepreciationTypeComboBox txtDepreciationType = new DepreciationTypeComboBox();
    private JDatePicker txtDepreciateStartDate = new JDatePicker();
    private JTextField txtUsingLife = new JTextField();
    private JTextField txtEstimateNetSalRate = new JTextField();
    private JTextField txtGLAccount = new JTextField();
    private JTextField txtAccumulatedDeprAccount = new JTextField();
    /**
     * Created in the constructor rather than here because it needs the asset being edited.
     */
    private AmortizationExpenseAccountNumberPane txtAmortizationExpenseAccount = null;
    private JTextArea txtComments = new JTextArea();

    public AssetUpdateUI(AssetVO vo) {
        this.vo = vo;
        txtAmortizationExpenseAccount = new AmortizationExpenseAccountNumberPane(true, vo);
        // A null asset gives a title with nothing after the update caption instead of a
        // NullPointerException.
        setTitle(AccountingUtil.getString("UpdateAssetUI.UpdateAsset") + " " + (vo == null ? "" : vo.getAssetNumber()));
        setLayout(new BorderLayout());
        JPanel mainPane = new JPanel(new GridLayout(1, 3, 10, 0));
        mainPane.add(createPane("AssetUI.GeneralInformation", new String[] { "Asset", "Description", "AssetType",
                "Location", "Department", "AssignTo" }, new JComponent[] { txtAssetNumber, txtDescription,
                txtAssetType, txtLocation, txtDepartment, txtAssignTo }));
        mainPane.add(createPane("AssetUI.EquipmentInformation", new String[] { "Serial", "ModelNO", "MfgID",
                "MfgCode", "Project", "PurchaseOrder", "PurchaseDate", "ReceiveDate", "DatePaid" }, new JComponent[] {
                txtSerial, txtModelNO, txtMfgID, txtMfgCode, txtProject, txtPurchaseOrder, txtPurchaseDate,
                txtReceiveDate, txtDatePaid }));
        // Three visible rows for the comments; the area is wrapped in a scroll pane when it is
        // added below.
        txtComments.setRows(3);
        mainPane.add(createPane("AssetUI.AccountingInformation", new String[] { "PurchaseCost", "DepreciationType",
                "DepreciateStartDate", "UsingLife", "EstimateNetSalRate", "GLAccount", "AccumulatedDeprAccount",
                "AmorAccount", "Comments" }, new JComponent[] { txtPurchaseCost, txtDepreciationType, txtDepreciateStartDate,
                txtUsingLife, txtEstimateNetSalRate, txtGLAccount, txtAccumulatedDeprAccount,
                txtAmortizationExpenseAccount, new JScrollPane(txtComments) }));
        add(mainPane, BorderLayout.CENTER);
        add(windowButtonPane, BorderLayout.SOUTH);
        windowButtonPane.getOkButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                save();
            }
        });
        // Fields are filled after the layout and listener are set up; with a null asset setVO
        // returns at once and they stay empty.
        setVO(vo);
        ClientUtil.setupWindow(this);
        ClientUtil.setUpdateHighlightBorder(this);
    }

    private JPanel createPane(String titleKey, String[] keys, JComponent[] components) {
        JPanel pane = new JPanel(new LabelValueLayout());
        pane.setBorder(ClientUtil.createTitleBorder(AccountingUtil.getString(titleKey)));
        for (int i = 0; i < keys.length; i++) {
            pane.add(new JLabel(StringUtil.removeLastColon(AccountingUtil.getString("AssetUI." + keys[i]))));
            pane.add(components[i]);
        }
        return pane;
    }

    /**
     * toPlainString avoids exponent notation, e.g. a value of 1E+3 shows as 1000, so the field
     * holds text the user can edit and readNumber can parse again; null shows as empty.
     */
    private static String number(BigDecimal value) {
        return value == null ? "" : value.toPlainString();
    }

    private void setVO(AssetVO vo) {
        if (vo == null) {
            return;
        }
        txtAssetNumber.setText(vo.getAssetNumber());
        txtDescription.setText(vo.getDescription());
        txtAssetType.setText(vo.getAssetType());
        txtLocation.setText(vo.getLocation());
        txtDepartment.setText(vo.getDepartmentID());
        txtAssignTo.setText(vo.getAssignTo());
        txtSerial.setText(vo.getSerialNumber());
        txtModelNO.setText(vo.getModelNO());
        txtMfgID.setText(vo.getMfgID());
        txtMfgCode.setText(vo.getMfgCode());
        txtProject.setText(vo.getProject());
        txtPurchaseOrder.setText(vo.getPurchaseOrderNumber());
        txtPurchaseDate.setSelectedDate(vo.getAcquisitionDate());
        txtReceiveDate.setSelectedDate(vo.getReceiveDate());
        txtDatePaid.setSelectedDate(vo.getDatePaid());
        txtPurchaseCost.setText(number(vo.getAcquisitionCost()));
        // Without a stored type the combo box keeps its initial selection, which save then writes
        // back.
        if (vo.getDepreciationType() != null) {
            txtDepreciationType.setSelectedItem(vo.getDepreciationType());
        }
        txtDepreciateStartDate.setSelectedDate(vo.getDepreciateStartDate());
        txtUsingLife.setText(String.valueOf(vo.getUsingLife()));
        txtEstimateNetSalRate.setText(number(vo.getEstimateNetSalRate()));
        txtGLAccount.setText(vo.getGlAccountNumber());
        txtAccumulatedDeprAccount.setText(vo.getAccumulatedDeprAccount());
        txtAmortizationExpenseAccount.setAssetVO(vo);
        txtComments.setText(vo.getComments());
    }

    /**
     * A blank field counts as zero, e.g. an empty cost saves 0. The text passes through
     * ClientUtil.getStringNumber before parsing; on failure the field's label and the bad text are
     * shown, focus moves to the field, and null is returned for save to stop on.
     */
    private BigDecimal readNumber(JTextField field, String key) {
        String text = field.getText().trim();
        if (text.length() == 0) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(ClientUtil.getStringNumber(text));
        } catch (NumberFormatException e) {
            CommonUI.showMessage(this, AccountingUtil.getString("AssetUI." + key) + " " + text);
            field.requestFocus();
            return null;
        }
    }

    private void save() {
        if (vo == null) {
            return;
        }
        // Text fields are trimmed before any parsing, so a using life typed as " 12 " still parses
        // as 12.
        ClientUtil.trimWindowTextFields(this);
        BigDecimal cost = readNumber(txtPurchaseCost, "PurchaseCost");
        BigDecimal salvageRate = readNumber(txtEstimateNetSalRate, "EstimateNetSalRate");
        // Both amounts are read before this check, so two bad fields produce two messages and
        // focus ends on the salvage rate field.
        if (cost == null || salvageRate == null) {
            return;
        }
        int usingLife;
        try {
            // An empty using life means 0; a non-integer such as 12.5 shows a message and aborts
            // before the asset is touched.
            usingLife = txtUsingLife.getText().length() == 0 ? 0 : Integer.parseInt(txtUsingLife.getText());
        } catch (NumberFormatException e) {
            CommonUI.showMessage(this, AccountingUtil.getString("AssetUI.UsingLife") + " " + txtUsingLife.getText());
            txtUsingLife.requestFocus();
            return;
        }
        // The asset is changed only after all three numbers have parsed, so a parse failure leaves
        // it unmodified.
        vo.setDescription(txtDescription.getText());
        vo.setAssetType(txtAssetType.getText());
        vo.setLocation(txtLocation.getText());
        vo.setDepartmentID(txtDepartment.getText());
        vo.setAssignTo(txtAssignTo.getText());
        vo.setSerialNumber(txtSerial.getText());
        vo.setModelNO(txtModelNO.getText());
        vo.setMfgID(txtMfgID.getText());
        vo.setMfgCode(txtMfgCode.getText());
        vo.setProject(txtProject.getText());
        vo.setPurchaseOrderNumber(txtPurchaseOrder.getText());
        vo.setAcquisitionDate(txtPurchaseDate.getSelectedDate());
        vo.setReceiveDate(txtReceiveDate.getSelectedDate());
        vo.setDatePaid(txtDatePaid.getSelectedDate());
        vo.setAcquisitionCost(cost);
        // With no selection the depreciation type is stored as null.
        vo.setDepreciationType(txtDepreciationType.getSelectedItem() == null ? null
                : txtDepreciationType.getSelectedItem().toString());
        vo.setDepreciateStartDate(txtDepreciateStartDate.getSelectedDate());
        vo.setUsingLife(usingLife);
        vo.setEstimateNetSalRate(salvageRate);
        vo.setGlAccountNumber(txtGLAccount.getText());
        vo.setAccumulatedDeprAccount(txtAccumulatedDeprAccount.getText());
        // the expense accounts split by percent, and their numbers, which the depreciation rows check
        vo.setAmortizationExpenseAccounts(txtAmortizationExpenseAccount.getAssetAmortizationExpenseAccounts());
        vo.setAmortizationExpenseAccount(txtAmortizationExpenseAccount.getAccountText().trim());
        vo.setComments(txtComments.getText());
        // straight line: (cost - salvage) spread evenly over the months of the using life
        BigDecimal salvage = cost.multiply(salvageRate).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
        vo.setNetSalvage(salvage);
        // Continuing the example with a using life of 12, (1000 - 50) / 12 = 79.1666 rounds to
        // 79.17; a life of zero or less stores zero and avoids dividing by zero.
        if (usingLife > 0) {
            vo.setMonthDepreciation(cost.subtract(salvage).divide(new BigDecimal(usingLife), 2, RoundingMode.HALF_UP));
        } else {
            vo.setMonthDepreciation(BigDecimal.ZERO);
        }
        try {
            // The asset is read back after the update so the new detail tab shows what the server
            // returns; the tab is marked as normally closed and disposed only when every step
            // succeeded, so any failure leaves it open with a message.
            AccountingServerActionManager.getInstance().updateAsset(vo);
            AssetVO saved = AccountingServerActionManager.getInstance().findAssetByPk(vo.getAssetNumber());
            AssetUI ui = new AssetUI();
            ui.setVO(saved);
            AbstractMainUI.getInstance().showTab(ui);
            setNormalClose(true);
            dispose();
        } catch (Exception ex) {
            ClientUtil.showException(this, ex);
        }
    }
}
