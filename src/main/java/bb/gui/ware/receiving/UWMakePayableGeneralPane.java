/*
 * Wizard step that shows a receiver's shipping and purchasing details in read-only fields and
 * collects the terms, debit account, currency, AP batch and optional GL summary for the payable.
 * The constructor calls init to build a two-column grid of label/value panes. It then fills the
 * fields from the ReceiverVO and takes the batch default from company accounting settings. It also
 * asks the purchasing server for the order's prepaid and applied prepayment amounts and, when some
 * prepayment is unapplied, adds a highlighted apply-prepayment option. The createPA flag moves the
 * carrier-account row, hides that option and skips the debit-account check. beforeLeave validates
 * the input and copies it into the agent.
 */
package bb.gui.ware.receiving;

import bb.common.AccountingSettingsVO;
import bb.common.MakeAccountPayableAgent;
import bb.common.ReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.CurrencyComboBox;
import bb.gui.company.CompanySettingConst;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.TermsBrowsePane;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.math.BigDecimal;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UWMakePayableGeneralPane extends JPanel implements UpdateStep {
  /**
   * Read by init to place rows, so it must be assigned before init runs, as the constructor does.
   */
  private boolean createPA=false;
  GridLayout layout = new GridLayout();
  JPanel leftPane = new JPanel();
  TableLayout leftPaneLayout = new TableLayout(10,10);
  JPanel rightPane = new JPanel();
  TableLayout rightPaneLayout = new TableLayout(10,10);
  JLabel jLabel1 = new JLabel();
  JTextField txtBuyer = new DisplayTextField();
  JTextField txtProject = new DisplayTextField();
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
  JTextField txtRequestor = new DisplayTextField();
  JLabel jLabel11 = new JLabel();
  JLabel lbBatch = new JLabel();
  JTextField txtBatch = new JTextField();
  JLabel jLabel14 = new JLabel();
  CurrencyComboBox txtCurrency = new CurrencyComboBox(false);
  TermsBrowsePane txtTerms = new TermsBrowsePane();
  JLabel jLabel16 = new JLabel();
  JLabel jLabel8 = new JLabel();
  CompanyUnitAccountPickPane txtDebitAccount = new CompanyUnitAccountPickPane();
  ReceiverVO vo = null;
  MakeAccountPayableAgent agent;
  /**
   * Only added to the screen when the prepayment condition holds. beforeLeave reads it in every
   * case, and because it starts unselected the agent gets false when it is hidden.
   */
  JCheckBox cbPrepayApply = new JCheckBox();

  JLabel lbDescription = new JLabel(WareHouseUtil.getString(
          "UWMakePayableGeneralPane.apprepayapply"));

  JLabel lbAppPrepayGl = new JLabel(WareHouseUtil.getString(
          "UWMakePayableGeneralPane.PrepayPaidGL"));

  JLabel lbApPrepayApply = new JLabel(WareHouseUtil.getString(
          "UWMakePayableGeneralPane.APPrepayApply"));

  // always opaque so the highlight background stays visible
  DisplayTextField txtAppPrepayGl = new DisplayTextField(){
    public void setOpaque(boolean isOpaque) {
      super.setOpaque(true);
    }
  };

  /**
   * Uses the same forced-opaque override as the prepaid-GL field, so a background colour set on it
   * would stay visible.
   */
  DisplayTextField txtApPrepayApply = new DisplayTextField(){
    public void setOpaque(boolean isOpaque) {
      super.setOpaque(true);
    }
  };

  JPanel applyPane = new  JPanel();

  /**
   * Only shown when the China account summary setting is on, but beforeLeave always passes its
   * text to the agent; that text is empty when the field is hidden.
   */
  JTextField txtSummary = new JTextField();
  
  public UWMakePayableGeneralPane(ReceiverVO vo,
                                  MakeAccountPayableAgent agent,
                                  boolean createPA) {
    try {
        // Must come before init, which reads createPA to decide where the carrier-account row goes
        // and whether a debit account is needed.
        this.createPA=createPA;
      init();
      this.vo = vo;
      this.agent = agent;
      if(vo != null){
        txtCarrier.setText(vo.getCarrier());
        txtCarrierAccount.setText(vo.getCarrierAccount());
        txtDebitAccount.setText(vo.getDebitAccount());
        // The account pick pane gets the company unit along with the account text, and beforeLeave
        // reads both back.
        txtDebitAccount.setCompanyUnitID(vo.getCompanyUnitId());
        txtCurrency.setSelectedItem(vo.getCurrency());
        txtIncoterm.setText(vo.getIncoterm());
        txtPlacePort.setText(vo.getIncotermPlacePort());
        txtProject.setText(vo.getProjectName());
        txtRequestor.setText(vo.getRequester());
        txtShipVia.setText(vo.getShippedVia());
        txtTerms.setText(vo.getTerms());

        // The batch number defaults to the company's AP batch from accounting settings, not to a
        // value stored on the receiver.
        AccountingSettingsVO accountVo = CompanySettingConst.
          getAccountingSettings();

        txtBatch.setText(accountVo.getApBatch());

        // Both amounts come from the server by purchase order number each time the pane is built,
        // and they are compared right after.
        BigDecimal prepayGl = PurchasingServerActionManager.
          getInstance().getPurchaseOrderApPrepayPaid(vo.getPurchaseOrderNumber());
        BigDecimal prepayApply = PurchasingServerActionManager.
          getInstance().getPurchaseOrderApPrepayApply(vo.getPurchaseOrderNumber());

        // offer applying the prepayment when part of it is still unapplied
        if (prepayGl.compareTo(prepayApply) > 0 && !createPA) {
          // Example: 100 prepaid and 40 applied gives 100 > 40, so the option appears; with 100
          // and 100 the comparison is not greater and nothing is added. These rows are appended
          // after the ones init placed.
          applyPane.setLayout(new BorderLayout());
          applyPane.add(cbPrepayApply, BorderLayout.WEST);
          applyPane.add(lbDescription, BorderLayout.CENTER);
          // An empty label fills the label slot so the apply checkbox group lines up in the value
          // column, keeping the label/value pairs aligned.
          rightPane.add(new JLabel(""), null);
          rightPane.add(applyPane, null);
          rightPane.add(lbAppPrepayGl, null);
          JPanel pane = new JPanel(new BorderLayout());
          pane.add(txtAppPrepayGl);
          rightPane.add(txtAppPrepayGl, null);
          rightPane.add(lbApPrepayApply, null);
          rightPane.add(txtApPrepayApply, null);
          cbPrepayApply.setSelected(false);
          // The two amounts are shown for reference, and the option starts unchecked, so applying
          // the prepayment needs an explicit choice.
          txtAppPrepayGl.setText(prepayGl);
          txtApPrepayApply.setText(prepayApply);
          // The prepaid amount and the checkbox group get a yellow background to draw attention to
          // the unapplied prepayment.
          ClientUtil.setBgColor(txtAppPrepayGl, Color.yellow);
          ClientUtil.setBgColor(applyPane, Color.yellow);
        }

      }
    } catch (Exception ex) {
      // Failures, including the server lookups, are shown to the user, and the pane stays only
      // partly filled.
      ClientUtil.showException(ex);
    }
  }


  private void init() {

    // Two columns side by side: the left pane holds read-only shipping details and the right pane
    // holds the editable payable fields.
    layout.setColumns(2);
    layout.setHgap(10);
    this.setLayout(layout);
    rightPane.setLayout(rightPaneLayout);
    leftPane.setLayout(leftPaneLayout);

    jLabel1.setText(WareHouseUtil.getString("UWReceiverGeneralPane.Buyer"));
    jLabel2.setText(WareHouseUtil.getString("UWReceiverGeneralPane.Project"));
    jLabel3.setText(WareHouseUtil.getString("UWReceiverGeneralPane.ShipVia"));
    jLabel4.setText(WareHouseUtil.getString("UWReceiverGeneralPane.Incoterm"));
    jLabel5.setText(WareHouseUtil.getString("UWReceiverGeneralPane.PlacePort"));
    jLabel6.setText(WareHouseUtil.getString("UWReceiverGeneralPane.Carrier"));
    jLabel7.setText(WareHouseUtil.getString("UWReceiverGeneralPane.CarrierAccount"));
    jLabel11.setText(WareHouseUtil.getString("UWReceiverGeneralPane.Requestor"));
    lbBatch.setText(WareHouseUtil.getString("UWReceiverGeneralPane.Batch"));
    jLabel14.setText(WareHouseUtil.getString("UWReceiverGeneralPane.Currency"));
    jLabel16.setText(WareHouseUtil.getString("UWReceiverGeneralPane.Terms"));
    jLabel8.setText(WareHouseUtil.getString("UWReceiverGeneralPane.DebitAccount"));
    this.add(leftPane, null);
    this.add(rightPane, null);
    leftPane.add(jLabel1, null);
    leftPane.add(txtBuyer, null);
    leftPane.add(jLabel2, null);
    leftPane.add(txtProject, null);
    leftPane.add(jLabel3, null);
    leftPane.add(txtShipVia, null);
    leftPane.add(jLabel4, null);
    leftPane.add(txtIncoterm, null);
    leftPane.add(jLabel5, null);
    leftPane.add(txtPlacePort, null);
    leftPane.add(jLabel6, null);
    leftPane.add(txtCarrier, null);
    rightPane.add(jLabel11, null);
    rightPane.add(txtRequestor, null);
    rightPane.add(lbBatch, null);
    rightPane.add(txtBatch, null);
    rightPane.add(jLabel14, null);
    rightPane.add(txtCurrency, null);
    rightPane.add(jLabel16, null);
    rightPane.add(txtTerms, null);
    rightPane.add(jLabel8, null);
    rightPane.add(txtDebitAccount, null);
    // When creating a payable with createPA, the carrier-account row moves to the right pane;
    // otherwise it ends the left pane after the carrier.
    if(createPA){
      rightPane.add(jLabel7, null);
      rightPane.add(txtCarrierAccount, null);
    }else{
      this.leftPane.add(jLabel7, null);
      this.leftPane.add(txtCarrierAccount, null);
    }
    // An extra description row for the GL summary appears only when this company setting is on.
    if (CompanySettingsUtil.setChinaAccountSummary()) {
      rightPane.add(new JLabel(AccountingUtil.getString("AddGLAutoApprovePane.Description")), null);
      rightPane.add(txtSummary, null);
    }
    // Terms and debit account are marked as required, and beforeLeave checks them.
    ClientUtil.setRequisiteLabel(jLabel16);
    ClientUtil.setRequisiteLabel(jLabel8);
  }

  public void afterActive() {


  }

  public boolean beforeCancel() {
    int answer = CommonUI.showCancelWarningMessage(this);
    return answer == JOptionPane.YES_OPTION;
  }

  public boolean beforeFinish() {
    return true;
  }

  public String getDescription() {
    return WareHouseUtil.getString("UWReceiverGeneralPane.MakePayableOverView",
            vo.getReceiverNumber());
  }

  public String getTitle() {
    return WareHouseUtil.getString("ReceiverVO.MakePayableGeneral");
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
   * With no agent, nothing is validated or stored, and leaving is always allowed.
   */
  public boolean beforeLeave() {
    if(agent != null){
      ClientUtil.trimWindowTextFields(this);
      // A true result from the empty-text check stops the user from leaving the step. Terms are
      // checked in every mode, and the debit account only when createPA is false.
      if(ClientUtil.isNullString(WareHouseUtil.getString(
              "UWReceiverGeneralPane.Terms"), txtTerms.getTextField(), this))
        return false;

      if(!createPA){
        if(ClientUtil.isNullString(WareHouseUtil.getString(
                "UWReceiverGeneralPane.DebitAccount"), txtDebitAccount.
                getTextField(), this))
          return false;
      }


      // These values are copied only after validation passes, so a blocked step leaves the agent
      // unchanged.
      agent.setDebitAccount(txtDebitAccount.getText());
      agent.setCompanyUnitOfDebitAcc(txtDebitAccount.getCompanyUnitID());
      agent.setCurrency(txtCurrency.getSelectedItem().toString());
      agent.setTerms(txtTerms.getText());
      agent.setBatchNumber(txtBatch.getText());
      agent.setGlSummary(txtSummary.getText());

      // The agent's prepayment flag follows the checkbox, which stays unselected, and so false,
      // whenever the option was not shown.
      if (cbPrepayApply.isSelected()) {
        agent.setPrepayApply(true);
      } else {
        agent.setPrepayApply(false);
      }
    }
    return true;
  }
}
