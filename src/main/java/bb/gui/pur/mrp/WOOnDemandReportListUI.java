/*
 * Lists the parts required by work orders, with their quantities, costs, on-hand, on-order,
 * on-demand and MRP figures and first manufacturer. It reads its search values by position from
 * the home-page form and passes them to the work-order server for both a row count and a paged
 * query. Each row is shown through a HyperElementTable whose columns are bound to bean paths on
 * WOItemPartDetailNotIssue. The three nested classes turn a row's manufacturer list into display
 * text for the manufacturer ID, name and part number columns.
 */
package bb.gui.pur.mrp;

import bb.common.WOItemPartDetailNotIssue;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ReflectUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BB2RefDocEditor;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.BB2RefdocRenderer;
import bb.gui.swing.renderer.MRPRenderer;
import bb.gui.swing.renderer.MfrRenderer;
import bb.gui.swing.renderer.OnDemandRenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.OnOrderRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class WOOnDemandReportListUI extends AbstractListUI {
    public WOOnDemandReportListUI() {
        super(false);
    }

    protected Class getVOClass() {
        return WOItemPartDetailNotIssue.class;
    }

    /**
     * Each column is a client property path plus a localized heading, a flag and, for some
     * columns, a renderer. Registering them for BB2Node binds every row node to the same column
     * set.
     */
    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        ElementAttribute attribute;
        // The work-order column uses the reference-document editor and is marked editable; this
        // only takes effect because the whole table is set editable below.
        attribute = HyperElementTable.createClientProperty("bb2.woItems", 
                                                           PurchasingUtil.getString("WOOnDemandReportListUI.WO"), 
                                                           false, new BB2RefdocRenderer());
        attribute.setEditorClass(BB2RefDocEditor.class.getName());
        attributes.add(attribute);
        attribute.setEditable(true);
        
        attributes.add(HyperElementTable.createClientProperty("bb2.part", 
                                                              PurchasingUtil.getString("WOOnDemandReportListUI.PartNumber"), 
                                                              false, new BB2PartWithoutPARenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.part.partType", 
                                                              PurchasingUtil.getString("WOOnDemandReportListUI.PartType"), 
                                                              false));
        attributes.add(HyperElementTable.createClientProperty("bb2.description", 
                                                              PurchasingUtil.getString("WOOnDemandReportListUI.Description"), 
                                                              false, true));
        attributes.add(HyperElementTable.createClientProperty("bb2.quantity", 
                                                              PurchasingUtil.getString("WOOnDemandReportListUI.Qty"), 
                                                              false, new RightRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.issueQuantity", 
                                                              PurchasingUtil.getString("WOOnDemandReportListUI.Issued"), 
                                                              false, new RightRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.avgCost", 
                            PurchasingUtil.getString("WOOnDemandReportListUI.avgcost"), 
                            false, new CostControlledDecimalRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.stdCost", 
                            PurchasingUtil.getString("WOOnDemandReportListUI.stdcost"), 
                            false, new CostControlledDecimalRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.onhand", 
                                                              GeneralUtil.getString("OnHand"), 
                                                              false, new OnHandRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.onorder", 
                                 GeneralUtil.getString("OnOrder"), 
                                 false, new OnOrderRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.ondemand", 
                                 GeneralUtil.getString("OnDemand"), 
                                 false, new OnDemandRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.text:MRP", 
                                                              GeneralUtil.getString("MRP"), 
                                                              false, new MRPRenderer(), 
                                                              false, true));
       // The path names the nested MfgID class, which takes a List, together with the pmList
       // property; the cell text comes from MfgID.toString, which shows the first manufacturer's
       // ID.
       attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.pur.mrp.WOOnDemandReportListUI$MfgID(java.util.List):pmList", 
                                                             EngineeringUtil.getString("BomTreeTableModel.Column.MfgID"), 
                                                             false, new MfrRenderer()));
       attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.pur.mrp.WOOnDemandReportListUI$MfgName(java.util.List):pmList", 
                                                             EngineeringUtil.getString("BomTreeTableModel.Column.MfgName"), 
                                                             false));
       attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.pur.mrp.WOOnDemandReportListUI$MfgPart(java.util.List):pmList", 
                                                             EngineeringUtil.getString("BomTreeTableModel.Column.MfgPart"), 
                                                             false));
        table.registerElementClassAttributes(BB2Node.class, attributes);
        table.initExtendColumn();
        table.setEditable(true);
        return table;
    }

    public String getHeaderTitle() {
        return PurchasingUtil.getString("MrpHomePage.WOOnDemandReport");
    }

    /**
     * The indices 0 to 5 follow the field order in WOOnDemandReportHomePagePane: work order,
     * project, part number, part type, part source, include-reference-documents check box.
     */
    private String getWorkOrderNumber() { return (String)getValue(0); }
    private String getProject() { return (String)getValue(1); }
    private String getPartNumber() { return (String)getValue(2); }
    private String getPartType() { return (String)getValue(3); }
    private String getPartFrom() { return (String)getValue(4); }
    private boolean isIncludeRefDoc() { return ((Boolean)getValue(5)).booleanValue(); }
    /**
     * The date filter is fixed: the DUEDATE type with no lower or upper bound.
     */
    private String getDateType() { return "DUEDATE"; }
    private Date getDateFrom() { return null; }
    private Date getDateTo() { return null; }
    
    /**
     * The argument list must stay identical to the one in queryFromServer so the total count
     * matches the rows that paging returns.
     */
    public int getTotalCount() throws ServerActionException {
        return WorkOrderServerActionManager.getInstance().
                   getPartInWorkOrderPartDetailCount(getWorkOrderNumber(), getPartNumber(),
                                                     getPartType(), getPartFrom(), getProject(), isIncludeRefDoc(),
                                                     getDateType(), getDateFrom(), getDateTo());
    }
    /**
     * Unlike the MRP tabs, this passes firstIndex and maxLength through, so rows are fetched a
     * page at a time.
     */
    public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
        return WorkOrderServerActionManager.getInstance().
                   findPartInWorkOrderPartDetail(getWorkOrderNumber(), getPartNumber(),
                                                 getPartType(), getPartFrom(), getProject(), isIncludeRefDoc(),
                                                 getDateType(), getDateFrom(), getDateTo(), firstIndex,
                       maxLength);
    }
    
    /**
     * toString returns the manufacturerId read reflectively from the first list entry. It returns
     * "" when the list is null or empty, or when the reflective read throws.
     */
    public static class MfgID {
        List manufacturer;
        public MfgID(List manufacturer) {
            this.manufacturer = manufacturer;
        }
        public String toString() {
            String result = "";
            if (manufacturer != null && !manufacturer.isEmpty())
                try {
                    result = (String)ReflectUtil.getObjectBeanValue(manufacturer.iterator().next(), "manufacturerId");
                } catch (Exception e) {
                }
            return result;
        }
    }
    /**
     * Same rule as MfgID, but reads manufacturerName from the first entry.
     */
    public static class MfgName {
        List manufacturer;
        public MfgName(List manufacturer) {
            this.manufacturer = manufacturer;
        }
        public String toString() {
            String result = "";
            if (manufacturer != null && !manufacturer.isEmpty())
                try {
                    result = (String)ReflectUtil.getObjectBeanValue(manufacturer.iterator().next(), "manufacturerName");
                } catch (Exception e) {
                }
            return result;
        }
    }
    /**
     * Same rule as MfgID, but reads manufacturerPartNumber from the first entry.
     */
    public static class MfgPart {
        List manufacturer;
        public MfgPart(List manufacturer) {
            this.manufacturer = manufacturer;
        }
        public String toString() {
            String result = "";
            if (manufacturer != null && !manufacturer.isEmpty())
                try {
                    result = (String)ReflectUtil.getObjectBeanValue(manufacturer.iterator().next(), "manufacturerPartNumber");
                } catch (Exception e) {
                }
            return result;
        }
    }
}
