/*
 * Lists OI that are not approved yet, using dedicated server calls that take no filters beyond
 * paging.
 */
package bb.gui.man.oi;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

/**
 * Lists OI which are not approved yet.
 */
public class OperatingInstructionsHomepageNotApprovedPane extends HomePageBaseSearchPane {
    public OperatingInstructionsHomepageNotApprovedPane() {
        super(ManufacturingUtil.getString("OperatingInstructionsHomepageNotApprovedPane.SearchNotApproved"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {


        return new OperatingInstructionsListUI(){

            @Override
            public int getTotalCount() throws ServerActionException {
               // The count and the page query both target the not approved set, so the total the
               // list pages by matches the rows it fetches.
               return ManServerActionManager.getInstance().getNotApprovedOperatingInstructionsCount();

            }

            @Override
            public Collection queryFromServer( int firstIndex, int maxLength) throws ServerActionException {
                // firstIndex and maxLength come from the list UI and are forwarded unchanged.
                return ManServerActionManager.getInstance().findNotApprovedOperatingInstructions(firstIndex, maxLength);
            }
        };
    }
}
