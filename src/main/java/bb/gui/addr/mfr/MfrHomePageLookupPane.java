/*
 * Looks up one manufacturer by the ID entered in an address picker and opens its detail UI.
 * getSearchResultUI upper-cases the entry, rejects an empty one, and fetches the address from the
 * server. It returns null instead of a UI when the input is missing, the ID is unknown or the
 * server call fails.
 */
package bb.gui.addr.mfr;

import bb.common.ManufacturerAddressVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;

public class MfrHomePageLookupPane extends HomePageSingleRowSearchPane
{
    public MfrHomePageLookupPane()
    {
        super(new AddressBrowserPickPane(true, true), AddressUtil.getString("MfrInfoHomePageLookupSearchPane.2LookupMfr"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException
    {
        // The ID is upper-cased before both the empty check and the lookup, so "abc" is looked up
        // as "ABC".
        String mfr = ((AddressBrowserPickPane)getComponent()).getText().toUpperCase();
        if (ClientUtil.isNullObject(mfr))
        {
            // Shows a required-input message naming the ID field and opens nothing.
            CommonUI.showInputRequied(this,
                                      AddressUtil.getString("MfrInfoHomePageLookupSearchPane.ID"));
            return null;
        }

        try
        {
            ManufacturerAddressVO vo = AddressServerActionManager.getInstance().getManufacturerAddressById(mfr);
            // A null result means no manufacturer has that ID; the message names the upper-cased
            // ID.
            if (vo == null)
            {
                CommonUI.showMessage(this,
                                     AddressUtil.getString("MfrInfoHomePageLookupSearchPane.NotExist",
                                                           mfr));
                return null;
            }

            // The detail UI is filled with the fetched address before it is returned.
            MfrAddressUI ui = new MfrAddressUI();
            ui.setVO(vo);
            return ui;

        }
        catch (ServerActionException ex)
        {
            // This call is given no parent component, unlike the dialog for empty input.
            ClientUtil.showException(ex);
            return null;
        }
    }
}
