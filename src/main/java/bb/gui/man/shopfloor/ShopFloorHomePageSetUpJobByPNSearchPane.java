/*
 * Searches open work order items by a part number pattern and a part type. It returns a
 * SetUpJobByPNListUI whose paging and count use both values, in place of that list's defaults of
 * the search text and the type "ALL". The header title joins a fixed caption with the pattern, and
 * the pattern is also set as the search text.
 */
package bb.gui.man.shopfloor;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

public class ShopFloorHomePageSetUpJobByPNSearchPane extends HomePageDoubleRowSearchPane {
    public ShopFloorHomePageSetUpJobByPNSearchPane() {
        super(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.Part"),
                ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.Type"), new PartNumberBrowsePane(), new PartTypeComboBox(),
                ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.2SearchbyPN"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // The trimmed part number and the chosen type are captured as finals, so every later page
        // request repeats the same query.
        final String partNumberRegex = ((PartNumberBrowsePane) getComponentOne()).getText().trim();
        final String partType = ((PartTypeComboBox) getComponentTwo()).getSelectedItem().toString();
        // Quick search is not overridden, so searching within the list falls back to the base
        // list's "ALL" type.
        SetUpJobByPNListUI ui = new SetUpJobByPNListUI(){
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().findOpenWorkOrderItemListResults("", partNumberRegex, partType, firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException {
                return WorkOrderServerActionManager.getInstance().getOpenWorkOrderItemListResultsCount("", partNumberRegex, partType);
            }
        };
        ui.setSearchText(partNumberRegex);
        ui.setTitle(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.SetupJobProcessSheetbyPN"));
        String title = ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.AllOpenWOwhosepartnumberlike") + partNumberRegex;
        ui.setHeaderTitle(title);
        return ui;
    }
}
