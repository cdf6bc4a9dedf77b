/*
 * Prints a warehouse receiver as a PDF through the TemplateGenerator hooks, taking the receiver
 * and the print options from the settings pane held in parent. The title, header and address hooks
 * all read the ReceiverVO returned by the pane's getData, so that data must be resolved before
 * printing starts. addItemTable writes each receiver item as its own one-row table, then optional
 * tables of open sales-order and work-order demand fetched from the warehouse server for that
 * item's part. The item table's on-hand column is filled by a data-box listener registered in the
 * constructor, which asks the server for on-hand detail whenever an element is added to that
 * table.
 */
package bb.gui.ware.receiving;

import bb.common.BB2Part;
import bb.common.BB2PartTotalOndemandDetailResult;
import bb.common.BB2PartTotalOnhandDetailResult;
import bb.common.ReceiverItemVO;
import bb.common.ReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ReflectUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.ElementAttribute;

public class ReceiverUIPrintWarehouseGenerator extends TemplateGenerator
{
    /**
     * Settings pane that supplies the ReceiverVO through getData and the yes/no options read while
     * building the tables.
     */
    ReceiverUIPrintWarehouseSettingPane parent = null;
    /**
     * Item table, refilled with a single receiver item for each printed row; its data box carries
     * the on-hand listener.
     */
    HyperElementTable table = new HyperElementTable();
    HyperElementTable soOnDemandTable = new HyperElementTable();
    HyperElementTable woOnDemandTable = new HyperElementTable();
    /**
     * Relative column widths: seven entries for the seven sales-order columns registered in
     * initTable.
     */
    int[] soOnDemandTableWidth = {10, 30, 8, 8, 8, 5, 15};
    /**
     * Five entries for the five work-order columns.
     */
    int[] woOnDemandTableWidth = {10, 40, 8, 8, 15};
    /**
     * Initial widths for the nine item columns; addItemTable reassigns this per item so the count
     * matches whether the location column was added.
     */
    int[] tableWidth = {5, 10, 25, 6, 8, 8, 8, 8, 10};

    /**
     * The listener is attached here, once per generator, so it stays on the item table across
     * every refill in addItemTable.
     */
    protected ReceiverUIPrintWarehouseGenerator(ReceiverUIPrintWarehouseSettingPane ui)
    {
        parent = ui;
        addOnhandListener();
    }

