/*
 * Home-page search entry that, when run, returns a worksheet list fed by the server's count and
 * paged query of the current user's worksheets, titled with that user's ref id.
 */
package bb.gui.wo.wws;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;

public class WOWorksheetHomepageMyWOWorksheetPane extends HomePageBaseSearchPane {

    public WOWorksheetHomepageMyWOWorksheetPane() {
        super(WorkOrderUtil.getString("WOWorksheetHomepageMyWOWorksheetPane.MyWOorkSheet"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // Fetched once per search, only for the titles; the server queries take no user id.
        String id = SecurityServerActionManager.getInstance().getUserBySelf().getRefId();
        // The anonymous subclass supplies the two paging hooks WOWorksheetListUI leaves open,
        // passing firstIndex and length straight to the server.
        WOWorksheetListUI ui = new WOWorksheetListUI() {
        	public int getTotalCount() throws ServerActionException {
             return WorkOrderServerActionManager.getInstance().getAllMyWorkOrderWorkSheetCount();
         }

         public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
             return WorkOrderServerActionManager.getInstance().findAllMyWorkOrderWorkSheet(firstIndex, length);
         }
        };
        // Title and header both become the resource text followed by a space and the ref id.
        ui.setTitle(WorkOrderUtil.getString("WOWorksheetHomepageMyWOWorksheetPane.AllMyWorksheets") +  " " + id);
        ui.setHeaderTitle(WorkOrderUtil.getString("WOWorksheetHomepageMyWOWorksheetPane.AllMyWorksheets")+  " " + id);
        return ui;
    }

}
