/*
 * Gives the home page a labelled search entry whose result is always a new, unfiltered, paged list
 * of all inspect standards.
 */
package bb.gui.man.oi.std;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class OperatingInstructionsInspectStandardHomepageSearchPane extends HomePageBaseSearchPane {

    public OperatingInstructionsInspectStandardHomepageSearchPane() {
        super(ManufacturingUtil.getString("OperatingInstructionsInspectStandardHomepageSearchPane.Search"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        return new OperatingInstructionsInspectStandardListUI();
    }
    
}
