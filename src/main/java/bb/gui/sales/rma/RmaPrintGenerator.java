/*
 * Builds the PDF and Excel printouts of one RMA by filling in the hooks of TemplateGenerator. The
 * RMA is taken from the settings pane's data when the generator is constructed. The settings pane
 * also supplies the private-notes choice and the language used for address lookups. Both outputs
 * use the same nine-column item table from createTable. The PDF adds a right-aligned totals block,
 * while the Excel sheet writes header, incoterm, item and, with price permission, total rows one
 * after another.
 */
package bb.gui.sales.rma;

import bb.common.CustomerVendorAddressInfoVO;
import bb.common.ReturnMaterialAuthorizationVO;
import bb.gui.ClientUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.BB2Node;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintItemOption;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.PriceControlledDecimalRenderer;
import bb.gui.swing.PriceNumberwithTwoRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import twaver.ElementAttribute;

/** 
 * The print generate of RMA UI
 */

public class RmaPrintGenerator extends TemplateGenerator
{
	// fields
	private RmaPrintSettingPane parent = null;

	/**
	 * Read once in the constructor; every hook below prints this RMA.
	 */
	private ReturnMaterialAuthorizationVO vo = null;

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            the RmaPrintSettingPane
	 */
	public RmaPrintGenerator(RmaPrintSettingPane parent)
	{
		this.parent = parent;
		// getData returns what the settings pane's checkInputAndGetData stored, so that check
		// should succeed before the generator is built.
		vo = (ReturnMaterialAuthorizationVO) parent.getData();
	}

	@Override
	protected String getHeadTableTitle()
	{
		// Gives one line: the RMA label, two spaces, the RMA number, five spaces, the CO label,
		// one space and the change-order value.
		return SalesUtil.getString("RmaPrintGenerator.RMA") + "  " + vo.getRmaNumber() + "     "
				+ SalesUtil.getString("RmaPrintGenerator.CO") + " " + vo.getChangeOrder();
	}

	@Override
	protected boolean shouldRotate()
	{
		return true;
	}

	@Override
	protected boolean isPrintCO()
	{
		return true;
	}

	@Override
	protected ArrayList<String> getHeardTableData()
	{
		// Entries alternate label then value, eight pairs in all, and they print in this order.
		// The labels reuse the sales order general pane keys.
		ArrayList<String> result = new ArrayList<String>();

		result.add(SalesUtil.getString("SalesOrderUIGeneralPane.Contact"));
		result.add(vo.getContact());
		result.add(SalesUtil.getString("SalesOrderUIGeneralPane.Language"));
		result.add(vo.getLanguage());
		result.add(SalesUtil.getString("SalesOrderUIGeneralPane.Currency"));
		result.add(vo.getCurrency());
		result.add(SalesUtil.getString("SalesOrderUIGeneralPane.Terms"));
		result.add(vo.getTerms());
		result.add(SalesUtil.getString("SalesOrderUIGeneralPane.CustomerID"));
		result.add(vo.getCustomerId());
		result.add(SalesUtil.getString("SalesOrderUIGeneralPane.Salesman"));
		result.add(vo.getSalesman());
		result.add(SalesUtil.getString("SalesOrderUIGeneralPane.Requester"));
		result.add(vo.getRequester());
		result.add(SalesUtil.getString("SalesOrderUIGeneralPane.Status"));
		result.add(vo.getStatus());
		return result;
	}

