/*
 * Print options pane for the statement totals window, showing the customer id of the result held
 * by CustomerStatementTotalUI and a language chooser that starts on the client locale. The id is
 * read once at construction, while checkInputAndGetData re-reads the parent's result at print time
 * so the printed data matches what the window holds then. The file name is the id followed by
 * "_statement".
 */
package bb.gui.acc.ar;

import bb.common.CustomerStatementResult;
import bb.gui.ClientContext;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;

public class CustomerStatementTotalPrintSetting extends PrintSettingPane {

    TableLayout layout = new TableLayout();

    DisplayTextField txtCustomerId = new DisplayTextField();

    LanguageComboBox txtLanguage = new LanguageComboBox();

    private CustomerStatementTotalUI parent = null;

    private CustomerStatementResult result = null;

    public CustomerStatementTotalPrintSetting(CustomerStatementTotalUI parent) {
        super(true);
        this.parent = parent;
        // The parent must already hold a result, since init reads its customer id to fill the
        // read-only id field.
        result = parent.getData();
        init();
    }

    private void init() {
        setLayout(layout);
        add(new JLabel(AccountingUtil.getString("CustomerStatementPrintSettingPane.CustomerID")));
        add(txtCustomerId);
        add(new JLabel(AccountingUtil.getString("CustomerStatementPrintSettingPane.Language")));
        add(txtLanguage);
        txtCustomerId.setText(result.getCustomerId());
        txtLanguage.setSelectedLocal(ClientContext.getLocale());
    }

    @Override
    public boolean checkInputAndGetData() throws Exception {
        data = parent.getData();
        return true;
    }

    @Override
    public String getPrintDialogTitle() {
        return AccountingUtil.getString("CustomerStatementTotalPrintSetting.CustomerStatementPrintSetting");
    }

    @Override
    public String getPrintFileName() {
        return txtCustomerId.getText() + "_" + "statement";
    }

    public Locale getSelectedLocale() {
        return txtLanguage.getSelectedLocale();
    }
}
