/*
 * Builds the abstract list screen for inspection reports, using InspectionReportInfoVO as the row
 * value class, a localized header and an InspectionReportActionManager for the list's actions.
 * createTable registers an ordered set of column attributes against BB2Node, each keyed by a
 * "bb2." property name, so the matching properties of every row node fill the columns. Quantity,
 * boolean and date columns get number, boolean and date renderers. The report-number column uses
 * InspectionReportRenderer, so activating that cell opens the report's detail tab.
 */
package bb.gui.man.oi.ir;

import bb.common.InspectionReportInfoVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.oi.OperatingInstructionsRenderer;
import bb.gui.man.oi.type.OperatingInstructionsTypeRenderer;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class InspectionReportListUI extends AbstractListUI 
{
	public InspectionReportListUI()
	{
		super(false);
	}
	
	/**
	 * Tells the list base class which value-object class its rows hold.
	 */
	protected Class getVOClass()
	{
		return InspectionReportInfoVO.class;
	}
	
	public String getHeaderTitle()
	{
		return ManufacturingUtil.getString("InspectionReportListUI.Title");
	}
	
    protected AbstractActionManager createActionManager()
    {
    	return new InspectionReportActionManager(this);
    }

    /**
     * Column order follows the order of the add calls below, so inserting a column means placing
     * its add call at the wanted position.
     */
    protected TTable createTable() 
    {
        HyperElementTable table = new HyperElementTable();		
		
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
	    // This column's cell value is handed to InspectionReportRenderer, which casts it to String
	    // as the report number, so the property must hold a String.
	    attributes.add(HyperElementTable.createClientProperty("bb2.inspectionReportNumber", ManufacturingUtil.getString("InspectionReportListUI.InspectionReportNumber"), false, new InspectionReportRenderer()));
	    attributes.add(HyperElementTable.createClientProperty("bb2.printedBoardNumber", ManufacturingUtil.getString("InspectionReportListUI.PrintedBoardNumber"), false));
	    attributes.add(HyperElementTable.createClientProperty("bb2.drawingNumber", ManufacturingUtil.getString("InspectionReportListUI.DrawingNumber"), false));
	    attributes.add(HyperElementTable.createClientProperty("bb2.operatingEnvironment", ManufacturingUtil.getString("InspectionReportListUI.OperatingEnvironment"), false, new BooleanRenderer()));
	    attributes.add(HyperElementTable.createClientProperty("bb2.pickListOrderNumber", ManufacturingUtil.getString("InspectionReportListUI.PickListOrderNumber"), false));
	    attributes.add(HyperElementTable.createClientProperty("bb2.quantity", ManufacturingUtil.getString("InspectionReportListUI.Quantity"), false, new NumberRenderer()));
	    
	    // The worker columns and the cross-check flag follow the quantity columns.
	    attributes.add(HyperElementTable.createClientProperty("bb2.sealWorker", ManufacturingUtil.getString("InspectionReportListUI.SealWorker"), false));
	    attributes.add(HyperElementTable.createClientProperty("bb2.measureWorker", ManufacturingUtil.getString("InspectionReportListUI.MeasureWorker"), false));
	    attributes.add(HyperElementTable.createClientProperty("bb2.cleanWorker", ManufacturingUtil.getString("InspectionReportListUI.CleanWorker"), false));
	    attributes.add(HyperElementTable.createClientProperty("bb2.checkEachOther", ManufacturingUtil.getString("InspectionReportListUI.CheckEachOther"), false, new BooleanRenderer()));
	    
	    // Result columns mirror the fields of the result pane: good and reject quantities, reason
	    // and result text.
	    attributes.add(HyperElementTable.createClientProperty("bb2.goodQty", ManufacturingUtil.getString("InspectionReportListUI.GoodQty"), false, new NumberRenderer()));
	    attributes.add(HyperElementTable.createClientProperty("bb2.rejectQty", ManufacturingUtil.getString("InspectionReportListUI.RejectQty"), false, new NumberRenderer()));
	    attributes.add(HyperElementTable.createClientProperty("bb2.rejectReason", ManufacturingUtil.getString("InspectionReportListUI.RejectReason"), false, true));
	    attributes.add(HyperElementTable.createClientProperty("bb2.inspectionResult", ManufacturingUtil.getString("InspectionReportListUI.InspectionResult"), false, true));
	    
	    attributes.add(HyperElementTable.createClientProperty("bb2.inspector", ManufacturingUtil.getString("InspectionReportListUI.Inspector"), false));
	    attributes.add(HyperElementTable.createClientProperty("bb2.inspectionReportDate", ManufacturingUtil.getString("InspectionReportListUI.InspectionReportDate"), false, new DateRenderer()));
	    
	    // The operating-instruction columns come last, each with its own renderer.
	    attributes.add(HyperElementTable.createClientProperty("bb2.operatingInstructionsNumber", ManufacturingUtil.getString("InspectionReportListUI.OperatingInstructionsNumber"), false, new OperatingInstructionsRenderer()));
	    attributes.add(HyperElementTable.createClientProperty("bb2.operatingInstructionsType.description", ManufacturingUtil.getString("InspectionReportListUI.OperatingInstructionsType"), false, new OperatingInstructionsTypeRenderer()));	    
	    // The attributes apply to rows of class BB2Node, and registration happens before
	    // initExtendColumn, keeping that order.
	    table.registerElementClassAttributes(BB2Node.class, attributes);
	    table.initExtendColumn();
        return table;
    }
}
