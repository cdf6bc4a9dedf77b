/*
 * Merges the printouts of the shippers chosen in the print settings pane into one landscape PDF,
 * with one bookmark per shipper. For each number it loads the shipper and renders it with
 * ShipperPrintGenerator into a temporary document. It then copies those pages into a PdfCopy and
 * moves that document's bookmarks by the count of pages already copied. The merged bytes become
 * this generator's output through setOutPutStream.
 */
package bb.gui.ware.shipping;

import bb.common.ShipperVO;
import bb.gui.StringUtil;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.ware.WareHouseUtil;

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

public class ShipperHomePagePrintShipperPrintGenerator extends TemplateGenerator {

	/**
	 * The same settings pane is handed to every per-shipper generator.
	 */
	ShipperPrintSettingPane parent = null;
	Collection shipperNumbers = null;

	public ShipperHomePagePrintShipperPrintGenerator (ShipperPrintSettingPane parent) {
		super();
		this.parent  = parent;
		// getData must return a Collection of String shipper numbers, since both casts depend on
		// it.
		shipperNumbers = (Collection)parent.getData();
	}

	protected boolean shouldRotate() {
		return true;
	}

	protected void addCustomInfo(PdfWriter writer, com.lowagie.text.Document document) throws Exception {
		Document allDoc = new Document();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PdfCopy copy= new PdfCopy(allDoc, out);
		copy.setViewerPreferences(PdfWriter.PageModeUseOutlines);
		allDoc.open();

		int pageOffset = 0;
		ArrayList master = new ArrayList();
		String shipperNumber = null;
		ShipperVO vo = null;
		Iterator it = shipperNumbers.iterator();
		while (it.hasNext()) {
			shipperNumber = (String) it.next();
			vo = WarehouseServerActionManager.getInstance().getShipperById(shipperNumber);
			// Unknown numbers are skipped, so they add no pages and leave pageOffset unchanged.
			if (vo == null) {
				continue;
			}
			Document tempDoc = new Document();
			ByteArrayOutputStream tempOut = new ByteArrayOutputStream();
			PdfWriter tempWriter = PdfWriter.getInstance(tempDoc, tempOut);
			tempWriter.setPdfVersion(PdfWriter.VERSION_1_5);
			tempWriter.setPageEvent(new PrintPageEvents(StringUtil.removeLastColon(WareHouseUtil
					.getString("MyShipperPrintListUI.Shipper"))
					+ "  " + vo.getShipperNumber(), true, true, true, true));

			tempDoc.setPageSize(getPageSize().rotate());
			tempDoc.setMargins(getMarinLeft(), getMarinRight(), getMarinTop(), getMarinBottom());
			tempDoc.open();
			ShipperPrintGenerator print = new ShipperPrintGenerator(vo, parent);
			PdfDestination destination = new PdfDestination(PdfDestination.FITB);
			// The outline entry is added to the temporary document, which is why SimpleBookmark
			// reads it back from that document's reader below.
			new PdfOutline(tempWriter.getDirectContent().getRootOutline(), destination, vo.getShipperNumber());
			print.addCustomInfo(tempWriter, tempDoc);

			byte[] byteArray = null;
			// If the inner generator set its own stream, those bytes are used and tempDoc is left
			// open. Otherwise closing tempDoc completes tempOut.
			if (print.isOutputStreamSet()) {
				byteArray = print.getOutPutStream().toByteArray();
				print.getOutPutStream().close();
			} else {
				tempDoc.close();
				byteArray = tempOut.toByteArray();
				tempOut.close();
			}

			PdfReader reader = new PdfReader(byteArray);
			// PdfReader numbers pages from 1, so i is pre-incremented in the call: with 3 pages it
			// imports pages 1, 2 and 3.
			for (int i = 0; i < reader.getNumberOfPages(); ) {
				PdfImportedPage page = copy.getImportedPage(reader, ++i);
				copy.addPage(page);
			}
			List bookmarks = SimpleBookmark.getBookmark(reader);
			if (bookmarks != null) {
				// For example, if the first two shippers gave 2 and 3 pages, the third shipper's
				// bookmark to its page 1 is moved by 5 to page 6.
				if (pageOffset != 0)
					SimpleBookmark.shiftPageNumbers(bookmarks, pageOffset, null);
				master.addAll(bookmarks);
			}
			pageOffset += reader.getNumberOfPages();
		}
		// A blank page keeps the merged document valid when no shipper was rendered.
		if (pageOffset == 0) {
			Document blankDoc = new Document(getPageSize().rotate());
			ByteArrayOutputStream blankOut = new ByteArrayOutputStream();
			PdfWriter blankWriter = PdfWriter.getInstance(blankDoc, blankOut);
			blankDoc.open();
			// Without setPageEmpty(false) the empty page would not be written, and blankReader
			// would have no page 1 to import.
			blankWriter.setPageEmpty(false);
			blankDoc.close();
			PdfReader blankReader = new PdfReader(blankOut.toByteArray());
			copy.addPage(copy.getImportedPage(blankReader, 1));
		}
		if (master.size() > 0) {
			copy.setOutlines(master);
		}
		allDoc.close();
		setOutPutStream(out);
	}
}
