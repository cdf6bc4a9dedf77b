/*
 * Lays out a part certificate as a PDF, placing a certificate title and field table between the
 * template generator's shared sections. The constructor takes the value object from the settings
 * pane, so that pane's data must already be set, by its checkInputAndGetData, before the generator
 * is made. addCustomInfo fixes the page order: head table, address table, incoterm info, main
 * title, field table, then description. The subtitle shows the certificate number from the pane's
 * read-only field, while the table reads its values from the value object and the part lookup.
 */
package bb.gui.quality.cert;

import bb.common.BB2Part;
import bb.common.PartCertificateVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.eng.part.PartActionManager;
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

public class CertificatePrintGenerator extends TemplateGenerator {
	private CertificatePrintSettingPane parent = null;
	PartCertificateVO vo = null;

	public CertificatePrintGenerator(CertificatePrintSettingPane parent) {
		this.parent = parent;
		// Cast assumes the pane's data is a PartCertificateVO. Since it is read only here, data
		// the pane sets after construction is not seen by this generator.
		vo = (PartCertificateVO) parent.getData();
	}

	protected String getHeadTableTitle() {
		// The localized label is joined straight to the number with no separator added here, so
		// any spacing has to be part of the message text.
		return QualityUtil.getString("CertificatePrintGenerator.Certificate") + parent.txtCertificateNO.getText();
	}

	protected void addMainTitle(Document document) throws Exception {
		Paragraph p1 = new Paragraph();
		p1.setAlignment(Paragraph.ALIGN_CENTER);
		Font font1 = PrintConstant.TITLE_FONT;
		// setSize changes PrintConstant.TITLE_FONT itself. font2 below is copied from it, so the
		// 12-point subtitle does not shrink the 18-point title.
		font1.setSize(18);
		p1.add(getPhraseFromText(QualityUtil.getString("AddCertificateUI.Certificates"), font1));
		p1.add("\n");
		// The copy constructor keeps family and style from the title font, so only the size
		// differs for the subtitle.
		Font font2 = new Font(font1);
		font2.setSize(12);
		p1.add(getPhraseFromText(getHeadTableTitle(), font2));
		p1.setSpacingAfter(7);
		document.add(p1);
	}
	
