/*
 * Builds a PDF of printed customer checks for one payment run, one page per payment. The
 * constructor fetches every payment of the run from the accounting server. addCustomInfo, the
 * TemplateGenerator override that supplies the content, loops over those payments and calls
 * addPayment for each. addPayment draws a fixed-position header onto a direct-content template at
 * the top of the page, then adds an items table and a total row through the normal document flow.
 * A load failure in the constructor is stored and rethrown only when content is built, and isAR
 * switches the labels between the payment and prepayment variants.
 */
package bb.gui.acc.arcashier;

import bb.common.ARPaymentRunItemVO;
import bb.common.AccountReceivablePaymentVO;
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

public class MakeARWireCheckRunPrintGenarator extends TemplateGenerator
{
	ArrayList<AccountReceivablePaymentVO> list;
	String paymentRunNumber;
	boolean isAR;

	/**
	 * Set by addPayment to the payment it is currently drawing; the loop in addCustomInfo keeps
	 * its own local variable.
	 */
	AccountReceivablePaymentVO vo;

	/**
	 * Non-null only when the constructor's server call failed; addCustomInfo rethrows it before
	 * adding any content.
	 */
	private ServerActionException loadError;

	public MakeARWireCheckRunPrintGenarator(String paymentRunNumber, boolean isAR)
	{
		this.isAR = isAR;
		this.paymentRunNumber = paymentRunNumber;
		try
		{
			// Fetches every payment of the run in one call (offset 0, limit Integer.MAX_VALUE). If
			// the call fails the error is kept and thrown when the document content is built.
			list = (ArrayList) AccountingServerActionManager.getInstance().findARPaymentsByPaymentRunNumber(paymentRunNumber, 0, Integer.MAX_VALUE);
		}
		catch (ServerActionException e)
		{
			e.printStackTrace();
			loadError = e;
		}
	}

