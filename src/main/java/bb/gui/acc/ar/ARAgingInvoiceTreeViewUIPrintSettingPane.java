/*
 * Print setting pane for the aging tree with no inputs of its own. checkInputAndGetData always
 * returns true and XLS output is always requested. The file name is fixed, the locale comes from
 * ClientContext, and the dialog title is a localized string.
 */
package bb.gui.acc.ar;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.swing.TableLayout;

import java.util.Locale;

public class ARAgingInvoiceTreeViewUIPrintSettingPane extends PrintSettingPane {
  
  TableLayout layout = new TableLayout();
  ARAgingInvoiceTreeViewUI parent = null;
  
  public ARAgingInvoiceTreeViewUIPrintSettingPane(ARAgingInvoiceTreeViewUI parent) {
    super(true, true, true);

    this.parent = parent; 
    
    // An exception from jinit is shown to the user, and construction goes on.
    try {
      jinit();
    } catch (Exception e) {
      ClientUtil.showException(e);
    }
  }

  void jinit() {
    this.setLayout(layout);
  }
  
  @Override
  public boolean checkInputAndGetData() throws Exception {
    return true;
  }
  
  @Override
  public boolean isNeedPrintXls() {
    return true;
  }
  
  @Override
  public String getPrintFileName() {
    return "ar_aging_treeview_report";
  }

  @Override
  public Locale getSelectedLocale() {
    return ClientContext.getLocale();
  }

  @Override
  public String getPrintDialogTitle() {
    return AccountingUtil.getString("ARAgingInvoiceTreeViewUIPrintSettingPane.Title");
  }
}
