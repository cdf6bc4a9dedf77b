/*
 * A Swing form where the user chooses the receiver and the print options before a receiver print.
 * It works in two modes. Built from a ReceiverUI, it shows a receiver-number field filled from
 * that screen's receiver and registers six print options under fixed keys. Built from a collection
 * of receiver numbers, it hides that field for a multi-receiver print. checkInputAndGetData stores
 * either that collection, the parent's receiver, or a receiver fetched from the server into the
 * inherited data, which ReceiverPrintGenerator later reads through getData.
 */
package bb.gui.ware.receiving;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.PrintMFGComboBox;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;
import bb.gui.ware.WareHouseUtil;

import java.awt.FlowLayout;
import java.util.Collection;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ReceiverPrintSettingPane
    extends PrintSettingPane {

  TableLayout layout = new TableLayout();
  //labels
  JLabel lbRecieverNumber = new JLabel();
  JLabel lbLanguage = new JLabel();
  JLabel lbPrintMFG = new JLabel();
  /**
   * Checked by default. It is handed to the manufacturer combo box as well as read directly by the
   * generator for the MPN flag.
   */
  JCheckBox txtPrintMPN = new JCheckBox("", true);
  JLabel lbAcknowledgmentRequired = new JLabel();
  JLabel lbCertificateRequired = new JLabel();

  JLabel lbPrintComments = new JLabel();
  JLabel lbPrintPrivateNotes = new JLabel();

  /**
   * Holds the manufacturer label and the MPN checkbox together in one layout cell, left-aligned
   * with no gaps.
   */
  JPanel mfgPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
  //text fields
  JTextField txtRecieverNumber = new JTextField();
  LanguageComboBox txtLanguage = new LanguageComboBox();
  PrintMFGComboBox txtPrintMFG = new PrintMFGComboBox(false,txtPrintMPN);
  YesNoComboBox txtAcknowledgmentRequired = new YesNoComboBox(false);
  YesNoComboBox txtCertificateRequired = new YesNoComboBox(false);
  YesNoComboBox txtPrintComments = new YesNoComboBox();
  YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);

  ReceiverUI parent;
  /**
   * A non-null, non-empty collection switches the pane into multi-receiver mode for the file name
   * and for data collection.
   */
  Collection receiverNumbers;
  public ReceiverPrintSettingPane(ReceiverUI parent) {
    super(true);
    this.parent = parent;
    init(true);
    txtRecieverNumber.setText(parent.vo.getReceiverNumber());
    txtLanguage.setSelectedLocal(ClientContext.getLocale());
    
    // The option keys are registered only in this single-receiver constructor.
    this.addPrintOption("PRINT_MPN", this.txtPrintMPN);
    this.addPrintOption("PRINT_MFG", this.txtPrintMFG);
    this.addPrintOption("PRINT_ACKNOWLEDGMENT", this.txtAcknowledgmentRequired);
    this.addPrintOption("PRINT_CERTIFICATE", this.txtCertificateRequired);
    this.addPrintOption("PRINT_COMMENTS", this.txtPrintComments);
    this.addPrintOption("PRINT_PRIVATENOTES", this.txtPrintPrivateNotes);
  }
  
  @Override
protected String getID() {
	return "RECEIVER";
}

/**
 * This is multi-receiver mode: parent stays null, and the receiver-number row is not shown.
 */
public ReceiverPrintSettingPane(Collection receiverNumbers) {
    super();
    this.receiverNumbers = receiverNumbers;
    init(false);
    txtLanguage.setSelectedLocal(ClientContext.getLocale());
    
    
  }

  /**
   * Components are added in label/field order. The receiver-number pair is added only when
   * isShowReceiver is true.
   */
  private void init(boolean isShowReceiver) {
    this.setLayout(layout);
    //labels
    lbRecieverNumber.setText(WareHouseUtil.getString("ReceiverPrintSettingPane.ReceiverNumber"));
    lbLanguage.setText(WareHouseUtil.getString("ReceiverPrintSettingPane.Language"));
    lbPrintMFG.setText(PurchasingUtil.getString("PurchaseOrderPrintSettingPane.PrintMFR"));
    txtPrintMPN.setText(PurchasingUtil.getString("PurchaseOrderPrintSettingPane.AndMPN"));
    lbAcknowledgmentRequired.setText(WareHouseUtil.getString("ReceiverPrintSettingPane.AcknowledgmentRequired"));
    lbCertificateRequired.setText(WareHouseUtil.getString("ReceiverPrintSettingPane.CertificateofConformanceRequired"));

    lbPrintComments.setText(WareHouseUtil.getString("ReceiverPrintSettingPane.PrintComments"));
    lbPrintPrivateNotes.setText(WareHouseUtil.getString("ReceiverPrintSettingPane.PrintPrivateNotes"));
    if (isShowReceiver) {
      add(lbRecieverNumber);
      add(txtRecieverNumber);
    }
    add(lbLanguage);
    add(txtLanguage);
    this.add(mfgPane);
    mfgPane.add(lbPrintMFG);
    mfgPane.add(txtPrintMPN);
    add(txtPrintMFG);
    add(lbAcknowledgmentRequired);
    add(txtAcknowledgmentRequired);
    add(lbCertificateRequired);
    add(txtCertificateRequired);
    add(lbPrintComments);
    add(txtPrintComments);
    add(lbPrintPrivateNotes);
    add(txtPrintPrivateNotes);

  }

  /**
   * Multi-receiver mode uses a fixed file name; otherwise the name is the receiver number as
   * typed.
   */
  public String getPrintFileName() {
    if (receiverNumbers != null && !receiverNumbers.isEmpty()) {
      return "Print_Receiver_Detail_Print_Many";
    }
    else {
      return txtRecieverNumber.getText();
    }
  }

  public boolean checkInputAndGetData() throws Exception {
    // Trims the text fields first, so the comparison and the server lookup below see the number
    // without surrounding spaces.
    ClientUtil.trimWindowTextFields(this);
    if (receiverNumbers != null && !receiverNumbers.isEmpty()) {
      data = receiverNumbers;
      return true;

    }
    else {
      //check if the current vo is the input number
      if (parent.vo.getReceiverNumber().equalsIgnoreCase(txtRecieverNumber.
          getText())) {
        data = parent.vo;

        return true;
      }
      //otherwise look the receiver up on the server
      data = WarehouseServerActionManager.getInstance().getReceiverById(
          txtRecieverNumber.
          getText());

      // A null lookup result means the number is unknown. The user is told so, and returning false
      // stops the print.
      if (data != null) {
        return true;
      }
      else {
        CommonUI.showMessage(this, WareHouseUtil.getString("ReceiverPrintSettingPane.Reciever") +
                             txtRecieverNumber.getText() +
                             WareHouseUtil.getString("ReceiverPrintSettingPane.doesnotexist"));
        return false;
      }

    }
  }

  public Locale getSelectedLocale() {
    return txtLanguage.getSelectedLocale();
  }

  public String getPrintDialogTitle() {
    return WareHouseUtil.getString("ReceiverPrintSettingPane.ReceiverPrint");
  }
}
