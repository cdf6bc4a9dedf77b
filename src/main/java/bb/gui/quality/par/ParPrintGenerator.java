/*
 * Builds the PDF printout of one preventive action request on top of TemplateGenerator, reading
 * the record from the print setting pane's data once, in the constructor. addCustomInfo sets the
 * page order: the inherited head, address and incoterm blocks come first, then a centered title, a
 * general information table, the condition, proposed action and close-out sections, and last the
 * inherited description. Each section table has four columns of label and value pairs, and the
 * free-text value in each of the last three sections spans the three columns to the right of its
 * label. The item table step has an empty body, so it adds nothing to the page.
 */
package bb.gui.quality.par;

import bb.common.PreventiveActionRequestVO;
import bb.gui.ClientUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.quality.QualityUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class ParPrintGenerator extends TemplateGenerator {

	private PARPrintSettingPane parent = null;
	/**
	 * Record that every section prints; it is fixed at construction, so later changes to the
	 * pane's data are not seen here.
	 */
	PreventiveActionRequestVO vo = null;
	
	public ParPrintGenerator(PARPrintSettingPane parent) {
		this.parent = parent;
		
		// The cast assumes the setting pane holds a PreventiveActionRequestVO; any other type
		// throws ClassCastException here.
		vo = (PreventiveActionRequestVO)parent.getData();
		
	}

	protected String getHeadTableTitle(){
		// Reads the PAR number from the setting pane's field rather than from vo, so the heading
		// shows whatever that field holds at print time.
		return QualityUtil.getString("ParPrintGenerator.PAR")+" "+parent.txtPARNO.getText();
	}
	
	protected void addMainTitle(Document document) throws Exception {
		Paragraph p = new Paragraph();
		p.setAlignment(Element.ALIGN_CENTER);
		Font font = PrintConstant.TITLE_FONT;
		// setSize changes the shared TITLE_FONT object itself, not a copy, which is why each
		// section method sets the size it needs before using it.
		font.setSize(18);
		p.add(getPhraseFromText(QualityUtil.getString("ParPrintGenerator.PreventiveActionRequest"), font));
		p.add("\n");
		// The copy constructor gives the subtitle its own Font, so setting 12 here leaves
		// TITLE_FONT at 18.
		Font font2 = new Font(font);
		font2.setSize(12);
		p.add(getPhraseFromText(getHeadTableTitle(), font2));
		p.setSpacingAfter(7);
		document.add(p);
	}
	
	protected void addInfomationTable(Document document) throws Exception {
		
		PdfPTable table = new PdfPTable(4);
		table.setWidthPercentage(100);
		// The relative widths sum to 60, so each label column takes 1/6 of the page width and each
		// value column takes 1/3.
		table.setWidths(new int[]{10, 20, 10, 20});
		PdfPCell cell = new PdfPCell();
		// One right-aligned cell object is refilled with each label's text before it is added,
		// while each value gets a fresh default cell.
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		
		// Eight label and value pairs fill four rows, read left to right: PAR and status, part and
		// entered-by, description and entered date, department id and due date.
		cell.setPhrase(getPhraseFromText(QualityUtil.getString("ParDetailPrintUI.par"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);		
		table.addCell(new PdfPCell(getPhraseFromText(vo.getParNumber(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(QualityUtil.getString("ParDetailPrintUI.status"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);		
		table.addCell(new PdfPCell(getPhraseFromText(vo.getStatus(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(QualityUtil.getString("ParDetailPrintUI.part"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);		
		table.addCell(new PdfPCell(getPhraseFromText(vo.getPartNumber(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(QualityUtil.getString("ParDetailPrintUI.enteredBy"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);		
		table.addCell(new PdfPCell(getPhraseFromText(vo.getEnteredBy(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(QualityUtil.getString("ParDetailPrintUI.description"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);		
		table.addCell(new PdfPCell(getPhraseFromText(vo.getDescription(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(QualityUtil.getString("ParDetailPrintUI.enteredDate"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);		
		// Dates pass through ClientUtil.getDateLocalString, the same call ParUI uses, so the
		// printout shows them as the detail window does.
		table.addCell(new PdfPCell(getPhraseFromText(ClientUtil.getDateLocalString(vo.getDateEntered()), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(QualityUtil.getString("ParDetailPrintUI.id"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);		
		table.addCell(new PdfPCell(getPhraseFromText(vo.getDepartmentId(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(QualityUtil.getString("ParDetailPrintUI.dueDate"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);		
		table.addCell(new PdfPCell(getPhraseFromText(ClientUtil.getDateLocalString(vo.getDueDate()), PrintConstant.VALUE_FONT)));
		
		table.setSpacingAfter(7f);
		document.add(table);
	}
	
	protected void addConditionTable(Document document) throws Exception {
		Paragraph p = new Paragraph();
		p.setAlignment(Element.ALIGN_CENTER);
		Font font = PrintConstant.TITLE_FONT;
		// Section headings use size 14, smaller than the main title's 18, and are set on the same
		// shared font.
		font.setSize(14);
		p.add(getPhraseFromText(QualityUtil.getString("ParPrintGenerator.Condition"), font));
		p.add("\n");
		p.setSpacingAfter(5f);
		document.add(p);
		
		PdfPTable table = new PdfPTable(4);
		table.setWidthPercentage(100);
		table.setWidths(new int[]{10, 20, 10, 20});
		PdfPCell cell = new PdfPCell();
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		
		cell.setPhrase(getPhraseFromText(QualityUtil.getString("ParDetailPrintUI.notedBy"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);		
		table.addCell(new PdfPCell(getPhraseFromText(vo.getNotedBy(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(QualityUtil.getString("ParDetailPrintUI.acknowledgedBy"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);		
		table.addCell(new PdfPCell(getPhraseFromText(vo.getAcknowledgedBy(), PrintConstant.VALUE_FONT)));
		
		// In row two the label goes in first, still right-aligned; only after it is added is the
		// same cell switched to left alignment with a span of 3, so 1 + 3 columns fill the row.
		cell.setPhrase(getPhraseFromText(QualityUtil.getString("ParDetailPrintUI.condition"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);		
		cell.setPhrase(getPhraseFromText(vo.getConditionDescription(), PrintConstant.VALUE_FONT));
		cell.setHorizontalAlignment(Element.ALIGN_LEFT);
		cell.setColspan(3);
		table.addCell(cell);
		
		table.setSpacingAfter(7f);
		document.add(table);
	}
	
	protected void addProposedActionTable(Document document) throws Exception {
		Paragraph p = new Paragraph();
		p.setAlignment(Element.ALIGN_CENTER);
		Font font = PrintConstant.TITLE_FONT;
		font.setSize(14);
		p.add(getPhraseFromText(QualityUtil.getString("ParDetailPrintUI.proposedAction"), font));
		p.add("\n");
		p.setSpacingAfter(5f);
		document.add(p);
		
		PdfPTable table = new PdfPTable(4);
		table.setWidthPercentage(100);
		table.setWidths(new int[]{10, 20, 10, 20});
		PdfPCell cell = new PdfPCell();
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		
		cell.setPhrase(getPhraseFromText(QualityUtil.getString("ParDetailPrintUI.proposedBy"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);		
		table.addCell(new PdfPCell(getPhraseFromText(vo.getProposedBy(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(QualityUtil.getString("ParDetailPrintUI.approvedBy"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);		
		table.addCell(new PdfPCell(getPhraseFromText(vo.getApprovedBy(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(QualityUtil.getString("ParDetailPrintUI.proposedAction"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);		
		// Same order as the condition row: the label is added before the cell is turned into the
		// left-aligned, three-column value.
		cell.setPhrase(getPhraseFromText(vo.getProposedAction(), PrintConstant.VALUE_FONT));
		cell.setHorizontalAlignment(Element.ALIGN_LEFT);
		cell.setColspan(3);
		table.addCell(cell);
		
		table.setSpacingAfter(7f);
		document.add(table);
	}
	
	protected void addCloseOutTable(Document document) throws Exception {
		Paragraph p = new Paragraph();
		p.setAlignment(Element.ALIGN_CENTER);
		Font font = PrintConstant.TITLE_FONT;
		font.setSize(14);
		p.add(getPhraseFromText(QualityUtil.getString("ParDetailPrintUI.CloseOut"), font));
		p.add("\n");
		p.setSpacingAfter(5f);
		document.add(p);
		
		PdfPTable table = new PdfPTable(4);
		table.setWidthPercentage(100);
		table.setWidths(new int[]{10, 20, 10, 20});
		PdfPCell cell = new PdfPCell();
		cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
		
		cell.setPhrase(getPhraseFromText(QualityUtil.getString("ParDetailPrintUI.closeOutBy"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);		
		table.addCell(new PdfPCell(getPhraseFromText(vo.getClosedOutApproval(), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(QualityUtil.getString("ParDetailPrintUI.closeOutDate"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);		
		table.addCell(new PdfPCell(getPhraseFromText(ClientUtil.getDateLocalString(vo.getClosedOutDate()), PrintConstant.VALUE_FONT)));
		
		cell.setPhrase(getPhraseFromText(QualityUtil.getString("ParDetailPrintUI.comments"), PrintConstant.COLUMN_FONT));
		table.addCell(cell);		
		// The comments text takes the remaining three columns of the second row, after the
		// right-aligned label.
		cell.setPhrase(getPhraseFromText(vo.getClosedOutComments(), PrintConstant.VALUE_FONT));
		cell.setHorizontalAlignment(Element.ALIGN_LEFT);
		cell.setColspan(3);
		table.addCell(cell);
		
		table.setSpacingAfter(7f);
		document.add(table);
	}
	
	protected void addItemTable(Document document) throws Exception {
		// Empty override, so any call to it adds no table to the document.
		return;		
	}

	
	protected void addCustomInfo(PdfWriter writer,Document document) throws Exception {
		// The call order here is the page order, with the PAR sections placed after the inherited
		// header blocks and before the description.
		addHeadTable(writer,document);
		addAddressTable(document);
		addIncotermInfo(document);
		//add the par related info.
		addMainTitle(document);
		addInfomationTable(document);
		addConditionTable(document);
		addProposedActionTable(document);
		addCloseOutTable(document);
		addDescription(document);
	}
}
