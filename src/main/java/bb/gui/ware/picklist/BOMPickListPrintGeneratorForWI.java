/*
 * Prints a flat, unrotated PDF pick list straight from a BomPickListResult, with no settings pane
 * and no on-screen tree. addItemTable writes the title, then a single table of the items whose
 * requested quantity is above zero. There is no option to print zero-quantity rows, and the output
 * has no page breaks and no signature block.
 */
package bb.gui.ware.picklist;

import bb.common.BomPickListItemResult;
import bb.common.BomPickListResult;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;

import java.math.BigDecimal;
import java.util.LinkedHashSet;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;

public class BOMPickListPrintGeneratorForWI extends TemplateGenerator {

	private BomPickListResult vo;

	public BOMPickListPrintGeneratorForWI(BomPickListResult vo) {
		this.vo = vo;
	}

	@Override
	protected boolean shouldRotate() {
		return false;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void addItemTable(Document document) throws Exception {
		addTitle(document);
		// The title is written before this check, so an empty or null item list still produces a
		// page with the header.
		if (vo.getItems() == null || vo.getItems().isEmpty()) {
			return;
		}

		LinkedHashSet<BomPickListItemResult> result = new LinkedHashSet<BomPickListItemResult>();
		for (BomPickListItemResult item : vo.getItems()) {
			// The comparison is strict, so items with quantity 0 or negative quantity are always
			// left out.
			if (item.getQtyRequested().compareTo(BigDecimal.ZERO) > 0) {
				result.add(item);
			}
		}
		PickListForBOMTreeTable itemTable = new PickListForBOMTreeTable();
		// This table hides partFrom rather than partType, and setWidths below gives ten relative
		// widths for the columns that remain.
		itemTable.getColumnByName("bb2.partFrom").setVisible(false);
		itemTable.getColumnByName("bb2.dwg").setVisible(false);
		itemTable.getColumnByName("bb2.bom").setVisible(false);
		itemTable.getDataBox().addDataBoxListener(new DataBoxListener() {
			@Override
			public void elementsCleared(DataBoxEvent arg0) {
				
			}
			@Override
			public void elementAdded(DataBoxEvent evt) {
				// Each added row gets a blank two-line qtyPicked value, so the picked-quantity
				// cell prints empty.
				evt.getElement().putClientProperty("qtyPicked", " \n ");
			}
			@Override
			public void elementRemoved(DataBoxEvent arg0) {
				
			}
		});
		// No sort order is copied from a screen table here, unlike the tree-based generator.
		itemTable.installTableData(result);
		ItextTableBuilder builder = new ItextTableBuilder(document,itemTable);
		PdfPTable itemsTable = builder.getItextTable();	
		itemsTable.setWidths(new int[] { 10, 5, 5, 8, 25, 5, 8, 8, 10, 7 });
		document.add(itemsTable);
	}

	private void addTitle(Document document) throws DocumentException {
		Paragraph titleGar = new Paragraph();
		titleGar.add(getPhraseFromText(WareHouseUtil
				.getString("BOMPickListPrintGeneratorForWI.PickListForPart"),
				PrintConstant.COLUMN_FONT));
		titleGar.add(getPhraseFromText(vo.getBillPk().getBillNumber(),
				PrintConstant.COLUMN_FONT));
		titleGar.add(getPhraseFromText(
				"  "
						+ WareHouseUtil
								.getString("BOMPickListPrintGeneratorForWI.Qty")
						+ "  ", PrintConstant.COLUMN_FONT));
		titleGar.add(getPhraseFromText(vo.getQuantity().toString(),
				PrintConstant.COLUMN_FONT));
		titleGar.setAlignment(Paragraph.ALIGN_CENTER);
		document.add(titleGar);

		Paragraph txtDescription = new Paragraph();
		txtDescription.setAlignment(Paragraph.ALIGN_LEFT);
		txtDescription.add(getPhraseFromText(WareHouseUtil
				.getString("BOMPickListPrintGeneratorForWI.Description")
				+ "  ", PrintConstant.COLUMN_FONT));
		txtDescription.add(getPhraseFromText(vo.getDescription(),
				PrintConstant.VALUE_FONT));
		// The 10-point gap follows the description paragraph here, whereas the tree-based
		// generator puts it after the title.
		txtDescription.setSpacingAfter(10);
		document.add(txtDescription);
	}

	@Override
	protected PdfPageEventHelper getPageEvent() {
		return new PrintPageEvents(false, false);
	}
}
