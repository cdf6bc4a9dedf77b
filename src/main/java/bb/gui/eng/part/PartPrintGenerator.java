/*
 * Builds a landscape PDF printout of one part with iText. It reads the part data and the section
 * checkboxes from the print settings pane. addCustomInfo drives the output: it adds the head table
 * and the general table, then the inventory, vendor, manufacturer and multilingual description
 * sections, each only if it is selected. The vendor, manufacturer and description sections copy
 * the ordering of the matching tables in the part UI. Each section writes a centred underlined
 * title paragraph followed by its table, and a section with no data writes nothing.
 */
package bb.gui.eng.part;

import bb.common.BB2Util;
import bb.common.PartInventoryVO;
import bb.common.PartVO;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.PermissionPanel;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

/**
 * 
 * <p>
 * Title: bb.gui.eng.part.PartPrintGenerator.java
 * </p>
 * <p>
 * Description:pdf printing generator for part,include inventory table,vendor
 * table,manufacturer table and multilingual description table.
 * </p>
 * 
 */

public class PartPrintGenerator extends TemplateGenerator {

	/**
	 * Settings pane whose checkboxes choose the sections to print; its parent field is the part UI
	 * whose panes supply table ordering and permission checks.
	 */
	private PartPrintSettingPane parent = null;
	private PartVO vo = null;
	private PartUI ui = null;

	/**
	 * The part UI and part data are read here once and every add method uses these fields, so the
	 * settings pane must already hold a PartVO when the generator is created, or the cast fails.
	 */
	public PartPrintGenerator(PartPrintSettingPane parent) {
		this.parent = parent;
		ui = parent.parent; // get the part UI
		vo = (PartVO) parent.getData();// get part VO data from print setting
										// panel
	}

	/**
	 * this method is used to print vender list as columns
	 * 
	 * @param document
	 * @throws DocumentException
	 */
	protected void addVenderTable(Document document) throws DocumentException {
		// An empty vendor list prints neither the title nor the table; the list itself must not be
		// null.
		if (vo.getVendors().isEmpty()) {
			return;
		}

		// create vendor table
		PartVendorTable table = new PartVendorTable(false, true, false, false);
		// Takes its ordering from the vendor table in the part UI's vendor pane, so the printed
		// rows follow that table.
		table.copyOrderBy(ui.vendorPane.table);
		table.installTableData(vo.getVendors());
		// Width is the page width minus both margins, truncated to int; for example a 842-wide
		// page with 36 on each side gives 770, with a fixed height of 100.
		table.setSize((int) (document.getPageSize().width() - document.leftMargin() - document.rightMargin()), 100);

		// render the data
		ItextTableBuilder builder = new ItextTableBuilder(document, table) {
			// Every value cell in this section uses the shared print value font.
			@Override
			public Font getValueFont() {
				return PrintConstant.VALUE_FONT;
			}
		};
		builder.setPrintBorder(true);
		PdfPTable itemsTable = builder.getItextTable();

		// set the title for the table
		Paragraph title = new Paragraph(getPhraseFromTextUnderline(EngineeringUtil.getString("PartPrintGenerator.Vendor"), PrintConstant.TITLE_FONT));
		title.setAlignment(Element.ALIGN_CENTER);

		// set the title room
		itemsTable.setSpacingAfter(10);

		// set the width for the tables
		itemsTable.setWidths(new int[] { 15, 20, 10, 10, 10, 10, 10, 12, 15, 15, 15, 15, 10, 10 });

		document.add(title);
		// The widths array above has 14 relative weights, and iText rejects an array whose length
		// differs from the table's column count with a DocumentException, so the weights must
		// change with the vendor table's columns.
		document.add(itemsTable);

	}

	/**
	 * to judge if the paper should use landscape orientation
	 * 
	 * @return
	 */
	@Override
	protected boolean shouldRotate() {
		// Always landscape; getPageEvent also passes this flag to the page events, so header and
		// footer placement follow the same orientation.
		return true;
	}

