/*
 * Builds the home-page search pane for open requests for change, titled from a resource string.
 * When a result is asked for, it returns an RFC list whose count and page queries go to the
 * server's open-RFC calls, with the quick-search pane removed.
 */
package bb.gui.man.wi;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class WorkInstructionRfcHomePageOpenSearchPane extends HomePageBaseSearchPane{

  public WorkInstructionRfcHomePageOpenSearchPane() {
    super(ManufacturingUtil.getString("WorkInstructionRfcHomePageOpenSearchPane.Super"));
  }

  public ClientUI getSearchResultUI() throws ServerActionException{
    WorkInstructionRfcListUI ui = new WorkInstructionRfcListUI() {
      {
        // The instance initializer runs when the anonymous list is created and removes its
        // quick-search pane before the list is returned.
        getOperationPane().deleteQuickSearchPane();
      }
  
      public int getTotalCount() throws ServerActionException{
        return ManServerActionManager.getInstance().getOpenRFCCount();
      }

      // firstIndex and length are passed to the server unchanged to select the page of open RFCs.
      public Collection queryFromServer(int firstIndex, int length) throws ServerActionException{
        return ManServerActionManager.getInstance().findOpenRFCs(firstIndex, length);
      }
    };
    ui.setTitle(ManufacturingUtil.getString("WorkInstructionRfcHomePageOpenSearchPane.Title"));
    ui.setHeaderTitle(ManufacturingUtil.getString("WorkInstructionRfcHomePageOpenSearchPane.HeaderTitle"));
    return ui;
  }
}
