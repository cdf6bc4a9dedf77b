/*
 * Dialog pane that collects the options for printing a transfer receiver: the receiver number, the
 * output language, and whether comments and private notes appear. It opens with the number of the
 * receiver shown in the parent detail screen and with the client's locale. On confirmation it
 * resolves the number to a receiver record, reusing the parent's record when the number is
 * unchanged and asking the warehouse server otherwise.
 */
package bb.gui.ware.receiving.transferreceiving;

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

public class TransferReceiverPrintSettingPane extends PrintSettingPane {

  JTextField txtRecieverNumber = new JTextField();
  LanguageComboBox txtLanguage = new LanguageComboBox();
  YesNoComboBox txtPrintComments = new YesNoComboBox();
  YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);

  TransferReceiverDetailUI parent;

  public TransferReceiverPrintSettingPane(TransferReceiverDetailUI parent) {
    super(true);
    this.parent = parent;
    // A failure while laying out the controls is printed and swallowed, so the pane is still built
    // and the number and language are still filled in.
    try {
      init();
    } catch (Exception e) {
      e.printStackTrace();
    }
    txtRecieverNumber.setText(parent.vo.getTransferReceiverNumber());
    txtLanguage.setSelectedLocal(ClientContext.getLocale());
  }


  private void init() {
    setLayout(new TableLayout());
    add(new JLabel(WareHouseUtil.getString("ReceiverPrintSettingPane.ReceiverNumber"))); //$NON-NLS-1$
    add(txtRecieverNumber);

    add(new JLabel(WareHouseUtil.getString("ReceiverPrintSettingPane.Language"))); //$NON-NLS-1$
    add(txtLanguage);

    add(new JLabel(WareHouseUtil.getString("ReceiverPrintSettingPane.PrintComments"))); //$NON-NLS-1$
    add(txtPrintComments);

    add(new JLabel(WareHouseUtil.getString("ReceiverPrintSettingPane.PrintPrivateNotes"))); //$NON-NLS-1$
    add(txtPrintPrivateNotes);
  }

  public String getPrintFileName() {
    return txtRecieverNumber.getText();
  }

  public boolean checkInputAndGetData() throws Exception {
    ClientUtil.trimWindowTextFields(this);

    // Fields are trimmed first and the comparison ignores case, so " tr-1 " typed for TR-1 reuses
    // the parent's record without a server call.
    if (parent.vo.getTransferReceiverNumber().equalsIgnoreCase(txtRecieverNumber.getText())) {
      data = parent.vo;
      return true;
    }
      data = WarehouseServerActionManager.getInstance().getTransferReceiverById(txtRecieverNumber.getText());

    // A null result means no receiver has that number; the no-data message is shown and false
    // reports the input as not accepted.
    if (data != null) {
      return true;
    } else {
      // receiver not found
      CommonUI.showNoData(this);
      return false;
    }
  }


  public Locale getSelectedLocale() {
    return txtLanguage.getSelectedLocale();
  }

  public String getPrintDialogTitle() {
    return WareHouseUtil.getString("ReceiverPrintSettingPane.ReceiverPrint");
  }

}
