/*
 * Print options pane for the AP aging tree with no input fields of its own. It always accepts the
 * input, always requests XLS output, uses a fixed file name and the client's current locale, and
 * takes its dialog title from the localized strings.
 */
package bb.gui.acc.ap;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.TableLayout;

import java.util.Locale;

public class APAgingInvoiceTreeViewUIPrintSettingPane extends PrintSettingPane {

    TableLayout layout = new TableLayout();
    APAgingInvoiceTreeViewUI parent = null;


    public APAgingInvoiceTreeViewUIPrintSettingPane(APAgingInvoiceTreeViewUI parent) {
        super(true, true, true);
        this.parent = parent;
        // If setting the layout fails, the error is shown to the user instead of stopping
        // construction.
        try {
            jinit();
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }

    void jinit() {
        setLayout(layout);
    }

    public boolean checkInputAndGetData() throws Exception {
        return true;
    }

    public boolean isNeedPrintXls() {
        return true;
    }

    public String getPrintFileName() {
        return "ap_aging_treeview_report";
    }

    public Locale getSelectedLocale() {
        return ClientContext.getLocale();
    }

    public String getPrintDialogTitle() {
        return AccountingUtil.getString("APAgingInvoiceTreeViewUIPrintSettingPane.Title");
    }
}
