/*
 * A one-tab home page whose first group holds a heading entry, the assembly-sequence lookup pane
 * and a BOM search pane, all labelled with the manufacturing BOM string.
 */
package bb.gui.man.pfep;

import bb.gui.base.BaseHomePage;
import bb.gui.eng.bom.BomHomePageSearchPane;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.homepage.HomePageGroupPane;

public class ManufactureBOMHomepage extends BaseHomePage {

	public ManufactureBOMHomepage() {
		super(1, ManufacturingUtil.getString("PFEPHomePage.MfgBOM"));
		HomePageGroupPane group = getTabPane(0).getGroupPane(0);
		group.addSearchPane(null, ManufacturingUtil
				.getString("PFEPHomePage.MfgBOM"));

		group.addSearchPane(new PFEPHomePageLookUpAsmSequencePane());
		group.addSearchPane(new BomHomePageSearchPane(true));
		setTitle(ManufacturingUtil.getString("PFEPHomePage.MfgBOM"));
	}
}
