/*
 * Defines the columns of a table whose rows are BB2Node objects wrapping AccountsReceivableItemVO
 * invoice items, choosing the column set by whether the table shows a credit memo. The constructor
 * runs init once. init builds the attribute list in display order, registers it for BB2Node and
 * then calls initExtendColumn. getDescriptionForRow supplies the extra text shown for each row.
 * Two nested renderers make cells clickable: one opens the item's detail tab directly, and the
 * other first loads the linked shipper item from the warehouse server.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableItemVO;
import bb.common.ShipperItemPK;
import bb.common.ShipperItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2RefDocEditor;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.BB2RefdocRenderer;
import bb.gui.swing.renderer.ChartOfAccountRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.swing.renderer.ShipperRenderer;
import bb.gui.ware.shipping.ShipperItemUI;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import twaver.ElementAttribute;

/**
 * HyperElementTable base on AccountsReceivableItemVO Collection
 *
 */
public class ARInvoiceItemTable extends HyperElementWithDescriptionTable {

    /**
     * Constructor; isCM selects the credit memo columns
     */
    public ARInvoiceItemTable(boolean isCM) {
        init(isCM);
    }

    private void init(boolean isCM) {
        // Invoice titles are the default and a credit memo swaps in the returned-quantity and
        // returned-date titles, while the bound properties stay bb2.qtyShipped and bb2.dateShipped
        // in both cases.
        String qtyTitle = AccountingUtil.getString("ARInvoiceItemTable.QtyShipped");
        String dateTitle = AccountingUtil.getString("ARInvoiceItemTable.DateShipped");
        if (isCM) {
            qtyTitle = AccountingUtil.getString("ARInvoiceItemTable.QtyReturned");
            dateTitle = AccountingUtil.getString("ARInvoiceItemTable.DateReturned");
        }
        // The order of the adds below is the column order. The counts follow from the branches: 15
        // columns for a credit memo, 18 for an invoice, and 21 for an invoice when
        // CompanySettingsUtil.isChinaAccount() is true.
        ArrayList<ElementAttribute> attributes = new ArrayList<>();
        attributes.add(
                createClientProperty("bb2.pk.invoiceItemNumber", AccountingUtil.getString("ARInvoiceItemTable.Item"), false, new ARItemDetailRenderer()));
        attributes.add(
                createClientProperty("bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom", AccountingUtil.getString("ARInvoiceItemTable.PartNumber"), false, new BB2PartWithoutPARenderer()));
        attributes.add(
                createClientProperty("bb2.partType", AccountingUtil.getString("ARInvoiceItemTable.PartType"), false, new CenteredRenderer()));
        attributes.add(
                createClientProperty("bb2.revision", AccountingUtil.getString("ARInvoiceItemTable.Revision"), false, new RevRenderer()));
        if (!isCM) {
            attributes.add(
                    createClientProperty("bb2.qtyOrdered", AccountingUtil.getString("ARInvoiceItemTable.QtyOrdered"), false, new RightRenderer()));
        }
        attributes.add(
                createClientProperty("bb2.qtyShipped", qtyTitle, false, new RightRenderer()));
        attributes.add(
                createClientProperty("bb2.unit", AccountingUtil.getString("ARInvoiceItemTable.Unit"), false, new CenteredRenderer()));
        attributes.add(
                createClientProperty("bb2.listPrice", AccountingUtil.getString("ARInvoiceItemTable.PriceUnit"), false, new ControlledDecimalRenderer()));
        attributes.add(
                createClientProperty("bb2.discount", AccountingUtil.getString("ARInvoiceItemTable.Discount"), false, new RightRenderer()));
        attributes.add(
                createClientProperty("bb2.taxRate", AccountingUtil.getString("SalesTaxListResult.Tax"), false, new RightRenderer()));
        attributes.add(
                createClientProperty("bb2.arNet", AccountingUtil.getString("ARInvoiceItemTable.ExtPrice"), false, new NumberwithTwoRenderer()));
        attributes.add(
                createClientProperty("bb2.dateShipped", dateTitle, false, new DateRenderer()));
        attributes.add(
                createClientProperty("bb2.Object:bb.gui.base.MfgAndMpnCollection(java.util.Collection):accountsReceivableItemManufacturer", SalesUtil.getString("SalesOrderItemsTable.MfrNameAndMpn"), false, new twaver.table.renderer.TextAreaRenderer(), true, false, true));
        // The two reference-document columns pass their renderer and editor in different forms:
        // the first by class name with an "@false" suffix, the second as a renderer instance plus
        // a bare editor class name.
        attributes.add(
                createClientProperty("bb2.refDoc1:refDocOnes", AccountingUtil.getString("APInvoiceUIReceiverItemTable.RefDoc1"), true, null, BB2RefdocRenderer.class.getName() + "@false", BB2RefDocEditor.class.getName() + "@false"));
        attributes.add(
                createClientProperty("bb2.refDoc2:refDocTwoes", AccountingUtil.getString("APInvoiceUIReceiverItemTable.RefDoc2"), true, null, new BB2RefdocRenderer(), BB2RefDocEditor.class.getName()));
        // The shipper, shipper item and account columns appear only on invoices for a China
        // account, never on credit memos.
        if (!isCM && CompanySettingsUtil.isChinaAccount()) {
            attributes.add(
                    createClientProperty("bb2.shipperNumber", AccountingUtil.getString("InvoiceItemListResult.Shipper"), false, new ShipperRenderer()));
            attributes.add(
                    createClientProperty("bb2.shipperItemNumber", AccountingUtil.getString("InvoiceItemListResult.ShipperItem"), false, new ShipperWithItemNumberRenderer()));
            //Add chart of account
            attributes.add(
                    createClientProperty("bb2.accountNumber", AccountingUtil.getString("APItemListResult.ACCT"), false, new ChartOfAccountRenderer()));
        }
        attributes.add(
                createClientProperty("bb2.status", AccountingUtil.getString("ARInvoiceItemTable.Status"), false, new StatusRenderer()));
        if (!isCM) {
            // Both margin headers embed the company currency, fetched from the server action
            // manager each time an invoice table is built.
            attributes.add(
                    createClientProperty("bb2.Object:bb.gui.base.MarginAndMarginPercent(java.math.BigDecimal,java.math.BigDecimal):margin+marginPercent", SalesUtil.getString("SalesOrderItemsTable.Margin", CompanySettingServerActionManager.getInstance().getCompanyCurrency()), false, new RightRenderer(), false, false, true));
            attributes.add(
                    createClientProperty("bb2.Object:bb.gui.base.MarginAndMarginPercent(java.math.BigDecimal,java.math.BigDecimal):marginByStdCost+marginPercentByStdCost", SalesUtil.getString("SalesOrderItemsTable.MarginByStdCost", CompanySettingServerActionManager.getInstance().getCompanyCurrency()), false, new RightRenderer(), false, false, true));
        }
        //register all of the attributes into a HyperElementTableModel
        registerElementClassAttributes(BB2Node.class, attributes);
        initExtendColumn();
    }

