/*
 * Builds the printed form of a disassemble work order, both as a rotated PDF and as a spreadsheet
 * sheet. The constructor reads the order once from the settings pane's data. Every later method
 * reads the pane's print options live: comments, private notes, completed items, boilerplate,
 * change order and language. Item rows come from getPrintItems, which drops closed items unless
 * the completed-items option is on. createTable lays those rows out as columns and, when
 * showOnHand is set, first fills onhandMap from the warehouse server so a DataBox listener can
 * copy inventory figures onto each row as it is added. Cancelled items are passed to a table event
 * as a strike list, and a cancelled order gets a red line drawn on each page.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.BB2Part;
import bb.common.BB2PartInventoryResult;
import bb.common.CustomerVendorAddressInfoVO;
import bb.common.DisassembleWorkOrderItemVO;
import bb.common.DisassembleWorkOrderVO;
import bb.gui.ClientConst;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.BB2Node;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.CancelldOrderTableEvent;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintBarCodeOption;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintItemOption;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.renderer.OnDemandRenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.OnOrderRenderer;
import bb.gui.wo.WorkOrderUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Vector;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.ElementAttribute;

public class DisassembleWorkOrderPrintGenerator extends TemplateGenerator {

    /**
     * Source of both the order and every print option; the options are read at print time, not
     * copied here.
     */
    private DisassembleWorkOrderPrintSettingPane parent = null;
    /**
     * Set once in the constructor, so later changes to the pane's data are not seen by this
     * generator.
     */
    private DisassembleWorkOrderVO vo = null;
    /**
     * Filled by the table's installTableData and read by the DataBox listener as each row is
     * added. Lookups build a new BB2Part from the same three item fields, so they only hit when
     * BB2Part keys compare by those values.
     */
    private HashMap<BB2Part, BB2PartInventoryResult> onhandMap = new HashMap<BB2Part, BB2PartInventoryResult>();
    /**
     * Adds the on-hand, on-order and on-demand columns and the server lookup that feeds them. It
     * also picks the 13-width PDF layout instead of the 10-width one, which must match the column
     * count.
     */
    private boolean showOnHand = false;

    public DisassembleWorkOrderPrintGenerator(DisassembleWorkOrderPrintSettingPane parent, boolean showOnHand) {
        this.parent = parent;
        this.showOnHand = showOnHand;
        // Cast without a check, so the pane's data must already hold a DisassembleWorkOrderVO.
        vo = (DisassembleWorkOrderVO) parent.getData();
    }

    @Override
    protected boolean shouldRotate() {
        return true;
    }

    @Override
    protected String getHeadTableTitle() {
        // Outside the Chinese locale the parts are joined with spaces: label, one space, number,
        // two spaces, change-order label, one space, change order. In the Chinese locale they are
        // joined directly.
        boolean en = !ClientContext.isChineseLocale();
        return WorkOrderUtil.getString("DWODocumentAddPane.DWO") + (en ? " " : "")
                + vo.getDisassembleWorkOrderNumber() + (en ? "  " : "")
                + PurchasingUtil.getString("PurchaseOrderUIGeneralPane.ChangeOrder") + (en ? " " : "")
                + StringUtil.getChangeOrder(vo.getChangeOrder());
    }

    @Override
    protected PrintBarCodeOption getPrintBarCodeOption() {
        return new PrintBarCodeOption(vo.getDisassembleWorkOrderNumber());
    }

    @Override
    protected boolean isPrintCO() {
        return true;
    }

    @Override
    protected ArrayList<String> getHeardTableData() {
        ArrayList<String> result = new ArrayList<String>();
        result.add(WorkOrderUtil.getString("DisassembleWorkOrderUIGeneralPane.DWODate"));
        result.add(ClientUtil.getDateLocalString(vo.getEntered()));
        result.add(WorkOrderUtil.getString("DisassembleWorkOrderUIGeneralPane.DWOStatus"));
        result.add(StatusTextField.getShowingText(vo.getStatus()));

        result.add(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Contact"));
        result.add(vo.getContact());
        result.add(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Originator"));
        result.add(vo.getOriginator());
        result.add(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Requester"));
        result.add(vo.getRequestor());
        result.add(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Project"));
        result.add(vo.getProject());
        result.add(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Terms"));
        result.add(vo.getTerms());
        result.add(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Currency"));
        result.add(vo.getCurrency());

        return result;
    }

    /**
     * Keeps the order of the item collection and returns an empty vector when the collection is
     * null. Example: items OPEN, CLOSED, CANCELLED with completed items off give OPEN, CANCELLED.
     */
    private Vector<DisassembleWorkOrderItemVO> getPrintItems() {
        Vector<DisassembleWorkOrderItemVO> items = new Vector<DisassembleWorkOrderItemVO>();
        if (vo.getDisassembleWorkOrderItem() == null) {
            return items;
        }
        Iterator it = vo.getDisassembleWorkOrderItem().iterator();
        while (it.hasNext()) {
            DisassembleWorkOrderItemVO item = (DisassembleWorkOrderItemVO) it.next();
            // The case-insensitive test with the literal first lets a null status fall through to
            // the else branch, so that item is kept.
            if ("CLOSED".equalsIgnoreCase(item.getStatus())) {
                if (parent.txtPrintCompletedItems.getValue()) {
                    items.add(item);
                }
            } else {
                items.add(item);
            }
        }
        return items;
    }

    @Override
    protected void addItemTable(Document document) throws Exception {
        Vector<DisassembleWorkOrderItemVO> items = getPrintItems();
        // With no items, or when every item is filtered out, no table is added at all, not even an
        // empty header.
        if (items.isEmpty()) {
            return;
        }
        HyperElementTable table = createTable();
        // The overridden installTableData runs the inventory lookup before the rows are added.
        table.installTableData(items);

        ItextTableBuilder builder = new ItextTableBuilder(document, table);
        LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
        // The first argument decides whether the extra comment row is printed for each item;
        // comments use the italic column font.
        option.add(new PrintItemOption(parent.txtPrintComments.getValue(), PurchasingUtil
                .getString("RTVPrintGenerator.ItemComments"), "bb2.disassembleWorkOrderItemComments", true,
                PrintConstant.ITALIC_COLUMN_FONT));
        option.add(new PrintItemOption(parent.txtPrintPrivateNotes.getValue(), PurchasingUtil
                .getString("RTVPrintGenerator.ItemPrivateNotes"), "bb2.disassembleWorkOrderItemPrivateNotes"));
        builder.setPrintOption(option);

        PdfPTable itemsTable = builder.getItextTable();
        itemsTable.setTableEvent(new CancelldOrderTableEvent() {

            @Override
            public ArrayList<Integer> getStrikeList() {
                ArrayList<Integer> strikeList = new ArrayList<Integer>();
                // Rows are counted from 1, so the first item is taken to sit at table row 1, after
                // the one header row. Each item takes one row, its ship via none, and one more each
                // for comments and private notes when they are printed. A change to the builder's row layout must be matched here, or the wrong
                // rows get struck through.
                int rowNumber = 1;
                // This walks the filtered list that was printed, so closed items left out take no
                // rows.
                Iterator it = items.iterator();
                DisassembleWorkOrderItemVO itemVO = null;
                while (it.hasNext()) {
                    itemVO = (DisassembleWorkOrderItemVO) it.next();
                    // Compared exactly, so only upper-case CANCELLED is struck.
                    if (itemVO.getStatus().equals("CANCELLED")) {
                        // Example: item A has a comment and comments are printed, and item B is
                        // cancelled. A is row 1, its comment row 2, and B row 3, giving strike
                        // list [3].
                        strikeList.add(new Integer(rowNumber));
                    }
                    rowNumber++;
                    // The extra row is counted only when the text is non-empty and its print
                    // option is on.
                    if (itemVO.getDisassembleWorkOrderItemComments() != null
                            && !"".equals(itemVO.getDisassembleWorkOrderItemComments()) && parent.txtPrintComments.getValue()) {
                        rowNumber++;
                    }
                    if (itemVO.getDisassembleWorkOrderItemPrivateNotes() != null
                            && !"".equals(itemVO.getDisassembleWorkOrderItemPrivateNotes())
                            && parent.txtPrintPrivateNotes.getValue()) {
                        rowNumber++;
                    }
                }
                return strikeList;
            }

        });
        itemsTable.setSpacingBefore(10);

        if (showOnHand) {
            // Thirteen relative widths: six base columns, three inventory columns, then unit,
            // start date, date required and status. The else branch drops the three inventory
            // widths, leaving ten.
            itemsTable.setWidths(new int[]{6, 12, 5, 29, 9, 9, 9, 10, 12, 6, 10, 10, 10});
        } else {
            itemsTable.setWidths(new int[]{6, 12, 5, 35, 8, 8, 5, 10, 10, 10});

        }
        document.add(itemsTable);
    }

    @Override
    protected ArrayList<Object> getAddressTableData() {
        ArrayList<Object> result = new ArrayList<Object>();
        result.add(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.TitleVendor"));
        result.add(vo.getVendorId());
        result.add(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.TitleShipTo"));
        result.add(vo.getShipToId());

        CustomerVendorAddressInfoVO info = CVAddressActionManager.getCustomerVendorAddressInfoVO(vo.getVendorId(),
                parent.txtLanguage.getSelectedItem().toString());
        if (info != null) {
            result.add(info);
        } else {
            result.add(vo.getVendorAddressInfo());
        }
        // When vendor and ship-to are the same id, the vendor lookup result is reused instead of
        // calling the server again.
        if (vo.getVendorId().equals(vo.getShipToId())) {
            if (info != null) {
                result.add(info);
            } else {
                result.add(vo.getShipToAddressInfo());
            }
        } else {
            info = CVAddressActionManager.getCustomerVendorAddressInfoVO(vo.getShipToId(), parent.txtLanguage
                    .getSelectedItem().toString());
            if (info != null) {
                result.add(info);
            } else {
                result.add(vo.getShipToAddressInfo());
            }
        }
        return result;
    }

    @Override
    protected ArrayList<String> getIncotermInfo() {
        ArrayList<String> list = new ArrayList<String>();
        list.add(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Incoterm"));
        list.add("");
        list.add(WorkOrderUtil.getString("WorkOrderUIGeneralPane.IncotermPlacePort"));
        list.add("");
        list.add(WorkOrderUtil.getString("WorkOrderUIGeneralPane.ShipVia"));
        list.add(vo.getShipVia());
        list.add(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Carrier"));
        list.add("");

        return list;
    }

    @Override
    protected void addDescription(Document document) throws Exception {
        Paragraph p1 = new Paragraph();

        if (parent.txtPrintComments.getValue() && !vo.getDisassembleWorkOrderComments().equalsIgnoreCase("")) {
            p1.add(getPhraseFromText(
                    WorkOrderUtil.getString("WorkOrderUIGeneralPane.Comments") + vo.getDisassembleWorkOrderComments(),
                    PrintConstant.TITLE_FONT));
            p1.setSpacingBefore(8);
            document.add(p1);
        }

        if (parent.txtPrintPrivateNotes.getValue() && !vo.getDisassembleWorkOrderPrivateNotes().equalsIgnoreCase("")) {
            // A new paragraph, so the notes are not appended to the comments paragraph already
            // added to the document.
            p1 = new Paragraph();
            p1.add(getPhraseFromText(WorkOrderUtil.getString("WorkOrderUIGeneralPane.Notes")
                    + vo.getDisassembleWorkOrderPrivateNotes(), PrintConstant.TITLE_FONT));
            p1.setSpacingBefore(8);
            document.add(p1);
        }

        addBp(document, parent.txtPrintBoilerplate.getValue(), vo.getBoilerplates());
        if (parent.txtPrintCO.getValue() && !ClientUtil.isNullObject(vo.getCoComments())) {
            document.add(new Paragraph(getLabelAndText(PurchasingUtil
                    .getString("PurchaseOrderUIGeneralPane.ChangeOrder"), vo.getCoComments())));
        }
    }

    @Override
    protected PdfPageEventHelper getPageEvent() {
        PrintPageEvents event = new PrintPageEvents(getHeadTableTitle(), shouldRotate(), isPrintCO(), true, true, getPrintBarCodeOption()) {

            @Override
            public void onEndPage(PdfWriter writer, Document document) {
                super.onEndPage(writer, document);
                PdfContentByte cb = writer.getDirectContent();
                if (vo.getStatus().equals("CANCELLED")) {
                    float x = document.right() - 205f;
                    float y = document.getPageSize().height() - 46f;
                    if (parent.txtLanguage.getSelectedItem().toString().equals(ClientConst.DEFAULT_LOCALE.toString())) {
                        x -= 15f;
                    }
                    cb.moveTo(x, y + 8.0f);
                    cb.setColorStroke(Color.red);
                    cb.lineTo(x + 55.0f, y + 8.0f);
                    cb.stroke();
                }
            }
        };
        return event;
    }

    @Override
    public void addXLSData(WritableWorkbook workbook) throws Exception {
        // The sheet is named by the order number and inserted at index 0.
        WritableSheet sheet = workbook.createSheet(vo.getDisassembleWorkOrderNumber(), 0);
        HyperElementTable table = createTable();
        // As in the PDF, closed items go into the spreadsheet only when the completed-items option
        // is on.
        table.installTableData(getPrintItems());
        // Ten widths are set whatever showOnHand is, so with the inventory columns present,
        // columns 10 to 12 keep the sheet's default width.
        int[] width = new int[]{5, 11, 20, 20, 20, 10, 10, 10, 10, 10};
        for (int i = 0; i < width.length; i++) {
            sheet.setColumnView(i, width[i]);
        }
        // Index of the last column, for example 9 without inventory columns and 12 with them.
        int maxColumn = table.getColumnCount() - 1;
        int row = 0;
        // Each block returns a row index that is advanced by one before the next block starts.
        row = printBasicXlsData(sheet, maxColumn);

        row++;

        LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
        // Same two item options as the PDF, but without the italic font argument.
        option.add(new PrintItemOption(parent.txtPrintComments.getValue(), PurchasingUtil.getString("RTVPrintGenerator.ItemComments"), "bb2.disassembleWorkOrderItemComments"));
        option.add(new PrintItemOption(parent.txtPrintPrivateNotes.getValue(), PurchasingUtil.getString("RTVPrintGenerator.ItemPrivateNotes"), "bb2.disassembleWorkOrderItemPrivateNotes"));
        row = XlsPrintUtil.addTableToSheet(sheet, 0, row, table, true, this, option);

        row++;
        row = printTotal(sheet, row, maxColumn, vo.getSubTotal(), vo.getTotalTax(), vo.getTotalFreight(),
                vo.getGrantTotal(), vo.getCurrency());

    }

    /**
     * Creates a new table on each call, used by both the PDF and spreadsheet paths. The column
     * list below sets the column order.
     */
    private HyperElementTable createTable() {
        HyperElementTable table = new HyperElementTable() {

            @Override
            public void installTableData(Object data) {
                if (showOnHand) {
                    // Cleared on each install so parts from an earlier install do not linger.
                    onhandMap.clear();
                    if (!ClientUtil.isNullObject(data)) {
                        // A set, so parts that compare equal are sent to the server once.
                        HashSet<BB2Part> list = new HashSet<BB2Part>();
                        // Expects a Vector of item VOs, which getPrintItems supplies.
                        for (Object o : ((Vector) data)) {
                            DisassembleWorkOrderItemVO item = (DisassembleWorkOrderItemVO) o;
                            BB2Part part = new BB2Part(item.getPartNumber(), item.getPartType(), item.getPartFrom());
                            list.add(part);
                        }
                        try {
                            Collection result = WarehouseServerActionManager.getInstance().findBB2PartInventoryResults(list);
                            if (!ClientUtil.isNullObject(result)) {
                                for (Object o : result) {
                                    BB2PartInventoryResult item = (BB2PartInventoryResult) o;
                                    onhandMap.put(item.getPart(), item);
                                }
                            }
                        } catch (ServerActionException e) {
                            ClientUtil.showException(this, e);
                        }
                    }

                }
                super.installTableData(data);
            }

        };
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.pk.disassembleWorkOrderItemNumber", WorkOrderUtil
                        .getString("WorkOrderUIGeneralPane.Items"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.partNumber",
                WorkOrderUtil.getString("WorkOrderItemsTable.PartID"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.revision",
                WorkOrderUtil.getString("WorkOrderItemsTable.Rev"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.description",
                WorkOrderUtil.getString("WorkOrderItemsTable.Description"), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.quantity",
                WorkOrderUtil.getString("WorkOrderItemsTable.Qty"), false, new RightRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.quantityShip",
                WorkOrderUtil.getString("DisassembleWorkOrderItemsTable.QtyShipped"), false, new RightRenderer()));
        if (showOnHand) {
            attributes.add(HyperElementTable.createClientProperty("onHand", BB2Translator
                    .getString("OnHand"), false, new OnHandRenderer()));
            attributes.add(HyperElementTable.createClientProperty("onOrder", BB2Translator
                    .getString("OnOrder"), false, new OnOrderRenderer()));
            attributes.add(HyperElementTable.createClientProperty("onDemand", BB2Translator
                    .getString("OnDemand"), false, new OnDemandRenderer()));

            // add listener
            table.getDataBox().addDataBoxListener(new DataBoxAdapter() {
                public void elementAdded(DataBoxEvent event) {
                    DisassembleWorkOrderItemVO item = (DisassembleWorkOrderItemVO) event.getElement().getUserObject();
                    BB2Part part = new BB2Part(item.getPartNumber(), item.getPartType(), item.getPartFrom());
                    BB2PartInventoryResult result = onhandMap.get(part);
                    if (result != null) {
                        event.getElement().putClientProperty("onHand", result.getOnhand());
                        event.getElement().putClientProperty("onOrder", result.getOnOrderQty());
                        event.getElement().putClientProperty("onDemand", result.getOnDemandQty());
                    }
                }
            });
        }

        attributes.add(HyperElementTable.createClientProperty("bb2.unit",
                WorkOrderUtil.getString("WorkOrderItemsTable.Unit"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.startDate",
                WorkOrderUtil.getString("WorkOrderItemsTable.StartDate"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.dateRequired",
                WorkOrderUtil.getString("WorkOrderItemsTable.DateReq"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.status",
                WorkOrderUtil.getString("WorkOrderItemsTable.Status"), false, new StatusRenderer()));

        // Columns come out in the order of the attributes list.
        table.registerElementClassAttributes(BB2Node.class, attributes);
        table.initExtendColumn();

        return table;
    }
}
