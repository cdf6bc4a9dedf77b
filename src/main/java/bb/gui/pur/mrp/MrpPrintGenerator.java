/*
 * Builds the MRP print-out from the settings pane in two formats: a PDF through the iText
 * callbacks `addCustomInfo`, `getPageEvent` and `getMarinTop`, and an Excel workbook through
 * `addXLSData`. The choice on the pane selects one of three layouts. With "selected items" the
 * output is a one-page approval form listing the selected parts. Otherwise each part on the chosen
 * pages is fetched from the server, filtered by the colour filter, and printed as a block of
 * tables; in Excel a summary mode can print one row per part instead. The PDF methods append
 * straight to the iText `Document`. The Excel methods take the next free row and return the row
 * after what they wrote, so every call must use the row returned by the call before it.
 */
package bb.gui.pur.mrp;

import bb.common.BB2TimeFactory;
import bb.common.BB2Util;
import bb.common.MrpByMonthResult;
import bb.common.MrpItemResult;
import bb.common.MrpReportAgent;
import bb.common.NonproductivePickingItemPK;
import bb.common.NonproductivePickingOnDemandResult;
import bb.common.PartInMrpListResult;
import bb.common.PartManufacturerVO;
import bb.common.PartPK;
import bb.common.PurchaseOrderItemPK;
import bb.common.PurchaseOrderOnOrderResult;
import bb.common.SalesOrderItemPK;
import bb.common.SalesOrderOnDemandResult;
import bb.common.SwapShipperItemPK;
import bb.common.SwapShipperOnOrderResult;
import bb.common.WorkOrderItemPK;
import bb.common.WorkOrderOnDemandResult;
import bb.common.WorkOrderOnOrderResult;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.base.ReflectUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConfigParameters;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPage;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.XlsPrintUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.PurchasingServerActionManager;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

/**
 * Subclass of `TemplateGenerator`: the base class drives document creation and calls back into the
 * overrides here. Every setting is read live from `parent`'s widgets, so output follows whatever
 * the pane shows when generation runs.
 */
public class MrpPrintGenerator extends TemplateGenerator {
	/**
	 * The settings pane; its own `parent` (the MRP screen) supplies the part list, the agent, the
	 * page length and the colour filter combo.
	 */
	MrpPrintSettingPane parent = null;

	/**
	 * Page ranges the user chose; each range is turned into an index window over `data` using the
	 * screen's page length.
	 */
	PrintConfigParameters printParam;

	/**
	 * All part keys listed on the MRP screen, cast to `PartPK` one at a time; the per-part report
	 * walks it by index, so its order sets the print order.
	 */
	Vector data;

	/**
	 * Only the parts selected on the screen; used only by the approval form, which sends the whole
	 * collection to the server in one lookup.
	 */
	Vector partPks;

	/**
	 * MRP run options passed along with every per-part server lookup; its min-qty flag also
	 * changes the demand side of the colour filter.
	 */
	MrpReportAgent agent = null;

	/**
	 * Returned by `shouldRotate()`; it starts true and the constructor clears it for the approval
	 * form.
	 */
	boolean shouldRotate = true;

	/**
	 * Takes a snapshot of the page ranges, the part list, the selection and the agent at
	 * construction time. A later change on the screen reaches the output only through the widgets
	 * read during generation, not through these fields.
	 */
	MrpPrintGenerator(MrpPrintSettingPane parent) {
		this.parent = parent;
		this.printParam = parent.printRangePane.getPrintParas();
		this.data = parent.parent.partPks;
		this.agent = parent.parent.agent;
		this.partPks = parent.parent.getSelectedItem();
		if (parent.rbPrintSelectedItems.isSelected()) {
			shouldRotate = false;
		}
	}

	/**
	 * Adds one centred title paragraph. `fontSize` acts only as a switch: 12 selects `TITLE_FONT`
	 * and any other value selects `TITLE_FONT_15`. `beforSpace` and `afterSpace` go to the
	 * paragraph's spacing setters.
	 */
	private void addTitleToDocument(Document document, String sTitle, int fontSize, int beforSpace, int afterSpace) throws DocumentException {
		com.lowagie.text.Paragraph paragraph = new com.lowagie.text.Paragraph();
		paragraph.setAlignment(Paragraph.ALIGN_CENTER);
		com.lowagie.text.Phrase phrase = null;
		// Every caller in this class passes 12, so `TITLE_FONT` is the font used in practice.
		if (fontSize == 12) {
			phrase = getPhraseFromText(sTitle, PrintConstant.TITLE_FONT);
		} else {
			phrase = getPhraseFromText(sTitle, PrintConstant.TITLE_FONT_15);
		}
		paragraph.add(phrase);
		paragraph.setSpacingAfter(afterSpace);
		paragraph.setSpacingBefore(beforSpace);
		document.add(paragraph);
	}

	/**
	 * Portrait for the approval form, rotated for every other PDF layout.
	 */
	@Override
	protected boolean shouldRotate() {
		return shouldRotate;
	}

