/*
 * Builds the PDF page that prints the account category report from the parent UI's Swing table. A
 * header block comes first, and its layout depends on `type`: "BS" gets a centred title and a
 * three-column info table. Any other value gets two side-by-side titles and a six-column info
 * table. The parent's table is then converted with ItextTableBuilder and appended. The other
 * overrides fix rotation, margins and the page event for the base generator. Company settings are
 * read in the constructor and read again in addCustomInfo if that first read failed. Every header
 * branch calls vo.getMonthYear(), so printing needs a non-null vo from the two-argument
 * constructor.
 */
package bb.gui.acc.gl.category;

import bb.common.AccountsChartAdvanceCategoryVO;
import bb.common.CompanyVO;
import bb.common.YearMonthManager;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.manage.ManagementUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.CompanySettingServerActionManager;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

import jxl.write.WritableWorkbook;

public class AccountCategoryReportGenerator   extends TemplateGenerator
{
	/**
	 * Compared case-insensitively against "BS" and "PL", and defaults to "BS" when no vo is given;
	 * any value other than those two takes the last branch of addCustomInfo, which builds the same
	 * header as "PL".
	 */
	String type = "BS";
	AccountCategoryReportAdvanceUI parent = null;
	AccountsChartAdvanceCategoryVO vo = null;
	CompanyVO co = null;
	public AccountCategoryReportGenerator(AccountCategoryReportAdvanceUI parent)
	{
		this(parent,null);
	}

