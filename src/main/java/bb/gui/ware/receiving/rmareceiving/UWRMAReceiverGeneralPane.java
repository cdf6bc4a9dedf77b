/*
 * Wizard step (UpdateStep) for an RMA receiver's general data: buyer, project, shipping, incoterm,
 * carrier, requestor, currency, terms, credit account, tracking number and an optional summary.
 * The constructor calls init to lay out two label/field pairs per row, then setVO copies the
 * receiver's values into the fields. beforeLeave blocks leaving until terms and the credit account
 * are filled in. It then writes the fields back into the receiver and, when an agent was given,
 * passes terms, currency, account and summary to the MakeCreditMemoAgent.
 */
package bb.gui.ware.receiving.rmareceiving;

import bb.common.MakeCreditMemoAgent;
import bb.common.RMAReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.LanguageComboBox;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.sales.CarrierComboBox;
import bb.gui.sales.IncotermComboBox;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.TermsBrowsePane;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWRMAReceiverGeneralPane extends JPanel implements UpdateStep {

  JTextField txtBuyer = new JTextField();

  JTextField txtProject = new JTextField();

  JTextField txtShipVia = new JTextField();

  /**
   * Declared as a plain JComboBox; its value is saved through toString of the selected item.
   */
  JComboBox txtIncoterm = new IncotermComboBox();

  JTextField txtPlacePort = new JTextField();

  CarrierComboBox txtCarrier = new CarrierComboBox();

  JTextField txtWriteIn = new JTextField();

  JTextField txtCarrierAccount = new JTextField();

  JTextField txtRequestor = new JTextField();

  LanguageComboBox txtLanguage = new LanguageComboBox();

  CurrencyComboBox txtCurrency = new CurrencyComboBox(false);

  TermsBrowsePane txtTerms = new TermsBrowsePane();

  /**
   * Holds both a company unit ID and an account. It is labeled as the credit account, but it is
   * saved as the receiver's debit account and as the agent's credit account.
   */
  CompanyUnitAccountPickPane txtChartOfAccount = new CompanyUnitAccountPickPane();

  RMAReceiverVO vo = null;

  MakeCreditMemoAgent agent = null;

  JTextField txtTrackingNumber = new JTextField();

  JTextField txtSummary = new JTextField();

  // -2.0 = preferred size, -1.0 = fill
  TableLayoutEx layout = new TableLayoutEx(new double[] {
      -2.0, -1.0, -2.0,
      -1.0 }, new double[] { -2.0,
      -2.0, -2.0, -2.0,
      -2.0, -2.0, -2.0 }, 5, 5);

  /**
   * Only this constructor disables currency, after the delegating call has loaded the receiver, so
   * currency stays editable only when the two-argument form is used directly.
   */
  public UWRMAReceiverGeneralPane(RMAReceiverVO vo) {
    this(vo, null);
    txtCurrency.setEnabled(false);
  }

  public UWRMAReceiverGeneralPane(RMAReceiverVO vo, MakeCreditMemoAgent agent) {
    super();
    init();
    setVO(vo, agent);
  }

  public void setVO(RMAReceiverVO vo, MakeCreditMemoAgent agent) {
    this.vo = vo;
    this.agent = agent;
    // A null receiver leaves every field at its default. The validation in beforeLeave still runs,
    // and the write-back is skipped.
    if (vo != null) {
      // The write-in field holds the carrier name; beforeLeave saves the carrier from this field,
      // not from the carrier combo.
      txtWriteIn.setText(vo.getCarrier());
      txtCarrierAccount.setText(vo.getCarrierAcct());
      txtChartOfAccount.setCompanyUnitID(vo.getCompanyUnitId());
      txtChartOfAccount.setChartOfAccount(vo.getDebitAccount());
      txtCurrency.setSelectedItem(vo.getCurrency());
      txtIncoterm.setSelectedItem(vo.getIncoterm());
      txtPlacePort.setText(vo.getIncotermPlacePort());
      txtProject.setText(vo.getProject());
      txtRequestor.setText(vo.getRequestor());
      txtBuyer.setText(vo.getBuyor());
      txtShipVia.setText(vo.getShippedVia());
      txtTerms.setText(vo.getTerms());
      // The combo gets the customer ID and the company ID as its data. The receiver's carrier and
      // account are then added and selected. The listener ties the combo to the write-in and
      // account text fields.
      txtCarrier.setData(new String[] {vo.getCustID(), CompanySettingServerActionManager.getInstance().getCompanyId()});
      txtCarrier.addAndSelectItem(vo.getCarrier(), vo.getCarrierAcct());
      txtCarrier.addActionListener(txtWriteIn, txtCarrierAccount);
      // The summary field is not loaded from the receiver; it starts empty.
      txtTrackingNumber.setText(vo.getTracking());
    }
  }

  private void init() {
    this.setLayout(layout);
    this.add(new JLabel(WareHouseUtil.getString("UWReceiverGeneralPane.Buyer")), "0,0");
    this.add(txtBuyer, "1,0");
    this.add(new JLabel(WareHouseUtil.getString("UWReceiverGeneralPane.Project")), "0,1");
    this.add(txtProject, "1,1");
    this.add(new JLabel(WareHouseUtil.getString("UWReceiverGeneralPane.ShipVia")), "0,2");
    this.add(txtShipVia, "1,2");
    this.add(new JLabel(WareHouseUtil.getString("UWReceiverGeneralPane.Incoterm")), "0,3");
    this.add(txtIncoterm, "1,3");
    this.add(new JLabel(WareHouseUtil.getString("UWReceiverGeneralPane.PlacePort")), "0,4");
    this.add(txtPlacePort, "1,4");
    this.add(new JLabel(WareHouseUtil.getString("UWReceiverGeneralPane.Carrier")), "0,5");
    this.add(txtCarrier, "1,5");
    this.add(new JLabel(WareHouseUtil.getString("UWReceiverGeneralPane.Writein")), "0,6");
    this.add(txtWriteIn, "1,6");
    this.add(new JLabel(WareHouseUtil.getString("UWReceiverGeneralPane.CarrierAccount")), "2,0");
    this.add(txtCarrierAccount, "3,0");
    this.add(new JLabel(WareHouseUtil.getString("UWReceiverGeneralPane.Requestor")), "2,1");
    this.add(txtRequestor, "3,1");
    this.add(new JLabel(WareHouseUtil.getString("UWReceiverGeneralPane.Currency")), "2,2");
    this.add(txtCurrency, "3,2");
    // Terms and credit account get the required-field label, matching the two checks in
    // beforeLeave.
    this.add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil
        .getString("UWReceiverGeneralPane.Terms"))), "2,3");
    this.add(txtTerms, "3,3");
    this.add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil
        .getString("UWRMAReceiverGeneralPane.CreditAccount"))), "2,4");
    this.add(txtChartOfAccount, "3,4");
    this.add(new JLabel(WareHouseUtil.getString("ReceiverUIGeneralPane.TrackingNumber")), "2,5");
    this.add(txtTrackingNumber, "3,5");
    // The summary row is added only when this setting returns true. beforeLeave still passes the
    // summary text to the agent when the row is hidden.
    if (CompanySettingsUtil.setChinaAccountSummary()) {
      this.add(new JLabel(AccountingUtil.getString("AddGLAutoApprovePane.Description")), "2,6");
      this.add(txtSummary, "3,6");
    }
  }

  public void afterActive() {

  }

  /**
   * Cancel goes ahead only when the user answers yes to the warning.
   */
  public boolean beforeCancel()
  {
    int answer = CommonUI.showCancelWarningMessage(this);
    return answer == JOptionPane.YES_OPTION;
  }

  public boolean beforeFinish()
  {
    return true;
  }

  /**
   * Reads the receiver number, so this needs a non-null receiver.
   */
  public String getDescription()
  {
    return WareHouseUtil.getString("UWReceiverGeneralPane.Description",
        vo.getReceiverNumber());
  }

  public String getTitle()
  {
    return WareHouseUtil.getString("UWReceiverGeneralPane.ReturnText");
  }

  public void doHelp()
  {

  }

  public boolean isCancelable()
  {
    return true;
  }

  public boolean isFinishable()
  {
    return true;
  }

  public boolean beforeLeave() {
    // A terms value that passes the not-null-string check falls through the empty branch.
    // Otherwise the user sees a message, focus moves to terms, and leaving is refused.
    if(ClientUtil.isNotNullString(txtTerms.getText())){
    }else{
      CommonUI.showMessage(this, WareHouseUtil.getString("UWRMAReceiverGeneralPane.Pleaseinputterms"));
      txtTerms.requestFocus();
      return false;
    }
    // An empty credit account also refuses leaving, but focus is not moved.
    if(ClientUtil.stringIsEmpty(txtChartOfAccount.getText())){
      CommonUI.showMessage(this, WareHouseUtil.getString("UWRMAReceiverGeneralPane.Pleaseinputdebitaccount"));
      return false;
    }
    // Trimming happens after validation; the checks above already reject whitespace-only terms
    // and accounts.
    ClientUtil.trimWindowTextFields(this);
    if (vo != null) {
      vo.setBuyor(txtBuyer.getText());
      vo.setProject(txtProject.getText());
      vo.setShippedVia(txtShipVia.getText());
      // With no incoterm selected, the receiver keeps its previous incoterm.
      if (txtIncoterm.getSelectedItem() != null)
        vo.setIncoterm(txtIncoterm.getSelectedItem().toString());
      vo.setIncotermPlacePort(txtPlacePort.getText());
      vo.setCarrier(txtWriteIn.getText());
      vo.setCarrierAcct(txtCarrierAccount.getText());
      // Company unit and account are stored together so the account stays tied to the unit it was
      // picked from.
      vo.setCompanyUnitId(txtChartOfAccount.getCompanyUnitID());
      vo.setDebitAccount(txtChartOfAccount.getText());

      vo.setRequestor(txtRequestor.getText());
      // As with incoterm, the currency is overwritten only when one is selected.
      if (txtCurrency.getSelectedItem() != null)
        vo.setCurrency(txtCurrency.getSelectedItem().toString());
      vo.setTerms(txtTerms.getText());
      vo.setTracking(txtTrackingNumber.getText());
      // Reached only when a receiver exists, so the agent is never updated on its own.
      if (agent != null) {
        agent.setTerms(txtTerms.getText());
        if (txtCurrency.getSelectedItem() != null) {
          agent.setCurrency(txtCurrency.getSelectedItem().toString());
        }
        agent.setCreditAccount(txtChartOfAccount.getText());
        // Passed even when the summary row is hidden, in which case the text is whatever the field
        // holds, empty unless set elsewhere.
        agent.setGlSummary(txtSummary.getText());
      }
    }
    return true;
  }
}
