/*
 * Looks up the on-hand quantity for one part. The part number, part type and part-from value are
 * read into a BB2Part. Each of three cases shows a message and stops: an empty part number, an
 * unknown part when part-from is "INVENTORY", or an unknown tool for any other part-from value.
 * Otherwise the on-hand UI is opened through MrpActionCenter, and the method returns null in every
 * case.
 */
package bb.gui.ware.warehouse;

import bb.common.BB2Part;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.pur.mrp.MrpActionCenter;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JComponent;

public class WarehouseHomePageLookupPartOnhandPane extends HomePageMultiRowSearchPane {
    
    public WarehouseHomePageLookupPartOnhandPane() {
        super(
        		new String[]{
        		        EngineeringUtil.getString("PartHomePageBaseSearchPane.PartNumber"),//Part Number
                        EngineeringUtil.getString("PartHomePageBaseSearchPane.PartType"),//Part Type
                        WareHouseUtil.getString("WarehouseHomePageLookupPartOnhandPane.PartFrom"),//Part From
                        },
                new JComponent[]{
        				new PartNumberBrowsePane(),
        				new PartTypeComboBox(),
        				new PartFromComboBox(),
                        },
                WareHouseUtil.getString("WarehouseHomePage.LookUpOnHandbyPN") //Look Up On Hand by PN
                );
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // Reads raw container children 1, 3 and 5 rather than input indices, so these positions
        // must match where the base class places the three inputs.
        String pn = ((PartNumberBrowsePane) this.getComponent(1)).getText(); //Part Number
      	String type = ((PartTypeComboBox) this.getComponent(3)).getSelectedItem().toString(); //Part Type
       	String from = ((PartFromComboBox) this.getComponent(5)).getSelectedItem().toString(); //Part From
       	BB2Part part = new BB2Part(pn, type, from);
       	if (ClientUtil.isNullObject(pn)) {
       		CommonUI.showMessage(this, WareHouseUtil.getString("WarehouseHomePageLookupPartOnhandPane.PartRequired"));//Part required
       		return null;
       	}
       	else if ("INVENTORY".equalsIgnoreCase(from)) {
       		if (!PartActionManager.isPartExistent(part.getPartPk())) {
       			EngineeringUtil.showPartNotExist(this, part.getPartPk());
       			return null;
       		}
       	}
       	else {
       		if (!ToolActionManager.isToolExistent(part.getPartPk())) {
       			ManufacturingUtil.showToolNotExist(this, part.getPartPk());
       			return null;
       		}
       	}
       	// The on-hand view is opened here directly, which is why null is returned on success as
       	// well.
       	MrpActionCenter.showOnHandUI(part, this);
       	return null;
    }
    
}
