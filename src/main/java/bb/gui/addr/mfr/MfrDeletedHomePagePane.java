/*
 * Home page search pane for inactive manufacturer addresses, filtered by ID and name. The
 * constructor hands the superclass two labels, two text fields in the same order, and a pane
 * title. getSearchResultUI returns a list UI whose page and count queries go to the server's
 * deleted-manufacturer calls, using the values typed into those fields.
 */
package bb.gui.addr.mfr;

import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class MfrDeletedHomePagePane extends HomePageMultiRowSearchPane
{

  public MfrDeletedHomePagePane()
  {
    super(
        new String[]
        {
          AddressUtil.getString("MfrDeletedHomePagePane.ID") , AddressUtil.getString("MfrDeletedHomePagePane.Name")
        },
        new JComponent[]
        {
          new JTextField(), new JTextField()
        }, AddressUtil.getString("MfrDeletedHomePagePane.inactiveMfr"));
  }

  public ClientUI getSearchResultUI() throws ServerActionException
  {
    MfrAddressListUI ui = new MfrAddressListUI()
    {
      public String getId()
      {
        // Index 0 lines up with the ID label and field given first in the constructor; index 1 is
        // the name.
        return (String)getValue(0);
      }

      public String getName()
      {
        return (String)getValue(1);
      }

      // Each page request passes the current ID and name filters along with the page window
      // unchanged.
      public Collection queryFromServer(int firstIndex, int length) throws
          ServerActionException
      {
          return AddressServerActionManager.getInstance().
              findDeletedManufacturerAddresses(
              getId(),
              getName(),
              firstIndex,
              length);
      }

      public int getTotalCount() throws ServerActionException
      {
          // The count uses the same two filters as the page query, so the total matches the rows
          // that can be paged through.
          return AddressServerActionManager.getInstance().getDeletedManufacturerAddressesCount(
              getId(),
              getName());
      }
    };
    // The titles reuse the all-manufacturers pane's text keys.
    ui.setTitle(AddressUtil.getString("MfrInfoHomePageAllSearchPane.Title"));
    ui.setHeaderTitle(AddressUtil.getString("MfrInfoHomePageAllSearchPane.HeaderTitle"));

    return ui;
  }


}
