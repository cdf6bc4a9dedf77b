/*
 * Dialog pane that collects RMA receiver print options: the receiver number, the language and
 * yes/no flags for acknowledgment, the certificate, comments and private notes. It starts with the
 * parent's receiver number and the client locale. Validation reuses the parent's VO when the
 * number is unchanged and otherwise fetches the receiver from the warehouse server. The loaded
 * receiver and the flags are then read by RMAReceiverPrintGenerator.
 */
package bb.gui.ware.receiving.rmareceiving;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.ware.WareHouseUtil;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class RMAReceiverPrintSettingPane extends PrintSettingPane {

  TableLayout layout = new TableLayout();

  JLabel lbRecieverNumber = new JLabel();
  JLabel lbLanguage = new JLabel();
  JLabel lbAcknowledgmentRequired = new JLabel();
  JLabel lbCertificateRequired = new JLabel();
  JLabel lbPrintComments = new JLabel();
  JLabel lbPrintPrivateNotes = new JLabel();

  JTextField txtRecieverNumber = new JTextField();
  LanguageComboBox txtLanguage = new LanguageComboBox();
  YesNoComboBox txtAcknowledgmentRequired = new YesNoComboBox(false);
  YesNoComboBox txtCertificateRequired = new YesNoComboBox(false);
  YesNoComboBox txtPrintComments = new YesNoComboBox();
  YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);

  /**
   * Supplies the receiver used for prefilling and for the no-lookup shortcut in
   * checkInputAndGetData.
   */
  RMAReceiverPrintSettingUI parent;

  public RMAReceiverPrintSettingPane(RMAReceiverPrintSettingUI parent) {
    super(true);
    this.parent = parent;
    // A failure in init is printed and ignored, so the pane can still be built with some
    // components missing.
    try {
      init();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // Prefilling happens after init, so the field already belongs to the pane when its text is
    // set.
    txtRecieverNumber.setText(parent.getParentVO().getReceiverNumber());
    txtLanguage.setSelectedLocal(ClientContext.getLocale());
  }

  private void init() {
    this.setLayout(layout);
    lbRecieverNumber.setText(WareHouseUtil.getString("ReceiverPrintSettingPane.ReceiverNumber"));
    lbLanguage.setText(WareHouseUtil.getString("ReceiverPrintSettingPane.Language"));
    lbAcknowledgmentRequired.setText(WareHouseUtil.getString("ReceiverPrintSettingPane.AcknowledgmentRequired"));
    lbCertificateRequired.setText(WareHouseUtil.getString("ReceiverPrintSettingPane.CertificateofConformanceRequired"));
    lbPrintComments.setText(WareHouseUtil.getString("ReceiverPrintSettingPane.PrintComments"));
    lbPrintPrivateNotes.setText(WareHouseUtil.getString("ReceiverPrintSettingPane.PrintPrivateNotes"));

    // Components are added in label, field pairs.
    add(lbRecieverNumber);
    add(txtRecieverNumber);

    add(lbLanguage);
    add(txtLanguage);

    add(lbAcknowledgmentRequired);
    add(txtAcknowledgmentRequired);

    add(lbCertificateRequired);
    add(txtCertificateRequired);

    add(lbPrintComments);
    add(txtPrintComments);

    add(lbPrintPrivateNotes);
    add(txtPrintPrivateNotes);

  }

  @Override
  public String getPrintFileName() {
    // The print file is named by whatever receiver number is currently typed.
    return txtRecieverNumber.getText();
  }

  @Override
  public boolean checkInputAndGetData() throws Exception {
    ClientUtil.trimWindowTextFields(this);

    // The comparison ignores case, so typing "r100" when the parent holds "R100" reuses the parent
    // VO with no server call.
    if (parent.getParentVO().getReceiverNumber().equalsIgnoreCase(txtRecieverNumber.getText())) {
      this.data = parent.getParentVO();
      return true;
    }
    else {
      data = WarehouseServerActionManager.getInstance().getRMAReceiver(txtRecieverNumber.getText());
    }

    // A null from the server lookup means no receiver with that number was found. The user is
    // told, and false keeps the dialog open.
    if (data != null)
      return true;

    CommonUI.showMessage(this, WareHouseUtil.getString("ReceiverPrintSettingPane.Reciever") + txtRecieverNumber.getText() + WareHouseUtil.getString("ReceiverPrintSettingPane.doesnotexist"));
    return false;
  }

  @Override
  public Locale getSelectedLocale() {
    return txtLanguage.getSelectedLocale();
  }

  @Override
  public String getPrintDialogTitle() {
    return WareHouseUtil.getString("ReceiverPrintSettingPane.ReceiverPrint");
  }

}
