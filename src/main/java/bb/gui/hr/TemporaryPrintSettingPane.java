/*
 * Builds the print-settings dialog for one employee card. The ID field starts with the parent
 * card's ID, and a language combo sits beside it. checkInputAndGetData turns the typed ID into the
 * card to print. It reuses the parent's card when the IDs match, or fetches one from the server.
 * The print file name and locale come straight from the ID field and the language combo.
 */
package bb.gui.hr;

import bb.common.EmployeeCardVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

public class TemporaryPrintSettingPane extends PrintSettingPane {

  /**
   * Layout arguments are fixed at 30 and 20.
   */
  TableLayout layout = new TableLayout(30, 20);
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JSeparator jSeparator1 = new JSeparator();
  JSeparator jSeparator2 = new JSeparator();
  JLabel jLabel3 = new JLabel();
  JCheckBox cbHomeInfo = new JCheckBox();
  JLabel jLabel4 = new JLabel();
  JCheckBox cbTrainingRecord = new JCheckBox();
  TemporaryUI parent = null;
  JLabel jLabel5 = new JLabel();
  EmployeeCardVO vo = null;
  JLabel lbLanguage = new JLabel();
  JLabel lbExpenseStatementNumber = new JLabel();
  JTextField txtemployeeNO = new JTextField();
  LanguageComboBox txtLanguage = new LanguageComboBox();

  /**
   * vo is taken from the parent before init, because init reads its ID. Any exception from setup
   * is shown to the user, and the language combo is then set to the client locale.
   */
  public TemporaryPrintSettingPane(TemporaryUI parent) {
    this.parent = parent;
    vo = parent.vo;
    try {
      setSize(550, 400);
      init();
    } catch (Exception e) {
      ClientUtil.showException(e);
      txtLanguage.setSelectedLocal(ClientContext.getLocale());
    }
  }

  private void init() {
    jLabel1.setText(HumanResourceUtil.getString("EmployeePrintSettingPane.Items"));
    setLayout(layout);
    jLabel5.setText(HumanResourceUtil.getString("TemporaryPrintSettingPane.ID"));
    // Concatenating with "" turns the ID into text for the field.
    txtemployeeNO.setText("" + vo.getId());
    jLabel2.setText(HumanResourceUtil.getString("EmployeePrintSettingPane.Selection"));
    lbLanguage.setText(HumanResourceUtil.getString("EmployeePrintSettingPane.Language"));
    jLabel3.setText(HumanResourceUtil.getString("EmployeePrintSettingPane.HomeInformation"));
    jLabel4.setText(HumanResourceUtil.getString("EmployeePrintSettingPane.TrainingRecord"));
    cbHomeInfo.setText("");
    cbTrainingRecord.setText("");
    // Components are added in this order: ID label, ID field, language label, language combo.
    add(jLabel5);
    add(txtemployeeNO);
    add(lbLanguage);
    add(txtLanguage);
  }

  public boolean isHomeInfoPrinted() {
    return cbHomeInfo.isSelected();
  }

  public boolean isTrainingRecordPrinted() {
    return cbTrainingRecord.isSelected();
  }

  /**
   * The printed file is named after the ID text as typed.
   */
  public String getPrintFileName() {
    return txtemployeeNO.getText();
  }

  /**
   * Text fields are trimmed first, so both the comparison and the lookup use the trimmed ID. An ID
   * equal to the parent's, ignoring case, reuses the parent's card without a server call.
   * Otherwise the card is fetched by ID. A null result shows a not-found message and returns
   * false, leaving data null.
   */
  public boolean checkInputAndGetData() throws Exception {
    ClientUtil.trimWindowTextFields(this);     
    if (parent.vo.getId().equalsIgnoreCase(txtemployeeNO.getText())) {
      data = parent.vo;
      return true;
    } else {
      data = HRServerActionManager.getInstance().getEmployeeCardById(txtemployeeNO.getText());
      if (data != null) {
        return true;
      } else {
        CommonUI.showMessage(this, 
          HumanResourceUtil.getString("EmployeePrintSettingPane.ID") + txtemployeeNO.getText() +
            HumanResourceUtil.getString("EmployeePrintSettingPane.doesnotexist"));
        return false;
      }
    }
  }

  /**
   * The language chosen in the combo is the locale used for printing.
   */
  public Locale getSelectedLocale() {
    return txtLanguage.getSelectedLocale();
  }

  public String getPrintDialogTitle() {
    return HumanResourceUtil.getString("EmployeePrintSettingPane.EmployeePrint");
  }
}
