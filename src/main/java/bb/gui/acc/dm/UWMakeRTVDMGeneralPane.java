/*
 * Builds the general step for turning the given RtvShipperVO into input for a MakeDebitMemoAgent.
 * Shipping details from the VO are shown in a left and a right column, next to editable accounting
 * fields. The constructor lays out the components through init, then fills them from the VO; the
 * batch number comes from the company accounting settings instead. Of the UpdateStep callbacks,
 * beforeLeave checks the required currency, account, terms and vendor invoice date. Only when all
 * four are present does it copy the entered values into the shared agent.
 */
package bb.gui.acc.dm;

import bb.common.AccountingSettingsVO;
import bb.common.MakeDebitMemoAgent;
import bb.common.RtvShipperVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.CurrencyComboBox;
import bb.gui.company.CompanySettingConst;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.LanguageTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TermsBrowsePane;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWMakeRTVDMGeneralPane extends JPanel implements UpdateStep
{
    /**
     * Set in init to two columns with a 10-pixel horizontal gap, so leftPane and rightPane sit
     * side by side.
     */
    GridLayout layout = new GridLayout();
    JLabel jLabel1 = new JLabel();
    JTextField txtSalesman = new DisplayTextField();
    JTextField txtShippedBy = new DisplayTextField();
    JLabel jLabel2 = new JLabel();
    JTextField txtShipVia = new DisplayTextField();
    JLabel jLabel3 = new JLabel();
    JTextField txtIncoterm = new DisplayTextField();
    JLabel jLabel4 = new JLabel();
    JTextField txtPlacePort = new DisplayTextField();
    JLabel jLabel5 = new JLabel();
    JTextField txtCarrier = new DisplayTextField();
    JLabel jLabel6 = new JLabel();
    JTextField txtCarrierAccount = new DisplayTextField();
    JLabel jLabel7 = new JLabel();
    JTextField txtTracking = new DisplayTextField();
    JLabel jLabel11 = new JLabel();
    JTextField txtFreightRateCode = new DisplayTextField();
    JLabel jLabel9 = new JLabel();
    JTextField txtGrossWeight = new DisplayTextField();
    JLabel jLabel10 = new JLabel();
    JTextField txtLanguage = new LanguageTextField();
    JLabel jLabel15 = new JLabel();
    JLabel jLabel14 = new JLabel();
    CurrencyComboBox txtCurrency = new CurrencyComboBox(false);
    TermsBrowsePane txtTerms = new TermsBrowsePane();
    JLabel jLabel16 = new JLabel();
    JLabel jLabel8 = new JLabel();
    CompanyUnitAccountPickPane txtChartOfAccount = new CompanyUnitAccountPickPane();
    /**
     * Both are stored by the constructor after init. vo supplies the shipper number read by
     * getDescription and beforeLeave, and agent receives the values once beforeLeave's checks
     * pass.
     */
    RtvShipperVO vo = null;
    MakeDebitMemoAgent agent = null;
    JLabel jLabel12 = new JLabel();
    JDatePicker txtDateInvoiced = new JDatePicker();

    JLabel lbVendorInvoiceNumber = new JLabel();
    /**
     * Not prefilled from vo and never validated, so an empty vendor invoice number is passed to
     * the agent as is.
     */
    JTextField txtVendorInvoiceNumber = new JTextField();
    JTextField txtBatchNumber = new JTextField();
    JLabel lbBatchNumber = new JLabel();
    JLabel lbVendorInvoiceDate = new JLabel();
    JDatePicker txtVendorInvoiceDate = new JDatePicker();

    JPanel rightPane = new JPanel();
    JPanel leftPane = new JPanel();

    TableLayout leftPaneLayout = new TableLayout(5,5);
    TableLayout rightPaneLayout = new TableLayout(5,5);
    /**
     * Shown only when CompanySettingsUtil.setChinaAccountSummary() is true, but beforeLeave always
     * reads it, so otherwise the agent gets this field's untouched empty text.
     */
    JTextField txtSummary = new JTextField();

    public UWMakeRTVDMGeneralPane(RtvShipperVO vo, MakeDebitMemoAgent agent)
    {
        // Any exception while laying out or filling is only printed, so the pane can still appear
        // with some fields left blank.
        try {
            // init runs before vo and agent are stored, so nothing in the layout code may rely on
            // them.
            init();
            this.agent = agent;
            this.vo = vo;
            // With a null vo every field keeps its empty default, including the batch number,
            // which is only set inside this branch.
            if (vo != null)
            {
                txtSalesman.setText(vo.getSalesman());
                txtShippedBy.setText(vo.getShippedBy());
                txtShipVia.setText(vo.getShipVia());
                txtIncoterm.setText(vo.getIncoterm());
                txtPlacePort.setText(vo.getIncotermPlacePort());
                txtCarrier.setText(vo.getCarrier());
                txtCarrierAccount.setText(vo.getCarrierAccount());
                txtTracking.setText(vo.getTracking());
                txtFreightRateCode.setText(vo.getFreightRateCode());
                txtGrossWeight.setText(vo.getGrossWeight());
                txtLanguage.setText(vo.getLanguage());
                txtCurrency.setSelectedItem(vo.getCurrency());
                txtTerms.setText(vo.getTerms());
                txtChartOfAccount.setChartOfAccount(vo.getDebitAccount());
                txtChartOfAccount.setCompanyUnitID(vo.getCompanyUnitId());
                // Without an invoiced date the picker keeps its own default, and beforeLeave then
                // demands a vendor invoice date if none is selected.
                if (vo.getInvoicedDate() != null)
                {
                    txtVendorInvoiceDate.setSelectedDate(vo.getInvoicedDate());
                }
                // The batch number is the company's AP batch from the accounting settings, not a
                // shipper value, and the user can still edit it.
                AccountingSettingsVO accountVo = CompanySettingConst.getAccountingSettings();
                txtBatchNumber.setText(accountVo.getApBatch());
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    /**
     * Builds the component tree once. Each label is added right before its field, so every label
     * and field pair stays adjacent within leftPane or rightPane.
     */
    private void init()
    {
        layout.setColumns(2);
        layout.setHgap(10);
        this.setLayout(layout);
        leftPane.setLayout(leftPaneLayout);
        rightPane.setLayout(rightPaneLayout);
        jLabel1.setText(WareHouseUtil.getString("UWShipperGeneralPane.Salesman"));
        jLabel2.setText(WareHouseUtil.getString("UWShipperGeneralPane.ShippedBy"));
        jLabel3.setText(WareHouseUtil.getString("UWShipperGeneralPane.ShipVia"));
        jLabel4.setText(WareHouseUtil.getString("UWShipperGeneralPane.Incoterm"));
        jLabel5.setText(WareHouseUtil.getString("UWShipperGeneralPane.PlacePort"));
        jLabel6.setText(WareHouseUtil.getString("UWShipperGeneralPane.Carrier"));
        jLabel7.setText(WareHouseUtil.getString("UWShipperGeneralPane.CarrierAccount"));
        jLabel11.setText(WareHouseUtil.getString("UWShipperGeneralPane.Tracking"));
        jLabel9.setText(WareHouseUtil.getString("UWShipperGeneralPane.FreightRateCode"));
        jLabel10.setText(WareHouseUtil.getString("UWShipperGeneralPane.GrossWeight"));
        jLabel15.setText(WareHouseUtil.getString("UWShipperGeneralPane.Language"));
        jLabel14.setText(WareHouseUtil.getString("UWShipperGeneralPane.Currency"));
        jLabel16.setText(WareHouseUtil.getString("UWShipperGeneralPane.Terms"));
        jLabel8.setText(WareHouseUtil.getString("UWShipperGeneralPane.CreditAccount"));
        jLabel12.setText(WareHouseUtil.getString("UWShipperGeneralPane.DateInvoiced"));
        this.lbBatchNumber.setText(AccountingUtil.getString("APDetailUIGeneralPane.batch"));
        this.lbVendorInvoiceNumber.setText(AccountingUtil.getString("UWMakeRTVDMGeneralPane.Invoice"));
        this.lbVendorInvoiceDate.setText(AccountingUtil.getString("UWMakeRTVDMGeneralPane.InvoiceDate"));
        this.add(leftPane,  null);
        this.add(rightPane,  null);
        leftPane.add(jLabel1, null);
        leftPane.add(txtSalesman, null);
        leftPane.add(jLabel2, null);
        leftPane.add(txtShippedBy, null);
        leftPane.add(jLabel3, null);
        leftPane.add(txtShipVia, null);
        leftPane.add(jLabel4, null);
        leftPane.add(txtIncoterm, null);
        leftPane.add(jLabel5, null);
        leftPane.add(txtPlacePort, null);
        leftPane.add(jLabel6, null);
        leftPane.add(txtCarrier, null);
        leftPane.add(jLabel7, null);
        leftPane.add(txtCarrierAccount, null);
        leftPane.add(jLabel11, null);
        leftPane.add(txtTracking, null);

        leftPane.add(jLabel10, null);
        leftPane.add(txtGrossWeight, null);
        rightPane.add(jLabel9, null);
        rightPane.add(txtFreightRateCode, null);
        rightPane.add(lbBatchNumber, null);
        rightPane.add(txtBatchNumber, null);
        rightPane.add(jLabel15, null);
        rightPane.add(txtLanguage, null);
        rightPane.add(jLabel14, null);
        rightPane.add(txtCurrency, null);
        rightPane.add(jLabel16, null);
        rightPane.add(txtTerms, null);
        rightPane.add(jLabel8, null);
        rightPane.add(txtChartOfAccount, null);
        rightPane.add(lbVendorInvoiceNumber, null);
        rightPane.add(txtVendorInvoiceNumber, null);
        rightPane.add(lbVendorInvoiceDate, null);
        rightPane.add(txtVendorInvoiceDate,null);
        // The description label is created inline with no field reference, and it and txtSummary
        // are added last to rightPane only under this company setting.
        if(CompanySettingsUtil.setChinaAccountSummary()){
            rightPane.add(new JLabel(AccountingUtil.getString("AddGLAutoApprovePane.Description")));
            rightPane.add(txtSummary);
        }
        // These four required markers match the four checks in beforeLeave, so changing one
        // without the other puts the screen and the validation out of step.
        ClientUtil.setRequisiteLabel(jLabel14);
        ClientUtil.setRequisiteLabel(jLabel16);
        ClientUtil.setRequisiteLabel(jLabel8);
        ClientUtil.setRequisiteLabel(lbVendorInvoiceDate);
    }

    public void afterActive()
    {

    }

    public boolean beforeCancel() {

        // Only an explicit YES_OPTION returns true; answering No or closing the dialog returns
        // false.
        int answer = CommonUI.showCancelWarningMessage(this);
        return  answer==JOptionPane.YES_OPTION;
    }

    /**
     * Always true, so this step adds no checks of its own at finish.
     */
    public boolean beforeFinish() {
        return true;
    }


    public String getDescription()
    {
        // Formats vo's shipper number into the localized text, so the pane must have been built
        // with a non-null vo.
        return WareHouseUtil.getString("UWShipperGeneralPane.Description",vo.getRtvShipperNumber());
    }


    public String getTitle() {
        return WareHouseUtil.getString("UWShipperGeneralPane.ReturnText");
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
     * Checks in a fixed order and stops at the first missing value: currency, account, terms, then
     * vendor invoice date. Each failure shows a message and returns false without touching the
     * agent.
     */
    public boolean beforeLeave() {
        // Runs first, so both the checks and the values handed to the agent see the text fields
        // after ClientUtil's pass over this window.
        ClientUtil.trimWindowTextFields(this);
        // A missing currency is detected through the selection's string form, so a selected empty
        // entry fails here.
        if (txtCurrency.getSelectedItem().toString().equals(""))
        {
            CommonUI.showMessage(this, AccountingUtil.getString("UWMakeRTVDMGeneralPane.Currencyrequired"));
            txtCurrency.requestFocus();
            return false;
        }
        // Both a null and an empty account fail. Unlike the other checks, this one does not move
        // focus.
        if (txtChartOfAccount.getChartOfAccount() == null || txtChartOfAccount.getChartOfAccount().equals(""))
        {
            CommonUI.showMessage(this, AccountingUtil.getString("UWMakeRTVDMGeneralPane.Accountrequired"));
           return false;
        }
        String terms = txtTerms.getText();
        if (terms == null || terms.isEmpty())
        {
            CommonUI.showMessage(this, AccountingUtil.getString("UWMakeRTVDMGeneralPane.Termsrequired"));
            txtTerms.requestFocus();
            return false;
        }
        // A null from getSelectedDate means no vendor invoice date has been chosen.
        if (txtVendorInvoiceDate.getSelectedDate() == null) {
            CommonUI.showInputRequied(txtVendorInvoiceDate, AccountingUtil.getString("UWMakeRTVDMGeneralPane.InvoiceDate"));
            txtVendorInvoiceDate.requestFocus();
            return false;
        }

        // With a null agent the checks still run and true is still returned, but nothing is
        // recorded.
        if (agent != null)
        {
            agent.setCurrency(txtCurrency.getSelectedItem().toString());
            agent.setDebitAccount(txtChartOfAccount.getChartOfAccount());
            agent.setTerms(terms);
            agent.setBatchNumber(txtBatchNumber.getText());
            // The shipper number always comes from vo, so this line needs the vo given to the
            // constructor to be non-null.
            agent.setRtvShipperNumber(vo.getRtvShipperNumber());
            agent.setVendorInvoiceDate(txtVendorInvoiceDate.getDate());
            agent.setVendorInvoiceNumber(txtVendorInvoiceNumber.getText());
            // Passed even when txtSummary was never added to the screen, in which case its text is
            // empty.
            agent.setGlSummary(txtSummary.getText());
        }

        return true;
    }
}
