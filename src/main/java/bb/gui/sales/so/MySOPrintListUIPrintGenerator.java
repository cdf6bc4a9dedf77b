/*
 * Merges several sales orders into one PDF. For each order number in the settings pane's data, it
 * fetches the order and renders it to a PDF with a rotated page size, a page header and one
 * bookmark, using SalesOrderPrintGenerator. It then appends those pages to a shared PdfCopy. Each
 * order's bookmarks are shifted by the number of pages already appended, so they point to the
 * right place in the merged file. The merged bytes are handed over with setOutPutStream, and
 * callers read the result there once addCustomInfo returns.
 */
package bb.gui.sales.so;

import bb.common.SalesOrderVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;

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

public class MySOPrintListUIPrintGenerator extends TemplateGenerator {
	SalesOrderPrintSettingPane parent;
	Collection soNumbers;
	public MySOPrintListUIPrintGenerator(
			SalesOrderPrintSettingPane parent) {
		super();
		this.parent = parent;
		// Each element is later cast to String and used as a sales order number.
		this.soNumbers = (Collection)parent.getData();
	}

	/**
	 * The pw and document arguments are not written to; all output goes through the separate
	 * allDoc/PdfCopy pair built here.
	 */
	protected void addCustomInfo(PdfWriter pw,Document document) throws Exception {
		Document allDoc = new Document();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PdfCopy copy = new PdfCopy(allDoc, out);
		// PageModeUseOutlines makes a viewer open the merged file with its bookmark panel showing.
		copy.setViewerPreferences(PdfWriter.PageModeUseOutlines);
		allDoc.open();
		// pageOffset is the number of pages appended so far. For example, after orders of 3 and 2
		// pages, the third order's bookmarks are shifted by 5.
		int pageOffset = 0;
		ArrayList master = new ArrayList();
		String soNumber = null;
		SalesOrderVO vo = null;
		for(Iterator it=this.soNumbers.iterator(); it.hasNext(); ){
			soNumber = (String)it.next();		
			// A failure on one order is shown and skipped, so the merged file leaves that order
			// out instead of failing the whole run.
			try {
				vo = SalesServerActionManager.getInstance().getSalesOrderById(soNumber);
				// An order the server returns as null is skipped without any message.
				if(vo!=null) {
					Document sd = new Document();
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
			        PdfWriter tempWriter = PdfWriter.getInstance(sd, baos);
			        tempWriter.setPdfVersion(PdfWriter.VERSION_1_5);
			        tempWriter.setPageEvent(
							new PrintPageEvents(
									SalesUtil.getString("SalesOrderUIGeneralPane.SalesOrder")+
									"  "+
									vo.getSalesOrderNumber()+
									"    "+
									PurchasingUtil.getString("PurchaseOrderUIGeneralPane.ChangeOrder")+
									"  "+
									StringUtil.getChangeOrder(vo.getChangeOrder()), true,true,true,true));
			        sd.setPageSize(getPageSize().rotate());
			        sd.setMargins(getMarinLeft(), getMarinRight(), getMarinTop(), getMarinBottom());
			        sd.open();
					
					SalesOrderPrintGenerator print = new SalesOrderPrintGenerator(parent, vo);
					
					PdfDestination destinationNew = new PdfDestination(PdfDestination.FITB);
					// The bookmark is created before any content is written, so it refers to the
					// first page of this order.
					new PdfOutline(tempWriter.getDirectContent().getRootOutline(), destinationNew, vo.getSalesOrderNumber());
					print.addCustomInfo(tempWriter, sd);
					byte[] datas = null;
					// When the nested generator has set its own output stream, its bytes are used.
					// Otherwise sd must be closed first, so the PDF is complete in baos before
					// toByteArray.
					if(print.isOutputStreamSet()){
						datas = print.getOutPutStream().toByteArray();
						print.getOutPutStream().close();
						
					} else {
						sd.close();
						datas = baos.toByteArray();
						baos.close();
					}
					PdfReader nowReader = new PdfReader(datas);
					List bookmarks = SimpleBookmark.getBookmark(nowReader);
					if (bookmarks != null) {
						// The first order's bookmarks already start at offset 0, so they need no
						// shift.
						if (pageOffset != 0)
							SimpleBookmark.shiftPageNumbers(bookmarks, pageOffset, null);
					}
					// PdfReader pages are 1-based, so j is incremented before use and runs 1..n.
					for (int j = 0; j <nowReader.getNumberOfPages(); ) {
						j=j+1;
						PdfImportedPage page = copy.getImportedPage(nowReader, j);
						copy.addPage(page);
						pageOffset++;
					}
					if (bookmarks != null) {
						master.addAll(bookmarks);
					}
				}
			} catch (Exception e) {
				ClientUtil.showException(e);
			}
		}
		// Outlines are set only when at least one order produced bookmarks.
		if (master.size() > 0){
			copy.setOutlines(master);
		}
		allDoc.close();
		setOutPutStream(out);
	}


	/**
	 * Reports rotated output, in line with the rotated page size set for each order.
	 */
	protected boolean shouldRotate() {
		return true;
	}

}
