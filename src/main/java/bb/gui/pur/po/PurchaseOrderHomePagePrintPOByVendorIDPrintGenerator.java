/*
 * Renders a list of purchase orders into one merged PDF with a bookmark per order. The PO numbers
 * come from the parent print settings pane. For each number, it loads the order from the server
 * and renders it with PurchaseOrderPrintGenerator into a temporary PDF. It then appends that PDF's
 * pages to a PdfCopy and shifts its bookmarks by the pages already copied. The merged bytes become
 * this generator's output stream, and a single blank page is emitted when nothing was printed.
 */
package bb.gui.pur.po;

import bb.common.PurchaseOrderVO;
import bb.gui.StringUtil;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;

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
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class PurchaseOrderHomePagePrintPOByVendorIDPrintGenerator extends TemplateGenerator {
	/**
	 * Passed on to each PurchaseOrderPrintGenerator, so every order uses the same print settings.
	 */
	PurchaseOrderPrintSettingPane parent;
	Collection poNumbers;
	
	public PurchaseOrderHomePagePrintPOByVendorIDPrintGenerator(PurchaseOrderPrintSettingPane parent){
		this.parent = parent;
		// parent.getData() is read once, here; the loop later casts each element to String.
		this.poNumbers = (Collection)parent.getData();
	}
	
	/**
	 * Returning true selects landscape; the temporary documents below also rotate their page size.
	 */
	protected boolean shouldRotate() {
		return true;
	}
	
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		  // Each purchase order is rendered into its own PDF, then all are merged into one copy with bookmarks
		  Document allDoc = new Document();
	      // out collects the merged PDF that is handed to the base class at the end.
	      ByteArrayOutputStream out = new ByteArrayOutputStream();	      
	      PdfCopy copy = new PdfCopy(allDoc, out);
	      // Opens the viewer with the bookmarks panel showing, so each PO's outline entry is
	      // visible.
	      copy.setViewerPreferences(PdfWriter.PageModeUseOutlines);
	      allDoc.open();
	      
		  // pageOffset is the number of pages already copied; it shifts later bookmarks and, if it
		  // is still 0, triggers the blank page.
		  int pageOffset = 0;
		  ArrayList master = new ArrayList();
		  String poNumber = null;
		  PurchaseOrderVO vo = null;
		  for(Iterator it = poNumbers.iterator(); it.hasNext();){
			  poNumber = (String)it.next();
			  vo = PurchasingServerActionManager.getInstance().getPurchaseOrderByPoNumber(
					  poNumber);
			  // A number with no matching order is skipped; it adds no pages and no bookmark.
			  if(vo == null)
				  continue;
			  Document tempDoc = new Document();
			  ByteArrayOutputStream tempOut = new ByteArrayOutputStream();	
			  PdfWriter tempWriter = PdfWriter.getInstance(tempDoc, tempOut);
			  tempWriter.setPdfVersion(PdfWriter.VERSION_1_5);
			  // Each page of this order gets a header or footer showing its PO number and change
			  // order.
			  tempWriter.setPageEvent(new PrintPageEvents(
					  PurchasingUtil.getString("PurchaseOrderUIGeneralPane.PO") + "  " +
					  vo.getPurchaseOrderNumber() + "    " +
					  PurchasingUtil.getString("PurchaseOrderUIGeneralPane.ChangeOrder") + "  " +
					  StringUtil.getChangeOrder(vo.getChangeOrder()),
					  true, true, true, true));
			  tempDoc.setPageSize(getPageSize().rotate());
			  tempDoc.setMargins(getMarinLeft(), getMarinRight(), getMarinTop(), getMarinBottom());
			  tempDoc.open();
				
			  PurchaseOrderPrintGenerator print = new PurchaseOrderPrintGenerator(vo, parent);
			  // FITB fits the page's bounding box in the viewer window when the bookmark is
			  // followed.
			  PdfDestination destination = new PdfDestination(PdfDestination.FITB);
			  // Adds a bookmark titled with the PO number at the root outline of the temporary
			  // PDF, so it survives the merge.
			  new PdfOutline(tempWriter.getDirectContent().getRootOutline(), destination, vo.getPurchaseOrderNumber());
			  print.addCustomInfo(tempWriter, tempDoc);
			  byte[] byteArray = null;
			  // If the order generator produced its own stream, those bytes are used; otherwise
			  // tempDoc is closed and its buffer is used.
			  if (print.isOutputStreamSet()) {
					byteArray = print.getOutPutStream().toByteArray();
					print.getOutPutStream().close();
				} 
				else {
					tempDoc.close();
					byteArray = tempOut.toByteArray();
					tempOut.close();
				}

				PdfReader reader = new PdfReader(byteArray);
				// i is increased before use because PdfReader pages are numbered from 1; with 3
				// pages, pages 1, 2 and 3 are copied.
				for (int i = 0; i < reader.getNumberOfPages();) {
					i++;
					PdfImportedPage page = copy.getImportedPage(reader, i);
					copy.addPage(page);
				}
				
				List bookmarks = SimpleBookmark.getBookmark(reader);
				if (bookmarks != null) {
					// Bookmarks in each temporary PDF point to its own pages. If the first order
					// has 3 pages, the second order's page 1 bookmark is shifted to page 4.
					if (pageOffset != 0) {
						SimpleBookmark.shiftPageNumbers(bookmarks, pageOffset, null);
					}
					master.addAll(bookmarks);
				}

				pageOffset += reader.getNumberOfPages();
			}
		// Outlines are set only when at least one order produced bookmarks.
		if (master.size() > 0) {
				copy.setOutlines(master);
			}
		// iText will not close a document that has no pages. When no order was printed, a one-page
		// blank rotated PDF is built and its page copied in.
		if (pageOffset == 0) {
			Document blankDoc = new Document(getPageSize().rotate());
			ByteArrayOutputStream blankOut = new ByteArrayOutputStream();
			PdfWriter blankWriter = PdfWriter.getInstance(blankDoc, blankOut);
			blankDoc.open();
			// Marks the page as non-empty so closing blankDoc actually writes page 1 for the
			// import below.
			blankWriter.setPageEmpty(false);
			blankDoc.close();
			PdfReader blankReader = new PdfReader(blankOut.toByteArray());
			copy.addPage(copy.getImportedPage(blankReader, 1));
		}
		allDoc.close();
		// The merged result replaces the base class's output stream; the writer and document
		// arguments are not written to here.
		setOutPutStream(out);
		
	}	
}
