/*
 * Lists OI that have requested inspection, plugging the server's dedicated count and page query
 * into an anonymous OperatingInstructionsListUI built on each getSearchResultUI call.
 */
package bb.gui.man.oi;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

/**
 * Lists OI which have requested inspection.
 */
public class OperatingInstructionsHomepageRequestInspectionPane extends HomePageBaseSearchPane {
    public OperatingInstructionsHomepageRequestInspectionPane() {
        super(ManufacturingUtil.getString("OperatingInstructionsHomepageRequestInspectionPane.SearchRequestInspection"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {


        return new OperatingInstructionsListUI(){

            @Override
            public int getTotalCount() throws ServerActionException {
               // The count and the page query target the same request inspection set, so the total
               // matches the rows paged through.
               return ManServerActionManager.getInstance().getRequestInspectionOperatingInstructionsCount();

            }

            @Override
            public Collection queryFromServer( int firstIndex, int maxLength) throws ServerActionException {
                // firstIndex and maxLength come from the list UI's paging and are forwarded
                // unchanged.
                return ManServerActionManager.getInstance().findRequestInspectionOperatingInstructions(firstIndex, maxLength);
            }
        };
    }


}
