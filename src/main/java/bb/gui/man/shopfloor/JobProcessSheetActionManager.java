/*
 * Supplies the actions for the job process sheet list. For the selected row it fetches the full
 * sheet from the server and stamps it with that row's work order and item numbers. Two listeners,
 * exposed through getters, act only when exactly one row is selected: one opens the sheet in a
 * main-window tab, the other opens the part or tool record, depending on where the row's part
 * comes from. Adding and updating are switched off, deletion does nothing, and editing reuses the
 * detail view.
 */
package bb.gui.man.shopfloor;

import bb.common.JobProcessSheetListResult;
import bb.common.JobProcessSheetResult;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartActionManager;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.server.ManServerActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class JobProcessSheetActionManager extends AbstractActionManager {
    private ActionListener partAction = null;
    private ActionListener setupAction = null;
   
    public JobProcessSheetActionManager(AbstractListUI ui) {
        super(ui);
        
        // Does the same work as getDetailUI, but shows the sheet as a new tab instead of returning
        // it, and does nothing unless exactly one row is selected.
        setupAction = new ActionListener(){
            
            public void actionPerformed(ActionEvent e) {
               AbstractListUI ui = getListUI();
               if (ui.getTable().getSelectedRowCount() != 1) {
                   return;
               }
               // The result object is read from the last element of the selected row's vector, so
               // the table model must keep it in that position.
               Vector currentRow = (Vector) (getListUI().getTable().getTableModel().getSelectedRows().get(0));
               Object o = currentRow.get(currentRow.size() - 1);
               
               JobProcessSheetListResult vo = (JobProcessSheetListResult) o;               
               // Both keys are required: the part key drives the server lookup and the work order
               // item key supplies the numbers stamped onto the sheet.
               if(vo==null || vo.getWoItemItemPk() ==null||vo.getPartPk()==null){
                   return;
               }                   
               // A "TOOL ROOM" source, compared without regard to case, tells the server to look
               // the part up as a tool; any other source is treated as a non-tool part.
               boolean isTool = vo.getPartFrom().equalsIgnoreCase("TOOL ROOM");               
               try {
                        JobProcessSheetResult jobVo = ManServerActionManager.getInstance().getJobProcessSheetResult(  vo.getPartPk(), isTool ,"01");
                        if (jobVo == null) {
                              return;
                        }
                       JobProcessSheetUI jobUI = new JobProcessSheetUI();
                       // The work order and item numbers come from the list row's key and are
                       // copied onto the fetched sheet before it reaches the UI.
                       jobVo.setWoNumber(vo.getWoItemItemPk().getWorkOrderNumber());
                       jobVo.setWoItemNumber(vo.getWoItemItemPk().getWorkOrderItemNumber());
                       jobUI.setVO(jobVo);
                       AbstractMainUI.getInstance().showTab(jobUI);
               } catch (ServerActionException ex) {
                       ClientUtil.showException(ex);

               }
            }          
        };
        
        
        // Dispatches on the row's part source: "INVENTORY" opens the part view, "TOOL ROOM" opens
        // the tool view, and any other value does nothing.
        partAction = new ActionListener(){
            public void actionPerformed(ActionEvent e) {            
                AbstractListUI ui = getListUI();
                if (ui.getTable().getSelectedRowCount() != 1) {
                    return;
                }
                Vector currentRow = (Vector) (getListUI().getTable().getTableModel().getSelectedRows().get(0));
                Object o = currentRow.get(currentRow.size() - 1);
               
                JobProcessSheetListResult vo = (JobProcessSheetListResult) o;                    
                  
                 PartPK pk = vo.getPartPk();
                 String partFrom = vo.getPartFrom();
                 
                 if (partFrom.equalsIgnoreCase("INVENTORY")) {
                         PartActionManager.showPart(ui, pk);
                  }
                
                 if (partFrom.equalsIgnoreCase("TOOL ROOM")) {
                         ToolActionManager.showTool(ui, pk);
                 }
             }
         };
    }

    /**
     * No add view exists, consistent with isAddable returning false.
     */
    protected ClientUI getAddUI() {
        return null;
    }

    /**
     * Returns null in three cases: the row lacks a key, the server returns no sheet, or the server
     * call fails, in which case the error is shown first.
     */
    protected ClientUI getDetailUI(Object o) {
        JobProcessSheetListResult vo = (JobProcessSheetListResult) o;
        if(vo==null || vo.getWoItemItemPk() ==null||vo.getPartPk()==null){
            return null;
        }           
        boolean isTool = vo.getPartFrom().equalsIgnoreCase("TOOL ROOM");
        try {
                JobProcessSheetResult jobVo = ManServerActionManager.getInstance().getJobProcessSheetResult(  vo.getPartPk(), isTool ,"01");
                if (jobVo == null) {
                    return null;
                }
               JobProcessSheetUI jobUI = new JobProcessSheetUI();
               jobVo.setWoNumber(vo.getWoItemItemPk().getWorkOrderNumber());
               jobVo.setWoItemNumber(vo.getWoItemItemPk().getWorkOrderItemNumber());
               jobUI.setVO(jobVo);
               
               return jobUI;
        } catch (ServerActionException ex) {
               ClientUtil.showException(ex);
               return null;

        }        
    }

    /**
     * Deletion is a no-op, so deleting from this list changes nothing on the server.
     */
    protected void deleteVO(Object vo) throws ServerActionException {
      
    }

    protected boolean isUpdateable() {
        return false;
    }

    protected boolean isAddable() {
        return false;
    }

	@Override
	protected ClientUI getEditUI(Object vo) {
		// Editing opens the same view as the detail action.
		return getDetailUI(vo);
	}


	public ActionListener getPartAction() {
		return partAction;
	}

	public ActionListener getSetupAction() {
		return setupAction;
	}
	
	
}