	/**
	 * this method is used to print manufacturers table
	 * 
	 * @param document
	 * @throws DocumentException
	 */
	protected void addManufacturersTable(Document document) throws DocumentException {
		// A part with no manufacturers prints no manufacturer title or table.
		if (vo.getManufacturers().isEmpty()) {
			return;
		}

		// create manufactures data
		PartManufacturerTable table = new PartManufacturerTable(false, false);
		table.copyOrderBy(ui.manufacturerPane.table);
		table.installTableData(vo);
		// Same usable-width calculation as the vendor table: page width less the left and right
		// margins.
		table.setSize((int) (document.getPageSize().width() - document.leftMargin() - document.rightMargin()), 100);

		ItextTableBuilder builder = new ItextTableBuilder(document, table) {
			@Override
			public Font getValueFont() {
				return PrintConstant.VALUE_FONT;
			}
		};
		builder.setPrintBorder(true);
		PdfPTable itemsTable = builder.getItextTable();

		// set the column width
		itemsTable.setWidths(new int[] { 10, 10, 10, 10, 10, 20, 15, 15, 15, 15 });

		// set the title for the table
		Paragraph title = new Paragraph(getPhraseFromTextUnderline(EngineeringUtil.getString("PartPrintGenerator.Manufacturer"), PrintConstant.TITLE_FONT));
		title.setAlignment(Element.ALIGN_CENTER);

		// set the title room
		itemsTable.setSpacingAfter((float) 10.0);

		// The ten width weights set above must match the manufacturer table's column count for the
		// same reason as the vendor widths.
		document.add(title);
		document.add(itemsTable);

	}

	/**
	 * this table is used to print Multilingual Description data
	 * 
	 * @param document
	 * @throws DocumentException
	 */
	protected void addMultilingualDescriptionsTable(Document document) throws DocumentException {
		// No multilingual entries means no description section at all.
		if (vo.getMultiLanguage().isEmpty()) {
			return;
		}

		// Unlike the vendor and manufacturer tables, no size is set here before the builder
		// converts the table.
		PartUIMultilingualDescriptionTable table = new PartUIMultilingualDescriptionTable();
		table.copyOrderBy(ui.multilingualDescriptionTable);
		table.installTableData(vo.getMultiLanguage());

		ItextTableBuilder builder = new ItextTableBuilder(document, table) {
			@Override
			public Font getValueFont() {
				return PrintConstant.VALUE_FONT;
			}
		};
		builder.setPrintBorder(true);
		PdfPTable itemsTable = builder.getItextTable();

		// set the column width
		itemsTable.setWidths(new int[] { 10, 10, 40, 12 });

		// set the title for the table
		Paragraph title = new Paragraph(getPhraseFromTextUnderline(EngineeringUtil.getString("PartPrintGenerator.Description"), PrintConstant.TITLE_FONT));
		title.setAlignment(Element.ALIGN_CENTER);

		// set the title room
		itemsTable.setSpacingAfter((float) 10.0);

		// The four weights total 72, so the third column gets 40/72 of the table width.
		document.add(title);
		document.add(itemsTable);

	}

