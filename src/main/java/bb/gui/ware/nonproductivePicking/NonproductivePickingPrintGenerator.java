/*
 * Produces the printed form of one nonproductive picking for TemplateGenerator, both as a PDF
 * document and as an Excel workbook. The picking and every print choice come from the setting pane
 * given to the constructor, and the VO is read once, at construction. The header title, header
 * fields, address block, barcode, item table and comments are supplied through overridden hooks.
 * Item rows for both outputs pass through getPrintItems, and both outputs use
 * NonproductivePickingItemTable for the column layout.
 */
package bb.gui.ware.nonproductivePicking;

import bb.common.CustomerVendorAddressInfoVO;
import bb.common.NonproductivePickingItemVO;
import bb.common.NonproductivePickingVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.GeneralUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintBarCodeOption;
import bb.gui.print.PrintItemOption;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.StatusTextField;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Vector;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

public class NonproductivePickingPrintGenerator extends TemplateGenerator{
    private NonproductivePickingPrintSettingPane settingPane = null;
    private NonproductivePickingVO vo = null;

    public NonproductivePickingPrintGenerator(NonproductivePickingPrintSettingPane settingPane) {
        this.settingPane = settingPane;
        // getData returns whatever the pane's checkInputAndGetData stored, so that check has to
        // succeed before this constructor runs. Any later change to the pane's data is not seen,
        // because the VO is kept in this field.
        this.vo = (NonproductivePickingVO)settingPane.getData();
    }

    /**
     * Items with status CLOSED, in any case, are printed only when the print completed items
     * option is on.
     */
    private Vector<NonproductivePickingItemVO> getPrintItems() {
        // A null item collection yields an empty vector rather than null.
        Collection<NonproductivePickingItemVO> tempItems = vo.getPickingItems();
        Vector<NonproductivePickingItemVO> items = new Vector<NonproductivePickingItemVO>();
        if (tempItems != null) {
            Iterator it = tempItems.iterator();
            while (it.hasNext()) {
                NonproductivePickingItemVO item = (NonproductivePickingItemVO)it.next();
                if ("CLOSED".equalsIgnoreCase(item
                        .getStatus())) {
                    if (settingPane.txtPrintCompletedItems.getValue()) {
                        items.add(item);
                    }
                } else {
                    items.add(item);
                }
            }
        }
        return items;
    }

    /**
     * Skipped entirely when the picking has no item collection.
     */
    protected void addItemTable(Document document) throws Exception {
        if (vo.getPickingItems() != null) {
            HyperElementTable table = createTable();
            table.installTableData(getPrintItems());
            ItextTableBuilder builder = new ItextTableBuilder(document, table);
            // The description is always printed under each item, while item comments and private
            // notes follow the setting pane's yes/no choices. The LinkedHashSet keeps these
            // options in insertion order.
            LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
            option.add(new PrintItemOption(true, SalesUtil.getString("SalesOrderPrintGenerator.Description"),
                    "bb2.description"));
            option.add(new PrintItemOption(settingPane.txtPrintComments.getValue(), SalesUtil
                    .getString("SalesOrderPrintGenerator.ItemComments"), "bb2.comments"));
            option.add(new PrintItemOption(settingPane.txtPrintPrivateNotes.getValue(), SalesUtil
                    .getString("SalesOrderPrintGenerator.ItemPrivateNotes"), "bb2.notes"));
            builder.setPrintOption(option);
            PdfPTable itemsTable = builder.getItextTable();
            // Relative widths, one per column of the fifteen-column item table. The first entry
            // gives the item number column 5 parts out of 145, half the share of each other
            // column. The array length has to match the table's column count.
            itemsTable.setWidths(new float[] { 5.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F,
                    10.0F, 10.0F, 10.0F, 10.0F, 10.0F, 10.0F });
            itemsTable.setSpacingBefore(10.0F);
            document.add(itemsTable);
        }
    }

    private HyperElementTable createTable() {
        return new NonproductivePickingItemTable();
    }
    
    /**
     * Alternating label and value entries: five pairs for date, picking type, project, status and
     * requester, then an empty pair that pads the list to six pairs.
     */
    protected ArrayList<String> getHeardTableData() {
        ArrayList<String> result = new ArrayList<String>();
        result.add(WareHouseUtil.getString("UWNonproductivePickingGeneralPane.Adate"));
        result.add(ClientUtil.getDateLocalString(vo.getAdate()));
        
        result.add(WareHouseUtil.getString("UWNonproductivePickingGeneralPane.PickingType"));
        result.add(vo.getOrderType());
        
        result.add(WareHouseUtil.getString("SwapShipperGeneralPane.Project"));
        result.add(vo.getProject());
        
        result.add(GeneralUtil.getString("General.StatusColon"));
        result.add(vo.getStatus());
        
        result.add(WareHouseUtil.getString("UWReceiverGeneralPane.Requestor"));
        result.add(vo.getRequester());
        
        result.add("");
        result.add("");
        
        return result;
    }
    
    
    /**
     * Holds the address label, the department id, then one address object. That object is the info
     * looked up for the department in the language chosen in the setting pane, or the VO's own
     * address info when the lookup returns null.
     */
    protected ArrayList<Object> getAddressTableData() {
        ArrayList<Object> result = new ArrayList<Object>();
        result.add(PurchasingUtil.getString("SwapOrderUI.Address"));
        result.add(vo.getDepartmentId());
        CustomerVendorAddressInfoVO info = CVAddressActionManager.getCustomerVendorAddressInfoVO(vo.getDepartmentId(),settingPane.txtLanguage.getSelectedLanguageCode());
        if(info!=null){
            result.add(info);
        }else{
            result.add(vo.getAddressInfo());
        }
        return result;
    }
    
