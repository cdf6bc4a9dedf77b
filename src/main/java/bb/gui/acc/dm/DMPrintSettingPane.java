/*
 * Builds the print options panel for a debit memo and works out which debit memo the print job
 * targets. The constructor lays out each label with its editor. It then fills the number field
 * from the parent detail UI's value object and sets the language to the client locale. Before
 * printing, checkInputAndGetData sets the inherited data field. It uses either the parent's value
 * object or one fetched from the server by the typed number. The print file name, locale and
 * dialog title come from these same fields.
 */
package bb.gui.acc.dm;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.PrintMFGComboBox;
import bb.gui.swing.PrintOverallComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;

import java.awt.FlowLayout;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DMPrintSettingPane extends PrintSettingPane {
  TableLayout layout = new TableLayout();

  JLabel lbAPNumber = new JLabel();

  JLabel lbLanguage = new JLabel();

  JLabel lbAccountingInfo = new JLabel();

  JLabel lbPrintMFG = new JLabel();

  /**
   * Starts checked. It is handed to the manufacturer combo box below and is also shown beside the
   * manufacturer label inside mfgPane.
   */
  JCheckBox txtPrintMPN = new JCheckBox("", true);

  JLabel lbPrintIncotermDescription = new JLabel();

  JLabel lbOverall = new JLabel();

  JLabel lbAcknowledgmentRequired = new JLabel();

  JLabel lbCertificateRequired = new JLabel();

  JLabel lbPrintComments = new JLabel();

  JLabel lbPrintPrivateNotes = new JLabel();

  JLabel lbPrintCloseItem = new JLabel();

  /**
   * Left-aligned with no gaps, so the manufacturer label and the MPN checkbox sit together as one
   * component of the table layout.
   */
  JPanel mfgPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));

  JTextField txtAPNumber = new JTextField();

  LanguageComboBox txtLanguage = new LanguageComboBox();

  YesNoComboBox txtAccountingInfo = new YesNoComboBox(false);

  PrintMFGComboBox txtPrintMFG = new PrintMFGComboBox(false, txtPrintMPN);

  YesNoComboBox txtPrintIncotermDescription = new YesNoComboBox(false);

  PrintOverallComboBox txtOverall = new PrintOverallComboBox();

  YesNoComboBox txtAcknowledgmentRequired = new YesNoComboBox(false);

  YesNoComboBox txtCertificateRequired = new YesNoComboBox(false);

  YesNoComboBox txtPrintComments = new YesNoComboBox(false);

  YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);

  YesNoComboBox txtPrintCloseItem = new YesNoComboBox();

  DMDetailUI parent;

  public DMPrintSettingPane(DMDetailUI parent) {
    super(true);
    this.parent = parent;

    // A failure while building the layout is shown to the user rather than thrown, so the pane is
    // still created and the prefills below still run.
    try {
      init();
    } catch (Exception ex) {
      ClientUtil.showException(ex);
    }
    // Reads parent.vo, so the parent detail UI must have its value object set before this pane is
    // built.
    this.txtAPNumber.setText(parent.vo.getApNumber());
    this.txtLanguage.setSelectedLocal(ClientContext.getLocale());
  }

  private void init() {
    setLayout(layout);

    lbAPNumber.setText(AccountingUtil.getString("DMDetailUIGeneralPane.DM"));
    lbLanguage.setText(AccountingUtil.getString("APPrintSettingPane.Language"));
    lbAccountingInfo.setText(AccountingUtil.getString("APPrintSettingPane.AccountingInformation"));
    lbPrintMFG.setText(AccountingUtil.getString("APPrintSettingPane.PrintMFR"));
    txtPrintMPN.setText(AccountingUtil.getString("APPrintSettingPane.AndMPN"));
    lbPrintIncotermDescription.setText(AccountingUtil.getString("APPrintSettingPane.PrintIncotermDescription"));
    lbOverall.setText(AccountingUtil.getString("APPrintSettingPane.OverallLineitemDISCOUNTS"));
    lbAcknowledgmentRequired.setText(AccountingUtil.getString("APPrintSettingPane.AcknowledgmentRequired"));
    lbCertificateRequired.setText(AccountingUtil.getString("APPrintSettingPane.CertificateofConformanceRequired"));
    lbPrintComments.setText(AccountingUtil.getString("APPrintSettingPane.PrintComments"));
    lbPrintPrivateNotes.setText(AccountingUtil.getString("APPrintSettingPane.PrintPrivateNotes"));
    lbPrintCloseItem.setText(AccountingUtil.getString("APPrintSettingPane.PrintClosedItems"));

    // Each label is added just before its editor. mfgPane stands in the label position for the
    // manufacturer row.
    add(lbAPNumber);
    add(txtAPNumber);
    add(lbLanguage);
    add(txtLanguage);
    add(lbAccountingInfo);
    add(txtAccountingInfo);
    add(mfgPane);
    mfgPane.add(lbPrintMFG);
    mfgPane.add(txtPrintMPN);
    add(txtPrintMFG);
    add(lbPrintIncotermDescription);
    add(txtPrintIncotermDescription);
    add(lbOverall);
    add(txtOverall);
    add(lbAcknowledgmentRequired);
    add(txtAcknowledgmentRequired);
    add(lbCertificateRequired);
    add(txtCertificateRequired);
    add(lbPrintComments);
    add(txtPrintComments);
    add(lbPrintPrivateNotes);
    add(txtPrintPrivateNotes);
    add(lbPrintCloseItem);
    add(txtPrintCloseItem);
  }

  public boolean checkInputAndGetData() throws Exception {
    // Trims the text fields first, so a number typed with surrounding spaces still matches. For
    // example, ' DM100 ' becomes 'DM100', which matches a stored 'dm100' ignoring case and reuses
    // parent.vo without a server call.
    ClientUtil.trimWindowTextFields(this);
    if (parent.vo.getApNumber().equalsIgnoreCase(txtAPNumber.getText())) {
      this.data = parent.vo;
      return true;
    } else {
      // Any other number is looked up on the server. A null result means no such debit memo, so
      // the user is told and returning false stops the print.
      this.data = AccountingServerActionManager.getInstance().findDMByPk(txtAPNumber.getText());
      if (data != null) {
        return true;
      } else {
        CommonUI.showMessage(this,
                             "AP #: " + txtAPNumber.getText() +
                             AccountingUtil.getString("APPrintSettingPane.doesnotexist"));
        return false;
      }
    }
  }

  /**
   * The number as typed in the field doubles as the print file name.
   */
  public String getPrintFileName() {
    return txtAPNumber.getText();
  }

  public Locale getSelectedLocale() {
    return txtLanguage.getSelectedLocale();
  }

  public String getPrintDialogTitle() {
    return AccountingUtil.getString("APPrintSettingPane.APPrint");
  }

}
