/*
 * A one-tab lean-manufacturing home page. Its first group shows a PFEP heading followed by the
 * PFEP lookup pane, which opens a PFEP screen for a BOM.
 */
package bb.gui.man.pfep;

import bb.gui.base.BaseHomePage;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.homepage.HomePageGroupPane;

public class PFEPHomePage extends BaseHomePage {

	public PFEPHomePage() {
		super(1, ManufacturingUtil.getString("PFEPHomePage.LeanManufacturing"));
		HomePageGroupPane group = getTabPane(0).getGroupPane(0);
		group.addSearchPane(null, ManufacturingUtil.getString("PFEPHomePage.PFEP"));

		group.addSearchPane(new PFEPHomePageLookUpPane());
		setTitle(ManufacturingUtil.getString("PFEPHomePage.LeanManufacturing"));
	}
}
