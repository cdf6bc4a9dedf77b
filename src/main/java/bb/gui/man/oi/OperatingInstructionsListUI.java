/*
 * Shared base for the OI result lists on the home page. Subclasses supply getTotalCount and
 * queryFromServer, as the anonymous ones in the search and status panes do. This class fixes the
 * action manager, the value object class, the default header and the table columns. createTable
 * maps keyed values to localized column headers, several with custom renderers for links, dates,
 * numbers and status.
 */
package bb.gui.man.oi;

import bb.common.OperatingInstructionsVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.oi.ir.InspectionReportRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.TimeWithoutTimeZoneRenderer;
import bb.gui.swing.renderer.WORenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class OperatingInstructionsListUI extends AbstractListUI{

    public OperatingInstructionsListUI(){
        super(false);
    }

    protected AbstractActionManager createActionManager() {
        // Each list gets its own OperatingInstructionsActionManager bound to this UI instance.
        return new OperatingInstructionsActionManager(this);
    }

    protected Class getVOClass(){
        // Rows handled by this list are OperatingInstructionsVO objects.
        return OperatingInstructionsVO.class;
    }

    public String getHeaderTitle(){
        // Default title; a subclass can override it.
        return ManufacturingUtil.getString("OperatingInstructionsListUI.Title");
    }



    protected TTable createTable(){
        // Attributes are appended in a fixed order, OI number first and status last, and then
        // registered in one call below.
        HyperElementTable table = new HyperElementTable();

        // The key variable is reused for each column; only the inspection report column passes its
        // key inline.
        String key = "bb2.operatingInstructionsNumber";
        ArrayList<ElementAttribute> elementAttributes = new ArrayList<ElementAttribute>();
        // Each call takes the key, a localized header and false, plus either a renderer or a
        // boolean true. Serial and description use the boolean form, while project, type and staff
        // use neither.
        elementAttributes.add(HyperElementTable.createClientProperty(key, ManufacturingUtil.getString("OperatingInstructionsListUI.OperatingInstruction"), false, new OperatingInstructionsRenderer()));

        key = "bb2.workOrderAndItemNumber";
        elementAttributes.add(HyperElementTable.createClientProperty(key,ManufacturingUtil.getString("OperatingInstructionsListUI.WO"), false, new WORenderer()));

        key = "bb2.project";
        elementAttributes.add(HyperElementTable.createClientProperty(key,ManufacturingUtil.getString("OperatingInstructionsListUI.Project"), false));

        key = "bb2.serial";
        elementAttributes.add(HyperElementTable.createClientProperty(key,ManufacturingUtil.getString("OperatingInstructionsListUI.Serial"), false, true));

        key = "bb2.operatingInstructionsType.description";
        elementAttributes.add(HyperElementTable.createClientProperty(key,ManufacturingUtil.getString("OperatingInstructionsListUI.OperatingInstructionType"), false));

        key = "bb2.staff";
        elementAttributes.add(HyperElementTable.createClientProperty(key,ManufacturingUtil.getString("OperatingInstructionsListUI.Staff"), false));

        key = "bb2.startDate";
        // Start and end dates share TimeWithoutTimeZoneRenderer, and the elapsed hours column uses
        // NumberRenderer.
        elementAttributes.add(HyperElementTable.createClientProperty(key,ManufacturingUtil.getString("OperatingInstructionsListUI.StartDate"), false, new TimeWithoutTimeZoneRenderer()));

        key = "bb2.endDate";
        elementAttributes.add(HyperElementTable.createClientProperty(key,ManufacturingUtil.getString("OperatingInstructionsListUI.EndDate"), false, new TimeWithoutTimeZoneRenderer()));

        key = "bb2.elapsedTimeByHour";
        elementAttributes.add(HyperElementTable.createClientProperty(key,ManufacturingUtil.getString("OperatingInstructionsListUI.ElapsedTimeByHour"), false, new NumberRenderer()));

        elementAttributes.add(HyperElementTable.createClientProperty("bb2.inspectionReportNumber",ManufacturingUtil.getString("OperatingInstructionsListUI.InspectionReportNumber"), false, new InspectionReportRenderer()));

        key = "bb2.operatingInstructionsDescription";
        elementAttributes.add(HyperElementTable.createClientProperty(key,ManufacturingUtil.getString("OperatingInstructionsListUI.OperatingInstructionsDescription"), false, true));

        key = "bb2.status";
        elementAttributes.add(HyperElementTable.createClientProperty(key,ManufacturingUtil.getString("OperatingInstructionsListUI.Status"), false, new StatusRenderer()));

        // initExtendColumn runs only after the complete attribute list has been registered.
        table.registerElementClassAttributes(elementAttributes);
        table.initExtendColumn();
        return table;
    }
}
