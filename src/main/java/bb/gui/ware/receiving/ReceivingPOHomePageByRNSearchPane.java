/*
 * Searches PO receivers by receiver number. The typed input is captured by an anonymous
 * ReceiverListUI whose paged query and total count both send it unchanged to the warehouse server.
 * The same input is formatted into the window title and the header title.
 */
package bb.gui.ware.receiving;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class ReceivingPOHomePageByRNSearchPane extends HomePageSingleTextFieldSearchPane
{
    public ReceivingPOHomePageByRNSearchPane()
    {
        super(WareHouseUtil.getString("ReceivingPOHomePageByRNSearchPane.Super"), true);
        // Prefills the search field with ClientUtil.getSearchPrefixWithYear("R"), which the user
        // can then complete or edit.
        this.getTextField().setText(ClientUtil.getSearchPrefixWithYear("R"));
    }

    @Override
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException
    {
        ReceiverListUI ui = new ReceiverListUI()
        {
            @Override
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException
            {
                // The query and the count take the same input, so the paging total matches the
                // rows that can be fetched.
                return WarehouseServerActionManager.getInstance().findReceiversByRn(input, firstIndex, length);
            }

            @Override
            public int getTotalCount() throws ServerActionException
            {
                return WarehouseServerActionManager.getInstance().getReceiversCountByRn(input);
            }
        };

        // The input fills the placeholder in both the title message and the header message.
        ui.setTitle(WareHouseUtil.getString("ReceivingPOHomePageByRNSearchPane.Title", input));
        ui.setHeaderTitle(WareHouseUtil.getString("ReceivingPOHomePageByRNSearchPane.HeaderTitle", input));

        return ui;
    }
}
