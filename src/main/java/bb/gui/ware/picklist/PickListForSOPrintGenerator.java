/*
 * Builds the printed pick list of one sales order by filling in the hooks of TemplateGenerator:
 * the heading title, the header label/value pairs, the address block, the incoterm block, the item
 * table and the closing description. The order is fixed in the constructor and read by each data
 * hook, so the pane handed in must carry an order in its data or in its parent window. The pane's
 * two print checkboxes are read at print time and switch on the per-item comment and private-note
 * rows in addItemTable as well as the order-level comments and notes in addDescription.
 */
package bb.gui.ware.picklist;

import bb.common.SalesOrderVO;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintItemOption;
import bb.gui.print.TemplateGenerator;
import bb.gui.base.BB2Node;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import twaver.ElementAttribute;

/**
 * Prints the pick list of one sales order: the header data, the addresses, the incoterm, the item table with the item
 * comments (private notes when the setting pane asks for them), the total and the comments.
 */
public class PickListForSOPrintGenerator extends TemplateGenerator {
	/**
	 * Kept so that addItemTable and addDescription read the checkbox values when printing, not
	 * when the generator is built.
	 */
	private PickListForSOPrintSettingPane parent = null;

	/**
	 * Set once in the constructor and dereferenced by each data hook, so it must not be null when
	 * printing starts.
	 */
	private SalesOrderVO vo = null;

	public PickListForSOPrintGenerator(PickListForSOPrintSettingPane parent) {
		this.parent = parent;
		// The pane's checked data is the order to print; without it the window's order is used.
		this.vo = parent.getData() instanceof SalesOrderVO ? (SalesOrderVO) parent.getData() : parent.parent.vo;
	}

	@Override
	protected String getHeadTableTitle() {
		// Bundle label, two spaces, order number, five spaces, CO label, one space, change order;
		// for order 1001 at change order 3 this gives "<Title>  1001     <CO> 3".
		return WareHouseUtil.getString("PickListForSOPrintGenerator.Title") + "  " + vo.getSalesOrderNumber() + "     "
				+ WareHouseUtil.getString("PickListForSOPrintGenerator.CO") + " " + vo.getChangeOrder();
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
		// Entries alternate label then value, giving four pairs; the labels come from the sales
		// bundle rather than the warehouse one.
		ArrayList<String> result = new ArrayList<String>();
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
		// Not pure pairs: two label/id pairs (bill-to, then ship-to) are followed by the two
		// address-info objects in the same bill-then-ship order, which is why the list holds
		// Object.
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
		// Four label/value pairs: incoterm, incoterm place or port, ship-via and carrier.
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
		// createTable must run before installTableData, because the column attributes have to be
		// registered before the items are bound to them.
		HyperElementTable table = createTable();
		table.installTableData(vo.getSalesOrderItems());
		ItextTableBuilder builder = new ItextTableBuilder(document, table);
		// A LinkedHashSet keeps insertion order, so the comments option stays ahead of the
		// private-notes option.
		LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
		// Each option pairs a checkbox value with a label and the item property path it prints.
		option.add(new PrintItemOption(parent.txtPrintComments.getValue(), WareHouseUtil
				.getString("PickListForSOPrintGenerator.ItemComments"), "bb2.salesOrderItemComments"));
		option.add(new PrintItemOption(parent.txtPrintPrivateNotes.getValue(), WareHouseUtil
				.getString("PickListForSOPrintGenerator.ItemPrivateNotes"), "bb2.salesOrderItemPrivateNotes"));
		builder.setPrintOption(option);
		PdfPTable itemsTable = builder.getItextTable();
		// iText spacing is given in points, so this leaves 10 points between the header blocks and
		// the item table.
		itemsTable.setSpacingBefore(10);
		document.add(itemsTable);
	}

	@Override
	protected void addDescription(Document document) throws Exception {
		// Reuses the same two checkboxes as the item table, so one tick prints the comments (or
		// private notes) at both the item and the order level.
		addDescription(document, parent.txtPrintComments.getValue(), vo.getSalesOrderComments(), parent.txtPrintPrivateNotes.getValue(),
				vo.getSalesOrderPrivateNotes(), false, false);
	}

	/**
	 * The item columns, bound to the item's properties by path.
	 */
	private HyperElementTable createTable() {
		// Columns appear in the order they are added here; each reads the item value at the given
		// "bb2." property path and formats it with the renderer passed in, such as dates through
		// DateRenderer and quantities through RightRenderer.
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty("bb2.pk.salesOrderItemNumber", WareHouseUtil
				.getString("PickListForSOPrintGenerator.Item"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.partNumber", WareHouseUtil
				.getString("PickListForSOPrintGenerator.Part"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.revision", WareHouseUtil
				.getString("PickListForSOPrintGenerator.Rev"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.salesItemDescription", WareHouseUtil
				.getString("PickListForSOPrintGenerator.Description"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.deliveryDate", WareHouseUtil
				.getString("PickListForSOPrintGenerator.DateReq"), false, new DateRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.quantityOrdered", WareHouseUtil
				.getString("PickListForSOPrintGenerator.QTY"), false, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.quantityShipped", WareHouseUtil
				.getString("PickListForSOPrintGenerator.Shipped"), false, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.sipQty", WareHouseUtil
				.getString("PickListForSOPrintGenerator.SIP"), false, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.unit", WareHouseUtil
				.getString("PickListForSOPrintGenerator.Unit"), false, new CenteredRenderer()));
		// The attributes are registered for BB2Node, so they apply to the item rows that
		// installTableData later puts into the table.
		table.registerElementClassAttributes(BB2Node.class, attributes);
		return table;
	}
}
