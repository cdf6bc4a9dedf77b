/*
 * Defines the table of request-for-quote items. The constructor registers one column per item
 * property for BB2Node rows, each with a localized header and its own renderer, and installs a
 * filter that strikes through cancelled items. Clicking the item-number cell opens that item's
 * detail tab through RfqItemDetailRenderer. RfqDeliveryDate pairs a required date with a delay in
 * days for the Date Req column, and getDescriptionForRow supplies the text shown under each row.
 */
package bb.gui.pur.rfq;

import bb.common.RequestForQuoteItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.StrikethroughFilter;
import bb.gui.i18n.BB2Translator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.CostNumberwithTwoRenderer;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.swing.renderer.DwgRenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.CompareToBuilder;

import twaver.ElementAttribute;

/**
 * This is table for show the basic info of rfq items
 *  
 */
public class RfqItemsTable extends HyperElementWithDescriptionTable {

    /** Initialization */
    public RfqItemsTable() {
        // Column order follows the order of the adds below. Each attribute binds a property key to
        // a header string and a renderer, and the third argument is false for every column here.
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(createClientProperty("bb2.pk.requestForQuoteItemNumber",
                PurchasingUtil.getString("RfqItemsTable.ItemNumber"), false,
                new RfqItemDetailRenderer()));
        // The key names BB2Part and three of its fields joined by '+', so this column takes a
        // composite part value rather than a single property.
        attributes.add(createClientProperty(
                "bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom",
                PurchasingUtil.getString("RfqItemsTable.PartNumber"), false,
                new BB2PartWithoutPARenderer()));
        attributes.add(createClientProperty("bb2.partType",
                PurchasingUtil.getString("RfqItemsTable.PartType"), false,
                new CenteredRenderer()));
        attributes.add(createClientProperty("bb2.revision",
                PurchasingUtil.getString("RfqItemsTable.Rev"), false,
                new RevRenderer()));
        attributes.add(createClientProperty("bb2.dwg",
                PurchasingUtil.getString("RfqItemsTable.DWG"), false,
                new DwgRenderer()));
        attributes.add(createClientProperty("bb2.quantity",
                PurchasingUtil.getString("RfqItemsTable.Qty"), false,
                new RightRenderer()));
        attributes.add(createClientProperty("bb2.unit",
                PurchasingUtil.getString("RfqItemsTable.Unit"), false,
                new CenteredRenderer()));
        attributes.add(createClientProperty("bb2.costPerUnit",
                PurchasingUtil.getString("RfqItemsTable.CostUnit"), false,
                new CostControlledDecimalRenderer()));
        // Unlike the other headers, the tax header is read from the warehouse bundle under a
        // receiver-table key.
        attributes.add(createClientProperty("bb2.taxRate",
                WareHouseUtil.getString("ReceiverItemTable.Tax"), false,
                new CostControlledDecimalRenderer()));
        attributes.add(createClientProperty("bb2.discount",
                PurchasingUtil.getString("RfqItemsTable.Disc"), false,
                new CostControlledDecimalRenderer()));
        attributes.add(createClientProperty("bb2.extentPrice",
                PurchasingUtil.getString("RfqItemsTable.ExtPrice"), false,
                new CostNumberwithTwoRenderer()));
        // The key names this file's RfqDeliveryDate with its (Date, Integer) signature and the
        // fields dateRequired+delay, which matches that class's constructor. This column and the
        // next use a longer createClientProperty overload with three extra boolean flags.
        attributes
                .add(createClientProperty(
                        "bb2.Object:bb.gui.pur.rfq.RfqItemsTable$RfqDeliveryDate(java.util.Date,java.lang.Integer):dateRequired+delay",
                        PurchasingUtil.getString("RfqItemsTable.DateReq"),
                        false, new CenteredRenderer(), false, false, true));
        // Manufacturer names and MPNs arrive as a collection wrapped in MfgAndMpnCollection and
        // are drawn with a text-area renderer rather than a one-line renderer.
        attributes
                .add(createClientProperty(
                        "bb2.Object:bb.gui.base.MfgAndMpnCollection(java.util.Collection):requestForQuoteItemManufacturer",
                        SalesUtil.getString("SalesOrderItemsTable.MfrNameAndMpn"),
                         false, new twaver.table.renderer.TextAreaRenderer(), true, false, true));
        attributes.add(createClientProperty("bb2.status",
                PurchasingUtil.getString("RfqItemsTable.Status"), false,
                new StatusRenderer()));
        // The columns above take effect only once registered for BB2Node, and initExtendColumn
        // runs after that registration.
        registerElementClassAttributes(BB2Node.class, attributes);
        initExtendColumn();
        StrikethroughFilter filter = new StrikethroughFilter() {
            @Override
            public boolean needStrikethrough(Object obj) {
                // Rows whose user object is not a RequestForQuoteItemVO are never struck through.
                if (obj instanceof RequestForQuoteItemVO) {
                    RequestForQuoteItemVO item = (RequestForQuoteItemVO) obj;
                    if (item == null) {
                        return false;
                    }

                    // The constant is the receiver, so a null status gives false rather than an
                    // exception. The match ignores case, so 'Cancelled' is also struck through.
                    if ("CANCELLED".equalsIgnoreCase(item.getStatus())) {
                        return true;
                    }

                }

                return false;
            }
        };
        setStrikethroughFilter(filter);
    }

