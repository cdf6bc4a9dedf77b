/*
 * Builds a PDF of wire-transfer payments for one check run, with one page per payment check. The
 * constructor loads every check in the run from the accounting server. addCustomInfo then prints
 * either a no-record message or each check through addPayment, starting a new page between checks.
 * addPayment draws a fixed-position header in a 150-point band at the page top, then adds a spacer
 * paragraph, an item table and a TOTAL table as flowing content.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountPayableCheckRunItemVO;
import bb.common.AccountPayableCheckVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberwithTwoRenderer;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class MakeAPWirePrintGenarator extends TemplateGenerator {

	/**
	 * Checks in the run, in server order; stays null if the lookup throws.
	 */
	ArrayList<AccountPayableCheckVO> list;
	String checkRunNumber;

	public MakeAPWirePrintGenarator(String checkRunNumber) {
		// The run number is uppercased before querying, and the stored copy (also the file name)
		// is uppercased too.
		checkRunNumber = checkRunNumber.toUpperCase();
		this.checkRunNumber = checkRunNumber;

		try {
			list = (ArrayList) AccountingServerActionManager.getInstance()
					.findAccountPayableChecksByCheckRunNumber(checkRunNumber,0, Integer.MAX_VALUE);
		} catch (ServerActionException e) {
			// The error is only shown to the user; the generator is still built, with list left
			// null.
			ClientUtil.showException(e);
		}
	}

	/**
	 * Renders one check's page: header text in a top template, then the items fetched for this
	 * check's run number, check number and vendor.
	 */
	private void addPayment(PdfWriter writer, Document document,AccountPayableCheckVO vo) throws Exception {
		ArrayList<AccountPayableCheckRunItemVO> data = AccountingServerActionManager
				.getInstance().findCheckRunItemByCheckNo(
						vo.getCheckRunNumber(), vo.getCheckNumber(),
						vo.getVendorId());
		
		PdfContentByte cb = writer.getDirectContent();
		// The template is 150 points tall and anchored at height - 150, so y = 150 in the template
		// is the page's top edge.
		PdfTemplate header = cb.createTemplate(document.getPageSize().width(),
				150f);
		cb.addTemplate(header, 0, document.getPageSize().height() - 150f);

        String line11=AccountingUtil.getString("MakeAPWirePrintGenarator.WIRETRANSFER")+" "+vo.getCheckNumber();
		String line12 = ClientUtil
				.getDateLocalString(vo.getDatePaid());

		// The run must hold at least one item for this check, or get(0) throws.
		String glNumber = data.get(0)
				.getTransactionNo();
		glNumber = glNumber == null ? "" : glNumber;
		// The GL prefix is stripped case-insensitively, e.g. "gl1001" prints "1001"; other values
		// print whole.
		if (glNumber.toUpperCase().startsWith("GL")) {
			glNumber = glNumber.substring(2);
		}
		String line13 = glNumber;
		String line14 = ClientUtil.getNumberStringWithTwoDigits(
				vo.getPaid()).replaceAll(",", ""); // 消除不必要的","

		// Printed as-is on the second header row.
		String arPaymentRunNumber = vo.getPaidExactly();
		String money = AccountingUtil.getString("MakeAPCheckRunPrintGenarator.EXACTLY")+" "+StringUtil.convertMoney(
				vo.getPaid()).toUpperCase();
		String name = vo.getName();
		String address = vo.getAddress1();
		String city = vo.getCity();
		String state = vo.getState();
		String zip = vo.getZip();
		String country = vo.getCountry();

		header.beginText();
		// Header rows at y = 96, 84 and 72 (54 to 78 points below the page top), then the address
		// block from 48 down to 12.
		header.setTextMatrix(82.8f, 96); 
		TemplateGenerator.showText(header, line11, false, 12, PrintConstant.BASE_FONT_COURIER_EN);
		header.setTextMatrix(342f, 96);
		TemplateGenerator.showText(header, line12, false, 12,PrintConstant.BASE_FONT_COURIER_EN);
		header.setTextMatrix(435.6f, 96);
		TemplateGenerator.showText(header, line13, false, 12,PrintConstant.BASE_FONT_COURIER_EN);
		header.setTextMatrix(516f, 96);
		TemplateGenerator.showText(header, line14, false, 12,PrintConstant.BASE_FONT_COURIER_EN);
		header.setTextMatrix(82.8f, 84); 		
		TemplateGenerator.showText(header, arPaymentRunNumber, false, 12,PrintConstant.BASE_FONT_COURIER_EN);
		header.setTextMatrix(97.2f, 72);
		// Amount text of 70 or more characters drops to size 10 to fit.
		if(money.length()>=70){
			TemplateGenerator.showText(header, money, false,10,PrintConstant.BASE_FONT_COURIER_EN);			
		}else{
			TemplateGenerator.showText(header, money, false,12,PrintConstant.BASE_FONT_COURIER_EN);		
		}
		header.setTextMatrix(82.8f, 48); 
		TemplateGenerator.showText(header, name, false,12,PrintConstant.BASE_FONT_COURIER_EN);
		header.setTextMatrix(82.8f, 36);
		TemplateGenerator.showText(header, address, false,12,PrintConstant.BASE_FONT_COURIER_EN);
		header.setTextMatrix(82.8f, 24); 
		TemplateGenerator.showText(header, city + " " + state + " " + zip, false,12,PrintConstant.BASE_FONT_COURIER_EN);
		header.setTextMatrix(82.8f, 12); 
		TemplateGenerator.showText(header, country, false,12,PrintConstant.BASE_FONT_COURIER_EN);
		header.endText();

		// 表格区

		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		// Columns bind to item properties in order; the third column uses a two-decimal renderer.
		attributes.add(HyperElementTable.createClientProperty("bb2.transactionNo",AccountingUtil.getString("MakeAPCheckRunPrintGenarator.TRANS"), false));
		attributes.add(HyperElementTable.createClientProperty("bb2.vendorInvoice",AccountingUtil.getString("MakeAPCheckRunPrintGenarator.VENDORINV"), false));
		attributes.add(HyperElementTable.createClientProperty("bb2.toBePaid",AccountingUtil.getString("MakeAPCheckRunPrintGenarator.CHECKAMOUNT"), false, new NumberwithTwoRenderer()));
	
		table.registerElementClassAttributes(BB2Node.class, attributes);
		table.installTableData(data);

		ItextTableBuilder builder = new ItextTableBuilder(document, table) {
			public Font getValueFont() {
				return PrintConstant.VALUE_FONT_COURIER_EN_12;
			}

			public Font getColumnFont() {
				return PrintConstant.VALUE_FONT_COURIER_EN_12;
			}
		};

		builder.setTitleAlingmentSameAsValue(true);
		builder.setPrintLine(false);
		builder.setTopPadding(0);
		PdfPTable itemsTable = builder.getItextTable();

		// Pushes the item table 102 points down within the flowing content, which begins below the
		// 42-point top margin.
		itemsTable.setSpacingBefore(102); // try to format it
		// Relative widths; the TOTAL table below uses 83/17, so its amount aligns near the amount
		// column.
		itemsTable.setWidths(new int[] { 15, 83, 20 });
		itemsTable.setSpacingAfter(0);

		PdfPTable table1 = new PdfPTable(2);
		table1.setWidthPercentage(100F);
		table1.setWidths(new int[] { 83, 17 });
		PdfPCell cell1 = new PdfPCell();
		cell1.setBorderWidth(0F);
		cell1.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
		cell1.setPhrase(getPhraseFromText(AccountingUtil.getString("MakeARWireCheckRunPrintGenarator.TOTAL"),
				PrintConstant.VALUE_FONT_COURIER_EN_12));
		table1.addCell(cell1);
		cell1.setPhrase(getPhraseFromText(ClientUtil
				.getNumberStringWithTwoDigits(vo.getPaid()),
				PrintConstant.VALUE_FONT_COURIER_EN_12));
		table1.addCell(cell1);

		Paragraph p2 = new Paragraph();
		p2.add(getPhraseFromText(" ", PrintConstant.VALUE_FONT_COURIER_EN_12));
		// A blank line whose negative after-spacing pulls the following table up by 4 points.
		p2.setSpacingAfter(-4);
		document.add(p2);

		document.add(itemsTable);
		document.add(table1);
	
}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {
		// Prints a single localized message instead of any check pages.
		if (ClientUtil.isNullObject(list)) {
			document
					.add(new Paragraph(
							getPhraseFromText(AccountingUtil.getString("MakeARWireCheckRunPrintGenarator.SorryNoRecordAvailable"),PrintConstant.TITLE_FONT)));
		} else {
			for (int i = 0; i < list.size(); i++) {
				AccountPayableCheckVO vo = list.get(i);
				addPayment(writer, document, vo);
				// New pages go only between checks, so no blank page follows the last one.
				if (i < list.size() - 1) {
					document.newPage();
				}
			}
		}	
	}

	@Override
	protected PdfPageEventHelper getPageEvent() {
		return new PdfPageEventHelper();
	}

	/**
	 * Page margins in points: 54 bottom, 18 left and right, 42 top.
	 */
	@Override
	public int getMarinBottom() {
		return 54;
	}

	@Override
	public int getMarinLeft() {
		return 18;
	}

	@Override
	public int getMarinRight() {
		return 18;
	}

	@Override
	public int getMarinTop() {
		return 42;
	}

	@Override
	protected String getFileName() {
		// The uppercased run number set in the constructor.
		return checkRunNumber; 
	}
}
