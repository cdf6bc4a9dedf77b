package bb.gui.sales.so;

import bb.common.SalesOrderCheckListResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.HyperLinkAction;

import twaver.table.TTable;

/**
 * <p>Title: Check List</p>
 * <p>Description: get check list</p>
 */
public abstract class SalesOrderCheckListUI extends AbstractListUI {

  /**
   * implement the abstract method: createActionManager. Let AbstractListUI know whose ActionManager it uses.
   * @return The AbstractActionManager which is for SalesOrder.
   */
  protected AbstractActionManager createActionManager(){
     return  new SalesOrderCheckListActionManager(this);
  }
  
  protected Class getVOClass() {
      return SalesOrderCheckListResult.class;
  }

    public TTable createTable(){
      BaseListTable table=(BaseListTable)super.createTable();
      table.setHyperAction(9,new HyperLinkAction(){
          public void hyperLinkClicked(int row,int col,Object value){
              //check current user is employee or not
              if(!ClientUtil.isEmployee()){
                  CommonUI.showWarning(ClientUtil.getWindowForComponent(SalesOrderCheckListUI.this)
                                       , BB2Translator.getString("StatusPane.NotEmployeeCannotApprove"));
                  return;
              }
              SalesOrderCheckListActionManager actionManager = (
                  SalesOrderCheckListActionManager)getActionManager();
              table.setRowSelectionInterval(row, row);
              actionManager.getReviewAction().actionPerformed(null);

          }
      });
      return table;
    }

}
