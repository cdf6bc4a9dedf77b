/*
 * Builds the printed PDF and the XLS sheet for one swap receiver. The constructor takes the
 * settings pane and reads the receiver from its getData. The overridden TemplateGenerator hooks
 * then supply the head title, the header pairs, the vendor pair, the incoterm block, the items
 * table and the description. addXLSData writes the same content into a workbook sheet, passing a
 * running row index from one helper to the next. The pane's two yes/no boxes decide whether
 * comments and private notes are printed, both per item and for the whole receiver, in both
 * outputs.
 */
package bb.gui.ware.receiving.swapreceiving;

import bb.common.SwapReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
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

public class SwapReceiverPrintGenerator extends TemplateGenerator {

    /**
     * Read from the settings pane once, in the constructor. Every hook below uses this reference,
     * so it holds whatever the pane's getData returned at that moment.
     */
    SwapReceiverVO vo = null;
    /**
     * Kept so that the hooks can read the two yes/no print flags when they run, not only at
     * construction.
     */
    SwapReceiverPrintSettingPane receiverPrintSettingPane = null;

    public SwapReceiverPrintGenerator(SwapReceiverPrintSettingPane ui) {
        receiverPrintSettingPane = ui;
        vo = (SwapReceiverVO) receiverPrintSettingPane.getData();
    }

