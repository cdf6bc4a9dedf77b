/*
 * Lists work-order items with work instructions whose dates fall in a range. The pane shows From
 * and To date pickers, with From starting at ClientUtil.getMonthFirstDay(). getSearchResultUI
 * reads both pickers and returns a WorkInstructionWoItemListUI whose count and page callbacks pass
 * that range to ManServerActionManager.
 */
package bb.gui.man.wi;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;
import java.util.Date;

public class WorkInstructionHomePageByDateSearchPane extends HomePageDoubleRowSearchPane {

    public WorkInstructionHomePageByDateSearchPane() {
        super(ManufacturingUtil.getString("WorkInstructionHomePageByDateSearchPane.From"),
                  ManufacturingUtil.getString("WorkInstructionHomePageByDateSearchPane.To"),
                  new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker(),
                  ManufacturingUtil.getString("WorkInstructionHomePageByDateSearchPane.2SearchOpenWI"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // Both dates are read once, when the result list is built. Changing the pickers afterwards
        // has no effect on a list that is already open.
        final Date fromDate = ((JDatePicker)getComponentOne()).getSelectedDate();
        final Date toDate = ((JDatePicker)getComponentTwo()).getSelectedDate();

       WorkInstructionWoItemListUI ui = new WorkInstructionWoItemListUI() {
       {getOperationPane().deleteQuickSearchPane();}
       public int getTotalCount() throws ServerActionException {
            return(ManServerActionManager.getInstance().getWoItemWorkInstructionListResultsCount(fromDate, toDate));
       }

       public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
            return ManServerActionManager.getInstance().findWoItemWorkInstructionListResults(fromDate, toDate, firstIndex, length);
       }
       };

       ui.setTitle(ManufacturingUtil.getString("WorkCenterHomePage.AllOpenWorkInstructionforDate"));
       // The header is joined from localized pieces and the two dates formatted by
       // ClientUtil.getTimeLocalString, and it ends with a literal closing bracket.
       ui.setHeaderTitle(ManufacturingUtil.getString("WorkCenterHomePage.AllOpenWorkInstructionforfrom") +
                             ClientUtil.getTimeLocalString(fromDate) + ManufacturingUtil.getString("WorkCenterHomePage.to") +
                             ClientUtil.getTimeLocalString(toDate) + "]");

       return ui;
   }
}
