/*
 * Builds a PDF of an accounts-payable check run, one page per check. The constructor loads the
 * run's checks from the server and fills four parallel column lists through initData.
 * addCustomInfo sorts the checks and calls addPayment for each one, or only for the requested
 * check number. addPayment loads that check's items and sorts them. It adds a table with a header
 * and a second table without one, then writes the check stub and check face text at fixed
 * positions on a full-page template. X and Y offsets from the settings pane shift both that text
 * and the page margins.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountPayableCheckRunItemVO;
import bb.common.AccountPayableCheckVO;
import bb.common.AccountsPayableItemVO;
import bb.common.AccountsPayableVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ReflectUtil;
import bb.gui.company.CompanySettingConst;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;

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
import java.util.Comparator;
import java.util.TreeSet;

public class MakeAPCheckRunPrintGenarator extends TemplateGenerator
{
	/**
	 * Checks of the run loaded in the constructor; an empty list if the server call fails.
	 */
	protected ArrayList<AccountPayableCheckVO> list;

	protected String checkRunNumber;

	/**
	 * Sets the direction of the transaction-number ordering of items in addPayment.
	 */
	protected boolean isFirst;

	/**
	 * When true, checks sort by check number only; otherwise by vendor name, then check number.
	 */
	protected boolean isOrderByCheck;

	/**
	 * True for ascending order. When false, both the name order and the check-number order are
	 * reversed.
	 */
	protected boolean isCheckFirst = true;

	protected boolean trans = false;

	protected boolean apNumber = false;

	protected boolean poNumber = false;

	protected boolean recNumber = false;

	protected boolean description = false;

	/**
	 * When non-null, only the check with this number (ignoring case) is printed.
	 */
	protected String checkNumber = null;

	protected MakeAPCheckRunPrintUI settingPane = null;

	protected boolean memo = false;
	
	/**
	 * Sorted copy of list, rebuilt on each addCustomInfo call.
	 */
	protected TreeSet<AccountPayableCheckVO> apCheckSet = null;
	
	
	/**
	 * Parallel column lists: index i in each describes the same column. initData appends to all
	 * four together so their sizes match, which printTable relies on.
	 */
	protected ArrayList<String> title = new ArrayList<String>();
	protected ArrayList<String> property = new ArrayList<String>();
	protected ArrayList<Integer> align = new ArrayList<Integer>();
	protected ArrayList<Float> widths = new ArrayList<Float>();

	protected ArrayList<String> titleVendor = new ArrayList<String>();
	protected ArrayList<String> propertyVendor = new ArrayList<String>();
	protected ArrayList<Integer> alignVendor = new ArrayList<Integer>();
	protected ArrayList<Float> widthsVendor = new ArrayList<Float>();

	/**
	 * Prints every column, orders checks by check number, and uses a new settings pane.
	 */
	public MakeAPCheckRunPrintGenarator(String checkRunNumber, boolean isFirst, String checkNumber)
	{
		this(checkRunNumber, isFirst, true, true, true, true, true, checkNumber, new MakeAPCheckRunPrintUI(true));
	}

	public MakeAPCheckRunPrintGenarator(String checkRunNumber, boolean isFirst, boolean isOrderByCheck,
	        boolean trans, boolean apNumber, boolean poNumber, boolean recNumber, boolean description,
	        String checkNumber, MakeAPCheckRunPrintUI setttingPane)
	{
		// Upper-cased before use, so both the server lookup and getFileName see the upper-case run
		// number.
		checkRunNumber = checkRunNumber.toUpperCase();
		this.checkRunNumber = checkRunNumber;
		this.isFirst = isFirst;
		this.isOrderByCheck = isOrderByCheck;
		this.trans = trans;
		this.poNumber = poNumber;
		this.apNumber = apNumber;
		this.recNumber = recNumber;
		this.description = description;
		this.checkNumber = checkNumber;
		this.settingPane = setttingPane;
		// memo and isCheckFirst are read here, before initData, because initData decides the memo
		// column from memo.
		if (setttingPane != null)
		{
			memo = setttingPane.cbMemo.isSelected();
			isCheckFirst = settingPane.rbOrderByCheckFirst.isSelected();
		}
		initData();

		// On failure the error is shown and list is set to an empty list instead of staying null,
		// so later sorting still works.
		try
		{
			list = (ArrayList) AccountingServerActionManager.getInstance()
			        .findAccountPayableChecksByCheckRunNumber(checkRunNumber, 0, Integer.MAX_VALUE);
		} catch (ServerActionException e)
		{
			list = new ArrayList<AccountPayableCheckVO>();
			ClientUtil.showException(e);
		}
	}

	/**
	 * Same as the main constructor but always orders by check number.
	 */
	public MakeAPCheckRunPrintGenarator(String checkRunNumber, boolean isFirst, boolean trans, boolean apNumber,
	        boolean poNumber, boolean recNumber, boolean description, String checkNumber,
	        MakeAPCheckRunPrintUI setttingPane)
	{
		this(checkRunNumber, isFirst, true, trans, apNumber, poNumber, recNumber, description, checkNumber,
		        setttingPane);
	}

	/**
	 * Prints one check: its item tables in the document flow, then the stub and face text on a
	 * template that covers the page.
	 */
	private void addPayment(PdfWriter writer, Document document, AccountPayableCheckVO vo) throws Exception
	{
		ArrayList<AccountPayableCheckRunItemVO> data = AccountingServerActionManager
		        .getInstance()
		        .findCheckRunItemByCheckNo(vo.getCheckRunNumber(), vo.getCheckNumber(), vo.getVendorId());

		// Items are ordered by transaction number, ascending when isFirst and descending
		// otherwise. Items with equal transaction numbers are all kept, in the order they are added.
		TreeSet<AccountPayableCheckRunItemVO> set = new TreeSet<AccountPayableCheckRunItemVO>(
		        new Comparator<AccountPayableCheckRunItemVO>()
		        {

			        public int compare(AccountPayableCheckRunItemVO item1, AccountPayableCheckRunItemVO item2)
			        {
				        int result;
				        if (isFirst)
					        result = item1.getTransactionNo().compareTo(item2.getTransactionNo());
				        else
					        result = item2.getTransactionNo().compareTo(item1.getTransactionNo());
				        if (result == 0 && item1 != item2)
					        return 1;
				        return result;

			        }
		        });

		// Both tables use the same sorted items. The first has a header and blank padding rows;
		// the second has neither.
		set.addAll(data);
		printTopTable(document, vo, set);
		printCenterTable(document, vo, set);
		PdfContentByte cb = writer.getDirectContent();

		// The template is the size of the page and placed at the origin, so coordinates set on it
		// are page coordinates.
		PdfTemplate header = cb.createTemplate(document.getPageSize().width(), document.getPageSize().height());
		// template
		cb.addTemplate(header, 0f, 0f);

		header.beginText();

		// The stub block starts at x 226.5 and y 210 points below the top. Each later line is 12
		// points lower. Both offsets apply: a larger Y offset moves text down.
		header.setTextMatrix(226.5f + getOffset(true), document.getPageSize().height() - 168f - 42
		        - getOffset(false));
		TemplateGenerator.showText(header, AccountingUtil.getString("MakeAPCheckRunPrintGenarator.CHECKNUMBER") + " "
		        + vo.getCheckNumber(), false, 12, PrintConstant.BASE_FONT_COURIER_EN);
		header.setTextMatrix(226.5f + getOffset(true), document.getPageSize().height() - 168f - 42 - 12
		        - getOffset(false));
		TemplateGenerator.showText(header, AccountingUtil.getString("MakeAPCheckRunPrintGenarator.CHECKDATE") + " "
		        + ClientUtil.getDateLocalSystemString(vo.getDatePaid()), false, 12,
		        PrintConstant.BASE_FONT_COURIER_EN);
		header.setTextMatrix(226.5f + getOffset(true), document.getPageSize().height() - 168f - 42 - 24f
		        - getOffset(false));
		TemplateGenerator.showText(header,
		        AccountingUtil.getString("MakeAPCheckRunPrintGenarator.VENDORID") + " " + vo.getVendorId(), false, 12,
		        PrintConstant.BASE_FONT_COURIER_EN);

		header.setTextMatrix(226.5f + getOffset(true), document.getPageSize().height() - 168f - 42 - 36f
		        - getOffset(false));
		TemplateGenerator.showText(header, AccountingUtil.getString("MakeAPCheckRunPrintGenarator.VENDORNAME") + " "
		        + vo.getName(), false, 12, PrintConstant.BASE_FONT_COURIER_EN);
		header.setTextMatrix(226.5f + getOffset(true), document.getPageSize().height() - 168f - 42 - 48f
		        - getOffset(false));
		TemplateGenerator.showText(header, AccountingUtil.getString("MakeAPCheckRunPrintGenarator.COMMENT") + " "
		        + vo.getMemo(), false, 12, PrintConstant.BASE_FONT_COURIER_EN);

		String line12 = ClientUtil.getDateLocalSystemString(vo.getDatePaid()); // 支票的日期
		String line13 = ""; // GL的号码
		// Uses the first item in sort order and strips a "gl" prefix in any case, e.g. "GL1234"
		// becomes "1234".
		if (set != null && set.size() > 0)
		{
			// 只去一个GL号，取第一个
			line13 = set.iterator().next().getTransactionNo();
			if ((line13 != null) && line13.toLowerCase().startsWith("gl"))
				line13 = line13.substring(2);
		}
		String line14 = ClientUtil.getNumberStringWithTwoDigits(vo.getPaid());// 支票的钱数
		// Amount in words, upper-cased and prefixed with the localized "exactly" label.
		String money = AccountingUtil.getString("MakeAPCheckRunPrintGenarator.EXACTLY") + " "
		        + StringUtil.convertMoney(vo.getPaid()).toUpperCase();
		String name = vo.getName(); // 供应商

		String address1 = vo.getAddress1(); // 供应商的地址
		String address2 = vo.getAddress2();
		String city = vo.getCity(); // 城市
		String state = vo.getState();
		String zip = vo.getZip();
		String country = vo.getCountry();

		// --------------------------------------------------------------------

		float y = document.getPageSize().height() - 42 - 612f; // 支票信息打印的位置

		// The company check-print adjustment applies only to the date, GL and amount line. Later
		// lines step down from y, not from ajusty.
		float ajusty = y + CompanySettingConst.getAccountingSettings().getCheckPrintAdjust();
		header.setTextMatrix(342 + getOffset(true), ajusty - getOffset(false));
		TemplateGenerator.showText(header, line12, false, 12, PrintConstant.BASE_FONT_COURIER_EN);

		header.setTextMatrix(435.6f + getOffset(true), ajusty - getOffset(false));
		TemplateGenerator.showText(header, line13, false, 12, PrintConstant.BASE_FONT_COURIER_EN);

		header.setTextMatrix(516 + getOffset(true), ajusty - getOffset(false));
		TemplateGenerator.showText(header, line14, false, 12, PrintConstant.BASE_FONT_COURIER_EN);

		// ----------------------------------------------------------------------

		y -= 24f;
		header.setTextMatrix(97.2f + getOffset(true), y - getOffset(false));
		// Amount-in-words text of 70 or more characters drops to 10 points to fit on the line.
		if (money.length() >= 70)
			TemplateGenerator.showText(header, money, false, 10, PrintConstant.BASE_FONT_COURIER_EN);
		else
			TemplateGenerator.showText(header, money, false, 12, PrintConstant.BASE_FONT_COURIER_EN);

		// ---------------------------------------------------------------------
		y -= 24f;
		header.setTextMatrix(82.8f + getOffset(true), y - getOffset(false));
		TemplateGenerator.showText(header, name, false, 12, PrintConstant.BASE_FONT_COURIER_EN);

		// Each address line that is present moves the cursor 12 points down.
		if (!ClientUtil.isNullObject(address1))
		{
			y -= 12f;
			header.setTextMatrix(82.8f + getOffset(true), y - getOffset(false));
			TemplateGenerator.showText(header, address1, false, 12, PrintConstant.BASE_FONT_COURIER_EN);
		}
		if (!ClientUtil.isNullObject(address2))
		{
			y -= 12f;
			header.setTextMatrix(82.8f + getOffset(true), y - getOffset(false));
			TemplateGenerator.showText(header, address2, false, 12, PrintConstant.BASE_FONT_COURIER_EN);
		}
		// With one address line missing, city/state/zip and country go on two lines. This keeps
		// the block at four lines, the same as when both address lines are present.
		if (ClientUtil.isNullObject(address1) || ClientUtil.isNullObject(address2))
		{
			y -= 12f;
			header.setTextMatrix(82.8f + getOffset(true), y - getOffset(false));
			TemplateGenerator.showText(header, city + " " + state + " " + zip, false, 12,
			        PrintConstant.BASE_FONT_COURIER_EN);
			y -= 12f;
			header.setTextMatrix(82.8f + getOffset(true), y - getOffset(false));
			TemplateGenerator.showText(header, country, false, 12, PrintConstant.BASE_FONT_COURIER_EN);
		} else
		{
			y -= 12f;
			header.setTextMatrix(82.8f + getOffset(true), y - getOffset(false));
			TemplateGenerator.showText(header, city + " " + state + " " + zip + " " + country, false, 12,
			        PrintConstant.BASE_FONT_COURIER_EN);
		}

		header.endText();
	}

	/**
	 * Center table: no header and no padding rows.
	 */
	protected void printCenterTable(Document document, AccountPayableCheckVO vo,
	        TreeSet<AccountPayableCheckRunItemVO> set) throws Exception
	{
		printTable(document, vo, set, false, false);
	}

	/**
	 * Top table: header row plus blank padding rows.
	 */
	protected void printTopTable(Document document, AccountPayableCheckVO vo, TreeSet<AccountPayableCheckRunItemVO> set)
	        throws Exception
	{
		printTable(document, vo, set, true, true);
	}

	/**
	 * Builds one table from the parallel column lists and adds nothing if there are no columns.
	 * Custom widths are used only when the settings pane asks for them. Otherwise defaults exist
	 * for 3, 7 or 8 columns, and any other count keeps PdfPTable's equal widths.
	 */
	protected void printTable(Document document, AccountPayableCheckVO vo, TreeSet<AccountPayableCheckRunItemVO> set,
	        boolean isTop, boolean isNeedHeader) throws Exception
	{
		int len = title.size();
		if (len <= 0)
			return;
		float[] widthsArray = new float[widths.size()];
		int j = 0;
		for (float width : widths)
			widthsArray[j++] = width;

		PdfPTable itemsTable = new PdfPTable(len);

		itemsTable.setWidthPercentage(100);
		if (settingPane.cbSetPrintWidth.isSelected())
		{
			itemsTable.setWidths(widthsArray);
		} else // 默认的宽度
		{
			if (len == 3)
				itemsTable.setWidths(new float[] { 13.7f, 86.3f, 20f });
			if (len == 7)
				itemsTable.setWidths(new float[] { 11.7f, 11f, 15f, 13f, 15f, 25f, 20f });
			if (len == 8)
				itemsTable.setWidths(new float[] { 11.7f, 11f, 15f, 13f, 15f, 25f, 6f, 20f });
		}

		PdfPCell cell = null;

		// Add header
		if (isNeedHeader)
		{
			for (int i = 0; i < len; i++)
			{
				cell = getCell(title.get(i), align.get(i));
				itemsTable.addCell(cell);
			}
		}

		// Add content
		for (AccountPayableCheckRunItemVO item : set)
		{
			for (int i = 0; i < len; i++)
			{
				// The description is read from the first item of the AP that this row's AP number
				// points to, and only when that item's part number is "NA". Otherwise the cell is
				// empty. This costs one server call per row.
				if (property.get(i).equals("description"))
				{
					String text = "";

					String apNumber = (String) ReflectUtil.getObjectBeanValue(item, "pk.apNumber");
					AccountsPayableVO apVO = AccountingServerActionManager.getInstance().findAPByPk(apNumber);
					if (apVO != null && !apVO.getAccountsPayableItems().isEmpty())
					{
						AccountsPayableItemVO itemVO = apVO.getAccountsPayableItems()
						        .iterator().next();
						if ("NA".equalsIgnoreCase(itemVO.getPartNumber()))
							text = itemVO.getDescription();
					}

					cell = getCell(text, align.get(i));
					itemsTable.addCell(cell);
				} 
				else
				{
					String text = getValue(ReflectUtil.getObjectBeanValue(item, property.get(i)));
					// The first column has a "gl" prefix stripped, matching the GL number on the
					// check face.
					if (i == 0)
						if (text != null && text.toLowerCase().startsWith("gl"))
							text = text.substring(2);

					cell = getCell(text, align.get(i));
					itemsTable.addCell(cell);
				}
			}
		}
		// Add total line
		for (int i = 0; i < len - 2; i++)
		{
			cell = getCell("", PdfPCell.ALIGN_RIGHT);
			itemsTable.addCell(cell);
		}

		cell = getCell(AccountingUtil.getString("MakeAPCheckRunPrintGenarator.TOTAL"), PdfPCell.ALIGN_RIGHT);
		itemsTable.addCell(cell);
		cell = getCell(ClientUtil.getNumberStringWithTwoDigits(vo.getPaid()), PdfPCell.ALIGN_RIGHT);
		itemsTable.addCell(cell);

		// Pads the top table with 22 minus the check's AP count blank rows of 12 points, e.g. 5
		// APs give 17 rows. No rows are added once the count reaches 22.
		if (isTop)
		{
			// 添加空白行，以便打印支票
			for (int row = 0; row < 22 - vo.getNumberOfAPs(); row++)
				for (int i = 0; i < len; i++)
				{
					cell = getCell("", align.get(i));
					itemsTable.addCell(cell);
				}
		}
		// Add into document
		document.add(itemsTable);
	}

	/**
	 * Column order is fixed: transaction, AP number, vendor invoice, PO, receiver, description,
	 * memo, check amount. Vendor invoice and check amount are always present with widths 15 and
	 * 20. The optional columns take their widths from the settings pane.
	 */
	protected void initData()
	{
		if (trans)
		{
			title.add(AccountingUtil.getString("MakeAPCheckRunPrintGenarator.TRANS"));
			property.add("transactionNo");
			align.add(PdfPCell.ALIGN_LEFT);
			widths.add(settingPane.getPrintWidth(settingPane.txtTransWidth));
		}
		if (apNumber)
		{
			title.add(AccountingUtil.getString("MakeAPCheckRunPrintGenarator.apNumber"));
			property.add("pk.apNumber");
			align.add(PdfPCell.ALIGN_LEFT);
			widths.add(settingPane.getPrintWidth(settingPane.txtAPWidth));
		}

		title.add(AccountingUtil.getString("MakeAPCheckRunPrintGenarator.VENDORINV"));
		property.add("vendorInvoice");
		align.add(PdfPCell.ALIGN_LEFT);
		widths.add(15f);

		if (poNumber) // APCheckRunAdd.PO
		{
			title.add(AccountingUtil.getString("APCheckRunAdd.PO"));
			property.add("poNumber");
			align.add(PdfPCell.ALIGN_LEFT);
			widths.add(settingPane.getPrintWidth(settingPane.txtPOWidth));
		}

		if (recNumber)
		{
			title.add(AccountingUtil.getString("MakeAPCheckRunPrintGenarator.ReceiverNumber"));
			property.add("receiverNumber");
			align.add(PdfPCell.ALIGN_LEFT);
			widths.add(settingPane.getPrintWidth(settingPane.txtRecWidth));
		}

		if (description)
		{
			title.add(AccountingUtil.getString("ApprovalGeneralLedgerUI.description"));
			property.add("description");
			align.add(PdfPCell.ALIGN_LEFT);
			widths.add(settingPane.getPrintWidth(settingPane.txtDescriptionWidth));
		}

		if (memo)
		{
			title.add(AccountingUtil.getString("MakeAPCheckRunPrintGenarator.memo"));
			property.add("memo");
			align.add(PdfPCell.ALIGN_LEFT);
			widths.add(settingPane.getPrintWidth(settingPane.txtMemoWidth));
		}

		title.add(AccountingUtil.getString("MakeAPCheckRunPrintGenarator.CHECKAMOUNT"));
		property.add("toBePaid");
		// The check amount is right-aligned.
		align.add(PdfPCell.ALIGN_RIGHT);
		widths.add(20f);
	}

	/**
	 * Borderless, unpadded cells with a fixed 12-point height, matching the 12-point line step
	 * used by the text on the check.
	 */
	protected PdfPCell getCell(String value, int align)
	{
		PdfPCell cell = new PdfPCell(getPhraseFromText(value, PrintConstant.VALUE_FONT_COURIER_EN_12));
		cell.setBorderWidth(0);
		cell.setPadding(0);
		cell.setFixedHeight(12f);
		cell.setVerticalAlignment(PdfPCell.ALIGN_TOP);
		cell.setHorizontalAlignment(align);

		return cell;
	}

	/**
	 * Amounts print with two decimals. Any other value prints as its string form, and a null
	 * prints as an empty string.
	 */
	protected String getValue(Object value)
	{
		// Amounts print with two decimals. Any other value prints as its string form, and a null
		// prints as an empty string.
		if (value instanceof BigDecimal)
			return ClientUtil.getNumberStringWithTwoDigits((BigDecimal) value);
		else if (value == null)
			return "";
		else
			return value + "";
	}

	/**
	 * Sorts the checks, then prints either the single matching check or every check on its own
	 * page.
	 */
	protected void addCustomInfo(final PdfWriter writer, final Document document) throws Exception
	{
		// sort
		apCheckSet = new TreeSet<AccountPayableCheckVO>(new Comparator()
		{
			// Checks that compare as 0 are kept only once by the TreeSet: equal check numbers when
			// ordering by check, or equal name and check number otherwise.
			public int compare(Object o1, Object o2)
			{
				AccountPayableCheckVO item1 = (AccountPayableCheckVO) o1;
				AccountPayableCheckVO item2 = (AccountPayableCheckVO) o2;
				
				if (isOrderByCheck)
				{
					if( isCheckFirst)
					{
						return item1.getCheckNumber().compareTo(item2.getCheckNumber());
					}
					else
					{
						return item2.getCheckNumber().compareTo(item1.getCheckNumber());						
					}
				}
				else
				{
					if (item1.getName().compareTo(item2.getName()) == 0)
					{
						if( isCheckFirst)
						{
							return item1.getCheckNumber().compareTo(item2.getCheckNumber());
						}
						else
						{
							return item2.getCheckNumber().compareTo(item1.getCheckNumber());						
						}						
					}
					else
					{
						if( isCheckFirst)
						{
							return item1.getName().compareTo(item2.getName());						
						}
						else
						{
							return item2.getName().compareTo(item1.getName());
						}						
					}
				}
			}
		});

		// If the set is null-object the localized "sorry" paragraph is printed instead.
		apCheckSet.addAll(list);

		if (ClientUtil.isNullObject(apCheckSet))
			document.add(new Paragraph(getPhraseFromText(AccountingUtil
			        .getString("MakeAPCheckRunPrintGenarator.sorry"), PrintConstant.TITLE_FONT)));
		else
		{
			// Prints the first matching check in sorted order and stops; if none matches, nothing
			// is added.
			if (checkNumber != null)
			{
				for (AccountPayableCheckVO vo : apCheckSet)
				{
					if (vo.getCheckNumber().equalsIgnoreCase(checkNumber))
					{
						addPayment(writer, document, vo);
						return;						
					}
				}
			} 
			else
			{
				int i = 0;
				for (AccountPayableCheckVO vo : apCheckSet)
				{
					addPayment(writer, document, vo);
					
					// Starts a new page between checks but not after the last one, comparing
					// against the size of list.
					if( i < (list.size() - 1))
						document.newPage();
											
					i ++;
				}
			}
		}
	}

	/**
	 * Plain page event with no header or footer drawing.
	 */
	@Override
	protected PdfPageEventHelper getPageEvent()
	{
		return new PdfPageEventHelper();
	}

	/**
	 * Returns the X or Y offset from the settings pane, or 0 when there is no pane.
	 */
	private int getOffset(boolean x)
	{
		int offset = 0;
		if (settingPane != null)
		{
			if (x)
				offset = settingPane.txtXOffset.getTextNumberZero().intValue();
			else
				offset = settingPane.txtYOffset.getTextNumberZero().intValue();
		}
		return offset;
	}

	/**
	 * Margins follow the offsets. Left adds X and right subtracts X, so the content width stays
	 * the same: with X 5, left is 23 and right is 13.
	 */
	@Override
	public int getMarinBottom()
	{
		return 54 - getOffset(false);
	}

	@Override
	public int getMarinLeft()
	{
		return 18 + getOffset(true);
	}

	@Override
	public int getMarinRight()
	{
		return 18 - getOffset(true);
	}

	/**
	 * The top margin is 24, or 42 when the transaction column is on and the AP, PO, receiver and
	 * description columns are all off; memo is not checked. The Y offset is then added.
	 */
	@Override
	public int getMarinTop()
	{
		int top = 24;

		if (trans && !apNumber && !poNumber && !recNumber && !description)
		{
			top = 18 * 2 + 6;
		}

		top = top + getOffset(false);
		return top;
	}

	/**
	 * The PDF is named after the upper-cased check run number.
	 */
	@Override
	protected String getFileName()
	{
		return this.checkRunNumber;
	}
}
