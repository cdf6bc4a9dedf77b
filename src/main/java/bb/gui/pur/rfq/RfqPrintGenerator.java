/*
 * Supplies the RFQ-specific parts of a PDF that TemplateGenerator assembles: title, header pairs,
 * addresses, incoterm, item table and comments. The record is fixed at construction. The setting
 * pane's txtPrintComments and txtPrintPrivateNotes values decide whether comments and private
 * notes print, both in the item table and in the description section. The item rows come from a
 * HyperElementTable whose columns are bound to item properties by path.
 */
package bb.gui.pur.rfq;

import bb.common.RequestForQuoteVO;
import bb.gui.ClientUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintItemOption;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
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

import java.util.ArrayList;
import java.util.LinkedHashSet;

import twaver.ElementAttribute;

/**
 * Prints one request for quote: the header data, the addresses, the incoterm, the item table with the item
 * comments (private notes when the setting pane asks for them), the total and the comments.
 */
public class RfqPrintGenerator extends TemplateGenerator {
	/**
	 * The setting pane; its print flags are read while the item table and description are built.
	 */
	private RfqPrintSettingPane parent = null;

	/**
	 * Chosen once in the constructor and used by every section.
	 */
	private RequestForQuoteVO vo = null;

	public RfqPrintGenerator(RfqPrintSettingPane parent) {
		this.parent = parent;
		// The pane's checked data is the record to print; without it the window's record is used.
		this.vo = parent.getData() instanceof RequestForQuoteVO ? (RequestForQuoteVO) parent.getData() : parent.parent.getVo();
	}

	@Override
	protected String getHeadTableTitle() {
		// The title text is laid out as: title, two spaces, RFQ number, five spaces, change order
		// label, one space, change order.
		return PurchasingUtil.getString("RfqPrintGenerator.Title") + "  " + vo.getRequestForQuoteNumber() + "     "
				+ PurchasingUtil.getString("RfqPrintGenerator.CO") + " " + vo.getChangeOrder();
	}

	@Override
	protected boolean shouldRotate() {
		// Always returns true.
		return true;
	}

	@Override
	protected boolean isPrintCO() {
		return true;
	}

	@Override
	protected ArrayList<String> getHeardTableData() {
		// The entries alternate label then value: seven pairs, fourteen entries in all.
		ArrayList<String> result = new ArrayList<String>();
		result.add(PurchasingUtil.getString("RfqUIGeneralPane.Contact"));
		result.add(vo.getContact());
		result.add(PurchasingUtil.getString("RfqUIGeneralPane.Language"));
		result.add(vo.getLanguage());
		result.add(PurchasingUtil.getString("RfqUIGeneralPane.Currency"));
		result.add(vo.getCurrency());
		result.add(PurchasingUtil.getString("RfqUIGeneralPane.Terms"));
		result.add(vo.getTerms());
		result.add(PurchasingUtil.getString("RfqUIGeneralPane.Buyer"));
		result.add(vo.getBuyer());
		result.add(PurchasingUtil.getString("RfqUIGeneralPane.Requester"));
		result.add(vo.getRequester());
		result.add(PurchasingUtil.getString("RfqUIGeneralPane.Status"));
		result.add(vo.getStatus());
		return result;
	}

	@Override
	protected ArrayList<Object> getAddressTableData() {
		ArrayList<Object> result = new ArrayList<Object>();
		// Six entries: the "to" label, vendor id, ship label, ship-to id, then the vendor address
		// block and the ship-to address block.
		result.add(WareHouseUtil.getString("ShipperUIAddressPane.TO"));
		result.add(vo.getVendorId());
		result.add(WareHouseUtil.getString("ShipperUIAddressPane.TitleShip"));
		result.add(vo.getShipToId());
		result.add(vo.getVendorAddressInfo());
		result.add(vo.getShipToAddressInfo());
		return result;
	}