	/**
	 * Writes an 8-column table with a header row of labels followed by a value row for the part.
	 * The same `cell` object is reconfigured before each `addCell`, so an alignment set before one
	 * add also applies to the adds that follow until it is set again.
	 */
	private void addGeneralInfo(Document document, MrpItemResult mrp) throws DocumentException {
		// Eight width entries for eight columns; iText rejects a widths array whose length differs
		// from the column count. Description gets 90 of the 180 units, so it takes half the row.
		PdfPTable table1 = new PdfPTable(8);
		table1.setWidths(new int[] { 20, 10, 10, 10, 10, 10, 90, 10 });
		PdfPCell cell = new PdfPCell();
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setPhrase(getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("SingleMrpUITables.Part")), PrintConstant.COLUMN_FONT));
		table1.addCell(cell);
		cell.setPhrase(getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("SingleMrpUITables.Rev")), PrintConstant.COLUMN_FONT));
		table1.addCell(cell);
		cell.setPhrase(getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("MrpPrintGenerator.UOM")), PrintConstant.COLUMN_FONT));
		table1.addCell(cell);
		cell.setPhrase(getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("SingleMrpUITables.Hold")), PrintConstant.COLUMN_FONT));
		table1.addCell(cell);
		cell.setPhrase(getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("SingleMrpUITables.DWG")), PrintConstant.COLUMN_FONT));
		table1.addCell(cell);
		cell.setPhrase(getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("SingleMrpUITables.Weight")), PrintConstant.COLUMN_FONT));
		table1.addCell(cell);
		cell.setPhrase(getPhraseFromText(PurchasingUtil.getString("SingleMrpUITables.Description"), PrintConstant.COLUMN_FONT));
		table1.addCell(cell);
		cell.setPhrase(getPhraseFromText(PurchasingUtil.getString("SingleMrpUITables.Type"), PrintConstant.COLUMN_FONT));
		table1.addCell(cell);
		// When the part's basic info is absent, each value cell is filled with an empty string.
		// This keeps the row at eight cells, so it stays complete and is still rendered.
		boolean isPartNull = mrp.getPartBasicInfo() == null;

		cell.setPhrase(getPhraseFromText(isPartNull ? "" : mrp.getPartBasicInfo().getPartPk().getPartNumber(), PrintConstant.VALUE_FONT));
		table1.addCell(cell);
		cell.setPhrase(getPhraseFromText(isPartNull ? "" : mrp.getPartBasicInfo().getRevision(), PrintConstant.VALUE_FONT));
		table1.addCell(cell);
		cell.setPhrase(getPhraseFromText(isPartNull ? "" : mrp.getPartBasicInfo().getPartUnit(), PrintConstant.VALUE_FONT));
		table1.addCell(cell);
		cell.setPhrase(getPhraseFromText(isPartNull ? "" : mrp.getPartBasicInfo().getHold(), PrintConstant.VALUE_FONT));
		table1.addCell(cell);
		cell.setPhrase(getPhraseFromText(isPartNull ? "" : mrp.getPartBasicInfo().getDrawing(), PrintConstant.VALUE_FONT));
		table1.addCell(cell);
		// Weight and its unit are joined with no separator, so 2.5 and "kg" print as "2.5kg".
		cell.setPhrase(getPhraseFromText(isPartNull ? "" : mrp.getPartBasicInfo().getWeight() + mrp.getPartBasicInfo().getWeightUnit(), PrintConstant.VALUE_FONT));
		table1.addCell(cell);

		// Only the description value is left-aligned; the type cell switches back to centred right
		// after.
		cell.setHorizontalAlignment(Element.ALIGN_LEFT);
		cell.setPhrase(getPhraseFromText(isPartNull ? "" : mrp.getPartBasicInfo().getDescription(), PrintConstant.VALUE_FONT));
		table1.addCell(cell);

		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setPhrase(getPhraseFromText(isPartNull ? "" : mrp.getPartBasicInfo().getPartPk().getPartType(), PrintConstant.VALUE_FONT));
		table1.addCell(cell);
		table1.setWidthPercentage(100);
		table1.setSpacingBefore(10);
		document.add(table1);
	}

	/**
	 * Turns a list of order or demand rows into one bordered PDF table. When the MRP has a
	 * "before" date, the rows are split in two. Rows whose `deliveryDate` is after that date go
	 * into a second block, printed under the first block in the same table without a second
	 * header. Callers then set column widths on the returned table.
	 */
	private PdfPTable getPdfTable(MRPUITable itemTable, Collection data, Document document) throws Exception {
		ArrayList<Object> topData = new ArrayList<Object>();
		ArrayList<Object> bottomData = new ArrayList<Object>();
		// With no before date the split is skipped, `bottomData` stays empty and the single-table
		// path below runs.
		if (itemTable.getMrp() != null && itemTable.getMrp().getBeforeDate() != null) { // mrp before
																						// date!=null
			Iterator it = data.iterator();
			while (it.hasNext()) {
				Object o = it.next();
				Date diliveryDate = null;
				try {
					// The delivery date is read reflectively because the rows are of several
					// result types. If the read throws, or the row has no date, the date stays
					// null and the row counts as "top".
					diliveryDate = (Date) ReflectUtil.getObjectBeanValue(o, "deliveryDate");
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Example: before date 10 March; a row due 12 March goes to the bottom block,
				// while a row due 10 March or undated stays in the top block. `after` is strict,
				// so a row due on the cutoff day stays on top.
				if (diliveryDate != null && diliveryDate.after(itemTable.getMrp().getBeforeDate())) {
					bottomData.add(o);
				} else {
					topData.add(o);
				}
			}
		}

		// This covers both "no before date" and "every row on or before it". The full original
		// collection is installed, not `topData`.
		if (bottomData.isEmpty()) { // nothing delivered after the before date
			itemTable.installTableData(data);
			ItextTableBuilder builder = new ItextTableBuilder(document, itemTable);
			builder.setPrintBorder(true);
			PdfPTable itemsTable = builder.getItextTable();
			itemsTable.setSpacingAfter(0);
			return itemsTable;
		}
		// rows delivered after the before date are appended as a second block
		MRPUITable bottomTable = (MRPUITable) itemTable.getClass().newInstance();
		bottomTable.setMrp(itemTable.getMrp());
		itemTable.installTableData(topData);
		bottomTable.installTableData(bottomData);
		ItextTableBuilder builder = new ItextTableBuilder(document, itemTable);
		builder.setPrintBorder(true);
		// Marks the first builder's table as continued so the second builder can append rows to
		// it.
		builder.setIsContinueTable(true);
		PdfPTable itemsTable = builder.getItextTable();
		builder = new ItextTableBuilder(document, bottomTable);
		builder.setPrintBorder(true);
		// The second builder writes into the existing iText table rather than creating one, and
		// with the header turned off only data rows are appended. Its return value is not needed
		// because `itemsTable` already holds the result.
		builder.setPdfTable(itemsTable);
		builder.setPrintHeader(false);
		builder.getItextTable();
		itemsTable.setSpacingAfter(0);
		return itemsTable;
	}

	/**
	 * Adds the purchase-order table, then the work-order table, for quantities on order. Each is
	 * skipped when its list is null or empty according to `ClientUtil.isNullObject`. A centred
	 * title precedes each table.
	 */
	private void addOnOrderTable(Document document, MrpItemResult mrp) throws Exception {
		PdfPTable itemsTable;
		List woOnOrder = mrp.getWoOnOrderList();
		List poOnOrder = mrp.getPoOnOrderList();
		if (!ClientUtil.isNullObject(poOnOrder)) {
			MRPUIOnOrderByPOTable itemTable = new MRPUIOnOrderByPOTable(mrp);

			itemsTable = getPdfTable(itemTable, poOnOrder, document);
			// 11 widths; this must equal the column count of `MRPUIOnOrderByPOTable`, or
			// `setWidths` throws and the whole print fails.
			itemsTable.setWidths(new int[] { 15, 15, 35, 12, 12, 12, 17, 17, 15, 15, 12 });
			Paragraph title = new Paragraph(getPhraseFromText(ClientUtil.getStringFromHtml(PurchasingUtil.getString("SingleMrpUITables.OnOrderbyPO")), PrintConstant.TITLE_FONT));
			title.setAlignment(Paragraph.ALIGN_CENTER);
			document.add(title);
			document.add(itemsTable);
		}
		if (!ClientUtil.isNullObject(woOnOrder)) {
			MRPUIOnOrderByWOTable itemTable = new MRPUIOnOrderByWOTable(mrp);
			itemsTable = getPdfTable(itemTable, woOnOrder, document);
			itemsTable.setWidths(new int[] { 15, 20, 35, 10, 10, 10, 15, 15, 15, 15, 10 });
			Paragraph title = new Paragraph(getPhraseFromText(ClientUtil.getStringFromHtml(PurchasingUtil.getString("SingleMrpUITables.OnOrderbyWO")), PrintConstant.TITLE_FONT));
			title.setAlignment(Paragraph.ALIGN_CENTER);
			document.add(title);
			document.add(itemsTable);
		}
	}

	/**
	 * Adds up to three demand tables in the fixed order sales orders, work orders (taken from the
	 * stock-on-demand list) and non-productive picking. Each has its own width array, sized to
	 * that table's column count.
	 */
	private void addOnDemandTable(Document document, MrpItemResult mrp) throws Exception {
		PdfPTable itemsTable;
		List soOnDemand = mrp.getSoOnDemandList();
		List woOnDemand = mrp.getStockOnDemandList();
		List nopOnDemand = mrp.getNonproPickingOnDemandList();
		if (!ClientUtil.isNullObject(soOnDemand)) {
			MRPUIOnDemandBySOTable itemTable = new MRPUIOnDemandBySOTable(mrp);
			itemsTable = getPdfTable(itemTable, soOnDemand, document);
			itemsTable.setWidths(new int[] { 15, 15, 35, 17, 15, 17, 17, 17, 18, 15, 10 });
			Paragraph title = new Paragraph(getPhraseFromText(ClientUtil.getStringFromHtml(PurchasingUtil.getString("SingleMrpUITables.OnDemandforthefollowingSO")), PrintConstant.TITLE_FONT));
			title.setAlignment(Paragraph.ALIGN_CENTER);
			document.add(title);
			document.add(itemsTable);
		}
		if (!ClientUtil.isNullObject(woOnDemand)) {
			MRPUIOnDemandByWOTable itemTable = new MRPUIOnDemandByWOTable(mrp);
			itemsTable = getPdfTable(itemTable, woOnDemand, document);
			// The work-order demand table takes 12 widths and the picking table below takes 10;
			// both arrays follow those tables' own column counts.
			itemsTable.setWidths(new int[] { 13, 15, 30, 10, 10, 10, 15, 15, 13, 15, 15, 10 });
			Paragraph title = new Paragraph(getPhraseFromText(ClientUtil.getStringFromHtml(PurchasingUtil.getString("SingleMrpUITables.OnDemandforthefollowingWO")), PrintConstant.TITLE_FONT));
			title.setAlignment(Paragraph.ALIGN_CENTER);
			document.add(title);
			document.add(itemsTable);
		}

		if (!ClientUtil.isNullObject(nopOnDemand)) {
			MRPUIOnDemandByNPTable npItemTable = new MRPUIOnDemandByNPTable(mrp);
			itemsTable = getPdfTable(npItemTable, nopOnDemand, document);
			itemsTable.setWidths(new int[] { 13, 15, 10, 30, 10, 10, 15, 15, 12, 10 });
			Paragraph title = new Paragraph(getPhraseFromText(ClientUtil.getStringFromHtml(PurchasingUtil.getString("MRPUITablePane.NPDemand")), PrintConstant.TITLE_FONT));
			title.setAlignment(Paragraph.ALIGN_CENTER);
			document.add(title);
			document.add(itemsTable);
		}

	}

	/**
	 * Prints shortage quantities in a single 13-cell row. Element 0 of `getMonthsInfo()` is the
	 * past bucket, and the remaining 12 are months.
	 */
	private void addShortByMonthTable(Document document, MrpItemResult mrp) throws Exception {
		List months = mrp.getMonthsInfo();
		// Anything other than exactly 13 entries, including null, prints nothing, not even the
		// title, because the layout below assumes 13 cells.
		if (months == null || months.size() != 13) {
			return;
		}
		addTitleToDocument(document, ClientUtil.getStringFromHtml(PurchasingUtil.getString("SingleMrpUITables.ShortByMonth")), 12, 0, 10);
		Iterator it = months.iterator();

		PdfPTable table1 = new PdfPTable(13);
		table1.setWidthPercentage(100);
		com.lowagie.text.Phrase phrase = getPhraseFromText(PurchasingUtil.getString("MrpPrintGenerator.Past"), PrintConstant.COLUMN_FONT);
		// The first cell pairs the "Past" label with element 0's shortage; the month name of
		// element 0 is not shown.
		phrase.add(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(((MrpByMonthResult) it.next()).getShortQty()), PrintConstant.VALUE_FONT));
		table1.addCell(new PdfPCell(phrase));
		int i = 0;
		// The 12 remaining entries each become a "Month:qty" cell, giving 1 + 12 = 13 cells, which
		// exactly fills the 13-column row.
		while (it.hasNext()) {
			MrpByMonthResult item = (MrpByMonthResult) it.next();
			phrase = getPhraseFromText(ClientUtil.getMonthString(item.getMonthName()) + ":", PrintConstant.COLUMN_FONT);
			phrase.add(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(item.getShortQty()), PrintConstant.VALUE_FONT));
			table1.addCell(new PdfPCell(phrase));
			i++;
		}

		document.add(table1);
	}

	/**
	 * Prints order quantities per month: a leading label cell plus the 12 month cells. Element 0
	 * is skipped because the label takes its place, which keeps the count at 13.
	 */
	private void addMustOrderByMonthTable(Document document, MrpItemResult mrp) throws Exception {
		List months = mrp.getMonthsInfo();
		if (months == null || months.size() != 13) {
			return;
		}
		addTitleToDocument(document, ClientUtil.getStringFromHtml(PurchasingUtil.getString("SingleMrpUITables.MustORDERbyMonth")), 12, 0, 10);
		PdfPTable table1 = new PdfPTable(13);
		table1.setWidthPercentage(100);
		table1.addCell(new PdfPCell(getPhraseFromText(PurchasingUtil.getString("SingleMrpUITables.Order"), PrintConstant.COLUMN_FONT)));
		Iterator it = months.iterator();
		it.next();// skip the past entry
		int i = 0;
		while (it.hasNext()) {
			MrpByMonthResult item = (MrpByMonthResult) it.next();
			com.lowagie.text.Phrase phrase = getPhraseFromText(ClientUtil.getMonthString(item.getMonthName()) + ":", PrintConstant.COLUMN_FONT);
			phrase.add(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(item.getOrderQty()), PrintConstant.VALUE_FONT));
			table1.addCell(new PdfPCell(phrase));
			i++;
		}
		document.add(table1);
	}

	/**
	 * Same layout as the must-order row but shows each month's `getOrderUsageQty`; the title and
	 * label use the year-usage resource keys.
	 */
	private void addNeedByMonthTable(Document document, MrpItemResult mrp) throws Exception {
		List months = mrp.getMonthsInfo();
		if (months == null || months.size() != 13) {
			return;
		}
		addTitleToDocument(document, ClientUtil.getStringFromHtml(PurchasingUtil.getString("MRPUIItemPane.OrderbyYrUsage")), 12, 0, 10);
		PdfPTable table1 = new PdfPTable(13);
		table1.setWidthPercentage(100);
		table1.addCell(new PdfPCell(getPhraseFromText(PurchasingUtil.getString("MRPUIMonthPane.ByYrUsage"), PrintConstant.COLUMN_FONT)));

		Iterator it = months.iterator();
		it.next();// skip the past entry
		int i = 0;
		while (it.hasNext()) {
			MrpByMonthResult item = (MrpByMonthResult) it.next();
			com.lowagie.text.Phrase phrase = getPhraseFromText(ClientUtil.getMonthString(item.getMonthName()) + ":", PrintConstant.COLUMN_FONT);
			phrase.add(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(item.getOrderUsageQty()), PrintConstant.VALUE_FONT));
			table1.addCell(new PdfPCell(phrase));
			i++;
		}
		document.add(table1);

	}

	/**
	 * Writes a one-row inventory summary under a header row. The base has 12 columns (must order
	 * through buyer code). A before date adds a leading "must order before" column, and the
	 * not-approved option adds two trailing columns, giving 12, 13, 14 or 15.
	 */
	private void addNeedToUsedTable(Document document, MrpItemResult mrp) throws Exception {
		PdfPTable table2;
		// The four branches must stay consistent with the conditional cells below. If a table is
		// given more columns than cells are added, its last row is incomplete and iText drops it.
		if (mrp.getBeforeDate() == null) {
			if (parent.cbPrintNotApproved.getValue()) {
				table2 = new PdfPTable(14);
				table2.setWidths(new int[] { 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10 });
			} else {
				table2 = new PdfPTable(12);
				table2.setWidths(new int[] { 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10 });
			}
		} else {
			if (parent.cbPrintNotApproved.getValue()) {
				table2 = new PdfPTable(15);
				table2.setWidths(new int[] { 15, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10 });
			} else {
				table2 = new PdfPTable(13);
				table2.setWidths(new int[] { 15, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10 });
			}
		}

		// Only this one cell object is used; header adds are centred, and value adds switch
		// alignment as noted below.
		PdfPCell cell = new PdfPCell();
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		// When a before date exists it is formatted into the header text of the first column, and
		// the matching value is `getMustOrderBefore`.
		if (mrp.getBeforeDate() != null) {
			cell.setPhrase(getPhraseFromText(PurchasingUtil.getString("MRPUIInventoryPane.Before", ClientUtil.getDateLocalString(mrp.getBeforeDate())), PrintConstant.COLUMN_FONT));
			table2.addCell(cell);
		}
		cell.setPhrase(getPhraseFromText(PurchasingUtil.getString("SingleMrpUITables.MustOrder"), PrintConstant.COLUMN_FONT));
		table2.addCell(cell);
		cell.setPhrase(getPhraseFromText(PurchasingUtil.getString("SingleMrpUITables.OnHand"), PrintConstant.COLUMN_FONT));
		table2.addCell(cell);
		cell.setPhrase(getPhraseFromText(PurchasingUtil.getString("SingleMrpUITables.InWIP"), PrintConstant.COLUMN_FONT));
		table2.addCell(cell);
		cell.setPhrase(getPhraseFromText(PurchasingUtil.getString("SingleMrpUITablesUI.OnDemand"), PrintConstant.COLUMN_FONT));
		table2.addCell(cell);
		cell.setPhrase(getPhraseFromText(PurchasingUtil.getString("SingleMrpUITables.OnOrder"), PrintConstant.COLUMN_FONT));
		table2.addCell(cell);
		cell.setPhrase(getPhraseFromText(PurchasingUtil.getString("SingleMrpUITables.InSTO"), PrintConstant.COLUMN_FONT));
		table2.addCell(cell);
		cell.setPhrase(getPhraseFromText(PurchasingUtil.getString("SingleMrpUITables.MinQty"), PrintConstant.COLUMN_FONT));
		table2.addCell(cell);
		cell.setPhrase(getPhraseFromText(PurchasingUtil.getString("SingleMrpUITables.MaxQty"), PrintConstant.COLUMN_FONT));
		table2.addCell(cell);
		cell.setPhrase(getPhraseFromText(PurchasingUtil.getString("SingleMrpUITables.LeadTime"), PrintConstant.COLUMN_FONT));
		table2.addCell(cell);
		cell.setPhrase(getPhraseFromText(PurchasingUtil.getString("SingleMrpUITables.QtrUsage"), PrintConstant.COLUMN_FONT));
		table2.addCell(cell);
		cell.setPhrase(getPhraseFromText(PurchasingUtil.getString("SingleMrpUITables.YrUsage"), PrintConstant.COLUMN_FONT));
		table2.addCell(cell);
		cell.setPhrase(getPhraseFromText(StringUtil.removeLastColon(EngineeringUtil.getString("PartUIGeneralPane.Buyer_Code")), PrintConstant.COLUMN_FONT));
		table2.addCell(cell);

		if (parent.cbPrintNotApproved.getValue()) {
			cell.setPhrase(getPhraseFromText(PurchasingUtil.getString("MRPUIInventoryPane.OnDemandNotApproved"), PrintConstant.COLUMN_FONT));
			table2.addCell(cell);
			cell.setPhrase(getPhraseFromText(PurchasingUtil.getString("MRPUIInventoryPane.OnOrderNotApproved"), PrintConstant.COLUMN_FONT));
			table2.addCell(cell);
		}

		// With no inventory record, every inventory column shows zero instead of failing;
		// must-order and buyer code are still read from `mrp`.
		boolean isInventoryNull = mrp.getPartInventory() == null;
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);

		if (mrp.getBeforeDate() != null) {
			cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(mrp.getMustOrderBefore()), PrintConstant.VALUE_FONT));
			table2.addCell(cell);
		}
		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(mrp.getMustOrder()), PrintConstant.VALUE_FONT));
		table2.addCell(cell);
		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(isInventoryNull ? BigDecimal.ZERO : mrp.getPartInventory().getOnhand()), PrintConstant.VALUE_FONT));
		table2.addCell(cell);
		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(isInventoryNull ? BigDecimal.ZERO : mrp.getPartInventory().getWorkInProcessQty()), PrintConstant.VALUE_FONT));
		table2.addCell(cell);
		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(isInventoryNull ? BigDecimal.ZERO : mrp.getPartInventory().getOnDemandQty()), PrintConstant.VALUE_FONT));
		table2.addCell(cell);
		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(isInventoryNull ? BigDecimal.ZERO : mrp.getPartInventory().getOnOrderQty()), PrintConstant.VALUE_FONT));
		table2.addCell(cell);
		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(isInventoryNull ? BigDecimal.ZERO : mrp.getPartInventory().getInSTO()), PrintConstant.VALUE_FONT));
		table2.addCell(cell);
		// Min and max quantities are centred and use `getNumberString`, while the other quantities
		// use the two-decimal formatter and are right-aligned.
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);

		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberString(isInventoryNull ? BigDecimal.ZERO : mrp.getPartInventory().getMinQty()), PrintConstant.VALUE_FONT));
		table2.addCell(cell);
		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberString(isInventoryNull ? BigDecimal.ZERO : mrp.getPartInventory().getMaxQty()), PrintConstant.VALUE_FONT));
		table2.addCell(cell);

		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(isInventoryNull ? BigDecimal.ZERO : mrp.getPartInventory().getLeadTime()), PrintConstant.VALUE_FONT));
		table2.addCell(cell);

		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(isInventoryNull ? BigDecimal.ZERO : mrp.getPartInventory().getQuarterUsage()), PrintConstant.VALUE_FONT));
		table2.addCell(cell);
		cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(isInventoryNull ? BigDecimal.ZERO : mrp.getPartInventory().getYearUsage()), PrintConstant.VALUE_FONT));
		table2.addCell(cell);

		cell.setPhrase(getPhraseFromText(mrp.getPartBasicInfo() == null ? "" : mrp.getPartBasicInfo().getBuyerCode(), PrintConstant.VALUE_FONT));
		table2.addCell(cell);

		// Value order mirrors the header order: these two not-reviewed quantities come last, after
		// buyer code.
		if (parent.cbPrintNotApproved.getValue()) {
			cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(mrp.getNotReviewedOnDemandQty()), PrintConstant.VALUE_FONT));
			table2.addCell(cell);
			cell.setPhrase(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(mrp.getNotReviewedOnOrderQty()), PrintConstant.VALUE_FONT));
			table2.addCell(cell);
		}
		table2.setWidthPercentage(100);
		table2.setSpacingBefore(10);
		document.add(table2);
	}

	/**
	 * Adds the table of sales-order demand flagged as orphaned, with a centred title, only when
	 * that list has rows; its rows also go through the before-date split.
	 */
	private void addOrphanedSOTable(Document document, MrpItemResult mrp) throws Exception {
		PdfPTable itemsTable;
		List orphSO = mrp.getOrphanedSoOnDemandList();
		if (!ClientUtil.isNullObject(orphSO)) {
			MRPUIOrphanedSOTable itemTable = new MRPUIOrphanedSOTable(mrp);
			itemsTable = getPdfTable(itemTable, orphSO, document);
			itemsTable.setWidths(new int[] { 15, 20, 35, 15, 15, 15, 17, 17, 17, 15, 15 });
			Paragraph title = new Paragraph(getPhraseFromText(ClientUtil.getStringFromHtml(PurchasingUtil.getString("SingleMrpUITables.OrphanedSO")), PrintConstant.TITLE_FONT));
			title.setAlignment(Paragraph.ALIGN_CENTER);
			document.add(title);
			document.add(itemsTable);
		}
	}

	// /////////////////////////////////////////
	// on order by po Not Approved
	// on order by wo Not Approved
	// on demand by so Not Reviewed
	// /////////////////////////////////////////
	private void addOnOrderNotApprovedPOTable(Document document, MrpItemResult mrp) throws Exception {
		// Shares the PO on-order table class with `addOnOrderTable`, but feeds it the not-approved
		// list and sets no column widths, so the builder's own widths apply.
		PdfPTable itemsTable;
		List notApprovedPO = mrp.getPoNotApprovedOnOrderList();
		if (!ClientUtil.isNullObject(notApprovedPO)) {
			MRPUIOnOrderByPOTable itemTable = new MRPUIOnOrderByPOTable(mrp);
			itemsTable = getPdfTable(itemTable, notApprovedPO, document);
			Paragraph title = new Paragraph(getPhraseFromText(ClientUtil.getStringFromHtml(PurchasingUtil.getString("MRPUITablePane.OnOrderbyPONotApproved")), PrintConstant.TITLE_FONT));
			title.setAlignment(Paragraph.ALIGN_CENTER);
			document.add(title);
			document.add(itemsTable);
		}
	}

	/**
	 * Work-order counterpart of the not-approved PO table; it uses the regular WO on-order table
	 * class, no explicit widths, and its own title key.
	 */
	private void addOnOrderWONotApprovedTable(Document document, MrpItemResult mrp) throws Exception {
		PdfPTable itemsTable;
		List notApprovedWO = mrp.getWoNotApprovedOnOrderList();
		if (!ClientUtil.isNullObject(notApprovedWO)) {
			MRPUIOnOrderByWOTable itemTable = new MRPUIOnOrderByWOTable(mrp);
			itemsTable = getPdfTable(itemTable, notApprovedWO, document);
			Paragraph title = new Paragraph(getPhraseFromText(ClientUtil.getStringFromHtml(PurchasingUtil.getString("MRPUITablePane.OnOrderbyWONotApproved")), PrintConstant.TITLE_FONT));
			title.setAlignment(Paragraph.ALIGN_CENTER);
			document.add(title);
			document.add(itemsTable);
		}
	}

	/**
	 * Prints the not-reviewed sales-order demand with the normal SO demand table class; this and
	 * the two methods above run only when the not-approved option is ticked.
	 */
	private void addOnDemandSONotReviewedTable(Document document, MrpItemResult mrp) throws Exception {
		PdfPTable itemsTable;
		List notApprovedSO = mrp.getSoNotReviewedOnDemandList();
		if (!ClientUtil.isNullObject(notApprovedSO)) {
			MRPUIOnDemandBySOTable itemTable = new MRPUIOnDemandBySOTable(mrp);
			itemsTable = getPdfTable(itemTable, notApprovedSO, document);
			Paragraph title = new Paragraph(getPhraseFromText(ClientUtil.getStringFromHtml(PurchasingUtil.getString("MRPUITablePane.OnDemandbySONotReviewed")), PrintConstant.TITLE_FONT));
			title.setAlignment(Paragraph.ALIGN_CENTER);
			document.add(title);
			document.add(itemsTable);
		}
	}

	/**
	 * Adds the orphaned work-order demand table; its 12 widths must match the column count of
	 * `MRPUIOrphanedWOTable`.
	 */
	private void addOrphanedWOTable(Document document, MrpItemResult mrp) throws Exception {
		PdfPTable itemsTable;
		List orphWO = mrp.getOrphanedWoOnDemandList();
		if (!ClientUtil.isNullObject(orphWO)) {
			MRPUIOrphanedWOTable itemTable = new MRPUIOrphanedWOTable(mrp);
			itemsTable = getPdfTable(itemTable, orphWO, document);
			itemsTable.setWidths(new int[] { 15, 20, 35, 10, 10, 15, 17, 17, 15, 15, 13, 12 });
			Paragraph title = new Paragraph(getPhraseFromText(ClientUtil.getStringFromHtml(PurchasingUtil.getString("SingleMrpUITables.OrphanedWO")), PrintConstant.TITLE_FONT));
			title.setAlignment(Paragraph.ALIGN_CENTER);
			document.add(title);
			document.add(itemsTable);
		}
	}

	// 需求采购单标题
	private String getPrintTitle() {
		// The title is chosen from the agent's make/buy value after trimming and ignoring case:
		// "X", "MAKE" and "BUY" each have a resource key. Any other value yields an empty title. A
		// null make/buy value would throw here.
		String result = "";
		if (parent.parent.agent.getMakeBuy().trim().equalsIgnoreCase("X")) {
			result = PurchasingUtil.getString("MRPUIPartListTable.MaterialOndemandApprovalOrder");
		} else if (parent.parent.agent.getMakeBuy().trim().equalsIgnoreCase("MAKE")) {
			result = PurchasingUtil.getString("MRPUIPartListTable.MaterialWorkApprovalOrder");
		} else if (parent.parent.agent.getMakeBuy().trim().equalsIgnoreCase("BUY")) {
			result = PurchasingUtil.getString("MRPUIPartListTable.MaterialPurchaseApprovalOrder");
		}
		return result;
	}

	/**
	 * Fills the PDF body. With "selected items" it writes a single approval form: table number,
	 * centred title, company line, the part list and signature blocks. Otherwise it writes a full
	 * section of tables for each part that passes the colour filter, on every page range chosen.
	 */
	@Override
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		// This branch fetches all selected parts in one server call and never looks at page ranges
		// or the colour filter.
		if (parent.rbPrintSelectedItems.isSelected()) {
			Paragraph titleGar = new Paragraph();
			titleGar.add(this.getPhraseFromText(PurchasingUtil.getString("MRPUIPartListTable.TableNumber"), PrintConstant.COLUMN_FONT));
			titleGar.add(this.getPhraseFromText(parent.txtTableTitle.getText(), PrintConstant.COLUMN_FONT));
			document.add(titleGar);

			Paragraph tableTitle = new Paragraph();
			tableTitle.setAlignment(Paragraph.ALIGN_CENTER);
			tableTitle.add(this.getPhraseFromText(this.getPrintTitle(), PrintConstant.COLUMN_FONT));
			document.add(tableTitle);

			Paragraph pCompany = new Paragraph();
			pCompany.add(this.getPhraseFromText(PurchasingUtil.getString("MRPUIPartListTable.ApprovalCompany"), PrintConstant.COLUMN_FONT));
			document.add(pCompany);

			// Server round trip with the selected keys; an empty or null result skips the table
			// and the blank line, but the signature area is still printed.
			Collection<PartInMrpListResult> list = PurchasingServerActionManager.getInstance().findPartInMrpListResult(partPks);

			// 数据列表
			if (!ClientUtil.isNullObject(list)) {
				MRPUIPartListTable itemTable = new MRPUIPartListTable(list);

				ItextTableBuilder builder = new ItextTableBuilder(document, itemTable);
				builder.setPrintBorder(true);
				PdfPTable itemsTable = builder.getItextTable();
				// Nine widths for the part-list table; the Excel version sets matching widths for
				// columns 0 to 8.
				itemsTable.setWidths(new int[] { 8, 15, 10, 25, 8, 12, 15, 15, 25 });
				document.add(itemsTable);

				Paragraph blank = new Paragraph();
				blank.add("\n");
				document.add(blank);
			}

			// 签署
			PdfPTable table = new PdfPTable(4);
			table.setWidthPercentage(100);
			PdfPCell cell = new PdfPCell();
			cell.setBorderWidth(0);
			// Each add of this borderless cell spans two columns. In the 4-column table the two
			// labels fill one row (2 + 2 = 4); in the 6-column table below, the three labels fill
			// one row (3 × 2 = 6).
			cell.setColspan(2);
			cell.setPhrase(this.getPhraseFromText(PurchasingUtil.getString("MRPUIPartListTable.OrderNumber"), PrintConstant.COLUMN_FONT));
			table.addCell(cell);

			cell.setPhrase(this.getPhraseFromText(PurchasingUtil.getString("MRPUIPartListTable.TotalBudget"), PrintConstant.COLUMN_FONT));
			table.addCell(cell);
			table.setSpacingAfter(10);
			document.add(table);

			PdfPTable table2 = new PdfPTable(6);
			table2.setWidthPercentage(100);
			cell.setPhrase(this.getPhraseFromText(PurchasingUtil.getString("MRPUIPartListTable.Responsibility"), PrintConstant.COLUMN_FONT));
			table2.addCell(cell);
			cell.setPhrase(this.getPhraseFromText(PurchasingUtil.getString("MRPUIPartListTable.ProjectEngineer"), PrintConstant.COLUMN_FONT));
			table2.addCell(cell);
			cell.setPhrase(this.getPhraseFromText(PurchasingUtil.getString("MRPUIPartListTable.ApprovalBy"), PrintConstant.COLUMN_FONT));
			table2.addCell(cell);
			document.add(table2);

			Paragraph manager = new Paragraph();
			manager.setSpacingBefore(5);
			manager.setIndentationLeft(2);
			manager.add(this.getPhraseFromText(PurchasingUtil.getString("MRPUIPartListTable.Manager"), PrintConstant.COLUMN_FONT));
			document.add(manager);
		} else {
			// One server call per listed part, so long ranges mean many round trips.
			PrintPage[] pages = printParam.getPages();

			for (PrintPage page : pages) {
				// Turns page numbers into list indices. Example: page length 20, range start 1 to
				// end 2 gives indices 20 to 59; `i < data.size()` stops early on a short last
				// page.
				for (int i = page.getStart() * parent.parent.pageLength, n = (page.getEnd() + 1) * parent.parent.pageLength; i < n && i < data.size(); i++) {
					PartPK pk = (PartPK) data.get(i);
					MrpItemResult mrp = PurchasingServerActionManager.getInstance().getMrpItemResult(pk, agent);
					// A null result from the server silently skips the part.
					if (mrp != null) {
						// A part with no inventory record cannot be coloured, so it is printed
						// only when the filter is set to `ALL`.
						if (mrp.getPartInventory() == null) {
							if (!MRPUI.FilterComboBox.ALL.equals(parent.parent.mrpCb.getSelectedItem())) {
								continue;
							}
						} else {
							// Supply is on-hand plus on-order, and demand is on-demand plus min
							// quantity when the agent's min-qty flag is set. Example: on-hand 10,
							// on-order 5, on-demand 12, min 4 gives 15 against 16, which is RED;
							// without the flag it is 15 against 12, which is GREEN.
							double we_have = mrp.getPartInventory().getOnhand().add(mrp.getPartInventory().getOnOrderQty()).doubleValue();
							double we_demand;
							if (agent.isMinQty()) {
								we_demand = mrp.getPartInventory().getOnDemandQty().doubleValue() + mrp.getPartInventory().getMinQty().doubleValue();
							} else {
								we_demand = mrp.getPartInventory().getOnDemandQty().doubleValue();
							}
							Color color;
							// Short supply is RED, an exact match is YELLOW and a surplus is
							// GREEN. The sums are compared as doubles, so YELLOW needs an exact
							// equality.
							if (we_have < we_demand) {
								color = MRPUI.FilterComboBox.RED;
							} else {
								if (we_have == we_demand) {
									color = MRPUI.FilterComboBox.YELLOW;
								} else {
									color = MRPUI.FilterComboBox.GREEN;
								}
							}

							// Keep rules per selection: RED keeps only red; RED1 drops green,
							// keeping red and yellow; YELLOW keeps only yellow; GREEN1 drops red;
							// GREEN keeps only green. Any other selection, `ALL` included, keeps
							// every part. `color` is compared by identity against the same
							// constants it was assigned from.
							boolean remove = false;
							Object selected = parent.parent.mrpCb.getSelectedItem();
							if (MRPUI.FilterComboBox.RED.equals(selected)) {
								remove = color != MRPUI.FilterComboBox.RED;
							} else if (MRPUI.FilterComboBox.RED1.equals(selected)) {
								remove = color == MRPUI.FilterComboBox.GREEN;
							} else if (MRPUI.FilterComboBox.YELLOW.equals(selected)) {
								remove = color != MRPUI.FilterComboBox.YELLOW;
							} else if (MRPUI.FilterComboBox.GREEN1.equals(selected)) {
								remove = color == MRPUI.FilterComboBox.RED;
							} else if (MRPUI.FilterComboBox.GREEN.equals(selected)) {
								remove = color != MRPUI.FilterComboBox.GREEN;
							}
							if (remove) {
								continue;
							}
						}
						// General info and the inventory summary are always printed; the
						// checkboxes then add sections in a fixed order: monthly rows, demand,
						// orphaned, not-approved, on-order.
						addGeneralInfo(document, mrp);
						addNeedToUsedTable(document, mrp);
						if (parent.checkBoxPrintShortByMonth.getValue()) {
							addShortByMonthTable(document, mrp);
							addNeedByMonthTable(document, mrp);
							addMustOrderByMonthTable(document, mrp);
						}
						if (parent.checkBoxPrintOnDemand.getValue()) {
							addOnDemandTable(document, mrp);
						}
						if (parent.checkBoxPrintOrphaned.getValue()) {
							addOrphanedSOTable(document, mrp);
							addOrphanedWOTable(document, mrp);
						}
						if (parent.cbPrintNotApproved.getValue()) {
							addOnOrderNotApprovedPOTable(document, mrp);
							addOnOrderWONotApprovedTable(document, mrp);
							addOnDemandSONotReviewedTable(document, mrp);
						}
						if (parent.checkBoxPrintOnOrder.getValue()) {
							addOnOrderTable(document, mrp);
						}
					}
				}
			}
		}
	}

	/**
	 * Excel entry point: one sheet at index 0 with zero side margins. Summary mode starts at row 2
	 * because rows 0 and 1 hold the date and the title.
	 */
	@Override
	public void addXLSData(WritableWorkbook workbook) throws Exception {
		int row = 0;
		WritableSheet sheet = workbook.createSheet(PurchasingUtil.getString("SingleMrpUITables.MRP"), 0);
		sheet.getSettings().setRightMargin(0);
		sheet.getSettings().setLeftMargin(0);
		if (parent.printSummary.getValue()) {
			row = 2;
			printSummaryXls(sheet, row);
		} else {
			printAllXls(sheet, row);
		}
	}

	/**
	 * Excel version of `addCustomInfo`, in the same two modes. Every helper returns the next free
	 * row, and that value is passed straight into the next helper.
	 */
	private void printAllXls(WritableSheet sheet, int row) throws Exception {
		// The approval form: title rows, part list, then signature rows, each placed below the
		// last row the previous step returned.
		if (parent.rbPrintSelectedItems.isSelected()) {
			row = addTitleForMrpPart(sheet, row);
			Collection<PartInMrpListResult> list = PurchasingServerActionManager.getInstance().findPartInMrpListResult(partPks);
			if (!ClientUtil.isNullObject(list)) {
				row = addPartInMrpTable(sheet, row, list);
			}
			row = addTailForMrpPart(sheet, row);
		} else {
			// The print date goes in column 7 of row 0 and the report title in column 3 of row 1.
			Label date = new Label(7, 0, PurchasingUtil.getString("SingleMrpUITables.PrintDate") + ":" + ClientUtil.getDateLocalString(BB2TimeFactory.getBB2Time()));
			sheet.addCell(date);
			Label title = new Label(3, 1, PurchasingUtil.getString("SingleMrpUITables.MRPReport"));
			sheet.addCell(title);

			PrintPage[] pages = printParam.getPages();
			for (PrintPage page : pages) {
				// Same page-window arithmetic, server lookup and colour filter as the PDF path. A
				// change to the filter rules has to be made in the PDF, full Excel and summary
				// loops alike.
				for (int i = page.getStart() * parent.parent.pageLength, n = (page.getEnd() + 1) * parent.parent.pageLength; i < n && i < data.size(); i++) {
					PartPK pk = (PartPK) data.get(i);
					MrpItemResult mrp = PurchasingServerActionManager.getInstance().getMrpItemResult(pk, agent);
					if (mrp != null) {

						if (mrp.getPartInventory() == null) {
							if (!MRPUI.FilterComboBox.ALL.equals(parent.parent.mrpCb.getSelectedItem())) {
								continue;
							}
						} else {
							double we_have = mrp.getPartInventory().getOnhand().add(mrp.getPartInventory().getOnOrderQty()).doubleValue();
							double we_demand;
							if (agent.isMinQty()) {
								we_demand = mrp.getPartInventory().getOnDemandQty().doubleValue() + mrp.getPartInventory().getMinQty().doubleValue();
							} else {
								we_demand = mrp.getPartInventory().getOnDemandQty().doubleValue();
							}
							Color color;
							if (we_have < we_demand) {
								color = MRPUI.FilterComboBox.RED;
							} else {
								if (we_have == we_demand) {
									color = MRPUI.FilterComboBox.YELLOW;
								} else {
									color = MRPUI.FilterComboBox.GREEN;
								}
							}

							boolean remove = false;
							Object selected = parent.parent.mrpCb.getSelectedItem();
							if (MRPUI.FilterComboBox.RED.equals(selected)) {
								remove = color != MRPUI.FilterComboBox.RED;
							} else if (MRPUI.FilterComboBox.RED1.equals(selected)) {
								remove = color == MRPUI.FilterComboBox.GREEN;
							} else if (MRPUI.FilterComboBox.YELLOW.equals(selected)) {
								remove = color != MRPUI.FilterComboBox.YELLOW;
							} else if (MRPUI.FilterComboBox.GREEN1.equals(selected)) {
								remove = color == MRPUI.FilterComboBox.RED;
							} else if (MRPUI.FilterComboBox.GREEN.equals(selected)) {
								remove = color != MRPUI.FilterComboBox.GREEN;
							}
							if (remove) {
								continue;
							}
						}

						// Sections follow the PDF order and use the same checkboxes, so both
						// formats list the same content for a part.
						row = addGeneralInfo(sheet, row, mrp);
						row = addNeedToUsedTable(sheet, row, mrp);
						if (parent.checkBoxPrintShortByMonth.getValue()) {
							row = addShortByMonthTable(sheet, row, mrp);
							row = addNeedByMonthTable(sheet, row, mrp);
							row = addMustOrderByMonthTable(sheet, row, mrp);
						}
						if (parent.checkBoxPrintOnDemand.getValue()) {
							row = addOnDemandTable(sheet, row, mrp);
						}
						if (parent.checkBoxPrintOrphaned.getValue()) {
							row = addOrphanedSOTable(sheet, row, mrp);
							row = addOrphanedWOTable(sheet, row, mrp);
						}
						if (parent.cbPrintNotApproved.getValue()) {
							row = addNotApprovedPOTable(sheet, row, mrp);
							row = addNotApprovedWOTable(sheet, row, mrp);
							row = addNotReviewedSOTable(sheet, row, mrp);
						}
						if (parent.checkBoxPrintOnOrder.getValue()) {
							row = addOnOrderTable(sheet, row, mrp);
						}
						// Leaves one empty row between part blocks.
						row++;
					}
				}
			}
		}
	}

	/**
	 * Writes a header row, then one row per part that passes the colour filter. The earliest-time
	 * option widens the layout from 8 to 14 columns by inserting six columns between UOM and Mfg.
	 */
	private void printSummaryXls(WritableSheet sheet, int row) throws Exception {
		// `cols` is one past the last header column (0 to 7, or 0 to 13), so the print date lands
		// just right of the table. `center` is the column used for the title.
		int cols = 8;
		int center = 4;
		if (parent.txtPrintEarliestTime.getValue()) {
			cols = 14;
			center = 7;
		}
		Label date = new Label(cols, 0, PurchasingUtil.getString("SingleMrpUITables.PrintDate") + ":" + ClientUtil.getDateLocalString(BB2TimeFactory.getBB2Time()));
		sheet.addCell(date);
		Label title = new Label(center, 1, PurchasingUtil.getString("SingleMrpUITables.MRPReport"));
		sheet.addCell(title);

		// Header order must match `addSingleSummaryRow` column by column; both advance `c` through
		// the same optional block.
		int c = 0;
		sheet.addCell(new Label(c, row, PurchasingUtil.getString("MrpPrintGenerator.PartNumber"))); // Part number
		c++;
		sheet.addCell(new Label(c, row, PurchasingUtil.getString("MrpPrintGenerator.PartType"))); // Part type
		c++;
		sheet.addCell(new Label(c, row, PurchasingUtil.getString("PurchaseOrderPrintGenerator.Rev"))); // Revision
		c++;
		sheet.addCell(new Label(c, row, PurchasingUtil.getString("MrpPrintGenerator.Description"))); // Description
		c++;
		sheet.addCell(new Label(c, row, PurchasingUtil.getString("MrpPrintGenerator.Qty"))); // Qty
		c++;
		sheet.addCell(new Label(c, row, PurchasingUtil.getString("MrpPrintGenerator.UOM"))); // UOM 
		// Only the on-hand and location headers get the wrapping 8-point format; the on-order and
		// on-demand headers use the default.
		if (parent.txtPrintEarliestTime.getValue()) {
			c++;
			sheet.addCell(new Label(c, row, PurchasingUtil.getString("MrpPrintGenerator.MakeLeadTime")));
			c++;
			sheet.addCell(new Label(c, row, PurchasingUtil.getString("MrpPrintGenerator.EarlistTime")));
			WritableCellFormat format = getFont8();
			format.setWrap(true);
			c++;
			sheet.addCell(new Label(c, row, PurchasingUtil.getString("SingleMrpPrintGenerator.Onhand"), format));
			c++;
			sheet.addCell(new Label(c, row, PurchasingUtil.getString("ReceiverItemItemsTable.Location"), format));
			c++;
			sheet.addCell(new Label(c, row, PurchasingUtil.getString("SingleMrpPrintGenerator.OnOrder")));
			c++;
			sheet.addCell(new Label(c, row, PurchasingUtil.getString("SingleMrpPrintGenerator.OnDemand")));
		}	
		// Mfg and Mpn always come last: columns 6 and 7 in the short layout, 12 and 13 in the wide
		// one.
		c++;
		sheet.addCell(new Label(c, row, PurchasingUtil.getString("MrpPrintGenerator.Mfg")));
		c++;
		sheet.addCell(new Label(c, row, PurchasingUtil.getString("MrpPrintGenerator.Mpn")));
		row++;
		// Same page window and filter as the other report loops; each kept part advances `row` by
		// exactly one.
		PrintPage[] pages = printParam.getPages();
		for (PrintPage page : pages) {
			for (int i = page.getStart() * parent.parent.pageLength, n = (page.getEnd() + 1) * parent.parent.pageLength; i < n && i < data.size(); i++) {
				PartPK pk = (PartPK) data.get(i);
				MrpItemResult mrp = PurchasingServerActionManager.getInstance().getMrpItemResult(pk, agent);
				if (mrp != null) {
					if (mrp.getPartInventory() == null) {
						if (!MRPUI.FilterComboBox.ALL.equals(parent.parent.mrpCb.getSelectedItem())) {
							continue;
						}
					} else {
						double we_have = mrp.getPartInventory().getOnhand().add(mrp.getPartInventory().getOnOrderQty()).doubleValue();
						double we_demand;
						if (agent.isMinQty()) {
							we_demand = mrp.getPartInventory().getOnDemandQty().doubleValue() + mrp.getPartInventory().getMinQty().doubleValue();
						} else {
							we_demand = mrp.getPartInventory().getOnDemandQty().doubleValue();
						}
						Color color;
						if (we_have < we_demand) {
							color = MRPUI.FilterComboBox.RED;
						} else {
							if (we_have == we_demand) {
								color = MRPUI.FilterComboBox.YELLOW;
							} else {
								color = MRPUI.FilterComboBox.GREEN;
							}
						}

						boolean remove = false;
						Object selected = parent.parent.mrpCb.getSelectedItem();
						if (MRPUI.FilterComboBox.RED.equals(selected)) {
							remove = color != MRPUI.FilterComboBox.RED;
						} else if (MRPUI.FilterComboBox.RED1.equals(selected)) {
							remove = color == MRPUI.FilterComboBox.GREEN;
						} else if (MRPUI.FilterComboBox.YELLOW.equals(selected)) {
							remove = color != MRPUI.FilterComboBox.YELLOW;
						} else if (MRPUI.FilterComboBox.GREEN1.equals(selected)) {
							remove = color == MRPUI.FilterComboBox.RED;
						} else if (MRPUI.FilterComboBox.GREEN.equals(selected)) {
							remove = color != MRPUI.FilterComboBox.GREEN;
						}
						if (remove) {
							continue;
						}
					}
					// The row number is passed in and incremented here, because this helper
					// returns nothing.
					addSingleSummaryRow(sheet, mrp, row);
					row++;
				}
			}
		}
	}

	/**
	 * Writes one summary row for a part. In the wide layout it also builds the earliest date, the
	 * on-hand locations and multi-line on-order and on-demand lists, and it makes one database
	 * query and one manufacturer lookup per part.
	 */
	private void addSingleSummaryRow(WritableSheet sheet, MrpItemResult mrp, int row) throws Exception {		
		int i = 0;
		// Column widths are set again on each row; the same values are written every time, so the
		// result does not depend on row order.
		sheet.setColumnView(i, 15); // Part number
		i++;
		sheet.setColumnView(i, 10); // Part type
		i++;
		sheet.setColumnView(i, 10); // Revision
		i++;
		sheet.setColumnView(i, 20); // Description
		i++;
		sheet.setColumnView(i, 10); // Qty
		i++;
		sheet.setColumnView(i, 6); // UOM
		if (parent.txtPrintEarliestTime.getValue()) {
			i++;
			sheet.setColumnView(i, 10); // lead time
			i++;
			sheet.setColumnView(i, 10); // Earliest time
			i++;
			sheet.setColumnView(i, 10); // onhand 
			i++;
			sheet.setColumnView(i, 25); // LOCATION 
			i++;
			sheet.setColumnView(i, 25); // OnOrder
			i++;
			sheet.setColumnView(i, 25); // OnDemand 
		}
		i++;
		sheet.setColumnView(i, 15); // Mfg
		i++;
		sheet.setColumnView(i, 15); // Mpn
		// `getPart()` must be non-null here, because part number and type are read without a
		// check, whereas basic-info fields fall back to an empty string.
		int c = 0;
		sheet.addCell(new Label(c, row, mrp.getPart().getPartNumber())); // Part number
		c++;
		sheet.addCell(new Label(c, row, mrp.getPart().getPartType())); // Part type
		 // lead time
		String leadTime = "";
		// Lead time is taken from basic info, not from inventory, and printed with `toString`; it
		// stays empty when either is missing.
		if (mrp.getPartBasicInfo() != null && mrp.getPartBasicInfo().getLeadTime() != null) {
			leadTime = mrp.getPartBasicInfo().getLeadTime().toString();
		}
		c++;
		sheet.addCell(new Label(c, row, mrp.getPartBasicInfo() != null ? mrp.getPartBasicInfo().getRevision() : "")); // Revision
		c++;
		sheet.addCell(new Label(c, row, mrp.getPartBasicInfo() != null ? mrp.getPartBasicInfo().getDescription() : "")); // Description
		c++;
		// Qty is the must-order quantity, written as a numeric cell rather than text.
		sheet.addCell(new jxl.write.Number(c, row, mrp.getMustOrder().doubleValue(), getNumberCellFormat())); // Qty 
		c++;
		sheet.addCell(new Label(c, row, mrp.getPartBasicInfo() != null ? mrp.getPartBasicInfo().getPartUnit() : "")); // UOM
		// `c` is advanced for every optional column even when nothing is written, so later cells
		// keep their fixed positions.
		if (parent.txtPrintEarliestTime.getValue()) {
			c++;
			sheet.addCell(new Label(c, row, leadTime)); // lead time
			// The short item's order and item numbers are used only when both are non-empty. The
			// order number is upper-cased so the prefix checks below match regardless of case.
			String orderNumber = "";
			String itemNumber = "";
			if (mrp.getShortItemPk() != null && BB2Util.isNotEmptyString(mrp.getShortItemPk().getOrderNumber()) && BB2Util.isNotEmptyString(mrp.getShortItemPk().getItemNumber())) {
				orderNumber = mrp.getShortItemPk().getOrderNumber().toUpperCase();
				itemNumber = mrp.getShortItemPk().getItemNumber();
			}
			// The earliest date comes from at most one demand row: the first row whose key equals
			// the short item and whose list fits the order's prefix. If there is no short item,
			// `orderNumber` stays empty, no prefix matches, and the cell is left blank.
			Date demandDate = null; // Earlist time
			String onDemand = ""; // on demand orders, one per line

			// Sales-order demand. A match needs an "S" prefix, and the date taken is the delivery
			// date. Every row is added to the on-demand text whether it matches or not.
			List soOndemandList = mrp.getSoOnDemandList();
			if (soOndemandList != null && soOndemandList.size() > 0) {
				SalesOrderItemPK pk = new SalesOrderItemPK(orderNumber, itemNumber);
				for (Object obj : soOndemandList) {
					if (obj == null) {
						continue;
					}
					SalesOrderOnDemandResult item = (SalesOrderOnDemandResult) obj;
					if (item == null) {
						continue;
					}
					SalesOrderItemPK itemPk = item.getSalesOrderItemPk();
					// Here the prefix is tested before key equality, unlike the loops below, but
					// the outcome is the same: both must hold.
					if (orderNumber.startsWith("S")) {  
						if (itemPk.equals(pk)) {
							if (demandDate == null) {
								demandDate = item.getDeliveryDate();
							}
						}
					}

					String str = itemPk.getSalesOrderNumber() + "." + itemPk.getSalesOrderItemNumber();
					// Each row adds a line such as "S100.2,B,5" (order.item, optional revision,
					// quantity), with a newline before it when text already exists.
					onDemand += getWrapStr(onDemand, str, item.getQuantityOnDemand(), item);
				}
			}

			// Work-order demand comes from the stock-on-demand list; a match needs a "W" prefix
			// and uses the start date, not a delivery date.
			List woOndemandList = mrp.getStockOnDemandList();
			if (woOndemandList != null && woOndemandList.size() > 0) {
				WorkOrderItemPK pk = new WorkOrderItemPK(orderNumber, itemNumber);
				for (Object obj : woOndemandList) {
					if (obj == null) {
						continue;
					}
					WorkOrderOnDemandResult item = (WorkOrderOnDemandResult) obj;
					if (item == null) {
						continue;
					}
					WorkOrderItemPK itemPk = item.getWorkOrderItemPk();
					if (itemPk.equals(pk)) {
						if (orderNumber.startsWith("W")) {
							if (demandDate == null) {
								demandDate = item.getStartDate();
							}
						}
					}

					String str = itemPk.getWorkOrderNumber() + "." + itemPk.getWorkOrderItemNumber();
					onDemand += getWrapStr(onDemand, str, item.getQuantityOnDemand(), item);
				}
			}

			// Non-productive picking demand: a match needs an "N" prefix and takes the delivery
			// date.
			List npOndemandList = mrp.getNonproPickingOnDemandList();
			if (npOndemandList != null && npOndemandList.size() > 0) {
				NonproductivePickingItemPK pk = new NonproductivePickingItemPK(orderNumber, itemNumber);
				for (Object obj : npOndemandList) {
					if (obj == null) {
						continue;
					}
					NonproductivePickingOnDemandResult item = (NonproductivePickingOnDemandResult) obj;
					if (item == null) {
						continue;
					}
					NonproductivePickingItemPK itemPk = item.getPk();
					if (itemPk.equals(pk)) {
						if (orderNumber.startsWith("N")) {
							if (demandDate == null) {
								demandDate = item.getDeliveryDate();
							}
						}
					}

					String str = itemPk.getPickingNumber() + "." + itemPk.getPickingItemNumber();
					onDemand += getWrapStr(onDemand, str, item.getQuantityOnDemand(), item);
				}
			}

			// A second work-order demand list; it matches on a "DW" prefix and takes the delivery
			// date. Because the stock list is checked first, a date found there is never replaced.
			List dwoOndemandList = mrp.getDwoOnDemandList();
			if (dwoOndemandList != null && dwoOndemandList.size() > 0) {
				WorkOrderItemPK pk = new WorkOrderItemPK(orderNumber, itemNumber);
				for (Object obj : dwoOndemandList) {
					if (obj == null) {
						continue;
					}
					WorkOrderOnDemandResult item = (WorkOrderOnDemandResult) obj;
					if (item == null) {
						continue;
					}
					WorkOrderItemPK itemPk = item.getWorkOrderItemPk();
					if (item.getWorkOrderItemPk().equals(pk)) {
						if (orderNumber.startsWith("DW")) {
							if (demandDate == null) {
								demandDate = item.getDeliveryDate();
							}
						}
					}
					String str = itemPk.getWorkOrderNumber() + "." + itemPk.getWorkOrderItemNumber();
					onDemand += getWrapStr(onDemand, str, item.getQuantityOnDemand(), item);
				}
			}
			// The earliest-date column is left empty when no demand row matched.
			c++;
			if (demandDate != null) {
				sheet.addCell(new Label(c, row, ClientUtil.getDateLocalString(demandDate))); // Earlist time
			}
			c++;
			// On-hand is written only when an inventory record exists.
			if (mrp.getPartInventory() != null) {
				sheet.addCell(new Label(c, row, ClientUtil.getNumberString(mrp.getPartInventory().getOnhand()))); // onhand
			}
			// Named parameters `PA` and `PN` are bound from the map below; each result row is read
			// by the keys "locate" and "onhand".
			String sql = "select locate,onhand from pt_onhand where pa = :PA and pn =:PN ";
			HashMap parsMap = new HashMap();
			parsMap.put("PA", mrp.getPart().getPartType());
			parsMap.put("PN", mrp.getPart().getPartNumber());
			// One query per part, run while the row is being built.
			Collection<Map> locList = CompanySettingServerActionManager.getInstance().findAppDataBySql(sql, parsMap, Integer.MIN_VALUE, Integer.MAX_VALUE);
			String locations = "";
			if (locList != null && locList.size() > 0) {
				for (Map map : locList) {
					if (map == null) {
						continue;
					}
					// Rows lacking a location or a quantity are skipped. The quantity is parsed
					// through `toString` into a `BigDecimal`, whatever numeric type the query
					// returns. Example output: "A1:10\nB2:3".
					String locate = (String) map.get("locate");
					BigDecimal onhand = map.get("onhand") != null ? new BigDecimal(map.get("onhand").toString()) : null;
					if (locate != null && onhand != null) {
						String str = locate + ":" + onhand;
						if (BB2Util.isNotEmptyString(locations)) {
							locations = locations + "\n";
						}
						locations = locations + str;
					}
				}
			}
			// The location column is always counted, even when no location text is written.
			c++;
			if (BB2Util.isNotEmptyString(locations)) {
				WritableCellFormat format = getFont8();
				sheet.addCell(new Label(c, row, locations, format));
			}
			// On-order text is built from four lists in order: PO, WO, swap shipper, then a second
			// WO list. A row without a key still adds a line, with an empty key part.
			String onOrderStr = "";
			List poOnOrderList = mrp.getPoOnOrderList();
			if (poOnOrderList != null && poOnOrderList.size() > 0) {
				for (Object obj : poOnOrderList) {
					if (obj == null) {
						continue;
					}
					PurchaseOrderOnOrderResult item = (PurchaseOrderOnOrderResult) obj;
					if (item == null) {
						continue;
					}
					PurchaseOrderItemPK itemPk = item.getPurchaseOrderItemPk();
					String pkStr = "";
					if (itemPk != null) {
						pkStr = itemPk.getPurchaseOrderNumber() + "." + itemPk.getPurchaseOrderItemNumber();
					}
					onOrderStr += getWrapStr(onOrderStr, pkStr, item.getQuantityOnOrder(), item);
				}
			}
			List woOnOrderList = mrp.getWoOnOrderList();
			if (woOnOrderList != null && woOnOrderList.size() > 0) {
				for (Object obj : woOnOrderList) {
					if (obj == null) {
						continue;
					}
					WorkOrderOnOrderResult item = (WorkOrderOnOrderResult) obj;
					if (item == null) {
						continue;
					}
					WorkOrderItemPK itemPk = item.getWorkOrderItemPk();
					String pkStr = "";
					if (itemPk != null) {
						pkStr = itemPk.getWorkOrderNumber() + "." + itemPk.getWorkOrderItemNumber();
					}
					onOrderStr += getWrapStr(onOrderStr, pkStr, item.getQuantityOnOrder(), item);
				}
			}
			List swsOnOrderList = mrp.getSwsOnOrderList();
			if (swsOnOrderList != null && swsOnOrderList.size() > 0) {
				for (Object obj : swsOnOrderList) {
					if (obj == null) {
						continue;
					}
					SwapShipperOnOrderResult item = (SwapShipperOnOrderResult) obj;
					if (item == null) {
						continue;
					}
					SwapShipperItemPK itemPk = item.getSwapShipperItemPk();
					String pkStr = "";
					if (itemPk != null) {
						pkStr = itemPk.getSwapShipperNumber() + "." + itemPk.getSwapShipperItemNumber();
					}
					onOrderStr += getWrapStr(onOrderStr, pkStr, item.getQuantityOnOrder(), item);
				}
			}
			List dwoOnOrderList = mrp.getDwoOnOrderList();
			if (dwoOnOrderList != null && dwoOnOrderList.size() > 0) {
				for (Object obj : dwoOnOrderList) {
					if (obj == null) {
						continue;
					}
					WorkOrderOnOrderResult item = (WorkOrderOnOrderResult) obj;
					if (item == null) {
						continue;
					}
					WorkOrderItemPK itemPk = item.getWorkOrderItemPk();
					String pkStr = "";
					if (itemPk != null) {
						pkStr = itemPk.getWorkOrderNumber() + "." + itemPk.getWorkOrderItemNumber();
					}
					onOrderStr += getWrapStr(onOrderStr, pkStr, item.getQuantityOnOrder(), item);
				}
			}
			// Each long text is cut before writing; the on-order and on-demand cells then show
			// only the start of their lists.
			c++;
			if (BB2Util.isNotEmptyString(onOrderStr)) {
				// Text longer than 1024 characters is cut to its first 1023 characters, and the
				// original length is printed to standard output.
				if (onOrderStr.length() > 1024) {
					System.out.println("onOrder length :" + onOrderStr.length());
					onOrderStr = onOrderStr.substring(0, 1023); // set max size
				}
				WritableCellFormat format = getFont8();
				sheet.addCell(new Label(c, row, onOrderStr, format)); // OnOrder
			}
			// The on-demand column is last in the wide block, after on-order.
			c++;
			if (BB2Util.isNotEmptyString(onDemand)) {
				if (onDemand.length() > 1024) {
					System.out.println("length :" + onDemand.length());
					onDemand = onDemand.substring(0, 1023); // set max size
				}
				WritableCellFormat format = getFont8();
				sheet.addCell(new Label(c, row, onDemand, format)); // OnDemand
			}
		}
		// Only the first manufacturer returned for the part is printed; with none, both cells get
		// empty strings.
		String mfg = "";
		String mpn = "";
		Collection result = EngServerActionManager.getInstance().findPartManufacturersByPartPk(mrp.getPart());
		if (result != null && !result.isEmpty()) {
			PartManufacturerVO mfgVo = (PartManufacturerVO) result.iterator().next();
			mfg = mfgVo.getManufacturerName();
			mpn = mfgVo.getManufacturerPartNumber();
		}
		// Pre-increment places Mfg in the column after the last one used (6 in the short layout,
		// 12 in the wide one), matching the header row.
		sheet.addCell(new Label(++c, row, mfg)); // Mfg
		sheet.addCell(new Label(++c, row, mpn)); // Mpn
	}

	/**
	 * Returns only the fragment to append, not the whole text. It adds a leading newline when
	 * `str` already has text, then "pk", ",revision" if present, and ",qty" using
	 * `BigDecimal.toString`.
	 */
	private String getWrapStr(String str, String pk, BigDecimal qty, Object vo) throws Exception {
		String result = "";
		if (BB2Util.isNotEmptyString(str)) {
			result = result + "\n";
		}
		result = result + pk;
		String revision = "";
		// The revision is read reflectively from a `clientMap` bean property, because the value
		// objects here are of several unrelated types; if that property cannot be read, the
		// exception propagates.
		Map clientMap = (Map) BB2Util.getObjectBeanValue(vo, "clientMap");
		if (clientMap != null && clientMap.get("revision") != null) {
			revision = clientMap.get("revision").toString();
		}
		if (BB2Util.isNotEmptyString(revision)) {
			result = result + "," + revision;
		}
		result = result + "," + qty;
		return result;
	}

	/**
	 * Excel version of the part header: a highlighted label row and a value row across columns 0
	 * to 8, with description spanning columns 6 and 7. It returns the row after both, so the
	 * caller gets `row + 2`.
	 */
	private int addGeneralInfo(WritableSheet sheet, int row, MrpItemResult mrp) throws RowsExceededException, WriteException {
		sheet.addCell(new Label(0, row, StringUtil.removeLastColon(PurchasingUtil.getString("SingleMrpUITables.Part")), getTextCellHightlightFormat()));
		sheet.addCell(new Label(1, row, StringUtil.removeLastColon(PurchasingUtil.getString("SingleMrpUITables.Rev")), getTextCellHightlightFormat()));
		sheet.addCell(new Label(2, row, StringUtil.removeLastColon(PurchasingUtil.getString("MrpPrintGenerator.UOM")), getTextCellHightlightFormat()));
		sheet.addCell(new Label(3, row, StringUtil.removeLastColon(PurchasingUtil.getString("SingleMrpUITables.Hold")), getTextCellHightlightFormat()));
		sheet.addCell(new Label(4, row, StringUtil.removeLastColon(PurchasingUtil.getString("SingleMrpUITables.DWG")), getTextCellHightlightFormat()));
		sheet.addCell(new Label(5, row, StringUtil.removeLastColon(PurchasingUtil.getString("SingleMrpUITables.Weight")), getTextCellHightlightFormat()));
		sheet.addCell(new Label(6, row, PurchasingUtil.getString("SingleMrpUITables.Description"), getTextCellHightlightFormat()));
		// The merge matches the PDF layout, where description is the wide column; type therefore
		// moves to column 8.
		sheet.mergeCells(6, row, 7, row);
		sheet.addCell(new Label(8, row, PurchasingUtil.getString("SingleMrpUITables.Type"), getTextCellHightlightFormat()));
		row++;
		boolean isPartNull = mrp.getPartBasicInfo() == null;

		sheet.addCell(new Label(0, row, isPartNull ? "" : mrp.getPartBasicInfo().getPartPk().getPartNumber(), getFont8()));
		sheet.addCell(new Label(1, row, isPartNull ? "" : mrp.getPartBasicInfo().getRevision(), getFont8()));
		sheet.addCell(new Label(2, row, isPartNull ? "" : mrp.getPartBasicInfo().getPartUnit(), getFont8()));
		sheet.addCell(new Label(3, row, isPartNull ? "" : mrp.getPartBasicInfo().getHold(), getFont8()));
		sheet.addCell(new Label(4, row, isPartNull ? "" : mrp.getPartBasicInfo().getDrawing(), getFont8()));
		sheet.addCell(new Label(5, row, isPartNull ? "" : mrp.getPartBasicInfo().getWeight() + mrp.getPartBasicInfo().getWeightUnit(), getFont8()));
		sheet.addCell(new Label(6, row, isPartNull ? "" : mrp.getPartBasicInfo().getDescription(), getFont8()));
		sheet.mergeCells(6, row, 7, row);
		sheet.addCell(new Label(8, row, isPartNull ? "" : mrp.getPartBasicInfo().getPartPk().getPartType(), getFont8()));

		row++;
		return row;
	}

	/**
	 * Excel counterpart of `getPdfTable`, with the same before-date split: rows after the cutoff
	 * are written as a second block directly below the first, starting at the row the first write
	 * returned.
	 */
	private int addTable(WritableSheet sheet, int row, MRPUITable itemTable, Collection data) throws Exception {
		ArrayList<Object> topData = new ArrayList<Object>();
		ArrayList<Object> bottomData = new ArrayList<Object>();
		if (itemTable.getMrp() != null && itemTable.getMrp().getBeforeDate() != null) { // mrp before
																						// date!=null
			Iterator it = data.iterator();
			while (it.hasNext()) {
				Object o = it.next();
				Date diliveryDate = null;
				try {
					diliveryDate = (Date) ReflectUtil.getObjectBeanValue(o, "deliveryDate");
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (diliveryDate != null && diliveryDate.after(itemTable.getMrp().getBeforeDate())) {
					bottomData.add(o);
				} else {
					topData.add(o);
				}
			}
		}

		if (bottomData.isEmpty()) { // nothing delivered after the before date
			itemTable.installTableData(data);
			row = XlsPrintUtil.addTableToSheet(sheet, row, itemTable, this);
			return row;
		}
		// rows delivered after the before date are appended as a second block
		MRPUITable bottomTable = (MRPUITable) itemTable.getClass().newInstance();
		// As in the PDF path, the late-row table is created reflectively and shares the same MRP.
		bottomTable.setMrp(itemTable.getMrp());
		itemTable.installTableData(topData);
		bottomTable.installTableData(bottomData);

		row = XlsPrintUtil.addTableToSheet(sheet, row, itemTable, this);
		// The second block's row comes from the first call, so the two blocks never overlap.
		row = XlsPrintUtil.addTableToSheet(sheet, 0, row, bottomTable, false, true, this);
		return row;
	}

	/**
	 * Each section title goes in column 4 of its own row, with the table starting on the next row.
	 * A section with no rows writes no title and leaves `row` unchanged.
	 */
	private int addOnOrderTable(WritableSheet sheet, int row, MrpItemResult mrp) throws Exception {
		List woOnOrder = mrp.getWoOnOrderList();
		List poOnOrder = mrp.getPoOnOrderList();
		if (!ClientUtil.isNullObject(poOnOrder)) {
			sheet.addCell(new Label(4, row, ClientUtil.getStringFromHtml(PurchasingUtil.getString("SingleMrpUITables.OnOrderbyPO")), getFont8()));
			row++;
			MRPUIOnOrderByPOTable itemTable = new MRPUIOnOrderByPOTable(mrp);
			row = addTable(sheet, row, itemTable, poOnOrder);
		}
		if (!ClientUtil.isNullObject(woOnOrder)) {
			sheet.addCell(new Label(4, row, ClientUtil.getStringFromHtml(PurchasingUtil.getString("SingleMrpUITables.OnOrderbyWO")), getFont8()));
			row++;
			MRPUIOnOrderByWOTable itemTable = new MRPUIOnOrderByWOTable(mrp);
			row = addTable(sheet, row, itemTable, woOnOrder);
		}
		return row;
	}

	/**
	 * Same three demand sections, in the same order, as the PDF method.
	 */
	private int addOnDemandTable(WritableSheet sheet, int row, MrpItemResult mrp) throws Exception {
		List soOnDemand = mrp.getSoOnDemandList();
		List woOnDemand = mrp.getStockOnDemandList();
		List nopOnDemand = mrp.getNonproPickingOnDemandList();
		if (!ClientUtil.isNullObject(soOnDemand)) {
			sheet.addCell(new Label(4, row, ClientUtil.getStringFromHtml(PurchasingUtil.getString("SingleMrpUITables.OnDemandforthefollowingSO")), getFont8()));
			row++;
			MRPUIOnDemandBySOTable itemTable = new MRPUIOnDemandBySOTable(mrp);
			row = addTable(sheet, row, itemTable, soOnDemand);
		}
		if (!ClientUtil.isNullObject(woOnDemand)) {
			sheet.addCell(new Label(4, row, ClientUtil.getStringFromHtml(PurchasingUtil.getString("SingleMrpUITables.OnDemandforthefollowingWO")), getFont8()));
			row++;
			MRPUIOnDemandByWOTable itemTable = new MRPUIOnDemandByWOTable(mrp);
			row = addTable(sheet, row, itemTable, woOnDemand);
		}

		if (!ClientUtil.isNullObject(nopOnDemand)) {
			sheet.addCell(new Label(4, row, ClientUtil.getStringFromHtml(PurchasingUtil.getString("MRPUITablePane.NPDemand")), getFont8()));
			row++;
			MRPUIOnDemandByNPTable npItemTable = new MRPUIOnDemandByNPTable(mrp);
			row = addTable(sheet, row, npItemTable, nopOnDemand);
		}

		return row;
	}

	/**
	 * Writes a title row, then month names on one row and shortages on the row below, filling
	 * columns 1 to 13 with all 13 entries, including the past bucket. Column 0 of the name row
	 * holds the "Past" label.
	 */
	private int addShortByMonthTable(WritableSheet sheet, int row, MrpItemResult mrp) throws Exception {
		List months = mrp.getMonthsInfo();
		if (months == null || months.size() != 13) {
			return row;
		}
		sheet.addCell(new Label(4, row, ClientUtil.getStringFromHtml(PurchasingUtil.getString("SingleMrpUITables.ShortByMonth")), getFont8()));
		row++;
		// Unlike the PDF row, the past entry also gets a month-name label in column 1, from its
		// own `getMonthName`.
		sheet.addCell(new Label(0, row, PurchasingUtil.getString("MrpPrintGenerator.Past"), getFont8()));
		int column = 1;
		Iterator it = months.iterator();

		while (it.hasNext()) {
			MrpByMonthResult item = (MrpByMonthResult) it.next();
			sheet.addCell(new Label(column, row, ClientUtil.getMonthString(item.getMonthName()), getFont8()));
			sheet.addCell(new jxl.write.Number(column, row + 1, item.getShortQty().doubleValue(), getNumberCellFormat()));
			column++;
		}
		// Skips over the name row and the quantity row; the caller's next write starts on a fresh
		// row.
		row += 2;
		return row;
	}

	/**
	 * Like the shortage table, but it skips element 0, so the 12 months fill columns 1 to 12 and
	 * the "Order" label sits in column 0.
	 */
	private int addMustOrderByMonthTable(WritableSheet sheet, int row, MrpItemResult mrp) throws RowsExceededException, WriteException {
		List months = mrp.getMonthsInfo();
		if (months == null || months.size() != 13) {
			return row;
		}
		sheet.addCell(new Label(4, row, ClientUtil.getStringFromHtml(PurchasingUtil.getString("SingleMrpUITables.MustORDERbyMonth")), getFont8()));
		row++;
		sheet.addCell(new Label(0, row, PurchasingUtil.getString("SingleMrpUITables.Order"), getFont8()));
		int column = 1;
		Iterator it = months.iterator();
		it.next();// skip the past entry
		while (it.hasNext()) {
			MrpByMonthResult item = (MrpByMonthResult) it.next();
			// Names go on `row` and order quantities on `row + 1`, both in the same column.
			sheet.addCell(new Label(column, row, ClientUtil.getMonthString(item.getMonthName()), getFont8()));
			sheet.addCell(new jxl.write.Number(column, row + 1, item.getOrderQty().doubleValue(), getNumberCellFormat()));
			column++;
		}
		row += 2;
		return row;
	}

	/**
	 * @param sheet
	 * @param row
	 * @return
	 * @throws Exception
	 */
	public int addTitleForMrpPart(WritableSheet sheet, int row) throws Exception {
		// First of three header rows for the approval form: a label in column 0 and the user's
		// table title in column 2. The method returns `row + 3`.
		sheet.addCell(new Label(0, row, PurchasingUtil.getString("MRPUIPartListTable.TableNumber"), this.getFont8()));
		sheet.addCell(new Label(2, row, parent.txtTableTitle.getText(), this.getFont8()));

		row++;
		// The make/buy title from `getPrintTitle` goes in column 4, in bold 12-point.
		sheet.addCell(new Label(4, row, this.getPrintTitle(), this.getFontBold12()));

		row++;
		sheet.addCell(new Label(0, row, PurchasingUtil.getString("MRPUIPartListTable.ApprovalCompany"), this.getFont8()));

		row++;
		return row;
	}

	/**
	 * 表格尾
	 * 
	 * @param sheet
	 * @param row
	 * @return
	 * @throws Exception
	 */
	public int addTailForMrpPart(WritableSheet sheet, int row) throws Exception {
		// 签署
		sheet.addCell(new Label(0, row, PurchasingUtil.getString("MRPUIPartListTable.OrderNumber"), this.getFontBold8()));
		// Signature labels: order number at column 0 and total budget at column 5, then one blank
		// row. Responsibility, engineer and approver come next, then the manager line, so the
		// method returns `row + 4`.
		sheet.addCell(new Label(5, row, PurchasingUtil.getString("MRPUIPartListTable.TotalBudget"), this.getFontBold8()));

		row += 2;
		sheet.addCell(new Label(0, row, PurchasingUtil.getString("MRPUIPartListTable.Responsibility"), this.getFontBold8()));
		sheet.addCell(new Label(3, row, PurchasingUtil.getString("MRPUIPartListTable.ProjectEngineer"), this.getFontBold8()));
		sheet.addCell(new Label(7, row, PurchasingUtil.getString("MRPUIPartListTable.ApprovalBy"), this.getFontBold8()));

		row++;
		sheet.addCell(new Label(0, row, PurchasingUtil.getString("MRPUIPartListTable.Manager"), this.getFontBold8()));
		row++;
		return row;
	}

	/**
	 * 添加To be include in Mrp 的表格
	 * 
	 * @param sheet
	 * @param row
	 * @param list
	 * @return
	 * @throws Exception
	 */
	public int addPartInMrpTable(WritableSheet sheet, int row, Collection<PartInMrpListResult> list) throws Exception {
		// Writes the selected-part list as a bordered grid: a header row from the table model's
		// column names, then one row per model row, then a blank row. A null or empty list writes
		// nothing and returns `row` unchanged.
		if (!ClientUtil.isNullObject(list)) {
			MRPUIPartListTable itemTable = new MRPUIPartListTable(list);
			// The three formats are built once and shared by all cells in the grid rather than
			// created per cell.
			WritableCellFormat titleFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8, WritableFont.BOLD));
			titleFormat.setVerticalAlignment(VerticalAlignment.TOP);
			titleFormat.setAlignment(Alignment.CENTRE);
			titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			WritableCellFormat textCellFormat = new WritableCellFormat(new WritableFont(WritableFont.ARIAL, 8));
			textCellFormat.setVerticalAlignment(VerticalAlignment.TOP);
			textCellFormat.setAlignment(Alignment.CENTRE);
			textCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			textCellFormat.setWrap(true);

			// The base class's money format is extended in place with top alignment, centring, a
			// thin border and wrapping.
			WritableCellFormat moneyCellFormat = this.getMoneyCellFormat();
			moneyCellFormat.setVerticalAlignment(VerticalAlignment.TOP);
			moneyCellFormat.setAlignment(Alignment.CENTRE);
			moneyCellFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			moneyCellFormat.setWrap(true);

			// 列标题
			for (int i = 0; i < itemTable.getColumnCount(); i++) {
				// Null column names become empty strings before they are written.
				String name = itemTable.getColumnName(i);
				name = ClientUtil.getStringWithoutNull(name);
				Label columnTitle = new Label(i, row, name, titleFormat);
				sheet.addCell(columnTitle);
			}
			row++;

			// 列数据
			for (int i = 0, n = itemTable.getRowCount(); i < n; i++) {
				for (int j = 0, m = itemTable.getColumnCount(); j < m; j++) {
					Object object = itemTable.getValueAt(i, j);
					WritableCell cell = null;
					// Cell type is chosen by value: null gives an empty label; a `BigDecimal`
					// gives a number with the money format; any other `Number` gives a number with
					// the text format; anything else gives its string.
					if (object == null) {
						cell = new Label(j, row, "", textCellFormat);
					} else if (object instanceof BigDecimal) {
						cell = new jxl.write.Number(j, row, ((Number) object).doubleValue(), moneyCellFormat);
					} else if (object instanceof Number) {
						cell = new jxl.write.Number(j, row, ((Number) object).doubleValue(), textCellFormat);
					} else {
						cell = new Label(j, row, ClientUtil.getStringWithoutNull(object.toString()), textCellFormat);
					}
					sheet.addCell(cell);
				}
				row++;
			}

			// Leaves a blank row before the signature block; the widths that follow cover the nine
			// grid columns, 0 to 8.
			row++;
			sheet.setColumnView(0, 4);
			sheet.setColumnView(1, 10);
			sheet.setColumnView(2, 12);
			sheet.setColumnView(3, 20);
			sheet.setColumnView(4, 4);
			sheet.setColumnView(5, 8);
			sheet.setColumnView(6, 11);
			sheet.setColumnView(7, 10);
			sheet.setColumnView(8, 20);
		}
		return row;
	}

	/**
	 * Same layout as the must-order table, with usage-based order quantities.
	 */
	private int addNeedByMonthTable(WritableSheet sheet, int row, MrpItemResult mrp) throws RowsExceededException, WriteException {
		List months = mrp.getMonthsInfo();
		if (months == null || months.size() != 13) {
			return row;
		}
		sheet.addCell(new Label(4, row, ClientUtil.getStringFromHtml(PurchasingUtil.getString("MRPUIItemPane.OrderbyYrUsage")), getFont8()));
		row++;
		sheet.addCell(new Label(0, row, PurchasingUtil.getString("MRPUIMonthPane.ByYrUsage"), getFont8()));
		int column = 1;
		Iterator it = months.iterator();
		it.next();// skip the past entry
		while (it.hasNext()) {
			MrpByMonthResult item = (MrpByMonthResult) it.next();
			sheet.addCell(new Label(column, row, ClientUtil.getMonthString(item.getMonthName()), getFont8()));
			sheet.addCell(new jxl.write.Number(column, row + 1, item.getOrderUsageQty().doubleValue(), getNumberCellFormat()));
			column++;
		}
		row += 2;
		return row;
	}

	/**
	 * Writes an 8-point label and returns the next column, so calls can be chained to fill a
	 * header row from left to right.
	 */
	private int addLabel(WritableSheet sheet, String text, int col, int row) throws Exception {
		sheet.addCell(new Label(col, row, text, getFont8()));
		col++;
		return col;
	}

	/**
	 * Excel version of the inventory summary: labels in one row and values in the next, with the
	 * same optional leading before-date column and trailing not-approved pair as the PDF table.
	 */
	private int addNeedToUsedTable(WritableSheet sheet, int row, MrpItemResult mrp) throws Exception {
		int i = 0;
		if (mrp.getBeforeDate() != null) {
			i = addLabel(sheet, PurchasingUtil.getString("MRPUIInventoryPane.Before", ClientUtil.getDateLocalString(mrp.getBeforeDate())), i, row);
		}
		i = addLabel(sheet, PurchasingUtil.getString("SingleMrpUITables.MustOrder"), i, row);
		i = addLabel(sheet, PurchasingUtil.getString("SingleMrpUITables.OnHand"), i, row);
		i = addLabel(sheet, PurchasingUtil.getString("SingleMrpUITables.InWIP"), i, row);
		i = addLabel(sheet, PurchasingUtil.getString("SingleMrpUITablesUI.OnDemand"), i, row);
		i = addLabel(sheet, PurchasingUtil.getString("SingleMrpUITables.OnOrder"), i, row);
		i = addLabel(sheet, PurchasingUtil.getString("SingleMrpUITables.InSTO"), i, row);
		i = addLabel(sheet, PurchasingUtil.getString("SingleMrpUITables.MinQty"), i, row);
		i = addLabel(sheet, PurchasingUtil.getString("SingleMrpUITables.MaxQty"), i, row);
		i = addLabel(sheet, PurchasingUtil.getString("SingleMrpUITables.LeadTime"), i, row);
		i = addLabel(sheet, PurchasingUtil.getString("SingleMrpUITables.QtrUsage"), i, row);
		i = addLabel(sheet, PurchasingUtil.getString("SingleMrpUITables.YrUsage"), i, row);
		i = addLabel(sheet, StringUtil.removeLastColon(EngineeringUtil.getString("PartUIGeneralPane.Buyer_Code")), i, row);
		if (parent.cbPrintNotApproved.getValue()) {
			i = addLabel(sheet, PurchasingUtil.getString("MRPUIInventoryPane.OnDemandNotApproved"), i, row);
			i = addLabel(sheet, PurchasingUtil.getString("MRPUIInventoryPane.OnOrderNotApproved"), i, row);
		}
		row++;
		// The column counter restarts at 0 so each value lands under its label; the before-date
		// value takes column 0 exactly when its label did.
		i = 0;
		boolean isInventoryNull = mrp.getPartInventory() == null;

		if (mrp.getBeforeDate() != null) {
			sheet.addCell(new jxl.write.Number(i++, row, mrp.getMustOrderBefore().doubleValue(), getNumberCellFormat()));
		}
		sheet.addCell(new jxl.write.Number(i++, row, mrp.getMustOrder().doubleValue(), getNumberCellFormat()));
		sheet.addCell(new jxl.write.Number(i++, row, (isInventoryNull ? BigDecimal.ZERO : mrp.getPartInventory().getOnhand()).doubleValue(), getNumberCellFormat()));
		sheet.addCell(new jxl.write.Number(i++, row, (isInventoryNull ? BigDecimal.ZERO : mrp.getPartInventory().getWorkInProcessQty()).doubleValue(), getNumberCellFormat()));
		sheet.addCell(new jxl.write.Number(i++, row, (isInventoryNull ? BigDecimal.ZERO : mrp.getPartInventory().getOnDemandQty()).doubleValue(), getNumberCellFormat()));
		sheet.addCell(new jxl.write.Number(i++, row, (isInventoryNull ? BigDecimal.ZERO : mrp.getPartInventory().getOnOrderQty()).doubleValue(), getNumberCellFormat()));
		sheet.addCell(new jxl.write.Number(i++, row, (isInventoryNull ? BigDecimal.ZERO : mrp.getPartInventory().getInSTO()).doubleValue(), getNumberCellFormat()));
		// Min and max use a literal 0 when inventory is missing, while the other fields use
		// `BigDecimal.ZERO`; both print as zero.
		sheet.addCell(new jxl.write.Number(i++, row, isInventoryNull ? 0 : mrp.getPartInventory().getMinQty().doubleValue(), getNumberCellFormat()));
		sheet.addCell(new jxl.write.Number(i++, row, isInventoryNull ? 0 : mrp.getPartInventory().getMaxQty().doubleValue(), getNumberCellFormat()));
		sheet.addCell(new jxl.write.Number(i++, row, (isInventoryNull ? BigDecimal.ZERO : mrp.getPartInventory().getLeadTime()).doubleValue(), getNumberCellFormat()));
		sheet.addCell(new jxl.write.Number(i++, row, (isInventoryNull ? BigDecimal.ZERO : mrp.getPartInventory().getQuarterUsage()).doubleValue(), getNumberCellFormat()));
		sheet.addCell(new jxl.write.Number(i++, row, (isInventoryNull ? BigDecimal.ZERO : mrp.getPartInventory().getYearUsage()).doubleValue(), getNumberCellFormat()));
		sheet.addCell(new Label(i++, row, mrp.getPartBasicInfo() == null ? "" : mrp.getPartBasicInfo().getBuyerCode(), getFont8()));

		// Not-reviewed demand and order quantities are read without null checks; they are written
		// only when the option is ticked, matching the header.
		if (parent.cbPrintNotApproved.getValue()) {
			sheet.addCell(new jxl.write.Number(i++, row, mrp.getNotReviewedOnDemandQty().doubleValue(), getNumberCellFormat()));
			sheet.addCell(new jxl.write.Number(i++, row, mrp.getNotReviewedOnOrderQty().doubleValue(), getNumberCellFormat()));
		}
		row++;
		return row;
	}

	/**
	 * Orphaned sales-order demand: a title in column 4, then the table on the rows below.
	 */
	private int addOrphanedSOTable(WritableSheet sheet, int row, MrpItemResult mrp) throws Exception {
		List orphSO = mrp.getOrphanedSoOnDemandList();
		if (!ClientUtil.isNullObject(orphSO)) {
			sheet.addCell(new Label(4, row, ClientUtil.getStringFromHtml(PurchasingUtil.getString("SingleMrpUITables.OrphanedSO")), getFont8()));
			row++;
			MRPUIOrphanedSOTable itemTable = new MRPUIOrphanedSOTable(mrp);
			row = addTable(sheet, row, itemTable, orphSO);
		}
		return row;
	}

	/**
	 * Orphaned work-order demand, same pattern as the sales-order version.
	 */
	private int addOrphanedWOTable(WritableSheet sheet, int row, MrpItemResult mrp) throws Exception {
		List orphWO = mrp.getOrphanedWoOnDemandList();
		if (!ClientUtil.isNullObject(orphWO)) {
			sheet.addCell(new Label(4, row, ClientUtil.getStringFromHtml(PurchasingUtil.getString("SingleMrpUITables.OrphanedWO")), getFont8()));
			row++;
			MRPUIOrphanedWOTable itemTable = new MRPUIOrphanedWOTable(mrp);
			row = addTable(sheet, row, itemTable, orphWO);
		}
		return row;
	}

	/**
	 * The not-approved Excel titles come from `MrpPrintGenerator` resource keys, not from the
	 * `MRPUITablePane` keys used in the PDF, so the two formats can word them differently.
	 */
	private int addNotApprovedPOTable(WritableSheet sheet, int row, MrpItemResult mrp) throws Exception {
		List notApprovedPO = mrp.getPoNotApprovedOnOrderList();
		if (!ClientUtil.isNullObject(notApprovedPO)) {
			sheet.addCell(new Label(4, row, PurchasingUtil.getString("MrpPrintGenerator.OnOrderbyPONotApproved"), getFont8()));
			row++;
			MRPUIOnOrderByPOTable itemTable = new MRPUIOnOrderByPOTable(mrp);
			row = addTable(sheet, row, itemTable, notApprovedPO);
		}
		return row;
	}

	/**
	 * Not-approved work orders on order, using the regular WO on-order table class.
	 */
	private int addNotApprovedWOTable(WritableSheet sheet, int row, MrpItemResult mrp) throws Exception {
		List notApprovedWO = mrp.getWoNotApprovedOnOrderList();
		if (!ClientUtil.isNullObject(notApprovedWO)) {
			sheet.addCell(new Label(4, row, PurchasingUtil.getString("MrpPrintGenerator.OnOrderbyWONotApproved"), getFont8()));
			row++;
			MRPUIOnOrderByWOTable itemTable = new MRPUIOnOrderByWOTable(mrp);
			row = addTable(sheet, row, itemTable, notApprovedWO);
		}
		return row;
	}

	/**
	 * Not-reviewed sales-order demand, using the regular SO demand table class.
	 */
	private int addNotReviewedSOTable(WritableSheet sheet, int row, MrpItemResult mrp) throws Exception {
		List notApprovedSO = mrp.getSoNotReviewedOnDemandList();
		if (!ClientUtil.isNullObject(notApprovedSO)) {
			sheet.addCell(new Label(4, row, PurchasingUtil.getString("MrpPrintGenerator.OnDemandbySONotReviewed"), getFont8()));
			row++;
			MRPUIOnDemandBySOTable itemTable = new MRPUIOnDemandBySOTable(mrp);
			row = addTable(sheet, row, itemTable, notApprovedSO);
		}
		return row;
	}

	/**
	 * For the approval form a plain `PdfPageEventHelper` is used, so none of the base class's
	 * page-event output is produced; the other layouts keep the base event.
	 */
	@Override
	protected PdfPageEventHelper getPageEvent() {
		if (parent.rbPrintSelectedItems.isSelected()) {
			return new PdfPageEventHelper();
		} else {
			return super.getPageEvent();
		}
	}

	/**
	 * The approval form uses a fixed top margin of 30; the other layouts use the base class's
	 * margin.
	 */
	@Override
	public int getMarinTop() {
		if (parent.rbPrintSelectedItems.isSelected()) {
			return 30;
		} else {
			return super.getMarinTop();
		}
	}

}
