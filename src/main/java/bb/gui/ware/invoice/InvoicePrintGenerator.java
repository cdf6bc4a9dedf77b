/*
 * Fills the TemplateGenerator hooks to print one proforma invoice record on a rotated page. The
 * constructor fixes the record once, and each hook then reads only that record and the setting
 * pane's comments and private-notes flags. The header, address and incoterm hooks return flat
 * lists of localized labels, each followed by its value. addItemTable turns the items into an
 * iText table through a HyperElementTable and adds a right-aligned grand total, and addDescription
 * adds the invoice-level comments and notes under the same two flags.
 */
package bb.gui.ware.invoice;

import bb.common.ProformaInvoiceVO;
import bb.gui.ClientUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintItemOption;
import bb.gui.print.TemplateGenerator;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.PriceControlledDecimalRenderer;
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
 * Prints one proforma shipper: the header data, the addresses, the incoterm, the item table with the item
 * comments (private notes when the setting pane asks for them), the total and the comments.
 */
public class InvoicePrintGenerator extends TemplateGenerator {
	/**
	 * Setting pane whose txtPrintComments and txtPrintPrivateNotes values decide which item rows
	 * and description parts are printed.
	 */
	private InvoicePrintSettingPane parent = null;

	/**
	 * Every hook reads this record; it is set in the constructor and never replaced.
	 */
	private ProformaInvoiceVO vo = null;

	public InvoicePrintGenerator(InvoicePrintSettingPane parent) {
		this.parent = parent;
		// The pane's checked data is the record to print; without it the window's record is used.
		this.vo = parent.getData() instanceof ProformaInvoiceVO ? (ProformaInvoiceVO) parent.getData() : parent.parent.vo;
	}

	@Override
	protected String getHeadTableTitle() {
		// Localized title, two spaces, the invoice number, five spaces, then the localized
		// change-order label and the change order value.
		return WareHouseUtil.getString("InvoicePrintGenerator.Title") + "  " + vo.getPfInvoiceNumber() + "     "
				+ WareHouseUtil.getString("InvoicePrintGenerator.CO") + " " + vo.getChangeOrder();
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
		// Eight label/value pairs, sixteen entries in all, each label before its value; a null
		// value is added as it is.
		ArrayList<String> result = new ArrayList<String>();
		result.add(WareHouseUtil.getString("InvoiceUIGeneralPane.Contact"));
		result.add(vo.getContact());
		result.add(WareHouseUtil.getString("InvoiceUIGeneralPane.Language"));
		result.add(vo.getLanguage());
		result.add(WareHouseUtil.getString("InvoiceUIGeneralPane.Currency"));
		result.add(vo.getCurrency());
		result.add(WareHouseUtil.getString("InvoiceUIGeneralPane.Terms"));
		result.add(vo.getTerms());
		result.add(WareHouseUtil.getString("InvoiceUIGeneralPane.CustomerID"));
		result.add(vo.getCustomerId());
		result.add(WareHouseUtil.getString("InvoiceUIGeneralPane.CustomerPO"));
		result.add(vo.getCustomerPO());
		result.add(WareHouseUtil.getString("InvoiceUIGeneralPane.Salesman"));
		result.add(vo.getSalesman());
		result.add(WareHouseUtil.getString("InvoiceUIGeneralPane.Tracking"));
		result.add(vo.getTracking());
		return result;
	}

	@Override
	protected ArrayList<Object> getAddressTableData() {
		// Bill-to and ship-to come first as two label/value pairs, then both address info objects
		// in the same bill-then-ship order, which is why the list holds Object.
		ArrayList<Object> result = new ArrayList<Object>();
		result.add(WareHouseUtil.getString("ShipperUIAddressPane.TO"));
		result.add(vo.getBillTo());
		result.add(WareHouseUtil.getString("ShipperUIAddressPane.TitleShip"));
		result.add(vo.getShipTo());
		result.add(vo.getBillToAddressInfo());
		result.add(vo.getShipToAddressInfo());
		return result;
	}

