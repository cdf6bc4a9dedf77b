/*
 * Renders one tool record as a PDF through the TemplateGenerator base class, whose addCustomInfo
 * hook is the entry point. The constructor takes the ToolVO from the settings pane's getData, so
 * the pane must already hold its data when the generator is built. addCustomInfo writes the head
 * table and the general table first, then up to four optional sections, each gated by a choice on
 * the pane. Each table section follows the same steps: skip it when there is no data, add a
 * centered underlined heading, add a PdfPTable, and leave spacing after it.
 */
package bb.gui.man.toolroom;

import bb.common.BB2Util;
import bb.common.ToolInventoryVO;
import bb.common.ToolVO;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartVendorTable;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.YesNoComboBox;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class ToolPrintGenerator extends TemplateGenerator {
	/**
	 * The settings pane supplies the tool number for the title and the checkbox choices read in
	 * addCustomInfo and addGeneralTable.
	 */
	private ToolPrintSettingPane parent = null;
	/**
	 * The record reference is taken once in the constructor, so replacing the pane's data
	 * afterwards does not change what is printed.
	 */
	private ToolVO vo = null;

	public ToolPrintGenerator(ToolPrintSettingPane parent) {
		this.parent = parent;
		// The cast throws ClassCastException if the pane's data is not a ToolVO.
		vo = (ToolVO) parent.getData();
	}

	@Override
	protected String getHeadTableTitle() {
		// The label and the tool number are joined with no separator.
		return ManufacturingUtil.getString("ToolUI.Tool") + parent.txtToolNO.getText();

	}

	/**
	 * Adds the head title, centered, in TITLE_FONT_15, followed by two blank lines.
	 */
	protected void addMainTitles(Document document) throws Exception {
		Paragraph p_title = new Paragraph();
		p_title.setAlignment(Paragraph.ALIGN_CENTER);
		p_title.add(getPhraseFromText(getHeadTableTitle(), PrintConstant.TITLE_FONT_15));
		p_title.add("\n\n");
		document.add(p_title);

	}

	/**
	 * Skipped when the vendor list is null or empty. Otherwise it fills a Swing vendor table and
	 * lets ItextTableBuilder convert it into a bordered PDF table.
	 */
	protected void addVenderTable(Document document) throws DocumentException {
		if (vo.getVendors() == null || vo.getVendors().isEmpty()) {
			return;
		}
		PartVendorTable vendortable = new PartVendorTable(false, true, false, true);
		vendortable.installTableData(vo.getVendors());
		// The width is the printable width, page width minus both margins, truncated to int. For
		// example, a 612-point page with 36-point margins gives 540.
		vendortable.setSize((int) (document.getPageSize().width() - document.leftMargin() - document.rightMargin()), 100);

		ItextTableBuilder itb = new ItextTableBuilder(document, vendortable);

		itb.setPrintBorder(true);

		PdfPTable vendorsTable = itb.getItextTable();

		Paragraph vendorParagraph = new Paragraph(getPhraseFromTextUnderline(ManufacturingUtil.getString("ToolUI.Vendor"), PrintConstant.TITLE_FONT));
		vendorParagraph.setAlignment(Paragraph.ALIGN_CENTER);
		// This section leaves 12 points after its table, where the other sections leave 10.
		vendorsTable.setSpacingAfter(12f);

		document.add(vendorParagraph);
		document.add(vendorsTable);
	}

	@Override
	protected boolean shouldRotate() {
		return true;
	}

	/**
	 * Only an empty list skips this section, so getManufacturers must not return null.
	 */
	protected void addManufacturersTable(Document document) throws DocumentException {
		if (vo.getManufacturers().isEmpty()) {
			return;
		}

		ToolManufacturerTable mft = new ToolManufacturerTable();
		mft.installTableData(vo.getManufacturers());
		mft.setSize((int) (document.getPageSize().width() - document.leftMargin() - document.rightMargin()), 100);

		ItextTableBuilder itb = new ItextTableBuilder(document, mft);
		itb.setPrintBorder(true);

		PdfPTable mfTable = itb.getItextTable();

		Paragraph mfParagraph = new Paragraph(getPhraseFromTextUnderline(ManufacturingUtil.getString("ToolUI.Manufacturer"), PrintConstant.TITLE_FONT));
		mfParagraph.setAlignment(Paragraph.ALIGN_CENTER);
		mfTable.setSpacingAfter(10f);
		document.add(mfParagraph);
		document.add(mfTable);
	}

	/**
	 * Only an empty list skips this section, so getMultiLanguage must not return null.
	 */
	protected void addMultilingualDescriptionsTable(Document document) throws DocumentException {
		if (vo.getMultiLanguage().isEmpty()) {
			return;
		}

		ToolMultilingualDescriptionTable mdt = new ToolMultilingualDescriptionTable();
		mdt.installTableData(vo.getMultiLanguage());
		mdt.setSize((int) (document.getPageSize().width() - document.leftMargin() - document.rightMargin()), 100);

		ItextTableBuilder itb = new ItextTableBuilder(document, mdt);
		itb.setPrintBorder(true);

		PdfPTable mdTable = itb.getItextTable();
		// These are relative widths, so the third column gets 40 of 72 parts, about 56%. The table
		// must have exactly four columns, or setWidths throws DocumentException.
		mdTable.setWidths(new int[] { 10, 10, 40, 12 });

		Paragraph mdParagraph = new Paragraph(getPhraseFromTextUnderline(ManufacturingUtil.getString("ToolPrintGenerator.LanguageDescription"),
				PrintConstant.TITLE_FONT));
		mdParagraph.setAlignment(Paragraph.ALIGN_CENTER);
		mdTable.setSpacingAfter(10f);
		document.add(mdParagraph);
		document.add(mdTable);
	}

	/**
	 * Builds a 21-column table with one header row and one value row: five single-letter code
	 * columns, then sixteen quantity, cost and purchase columns. The section is skipped when the
	 * record has no inventory object.
	 */
	protected void addInventoryTable(Document document) throws Exception {
		if (vo.getPartInventory() == null) {
			return;
		}
		ToolInventoryVO ivo = vo.getPartInventory();

		// Formatted as "order.item", so order 1234 with item 2 gives "1234.2". When there is no
		// order number the cell stays empty.
		String lastPo = "";
		if (BB2Util.isNotEmptyString(ivo.getLastPurchaseOrderNumber())) {
			lastPo = ivo.getLastPurchaseOrderNumber() + "." + ivo.getLastPurchaseOrderItemNumber();
		}

		// title
		Paragraph p_header = new Paragraph();
		p_header.setAlignment(Paragraph.ALIGN_CENTER);
		p_header.add(getPhraseFromTextUnderline(ManufacturingUtil.getString("ToolUI.ToolInventory"), PrintConstant.TITLE_FONT));

		// content
		PdfPTable table = new PdfPTable(21);
		table.setWidthPercentage(100);

		// The 21 weights must match the column count. They sum to 751, so each code column gets
		// 10/751, about 1.3% of the width.
		table.setWidths(new int[] { 10, 10, 10, 10, 10, 36, 36, 36, 36, 36, 36, 55, 55, 46, 55, 46, 44, 46, 46, 46, 46 });

		// One cell object is reused for every entry, so each alignment set on it applies to every
		// cell added afterwards until it is changed again.
		PdfPCell cell = new PdfPCell();
		cell.setPhrase(getPhraseFromText("P", PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText("C", PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText("O", PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText("D", PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText("E", PrintConstant.COLUMN_FONT));
		table.addCell(cell);

		cell.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolUI.OnHand"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolUI.InWIP"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);

		cell.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolUI.OnLoan"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);

		cell.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolUI.InQA"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolUI.OnDemand"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolUI.OnOrder"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);

		cell.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolUI.MinQty"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolUI.MaxQty"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);

		cell.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolUI.LeadTime"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolUI.QtrUsage"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolUI.YrUsage"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);

		cell.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolUI.ListPrice"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolUI.StdCost"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolUI.AvgCost"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(EngineeringUtil.getString("PartVendorTable.Column.LastPurchaseCost"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(EngineeringUtil.getString("PartVendorTable.Column.LastPO"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);

		// Values must follow the header order exactly, because the table simply wraps to the next
		// row after 21 cells.
		cell.setPhrase(getPhraseFromText(ivo.getPCode(), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ivo.getCCode(), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ivo.getOCode(), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ivo.getDCode(), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ivo.getECode(), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		// Quantity columns are right-aligned and formatted by getNumberStringWithTwoDigits.
		cell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(ivo.getOnhand()), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(ivo.getWorkInProcessQty()), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(ivo.getOnloanQty()), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(ivo.getInQualityCheckingQty()), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(ivo.getOnDemandQty()), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(ivo.getOnOrderQty()), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		// Min and max are centered and printed by plain string concatenation, with no number
		// formatting.
		cell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
		cell.setPhrase(getPhraseFromText("" + ivo.getMinQty(), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText("" + ivo.getMaxQty(), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		// Alignment goes back to right here. Lead time uses getNumberString rather than the
		// two-digit formatter.
		cell.setHorizontalAlignment(Paragraph.ALIGN_RIGHT);
		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberString(ivo.getLeadTime()), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(ivo.getQuarterUsage()), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(ivo.getYearUsage()), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(ivo.getListPrice()), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(ivo.getStandardCost()), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(ivo.getAverageCost()), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(ivo.getLastPurchaseCost()), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(lastPo, PrintConstant.VALUE_FONT));
		table.addCell(cell);
		// The heading and the table are added only after every cell is built, so the two land in
		// the document together.
		p_header.setSpacingAfter(8f);
		table.setSpacingAfter(10f);
		document.add(p_header);
		document.add(table);
	}

	/**
	 * Builds an 8-column master table with these rows: eight labels and their values; seven labels
	 * and their values, each padded with a blank eighth cell; a full-width shipping-volume row;
	 * then optional description and comment rows.
	 */
	protected void addGeneralTable(Document document) throws DocumentException {

		Paragraph p_header = new Paragraph();
		p_header.setAlignment(Paragraph.ALIGN_CENTER);
		p_header.add(getPhraseFromText(ManufacturingUtil.getString("ToolPrintGenerator.ToolMaster"), PrintConstant.TITLE_FONT_15));
		p_header.setSpacingAfter(14f);
		PdfPTable table = new PdfPTable(8);
		table.setWidthPercentage(100);

		PdfPCell cell = new PdfPCell();
		cell.setHorizontalAlignment(Paragraph.ALIGN_CENTER);

		cell.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolUI.Tool"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolUI.Rev"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolUI.Date"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolUI.Hold"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolUI.DWG"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolUI.WT"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolUI.Unit"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolUI.Type"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);

		cell.setPhrase(getPhraseFromText(vo.getPk().getPartNumber(), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(vo.getRevision(), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ClientUtil.getDateLocalString(vo.getRevisionDate()), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		// Hold and drawing are shown as yes or no depending on whether the string is non-empty, so
		// both must be non-null.
		cell.setPhrase(getPhraseFromText(YesNoComboBox.getI18nString(vo.getHold().length() > 0), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(YesNoComboBox.getI18nString(vo.getDrawing().length() > 0), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		// The weight unit is appended directly after the formatted number, with no space.
		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(vo.getShippingWeight()) + vo.getShippingWeightUnit(), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(vo.getPartUnit(), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(vo.getPk().getPartType(), PrintConstant.VALUE_FONT));
		table.addCell(cell);

		cell.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolUI.Model"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolUI.BOM"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolUI.WI"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolUI.CommodityCode"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolUI.Saleable"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(ManufacturingUtil.getString("ToolUI.BuyerCode"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(EngineeringUtil.getString("UWPartGeneralPane.Make_Buy_X"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);
		// The blank cell fills the eighth column so that the value row starts at column one.
		table.addCell(" ");

		cell.setPhrase(getPhraseFromText(vo.getModelNumber(), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(YesNoComboBox.getI18nString(vo.getBill().length() != 0), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(YesNoComboBox.getI18nString(vo.getWi().length() != 0), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(vo.getCommodityCode(), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(YesNoComboBox.getI18nString(vo.getSaleable().length() != 0), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		cell.setPhrase(getPhraseFromText(vo.getBuyerCode(), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		// The make/buy code is turned into a resource key, so code "B" would look up
		// "MakeBuyComboBox.B".
		cell.setPhrase(getPhraseFromText(GeneralUtil.getString("MakeBuyComboBox." + vo.getMakeBuy()), PrintConstant.VALUE_FONT));
		table.addCell(cell);
		table.addCell(" ");

		// The dimensions and the volume are concatenated as stored, not computed. For example, 10,
		// 5, 2, volume 100 and unit "in3" give "10(L)*5(W)*2(H)=100 in3".
		String volumeText = vo.getShippingLength() + "(L)*" + vo.getShippingWidth() + "(W)*" + vo.getShippingDepth() + "(H)=" + vo.getVolume() + " "
				+ vo.getVolumeUnit() + "\n";
		PdfPCell c = getParagraphCell(ManufacturingUtil.getString("ToolPrintGenerator.ShippingVolume"), volumeText);
		// A span of 8 makes this cell take a whole row.
		c.setColspan(8);
		table.addCell(c);

		// The shared cell now becomes a full-width, borderless, left-aligned row for the text rows
		// below.
		cell.setHorizontalAlignment(Paragraph.ALIGN_LEFT);
		cell.setColspan(8);
		cell.setBorderWidth(0);

		// The label and the value share one phrase, so the value follows the label directly in the
		// same cell.
		if (parent.isMultiDescriptionPrinted()) {
			Phrase phrase = getPhraseFromText(ManufacturingUtil.getString("ToolUI.EngineeringDescription"), PrintConstant.COLUMN_FONT);
			phrase.add(getPhraseFromText(vo.getDescription(), PrintConstant.VALUE_FONT));
			cell.setPhrase(phrase);
			table.addCell(cell);
		}

		// The comment row is added only when the pane asks for comments. It reuses the same
		// full-width borderless cell.
		if (parent.isPrintComments()) {
			Phrase phrase = getPhraseFromText(ManufacturingUtil.getString("ToolUI.Comment"), PrintConstant.COLUMN_FONT);
			phrase.add(getPhraseFromText(vo.getComment(), PrintConstant.VALUE_FONT));
			cell.setPhrase(phrase);
			table.addCell(cell);
		}

		table.setSpacingAfter(10f);
		document.add(p_header);
		document.add(table);
	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {

		addHeadTable(writer, document);
		addGeneralTable(document);

		if (parent.isInventoryinformation()) {
			addInventoryTable(document);
		}
		if (parent.isVendorsPrinted()) {
			addVenderTable(document);
		}

		if (parent.isManufacturersPrinted()) {
			addManufacturersTable(document);
		}
		// This choice is read directly from the pane's checkbox rather than through an is-method
		// like the others.
		if (parent.cbMultiDescription.isSelected()) {
			addMultilingualDescriptionsTable(document);
		}

	}

}
