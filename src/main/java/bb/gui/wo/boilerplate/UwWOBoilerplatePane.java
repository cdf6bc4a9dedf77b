/*
 * Single update-wizard step for editing a work order boilerplate. The constructor copies the VO's
 * ID, description and boilerplate text into an editable WOBoilerPlateConnPanel and locks the ID
 * field. beforeLeave writes the edited description and text back into that same VO before the
 * wizard moves on.
 */
package bb.gui.wo.boilerplate;

import bb.common.WorkOrderBoilerplateVO;
import bb.gui.ClientUtil;
import bb.gui.swing.UpdateStepPane;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;

import javax.swing.JTabbedPane;

public class UwWOBoilerplatePane extends UpdateStepPane{
    WOBoilerPlateConnPanel con = new WOBoilerPlateConnPanel(true);
    public UwWOBoilerplatePane(WorkOrderBoilerplateVO vo) {
        init();
        // The panel's VO is replaced with the one passed in, so later edits land in the caller's
        // object. The argument must not be null.
        con.vo = vo;
        con.txtBoilerplate.setText(con.vo.getBoilerplateId());
        con.txtDescription.setText(con.vo.getDescription());
        con.txtPO.setText(con.vo.getWoBoilerplate());
    }


 private void init()
  {
      this.setLayout(new BorderLayout());
      JTabbedPane tabPane = new JTabbedPane();
      tabPane.add(con,WorkOrderUtil.getString("WOBoilerplateUpdateUI.BoilerPlate"));

       this.add(tabPane, BorderLayout.CENTER);
       con.txtBoilerplate.setEditable(false);
  }


    public boolean beforeLeave()
    {
     // Fields are trimmed first, so the stored values carry no leading or trailing spaces. The ID
     // is not copied back. The method always returns true, so the step can always be left.
     ClientUtil.trimWindowTextFields(this);
     con.vo.setDescription(con.txtDescription.getText());
     con.vo.setWoBoilerplate(con.txtPO.getText());
     return true;
    }

}
