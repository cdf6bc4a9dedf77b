/*
 * Fills the TemplateGenerator hooks to print one on-loan record on a rotated page. The constructor
 * fixes the record, and each hook reads only that record and the setting pane's comments and
 * private-notes flags. The header, address and incoterm hooks return flat label/value lists.
 * addItemTable prints the item table, with item comments and notes as optional rows, and
 * addDescription adds the loan-level comments and notes under the same flags.
 */
package bb.gui.ware.loan;

import bb.common.OnLoanVO;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintItemOption;
import bb.gui.print.TemplateGenerator;
import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PriceControlledDecimalRenderer;
import bb.gui.swing.PriceNumberwithTwoRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import twaver.ElementAttribute;

/**
 * Prints one on-loan order: the header data, the addresses, the incoterm, the item table with the item
 * comments (private notes when the setting pane asks for them), the total and the comments.
 */
public class OnLoanPrintGenerator extends TemplateGenerator {
	/**
	 * Supplies the two print flags read by addItemTable and addDescription.
	 */
	private OnLoanPrintSettingPane parent = null;

	/**
	 * Set in the constructor; every hook reads it, so it must not be null when printing starts.
	 */
	private OnLoanVO vo = null;

	public OnLoanPrintGenerator(OnLoanPrintSettingPane parent) {
		this.parent = parent;
		// The pane's checked data is the record to print; without it the window's record is used.
		this.vo = parent.getData() instanceof OnLoanVO ? (OnLoanVO) parent.getData() : parent.parent.vo;
	}

	@Override
	protected String getHeadTableTitle() {
		// Loan number and change order, separated by fixed runs of two and five spaces.
		return WareHouseUtil.getString("OnLoanPrintGenerator.Title") + "  " + vo.getLoanNumber() + "     "
				+ WareHouseUtil.getString("OnLoanPrintGenerator.CO") + " " + vo.getChangeOrder();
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
		// Eight label/value pairs, each label first; unlike the invoice header, the last pair is
		// the status instead of tracking.
		ArrayList<String> result = new ArrayList<String>();
		result.add(WareHouseUtil.getString("OnLoanUIGeneralPane.Contact"));
		result.add(vo.getContact());
		result.add(WareHouseUtil.getString("OnLoanUIGeneralPane.Language"));
		result.add(vo.getLanguage());
		result.add(WareHouseUtil.getString("OnLoanUIGeneralPane.Currency"));
		result.add(vo.getCurrency());
		result.add(WareHouseUtil.getString("OnLoanUIGeneralPane.Terms"));
		result.add(vo.getTerms());
		result.add(WareHouseUtil.getString("OnLoanUIGeneralPane.CustomerID"));
		result.add(vo.getCustomerId());
		result.add(WareHouseUtil.getString("OnLoanUIGeneralPane.CustomerPO"));
		result.add(vo.getCustomerPo());
		result.add(WareHouseUtil.getString("OnLoanUIGeneralPane.Salesman"));
		result.add(vo.getSalesman());
		result.add(WareHouseUtil.getString("OnLoanUIGeneralPane.Status"));
		result.add(vo.getStatus());
		return result;
	}

	@Override
	protected ArrayList<Object> getAddressTableData() {
		// Bill-to and ship-to ids come first as labelled pairs, then both address info objects,
		// bill-to first.
		ArrayList<Object> result = new ArrayList<Object>();
		result.add(WareHouseUtil.getString("ShipperUIAddressPane.TO"));
		result.add(vo.getBilltoId());
		result.add(WareHouseUtil.getString("ShipperUIAddressPane.TitleShip"));
		result.add(vo.getShiptoId());
		result.add(vo.getBillToAddressInfo());
		result.add(vo.getShipToAddressInfo());
		return result;
	}

	@Override
	protected ArrayList<String> getIncotermInfo() {
		// The same four incoterm pairs, under the same shipper label keys, as the proforma invoice
		// print.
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
		table.installTableData(vo.getOnLoanItems());
		ItextTableBuilder builder = new ItextTableBuilder(document, table);
		// Insertion order puts comments before notes; the notes option reads the items'
		// bb2.itemNotes path.
		LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
		option.add(new PrintItemOption(parent.txtPrintComments.getValue(), WareHouseUtil
				.getString("OnLoanPrintGenerator.ItemComments"), "bb2.itemComments"));
		option.add(new PrintItemOption(parent.txtPrintPrivateNotes.getValue(), WareHouseUtil
				.getString("OnLoanPrintGenerator.ItemPrivateNotes"), "bb2.itemNotes"));
		builder.setPrintOption(option);
		PdfPTable itemsTable = builder.getItextTable();
		// Leaves 10 points of space above the item table.
		itemsTable.setSpacingBefore(10);
		document.add(itemsTable);
	}

	@Override
	protected void addDescription(Document document) throws Exception {
		// The order-level text comes from the loan comments and loan notes, under the same flags
		// as the item rows.
		addDescription(document, parent.txtPrintComments.getValue(), vo.getLoanComments(), parent.txtPrintPrivateNotes.getValue(),
				vo.getLoanNotes(), false, false);
	}

	/**
	 * The item columns, bound to the item's properties by path.
	 */
	private HyperElementTable createTable() {
		// Nine columns for BB2Node elements: the item number from the item's key, the requested
		// delivery date, the loan quantity, the cost shown as list price, the discount, and the
		// extended net with two decimals.
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty("bb2.pk.loanItemNumber", WareHouseUtil
				.getString("OnLoanPrintGenerator.Item"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.partNumber", WareHouseUtil
				.getString("OnLoanPrintGenerator.Part"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.description", WareHouseUtil
				.getString("OnLoanPrintGenerator.Description"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.delivery", WareHouseUtil
				.getString("OnLoanPrintGenerator.DateReq"), false, new DateRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.loanQuantity", WareHouseUtil
				.getString("OnLoanPrintGenerator.QTY"), false, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.unit", WareHouseUtil
				.getString("OnLoanPrintGenerator.Unit"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.cost", WareHouseUtil
				.getString("OnLoanPrintGenerator.ListPrice"), false, new PriceControlledDecimalRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.discount", WareHouseUtil
				.getString("OnLoanPrintGenerator.Disc"), false, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.arNet", WareHouseUtil
				.getString("OnLoanPrintGenerator.EXTENDED"), false, new PriceNumberwithTwoRenderer()));
		table.registerElementClassAttributes(BB2Node.class, attributes);
		return table;
	}
}
