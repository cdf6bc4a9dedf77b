/*
 * Lists cancelled disassemble work order items without any search input. The list pages through
 * server calls, one for the total count and one for each slice of up to maxLength rows starting at
 * firstIndex.
 */
package bb.gui.wo.disassembleworkorder;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;

public class DisassembleWorkOrderHomePageSearchCancelledPane extends HomePageBaseSearchPane
{
    public DisassembleWorkOrderHomePageSearchCancelledPane()
    {
        super(WorkOrderUtil.getString("DisassembleWorkOrderHomePageSearchCancelledPane.2SearchCancelledDWOItems"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException
    {
        DisassembleWorkOrderItemListUI listUI = new DisassembleWorkOrderItemListUI(false)
        {
            public int getTotalCount() throws ServerActionException
            {
                return WorkOrderServerActionManager.getInstance().getCancelledDisassembleWorkOrderListResultsCount();
            }
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
            {
                return WorkOrderServerActionManager.getInstance().findCancelledDisassembleWorkOrderListResults(firstIndex, maxLength);
            }
        };

 		// The window title and header use the same resource text, so the header stays fixed rather
 		// than being built from filter values as in the date search.
 		listUI.setTitle(WorkOrderUtil.getString("DisassembleWorkOrderHomePageSearchCancelledPane.CancelledDWOItems"));
 		listUI.setHeaderTitle(WorkOrderUtil.getString("DisassembleWorkOrderHomePageSearchCancelledPane.CancelledDWOItems"));
        return listUI;
    }
}
