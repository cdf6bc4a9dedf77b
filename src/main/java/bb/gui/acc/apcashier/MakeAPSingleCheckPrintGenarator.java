/*
 * Builds a printable PDF for a single accounts-payable check from one check value object, using
 * the TemplateGenerator base for margins, page events and file name. addCustomInfo passes the
 * stored check to addPayment, which first adds flowing content: spacer paragraphs, a three-column
 * item table and a TOTAL table. It then draws the check's text at fixed page coordinates through a
 * full-page template: check details, the date, number and amount row, the amount in words and the
 * payee address. The check is treated as a one-item list, so the item table repeats that item
 * after twenty blank filler rows.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountPayableCheckRunItemVO;
import bb.common.AccountPayableCheckVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ReflectUtil;
import bb.gui.company.CompanySettingConst;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;

public class MakeAPSingleCheckPrintGenarator extends TemplateGenerator {

	/**
	 * The check being printed; addPayment also overwrites its numberOfAPs with 1.
	 */
	AccountPayableCheckVO vo;

	public MakeAPSingleCheckPrintGenarator(AccountPayableCheckVO vo) {
		this.vo = vo;
	}

	/**
	 * Lays out the whole page for one check; the flowing tables must be added to the document
	 * before the absolute-position text is drawn onto the template.
	 */
	private void addPayment(PdfWriter writer, Document document,AccountPayableCheckVO vo) throws Exception {
		// Forcing the count to 1 fixes the spacer count and the filler row count computed further
		// down.
		vo.setNumberOfAPs(new Long(1));
		ArrayList<AccountPayableCheckRunItemVO> data=new ArrayList<AccountPayableCheckRunItemVO>();
		// The single table row comes from the check itself: tn1 as transaction number,
		// vendorInvoice, and paid as the amount.
		AccountPayableCheckRunItemVO itemVo=new AccountPayableCheckRunItemVO();
		itemVo.setTransactionNo(vo.getTn1());
		itemVo.setVendorInvoice(vo.getVendorInvoice());
		itemVo.setToBePaid(vo.getPaid());
		data.add(itemVo);
		PdfPTable itemsTable = new PdfPTable(3); // 3 columns.
		itemsTable.setWidthPercentage(100F);
		// Relative widths, not points; the description column takes 86.3 of the 118 total.
		itemsTable.setWidths(new float[] { 11.7F, 86.3F, 20 });
		String[] title = { "TRANS#", "VENDOR INV#", "CHECK AMOUNT" };
		// Bean property names read by reflection, index-aligned with title and align.
		String[] property = { "transactionNo", "vendorInvoice", "toBePaid" };
		int[] align = { PdfPCell.ALIGN_LEFT, PdfPCell.ALIGN_LEFT,
				PdfPCell.ALIGN_RIGHT };
		for (int i = 0; i < title.length; i++) {
			PdfPCell cell = new PdfPCell(getPhraseFromText(title[i],
					PrintConstant.VALUE_FONT_COURIER_EN_12));
			cell.setBorderWidth(0F);
			cell.setPadding(0);
			cell.setFixedHeight(12);
			cell.setVerticalAlignment(PdfPCell.ALIGN_TOP);
			cell.setHorizontalAlignment(align[i]);
			itemsTable.addCell(cell);
		}

		for (Iterator<AccountPayableCheckRunItemVO> iter = data.iterator(); iter
				.hasNext();) {
			AccountPayableCheckRunItemVO item = iter.next();
			for (int i = 0; i < property.length; i++) {
				String text = getValue(ReflectUtil.getObjectBeanValue(item,
						property[i]));
				// The first column drops its first two characters, so the transaction number must
				// be at least two characters long or substring throws.
				if (i == 0) {
					text = text.substring(2);
				}
				PdfPCell cell = new PdfPCell(getPhraseFromText(text,
						PrintConstant.VALUE_FONT_COURIER_EN_12));
				cell.setBorderWidth(0F);
				cell.setPadding(0);
				cell.setFixedHeight(12);
				cell.setVerticalAlignment(PdfPCell.ALIGN_TOP);
				cell.setHorizontalAlignment(align[i]);
				itemsTable.addCell(cell);
			}
		}
		// Total row: an empty cell under TRANS#, the localized Total label, then the paid amount.
		PdfPCell cell = getCell("", PdfPCell.ALIGN_RIGHT);
		itemsTable.addCell(cell);
		cell = getCell(AccountingUtil.getString("APAgingTotalTablePane.Total"), PdfPCell.ALIGN_RIGHT);
		itemsTable.addCell(cell);
		cell = getCell(
				ClientUtil.getNumberStringWithTwoDigits(vo.getPaid()),
				PdfPCell.ALIGN_RIGHT);
		itemsTable.addCell(cell);


		// With numberOfAPs fixed at 1: (1 + 1) / 2 = 1, 9 - 1 = 8, capped to 3, so two 12-point
		// blank paragraphs go into the document ahead of the table.
		int value = (9 - (new Integer(vo.getNumberOfAPs().intValue())
				.intValue() + 1) / 2);

		value = value > 3 ? 3 : value;
		
		if (value > 1) {
			for (int i = 0; i < value - 1; i++) {
				Paragraph p = new Paragraph(getPhraseFromText("\n",
						PrintConstant.VALUE_FONT_COURIER_EN_12));
				p.setExtraParagraphSpace(0);
				p.setLeading(12);
				p.setSpacingAfter(0);
				p.setSpacingBefore(0);
				document.add(p);
			}
		}

		// 21 - 1 = 20 rows of three empty 12-point cells pad the table before the item row is
		// repeated.
		for (int row = 0; row < 21 - vo.getNumberOfAPs(); row++) {
			for (int i = 0; i < 3; i++) {// 交叉addCell保证在同一行
				cell = new PdfPCell(getPhraseFromText("",
						PrintConstant.VALUE_FONT_COURIER_EN_12));
				cell.setBorderWidth(0F);
				cell.setPadding(0);
				cell.setFixedHeight(12);
				cell.setVerticalAlignment(PdfPCell.ALIGN_TOP);
				cell.setHorizontalAlignment(align[i]);
				itemsTable.addCell(cell);
			}
		}

		// Same rendering as the first item loop, including the two-character trim on the
		// transaction number.
		for (Iterator<AccountPayableCheckRunItemVO> iter = data.iterator(); iter
				.hasNext();) {
			AccountPayableCheckRunItemVO item = iter.next();
			for (int i = 0; i < property.length; i++) {
				String text = getValue(ReflectUtil.getObjectBeanValue(item,
						property[i]));
				if (i == 0) {
					text = text.substring(2);
				}
				cell = new PdfPCell(getPhraseFromText(text,
						PrintConstant.VALUE_FONT_COURIER_EN_12));
				cell.setBorderWidth(0F);
				cell.setPadding(0);
				cell.setFixedHeight(12);
				cell.setVerticalAlignment(PdfPCell.ALIGN_TOP);
				cell.setHorizontalAlignment(align[i]);
				itemsTable.addCell(cell);
			}
		}

		document.add(itemsTable);
		// A separate two-column table repeats the paid amount under a TOTAL label, right-aligned.
		PdfPTable table1 = new PdfPTable(2);
		table1.setWidthPercentage(100F);
		table1.setWidths(new float[] { 81.5f, 17.3f });
		PdfPCell cell1 = new PdfPCell();
		cell1.setBorderWidth(0F);
		cell1.setPadding(0);
		cell1.setFixedHeight(12);
		cell1.setVerticalAlignment(PdfPCell.ALIGN_TOP);
		cell1.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
		cell1.setPhrase(getPhraseFromText("TOTAL",
				PrintConstant.VALUE_FONT_COURIER_EN_12));
		table1.addCell(cell1);
		cell1.setPhrase(getPhraseFromText(ClientUtil
				.getNumberStringWithTwoDigits(vo.getPaid()),
				PrintConstant.VALUE_FONT_COURIER_EN_12));
		table1.addCell(cell1);
		document.add(table1);
		
		// 静止文字

		PdfContentByte cb = writer.getDirectContent();// 获取不带格式的 ContentByte
		// The template is as large as the page and placed at (0, 0), so its coordinates are page
		// coordinates measured from the bottom-left corner.
		PdfTemplate header = cb.createTemplate(document.getPageSize().width(),
				document.getPageSize().height());// 数据区

		cb.addTemplate(header, 0, 0);
		header.beginText();
		// The first detail line sits 210 points below the page top; each following line steps down
		// another 12.
		header.setTextMatrix(226.5f, document.getPageSize().height() - 168 - 42); 
		TemplateGenerator.showText(header,
				"CHECK NUMBER : " + vo.getCheckNumber(), false, 12,
				PrintConstant.BASE_FONT_COURIER_EN);
		header.setTextMatrix(226.5f, document.getPageSize().height() - 168 - 42 - 12); 
		TemplateGenerator.showText(header,
				"CHECK DATE   : "
						+ ClientUtil.getDateLocalSystemString(vo
								.getDatePaid()), false, 12,
				PrintConstant.BASE_FONT_COURIER_EN);
		header.setTextMatrix(226.5f, document.getPageSize().height() - 168 - 42 - 24); 		
		TemplateGenerator.showText(header,
				"VENDOR ACCT #: " + vo.getVendorId(), false, 12,
				PrintConstant.BASE_FONT_COURIER_EN);
		header.setTextMatrix(226.5f, document.getPageSize().height() - 168 - 42 - 36); 		
		TemplateGenerator.showText(header, "VENDOR NAME  : " + vo.getName(),
				false, 12, PrintConstant.BASE_FONT_COURIER_EN);
		header.setTextMatrix(226.5f, document.getPageSize().height() - 168 - 42 - 48); 		
		TemplateGenerator.showText(header, "COMMENT      : " + vo.getMemo(),
				false, 12, PrintConstant.BASE_FONT_COURIER_EN);
		
		String line12 = ClientUtil.getDateLocalSystemString(vo.getDatePaid()); 
		
		// Same two-character trim as the table column, so this also needs a transaction number of
		// at least two characters.
		String line13 = data.get(0)
				.getTransactionNo().substring(2);
		String line14 = ClientUtil.getNumberStringWithTwoDigits(
				vo.getPaid()).replaceAll(",", ""); // 消除不必要的","
		String money = "EXACTLY " + StringUtil.convertMoney(vo.getPaid()).toUpperCase();		
		
		String name = vo.getName();
		String address1 = vo.getAddress1();
		String address2 = vo.getAddress2();
		String city = vo.getCity();
		String state = vo.getState();
		String zip = vo.getZip();
		String country = vo.getCountry(); 
		
		// For a page 792 points tall this gives 792 - 42 - 612 = 138; 42 equals the top margin
		// returned by getMarinTop.
		float y = document.getPageSize().height() - 42 - 612f;
		// The company check-print adjustment moves only the date, number and amount row; the lines
		// below keep using the unadjusted y.
		float ajusty=y+CompanySettingConst.getAccountingSettings().getCheckPrintAdjust();

		header.setTextMatrix(342f, ajusty);
		TemplateGenerator.showText(header, line12, false,12,PrintConstant.BASE_FONT_COURIER_EN);
		header.setTextMatrix(435.6f, ajusty); 
		TemplateGenerator.showText(header, line13, false,12,PrintConstant.BASE_FONT_COURIER_EN);
		header.setTextMatrix(516f, ajusty); 
		TemplateGenerator.showText(header, line14, false,12,PrintConstant.BASE_FONT_COURIER_EN);
		
        // The amount in words goes 24 points below the unadjusted y, not below ajusty.
        y=y-24f;

		header.setTextMatrix(97.2f, y);
		// Text of 70 or more characters is drawn at size 10 instead of 12.
		if(money.length()>=70){
			TemplateGenerator.showText(header, money, false,10,PrintConstant.BASE_FONT_COURIER_EN);			
		}else{
			TemplateGenerator.showText(header, money, false,12,PrintConstant.BASE_FONT_COURIER_EN);		
		}

        y=y-24f;
		header.setTextMatrix(82.8f, y); 
		TemplateGenerator.showText(header, name, false,12,PrintConstant.BASE_FONT_COURIER_EN);
		

		// Each address line that is present moves the cursor down 12 points; absent ones leave no
		// gap.
		if(!ClientUtil.isNullObject(address1)){
			y-=12;
			header.setTextMatrix(82.8f, y);
			TemplateGenerator.showText(header, address1, false,12,PrintConstant.BASE_FONT_COURIER_EN);
		}

		
		if(!ClientUtil.isNullObject(address2)){
			y-=12;
			header.setTextMatrix(82.8f, y); 
			TemplateGenerator.showText(header, address2, false,12,PrintConstant.BASE_FONT_COURIER_EN);
		}
		
		// Both lines present gives name, two address lines and one city/state/zip/country line. If
		// only one is present, country gets its own line, so the block is still four lines. If
		// neither is present, it is three lines.
		if (!ClientUtil.isNullObject(address1)
				&& !ClientUtil.isNullObject(address2)) {
			y-=12;
			header.setTextMatrix(82.8f, y); 
			TemplateGenerator.showText(header,
					city + " " + state + " " + zip + " " + country, false,12,PrintConstant.BASE_FONT_COURIER_EN);
		} else {
			y-=12;
			header.setTextMatrix(82.8f, y); 			
			TemplateGenerator.showText(header, city + " " + state + " " + zip,
					false,12,PrintConstant.BASE_FONT_COURIER_EN);
			y-=12;
			header.setTextMatrix(82.8f, y); 			
			TemplateGenerator.showText(header, country, false,12,PrintConstant.BASE_FONT_COURIER_EN);
		}
		header.endText();
	}

	/**
	 * Builds a borderless, unpadded, 12-point-high Courier cell, the same style the table loops
	 * build inline.
	 */
	private PdfPCell getCell(String value, int align) {
		PdfPCell cell = new PdfPCell(getPhraseFromText(value,
				PrintConstant.VALUE_FONT_COURIER_EN_12));
		cell.setBorderWidth(0F);
		cell.setPadding(0);
		cell.setFixedHeight(12);
		cell.setVerticalAlignment(PdfPCell.ALIGN_TOP);
		cell.setHorizontalAlignment(align);
		return cell;
	}

	/**
	 * Formats BigDecimal values with two decimals; any other value goes through string
	 * concatenation, so null becomes the text "null".
	 */
	private String getValue(Object value) {
		if (value instanceof BigDecimal) {
			return ClientUtil.getNumberStringWithTwoDigits((BigDecimal) value);
		} else {
			return value + "";
		}
	}
	
	@Override
	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {
		// The only entry point into the page layout; it uses the check given to the constructor.
		addPayment(writer,document,vo);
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
		// The output is named after the check number.
		return vo.getCheckNumber();
	}
}
