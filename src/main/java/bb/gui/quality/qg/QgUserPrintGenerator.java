/*
 * Writes a PDF sheet for one quality group user with the iText library. The record comes from the
 * setting pane's getData, so that pane's checkInputAndGetData must fill it before this generator
 * is built. addCustomInfo then writes the head table, the title, a label/value table, and the
 * inherited address, incoterm and description sections in page order.
 */
package bb.gui.quality.qg;

import bb.common.QualityGroupPK;
import bb.common.QualityGroupVO;
import bb.gui.ClientUtil;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.quality.QualityUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class QgUserPrintGenerator extends TemplateGenerator{
	QualityGroupVO vo =null;
	QualityGroupPK pk =null;
	
	public QgUserPrintGenerator(QgUserPrintSettingPane parent){
		this.vo =(QualityGroupVO)parent.getData() ;
	}
	
	protected void addMainTitles(Document document) throws Exception{
		Paragraph pgQGUser = new Paragraph();
		pgQGUser.setAlignment (Paragraph.ALIGN_CENTER);
		pgQGUser.add (getPhraseFromText(QualityUtil.getString("QgUserPrintGenerator.QGUserInformation"), PrintConstant.TITLE_FONT_15));
		pgQGUser.add("\n\n");
        document.add(pgQGUser);   
	}
	
	protected void addMainTable(Document document) throws Exception{
		// Four columns at widths 10:20:10:20 hold two label/value pairs per row, so ID and name
		// share the first row and create time and email share the second.
		PdfPTable table=new PdfPTable(4);
		table.setWidthPercentage(100);
		table.setWidths(new int[]{10,20,10,20});
		
		// One right-aligned label cell gets a new phrase before each addCell, so every label keeps
		// that alignment.
		PdfPCell ppcQGUserinfo=new PdfPCell();
		ppcQGUserinfo.setHorizontalAlignment(Element.ALIGN_RIGHT);
		
		ppcQGUserinfo.setPhrase(getPhraseFromText(QualityUtil.getString("UWQgUserGeneralPane.QGUserID"), PrintConstant.COLUMN_FONT));
		table.addCell(ppcQGUserinfo); 
		table.addCell(new PdfPCell(getPhraseFromText(vo.getPk().getAddId(), PrintConstant.VALUE_FONT)));
		ppcQGUserinfo.setPhrase(getPhraseFromText(QualityUtil.getString("UWQgUserGeneralPane.Name"), PrintConstant.COLUMN_FONT));
		table.addCell(ppcQGUserinfo);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getPk().getUserName(), PrintConstant.VALUE_FONT)));
		ppcQGUserinfo.setPhrase(getPhraseFromText(QualityUtil.getString("UWQgUserGeneralPane.CreateTime"), PrintConstant.COLUMN_FONT));
		table.addCell(ppcQGUserinfo);
		table.addCell(new PdfPCell(getPhraseFromText(ClientUtil.getDateLocalString(vo.getCreateTime()), PrintConstant.VALUE_FONT)));
		ppcQGUserinfo.setPhrase(getPhraseFromText(QualityUtil.getString("UWQgUserGeneralPane.Email"), PrintConstant.COLUMN_FONT));
		table.addCell(ppcQGUserinfo);
		table.addCell(new PdfPCell(getPhraseFromText(vo.getEmail(), PrintConstant.VALUE_FONT)));  
		
		table.setSpacingAfter(10.0f);
		document.add(table);
	}
	
/**
 * The calls run in document order; moving one call moves its section on the page.
 */
protected void addCustomInfo(PdfWriter writer, Document document) throws Exception{
		
		addHeadTable( writer, document);
        addMainTitles(document);
        addMainTable( document);
        addAddressTable(document);
        addIncotermInfo(document);
        addDescription(document);
	}   
}
