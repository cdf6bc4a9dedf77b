/*
 * Builds the PDF of one sales order by filling the hooks of TemplateGenerator with data from a
 * single SalesOrderVO. The record comes from the setting pane, from the caller, or from the pane's
 * parent window. The pane's comment and private-note switches drive both the extra rows under each
 * item and the closing description. The title, header pairs, address list and incoterm list are
 * returned as flat lists. addItemTable writes the item table and then, when a grand total exists,
 * a two-cell total table straight into the document; shouldRotate and isPrintCO both answer true.
 */
package bb.gui.sales.so;

import bb.common.SalesOrderVO;
import bb.gui.ClientUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintItemOption;
import bb.gui.print.TemplateGenerator;
import bb.gui.sales.SalesUtil;
import bb.gui.base.BB2Node;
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
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import twaver.ElementAttribute;

/**
 * Prints one sales order: the header data, the addresses, the incoterm, the item table with the item
 * comments (private notes when the setting pane asks for them), the total and the comments.
 */
public class SalesOrderPrintGenerator extends TemplateGenerator {
	/**
	 * Source of the print options; its comment and private-note values are read again each time
	 * the item table and the description are written.
	 */
	private SalesOrderPrintSettingPane parent = null;

	/**
	 * The order being printed. Every hook reads from it, and both constructors set it before any
	 * printing starts.
	 */
	private SalesOrderVO vo = null;

	public SalesOrderPrintGenerator(SalesOrderPrintSettingPane parent) {
		this.parent = parent;
		// The pane's checked data is the record to print; without it the window's record is used.
		this.vo = parent.getData() instanceof SalesOrderVO ? (SalesOrderVO) parent.getData() : parent.parent.vo;
	}

	/**
	 * Prints the given order with the options of the setting pane, as one part of a longer run.
	 */
	public SalesOrderPrintGenerator(SalesOrderPrintSettingPane parent, SalesOrderVO vo) {
		this.parent = parent;
		this.vo = vo;
	}

