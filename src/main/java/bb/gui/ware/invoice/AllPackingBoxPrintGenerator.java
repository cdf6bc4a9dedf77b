/*
 * Builds one PDF holding every packing box checked for printing. For each box it reads an invoice
 * number and a box number from the setting pane's map and fetches the box from the warehouse
 * server. It renders the box into a temporary rotated PDF through PackingBoxPrintGenerator, then
 * appends those pages to a combined document with PdfCopy. Each box's bookmarks are shifted by the
 * number of pages already written. The combined bytes go to setOutPutStream; the writer and
 * document passed to addCustomInfo are left untouched.
 */
package bb.gui.ware.invoice;

import bb.common.PackingBoxPK;
import bb.common.PackingBoxVO;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WarehouseServerActionManager;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfDestination;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfOutline;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.SimpleBookmark;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllPackingBoxPrintGenerator extends TemplateGenerator {

	AllPackingBoxesUIPrintSettingPane parent;

	public AllPackingBoxPrintGenerator(AllPackingBoxesUIPrintSettingPane parent) {
		this.parent = parent;
		// Keys are "pfInvoiceNumber<n>" and "packingBoxNumber<n>" with n counting from 0, one pair
		// per checked row, as built in AllPackingBoxesUI.
		packingBoxNumbers = (HashMap) parent.getData();
	}

	HashMap packingBoxNumbers = null;

	@Override
	protected boolean shouldRotate() {
		return true;
	}

	@Override
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {

		// create the new document and a the output stream
		Document allDoc = new Document();
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		// initialize the pdfcopy object
		PdfCopy copy = new PdfCopy(allDoc, out);
		// Opens the viewer with the bookmark panel shown, so each box's invoice bookmark is
		// visible.
		copy.setViewerPreferences(PdfCopy.PageModeUseOutlines);

		// open the document
		allDoc.open();

		int pageOffset = 0;
		ArrayList master = new ArrayList();

		packingBoxNumbers.keySet().iterator();
		int sc = 0;
		// Runs once per map entry, which is twice per box, so sc passes the last index. With 2
		// boxes, sc reaches 2 and 3, and both lookups give null there.
		for (Object object : packingBoxNumbers.entrySet()) {
			String pfInvoiceNumber = (String) packingBoxNumbers.get("pfInvoiceNumber" + sc);
			Integer packingBoxNumber = (Integer) packingBoxNumbers.get("packingBoxNumber" + sc);
			try {
				PackingBoxVO VO = WarehouseServerActionManager.getInstance().getPackingBoxByPk(
						new PackingBoxPK(pfInvoiceNumber, packingBoxNumber));

				if (VO != null) {
					Document tempDoc = new Document();
					ByteArrayOutputStream tempOut = new ByteArrayOutputStream();
					PdfWriter tempWriter = PdfWriter.getInstance(tempDoc, tempOut);
					tempWriter.setPdfVersion(PdfWriter.PDF_VERSION_1_5);
					tempWriter.setPageEvent(new PrintPageEvents("", true, true, true, true));

					// set size, margins and open the document
					tempDoc.setPageSize(getPageSize()
							.rotate());

					tempDoc.setMargins(getMarinLeft(), getMarinRight(), getMarinTop(), getMarinBottom());

					tempDoc.open();
					// add the data to the output stream
					PackingBoxPrintGenerator ui = new PackingBoxPrintGenerator(parent, VO);

					PdfDestination destination = new PdfDestination(PdfDestination.FITB);
					// Adds a top-level bookmark, titled with the box's invoice number, that points
					// at the start of the temporary document.
					new PdfOutline(tempWriter.getDirectContent().getRootOutline(), destination, VO.getPk()
							.getPfInvoiceNumber());
					ui.addCustomInfo(tempWriter, tempDoc);
					tempDoc.close();

					// initialize a reader with the new PDF
					PdfReader reader = new PdfReader(tempOut.toByteArray());
					int i = 0;
					// write the old PDF to the new one
					while (i < reader.getNumberOfPages()) {
						i++;
						PdfImportedPage page = copy.getImportedPage(reader, i);

						copy.addPage(page);

					}
					List bookmarks = SimpleBookmark.getBookmark(reader);
					if (bookmarks != null) {
						// Example: if the first box wrote 3 pages, the second box's bookmark for
						// its page 1 is moved to page 4.
						if (pageOffset != 0)
							SimpleBookmark.shiftPageNumbers(bookmarks, pageOffset, null);
						master.addAll(bookmarks);
					}
					pageOffset += reader.getNumberOfPages();
				}
			} catch (Exception e) {
				e.printStackTrace();
				// When both lookups were null (an index past the last box), the failure is only
				// printed and the loop moves on; any other failure stops the whole print.
				if (pfInvoiceNumber != null || packingBoxNumber != null)
					throw e;
			}

			sc++;
		}

		// Outlines are set only when some box produced bookmarks.
		if (master.size() > 0)
			copy.setOutlines(master);

		// close the document
		allDoc.close();

		setOutPutStream(out);

	}

}
