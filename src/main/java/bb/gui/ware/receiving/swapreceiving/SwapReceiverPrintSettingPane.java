/*
 * Settings form shown before a swap receiver is printed: receiver number, language, and two yes/no
 * flags for comments and private notes. It starts with the parent's receiver number and the
 * client's locale. checkInputAndGetData decides which receiver to print and stores it in the
 * inherited data field. SwapReceiverPrintGenerator then reads that receiver through getData,
 * together with the two flags.
 */
package bb.gui.ware.receiving.swapreceiving;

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

public class SwapReceiverPrintSettingPane extends PrintSettingPane {
    JTextField txtRecieverNumber = new JTextField();
    LanguageComboBox txtLanguage = new LanguageComboBox();
    YesNoComboBox txtPrintComments = new YesNoComboBox();
    YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);
    SwapReceiverDetailUI parent;

    public SwapReceiverPrintSettingPane(SwapReceiverDetailUI parent) {
        super(true);
        this.parent = parent;
        // An exception from init is printed and construction goes on, so the number and language
        // are still filled in.
        try {
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        txtRecieverNumber.setText(parent.vo.getSwapReceiverNumber());
        txtLanguage.setSelectedLocal(ClientContext.getLocale());
    }

    private void init() {
        setLayout(new TableLayout());
        add(new JLabel(
                WareHouseUtil.getString("ReceiverPrintSettingPane.ReceiverNumber")));
        add(txtRecieverNumber);
        add(new JLabel(WareHouseUtil.getString("ReceiverPrintSettingPane.Language")));
        add(txtLanguage);
        add(new JLabel(
                WareHouseUtil.getString("ReceiverPrintSettingPane.PrintComments")));
        add(txtPrintComments);
        add(new JLabel(
                WareHouseUtil.getString("ReceiverPrintSettingPane.PrintPrivateNotes")));
        add(txtPrintPrivateNotes);
    }

    @Override
    public String getPrintFileName() {
        // The receiver number as currently typed also becomes the print file name.
        return (txtRecieverNumber.getText());
    }

    @Override
    public boolean checkInputAndGetData() throws Exception {
        ClientUtil.trimWindowTextFields(this);
        // Text fields are trimmed first, then the numbers are compared without regard to case. If
        // the parent shows "ABC1" and the user types "abc1", the parent's object is reused without
        // a server call.
        if (parent.vo.getSwapReceiverNumber()
                .equalsIgnoreCase(txtRecieverNumber.getText())) {
            data = parent.vo;
        } else {
            data = WarehouseServerActionManager.getInstance().getSwapReceiverVO(
                    txtRecieverNumber.getText());
            // When the server finds no receiver, data stays null, a no-data message is shown, and
            // returning false stops the print.
            if (data == null) {
                CommonUI.showNoData(this);
                return false;
            }
        }
        return true;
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
