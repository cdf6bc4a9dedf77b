/*
 * Lays out a PDF printout of one engineering change request using the com.lowagie iText API. The
 * constructor takes the request from the setting pane's data and looks up the part's basic info.
 * addCustomInfo then appends, in order: a title with the request number, a four-column header
 * table, a part-info section, the description and disposition paragraphs, and a six-column
 * close-out table. Each label/value pair goes through addTableValueEcn, which adds two cells, so
 * one pair fills two columns.
 */
package bb.gui.eng.ecr;

import bb.common.BB2Part;
import bb.common.EngineeringChangeRequestVO;
import bb.common.PartBasicInfo;
import bb.gui.ClientUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.swing.StatusTextField;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfWriter;

public class EcrPrintGenerator extends TemplateGenerator {
	EngineeringChangeRequestVO vo;
	PartBasicInfo part;
	public EcrPrintGenerator(EcrPrintSettingPane parent) {
		// parent.getData() must already hold an EngineeringChangeRequestVO, or this cast fails.
		vo=(EngineeringChangeRequestVO)parent.getData();
		// The part info may be null. The part section then prints empty strings for revision and
		// description.
		part=PartActionManager.getPartBasicInfo(new BB2Part(vo.getPartNumber(),vo.getPartType(),vo.getPartFrom()));
	}

	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		Paragraph title = new Paragraph();
		title.setAlignment(Element.ALIGN_CENTER);
		title.add(this.getPhraseFromText(EngineeringUtil.getString("EcrUI.EngineeringChangeRequest")+vo.getEngineeringChangeRequestNumber(), //$NON-NLS-1$
				PrintConstant.TITLE_FONT));
			
		// Four columns hold two label/value pairs per row, so the four calls below fill exactly
		// two rows.
		PdfPTable table1 = new PdfPTable(4);
		table1.setWidthPercentage(100);
		table1.setSpacingBefore(10);
		table1.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
		
		this.addTableValueEcn(table1, EngineeringUtil.getString("EcrUI.EcrDate"),ClientUtil.getDateLocalString(vo.getEcrDate())); //$NON-NLS-1$
		this.addTableValueEcn(table1, EngineeringUtil.getString("EcrUI.DueDate"),ClientUtil.getDateLocalString(vo.getDueDate())); //$NON-NLS-1$
		this.addTableValueEcn(table1, EngineeringUtil.getString("EcrUI.Originator"),vo.getOriginator()); //$NON-NLS-1$
		this.addTableValueEcn(table1, EngineeringUtil.getString("EcrUI.Status"),StatusTextField.getShowingText(vo.getStatus())); //$NON-NLS-1$

		document.add(title);
		document.add(table1);
		//part info
		Paragraph titlePartInfo = new Paragraph();
		titlePartInfo.setAlignment(Element.ALIGN_CENTER);
		titlePartInfo.add(this.getPhraseFromText(EngineeringUtil.getString("EcrUI.PartInfo"), //$NON-NLS-1$
				PrintConstant.TITLE_FONT));
		
		PdfPTable tablePartInfo = new PdfPTable(4);
		tablePartInfo.setWidthPercentage(100);
		tablePartInfo.setSpacingBefore(10);
		tablePartInfo.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
		
		// Part and revision fill the first row. The description then takes one label cell plus a
		// value cell that spans the remaining three columns.
		this.addTableValueEcn(tablePartInfo, EngineeringUtil.getString("EcnUIGeneralPane.Part"),vo.getPartNumber()); //$NON-NLS-1$
		this.addTableValueEcn(tablePartInfo, EngineeringUtil.getString("EcrPrintGenerator.Rev"),part==null ? "" : part.getRevision()); //$NON-NLS-1$ //$NON-NLS-2$
		
