/*
 * Builds the printed and spreadsheet form of one on-loan receiver by filling in the hooks of
 * TemplateGenerator. The receiver and the print choices both come from the settings pane given to
 * the constructor. Its data is read once into vo, and its yes/no boxes decide whether item
 * comments, private notes and the signature-style lines appear. For PDF, the header, address,
 * incoterm, description and item-table hooks each contribute one section. For XLS, addXLSData
 * writes basic data, incoterms, the item grid and totals onto one sheet, carrying a row counter
 * from step to step. Both outputs build the same seven-column item table.
 */
package bb.gui.ware.receiving;

import bb.common.OnloanReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintItemOption;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.ColorfulRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPTable;

import java.awt.Color;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import twaver.ElementAttribute;

public class OnloanReceiverPrintGenerator extends TemplateGenerator
{

	/**
	 * Set once in the constructor and read by every hook, so the pane must already hold its data
	 * when this generator is built.
	 */
	OnloanReceiverVO vo = null;
	OnloanReceiverPrintSettingPane receiverPrintSettingPane = null;

	protected OnloanReceiverPrintGenerator(OnloanReceiverPrintSettingPane ui)
	{
		super();
		this.receiverPrintSettingPane = ui;
		// The cast needs the pane's data to be an OnloanReceiverVO; checkInputAndGetData in the
		// settings pane sets it to the open receiver or to one fetched by number, and a null
		// passes the cast but fails at the first vo call.
		vo = (OnloanReceiverVO) this.receiverPrintSettingPane.getData();
	}

