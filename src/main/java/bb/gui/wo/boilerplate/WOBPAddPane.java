/*
 * Add-dialog content for a new work order boilerplate. add validates the ID typed into a
 * WOBPConnPanel, creates the record on the server and keeps the returned VO. getFollowingUI then
 * uses that result to open the update wizard for the new ID.
 */
package bb.gui.wo.boilerplate;

import bb.common.WorkOrderBoilerplateVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;

public class WOBPAddPane extends AddActionPane{
    TableLayout flowLayout1 = new TableLayout();

    WorkOrderBoilerplateVO result=null;
    BorderLayout borderLayout1 = new BorderLayout();
    WOBPConnPanel con = new WOBPConnPanel();
    public WOBPAddPane() {
     init();
    }


/**
 * Checks run in order: empty ID, ID already on the server, ID longer than 3 characters. Each
 * failure shows a message and returns false. For example, "ABCD" is not empty, so it is looked up
 * on the server, and if absent it is then rejected for its length.
 */
public boolean add() throws Exception{
        ClientUtil.trimWindowTextFields(this);
        boolean isExist = false;
        String id = con.txtBoilerplate.getText().trim();

      if (ClientUtil.stringIsEmpty(id) ){
          CommonUI.showMessage(WOBPAddPane.this,
                               WorkOrderUtil.
                               getString("WorkOrderHomePage.thisWOBoilerplateIDempty"));
          return false;
      }

      isExist = WorkOrderServerActionManager.getInstance().
          isWorkOrderBoilerplateExist(id);
      if (isExist) {
          CommonUI.showMessage(WOBPAddPane.this,WorkOrderUtil.getString("WorkOrderHomePage.thisWOBoilerplateIDisExist"));
          return false;
      }      
      
      
              if (id.length() > 3){
                CommonUI.showMessage(WOBPAddPane.this, WorkOrderUtil.getString("WorkOrderHomePage.ThelenghtofIDcantbemorethan3"));
                return false;
            }
    WorkOrderBoilerplateVO vo = new WorkOrderBoilerplateVO();
    vo.setBoilerplateId(id);
    vo.setDescription(con.txtDescription.getText());
    vo.setWoBoilerplate(con.txtPO.getText());
    result = WorkOrderServerActionManager.getInstance().addWorkOrderBP(vo);
    // A null result from the server counts as failure: the cache is left as is and false is
    // returned. On success the boilerplate cache is cleared so lists reload with the new entry.
    if (result != null) {
        WOBoilerPlateActionManager.clearCache();
        return true;
    } else
        return false;
    }


    /**
     * Returns null until add has succeeded, since result is only set there.
     */
    public ClientUI getFollowingUI() throws Exception{
    if(result!=null)
       {
        return WOBoilerPlateActionManager.showUpdateUI(this,result.getBoilerplateId());
       }
    return null;
    }

  private void init()
  {
    this.setLayout(borderLayout1);
    this.add(con, BorderLayout.CENTER);
  }

}
