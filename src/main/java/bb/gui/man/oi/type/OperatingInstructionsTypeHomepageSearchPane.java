/*
 * Homepage search entry whose result is the full operating instructions type list, labelled with
 * the localized search text.
 */
package bb.gui.man.oi.type;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class OperatingInstructionsTypeHomepageSearchPane extends HomePageBaseSearchPane {

    public OperatingInstructionsTypeHomepageSearchPane() {
        super(ManufacturingUtil.getString("OperatingInstructionsTypeHomepageSearchPane.Search"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        return new OperatingInstructionsTypeListUI();
    }
}
