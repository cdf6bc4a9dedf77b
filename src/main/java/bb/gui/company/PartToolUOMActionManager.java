/*
 * Supplies the unit-of-measure list screen with its add, detail, edit and delete views. Each view
 * is built around a UnitVO and backed by calls to EngServerActionManager. Editing goes through
 * createUpdateUI, which wraps a single PartToolUOMEditUI step in an update dialog. That dialog's
 * finish action writes the unit to the server and reads it back by its id. The add pane and the
 * detail screen also call createUpdateUI, so all three edit paths share one dialog, while
 * showDetailUI opens a detail tab from an id alone.
 */
package bb.gui.company;

import bb.common.UnitVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class PartToolUOMActionManager extends AbstractActionManager {

    public PartToolUOMActionManager(PartToolUOMListUI listUI) {
        super(listUI);
    }

  protected ClientUI getAddUI() {
    return AddUI.createAddDialog(new PartToolUOMAddPane(getListUI()),CompanySettingsUtil.getString("PartToolUOMUI.AddPartToolUOM"));
  }
   

  protected ClientUI getDetailUI(Object vo) {
    UnitVO tovo = (UnitVO) vo;
    PartToolUOMUI ui = new PartToolUOMUI();
    ui.setVO(tovo);
    return ui;
  }

  protected ClientUI getEditUI(Object vo) {
    UnitVO tovo = (UnitVO) vo;
    return createUpdateUI(getListUI(), tovo);
  }
  
  /**
   * A ServerActionException from the server call is passed on to the caller rather than handled
   * here.
   */
  protected void deleteVO(Object vo) throws ServerActionException {
    UnitVO tovo = (UnitVO) vo;
     EngServerActionManager.getInstance().deleteUnit(tovo);    
  }

  protected boolean isDeletable() {
    return true;
  }

  public static void showDetailUI(Component parent,Long id){
    try {
      // A null result means no unit has this id, so the user gets the no-data message instead of
      // an empty detail tab; server errors are shown rather than thrown.
      UnitVO matvo = EngServerActionManager.getInstance().getUnitByPk(id);
      if (matvo == null) {
        CommonUI.showNoData(parent);
      } else {
        PartToolUOMUI ui = new PartToolUOMUI();
        ui.setVO(matvo);
        AbstractMainUI.getInstance().showTab(ui);
      }
    } catch (ServerActionException e) {
      ClientUtil.showException(e);
    }
  }  

   static public ClientUI createUpdateUI(Component parent,final UnitVO vo) {
      Vector<UpdateStep> steps=new Vector<UpdateStep>();       
      PartToolUOMEditUI pane1=new PartToolUOMEditUI(vo);
      steps.add(pane1);
      // The submit step sends the UnitVO that PartToolUOMEditUI.beforeLeave fills with the edited
      // name, then fetches the stored row again by id so the returned object is the server's copy.
      UpdateFinishAction finishAction=new AbstractFinishAction(vo,parent){   
         public Object submitToServer() throws ServerActionException {
           EngServerActionManager.getInstance().updateUnit((UnitVO)vo);
           return EngServerActionManager.getInstance().getUnitByPk(((UnitVO)vo).getId());
         }
         // A fresh PartToolUOMUI is returned with no VO set on it here.
         public ClientUI getDetailUI(){
           return new PartToolUOMUI();
         }
        };
       return UpdateUIFactory.createUpdateUI(CompanySettingsUtil.getString("PartToolUOMActionManager.UpdatePartToolUOM"), steps, finishAction);
  }  
   
   
}
