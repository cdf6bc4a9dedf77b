/*
 * Defines the columns of a list table of work order item issues, one row per
 * WorkOrderOverIssueListResult, showing part, dates, vendor, BOM, setup and issued quantities,
 * serial, lot and NCR references. createTable builds one attribute per column, each binding a
 * property key to a localized header and a renderer. It then registers the whole list for BB2Node
 * rows and turns editing on. The class supplies only the value-object class and the table; all
 * other list behaviour comes from AbstractListUI.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderOverIssueListResult;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.RefdocEditor;
import bb.gui.swing.renderer.RefdocRenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.swing.renderer.WORenderer;
import bb.gui.wo.WorkOrderUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class WorkOrderOverIssueListUI extends AbstractListUI{
    
    public WorkOrderOverIssueListUI(){
        super(false);
    }
    
    
    /**
     * Rows of this list are WorkOrderOverIssueListResult objects.
     */
    protected Class getVOClass() {
        return WorkOrderOverIssueListResult.class;
    }
    
    protected TTable createTable(){
        HyperElementTable t = new HyperElementTable();
        // Each entry pairs a property key, a header text looked up through WorkOrderUtil, a
        // boolean flag and a renderer or further options.
        ArrayList<ElementAttribute> attrarr = new ArrayList<ElementAttribute>();
        
        attrarr.add(HyperElementTable.createClientProperty(
                "bb2.workOrderNumber",
                WorkOrderUtil.getString("WorkOrderCheckListConf.WO"),
                false,new WORenderer()));
        attrarr.add(HyperElementTable.createClientProperty(
                "bb2.workOrderItemNumber",
                WorkOrderUtil.getString("WorkOrderItemListResult.WOItem"),
                false, new CenteredRenderer()));
        // Unlike the plain bb2.<name> keys, this key carries a class name and two field names
        // joined by a plus sign, and is drawn by BB2PartRenderer.
        attrarr.add(HyperElementTable.createClientProperty(
                "bb2.Object:bb.common.BB2Part:partPk+partFrom",
                WorkOrderUtil.getString("WorkOrderItemListResult.PartNumber"),
                false,new BB2PartRenderer()));
        // The description column passes a second boolean instead of a renderer object, so it goes
        // through another createClientProperty overload.
        attrarr.add(HyperElementTable.createClientProperty(
                "bb2.partDescription",
                WorkOrderUtil
                        .getString("WorkOrderItemsTable.Description"),
                false, true));
        attrarr.add(HyperElementTable.createClientProperty(
                "bb2.startDate",
                WorkOrderUtil
                        .getString("WorkOrderItemsTable.StartDate"),
                false, new DateRenderer()));
        attrarr.add(HyperElementTable.createClientProperty(
                "bb2.dateRequired",
                WorkOrderUtil
                        .getString("WorkOrderItemsTable.RequiredDate"),
                false, new DateRenderer()));
        attrarr.add(HyperElementTable.createClientProperty(
                "bb2.vendorId",
                WorkOrderUtil
                        .getString("WorkOrderListUI.VendorID"),
                false, new VendorRenderer()));
        // Numeric quantity columns use RightRenderer, while the serial and lot text columns below
        // use LeftRenderer.
        attrarr.add(HyperElementTable.createClientProperty(
                "bb2.bomQty",
                WorkOrderUtil
                        .getString("MasterWorkOrderTreeItemResult.BOMQty"),
                false, new RightRenderer()));
        attrarr.add(HyperElementTable.createClientProperty(
                "bb2.setupQty",
                WorkOrderUtil.getString("MasterWorkOrderTreeItemResult.SetupQty"),
                false, new RightRenderer()));
        attrarr.add(HyperElementTable.createClientProperty(
                "bb2.issueQuantity",
                WorkOrderUtil
                        .getString("WorkOrderItemPartDetailUI.Issued"),
                false, new RightRenderer()));
        attrarr.add(HyperElementTable.createClientProperty(
                "bb2.serial",
                WorkOrderUtil
                        .getString("WorkOrderItemPartDetailUI.Serial"),
                false, new LeftRenderer()));
        attrarr.add(HyperElementTable.createClientProperty(
                "bb2.lot",
                WorkOrderUtil
                        .getString("WorkOrderItemPartDetailUI.Lot"),
                false, new LeftRenderer()));
        
        // The NCR column is the only one here given true as the third argument together with an
        // editor class name (RefdocEditor). Both NCR columns read the ncr property through a
        // Set-typed class named inside the key.
        attrarr.add(HyperElementTable.createClientProperty(
                "bb2.Object:bb.gui.wo.workorder.WorkOrderOverIssueListResultNcrNumber(java.util.Set):ncr",
                WorkOrderUtil
                        .getString("WorkOrderOverIssueListUI.NCR"), true, null, 
                        new RefdocRenderer(), RefdocEditor.class.getName()));        
        // Inspected quantity reads the same ncr property but uses the longer overload with three
        // trailing flags and no editor.
        attrarr.add(HyperElementTable.createClientProperty(
                "bb2.Object:bb.gui.wo.workorder.WorkOrderOverIssueListResultNcrQty(java.util.Set):ncr",
                WorkOrderUtil
                        .getString("WorkOrderOverIssueListUI.InspectedQty"),
                    false,new RightRenderer(),false,false,true));
        // The attributes are registered for BB2Node, so these columns apply to BB2Node row
        // elements.
        t.registerElementClassAttributes(BB2Node.class, attrarr);
        t.initExtendColumn();
        t.setEditable(true);

        return t;
    }  
}
