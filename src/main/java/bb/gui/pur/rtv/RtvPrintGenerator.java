/*
 * Builds the printed return-to-vendor document as a PDF or as an Excel sheet from the
 * ReturnToVendorVO held by an RTVPrintSettingPane. The settings pane's flags decide which columns
 * the item table gets, which option columns are added, and which description, acknowledgement and
 * signature blocks appear. TemplateGenerator calls the protected overrides for the title, header
 * pairs, addresses, incoterm data, item table and description. The PDF path uses addItemTable and
 * addDescription, and the spreadsheet path uses addXLSData. createTable is shared by both paths,
 * so both get the same column set.
 */
package bb.gui.pur.rtv;

import bb.common.CustomerVendorAddressInfoVO;
import bb.common.ReturnToVendorItemVO;
import bb.common.ReturnToVendorVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.BB2Node;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintIncotermDescOption;
import bb.gui.print.PrintItemOption;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.po.PurchaseUnitAndQtyRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.CostNumberwithTwoRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Vector;

import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import twaver.ElementAttribute;

public class RtvPrintGenerator extends TemplateGenerator {
	/**
	 * Settings pane whose checkboxes and language choice are read each time something is printed,
	 * not once in the constructor.
	 */
	private RTVPrintSettingPane parent = null;
	
	/**
	 * The data to print, cast from the settings pane's data when this object is created.
	 */
	ReturnToVendorVO vo;
	public RtvPrintGenerator(RTVPrintSettingPane parent) {
		super();
		this.parent = parent;
		this.vo = (ReturnToVendorVO)parent.getData();
	}
	/**
	 * Writes the item table, and then a right-aligned totals block, to the PDF. When the VO has no
	 * items, the item table is skipped but the totals block is still written.
	 */
	protected void addItemTable(Document document) throws Exception {
		if (vo.getRtvItems() == null || vo.getRtvItems().size() <= 0) {
		} else {
			Collection items = vo.getRtvItems();
			// With completed items switched off, CLOSED items are taken out of the collection
			// before it is put in the table.
			if (!this.parent.txtPrintCompletedItems.getValue()) {
				Iterator it = items.iterator();
				Vector<ReturnToVendorItemVO> closeItem = new Vector();
				while (it.hasNext()) {
					ReturnToVendorItemVO item = (ReturnToVendorItemVO) it.next();
					if ("CLOSED".equalsIgnoreCase(item.getStatus())) {
						closeItem.add(item);
					}
				}
				
				// Removal runs in a second pass because calling remove on the collection while its
				// own iterator is open would break that iteration.
				it = closeItem.iterator();
				while (it.hasNext()) {
					items.remove(it.next());
				}
				
				// If every item was CLOSED, the method returns here, so neither the item table nor
				// the totals block is written.
				if (items.size() == 0)
					return;
			}
			
			// The ship-date column used with transit time is given a width weight of 22, against
			// 18 for the plain date column.
			int deliveryDateWith = 0;
			if (this.parent.txtPrintTransitTime.getValue())
				deliveryDateWith = 22;
			else
				deliveryDateWith = 18;

			// createTable reads the same flags that choose the width arrays below, so each array
			// has one weight per column. For example, overall on and purchase unit off gives item,
			// part, rev, description, date, qty, real price and sum, which is 8 weights.
			HyperElementTable table = createTable();
			table.installTableData(items);

			ItextTableBuilder builder = new ItextTableBuilder(document, table);
			// A LinkedHashSet keeps the options in the order they are added. Ship-via is always
			// on. The manufacturer option follows the MFG flag, and the MPN part follows its own
			// checkbox. Item comments print in italics.
			LinkedHashSet<PrintItemOption> option = new LinkedHashSet();
			option.add(new PrintItemOption(true, PurchasingUtil.getString("PurchaseOrderPrintGenerator.shipVia"),
					"bb2.shipVia", false));
			option.add(new PrintItemOption(this.parent.txtPrintMFG.getValue(), this.parent.txtPrintMPN.isSelected(),
					"bb2.returnToVendorItemManufacturer", "manufacturerName", "ManufacturerPartNumber"));
			option.add(new PrintItemOption(this.parent.txtPrintComments.getValue(), PurchasingUtil.getString("RTVPrintGenerator.ItemComments"), "bb2.ItemComments", true, PrintConstant.ITALIC_COLUMN_FONT));
			option.add(new PrintItemOption(this.parent.txtPrintPrivateNotes.getValue(), PurchasingUtil.getString("RTVPrintGenerator.ItemPrivateNotes"), "bb2.ItemPrivateNotes"));

			builder.setPrintOption(option);
			PdfPTable itemsTable = builder.getItextTable();
			itemsTable.setSpacingBefore(10.0F);
			// With overall off, the list-price and discount columns are added, and the description
			// weight drops from 58 to 53 to make room for them.
			if (this.parent.txtOverall.getValue()) {
				if (!this.parent.cbPrintPurchaseUnitAndQty.getValue()) {
					itemsTable.setWidths(new int[] { 8, 20, 7, 58, deliveryDateWith, 10,
							15, 15 });
				} else
					itemsTable.setWidths(new int[] { 8, 20, 7, 58, deliveryDateWith, 10,
							15, 15, 15 });
			} else {
				if (!this.parent.cbPrintPurchaseUnitAndQty.getValue()) {
					itemsTable.setWidths(new int[] { 8, 20, 7, 53, deliveryDateWith, 10,
							15, 10, 15, 15 });
				} else
					itemsTable.setWidths(new int[] { 8, 20, 7, 53, deliveryDateWith, 10,
							15, 10, 15, 15, 15 });
			}

			itemsTable.setSpacingBefore(10.0F);
			document.add(itemsTable);
		}
		// Two-column totals block, right-aligned at 30% of the page width.
		PdfPTable totalTable = new PdfPTable(2);
		totalTable.setHorizontalAlignment(PdfPTable.ALIGN_RIGHT);
		totalTable.setWidthPercentage(30.0F);
		// These two cell objects are reused for every totals row. Each row gets new phrases before
		// addCell, and the top border is set to 1 only for the first (subtotal) row.
		PdfPCell cell = new PdfPCell();
		PdfPCell cell2 = new PdfPCell();
		cell.setBorderWidth(0.0F);
		cell.setBorderWidthTop(1.0F);
		cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
		cell2.setBorderWidth(0.0F);
		cell2.setBorderWidthTop(1.0F);
		cell2.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
		if (PermissionPanel.haveCostPermission()) {
			// The subtotal shown here is the VO's ApNet value.
			cell.setPhrase(getPhraseFromText(PurchasingUtil.getString("RTVPrintGenerator.SubTotal") + " ", PrintConstant.VALUE_FONT_8));
			cell2.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(this.vo
					.getApNet()), PrintConstant.VALUE_FONT_8));