	@Override
	protected void addItemTable(Document document) throws Exception
	{
		HyperElementTable table = createTable();
		table.installTableData(vo.getRmaItem());

		ItextTableBuilder builder = new ItextTableBuilder(document, table);
		LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
		// Item comments are always printed, in the italic column font. Private item notes are
		// printed only when the settings pane's Print Private Notes choice is yes.
		option.add(new PrintItemOption(true, SalesUtil
				.getString("SalesOrderPrintGenerator.ItemComments"), "bb2.rmaItemComments", true,
				PrintConstant.ITALIC_COLUMN_FONT));
		option.add(new PrintItemOption(parent.txtPrintPrivateNotes.getValue(), SalesUtil
				.getString("SalesOrderPrintGenerator.ItemPrivateNotes"), "bb2.rmaItemPrivateNotes"));
		builder.setPrintOption(option);
		PdfPTable itemsTable = builder.getItextTable();
		itemsTable.setSpacingBefore(10);
		// Gives nine relative widths, one for each column registered in createTable, in the same
		// order. Adding or removing a column there needs a matching change here and in addXLSData.
		itemsTable.setWidths(new int[] { 8, 17, 43, 15, 10, 10, 15, 10, 15 });
		document.add(itemsTable);

		// add total table
		PdfPTable totalTable = new PdfPTable(2);
		// A two-column block, label then amount, that takes 30 percent of the page width and sits
		// against the right edge.
		totalTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
		totalTable.setWidthPercentage(30);
		// These two cells are reused for every row: each row sets their phrases and then adds them
		// to the table.
		PdfPCell cell = new PdfPCell();
		PdfPCell cell2 = new PdfPCell();
		cell.setBorderWidth(0);
		cell.setBorderWidthTop(1);
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		cell2.setBorderWidth(0);
		cell2.setBorderWidthTop(1);
		cell2.setHorizontalAlignment(Element.ALIGN_RIGHT);
		cell.setPhrase(getPhraseFromText(SalesUtil.getString("SalesOrderPrintGenerator.SubTotal")
				+ " ", PrintConstant.VALUE_FONT_8));
		// The amount is formatted to two digits and then passed through PermissionPanel.getPrice
		// before it is printed.
		cell2.setPhrase(getPhraseFromText(PermissionPanel.getPrice(ClientUtil
				.getNumberStringWithTwoDigits(vo.getSubTotal())), PrintConstant.VALUE_FONT_8));
		totalTable.addCell(cell);
		totalTable.addCell(cell2);
		// The top rule of width 1 was in place when the subtotal row was added. Clearing it here
		// means the rows added after it have no top border.
		cell.setBorderWidthTop(0);
		cell2.setBorderWidthTop(0);
		// The tax row is added only when tax is greater than zero, for example 12.50. A tax of
		// zero or below leaves the row out.
		if (BigDecimal.ZERO.compareTo(vo.getTotalTax()) < 0)
		{
			cell.setPhrase(getPhraseFromText(
					SalesUtil.getString("SalesOrderPrintGenerator.Tax") + " ",
					PrintConstant.VALUE_FONT_8));
			cell2.setPhrase(getPhraseFromText(PermissionPanel.getPrice(ClientUtil
					.getNumberStringWithTwoDigits(vo.getTotalTax()))
					+ "\n", PrintConstant.VALUE_FONT_8));
			totalTable.addCell(cell);
			totalTable.addCell(cell2);
		}
		// Freight follows the same rule as tax: only a positive amount gets a row.
		if (BigDecimal.ZERO.compareTo(vo.getTotalFreight()) < 0)
		{
			cell.setPhrase(getPhraseFromText(SalesUtil.getString("SalesOrderPrintGenerator.Freight")
					+ " ", PrintConstant.VALUE_FONT_8));
			// Freight goes through PermissionPanel.getPrice, like subtotal, tax and grand total.
			cell2.setPhrase(getPhraseFromText(PermissionPanel.getPrice(
					ClientUtil.getNumberStringWithTwoDigits(vo.getTotalFreight())) + "\n",
					PrintConstant.VALUE_FONT_8));
			totalTable.addCell(cell);
			totalTable.addCell(cell2);
		}
		// The grand total label takes the RMA currency as a message argument. This row uses the
		// larger VALUE_FONT instead of VALUE_FONT_8.
		cell.setPhrase(getPhraseFromText(SalesUtil.getString(
				"SalesOrderPrintGenerator.GrantTotal", vo.getCurrency()),
				PrintConstant.VALUE_FONT));
		cell2.setPhrase(getPhraseFromText(PermissionPanel.getPrice(ClientUtil
				.getNumberStringWithTwoDigits(vo.getGrantTotal()))
				+ "\n", PrintConstant.VALUE_FONT));
		totalTable.addCell(cell);
		totalTable.addCell(cell2);
		// The label column gets 60 of 110 parts of the block's width and the amount column gets
		// 50.
		totalTable.setWidths(new int[] { 60, 50 });
		document.add(totalTable);
	}

