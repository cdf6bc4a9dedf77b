/*
 * iText page event that draws a header on each finished page. The header has a print date and page
 * number at the top right and an underlined, localized warehouse pick-list title at the top left.
 * When a head title was given, that text is drawn near the right side with a short line beside it.
 * Each piece is drawn into its own PdfTemplate sized from the measured text width and placed on
 * the page's direct content.
 */
package bb.gui.ware.picklist;

import bb.common.BB2TimeFactory;
import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.PrintConstant;
import bb.gui.print.TemplateGenerator;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPageEventHelper;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;

public class PickListForSOPageEvent extends PdfPageEventHelper{
	private  String headTitle;
	public PickListForSOPageEvent(String title){
		this.headTitle=title;
	}
	
	public void onEndPage(PdfWriter writer, Document document) {
        PdfContentByte cb = writer.getDirectContent();
        String headerStr = BB2Translator.getString("PrintPageEvents.PrintDate") + " "
                + ClientUtil.getDateLocalString(BB2TimeFactory.getBB2Time()) + "     " +
                BB2Translator.getString("PrintPageEvents.Page") +" "+ writer.getPageNumber();
        float dateLen = TemplateGenerator.getWidthPoint(headerStr, true,10,
        	    PrintConstant.BASE_FONT_EN);
        PdfTemplate header = cb.createTemplate(dateLen, 12);
        // Places the date and page text so its right edge sits 30 points inside the right margin,
        // 31 points below the page top; with right 555 and width 100, x is 425.
        cb.addTemplate(header, document.right()-dateLen-30, document.getPageSize().height()-31);
        header.beginText();
        header.setTextMatrix(0, 4);
        TemplateGenerator.showText(header, headerStr, 8);
        header.endText();
        
        String title=WareHouseUtil.getString("PickListForSOPageEvent.WAREHOUSEPICKLIST");
		float titleLen = TemplateGenerator.getWidthPoint(title, true,35,
        	    PrintConstant.BASE_FONT_EN);
		  // A 100-point-tall template placed at document.top(), with the title baseline at 20 and
		  // the underline at height 10.
		  PdfTemplate titleTemplate = cb.createTemplate(titleLen, 100);
	        cb.addTemplate(titleTemplate, document.left(), document.top());
	        titleTemplate.beginText();
	        titleTemplate.setTextMatrix(0, 20);
	        TemplateGenerator.showText(titleTemplate, title, 35);
	        titleTemplate.endText();
	        titleTemplate.moveTo(0, 10);
	        titleTemplate.lineTo(titleLen,10);
	        titleTemplate.stroke();
	        
	        // A null or empty head title skips this block entirely.
	        if(headTitle!=null&&!"".equals(headTitle)){
		         float dataLen = TemplateGenerator.getWidthPoint(headTitle, 12);
			        PdfTemplate header1 = cb.createTemplate(dataLen, 15);
			        // The head title starts 260 points left of the document's right margin.
			        float tablewidth = 260f;
			        cb.addTemplate(header1, document.right()-tablewidth, document.getPageSize().height()-47);
			        header1.beginText();
			        header1.setTextMatrix(0, 3);
			        TemplateGenerator.showText(header1, headTitle, 12);
			        header1.endText();
			        // The line starts 15 points before the end of the head title and runs 18
			        // points, 46 points below the page top; with right 555 and width 80, it spans
			        // x 360 to 378.
			        float x=document.right()-tablewidth+dataLen-15;
			        float y=document.getPageSize().height()-46;
			        cb.moveTo(x, y);
			        cb.lineTo(x+18, y);
			        cb.stroke();
	        }
    }
}
