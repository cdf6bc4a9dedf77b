/*
 * Print options for the prepay screen: an output language and a yes/no switch that adds the
 * accounting transactions section. The template generator reads txtAccountingInfo and parent
 * directly. The PDF file name is taken from the parent's displayed prepay number.
 */
package bb.gui.acc.arprepay;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.YesNoComboBox;

import java.util.Locale;

import javax.swing.JLabel;

public class ArPrepayUISettingPane extends PrintSettingPane {
    /**
     * Back-reference read by this pane and by the template generator to reach the screen and its
     * record.
     */
    ArPrepayUI parent = null;
    JLabel lbAccountingInfo = new JLabel(AccountingUtil.getString("ApPrepayUIPrintSettingPane.AccountingInfo"));
    YesNoComboBox txtAccountingInfo = new YesNoComboBox(false);
    JLabel lbLanguage = new JLabel(AccountingUtil.getString("ApPrepayUIPrintSettingPane.Language"));
    LanguageComboBox txtLanguage = new LanguageComboBox();

    public ArPrepayUISettingPane(ArPrepayUI parent) {
        this.parent = parent;
        this.setLayout(new TableLayout());
        this.add(lbLanguage, null);
        this.add(txtLanguage, null);
        this.add(lbAccountingInfo, null);
        this.add(txtAccountingInfo, null);
    }

    /**
     * Performs no validation, so printing is never blocked by these settings.
     */
    public boolean checkInputAndGetData() throws Exception {
        return true;
    }

    public String getPrintDialogTitle() {
        return AccountingUtil.getString("ApPrepayUIPrintSettingPane.PrintARPrepay");
    }

    public String getPrintFileName() {
        // Gives an empty name when no prepay number is displayed.
        return parent.getTxtarpNumber().getText();
    }

    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();
    }
}