    @Override
    protected void addItemTable(Document document) throws Exception {
        // A null or empty item list adds no items table at all, not even a header row.
        if (vo.getSwapReceiverItems() != null
                && vo.getSwapReceiverItems().size() > 0) {
            HyperElementTable table = createTable();
            table.installTableData(vo.getSwapReceiverItems());
            ItextTableBuilder builder = new ItextTableBuilder(document, table);

            // LinkedHashSet keeps insertion order, so the comments option comes before the
            // private-notes option. Each option pairs one of the pane's yes/no flags with a
            // localized header and the item property it reads.
            LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
            option.add(new PrintItemOption(
                    receiverPrintSettingPane.txtPrintComments.getValue(),
                    PurchasingUtil.getString("PurchaseOrderPrintGenerator.ItemComments"),
                    "bb2.itemComments"));
            option.add(new PrintItemOption(
                    receiverPrintSettingPane.txtPrintPrivateNotes.getValue(),
                    PurchasingUtil.getString("PurchaseOrderPrintGenerator.ItemPrivateNotes"),
                    "bb2.itemPrivateNotes"));
            builder.setPrintOption(option);

            PdfPTable itemsTable = builder.getItextTable();
            // Leaves 10 points of space between the items table and the content added before it.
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

    /**
     * The title is the label text, two spaces, then the receiver number.
     */
    @Override
    protected String getHeadTableTitle() {
        return WareHouseUtil.getString("SwapReceiverGeneralPane.SwapReceiverNumber")
                + "  " + vo.getSwapReceiverNumber();
    }

    /**
     * Entries alternate label and value: four pairs, eight strings, in the order receive date,
     * received by, swap shipper number, status. The date goes through
     * ClientUtil.getTimeLocalString and the status through StatusTextField.getShowingText.
     */
    @Override
    protected ArrayList<String> getHeardTableData() {
        ArrayList<String> result = new ArrayList<String>();
        result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.ReceiverDate"));
        result.add(ClientUtil.getTimeLocalString(vo.getReceivedDate()));
        result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.ReceivedBy"));
        result.add(vo.getReceivedBy());
        result.add(WareHouseUtil.getString("SwapShipperGeneralPane.SwapShipperNumber"));
        result.add(vo.getSwapShipperNumber());
        result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.ReceiverStatus"));
        result.add(StatusTextField.getShowingText(vo.getStatus()));
        return result;
    }

    /**
     * Only the vendor id is shown here, as a single label/value pair.
     */
    @Override
    protected ArrayList<Object> getAddressTableData() {
        ArrayList<Object> result = new ArrayList<Object>();
        result.add(WareHouseUtil.getString("SwapOrderShipUI.VendorId"));
        result.add(vo.getVendorId());
        return result;
    }

    /**
     * Four label/value pairs in this order. The XLS path passes the same four values to
     * printIncoterm in the order incoterm, place/port, carrier, ship via.
     */
    @Override
    protected ArrayList<String> getIncotermInfo() {
        ArrayList<String> list = new ArrayList<String>();
        list.add(WareHouseUtil.getString("ReceiverUIGeneralPane.Incoterm"));
        list.add(vo.getIncoterm());
        list.add(WareHouseUtil.getString("ReceiverUIGeneralPane.IncotermPlacePort"));
        list.add(vo.getIncotermPlacePort());
        list.add(WareHouseUtil.getString("ShipperUIGeneralPane.ShipVia"));
        list.add(vo.getShipVia());
        list.add(WareHouseUtil.getString("ReceiverUIGeneralPane.Carrier"));
        list.add(vo.getCarrier());
        return list;
    }

    /**
     * Each print flag sits next to the text it controls: the comments flag with the comments, and
     * the private-notes flag with the notes.
     */
    @Override
    protected void addDescription(Document document) throws Exception {
        addDescription(document, receiverPrintSettingPane.txtPrintComments.getValue(),
                vo.getComments(),
                receiverPrintSettingPane.txtPrintPrivateNotes.getValue(),
                vo.getNotes(), false, false);
    }

    @Override
    /**
     * @see bb.gui.print.TemplateGenerator#addXLSData(WritableWorkbook)
     */
    public void addXLSData(WritableWorkbook workbook) throws Exception {
        // The sheet is named after the receiver number and inserted at index 0.
        WritableSheet sheet = workbook.createSheet(vo.getSwapReceiverNumber(), 0);
        HyperElementTable table = createTable();
        table.installTableData(vo.getSwapReceiverItems());
        // Nine widths, one for each of columns 0 to 8, in the character units that jxl's
        // setColumnView uses.
        int[] width = { 5, 11, 20, 10, 10, 10, 10, 10, 6 };
        for (int i = 0; i < width.length; i++)
            sheet.setColumnView(i, width[i]);

        // Index of the last table column; a table with 9 columns gives 8.
        int maxColumn = table.getColumnCount() - 1;
        int row = 0;
        // Each helper writes from a starting row and returns the next free row, which feeds the
        // next call. The row++ steps leave one blank row between the incoterm block and the items,
        // and another between the items and the notes.
        row = this.printBasicXlsData(sheet, maxColumn);
        row = this.printIncoterm(sheet, row, maxColumn, vo.getIncoterm(),
                vo.getIncotermPlacePort(), vo.getCarrier(), vo.getShipVia());
        row++;
        LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
        // The same two item-level options as in the PDF path, but with headers taken from the
        // SalesUtil bundle.
        option.add(new PrintItemOption(
                receiverPrintSettingPane.txtPrintComments.getValue(),
                SalesUtil.getString("SalesOrderPrintGenerator.ItemComments"),
                "bb2.itemComments"));
        option.add(new PrintItemOption(
                receiverPrintSettingPane.txtPrintPrivateNotes.getValue(),
                SalesUtil.getString("SalesOrderPrintGenerator.ItemPrivateNotes"),
                "bb2.itemPrivateNotes"));
        row = XlsPrintUtil.addTableToSheet(sheet, 0, row, table, true, this, option);
        row++;
        this.printCommentsAndNotes(row, vo.getComments(), vo.getNotes(),
                receiverPrintSettingPane.txtPrintComments.getValue(),
                receiverPrintSettingPane.txtPrintPrivateNotes.getValue(), sheet);
    }

    /**
     * Writes each enabled block as a label in column 0 and its text in column 1, one row per
     * block, and returns the next free row. Starting at row 20 with both flags on, comments go to
     * row 20, notes to row 21, and 22 is returned. With both flags off, 20 comes back unchanged.
     */
    private int printCommentsAndNotes(int row, String comments, String notes,
            boolean printComments, boolean printNotes, WritableSheet sheet)
            throws Exception {
        // print Comments & Private Notes
        if (printComments) {
            Label l = new Label(0, row, GeneralUtil.getString("General.CommentsColon"));
            sheet.addCell(l);
            l = new Label(1, row, comments);
            sheet.addCell(l);
            row++;
        }
        if (printNotes) {
            Label l = new Label(0, row, GeneralUtil.getString("General.PrivateNotesColon"));
            sheet.addCell(l);
            l = new Label(1, row, notes);
            sheet.addCell(l);
            row++;
        }
        return row;
    }

    /**
     * Each call builds a fresh SwapReceiverItemsTable, so the PDF and XLS paths never share table
     * state.
     */
    private HyperElementTable createTable() {
        return new SwapReceiverItemsTable();
    }

}