	protected void addInfomationTable(Document document) throws Exception {
		// Four columns with relative widths 20:25:20:30 (out of 95) across the full page width.
		// Cells fill left to right, so two label/value pairs make one row.
		PdfPTable table1 = new PdfPTable(4);
		table1.setWidthPercentage(100);
		table1.setWidths(new int[]{20, 25, 20, 30});
		
		// One cell object carries every label. Its phrase, and later its alignment and colspan,
		// are set again before each addCell, so the settings in force at each call decide how that
		// cell prints.
		PdfPCell pCell1 = new PdfPCell();
		pCell1.setHorizontalAlignment(Element.ALIGN_RIGHT);
		pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CertificateDetailPrintUI.certificateNumber"), PrintConstant.COLUMN_FONT));
		table1.addCell(pCell1);
		table1.addCell(new PdfPCell(getPhraseFromText(vo.getCertificateNumber(), PrintConstant.VALUE_FONT)));
		
		pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CertificateDetailPrintUI.receiverNumber"), PrintConstant.COLUMN_FONT));
		table1.addCell(pCell1);
		table1.addCell(new PdfPCell(getPhraseFromText(vo.getReceiverNumber(), PrintConstant.VALUE_FONT)));
		
		pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CertificateDetailPrintUI.salesOrder"), PrintConstant.COLUMN_FONT));
		table1.addCell(pCell1);
		table1.addCell(new PdfPCell(getPhraseFromText(vo.getSalesOrderNumber(), PrintConstant.VALUE_FONT)));
		 
		pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CertificateDetailPrintUI.controlNumber"), PrintConstant.COLUMN_FONT));
		table1.addCell(pCell1);
		// getIi is turned into text by string concatenation because every value cell is built from
		// a string phrase.
		table1.addCell(new PdfPCell(getPhraseFromText(vo.getIi() + "", PrintConstant.VALUE_FONT)));
		
		pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CertificateDetailPrintUI.referenceNumber"), PrintConstant.COLUMN_FONT));
		table1.addCell(pCell1);
		table1.addCell(new PdfPCell(getPhraseFromText(vo.getReferenceNumber(), PrintConstant.VALUE_FONT)));
		
		pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CertificateDetailPrintUI.partNumber"), PrintConstant.COLUMN_FONT));
		table1.addCell(pCell1);
		table1.addCell(new PdfPCell(getPhraseFromText(vo.getPartNumber(), PrintConstant.VALUE_FONT)));
		
		pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CertificateDetailPrintUI.workOrder"), PrintConstant.COLUMN_FONT));
		table1.addCell(pCell1);
		table1.addCell(new PdfPCell(getPhraseFromText(vo.getWorkerOrderNumber(), PrintConstant.VALUE_FONT)));
		
		pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CertificateDetailPrintUI.partRevision"), PrintConstant.COLUMN_FONT));
		table1.addCell(pCell1);
		table1.addCell(new PdfPCell(getPhraseFromText(vo.getRevision(), PrintConstant.VALUE_FONT)));
		
		pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CertificateDetailPrintUI.purchaseOrder"), PrintConstant.COLUMN_FONT));
		table1.addCell(pCell1);
		table1.addCell(new PdfPCell(getPhraseFromText(vo.getPurchaseOrderNumber(), PrintConstant.VALUE_FONT)));
		
		pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CertificateDetailPrintUI.certificateDate"), PrintConstant.COLUMN_FONT));
		table1.addCell(pCell1);
		// The date becomes text through ClientUtil.getDateLocalString before it is placed in the
		// cell.
		table1.addCell(new PdfPCell(getPhraseFromText(ClientUtil.getDateLocalString(vo.getCertificateDate()), PrintConstant.VALUE_FONT)));
		
		pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CertificateDetailPrintUI.workOrder"), PrintConstant.COLUMN_FONT));
		table1.addCell(pCell1);
		// This value is not stored on the certificate. It is looked up from the part number, part
		// type and getPartFrom value, in the client's language code.
		table1.addCell(new PdfPCell(getPhraseFromText(PartActionManager.getPartDescription(new BB2Part(vo.getPartNumber(),vo.getPartType(),vo.getPartFrom())
				, ClientContext.getLanguageCode()), PrintConstant.VALUE_FONT))); 
		
		// Worked count: the eleven label/value pairs above add 22 cells, five full rows plus half
		// a sixth, so this label is the 23rd cell.
		pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CertificateDetailPrintUI.certificateDescription"), PrintConstant.COLUMN_FONT));
		table1.addCell(pCell1);
		// Colspan and alignment change only after the label was added, so the label keeps one
		// column and right alignment while the value asks for three columns, left-aligned.
		pCell1.setColspan(3);
		pCell1.setHorizontalAlignment(Element.ALIGN_LEFT);
		pCell1.setPhrase(getPhraseFromText(vo.getCertificateDescription(), PrintConstant.VALUE_FONT));
		table1.addCell(pCell1);
		
		// Reset to one column, right-aligned, so the comments label prints like the other labels
		// before the value widens again.
		pCell1.setColspan(1);
		pCell1.setHorizontalAlignment(Element.ALIGN_RIGHT);
		pCell1.setPhrase(getPhraseFromText(QualityUtil.getString("CertificateDetailPrintUI.comments"), PrintConstant.COLUMN_FONT));
		table1.addCell(pCell1);
		pCell1.setColspan(3);
		pCell1.setHorizontalAlignment(Element.ALIGN_LEFT);
		pCell1.setPhrase(getPhraseFromText(vo.getComments(), PrintConstant.VALUE_FONT));
		table1.addCell(pCell1);
		
		// Seven points after the table, the same spacing the main title uses.
		table1.setSpacingAfter(7);

		document.add(table1);
	}	
	
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		// Each call appends to the document in turn, so this sequence is the printed order. Only
		// the head table needs the writer.
		addHeadTable(writer, document);
		addAddressTable(document);
		addIncotermInfo(document);
		addMainTitle(document);
		addInfomationTable(document);
		addDescription(document);
	}
}
