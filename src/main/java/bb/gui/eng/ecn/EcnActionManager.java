/*
 * Connects the engineering change list to its add, detail and edit screens, and offers static
 * helpers that open or edit a change by its number from elsewhere. Each path picks a server
 * manager by the number's prefix: EC numbers go to the engineering server manager and MEC numbers
 * to the manufacturer one, while any other number loads nothing. The add dialog follows the list's
 * MECN flag, and getEditUI and outside callers both build the update wizard through
 * createUpdateUI.
 */
package bb.gui.eng.ecn;

import bb.common.EngineeringChangeListResult;
import bb.common.EngineeringChangeVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class EcnActionManager extends AbstractActionManager {

  public EcnActionManager(EcnListUI listUI) {
    super(listUI);
  }

  /**
   * Builds the add dialog; when the owning list shows MECNs, the pane is created in MECN mode so
   * it asks for a tool number instead of a part number, and the dialog gets the MECN title.
   */
  protected ClientUI getAddUI() {
    EcnListUI ui = (EcnListUI) this.getListUI();
    if (ui.isMecn()) {
      return AddUI.createAddDialog(new EcnAddPane(true), 
                                   EngineeringUtil.getString("MEcnHomePage.AddNewMECNTitle"));
    }
    
    return AddUI.createAddDialog(new EcnAddPane(), EngineeringUtil.getString("EcnActionManager.AddNewECN"));
  }
  
  protected void deleteVO(Object vo) throws ServerActionException {  }

  /**
   * Loads the full change for the chosen list row and wraps it in a detail view. On a server error
   * it shows the error against the list and returns null, and a number with neither prefix leaves
   * the view's VO null.
   */
  protected ClientUI getDetailUI(Object vo) {
    EngineeringChangeListResult ecn = (EngineeringChangeListResult) vo;
    String ecnNumber = ecn.getEcnNumber();
    EngineeringChangeVO engChange = null;
    try {
      if (ecnNumber.startsWith("EC")) {
        engChange = EngServerActionManager.getInstance().getEngineeringChangeById(ecnNumber);
      } else if (ecnNumber.startsWith("MEC")) {
        engChange = ManServerActionManager.getInstance().getManufacturerEngineeringChangeById(ecnNumber);
      }
      
      EcnUI UI = new EcnUI();
      UI.setVO(engChange);
      return UI;
    }
    catch(ServerActionException ex) {
      ClientUtil.showException(this.getListUI(), ex);
      return null;
    }
  }

  /**
   * Editing reuses the static update wizard and anchors any error dialog on the list.
   */
  protected ClientUI getEditUI(Object vo) {
    EngineeringChangeListResult ecn = (EngineeringChangeListResult) vo;
    return createUpdateUI(this.getListUI(), ecn.getEcnNumber());
  }
  
  /**
   * Opens the change in a new main-window tab; when nothing is found, including for a number with
   * neither prefix, it shows a no-data notice, and server errors are shown against the given
   * component.
   */
  public static void showEngineeringChange(Component c, String id) {
    EngineeringChangeVO ecn = null;
    try {
      String ecnNumber = id;
      if (ecnNumber.startsWith("EC")) {
        ecn = EngServerActionManager.getInstance().getEngineeringChangeById(id);
      } 
      else if (ecnNumber.startsWith("MEC")) {
        ecn = ManServerActionManager.getInstance().getManufacturerEngineeringChangeById(id);
      }
      
      if (ecn == null) {
        CommonUI.showNoData(c);
      } 
      else {
        EcnUI ui = new EcnUI();
        ui.setVO(ecn);
        AbstractMainUI.getInstance().showTab(ui);
      }
    }
    catch (ServerActionException ex) {
      ClientUtil.showException(c, ex);
    }
  }
  
  public static ClientUI createUpdateUI(Component c, String ecnNumber) {
    String title = null;
    try {
      EngineeringChangeVO ecn = null;
      if (ecnNumber.startsWith("EC")) {
        title = EngineeringUtil.getString("EcnActionManager.UpdateECN");
        ecn = EngServerActionManager.getInstance().getEngineeringChangeById(ecnNumber);
      } else if (ecnNumber.startsWith("MEC")) {
        title = EngineeringUtil.getString("EcnActionManager.UpdateMECN");
        ecn = ManServerActionManager.getInstance().getManufacturerEngineeringChangeById(ecnNumber);
      }
      
      final EngineeringChangeVO vo = ecn;
      
      Vector<UpdateStep> steps = new Vector<UpdateStep>();
      // The wizard runs two steps in this order, an overview pane and then a general pane, and
      // both are fed the same loaded change.
      steps.add(new UWEcnOverviewPane(vo));
      steps.add(new UWEcnGeneralPane(vo));
      
      //define finish action
      UpdateFinishAction finishAction = new AbstractFinishAction(vo, c) {
        public Object submitToServer() throws Exception {
          return EngServerActionManager.getInstance().updateEngineeringChange((EngineeringChangeVO) this.vo);
        }

        public ClientUI getDetailUI() throws Exception{
          return new EcnUI();
        }
      };

      // The wizard title is the prefix-specific update title, a space and the number, such as the
      // update title followed by EC100.
      ClientUI ui = UpdateUIFactory.createUpdateUI(title + " " + ecnNumber, steps, finishAction);
      
      return ui;
      
    } catch (ServerActionException e) {
      ClientUtil.showException(c, e);
      return null;
    }
  }
}
