/*
 * Builds the vendor-group home page with two tabs. The first group of the first tab holds the
 * pro-forma receiver entries: a labelled heading, an add pane, lookup by number, list all, search
 * by number, search by vendor and search open by vendor. A second tab, built separately, holds the
 * add and search panes for supply-chain vendor parts. Both add panes are registered through
 * setAddPane as well as placed in their groups.
 */
package bb.gui.pur.vg;

import bb.gui.base.BaseHomePage;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;
import bb.gui.ware.pr.AddPrReceiverVendorPartPane;

/**
 * VgHomePage shows the vendor group homepage content;It inherits BaseHomePage.
 */
public class VgHomePage extends BaseHomePage
{
    /**
     * Constructor, constructs VgHomePage home page.
     */
    public VgHomePage()
    {
        // The superclass builds one tab pane, and its first group is filled below.
        super(1);
        HomePageGroupPane group = getTabPane(0).getGroupPane(0);

        group = getTabPane(0).getGroupPane(0);

        // This entry has a null component and only label text, and it comes before the receiver
        // entries.
        group.addSearchPane(null, PurchasingUtil.getString("PurchaseOrderHomePage.ProformaReceiver"));
        AddPrReceiverVendorPartPane addPrReceiverPane = new AddPrReceiverVendorPartPane();
        setAddPane(addPrReceiverPane);
        group.addSearchPane(addPrReceiverPane);
        group.addSearchPane(new VgHomePagePRLookupPane());
        group.addSearchPane(new VgHomePageAllPRPane());
        group.addSearchPane(new VgHomePageSearchPRPane());
        group.addSearchPane(new VgHomePageSearchPRbyVendorPane());
        group.addSearchPane(new VgHomePageSearchPROpenbyVendorPane());

        // The second tab is filled before addTabPane attaches it under the supply-chain parts
        // title.
        HomePageTabPane controlPane = new HomePageTabPane(1, 1);
        group = controlPane.getGroupPane(0);
        VgHomePageAddVendorPartPane addVendorPartPane = new VgHomePageAddVendorPartPane();
        setAddPane(addVendorPartPane);
        group.addSearchPane(addVendorPartPane);
        group.addSearchPane(new VgHomePageSearchVendorPartPane());
        addTabPane(controlPane, PurchasingUtil.getString("VgHomePage.SupplyChainParts"));

        setTitle(PurchasingUtil.getString("PurchaseOrderHomePage.VendorGroup"));
    }
}
