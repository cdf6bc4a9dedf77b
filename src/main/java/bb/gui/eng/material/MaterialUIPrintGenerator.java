/*
 * Renders one material record to PDF with iText, as a centered title naming the part followed by a
 * two-column label and value table. The record comes from the setting pane's data. Revision and
 * description are fetched again through PartActionManager when the generator is built, because
 * they are not read from the material record.
 */
package bb.gui.eng.material;

import bb.common.PartBasicInfo;
import bb.common.PartMaterialVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class MaterialUIPrintGenerator extends TemplateGenerator {

	MaterialPrintSettingPane parent;
	PartMaterialVO vo;
	PartBasicInfo partInfo;

	/**
	 * Reads the data prepared by the setting pane, so that pane must already hold a
	 * PartMaterialVO; the cast fails otherwise.
	 */
	MaterialUIPrintGenerator(MaterialPrintSettingPane parent) {
		this.parent = parent;
		vo = (PartMaterialVO) parent.getData();
		partInfo = PartActionManager.getPartBasicInfo(vo.getPk());
	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		Paragraph title = new Paragraph();
		title.setAlignment(Paragraph.ALIGN_CENTER);
		title.add(getPhraseFromText(EngineeringUtil.getString("MaterialUI.MeterialforPart",
				vo.getPk().getPartNumber()), PrintConstant.TITLE_FONT));
		document.add(title);

		// Relative widths 10 and 60 give the label column 10/70 of the full width, about 14
		// percent, and the values the rest.
		PdfPTable table1 = new PdfPTable(2);
		table1.setWidthPercentage(100);
		table1.setSpacingBefore(10f);
		table1.setWidths(new int[] { 10, 60 });

		// Labels reuse the screen's resource strings, passed through StringUtil.removeLastColon
		// before printing.
		addTableValueMaterial(table1, StringUtil.removeLastColon(EngineeringUtil.getString("MaterialUI.Part")), vo.getPk()
				.getPartNumber());

		addTableValueMaterial(table1, StringUtil.removeLastColon(EngineeringUtil.getString("MaterialUI.PartType")), vo
				.getPk().getPartType());

		addTableValueMaterial(table1, StringUtil.removeLastColon(EngineeringUtil.getString("MaterialUI.Revision")), partInfo
				.getRevision());

		addTableValueMaterial(table1, StringUtil.removeLastColon(EngineeringUtil.getString("MaterialUI.Material")), vo
				.getMaterial());

		addTableValueMaterial(table1, StringUtil.removeLastColon(EngineeringUtil.getString("MaterialUI.Type")), vo
				.getType());

		// Measures print as the formatted number, a space and the unit, matching the detail
		// screen.
		addTableValueMaterial(table1, StringUtil.removeLastColon(EngineeringUtil.getString("MaterialUI.OuterDiameter")), ClientUtil
				.getNumberString(vo.getOuterDiameter())
				+ " " + vo.getOuterDiameterUnit());

		addTableValueMaterial(table1, StringUtil.removeLastColon(EngineeringUtil.getString("MaterialUI.InnerDiameter")), ClientUtil
				.getNumberString(vo.getInnerDiameter())
				+ " " + vo.getInnerDiameterUnit());

		addTableValueMaterial(table1, StringUtil.removeLastColon(EngineeringUtil.getString("MaterialUI.Length")), ClientUtil
				.getNumberString(vo.getLength())
				+ " " + vo.getLengthUnit());

		addTableValueMaterial(table1, StringUtil.removeLastColon(EngineeringUtil.getString("MaterialUI.EngDescription")), partInfo
				.getDescription());

		document.add(table1);
	}

	/**
	 * Adds one row to the two-column table: the label cell in TITLE_FONT_8, then the value cell in
	 * VALUE_FONT_8.
	 */
	private void addTableValueMaterial(PdfPTable table, String label, String value) {
		table.addCell(getPhraseFromText(label, PrintConstant.TITLE_FONT_8));
		table.addCell(getPhraseFromText(value, PrintConstant.VALUE_FONT_8));
	}
}
