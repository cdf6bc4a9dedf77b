/*
 * Builds the equipment home page: the first group of the first tab gets an add-equipment entry, an
 * entry labelled "Equipment" with no pane, then lookup, by-ID and by-hours search panes, and the
 * page title comes from the resource bundle.
 */
package bb.gui.man.equipment;

import bb.gui.base.BaseHomePage;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.homepage.HomePageGroupPane;

public class EquipmentHomePage extends BaseHomePage {
	public EquipmentHomePage(){
		super(1);
		
		HomePageGroupPane group = getTabPane(0).getGroupPane(0);
		group.addSearchPane(new EquipmentHomePageAddEquipmentPane());
	    group.addSearchPane(null, ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.Equipment"));
	    group.addSearchPane(new EquipmentHomePageLookupSearchPane());
	    group.addSearchPane(new EquipmentHomePageByIDSearchPane());
	    group.addSearchPane(new EquipmentHomePageByHoursSearchPane());
	    setTitle(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.MaintenanceBox"));
	}

}
