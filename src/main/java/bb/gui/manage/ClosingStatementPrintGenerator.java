/*
 * Renders a closing statement, built from a ClosingStatementResult, either as PDF tables through
 * the addItemTable hook or as an Excel sheet through addXLSData. The report runs through an income
 * statement, balance sheet sections, year-to-date revenue and expense sections, and a general
 * ledger trial balance, in that order. When printType is 1 and showPrintType is true, the trial
 * balance alone is produced. Three flags are set once at construction and filter rows in every
 * table: isPrintChildren, isPrintZero and isPrintFullName. Many sections pass property names as
 * strings to ReflectUtil.getObjectBeanValue, which reads values off the result and its items. The
 * Excel path copies income statement rows from the parent screen's general table, so outside
 * trial-balance mode it needs a generator built with a parent.
 */
package bb.gui.manage;

import bb.common.BB2TimeFactory;
import bb.common.ClosingStatementItemResult;
import bb.common.ClosingStatementResult;
import bb.common.ClosingStatementTotalResult;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ReflectUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.CompanySettingServerActionManager;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import jxl.write.WritableCellFormat;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

/**
 * Overrides the TemplateGenerator hooks addItemTable, shouldRotate and addXLSData, and relies on
 * the superclass for getPhraseFromText, addXLSCell and the cell formats used in the sheet.
 */
public class ClosingStatementPrintGenerator extends TemplateGenerator {
	
	/**
	 * Source of the print options and of the data; it stays null when the generator is built from
	 * a result alone, and addGeneralTable checks for that case.
	 */
	private ClosingStatementPrintSetting settingPane;
	
	/**
	 * Read only by addXLSData, for the income statement rows of its general table; it is null when
	 * the result-only constructor is used.
	 */
	private CloseStatementUI parent;
	
	/**
	 * Every constructor replaces this empty placeholder, so all tables read from the result that
	 * was supplied or from the settings pane's data.
	 */
	private ClosingStatementResult result = new ClosingStatementResult();

	/**
	 * Header, title and total cells use columnFont, while item rows use valueFont;
	 * printGeneralTableItem swaps in columnFont for net profit lines.
	 */
	private Font columnFont = PrintConstant.TITLE_FONT_8;
	private Font valueFont = PrintConstant.VALUE_FONT_8;
	
	/**
	 * When false, rows whose shown amounts are all zero or null are left out of the PDF tables and
	 * of the spreadsheet trial balance.
	 */
	private boolean isPrintZero;
	/**
	 * When true, section titles carry their account-type code, such as "(AC)", and income
	 * statement labels keep their formula in brackets; when false, getShortName cuts the label at
	 * the first "(".
	 */
	private boolean isPrintFullName;
	/**
	 * When false, only items whose level equals PARENTLEVEL are printed, so sub-accounts are
	 * hidden.
	 */
	private boolean isPrintChildren;
	/**
	 * Localized header for the third column of the year-to-date tables.
	 */
	private String YeartoDate = ManagementUtil.getString("CloseStatementPrintGenerator.Yeartodate");
	/**
	 * Year-month text used in titles and as the second column header; it comes from the settings
	 * pane or from result.getMonthYear().
	 */
	private String month;
	/**
	 * Item property names read for the second and third columns of the year-to-date tables, giving
	 * month-to-date and year-to-date amounts.
	 */
	private String YTDSecondColumn = "monthToDate";
	private String YTDThirdColumn = "yearToDate";
	/**
	 * Selected index of the trial-balance choice in the settings pane; 1 switches both outputs to
	 * the trial balance only, and 0 (the default) gives the full report.
	 */
	private int printType = 0;
	/**
	 * When false, printType is ignored and the full report is always produced.
	 */
	private boolean showPrintType = true;
	/**
	 * Level string of top-level accounts; levels are compared to it ignoring case when sub-levels
	 * are hidden.
	 */
	public static final String PARENTLEVEL = "1";
	/**
	 * Two spaces, repeated once per level below the top by getBlank; it also separates account
	 * number from description in the balance sheet rows.
	 */
	public static final String BLANK = "  ";
	/**
	 * Keys into result.getTotalGeneralLedgerBalance(): KEY1 is printed in the debit column and
	 * KEY2 in the credit column.
	 */
	public static final String KEY1 = "1";
	public static final String KEY2 = "2";
	
	/**
	 * Same as the three-argument constructor with showPrintType set to true, so the printType
	 * choice is honoured.
	 */
	protected ClosingStatementPrintGenerator(ClosingStatementPrintSetting ui, CloseStatementUI parent) {
		this(ui, parent, true);
	}
	
	/**
	 * init must run after settingPane is assigned, because it reads the pane's checkboxes and
	 * trial-balance choice.
	 */
	protected ClosingStatementPrintGenerator(ClosingStatementPrintSetting ui, CloseStatementUI parent, boolean showPrintType) {
		this.parent = parent;
		settingPane = ui;
		this.showPrintType = showPrintType;
		// The pane's data is cast to ClosingStatementResult, so the pane must hold that type or
		// construction fails with ClassCastException.
		result = (ClosingStatementResult) settingPane.getData();
		month = ClientUtil.getYearMonthString(settingPane.monYear);
		init();
	}
	
	/**
	 * Built without a settings pane: every row is printed at full name with all sub-levels, and
	 * printType stays 0 so the full report is produced; settingPane and parent remain null.
	 */
	public ClosingStatementPrintGenerator(ClosingStatementResult result) {
		this.result = result;
		month = result.getMonthYear();
		isPrintFullName = true;
		isPrintZero = true;
		isPrintChildren = true;
	}
	
	/**
	 * Copies the checkbox and combo state once; changing the pane afterwards does not affect this
	 * generator.
	 */
	private void init() {
		isPrintFullName = settingPane.cbShowDefinitions.isSelected();
		isPrintZero = settingPane.cbShowInactiveAccount.isSelected();
		isPrintChildren = settingPane.cbShowSublevels.isSelected();		
		printType = settingPane.txtPrintTrialBalance.getSelectedIndex();
	}

	@Override
	protected boolean shouldRotate() {
		return false;
	}

	/**
	 * Order matters for the PDF layout: title, income statement, balance sheet heading, asset
	 * sections, liability and equity sections, year-to-date sections, and then the trial balance.
	 */
	@Override
	protected void addItemTable(Document document) throws Exception {
		// In trial-balance mode the report contains only the ledger table, with no title
		// paragraphs.
		if (printType == 1 && showPrintType) {
			addGLTable(document);
			return;
		}
		Paragraph itemsTotal = new Paragraph();
		// The localized title is filled with the month, the company unit id and the current time
		// rendered in local format.
		itemsTotal.add(getPhraseFromText(ManagementUtil.getString("ClosingStatementPrintGenerator2.closingstatement", new String[] {month, result.getCompanyUnitId(), ClientUtil.getTimeLocalString(BB2TimeFactory.getBB2Time())}), columnFont));
		itemsTotal.setAlignment(Element.ALIGN_CENTER);
		itemsTotal.setSpacingAfter(5);
		document.add(itemsTotal);
		
		itemsTotal = new Paragraph();
		itemsTotal.add(getPhraseFromText(ManagementUtil.getString("ClosingStatementPrintGenerator2.GENERALLEDGERINCOMESTATEMENT"), columnFont));
		itemsTotal.setAlignment(Element.ALIGN_CENTER);
		itemsTotal.setSpacingAfter(10);
		document.add(itemsTotal);
		addGeneralTable(document);
		
		Paragraph itemsTotal2 = new Paragraph();
		itemsTotal2.add(getPhraseFromText(ManagementUtil.getString("ClosingStatementPrintGenerator2.BALANCESHEET") + " " + month, columnFont));
		document.add(itemsTotal2);
		itemsTotal2 = new Paragraph();
		// The full-name option picks the heading variant ASSETSA instead of ASSETS.
		if (isPrintFullName) {
			itemsTotal2.add(getPhraseFromText(ManagementUtil.getString("ClosingStatementPrintGenerator2.ASSETSA"), columnFont));
		} else {
			itemsTotal2.add(getPhraseFromText(ManagementUtil.getString("ClosingStatementPrintGenerator2.ASSETS"), columnFont));
		}
		itemsTotal2.setAlignment(Element.ALIGN_LEFT);
		itemsTotal2.setSpacingAfter(10);
		document.add(itemsTotal2);
		addAssetsTable(document);
		addLiabilitieTable(document);
		addYTDTable(document);
		addGLTable(document);
	}