	@Override
	protected void addItemTable(Document document) throws Exception
	{
		// A null or empty item list adds no item table at all to the PDF, rather than an empty
		// one.
		if (vo.getReceiverItem() != null && vo.getReceiverItem().size() > 0)
		{
			HyperElementTable table = createTable();
			table.installTableData(vo.getReceiverItem());
			ItextTableBuilder builder = new ItextTableBuilder(document, table);
			// LinkedHashSet keeps insertion order, so the comments option comes before private
			// notes; each option pairs the pane's yes/no choice with a label and an item property
			// key such as "bb2.comments".
			LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
			option.add(new PrintItemOption(this.receiverPrintSettingPane.txtPrintComments.getValue(), PurchasingUtil.getString("PurchaseOrderPrintGenerator.ItemComments"), "bb2" + "." + "comments"));
			option.add(new PrintItemOption(this.receiverPrintSettingPane.txtPrintPrivateNotes.getValue(), PurchasingUtil.getString("PurchaseOrderPrintGenerator.ItemPrivateNotes"), "bb2" + "." + "privateNotes"));
			float[] width = null;
			// One relative width per column of createTable, seven in all; setWidths treats them as
			// shares of 101, so description gets 43/101, about 43% of the row, and the count must
			// match the built table's columns.
			width = new float[] { 5, 13, 43, 10, 10, 10, 10 };
			builder.setPrintOption(option);
			PdfPTable itemsTable = builder.getItextTable();
			itemsTable.setWidths(width);
			itemsTable.setSpacingBefore(10f);
			document.add(itemsTable);
		}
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
	protected String getHeadTableTitle()
	{
		// The title is laid out as: receiver label, two spaces, receiver number, three spaces,
		// change-order label, two spaces, formatted change order.
		return WareHouseUtil.getString("OnloanReceiverPrintGenerator.OnLoanReceiver") + "  " + vo.getReceiverNumber() + "   " + WareHouseUtil.getString("ReceiverUIGeneralPane.ChangeOrder") + "  " + StringUtil.getChangeOrder(vo.getChangeOrder());
	}

	@Override
	protected ArrayList<String> getHeardTableData()
	{
		// Entries alternate label then value: seven label/value pairs, then two empty strings as
		// an eighth blank pair, 16 entries in all.
		ArrayList<String> result = new ArrayList<String>();
		result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.ReceiverDate"));
		result.add(ClientUtil.getTimeLocalString(vo.getDateReceived()));
		result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.ReceivedBy"));
		result.add(vo.getReceivedBy());
		result.add(WareHouseUtil.getString("OnloanReceiverUIGeneralPane.OnloanReceiver"));
		result.add(vo.getLnShipperNumber());
		result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.Currency"));
		result.add(vo.getCurrency());
		result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.Buyer"));
		result.add(vo.getBuyer());
		result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.ReceiverStatus"));
		result.add(StatusTextField.getShowingText(vo.getStatus()));
		result.add(WareHouseUtil.getString("ReceiverUIGeneralPane.TrackingNumber"));
		result.add(vo.getTracking());
		result.add("");
		result.add("");
		return result;
	}

	@Override
	protected ArrayList<Object> getAddressTableData()
	{
		// Six entries of mixed type, hence Object: the FROM label, the customer ID, two empty
		// strings, the customer address info object and a null.
		ArrayList<Object> result = new ArrayList<Object>();
		result.add(WareHouseUtil.getString("ReceiverPrintGenerator.FROM"));
		result.add(vo.getCustID());
		result.add("");
		result.add("");
		result.add(vo.getCustomerAddressInfo());
		result.add(null);
		return result;
	}

	@Override
	protected ArrayList<String> getIncotermInfo()
	{
		// Label/value pairs in fixed order: incoterm, incoterm place/port, ship via, carrier.
		ArrayList<String> list = new ArrayList<String>();
		list.add(WareHouseUtil.getString("ReceiverUIGeneralPane.Incoterm"));
		list.add(vo.getIncoterm());
		list.add(WareHouseUtil.getString("ReceiverUIGeneralPane.IncotermPlacePort"));
		list.add(vo.getIncotermPlacePort());
		list.add(WareHouseUtil.getString("ReceiverUIGeneralPane.ShipVia"));
		list.add(vo.getShippedVia());
		list.add(WareHouseUtil.getString("ReceiverUIGeneralPane.Carrier"));
		list.add(vo.getCarrier());
		return list;
	}

	@Override
	protected void addDescription(Document document) throws Exception
	{
		// Each print choice is passed as read from the pane, except the date-required value, which
		// is wrapped with Boolean.valueOf.
		addDescription(document, this.receiverPrintSettingPane.txtPrintComments.getValue(), vo.getComments(), this.receiverPrintSettingPane.txtPrintPrivateNotes.getValue(), vo.getPrivateNotes(), this.receiverPrintSettingPane.txtAcknowledgmentRequired.getValue(), Boolean
				.valueOf(this.receiverPrintSettingPane.txtDateRequired.getValue()), this.receiverPrintSettingPane.txtPrintNameRequired.getValue(), this.receiverPrintSettingPane.txtCertificateRequired.getValue());

	}

	@Override
	public void addXLSData(WritableWorkbook workbook) throws Exception
	{
		// The sheet is named after the receiver number and inserted at index 0, the first
		// position.
		WritableSheet sheet = workbook.createSheet(vo.getReceiverNumber(), 0);
		HyperElementTable table = createTable();
		table.installTableData(vo.getReceiverItem());
		// jxl takes these widths in characters; columns 0 through 8 are sized one by one.
		int[] width = { 5, 11, 20, 10, 10, 10, 10, 10, 6 };
		for (int i = 0; i < width.length; i++)
		{
			sheet.setColumnView(i, width[i]);
		}
		// Last column index of the item table, 6 for its seven columns, passed to each block
		// writer below.
		int maxColumn = table.getColumnCount() - 1;
		int row = 0;
		// Each writer returns the row to continue from, so the calls must stay in this order; the
		// row++ steps leave one blank row between blocks.
		row = printBasicXlsData(sheet, maxColumn);
		row = printIncoterm(sheet, row, maxColumn, vo.getIncoterm(), vo.getIncotermPlacePort(), vo.getCarrier(), vo.getShippedVia());
		row++;
		row = XlsPrintUtil.addTableToSheet(sheet, 0, row, table, true, this);
		row++;
		row = printTotal(sheet, row, maxColumn, vo.getSubTotal(), vo.getTotalTax(), vo.getTotalFreight(), vo.getGrantTotal(), vo.getCurrency());
	}

	/**
	 * Builds a fresh table on each call, so the PDF and XLS paths each load their own copy of the
	 * items; the part column's key is "bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom",
	 * and quantity received is drawn with a red renderer.
	 */
	private HyperElementTable createTable()
	{
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty("bb2.pk.receiverItemNumber", WareHouseUtil.getString("ReceiverItemTable.ID"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom", WareHouseUtil.getString("ReceiverItemTable.Part"), false, new BB2PartWithoutPARenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.description", WareHouseUtil.getString("ReceiverItemTable.Description"), false));
		attributes.add(HyperElementTable.createClientProperty("bb2.quantity", WareHouseUtil.getString("OnloanReceiverPrintGenerator.Qty"), false, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.quantityReceived", WareHouseUtil.getString("ReceiverItemTable.QtyRec"), false, new ColorfulRenderer(Color.RED)));
		attributes.add(HyperElementTable.createClientProperty("bb2.quantityTraced", WareHouseUtil.getString("ReceiverItemTable.QtyTraced"), false, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.status", WareHouseUtil.getString("OnloanReceiverPrintGenerator.status"), false, new StatusRenderer()));
		table.registerElementClassAttributes(BB2Node.class, attributes);
		return table;
	}
}
