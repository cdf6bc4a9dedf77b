/*
 * Shows the header fields of a return-to-vendor record as one step of a multi-step editor and
 * writes them back to the record. The constructor builds the three-column layout and then copies
 * the record's values into the widgets. When the step is left, beforeLeave trims every text field,
 * requires a currency and a language, and then copies each widget's value back into the same
 * record. If no record is given, the fields stay blank and nothing is read or written.
 */
package bb.gui.pur.rtv;

import bb.common.ReturnToVendorVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.LanguageComboBox;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.CarrierComboBox;
import bb.gui.sales.IncotermComboBox;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TermsBrowsePane;
import bb.gui.swing.UpdateStep;

import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWRtvGeneralPane extends JPanel implements UpdateStep {
    /**
     * Default GridLayout has one row, so the three panes added in init sit side by side as
     * columns, 10 pixels apart.
     */
    GridLayout layout = new GridLayout();
    JPanel leftPane = new JPanel();
    JPanel midPane = new JPanel(new TableLayout(10, 0));
    JPanel rightPane = new JPanel(new TableLayout(10, 0));
    /**
     * Applied to leftPane in init; the middle and right panes get their layouts when they are
     * constructed.
     */
    TableLayout leftPaneLayout = new TableLayout(10, 0);
    JLabel jLabel1 = new JLabel();
    JTextField txtBuyer = new JTextField();
    JTextField txtProject = new JTextField();
    JLabel jLabel2 = new JLabel();
    JTextField txtShipVia = new JTextField();
    JLabel jLabel3 = new JLabel();
    JComboBox txtIncoterm = new IncotermComboBox();
    JLabel jLabel4 = new JLabel();
    JTextField txtPlacePort = new JTextField();
    JLabel jLabel5 = new JLabel();
    CarrierComboBox txtCarrier = new CarrierComboBox();
    JLabel lbWriteIn = new JLabel();
    JTextField txtWriteIn = new JTextField();
    JLabel jLabel6 = new JLabel();
    JTextField txtCarrierAccount = new JTextField();
    JLabel jLabel7 = new JLabel();
    /**
     * Record shared by the constructor and beforeLeave; while it is null the panel neither loads
     * nor saves anything.
     */
    ReturnToVendorVO vo = null;
    JTextField txtRequestor = new JTextField();
    JLabel jLabel11 = new JLabel();
    JLabel jLabel13 = new JLabel();
    CompanyUnitAccountPickPane txtChartOfAccount = new CompanyUnitAccountPickPane();
    LanguageComboBox txtLanguage = new LanguageComboBox();
    JLabel jLabel15 = new JLabel();
    CurrencyComboBox txtCurrency = new CurrencyComboBox(false);
    TermsBrowsePane txtTerms = new TermsBrowsePane();
    JLabel jLabel16 = new JLabel();

    /**
     * Builds the widgets first and then fills them from the record. Any exception from building or
     * loading is shown to the user instead of being thrown, so the panel can come up only partly
     * filled.
     */
    public UWRtvGeneralPane(ReturnToVendorVO vo) {
        try {
            init();
            this.vo = vo;

            if (vo != null) { //如果信息不为空，则设置在界面上
                // The carrier text goes into the write-in field, because beforeLeave reads the
                // carrier back from this field, not from the carrier combo box.
                txtWriteIn.setText(vo.getCarrier());
                txtCarrierAccount.setText(vo.getCarrierAccount());
                txtCurrency.setSelectedItem(vo.getCurrency());
                txtIncoterm.setSelectedItem(vo.getIncoterm());

                txtLanguage.setSelectedItem(vo.getLanguage());

                txtPlacePort.setText(vo.getIncotermPlacePort());
                txtProject.setText(vo.getProject());
                txtChartOfAccount.setCompanyUnitID(vo.getCompanyUnitId());
                txtChartOfAccount.setChartOfAccount(vo.getDebitAccount());
                txtRequestor.setText(vo.getRequestor());
                txtBuyer.setText(vo.getBuyer());
                txtShipVia.setText(vo.getShipVia());
                txtTerms.setText(vo.getTerms());
                // The combo box is given a positional array: vendor id, bill-to id, ship-to and
                // the current company id, in that order.
                txtCarrier.setData(new String[]{vo.getVendorId(), vo.getBillToId(), vo.getShipTo(),
                                                CompanySettingServerActionManager.getInstance().getCompanyId()});
                txtCarrier.addAndSelectItem(vo.getCarrier(), vo.getCarrierAccount());
                // Links the carrier combo box to the write-in and carrier-account fields. This is
                // registered only after the stored carrier has been added and selected.
                txtCarrier.addActionListener(txtWriteIn, txtCarrierAccount);
            }

        } catch (Exception ex) {
            ClientUtil.showException(ex);
        }
    }

    private void init() {
        layout.setColumns(3);
        layout.setHgap(10);
        this.setLayout(layout);
        leftPane.setLayout(leftPaneLayout);

        // Kept local because only init needs it; it is marked as required below along with the
        // language label.
        JLabel lbCurrency = new JLabel(PurchasingUtil.getString("UWRtvGeneralPane.Currency"));

        jLabel1.setText(PurchasingUtil.getString("RTVUIGeneralInfoPane.Buyer")); //BUYER
        jLabel2.setText(PurchasingUtil.getString("UWRtvGeneralPane.Project")); //PROJECT
        jLabel3.setText(PurchasingUtil.getString("UWRtvGeneralPane.ShipVia")); //Ship #

        jLabel4.setText(PurchasingUtil.getString("UWRtvGeneralPane.Incoterm")); //INCOTERM
        jLabel5.setText(PurchasingUtil.getString("UWRtvGeneralPane.PlacePort")); //PLACE/PORT
        jLabel6.setText(PurchasingUtil.getString("UWRtvGeneralPane.Carrier")); //CARRIER
        lbWriteIn.setText(PurchasingUtil.getString("UWRtvGeneralPane.Writein")); //Writein
        jLabel7.setText(PurchasingUtil.getString("UWRtvGeneralPane.CarrierAccount")); //CARRIER Account
        jLabel11.setText(PurchasingUtil.getString("UWRtvGeneralPane.Requestor"));
        jLabel13.setText(PurchasingUtil.getString("UWRtvGeneralPane.DebitAccount")); //caiwu

        jLabel15.setText(PurchasingUtil.getString("UWRtvGeneralPane.Language"));
        jLabel16.setText(PurchasingUtil.getString("UWRtvGeneralPane.Terms"));

        // The panes fill the grid in the order they are added, so left, middle and right map to
        // columns one to three.
        this.add(leftPane, null);
        this.add(midPane, null);
        this.add(rightPane, null);
        leftPane.add(jLabel1, null);
        leftPane.add(txtBuyer, null);
        leftPane.add(jLabel11, null);
        leftPane.add(txtRequestor, null);
        leftPane.add(jLabel2, null);
        leftPane.add(txtProject, null);
        leftPane.add(jLabel3, null);
        leftPane.add(txtShipVia, null);
        leftPane.add(jLabel4, null);
        leftPane.add(txtIncoterm, null);

        midPane.add(jLabel5, null);
        midPane.add(txtPlacePort, null);
        midPane.add(jLabel6, null);
        midPane.add(txtCarrier, null);
        midPane.add(lbWriteIn);
        midPane.add(txtWriteIn);
        midPane.add(jLabel7, null);
        midPane.add(txtCarrierAccount, null);

        rightPane.add(jLabel15, null);
        rightPane.add(txtLanguage, null);
        rightPane.add(lbCurrency, null);
        rightPane.add(txtCurrency, null);
        rightPane.add(jLabel13, null);
        rightPane.add(txtChartOfAccount, null);

        rightPane.add(jLabel16, null);
        rightPane.add(txtTerms, null);

        // The two required markers match the only two fields that beforeLeave refuses to accept
        // empty.
        ClientUtil.setRequisiteLabel(lbCurrency);
        ClientUtil.setRequisiteLabel(jLabel15);
    }

    /**
     * Nothing needs refreshing when the step becomes active.
     */
    public void afterActive() {
    }

    /**
     * 判断是否能返回前一步
     * @return
     */
    public boolean beforeCancel() {
        // Asks the user to confirm; cancelling goes ahead only when they answer yes.
        int answer = CommonUI.showCancelWarningMessage(this);
        return answer == JOptionPane.YES_OPTION; //用户选择"确定"返回到前一步
    }

    /**
     * Always allows finishing; all checks for this step are in beforeLeave.
     */
    public boolean beforeFinish() {
        return true;
    }

    /**
     * Inserts the record's return number into the localized header text.
     */
    public String getDescription() {
        return PurchasingUtil.getString("UWRtvGeneralPane.HeaderDescription",
                                        vo.getReturnToVendorNumber());
    }

    public String getTitle() {
        return PurchasingUtil.getString("UWRtvGeneralPane.ReturnText"); //Return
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
     * Trims text first so both the empty checks and the saved values see trimmed text. Returning
     * false keeps the user on this step when currency or language is empty. With no record it
     * returns true and saves nothing.
     */
    public boolean beforeLeave() {
        ClientUtil.trimWindowTextFields(this);
        if (vo != null) {
            if (ClientUtil.isNullString(PurchasingUtil.getString("UWRtvGeneralPane.Currency"),
                                        this.txtCurrency, this))
                return false;
            if (ClientUtil.isNullString(PurchasingUtil.getString("UWRtvGeneralPane.Language"),
                                        this.txtLanguage, this))
                return false;
            // Copies each field back into the record, overwriting the values loaded in the
            // constructor.
            vo.setBuyer(txtBuyer.getText());
            vo.setProject(txtProject.getText());
            vo.setShipVia(txtShipVia.getText());
            // Incoterm falls back to an empty string when nothing is selected.
            vo.setIncoterm(txtIncoterm.getSelectedItem() == null
                           ? "" : txtIncoterm.getSelectedItem().toString());

            vo.setIncotermPlacePort(txtPlacePort.getText());
            vo.setCarrier(txtWriteIn.getText());

            vo.setCarrierAccount(txtCarrierAccount.getText());
            vo.setRequestor(txtRequestor.getText());

            vo.setCompanyUnitId(txtChartOfAccount.getCompanyUnitID());
            // The debit account is taken from the pick pane's text, and the company unit is taken
            // separately from the same pane.
            vo.setDebitAccount(txtChartOfAccount.getText());

            vo.setLanguage(txtLanguage.getSelectedItem() == null
                           ? "" : txtLanguage.getSelectedItem().toString());

            // Unlike incoterm and language, currency has no null fallback; it relies on the empty
            // check above.
            vo.setCurrency(txtCurrency.getSelectedItem().toString());

            vo.setTerms(txtTerms.getText());
        }
        return true;
    }

}
