/*
 * Builds the inspection home page by filling two group panes of the first tab with search panes.
 * The first group holds panes for adding, looking up and searching inspection records by number,
 * vendor or date; the second holds part-inspection searches by part number, by inspection type,
 * and a pane listing all inspection types. The page title and the first group's title use the same
 * localized key.
 */
package bb.gui.quality.ir;

import bb.gui.base.BaseHomePage;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.MulHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;

public class IrHomePage extends BaseHomePage {
    public IrHomePage() {
        super(2);
        HomePageGroupPane group = this.getTabPane(0).getGroupPane(0);
        group.addSearchPane(null, QualityUtil.getString("IrHomePage.Title")); 
        group.addSearchPane(new IcrHomePageAddIcrPane());
        // The MulHomePage bundles the lookup pane and the by-number search pane so that they take
        // one slot in the group.
        MulHomePage lookupPane = new MulHomePage();
        lookupPane = new MulHomePage();
        lookupPane.add(new IcrHomePageLookupIcrPane());
        lookupPane.add(new IcrHomePageByIcrSearchPane());
        group.addSearchPane(lookupPane);
        group.addSearchPane(new IcrHomePageByVendorIdSearchPane());
        group.addSearchPane(new IcrHomePageByDateSearchPane());

        // The second group of the same tab gets its own heading followed by the part-inspection
        // panes.
        group = this.getTabPane(0).getGroupPane(1);
        group.addSearchPane(null, QualityUtil.getString("IrHomePage.PartInspection"));
        group.addSearchPane(new PartInspectionSearchByPNPane());
        group.addSearchPane(new AllInspectionTypeSearchPane());
        group.addSearchPane(new IrHomePageSearchParyByInspectionType());
        
        setTitle(QualityUtil.getString("IrHomePage.Title"));
    }
}
