/*
 * Renders a where-used result to PDF as a centered title followed by the items in a bordered
 * table. That table is built from a fresh HyperElementTable that uses the same XML resource as the
 * screen. The data comes from the parent's setting pane, so checkInputAndGetData must have stored
 * it before this generator is created.
 */
package bb.gui.eng.material;

import bb.common.PartBasicInfo;
import bb.common.PartMaterialWhereUsedResult;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.HyperElementTable;

import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class MaterialWhereUsedUIPrintGenerator extends TemplateGenerator {

	MaterialWhereUsedUI parent;
	PartMaterialWhereUsedResult vo;
	PartBasicInfo partInfo;

	public MaterialWhereUsedUIPrintGenerator(MaterialWhereUsedUI parent) {
		super();
		this.parent = parent;
		vo = (PartMaterialWhereUsedResult) parent.settingPane.getData();
		partInfo = PartActionManager.getPartBasicInfo(vo.getPartPk());
	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		Paragraph title = new Paragraph();
		title.setAlignment(Paragraph.ALIGN_CENTER);
		title.add(getPhraseFromText(EngineeringUtil.getString(
				"MaterialWhereUsedUI.WhereUsedWithMaterialInfoofPart", vo.getPartPk()
						.getPartNumber()), PrintConstant.TITLE_FONT));
		document.add(title);

		HyperElementTable table = new HyperElementTable(
				"/bb/gui/conf/resource/PartMaterialWhereUsedItemResult.xml");
		table.installTableData(vo.getItems());
		// Copies the sort order of the screen table so rows print in the order the user sees them.
		table.copyOrderBy(parent.table);
		table.packAllColumns(true);
		table.getColumnByIndex(0).setWidth(10);
		ItextTableBuilder builder = new ItextTableBuilder(document, table) {
			@Override
			public Font getValueFont() {
				return PrintConstant.VALUE_FONT_8;
			};
		};
		builder.setPrintBorder(true);
		PdfPTable itemsTable = builder.getItextTable();
		itemsTable.setSpacingBefore(15f);
		// Ten relative widths sum to 128, so the first column gets 18/128, about 14 percent. iText
		// rejects the array if its count differs from the table's column count.
		itemsTable.setWidths(new int[] { 18, 5, 30, 10, 12, 10, 7, 12, 12, 12});
		document.add(itemsTable);
	}
}
