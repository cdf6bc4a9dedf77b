/*
 * Prints an NC code that has only its code and origin set into a PDF through NcCodePrintGenerator.
 * The last change date stays null, and the test checks that page 1 is still written with the code
 * text on it.
 */
package bb.gui.quality.nc;

import static org.junit.Assert.assertTrue;

import bb.common.NonConformanceCodeVO;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class NcCodePrintGeneratorTest {

	@Test
	public void aCodeWithoutALastChangeDatePrints() throws Exception {
		NcCodeUI ui = new NcCodeUI();
		NonConformanceCodeVO code = new NonConformanceCodeVO();
		code.setCode("SCR");
		code.setOrigin("QA");
		ui.setVO(code);
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		Document document = new Document();
		PdfWriter writer = PdfWriter.getInstance(document, pdf);
		// The document must be open before addCustomInfo writes to it, and closed before its bytes
		// are read back.
		document.open();
		new NcCodePrintGenerator(ui).addCustomInfo(writer, document);
		document.close();
		// Page 1's extracted text must contain the code, SCR.
		assertTrue(PdfTextExtractor.getTextFromPage(new PdfReader(pdf.toByteArray()), 1).contains("SCR"));
	}
}
