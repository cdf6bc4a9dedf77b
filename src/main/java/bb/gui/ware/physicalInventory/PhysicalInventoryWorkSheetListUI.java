/*
 * Base screen listing physical inventory work sheets, one row per PhysicalInventoryStatusVO, with
 * its actions handled by a PhysicalInventoryActionManager. The table shows work sheet number,
 * start date, creator, total pages, description and status. The work sheet number cell acts as a
 * link that opens that sheet's detail view at its first page.
 */
package bb.gui.ware.physicalInventory;

import bb.common.PhysicalInventoryStatusVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.TimeWithoutTimeZoneRenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.Component;
import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class PhysicalInventoryWorkSheetListUI extends AbstractListUI {
    
    public PhysicalInventoryWorkSheetListUI() {
        super(false);
    }
    

    protected AbstractActionManager createActionManager() {
        return new PhysicalInventoryActionManager(this);
    }
        
    protected Class getVOClass() {
        return PhysicalInventoryStatusVO.class;
    }
    
    public TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // Each column is bound to a bb2 property with its own renderer; only the work sheet number
        // renderer also implements ActionRenderer and reacts to clicks.
        attributes.add(HyperElementTable.createClientProperty("bb2.workSheetNumber", WareHouseUtil.getString("PhysicalInventoryWorkSheetListUI.WorkSheetNumber"), false, new  PhysicalInventoryWorkSheetRenderer(), 20));  
        attributes.add(HyperElementTable.createClientProperty("bb2.createDate", WareHouseUtil.getString("PhysicalInventoryWorkSheetListUI.StartDate"), false, new TimeWithoutTimeZoneRenderer(), 30)); 
        attributes.add(HyperElementTable.createClientProperty("bb2.creator", WareHouseUtil.getString("PhysicalInventoryWorkSheetListUI.Creator"), false, new CenteredRenderer(), 20)); 
        attributes.add(HyperElementTable.createClientProperty("bb2.totalPages", WareHouseUtil.getString("PhysicalInventoryWorkSheetListUI.TotalPageCount"), false, new CenteredRenderer(), 20));  
        attributes.add(HyperElementTable.createClientProperty("bb2.description", WareHouseUtil.getString("PhysicalInventoryWorkSheetListUI.Description"), false, true, 70));    
        attributes.add(HyperElementTable.createClientProperty("bb2.status", WareHouseUtil.getString("PhysicalInventoryWorkSheetListUI.Status"), false, new StatusRenderer(), 20));  
        // The attributes are registered for BB2Node rows before initExtendColumn runs on the
        // finished column set.
        table.registerElementClassAttributes(BB2Node.class, attributes);
        table.initExtendColumn();
        return table;
    }  
    
    
    /**
     * Centered link renderer whose click handler turns the clicked cell value into a work sheet
     * number.
     */
    public static class PhysicalInventoryWorkSheetRenderer extends CenteredHyperRenderer implements ActionRenderer {
        
        public PhysicalInventoryWorkSheetRenderer() {
            super(false);
        }
        
        public void actionPerformed(Component parent, Object value) {
            // The cell value is parsed as an integer work sheet number, so a non-numeric value
            // throws NumberFormatException; the detail view always opens at page 1.
            PhysicalInventoryActionManager.showPhysicalInventoryDetailUI(parent, new Integer(value.toString()).intValue(), 1, false);
        }
    }
}