	/**
	 * Declared here so that the generators of this package that print several records into one
	 * document can call it.
	 */
	@Override
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		super.addCustomInfo(writer, document);
	}

	@Override
	protected String getHeadTableTitle() {
		// The text is the title label, two blanks, the order number, five blanks, the change-order
		// label, one blank and the change order; for example, order S100 with change order 2 gives
		// the title label, "  S100     ", the label and " 2".
		return SalesUtil.getString("SalesOrderPrintGenerator.Title") + "  " + vo.getSalesOrderNumber() + "     "
				+ SalesUtil.getString("SalesOrderPrintGenerator.CO") + " " + vo.getChangeOrder();
	}

	@Override
	protected boolean shouldRotate() {
		return true;
	}

	@Override
	protected boolean isPrintCO() {
		return true;
	}

	@Override
	protected ArrayList<String> getHeardTableData() {
		// Entries alternate label then value in eight pairs in a fixed order, so every label must
		// stay directly before its value.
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
		result.add(SalesUtil.getString("SalesOrderUIGeneralPane.CustomerPO"));
		result.add(vo.getCustomerPo());
		result.add(SalesUtil.getString("SalesOrderUIGeneralPane.Salesman"));
		result.add(vo.getSalesman());
		result.add(SalesUtil.getString("SalesOrderUIGeneralPane.Status"));
		result.add(vo.getStatus());
		return result;
	}

	@Override
	protected ArrayList<Object> getAddressTableData() {
		// This list is not strictly paired: two label-and-id pairs come first and are followed by
		// the bill-to and ship-to address objects, which is why it holds Object rather than
		// String.
		ArrayList<Object> result = new ArrayList<Object>();
		result.add(WareHouseUtil.getString("ShipperUIAddressPane.TO"));
		result.add(vo.getBillToId());
		result.add(WareHouseUtil.getString("ShipperUIAddressPane.TitleShip"));
		result.add(vo.getShipToId());
		result.add(vo.getBillToAddressInfo());
		result.add(vo.getShipToAddressInfo());
		return result;
	}

	@Override
	protected ArrayList<String> getIncotermInfo() {
		// Four label-value pairs: incoterm, place or port, ship via and carrier.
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
	protected void addItemTable(Document document) throws Exception {
		// A table with the item columns is built and loaded with the order's items, and
		// ItextTableBuilder then turns it into an iText table.
		HyperElementTable table = createTable();
		table.installTableData(vo.getSalesOrderItems());
		ItextTableBuilder builder = new ItextTableBuilder(document, table);
		// A LinkedHashSet keeps insertion order, so item comments come before private notes. Each
		// option carries the pane's on/off value, a caption and the item property path to print.
		LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
		option.add(new PrintItemOption(parent.txtPrintComments.getValue(), SalesUtil
				.getString("SalesOrderPrintGenerator.ItemComments"), "bb2.salesOrderItemComments"));
		option.add(new PrintItemOption(parent.txtPrintPrivateNotes.getValue(), SalesUtil
				.getString("SalesOrderPrintGenerator.ItemPrivateNotes"), "bb2.salesOrderItemPrivateNotes"));
		builder.setPrintOption(option);
		PdfPTable itemsTable = builder.getItextTable();
		// Leaves 10 points of space between the item table and what comes before it.
		itemsTable.setSpacingBefore(10);
		document.add(itemsTable);

		// The grand total, labelled with the currency; shown only to users allowed to see it.
		if (vo.getGrantTotal() != null) {
			PdfPTable totalTable = new PdfPTable(2);
			totalTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
			// The total table takes 30% of the page width and sits at the right edge.
			totalTable.setWidthPercentage(30);
			PdfPCell cell = new PdfPCell();
			PdfPCell cell2 = new PdfPCell();
			cell.setBorderWidth(0);
			cell2.setBorderWidth(0);
			cell2.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell.setPhrase(getPhraseFromText(SalesUtil.getString("SalesOrderPrintGenerator.GrantTotal", vo.getCurrency()),
					PrintConstant.VALUE_FONT));
			cell2.setPhrase(getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(vo.getGrantTotal())),
					PrintConstant.VALUE_FONT));
			totalTable.addCell(cell);
			totalTable.addCell(cell2);
			// Relative widths of 60 and 50 give the label column about 55% of the table (60 of
			// 110).
			totalTable.setWidths(new int[] { 60, 50 });
			document.add(totalTable);
		}
	}

	@Override
	protected void addDescription(Document document) throws Exception {
		// Order comments and private notes are printed under the same two switches that govern the
		// item rows.
		addDescription(document, parent.txtPrintComments.getValue(), vo.getSalesOrderComments(), parent.txtPrintPrivateNotes.getValue(),
				vo.getSalesOrderPrivateNotes(), false, false);
	}

	/**
	 * The item columns, bound to the item's properties by path.
	 */
	private HyperElementTable createTable() {
		// Each column is a property path on the item, a header from the sales resource bundle and
		// a renderer. Text is centered, the required date uses a date renderer, quantity and
		// discount are right-aligned, and the two price columns use price renderers.
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty("bb2.pk.salesOrderItemNumber", SalesUtil
				.getString("SalesOrderPrintGenerator.Item"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.partNumber", SalesUtil
				.getString("SalesOrderPrintGenerator.Part"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.salesItemDescription", SalesUtil
				.getString("SalesOrderPrintGenerator.Description"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.deliveryDate", SalesUtil
				.getString("SalesOrderPrintGenerator.DateReq"), false, new DateRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.quantityOrdered", SalesUtil
				.getString("SalesOrderPrintGenerator.QTY"), false, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.unit", SalesUtil
				.getString("SalesOrderPrintGenerator.Unit"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.pricePerUnit", SalesUtil
				.getString("SalesOrderPrintGenerator.ListPrice"), false, new PriceControlledDecimalRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.discount", SalesUtil
				.getString("SalesOrderPrintGenerator.Disc"), false, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.extendPrice", SalesUtil
				.getString("SalesOrderPrintGenerator.EXTENDED"), false, new PriceNumberwithTwoRenderer()));
		// Registering the columns for BB2Node makes the items installed in addItemTable show
		// through them.
		table.registerElementClassAttributes(BB2Node.class, attributes);
		return table;
	}
}
