/*
 * Abstract list of work-instruction requests for change. Subclasses supply the total count and
 * page query, while this class fixes the row type, the action manager, the header title and an
 * RFC-number quick search. Both quick-search methods send the typed text to the server unchanged.
 * The first table column is a hyperlink that opens the detail view through the action manager.
 */
package bb.gui.man.wi;

import bb.common.WorkInstructionRequestForChangeVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.HyperLinkAction;

import java.util.Collection;

import twaver.table.TTable;

public abstract class WorkInstructionRfcListUI extends AbstractListUI{

  protected AbstractActionManager createActionManager(){
    return new WorkInstructionRfcActionManager(this);
  }

  public int getCountOnQuickSearch(String searchText) throws ServerActionException{
    return ManServerActionManager.getInstance().getRFCCountByRFC(searchText);
  }

  public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException{
    return ManServerActionManager.getInstance().findRFCsByRFC(searchText, firstIndex, length);
  }

  public String getHeaderTitle(){
    return ManufacturingUtil.getString("WorkInstructionRfcListUI.ReturnText"); 
  }

  protected Class getVOClass(){
    return WorkInstructionRequestForChangeVO.class;
  }
  
  public TTable createTable(){
    BaseListTable table = (BaseListTable)super.createTable();
    //Hyperlink to the detail panel
    table.setHyperAction(0, new HyperLinkAction(){

      public void hyperLinkClicked(int row, int col, Object value){

        // The cast holds because createActionManager above returns a
        // WorkInstructionRfcActionManager, unless a subclass overrides it.
        WorkInstructionRfcActionManager actionManager = (WorkInstructionRfcActionManager)WorkInstructionRfcListUI.this.getActionManager();
        // The clicked row, column and value are not used. The detail action is fired with a null
        // event, so which record opens depends on what that action reads itself.
        actionManager.getDetailAction().actionPerformed(null);
      }
    });
    return table;
  }

}
