/*
 * Print options pane for a check run: the run number to print and the output language. It starts
 * with the detail window's current run and locale. checkInputAndGetData then turns the typed
 * number into the run stored as the pane's data, which APCheckRunPrintGenerator reads.
 */
package bb.gui.acc.apcashier;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class APCheckRunPrintSettingPane extends PrintSettingPane{
    TableLayout layout = new TableLayout();
    JLabel lbAPNumber = new JLabel();
    JLabel lbLanguage = new JLabel();
    JTextField txtAPNumber = new JTextField();
    LanguageComboBox txtLanguage = new LanguageComboBox();

     APCheckRunDetailUI  parent;

    public APCheckRunPrintSettingPane(APCheckRunDetailUI parent) {
        this.parent = parent;
        setLayout(layout);
        lbAPNumber.setText(AccountingUtil
                .getString("APCheckRunPrintSettingPane.AP"));
        lbLanguage.setText(AccountingUtil
                .getString("APCheckRunPrintSettingPane.Language"));
        add(lbAPNumber);
        add(txtAPNumber);

        add(lbLanguage);
        add(txtLanguage);
        // The detail window's vo must be set before this pane is built.
        txtAPNumber.setText(parent.vo.getCheckRunNumber());        
        txtLanguage.setSelectedLocal(ClientContext.getLocale());
    }

  /**
   * The run number as typed becomes the file name.
   */
  public String getPrintFileName() {
      return txtAPNumber.getText();
  }


 public boolean checkInputAndGetData() throws Exception {
      ClientUtil.trimWindowTextFields(this);
      // Text fields are trimmed first; a case-insensitive match with the open run reuses it
      // without a server call, and any other number is fetched from the server.
      if (parent.vo.getCheckRunNumber().equalsIgnoreCase(txtAPNumber.getText())) {
          data = parent.vo;
          return true;
      } else {
          data = AccountingServerActionManager.getInstance()
                  .getAccountPayableCheckRunByPk(txtAPNumber.getText());
          if (data != null) {
              return true;
          } else {
              // For an unknown number this shows a message and returns false, leaving data null.
              CommonUI.showMessage(this,
                      AccountingUtil
                      .getString("AddCheckRunNumberMakePaymentUI.CheckRun")+ "  " +
                      txtAPNumber.getText() + " "+
                              AccountingUtil
                              .getString("APCheckRunPrintSettingPane.doesnotexist"));
              return false;
          }
      }
  }

  /**
   * The locale picked in the language combo box.
   */
  public Locale getSelectedLocale() {
      return txtLanguage.getSelectedLocale();
  }


  public String getPrintDialogTitle(){
    return AccountingUtil
    .getString("APCheckRunPrintSettingPane.CheckDetailPrint");
  }
  
}