		// One cell object is used for both the label and the value, with its alignment and colspan
		// changed between the addCell calls.
		PdfPCell cell=new PdfPCell();
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setPhrase(this.getPhraseFromText(EngineeringUtil.getString("EcnUIGeneralPane.PartDescription"),  //$NON-NLS-1$
				PrintConstant.TITLE_FONT_8));
		tablePartInfo.addCell(cell);
		cell.setHorizontalAlignment(Element.ALIGN_LEFT);
		cell.setColspan(3);
		cell.setPhrase(this.getPhraseFromText(part==null ? "" : part.getDescription(),  //$NON-NLS-1$
				PrintConstant.VALUE_FONT_8));
		tablePartInfo.addCell(cell);
		document.add(titlePartInfo);
		document.add(tablePartInfo);
		
		Paragraph des=new Paragraph();
		des.add(this.getPhraseFromText(EngineeringUtil.getString("EcrUI.DescriptionofChangeRequest"),  //$NON-NLS-1$
				PrintConstant.TITLE_FONT_8));
		des.add(this.getPhraseFromText(vo.getDescription(),
				PrintConstant.VALUE_FONT_8));
		document.add(des);
		
		Paragraph dis=new Paragraph();
		dis.add(this.getPhraseFromText(EngineeringUtil.getString("EcrUI.Disposition"),  //$NON-NLS-1$
				PrintConstant.TITLE_FONT_8));
		dis.add(this.getPhraseFromText(vo.getDispositionOfChange(),
				PrintConstant.VALUE_FONT_8));
		document.add(dis);
		//close out
		Paragraph titleCloseOut = new Paragraph();
		titleCloseOut.setAlignment(Element.ALIGN_CENTER);
		titleCloseOut.add(this.getPhraseFromText(EngineeringUtil.getString("EcrUI.CloseOut"), //$NON-NLS-1$
				PrintConstant.TITLE_FONT));
		
		// Six columns fit the three label/value pairs in one row, followed by a notes label cell
		// and a value cell that spans the other five columns.
		PdfPTable tableCloseOut = new PdfPTable(6);
		tableCloseOut.setWidthPercentage(100);
		tableCloseOut.setSpacingBefore(10);
		tableCloseOut.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
		
		this.addTableValueEcn(tableCloseOut, EngineeringUtil.getString("EcrUI.Approved"),vo.getApproved()); //$NON-NLS-1$
		this.addTableValueEcn(tableCloseOut, EngineeringUtil.getString("EcrUI.ECREngineer"),vo.getChangedByEngineer()); //$NON-NLS-1$
		this.addTableValueEcn(tableCloseOut, EngineeringUtil.getString("EcrUI.Date"),ClientUtil.getDateLocalString(vo.getClosedOutDate())); //$NON-NLS-1$
		
		// The reused cell still carries left alignment and colspan 3 from the part-info row, so
		// both are reset before the notes label is added.
		cell.setHorizontalAlignment(Element.ALIGN_CENTER);
		cell.setColspan(1);
		cell.setPhrase(this.getPhraseFromText(EngineeringUtil.getString("EcrUI.Notes"),  //$NON-NLS-1$
				PrintConstant.TITLE_FONT_8));
		tableCloseOut.addCell(cell);
		cell.setHorizontalAlignment(Element.ALIGN_LEFT);
		cell.setColspan(5);
		cell.setPhrase(this.getPhraseFromText(vo.getClosedOutPrivateNotes(),
				PrintConstant.VALUE_FONT_8));
		tableCloseOut.addCell(cell);
		document.add(titleCloseOut);
		document.add(tableCloseOut);
	}
	
	
	/**
	 * Adds a label cell in the small title font and a value cell in the small value font, so each
	 * call takes up two table columns.
	 */
	private void addTableValueEcn(PdfPTable table,String title,String value){
		table.addCell(this.getPhraseFromText(title,
				PrintConstant.TITLE_FONT_8));
		table.addCell(this.getPhraseFromText(value,
				PrintConstant.VALUE_FONT_8));
		
	}
	@Override
	protected PdfPageEventHelper getPageEvent() {
		return new PrintPageEvents(false,false);
	}
}
