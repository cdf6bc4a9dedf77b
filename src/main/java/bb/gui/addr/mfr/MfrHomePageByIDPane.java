/*
 * Search pane that takes one typed ID and opens a manufacturer address list for it. The input is
 * captured as a final parameter and reused for every page query, for the count, for the list's
 * search text and for both titles.
 */
package bb.gui.addr.mfr;

import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class MfrHomePageByIDPane
    extends HomePageSingleTextFieldSearchPane
{
  public MfrHomePageByIDPane()
  {
    super(AddressUtil.getString("MfrInfoHomePageByIDSearchPane.Super"), true);
  }

  /**
   * The input must be final so the anonymous list UI can use it in later page and count calls.
   */
  protected ClientUI getSearchResultUI(final String input) throws
      ServerActionException
  {
    MfrAddressListUI ui = new MfrAddressListUI()
    {
      public Collection queryFromServer(int firstIndex, int maxLength) throws
          ServerActionException
      {
        return  AddressServerActionManager.getInstance().
            findManufacturerAddressesById(
            input, firstIndex, maxLength);
      }

      public int getTotalCount() throws ServerActionException
      {
        return  AddressServerActionManager.getInstance().
            getManufacturerAddressesCountById(
            input);
      }
    };
    // Sets the typed ID as the list's search text after construction and before the titles are
    // set.
    ui.getOperationPane().setSearchText(input);
    // The title and header text are formatted with the typed ID.
    ui.setTitle(AddressUtil.getString("MfrInfoHomePageByIDSearchPane.Title",input));
    ui.setHeaderTitle(AddressUtil.getString("MfrInfoHomePageByIDSearchPane.HeaderTitle",input));

    return ui;
  }
}
