/*
 * Prints one shipper as a PDF by answering the hooks of the template generator with that shipper's
 * data: the title, the header pairs, the addresses, the incoterm, the item table and the comments.
 * The first constructor takes the record from the setting pane, and the second is given the record
 * to print. The settings that show or hide comments and private notes are read from the pane's
 * fields at print time. As a result, item rows and shipper-level text follow the same two
 * settings.
 */
package bb.gui.ware.shipping;

import bb.common.ShipperVO;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintItemOption;
import bb.gui.print.TemplateGenerator;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import twaver.ElementAttribute;

/**
 * Prints one shipper: the header data, the addresses, the incoterm, the item table with the item
 * comments (private notes when the setting pane asks for them), the total and the comments.
 */
public class ShipperPrintGenerator extends TemplateGenerator {
	/**
	 * The setting pane that supplies the comment and private-note options; addItemTable and
	 * addDescription dereference it, so it must not be null.
	 */
	private ShipperPrintSettingPane parent = null;

	/**
	 * The shipper being printed; every data hook reads it.
	 */
	private ShipperVO vo = null;

	public ShipperPrintGenerator(ShipperPrintSettingPane parent) {
		// When the pane's data is a ShipperVO, that record is printed; otherwise the record of the
		// pane's parent window is used.
		this.parent = parent;
		// The pane's checked data is the record to print; without it the window's record is used.
		this.vo = parent.getData() instanceof ShipperVO ? (ShipperVO) parent.getData() : parent.parent.vo;
	}

	/**
	 * Prints the given shipper with the options of the setting pane, as one part of a longer run.
	 */
	public ShipperPrintGenerator(ShipperVO vo, ShipperPrintSettingPane parent) {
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
		// Title text, two spaces, the shipper number, five spaces, the CO label, one space and the
		// change order.
		return WareHouseUtil.getString("ShipperPrintGenerator.Title") + "  " + vo.getShipperNumber() + "     "
				+ WareHouseUtil.getString("ShipperPrintGenerator.CO") + " " + vo.getChangeOrder();
	}

	@Override
	protected boolean shouldRotate() {
		// Fixed answers to the template: always rotated and always with the change order.
		return true;
	}

	@Override
	protected boolean isPrintCO() {
		return true;
	}

	@Override
	protected ArrayList<String> getHeardTableData() {
		// Alternating label and value: eight pairs (sixteen entries) in the order sales order,
		// customer PO, language, currency, terms, customer ID, salesman and tracking.
		ArrayList<String> result = new ArrayList<String>();
		result.add(WareHouseUtil.getString("ShipperUIGeneralPane.SalesOrder"));
		result.add(vo.getSalesOrderNumber());
		result.add(WareHouseUtil.getString("ShipperUIGeneralPane.CustomerPO"));
		result.add(vo.getCustomerPo());
		result.add(WareHouseUtil.getString("ShipperUIGeneralPane.Language"));
		result.add(vo.getLanguage());
		result.add(WareHouseUtil.getString("ShipperUIGeneralPane.Currency"));
		result.add(vo.getCurrency());
		result.add(WareHouseUtil.getString("ShipperUIGeneralPane.Terms"));
		result.add(vo.getTerms());
		result.add(WareHouseUtil.getString("ShipperUIGeneralPane.CustomerID"));
		result.add(vo.getCustomerId());
		result.add(WareHouseUtil.getString("ShipperUIGeneralPane.Salesman"));
		result.add(vo.getSalesman());
		result.add(WareHouseUtil.getString("ShipperUIGeneralPane.Tracking"));
		result.add(vo.getTracking());
		return result;
	}

	@Override
	protected ArrayList<Object> getAddressTableData() {
		// Two label and ID pairs, bill-to then ship-to, followed by the two address infos in the
		// same bill-to, ship-to order.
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
		// Four label and value pairs: incoterm, incoterm place or port, ship via and carrier.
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
		// Builds a table with the print columns, fills it with the shipper items and lets
		// ItextTableBuilder turn it into an iText table.
		HyperElementTable table = createTable();
		table.installTableData(vo.getShipperItems());
		ItextTableBuilder builder = new ItextTableBuilder(document, table);
		// The LinkedHashSet keeps the options in insertion order, comments before private notes.
		// Each option pairs the pane's on/off value with a label and the item property path it
		// prints.
		LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
		option.add(new PrintItemOption(parent.txtPrintComments.getValue(), WareHouseUtil
				.getString("ShipperPrintGenerator.ItemComments"), "bb2.shipperItemComments"));
		option.add(new PrintItemOption(parent.txtPrintPrivateNotes.getValue(), WareHouseUtil
				.getString("ShipperPrintGenerator.ItemPrivateNotes"), "bb2.shipperItemPrivateNotes"));
		builder.setPrintOption(option);
		PdfPTable itemsTable = builder.getItextTable();
		// A gap of 10 points separates the item table from what comes before it.
		itemsTable.setSpacingBefore(10);
		document.add(itemsTable);
	}

	@Override
	protected void addDescription(Document document) throws Exception {
		// Passes the shipper-level comments and private notes together with the same two pane
		// settings used for the item rows.
		addDescription(document, parent.txtPrintComments.getValue(), vo.getShipperComments(), parent.txtPrintPrivateNotes.getValue(),
				vo.getShipperPrivateNotes(), false, false);
	}

	/**
	 * The item columns, bound to the item's properties by path.
	 */
	private HyperElementTable createTable() {
		// Seven columns, each bound to an item property by its bb2 path with a header label. The
		// two quantity columns use a right-aligned renderer and the others a centered one.
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty("bb2.pk.shipperItemNumber", WareHouseUtil
				.getString("ShipperPrintGenerator.Item"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.partNumber", WareHouseUtil
				.getString("ShipperPrintGenerator.partNumber"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.description", WareHouseUtil
				.getString("ShipperPrintGenerator.description"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.soQuantity", WareHouseUtil
				.getString("ShipperPrintGenerator.soQuantity"), false, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.quantityShip", WareHouseUtil
				.getString("ShipperPrintGenerator.quantityShip"), false, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.unit", WareHouseUtil
				.getString("ShipperPrintGenerator.Unit"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.serialNumber", WareHouseUtil
				.getString("ShipperPrintGenerator.serialNumber"), false, new CenteredRenderer()));
		// Registering the columns for BB2Node applies them to rows of that class.
		table.registerElementClassAttributes(BB2Node.class, attributes);
		return table;
	}
}
