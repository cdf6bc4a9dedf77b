/*
 * Builds the accounts-payable aging report as a PDF body and as an XLS sheet, in one of three
 * layouts chosen by radio buttons on the settings pane: a vendor summary, an invoice detail or a
 * line-item detail. The constructor reads the filters and the selected page ranges from the pane.
 * It fetches from the accounting server only the rows those pages cover, plus a total row count
 * and, for the summary, the aging totals. addItemTable (PDF) and addXLSData (spreadsheet) then
 * render the loaded rows. Each re-checks the same buttons in the same order, so the layout matches
 * the kind of rows loaded as long as the selection has not changed since construction.
 */
package bb.gui.acc.ap;

import bb.common.AccountAgingTotalResult;
import bb.common.CustomerStatementTotalResult;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConfigParameters;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPage;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.renderer.APaymentRenderer;
import bb.gui.swing.renderer.VendorRenderer;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import twaver.ElementAttribute;

/**
 * Supplies the report-specific body to TemplateGenerator; all data is fetched once in the
 * constructor and held in fields, so the render methods make no server calls.
 */
public class APAgingReportPrintGenerator extends TemplateGenerator {
  /**
   * Kept so the render methods can test the same layout buttons that chose which query ran.
   */
  APAgingReportPrintSettingPane parent;
  /**
   * Font for the total and column-title cells of the summary table; valueFont is used for its
   * vendor data rows.
   */
  Font columnFont = PrintConstant.TITLE_FONT_8;
  Font valueFont = PrintConstant.VALUE_FONT_8;
  /**
   * Rows for the selected pages only; their element type depends on the layout, and the summary
   * path casts each one to CustomerStatementTotalResult.
   */
  Collection coll;
  /**
   * Server count of all rows matching the filters, not just the fetched pages; it stays zero if no
   * layout button is selected or the query fails before it is set.
   */
  int count;
  /**
   * Aging totals drawn above the summary table; only the summary branch loads it, so the other
   * layouts must not read it except after the failure fallback.
   */
  Collection collTotal;
  /**
   * When true, the queries use asDate as the aging cut-off and the summary titles append that
   * date.
   */
  boolean isAsof;
  Date asDate;

  /**
   * Loads everything the report needs up front. At least one page must be selected, because
   * pages.get(0) runs before the try and an empty Vector makes it throw
   * ArrayIndexOutOfBoundsException.
   */
  public APAgingReportPrintGenerator(APAgingReportPrintSettingPane settingPane) {
    parent = settingPane;
    String[] includeIds = settingPane.getIncludeIds();
    String[] excludeIds = settingPane.getExcludeIds();
    isAsof = settingPane.isAsof();
    asDate = settingPane.getAsDate();
    PrintConfigParameters parameters = settingPane.getRangePane().getPrintParas();
    Vector<PrintPage> pages = parameters.getSelectedPages();
    int pageLength = settingPane.getPageLength();
    int length = 0;
    // Sums the rows of every selected range: a range of pages start..end holds (end + 1 - start)
    // pages of pageLength rows. Example: pageLength 40 with ranges 0..1 and 4..4 gives 40*2 + 40*1
    // = 120.
    for (int i = 0; i < pages.size(); i++) {
      PrintPage currPage = pages.get(i);
      int current = currPage.getEnd() + 1 - currPage.getStart();
      length += pageLength * current;
    }
    // The fetch begins at the first row of the first selected range, e.g. start page 2 with
    // pageLength 40 gives firstIndex 80, and length rows are requested as one run from there.
    int pageStart = pages.get(0).getStart();
    int firstIndex = pageStart * pageLength;

    try {
      // One of the three layout buttons is expected to be selected. Each branch makes a paged row
      // query plus an unpaged count query with the same filters, and the summary branch also loads
      // the totals.
      if (settingPane.getTxtNone().isSelected()) {
        count = AccountingServerActionManager.getInstance().getAgingApsCount(includeIds, excludeIds,
            isAsof, asDate);
        collTotal = AccountingServerActionManager.getInstance().findAPAgingTotalResult(includeIds,
            excludeIds, isAsof, asDate);
        coll = AccountingServerActionManager.getInstance().findAgingAps(includeIds, excludeIds,
            isAsof, asDate, firstIndex, length);
      } else if (settingPane.getTxtInvoice().isSelected()) {
        coll = AccountingServerActionManager.getInstance().findAPbyAddressIdSet(includeIds,
            excludeIds, isAsof, asDate, firstIndex, length);
        count = AccountingServerActionManager.getInstance().getAPCountByAddressIdSet(includeIds,
            excludeIds, isAsof, asDate);
      } else if (settingPane.getTxtLineItem().isSelected()) {
        coll = AccountingServerActionManager.getInstance().findAgingAPItems(includeIds, excludeIds,
            isAsof, asDate, firstIndex, length);
        count = AccountingServerActionManager.getInstance().getAgingAPItemsCount(includeIds,
            excludeIds, isAsof, asDate);
      }

    } catch (Exception e) {
      // On any failure the error is shown and both collections fall back to empty Vectors, so
      // rendering iterates over empty data rather than a missing collection.
      ClientUtil.showException(e);
      coll = new Vector();
      collTotal = new Vector();
    }
  }