	/**
	 * Lays out a 9-column table in four rows. The first two rows each start with a nested 5-column
	 * table spanning two columns and then add seven cells. The last two rows add nine cells each,
	 * so every row totals nine columns.
	 */
	protected void addInventoryTable(Document document) throws Exception {
		// Parts without inventory data skip the whole section.
		if (vo.getPartInventory() == null) {
			return;
		}
		PartInventoryVO inventory = vo.getPartInventory();

		// The last PO stays blank unless an order number is present; order "PO12" with item 3
		// prints as "PO12.3".
		String lastPo = "";
		if (BB2Util.isNotEmptyString(inventory.getLastPurchaseOrderNumber())) {
			lastPo = inventory.getLastPurchaseOrderNumber() + "." + inventory.getLastPurchaseOrderItemNumber();
		}

		Paragraph p1;

		p1 = new Paragraph();
		p1.setAlignment(Element.ALIGN_CENTER);// set the title on the center
		p1.add(getPhraseFromTextUnderline(EngineeringUtil.getString("PartPrintGenerator.Inventory"), PrintConstant.TITLE_FONT));

		// Outer table with nine columns, matching the nine header and nine value cells in the last
		// two rows.
		PdfPTable table1 = new PdfPTable(9);// main parent table
		table1.setWidthPercentage(100f);// 页面宽度的百分比
		// One column per single-letter code header, nested so the letters fit into two outer
		// columns.
		PdfPTable table2 = new PdfPTable(5);// nest table(for PCODE...)
		table2.setWidthPercentage(100f);
		PdfPTable table3 = new PdfPTable(5);// nest table(for datas)
		table3.setWidthPercentage(100f);

		// since the first row only has 1 column,add a nest table
		addParagraphCell(table2, new String[] { "P", "C", "O", "D", "E" }, PrintConstant.COLUMN_FONT);

		addParagraphCell(table3, new String[] { " " + inventory.getPCode(), inventory.getCCode(), inventory.getOCode(), inventory.getDCode(), inventory.getECode() }, PrintConstant.VALUE_FONT);

		// Zero padding lets the nested table fill the cell, and a span of two leaves seven columns
		// for the headers that follow.
		PdfPCell celltable1 = new PdfPCell();
		celltable1.setPadding(0f);
		celltable1.setColspan(2);
		celltable1.addElement(table2);
		table1.addCell(celltable1);

		// Seven headers complete the first row: 2 spanned columns plus 7 cells gives 9.
		addParagraphCell(table1, new String[] { EngineeringUtil.getString("PartPrintGenerator.LeadTime"), EngineeringUtil.getString("PartPrintGenerator.OnHand"), EngineeringUtil.getString("PartPrintGenerator.InWIP"), EngineeringUtil.getString("PartPrintGenerator.OnLoan"), EngineeringUtil.getString("PartPrintGenerator.InQA"), EngineeringUtil.getString("PartPrintGenerator.OnDemand"), EngineeringUtil.getString("PartPrintGenerator.OnOrder") }, PrintConstant.COLUMN_FONT);

		PdfPCell celltable2 = new PdfPCell();
		celltable2.setPadding(0f);
		celltable2.setColspan(2);
		celltable2.addElement(table3);
		table1.addCell(celltable2);

		// When the average cost pane is not permitted, the standard and average cost header and
		// value cells are printed as empty strings; they are still added so the row keeps nine
		// cells.
		boolean showCost = parent.parent.inventoryPane.avgCostPane.isPermissible();

		addParagraphCell(table1, new String[] { ClientUtil.getNumberString(inventory.getLeadTime()), ClientUtil.getNumberString(inventory.getOnhand()), ClientUtil.getNumberString(inventory.getWorkInProcessQty()), ClientUtil.getNumberString(inventory.getOnloanQty()), ClientUtil.getNumberString(inventory.getInQualityCheckingQty()), ClientUtil.getNumberString(inventory.getOnDemandQty()), ClientUtil.getNumberString(inventory.getOnOrderQty()) }, PrintConstant.VALUE_FONT);

		addParagraphCell(table1, new String[] { EngineeringUtil.getString("PartVendorTable.Column.LastPurchaseCost"), EngineeringUtil.getString("PartVendorTable.Column.LastPO"), EngineeringUtil.getString("PartPrintGenerator.MinQty"), EngineeringUtil.getString("PartPrintGenerator.MaxQty"), EngineeringUtil.getString("PartPrintGenerator.QtrUsage"), EngineeringUtil.getString("PartPrintGenerator.YrUsage"), EngineeringUtil.getString("PartPrintGenerator.ListPrice"), showCost ? EngineeringUtil.getString("PartPrintGenerator.StdCost") : "", showCost ? EngineeringUtil.getString("PartPrintGenerator.AvgCost") : "" }, PrintConstant.COLUMN_FONT);

		// price and cost need to make sure permission
		String listPrice = PermissionPanel.getPrice(ClientUtil.getNumberStringControlledDecimal(inventory.getListPrice()));
		// Each amount is formatted first and then passed through PermissionPanel's cost check; the
		// list price above goes through its price check.
		String standardCost = PermissionPanel.getCost(ClientUtil.getNumberStringControlledDecimal(inventory.getStandardCost()));
		String averageCost = PermissionPanel.getCost(ClientUtil.getNumberStringControlledDecimal(inventory.getAverageCost()));
		String lastPoCost = PermissionPanel.getCost(ClientUtil.getNumberStringControlledDecimal(inventory.getLastPurchaseCost()));
		// Values are in the same order as the nine headers added just before them.
		addParagraphCell(table1, new String[] { lastPoCost, lastPo, ClientUtil.getNumberString(inventory.getMinQty()), ClientUtil.getNumberString(inventory.getMaxQty()), ClientUtil.getNumberString(inventory.getQuarterUsage()), ClientUtil.getNumberString(inventory.getYearUsage()), listPrice, showCost ? standardCost : "", showCost ? averageCost : "" }, PrintConstant.VALUE_FONT);

		p1.setSpacingAfter(8f);
		table1.setSpacingAfter(10f);

		document.add(p1);
		document.add(table1);

	}

