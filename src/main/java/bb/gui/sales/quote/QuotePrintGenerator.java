/*
 * Fills the content hooks of the template generator for one quote. These supply the header title
 * and its label/value pairs, the bill-to and ship-to addresses, the incoterm pairs, the item table
 * with its total, and the comments block. The quote to print is fixed at construction. The print
 * language and the two yes/no print choices are read from the setting pane's fields each time a
 * hook runs, so the pane's state at print time decides the output.
 */
package bb.gui.sales.quote;

import bb.common.QuoteVO;
import bb.gui.ClientUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintItemOption;
import bb.gui.print.TemplateGenerator;
import bb.gui.sales.SalesUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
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
 * Prints one quote: the header data, the addresses, the incoterm, the item table with the item
 * comments (private notes when the setting pane asks for them), the total and the comments.
 */
public class QuotePrintGenerator extends TemplateGenerator {
	/**
	 * The setting pane that holds the language and the comment choices; that pane's own parent
	 * supplies the fallback record.
	 */
	private QuotePrintSettingPane parent = null;

	private QuoteVO vo = null;

	public QuotePrintGenerator(QuotePrintSettingPane parent) {
		this.parent = parent;
		// The pane's checked data is the record to print; without it the window's record is used.
		this.vo = parent.getData() instanceof QuoteVO ? (QuoteVO) parent.getData() : parent.parent.vo;
	}

	@Override
	protected String getHeadTableTitle() {
		// The title is the label followed by two spaces and the quote number.
		return SalesUtil.getString("QuotePrintGenerator.Title") + "  " + vo.getQuoteNumber();
	}

	@Override
	protected boolean shouldRotate() {
		// Always asks the template for a rotated page.
		return true;
	}

	@Override
	protected ArrayList<String> getHeardTableData() {
		// Alternating label and value entries, eight pairs in all, in the order the header shows
		// them.
		ArrayList<String> result = new ArrayList<String>();
		result.add(SalesUtil.getString("QuoteUIGeneralPane.Contact"));
		result.add(vo.getContact());
		result.add(SalesUtil.getString("QuoteUIGeneralPane.Language"));
		result.add(vo.getLanguage());
		result.add(SalesUtil.getString("QuoteUIGeneralPane.Currency"));
		result.add(vo.getCurrency());
		result.add(SalesUtil.getString("QuoteUIGeneralPane.Terms"));
		result.add(vo.getTerms());
		result.add(SalesUtil.getString("QuoteUIGeneralPane.CustomerID"));
		result.add(vo.getCustomerId());
		result.add(SalesUtil.getString("QuoteUIGeneralPane.Salesman"));
		result.add(vo.getSalesman());
		result.add(SalesUtil.getString("QuoteUIGeneralPane.Requester"));
		result.add(vo.getRequester());
		result.add(SalesUtil.getString("QuoteUIGeneralPane.Status"));
		result.add(vo.getStatus());
		return result;
	}

	@Override
	protected ArrayList<Object> getAddressTableData() {
		// Each label is followed by its address ID, bill-to first and then ship-to. The two
		// looked-up address objects come after them in the same order, which is why the list holds
		// Objects rather than Strings.
		ArrayList<Object> result = new ArrayList<Object>();
		result.add(WareHouseUtil.getString("ShipperUIAddressPane.TO"));
		result.add(vo.getBillToId());
		result.add(WareHouseUtil.getString("ShipperUIAddressPane.TitleShip"));
		result.add(vo.getShipToId());
		// The quote keeps only the address IDs, so the addresses are looked up in the print
		// language.
		result.add(CVAddressActionManager.getCustomerVendorAddressInfoVO(vo.getBillToId(),
				parent.txtLanguage.getSelectedLanguageCode()));
		result.add(CVAddressActionManager.getCustomerVendorAddressInfoVO(vo.getShipToId(),
				parent.txtLanguage.getSelectedLanguageCode()));
		return result;
	}

