/*
 * Search pane with no input that lists every manufacturer address. Its result UI fetches rows one
 * page at a time and gets the total from a separate count call.
 */
package bb.gui.addr.mfr;

import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class MfrHomePageAllPane
    extends HomePageBaseSearchPane
{

  public MfrHomePageAllPane()
  {
    super(AddressUtil.getString("MfrInfoHomePageAllSearchPane.Super"));

  }

  public ClientUI getSearchResultUI() throws ServerActionException
  {
    MfrAddressListUI ui = new MfrAddressListUI()
    {
      // The list UI supplies the page window; it is forwarded to the server unchanged.
      public Collection queryFromServer(int firstIndex, int length) throws
          ServerActionException
      {
        return AddressServerActionManager.getInstance().
            findAllManufacturerAddresses(firstIndex, length);
      }

      public int getTotalCount() throws ServerActionException
      {
        // Total used with the paged query; no filter is applied to either call.
        return AddressServerActionManager.getInstance().getAllManufacturerAddressesCount();
      }
    };
    ui.setTitle(AddressUtil.getString("MfrInfoHomePageAllSearchPane.Title"));
    ui.setHeaderTitle(AddressUtil.getString("MfrInfoHomePageAllSearchPane.HeaderTitle"));

    return ui;
  }
}
