/*
 * Builds the manufacturer home page with a single tab. Its first group lists these entries in
 * order: the add-manufacturer entry, a text-only entry, then the lookup, by-ID, by-name, all and
 * inactive search panes. The order of the addSearchPane calls is the order of the entries.
 */
package bb.gui.addr.mfr;

import bb.gui.addr.AddressUtil;
import bb.gui.base.BaseHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;

import javax.swing.JPanel;

public class MfrHomePage
    extends BaseHomePage
{

  public MfrHomePage()
  {
    super(1);
    HomePageGroupPane group = getTabPane(0).getGroupPane(0);

    group.addSearchPane(new MfrHomePageAddMfrPane());
    // Passes no pane, only a localized text, between the add entry and the search panes.
    group.addSearchPane(null, AddressUtil.getString("MfrInfoHomePage.Name"));

    JPanel pane = new MfrHomePageLookupPane();
    group.addSearchPane(pane);

    pane = new MfrHomePageByIDPane();
    group.addSearchPane(pane);

    pane = new MfrHomePageByNamePane();
    group.addSearchPane(pane);

    pane = new MfrHomePageAllPane();
    group.addSearchPane(pane);

    pane = new MfrDeletedHomePagePane();
    group.addSearchPane(pane);

    setTitle(AddressUtil.getString("MfrInfoHomePage.Title"));
  }


}