	/**
	 * Builds a five-column table of account, description, type, debit and credit. The title row
	 * spans all columns and is followed by one header row. The items are then sorted into
	 * parent-then-child order by ClosingStatementItemResultComparator, and a totals row is
	 * appended.
	 */
	private void addGLTable(Document document) throws Exception {
		PdfPTable table = new PdfPTable(5);
		table.setWidthPercentage(100);
		table.setHorizontalAlignment(Element.ALIGN_CENTER);
		
		// One cell object is reset and added again for each title and header cell; alignment and
		// colspan must be set before every addCell that needs a different value.
		PdfPCell cell = new PdfPCell();
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setColspan(5);
		cell.setPhrase(getPhraseFromText(ManagementUtil.getString("ClosingStatementPrintGenerator2.GENERALLEDGERTRIALBALANCE") + " " + month, columnFont));
		table.addCell(cell);
		
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		// The colspan goes back to 1 after the full-width title row so that the five column
		// headers each take one column.
		cell.setColspan(1);
		cell.setPhrase(getPhraseFromText(ManagementUtil.getString("ClosingStatementPrintGenerator2.ACCT"), columnFont));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ManagementUtil.getString("ClosingStatementPrintGenerator2.DESCRIPTION"), columnFont));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ManagementUtil.getString("ClosingStatementPrintGenerator2.TYPE"), columnFont));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ManagementUtil.getString("ClosingStatementPrintGenerator2.DEBIT"), columnFont));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ManagementUtil.getString("ClosingStatementPrintGenerator2.CREDIT"), columnFont));
		table.addCell(cell);
		List list = result.getGeneralLedgerBalance();
		Object[] items= list.toArray();
		// The comparator is built from the same array it sorts, so parent lookups only find
		// parents that are also in this list.
		Arrays.sort(items, new ClosingStatementItemResultComparator(items));
		addGLItemTable(items, table);
		addGLTotal(table);
		// The two rows marked as header rows are the title and the column header row; if rows are
		// added above the items, this count must change with them.
		table.setHeaderRows(2);
		// Relative column widths: the description column gets 35 of the 77 parts, and debit and
		// credit get 12 each.
		table.setWidths(new int[]{10, 35, 6, 12, 12});
		table.setSpacingAfter(20);
		document.add(table);
		
	}


	/**
	 * Appends the totals row: two empty cells under account and description, the TOTALS label
	 * under type, and then the debit and credit totals.
	 */
	private void addGLTotal(PdfPTable table) {
		PdfPCell cellTotal = new PdfPCell();
		cellTotal.setHorizontalAlignment(Element.ALIGN_CENTER);
		cellTotal.setPhrase(getPhraseFromText("", columnFont));
		table.addCell(cellTotal);
		cellTotal.setPhrase(getPhraseFromText("", columnFont));	
		table.addCell(cellTotal);
		cellTotal.setPhrase(getPhraseFromText(ManagementUtil.getString("ClosingStatementPrintGenerator2.TOTALS"), columnFont));	
		table.addCell(cellTotal);
		
		// The totals map is keyed by the strings KEY1 and KEY2; a missing key yields null, which
		// is handed straight to the number formatter.
		TreeMap total = result.getTotalGeneralLedgerBalance();
		BigDecimal value1 = (BigDecimal) total.get(KEY1);
		BigDecimal value2 = (BigDecimal) total.get(KEY2);
		// Amounts are right-aligned; the same cell object carries that alignment into the credit
		// cell.
		cellTotal.setHorizontalAlignment(Element.ALIGN_RIGHT);
		cellTotal.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigitsWithEmpty(value1), columnFont));	
		table.addCell(cellTotal);
		cellTotal.setHorizontalAlignment(Element.ALIGN_RIGHT);
		cellTotal.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigitsWithEmpty(value2), columnFont));	
		table.addCell(cellTotal);
	}


	/**
	 * Writes one five-cell row per ledger item that passes the sublevel and zero filters, with the
	 * account number indented by level.
	 */
	private void addGLItemTable(Object[] items, PdfPTable table) {
		PdfPCell cell = new PdfPCell();
		cell.setColspan(1);
		for (int i = 0; i < items.length; i ++) {
			ClosingStatementItemResult item = (ClosingStatementItemResult) items[i];
			String level = item.getLevel();
			// With sub-levels hidden, only items whose level equals PARENTLEVEL pass; the level is
			// still parsed below, so it must be numeric.
			if (isPrintChildren || PARENTLEVEL.equalsIgnoreCase(level)) {
				BigDecimal c = item.getCredit();
				BigDecimal d = item.getDebit();
				// A row is kept when zeros are printed or when either credit or debit is non-zero;
				// isZero treats null as zero, so a row with debit null and credit 0 is skipped.
				if (isPrintZero || (!isZero(c) || !isZero(d))) {
					// Integer.valueOf throws NumberFormatException for a non-numeric level. For
					// example, level "3" gives difference 2, and the account number is prefixed
					// with four spaces.
					int levelNum = Integer.valueOf(level);
					int difference = levelNum - 1; 
					cell.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell.setPhrase(getPhraseFromText(getBlank(difference) + item.getAccountNumber(), valueFont));
					table.addCell(cell);
					cell.setHorizontalAlignment(Element.ALIGN_LEFT);
					cell.setPhrase(getPhraseFromText(item.getAccountDescription(), valueFont));
					table.addCell(cell);
					cell.setHorizontalAlignment(Element.ALIGN_CENTER);
					cell.setPhrase(getPhraseFromText(item.getAccountType(), valueFont));
					table.addCell(cell);
					cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
					cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigitsWithEmpty(item.getDebit()), valueFont));
					table.addCell(cell);
					cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
					cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigitsWithEmpty(item.getCredit()), valueFont));
					table.addCell(cell);
				}	
			}
		}
	}

	/**
	 * Prints seven year-to-date sections, of which only the first carries the report title, and
	 * then a retained earnings table that has only a total row.
	 */
	private void addYTDTable(Document document) throws Exception {
		addYTDItemTable(document, ManagementUtil.getString("CloseStatementPrintGenerator.YTDEXPENSEANDREVENUEREPORT"),
				ManagementUtil.getString("CloseStatementPrintGenerator.REVENUETOTALS"), "revenueItems", "revenueTotal");
		addYTDItemTable(document, "", ManagementUtil.getString("CloseStatementPrintGenerator.COSTOFGOODSSOLDTOTALS"),
				"costOfGoodsSoldItems", "costOfGoodsSold");
		addYTDItemTable(document, "", ManagementUtil.getString("CloseStatementPrintGenerator.COSTOFLABORTOTALS"), 
				"costOfLaborItems", "costOfLabor");
		addYTDItemTable(document, "", ManagementUtil.getString("CloseStatementPrintGenerator.OPERATINGEXPENSESTOTALS"),
				"operatingExpenseItems", "operatingExpenses");
		addYTDItemTable(document, "", ManagementUtil.getString("CloseStatementPrintGenerator.WRITEOFFEXPENSES"), 
				"writeOffExpenseItems", "writeOffExpenses");
		addYTDItemTable(document, "", ManagementUtil.getString("CloseStatementPrintGenerator.OTHEREXPENSES"), 
				"otherExpenseItemsItems", "otherExpenses");
		addYTDItemTable(document, "", ManagementUtil.getString("CloseStatementPrintGenerator.INCOMETAXESTOTALS"), 
				"incomeTaxItems", "incomeTax");
		// A null first header suppresses the column header row, and an empty itemsField suppresses
		// item rows, so only the retained earnings total with month and year-to-date values
		// appears.
		addCurrentAssetsTable(document, "", null, month, YeartoDate, 
				ManagementUtil.getString("CloseStatementPrintGenerator.RETAINEDEARNINGSTOTALS"), "", YTDSecondColumn, YTDThirdColumn, "retainedEarningTotal");
		
	}


	/**
	 * Passes an empty first header rather than null, so each section gets a header row of blank,
	 * month and year-to-date, with item amounts taken from the monthToDate and yearToDate
	 * properties.
	 */
	private void addYTDItemTable(Document document, String title, String totalTitle,
			String itemsField, String totalField) throws Exception {
		addCurrentAssetsTable(document, title, "", month, YeartoDate, totalTitle, itemsField, YTDSecondColumn, YTDThirdColumn, totalField);
	}


	/**
	 * Prints current, long-term and other liabilities, then equity, each with items and a total,
	 * followed by two total-only tables for total equity and total liabilities plus equity.
	 */
	private void addLiabilitieTable(Document document) throws Exception {
		addCurrentAssetsTable(document, ManagementUtil.getString("CloseStatementPrintGenerator.LIABILITIES"), ManagementUtil.getString("CloseStatementPrintGenerator.Currentliabilities"), 
				ManagementUtil.getString("CloseStatementPrintGenerator.TotalCurrentliabilities"), "currentLiabilities", "totalCurrentLiabilities");
		addCurrentAssetsTable(document, "", ManagementUtil.getString("CloseStatementPrintGenerator.LONGTERMLIABILITIES"), ManagementUtil.getString("CloseStatementPrintGenerator.Totallongtermliabilities"), 
				"longTermLiabilities", "totalLongTermLiabilities");
		addCurrentAssetsTable(document, "", AccountingUtil.getString("CloseStatementsStrings.OtherLiabilities"), AccountingUtil.getString("BalanceSheetPane.TOTALOtherLiabilities"), 
				"otherLiabilities", "totalOtherLiabilities");
		// For equity, "ADD" is passed as the middle text of the total row; it shows only when
		// retainedEqrning resolves to a BigDecimal.
		addCurrentAssetsTable(document, "", ManagementUtil.getString("CloseStatementPrintGenerator.EQUITY"), ManagementUtil.getString("CloseStatementPrintGenerator.RETAINEDEARNINGS"), 
				"equity", "retainedEqrning", "ADD");

		// A null first header and an empty itemsField leave just the labelled total row.
		addCurrentAssetsTable(document, "", null, ManagementUtil.getString("CloseStatementPrintGenerator.TOTAL") + " " 
				+ ManagementUtil.getString("CloseStatementPrintGenerator.EQUITY"), "", "totalEquity");
		addCurrentAssetsTable(document, "", null, ManagementUtil.getString("CloseStatementPrintGenerator.TTOTALLIABILITIESEQUITY"), "",
				"totalLiabilityesEquity");
	}


	/**
	 * Prints four asset sections, each with items and a total, and then a total-only table for all
	 * assets.
	 */
	private void addAssetsTable(Document document) throws Exception {
		String currentFullName;
		String oathFullName;
		String fixedFullName;
		// The full-name option appends the section's account-type code to the title text.
		if (isPrintFullName) {
			currentFullName = ManagementUtil.getString("CloseStatementPrintGenerator.CURRENTASSETS") + "(AC)";
			oathFullName =  ManagementUtil.getString("CloseStatementPrintGenerator.OTHERASSETS") + " (AL)";
			fixedFullName = ManagementUtil.getString("CloseStatementPrintGenerator.FIXEDASSETS") + "(AF)";
		} else {
			currentFullName = ManagementUtil.getString("CloseStatementPrintGenerator.CURRENTASSETS");
			oathFullName =  ManagementUtil.getString("CloseStatementPrintGenerator.OTHERASSETS");
			fixedFullName = ManagementUtil.getString("CloseStatementPrintGenerator.FIXEDASSETS");
		}
		addCurrentAssetsTable(document, currentFullName, ManagementUtil.getString("CloseStatementPrintGenerator.Currentassets"), 
				ManagementUtil.getString("CloseStatementPrintGenerator.TotalCurrentAssets"), "currentAssets", "TotalCurrentAssets");
		addCurrentAssetsTable(document, oathFullName, ManagementUtil.getString("CloseStatementPrintGenerator.Otherassets"), 
				ManagementUtil.getString("CloseStatementPrintGenerator.TOTALOTHERASSETS"), "otherAssets", "totalOtherAssets");
		addCurrentAssetsTable(document, fixedFullName, ManagementUtil.getString("CloseStatementPrintGenerator.Fixedassets"),
				ManagementUtil.getString("CloseStatementPrintGenerator.TOTALFIXEDASSETS"), "fixedAssets", "totalFixedAssets");
		addCurrentAssetsTable(document, ManagementUtil.getString("CloseStatementPrintGenerator.LESSDEPRECIATION"), ManagementUtil.getString("CloseStatementPrintGenerator.Lessdepreciation"),
				ManagementUtil.getString("CloseStatementPrintGenerator.TOTALDEPRECIATION"), "lessDepreciation", "totalDepreciation");
		// A title row does not appear because the title is empty, and a header row does not appear
		// because firstT is null.
		addCurrentAssetsTable(document, "", null, ManagementUtil.getString("CloseStatementPrintGenerator.TOTALASSETS"), "",
				"totalAssets");
	}


	/**
	 * Shortest overload: it uses no middle text for the total row.
	 */
	private void addCurrentAssetsTable(Document document, String title, String firstT, String totalTitle,
			String itemsField, String totalField) throws Exception {
		addCurrentAssetsTable(document, title, firstT, totalTitle, itemsField, totalField, null);
	}
	/**
	 * Balance sheet form: the second and third headers are empty, and item rows show the
	 * addOrSubtract and balance properties.
	 */
	private void addCurrentAssetsTable(Document document, String title, String firstT, String totalTitle,
			String itemsField, String totalField, String totalSecendString) throws Exception {
		addCurrentAssetsTable(document, title, firstT, "", "", totalTitle, itemsField, "addOrSubtract", "balance", totalField, totalSecendString);
	}

	/**
	 * Year-to-date form without middle text for the total row.
	 */
	private void addCurrentAssetsTable(Document document, String title, String firstT, String secondT,
			String thridT, String totalTitle, String itemsField, String secondColumn, String thridColumn, String totalField) throws Exception {
		addCurrentAssetsTable(document, title, firstT, secondT, thridT, totalTitle, itemsField, secondColumn, thridColumn, totalField, null);
	}
	
	/**
	 * 
	 * @param document
	 * @param title :Current Assets
	 * @param firstT : first column header; no header row when null
	 * @param secondT : second column header
	 * @param thridT : third column header
	 * @param totalTitle :Total for Current Assets:
	 * @param itemsField : items of the field
	 * @param secondColumn : item property shown in the second column
	 * @param thridColumn : item property shown in the third column
	 * @param totalField : total of the field
	 * @param totalSecendString : total of the field second string
	 * @throws Exception
	 */
	private void addCurrentAssetsTable(Document document, String title, String firstT, String secondT,
			String thridT, String totalTitle, String itemsField, String secondColumn, String thridColumn, String totalField, String totalSecendString) throws Exception {
		// Rows are added in this order: an optional full-width title, an optional three-cell
		// header row, the item rows, and a total row whose layout depends on the type of the total
		// value.
		PdfPTable table = new PdfPTable(3);
		table.setWidthPercentage(100);
		table.setHorizontalAlignment(Element.ALIGN_CENTER);
		PdfPCell cell = new PdfPCell();
		// An empty or null title adds no title row, which is how sections after the first in a
		// group share one heading.
		if (!ClientUtil.stringIsEmpty(title)) {
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell.setColspan(3);
			cell.setPhrase(getPhraseFromText(title, columnFont));
			table.addCell(cell);			
		}
		// Only null suppresses the header row; an empty string still prints a header row with a
		// blank first cell.
		if (firstT != null) {
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell.setColspan(1);
			cell.setPhrase(getPhraseFromText(firstT, columnFont));
			table.addCell(cell);
			cell.setPhrase(getPhraseFromText(secondT, columnFont));
			table.addCell(cell);
			cell.setPhrase(getPhraseFromText(thridT, columnFont));
			table.addCell(cell);		
		}
		// An empty itemsField skips item rows entirely, giving a total-only table.
		if (!ClientUtil.stringIsEmpty(itemsField)) {
			printAssetsTableItem(table, itemsField, secondColumn, thridColumn);
		}
		// A fresh cell is created for the total row, so it starts with the default settings rather
		// than the header cell's centering.
		cell = new PdfPCell();
		cell.setHorizontalAlignment(Element.ALIGN_LEFT);
		cell.setColspan(1);
		cell.setPhrase(getPhraseFromText(totalTitle, columnFont));
		table.addCell(cell);
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		
		// The total is read by property name from the result; its runtime type chooses between one
		// amount and a month/year pair.
		Object total = ReflectUtil.getObjectBeanValue(result, totalField);
		// For a single amount, the middle cell holds totalSecendString or is left empty, and the
		// amount goes in the right cell.
		if (total instanceof BigDecimal) { 
			cell.setPhrase(getPhraseFromText(totalSecendString == null ? "" : totalSecendString, valueFont));	
			table.addCell(cell);
			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigitsWithEmpty((Number) total), valueFont));	
			table.addCell(cell);
		} else if (total instanceof ClosingStatementTotalResult){
			BigDecimal value1 = ((ClosingStatementTotalResult) total).getMonthToDate();
			BigDecimal value2 = ((ClosingStatementTotalResult) total).getYearToDate();
			
			cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigitsWithEmpty(value1), valueFont));	
			table.addCell(cell);
			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigitsWithEmpty(value2), valueFont));	
			table.addCell(cell);
		}
		// The name column gets 40 of 60 parts and each amount column 10.
		table.setWidths(new int[] {40,10,10});
		table.setSpacingAfter(20);
		document.add(table);
	}


	/**
	 * Builds the level indent. For example, difference 2 gives two copies of BLANK, which is four
	 * spaces; zero or a negative value gives an empty string.
	 */
	public static final String getBlank(int difference) {
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i< difference; i++) {
			buf.append(BLANK);
		}
		return buf.toString();
	}
	
	/**
	 * Writes one three-cell row per item of the named list: an indented name, the second-column
	 * value and the third-column value, after sorting the list into parent-then-child order.
	 */
	private void printAssetsTableItem(PdfPTable table, String itemsField, String secondColumn, String thridColumn) throws Exception {
		// The property must resolve to a List of ClosingStatementItemResult, because each element
		// is cast to that type below.
		List list = (List) ReflectUtil.getObjectBeanValue(result, itemsField);
		Object[] items= list.toArray();
		// The comparator is built over the same array, so hierarchy ordering works only for
		// parents present in this list.
		Arrays.sort(items, new ClosingStatementItemResultComparator(items));
		for (int i = 0; i < items.length; i ++) {
			ClosingStatementItemResult item = (ClosingStatementItemResult) items[i];
			String level = item.getLevel();
			// With sub-levels hidden, only level PARENTLEVEL items pass; the level must also parse
			// as an integer for the indent.
			if (isPrintChildren || PARENTLEVEL.equalsIgnoreCase(level)) {
				//format to full name
				int levelNum = Integer.valueOf(level);
				int difference = levelNum - 1; 
				// For example, level 2, account 1100 and description Cash give "  1100  Cash": a
				// two-space indent, then the number, two spaces and the description.
				String name = getBlank(difference) + item.getAccountNumber() + BLANK + item.getAccountDescription();
				// The third-column property is cast to BigDecimal, so it must hold that type or
				// null.
				BigDecimal balance = (BigDecimal) ReflectUtil.getObjectBeanValue(item, thridColumn);
				
				// The second column can be numeric, such as monthToDate, or text, such as
				// addOrSubtract, and both the zero filter and the formatting branch on that.
				Object second = ReflectUtil.getObjectBeanValue(item, secondColumn);
				// With a numeric second column, a row with monthToDate 0 and yearToDate 150 is
				// kept and a row with both at 0 is skipped; with a text second column, only the
				// balance decides.
				if (!isPrintZero) {//skip rows whose amounts are all zero
					if (second instanceof Number) {
						if (isZero(balance) && isZero((Number)second)) {
							continue;
						}
					} else {
						if (isZero(balance)) {
							continue;
						}
					}
				}
				
				PdfPCell cell = new PdfPCell();
				cell.setHorizontalAlignment(Element.ALIGN_LEFT);
				cell.setColspan(1);
				cell.setPhrase(getPhraseFromText(name, valueFont));
				table.addCell(cell);
				cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				// Numbers go through the two-decimal formatter, and other values are printed with
				// toString.
				if (second instanceof Number) {
					cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigitsWithEmpty((Number)second), valueFont));	
				} else {
					cell.setPhrase(getPhraseFromText(second.toString(), valueFont));
				}
				table.addCell(cell);
				cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigitsWithEmpty(balance), valueFont));	
				table.addCell(cell);
			}
		}
	}

	/**
	 * Builds the five-column income statement: a label, the selected month, year-to-date, the
	 * previous month and the change from the previous month. The first header cell is blank.
	 */
	private void addGeneralTable(Document document) throws Exception {
		PdfPTable table = new PdfPTable(5);
		table.setWidthPercentage(100);
		table.setHorizontalAlignment(Element.ALIGN_CENTER);
		PdfPCell cell = new PdfPCell();
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setColspan(1);
		cell.setPhrase(getPhraseFromText("", columnFont));
		table.addCell(cell);
		// Without a settings pane, the month header is formatted from the stored month string;
		// with one, it is formatted from the pane's month value.
		if (settingPane == null) {
			cell.setPhrase(getPhraseFromText(ClientUtil.getYearMonthString(month), columnFont));
		} else {
			cell.setPhrase(getPhraseFromText(ClientUtil.getYearMonthString(settingPane.getMonYear()), columnFont));
		}
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ManagementUtil.getString("CloseStatementPrintGenerator.Yeartodate"), columnFont));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ManagementUtil.getString("CloseStatementPrintGenerator.PreviousMonth") 
				+ "(" + ClientUtil.getYearMonthString(result.getPreviousMonthYear()) +")", columnFont));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ManagementUtil.getString("CloseStatementPrintGenerator.ChangeFromPreviousMonth"), columnFont));
		table.addCell(cell);
		
		// Parallel to leftName: both arrays hold 17 entries, and index i of one labels index i of
		// the other. An empty field marks a spacer row and lines up with a "\n" label, so adding a
		// row means inserting into both arrays at the same position.
		String[] fields = {"grossRevenue", "costOfGoodsSold","grossNetProfit","",
				"costOfLabor","operatingExpenses","netProfitBeforeWriteOffs","",
				"writeOffExpenses","netProfitBeforeOtherIncome","","otherIncome", 
				"otherExpenses", "netProfiteBeforeIncomeTax","","incomeTax", "netProfit"};
		// The bracketed codes spell out each subtotal, such as RN-EG for gross net profit. Every
		// non-spacer label needs a "(" because getShortName cuts there when full names are off.
		String[] leftName = new String[] {ManagementUtil.getString("CloseStatementUI.GROSSREVENUE") + " (RN)" , ManagementUtil.getString("CloseStatementUI.COSTOFGOODSSOLD") + " (EG)", 
				ManagementUtil.getString("CloseStatementUI.GROSSNETPROFIT") + " (RN-EG)", "\n", ManagementUtil.getString("CloseStatementUI.COSTOFLABOR") + " (EL) ",
				ManagementUtil.getString("CloseStatementUI.OPERATINGEXPENSES") + " (EN) ", ManagementUtil.getString("CloseStatementUI.NETPROFITBEFOREWRITEOFFS") +
				" (RN-EG-EL-EN) ", "\n", ManagementUtil.getString("CloseStatementUI.WRITEOFFEXPENSES") + " (EW) ", ManagementUtil.getString("CloseStatementUI.NETPROFITBEFOREOTHERINCOME") +
				" (RN-EG-EL-EN-EW)", "\n", ManagementUtil.getString("CloseStatementUI.OTHERINCOME") + " (RO)", 
				ManagementUtil.getString("CloseStatementUI.OTHEREXPENSES") + " (EO)", ManagementUtil.getString("CloseStatementUI.NETPROFITBEFOREINCOMETAXES") +
				" (RN+RO-EG-EL-EN-EW-EO)", "\n", ManagementUtil.getString("CloseStatementUI.INCOMETAXES") + " (ET)", ManagementUtil.getString("CloseStatementUI.NETPROFIT") + " (RN+RO-EG-EL-EN-EW-EO-ET)"}; 

		// Row filtering, fonts and the short-name choice are applied in printGeneralTableItem.
		printGeneralTableItem(table, fields, leftName);
		table.setSpacingAfter(20);
		document.add(table);
	}

	/**
	 * Adds one row per field; an empty field name adds a blank separator row.
	 */
	private void printGeneralTableItem(PdfPTable table, String[] fields, String[] leftName) throws Exception {
		// A single cell object is reused for every row, so colspan and alignment are set again
		// before each use.
		PdfPCell cell = new PdfPCell();
		for (int i = 0; i < fields.length; i ++) {
			// Spacer rows span all five columns and are added even when the rows around them are
			// filtered out.
			if (fields[i] == null || fields[i].trim().equals("")) {
				cell.setColspan(5);
				cell.setPhrase(getPhraseFromText("\n", valueFont));
				table.addCell(cell);
			} else {
				ClosingStatementTotalResult map = (ClosingStatementTotalResult) ReflectUtil.getObjectBeanValue(result, fields[i]);
				BigDecimal value1 = map.getMonthToDate();
				BigDecimal value2 = map.getYearToDate();
				BigDecimal value3 = map.getPreviousMonthTotal();
				BigDecimal value4 = map.getChangePercent();
				// When zeros are hidden, a line is kept if its month or year-to-date amount is
				// non-zero; the previous month and change columns are not consulted.
				boolean shouldPrint = isPrintZero || (!isZero(value1) || !isZero(value2));
				if (!shouldPrint) {
					continue;
				}
				// The local variable shadows the field, so only this row's label and amounts
				// switch font.
				Font valueFont = this.valueFont;
				// Lines whose label starts with NET or GROSS NET, which are the profit subtotals,
				// are printed in the header font.
				if (inArray(leftName[i])) {
					valueFont = columnFont;
				}
				// The colspan is reset because a spacer row may have left it at 5.
				cell.setColspan(1);
				cell.setHorizontalAlignment(Element.ALIGN_LEFT);
				// With full names off, the label is cut before its bracketed formula, e.g. "NET
				// PROFIT (RN+...)" becomes "NET PROFIT ".
				if (isPrintFullName) {
					cell.setPhrase(getPhraseFromText(leftName[i], valueFont));
				} else {
					cell.setPhrase(getPhraseFromText(getShortName(leftName[i]), valueFont));
				}
				table.addCell(cell);
				cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigitsWithEmpty(value1), valueFont));
				table.addCell(cell);
				cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
				cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigitsWithEmpty(value2), valueFont));
				table.addCell(cell);
				cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigitsWithEmpty(value3), valueFont));
				table.addCell(cell);
				cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigitsWithEmpty(value4), valueFont));
				table.addCell(cell);
			}
		} 
	}
	

	/**
	 * Returns the text before the first "(", keeping any space before the bracket; a name without
	 * "(" makes indexOf return -1, and substring then throws StringIndexOutOfBoundsException.
	 */
	public static final String getShortName(String fullName) {
		int c = fullName.indexOf("(");
		return fullName.substring(0, c);
	}
		
	/**
	 * Null counts as zero, so missing amounts are treated like 0 by every zero filter.
	 */
	public static final boolean isZero(Number b) {
		if (b == null) {
			return true;
		}
		// The test compares the float conversion with 0; a value too small to survive conversion
		// to float also counts as zero.
		if (b.floatValue() == 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * Case-sensitive prefix test on the label text, used only to pick the bold font for net profit
	 * lines.
	 */
	public static final boolean inArray(String str) {
		if (str.startsWith("NET") || str.startsWith("GROSS NET")) {
		    return true;
		} else {
		    return false;
		}
	}
	
	/**
	 * Orders account items so that each parent comes before its children and each child follows
	 * its parent's group. Items on the same level sort by account number string. For items on
	 * different levels, the deeper item is replaced by its parent and the comparison repeats until
	 * the levels meet. For example, with 100 at level 1, 110 at level 2 under 100, and 200 at
	 * level 1, the order is 100, 110, 200.
	 */
	public class ClosingStatementItemResultComparator implements Comparator {
		/**
		 * Maps account number to item for parent lookups; with duplicate account numbers, the last
		 * item put wins.
		 */
		HashMap<String, ClosingStatementItemResult> map = new HashMap<>();
		public ClosingStatementItemResultComparator(Object[] items) {
			for (Object obj: items) {
				ClosingStatementItemResult result = (ClosingStatementItemResult) obj;
				map.put(result.getAccountNumber(), result);
			}
		}
		@Override
		public int compare(Object o1, Object o2) {
			String c1 = ((ClosingStatementItemResult) o1).getAccountNumber();
			String c2 = ((ClosingStatementItemResult) o2).getAccountNumber();
			String u1 = ((ClosingStatementItemResult) o1).getUpLevelAccountNumber();
			String u2 = ((ClosingStatementItemResult) o2).getUpLevelAccountNumber();
			String level1 = ((ClosingStatementItemResult) o1).getLevel();
			String level2 = ((ClosingStatementItemResult) o2).getLevel();
			// Items on the same level sort by account number as strings, so "1000" sorts before
			// "200".
			if (level1.compareTo(level2) == 0) {
				return c1.compareTo(c2);
			} else if (level1.compareTo(level2) < 0) {
				if (map.get(u2) == null) {
					return c1.compareTo(c2);
				} else {
					// The recursion moves one level per call up o2's parent chain.
					int r = compare(o1, map.get(u2));
					return r != 0 ? r : -1;
				}
			} else {
				// The mirror case for a deeper o1: its parent is compared with o2, and a tie means
				// o2 is o1's parent, so 1 places the child after it.
				if (map.get(u1) == null) {
					return c1.compareTo(c2);
				} else {
					int r = compare(map.get(u1), o2);
					return r != 0 ? r : 1;
				}
			}
		}
	}	
	
	/**
	 * Writes the report into a new first sheet, keeping the next free row index in length and
	 * advancing it after each finished row. The full report starts below a two-row title and runs
	 * through the income statement, balance sheet, year-to-date sections and trial balance,
	 * separated by merged blank rows.
	 */
	@Override
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		// Totals use the bold ten-point currency format, and item amounts use the eight-point
		// currency format, both in the company currency.
		WritableCellFormat fontCurrency10 = getFontCurrencyBoldBorder10(CompanySettingServerActionManager.getInstance().getCompanyCurrency());
	    	WritableCellFormat fontCurrency = getFontCurrencyBorder8(CompanySettingServerActionManager.getInstance().getCompanyCurrency());
	    	// The sheet is inserted at index 0, so it becomes the first sheet of the workbook.
	    	WritableSheet sheet = workbook.createSheet("Closing_Statement", 0);
		// Character widths for the five columns used by the trial balance; the balance sheet
		// sections use only the first four.
		int[] width = new int[] {26, 55, 12, 20, 26};
		for (int i = 0; i < width.length; i ++) {
			sheet.setColumnView(i, width[i]);
		}
		// Row 2 is the first row below the title, which is merged across rows 0 and 1.
		int length = 2;
		// Trial-balance mode writes the ledger from row 0 with no title.
		if (printType == 1 && showPrintType) {
			length = 0;
			addXLSGeneralLedgerBalance(fontCurrency10, fontCurrency, sheet, length);
			return;
		} else {
		    // The jxl arguments are first column, first row, last column and last row, so the
		    // title covers columns 0 to 4 of rows 0 and 1.
		    sheet.mergeCells(0, 0, 4, 1);
		    addXLSCell(sheet, 0, 0, ManagementUtil.getString("ClosingStatementPrintGenerator2.closingstatement", 
			    new String[] {month, result.getCompanyUnitId(), ClientUtil.getTimeLocalString(BB2TimeFactory.getBB2Time())}), getFontBoldCenter14());
		    // The income statement heading is merged across all five columns of its row.
		    sheet.mergeCells(0, length, 4, length);
		    addXLSCell(sheet, 0, length ++,  ManagementUtil.getString("CloseStatementUI.GENERALLEDGERINCOMESTATEMENT"), getFontBoldBorderCenter8());
		    // Column headers for the copied income statement rows.
		    addXLSCell(sheet, 0, length,  ManagementUtil.getString("BalanceSheetSideBySideItemResultNode.Items"), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 1, length, month, getFontBoldBorderCenter8());
		    addXLSCell(sheet, 2, length, ManagementUtil.getString("ClosingStatementItemResultNode.YearToDate"), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 3, length, ManagementUtil.getString("ClosingStatementPrintGenerator2.PreviousMonth", month), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 4, length ++, ManagementUtil.getString("ClosingStatementPrintGenerator2.ChangeFromPreviousMonth"), getFontBoldBorderCenter8());
		    // Rows come from the parent screen's general table rather than from result: column 0
		    // is cast to String, columns 1 to 3 to BigDecimal, and column 4 holds the change.
		    for (int i = 0; i < parent.getGeneralTable().getRowCount(); i ++) {
		    	addXLSCell(sheet, 0, length, (String) parent.getGeneralTable().getValueAt(i, 0), getFontBorder8());
		    	addXLSCell(sheet, 1, length, (BigDecimal) parent.getGeneralTable().getValueAt(i, 1), fontCurrency);
		    	addXLSCell(sheet, 2, length, (BigDecimal) parent.getGeneralTable().getValueAt(i, 2), fontCurrency);
		    	addXLSCell(sheet, 3, length, (BigDecimal) parent.getGeneralTable().getValueAt(i, 3), fontCurrency);	
		    	// A missing change is written as 0 percent. A change of 12.5 is written as 0.125;
		    	// division by 100 always ends, so divide without a rounding mode does not throw
		    	// here.
		    	if (ClientUtil.isNullObject(parent.getGeneralTable().getValueAt(i, 4))) {
        			addXLSCell(sheet, 4, length ++, new BigDecimal(0), getFontPercentBorder8());
        		} else {
        			//the percent format does not scale the value, so divide by 100 first
        			addXLSCell(sheet, 4, length ++, ((BigDecimal) parent.getGeneralTable().getValueAt(i, 4)).divide(new BigDecimal(100)), getFontPercentBorder8());
        		}
		    }
		    // Three blank rows merged across all five columns separate the income statement from
		    // the balance sheet.
		    sheet.mergeCells(0, length, 4, length + 2);
		    length +=3;
		    // Section headings are merged across the four balance sheet columns.
		    sheet.mergeCells(0, length, 3, length);
		    String assetFullName;
		    String currentFullName;
		    String oathFullName;
		    String fixedFullName;
		    // The same full-name switch as the PDF, applied to the assets heading and to the three
		    // section titles.
		    if (isPrintFullName) {
				assetFullName = ManagementUtil.getString("ClosingStatementPrintGenerator2.ASSETSA");
				currentFullName = ManagementUtil.getString("CloseStatementPrintGenerator.CURRENTASSETS") + "(AC)";
				oathFullName =  ManagementUtil.getString("CloseStatementPrintGenerator.OTHERASSETS") + "(AL)";
				fixedFullName = ManagementUtil.getString("CloseStatementPrintGenerator.FIXEDASSETS") + "(AF)";
			} else {
				assetFullName = ManagementUtil.getString("ClosingStatementPrintGenerator2.ASSETS");
				currentFullName = ManagementUtil.getString("CloseStatementPrintGenerator.CURRENTASSETS");
				oathFullName =  ManagementUtil.getString("CloseStatementPrintGenerator.OTHERASSETS");
				fixedFullName = ManagementUtil.getString("CloseStatementPrintGenerator.FIXEDASSETS");
			}
		    addXLSCell(sheet, 0, length ++, assetFullName, getFontBoldBorderCenter8());
		    sheet.mergeCells(0, length, 3, length);
		    addXLSCell(sheet, 0, length ++, currentFullName, getFontBoldBorderCenter8());
		    addXLSCell(sheet, 0, length, ManagementUtil.getString("ClosingStatementPrintGenerator2.ACCT"), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 1, length, ManagementUtil.getString("ClosingStatementPrintGenerator2.DESCRIPTION"), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 2, length, month, getFontBoldBorderCenter8());
		    addXLSCell(sheet, 3, length ++, ManagementUtil.getString("ClosingStatementItemResultNode.YearToDate"), getFontBoldBorderCenter8());
		    // Unlike the PDF tables, sheet item rows keep the list order, have no level indent and
		    // apply only the sublevel filter, so zero-balance items are still written.
		    List currentAssetslist = result.getCurrentAssets();
		    for(int i = 0; i < currentAssetslist.size();i ++ ) {
		    	ClosingStatementItemResult item = (ClosingStatementItemResult) currentAssetslist.get(i);
		    	String level = item.getLevel();
		    	if (isPrintChildren || PARENTLEVEL.equalsIgnoreCase(level)) {
		    	    addXLSCell(sheet, 0, length, item.getAccountNumber(), getFontBorder8());	
		    	    addXLSCell(sheet, 1, length, item.getAccountDescription(), getFontBorder8());
		    	    // Column 2 holds the item's addOrSubtract value and column 3 its balance,
		    	    // matching the PDF balance sheet columns.
		    	    addXLSCell(sheet, 2, length, item.getAddOrSubtract(), getFontBorder8());
		    	    addXLSCell(sheet, 3, length ++, item.getBalance(), fontCurrency);	
		    	}
		    }
		    // Each section ends with a labelled total in column 3 in the bold currency format.
		    addXLSCell(sheet, 1, length, ManagementUtil.getString("ClosingStatementPrintGenerator2.TOTALS"), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 3, length ++, result.getTotalCurrentAssets(), fontCurrency10);
		    sheet.mergeCells(0, length, 3, length);
		    addXLSCell(sheet, 0, length ++, oathFullName, getFontBoldBorderCenter8());
		    List otherAssetsList = result.getOtherAssets();
		    for(int i = 0; i < otherAssetsList.size();i ++ ) {
		    	ClosingStatementItemResult item = (ClosingStatementItemResult) otherAssetsList.get(i);
		    	String level = item.getLevel();
		    	if (isPrintChildren || PARENTLEVEL.equalsIgnoreCase(level)) {
			    	addXLSCell(sheet, 0, length, item.getAccountNumber(), getFontBorder8());
			    	addXLSCell(sheet, 1, length, item.getAccountDescription(), getFontBorder8());
			    	addXLSCell(sheet, 2, length, item.getAddOrSubtract(), getFontBorder8());
			    	addXLSCell(sheet, 3, length ++, item.getBalance(), fontCurrency);
		    	}
		    }
		    addXLSCell(sheet, 1, length, ManagementUtil.getString("ClosingStatementPrintGenerator2.TOTALS"), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 3, length ++, result.getTotalOtherAssets(), fontCurrency10);
		    sheet.mergeCells(0, length, 3, length);
		    addXLSCell(sheet, 0, length++, fixedFullName, getFontBoldBorderCenter8());
		    List fixedAssetsList = result.getFixedAssets();
		    for(int i = 0; i < fixedAssetsList.size();i ++ ) {
		    	ClosingStatementItemResult item = (ClosingStatementItemResult) fixedAssetsList.get(i);
		    	String level = item.getLevel();
		    	if (isPrintChildren || PARENTLEVEL.equalsIgnoreCase(level)) {
			    	addXLSCell(sheet, 0, length, item.getAccountNumber(), getFontBorder8());
			    	addXLSCell(sheet, 1, length, item.getAccountDescription(), getFontBorder8());
			    	addXLSCell(sheet, 2, length, item.getAddOrSubtract(), getFontBorder8());
			    	addXLSCell(sheet, 3, length ++, item.getBalance(), fontCurrency);
		    	}
		    }
		    addXLSCell(sheet, 1, length, ManagementUtil.getString("ClosingStatementPrintGenerator2.TOTALS"), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 3, length ++, result.getTotalFixedAssets(), fontCurrency10);
		    sheet.mergeCells(0, length, 3, length);
		    addXLSCell(sheet, 0, length++, ManagementUtil.getString("ClosingStatementPrintGenerator2.LESSDEPRECIATION"), getFontBoldBorderCenter8());
		    List lixedDepreciationList = result.getLessDepreciation();
		    for(int i = 0; i < lixedDepreciationList.size();i ++ ) {
		    	ClosingStatementItemResult item = (ClosingStatementItemResult) lixedDepreciationList.get(i);
		    	String level = item.getLevel();
		    	if (isPrintChildren || PARENTLEVEL.equalsIgnoreCase(level)) {
			    	addXLSCell(sheet, 0, length, item.getAccountNumber(), getFontBorder8());
			    	addXLSCell(sheet, 1, length, item.getAccountDescription(), getFontBorder8());
			    	addXLSCell(sheet, 2, length, item.getAddOrSubtract(), getFontBorder8());
			    	addXLSCell(sheet, 3, length ++, item.getBalance(), fontCurrency);
		    	}
		    }
		    addXLSCell(sheet, 1, length, ManagementUtil.getString("ClosingStatementPrintGenerator2.TOTALS"), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 3, length ++, result.getTotalDepreciation(), fontCurrency10);
		    // Blank bordered cells fill columns 0 and 2, so the total assets row is boxed like the
		    // others.
		    addXLSCell(sheet, 0, length, "", getFontBorder8()); 
		    addXLSCell(sheet, 2, length, "", getFontBorder8());
		    addXLSCell(sheet, 1, length, ManagementUtil.getString("BalanceSheetSBS6TablePane.Totalassets"), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 3, length ++, result.getTotalAssets(), fontCurrency10);
		    
		    // Three merged blank rows over columns 0 to 3 separate assets from liabilities.
		    sheet.mergeCells(0, length, 3, length + 2);
		    length += 3;
		    sheet.mergeCells(0, length, 3, length);
		    
		    // The liabilities and equity sections follow the same heading, items and total pattern
		    // as the asset sections.
		    addXLSCell(sheet, 0, length ++, ManagementUtil.getString("BalanceSheetUI.Liabilities"), getFontBoldBorderCenter8());
		    sheet.mergeCells(0, length, 3, length);
		    addXLSCell(sheet, 0, length ++, ManagementUtil.getString("BalanceSheetSBS6TablePane.Currentliabilities"), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 0, length, ManagementUtil.getString("ClosingStatementPrintGenerator2.ACCT"), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 1, length, ManagementUtil.getString("ClosingStatementPrintGenerator2.DESCRIPTION"), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 2, length, month, getFontBoldBorderCenter8());
		    addXLSCell(sheet, 3, length ++, ManagementUtil.getString("ClosingStatementItemResultNode.YearToDate"), getFontBoldBorderCenter8());
		    
		    // Items are filtered by level only, as in the asset sections.
		    List CurrentLiabilities = result.getCurrentLiabilities();
		    for (int i = 0; i < CurrentLiabilities.size(); i ++) {
		    	ClosingStatementItemResult item = (ClosingStatementItemResult) CurrentLiabilities.get(i);
		    	String level = item.getLevel();
		    	if (isPrintChildren || PARENTLEVEL.equalsIgnoreCase(level)) {
			    	addXLSCell(sheet, 0, length, item.getAccountNumber(), getFontBorder8());
			    	addXLSCell(sheet, 1, length, item.getAccountDescription(), getFontBorder8());
			    	addXLSCell(sheet, 2, length, item.getAddOrSubtract(), getFontBorder8());
			    	addXLSCell(sheet, 3, length ++, item.getBalance(), fontCurrency);
		    	}
		    }
		    addXLSCell(sheet, 1, length, ManagementUtil.getString("BalanceSheetSBS6TablePane.Totalcurrentliabilities"), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 3, length ++, result.getTotalCurrentLiabilities(), fontCurrency10);
		    
		    sheet.mergeCells(0, length, 3, length);
		    addXLSCell(sheet, 0, length ++, ManagementUtil.getString("BalanceSheetSBS6TablePane.LONGTERMLIABILITIES"), getFontBoldBorderCenter8());
		    List LTLiabilities = result.getLongTermLiabilities();
		    for (int i = 0; i < LTLiabilities.size(); i ++) {
		    	ClosingStatementItemResult item = (ClosingStatementItemResult) LTLiabilities.get(i);
		    	String level = item.getLevel();
		    	if (isPrintChildren || PARENTLEVEL.equalsIgnoreCase(level)) {
			    	addXLSCell(sheet, 0, length, item.getAccountNumber(), getFontBorder8());
			    	addXLSCell(sheet, 1, length, item.getAccountDescription(), getFontBorder8());
			    	addXLSCell(sheet, 2, length, item.getAddOrSubtract(), getFontBorder8());
			    	addXLSCell(sheet, 3, length ++, item.getBalance(), fontCurrency);
		    	}
		    }
		    addXLSCell(sheet, 1, length, ManagementUtil.getString("BalanceSheetPane.TOTALLONGTERMLIABILITIES"), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 3, length ++, result.getTotalLongTermLiabilities(), fontCurrency10);
		    
		    sheet.mergeCells(0, length, 3, length);
		    addXLSCell(sheet, 0, length ++, AccountingUtil.getString("CloseStatementsStrings.OtherLiabilities"), getFontBoldBorderCenter8());
		    List oLiabilities = result.getOtherLiabilities();
		    for (int i = 0; i < oLiabilities.size(); i ++) {
		    	ClosingStatementItemResult item = (ClosingStatementItemResult) oLiabilities.get(i);
		    	String level = item.getLevel();
		    	if (isPrintChildren || PARENTLEVEL.equalsIgnoreCase(level)) {
			    	addXLSCell(sheet, 0, length, item.getAccountNumber(), getFontBorder8());
			    	addXLSCell(sheet, 1, length, item.getAccountDescription(), getFontBorder8());
			    	addXLSCell(sheet, 2, length, item.getAddOrSubtract(), getFontBorder8());
			    	addXLSCell(sheet, 3, length ++, item.getBalance(), fontCurrency);
		    	}
		    }
		    addXLSCell(sheet, 1, length, AccountingUtil.getString("BalanceSheetPane.TOTALOtherLiabilities"), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 3, length ++, result.getTotalOtherLiabilities(), fontCurrency10);
		    
		    sheet.mergeCells(0, length, 3, length);
		    addXLSCell(sheet, 0, length ++, ManagementUtil.getString("BalanceSheetSBS6TablePane.EQUITY"), getFontBoldBorderCenter8());
		    List Equity = result.getEquity();
		    for (int i = 0; i < Equity.size(); i ++) {
		    	ClosingStatementItemResult item = (ClosingStatementItemResult) Equity.get(i);
		    	String level = item.getLevel();
		    	if (isPrintChildren || PARENTLEVEL.equalsIgnoreCase(level)) {
			    	addXLSCell(sheet, 0, length, item.getAccountNumber(), getFontBorder8());
			    	addXLSCell(sheet, 1, length, item.getAccountDescription(), getFontBorder8());
			    	addXLSCell(sheet, 2, length, item.getAddOrSubtract(), getFontBorder8());
			    	addXLSCell(sheet, 3, length ++, item.getBalance(), fontCurrency);
		    	}
		    }
		    // Equity has no separate item total; its closing row shows the retained earnings
		    // amount, followed by total equity and total liabilities plus equity.
		    addXLSCell(sheet, 1, length, ManagementUtil.getString("BalanceSheetPrintGenerator.RetainedEarnings"), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 3, length ++, result.getRetainedEqrning(), fontCurrency10);
		    
		    addXLSCell(sheet, 0, length, "", getFontBorder8());
		    addXLSCell(sheet, 2, length, "", getFontBorder8());
		    addXLSCell(sheet, 1, length, ManagementUtil.getString("ClosingStatementPrintGenerator2.TOTALS"), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 3, length ++, result.getTotalEquity(), fontCurrency10);
		    
		    addXLSCell(sheet, 0, length, "", getFontBorder8());
		    addXLSCell(sheet, 2, length, "", getFontBorder8());
		    addXLSCell(sheet, 1, length, ManagementUtil.getString("BalanceSheetPane.TOTALLIABILITIESEQUITY"), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 3, length ++, result.getTotalLiabilityesEquity(), fontCurrency10);
		    
		    // Two merged blank rows come before the year-to-date report.
		    sheet.mergeCells(0, length, 3, length +1);
		    // In the year-to-date sections, columns 2 and 3 hold month-to-date and year-to-date
		    // amounts instead of addOrSubtract and balance.
		    List Revenuelist = result.getRevenueItems();
		    length += 2;
		    sheet.mergeCells(0, length, 3, length);
		    addXLSCell(sheet, 0, length ++, ManagementUtil.getString("YtdExpensePane.YTDEXPENSEANDREVENUEREPORT"), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 0, length, ManagementUtil.getString("ClosingStatementPrintGenerator2.ACCT"), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 1, length, ManagementUtil.getString("ClosingStatementPrintGenerator2.DESCRIPTION"), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 2, length, month, getFontBoldBorderCenter8());
		    addXLSCell(sheet, 3, length ++, ManagementUtil.getString("ClosingStatementItemResultNode.YearToDate"), getFontBoldBorderCenter8());
		    for (int i = 0; i < Revenuelist.size(); i ++) {
		    	ClosingStatementItemResult item = (ClosingStatementItemResult) Revenuelist.get(i);
		    	String level = item.getLevel();
		    	if (isPrintChildren || PARENTLEVEL.equalsIgnoreCase(level)) {
			    	addXLSCell(sheet, 0, length, item.getAccountNumber(), getFontBorder8());
			    	addXLSCell(sheet, 1, length, item.getAccountDescription(), getFontBorder8());
			    	// Item amounts use the plain currency format, and each category's total row
			    	// uses the bold one.
			    	addXLSCell(sheet, 2, length, item.getMonthToDate(), fontCurrency);
			    	addXLSCell(sheet, 3, length ++, item.getYearToDate(), fontCurrency);
		    	}
		    }
		    // Category totals come from ClosingStatementTotalResult values, which must be non-null
		    // for their month and year getters to be called.
		    addXLSCell(sheet, 1, length, ManagementUtil.getString("ClosingStatementPrintGenerator.REVENUETOTALS"), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 2, length, result.getRevenueTotal().getMonthToDate(), fontCurrency10);
		    addXLSCell(sheet, 3, length ++, result.getRevenueTotal().getYearToDate(), fontCurrency10);

		    List CostOfGoodsSoldlist = result.getCostOfGoodsSoldItems();
		    for (int i = 0; i < CostOfGoodsSoldlist.size(); i ++) {
		    	ClosingStatementItemResult item = (ClosingStatementItemResult) CostOfGoodsSoldlist.get(i);
		    	String level = item.getLevel();
		    	if (isPrintChildren || PARENTLEVEL.equalsIgnoreCase(level)) {
			    	addXLSCell(sheet, 0, length, item.getAccountNumber(), getFontBorder8());
			    	addXLSCell(sheet, 1, length, item.getAccountDescription(), getFontBorder8());
			    	addXLSCell(sheet, 2, length, item.getMonthToDate(), fontCurrency);
			    	addXLSCell(sheet, 3, length ++, item.getYearToDate(), fontCurrency);
		    	}
		    }
		    addXLSCell(sheet, 1, length, ManagementUtil.getString("ClosingStatementPrintGenerator.COSTOFGOODSSOLDTOTALS"), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 2, length, result.getCostOfGoodsSold().getMonthToDate(), fontCurrency10);
		    addXLSCell(sheet, 3, length ++, result.getCostOfGoodsSold().getYearToDate(), fontCurrency10);
		    
		    List CostOfLaborlist = result.getCostOfLaborItems();
		    for (int i = 0; i < CostOfLaborlist.size(); i ++) {
		    	ClosingStatementItemResult item = (ClosingStatementItemResult) CostOfLaborlist.get(i);
		    	String level = item.getLevel();
		    	if (isPrintChildren || PARENTLEVEL.equalsIgnoreCase(level)) {
			    	addXLSCell(sheet, 0, length, item.getAccountNumber(), getFontBorder8());
			    	addXLSCell(sheet, 1, length, item.getAccountDescription(), getFontBorder8());
			    	addXLSCell(sheet, 2, length, item.getMonthToDate(), fontCurrency);
			    	addXLSCell(sheet, 3, length ++, item.getYearToDate(), fontCurrency);
		    	}
		    }	
		    addXLSCell(sheet, 1, length, ManagementUtil.getString("ClosingStatementPrintGenerator.COSTOFLABORTOTALS"), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 2, length, result.getCostOfLabor().getMonthToDate(), fontCurrency10);
		    addXLSCell(sheet, 3, length ++, result.getCostOfLabor().getYearToDate(), fontCurrency10); 
		    
		    List OperatingExpenselist = result.getOperatingExpenseItems();
		    for (int i = 0; i < OperatingExpenselist.size(); i ++) {
		    	ClosingStatementItemResult item = (ClosingStatementItemResult) OperatingExpenselist.get(i);
		    	String level = item.getLevel();
		    	if (isPrintChildren || PARENTLEVEL.equalsIgnoreCase(level)) {
			    	addXLSCell(sheet, 0, length, item.getAccountNumber(), getFontBorder8());
			    	addXLSCell(sheet, 1, length, item.getAccountDescription(), getFontBorder8());
			    	addXLSCell(sheet, 2, length, item.getMonthToDate(), fontCurrency);
			    	addXLSCell(sheet, 3, length ++, item.getYearToDate(), fontCurrency);
		    	}
		    }
		    addXLSCell(sheet, 1, length, ManagementUtil.getString("ClosingStatementPrintGenerator.OPERATINGEXPENSESTOTALS"), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 2, length, result.getOperatingExpenses().getMonthToDate(), fontCurrency10);
		    addXLSCell(sheet, 3, length ++, result.getOperatingExpenses().getYearToDate(), fontCurrency10); 
		    
		    List WriteOffExpenselist = result.getWriteOffExpenseItems();
		    for (int i = 0; i < WriteOffExpenselist.size(); i ++) {
		    	ClosingStatementItemResult item = (ClosingStatementItemResult) WriteOffExpenselist.get(i);
		    	String level = item.getLevel();
		    	if (isPrintChildren || PARENTLEVEL.equalsIgnoreCase(level)) {
			    	addXLSCell(sheet, 0, length, item.getAccountNumber(), getFontBorder8());
			    	addXLSCell(sheet, 1, length, item.getAccountDescription(), getFontBorder8());
			    	addXLSCell(sheet, 2, length, item.getMonthToDate(), fontCurrency);
			    	addXLSCell(sheet, 3, length ++, item.getYearToDate(), fontCurrency);
		    	}
		    }
		    // This total row and the retained earnings row also write an empty bold cell in column
		    // 0.
		    addXLSCell(sheet, 0, length, "", getFontBoldBorderCenter8());
		    addXLSCell(sheet, 1, length, ManagementUtil.getString("ClosingStatementPrintGenerator.WRITEOFFEXPENSES"), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 2, length, result.getWriteOffExpenses().getMonthToDate(), fontCurrency10);
		    addXLSCell(sheet, 3, length ++, result.getWriteOffExpenses().getYearToDate(), fontCurrency10); 
		    
		    List OtherExpenselist = result.getOtherExpenseItemsItems();
		    for (int i = 0; i < OtherExpenselist.size(); i ++) {
		    	ClosingStatementItemResult item = (ClosingStatementItemResult) OtherExpenselist.get(i);
		    	String level = item.getLevel();
		    	if (isPrintChildren || PARENTLEVEL.equalsIgnoreCase(level)) {
			    	addXLSCell(sheet, 0, length, item.getAccountNumber(), getFontBorder8());
			    	addXLSCell(sheet, 1, length, item.getAccountDescription(), getFontBorder8());
			    	addXLSCell(sheet, 2, length, item.getMonthToDate(), fontCurrency);
			    	addXLSCell(sheet, 3, length ++, item.getYearToDate(), fontCurrency);
		    	}
		    }
		    addXLSCell(sheet, 1, length, ManagementUtil.getString("ClosingStatementPrintGenerator.OTHEREXPENSES"), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 2, length, result.getOtherExpenses().getMonthToDate(), fontCurrency10);
		    addXLSCell(sheet, 3, length ++, result.getOtherExpenses().getYearToDate(), fontCurrency10); 

		    List IncomeTaxlist = result.getIncomeTaxItems();
		    for (int i = 0; i < IncomeTaxlist.size(); i ++) {
		    	ClosingStatementItemResult item = (ClosingStatementItemResult) IncomeTaxlist.get(i);
		    	String level = item.getLevel();
		    	if (isPrintChildren || PARENTLEVEL.equalsIgnoreCase(level)) {
			    	addXLSCell(sheet, 0, length, item.getAccountNumber(), getFontBorder8());
			    	addXLSCell(sheet, 1, length, item.getAccountDescription(), getFontBorder8());
			    	addXLSCell(sheet, 2, length, item.getMonthToDate(), fontCurrency);
			    	addXLSCell(sheet, 3, length ++, item.getYearToDate(), fontCurrency);
		    	}
		    }
		    addXLSCell(sheet, 1, length, ManagementUtil.getString("ClosingStatementPrintGenerator.INCOMETAXESTOTALS"), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 2, length, result.getIncomeTax().getMonthToDate(), fontCurrency10);
		    addXLSCell(sheet, 3, length ++, result.getIncomeTax().getYearToDate(), fontCurrency10); 
		    
		    // The retained earnings total closes the year-to-date block with its month and year
		    // amounts.
		    addXLSCell(sheet, 0, length, "", getFontBoldBorderCenter8());
		    addXLSCell(sheet, 1, length, ManagementUtil.getString("ClosingStatementPrintGenerator.RETAINEDEARNINGSTOTALS"), getFontBoldBorderCenter8());
		    addXLSCell(sheet, 2, length, result.getRetainedEarningTotal().getMonthToDate(), fontCurrency10);
		    addXLSCell(sheet, 3, length ++, result.getRetainedEarningTotal().getYearToDate(), fontCurrency10); 
		
		    // Two merged blank rows over all five columns come before the trial balance, which
		    // starts at the updated row index.
		    sheet.mergeCells(0,  length, 4, length + 1);
		    length += 2;
		    addXLSGeneralLedgerBalance(fontCurrency10, fontCurrency, sheet, length);
		}
	}
	
	/**
	 * Writes the trial balance from the given row: a merged title, five column headers, filtered
	 * item rows and a totals row. Unlike the PDF version, the items keep the list order and are
	 * not indented.
	 */
	private void addXLSGeneralLedgerBalance(WritableCellFormat fontCurrency10, WritableCellFormat fontCurrency, WritableSheet sheet, int length) throws WriteException, RowsExceededException, Exception {
		List list = result.getGeneralLedgerBalance();
	    sheet.mergeCells(0, length, 4, length);
	    addXLSCell(sheet, 0, length ++, ManagementUtil.getString("ClosingStatementPrintGenerator2.GENERALLEDGERTRIALBALANCE") + " " + month, getFontBoldBorderCenter8());
	    addXLSCell(sheet, 0, length, ManagementUtil.getString("ClosingStatementPrintGenerator2.ACCT"), getFontBoldBorderCenter8());
	    addXLSCell(sheet, 1, length, ManagementUtil.getString("ClosingStatementPrintGenerator2.DESCRIPTION"), getFontBoldBorderCenter8());
	    addXLSCell(sheet, 2, length, ManagementUtil.getString("ClosingStatementPrintGenerator2.TYPE"), getFontBoldBorderCenter8());
	    addXLSCell(sheet, 3, length, ManagementUtil.getString("ClosingStatementPrintGenerator2.DEBIT"), getFontBoldBorderCenter8());
	    addXLSCell(sheet, 4 , length ++, ManagementUtil.getString("ClosingStatementPrintGenerator2.CREDIT"), getFontBoldBorderCenter8());
	    // Both the sublevel filter and the zero filter apply, using the same tests as the PDF
	    // ledger table.
	    for (int i = 0; i < list.size(); i ++) {
	    	ClosingStatementItemResult item = (ClosingStatementItemResult) list.get(i);
	    	String level = item.getLevel();
	    	if (isPrintChildren || PARENTLEVEL.equalsIgnoreCase(level)) {
				BigDecimal c = item.getCredit();
				BigDecimal d = item.getDebit();
				// A row is written when zeros are shown or when either credit or debit is
				// non-zero, with null counting as zero.
				if (isPrintZero || (!isZero(c) || !isZero(d))) {
			    	addXLSCell(sheet, 0, length, item.getAccountNumber(), getFontBorder8());
			    	addXLSCell(sheet, 1, length, item.getAccountDescription(), getFontBorder8());
			    	addXLSCell(sheet, 2, length, item.getAccountType(), getFontBorder8());
			    	addXLSCell(sheet, 3, length, item.getDebit(), fontCurrency);
			    	addXLSCell(sheet, 4, length ++, item.getCredit(), fontCurrency);
				}
	    	}
	    }
	    // The debit total is read under KEY1 and the credit total under KEY2, as in the PDF totals
	    // row.
	    TreeMap total = result.getTotalGeneralLedgerBalance();
		BigDecimal value1 = (BigDecimal) total.get(KEY1);
		BigDecimal value2 = (BigDecimal) total.get(KEY2);
	    addXLSCell(sheet, 0, length, "", getFontBoldBorderCenter8());
	    addXLSCell(sheet, 1, length, ManagementUtil.getString("ClosingStatementPrintGenerator2.TOTALS"), getFontBoldBorderCenter8());
	    addXLSCell(sheet, 2, length, "", getFontBoldBorderCenter8());
	    addXLSCell(sheet, 3, length, value1, fontCurrency10);
	    addXLSCell(sheet, 4, length ++, value2, fontCurrency10);
	}
}