  /**
   * Always true for this report, which asks the base template for a rotated page to fit the
   * twelve- and thirteen-column tables.
   */
  protected boolean shouldRotate() {
    return true;
  }

  /**
   * Picks the PDF body by the same button test and order as the constructor; if no button is
   * selected, no table is added.
   */
  protected void addItemTable(Document document) throws Exception {
    if (parent.getTxtNone().isSelected())
      doNone(document);
    else if (parent.getTxtInvoice().isSelected())
      doInvoice(document);
    else if (parent.getTxtLineItem().isSelected())
      doLine(document);
  }

  /**
   * Renders the line-item layout through HyperElementTable. Each attribute maps a property key to
   * a localized column title and an optional renderer, and ItextTableBuilder turns the filled
   * table into a PdfPTable.
   */
  private void doLine(Document document) throws DocumentException {
    Paragraph head = new Paragraph();
    head.add(getPhraseFromText(AccountingUtil
        .getString("APAgingReportPrintGenerator.AccountPayableAgingReportLineItemDetails"),
        PrintConstant.TITLE_FONT_15));
    head.setAlignment(Element.ALIGN_CENTER);
    head.setSpacingAfter(3);
    document.add(head);
    // Empty centered paragraph added only for its 6-point spacing below the title.
    head = new Paragraph();
    head.setAlignment(Element.ALIGN_CENTER);
    head.setSpacingAfter(6);
    document.add(head);

    HyperElementTable table = new HyperElementTable();
    ArrayList<ElementAttribute> attributes = new ArrayList<>();
    attributes.add(HyperElementTable.createClientProperty("bb2.vendorInvoiceDate",
        AccountingUtil.getString("APItemListResult.DateReceived"), false, new DateRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.PayDate",
        AccountingUtil.getString("APAgingReportPrintGenerator.DueDate"), false, new DateRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.ApNumber",
        AccountingUtil.getString("APAgingReportPrintGenerator.AP"), false, new CenteredRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.OurPoNumber",
        AccountingUtil.getString("APAgingReportPrintGenerator.PO"), false, new APaymentRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.ApItemNumber",
        AccountingUtil.getString("APAgingReportPrintGenerator.Item"), false, new DateRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.partNumber",
        AccountingUtil.getString("APAgingReportPrintGenerator.Part"), false, new DateRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.partType",
        AccountingUtil.getString("APAgingReportPrintGenerator.Type"), false, new DateRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.Description",
        AccountingUtil.getString("APAgingReportPrintGenerator.Description"), false));
    attributes.add(HyperElementTable.createClientProperty("bb2.QtyOrdered",
        AccountingUtil.getString("APAgingReportPrintGenerator.QtyOrdered"), false,
        new NumberwithTwoRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.QtyReceived",
        AccountingUtil.getString("APAgingReportPrintGenerator.QtyRec"), false,
        new NumberwithTwoRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.VendorId",
        AccountingUtil.getString("APAgingReportPrintGenerator.Vendor"), false,
        new CenteredRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.debitAccount",
        AccountingUtil.getString("APAgingReportPrintGenerator.VendorPO"), false));
    attributes.add(HyperElementTable.createClientProperty("bb2.Due",
        AccountingUtil.getString("APAgingReportPrintGenerator.Due"), false,
        new NumberwithTwoRenderer()));

    // Registering the attributes for BB2Node makes rows of that class render these thirteen
    // columns in list order.
    table.registerElementClassAttributes(BB2Node.class, attributes);
    table.installTableData(coll);
    ItextTableBuilder builder = new ItextTableBuilder(document, table);
    builder.setPrintBorder(true);
    PdfPTable itemsTable = builder.getItextTable();
    // Thirteen relative widths, one per attribute above and in the same order. iText's setWidths
    // throws DocumentException when the count differs from the column count, so adding or removing
    // a column needs a matching change here. Description gets the widest share, 20 of 128.
    itemsTable.setWidths(new int[] {10, 10, 8, 9, 6, 10, 7, 20, 10, 10, 10, 10, 8});
    document.add(itemsTable);
  }

