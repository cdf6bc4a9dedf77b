/*
 * Builds the PDF and Excel print output for the exchange audit result shown in AuditExchangeUI. It
 * keeps its own table of BB2Node rows with eleven registered attributes, filled once in the
 * constructor from the parent's current ExchangeAuditResult list, so a later change to that result
 * shows up only in a newly created generator. addCustomInfo writes a title and the table into the
 * PDF document. addXLSData writes a merged title row and the same table into a new first sheet.
 */
package bb.gui.acc.gl;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.ExchangeRateRenderer;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.ArrayList;

import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import twaver.ElementAttribute;

public class AuditExchangePrintGenerator extends TemplateGenerator{
	private AuditExchangeUI parent;
	private HyperElementTable table = createTable();
	public AuditExchangePrintGenerator(AuditExchangeUI ui) {
		parent=ui;
		// The parent's result must already be set, since its list is read here; AuditExchangeUI
		// creates this generator from getConcretGenerator.
		table.installTableData(parent.getExchangeAuditResult().getList());
	}	
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception { 
		parent.getExchangeAuditResult();
		document.add(getTitle(AccountingUtil.getString("AuditExchangeUI.MakeExchangeAudit"), PrintConstant.TITLE_FONT)); 		
        // The anonymous builder changes only fonts, giving values and column headers the _8
        // variants of the print fonts.
        ItextTableBuilder builder = new ItextTableBuilder(document,table) { 
			public Font getValueFont() {
				return PrintConstant.VALUE_FONT_8;
			}
			@Override
			public Font getColumnFont() {
				return PrintConstant.TITLE_FONT_8;
			} 
        };
		PdfPTable pdfTable = builder.getItextTable();
		// Widths are relative: every column gets 15 except index 5, the accountDescription column,
		// which gets 30. With 11 columns the total is 180, so the description takes 30/180, one
		// sixth of the width, and every other column one twelfth. Index 5 must exist, so the table
		// needs at least six columns.
		float[] widths = new float[table.getColumnCount()];
		for (int i = 0; i < table.getColumnCount(); i++) { 
			widths[i] = 15;
		}
		widths[5] = 30; 
		pdfTable.setWidths(widths);
		document.add(pdfTable);
	}
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		String title = AccountingUtil.getString("AuditExchangeUI.MakeExchangeAudit");
		WritableSheet sheet = workbook.createSheet(title, 0);
		Label cell = new Label(0, 0, title, getFontBorderCenter12()); 
		sheet.setRowView(0, 400);
		sheet.addCell(cell);
		// Merging columns 0 through 14 of row 0 makes the title cell span fifteen columns across
		// the top of the sheet.
		sheet.mergeCells(0, 0, 14, 0);  
		XlsPrintUtil.addTableToSheet(sheet, 2, table,this);
	}
	/**
	 * Only the exchange column gets a custom renderer, ExchangeRateRenderer; the other columns use
	 * the table's defaults.
	 */
	private HyperElementTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";
		ElementAttribute name = HyperElementTable.createClientProperty(prefix + "accountNumber", AccountingUtil
				.getString("ExchangeAuditResultTable.AccountNumber"));
		attributes.add(name);
		attributes.add(HyperElementTable.createClientProperty(prefix + "accountType", AccountingUtil
				.getString("ExchangeAuditResultTable.AccountType"), false));
		attributes.add(HyperElementTable.createClientProperty(prefix + "address", AccountingUtil
				.getString("ExchangeAuditResultTable.Address"), false));
		attributes.add(HyperElementTable.createClientProperty(prefix + "creditOrDebit", AccountingUtil
				.getString("ExchangeAuditResultTable.CreditOrDebit"), false));			
		attributes.add(HyperElementTable.createClientProperty(prefix + "currency", AccountingUtil
				.getString("ExchangeAuditResultTable.Currency"), false));			
		attributes.add(HyperElementTable.createClientProperty(prefix + "accountDescription",
				AccountingUtil.getString("ExchangeAuditResultTable.AccountDescription"), false));		
		attributes.add(HyperElementTable.createClientProperty(prefix + "balance", AccountingUtil.getString("ExchangeAuditResultTable.Balance"),
			false));
		attributes.add(HyperElementTable.createClientProperty(prefix + "exchange", AccountingUtil.getString("ExchangeAuditResultTable.Exchange"),
				false, new ExchangeRateRenderer())); 
		attributes.add(HyperElementTable.createClientProperty(prefix + "orgBalance", AccountingUtil
				.getString("ExchangeAuditResultTable.OrgBalance"), false));
		attributes.add(HyperElementTable.createClientProperty(prefix + "bookBalance", AccountingUtil
				.getString("ExchangeAuditResultTable.BookBalance"), false));
		attributes.add(HyperElementTable.createClientProperty(prefix + "variance", AccountingUtil
				.getString("ExchangeAuditResultTable.Variance"), false));
		table.registerElementClassAttributes(BB2Node.class, attributes);
		table.setElementClass(BB2Node.class);
		table.initExtendColumn();
		return table;
	}	
}
