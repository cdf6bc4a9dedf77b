/*
 * Supplies the add, detail, edit and delete actions for a list of parts whose rows are
 * PartBasicInfo objects. It loads and saves each part's traceable data through
 * EngServerActionManager using the row's part key. The static createDetailUI and createUpdateUI
 * let other components open the same views without a list. On a server error these methods show it
 * to the user and return null instead of a view.
 */
package bb.gui.eng.trace;

import bb.common.PartBasicInfo;
import bb.common.PartPK;
import bb.common.PartTraceableInfoResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

/**
 * Part是List中的基本元素
 */

public class TraceActionManager
    extends PartActionManager {

  public TraceActionManager(TraceListUI ui) {
    super(ui);
  }

  /**
   * Builds an add dialog that wraps an AddTraceablePane, titled with the same text as the home
   * page set pane.
   */
  protected ClientUI getAddUI() {
    return AddUI.createAddDialog(new AddTraceablePane(), EngineeringUtil.getString(
        "TraceHomePageSetPane.Super"));
  }

  /**
   * Fetches the part's traceable data by the row's part key and fills a new PartTraceableUI with
   * it. On a server error it shows the error over the list and returns null.
   */
  protected ClientUI getDetailUI(Object o) {
    PartBasicInfo vo = (PartBasicInfo) o;
    try {
      PartTraceableInfoResult trace = EngServerActionManager.
          getInstance().findPartTraceableByPk(vo.getPartPk());

      PartTraceableUI ui = new PartTraceableUI();
      ui.setVO(trace);
      return ui;
    }
    catch (ServerActionException ex) {
      ClientUtil.showException(getListUI(), ex);
    }
    return null;
  }


  protected void deleteVO(Object vo) throws
      ServerActionException {
    EngServerActionManager.getInstance().
        deletePartTraceable( ( (PartBasicInfo) vo).getPartPk());
  }


  /**
   * 编辑Traceable
   * @param o Object
   * @return ClientUI
   */
  protected ClientUI getEditUI(Object o) {
    // Opens the update wizard in edit mode with the list UI as parent, so the part's saved data is
    // loaded first.
    PartBasicInfo vo = (PartBasicInfo) o;
    return createUpdateUI(super.getListUI(), vo.getPartPk(), false);
  }

  /**
   * 用于供其他组件调用
   * @param parent Component
   * @param pk PartPK
   * @return ClientUI
   */
  public static ClientUI createDetailUI(Component parent, PartPK pk) {
    // When the server finds no traceable data for pk, shows the no-data notice and returns null
    // rather than an empty view.
    try {
      PartTraceableInfoResult trace = EngServerActionManager.
          getInstance().findPartTraceableByPk(pk);
      if (trace == null) {
        CommonUI.showNoData(parent);
        return null;
      }
      PartTraceableUI ui = new PartTraceableUI();
      ui.setVO(trace);
      return ui;
    }
    catch (ServerActionException ex) {
      ClientUtil.showException(parent, ex);

    }
    return null;
  }

  /**
   * 用于供其他组件调用
   * @param parent Component
   * @param pk PartPK
   * @return ClientUI
   */
  public static ClientUI createUpdateUI(Component parent, PartPK pk,
                                        boolean isAdd) {
    try {
      PartTraceableInfoResult vo = null;
      // In add mode the lookup is skipped. In edit mode, a part with no saved data falls through
      // to the same empty result below, so editing such a part starts from blank fields.
      if (!isAdd) {
        vo = EngServerActionManager.
            getInstance().findPartTraceableByPk(pk);
      }
      if (vo == null) {
        vo = new PartTraceableInfoResult();
        // A fresh result still needs the part's basic info, which is fetched from the server by
        // pk.
        vo.setPartBasicInfo(EngServerActionManager.getInstance().
                            getPartBasicInfo(pk));
      }

      Vector<UpdateStep> steps = new Vector<UpdateStep> ();
      steps.addElement(new UWPartTraceablePane(vo));
      // On submit, the finish action sends the edited result, held as this.vo, to the server.
      UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
        public Object submitToServer() throws Exception {
          return EngServerActionManager.getInstance().updatePartTraceableInfoResult( (
              PartTraceableInfoResult) this.vo);
        }

        public ClientUI getDetailUI() throws Exception {
          return new PartTraceableUI();
        }

      };
      return UpdateUIFactory.createUpdateUI(EngineeringUtil.getString(
          "SetPartTraceableUI.SetDetectionStandard", pk.getPartNumber()),
                                            steps, finishAction);
    }
    catch (ServerActionException ex) {
      ClientUtil.showException(parent, ex);
    }
    return null;
  }

  /**
   * Rows of this list can be deleted; deleteVO removes the traceable data by the row's part key.
   */
  protected boolean isDeletable() {
    return true;
  }
}
