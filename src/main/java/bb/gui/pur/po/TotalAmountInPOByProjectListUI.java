/*
 * Abstract list screen showing purchase-order amount totals grouped by project, one row per
 * TotalAmountInPOByRefDoc. createTable declares the columns as bb2.-prefixed property names with
 * localized headers and number renderers. It then wires the last column, a hyperlink, to
 * showDetail with the clicked row's project. showDetail does nothing here unless a subclass
 * overrides it, so the link has no effect on its own.
 */
package bb.gui.pur.po;

import bb.common.TotalAmountInPOByRefDoc;
import bb.gui.base.AbstractListUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CostNumberwithTwoRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.renderer.ProjectRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * 采购订单按项目金额统计列表
 * 
 */
public abstract class TotalAmountInPOByProjectListUI extends AbstractListUI {
    public TotalAmountInPOByProjectListUI() {
        super(false);
    }

    /**
     * Names the row class for the base list; the cast in the detail handler below depends on rows
     * being this type.
     */
    protected Class getVOClass() {
        return TotalAmountInPOByRefDoc.class;
    }

    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        // Every property name starts with this prefix, and the hyperlink key passed to
        // setHyperAction is built the same way so that it matches the detail column.
        String prefix = "bb2.";
        ArrayList<ElementAttribute> attribute = new ArrayList<ElementAttribute>();
        // Columns appear in the order added: project, description, subtotal, discount, tax,
        // received, open, freight, grand total, and then the detail link.
        attribute
                .add(HyperElementTable.createClientProperty(
                        prefix + "project",
                        PurchasingUtil.getString("POWithVendorAmountListUI.Project"),
                        false,
                        new ProjectRenderer()));
        attribute
                .add(HyperElementTable.createClientProperty(prefix
                        + "projectDescription",
                        PurchasingUtil
                                .getString("POWithVendorAmountListUI.ProjectDescription"),
                        false, true));
        attribute
                .add(HyperElementTable.createClientProperty(prefix
                        + "subTotal",
                        PurchasingUtil
                                .getString("POWithVendorAmountListUI.subTotal"),
                        false,
                        new CostNumberwithTwoRenderer()));
        attribute
                .add(HyperElementTable.createClientProperty(prefix
                        + "totalDiscount",
                        PurchasingUtil
                                .getString("POWithVendorAmountListUI.totalDiscount"),
                        false,
                        new CostNumberwithTwoRenderer()));
        attribute
                .add(HyperElementTable.createClientProperty(prefix
                        + "totalTax",
                        PurchasingUtil
                                .getString("POWithVendorAmountListUI.totalTax"),
                        false, new CostNumberwithTwoRenderer()));
        attribute
        .add(HyperElementTable.createClientProperty(prefix
                + "totalReceived",
                PurchasingUtil
                        .getString("POWithVendorAmountListUI.totalReceived"),
                false, new CostNumberwithTwoRenderer()));
        attribute
        .add(HyperElementTable.createClientProperty(prefix
                + "totalOpen",
                PurchasingUtil
                        .getString("POWithVendorAmountListUI.totalOpen"),
                false, new CostNumberwithTwoRenderer()));
        // Freight uses NumberwithTwoRenderer, while every other amount column here uses
        // CostNumberwithTwoRenderer.
        attribute
                .add(HyperElementTable.createClientProperty(prefix
                        + "totalFreight",
                        PurchasingUtil
                                .getString("POWithVendorAmountListUI.Freight"),
                        false,
                        new NumberwithTwoRenderer()));
        attribute
                .add(HyperElementTable.createClientProperty(prefix
                        + "grandTotal",
                        PurchasingUtil
                                .getString("POWithVendorAmountListUI.grandTotal"),
                        false,
                        new CostNumberwithTwoRenderer()));
        // The detail column's property name puts the localized label after text:, so its key
        // depends on the current resource strings and is rebuilt with the same expression for
        // setHyperAction.
        attribute
        .add(HyperElementTable.createClientProperty(prefix
                + "text:"
                + PurchasingUtil.getString("POWithVendorAmountListUI.Detail"),
                PurchasingUtil.getString("POWithVendorAmountListUI.Detail"),
                false, new CenteredHyperRenderer(), false, true));
        // Registers the whole column list in one call, before the hyperlink action is attached and
        // the extra columns are set up.
        table.registerElementClassAttributes(attribute);
        table
                .setHyperAction(prefix
                        + "text:"
                        + PurchasingUtil
                                .getString("POWithVendorAmountListUI.Detail"),
                        new HyperLinkAction() {
                            // Treats value as the clicked row's TotalAmountInPOByRefDoc and passes
                            // its project to showDetail; row and column are not used.
                            public void hyperLinkClicked(int row, int column,
                                    Object value) {
                                TotalAmountInPOByRefDoc refDoc = (TotalAmountInPOByRefDoc) value;
                                showDetail(refDoc.getProject());
                            }
                        });
        table.initExtendColumn();
        return table;
    }

    /**
     * Hook called with the clicked row's project; it is empty here, so a subclass decides what the
     * detail link opens.
     */
    protected void showDetail(String refdoc) {
    }
}