  /**
   * Renders the invoice layout the same way as doLine, with ten columns per invoice running from
   * vendor ID to balance due.
   */
  private void doInvoice(Document document) throws DocumentException {
    Paragraph head = new Paragraph();
    head.add(getPhraseFromText(AccountingUtil
        .getString("APAgingReportPrintGenerator.AccountsPayableAgingReportDetails"),
        PrintConstant.TITLE_FONT_15));
    head.setAlignment(Element.ALIGN_CENTER);
    head.setSpacingAfter(3);
    document.add(head);

    // Same spacer paragraph as in doLine.
    head = new Paragraph();
    head.setAlignment(Element.ALIGN_CENTER);
    head.setSpacingAfter(6);
    document.add(head);

    HyperElementTable table = new HyperElementTable();
    ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
    attributes.add(HyperElementTable.createClientProperty("bb2.CustomerId",
        AccountingUtil.getString("APAgingReportPrintGenerator.VendorID"), false,
        new VendorRenderer()));
    ElementAttribute att = HyperElementTable.createClientProperty("bb2.CustomerName",
        AccountingUtil.getString("APAgingReportPrintGenerator.Vendor"), false);
    attributes.add(att);

    attributes.add(HyperElementTable.createClientProperty("bb2.Currency",
        AccountingUtil.getString("APAgingReportPrintGenerator.Currency"), false,
        new CenteredRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.ArApNumber",
        AccountingUtil.getString("APAgingReportPrintGenerator.AP"), false,
        new APaymentRenderer()));
    attributes.add(
        HyperElementTable.createClientProperty("bb2.ArApDate",
            AccountingUtil.getString("APAgingReportPrintGenerator.DateInv"), false,
            new DateRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.PayDate",
        AccountingUtil.getString("APAgingReportPrintGenerator.DueDate"), false, new DateRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.PoNumber",
        AccountingUtil.getString("APAgingReportPrintGenerator.OurPO"), false,
        new CenteredRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.ArApTotal",
        AccountingUtil.getString("APAgingReportPrintGenerator.TotalDue"), false,
        new NumberwithTwoRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.Paid",
        AccountingUtil.getString("APAgingReportPrintGenerator.AmtPaid"), false,
        new NumberwithTwoRenderer()));
    attributes.add(HyperElementTable.createClientProperty("bb2.Due",
        AccountingUtil.getString("APAgingReportPrintGenerator.BalDue"), false,
        new NumberwithTwoRenderer()));

    table.registerElementClassAttributes(BB2Node.class, attributes);
    table.installTableData(coll);
    ItextTableBuilder builder = new ItextTableBuilder(document, table);
    builder.setPrintBorder(true);
    PdfPTable itemsTable = builder.getItextTable();
    // Ten widths for the ten attributes, in the same order; the vendor name column takes 30 of the
    // 135 total.
    itemsTable.setWidths(new int[] {10, 30, 10, 10, 13, 13, 13, 12, 12, 12});
    document.add(itemsTable);
  }

