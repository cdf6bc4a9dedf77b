/*
 * A print setting pane for the PO and WO status window that offers only an output language choice.
 * Print data, file name and dialog title all come from the parent's current result, so the parent
 * must have been given one through setVO before this pane is used.
 */
package bb.gui.wo.workorder;

import bb.gui.ClientUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;

public class POAndWOStatusUIPrintSettingPane
    extends PrintSettingPane {
  TableLayout layout = new TableLayout();
  JLabel lbLanguage = new JLabel();
  LanguageComboBox txtLanguage = new LanguageComboBox();
  POAndWOStatusUI parent;
  public POAndWOStatusUIPrintSettingPane(POAndWOStatusUI parent) {
    super(true);
    this.parent  = parent;
    init();
  }

  private void init() {
    lbLanguage.setText(PurchasingUtil.getString(
        "AuditOnDemandPrintSettingPane.Language"));
    this.setLayout(layout);
    this.add(lbLanguage);
    this.add(txtLanguage);
  }
  public boolean checkInputAndGetData() throws Exception {
    ClientUtil.trimWindowTextFields(this);
    // Print data is the parent's whole result. After trimming text fields there are no checks, so
    // the method returns true.
    data = parent.result;
    return true;
  }

  public String getPrintFileName(){
    // The file name is the project name.
    return parent.result.getProject();
  }

  public Locale getSelectedLocale() {
    return txtLanguage.getSelectedLocale();
  }

  public String getPrintDialogTitle() {
    return PurchasingUtil.getString("POAndWOStatusUI.Title",
                                          parent.result.getProject());
  }

}
