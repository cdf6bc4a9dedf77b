/*
 * A single-field home-page lookup that fetches one work order boilerplate, using the entered text
 * as its key, and returns a WOBoilerPlateUI filled with it. When the server returns nothing, a
 * no-data message is shown against the window holding this pane and null is returned instead of a
 * UI.
 */
package bb.gui.wo.boilerplate;

import bb.common.WorkOrderBoilerplateVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.wo.WorkOrderUtil;

public class WOBoilerplateHomePageLookUpPane extends HomePageSingleTextFieldSearchPane{
  public WOBoilerplateHomePageLookUpPane() {
		super(WorkOrderUtil.getString("WorkOrderHomePage.2LookUpWOBP"),false);
	}

  protected ClientUI getSearchResultUI(String input) throws ServerActionException{
    WorkOrderBoilerplateVO vo = WorkOrderServerActionManager.getInstance().getWorkOrderBPByPk(input);
		// With no match, null is returned after the message, so no detail window is built.
		if(vo == null){
      CommonUI.showNoData(ClientUtil.getClientUIForComponent(this));
      return null;
    }
    WOBoilerPlateUI ui = new WOBoilerPlateUI();
    ui.setVO(vo);
    return ui;
  }

}
