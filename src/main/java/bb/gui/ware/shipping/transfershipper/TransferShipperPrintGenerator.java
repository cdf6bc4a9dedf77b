/*
 * Renders one transfer shipper as a printable PDF and as an XLS workbook, on top of
 * TemplateGenerator's page template. Its data comes from the print setting pane: the constructor
 * takes the TransferShipperVO held in the pane's data, and the pane's yes/no boxes later decide
 * whether comments and private notes are printed. The template methods supply the title, the
 * label/value pairs for the header, address and incoterm blocks, and the items table. Both outputs
 * build the items from a fresh TransferShipperItemsTable filled with the shipper's items.
 */
package bb.gui.ware.shipping.transfershipper;

import bb.common.TransferShipperVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintItemOption;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.StatusTextField;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class TransferShipperPrintGenerator extends TemplateGenerator {

    /**
     * The shipper being printed; fixed at construction, so a pane that later loads a different
     * shipper needs a new generator.
     */
    private TransferShipperVO vo = null;
    private TransferShipperPrintSettingPane settingPane = null;


    protected TransferShipperPrintGenerator(TransferShipperPrintSettingPane ui) {
        settingPane = ui;
        // The cast matches what TransferShipperPrintSettingPane.checkInputAndGetData stores in its
        // data field, either the detail view's own vo or one fetched by number.
        vo = (TransferShipperVO) ui.getData();
    }


    @Override
    protected void addItemTable(Document document) throws Exception {
        // With no items, or a null item list, no items table is added to the PDF at all, rather
        // than an empty table.
        if (vo.getTransferShipperItems() != null
                && vo.getTransferShipperItems().size() > 0) {
            HyperElementTable table = createTable();
            table.installTableData(vo.getTransferShipperItems());

            ItextTableBuilder builder = new ItextTableBuilder(document, table);
            // The set keeps insertion order; each option pairs a show/hide flag with a header
            // label and the item attribute key it controls.
            LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
            // The part description is tied to the same print-comments flag as item comments, so
            // turning comments off hides both.
            option.add(new PrintItemOption(settingPane.txtPrintComments.getValue(),
                    BB2Translator.getString("PartDescription"),
                    "bb2.description"));
            option.add(new PrintItemOption(
                            settingPane.txtPrintComments.getValue(),
                            PurchasingUtil
                                    .getString("PurchaseOrderPrintGenerator.ItemComments"),
                            "bb2.itemComments"));
            option.add(new PrintItemOption(
                            settingPane.txtPrintPrivateNotes.getValue(),
                            PurchasingUtil
                                    .getString("PurchaseOrderPrintGenerator.ItemPrivateNotes"),
                            "bb2.itemPrivateNotes"));
            builder.setPrintOption(option);
            PdfPTable itemsTable = builder.getItextTable();
            // Leaves 10 points of space between the items table and the content above it.
            itemsTable.setSpacingBefore(10);
            document.add(itemsTable);
        }
    }

    @Override
    protected boolean shouldRotate() {
        return true;
    }

    @Override
    protected boolean isPrintCO() {
        return true;
    }

    @Override
    protected String getHeadTableTitle() {
        // The title joins labels and values with fixed runs of spaces, e.g. the shipper label, two
        // spaces, the shipper number, three spaces, the CO label, two spaces, then the
        // change-order text that StringUtil builds from an empty string.
        return WareHouseUtil.getString("ShipperUIGeneralPane.Shipper") + "  "
                + vo.getTransferShipperNumber() + "   "
                + WareHouseUtil.getString("ShipperUIGeneralPane.CO") + "  "
                + StringUtil.getChangeOrder("");
    }

    @Override
    protected ArrayList<String> getHeardTableData() {
        // Entries alternate label, value: six pairs, twelve entries, covering ship date,
        // destination, order number, shipped by, tracking and status in that order.
        ArrayList<String> result = new ArrayList<String>();
        result.add(WareHouseUtil.getString("ShipperUIGeneralPane.ShipDate"));
        result.add(ClientUtil.getTimeLocalString(vo.getShippedDate()));
        result.add(WareHouseUtil.getString("TransferOrderAddPane.ToAddressId"));
        result.add(vo.getToAddressId());
        result.add(WareHouseUtil
                .getString("UWTransferOrderOverViewPane.TransferOrderNumber"));
        result.add(vo.getTransferOrderNumber());
        result.add(WareHouseUtil.getString("ShipperUIGeneralPane.ShippedBy"));
        result.add(vo.getShippedBy());
        result.add(WareHouseUtil
                .getString("TransferShipperGeneralPane.Tracking"));
        result.add(vo.getTracking());
        result.add(WareHouseUtil.getString("ShipperUIGeneralPane.Status"));
        // The raw status goes through StatusTextField so the header shows the same text as the
        // status field on screen.
        result.add(StatusTextField.getShowingText(vo.getStatus()));
        return result;
    }

    @Override
    protected ArrayList<Object> getAddressTableData() {
        // Two label/value pairs for the from and to ids come first, then the from and to address
        // info objects, which is why the list holds Object rather than String.
        ArrayList<Object> result = new ArrayList<Object>();
        result.add(WareHouseUtil
                .getString("TransferOrderAddPane.FromAddressId"));
        result.add(vo.getFromAddressId());
        result.add(WareHouseUtil
                .getString("TransferOrderAddPane.ToAddressId"));
        result.add(vo.getToAddressId());
        result.add(vo.getFromAddressInfo());
        result.add(vo.getToAddressInfo());
        return result;
    }

    @Override
    protected ArrayList<String> getIncotermInfo() {
        // Four label/value pairs: incoterm, place or port, ship via and carrier.
        ArrayList<String> list = new ArrayList<String>();
        list.add(WareHouseUtil.getString("ShipperUIGeneralPane.Incoterm"));
        list.add(vo.getIncoterm());
        list.add(WareHouseUtil
                .getString("ShipperUIGeneralPane.IncotermPlacePort"));
        list.add(vo.getIncotermPlacePort());
        list.add(WareHouseUtil.getString("ShipperUIGeneralPane.ShipVia"));
        list.add(vo.getShipVia());
        list.add(WareHouseUtil.getString("ShipperUIGeneralPane.Carrier"));
        list.add(vo.getCarrier());
        return list;
    }

    @Override
    public void addXLSData(WritableWorkbook workbook) throws Exception {
        // The sheet is named after the shipper number and inserted at index 0.
        WritableSheet sheet = workbook.createSheet(vo.getTransferShipperNumber(),
                0);
        HyperElementTable table = createTable();
        table.installTableData(vo.getTransferShipperItems());

        // Twelve fixed column widths are applied to sheet columns 0 to 11, no matter how many
        // columns the items table actually has.
        int[] width = new int[]{5, 11, 10, 10, 15, 10, 10, 10, 6, 15, 15, 15};
        for (int i = 0; i < width.length; i++) {
            sheet.setColumnView(i, width[i]);
        }

        // The last column index of the items table bounds the header blocks, so they span the same
        // width as the items.
        int maxColumn = table.getColumnCount() - 1;
        int row = 0;
        // Each print step returns the next free row, and the result feeds the next step; the row++
        // calls leave one blank row before the items and one after them.
        row = printBasicXlsData(sheet, maxColumn);
        row = printIncoterm(sheet, row, maxColumn, vo.getIncoterm(),
                vo.getIncotermPlacePort(), vo.getCarrier(), vo.getShipVia());
        row++;

        // Unlike the PDF, the sheet offers no part description option, only item comments and item
        // private notes.
        LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
        option.add(new PrintItemOption(settingPane.txtPrintComments.getValue(),
                SalesUtil.getString("SalesOrderPrintGenerator.ItemComments"),
                "bb2.itemComments"));
        option.add(new PrintItemOption(
                settingPane.txtPrintPrivateNotes.getValue(),
                SalesUtil.getString("SalesOrderPrintGenerator.ItemPrivateNotes"),
                "bb2.itemPrivateNotes"));
        row = XlsPrintUtil.addTableToSheet(sheet, 0, row, table, true, this,
                option);
        row++;
        row = printCommentsAndNotes(row, vo.getShipperComments(),
                vo.getShipperPrivateNotes(), settingPane.txtPrintComments
                        .getValue(), settingPane.txtPrintPrivateNotes.getValue(),
                sheet);
    }

    /**
     * Writes each enabled entry as a label in column 0 and its text in column 1 on the current
     * row, then moves down one row; e.g. starting at row 20 with both flags on, comments land on
     * 20, notes on 21, and 22 is returned, while with both off row 20 is returned unchanged.
     */
    private int printCommentsAndNotes(int row, String comments, String notes,
                                      boolean printComments, boolean printNotes, WritableSheet sheet)
            throws Exception {
        if (printComments) {
            Label l = new Label(0, row,
                    GeneralUtil.getString("General.CommentsColon"));
            sheet.addCell(l);
            l = new Label(1, row, comments);
            sheet.addCell(l);
            row++;
        }
        if (printNotes) {
            Label l = new Label(0, row,
                    GeneralUtil.getString("General.PrivateNotesColon"));
            sheet.addCell(l);
            l = new Label(1, row, notes);
            sheet.addCell(l);
            row++;
        }
        return row;
    }

    @Override
    protected void addDescription(Document document) throws Exception {
        // The same two flags from the setting pane decide whether the shipper's comments and
        // private notes appear below the PDF body.
        addDescription(document, settingPane.txtPrintComments.getValue(), vo
                        .getShipperComments(),
                settingPane.txtPrintPrivateNotes.getValue(), vo
                        .getShipperPrivateNotes(), false, false);
    }


    /**
     * A new table is made on each call, so the PDF and XLS paths never share installed item data.
     */
    private HyperElementTable createTable() {
        return new TransferShipperItemsTable();
    }
}
