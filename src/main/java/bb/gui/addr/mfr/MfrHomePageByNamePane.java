/*
 * Search pane that takes one typed name and opens a manufacturer address list for it. The first
 * load and its count use the typed input. The class also overrides the quick-search methods. A
 * search typed later in the list's own field therefore runs a new name query with that text, not
 * with the original input. Both paths call the same server methods.
 */
package bb.gui.addr.mfr;

import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class MfrHomePageByNamePane extends HomePageSingleTextFieldSearchPane
{
  public MfrHomePageByNamePane()
  {
    super(AddressUtil.getString("MfrInfoHomePageByNameSearchPane.Super"), true);
  }

  protected ClientUI getSearchResultUI(final String input) throws
      ServerActionException
  {
    MfrAddressListUI ui = new MfrAddressListUI()
    {
      // prefill the quick search field with the searched name
      {
        // The instance initializer runs right after the MfrAddressListUI constructor, so the
        // operation pane already exists, and it runs before setTitle.
        super.getOperationPane().
            setSearchText(input);
      }

      // The first load and its page changes always use the name from the home page.
      public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
      {

        return AddressServerActionManager.getInstance().
            findManufacturerAddressesByName(input, firstIndex, maxLength);
      }

      public int getTotalCount() throws ServerActionException
      {
        return  AddressServerActionManager.getInstance().
            getManufacturerAddressesCountByName(input);
      }

      // Quick search uses the text typed in the list, so the list can move away from the original
      // name without reopening the pane.
      public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws
          ServerActionException
      {
        return AddressServerActionManager.getInstance().
            findManufacturerAddressesByName(
                searchText, firstIndex, length);
      }

      public int getCountOnQuickSearch(String searchText) throws ServerActionException
      {
        // The quick-search count uses the same name text as the quick-search rows, so the totals
        // agree.
        return  AddressServerActionManager.getInstance().
            getManufacturerAddressesCountByName(searchText);
      }

    };
    // The title and header still show the original input, even after a quick search.
    ui.setTitle(AddressUtil.getString("MfrInfoHomePageByNameSearchPane.Title",input));
    ui.setHeaderTitle(AddressUtil.getString("MfrInfoHomePageByNameSearchPane.HeaderTitle",input));

    return ui;
  }
}
