/*
 * Lists work order items in a table and sets the action manager, quick-search title, value class
 * and iText fonts for the base list screen. The static initTable builds the table. createTable
 * uses its default layout, and initTableByDate lets other screens use the date-first layout. The
 * table adds a description of each row's comments and notes, allows editing, and strikes through
 * cancelled items. The date flag sets where the three date columns go and whether the two
 * reference document columns are added.
 */
package bb.gui.wo.workorder;

import bb.common.WorkOrderItemListResult;
import bb.gui.ClientUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.StrikethroughFilter;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintConstant;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.BB2RefDocEditor;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.BB2RefdocRenderer;
import bb.gui.swing.renderer.BigDecimalAndStringRenderer;
import bb.gui.swing.renderer.ChartOfAccountRenderer;
import bb.gui.swing.renderer.CompanyUnitRenderer;
import bb.gui.swing.renderer.CurrencyRenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.swing.renderer.WORenderer;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;

import com.lowagie.text.Font;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * list work order items
 *
 */
abstract public class WorkOrderItemListUI extends AbstractListUI {

    /**
     * Relies on the base class's no-argument constructor instead of passing a quick-search flag.
     */
    public WorkOrderItemListUI() {
    }

    /**
     * constructor
     *
     * @param needQuickSearch: do we use quick search or not
     */
    public WorkOrderItemListUI(boolean needQuickSearch) {
        super(needQuickSearch);
    }

    @Override
    protected AbstractActionManager createActionManager() {
        return new WorkOrderItemActionManager(this);
    }

    @Override
    protected TTable createTable() {
        // Uses the default layout: dates near the end and no reference document columns.
        return initTable();
    }

    @Override
    public String getQuickSearchTitle(String searchText) {
        // Passes the typed search text as an argument to the resource string, so the title can
        // include it.
        return WorkOrderUtil.getString("WorkOrderHomePageByWOSearchPane.HeaderTitle", searchText);
    }

    @Override
    protected Class getVOClass() {
        return WorkOrderItemListResult.class;
    }

    @Override
    public Font getValueFont() {
        // Value and header fonts come from PrintConstant and are iText (com.lowagie) fonts.
        return PrintConstant.VALUE_FONT_8;
    }

    @Override
    public Font getColunmFont() {
        return PrintConstant.TITLE_FONT_8;
    }

    public static HyperElementWithDescriptionTable initTable() {
        return initTable(false, true);
    }

    public static HyperElementWithDescriptionTable initTableByDate() {
        return initTable(true, true);
    }

