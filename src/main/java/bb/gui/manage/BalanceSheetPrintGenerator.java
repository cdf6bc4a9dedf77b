/*
 * Writes a balance sheet into a PDF document as a centred heading followed by one two-column table
 * of labels and amounts. The constructor stores the AccountingBalanceSheetResult and the month
 * text, and addItemTable reads them to emit rows in a fixed order: assets, then liabilities, then
 * each shareholder entry and the equity totals. Every row passes through addRow, which refills the
 * shared leftCell and rightCell, so alignment set once on those cells applies to all rows.
 */
package bb.gui.manage;

import bb.common.AccountingBalanceSheetResult;
import bb.common.ShareHoldersEquityResult;
import bb.gui.ClientUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.util.Iterator;
import java.util.Set;

public class BalanceSheetPrintGenerator extends TemplateGenerator{
	Font columnFont = PrintConstant.COLUMN_FONT;

	Font valueFont  = PrintConstant.VALUE_FONT ;

	
	AccountingBalanceSheetResult result;

	
	/**
	 * Month text appended to the heading exactly as given; no formatting is applied to it here.
	 */
	String month;

	public BalanceSheetPrintGenerator(AccountingBalanceSheetResult res,String monthyear) {
		
		this.result = res;
		this.month = monthyear;	
	
	
	}
	
	
	protected void addItemTable(Document document)throws Exception{
		
		Paragraph head = new Paragraph();
		// The heading is the translated title, then the month, then a closing parenthesis appended
		// here.
		head.add(this.getPhraseFromText(ManagementUtil
				.getString("BalanceSheetPrintGenerator.BalanceSheet")
				+ month + ")", PrintConstant.COLUMN_FONT));
		head.setAlignment(Element.ALIGN_CENTER);
		head.setSpacingAfter(10f);
		
		document.add(head);
		
		// Two equal columns across the full page width, with labels on the left and amounts on the
		// right.
		PdfPTable table = new PdfPTable(2);
		table.setWidthPercentage(100f);
		
		table.setHorizontalAlignment(Element.ALIGN_CENTER);
		
		table.setWidths(new int[] { 50, 50 });
		
		// Alignment is set on the shared cells before any row is added, because every addRow call
		// reuses these two cell objects.
		leftCell.setHorizontalAlignment(Element.ALIGN_LEFT);
		rightCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		
		
		// A null value marks a heading row, and addRow leaves its amount cell blank.
		addRow(table,ManagementUtil
				.getString("BalanceSheetPrintGenerator.Assets"),null);
		
		addRow(table,ManagementUtil
				.getString("BalanceSheetPrintGenerator.CurrentAssets"),null);
		
		// Leading spaces indent detail lines under their heading; the total shareholders' equity
		// line uses seven spaces instead of four.
		addRow(table,"    "+ManagementUtil
				.getString("BalanceSheetPrintGenerator.Cash"),result.getCash());
		
		addRow(table,"    "+ManagementUtil
				.getString("BalanceSheetPrintGenerator.TradeaccountsreceivableNote"),result.getTradeAccount());
		
		addRow(table,"    "+ManagementUtil
				.getString("BalanceSheetPrintGenerator.Inventory"),result.getInventory());
		
		addRow(table,"    "+ManagementUtil
				.getString("BalanceSheetPrintGenerator.Othercurrentassets"),result.getOtherCurrentAssets());
		
		addRow(table,"    "+ManagementUtil
				.getString("BalanceSheetPrintGenerator.Totalcurrentassets"),result.getTotalCurrentAssets());
		
		// Rows made of a single space serve as vertical gaps between sections.
		addRow(table," ",null);
		
		addRow(table,ManagementUtil
				.getString("BalanceSheetPrintGenerator.Longtermassets"),result.getLongTermAssets());
		
		addRow(table,ManagementUtil
				.getString("BalanceSheetPrintGenerator.PropertyandequipmentNote4"),result.getPropertyEquipments());
		
		addRow(table,ManagementUtil
				.getString("BalanceSheetPrintGenerator.Totalassets"),result.getTotalAssets());
		
		addRow(table," ",null);
	
		addRow(table," ",null);
		
		addRow(table,ManagementUtil
				.getString("BalanceSheetPrintGenerator.LiabilitiesandShareholdersEquity"),null);
		
		addRow(table,"    "+ManagementUtil
				.getString("BalanceSheetPrintGenerator.AccountspayableNote5"),result.getAccountsPayable());
		
		addRow(table,ManagementUtil
				.getString("BalanceSheetPrintGenerator.Totalcurrentliabilities"),result.getTotalCurrentLiabilities());
		
		addRow(table,ManagementUtil
				.getString("BalanceSheetPrintGenerator.Totalliabilities"),result.getTotalLiabilities());
		
		addRow(table," ",null);
	
		addRow(table,ManagementUtil
				.getString("BalanceSheetPrintGenerator.Shareholdersequity"),null);
		
		// Adds one row per shareholder entry, labelled with the account number, a space and the
		// description, in the order the set's iterator returns them. An empty set adds no rows.
		Set set = result.getShareholders();
		Iterator it = set.iterator();
		while(it.hasNext()){
			ShareHoldersEquityResult she = (ShareHoldersEquityResult)it.next();
			addRow(table,she.getAccountNumber()+" "+she.getAccountDescription(),she.getAmount());
		}
	
		addRow(table,"    "+ManagementUtil
				.getString("BalanceSheetPrintGenerator.RetainedEarnings"),result.getRetainedEarnings());
		
		addRow(table,"       "+ManagementUtil
				.getString("BalanceSheetPrintGenerator.Totalshareholdersequity"),result.getTotalShareholdersEquity());

		addRow(table,ManagementUtil
				.getString("BalanceSheetPrintGenerator.Totalliabilitiesandshareholdersequity"),result.getTotalLiabilityesEquity());
	
		document.add(table);
	}
	
	/**
	 * Reused for every row; addRow replaces the phrase before each addCell.
	 */
	PdfPCell leftCell   = new PdfPCell();
	PdfPCell rightCell  = new PdfPCell();
	
	/**
	 * Adds exactly two cells, so each call fills one row of the two-column table. A non-null value
	 * is formatted by ClientUtil.getNumberStringWithTwoDigits, and null becomes a single space in
	 * valueFont.
	 */
	private void addRow(PdfPTable table,String leftName,Number value){
		leftCell.setPhrase(getPhraseFromText(
				leftName, columnFont));
		
		table.addCell(leftCell);
		
		if(value == null){
			rightCell.setPhrase(getPhraseFromText(
					" ", valueFont));
		}
		else{
		rightCell.setPhrase(getPhraseFromText(
				ClientUtil.getNumberStringWithTwoDigits(value), valueFont));
		}
		table.addCell(rightCell);
		
	}

}