	@Override
	protected ArrayList<String> getIncotermInfo() {
		// Four label and value pairs: incoterm, place or port, ship via and carrier.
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
		HyperElementTable table = createTable();
		// The table is filled with the RFQ's items using the columns defined in createTable.
		table.installTableData(vo.getRequestForQuoteItem());
		ItextTableBuilder builder = new ItextTableBuilder(document, table);
		// A LinkedHashSet keeps insertion order, so item comments come before private notes. Each
		// option holds the pane's flag, a title and a property key.
		LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
		option.add(new PrintItemOption(parent.txtPrintComments.getValue(), PurchasingUtil
				.getString("RfqPrintGenerator.ItemComments"), "bb2.rfqItemComments"));
		option.add(new PrintItemOption(parent.txtPrintPrivateNotes.getValue(), PurchasingUtil
				.getString("RfqPrintGenerator.ItemPrivateNotes"), "bb2.rfqItemPrivateNotes"));
		builder.setPrintOption(option);
		PdfPTable itemsTable = builder.getItextTable();
		// Leaves 10 points of space above the item table.
		itemsTable.setSpacingBefore(10);
		document.add(itemsTable);

		// The grand total, labelled with the currency; shown only to users allowed to see it.
		if (vo.getGrantTotal() != null) {
			// A borderless two-column table, right-aligned and 30 percent of the page width.
			PdfPTable totalTable = new PdfPTable(2);
			totalTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
			totalTable.setWidthPercentage(30);
			PdfPCell cell = new PdfPCell();
			PdfPCell cell2 = new PdfPCell();
			cell.setBorderWidth(0);
			cell2.setBorderWidth(0);
			cell2.setHorizontalAlignment(Element.ALIGN_RIGHT);
			// The currency is passed into the label's resource text.
			cell.setPhrase(getPhraseFromText(PurchasingUtil.getString("RfqPrintGenerator.GrantTotal", vo.getCurrency()),
					PrintConstant.VALUE_FONT));
			// The total is first formatted with two decimals, so 1234.5 gets two decimal places,
			// and then passed through PermissionPanel.getCost.
			cell2.setPhrase(getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits(vo.getGrantTotal())),
					PrintConstant.VALUE_FONT));
			totalTable.addCell(cell);
			totalTable.addCell(cell2);
			// The relative widths 60 and 50 give the label about 55 percent of the table width.
			totalTable.setWidths(new int[] { 60, 50 });
			document.add(totalTable);
		}
	}

	@Override
	protected void addDescription(Document document) throws Exception {
		// The same pane flags that control the item table decide whether the RFQ comments and
		// private notes print.
		addDescription(document, parent.txtPrintComments.getValue(), vo.getRfqComments(), parent.txtPrintPrivateNotes.getValue(),
				vo.getRfqPrivateNotes(), false, false);
	}

	/**
	 * The item columns, bound to the item's properties by path.
	 */
	private HyperElementTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		// There are nine columns. Dates use DateRenderer, quantity and discount are right-aligned,
		// unit cost uses controlled decimals, and the extended price uses two decimals.
		attributes.add(HyperElementTable.createClientProperty("bb2.pk.requestForQuoteItemNumber", PurchasingUtil
				.getString("RfqPrintGenerator.Item"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.partNumber", PurchasingUtil
				.getString("RfqPrintGenerator.Part"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.description", PurchasingUtil
				.getString("RfqPrintGenerator.Description"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.dateRequired", PurchasingUtil
				.getString("RfqPrintGenerator.DateReq"), false, new DateRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.quantity", PurchasingUtil
				.getString("RfqPrintGenerator.QTY"), false, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.unit", PurchasingUtil
				.getString("RfqPrintGenerator.Unit"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.costPerUnit", PurchasingUtil
				.getString("RfqPrintGenerator.CostUnit"), false, new PriceControlledDecimalRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.discount", PurchasingUtil
				.getString("RfqPrintGenerator.Disc"), false, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.extentPrice", PurchasingUtil
				.getString("RfqPrintGenerator.EXTENDED"), false, new PriceNumberwithTwoRenderer()));
		// The columns apply to BB2Node elements, the element class used for the items loaded into
		// this table.
		table.registerElementClassAttributes(BB2Node.class, attributes);
		return table;
	}
}
