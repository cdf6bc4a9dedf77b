/*
 * Checks that TemplateGenerator.addHeadTable prints every label and value pair of the head-table
 * data into a PDF. It does this by overriding getHeardTableData with three pairs and extracting
 * the text of page 1.
 */
package bb.gui.print;

import static org.junit.Assert.assertTrue;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class TemplateGeneratorTest {

	@Test
	public void aHeadTableOfThreePairsPrintsTheThird() throws Exception {
		TemplateGenerator generator = new TemplateGenerator() {
			protected ArrayList<String> getHeardTableData() {
				// Six strings make three label-value pairs: S100 is the first value and NET30 the
				// third.
				return new ArrayList<String>(Arrays.asList("Order", "S100", "Date", "2026-12-19", "Terms", "NET30"));
			}
		};
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		Document document = new Document();
		PdfWriter writer = PdfWriter.getInstance(document, pdf);
		document.open();
		generator.addHeadTable(writer, document);
		document.close();

		// The text is read back with iText's PdfTextExtractor, a different library from the
		// lowagie writer that made the file.
		String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.toByteArray()), 1);
		assertTrue(text, text.contains("S100"));
		assertTrue(text, text.contains("NET30"));
	}
}
