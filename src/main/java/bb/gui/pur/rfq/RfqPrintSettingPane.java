package bb.gui.pur.rfq;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Print settings of a request for quote: which RFQ, the language and whether comments and
 * private notes are printed.
 *
 * @see RfqPrintGenerator
 */
public class RfqPrintSettingPane extends PrintSettingPane {
    TableLayout layout = new TableLayout(5, 0);
    JLabel lbRfqNumber = new JLabel(PurchasingUtil.getString("RfqPrintSettingPane.RfqNumber"));
    JTextField txtRfqNumber = new JTextField();
    JLabel lbLanguage = new JLabel(PurchasingUtil.getString("RfqPrintSettingPane.Language"));
    LanguageComboBox txtLanguage = new LanguageComboBox();
    JLabel lbPrintComments = new JLabel(PurchasingUtil.getString("RfqPrintSettingPane.PrintComments"));
    YesNoComboBox txtPrintComments = new YesNoComboBox();
    JLabel lbPrintPrivateNotes = new JLabel(PurchasingUtil.getString("RfqPrintSettingPane.PrintPrivateNotes"));
    YesNoComboBox txtPrintPrivateNotes = new YesNoComboBox(false);
    RfqUI parent;

    public RfqPrintSettingPane(RfqUI parent) {
        super(true);
        this.parent = parent;
        setLayout(layout);
        add(lbRfqNumber);
        add(txtRfqNumber);
        add(lbLanguage);
        add(txtLanguage);
        add(lbPrintComments);
        add(txtPrintComments);
        add(lbPrintPrivateNotes);
        add(txtPrintPrivateNotes);
        addPrintOption("PrintComments", txtPrintComments);
        addPrintOption("PrintPrivateNotes", txtPrintPrivateNotes);
        // The RFQ open in the parent is the default print target.
        txtRfqNumber.setText(parent.getVo().getRequestForQuoteNumber());
        txtLanguage.setSelectedCode(parent.getVo().getLanguage());
    }

    /**
     * The RFQ of the parent is reused when its number is kept; any other number is looked up,
     * on the manufacturing server for an MRFQ number. False, after a message, when it is not found.
     */
    public boolean checkInputAndGetData() throws Exception {
        ClientUtil.trimWindowTextFields(this);
        String number = txtRfqNumber.getText();
        if (parent.getVo().getRequestForQuoteNumber().equalsIgnoreCase(number)) {
            data = parent.getVo();
            return true;
        }
        if (number.toLowerCase().startsWith("mrfq")) {
            data = ManServerActionManager.getInstance().getRequestForQuoteByRfqNumber(number);
        } else {
            data = PurchasingServerActionManager.getInstance().getRequestForQuoteByRfqNumber(number);
        }
        if (data == null) {
            CommonUI.showMessage(this, PurchasingUtil.getString("RfqPrintSettingPane.RFQ") + " " + number + " "
                    + PurchasingUtil.getString("RfqPrintSettingPane.doesnotexist"));
            return false;
        }
        return true;
    }

    public String getPrintFileName() {
        return txtRfqNumber.getText();
    }

    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();
    }

    public String getPrintDialogTitle() {
        return PurchasingUtil.getString("RfqPrintSettingPane.RfqPrint");
    }
}
