/*
 * Provides a print options pane for a sales code that offers only a language choice. It holds the
 * SalesCodeUI being printed, and SalesCodePrintGenerator reads the code from it.
 */
package bb.gui.sales.salescode;

import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;

public class SalesCodePrintSettingPane extends PrintSettingPane {

    private JLabel lbLanguage = new JLabel(SalesUtil.getString("SalesCodePrintSettingPane.Language"));
    private LanguageComboBox txtLanguage = new LanguageComboBox();

    private SalesCodeUI salesCodeUI;

    public SalesCodePrintSettingPane(SalesCodeUI ui) {
        salesCodeUI = ui;
        init();
    }

    private void init() {
        setLayout(new TableLayout());

        add(lbLanguage);
        add(txtLanguage);
    }

    public String getPrintDialogTitle() {
        return SalesUtil.getString("SalesCodePrintSettingPane.Title");
    }

    public String getPrintFileName() {
        // For example, id 12 gives the name "sales_code_12".
        return "sales_code_" + salesCodeUI.getVO().getSalesCodeId();
    }

    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();
    }

    /**
     * There are no inputs to validate, so printing always proceeds.
     */
    public boolean checkInputAndGetData() throws Exception {
        return true;
    }

    public SalesCodeUI getSalesCodeUI() {
        return salesCodeUI;
    }
}