    /**
     * This is the renderer to handle the RFQ's item detail click for main
     * table.
     * 
     *  
     */
    public static class RfqItemDetailRenderer extends CenteredHyperRenderer
            implements CustomRenderer {
        /**
         * @see bb.gui.swing.renderer.CustomRenderer#actionPerformed()
         */
        public void actionPerformed(Component parent, Object value) {
            // The value is cast without a check, so this renderer must only be used on cells whose
            // value is a RequestForQuoteItemVO. Parts whose source is 'TOOL ROOM', in any case,
            // open RfqItemUI with true; all others, including a null source, open it with false.
            RequestForQuoteItemVO item = (RequestForQuoteItemVO) value;
            RfqItemUI ui = new RfqItemUI("TOOL ROOM".equalsIgnoreCase(item
                    .getPartFrom()));
            ui.setVO(item);
            // The detail opens as a tab of the single main window.
            AbstractMainUI.getInstance().showTab(ui);
        }
    }

    /**
     * This is the value object for the column "Date Req"
     */
    public static class RfqDeliveryDate implements Comparable {
        private Date deliveryDate;

        /**
         * The constructor overwrites this 0 with whatever Integer it is given, null included.
         */
        private Integer deliveryDays = 0;

        /**
         * Constructor
         * 
         * @param deliveryDate
         *            the delivery date
         * @param deliveryDays
         *            the delivery days
         */
        public RfqDeliveryDate(Date deliveryDate, Integer deliveryDays) {
            this.deliveryDate = deliveryDate;
            this.deliveryDays = deliveryDays;
        }

        /**
         * @return the deliveryDate
         */
        public Date getDeliveryDate() {
            return deliveryDate;
        }

        /**
         * Set the deliveryDate
         * 
         * @param deliveryDate
         *            the deliveryDate to set
         */
        public void setDeliveryDate(Date deliveryDate) {
            this.deliveryDate = deliveryDate;
        }

        /**
         * @return the deliveryDays
         */
        public Integer getDeliveryDays() {
            return deliveryDays;
        }

        /**
         * Set the deliveryDays
         * 
         * @param deliveryDays
         *            the deliveryDays to set
         */
        public void setDeliveryDays(Integer deliveryDays) {
            this.deliveryDays = deliveryDays;
        }

        /**
         * @return string which show the value
         * 
         * @see java.lang.Object#toString()
         */
        public String toString() {
            // Builds an HTML cell with the localized date on one line and the delay on the next.
            // For example, a delay of 3 gives the date, a line break, then '+ 3 ' and the
            // translated days label.
            return "<html><center>" + ClientUtil.getDateLocalString(getDeliveryDate()) + "<br>" + "+ " + getDeliveryDays()
                    + " " + BB2Translator.getString("DeliveryDate.days");
        }

        /**
         * @see java.lang.Comparable#compareTo(java.lang.Object)
         */
        public int compareTo(Object o) {
            // Orders by date first and uses the day count only to break ties, so the same date
            // with 2 days and with 5 days gives a negative result. CompareToBuilder puts null
            // before non-null values, and an argument that is not an RfqDeliveryDate throws
            // ClassCastException.
            RfqDeliveryDate other = (RfqDeliveryDate) o;
            return new CompareToBuilder().append(this.getDeliveryDate(),
                    other.getDeliveryDate()).append(this.getDeliveryDays(),
                    other.getDeliveryDays()).toComparison();
        }

    }

    /** Builds the description, comments and notes shown under the row */
    public Map<String, String> getDescriptionForRow(BB2Node node) {
        RequestForQuoteItemVO itemVo = (RequestForQuoteItemVO) node
                .getUserObject();
        Map<String, String> result = new HashMap<String, String>();
        // The description is always put, even when it is null. Comments and notes are added only
        // when ClientUtil.isNullObject does not flag them, so their keys may be absent from the
        // map.
        result.put(description, itemVo.getDescription());
      
        if(!ClientUtil.isNullObject(itemVo.getRfqItemComments())){
        result.put(comments, itemVo.getRfqItemComments());
        }
        if(!ClientUtil.isNullObject(itemVo.getRfqItemPrivateNotes())){
            result.put(notes, itemVo.getRfqItemPrivateNotes());
        }
       
        
        return result;
    }
}