	/**
	 * Adds one centred cell per string, so the array length decides how many columns of the table
	 * it fills.
	 */
	private void addParagraphCell(PdfPTable table, String[] text, Font font) {
		for (String str : text) {
			PdfPCell cell = new PdfPCell();
			cell.setPhrase(getPhraseFromText(str, font));
			cell.setHorizontalAlignment(Element.ALIGN_CENTER);
			table.addCell(cell);
		}
	}

	/**
	 * Fills an 8-column table with 24 column slots: 17 single cells, a volume cell spanning 6, and
	 * one final cell, giving exactly three full rows.
	 */
	protected void addGeneralTable(Document document) throws Exception {
		PdfPTable table1 = new PdfPTable(8);// main parent table
		table1.setWidthPercentage(100f);// 页面宽度的百分比

		table1.addCell(getParagraphCell(EngineeringUtil.getString("PartPrintGenerator.Part"), vo.getPk().getPartNumber()));

		table1.addCell(getParagraphCell(EngineeringUtil.getString("PartPrintGenerator.Date"), ClientUtil.getDateLocalString(vo.getRevisionDate())));

		table1.addCell(getParagraphCell(EngineeringUtil.getString("PartPrintGenerator.WT"), vo.getShippingWeight() + " " + vo.getShippingWeightUnit()));

		// Only an empty string prints blank; any other value, including null, prints "YES" because
		// "".equalsIgnoreCase(null) is false.
		table1.addCell(getParagraphCell(EngineeringUtil.getString("PartPrintGenerator.Traceable"), "".equalsIgnoreCase(vo.getTraceable()) ? "" : "YES"));

		table1.addCell(getParagraphCell(EngineeringUtil.getString("PartPrintGenerator.DWG"), vo.getDrawing()));

		table1.addCell(getParagraphCell(EngineeringUtil.getString("PartPrintGenerator.Hold"), vo.getHold()));

		table1.addCell(getParagraphCell(EngineeringUtil.getString("PartPrintGenerator.Type"), vo.getPk().getPartType()));

		// Same rule with NO for empty: an empty bill prints "NO", anything else "YES".
		table1.addCell(getParagraphCell(EngineeringUtil.getString("PartPrintGenerator.BOM"), "".equalsIgnoreCase(vo.getBill()) ? "NO" : "YES"));

		table1.addCell(getParagraphCell(EngineeringUtil.getString("PartPrintGenerator.Model"), vo.getModelNumber()));

		// The make/buy value is appended to a resource key prefix to look up its display text.
		table1.addCell(getParagraphCell(EngineeringUtil.getString("UWPartGeneralPane.Make_Buy_X"), GeneralUtil.getString("MakeBuyComboBox." + vo.getMakeBuy())));

		table1.addCell(getParagraphCell(EngineeringUtil.getString("PartPrintGenerator.CommodityCode"), vo.getCommodityCode()));

		table1.addCell(getParagraphCell(EngineeringUtil.getString("PartPrintGenerator.SalesItem"), "".equalsIgnoreCase(vo.getSaleable()) ? "NO" : "YES"));

		table1.addCell(getParagraphCell(EngineeringUtil.getString("PartPrintGenerator.Rev"), vo.getRevision()));

		table1.addCell(getParagraphCell(EngineeringUtil.getString("PartPrintGenerator.Unit"), vo.getPartUnit()));

		table1.addCell(getParagraphCell(EngineeringUtil.getString("PartPrintGenerator.Buyer"), vo.getBuyerCode()));

		table1.addCell(getParagraphCell(EngineeringUtil.getString("PartPrintGenerator.WI"), "".equalsIgnoreCase(vo.getWi()) ? "NO" : "YES"));

		table1.addCell(getParagraphCell(EngineeringUtil.getString("PartPrintGenerator.ProductCode"), vo.getProductCode()));

		// Builds "length L * width W * height H = volume unit"; for example 10, 5, 2 and 100 with
		// unit "cm3" give "10L*5W*2H=100 cm3", with the localized labels in place of L, W and H.
		String volumeText = ClientUtil.getNumberStringWithoutEndZero(vo.getShippingLength()) + EngineeringUtil.getString("PartUI.LENGTH") + "*" + ClientUtil.getNumberStringWithoutEndZero(vo.getShippingWidth()) + EngineeringUtil.getString("PartUI.WIDTH") + "*" + ClientUtil.getNumberStringWithoutEndZero(vo.getShippingDepth()) + EngineeringUtil.getString("PartUI.HEIGHT") + "=" + ClientUtil.getNumberStringWithoutEndZero(vo.getVolume()) + " " + vo.getVolumeUnit() + "\n";

		PdfPCell cell = getParagraphCell(EngineeringUtil.getString("PartUIGeneralPane.Volume"), volumeText);
		// Product code starts the third row, the volume cell takes six columns, and the detection
		// standard cell fills the eighth.
		cell.setColspan(6);
		table1.addCell(cell);

		table1.addCell(getParagraphCell(EngineeringUtil.getString("PartUIGeneralPane.DetectionStandard"), "".equalsIgnoreCase(vo.getDetectionStandard()) ? "" : "YES"));

		// Eight weights, one per column of the general table.
		table1.setWidths(new int[] { 16, 18, 18, 15, 13, 11, 12, 12 });

		Paragraph p1;
		p1 = new Paragraph();
		p1.setAlignment(Element.ALIGN_CENTER);// set the title on the center
		// The title is the localized part label joined directly to the part number.
		p1.add(getPhraseFromTextUnderline(EngineeringUtil.getString("PartPrintSettingPane.Part") + vo.getPk().getPartNumber(), PrintConstant.TITLE_FONT));

		p1.setSpacingAfter(8f);
		table1.setSpacingAfter(10f);

		document.add(p1);
		document.add(table1);

		Paragraph p;
		p = new Paragraph();
		p.add(getPhraseFromText(EngineeringUtil.getString("PartPrintGenerator.EngineeringDescription"), PrintConstant.COLUMN_FONT));
		p.add(getPhraseFromText(vo.getDescription(), PrintConstant.VALUE_FONT));

		document.add(p);

		// The comment paragraph follows the engineering description only when its checkbox is
		// selected.
		if (parent.cbComments.isSelected()) {
			addCommentTable(document);
		}

	}

