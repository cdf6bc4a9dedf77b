/*
 * Renders a vendor payable statement as a PDF or an Excel sheet from the StatementData held by its
 * settings pane. The constructor copies the vendor id, currency, AP and prepayment detail rows and
 * their per-currency totals into fields once, and later calls read those fields. For PDF,
 * addCustomInfo writes the header block through addStatement before addItemTable adds the AP and
 * prepayment sections. addXLSData lays out the same two tables and totals on one sheet. Each
 * section is emitted only when its Yes/No combo on the settings pane reads "YES", and detail rows
 * take the sort order of the matching table in the pane's parent UI.
 */
package bb.gui.acc.ap;

import bb.common.BB2TimeFactory;
import bb.common.BB2Util;
import bb.common.CustomerStatementTotalResult;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.StatementData;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.swing.HyperElementTable;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.util.Collection;
import java.util.Iterator;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Each instance captures references from the pane's data object at construction, so replacing that
 * object on the pane afterwards is not seen by an existing generator.
 */
public class VendorStatementPrintGenerator extends TemplateGenerator {
    VendorStatementPrintSttingPane settingPane;
    String id;
    /**
     * Detail rows of the AP section, installed into a freshly built AP HyperElementTable for both
     * PDF and XLS output.
     */
    Collection result;
    /**
     * Per-currency AP totals; only CustomerStatementTotalResult elements are printed and any other
     * element is skipped. It is iterated whenever the AP section is enabled, so it must be
     * non-null then.
     */
    Collection money;
    /**
     * Printed in the header only when BB2Util.isNotEmptyString accepts it.
     */
    String currency;
    /**
     * Prepayment counterparts of result and money, used the same way by the prepayment section.
     */
    Collection prepayResult;
    Collection prepayMoney;
    Font columnFont = PrintConstant.COLUMN_FONT;
    Font valueFont = PrintConstant.VALUE_FONT;
    
    /**
     * Label for the total row appended to the AP PDF table; it stays null unless at least one of
     * the two totals collections has elements.
     */
    private String itemTotalTitle ;

    public VendorStatementPrintGenerator(VendorStatementPrintSttingPane settingPane) {
        this.settingPane = settingPane;
        StatementData data=(StatementData)settingPane.getData();
        id = data.getId();
        this.result = data.getArResult();
        this.money = data.getArMoney();
        this.prepayMoney = data.getPrepayMoney();
        this.prepayResult = data.getPrepayResult();
        this.currency = data.getCurrency();
        // && binds tighter than ||, so this reads (money non-empty) or (prepayMoney non-empty),
        // with a null collection counting as empty. Example: money empty and prepayMoney holding
        // one total still sets the title.
        if (money != null && !money.isEmpty() || prepayMoney != null && !prepayMoney.isEmpty()) {
            itemTotalTitle = AccountingUtil.getString("VendorStatementPrintGenerator.TOTALDUE");
        } 
    }