	@Override
	protected ArrayList<String> getIncotermInfo() {
		// Four label/value pairs: incoterm, its place or port, ship via and carrier.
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
		// The items are loaded into a Swing table first, so that ItextTableBuilder can take both
		// the column definitions and the cell values from it.
		HyperElementTable table = createTable();
		table.installTableData(vo.getProformaInvoiceItems());
		ItextTableBuilder builder = new ItextTableBuilder(document, table);
		// LinkedHashSet keeps insertion order, so item comments come before private notes; each
		// option pairs a pane flag with a heading and the item property path it prints.
		LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
		option.add(new PrintItemOption(parent.txtPrintComments.getValue(), WareHouseUtil
				.getString("InvoicePrintGenerator.ItemComments"), "bb2.itemComments"));
		option.add(new PrintItemOption(parent.txtPrintPrivateNotes.getValue(), WareHouseUtil
				.getString("InvoicePrintGenerator.ItemPrivateNotes"), "bb2.itemPrivateNotes"));
		builder.setPrintOption(option);
		PdfPTable itemsTable = builder.getItextTable();
		// Leaves 10 points of space between the item table and whatever the template put above it.
		itemsTable.setSpacingBefore(10);
		document.add(itemsTable);

		// The grand total, labelled with the currency; shown only to users allowed to see it.
		if (vo.getArTotal() != null) {
			// Two borderless cells, label then amount, in a table 30% of the page width, aligned
			// to the right margin.
			PdfPTable totalTable = new PdfPTable(2);
			totalTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
			totalTable.setWidthPercentage(30);
			PdfPCell cell = new PdfPCell();
			PdfPCell cell2 = new PdfPCell();
			cell.setBorderWidth(0);
			cell2.setBorderWidth(0);
			cell2.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell.setPhrase(getPhraseFromText(WareHouseUtil.getString("InvoicePrintGenerator.GrantTotal", vo.getCurrency()),
					PrintConstant.VALUE_FONT));
			cell2.setPhrase(getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(vo.getArTotal())),
					PrintConstant.VALUE_FONT));
			totalTable.addCell(cell);
			totalTable.addCell(cell2);
			// Relative widths of 60:50 give the label about 55% and the amount about 45% of that
			// 30%.
			totalTable.setWidths(new int[] { 60, 50 });
			document.add(totalTable);
		}
	}

	@Override
	protected void addDescription(Document document) throws Exception {
		// Invoice-level comments and notes follow the same two pane flags as the item rows, so one
		// flag controls both places.
		addDescription(document, parent.txtPrintComments.getValue(), vo.getComments(), parent.txtPrintPrivateNotes.getValue(),
				vo.getNotes(), false, false);
	}

	/**
	 * The item columns, bound to the item's properties by path.
	 */
	private HyperElementTable createTable() {
		// Columns are registered for BB2Node elements and read their values through the bb2.
		// paths; quantities are right-aligned, text columns are centered, and the list price uses
		// the price-controlled decimal renderer.
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty("bb2.pfInvoiceItemNumber", WareHouseUtil
				.getString("InvoicePrintGenerator.Item"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.partNumber", WareHouseUtil
				.getString("InvoicePrintGenerator.Part"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.description", WareHouseUtil
				.getString("InvoicePrintGenerator.Description"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.pk.salesOrderNumber", WareHouseUtil
				.getString("InvoicePrintGenerator.SalesOrder"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.quantity", WareHouseUtil
				.getString("InvoicePrintGenerator.QTY"), false, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.qtyShipped", WareHouseUtil
				.getString("InvoicePrintGenerator.Shipped"), false, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.unit", WareHouseUtil
				.getString("InvoicePrintGenerator.Unit"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.listPrice", WareHouseUtil
				.getString("InvoicePrintGenerator.ListPrice"), false, new PriceControlledDecimalRenderer()));
		table.registerElementClassAttributes(BB2Node.class, attributes);
		return table;
	}
}
