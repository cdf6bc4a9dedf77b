/*
 * Collects a part number and part type, checks them, and hands the resulting key to the trace
 * update screen. add() trims the fields and rejects an empty number, the number "NA" and parts
 * that do not exist. Only when every check passes does it store the key in pk. getFollowingUI()
 * reads pk, so it must be called only after add() has returned true.
 */
package bb.gui.eng.trace;

import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.TableLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;

public class AddTraceablePane extends AddActionPane{
  TableLayout layout = new TableLayout(10,5);
  JLabel jLabel1 = new JLabel();
  PartNumberBrowsePane txtPartNumber = new PartNumberBrowsePane();
  JLabel jLabel2 = new JLabel();
  JComboBox txtPartType = new PartTypeComboBox();
  /**
   * Holds the key from the last successful add(); it stays null until one succeeds.
   */
  PartPK pk;
  public AddTraceablePane() {
    init();
  }
  private void init(){
    jLabel1.setText(EngineeringUtil.getString("MaterialAddPane.PartNumber"));
    setLayout(layout);
    jLabel2.setText(EngineeringUtil.getString("MaterialAddPane.PartType"));
    add(jLabel1,null);
    add(txtPartNumber, null);
    add(jLabel2, null);
    add(txtPartType, null);
    ClientUtil.setRequisiteLabel(jLabel1);
    ClientUtil.setRequisiteLabel(jLabel2);
  }
  public boolean add()throws Exception{
    ClientUtil.trimWindowTextFields(this);
    String partNumber = txtPartNumber.getText().trim();
    String partType = txtPartType.getSelectedItem().toString();
    // The key is built before validation, but it is kept only once every check below has passed.
    PartPK partPk = new PartPK(partNumber, partType);
    if(partNumber.equals("")){
      EngineeringUtil.showMissPartNumber(this);
      txtPartNumber.requestFocus();
      return false;
    }
    // The comparison ignores case, so "na" and "Na" are refused as well.
    if(partNumber.equalsIgnoreCase("NA")) {
      CommonUI.showMessage(this,EngineeringUtil.getString("AddPartUI.CantaddNA"));
      return false;
    }

    if(!PartActionManager.isPartExistent(partPk)) {
      EngineeringUtil.showPartNotExist(this,partPk);
      // The whole number is selected so that the user can type over it.
      txtPartNumber.getTextField().selectAll();
      return false;
    }
    pk = partPk;
    return true;
  }
  public ClientUI getFollowingUI()throws Exception{
    return TraceActionManager.createUpdateUI(this,pk,true);
  }
}