    @Override
    protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
        // Content is appended in call order, so the header block must come first; swapping these
        // would print the address block below the sections.
        addStatement(document);
        addItemTable(document);
    }

    @Override
    protected void addItemTable(Document document) throws Exception {
    	// Both tables are built new from their column definition resources; only the ordering is
    	// taken from the parent UI's tables.
    	HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/VendorStatementListResult.xml");
    	HyperElementTable prepayTable = new HyperElementTable("/bb/gui/conf/resource/VendorPrepayStatementListResult.xml");
    	// Printed rows follow the sort order currently set on the parent UI's AP and prepayment
    	// tables.
    	table.copyOrderBy(settingPane.parent.table);
    	prepayTable.copyOrderBy(settingPane.parent.prepayTable);
    	table.installTableData(this.result);
    	prepayTable.installTableData(this.prepayResult);
    	// The builder converts the HyperElementTable into an iText table; the total-title row
    	// below is appended to that iText result, not to the source table.
    	ItextTableBuilder builder = new ItextTableBuilder(document,table);
    	PdfPTable itemsTable = builder.getItextTable();
    	

        // add total information.
        //add total value table
        Phrase itemTotalTitlePhrase = getPhraseFromText(itemTotalTitle, columnFont);
        // This title cell spans 6 columns and an empty cell fills the last column of the 7-column
        // layout below, so the row is complete and the title sits right-aligned before it.
        PdfPCell cell = new PdfPCell(itemTotalTitlePhrase);//item total title
        cell.setBorderWidth(0);
        cell.setColspan(6);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        itemsTable.addCell(cell);
        cell = new PdfPCell(new Phrase(""));
        cell.setBorderWidth(0);
        itemsTable.addCell(cell);
        // Relative widths, one per column; iText throws when the array length differs from the
        // table's column count, so this relies on the builder producing 7 columns. They sum to
        // 101, so the first column gets 12/101 of the table width.
        itemsTable.setWidths(new int[]{12,13,13,18,15,15,15});

        // The prepayment table gets no title row and no setWidths call, so its column widths are
        // whatever the builder chose.
        ItextTableBuilder pBuilder = new ItextTableBuilder(document,prepayTable);
        PdfPTable pItemsTable = pBuilder.getItextTable();
        // Any selected value other than "YES" skips the whole AP section, title and totals
        // included.
        if(settingPane.txtApStatement.getSelectedItem().equals("YES")){
	        Paragraph title = new Paragraph();
	        title.add(this.getPhraseFromText(AccountingUtil.getString("VendorStatementPrintGenerator.APStatement"),PrintConstant.TITLE_FONT_12));
	        title.setAlignment(Element.ALIGN_CENTER);
	        title.setSpacingAfter(10);
	        document.add(title);
	        document.add(itemsTable);
	        // isAdd is true only until the first CustomerStatementTotalResult is printed, so the
	        // column header row appears once above the stacked per-currency total tables; skipped
	        // elements leave it unchanged.
	        boolean isAdd=true;
	        for (Iterator iter = money.iterator(); iter.hasNext();) {
	            Object obj = iter.next();
	            if (obj instanceof CustomerStatementTotalResult) {
	                CustomerStatementTotalResult element = (CustomerStatementTotalResult) obj;
	                addTotalTable(document, element,isAdd);
	                isAdd=false;
	            }
	        }
        }
        // Checked independently of the AP choice, so both, either or neither section may print,
        // each with its own title.
        if(settingPane.txtPrepayStatement.getSelectedItem().equals("YES")){
	        Paragraph title = new Paragraph();
	        title.add(this.getPhraseFromText(AccountingUtil.getString("VendorStatementPrintGenerator.PrepayStatement"),PrintConstant.TITLE_FONT_12));
	        title.setAlignment(Element.ALIGN_CENTER);
	        title.setSpacingAfter(10);
	        document.add(title);
	        document.add(pItemsTable);
	        boolean isAdd=true;
	        for (Iterator iter = prepayMoney.iterator(); iter.hasNext();) {
	            Object obj = iter.next();
	            if (obj instanceof CustomerStatementTotalResult) {
	                CustomerStatementTotalResult element = (CustomerStatementTotalResult) obj;
	                addTotalTable(document, element,isAdd);
	                isAdd=false;
	            }
	        }
        }
    }
    /**
     * Adds one 10-column, full-width table for a single currency; several currencies therefore
     * appear as consecutive tables. When isAdd is set the first row holds the headers, in the same
     * order as the value cells below, so a new column has to be added in both places.
     */
    protected void addTotalTable(Document document, CustomerStatementTotalResult result,boolean isAdd) throws Exception {
        PdfPTable totalTable = new PdfPTable(10);
        totalTable.setWidthPercentage(100);
        if(isAdd){
	        // header row
	        PdfPCell cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("CustomerStatementPrintGenerator.CURRENCY"), PrintConstant.VALUE_FONT_6));
	        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
	        totalTable.addCell(cell);
	        cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("VendorStatementPrintGenerator.CURRENTBALANCE"), PrintConstant.VALUE_FONT_6));
	        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
	        totalTable.addCell(cell);
	        cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("VendorStatementPrintGenerator.PASTDUE130DAYS"), PrintConstant.VALUE_FONT_6));
	        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
	        totalTable.addCell(cell);
	        cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("VendorStatementPrintGenerator.PASTDUE3160DAYS"), PrintConstant.VALUE_FONT_6));
	        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
	        totalTable.addCell(cell);
	        cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("CustomerStatementUINumberpane.PastDue90Days"), PrintConstant.VALUE_FONT_6));
	        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
	        totalTable.addCell(cell);
	        cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("CustomerStatementUINumberpane.PastDue120Days"), PrintConstant.VALUE_FONT_6));
	        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
	        totalTable.addCell(cell);
	        cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("CustomerStatementUINumberpane.PastDue180Days"), PrintConstant.VALUE_FONT_6));
	        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
	        totalTable.addCell(cell);
	        cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("CustomerStatementUINumberpane.PastDue365Days"), PrintConstant.VALUE_FONT_6));
	        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
	        totalTable.addCell(cell);
	        cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("CustomerStatementUINumberpane.PastDue366Days"), PrintConstant.VALUE_FONT_6));
	        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
	        totalTable.addCell(cell);
	        cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("CustomerStatementPrintGenerator.STATEMENTTOTAL"), PrintConstant.VALUE_FONT_6));
	        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
	        totalTable.addCell(cell);
        }
        // Value row: currency, the current amount, seven aging buckets from 1–30 through 366+
        // days, then the total balance, with amounts formatted to two decimals by ClientUtil.
        // Exactly 10 cells keep the row complete.
        PdfPCell cell = new PdfPCell(getPhraseFromText(result.getCurrency(), PrintConstant.VALUE_FONT_6));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        totalTable.addCell(cell);
        cell = new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(result.getCurrent()), PrintConstant.VALUE_FONT_6));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        totalTable.addCell(cell);
        cell = new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(result.getDue1To30Total()), PrintConstant.VALUE_FONT_6));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        totalTable.addCell(cell);
        cell = new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(result.getDue31To60Total()), PrintConstant.VALUE_FONT_6));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        totalTable.addCell(cell);
        cell = new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(result.getDue61To90Total()), PrintConstant.VALUE_FONT_6));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        totalTable.addCell(cell);
        cell = new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(result.getDue91To120Total()), PrintConstant.VALUE_FONT_6));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        totalTable.addCell(cell);
        cell = new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(result.getDue121To180Total()), PrintConstant.VALUE_FONT_6));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        totalTable.addCell(cell);
        cell = new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(result.getDue181To365Total()), PrintConstant.VALUE_FONT_6));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        totalTable.addCell(cell);
        cell = new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(result.getDue366Total()), PrintConstant.VALUE_FONT_6));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        totalTable.addCell(cell);
        cell = new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(result.getTotalBalance()), PrintConstant.VALUE_FONT_6));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        totalTable.addCell(cell);
        document.add(totalTable);
    }

    /**
     * Writes the header block: a spacer, then a two-column table with a black title bar, the
     * vendor's address and a cell holding statement date, account number and an optional currency
     * line.
     */
    protected void addStatement(Document document) throws Exception {
        // Empty paragraph added only for its 10-point spacing after.
        Paragraph itemsTotal = new Paragraph();
        itemsTotal.setAlignment(Element.ALIGN_CENTER);
        itemsTotal.setSpacingAfter(10);
        
        document.add(itemsTotal);

        PdfPTable table = new PdfPTable(2);
        table.setWidthPercentage(100);
        // Equal relative widths (2:2) split the table in half.
        table.setWidths(new int[] { 2,2 });

        PdfPCell cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("VendorStatementPrintGenerator.STATEMENTFORVENDOR"), PrintConstant.TITLE_WHITEFONT));
        cell.setColspan(2);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        // The black background pairs with the white title font so the heading reads as inverted
        // text.
        cell.setBackgroundColor(Color.BLACK);
        table.addCell(cell);

        // The address is looked up by vendor id at print time rather than taken from
        // StatementData.
        addAddress(table, CVAddressActionManager.getCustomerVendorAddressInfoVO(id), false, false, 20);

        Paragraph p = new Paragraph();
        // The date is the current time from BB2TimeFactory at print time. Lines are joined with \n
        // into one phrase, and the currency line is appended only when currency is non-empty;
        // otherwise the text ends with the newline after the account number.
        p.add(getPhraseFromText(
                AccountingUtil.getString("VendorStatementPrintGenerator.STATEMENTDATE")
                        + ClientUtil.getDateLocalString(BB2TimeFactory.getBB2Time())
                        + "\n"
                        + AccountingUtil.getString("VendorStatementPrintGenerator.ACCOUNTNUMBER")
                        + id + "\n"
                        + ((BB2Util.isNotEmptyString(currency)) ? AccountingUtil.getString("VendorStatementPrintGenerator.CURRENCY")
                                + currency : ""), columnFont));

        cell = new PdfPCell(p);
        cell.setPadding(15);
        cell.setBorderWidthRight(0);
        table.addCell(cell);

        table.setSpacingAfter(10);
        document.add(table);
    }

    @Override
    public void addXLSData(WritableWorkbook workbook) throws Exception {
        // The sheet is named after the vendor id and inserted at index 0.
        WritableSheet sheet = workbook.createSheet(id, 0);
        HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/VendorStatementListResult.xml");
        HyperElementTable prepayTable = new HyperElementTable("/bb/gui/conf/resource/VendorPrepayStatementListResult.xml");
        table.copyOrderBy(settingPane.parent.table);
        table.installTableData(this.result);
        prepayTable.copyOrderBy(settingPane.parent.prepayTable);
        prepayTable.installTableData(this.prepayResult);
        
        // Character widths cover columns 0–6 only; the 10-column totals rows leave columns 7–9 at
        // the sheet's default width.
        int[] width = { 15, 15, 17,18,15,15,15 };
        for (int i = 0; i < width.length; i++) {
            sheet.setColumnView(i, width[i]);
        }

        WritableCellFormat textCellFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8));
        WritableCell cell;

        // Row 1 is a label/value header: vendor ID in columns 1–2, name in 3–4, and currency in
        // 5–6 only when currency is non-empty. Row 0 stays blank.
        cell = new Label(1, 1, AccountingUtil.getString("VendorStatementPrintGenerator.VendorID"), textCellFormat);
        sheet.addCell(cell);
        cell = new Label(2, 1, id, textCellFormat);
        sheet.addCell(cell);
        cell = new Label(3, 1, AccountingUtil.getString("CustomerStatementPrintGenerator.name"), textCellFormat);
        sheet.addCell(cell);
        cell = new Label(4, 1, CVAddressActionManager.getCustomerVendorAddressInfoVO(id).getName(), textCellFormat);
        sheet.addCell(cell);
        if (BB2Util.isNotEmptyString(currency)) {
            cell = new Label(5, 1, AccountingUtil.getString("CustomerStatementPrintGenerator.CURRENCY"), textCellFormat);
            sheet.addCell(cell);
            cell = new Label(6, 1, currency, textCellFormat);
            sheet.addCell(cell);
        }
        // Tracks the last row written; it stays 0 when the AP section is off, which the prepayment
        // section relies on for its start row.
        int row=0;
        if(settingPane.txtApStatement.getSelectedItem().equals("YES")){
	        // The AP table is placed from row 3, leaving row 2 empty under the header; row++ then
	        // puts the totals header one row after the value addTableToSheet returns.
	        row=XlsPrintUtil.addTableToSheet(sheet, 3, table, this);
	        row++;
	        cell = new Label(0, row, AccountingUtil.getString("CustomerStatementPrintGenerator.CURRENCY"), textCellFormat);
	        sheet.addCell(cell);
	        cell = new Label(1, row, AccountingUtil.getString("VendorStatementPrintGenerator.CURRENTBALANCE"), textCellFormat);
	        sheet.addCell(cell);
	        cell = new Label(2, row, AccountingUtil.getString("APvendorStatementUINumberpane.PastDue30Days"), textCellFormat);
	        sheet.addCell(cell);
	        cell = new Label(3, row, AccountingUtil.getString("VendorStatementPrintGenerator.PASTDUE3160DAYS"), textCellFormat);
	        sheet.addCell(cell);
	        cell = new Label(4, row, AccountingUtil.getString("VendorStatementPrintGenerator.PASTDUE90DAYS"), textCellFormat);
	        sheet.addCell(cell);
	        cell = new Label(5, row, AccountingUtil.getString("VendorStatementPrintGenerator.PASTDUE120DAYS"), textCellFormat);
	        sheet.addCell(cell);
	        cell = new Label(6, row, AccountingUtil.getString("VendorStatementPrintGenerator.PASTDUE180DAYS"), textCellFormat);
	        sheet.addCell(cell);
	        cell = new Label(7, row, AccountingUtil.getString("VendorStatementPrintGenerator.PASTDUE360DAYS"), textCellFormat);
	        sheet.addCell(cell);
	        cell = new Label(8, row, AccountingUtil.getString("VendorStatementPrintGenerator.PASTDUE366DAYS"), textCellFormat);
	        sheet.addCell(cell);
	        cell = new Label(9, row, AccountingUtil.getString("CustomerStatementPrintGenerator.TotalDue"), textCellFormat);
	        sheet.addCell(cell);
	        // Each total goes on its own row under the header. Values are written as text Labels
	        // by string concatenation, so amounts are neither numeric cells nor formatted to two
	        // decimals as in the PDF.
	        for (Iterator iter = money.iterator(); iter.hasNext();) {
	            Object obj = iter.next();
	            if (obj instanceof CustomerStatementTotalResult) {
	                CustomerStatementTotalResult element = (CustomerStatementTotalResult) obj;
	                CustomerStatementTotalResult total = element;
	                row++;
	                cell = new Label(0, row, total.getCurrency() + "", textCellFormat);
	                sheet.addCell(cell);
	                cell = new Label(1, row, total.getCurrent() + "", textCellFormat);
	                sheet.addCell(cell);
	                cell = new Label(2, row, total.getDue1To30Total() + "", textCellFormat);
	                sheet.addCell(cell);
	                cell = new Label(3, row, total.getDue31To60Total() + "", textCellFormat);
	                sheet.addCell(cell);
	                cell = new Label(4, row, total.getDue61To90Total() + "", textCellFormat);
	                sheet.addCell(cell);
	                cell = new Label(5, row, total.getDue91To120Total() + "", textCellFormat);
	                sheet.addCell(cell);
	                cell = new Label(6, row, total.getDue121To180Total() + "", textCellFormat);
	                sheet.addCell(cell);
	                cell = new Label(7, row, total.getDue181To365Total() + "", textCellFormat);
	                sheet.addCell(cell);
	                cell = new Label(8, row, total.getDue366Total() + "", textCellFormat);
	                sheet.addCell(cell);
	                cell = new Label(9, row, total.getTotalBalance() + "", textCellFormat);
	                sheet.addCell(cell);
	            }
	        }
        }
        if(settingPane.txtPrepayStatement.getSelectedItem().equals("YES")){
        	// Two increments leave a gap after the AP totals. With AP off, row goes from 0 to 2,
        	// so the prepayment table is placed from row 2, right under the header on row 1.
        	row++;
        	row++;
        	// row is passed before its post-increment, and the value returned by addTableToSheet
        	// then replaces row, so the increment has no lasting effect.
        	row= XlsPrintUtil.addTableToSheet(sheet, row++, prepayTable, this);
        	row++;
	        cell = new Label(0, row, AccountingUtil.getString("CustomerStatementPrintGenerator.CURRENCY"), textCellFormat);
	        sheet.addCell(cell);
	        cell = new Label(1, row, AccountingUtil.getString("VendorStatementPrintGenerator.CURRENTBALANCE"), textCellFormat);
	        sheet.addCell(cell);
	        cell = new Label(2, row, AccountingUtil.getString("APvendorStatementUINumberpane.PastDue30Days"), textCellFormat);
	        sheet.addCell(cell);
	        cell = new Label(3, row, AccountingUtil.getString("VendorStatementPrintGenerator.PASTDUE3160DAYS"), textCellFormat);
	        sheet.addCell(cell);
	        cell = new Label(4, row, AccountingUtil.getString("VendorStatementPrintGenerator.PASTDUE90DAYS"), textCellFormat);
	        sheet.addCell(cell);
	        cell = new Label(5, row, AccountingUtil.getString("VendorStatementPrintGenerator.PASTDUE120DAYS"), textCellFormat);
	        sheet.addCell(cell);
	        cell = new Label(6, row, AccountingUtil.getString("VendorStatementPrintGenerator.PASTDUE180DAYS"), textCellFormat);
	        sheet.addCell(cell);
	        cell = new Label(7, row, AccountingUtil.getString("VendorStatementPrintGenerator.PASTDUE360DAYS"), textCellFormat);
	        sheet.addCell(cell);
	        cell = new Label(8, row, AccountingUtil.getString("VendorStatementPrintGenerator.PASTDUE366DAYS"), textCellFormat);
	        sheet.addCell(cell);
	        cell = new Label(9, row, AccountingUtil.getString("CustomerStatementPrintGenerator.TotalDue"), textCellFormat);
	        sheet.addCell(cell);
	        // Same per-currency rows as the AP section, taken from prepayMoney.
	        for (Iterator iter = prepayMoney.iterator(); iter.hasNext();) {
	            Object obj = iter.next();
	            if (obj instanceof CustomerStatementTotalResult) {
	                CustomerStatementTotalResult element = (CustomerStatementTotalResult) obj;
	                CustomerStatementTotalResult prepayTotal = element;
	                row++;
	                cell = new Label(0, row, prepayTotal.getCurrency() + "", textCellFormat);
	                sheet.addCell(cell);
	                cell = new Label(1, row, prepayTotal.getCurrent() + "", textCellFormat);
	                sheet.addCell(cell);
	                cell = new Label(2, row, prepayTotal.getDue1To30Total() + "", textCellFormat);
	                sheet.addCell(cell);
	                cell = new Label(3, row, prepayTotal.getDue31To60Total() + "", textCellFormat);
	                sheet.addCell(cell);
	                cell = new Label(4, row, prepayTotal.getDue61To90Total() + "", textCellFormat);
	                sheet.addCell(cell);
	                cell = new Label(5, row, prepayTotal.getDue91To120Total() + "", textCellFormat);
	                sheet.addCell(cell);
	                cell = new Label(6, row, prepayTotal.getDue121To180Total() + "", textCellFormat);
	                sheet.addCell(cell);
	                cell = new Label(7, row, prepayTotal.getDue181To365Total() + "", textCellFormat);
	                sheet.addCell(cell);
	                cell = new Label(8, row, prepayTotal.getDue366Total() + "", textCellFormat);
	                sheet.addCell(cell);
	                cell = new Label(9, row, prepayTotal.getTotalBalance() + "", textCellFormat);
	                sheet.addCell(cell);
	            }
	        }
        }
        
    }
}
