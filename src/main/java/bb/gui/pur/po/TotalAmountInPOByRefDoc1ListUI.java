/*
 * Abstract list screen for purchase-order amount totals grouped by reference document, built like
 * the project list above but with fewer columns. createTable registers bb2.-prefixed columns for
 * reference document, subtotal, discount, tax, grand total, received and open amounts, plus a
 * hyperlink column. Clicking that link passes the row's reference document to showDetail, which
 * does nothing unless a subclass overrides it.
 */
package bb.gui.pur.po;

import bb.common.TotalAmountInPOByRefDoc;
import bb.gui.base.AbstractListUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CostNumberwithTwoRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * 采购订单按参考单据金额统计列表
 * 
 */
public abstract class TotalAmountInPOByRefDoc1ListUI extends AbstractListUI {
    public TotalAmountInPOByRefDoc1ListUI() {
        super(false);
    }

    /**
     * Names the row class for the base list; the detail handler casts each clicked value to this
     * type.
     */
    protected Class getVOClass() {
        return TotalAmountInPOByRefDoc.class;
    }

    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        // Shared prefix for every property name, and for the hyperlink key built below so that it
        // matches the detail column.
        String prefix = "bb2.";
        ArrayList<ElementAttribute> attribute = new ArrayList<ElementAttribute>();
        // The reference-document column is given no renderer, unlike the amount columns that
        // follow.
        attribute
                .add(HyperElementTable.createClientProperty(
                        prefix + "refdoc",
                        PurchasingUtil.getString("POWithVendorAmountListUI.Refdoc"),
                        false));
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
        // Grand total comes before the received and open amounts here, unlike the project list,
        // and there is no freight column.
        attribute
                .add(HyperElementTable.createClientProperty(prefix
                        + "grandTotal",
                        PurchasingUtil
                                .getString("POWithVendorAmountListUI.grandTotal"),
                        false,
                        new CostNumberwithTwoRenderer()));
        attribute
                .add(HyperElementTable.createClientProperty(prefix
                        + "totalReceived",
                        PurchasingUtil
                                .getString("POWithVendorAmountListUI.totalReceived"),
                        false,
                        new CostNumberwithTwoRenderer()));
        attribute
                .add(HyperElementTable.createClientProperty(prefix
                        + "totalOpen",
                        PurchasingUtil
                                .getString("POWithVendorAmountListUI.totalOpen"),
                        false,
                        new CostNumberwithTwoRenderer()));

        // The detail column's key embeds the localized label after text:, and setHyperAction
        // rebuilds the same expression so the two match.
        attribute
                .add(HyperElementTable.createClientProperty(prefix
                        + "text:"
                        + PurchasingUtil
                                .getString("POWithVendorAmountListUI.Detail"),
                        PurchasingUtil
                                .getString("POWithVendorAmountListUI.Detail"),
                        false, new CenteredHyperRenderer(), false, true));
        table.registerElementClassAttributes(attribute);
        table
                .setHyperAction(prefix
                        + "text:"
                        + PurchasingUtil
                                .getString("POWithVendorAmountListUI.Detail"),
                        new HyperLinkAction() {
                            // Treats value as the clicked row's TotalAmountInPOByRefDoc and passes
                            // its reference document to showDetail; row and column are ignored.
                            public void hyperLinkClicked(int row, int column,
                                    Object value) {
                                TotalAmountInPOByRefDoc refDoc = (TotalAmountInPOByRefDoc) value;
                                showDetail(refDoc.getRefdoc());
                            }
                        });
        table.initExtendColumn();
        return table;
    }

    /**
     * Hook called with the clicked row's reference document; it is empty here, so the link does
     * nothing until a subclass overrides it.
     */
    protected void showDetail(String refdoc) {
    }
}
