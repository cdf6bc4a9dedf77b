/*
 * Actions for work order boilerplates behind WOBoilerPlateListUI. It supplies the add dialog,
 * detail window, update wizard and delete for list rows, plus static helpers that other screens
 * call to show a boilerplate or look up its text. Detail and update reload the record by ID from
 * WorkOrderServerActionManager. A static map caches all boilerplates by ID. Adds, updates and
 * deletes clear it, and a static initializer registers clearCache with CacheManager so it can be
 * cleared from outside.
 */
package bb.gui.wo.boilerplate;

import bb.common.WorkOrderBoilerplateVO;
import bb.gui.AbstractMainUI;
import bb.gui.CacheManager;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;
import bb.gui.wo.WorkOrderUtil;

import java.awt.Component;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComponent;

public class WOBoilerPlateActionManager extends AbstractActionManager{
    public WOBoilerPlateActionManager(WOBoilerPlateListUI ui){
        super(ui);
    }

    protected ClientUI getAddUI() {
           return AddUI.createAddDialog(new WOBPAddPane(), WorkOrderUtil.getString("WOBoilerPlateActionManager.AddBoilerplate"));
    }


    /**
     * Returns null for null or for any object that is not a WorkOrderBoilerplateVO.
     */
    protected ClientUI getDetailUI(Object vo) {
        if(vo==null||!(vo instanceof WorkOrderBoilerplateVO))
            return null;
        WOBoilerPlateUI ui = new WOBoilerPlateUI();
        ui.setVO((WorkOrderBoilerplateVO)vo);
        return ui;
    }

    /**
     * Only the ID of the row's VO is used; the record is reloaded from the server before the
     * wizard opens.
     */
    protected ClientUI getEditUI(Object vo) throws ServerActionException{
       return showUpdateUI(getListUI(),((WorkOrderBoilerplateVO)vo).getBoilerplateId());
    }
    public static void showWOBoilerPlate(WorkOrderBoilerplateVO vo){
        if (vo == null || !(vo instanceof WorkOrderBoilerplateVO))
            return;
        WOBoilerPlateUI ui = new WOBoilerPlateUI();
        ui.setVO(vo);
        AbstractMainUI.getInstance().showTab(ui);
    }
    /**
     * Builds a one-step update wizard around a fresh copy from the server. Returns null when the
     * ID is not found, or when the server call fails after showing the error against parent.
     */
    public static ClientUI showUpdateUI(JComponent parent,String BoilerplateID) {
       try{
           WorkOrderBoilerplateVO vo = WorkOrderServerActionManager.getInstance().getWorkOrderBPByPk(BoilerplateID);
           if (vo == null)
               return null;
           Vector<UpdateStep> steps = new Vector<UpdateStep>();
           steps.addElement(new UwWOBoilerplatePane(vo));
           UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {



               public ClientUI getDetailUI() throws Exception{
                   return new WOBoilerPlateUI();
               }

               // The finish action was constructed with the same VO object as the step, which
               // writes edits into it in beforeLeave. The cache is cleared after the update call
               // returns.
               public Object submitToServer() throws Exception{
                  WorkOrderBoilerplateVO vo = (WorkOrderBoilerplateVO) this.vo;
                  WorkOrderBoilerplateVO result = WorkOrderServerActionManager.getInstance().updateWorkOrderBP(vo);
                  WOBoilerPlateActionManager.clearCache();
                  return result;
               }
           };
           ClientUI ui = UpdateUIFactory.createUpdateUI(WorkOrderUtil.getString("WOBoilerplateUpdateUI.WOBPUpdate"), steps, finishAction);
           return ui;
       }catch(ServerActionException se){
            ClientUtil.showException(parent,se);
       }
       return null;
    }

    /**
     * A not-found ID gives a null VO, which showWOBoilerPlate(VO) ignores. A server error is
     * printed and shown with no parent component.
     */
    public static void showWOBoilerPlate(String wOBoilerPlateID) {
        try {
            WorkOrderBoilerplateVO vo = WorkOrderServerActionManager.getInstance().getWorkOrderBPByPk(wOBoilerPlateID);
            showWOBoilerPlate(vo);
        } catch (ServerActionException ex) {
            ex.printStackTrace();
            CommonUI.showException(null, ex);
        }
    }

    /**
     * Shows the detail tab for the fetched record, and reports server errors against the given
     * parent component.
     */
    public static void ShowBPUI(Component parent , String id) {

        try {
            WorkOrderBoilerplateVO vo = WorkOrderServerActionManager.getInstance().getWorkOrderBPByPk(id);
            WOBoilerPlateUI ui = new WOBoilerPlateUI();
            ui.setVO(vo);
            AbstractMainUI.getInstance().showTab(ui);
        } catch (ServerActionException ex) {
            ex.printStackTrace();
            CommonUI.showException(parent, ex);
        }

    }
    /**
     * Null means not loaded. Otherwise it maps each boilerplate ID to its VO from the last full
     * load.
     */
    protected static HashMap<String,WorkOrderBoilerplateVO> BPCache=null;
    /**
     * Returns the cache map itself, not a copy. If the server returns no records, the cache stays
     * null and null is returned, so the next call queries again. A server error is printed and
     * also yields null. Duplicate IDs keep the last VO seen.
     */
    public static HashMap  getAllBP() {

        try {
            if (BPCache != null)
                return BPCache;
            Collection result =WorkOrderServerActionManager.getInstance().findAllWorkOrderBP(0,Integer.MAX_VALUE);
            if (result != null && result.size() > 0) {
                BPCache = new HashMap<String,WorkOrderBoilerplateVO>();
                for (Iterator it = result.iterator(); it.hasNext();) {
                    WorkOrderBoilerplateVO vo = (WorkOrderBoilerplateVO)
                                                         it.next();
                   BPCache.put(vo.getBoilerplateId(),vo);
                }
                return BPCache;
            }
        } catch (ServerActionException e) {
             e.printStackTrace();

        }
        return null;
    }
    public static void clearCache(){
        BPCache=null;
    }
    /**
     * Returns the boilerplate text for an ID. It returns "" when ClientUtil.isNullObject reports
     * the ID as null, when the ID is not found, or when the lookup fails. It asks the server each
     * time and does not use the cache.
     */
    public static String getBPFromID(String id ){
       if (ClientUtil.isNullObject(id)){
            return "";
        }
        try {
           WorkOrderBoilerplateVO vo = WorkOrderServerActionManager.getInstance().getWorkOrderBPByPk(id);
           if (vo == null){
               return "";
           }
           else{
               return vo.getWoBoilerplate();
           }
        } catch (ServerActionException ex) {
            ex.printStackTrace();
        }
        return "";
    }
   static{
       // Runs once when the class loads, handing CacheManager this class and the name of its
       // clearCache method.
       CacheManager.registerCache(WOBoilerPlateActionManager.class,"clearCache");
   }

  protected boolean isDeletable(){
         return true;
  }

 /**
  * The cache is cleared only after the server delete returns; if the delete throws, the cache is
  * left unchanged.
  */
 protected void deleteVO(Object vo) throws ServerActionException{
          WorkOrderServerActionManager.getInstance().deleteWorkOrderBP(((WorkOrderBoilerplateVO)vo).getBoilerplateId());
          clearCache();
  }
}
