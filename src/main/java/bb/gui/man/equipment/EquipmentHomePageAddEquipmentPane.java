/*
 * Home-page add entry that opens the new-equipment form, using one resource string for both the
 * dialog title and the button text.
 */
package bb.gui.man.equipment;

import bb.gui.base.AddActionPane;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class EquipmentHomePageAddEquipmentPane extends HomePageAddPane 
{
	@Override
	public AddActionPane getAddActionPane() {
		// A new pane on each call, so a stored result from an earlier add is not carried over.
		return new AddEquipmentPane();
	}

	@Override
		public String getAddUiTitle() {
			return  ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.AddMaintenance");
			}
		
		@Override
		public String getButtonText(){
			return ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.AddMaintenance");
		}

}