	/**
	 * Writes the comment label in the column font and then the part comment in the value font, in
	 * one paragraph.
	 */
	protected void addCommentTable(Document document) throws Exception {
		Paragraph p;
		p = new Paragraph();
		p.add(getPhraseFromText(EngineeringUtil.getString("PartPrintGenerator.Comment"), PrintConstant.COLUMN_FONT));
		p.add(getPhraseFromText(vo.getComment(), PrintConstant.VALUE_FONT));
		document.add(p);

	}

	/**
	 * Export various content dependent on selections.
	 */
	@Override
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		// Sections are written in this fixed order; the head table and the general table are
		// always printed.
		addHeadTable(writer, document);

		addGeneralTable(document);

		if (parent.cbInventory.isSelected()) {
			addInventoryTable(document);
		}

		if (parent.cbVendors.isSelected()) {
			// Vendors need both the checkbox and permission on the part UI's vendor pane, while
			// manufacturers and descriptions need only their checkbox.
			if (parent.parent.vendorPane.isPermissible()) {
				addVenderTable(document);
			}
		}

		if (parent.cbManufacturers.isSelected()) {
			addManufacturersTable(document);
		}

		if (parent.cbMultiDescription.isSelected()) {
			addMultilingualDescriptionsTable(document);
		}
	}

	/**
	 * Page events take the same orientation flag as shouldRotate.
	 */
	@Override
	protected PdfPageEventHelper getPageEvent() {
		return new PrintPageEvents(shouldRotate(), false);
	}

	@Override
	public int getMarinTop() {
		return 90;
	}
}
