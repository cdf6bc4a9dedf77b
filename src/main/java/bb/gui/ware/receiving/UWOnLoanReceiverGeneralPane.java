/*
 * General-details step for an on-loan receiver. init places labels and inputs on a four-column
 * grid, then setData loads each field from the OnloanReceiverVO, and beforeLeave copies the edited
 * values back into the same object. Nothing is read or written when the object is null. The
 * carrier uses two linked inputs, a CarrierComboBox and a write-in text field, and only the
 * write-in text is saved.
 */
package bb.gui.ware.receiving;

import bb.common.OnloanReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.LanguageComboBox;
import bb.gui.sales.CarrierComboBox;
import bb.gui.sales.IncotermComboBox;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.TermsBrowsePane;
import bb.gui.swing.UpdateStepPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class UWOnLoanReceiverGeneralPane
    extends UpdateStepPane {
  /**
   * Shown under the lender label, but loaded from and saved to the value object's buyer field.
   */
  JTextField txtBuyer = new JTextField();
  JTextField txtProject = new JTextField();
  JTextField txtShipVia = new JTextField();
  JComboBox txtIncoterm = new IncotermComboBox();
  JTextField txtPlacePort = new JTextField();
  CarrierComboBox txtCarrier = new CarrierComboBox();
  JTextField txtWriteIn = new JTextField();
  JTextField txtCarrierAccount = new JTextField();
  JTextField txtRequestor = new JTextField();
  LanguageComboBox txtLanguage = new LanguageComboBox();
  CurrencyComboBox txtCurrency = new CurrencyComboBox(false);
  TermsBrowsePane txtTerms = new TermsBrowsePane();
  CompanyUnitAccountPickPane txtChartOfAccount = new CompanyUnitAccountPickPane();
  OnloanReceiverVO vo = null;
  JTextField txtTracking = new JTextField();
  /**
   * Four columns and seven rows with gaps of 5, matching the "column,row" constraints used in
   * init: columns 0 and 2 hold labels, columns 1 and 3 the inputs.
   */
  TableLayoutEx layout = new TableLayoutEx(new double[] {-2.0,
                                           -1.0,
                                           -2.0, -1.0}
                                           , new double[] {-2.0,
                                           -2.0, -2.0,
                                           -2.0, -2.0,
                                           -2.0, -2.0}, 5, 5);

  public UWOnLoanReceiverGeneralPane(OnloanReceiverVO vo) {
    this.vo = vo;
    // init must run before setData, so every input is already on the panel when it receives its
    // value.
    init();
    setData();
  }

  private void init() {
    setLayout(layout);
    add(new JLabel(WareHouseUtil.getString("ShipperUIPane.Lender")), "0,0");
    add(txtBuyer, "1,0");
    add(new JLabel(WareHouseUtil.getString("UWReceiverGeneralPane.Project")), "0,1");
    add(txtProject, "1,1");
    add(new JLabel(WareHouseUtil.getString("UWReceiverGeneralPane.ShipVia")), "0,2");
    add(txtShipVia, "1,2");
    add(new JLabel(WareHouseUtil.getString("UWReceiverGeneralPane.Incoterm")), "0,3");
    add(txtIncoterm, "1,3");
    add(new JLabel(WareHouseUtil.getString("UWReceiverGeneralPane.PlacePort")), "0,4");
    add(txtPlacePort, "1,4");
    add(new JLabel(WareHouseUtil.getString("UWReceiverGeneralPane.Carrier")), "0,5");
    add(txtCarrier, "1,5");
    add(new JLabel(WareHouseUtil.getString("UWReceiverGeneralPane.Writein")), "0,6");
    add(txtWriteIn, "1,6");
    add(new JLabel(WareHouseUtil.getString("UWReceiverGeneralPane.CarrierAccount")), "2,0");
    add(txtCarrierAccount, "3,0");
    add(new JLabel(WareHouseUtil.getString("UWReceiverGeneralPane.Requestor")), "2,1");
    add(txtRequestor, "3,1");

    // The currency, terms and credit account labels get the required marker.
    add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil.getString(
        "UWReceiverGeneralPane.Currency"))), "2,2");
    add(txtCurrency, "3,2");

    add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil.getString(
        "UWReceiverGeneralPane.Terms"))), "2,3");
    add(txtTerms, "3,3");

    // The account picked here is loaded from and saved to the value object's debit account,
    // together with its company unit.
    add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil.getString(
        "UWRMAReceiverGeneralPane.CreditAccount"))), "2,4");
    add(txtChartOfAccount, "3,4");
    add(new JLabel(WareHouseUtil.getString("UWShipperGeneralPane.Tracking")), "2,5");
    add(txtTracking, "3,5");

  }

  private void setData() {
    if (vo != null) {
      txtWriteIn.setText(vo.getCarrier());
      txtCarrierAccount.setText(vo.getCarrierAccount());
      txtChartOfAccount.setCompanyUnitID(vo.getCompanyUnitId());
      txtChartOfAccount.setChartOfAccount(vo.getDebitAccount());
      txtCurrency.setSelectedItem(vo.getCurrency());
      txtIncoterm.setSelectedItem(vo.getIncoterm());
      txtPlacePort.setText(vo.getIncotermPlacePort());
      txtProject.setText(vo.getProjectName());
      txtRequestor.setText(vo.getRequester());
      txtBuyer.setText(vo.getBuyer());
      txtShipVia.setText(vo.getShippedVia());
      txtTerms.setText(vo.getTerms());
      // The carrier combo is first given the customer ID and the company ID, then the stored
      // carrier and account are added and selected; the listener linking the combo to the write-in
      // and carrier-account fields is attached only after that selection.
      txtCarrier.setData(new String[] {vo.getCustID(),
                         CompanySettingServerActionManager.getInstance().getCompanyId()});
      txtCarrier.addAndSelectItem(vo.getCarrier(), vo.getCarrierAccount());
      txtCarrier.addActionListener(txtWriteIn, txtCarrierAccount);
      txtTracking.setText(vo.getTracking());
    }
  }

  @Override
  public boolean beforeLeave() {
    if (vo != null) {
      // The carrier is saved from the write-in text, not from the combo selection.
      vo.setCarrier(txtWriteIn.getText());
      vo.setCarrierAccount(txtCarrierAccount.getText());
      vo.setDebitAccount(txtChartOfAccount.getChartOfAccount());
      vo.setCompanyUnitId(txtChartOfAccount.getCompanyUnitID());
      // Throws if no currency is selected, since getSelectedItem would then return null. The
      // incoterm is left empty if none is selected.
      vo.setCurrency(txtCurrency.getSelectedItem().toString());
      vo.setIncoterm(txtIncoterm.getSelectedItem() == null ? null : txtIncoterm.getSelectedItem().toString());
      vo.setIncotermPlacePort(txtPlacePort.getText());
      vo.setProjectName(txtProject.getText());
      vo.setRequester(txtRequestor.getText());
      vo.setBuyer(txtBuyer.getText());
      vo.setShippedVia(txtShipVia.getText());
      vo.setTerms(txtTerms.getText());
      vo.setTracking(txtTracking.getText());
    }
    return true;
  }
}
