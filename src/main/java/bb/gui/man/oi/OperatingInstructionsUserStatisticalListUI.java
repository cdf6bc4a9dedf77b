/*
 * Abstract list view for per-user operating-instruction statistics. It names
 * OperatingInstructionsUserStatisticalResult as the row type and builds a table with columns for
 * staff, instruction number, type, description, responsibility, elapsed hours, start and end
 * dates, quantity and status. Subclasses supply whatever else AbstractListUI still requires.
 */
package bb.gui.man.oi;

import bb.common.OperatingInstructionsUserStatisticalResult;
import bb.gui.base.AbstractListUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.TimeWithoutTimeZoneRenderer;
import bb.gui.swing.renderer.UserRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class OperatingInstructionsUserStatisticalListUI extends AbstractListUI {

    protected Class getVOClass() {
        return OperatingInstructionsUserStatisticalResult.class;
    }

    /**
     * Builds a HyperElementTable and registers one attribute per column.
     */
    protected TTable createTable() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();  
        HyperElementTable table = new HyperElementTable();
        // Each column binds a "bb2."-prefixed property name to a localized header and passes false
        // as the third argument. The user, instruction, number, date and status columns also get a
        // specific renderer.
        attributes.add(HyperElementTable.createClientProperty(
        		"bb2.staff",
        		ManufacturingUtil.getString("OperatingInstructionsListUI.Staff"),false,new UserRenderer()));
       
        attributes.add(HyperElementTable.createClientProperty(
        		"bb2.operatingInstructionsNumber",
        		ManufacturingUtil.getString("OperatingInstructionsListUI.OperatingInstruction"),false,new OperatingInstructionsRenderer()));
        attributes.add(HyperElementTable.createClientProperty(
        		"bb2.operatingInstructionsTypeDescription",
        		ManufacturingUtil.getString("OperatingInstructionsListUI.OperatingInstructionType"),false));        
        
        // Only the description column passes an extra true flag and gives no renderer.
        attributes.add(HyperElementTable.createClientProperty(
        		"bb2.operatingInstructionsDescription",
        		ManufacturingUtil.getString("OperatingInstructionsListUI.OperatingInstructionsDescription"),false,true));
     
        attributes.add(HyperElementTable.createClientProperty(
        		"bb2.responsibility",
        		ManufacturingUtil.getString("OperatingInstructionsListUI.Responsibility"),false));
        
        // Elapsed hours and quantity share NumberRenderer; the start and end dates use
        // TimeWithoutTimeZoneRenderer.
        attributes.add(HyperElementTable.createClientProperty(
        		"bb2.elapsedTimeByHour",
        		ManufacturingUtil.getString("OperatingInstructionsListUI.ElapsedTimeByHour"),false,new NumberRenderer()));
                
        attributes.add(HyperElementTable.createClientProperty(
        		"bb2.startDate",
        		ManufacturingUtil.getString("OperatingInstructionsListUI.StartDate"),false,new TimeWithoutTimeZoneRenderer()));
        attributes.add(HyperElementTable.createClientProperty(
        		"bb2.endDate",
        		ManufacturingUtil.getString("OperatingInstructionsListUI.EndDate"),false,new TimeWithoutTimeZoneRenderer()));
        
        attributes.add(HyperElementTable.createClientProperty(
        		"bb2.quantity",
        		ManufacturingUtil.getString("OperatingInstructionsListUI.Quantity"),false,new NumberRenderer()));
             
        attributes.add(HyperElementTable.createClientProperty(
        		"bb2.status",
        		ManufacturingUtil.getString("OperatingInstructionsListUI.Status"),false,new StatusRenderer()));
        
        // The attribute list is complete before it is registered, and initExtendColumn runs only
        // after registration.
        table.registerElementClassAttributes(attributes);
        table.initExtendColumn();
        return table;
    }

}
