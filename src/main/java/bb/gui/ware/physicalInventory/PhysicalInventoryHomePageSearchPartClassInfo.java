/*
 * Home-page search pane that lists parts with classification info, filtered by part number, part
 * type and part class. The returned list view reads the three rows on every count or page query,
 * so the server gets the field values as they stand at that moment.
 */
package bb.gui.ware.physicalInventory;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.physicalInventory.cyclecount.PartClassComboBox;
import bb.gui.ware.physicalInventory.cyclecount.PartClassInfoListUI;

import java.util.Collection;

import javax.swing.JComponent;

/** Search Parts with Classification Info. */
public class PhysicalInventoryHomePageSearchPartClassInfo 
extends HomePageMultiRowSearchPane {

	public PhysicalInventoryHomePageSearchPartClassInfo(){
		super(new String[] {
				WareHouseUtil.getString("PhysicalInventoryHomePageSearchPartClassInfo.PartNumber"),//$NON-NLS-1$
				EngineeringUtil.getString("PartHomePageBaseSearchPane.PartType"),//$NON-NLS-1$
				WareHouseUtil.getString("PhysicalInventoryHomePageSearchPartClassInfo.PartClass")//$NON-NLS-1$
		}, new JComponent[] {
				new PartNumberBrowsePane(),
				new PartTypeWithAllComboBox(),
				new PartClassComboBox()
		}, WareHouseUtil.getString("PhysicalInventoryHomePageSearchPartClassInfo.2SearchPartClassInfo"));//$NON-NLS-1$
		// The part class box is looked up by its row index 2 after the super call has built the
		// rows, and is then made editable.
		PartClassComboBox classTypeComboBox = (PartClassComboBox) getInputComponent(2);
		classTypeComboBox.setEditable(true);	
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		PartClassInfoListUI ui = new PartClassInfoListUI() {
			public String getPartNumber() {
				return (String) getValue(0);
			}

			public String getPartType() {
				return (String) getValue(1);
			}

			// A null class becomes an empty string before it is sent, while the part number and
			// type may go out as null.
			public String getPartClass() {
				Object obj = getValue(2);
				if (obj == null)
					return ""; //$NON-NLS-1$
				return (String) getValue(2);
			}

			// The count and the page query pass the same three filters in the same order, so the
			// total matches the pages.
			public int getTotalCount() throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
											 	   .getPartClassInfoResultCount(getPartNumber(),getPartType(),getPartClass());
			}

			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
												   .findPartClassInfoResult(getPartNumber(),getPartType(),getPartClass(),firstIndex, maxLength);
			}

			public String getHeaderTitle() {
				return WareHouseUtil.getString("PhysicalInventoryHomePageSearchPartClassInfo.PartClassInfo");//$NON-NLS-1$
			}
		};
		return ui;
	}
}