  /**
   * Builds the summary table by hand as a twelve-column PdfPTable: one row per aging total, then
   * the column titles, then one row per vendor. Each row holds an ID or label, a name, the
   * currency, a total and eight aging buckets.
   */
  private void doNone(Document document) throws DocumentException {
    Paragraph head = new Paragraph();
    String titleString = "";
    // With isAsof, the title carries the cut-off date in the client's local date format.
    if (isAsof)
      titleString = AccountingUtil
          .getString("APAgingReportPrintGenerator.AccountsPayableSummaryAgingReport") + " "
          + ClientUtil.getDateLocalString(asDate);
    else
      titleString = AccountingUtil
          .getString("APAgingReportPrintGenerator.AccountsPayableSummaryAgingReport");
    head.add(getPhraseFromText(titleString, PrintConstant.TITLE_FONT_15));
    head.setAlignment(Element.ALIGN_CENTER);
    head.setSpacingAfter(10);
    document.add(head);

    // Every row below must add exactly twelve cells; otherwise cells wrap into the wrong columns.
    PdfPTable table = new PdfPTable(12);
    table.setWidthPercentage(100);
    table.setHorizontalAlignment(Element.ALIGN_CENTER);

    // One cell object is reused for all totals and titles, and only its phrase and alignment
    // change. Alignment therefore persists and is set again wherever a cell must differ from the
    // one before it.
    PdfPCell cell = new PdfPCell();

    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
    cell.setColspan(1);
    // total rows plus the column title row are repeated as header rows
    int title = 1;
    AccountAgingTotalResult item;
    // Each total becomes one row: the TOTAL label, an empty name cell, the currency, then total
    // due and the eight buckets, right-aligned from the total onward.
    for (Iterator it = collTotal.iterator(); it.hasNext();) {
      title++;
      item = (AccountAgingTotalResult) it.next();
      // Reset to centered because the previous iteration left the shared cell right-aligned.
      cell.setHorizontalAlignment(Element.ALIGN_CENTER);
      cell.setPhrase(getPhraseFromText(
          AccountingUtil.getString("APAgingReportPrintGenerator.TOTAL"), columnFont));
      table.addCell(cell);

      cell.setPhrase(getPhraseFromText("", columnFont));
      table.addCell(cell);

      cell.setPhrase(getPhraseFromText(item.getCurrency(), columnFont));
      table.addCell(cell);

      cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
      cell.setPhrase(
          getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(item.getTotalDue()), columnFont));
      table.addCell(cell);

      cell.setPhrase(
          getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(item.getCurrent()), columnFont));
      table.addCell(cell);

