/*
 * Lists OI whose status is FINISHINSPECTION by feeding the general OI count and find calls into
 * the paged OperatingInstructionsListUI.
 */
package bb.gui.man.oi;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

/**
 * Lists OI which have finished inspection and so can be closed.
 */
public class OperatingInstructionsHomepageCanClosePane extends HomePageBaseSearchPane {
    public OperatingInstructionsHomepageCanClosePane() {
        super(ManufacturingUtil.getString("OperatingInstructionsHomepageCanClosePane.SearchCanbeClosed"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {


        return new OperatingInstructionsListUI(){

            @Override
            public int getTotalCount() throws ServerActionException {
               // Status is the eighth argument, matching the argument order the advanced search
               // uses; every other filter is passed as an empty string. queryFromServer below
               // passes the same values, so the total agrees with the pages.
               return ManServerActionManager.getInstance().getOperatingInstructionsCount("", "", "","","","","","FINISHINSPECTION","" );

            }

            @Override
            public Collection queryFromServer( int firstIndex, int maxLength) throws ServerActionException {
                // firstIndex and maxLength come from the list UI's paging and are forwarded
                // unchanged.
                return ManServerActionManager.getInstance().findOperatingInstructions("","","","","","","","FINISHINSPECTION","", firstIndex, maxLength);
            }
        };
    }


}