    /**
     * Registers the columns of all three tables. It reads parent.txtPrintLocation, so it runs at
     * print time, when that option is current.
     */
    private void initTable()
    {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // The first column's expression names a class and two bean paths joined by '+', putting
        // the sales-order number and its item number into one centred cell.
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.OrderNumberAndItemNumber:salesOrderItemPk.salesOrderNumber+salesOrderItemPk.salesOrderItemNumber", EngineeringUtil.getString("PartOnDemandSalesOrderTable.SO"), false, CenteredRenderer.class.getName()));
        attributes.add(HyperElementTable.createClientProperty("bb2.description", WareHouseUtil.getString("ReceiverItemTable.Description"), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.shipVia", WareHouseUtil.getString("ReceiverUIPrintWarehouseGenerator.ShipVia"), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.quantityOrdered", WareHouseUtil.getString("ReceiverUIPrintWarehouseGenerator.Qty"), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.quantityShipped", WareHouseUtil.getString("ReceiverUIPrintWarehouseGenerator.QtyShiped"), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.customerId", WareHouseUtil.getString("ReceiverItemTable.ID"), false, CenteredRenderer.class.getName()));
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.DeliveryDate(java.util.Date,java.lang.Integer):deliveryDate+delayDays", WareHouseUtil.getString("ReceiverUIPrintWarehouseGenerator.DeliveryDate"), false, CenteredRenderer.class.getName()));
        soOnDemandTable.registerElementClassAttributes(BB2Node.class, attributes);

        attributes = new ArrayList<ElementAttribute>();
        // Same combined-number form as the sales-order table, built from the work-order item key.
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.OrderNumberAndItemNumber:workOrderItemPk.workOrderNumber+workOrderItemPk.workOrderItemNumber", EngineeringUtil.getString("PartOnDemandWorkOrderTable.WO"), false, CenteredRenderer.class.getName()));
        attributes.add(HyperElementTable.createClientProperty("bb2.description", WareHouseUtil.getString("ReceiverItemTable.Description"), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.workOrderItemQuantity", WareHouseUtil.getString("ReceiverUIPrintWarehouseGenerator.Qty"), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.quantityIssued", WareHouseUtil.getString("ReceiverUIPrintWarehouseGenerator.QtyIssued"), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.DeliveryDate(java.util.Date,java.lang.Integer):deliveryDate+delayDays", WareHouseUtil.getString("ReceiverUIPrintWarehouseGenerator.DateReq"), false, CenteredRenderer.class.getName()));
        woOnDemandTable.registerElementClassAttributes(BB2Node.class, attributes);

        attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.receiverItemNumber", WareHouseUtil.getString("ReceiverItemTable.ID"), false, CenteredRenderer.class.getName()));
        attributes.add(HyperElementTable.createClientProperty("bb2.partNumber", WareHouseUtil.getString("ReceiverItemTable.Part"), false, CenteredRenderer.class.getName()));
        attributes.add(HyperElementTable.createClientProperty("bb2.description", WareHouseUtil.getString("ReceiverItemTable.Description"), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.qr", WareHouseUtil.getString("ReceiverItemTable.Qcode"), false, CenteredRenderer.class.getName()));
        attributes.add(HyperElementTable.createClientProperty("bb2.quantity", WareHouseUtil.getString("ReceiverItemTable.POQty"), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.quantityReceived", WareHouseUtil.getString("ReceiverItemTable.QtyRec"), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.quantityTraced", WareHouseUtil.getString("ReceiverItemTable.QtyTraced"), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.serial", WareHouseUtil.getString("ReceiverItemTable.SerialID"), false));
        // This column reads the client property that the on-hand listener sets on each element,
        // not a field of the receiver item.
        attributes.add(HyperElementTable.createClientProperty("onhandLocation", WareHouseUtil.getString("ReceiverItemTable.OnhandLocation"), false));
        // The location column is appended last, so with the option on the item table has ten
        // columns and needs the ten-entry width array in addItemTable.
        if(parent.txtPrintLocation.getValue())
            attributes.add(HyperElementTable.createClientProperty("bb2.locations", WareHouseUtil.getString("ReceiverItemTable.Location"), false));
        table.registerElementClassAttributes(BB2Node.class, attributes);
    }

    /**
     * Hooks the on-hand lookup onto the item table, once, when the generator is made.
     */
    private void addOnhandListener()
    {
        table.getDataBox().addDataBoxListener(new DataBoxAdapter() {
            public void elementAdded(DataBoxEvent event) {
                // The cast assumes every element added to this table wraps a ReceiverItemVO, which
                // holds for the items addItemTable installs.
                ReceiverItemVO itemVo = (ReceiverItemVO) event.getElement().getUserObject();
                BB2Part pk = new BB2Part(itemVo.getPartNumber(), itemVo.getPartType(), itemVo.getPartFrom());
                BB2PartTotalOnhandDetailResult result = null;
                try {
                    // If the server call fails the error is printed and result stays null, so the
                    // cell ends up as an empty string instead of stopping the print.
                    result = WarehouseServerActionManager.getInstance().getTotalOnhandDetail(pk);
                } catch (ServerActionException ex) {
                    ex.printStackTrace();
                }
                String onHandLocation = "";
                if (result != null) {
                    // The text starts with the formatted total and a newline; for a total of 12
                    // held as 5 at A and 7 at B it becomes "12\nA : 5\nB : 7".
                    onHandLocation += ClientUtil.getNumberString(result.getTotalOnhand()) + "\n";
                    // With no details the text ends after the total line and its trailing newline.
                    Collection partLocation = result.getDetails();
                    if (partLocation != null && partLocation.size() > 0) {
                        Iterator itt = partLocation.iterator();
                        while (itt.hasNext()) {
                            Object o = itt.next();
                            try {
                                // Each detail is read by reflection: its pk bean's location and
                                // its own onHandQuantity; if one read fails, that entry is printed
                                // to the error stream and skipped.
                                Object p = ReflectUtil.getObjectBeanValue(o, "pk");
                                onHandLocation += "" + ReflectUtil.getObjectBeanValue(p, "location") + " : " + ReflectUtil.getObjectBeanValue(o, "onHandQuantity");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Newlines go only between entries, so the last location line has none
                            // after it.
                            if (itt.hasNext())
                                onHandLocation += "\n";
                        }
                    }
                }
                // Set even when empty, so the on-hand column prints a blank cell instead of a
                // stale value.
                event.getElement().putClientProperty("onhandLocation", onHandLocation);
            }
        });
    }

    @Override
    protected void addItemTable(Document document) throws Exception {
        // Columns are registered again on each print so the location column follows the option's
        // current value.
        initTable();
        // getData holds what the settings pane resolved in checkInputAndGetData.
        ReceiverVO vo = (ReceiverVO) parent.getData();
        // A null or empty item list adds nothing to the document.
        if (vo.getReceiverItem() != null && vo.getReceiverItem().size() > 0) {
            // Counts items printed so far; only the first item table prints a header, making the
            // following rows read as one continuing table.
            int i = 0;
            for (Object o : vo.getReceiverItem()) {
                ReceiverItemVO itemVo = (ReceiverItemVO) o;
                String partFrom = itemVo.getPartFrom();
                // An empty or null part-from is sent as "INVENTORY" for the demand lookup only;
                // the listener builds its key from the item's own value.
                if (itemVo.getPartFrom() == null || itemVo.getPartFrom().equalsIgnoreCase(""))
                    partFrom = "INVENTORY";
                // A ServerActionException from this call is not caught here and ends addItemTable.
                BB2PartTotalOndemandDetailResult tempvo = WarehouseServerActionManager.getInstance().getTotalOndemandDetail(new BB2Part(itemVo.getPartNumber(), itemVo.getPartType(), partFrom));
                // One item at a time, so that each row can be followed directly by its own demand
                // tables.
                table.installTableData(Arrays.asList(new Object[]{itemVo}));
                ItextTableBuilder builder = new ItextTableBuilder(document, table);
                if (i != 0)
                    builder.setPrintHeader(false);
                i++;
                PdfPTable itemsTable = builder.getItextTable();
                // The width array must have one entry per registered column: ten with the location
                // column, nine without.
                if(parent.txtPrintLocation.getValue())
                    tableWidth = new int[]{5, 10, 25, 6, 8, 8, 8, 8, 10, 10};
                else
                    tableWidth = new int[]{5, 10, 25, 6, 8, 8, 8, 8, 10};
                itemsTable.setWidths(tableWidth);
                itemsTable.setSpacingAfter(5);
                document.add(itemsTable);
                // The sales-order table is added only when the option is yes and the demand result
                // has sales-order details that ClientUtil.isNullObject does not treat as empty.
                if (parent.txtPrintOpenSO.getValue() && (tempvo != null && !ClientUtil.isNullObject(tempvo.getSoDetails()))) {
                    soOnDemandTable.installTableData(tempvo.getSoDetails());
                    builder = new ItextTableBuilder(document, soOnDemandTable);
                    PdfPTable soTable = builder.getItextTable();
                    soTable.setWidths(soOnDemandTableWidth);
                    soTable.setSpacingBefore(5);
                    soTable.setSpacingAfter(5);
                    document.add(soTable);
                }
                // Same rule for work orders, using the work-order details and their own option.
                if (parent.txtPrintOpenWO.getValue() && (tempvo != null && !ClientUtil.isNullObject(tempvo.getWoDetails()))) {
                    woOnDemandTable.installTableData(tempvo.getWoDetails());
                    builder = new ItextTableBuilder(document, woOnDemandTable);
                    PdfPTable woTable = builder.getItextTable();
                    woTable.setWidths(woOnDemandTableWidth);
                    woTable.setSpacingBefore(5);
                    woTable.setSpacingAfter(5);
                    document.add(woTable);
                }
            }

        }
    }

    /**
     * Returns true so the template rotates the page for the wide item table.
     */
    @Override
    protected boolean shouldRotate() {
        return true;
    }

    /**
     * Title is the receiver label and number, then the change-order label and the change order
     * formatted by StringUtil.
     */
    @Override
    protected String getHeadTableTitle() {
        ReceiverVO vo = (ReceiverVO) parent.getData();
        return WareHouseUtil.getString("ReceiverUIPrintWarehouseGenerator.WarehouseReceiver") + "  " + vo.getReceiverNumber() + "   " + WareHouseUtil.getString("ReceiverUIGeneralPane.ChangeOrder") + "  " + StringUtil.getChangeOrder(vo.getChangeOrder());
    }

    /**
     * Eight label/value pairs, each label followed by its value; the dates are formatted for the
     * local locale.
     */
    @Override
    protected ArrayList<String> getHeardTableData() {
        ReceiverVO vo = (ReceiverVO) parent.getData();
        ArrayList<String> result = new ArrayList<String>();
        result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.ReceiverDate"));
        result.add(ClientUtil.getDateLocalString(vo.getDateReceived()));
        result.add(WareHouseUtil.getString("ReceiverPrintGenerator.VendorInvoice"));
        result.add(vo.getVendorInvoice());
        result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.ReceivedBy"));
        result.add(vo.getReceivedBy());

        result.add(WareHouseUtil.getString("ReceiverPrintGenerator.VendorInvoiceDate"));
        result.add(ClientUtil.getDateLocalString(vo.getVendorInvoiceDate()));
        result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.PO"));
        result.add(vo.getPurchaseOrderNumber());
        result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.Currency"));
        result.add(vo.getCurrency());

        result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.Buyer"));
        result.add(vo.getBuyer());
        result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.ReceiverStatus"));
        result.add(vo.getStatus());
        return result;
    }

    /**
     * Six entries: the FROM label, vendor id, two empty strings, the vendor's address info and a
     * null, in the order the template expects.
     */
    @Override
    protected ArrayList<Object> getAddressTableData() {
        ReceiverVO vo = (ReceiverVO) parent.getData();
        ArrayList<Object> result = new ArrayList<Object>();
        result.add(WareHouseUtil.getString("ReceiverPrintGenerator.FROM"));
        result.add(vo.getVendorId());
        result.add("");
        result.add("");
        result.add(vo.getVendorAddressInfo());
        result.add(null);
        return result;
    }

    /**
     * Returns true, telling the template to print the change order.
     */
    @Override
    protected boolean isPrintCO() {
        return true;
    }
}