			totalTable.addCell(cell);
			totalTable.addCell(cell2);
		}

		// The top rule is cleared after the subtotal row, so only that row has a line above it.
		cell.setBorderWidthTop(0.0F);
		cell2.setBorderWidthTop(0.0F);
		// compareTo returning below 0 means the tax is above zero. A tax of 0.00 gives 0, so the
		// tax row is left out.
		if ((BigDecimal.ZERO.compareTo(this.vo.getTotalTax()) < 0)
				&& (PermissionPanel.haveCostPermission())) {
			cell.setPhrase(getPhraseFromText(PurchasingUtil.getString("RTVPrintGenerator.Tax") + " ", PrintConstant.VALUE_FONT_8));
			cell2
					.setPhrase(getPhraseFromText(ClientUtil
							.getNumberStringWithTwoDigits(this.vo.getTotalTax())
							+ "\n", PrintConstant.VALUE_FONT_8));
			totalTable.addCell(cell);
			totalTable.addCell(cell2);
		}
		// The freight row is not gated by cost permission, so it appears whenever freight is above
		// zero.
		if (BigDecimal.ZERO.compareTo(this.vo.getTotalFreight()) < 0) {
			cell.setPhrase(getPhraseFromText(PurchasingUtil.getString("RTVPrintGenerator.Freight") + " ", PrintConstant.VALUE_FONT_8));
			cell2.setPhrase(getPhraseFromText(ClientUtil
					.getNumberStringWithTwoDigits(this.vo.getTotalFreight())
					+ "\n", PrintConstant.VALUE_FONT_8));
			totalTable.addCell(cell);
			totalTable.addCell(cell2);
		}
		if (PermissionPanel.haveCostPermission()) {
			// The grand total label takes the currency as a parameter and uses the larger
			// VALUE_FONT, not VALUE_FONT_8.
			cell.setPhrase(getPhraseFromText(PurchasingUtil.getString("RTVPrintGenerator.GrantTotal", this.vo.getCurrency()), PrintConstant.VALUE_FONT));
			cell2
					.setPhrase(getPhraseFromText(ClientUtil
							.getNumberStringWithTwoDigits(this.vo.getGrantTotal())
							+ "\n", PrintConstant.VALUE_FONT));

			totalTable.addCell(cell);
			totalTable.addCell(cell2);
		}
		// Splits the 30% table width between label and amount in the ratio 60:50.
		totalTable.setWidths(new int[] { 60, 50 });

		document.add(totalTable);
	}

	protected boolean shouldRotate() {
		return true;
	}

	/**
	 * Joins the RTV label, the RTV number, the change-order label and the change order formatted
	 * by StringUtil, with fixed runs of spaces between them.
	 */
	protected String getHeadTableTitle() {
		return PurchasingUtil.getString("RTVPrintGenerator.RTV") + "  "
				+ this.vo.getReturnToVendorNumber() + "    "
				+ PurchasingUtil.getString("RTVPrintGenerator.ChangeOrder") + "    "
				+ StringUtil.getChangeOrder(this.vo.getChangeOrder());
	}

	protected boolean isPrintCO() {
		return true;
	}

	/**
	 * Returns alternating label and value entries, eight pairs in all. The RTV date is formatted
	 * with ClientUtil's local date format, while the last change date uses the value's toString.
	 */
	protected ArrayList<String> getHeardTableData() {
		ArrayList<String> result = new ArrayList();
		result.add(PurchasingUtil.getString("RTVPrintGenerator.RTVDate"));
		result.add(ClientUtil.getDateLocalString(this.vo.getDateRequired()));
		result.add(PurchasingUtil.getString("UWPurchaseOrderOverviewPane.VendorID"));
		result.add(this.vo.getVendorId());

		result.add(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.Buyer"));
		result.add(this.vo.getBuyer());
		result.add(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.Currency"));
		result.add(this.vo.getCurrency());
		result.add(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.Requester"));
		result.add(this.vo.getRequestor());

		result.add(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.Terms"));
		result.add(this.vo.getTerms());

		result.add(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.Contact"));
		result.add(this.vo.getContact());
		result.add(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.Project"));
		result.add(this.vo.getProject());
		
		result.add(PurchasingUtil.getString("RTVUIGeneralInfoPane.LastChangeUser"));
		result.add(this.vo.getLastChangeUser());
		result.add(PurchasingUtil.getString("RTVUIGeneralInfoPane.LastChangeDate"));
		result.add(this.vo.getLastChangeDate().toString());
		
		return result;
	}

	/**
	 * Returns the vendor label and ID, the ship-to label and ID, then the vendor address object
	 * and the ship-to address object. Each address is looked up in the language chosen on the
	 * settings pane, and the VO's stored address is used when the lookup returns null.
	 */
	protected ArrayList<Object> getAddressTableData() {
		ArrayList<Object> result = new ArrayList();

		result.add(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.TitleVendor"));
		result.add(this.vo.getVendorId());
		

		result.add(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.TitleShipTo"));
		result.add(this.vo.getShipTo());
	

		CustomerVendorAddressInfoVO info = CVAddressActionManager.getCustomerVendorAddressInfoVO(this.vo.getVendorId(),this.parent.txtLanguage.getSelectedItem().toString());
		if(info!=null)
			result.add(info);
		else
			result.add(this.vo.getVendorAddressInfo());
		
		// When the ship-to ID equals the vendor ID, the vendor lookup result is reused instead of
		// asking again.
		if(this.vo.getVendorId().equals(this.vo.getShipTo()))
		{
			if(info!=null)
				result.add(info);
			else
				result.add(this.vo.getShipToAddressInfo());
		}
		else
		{
			info = CVAddressActionManager.getCustomerVendorAddressInfoVO(this.vo.getShipTo(),this.parent.txtLanguage.getSelectedItem().toString());
			if(info!=null)
				result.add(info);
			else
				result.add(this.vo.getShipToAddressInfo());
		}
		
		return result;
	}

	/**
	 * Label and value pairs for incoterm, place or port, and carrier.
	 */
	protected ArrayList<String> getIncotermInfo() {
		ArrayList<String> list = new ArrayList<String>();
		list.add(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.Incoterm"));
		list.add(this.vo.getIncoterm());
		list.add(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.IncotermPlacePort"));
		list.add(this.vo.getIncotermPlacePort());
		list.add(PurchasingUtil.getString("PurchaseOrderUIGeneralPane.Carrier"));
		list.add(this.vo.getCarrier());

		return list;
	}

	/**
	 * Pairs the print-incoterm-description flag with the incoterm code.
	 */
	protected PrintIncotermDescOption getIncotermDescOption() {
		PrintIncotermDescOption option = new PrintIncotermDescOption(this.parent.txtPrintIncotermDescription.getValue(), this.vo.getIncoterm());
		return option;
	}

	/**
	 * Each text block prints only when its flag is on and its text is not the empty string. A null
	 * text is not filtered out, because "".equalsIgnoreCase(null) is false.
	 */
	protected void addDescription(Document document) throws Exception {
		if ((this.parent.txtPrintComments.getValue())
				&& (!"".equalsIgnoreCase(this.vo.getRtvComments()))) {
			document.add(new Paragraph(getLabelAndText(PurchasingUtil.getString("RtvPrintGenerator.RTVComments"), this.vo
					.getRtvComments())));
		}

		if ((this.parent.txtPrintPrivateNotes.getValue())
				&& (!"".equalsIgnoreCase(this.vo.getRtvPrivateNotes()))) {
			document.add(new Paragraph(getLabelAndText(PurchasingUtil.getString("RtvPrintGenerator.RTVPrivateNotes"), this.vo
					.getRtvPrivateNotes())));
		}

		if ((this.parent.txtPrintBoilerplate.getValue())
				&& (!"".equalsIgnoreCase(this.vo.getBp()))) {
			document.add(new Paragraph(getLabelAndText(PurchasingUtil.getString("RtvPrintGenerator.RTVBoilerPlate"), this.vo
					.getBp())));
		}

		// The leading newline separates the blocks above from the acknowledgement and signature
		// lines. The space-filled values give the underlined blanks their length.
		Paragraph p = new Paragraph();
		p.add("\n");
		if (this.parent.txtAcknowledgmentRequired.getValue()) {
			p.add(getLabelAndTextUnderline(PurchasingUtil.getString("PurchaseOrderPrintGenerator.Acknowledgement"),
					"                                  "));

			p.add(getLabelAndTextUnderline(PurchasingUtil.getString("PurchaseOrderPrintGenerator.AcknowledgementDate"),
					"                                 "));
		}

		if (this.parent.txtCertificateRequired.getValue()) {
			// Leading spaces push the signature label to the right.
			p.add(getLabelAndTextUnderline("                                       "
					+ PurchasingUtil.getString("PurchaseOrderPrintGenerator.AuthorizedSignature"),
							"                                "));
		}
		document.add(p);
	}

	/**
	 * Writes the spreadsheet as one sheet named by the RTV number at index 0. The row index goes
	 * through each helper, and every helper returns the next row to use.
	 */
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		WritableSheet sheet = workbook.createSheet(this.vo.getReturnToVendorNumber(), 0);

		HyperElementTable table = createTable();
		// The last column index handed to the helpers is the table's column count minus one. For 8
		// columns that is 7.
		int maxColumn = table.getColumnCount() - 1;

		int row = printBasicXlsData(sheet, maxColumn);

		row = printIncoterm(sheet, row, maxColumn, this.vo.getIncoterm(), this.vo
				.getIncotermPlacePort(), this.vo.getCarrier(), this.vo.getShipVia());
		row++;

		// As in the PDF item table, CLOSED items are added only when completed items are wanted.
		Vector<ReturnToVendorItemVO> items = new Vector<ReturnToVendorItemVO>();
		// Unlike the PDF path, this path builds a new list, so an empty or all-CLOSED list still
		// leads on to the totals.
		if (this.vo.getRtvItems() != null) {
			Iterator it = this.vo.getRtvItems().iterator();
			while (it.hasNext()) {
				ReturnToVendorItemVO item = (ReturnToVendorItemVO) it.next();
				if (!"CLOSED".equalsIgnoreCase(item.getStatus()) || this.parent.txtPrintCompletedItems.getValue()) {
					items.add(item);
				}
			}
		}
		table.installTableData(items);

		LinkedHashSet<PrintItemOption> option = new LinkedHashSet<PrintItemOption>();
		option.add(new PrintItemOption(true, PurchasingUtil.getString("PurchaseOrderPrintGenerator.shipVia"), "bb2.shipVia", false));
		option.add(new PrintItemOption(this.parent.txtPrintMFG.getValue(), this.parent.txtPrintMPN.isSelected(), "bb2.returnToVendorItemManufacturer", "manufacturerName", "ManufacturerPartNumber"));
		// The comments option here has no italic font, unlike the PDF version.
		option.add(new PrintItemOption(this.parent.txtPrintComments.getValue(), PurchasingUtil.getString("RTVPrintGenerator.ItemComments"), "bb2.ItemComments"));
		option.add(new PrintItemOption(this.parent.txtPrintPrivateNotes.getValue(), PurchasingUtil.getString("RTVPrintGenerator.ItemPrivateNotes"), "bb2.ItemPrivateNotes"));
		
		row = XlsPrintUtil.addTableToSheet(sheet, row, table, this, option);

		row++;
		if (PermissionPanel.haveCostPermission()) {
			// The spreadsheet totals take getSubTotal, while the PDF subtotal row shows getApNet.
			// All totals here are left out without cost permission.
			row = printTotal(sheet, row, maxColumn, this.vo.getSubTotal(), this.vo.getTotalTax(), this.vo.getTotalFreight(), this.vo.getGrantTotal(), this.vo.getCurrency());
		}
	}

	/**
	 * Builds the item table's columns for BB2Node elements. Transit time, purchase unit and
	 * overall decide which columns are included, which is why addItemTable picks between four
	 * width arrays.
	 */
	private HyperElementTable createTable() {
		HyperElementTable table = new HyperElementTable();

		ArrayList<ElementAttribute> attributes = new ArrayList();
		attributes.add(HyperElementTable.createClientProperty("bb2.pk.ReturnToVendorItemNumber", PurchasingUtil.getString("RTVPrintGenerator.Item"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom", PurchasingUtil.getString("RTVPrintGenerator.Part"), false, 
				new BB2PartRenderer()));
		
		attributes.add(HyperElementTable.createClientProperty("bb2.Revision", PurchasingUtil.getString("RTVPrintGenerator.Rev"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.Description", PurchasingUtil.getString("RTVPrintGenerator.Description"), false));
		// With transit time on, a ship-date column replaces the plain delivery-date column.
		if (this.parent.txtPrintTransitTime.getValue()) {
			attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.DeliveryDate(java.util.Date,java.lang.Integer):Delivery+Delay", PurchasingUtil
					.getString("PurchaseOrderPrintGenerator.ShipDate"), false, new CenteredRenderer()));
		} else {
			attributes.add(HyperElementTable.createClientProperty("bb2.Delivery", PurchasingUtil.getString("RTVPrintGenerator.Date"), false, new CenteredRenderer()));
		}

		attributes.add(HyperElementTable.createClientProperty("bb2.Quantity", PurchasingUtil.getString("RTVPrintGenerator.QtyOrdered"), false, new RightRenderer()));
		if (this.parent.cbPrintPurchaseUnitAndQty.getValue()) {
			attributes.add(HyperElementTable.createClientProperty("bb2.poUnit", PurchasingUtil.getString("RTVItemTable.ReturnUnit"), false, 
					new PurchaseUnitAndQtyRenderer()));
		}
		// List price and discount appear only when overall is off.
		if (!this.parent.txtOverall.getValue()) {
			attributes.add(HyperElementTable.createClientProperty("bb2.CostPerUnit", PurchasingUtil.getString("RTVPrintGenerator.ListPrice"), false, new CostControlledDecimalRenderer()));

			attributes.add(HyperElementTable.createClientProperty("bb2.Discount", PurchasingUtil.getString("RTVPrintGenerator.Disc"), false, new CostControlledDecimalRenderer()));
		}

		attributes
				.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.RealPrice(java.math.BigDecimal,java.math.BigDecimal):CostPerUnit+Discount", PurchasingUtil.getString("RTVPrintGenerator.RealPrice"), false, 
						new CostNumberwithTwoRenderer()));

		attributes.add(HyperElementTable.createClientProperty("bb2.ApNet", PurchasingUtil.getString("RTVPrintGenerator.SumPrice"), false, new CostNumberwithTwoRenderer()));

		table.registerElementClassAttributes(BB2Node.class, attributes);
		table.setElementClass(bb.gui.base.BB2Node.class);

		return table;
	}
}