	/**
	 * Lays out one check page: a second server call fetches the items, text goes onto a template
	 * at absolute positions, and the tables are added to the document flow beneath it.
	 */
	private void addPayment(PdfWriter writer, Document document, AccountReceivablePaymentVO vo) throws Exception
	{
		this.vo = vo;
		// The items are looked up by run number, payment number and customer id; the result may be
		// null or empty, and only the transaction-number line guards against that.
		ArrayList<ARPaymentRunItemVO> data = (ArrayList) AccountingServerActionManager.getInstance().findPaymentRunItemByPaymentNo(vo.getPaymentRunNumber(), vo.getPaymentNumber(), vo.getCustomerId());
		PdfContentByte cb = writer.getDirectContent();
		// The template is 150 points tall and placed at page height minus 150, so it covers the
		// top 150 points regardless of margins; a text y of 96 therefore lands 54 points below the
		// top edge.
		PdfTemplate header = cb.createTemplate(document.getPageSize().width(), 150);
		cb.addTemplate(header,0, document.getPageSize().height()-150);

		String line11;
		if(isAR)
		{
			line11 = AccountingUtil.getString("MakeARWireCheckRunPrintGenarator.ARCUSTOMERCHECK")+" "+vo.getPaymentNumber();
		}else{
			line11 = AccountingUtil.getString("MakeARWireCheckRunPrintGenarator.ARPrepayCUSTOMERCHECK")+" "+vo.getPaymentNumber();
		}
		String line12 = ClientUtil.getDateLocalSystemString(vo.getDatePaid());
		String line13 = "";
		// Only the first item's transaction number is printed, and the field stays blank when
		// there are no items.
		if(data!=null && data.size()>0)
			line13 = line13+(data.get(0)).getTransactionNo();
		// Grouping commas are stripped from the amount, so "1,234.50" prints as "1234.50".
		String line14 = ClientUtil.getNumberStringWithTwoDigits(vo.getPaid()).replaceAll(",","");
		String arPaymentRunNumber = vo.getPaymentRunNumber();
		String money = AccountingUtil.getString("MakeARWireCheckRunPrintGenarator.EXACTLY")+" " +StringUtil.convertMoney(vo.getPaid()).toUpperCase();

		String name = vo.getName().toUpperCase();
		String ress =vo.getAddr1();
		String ress2 =vo.getAddr2();
		String City= vo.getCity();
		String TX= vo.getState();
		String Zip= vo.getZip();
		String Country= vo.getCountry();
		
		header.beginText();
		header.setTextMatrix(82.80f, 96);
		showText(header,line11,false,12,PrintConstant.BASE_FONT_COURIER_EN);

		header.setTextMatrix(342, 96);
		showText(header,line12,false,12,PrintConstant.BASE_FONT_COURIER_EN);

		header.setTextMatrix(435.60f, 96);
		showText(header,line13,false,12,PrintConstant.BASE_FONT_COURIER_EN);

		header.setTextMatrix(516, 96);
		showText(header,line14,false,12,PrintConstant.BASE_FONT_COURIER_EN);

		header.setTextMatrix(82.80f, 84);
		showText(header,arPaymentRunNumber,false,12,PrintConstant.BASE_FONT_COURIER_EN);

		header.setTextMatrix(97.20f, 72);
		// Amount-in-words text of 70 or more characters drops from 12 to 8 point so it fits on its
		// line.
		if (money.length()>=70)
			showText(header,money,false,8,PrintConstant.BASE_FONT_COURIER_EN);
		else
			showText(header,money,false,12,PrintConstant.BASE_FONT_COURIER_EN);

		header.setTextMatrix(82.80f, 48);
		showText(header,name,false,12,PrintConstant.BASE_FONT_COURIER_EN);

		header.setTextMatrix(82.80f, 36);
		showText(header,ress,false,12,PrintConstant.BASE_FONT_COURIER_EN);

		// With a blank second address line, city, state and zip move up to y 24 and the country
		// gets its own line at 12; otherwise addr2 takes y 24 and city, state, zip and country
		// share y 12.
		if(ress2 == null || ress2.trim().equalsIgnoreCase(""))
		{
			header.setTextMatrix(82.80f, 24);
			showText(header,City+"   "+TX+"   "+Zip,false,12,PrintConstant.BASE_FONT_COURIER_EN);

			header.setTextMatrix(82.80f, 12);
			showText(header,Country,false,12,PrintConstant.BASE_FONT_COURIER_EN);

		}
		else
		{	
			header.setTextMatrix(82.80f, 24);
			showText(header,ress2,false,12,PrintConstant.BASE_FONT_COURIER_EN);

			header.setTextMatrix(82.80f, 12);
			showText(header,City+"   "+TX+"   "+Zip+"  "+Country,false,12,PrintConstant.BASE_FONT_COURIER_EN);

		}

		header.endText();
		
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

		attributes.add(HyperElementTable.createClientProperty("bb2.transactionNo", AccountingUtil.getString("MakeARWireCheckRunPrintGenarator.TRANS"), false));
		if(isAR)
		{
			attributes.add(HyperElementTable.createClientProperty("bb2.pk.arNumber", AccountingUtil.getString("MakeARWireCheckRunPrintGenarator.OURINV"), false));
		}else{
			attributes.add(HyperElementTable.createClientProperty("bb2.pk.arNumber", AccountingUtil.getString("MakeARWireCheckRunPrintGenarator.ARPrepay"), false));
		}
		attributes.add(HyperElementTable.createClientProperty("bb2.poNumber", AccountingUtil.getString("MakeARWireCheckRunPrintGenarator.CUSTOMERPO"), false));
		attributes.add(HyperElementTable.createClientProperty("bb2.paid", AccountingUtil.getString("MakeARWireCheckRunPrintGenarator.CHECKAMOUNT"), false, new NumberwithTwoRenderer()));

		// The property keys registered here name the item fields that fill the four columns.
		table.registerElementClassAttributes(BB2Node.class, attributes);
		table.installTableData(data);
		ItextTableBuilder builder = new ItextTableBuilder(document, table) {

			@Override
			public Font getValueFont() {
				return PrintConstant.VALUE_FONT_COURIER_EN_12;
			}

			@Override
			public Font getColumnFont() {
				return PrintConstant.VALUE_FONT_COURIER_EN_12;
			}

		};
		
		builder.setTitleAlingmentSameAsValue(true);
		builder.setPrintLine(false);
		builder.setTopPadding(0f);
		PdfPTable itemsTable = builder.getItextTable();
		// The header is not part of the flow, so this spacing, the top margin and the blank
		// paragraph added first are what keep the items table below it.
		itemsTable.setSpacingBefore(102f);
		// Relative widths for the four registered columns: transaction, invoice or prepay number,
		// customer PO and amount.
		itemsTable.setWidths(new int[] { 15, 20, 55, 25 });
		itemsTable.setSpacingAfter(0f);
		
		
		// The total row uses an 80:25 split, so the right-aligned label sits just left of the
		// amount column.
		PdfPTable table1 = new PdfPTable( 2 );
		table1.setWidthPercentage( 100f );
		table1.setWidths( new int[] { 80, 25 } );
		PdfPCell cell = new PdfPCell();
		cell.setBorderWidth(0);
		cell.setHorizontalAlignment( com.lowagie.text.Element.ALIGN_RIGHT);
		cell.setPhrase( getPhraseFromText(AccountingUtil.getString("MakeARWireCheckRunPrintGenarator.TOTAL"), PrintConstant.VALUE_FONT_COURIER_EN_12) );
		table1.addCell(cell);
		cell.setPhrase( getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits( vo.getPaid()), PrintConstant.VALUE_FONT_COURIER_EN_12) );
		table1.addCell(cell);
		// A one-space paragraph with -4 spacing after it starts the flow on the first line below
		// the margin.
		Paragraph p = new Paragraph();
		p.add(getPhraseFromText(" ",PrintConstant.VALUE_FONT_COURIER_EN_12));
		p.setSpacingAfter(-4f);
		document.add(p);
		document.add(itemsTable);
		document.add(table1);
	}
	
	@Override
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception
	{
		if(loadError != null)
			throw loadError;
		// When the payments list is absent, the page holds only a "no record" message.
		if(ClientUtil.isNullObject(list))
		{
			document.add(new Paragraph(getPhraseFromText(AccountingUtil.getString("MakeARWireCheckRunPrintGenarator.SorryNoRecordAvailable"), PrintConstant.TITLE_FONT)));
		}
		else
		{
			for (int i = 0; i < list.size(); i++)
			{
				AccountReceivablePaymentVO vo = list.get(i);
				addPayment(writer, document, vo);
				// A new page starts between payments but not after the last one, so no blank page
				// trails the document.
				if(i<list.size()-1)
					document.newPage();
			}
		}
	}

	@Override
	protected PdfPageEventHelper getPageEvent()
	{
		return new PdfPageEventHelper();
	}

	/**
	 * Margins are in points: 54 bottom, 18 left and right, 42 top.
	 */
	@Override
	public int getMarinBottom()
	{
		return 54;
	}

	@Override
	public int getMarinLeft()
	{
		return 18;
	}

	@Override
	public int getMarinRight()
	{
		return 18;
	}

	@Override
	public int getMarinTop()
	{
		return 42;
	}

	/**
	 * The PDF is named after the payment run number.
	 */
	@Override
	protected String getFileName()
	{
		return this.paymentRunNumber;
	}

}