	/**
	 * Takes the report type from vo when vo is non-null, otherwise keeps the "BS" default.
	 */
	public AccountCategoryReportGenerator(AccountCategoryReportAdvanceUI parent,AccountsChartAdvanceCategoryVO vo)
	{
		this.parent = parent;
		this.vo = vo;
		if(vo!=null)
		this.type= vo.getType();
		// On a server error co stays null and the exception is shown to the user; addCustomInfo
		// loads the settings again before the header code reads co.
		try {
			co=CompanySettingServerActionManager.getInstance().getCompanySettings();
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
		}
	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception
	{
		String title ="";
		if(co==null)
			co=CompanySettingServerActionManager.getInstance().getCompanySettings();
		// Balance sheet header: a centred 12-point title paragraph followed by a borderless
		// three-column table with small 6-point text.
		if(type.equalsIgnoreCase("BS"))
		{
			title = ManagementUtil.getString("BalanceSheetByCategoryUI.Title");
			Paragraph p = new Paragraph();
			p.setAlignment(Element.ALIGN_CENTER);
			Phrase phrase =getPhraseFromText(title, PrintConstant.TITLE_FONT_12);
			p.add(phrase);
			// This spacing is set before the paragraph is added to the document.
			p.setSpacingAfter(10);
			document.add(p);
			// Six cells fill two rows of three: two empty cells plus the right-aligned header make
			// row one, and company name, month-end date and unit make row two; a seventh cell
			// would start an incomplete third row.
			PdfPTable ptable = new PdfPTable(3);
			ptable.setWidthPercentage(90);
			for(int i = 0 ; i < 2 ; i ++)
			{
				PdfPCell cell = new PdfPCell();
				cell.setBorder(PdfPCell.NO_BORDER);
				ptable.addCell(cell);
			}
			 phrase =getPhraseFromText(AccountingUtil.getString("AccountCategoryReportGenerator.BalanceSheetHeader1"), PrintConstant.VALUE_FONT_6);
			 PdfPCell cell = new PdfPCell(phrase);
			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell.setBorder(PdfPCell.NO_BORDER);
			ptable.addCell(cell);
			
			 cell = new PdfPCell();
			 phrase =getPhraseFromText(AccountingUtil.getString("AccountCategoryReportGenerator.Company")+co.getCompanyName(), PrintConstant.VALUE_FONT_6);
			 cell.setPhrase(phrase);
			cell.setHorizontalAlignment(Element.ALIGN_LEFT);
			cell.setBorder(PdfPCell.NO_BORDER);
			ptable.addCell(cell);
			
			 cell = new PdfPCell();
			 // The balance sheet prints the full month-end date including the day, unlike the
			 // other branches, which use the format without the day.
			 phrase =getPhraseFromText(ClientUtil.getChineseFormatDateString(YearMonthManager.getMonthEndDate(vo.getMonthYear())), PrintConstant.VALUE_FONT_6);
			 cell.setPhrase(phrase);
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell.setBorder(PdfPCell.NO_BORDER);
			ptable.addCell(cell);
			
			 cell = new PdfPCell();
			 phrase =getPhraseFromText(AccountingUtil.getString("AccountCategoryReportGenerator.Unit"), PrintConstant.VALUE_FONT_6);
			 cell.setPhrase(phrase);
			cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell.setBorder(PdfPCell.NO_BORDER);
			ptable.addCell(cell);
			
			document.add(ptable);
			ptable.setSpacingAfter(0);
		}
		else if(type.equalsIgnoreCase("PL"))
		{
			// Two equal-width title cells, tax payable on the left and profit and loss on the
			// right, so that each half of the page has its own heading.
			PdfPTable titleTable = new PdfPTable(2);
			titleTable.setWidthPercentage(90);
			PdfPCell cell = new PdfPCell(getPhraseFromText(ManagementUtil.getString("BalanceSheetByCategoryUI.TaxPayable"), PrintConstant.TITLE_FONT_12));
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell.setBorder(PdfPCell.NO_BORDER);
			titleTable.addCell(cell);
			
			cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("BalanceSheetByCategoryUI.ProfitLoss"), PrintConstant.TITLE_FONT_12));
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell.setBorder(PdfPCell.NO_BORDER);
			titleTable.addCell(cell);
			document.add(titleTable);
			
			// Twelve cells make two rows of six, each half three columns wide under its title: row
			// one is two blanks plus TaxPayableHeader1, then two blanks plus
			// IncomeStatementHeader1; row two is company, date, unit, then a blank, date, unit.
			PdfPTable table = new PdfPTable(6);
			table.setWidthPercentage(90);
			for(int i = 0 ; i < 2 ; i ++)
			{
				cell = new PdfPCell();
				cell.setBorder(PdfPCell.NO_BORDER);
				table.addCell(cell);
			}
			// Border 0 is iText's NO_BORDER value, so these cells are drawn without lines,
			// matching the explicit NO_BORDER cells beside them.
			addTableCell(table,AccountingUtil.getString("AccountCategoryReportGenerator.TaxPayableHeader1"),Element.ALIGN_RIGHT,0);
			for(int i = 0 ; i < 2 ; i ++)
			{
				cell = new PdfPCell();
				cell.setBorder(PdfPCell.NO_BORDER);
				table.addCell(cell);
			}
			addTableCell(table,AccountingUtil.getString("AccountCategoryReportGenerator.IncomeStatementHeader1"),Element.ALIGN_RIGHT,0);
			addTableCell(table,AccountingUtil.getString("AccountCategoryReportGenerator.Company")+co.getCompanyName(),Element.ALIGN_LEFT,0);
			addTableCell(table,ClientUtil.getChineseFormatDateStringWithoutDay(YearMonthManager.getMonthEndDate(vo.getMonthYear())),Element.ALIGN_RIGHT,0);
			addTableCell(table,AccountingUtil.getString("AccountCategoryReportGenerator.Unit"),Element.ALIGN_RIGHT,0);
			addTableCell(table,"",Element.ALIGN_RIGHT,0);
			addTableCell(table,ClientUtil.getChineseFormatDateStringWithoutDay(YearMonthManager.getMonthEndDate(vo.getMonthYear())),Element.ALIGN_RIGHT,0);
			addTableCell(table,AccountingUtil.getString("AccountCategoryReportGenerator.Unit"),Element.ALIGN_RIGHT,0);
			document.add(table);
		}
		else
		{
			PdfPTable titleTable = new PdfPTable(2);
			titleTable.setWidthPercentage(90);
			PdfPCell cell = new PdfPCell(getPhraseFromText(ManagementUtil.getString("BalanceSheetByCategoryUI.TaxPayable"), PrintConstant.TITLE_FONT_12));
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell.setBorder(PdfPCell.NO_BORDER);
			titleTable.addCell(cell);
			
			cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("BalanceSheetByCategoryUI.ProfitLoss"), PrintConstant.TITLE_FONT_12));
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			cell.setBorder(PdfPCell.NO_BORDER);
			titleTable.addCell(cell);
			document.add(titleTable);
			
			PdfPTable table = new PdfPTable(6);
			table.setWidthPercentage(90);
			for(int i = 0 ; i < 2 ; i ++)
			{
				cell = new PdfPCell();
				cell.setBorder(PdfPCell.NO_BORDER);
				table.addCell(cell);
			}
			addTableCell(table,AccountingUtil.getString("AccountCategoryReportGenerator.TaxPayableHeader1"),Element.ALIGN_RIGHT,0);
			for(int i = 0 ; i < 2 ; i ++)
			{
				cell = new PdfPCell();
				cell.setBorder(PdfPCell.NO_BORDER);
				table.addCell(cell);
			}
			addTableCell(table,AccountingUtil.getString("AccountCategoryReportGenerator.IncomeStatementHeader1"),Element.ALIGN_RIGHT,0);
			addTableCell(table,AccountingUtil.getString("AccountCategoryReportGenerator.Company")+co.getCompanyName(),Element.ALIGN_LEFT,0);
			addTableCell(table,ClientUtil.getChineseFormatDateStringWithoutDay(YearMonthManager.getMonthEndDate(vo.getMonthYear())),Element.ALIGN_RIGHT,0);
			addTableCell(table,AccountingUtil.getString("AccountCategoryReportGenerator.Unit"),Element.ALIGN_RIGHT,0);
			addTableCell(table,"",Element.ALIGN_RIGHT,0);
			addTableCell(table,ClientUtil.getChineseFormatDateStringWithoutDay(YearMonthManager.getMonthEndDate(vo.getMonthYear())),Element.ALIGN_RIGHT,0);
			addTableCell(table,AccountingUtil.getString("AccountCategoryReportGenerator.Unit"),Element.ALIGN_RIGHT,0);
			document.add(table);
		}
		 
		// The data table comes from the parent UI's current JTable, so its columns and rows are
		// whatever the UI shows at print time; printed borders are turned on for this part only.
		ItextTableBuilder builder = new ItextTableBuilder(document,parent.getTable(),new Float(12));
		builder.setPrintBorder(true);
		PdfPTable table = builder.getItextTable(false);
		// setWidths takes relative weights: 8 columns give two halves of 32,6,14,14 (66 each); 9
		// columns add a weight-1 separator between the halves. Any other column count keeps the
		// builder's widths.
		if(parent.getTable().getColumnCount()==8)
		{
			table.setWidths(new int[]{32,6,14,14,32,6,14,14});
		}else if(parent.getTable().getColumnCount()==9)
		{
			table.setWidths(new int[]{32,6,14,14,1,32,6,14,14});
		}
		table.setWidthPercentage(90);
		document.add(table);
	}
	
	private static void addTableCell(PdfPTable table,String value)
	{
		PdfPCell cell = new PdfPCell();
		cell.setPhrase(getPhraseFromText(value, PrintConstant.VALUE_FONT_6));
		table.addCell(cell);
	}
	
	/**
	 * Adds one 6-point text cell with the given horizontal alignment and border bit mask; the "PL"
	 * and other-type headers call it with border 0.
	 */
	private static void addTableCell(PdfPTable table,String value,int aligment,int border)
	{
		PdfPCell cell = new PdfPCell();
		cell.setPhrase(getPhraseFromText(value, PrintConstant.VALUE_FONT_6));
		cell.setHorizontalAlignment(aligment);
		cell.setBorder(border);
		table.addCell(cell);
	}
	
	@Override
	protected boolean shouldRotate() {
		if(type.equalsIgnoreCase("BS"))
		{
			return false;
		}
		else
			return true;
	}
	
	@Override
	protected PdfPageEventHelper getPageEvent() {
		// Returns the helper itself, whose callbacks do nothing, so no per-page header or footer
		// is drawn by this generator.
		return new PdfPageEventHelper();
	}
	@Override
	public int getMarinBottom() {
		return 0;
	}
	@Override
	public int getMarinLeft() {
		return 0;
	}
	@Override
	public int getMarinRight() {
		return 0;
	}
	@Override
	public int getMarinTop() {
		return 30;
	}
	
	@Override
	public void addXLSData(WritableWorkbook workbook) throws Exception
	{
		if(type.equalsIgnoreCase("BS"))
		{
		}
	}

}
