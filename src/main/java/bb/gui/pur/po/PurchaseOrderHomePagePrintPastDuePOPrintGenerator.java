/*
 * Builds one combined PDF of past-due purchase order items, with one section for each vendor
 * address checked in the parent's table. The constructor collects the address ids of the checked
 * rows. addCustomInfo then handles each id in turn: it queries the server, renders a header block
 * (addInfo) and an item table (addTable) into a separate in-memory PDF whose page events draw the
 * header and footer, and appends that PDF's pages through a PdfCopy. Each part's bookmarks are
 * shifted by the number of pages already copied, so the merged outline points at the right pages.
 * The merged bytes are handed to setOutPutStream.
 */
package bb.gui.pur.po;

import bb.common.BB2TimeFactory;
import bb.common.Constant;
import bb.common.CustomerVendorAddressInfoVO;
import bb.common.CustomerVendorAddressVO;
import bb.common.CustomerVendorContactVO;
import bb.common.PartDueAddressListResult;
import bb.common.PurchaseOrderOpenDueListResult;
import bb.gui.ClientUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.HyperElementTable;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfDestination;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfOutline;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.SimpleBookmark;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.Element;

public class PurchaseOrderHomePagePrintPastDuePOPrintGenerator extends TemplateGenerator {
	PurchaseOrderHomePagePrintPastDuePO parent;
	/**
	 * Address ids of the checked rows, in the data box's iteration order; filled once by the
	 * constructor, and duplicates are kept.
	 */
	Vector<String> ids = new Vector<String>();

	public PurchaseOrderHomePagePrintPastDuePOPrintGenerator(
			PurchaseOrderHomePagePrintPastDuePO parent) {
		this.parent = parent;
		Iterator it = parent.table.getDataBox().iterator();
		while (it.hasNext()) {
			Element element = (Element) it.next();
			// Only rows whose "checkedItem" client property is Boolean.TRUE are collected; a null
			// or false property skips the row.
			Boolean checked = (Boolean) element.getClientProperty("checkedItem");
			if (Boolean.TRUE.equals(checked)) {
				ids.addElement(((PartDueAddressListResult)element.getUserObject()).getAddressId());
			}
		}
	}

	/**
	 * The writer and document passed in are never written to; only the document's left, right and
	 * bottom margins are reused, and the merged output goes out through setOutPutStream instead.
	 */
	@Override
	protected void addCustomInfo(PdfWriter writer, Document document)
			throws Exception {
		Document allDoc = new Document();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PdfCopy assembles pages from already-rendered PDFs, and PageModeUseOutlines makes the
		// viewer open with the bookmark panel showing.
		PdfCopy copy = new PdfCopy(allDoc, out); 
		copy.setViewerPreferences(PdfCopy.PageModeUseOutlines);
		allDoc.open(); 
		int pageOffset = 0;
		List master = new ArrayList();
		String id = null;
		Collection result = null;
		// One table is shared by all vendors; installTableData reloads its rows for each id.
		HyperElementTable table = new HyperElementTable(
				"/bb/gui/conf/resource/PurchaseOrderHomePagePrintPastDuePOItem.xml");
		// Registered before the loop so that every vendor's rows get dueQty = poQty -
		// quantityReceived; for example, 10 ordered and 4 received gives 6.
		table.getDataBox().addDataBoxListener(new DataBoxAdapter(){
			@Override
			public void elementAdded(DataBoxEvent e) {
				Element node = e.getElement();
				PurchaseOrderOpenDueListResult result = (PurchaseOrderOpenDueListResult)node
						.getUserObject();
				e.getElement().putClientProperty("dueQty", result.getPoQty().subtract(result.getQuantityReceived()));
			}			
		});
		for (Iterator it = ids.iterator(); it.hasNext();) {
			id = (String) it.next();
			try {
				// Offset 0 with Integer.MAX_VALUE as the length fetches every row for the vendor
				// in one call.
				result = PurchasingServerActionManager.getInstance()
						.findPastDuePurchaseOrderItemByShipVia(id, "", 0,
								Integer.MAX_VALUE);
				// A null or empty result adds no pages and no bookmark, and leaves pageOffset
				// unchanged.
				if (result != null && result.size() > 0) {
					// reload for header&footer
					Document tempDoc = new Document();
					ByteArrayOutputStream tempOut = new ByteArrayOutputStream();

					PdfWriter tempWriter = PdfWriter.getInstance(tempDoc,
							tempOut);
					tempWriter
							.setPdfVersion(PdfWriter.VERSION_1_5);
					tempWriter
							.setPageEvent(new PrintPageEvents(shouldRotate(),
									true));
					// The top margin is fixed at 92 rather than copied from the document, which
					// keeps the content below the header that PrintPageEvents draws.
					tempDoc.setMargins(document.leftMargin(), document
							.rightMargin(), 92f, document.bottomMargin());
					tempDoc.open();
					
					addInfo(tempWriter, tempDoc,id);
					addTable(tempDoc, result,table);
					tempDoc.close();
					PdfReader reader = new PdfReader(tempOut.toByteArray());
					// Pages are numbered from 1, so i is incremented inside the call, which
					// imports pages 1 through n.
					for(int i=0;i < reader.getNumberOfPages();){  
						PdfImportedPage page = copy.getImportedPage(reader, ++i);    
						copy.addPage(page);    
					}
					
					List bookmarks = SimpleBookmark.getBookmark(reader);

					if (bookmarks != null) {
						// Bookmarks in each part count pages from 1; for example, if the first
						// vendor produced 3 pages, the second vendor's page-1 bookmark is shifted
						// to page 4.
						if (pageOffset != 0)
							SimpleBookmark.shiftPageNumbers(bookmarks,
									pageOffset, null);
						master.addAll(bookmarks);
					}
					pageOffset += reader.getNumberOfPages();
				}
			} catch (Exception e) {
				// A failure for one vendor is reported, and the loop carries on with the next id.
				ClientUtil.showException(e);
			}

		}
		// Outlines are set only when at least one part produced bookmarks.
		if(master.size()>0) copy.setOutlines(master);
		allDoc.close();		
		setOutPutStream(out);
	}
	