	@Override
	protected ArrayList<String> getIncotermInfo() {
		// Four label/value pairs, labelled with the shipper pane's texts: incoterm, its place or
		// port, ship-via and carrier.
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
		// The rows are the quote's items, read through the property paths registered in
		// createTable.
		table.installTableData(vo.getQuoteItems());
		ItextTableBuilder builder = new ItextTableBuilder(document, table);
		// A LinkedHashSet keeps insertion order, so item comments print before private notes. Each
		// option pairs one of the pane's yes/no choices with a heading and the item property to
		// print.
		LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
		option.add(new PrintItemOption(parent.txtPrintComments.getValue(), SalesUtil
				.getString("QuotePrintGenerator.ItemComments"), "bb2.quoteItemComments"));
		option.add(new PrintItemOption(parent.txtPrintPrivateNotes.getValue(), SalesUtil
				.getString("QuotePrintGenerator.ItemPrivateNotes"), "bb2.quoteItemPrivateNotes"));
		builder.setPrintOption(option);
		PdfPTable itemsTable = builder.getItextTable();
		itemsTable.setSpacingBefore(10);
		document.add(itemsTable);

		// The grand total, labelled with the currency; shown only to users allowed to see it.
		if (vo.getGrantTotal() != null) {
			// Two borderless cells, the label on the left and the amount right-aligned, in a table
			// that takes 30 percent of the available width and sits at the right. The widths 60
			// and 50 are relative, so the label gets about 55 percent of the table.
			PdfPTable totalTable = new PdfPTable(2);
			totalTable.setHorizontalAlignment(Element.ALIGN_RIGHT);
			totalTable.setWidthPercentage(30);
			PdfPCell cell = new PdfPCell();
			PdfPCell cell2 = new PdfPCell();
			cell.setBorderWidth(0);
			cell2.setBorderWidth(0);
			cell2.setHorizontalAlignment(Element.ALIGN_RIGHT);
			cell.setPhrase(getPhraseFromText(SalesUtil.getString("QuotePrintGenerator.GrantTotal", vo.getCurrency()),
					PrintConstant.VALUE_FONT));
			// The total is formatted before the permission wrapper is applied, and both cells are
			// added either way, so the table always keeps its two columns.
			cell2.setPhrase(getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(vo.getGrantTotal())),
					PrintConstant.VALUE_FONT));
			totalTable.addCell(cell);
			totalTable.addCell(cell2);
			totalTable.setWidths(new int[] { 60, 50 });
			document.add(totalTable);
		}
	}

	@Override
	protected void addDescription(Document document) throws Exception {
		// Uses the same two yes/no choices as the item options, so quote-level and item-level
		// comments and private notes are printed or left out together.
		addDescription(document, parent.txtPrintComments.getValue(), vo.getQuoteComments(), parent.txtPrintPrivateNotes.getValue(),
				vo.getQuotePrivateNotes(), false, false);
	}

	/**
	 * The item columns, bound to the item's properties by path.
	 */
	private HyperElementTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		// Nine columns in print order. Identifiers and text are centred, quantity and discount are
		// right-aligned, and the list and extended prices use the price renderers.
		attributes.add(HyperElementTable.createClientProperty("bb2.pk.quoteItemNumber", SalesUtil
				.getString("QuotePrintGenerator.Item"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.partNumber", SalesUtil
				.getString("QuotePrintGenerator.Part"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.description", SalesUtil
				.getString("QuotePrintGenerator.Description"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.delivery", SalesUtil
				.getString("QuotePrintGenerator.Delivery"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.quoteQuantity", SalesUtil
				.getString("QuotePrintGenerator.QTY"), false, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.unit", SalesUtil
				.getString("QuotePrintGenerator.Unit"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.pricePerUnit", SalesUtil
				.getString("QuotePrintGenerator.ListPrice"), false, new PriceControlledDecimalRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.discount", SalesUtil
				.getString("QuotePrintGenerator.Disc"), false, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.extendPrice", SalesUtil
				.getString("QuotePrintGenerator.EXTENDED"), false, new PriceNumberwithTwoRenderer()));
		// Registers these columns for the BB2Node element class.
		table.registerElementClassAttributes(BB2Node.class, attributes);
		return table;
	}
}