	@Override
	protected ArrayList<Object> getAddressTableData()
	{
		// Six entries, in this order: the bill-to label, bill-to id, ship-to label, ship-to id,
		// bill-to address and ship-to address.
		ArrayList<Object> result = new ArrayList<Object>();
		result.add(WareHouseUtil.getString("ShipperUIAddressPane.TO"));

		result.add(vo.getBillToId());
		result.add(WareHouseUtil.getString("ShipperUIAddressPane.TitleShip"));
		result.add(vo.getShipToId());

		// The address lookup uses the language selected in the settings pane. When it finds no
		// record, the RMA's own stored address info is used instead.
		CustomerVendorAddressInfoVO info = CVAddressActionManager
				.getCustomerVendorAddressInfoVO(vo.getBillToId(), parent.txtLanguage
						.getSelectedLanguageCode());
		// if in bb 2 record does't exist, use the rma address info.
		if (info != null)
		{
			result.add(info);
		}
		else
		{
			result.add(vo.getBillToAddressInfo());
		}
		// When both ids match, the bill-to lookup result is reused and no second lookup runs. A
		// null bill-to id always goes to the separate ship-to lookup.
		if (vo.getBillToId() != null && vo.getBillToId().equals(vo.getShipToId()))
		{
			if (info != null)
			{
				result.add(info);
			}
			else
			{
				// When the ids match and no record was found, the RMA's own ship-to address info
				// is used.
				result.add(vo.getShipToAddressInfo());
			}
		}
		else
		{
			info = CVAddressActionManager.getCustomerVendorAddressInfoVO(vo.getShipToId(),
					parent.txtLanguage.getSelectedLanguageCode());
			if (info != null)
			{
				result.add(info);
			}
			else
			{
				result.add(vo.getShipToAddressInfo());
			}
		}
		return result;
	}

	@Override
	protected ArrayList<String> getIncotermInfo()
	{
		// Four label/value pairs: incoterm, incoterm place or port, ship via and carrier.
		ArrayList<String> list = new ArrayList<String>();
		list.add(WareHouseUtil.getString("ShipperUIGeneralPane.Incoterm"));
		list.add(vo.getIncoterm());
		list.add(WareHouseUtil.getString("ShipperUIGeneralPane.IncotermPlacePort"));
		list.add(vo.getIncotermPlacePort());
		list.add(WareHouseUtil.getString("ShipperUIGeneralPane.ShipVia"));
		list.add(vo.getShipVia());
		list.add(WareHouseUtil.getString("ShipperUIGeneralPane.Carrier"));
		list.add(vo.getCarrier());
		return list;
	}

	@Override
	protected void addDescription(Document document) throws Exception
	{
		// After the inherited description block, a BP line is printed below it unless
		// ClientUtil.isNullObject reports the BP value as null.
		addDescription(document, true, vo.getRmaComments(), parent.txtPrintPrivateNotes.getValue(),
				vo.getRmaPrivateNotes(), false, false);
		// add BP
		if (!ClientUtil.isNullObject(vo.getBp()))
			document
					.add(new Paragraph(getLabelAndText(SalesUtil.getString("RmaPrintGenerator.BP")
							+ " ", vo.getBp(), PrintConstant.VALUE_FONT_8,
							PrintConstant.VALUE_FONT_8)));
	}