      cell.setPhrase(
          getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(item.getD01_30()), columnFont));
      table.addCell(cell);

      cell.setPhrase(
          getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(item.getD31_60()), columnFont));
      table.addCell(cell);

      cell.setPhrase(
          getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(item.getD61_90()), columnFont));
      table.addCell(cell);

      cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(item.getD91_120()),
          columnFont));
      table.addCell(cell);

      cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(item.getD121_180()),
          columnFont));
      table.addCell(cell);

      cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(item.getD181_365()),
          columnFont));
      table.addCell(cell);

      cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(item.getD365_plus()),
          columnFont));
      table.addCell(cell);

    }

    // The column-title row comes after the totals, so it is the last header row; alignment is
    // reset because the totals left the cell right-aligned.
    cell.setHorizontalAlignment(Element.ALIGN_CENTER);
    cell.setPhrase(
        getPhraseFromText(AccountingUtil.getString("APAgingReportPrintGenerator.ID"), columnFont));
    table.addCell(cell);
    cell.setPhrase(getPhraseFromText(
        AccountingUtil.getString("APAgingReportPrintGenerator.Vendor"), columnFont));
    table.addCell(cell);
    cell.setPhrase(getPhraseFromText(
        AccountingUtil.getString("APAgingReportPrintGenerator.Currency"), columnFont));
    table.addCell(cell);

    cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
    cell.setPhrase(getPhraseFromText(
        AccountingUtil.getString("APAgingReportPrintGenerator.TotalBalance"), columnFont));
    table.addCell(cell);
    cell.setPhrase(getPhraseFromText(
        AccountingUtil.getString("APAgingReportPrintGenerator.Current"), columnFont));
    table.addCell(cell);
    cell.setPhrase(getPhraseFromText(
        AccountingUtil.getString("APAgingReportPrintGenerator.130Days"), columnFont));
    table.addCell(cell);
    cell.setPhrase(getPhraseFromText(
        AccountingUtil.getString("APAgingReportPrintGenerator.60Days"), columnFont));
    table.addCell(cell);
    cell.setPhrase(getPhraseFromText(
        AccountingUtil.getString("APAgingReportPrintGenerator.90Days"), columnFont));
    table.addCell(cell);
    // The four longer buckets take their titles from ARAgingListUI keys.
    cell.setPhrase(getPhraseFromText(AccountingUtil.getString("ARAgingListUI.120Days"), columnFont));
    table.addCell(cell);
    cell.setPhrase(getPhraseFromText(AccountingUtil.getString("ARAgingListUI.180Days"), columnFont));
    table.addCell(cell);
    cell.setPhrase(getPhraseFromText(AccountingUtil.getString("ARAgingListUI.365Days"), columnFont));
    table.addCell(cell);
    cell.setPhrase(
        getPhraseFromText(AccountingUtil.getString("ARAgingListUI.366moreDays"), columnFont));
    table.addCell(cell);

    // Data rows use their own reused cell and reset alignment per column: centered ID and
    // currency, left-aligned name, right-aligned amounts.
    PdfPCell tableCell = new PdfPCell();

    tableCell.setColspan(1);

    CustomerStatementTotalResult item2;
    for (Iterator it = coll.iterator(); it.hasNext();) {
      // Summary rows are cast to CustomerStatementTotalResult; any other element type in coll
      // throws ClassCastException here.
      item2 = (CustomerStatementTotalResult) it.next();
      tableCell.setHorizontalAlignment(Element.ALIGN_CENTER);
      tableCell.setPhrase(getPhraseFromText(item2.getCustomerId(), valueFont));
      table.addCell(tableCell);
      tableCell.setHorizontalAlignment(Element.ALIGN_LEFT);
      tableCell.setPhrase(getPhraseFromText(item2.getCustomerName(), valueFont));
      table.addCell(tableCell);
      tableCell.setHorizontalAlignment(Element.ALIGN_CENTER);
      tableCell.setPhrase(getPhraseFromText(item2.getCurrency(), valueFont));
      table.addCell(tableCell);
      tableCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
      tableCell.setPhrase(getPhraseFromText(
          ClientUtil.getNumberStringWithTwoDigits(item2.getTotalBalance()), valueFont));
      table.addCell(tableCell);
      tableCell.setPhrase(
          getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(item2.getCurrent()), valueFont));
      table.addCell(tableCell);
      tableCell.setPhrase(getPhraseFromText(
          ClientUtil.getNumberStringWithTwoDigits(item2.getDue1To30Total()), valueFont));
      table.addCell(tableCell);
      tableCell.setPhrase(getPhraseFromText(
          ClientUtil.getNumberStringWithTwoDigits(item2.getDue31To60Total()), valueFont));
      table.addCell(tableCell);
      tableCell.setPhrase(getPhraseFromText(
          ClientUtil.getNumberStringWithTwoDigits(item2.getDue61To90Total()), valueFont));
      table.addCell(tableCell);
      tableCell.setPhrase(getPhraseFromText(
          ClientUtil.getNumberStringWithTwoDigits(item2.getDue91To120Total()), valueFont));
      table.addCell(tableCell);
      tableCell.setPhrase(getPhraseFromText(
          ClientUtil.getNumberStringWithTwoDigits(item2.getDue121To180Total()), valueFont));
      table.addCell(tableCell);
      tableCell.setPhrase(getPhraseFromText(
          ClientUtil.getNumberStringWithTwoDigits(item2.getDue181To365Total()), valueFont));
      table.addCell(tableCell);
      tableCell.setPhrase(getPhraseFromText(
          ClientUtil.getNumberStringWithTwoDigits(item2.getDue366Total()), valueFont));
      table.addCell(tableCell);

    }
    // Twelve widths, one per column, totalling 161; the vendor name column is the widest at 25.
    table.setWidths(new int[] {8, 25, 9, 15, 13, 13, 13, 13, 13, 13, 13, 13});

    // title counts the total rows plus the column-title row, so all of them repeat at the top of
    // each page. For example, two totals give title 3; with no totals, only the column titles
    // repeat.
    table.setHeaderRows(title);
    document.add(table);

  }

  /**
   * Writes the same three layouts into a single sheet named "1", with a bold title at column 1 of
   * row 0 and the rows below it. Amounts are written as Label text formatted to two decimals, so
   * the spreadsheet holds strings, not numeric cells.
   */
  public void addXLSData(WritableWorkbook workbook) throws Exception {
    WritableSheet sheet = workbook.createSheet("1", 0);
    WritableCell cell;
    WritableCellFormat textCellFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8));

    int row = 0;
    String titleString;

    if (parent.getTxtNone().isSelected()) {
      HyperElementTable apAgingTable = new HyperElementTable();
      // The summary sheet takes its vendor columns from APAgingListUI's attribute set instead of
      // building them cell by cell as the PDF does.
      apAgingTable.registerElementClassAttributes(BB2Node.class, APAgingListUI.initAPAgingTableAttributes(true));

      if (isAsof)
        titleString = AccountingUtil
            .getString("APAgingReportPrintGenerator.AccountsPayableSummaryAgingReport")
            + " " + ClientUtil.getDateLocalString(asDate);
      else
        titleString = AccountingUtil
            .getString("APAgingReportPrintGenerator.AccountsPayableSummaryAgingReport");
      cell = new Label(1, 0, titleString, getFontBold8());
      sheet.addCell(cell);

      AccountAgingTotalResult item3;
      Iterator it = collTotal.iterator();
      // Skips row 1, so the totals start at row 2 below a blank line.
      row++;
      // Each total row fills columns 0 to 11 in the same order as the PDF total rows.
      while (it.hasNext()) {
        row++;
        item3 = (AccountAgingTotalResult) it.next();
        cell = new Label(0, row, AccountingUtil.getString("ARAgingReportPrintGenerator.TOTAL"),
            textCellFormat);
        sheet.addCell(cell);
        cell = new Label(1, row, "", textCellFormat);
        sheet.addCell(cell);
        cell = new Label(2, row, item3.getCurrency(), textCellFormat);
        sheet.addCell(cell);
        cell = new Label(3, row, ClientUtil.getNumberStringWithTwoDigits(item3.getTotalDue()),
            textCellFormat);
        sheet.addCell(cell);
        cell = new Label(4, row, ClientUtil.getNumberStringWithTwoDigits(item3.getCurrent()),
            textCellFormat);
        sheet.addCell(cell);
        cell = new Label(5, row, ClientUtil.getNumberStringWithTwoDigits(item3.getD01_30()),
            textCellFormat);
        sheet.addCell(cell);
        cell = new Label(6, row, ClientUtil.getNumberStringWithTwoDigits(item3.getD31_60()),
            textCellFormat);
        sheet.addCell(cell);
        cell = new Label(7, row, ClientUtil.getNumberStringWithTwoDigits(item3.getD61_90()),
            textCellFormat);
        sheet.addCell(cell);
        cell = new Label(8, row, ClientUtil.getNumberStringWithTwoDigits(item3.getD91_120()),
            textCellFormat);
        sheet.addCell(cell);
        cell = new Label(9, row, ClientUtil.getNumberStringWithTwoDigits(item3.getD121_180()),
            textCellFormat);
        sheet.addCell(cell);
        cell = new Label(10, row, ClientUtil.getNumberStringWithTwoDigits(item3.getD181_365()),
            textCellFormat);
        sheet.addCell(cell);
        cell = new Label(11, row, ClientUtil.getNumberStringWithTwoDigits(item3.getD365_plus()),
            textCellFormat);
        sheet.addCell(cell);
      }
      // Leaves a blank row after the totals, and the table starts at row + 1. Example: two totals
      // occupy rows 2 and 3, row becomes 4, and the table starts at row 5; with no totals it
      // starts at row 3.
      row++;

      apAgingTable.installTableData(coll);

      // The value returned by addTableToSheet replaces row.
      row = XlsPrintUtil.addTableToSheet(sheet, row + 1, apAgingTable, this);
    } else if (parent.getTxtInvoice().isSelected()) {
      // The invoice sheet uses its own table class for its columns and always starts the table at
      // row 2, one blank row under the title.
      HyperElementTable invoiceTable = new APAgingInvoiceTable(true);
      titleString = AccountingUtil.getString("APAgingReportPrintGenerator.AccountsPayableAgingReportDetails");
      cell = new Label(1, 0, titleString, getFontBold8());
      sheet.addCell(cell);
      row++;

      invoiceTable.installTableData(coll);

      row = XlsPrintUtil.addTableToSheet(sheet, 2, invoiceTable, this);

    } else if (parent.getTxtLineItem().isSelected()) {
      // The line-item sheet follows the invoice pattern with APAgingItemsTable and also starts at
      // row 2.
      HyperElementTable lineItemTable = new APAgingItemsTable();

      titleString = AccountingUtil.getString("APAgingReportPrintGenerator.AccountPayableAgingReportLineItemDetails");
      cell = new Label(1, 0, titleString, getFontBold8());
      sheet.addCell(cell);
      row++;

      lineItemTable.installTableData(coll);

      row = XlsPrintUtil.addTableToSheet(sheet, 2, lineItemTable, this);
    }

  }
}
