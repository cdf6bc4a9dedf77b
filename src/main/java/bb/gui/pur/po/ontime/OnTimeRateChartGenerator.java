/*
 * Wraps the PNG bytes of the chart so that TemplateGenerator can print them. addCustomInfo turns
 * the buffered bytes into an iText Image and adds it to the document, and getFileName supplies
 * "Chart".
 */
package bb.gui.pur.po.ontime;

import bb.gui.print.TemplateGenerator;

import com.lowagie.text.Document;
import com.lowagie.text.Image;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;

public class OnTimeRateChartGenerator extends TemplateGenerator {
    
    ByteArrayOutputStream out = null;
    
    public OnTimeRateChartGenerator(ByteArrayOutputStream out) {
        this.out = out;
    }

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {		
		// Reads the whole buffer, so the bytes must already hold a complete image when printing
		// starts.
		Image image = Image.getInstance(out.toByteArray());
		addImage(document, image);
	}

	@Override
	protected String getFileName() {
		return "Chart";
	}
}
