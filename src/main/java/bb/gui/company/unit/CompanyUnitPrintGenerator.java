/*
 * Builds the PDF body for one company unit. It writes a centered, underlined, upper-cased title
 * with the unit's ID, then a two-column table of translated labels and the unit's values. The
 * unit's data is read from the settings pane when the generator is constructed. addCustomInfo adds
 * the head table before this body.
 */
package bb.gui.company.unit;

import bb.common.CompanyUnitVO;
import bb.gui.ClientUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

@SuppressWarnings("deprecation")
public class CompanyUnitPrintGenerator extends TemplateGenerator {
	private CompanyUnitVO vo = null;

	protected CompanyUnitPrintGenerator(CompanyUnitPrintSettingPane ui) {
		// The unit is taken once, here, from the pane's company unit UI, and used for every later
		// row.
		vo = ui.getCompanyUnitUI().getVO();
	}

	protected void addGeneralTable(Document document) throws Exception {
		// title of page
		Paragraph titleParagraph = new Paragraph();
		titleParagraph.setAlignment(Paragraph.ALIGN_CENTER);

		String title = CompanySettingsUtil
				.getString("CompanyUnitPrintGenerator.CompanyUnit")
				+ " " + vo.getId();
		// The two newlines put a blank line between the title and the table. Upper-casing applies
		// to both the translated label and the ID.
		title += "\n\n";
		title = title.toUpperCase();
		titleParagraph
				.add(getPhraseFromTextUnderline(title, PrintConstant.TITLE_FONT));
		document.add(titleParagraph);

		// info table
		PdfPTable table = new PdfPTable(2);
		table.setWidthPercentage(100);
		// Relative widths, so the label column gets 25/95, about 26% of the full-width table, and
		// the value column gets the rest.
		table.setWidths(new int[] { 25, 70 });

		printRow(table, "ID", vo.getId());
		printRow(table, "Name", vo.getName());
		printRow(table, "Type", vo.getType());
		printRow(table, "Comments", vo.getComments());
		printRow(table, "LastChangeUser", vo.getLastChangeUser());
		printRow(table, "LastChangeTime", ClientUtil.getTimeLocalString(vo
				.getLastChangeDate()));

		// add table to document
		document.add(table);
	}

	/**
	 * The label is looked up under "CompanyUnitPrintGenerator." plus the key, so "Name" reads
	 * "CompanyUnitPrintGenerator.Name" in VALUE_FONT. The value goes in as a plain string cell
	 * without that font.
	 */
	private void printRow(PdfPTable table, String i18nKey, String value) {
		table
				.addCell(TemplateGenerator
						.getPhraseFromText(CompanySettingsUtil
								.getString("CompanyUnitPrintGenerator." + i18nKey),
								PrintConstant.VALUE_FONT));
		table.addCell(value);
	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {
		// The call order fixes the layout: the head table goes first, then the title and info
		// table.
		addHeadTable(writer, document);
		addGeneralTable(document);
	}
}