    /**
     * With isByDate true the columns start StartDate, DueDate, CompletedDate, WONumber, and the
     * RefDoc1 and RefDoc2 columns come last. With false they start WONumber, WOItem, and the dates
     * sit between CompanyUnit and Status. needCanAsm is not read in this method.
     */
    protected static HyperElementWithDescriptionTable initTable(boolean isByDate, boolean needCanAsm) {
        HyperElementWithDescriptionTable table = new HyperElementWithDescriptionTable() {

            @Override
            public Map<String, String> getDescriptionForRow(BB2Node node) {
                // Casts the node's user object without a type check, so a node holding another
                // type throws ClassCastException.
                WorkOrderItemListResult itemVo = (WorkOrderItemListResult) node.getUserObject();
                Map<String, String> result = new HashMap<String, String>();
                // A value is put in the map only when ClientUtil.isNullObject rejects it. A row
                // with neither comments nor notes gets an empty map.
                if (!ClientUtil.isNullObject(itemVo.getComments())) {
                    result.put(comments, itemVo.getComments());
                }

                if (!ClientUtil.isNullObject(itemVo.getNotes())) {
                    result.put(notes, itemVo.getNotes());
                }
                return result;
            }
        };
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        if (isByDate) {
            attributes.add(HyperElementTable.createClientProperty("bb2.startDate", WorkOrderUtil.getString("WorkOrderItemListResult.StartDate"), false, new DateRenderer(), 9));
            attributes.add(HyperElementTable.createClientProperty("bb2.dueDate", WorkOrderUtil.getString("WorkOrderItemListResult.DueDate"), false, new DateRenderer(), 9));
            attributes.add(HyperElementTable.createClientProperty("bb2.completedDate", WorkOrderUtil.getString("WorkOrderItemListResult.CompletedDate"), false, new DateRenderer(), 9));
        }
        // Builds one OrderAndStatus from workOrderNumber and status through its (String, String)
        // constructor, so WORenderer gets both values in one cell.
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.OrderAndStatus(java.lang.String,java.lang.String):woItemPk.workOrderNumber+status", WorkOrderUtil.getString("WorkOrderItemListResult.WONumber"), false, new WORenderer(), 8));
        attributes.add(HyperElementTable.createClientProperty("bb2.woItemPk.workOrderItemNumber", WorkOrderUtil.getString("WorkOrderItemListResult.WOItem"), false, new CenteredRenderer(), 5));

        // Joins partPk and partFrom into one BB2Part, the same way the work order column is built.
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part(bb.common.PartPK,java.lang.String):partPk+partFrom", WorkOrderUtil.getString("WorkOrderItemListResult.PartNumber"), false, new BB2PartRenderer(), 12));

        attributes.add(HyperElementTable.createClientProperty("bb2.partDesc", WorkOrderUtil.getString("WorkOrderItemListResult.Description"), false, true, 30));
        // The weight and its unit are combined into a single cell. The header text comes from
        // SalesUtil's bundle, not WorkOrderUtil's.
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2BigDecimalAndString(java.lang.Float,java.lang.String):weight+weightUnit", SalesUtil.getString("PartCatalogAddPane.WeightUnit"), false, new BigDecimalAndStringRenderer(), 30));
        attributes.add(HyperElementTable.createClientProperty("bb2.qty", WorkOrderUtil.getString("WorkOrderItemListResult.Qty"), false, new RightRenderer(), 8));
        attributes.add(HyperElementTable.createClientProperty("bb2.asm", WorkOrderUtil.getString("WorkOrderItemListResult.QtyAsm"), false, new RightRenderer(), 8));
        attributes.add(HyperElementTable.createClientProperty("bb2.toBeAsm", WorkOrderUtil.getString("WorkOrderItemListResult.ToBeAsm"), false, new RightRenderer(), 8));

        // Customer or department vendor
        attributes.add(HyperElementTable.createClientProperty("bb2.vendorId", WorkOrderUtil.getString(CompanySettingsUtil.isSeparateCVAddress(null) ? "WorkOrderItemList.DepartmentVendorId" : "WorkOrderItemList.CustomerVendorId"), false, new VendorRenderer(), 7));

        attributes.add(HyperElementTable.createClientProperty("bb2.project", WorkOrderUtil.getString("WorkOrderItemListResult.Project"), false, 10));

        // Held in the local variable attribute, which is reused below for the reference document
        // columns.
        ElementAttribute attribute = HyperElementTable.createClientProperty("bb2.originator", WorkOrderUtil.getString("WorkOrderItemListResult.Originator"), false, 10);

        attributes.add(attribute);
        attributes.add(HyperElementTable.createClientProperty("bb2.orderRelatedDoc", WorkOrderUtil.getString("WorkOrderItemsTable.OrderRelateDoc"), false, 10));
        attributes.add(HyperElementTable.createClientProperty("bb2.relatedDoc", WorkOrderUtil.getString("WorkOrderItemsTable.RelateDoc"), false, 10));
        // All three cost columns use CostControlledDecimalRenderer, while currency, account and
        // company unit each have their own renderer.
        attributes.add(HyperElementTable.createClientProperty("bb2.standardCost", WareHouseUtil.getString("WoreceiverDetail.StdPrice"), false, new CostControlledDecimalRenderer(), 10));
        attributes.add(HyperElementTable.createClientProperty("bb2.costPerUnit", WorkOrderUtil.getString("WorkOrderItemListResult.costPerUnit"), false, new CostControlledDecimalRenderer(), 10));
        attributes.add(HyperElementTable.createClientProperty("bb2.extendPrice", WorkOrderUtil.getString("WorkOrderItemListResult.extendPrice"), false, new CostControlledDecimalRenderer(), 10));
        attributes.add(HyperElementTable.createClientProperty("bb2.currency", WorkOrderUtil.getString("WorkOrderItemListResult.currency"), false, new CurrencyRenderer(), 10));
        attributes.add(HyperElementTable.createClientProperty("bb2.accountNumber", WorkOrderUtil.getString("WorkOrderItemListResult.AccountNumber"), false, new ChartOfAccountRenderer(), 5));
        attributes.add(HyperElementTable.createClientProperty("bb2.companyUnitId", WorkOrderUtil.getString("WorkOrderItemListResult.CompanyUnit"), false, new CompanyUnitRenderer(), 5));

        // This is the other branch of the isByDate check above, so each table gets the three date
        // columns exactly once.
        if (!isByDate) {
            attributes.add(HyperElementTable.createClientProperty("bb2.startDate", WorkOrderUtil.getString("WorkOrderItemListResult.StartDate"), false, new DateRenderer(), 9));
            attributes.add(HyperElementTable.createClientProperty("bb2.dueDate", WorkOrderUtil.getString("WorkOrderItemListResult.DueDate"), false, new DateRenderer(), 9));
            attributes.add(HyperElementTable.createClientProperty("bb2.completedDate", WorkOrderUtil.getString("WorkOrderItemListResult.CompletedDate"), false, new DateRenderer(), 9));
        }
        attributes.add(HyperElementTable.createClientProperty("bb2.status", WorkOrderUtil.getString("WorkOrderItemListResult.Status"), false, new StatusRenderer(), 9));
        attributes.add(HyperElementTable.createClientProperty("bb2.mfgStatus", WorkOrderUtil.getString("WorkOrderItemListResult.ManStatus"), false, new StatusRenderer(), 9));

        if (isByDate) {
            // Unlike the earlier columns, these pass true as the third argument and set an editor
            // class. The renderer and editor are given as class-name strings. RefDoc1 appends
            // "@false" to both names and RefDoc2 does not.
            attribute = HyperElementTable.createClientProperty("bb2.refDocOnes", ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.RefDoc1"), true);
            attribute.setRendererClass(BB2RefdocRenderer.class.getName() + "@false");
            attribute.setEditorClass(BB2RefDocEditor.class.getName() + "@false");
            // The same map object is given to both reference document attributes, so a change to
            // it affects both.
            HashMap map = new HashMap();
            map.put("printWidth", 10);
            attribute.setParams(map);

            attributes.add(attribute);

            attribute = HyperElementTable.createClientProperty("bb2.refDocTwoes", ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.RefDoc2"), true);
            attribute.setRendererClass(BB2RefdocRenderer.class.getName());
            attribute.setEditorClass(BB2RefDocEditor.class.getName());
            attribute.setParams(map);

            attributes.add(attribute);
        }

        // Registering for BB2Node ties these columns to rows of that node class. initExtendColumn
        // must run after this call so it sees the full column list.
        table.registerElementClassAttributes(BB2Node.class, attributes);
        table.initExtendColumn();
        // Set after the columns exist. In this method only the two by-date reference document
        // columns get an editor class.
        table.setEditable(true);

        StrikethroughFilter filter = new StrikethroughFilter() {
            @Override
            public boolean needStrikethrough(Object obj) {
                // Objects that are not WorkOrderItemListResult are never struck through.
                if (obj instanceof WorkOrderItemListResult) {
                    WorkOrderItemListResult result = (WorkOrderItemListResult) obj;
                    // Compares case-sensitively against "CANCELLED". A row whose status is null
                    // throws NullPointerException here instead of returning false.
                    if (result.getStatus().equals("CANCELLED")) {
                        return true;
                    }
                }
                return false;
            }
        };
        table.setStrikethroughFilter(filter);
        return table;
    }
}