    /**
     * Spaces between the parts are inserted only outside the Chinese locale. A NOT REVIEWED
     * picking (compared ignoring case) also shows its status text in parentheses. For example,
     * picking NP001 at version 2 in an English locale gives the number label, a space, NP001, two
     * spaces, the parenthesized status, a space, the change-order label, a space and
     * StringUtil.getChangeOrder("2"). The status must be non-null or equalsIgnoreCase throws.
     */
    protected String getHeadTableTitle() {
        boolean en = !ClientContext.isChineseLocale();
        if (vo.getStatus().equalsIgnoreCase("NOT REVIEWED")) {
            return WareHouseUtil.getString("UWNonproductivePickingGeneralPane.NPNumber") + (en ? " " : "")
                    + vo.getPickingNumber() + (en ? "  " : "") + "(" + StatusTextField.getShowingText(vo.getStatus())+")"+" "+PurchasingUtil.getString("PurchaseOrderUIGeneralPane.ChangeOrder")+(en?" ":"")+StringUtil.getChangeOrder(vo.getVersion()+"");
        } else {
            return WareHouseUtil.getString("UWNonproductivePickingGeneralPane.NPNumber") + (en ? " " : "")
                    + vo.getPickingNumber() + (en ? "  " : "")+PurchasingUtil.getString("PurchaseOrderUIGeneralPane.ChangeOrder")+(en?" ":"")+StringUtil.getChangeOrder(vo.getVersion()+"");
        }
    }
    protected PrintBarCodeOption getPrintBarCodeOption() {
        return new PrintBarCodeOption(vo.getPickingNumber());
    }
    
    protected boolean shouldRotate() {
        return true;
    }
    
    protected boolean isPrintCO() {
        return true;
    }
    
    /**
     * Comments and notes are printed when their option is on and the text is not the empty string;
     * null text passes this check. A blank paragraph is always appended after this block.
     */
    protected void addDescription(Document document) throws Exception {
        if(settingPane.txtPrintComments.getValue() && !"".equalsIgnoreCase(vo.getComments())){
            document.add(new Paragraph(getLabelAndText(GeneralUtil.getString("General.CommentsColon"), vo.getComments())));
        }
        if(settingPane.txtPrintPrivateNotes.getValue() && !"".equalsIgnoreCase(vo.getNotes())){
            document.add(new Paragraph(getLabelAndText(GeneralUtil.getString("General.PrivateNotesColon"), vo.getNotes())));
        }
        Paragraph p = new Paragraph();
        p.add("\n");
        document.add(p);
    }

    /**
     * The sheet is named after the picking number and placed first. maxColumn is the last
     * zero-based column index of the item table, 14 for fifteen columns. printBasicXlsData
     * receives it along with the sheet and returns the row where the items start.
     */
    public void addXLSData(WritableWorkbook workbook) throws Exception {
        WritableSheet sheet = workbook.createSheet(vo.getPickingNumber(), 0);
        HyperElementTable table = createTable();
        int maxColumn = table.getColumnCount() - 1;

        int row = printBasicXlsData(sheet, maxColumn);
        // As in the PDF output, CLOSED items are included only when the print completed items
        // option is on.
        table.installTableData(getPrintItems());
        LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
        option.add(new PrintItemOption(true, SalesUtil.getString("SalesOrderPrintGenerator.Description"),
                "bb2.description"));
        option.add(new PrintItemOption(settingPane.txtPrintComments.getValue(), SalesUtil
                .getString("SalesOrderPrintGenerator.ItemComments"), "bb2.comments"));
        option.add(new PrintItemOption(settingPane.txtPrintPrivateNotes.getValue(), SalesUtil
                .getString("SalesOrderPrintGenerator.ItemPrivateNotes"), "bb2.notes"));
        row = XlsPrintUtil.addTableToSheet(sheet, row, table, this, option);
        // Leaves one blank row between the items and the comments.
        row++;
        
        row = printCommentsAndNotes(row, vo.getComments(), vo.getNotes(), settingPane.txtPrintComments.getValue(), settingPane.txtPrintPrivateNotes.getValue(), sheet);
        
    }
    
    /**
     * Writes each enabled entry as a label in column 0 and its text in column 1, one row each, and
     * returns the next free row. For example, starting at row 20 with both options on, comments
     * land on row 20, notes on row 21, and 22 is returned. Unlike addDescription, empty text still
     * gets a row when its option is on.
     */
    private int printCommentsAndNotes(int row, String comments, String notes, boolean printComments,boolean printNotes, WritableSheet sheet) throws Exception {
        if(printComments){
            Label l = new Label(0, row, GeneralUtil.getString("General.CommentsColon"));
            sheet.addCell(l);
            
            l = new Label(1, row, comments);
            sheet.addCell(l);
            
            row++;
        }
        
        if(printNotes){
            Label l = new Label(0, row, GeneralUtil.getString("General.PrivateNotesColon"));
            sheet.addCell(l);
            
            l = new Label(1, row, notes);
            sheet.addCell(l);
            
            row++;
        }
        
        return row;
    }
}
