/*
 * Search pane that takes a tool number and a tool type and opens a paged list of tools matching
 * both. The constructor puts a ToolPickPane and an all-types combo into the double-row base pane.
 * getSearchResultUI reads both inputs once, and the anonymous ToolListUI reuses those captured
 * values for every page and count request.
 */
package bb.gui.man.toolroom;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.ToolPickPane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

public class ToolHomePageByPNSearchPane extends HomePageDoubleRowSearchPane {


    public ToolHomePageByPNSearchPane() {
        this(null);

    }

    public ToolHomePageByPNSearchPane(String toolNumber) {
        super(
                ManufacturingUtil.getString("ToolHomePageByPNSearchPane.Tool"),
                ManufacturingUtil.getString("ToolHomePageByPNSearchPane.Type"),
                new ToolPickPane(),
                new ToolTypeWithAllComboBox(),
                ManufacturingUtil.getString("ToolHomePage.SearchToolMaster")
        );

        // The field is prefilled only when a number is given; the no-arg constructor passes null
        // and leaves it as built.
        if (toolNumber != null) {
            ((ToolPickPane) this.getComponentOne()).setText(toolNumber);
        }
    }


    public ClientUI getSearchResultUI() throws ServerActionException {
        // The number is trimmed once here. Because the anonymous list holds these final copies,
        // later edits in the field do not change a result that is already open.
        final String toolNumber = ((ToolPickPane) getComponentOne()).getText().trim();
        final String toolType = ((ToolTypeWithAllComboBox) getComponentTwo()).getSelectedItem().toString();
        ToolListUI ui = new ToolListUI() {
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                // The second filter argument is passed empty, so only the number and the type
                // narrow the query; getTotalCount below must use the same three filters.
                return ManServerActionManager.getInstance().findToolsByToolLike(toolNumber, "", toolType, firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return ManServerActionManager.getInstance().getToolsCountByToolLike(toolNumber, "", toolType);
            }
        };
        ui.setSearchText(toolNumber);
        ui.setTitle(ManufacturingUtil.getString("ToolHomePageByPNSearchPane.Title"));
        ui.setHeaderTitle(ManufacturingUtil.getString("ToolHomePageByPNSearchPane.HeaderTitle", toolNumber));
        return ui;
    }

}
