/*
 * Action manager for the ECR list, plus static helpers that show or update a request by its
 * number. The number's prefix chooses the server: numbers starting with "ECR" go to the
 * engineering server manager, those starting with "MECR" to the manufacturing one. The list UI's
 * isMecr flag chooses which add pane and title the add dialog uses. createUpdateUI builds a
 * three-step update wizard whose finish action sends the edited request to the server chosen by
 * the same prefix.
 */
package bb.gui.eng.ecr;

import bb.common.EngineeringChangeRequestListResult;
import bb.common.EngineeringChangeRequestVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.man.mecr.MEcrAddPane;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class EcrActionManager
    extends AbstractActionManager
{
  /**
   * Kept with its concrete type so getAddUI can ask isMecr().
   */
  private EcrListUI ui = null;
  public EcrActionManager(EcrListUI ui){
    super(ui);
    this.ui = ui;
  }

  protected ClientUI getAddUI()
  {
    return AddUI.createAddDialog(ui.isMecr() ? new MEcrAddPane() :
                                 new EcrAddPane(),
                                 ui.isMecr() ? EngineeringUtil.getString("MEcrHomePage.AddNewMECRTitle") :
                                 EngineeringUtil.getString("EcrActionManager.AddNewECR"));
  }

  protected ClientUI getDetailUI(Object o) throws ServerActionException
  {
    EngineeringChangeRequestListResult vo = (EngineeringChangeRequestListResult) o;
    String ecrNumber = vo.getEcrNumber();
    EngineeringChangeRequestVO ecr = null;
    // Case-sensitive; a number starting with neither prefix leaves ecr null, and the EcrUI is
    // given null.
    if(ecrNumber.startsWith("ECR"))
      ecr =  EngServerActionManager.getInstance().getECRequest(ecrNumber);
    else if(ecrNumber.startsWith("MECR")){
      ecr = ManServerActionManager.getInstance().getMECRequest(ecrNumber);
    }

    EcrUI ui = new EcrUI();
    ui.setVO(ecr);
    return ui;
  }

  protected ClientUI getEditUI(Object vo){
    EngineeringChangeRequestListResult ecr = (EngineeringChangeRequestListResult)vo;
    return createUpdateUI(getListUI(), ecr.getEcrNumber());
  }

  /**
   * Empty body: deleting through this manager sends nothing to the server.
   */
  protected void deleteVO(Object o) throws ServerActionException
  {

  }

  public static void showEcr(Component parent, String id)
  {
    EngineeringChangeRequestVO ecr = null;
    try{
      // "ECR" and "MECR" numbers cannot both match, so at most one lookup runs; a number matching
      // neither, or a missing request, shows the no-data message.
      if(id.startsWith("ECR"))
        ecr =EngServerActionManager.getInstance(). getECRequest(id);
      if(id.startsWith("MECR"))
        ecr = ManServerActionManager.getInstance().getMECRequest(id);
      if(ecr == null){
        CommonUI.showNoData(parent);
      }else{
        EcrUI ui = new EcrUI();
        ui.setVO(ecr);
        AbstractMainUI.getInstance().showTab(ui);
      }
    }catch(ServerActionException ex){
      ClientUtil.showException(parent, ex);
    }
  }

  public static ClientUI createUpdateUI(Component c, String ecrNumber)
  {
    EngineeringChangeRequestVO ecr = null;
    try
    {
      // The prefix match for loading ignores case, so "ecr..." also loads from the engineering
      // server.
      if (ecrNumber.toUpperCase().startsWith("ECR"))
        ecr = EngServerActionManager.getInstance().getECRequest(ecrNumber);
      else if (ecrNumber.toUpperCase().startsWith("MECR")){
        ecr = ManServerActionManager.getInstance().getMECRequest(ecrNumber);
      }
      final EngineeringChangeRequestVO vo = ecr;
      Vector<UpdateStep> steps = new Vector<UpdateStep> ();
      // The same request object is handed to the general, description and close-out steps and to
      // the finish action.
      steps.addElement(new UWEcrGeneralPane(vo));
      steps.addElement(new UWEcrDescriptionPane(vo));
      steps.addElement(new UWEcrCloseOutPane(vo));
      UpdateFinishAction finishAction = new AbstractFinishAction(vo, c)
      {
        public Object submitToServer() throws Exception
        {
          // This test is case-sensitive; a number that matches neither prefix here submits nothing
          // and returns null.
          if (ecrNumber.startsWith("ECR"))
            return EngServerActionManager.getInstance().updateECRequest(
                (EngineeringChangeRequestVO) this.vo);
          else if (ecrNumber.startsWith("MECR")) {
            return ManServerActionManager.getInstance().
                updateManufacturerECRequest((EngineeringChangeRequestVO) this.vo);
          }
          else {
            return null;
          }
        }

        public ClientUI getDetailUI() throws Exception
        {
          // Returns a new EcrUI with no record set.
          return new EcrUI();
        }
      };
      // The wizard title is the localized update text, a space, then the ECR number.
      return UpdateUIFactory.createUpdateUI(EngineeringUtil.getString("EcrActionManager.UpdateECR") + " " +
                                            ecrNumber, steps, finishAction);
    }
    catch (ServerActionException ex)
    {
      // A failed load shows the error and returns null instead of a wizard.
      ClientUtil.showException(c, ex);
      return null;
    }
  }
}
