/*
 * Lists open OI by plugging the server's open count and open page query into an anonymous
 * OperatingInstructionsListUI built on each getSearchResultUI call.
 */
package bb.gui.man.oi;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class OperatingInstructionsHomepageOpenPane extends HomePageBaseSearchPane {
    public OperatingInstructionsHomepageOpenPane() {
        super(ManufacturingUtil.getString("OperatingInstructionsHomepageOpenPane.SearchOpen"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {


        return new OperatingInstructionsListUI(){

            @Override
            public int getTotalCount() throws ServerActionException {
               // The count and the page query target the same open set, so the total the list
               // pages by matches the rows fetched.
               return ManServerActionManager.getInstance().getOpenOperatingInstructionsCount();

            }

            @Override
            public Collection queryFromServer( int firstIndex, int maxLength) throws ServerActionException {
                return ManServerActionManager.getInstance().findOpenOperatingInstructions(firstIndex, maxLength);
            }

        };
    }
}
