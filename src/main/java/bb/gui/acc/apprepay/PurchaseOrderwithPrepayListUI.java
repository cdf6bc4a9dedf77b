/*
 * Abstract list of purchase orders that carry a prepay, with rows of PurchaseOrderListResult.
 * createTable builds a hyperlinked table whose columns depend on whether the main package is the
 * lite2 one, which drops the change-order and project columns. The two vendor columns are grouped
 * under one shared header. Clicking a PO number asks the main UI to invoke
 * showMakePurchaseOrderPrepayUI on the purchasing action manager, passing this list and the
 * trimmed PO number.
 */
package bb.gui.acc.apprepay;

import bb.common.PurchaseOrderListResult;
import bb.gui.AbstractMainUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.ColumnGroup;
import bb.gui.swing.GroupableTableColumnModel;
import bb.gui.swing.GroupableTableHeaderUI;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperLinkAction;
import bb.gui.swing.renderer.VendorRenderer;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.table.TableColumnModel;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract  class PurchaseOrderwithPrepayListUI extends AbstractListUI {

    public PurchaseOrderwithPrepayListUI() {
        super(false);
    }

    @Override
    public String getHeaderTitle() {
        return AccountingUtil.getString("APHomePageSearchPOWithPrepayWithoutPayable.POwithPrepay");
    }

    @Override
    protected Class getVOClass() {
        return PurchaseOrderListResult.class;
    }

    /**
     * The target class and method are named by strings, so a rename is not caught by the compiler.
     * The parameter types and the argument values are passed as parallel arrays in the same order.
     */
    private static void showMakePurchaseOrderPrepayUI(Component parent,
                                                             String poNumber){
        AbstractMainUI.getInstance().invokeMethod(
                "pur.po.PurchaseOrderActionManager",
                "showMakePurchaseOrderPrepayUI",
                new Class[]{Component.class,
                String.class},
                new Object[]{parent, poNumber});
    }

    @Override
    protected TTable createTable(){
        // The main GUI package name is compared case-insensitively. When it matches, the
        // change-order and project columns are left out below.
        boolean lite2=AbstractMainUI.getInstance().getGUIMainPackage().equalsIgnoreCase("bb.app.lite2");

        final HyperElementTable table=new HyperElementTable();
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // Every property key shares this prefix, and the hyperlink action below must use the same
        // full key.
        String prefix="bb2.";
        attributes.add(HyperElementTable.createClientProperty(prefix+"poNumber",
            PurchasingUtil.getString("PurchaseOrderListResult.MakePrepay"), false, new CenteredHyperRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix+"poDate",
            PurchasingUtil.getString("PurchaseOrderListResult.Date"), false, new bb.gui.swing.DateRenderer()));
        if(!lite2){
            attributes.add(HyperElementTable.createClientProperty(prefix+"changeOrder",
                PurchasingUtil.getString("PurchaseOrderListResult.CO"), false,new bb.gui.swing.CenteredRenderer()));
        }
        attributes.add(HyperElementTable.createClientProperty(prefix+"vendorId",
            PurchasingUtil.getString("PurchaseOrderListResult.ID"), false, new VendorRenderer()));
        attributes.add(HyperElementTable.createClientProperty(prefix+"vendorName",
            PurchasingUtil.getString("PurchaseOrderListResult.Name"), false,true));
        attributes.add(HyperElementTable.createClientProperty(prefix+"buyerName",
            PurchasingUtil.getString("PurchaseOrderListResult.Buyer"), false));
        attributes.add(HyperElementTable.createClientProperty(prefix+"relatedDoc",
            PurchasingUtil.getString("PurchaseOrderListResult.RelateDoc"), false));
        if(!lite2){
            attributes.add(HyperElementTable.createClientProperty(prefix+"project",
                PurchasingUtil.getString("PurchaseOrderListResult.Project"), false));
        }
        attributes.add(HyperElementTable.createClientProperty(prefix+"poStatus",
            PurchasingUtil.getString("PurchaseOrderListResult.Status"), false));
        // Columns follow the order in which the attributes were registered, and the fixed
        // vendor-group indices below depend on that order.
        table.registerElementClassAttributes(attributes);
        table.initExtendColumn();

        // The columns are copied into a GroupableTableColumnModel because only that model takes
        // column groups. The header UI is then replaced so the group header can be drawn.
        TableColumnModel oldModel = table.getColumnModel();
        GroupableTableColumnModel newModel = new GroupableTableColumnModel();
        for (int i = 0; i < oldModel.getColumnCount(); i++) {
            newModel.addColumn(oldModel.getColumn(i));
        }
        table.setColumnModel(newModel);

        GroupableTableHeaderUI headUI = new GroupableTableHeaderUI();
        table.getTableHeader().setUI(headUI);

        ColumnGroup group=new ColumnGroup(PurchasingUtil.getString("PurchaseOrderListUI.Vendor"));
        // the change order column is absent in lite2, shifting the vendor columns left
        int i=lite2?-1:0;
        // In the full layout vendor ID and vendor name sit at indices 3 and 4. Under lite2, i is
        // -1, so indices 2 and 3 are grouped.
        group.add(newModel.getColumn(3+i));
        group.add(newModel.getColumn(4+i));
        newModel.addColumnGroup(group);

        table.setHyperAction(prefix+"poNumber",new HyperLinkAction(){
            // The cell value is the row's PurchaseOrderListResult, not the displayed text. Its PO
            // number is trimmed before it is passed on.
            public void hyperLinkClicked(int row, int col, Object value) {
                PurchaseOrderwithPrepayListUI.showMakePurchaseOrderPrepayUI(PurchaseOrderwithPrepayListUI.this, ((PurchaseOrderListResult)value).getPoNumber().trim());
            }
        });
        return table;
    }

}
