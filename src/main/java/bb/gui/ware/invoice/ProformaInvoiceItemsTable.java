/*
 * Table of proforma invoice items, one BB2Node row per item, whose user object is cast to
 * ProformaInvoiceItemVO wherever a row is read. The constructor registers the columns as property
 * paths on the row object, each with a header and, for most columns, a renderer. The ID and
 * Packing Box cells are hyperlinks that open an item detail tab or a packing box tab.
 * getDescriptionForRow supplies description, comments and notes text per row. prepareRenderer
 * marks ship-to cells that differ from the ship-to id set by the caller.
 */
package bb.gui.ware.invoice;

import bb.common.ProformaInvoiceItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.PriceControlledDecimalRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.swing.renderer.InvoiceRenderer;
import bb.gui.swing.renderer.SORenderer;
import bb.gui.swing.renderer.ShipperRenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.table.TableCellRenderer;

import twaver.ElementAttribute;

public class ProformaInvoiceItemsTable extends HyperElementWithDescriptionTable {
    /**
     * Set from outside; while null, no cell is highlighted.
     */
    private String shipToId;

    public ProformaInvoiceItemsTable() {
        // prepareRenderer tests column index 3 for the ship-to highlight, and ShipTo is the fourth
        // entry in this list, so the two must change together.
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // ID
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.pfInvoiceItemNumber", WareHouseUtil.getString("InvoiceUIItemTable.ID"), false,
                new PfItemDetailRenderer()));
        // Packing Box
        attributes.add(HyperElementTable.createClientProperty(
                "PB", WareHouseUtil.getString("InvoiceUIItemTable.BoxID"), false,
                new PfPBRenderer()));
        // CustID
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.customerId", WareHouseUtil.getString("InvoiceUIItemTable.CustomerID"), false,
                new CVAddressRenderer()));
        // ShipTo
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.shipTo", WareHouseUtil.getString("InvoiceUIItemTable.ShipTo"), false,
                new CenteredRenderer()));
        // SO
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.pk.salesOrderNumber", WareHouseUtil.getString("InvoiceUIItemTable.SO"), false,
                new SORenderer()));
        // ItemNumber
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.pk.salesOrderItem", WareHouseUtil.getString("InvoiceUIItemTable.SOItem"), false,
                new CenteredRenderer()));
        // Shipper
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.shipperNumber", SalesUtil.getString("ShipperTable.Shipper"), false,
                new ShipperRenderer()));
        // INV
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.ar", WareHouseUtil.getString("InvoiceUIItemTable.Invoice"), false,
                new InvoiceRenderer()));
        // Cust PO
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.purchaseOrderNumber", WareHouseUtil.getString("InvoiceUIItemTable.CustPO"), false,
                new CenteredRenderer()));
        // Part
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom",
                WareHouseUtil.getString("InvoiceUIItemTable.Part"), false, new BB2PartWithoutPARenderer()));
        // Qty Shipped
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.qtyShipped", WareHouseUtil.getString("InvoiceUIItemTable.QtyShipped"), false,
                new RightRenderer()));
        // Unit
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.unit", WareHouseUtil.getString("InvoiceUIItemTable.Unit"), false,
                new CenteredRenderer()));
        // List Price
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.listPrice", WareHouseUtil.getString("InvoicePrintGenerator.ListPrice"), false,
                new PriceControlledDecimalRenderer()));
        // Disc
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.discount", WareHouseUtil.getString("ProformaInvoiceItemsTable.Disc"), false));
        // Tax
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.taxRate", WareHouseUtil.getString("ProformaInvoiceItemsTable.Tax"), false));
        // Ext Price
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.arNet", WareHouseUtil.getString("ProformaInvoiceItemsTable.ExtendPrice"), false,
                new PriceControlledDecimalRenderer()));
        // Mfr Name & Mpn
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.Object:bb.gui.base.MfgAndMpn(java.lang.String,java.lang.String):mfg+mpn", SalesUtil.getString("SalesOrderItemsTable.MfrNameAndMpn"),
                false, new twaver.table.renderer.TextAreaRenderer(), true, false, true));
        // Every row read by this table is expected to be a BB2Node holding a
        // ProformaInvoiceItemVO, because getDescriptionForRow and prepareRenderer cast its user
        // object.
        this.registerElementClassAttributes(BB2Node.class, attributes);
        initExtendColumn();
        setEditable(true);
        // Uses the same "PB" key as the Packing Box column above.
        addInitDataBoxListener("PB", WareHouseUtil.getString("InvoiceUIItemTable.PackingBox"), false);
    }

    /**
     * The description entry is always added, even when its value is null. Comments and private
     * notes are added only when ClientUtil.isNullObject rejects them, so a row may carry one, two
     * or three entries. The map keys are the description, comments and notes fields of the parent
     * table.
     */
    public Map<String, String> getDescriptionForRow(BB2Node node) {
        ProformaInvoiceItemVO itemVo = (ProformaInvoiceItemVO) node.getUserObject();
        Map<String, String> result = new HashMap<String, String>();
        result.put(description, itemVo.getDescription());
        if (!ClientUtil.isNullObject(itemVo.getItemComments())) {
            result.put(comments, itemVo.getItemComments());
        }
        if (!ClientUtil.isNullObject(itemVo.getItemPrivateNotes())) {
            result.put(notes, itemVo.getItemPrivateNotes());
        }
        return result;
    }

    /**
     * @description ID
     */
    public static class PfItemDetailRenderer extends CenteredHyperRenderer
            implements CustomRenderer {

        /**
         * The clicked value is cast to ProformaInvoiceItemVO, and each click opens a new
         * InvoiceItemUI tab for that item.
         */
        public void actionPerformed(Component parent, Object value) {
            ProformaInvoiceItemVO item = (ProformaInvoiceItemVO) value;
            InvoiceItemUI ui = new InvoiceItemUI();
            ui.setVO(item);
            AbstractMainUI.getInstance().showTab(ui);
        }
    }

    /**
     * @description Packing Box
     */
    public static class PfPBRenderer extends CenteredHyperRenderer
            implements CustomRenderer {

        /**
         * Each click opens a new PackingBoxForPart tab for the clicked item.
         */
        public void actionPerformed(Component parent, Object value) {
            ProformaInvoiceItemVO itemVo = (ProformaInvoiceItemVO) value;
            PackingBoxForPart ui = new PackingBoxForPart();
            ui.setVO(itemVo);
            AbstractMainUI.getInstance().showTab(ui);
        }
    }

    /**
     * ShipToID不一致的单元格要突出
     */
    public Component prepareRenderer(TableCellRenderer renderer, int row, int col) {
        // The parent prepares the component first, and the highlight below is applied on top of
        // it.
        Component component = super.prepareRenderer(renderer, row, col);
        ProformaInvoiceItemVO vo = (ProformaInvoiceItemVO) getElementByRowIndex(row).getUserObject();
        // Example: with shipToId "C100", an item ship-to of "c100" is left alone because case is
        // ignored, while "C200" turns yellow and gets a tooltip. A null on either side skips the
        // check.
        if(col == 3 && vo.getShipTo() != null && shipToId != null && !vo.getShipTo().equalsIgnoreCase(shipToId)) {
            component.setBackground(Color.yellow);
            ((JLabel)component).setToolTipText(WareHouseUtil.getString("ProformaInvoiceItemsTable.TheItemsShipToisnotsameasthePFsShipTo"));
        }
        return component;
    }

    public String getShipToId() {
        return shipToId;
    }

    public void setShipToId(String shipToId) {
        this.shipToId = shipToId;
    }
}
