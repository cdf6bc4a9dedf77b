/*
 * Checks that PDFPrintElement.print returns and prints its element once when the total page count
 * is 0. The timeout turns a print that never ends into a failure.
 */
package bb.gui.print.template;

import static org.junit.Assert.assertEquals;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;

public class PDFPrintElementTest {

	@Test(timeout = 10000)
	public void aTemplateOfNoPagesEnds() throws Exception {
		// A one-element array, so the anonymous subclass can count its calls.
		final int[] printed = { 0 };
		PDFPrintElement element = new PDFPrintElement() {
			public void print(PdfWriter writer, Document document) {
				printed[0]++;
			}
		};
		Document document = new Document();
		PdfWriter writer = PdfWriter.getInstance(document, new ByteArrayOutputStream());
		document.open();
		// a total page number of 0, as an empty list of rows gives
		PDFPrintElement.print(writer, document, Arrays.asList(element), 0);
		// A zero page count still gives exactly one print, not none.
		assertEquals(1, printed[0]);
	}
}
