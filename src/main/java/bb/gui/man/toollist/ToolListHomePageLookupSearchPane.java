/*
 * Provides the home page lookup that opens a single tool list by exact tool number and type. It
 * fetches the tool's basic info from the server and opens a tool list view only when the tool
 * exists and has a non-empty bill. Each other outcome shows a message or the exception and returns
 * null in place of a UI.
 */
package bb.gui.man.toollist;

import bb.common.PartPK;
import bb.common.ToolBasicInfo;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.toolroom.ToolTypeWithAllComboBox;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.ToolPickPane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

public class ToolListHomePageLookupSearchPane
    extends HomePageDoubleRowSearchPane {

  public ToolListHomePageLookupSearchPane() {
    super(ManufacturingUtil.getString("ToolListHomePageLookupSearchPane.Tool"),
          ManufacturingUtil.getString("ToolListHomePageLookupSearchPane.Type"),
          new ToolPickPane(), new ToolTypeWithAllComboBox(),
          ManufacturingUtil.getString("ToolListHomePageLookupSearchPane.2LookUpTLbyPN"));

  }

  public ClientUI getSearchResultUI() throws
      ServerActionException {
    String partNumber = ( (ToolPickPane) getComponentOne()).getText().trim();
    String partType = ( (ToolTypeWithAllComboBox) getComponentTwo()).getSelectedItem().toString();
    // An empty number is rejected before any server call; because the text was trimmed, input of
    // only spaces also ends here.
    if (partNumber.equals("")) {
      CommonUI.showMessage(this, ManufacturingUtil.getString("ToolListHomePageLookupSearchPane.Pleaseinputtoolnumber"));
      return null;
    }

    PartPK pk = new PartPK(partNumber, partType);
    ToolListUI ui = null;
    try {
      ToolBasicInfo vo = ManServerActionManager.getInstance().
          getToolBasicInfo(pk);
      if (vo == null) {
        CommonUI.showMessage(this, ManufacturingUtil.getString("ToolListHomePageLookupSearchPane.Toolnumberdoesnotexist",partNumber,partType));
        return null;
      }
      // A null or empty bill means the tool exists but has no tool list to show.
      if (vo.getBill() == null ||
          vo.getBill().equalsIgnoreCase("")) {
        CommonUI.showMessage(this, ManufacturingUtil.getString("ToolListHomePageLookupSearchPane.Toolnumberdoesnothavetoollist",partNumber,partType));
        return null;
      }
       ui = new ToolListUI();
      ui.setVO(vo);
    }
    catch (ServerActionException ex) {
      ClientUtil.showException(ex);
      return null;
    }
    return ui;
  }
}
