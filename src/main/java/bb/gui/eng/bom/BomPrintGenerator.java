/*
 * Builds a PDF of a bill of material: a centered title with the company name, a four-column head
 * table for the bill's own part, then a seven-column item table. The item table is filled by a
 * depth-first walk of sub-bills. The bill, depth and language are taken from the setting pane
 * once, at construction. Each bill's items are read from the engineering server in that language,
 * without manufacturer parts.
 */
package bb.gui.eng.bom;

import bb.common.BillItemWithPartInfoResult;
import bb.common.BillPK;
import bb.common.BillWithPartInfoResult;
import bb.common.PartPK;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.EngServerActionManager;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;
import java.util.Iterator;

/**
 * Prints a bill of material: the bill's part, then its items, each sub-bill expanded below its
 * item down to the level chosen in the setting pane.
 */
public class BomPrintGenerator extends TemplateGenerator {

	private BillWithPartInfoResult vo;
	/**
	 * Depth 1 prints only the bill's direct items; each further level expands one more layer of
	 * sub-bills.
	 */
	private int level = 1;
	private String languageCode = "";
	/**
	 * Built when the generator is created, from the upper-cased company name.
	 */
	private String title = ClientContext.getCompany().toUpperCase() + "  "
			+ EngineeringUtil.getString("BomActionManager.BillofMaterialPrint");

	/**
	 * The pane must already have checked its input, so its data is the bill to print.
	 */
	public BomPrintGenerator(BomPrintSettingPane settingPane) {
		vo = (BillWithPartInfoResult) settingPane.getData();
		level = settingPane.getBomLevel();
		languageCode = settingPane.getSelectedLanguageCode();
	}

	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		Paragraph p = new Paragraph();
		p.setAlignment(Element.ALIGN_CENTER);
		p.add(getPhraseFromText(title, PrintConstant.TITLE_FONT));
		document.add(p);

		PdfPTable head = new PdfPTable(4);
		head.setWidthPercentage(100f);
		head.setSpacingBefore(10);
		head.setSpacingAfter(10);
		addHeadCell(head, EngineeringUtil.getString("BomTreeTableModel.Column.PartType"));
		addHeadCell(head, EngineeringUtil.getString("BomTreeTableModel.Column.Revision"));
		addHeadCell(head, EngineeringUtil.getString("BomTreeTableModel.Column.Unit"));
		addHeadCell(head, EngineeringUtil.getString("BomTreeTableModel.Column.Description"));
		// Part number and type are joined with a comma and a space, as in "P100, FG".
		addValueCell(head, vo.getPartPk().getPartNumber() + ", " + vo.getPartPk().getPartType(), Element.ALIGN_LEFT);
		addValueCell(head, text(vo.getRevision()), Element.ALIGN_CENTER);
		addValueCell(head, text(vo.getPartUnit()), Element.ALIGN_CENTER);
		addValueCell(head, text(vo.getDescription()), Element.ALIGN_LEFT);
		document.add(head);

		PdfPTable table = new PdfPTable(7);
		table.setWidthPercentage(100f);
		// Relative widths that sum to 120, so the description column takes 45/120, or 37.5%, of
		// the page width.
		table.setWidths(new int[] { 10, 10, 25, 10, 10, 10, 45 });
		addHeadCell(table, EngineeringUtil.getString("BillLeafPathUI.Level"));
		addHeadCell(table, EngineeringUtil.getString("BomTreeTableModel.Column.Item"));
		addHeadCell(table, EngineeringUtil.getString("BomTreeTableModel.Column.PartType"));
		addHeadCell(table, EngineeringUtil.getString("BomTreeTableModel.Column.Qty"));
		addHeadCell(table, EngineeringUtil.getString("BomTreeTableModel.Column.Unit"));
		addHeadCell(table, EngineeringUtil.getString("BomTreeTableModel.Column.Revision"));
		addHeadCell(table, EngineeringUtil.getString("BomTreeTableModel.Column.Description"));
		// The first row is a header row, which iText repeats on every page the table spans.
		table.setHeaderRows(1);
		// The walk starts at level 1 with the bill's own key.
		addItems(table, vo.getBillPk(), 1);
		document.add(table);
	}

	/**
	 * Adds the items of the bill, and under each item that is itself a bill, its items, while the
	 * level is within the one chosen.
	 */
	private void addItems(PdfPTable table, BillPK pk, int currentLevel) throws Exception {
		// A null result prints nothing for this bill; an empty one adds no rows.
		Collection items = EngServerActionManager.getInstance().findBillItemWithPartInfoByBillPk(pk, languageCode, false);
		if (items == null) {
			return;
		}
		for (Iterator it = items.iterator(); it.hasNext(); ) {
			BillItemWithPartInfoResult item = (BillItemWithPartInfoResult) it.next();
			PartPK partPk = item.getPartPk();
			// Each item adds exactly seven cells, one full row, in the same order as the header
			// cells.
			addValueCell(table, String.valueOf(currentLevel), Element.ALIGN_CENTER);
			addValueCell(table, item.getBillItemPk().getBillItemNumber(), Element.ALIGN_CENTER);
			addValueCell(table, partPk.getPartNumber() + ", " + partPk.getPartType(), Element.ALIGN_LEFT);
			addValueCell(table, ClientUtil.getNumberString(item.getPartQuantity()), Element.ALIGN_RIGHT);
			addValueCell(table, text(item.getPartUnit()), Element.ALIGN_CENTER);
			addValueCell(table, text(item.getRevision()), Element.ALIGN_CENTER);
			addValueCell(table, text(item.getDescription()), Element.ALIGN_LEFT);
			// A part that is its own parent is not expanded again.
			if (currentLevel < level && !ClientUtil.isNullObject(item.getBill()) && !pk.getBillNumber().equals(partPk.getPartNumber())) {
				// The sub-bill key is the item's part number and part type.
				addItems(table, new BillPK(partPk.getPartNumber(), partPk.getPartType()), currentLevel + 1);
			}
		}
	}

	/**
	 * Null fields print as empty cells.
	 */
	private static String text(String value) {
		return value == null ? "" : value;
	}
}