    @Override
    public Map<String, String> getDescriptionForRow(BB2Node node) {
        // The cast requires every row's user object to be an AccountsReceivableItemVO; any other
        // type throws ClassCastException here.
        AccountsReceivableItemVO itemVo = (AccountsReceivableItemVO) node.getUserObject();
        Map<String, String> result = new HashMap<>();
        // The description entry is always added, even when its value is null. Comments, private
        // notes and serials are added only when ClientUtil.isNullObject rejects them, so a row
        // with none of them yields a one-entry map.
        result.put(description, itemVo.getDescription());
        if (!ClientUtil.isNullObject(itemVo.getInvoiceComments())) {
            result.put(comments, itemVo.getInvoiceComments());
        }
        if (!ClientUtil.isNullObject(itemVo.getInvoicePrivateNotes())) {
            result.put(notes, itemVo.getInvoicePrivateNotes());
        }
        if (!ClientUtil.isNullObject(itemVo.getSerial())) {
            result.put(serials, itemVo.getSerial());
        }
        return result;
    }

    /**
     * Renderer that opens the AR invoice item detail UI
     */
    public static class ARItemDetailRenderer extends CenteredHyperRenderer implements CustomRenderer {

        @Override
        public void actionPerformed(Component parent, Object value) {
            // The clicked value must be the row's AccountsReceivableItemVO. Each click creates a
            // fresh detail UI and opens it as a new tab.
            AccountsReceivableItemVO item = (AccountsReceivableItemVO) value;
            ARInvoiceItemUI ui = new ARInvoiceItemUI();
            ui.setVO(item);
            AbstractMainUI.getInstance().showTab(ui);
        }
    }

    /**
     * Renderer for the shipper item number
     */
    public static class ShipperWithItemNumberRenderer extends CenteredHyperRenderer implements CustomRenderer {

        @Override
        public void actionPerformed(Component parent, Object value) {
            AccountsReceivableItemVO vo = (AccountsReceivableItemVO) value;
            // The key combines the item's shipper number and shipper item number, so both must be
            // set for the lookup to find the shipper item.
            ShipperItemPK pk = new ShipperItemPK(vo.getShipperNumber(), vo.getShipperItemNumber());
            try {
                ShipperItemVO item = WarehouseServerActionManager.getInstance().getShipperItemByPK(pk);
                ShipperItemUI ui = new ShipperItemUI();
                ui.setVO(item);
                AbstractMainUI.getInstance().showTab(ui);
            } catch (ServerActionException e) {
                ClientUtil.showException(e);
            }
        }
    }

}