	@Override
	public void addXLSData(WritableWorkbook workbook) throws Exception
	{
		// The sheet is named after the RMA number and inserted as the first sheet.
		WritableSheet sheet = workbook.createSheet(vo.getRmaNumber(), 0);
		HyperElementTable table = createTable();
		table.installTableData(vo.getRmaItem());

		//set width
		int[] width =
			{ 5, 11, 20, 20, 20, 10, 10, 10, 6 };
		// The nine widths set Excel columns 0 to 8, matching the nine table columns.
		for (int i = 0; i < width.length; i++)
			sheet.setColumnView(i, width[i]);

		// The index of the last column, which is 8 for the nine columns from createTable. It is
		// passed to each helper below.
		int maxColumn = table.getColumnCount() - 1;
		int row = 0;
		// Each helper returns the row after the rows it wrote, and the next call starts there. The
		// increment below leaves one blank row before the item table.
		row = printBasicXlsData(sheet, maxColumn);

		row = printIncoterm(sheet, row, maxColumn, vo.getIncoterm(), vo.getIncotermPlacePort(), vo
				.getCarrier(), vo.getShipVia());

		row++;
		LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
		// Uses the same comment and private-note options as the PDF, but without the italic font
		// setting.
		option.add(new PrintItemOption(true, SalesUtil
				.getString("SalesOrderPrintGenerator.ItemComments"), "bb2.rmaItemComments"));
		option.add(new PrintItemOption(parent.txtPrintPrivateNotes.getValue(), SalesUtil
				.getString("SalesOrderPrintGenerator.ItemPrivateNotes"), "bb2.rmaItemPrivateNotes"));
		row = XlsPrintUtil.addTableToSheet(sheet, 0, row, table, true, this, option);

		// The sheet gets totals only when the user has price permission. The PDF always prints its
		// totals, with each amount passed through PermissionPanel.getPrice.
		if (PermissionPanel.havePricePermission())
		{
			row++;
			row = printTotal(sheet, row, maxColumn, vo.getSubTotal(), vo.getTotalTax(), vo
					.getTotalFreight(), vo.getGrantTotal(), vo.getCurrency());
		}

	}

	/**
	 * Get the HyperElementTable with ElementAttributes defined.
	 * 
	 * @return HyperElementTable
	 */
	private HyperElementTable createTable()
	{
		// Each attribute maps a BB2Node property path to a column heading and renderer. The order
		// of the list is the column order used by both outputs.
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty("bb2.pk.rmaItemNumber", SalesUtil
				.getString("SalesOrderPrintGenerator.Item"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable
				.createClientProperty("bb2.partNumber", SalesUtil
						.getString("SalesOrderPrintGenerator.Part"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.description", SalesUtil
				.getString("SalesOrderPrintGenerator.Description"), false));
		attributes.add(HyperElementTable.createClientProperty("bb2.delivery", SalesUtil
				.getString("SalesOrderPrintGenerator.DateReq"), false, new DateRenderer()));
		// This column combines quantity and unit into one QtyAndUnit value, built through its
		// BigDecimal and String constructor. The next column does the same for received quantity.
		attributes.add(HyperElementTable
				.createClientProperty(
						"bb2.Object:bb.gui.base.QtyAndUnit(java.math.BigDecimal,java.lang.String):quantity+unit",
						SalesUtil.getString("SalesOrderPrintGenerator.QTY"), false,
						new RightRenderer()));
		attributes
				.add(HyperElementTable
						.createClientProperty(
								"bb2.Object:bb.gui.base.QtyAndUnit(java.math.BigDecimal,java.lang.String):receivedQuantity+unit",
								SalesUtil.getString("SalesOrderPrintGenerator.REC"), false,
								new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.costPerUnit", SalesUtil
				.getString("SalesOrderPrintGenerator.ListPrice"), false,
				new PriceControlledDecimalRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.discount", SalesUtil
				.getString("SalesOrderPrintGenerator.Disc"), false, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.extendPrice", SalesUtil
				.getString("SalesOrderPrintGenerator.EXTENDED"), false,
				new PriceNumberwithTwoRenderer()));
		table.registerElementClassAttributes(BB2Node.class, attributes);
		return table;

	}
}