	/**
	 * installTableData fires the dueQty listener for each added element, and ItextTableBuilder
	 * then converts the loaded table into a PdfPTable for the part document.
	 */
	protected void addTable(Document document,Collection result,HyperElementTable table)throws Exception{
				table.installTableData(result);
				ItextTableBuilder builder = new ItextTableBuilder(document,
						table);
				PdfPTable itemsTable = builder.getItextTable();
				document.add(itemsTable);
	}
		
	@Override
	protected boolean shouldRotate(){
		return false;
	}
	
	/**
	 * Lays out a two-column header in a 3:2 width ratio: a black title row spanning both columns,
	 * then the vendor address on the left and the print date, vendor id and contact on the right.
	 * It also adds an outline entry named after the id, and that entry becomes the bookmark that
	 * addCustomInfo collects.
	 */
	protected void addInfo(PdfWriter writer,Document document,String id)throws Exception{
		PdfPTable table = new PdfPTable(2);
		table.setWidthPercentage(100);
		table.setWidths(new int[]{3,2});
		PdfPCell cell = new PdfPCell(getPhraseFromText(PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.PASTDUEPOs"),PrintConstant.TITLE_WHITEFONT));
		cell.setColspan(2);
		cell.setHorizontalAlignment(com.lowagie.text.Element.ALIGN_CENTER);
		cell.setBackgroundColor(Color.BLACK);
		table.addCell(cell);
		// When no vendor address is found, the empty cell keeps the left column filled so that the
		// info cell still lands in the right column.
		CustomerVendorAddressVO cv = CVAddressActionManager.getAddressVO(null, Constant.CVAddressType.VENDOR, id);
		String contact = "";
		if(cv!=null){
			CustomerVendorAddressInfoVO result = new CustomerVendorAddressInfoVO();
			result.setAddress(cv.getAddress());
			result.setAddress2(cv.getAddress2());
			result.setCity(cv.getCity());
			result.setCountry(cv.getCountry());
			result.setName(cv.getName());
			result.setState(cv.getState());
			result.setZip(cv.getZip());
			result.setFax(cv.getFax());
			result.setPhone(cv.getPhone());
			// The address cell comes from a second lookup by id.
			addAddress(table, CVAddressActionManager.getCustomerVendorAddressInfoVO(id), false, false);
			// The contact is the name of the first contact the collection's iterator returns; it
			// stays empty when there are no contacts or no address.
			if(cv.getContacts() != null && cv.getContacts().size()>0){
				CustomerVendorContactVO contactVo= (CustomerVendorContactVO)cv.getContacts().iterator().next();
				contact =contactVo.getName();
			}
		} else {
			table.addCell("");
		}
		
		
		Paragraph p = new Paragraph();
		p.add(getPhraseFromText(PurchasingUtil
				.getString("PurchaseOrderHomePagePrintPastDuePOPrintGenerator.PRINTDATE") + " "
				+ ClientUtil.getDateLocalString(BB2TimeFactory.getBB2Time()) + "\n" + 
				PurchasingUtil
				.getString("PurchaseOrderHomePagePrintPastDuePOPrintGenerator.VENDORID")
				+ " " + id +  "\n" 
				+	PurchasingUtil
				.getString("PurchaseOrderHomePagePrintPastDuePOPrintGenerator.CONTACT")
				+ " " + contact
				,
				PrintConstant.TITLE_FONT));
		cell = new PdfPCell(p);
		cell.setPadding(15f);
		cell.setBorderWidthRight(0f);
		table.addCell(cell);

		
		table.setSpacingAfter(10f);
		document.add(table);
		// FITH targets the current position, and because the outline hangs off the part writer's
		// root, each part PDF carries exactly one bookmark.
		PdfDestination destination = new PdfDestination(PdfDestination.FITH);
		new PdfOutline(writer.getDirectContent()
				.getRootOutline(), destination, id);

	}
	
}
