/*
 * Print options pane for a part's traceable record. It shows the part number read-only with a
 * language choice, and supplies data, file name, locale and dialog title to the print framework.
 * checkInputAndGetData reuses the record already open in the parent screen when the part number
 * matches, and otherwise asks the server. The data it sets is what the generator later reads.
 */
package bb.gui.eng.trace;

import bb.common.PartPK;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class PartTraceablePrintSettingPane extends PrintSettingPane{
  TableLayout layout = new TableLayout();
  JLabel lbPartTraceableStatementNumber = new JLabel();
  JLabel lbLanguage = new JLabel();
  JTextField txtPartTraceableStatementNO = new JTextField();
  /**
   * Not added to the layout. Its selection, set to "P/A" in jinit, supplies the part type for the
   * server lookup.
   */
  PartTypeComboBox comboxType = new PartTypeComboBox();
  LanguageComboBox txtLanguage   = new LanguageComboBox();
  PartTraceableUI parent = null;
  public PartTraceablePrintSettingPane(PartTraceableUI parent) {
    this.parent = parent;
    jinit();
    // The parent's vo must already be loaded, or this line fails.
    txtPartTraceableStatementNO.setText(parent.vo.getPartBasicInfo().getPartPk().getPartNumber());
    txtLanguage.setSelectedLocal(ClientContext.getLocale());
  }
  void jinit() {
    comboxType.setSelectedItem("P/A");
    setLayout(layout);
    txtPartTraceableStatementNO.setEditable(false);
    lbLanguage.setText(EngineeringUtil.getString("PartTraceablePrintSettingPane.Language"));
    lbPartTraceableStatementNumber.
        setText(EngineeringUtil.getString("PartTraceablePrintSettingPane.PartforTraceable"));
    add(lbPartTraceableStatementNumber);
    add(txtPartTraceableStatementNO);
    add(lbLanguage);
    add(txtLanguage);
  }

  public boolean checkInputAndGetData() throws Exception{
    ClientUtil.trimWindowTextFields(this);
    // A matching part number, compared ignoring case, reuses the record on screen and skips the
    // server call.
    if(parent.vo.getPartBasicInfo().getPartPk().getPartNumber().equalsIgnoreCase(txtPartTraceableStatementNO.getText())){
      data =  parent.vo;
      return true;
    }else{
      data = EngServerActionManager.getInstance().
             findPartTraceableByPk(new PartPK(txtPartTraceableStatementNO.getText(),comboxType.getSelectedItem().toString())) ;
    }
    // A null result from the server means no record. The message names the part, and false reports
    // the failure to the caller.
    if(data != null){
      return true;
    }
    CommonUI.showMessage(this,EngineeringUtil.getString("PartTraceablePrintSettingPane.TraceableforPart")+txtPartTraceableStatementNO.getText()+
                         EngineeringUtil.getString("PartTraceablePrintSettingPane.doesnotexist"));
    return false;
  }
  /**
   * The part number is also used as the print file name.
   */
  public String getPrintFileName(){
    return txtPartTraceableStatementNO.getText();
  }
  public Locale getSelectedLocale() {
    return txtLanguage.getSelectedLocale();
  }
  public String getPrintDialogTitle() {
    return EngineeringUtil.getString(
        "PartTraceablePrintSettingPane.PartTraceablePrint");
  }
}
