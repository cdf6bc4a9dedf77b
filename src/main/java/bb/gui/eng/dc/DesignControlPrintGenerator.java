/*
 * Builds the body of a PDF printout for one design control record. The constructor takes the
 * record held by the print setting pane and looks up its part's basic info once. addCustomInfo
 * then writes a centered title with number and status, a five-column header table, the project
 * description, and five sections in a fixed order: input, output, review, verification and
 * validation. Each section is written only when its checkbox in the setting pane is ticked. A
 * section prints its description and, when the record has documents, a bordered table of them
 * built through ItextTableBuilder.
 */
package bb.gui.eng.dc;

import bb.common.BB2Part;
import bb.common.DesignControlVO;
import bb.common.PartBasicInfo;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Cell;
import com.lowagie.text.Document;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

public class DesignControlPrintGenerator  extends TemplateGenerator {
	
	/**
	 * Supplies both the record, through getData(), and the five section checkboxes; the checkboxes
	 * are read when addCustomInfo runs, not when this object is built.
	 */
	private DesignControlPrintSettingPane parent = null;
	
	DesignControlVO vo;
	PartBasicInfo part;

	public DesignControlPrintGenerator(DesignControlPrintSettingPane parent) {
		this.parent = parent;
		// The setting pane's data is set in checkInputAndGetData, either to the open record or to
		// one fetched by the typed number, and the cast expects a DesignControlVO there.
		this.vo = (DesignControlVO) parent.getData();
		// The lookup passes the fixed "INVENTORY" string; the result may be null, and
		// addGeneralInfo then prints an empty part description.
		part = PartActionManager
				.getPartBasicInfo(new BB2Part(vo.getPartNumber(), vo
								.getPartType(), "INVENTORY"));
	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {
		addGeneralInfo(document);
		// removeLastColon turns the on-screen label into a heading; the heading and text are both
		// left out when the description is empty.
		addParagraph(document, StringUtil
				.removeLastColon(EngineeringUtil
						.getString("DesignControlUIDescriptionPane.ProjectDescription")),
				vo.getProjectDescription());
		// Each call passes the section's description heading and text, the heading for its
		// document table, the sequence string handed to DesignControlDocumentTable, and the
		// matching checkbox state.
		addItemTable(document, EngineeringUtil
				.getString("DesignControlUIGeneralPane.DesignAndDevelopmentInputDescription"), vo
				.getDesignInputDescription(), EngineeringUtil
				.getString("DesignControlUIGeneralPane.DesignAndDevelopmentInputDocumentation"),
				EngineeringUtil.getString("DesignControlDocumentTable.InputString"),
				this.parent.cbInput.isSelected());
		addItemTable(document, EngineeringUtil
				.getString("DesignControlUIGeneralPane.DesignAndDevelopmentOutputDescription"), vo
				.getDesignOutputDescription(), EngineeringUtil
				.getString("DesignControlUIGeneralPane.DesignAndDevelopmentOutputDocumentation"),
				EngineeringUtil.getString("DesignControlDocumentTable.OutputString"),
				this.parent.cbOutput.isSelected());
		addItemTable(document, EngineeringUtil
				.getString("DesignControlUIGeneralPane.DesignAndDevelopmentReviewDescription"), vo
				.getDesignReviewDescription(), EngineeringUtil
				.getString("DesignControlUIGeneralPane.DesignAndDevelopmentReviewDocumentation"),
				EngineeringUtil.getString("DesignControlDocumentTable.ReviewString"),
				this.parent.cbReview.isSelected());
		addItemTable(document, EngineeringUtil
				.getString("DesignControlUIGeneralPane.DesignAndDevelopmentVerificationDescription"),
				vo.getDesignVerificationDescription(), EngineeringUtil
						.getString("DesignControlUIGeneralPane.DesignAndDevelopmentVerificationDocumentation"),
				EngineeringUtil.getString("DesignControlDocumentTable.VerificationString"),
				this.parent.cbVerification.isSelected());
		addItemTable(document, EngineeringUtil
				.getString("DesignControlUIGeneralPane.DesignAndDevelopmentValidationDescription"),
				vo.getDesignValidationDescription(), EngineeringUtil
						.getString("DesignControlUIGeneralPane.DesignAndDevelopmentValidationDocumentation"),
				EngineeringUtil.getString("DesignControlDocumentTable.ValidationString"),
				this.parent.cbValidation.isSelected());
	}

	private void addGeneralInfo(Document document) throws Exception {
		Paragraph infoTitle = new Paragraph();
		infoTitle.setAlignment(Paragraph.ALIGN_CENTER);
		infoTitle.add(getPhraseFromText(
				EngineeringUtil.getString("DesignControlUIGeneralPane.EngineeringDesignControl")
						+ vo.getDesignControlNumber() + "  "
						+ EngineeringUtil.getString("DesignControlUIGeneralPane.Status") + " "
						+ vo.getStatus(), PrintConstant.TITLE_FONT));
		document.add(infoTitle);

		// Cells fill this table row by row: five headings, then part number, part description and
		// three dates; five more headings, then five values; then a last row of project team and
		// project class.
		PdfPTable infoTable = new PdfPTable(5);
		// Relative widths: the part description column gets 30 of 70 units, about 43% of the
		// full-width table, and each other column gets 10.
		infoTable.setWidths(new int[] { 10, 30, 10, 10, 10 });
		infoTable.setWidthPercentage(100f);
		infoTable.setSpacingBefore(10f);
		infoTable.setSpacingAfter(10f);
		infoTable.getDefaultCell().setVerticalAlignment(Cell.ALIGN_MIDDLE);

		addParagraphCell(infoTable, new String[]{
				StringUtil.removeLastColon(EngineeringUtil.getString("DesignControlUIGeneralPane.PartNumber")),
				StringUtil.removeLastColon(EngineeringUtil.getString("DesignControlUIDescriptionPane.PartDescription")),
				StringUtil.removeLastColon(EngineeringUtil.getString("DesignControlUIGeneralPane.OpenDate")),
				StringUtil.removeLastColon(EngineeringUtil.getString("DesignControlUIGeneralPane.DueDate")),
				StringUtil.removeLastColon(EngineeringUtil.getString("DesignControlUIGeneralPane.CloseDate"))
				}, PrintConstant.TITLE_FONT_8);

		addParagraphCell(infoTable, new String[]{vo.getPartNumber()
			}, PrintConstant.VALUE_FONT_8);

		// The description is added directly so a null part gives an empty cell; it takes the
		// default cell's middle alignment and is not centered like the cells from
		// addParagraphCell.
		infoTable.addCell(getPhraseFromText((part == null) ? "" : part
				.getDescription(), PrintConstant.VALUE_FONT_8));
		
		addParagraphCell(infoTable, new String[]{
				ClientUtil.getDateLocalString(vo.getOpenDate()),
				ClientUtil.getDateLocalString(vo.getDueDate()),
				ClientUtil.getDateLocalString(vo.getCloseDate())
				}, PrintConstant.VALUE_FONT_8);
		
		addParagraphCell(infoTable, new String[]	{
			StringUtil.removeLastColon(EngineeringUtil.getString("DesignControlUIGeneralPane.ProjectEngineer")),
			StringUtil.removeLastColon(EngineeringUtil.getString("DesignControlUIGeneralPane.Department")),
			StringUtil.removeLastColon(EngineeringUtil.getString("DesignControlUIGeneralPane.ECN")),
			StringUtil.removeLastColon(EngineeringUtil.getString("DesignControlUIGeneralPane.WO")),
			StringUtil.removeLastColon(EngineeringUtil.getString("DesignControlUIGeneralPane.SO"))	
		}, PrintConstant.TITLE_FONT_8);
		
		addParagraphCell(infoTable, new String[] {
				vo.getProjectEngineer(),
				vo.getDepartment(),
				vo.getEc(),
				vo.getWorkOrderNumber(),
				vo.getSalesOrderNumber()	
		}, PrintConstant.VALUE_FONT_8);
			
		Paragraph projectTeam = new Paragraph();
		PdfPCell cell = new PdfPCell(projectTeam);
		// A colspan of 4 plus the single project class cell that follows makes up the five columns
		// of the last row.
		cell.setColspan(4);
		cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
		projectTeam.add(getPhraseFromText(EngineeringUtil.getString("DesignControlUIGeneralPane.ProjectTeam"), PrintConstant.TITLE_FONT_8));
		projectTeam.add(getPhraseFromText(" " + vo.getProjectTeam(), PrintConstant.VALUE_FONT_8));
		infoTable.addCell(cell);
		
		Paragraph projectClass = new Paragraph();
		cell = new PdfPCell(projectClass);
		cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
		projectClass.add(getPhraseFromText(EngineeringUtil.getString("DesignControlUIGeneralPane.ProjectClass"), PrintConstant.TITLE_FONT_8));
		projectClass.add(getPhraseFromText(" " + vo.getProjectClass(), PrintConstant.VALUE_FONT_8));
		infoTable.addCell(cell);

		document.add(infoTable);
	}
	
	/**
	 * Adds one centered cell per string in array order, so a five-element array fills exactly one
	 * row of the five-column table.
	 */
	private void addParagraphCell(PdfPTable table, String[] text, Font font) {
		for (String item : text) {
			PdfPCell cell = new PdfPCell();
			cell.setPhrase(getPhraseFromText(item, font));
			cell.setHorizontalAlignment(Cell.ALIGN_CENTER);
			cell.setVerticalAlignment(Cell.ALIGN_MIDDLE);
			table.addCell(cell);
		}
	}

	/**
	 * Writes nothing at all, heading included, when ClientUtil.isNullObject reports the value as
	 * empty.
	 */
	private void addParagraph(Document document, String title, String value)
			throws Exception {
		if (!ClientUtil.isNullObject(value)) {
			Paragraph infoTitle = new Paragraph();
			infoTitle.setAlignment(Paragraph.ALIGN_CENTER);
			infoTitle.add(getPhraseFromText(title, PrintConstant.TITLE_FONT));
			document.add(infoTitle);
			document.add(new Paragraph(getPhraseFromText(value,
					PrintConstant.VALUE_FONT_8)));
		}
	}

	/**
	 * isPrint carries the section's checkbox state; the description goes out first, then the
	 * document table.
	 */
	private void addItemTable(Document document, String title, String value,
			String tableTitle, String sequence, boolean isPrint)
			throws Exception {
		// sections deselected in the print settings are skipped
		if (!isPrint) {
			return;
		}
		addParagraph(document, title, value);
		// The document table is written only when the record has documents, and each ticked
		// section is given the same full getEdcDocuments list together with its own sequence
		// string.
		if (vo.getEdcDocuments() != null && !vo.getEdcDocuments().isEmpty()) {
			Paragraph infoTitle = new Paragraph();
			infoTitle.add(getPhraseFromText(tableTitle,
					PrintConstant.TITLE_FONT));
			document.add(infoTitle);

			DesignControlDocumentTable table = new DesignControlDocumentTable(
					sequence, true);
			table.installTableData(vo.getEdcDocuments());
			// The anonymous subclass only swaps the value font for VALUE_FONT_8, matching the rest
			// of the printout.
			ItextTableBuilder builder = new ItextTableBuilder(document, table) {
				@Override
				public Font getValueFont() {
					return PrintConstant.VALUE_FONT_8;
				}
			};
			builder.setPrintBorder(true);

			PdfPTable pdfTable = builder.getItextTable();
			// iText's setWidths needs exactly one width per column, so these eight values must
			// change together with the columns of DesignControlDocumentTable.
			pdfTable.setWidths(new int[] { 8, 12, 15, 6, 8, 10, 25, 25 });
			document.add(pdfTable);
		}
	}

	@Override
	protected PdfPageEventHelper getPageEvent() {
		return new PrintPageEvents(false, false);
	}
}
