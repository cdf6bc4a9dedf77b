/*
 * Renders a proforma receiver as a rotated PDF and as an Excel sheet by filling the hooks that
 * TemplateGenerator calls. The receiver is read from the settings pane's data when the generator
 * is built, so the pane's checkInputAndGetData must already have assigned that data. The pane's
 * yes/no combo boxes are read again at render time to choose whether comments, private notes,
 * lading details and packing boxes appear. Item and box UI tables are loaded from the receiver and
 * turned into iText tables by ItextTableBuilder, or into sheet rows by XlsPrintUtil. Subtotal,
 * tax, freight and grand total are printed from the receiver's stored amounts and are not
 * recomputed here.
 */
package bb.gui.ware.pr;

import bb.common.BB2TimeFactory;
import bb.common.PfReceiverVO;
import bb.common.PrPackingBoxVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintIncotermDescOption;
import bb.gui.print.PrintItemOption;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class ProformaReceiverPrintGenerator  extends TemplateGenerator{
    /**
     * Settings pane that built this generator; its combo boxes are queried on every render, not
     * copied here.
     */
    ProformaReceiverPrintSetting parent;
    /**
     * Receiver being printed, taken once in the constructor; later edits to the pane's data are
     * not seen.
     */
    PfReceiverVO vo;
    /**
     * Item table reused by both the PDF and the XLS output, each of which reloads it from the
     * receiver before use.
     */
    PRDetailUIItemTable table = new PRDetailUIItemTable(true);
    /**
     * Packing-box table, loaded only when box info is selected; addDescription also sums weights
     * from its contents.
     */
    PRDetailUIBoxTable boxTable = new PRDetailUIBoxTable();
    protected ProformaReceiverPrintGenerator(ProformaReceiverPrintSetting settingPane) {
        parent = settingPane;
        // The cast assumes the pane's data holds a PfReceiverVO, which is what
        // checkInputAndGetData assigns on success.
        vo = (PfReceiverVO) settingPane.getData();
    }
    @Override
    protected void addItemTable(Document document) throws Exception {
        // With no items (null or empty list) neither the item grid nor the totals block is
        // printed.
        if (vo.getItems() != null && vo.getItems().size() > 0) {
            table.installTableData(vo.getItems());
            ItextTableBuilder builder = new ItextTableBuilder(document, table);
            // A LinkedHashSet keeps comments ahead of private notes in the order the builder
            // receives them.
            LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
            option.add(new PrintItemOption(parent.txtPrintComments.getValue(),
                    SalesUtil.getString("SalesOrderPrintGenerator.ItemComments"),
                    "bb2.itemComments"));
            option.add(new PrintItemOption(parent.txtPrintPrivateNotes.getValue(),
                    SalesUtil.getString("SalesOrderPrintGenerator.ItemPrivateNotes"),
                    "bb2.itemPrivateNotes"));
            
            builder.setPrintOption(option);
            PdfPTable itemsTable = builder.getItextTable();
            itemsTable.setSpacingBefore(10);
            document.add(itemsTable);
            // Two-column totals block: label on the left, amount on the right, taking 30% of the
            // page width and pushed to the right margin.
            PdfPTable totalTable = new PdfPTable(2);
            totalTable.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
            totalTable.setWidthPercentage(30);
            // These two cell objects are reused for every totals row, so each row's phrase and
            // border must be set before its addCell call.
            PdfPCell cell1 = new PdfPCell();
            PdfPCell cell2 = new PdfPCell();
            cell1.setBorderWidth(0);
            cell1.setBorderWidthTop(1f);
            cell1.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
            cell2.setBorderWidth(0);
            cell2.setBorderWidthTop(1f);
            cell2.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
            cell1.setPhrase(getPhraseFromText(WareHouseUtil
                            .getString("ReceiverPrintGenerator.SUBTOTAL")
                            + " ", PrintConstant.VALUE_FONT_8));
            cell2.setPhrase(getPhraseFromText(ClientUtil
                            .getNumberStringWithTwoDigits(vo.getApSub())
                            + "\n", PrintConstant.VALUE_FONT_8));
            totalTable.addCell(cell1);
            totalTable.addCell(cell2);
            // Clearing the top border after the subtotal pair means only the subtotal row is
            // configured with the 1pt rule above it.
            cell1.setBorderWidthTop(0);
            cell2.setBorderWidthTop(0);
            // Tax row appears only when tax is strictly positive; for example, a tax of 0.00 or a
            // negative amount is skipped and 5.00 is printed.
            if (BigDecimal.ZERO.compareTo(vo.getApTax()) < 0) {
                cell1.setPhrase(getPhraseFromText(WareHouseUtil
                                .getString("ReceiverPrintGenerator.TAX") + " ",
                        PrintConstant.VALUE_FONT_8));
                cell2.setPhrase(getPhraseFromText(ClientUtil
                                .getNumberStringWithTwoDigits(vo.getApTax()) + "\n",
                        PrintConstant.VALUE_FONT_8));
                totalTable.addCell(cell1);
                totalTable.addCell(cell2);
            }
            // Freight follows the same rule as tax, so zero or negative freight leaves no row.
            if (BigDecimal.ZERO.compareTo(vo.getApFreight()) < 0) {
                cell1.setPhrase(getPhraseFromText(WareHouseUtil
                                .getString("ReceiverPrintGenerator.FREIGHT")
                                + " ", PrintConstant.VALUE_FONT_8));
                cell2.setPhrase(getPhraseFromText(ClientUtil
                                .getNumberStringWithTwoDigits(vo.getApFreight())
                                + "\n", PrintConstant.VALUE_FONT_8));
                totalTable.addCell(cell1);
                totalTable.addCell(cell2);
            }
            // The grand-total label carries the currency, and both cells use VALUE_FONT rather
            // than the 8-point variant used above.
            cell1.setPhrase(getPhraseFromText(WareHouseUtil
                            .getString("ReceiverPrintGenerator.GRANDTOTAL")
                            + "(" + vo.getCurrency() + "): ",
                    PrintConstant.VALUE_FONT));
            cell2.setPhrase(getPhraseFromText(ClientUtil
                            .getNumberStringWithTwoDigits(vo.getApTotal())
                            + "\n", PrintConstant.VALUE_FONT));
            totalTable.addCell(cell1);
            totalTable.addCell(cell2);
            // Relative widths: the label column gets 60 of 110 parts of the table's 30% width, the
            // amount column 50.
            totalTable.setWidths(new int[] { 60, 50 });
            document.add(totalTable);
        }
    }
    @Override
    protected boolean shouldRotate() {
        // The page is always printed rotated for this document.
        return true;
    }
    @Override
    protected String getHeadTableTitle() {
        String prefix = WareHouseUtil.getString("InvoicePrintGenerator.CommercialInvoice");
        // Index 0 of the pane's type combo is the pro forma entry, which switches the title from
        // the commercial-invoice label to the proforma-receiver label.
        if(this.parent.txtCommercial.getSelectedIndex()==0)
            prefix = WareHouseUtil.getString("PRDetailUI.ProformaReceiver");
        return prefix+"  "+vo.getPfReceiverNumber()
        +"   "+WareHouseUtil.getString("InvoicePrintGenerator.CO")+"  "+StringUtil.getChangeOrder(vo.getChangeOrder());
    }
    @Override
    protected boolean isPrintCO() {
        return true;
    }
    @Override
    protected ArrayList<String> getHeardTableData() {
        // Entries alternate label, value; the two trailing empty strings pad the list to five
        // pairs.
        ArrayList<String> result= new ArrayList<String>();
        result.add(WareHouseUtil.getString("PRDetailUIGeneralPane.PRDate"));
        result.add(ClientUtil.getTimeLocalString(vo.getPrDate()));
        result.add(WareHouseUtil.getString("ProformaReceiverPrintGenerator.CustomerPO"));
        result.add(vo.getVendorSO());
        result.add(WareHouseUtil.getString("InvoiceUIGeneralPane.Currency"));
        result.add(vo.getCurrency());
        result.add(WareHouseUtil.getString("ProformaReceiverPrintGenerator.Salesman"));
        result.add(vo.getTerms());
        result.add("");
        result.add("");
        return result;
    }
    @Override
    protected ArrayList<Object> getAddressTableData() {
        ArrayList<Object> result= new ArrayList<Object>();
        
        result.add(WareHouseUtil.getString("ProformaReceiverPrintGenerator.VendorID"));
        result.add(vo.getVendorId());
        result.add(WareHouseUtil.getString("ProformaReceiverPrintGenerator.ShipTo"));
        // Like addXLSData, missing vendor address info leaves the address empty.
        result.add(vo.getVendorAddressInfo() != null ? vo.getVendorAddressInfo().getAddress() : "");
        return result;
    }
    @Override
    protected ArrayList<String> getIncotermInfo() {
        // Five label/value pairs in display order: incoterm, place/port, ship via, carrier,
        // tracking.
        ArrayList<String> list = new ArrayList<String>();
        list.add(WareHouseUtil.getString("InvoiceUIGeneralPane.Incoterm"));
        list.add(vo.getIncoterm());
        list.add(WareHouseUtil.getString("InvoiceUIGeneralPane.IncotermPlacePort"));
        list.add(vo.getIncotermPlacePort());
        list.add(WareHouseUtil.getString("InvoiceUIGeneralPane.ShipVia"));
        list.add(vo.getShippedVia());
        list.add(WareHouseUtil.getString("InvoiceUIGeneralPane.Carrier"));
        list.add(vo.getCarrier());
        list.add(WareHouseUtil.getString("InvoiceUIGeneralPane.Tracking"));
        list.add(vo.getTracking());
        return list;
    }
    @Override
    protected PrintIncotermDescOption getIncotermDescOption(){
        // Whether the incoterm description is printed follows the pane's yes/no choice.
        return new PrintIncotermDescOption(parent.txtPrintIncotermDescription.getValue(),
                  vo.getIncoterm());
    }
    @Override
    protected void addDescription(Document document) throws Exception{
        // The base class prints comments, private notes and the acknowledgment and certificate
        // notices according to the pane's four flags.
        addDescription(document, parent.txtPrintComments.getValue(),
                vo.getComments(), parent.txtPrintPrivateNotes.getValue(), vo
                        .getPrivateNotes(), parent.txtAcknowledgmentRequired
                        .getValue(), parent.txtCertificateRequired.getValue());
        if(parent.txtLadingInfo.getValue()){
            // Four-column lading table: the first four cells form the header row, the next four
            // the matching values.
            PdfPTable ladTable = new PdfPTable(4);
            ladTable.setSpacingBefore(10);
            ladTable.setWidthPercentage(100);
            addTableValue(ladTable, WareHouseUtil.getString("ProformaReceiverPrintGenerator.BillofLading"));
            addTableValue(ladTable, WareHouseUtil.getString("ProformaReceiverPrintGenerator.Container"));
            addTableValue(ladTable, WareHouseUtil.getString("ProformaReceiverPrintGenerator.ContainerSeal"));
            addTableValue(ladTable, WareHouseUtil.getString("ProformaReceiverPrintGenerator.ShippingMark"));
            addTableValue(ladTable, vo.getBillOfLading());
            addTableValue(ladTable, vo.getContainerNumber());
            addTableValue(ladTable, vo.getContainerSealNumber());
            addTableValue(ladTable, vo.getShippingMark());
            // This overrides the 100% set above, so the table ends up at 45% width.
            ladTable.setWidthPercentage(45);
            ladTable.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
            document.add(ladTable);
        }
        if(parent.txtBoxInfo.getValue()){
            boxTable.installTableData(vo.getPrPackingBoxes());
            ItextTableBuilder builder = new ItextTableBuilder(document,boxTable);
            PdfPTable itemsTable = builder.getItextTable();
            itemsTable.setWidthPercentage(50);
            itemsTable.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
            itemsTable.setSpacingAfter(10);
            document.add(itemsTable);
            // Weights are summed from every box the table holds; because addition is order-free,
            // HashSet iteration order does not change the totals.
            HashSet set = boxTable.getAllObject();
            Iterator it = set.iterator();
            BigDecimal totalCross =BigDecimal.ZERO,totalNet= BigDecimal.ZERO;
            while(it.hasNext()){
                PrPackingBoxVO box = (PrPackingBoxVO) it.next();
                // Scales carry through the sums, so 10.50 plus 4.5 becomes 15.00 and
                // String.valueOf prints it that way.
                totalCross = totalCross.add(box.getGrossWeight());
                totalNet= totalNet.add(box.getNetWeight());
            }
            Paragraph head = new Paragraph();
            head.add(getPhraseFromText(WareHouseUtil.getString("ProformaReceiverPrintGenerator.CrossTotal") + " ", PrintConstant.VALUE_FONT));
            head.add(getPhraseFromText(String.valueOf(totalCross), PrintConstant.VALUE_FONT));
            head.add(getPhraseFromText("  "+WareHouseUtil.getString("ProformaReceiverPrintGenerator.NetTotal") + " ", PrintConstant.VALUE_FONT));
            head.add(getPhraseFromText(String.valueOf(totalNet), PrintConstant.VALUE_FONT));
            document.add(head);
        }
    }
    @Override
    public void addXLSData(WritableWorkbook workbook) throws Exception{
        // The sheet is named after the receiver number and placed first in the workbook; jxl cells
        // below are given as column, row.
        WritableSheet sheet = workbook.createSheet(vo.getPfReceiverNumber(), 0);
        // Print date goes in column 3 of the top row, merged across columns 3 and 4.
        Label label = new Label(3, 0, WareHouseUtil.getString("ProformaReceiverPrintGenerator.PrintDate") + " " + ClientUtil
                                .getDateLocalString(BB2TimeFactory.getBB2Time()), getFont8());
        sheet.addCell(label);
        sheet.mergeCells(3, 0, 4, 0);
        // Title row joins company id, the pro forma shipper label and the receiver number, merged
        // across columns 2 to 4.
        String title=CompanySettingServerActionManager.getInstance().getCompanyId()
        +" "+WareHouseUtil.getString("ProformaReceiverPrintGenerator.ProFormaSHIPPER")+" "+vo.getPfReceiverNumber();
        label = new Label(2, 1, title, getFont8());
        sheet.addCell(label);
        sheet.mergeCells(2, 1, 4, 1);
        label = new Label(0, 3, WareHouseUtil.getString("ProformaReceiverPrintGenerator.CustomerID")+" ", getFont8());
        sheet.addCell(label);
        label = new Label(1, 3, vo.getVendorId(), getFont8());
        sheet.addCell(label);
        // Vendor address lines fill rows 4 to 9 only when address info exists; name and both
        // address lines are merged across columns 1 to 3.
        if (vo.getVendorAddressInfo() != null) {
            sheet.addCell(new Label(1, 4, vo.getVendorAddressInfo().getName(), getFont8()));
            sheet.mergeCells(1, 4, 3, 4);
            sheet.addCell(new Label(1, 5, vo.getVendorAddressInfo().getAddress(), getFont8()));
            sheet.mergeCells(1, 5, 3, 5);
            sheet.addCell(new Label(1, 6, vo.getVendorAddressInfo().getAddress2(), getFont8()));
            sheet.mergeCells(1, 6, 3, 6);
            // City, state and zip share row 7 in adjacent columns.
            sheet.addCell(new Label(1, 7, vo.getVendorAddressInfo().getCity(), getFont8()));
            sheet.addCell(new Label(2, 7, vo.getVendorAddressInfo().getState(), getFont8()));
            sheet.addCell(new Label(3, 7, vo.getVendorAddressInfo().getZip(), getFont8()));
            sheet.addCell(new Label(1, 8, vo.getVendorAddressInfo().getCountry(), getFont8()));
            sheet.addCell(new Label(1, 9, BB2Translator.getString(
                            "PrintPageEvents.Phone")
                            + vo.getVendorAddressInfo().getPhone(), getFont8()));
            sheet.addCell(new Label(2, 9, BB2Translator.getString(
                            "PrintPageEvents.Fax") + vo.getVendorAddressInfo().getFax(), getFont8()));
        }
        // The item table starts at row 11, leaving row 10 blank below the address block.
        int row=11;
        if (vo.getItems() != null && vo.getItems().size() > 0) {
            table.installTableData(vo.getItems());
            // The returned row becomes the position for the next block, and the increment leaves
            // one blank row after the items.
            row = XlsPrintUtil.addTableToSheet(sheet, row, table, this);
            row++;
        }
        // Lading info takes two rows, header then values, and moves the row counter past both.
        if(parent.txtLadingInfo.getValue()){
            label= new Label(0, row,WareHouseUtil.getString("InvoiceUIGeneralPane.BillofLading"), getFont8());
            sheet.addCell(label);
            label= new Label(1, row, WareHouseUtil.getString("InvoiceUIGeneralPane.Container"), getFont8());
            sheet.addCell(label);
            label= new Label(2, row, WareHouseUtil.getString("InvoiceUIGeneralPane.ContainerSeal"), getFont8());
            sheet.addCell(label);
            label= new Label(3, row, WareHouseUtil.getString("InvoiceUIGeneralPane.ShippingMark"), getFont8());
            sheet.addCell(label);
            row++;
            label= new Label(0, row,vo.getBillOfLading(), getFont8());
            sheet.addCell(label);
            label= new Label(1, row,vo.getContainerNumber(), getFont8());
            sheet.addCell(label);
            label= new Label(2, row,vo.getContainerSealNumber(), getFont8());
            sheet.addCell(label);
            label= new Label(3, row, vo.getShippingMark(), getFont8());
            sheet.addCell(label);
            row++;
        }
        if(parent.txtBoxInfo.getValue()){
            boxTable.installTableData(vo.getPrPackingBoxes());
            // Box table is written last, so the row it returns is not needed.
            XlsPrintUtil.addTableToSheet(sheet, row, boxTable, this);
        }
        
    }
    
}
