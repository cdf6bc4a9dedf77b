/*
 * Prints one task to a PDF through iText. The TemplateGenerator hooks overridden here add a
 * full-width three-column table of the task's name and schedule fields, then paragraphs for its
 * description and comments. Each item pairs a localized label with the value from TaskVO.
 */
package bb.gui.company;

import bb.common.TaskVO;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;

public class TaskConcretGenerator extends TemplateGenerator {
	private TaskVO vo;

	TaskConcretGenerator(TaskVO vo) {
		this.vo = vo;
	}

	protected void addItemTable(Document document) throws Exception {
		// Three columns holding six cells give two rows: name, date and month, then day, hours and
		// minutes.
		PdfPTable table1 = new PdfPTable(3);
		table1.setWidthPercentage(100);
		
		table1.addCell(getParagraphCell(CompanySettingsUtil.getString("TaskConcretGenerator.Name"), vo.getName()));
		table1.addCell(getParagraphCell(CompanySettingsUtil.getString("TaskConcretGenerator.Date"), vo.getTdate()));
		table1.addCell(getParagraphCell(CompanySettingsUtil.getString("TaskConcretGenerator.Month"), vo.getTmonth()));
		table1.addCell(getParagraphCell(CompanySettingsUtil.getString("TaskConcretGenerator.Day"), vo.getTday()));
		table1.addCell(getParagraphCell(CompanySettingsUtil.getString("TaskConcretGenerator.Hrs"), vo.getThrs()));
		table1.addCell(getParagraphCell(CompanySettingsUtil.getString("TaskConcretGenerator.Min"), vo.getTmin()));
		
		table1.setSpacingAfter(10);
		document.add(table1);
		
	}
	
	protected void addDescription(Document document) throws Exception {
		// Description and comments go in separate paragraphs, so each starts on its own line,
		// label in COLUMN_FONT and value in VALUE_FONT.
		Paragraph p = new Paragraph();
		p.add(getPhraseFromText(CompanySettingsUtil.getString("TaskConcretGenerator.Description"), PrintConstant.COLUMN_FONT));
		p.add(getPhraseFromText(vo.getDescription(), PrintConstant.VALUE_FONT));
		document.add(p);
		
		p = new Paragraph();
		p.add(getPhraseFromText(CompanySettingsUtil.getString("TaskConcretGenerator.Comments"), PrintConstant.COLUMN_FONT));
		p.add(getPhraseFromText(vo.getComments(), PrintConstant.VALUE_FONT));
		document.add(p);
	}
	
}
