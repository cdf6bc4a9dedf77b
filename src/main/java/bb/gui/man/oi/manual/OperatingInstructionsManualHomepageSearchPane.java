/*
 * Homepage search entry that ignores any criteria and always opens a new, full paged list of
 * manuals.
 */
package bb.gui.man.oi.manual;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class OperatingInstructionsManualHomepageSearchPane extends HomePageBaseSearchPane {

    public OperatingInstructionsManualHomepageSearchPane() {
        super(ManufacturingUtil.getString("OperatingInstructionsManualHomepageSearchPane.Search"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        return new OperatingInstructionsManualListUI();
    }
}
