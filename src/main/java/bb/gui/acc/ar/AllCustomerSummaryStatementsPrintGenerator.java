/*
 * Builds one combined PDF of monthly customer statements for every customer picked in the batch
 * print pane. Each customer's statement, and optionally each of its transaction invoices, is first
 * rendered into its own in-memory PDF and then appended page by page through a PdfCopy. The
 * constructor fixes the month range and the sorted customer ids, and addCustomInfo walks those
 * ids, fetching statement data from the server for each one. The fields data and infoVO hold the
 * current customer's statement and address info, and getAddressTableData reads infoVO, so infoVO
 * must be set before any address table is written. Bookmarks from every part are shifted by the
 * running page count and merged into one outline.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableVO;
import bb.common.AllStatementsListResult;
import bb.common.CustomerStatementResult;
import bb.common.CustomerVendorAddressInfoVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.BB2Node;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.AccountingServerActionManager;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfDestination;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfOutline;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.SimpleBookmark;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Replaces the single-statement output of the superclass with a merged document covering all
 * selected customers.
 */
public class AllCustomerSummaryStatementsPrintGenerator extends CustomerStatementPrintGenertor {
	@SuppressWarnings("unchecked")
	public AllCustomerSummaryStatementsPrintGenerator(CustomerStatementBatchPrintSettingPane parent) {
		super();
		this.parent = parent;
		// The pane data is expected to be BB2Node elements whose user objects are
		// AllStatementsListResult; a null collection leaves both maps empty, so no statement pages
		// are produced.
		Collection checkDatas = (Collection) parent.getData();
		Date period = parent.getPeriod();
		// The start and end of the statement month come from the selected period and bound every
		// server query made below.
		startDate = ClientUtil.getMonthFirstDay(period);
		endDate = ClientUtil.getMonthEndDay(period);
		if (checkDatas != null) {
			for (Iterator it = checkDatas.iterator(); it.hasNext();) {
				BB2Node element = (BB2Node) it.next();
				AllStatementsListResult item = (AllStatementsListResult) element.getUserObject();
				// Keying by customer id means a customer selected twice keeps only the last item,
				// and the TreeSet fixes the print order to sorted, de-duplicated ids.
				selected.put(item.getCustomerId(), item);
				customers.add(item.getCustomerId());
			}
		}
	}

	private CustomerStatementBatchPrintSettingPane parent;
	private Date startDate = null;
	private Date endDate = null;
	/**
	 * Selected rows, keyed by customer id; each id in customers has an entry here.
	 */
	private HashMap<String, AllStatementsListResult> selected = new HashMap<String, AllStatementsListResult>();
	/**
	 * Statement of the customer currently being printed, replaced on each loop pass.
	 */
	private CustomerStatementResult data = null;
	/**
	 * Address info of the current customer; getAddressTableData reads it, so it must be loaded
	 * before a summary table is printed.
	 */
	private CustomerVendorAddressInfoVO infoVO = null;
	private TreeSet<String> customers = new TreeSet<String>();

	@Override
	@SuppressWarnings("unchecked")
	protected void addCustomInfo(PdfWriter writer, Document document) throws Exception {
		// All pages are collected in allDoc through copy; the writer passed in is not used, and
		// the document passed in supplies only margins.
		Document allDoc = new Document();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PdfCopy copy = new PdfCopy(allDoc, out);
		copy.setViewerPreferences(PdfWriter.PageModeUseOutlines);// 显示书签
		allDoc.open();
		// Pages already copied into allDoc, used to shift bookmarks. For example, if the first
		// customer has 2 statement pages and 1 invoice page, page 1 of the second customer becomes
		// page 4.
		int pageOffset = 0;
		ArrayList master = new ArrayList();
		Iterator<String> iter = customers.iterator();
		// Ids checked before the summary total table is printed, so a customer without a parent
		// gets that table once.
		HashSet<String> printedSet = new HashSet<String>();
		while (iter.hasNext()) {
			String key = iter.next();
			AllStatementsListResult item = selected.get(key);
			// Statement for this customer over the month, in the customer's AR currency.
			data = AccountingServerActionManager.getInstance().getCustomerStatementByDate(item.getCustomerId(),
					this.startDate, this.endDate, item.getArCurrency());
			Document tempDoc = new Document();
			ByteArrayOutputStream tempOut = new ByteArrayOutputStream();
			PdfWriter tempWriter = PdfWriter.getInstance(tempDoc, tempOut);
			tempWriter.setPdfVersion(PdfWriter.VERSION_1_5);
			tempWriter.setPageEvent(new PrintPageEvents("", false, true, true, true, null, true) {

				@Override
				public String showRightSideTitle() {
					// The header shows the month name of startDate plus " Statement", for example
					// "March Statement"; the month name follows the default locale.
					SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("MMMM");
					String month = DATE_FORMAT_DATE.format(startDate)+" Statement";
					return month;
				}
			});

			// The top margin is fixed at 92, and the other margins come from the incoming
			// document.
			tempDoc.setMargins(document.leftMargin(), document.rightMargin(), 92, document.bottomMargin());
			tempDoc.open();
			// Top-level bookmark named after the customer id that points to this document's first
			// page; it is collapsed so that invoice kids stay hidden until expanded.
			PdfDestination destination = new PdfDestination(PdfDestination.FITB);
			PdfOutline outLine = new PdfOutline(tempWriter.getDirectContent().getRootOutline(), destination,
					item.getCustomerId());
			outLine.setOpen(false);
			
			infoVO = CVAddressActionManager.getCustomerVendorAddressInfoVO(data.getCustomerId());
			String invoiceTo = infoVO.getParent();
			// A customer with no parent gets its total table once, guarded by printedSet.
			// Otherwise the table is printed when the parent id is not in printedSet. Either way a
			// new page follows, so the statement starts fresh.
			if (invoiceTo == null || "".equals(invoiceTo)) {
				if (!printedSet.contains(item.getCustomerId())) {
					PrintCustomerStatementTotalTable(tempDoc, item);
					printedSet.add(item.getCustomerId());
					tempDoc.newPage();
				}
				
			} else {
				if (!printedSet.contains(infoVO.getParent())) {
					PrintCustomerStatementTotalTable(tempDoc, item);
					tempDoc.newPage();
				}
			}

			// The statement sections are written in a fixed order: addresses, the activity title
			// and header, balance forward, payments, invoices, aging and totals.
			addSoldToAndShipToInfo(tempDoc, data, this.endDate, item.getArCurrency());

			// Add Summary
			addPhraseTableFromText(tempDoc,AccountingUtil.getString("CutomerStatementTotalPrintGenertor.AccountActivity") , PrintConstant.TITLE_FONT);
			addTableHeader(tempDoc);

			addBalanceForward(tempDoc, data);

			addPaymentInfo(tempDoc, data);

			// transactions
			this.addTransactionInvoices(tempDoc, data);

			// AR aging
			addArAging(tempDoc, data);

			// Total
			addTotalInfo(tempDoc, data);
			// Closing finishes the temporary PDF so its bytes can be parsed by PdfReader.
			tempDoc.close();
			PdfReader reader = new PdfReader(tempOut.toByteArray());
			// Reader pages are 1-based, so the pre-increment in the call imports pages 1 through
			// n.
			for (int i = 0; i < reader.getNumberOfPages();) {
				PdfImportedPage page = copy.getImportedPage(reader, ++i);
				copy.addPage(page);
			}
			// This holds the outline of the temporary document, or null when it has none.
			List bookmarks = SimpleBookmark.getBookmark(reader);
			if (bookmarks != null) {
				// Shifting by the pages already copied makes each bookmark point into the combined
				// document.
				if (pageOffset != 0) {
					SimpleBookmark.shiftPageNumbers(bookmarks, pageOffset, null);
				}
				master.addAll(bookmarks);
			}

			// The customer's bookmark map; invoice bookmarks are hung beneath it under "Kids".
			Map map = null;
			if (bookmarks != null && !bookmarks.isEmpty()) {
				map = (Map) bookmarks.get(0);
			}
			// The statement's own pages are counted before any invoice, so invoice bookmarks shift
			// past them.
			pageOffset += reader.getNumberOfPages();

			// Invoices are appended only when the customer's address info requests them.
			if (infoVO != null && infoVO.isPrintInvoice()) {
				ArrayList children = new ArrayList();
				Iterator<AccountsReceivableVO> it = data.getTransactionInvoices().iterator();
				while (it.hasNext()) {
					AccountsReceivableVO vo = it.next();
					if (vo != null) {
						Document invoiceTempDoc = new Document();
						ByteArrayOutputStream invoiceTempOut = new ByteArrayOutputStream();
						PdfWriter invoiceTempWriter = PdfWriter.getInstance(invoiceTempDoc, invoiceTempOut);
						invoiceTempWriter.setPdfVersion(PdfWriter.VERSION_1_5);
						invoiceTempWriter
								.setPageEvent(new PrintPageEvents(AccountingUtil.getString("ARInvoiceUIGeneralPane.Invoice") + " "
										+ vo.getInvoiceNumber() + "    "
										+ PurchasingUtil.getString("PurchaseOrderUIGeneralPane.ChangeOrder") + "  "
										+ StringUtil.getChangeOrder(vo.getChangeOrder()), true, this.isRotate(), true,
										true, null, true));
						// Invoice pages are landscape unless the batch pane selects Portrait.
						if(isRotate()){
							invoiceTempDoc.setPageSize(this.getPageSize().rotate());
						}
						invoiceTempDoc.setMargins(this.getMarinLeft(), this.getMarinRight(), this.getMarinTop(), this
								.getMarinBottom());
						invoiceTempDoc.open();
						ArrayList list = new ArrayList();
						// An empty setting pane whose rotation follows this generator's
						// orientation choice.
						ARInvoicePrintSettingPane settingUI = new ARInvoicePrintSettingPane(list) {
							@Override
							public boolean isShouldRotate() {
								return AllCustomerSummaryStatementsPrintGenerator.this.isRotate();
							}
						};
						ARInvoicePrintGenerator print = new ARInvoicePrintGenerator(vo, settingUI, this.parent.getPrintCustomer());
						PdfDestination invoiceDestination = new PdfDestination(PdfDestination.FITB);
						new PdfOutline(invoiceTempWriter.getDirectContent().getRootOutline(), invoiceDestination,
								 vo.getInvoiceNumber());
						// The invoice generator writes straight into the temporary invoice
						// document, under a bookmark named by the invoice number.
						print.addCustomInfo(invoiceTempWriter, invoiceTempDoc);
						invoiceTempDoc.close();
						PdfReader invoiceReader = new PdfReader(invoiceTempOut.toByteArray());
						for (int i = 0; i < invoiceReader.getNumberOfPages();) {
							PdfImportedPage page = copy.getImportedPage(invoiceReader, ++i);
							copy.addPage(page);
						}
						// Invoice bookmarks are shifted like the statement's bookmarks but
						// collected as children of the customer bookmark.
						bookmarks = SimpleBookmark.getBookmark(invoiceReader);
						if (bookmarks != null) {
							if (pageOffset != 0) {
								SimpleBookmark.shiftPageNumbers(bookmarks, pageOffset, null);
							}
							children.addAll(bookmarks);
						}
						pageOffset += invoiceReader.getNumberOfPages();
					}
					// The same children list is stored under "Kids" on each pass, so the entry
					// always holds every invoice bookmark added so far.
					map.put("Kids", children);
				}
			}
		}
		// Outlines are set only when at least one bookmark was collected.
		if (master.size() > 0) {
			copy.setOutlines(master);
		}
		allDoc.close();
		// An empty stream leaves the superclass output untouched.
		if (out.size() == 0) {
            return;
		}
		setOutPutStream(out);
	}
	
	
	/**
	 * Returns six entries: the bill-to label and id, the ship-to label and id, then the address
	 * info for each id. A blank bill-to or ship-to falls back to the customer's own id; for
	 * example, an empty shipTo on customer C100 makes ship-to C100.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected ArrayList<Object> getAddressTableData() {
		ArrayList<Object> result = new ArrayList<Object>();
		String billto = "";
		String shipto = "";
		
		if (infoVO.getBillTo() != null && !"".equals(infoVO.getBillTo())) {
			billto = infoVO.getBillTo();
		} else {
			billto = infoVO.getId();
		}
		if (infoVO.getShipTo() != null && !"".equals(infoVO.getShipTo())) {
			shipto = infoVO.getShipTo();
		} else {
			shipto = infoVO.getId();
		}
		result.add(AccountingUtil.getString("ARInvoicePrintGenerator.BILLTO"));
		result.add( billto);
		result.add(AccountingUtil.getString("ARInvoicePrintGenerator.SHIPTO"));
		result.add( shipto);
		result.add(CVAddressActionManager.getCustomerVendorAddressInfoVO(billto));
		result.add(CVAddressActionManager.getCustomerVendorAddressInfoVO(shipto));
		return result;
	}
	/**
	 * Totals are fetched with an empty currency argument and then split by the currency of each
	 * result, giving one total table per currency.
	 */
	private void PrintCustomerStatementTotalTable(Document tempDoc, AllStatementsListResult item) throws Exception {
        List<CustomerStatementResult> list = AccountingServerActionManager.getInstance().findCustomerStatementTotalByDate(item.getCustomerId(),this.startDate, this.endDate,"");
        getAddressTableData();
        addAddressTable(tempDoc);
        // For example, results in USD, CAD, USD give a USD list of two and a CAD list of one;
        // HashMap iteration leaves the table order unfixed.
        HashMap<String,  List<CustomerStatementResult>> dataMap = new HashMap<String,  List<CustomerStatementResult>>();
        for(CustomerStatementResult result : list){
            List<CustomerStatementResult> totalList = dataMap.get(result.getCurrency());
            if(totalList==null){
                totalList = new  ArrayList<CustomerStatementResult>();
            }
            totalList.add(result);
            dataMap.put(result.getCurrency(), totalList);
        }
        for(String currency: dataMap.keySet()){
            addCustomerStatementTotalTable(tempDoc,dataMap.get(currency),currency.toUpperCase());
        }

	}
	/**
	 * A six-column table: a header row, one row per result, then a grand-total row in the last two
	 * columns.
	 */
	private void addCustomerStatementTotalTable(Document document, List<CustomerStatementResult> list,String currency) throws Exception {
        Paragraph par = new Paragraph();
        // A small blank line separates this table from whatever precedes it.
        par.add(getPhraseFromText("\n", PrintConstant.VALUE_FONT_6));
        document.add(par);
		PdfPTable totalTable = new PdfPTable(6);
        totalTable.setWidthPercentage(100);
        // Only the outer header cells keep their left or right border, so the header reads as one
        // boxed band.
        PdfPCell cell = new PdfPCell(getPhraseFromText(StringUtil.removeLastColon(AccountingUtil.getString("CustomerStatementPrintGenerator.CustomerID")), PrintConstant.TITLE_FONT_8));
        cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
        cell.setBorderWidthRight(0f);
        totalTable.addCell(cell);
        
        cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("CustomerStatementPrintGenerator.Name"), PrintConstant.TITLE_FONT_8));
        cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
        cell.setBorderWidthLeft(0f);
        cell.setBorderWidthRight(0f);
        totalTable.addCell(cell);

        cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("CustomerStatementUINumberpane.PreviousBalance")+"("+currency+")", PrintConstant.TITLE_FONT_8));
        cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
        cell.setBorderWidthLeft(0f);
        cell.setBorderWidthRight(0f);
        totalTable.addCell(cell);

        cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("CustomerStatementUINumberpane.CurrentActivity")+"("+currency+")", PrintConstant.TITLE_FONT_8));
        cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
        cell.setBorderWidthLeft(0f);
        cell.setBorderWidthRight(0f);
        totalTable.addCell(cell);

        cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("CustomerStatementUINumberpane.Payments")+"("+currency+")", PrintConstant.TITLE_FONT_8));
        cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
        cell.setBorderWidthLeft(0f);
        cell.setBorderWidthRight(0f);
        totalTable.addCell(cell);

        cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("CustomerStatementPrintGenerator.NewBalance")+"("+currency+")", PrintConstant.TITLE_FONT_8));
        cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
        cell.setBorderWidthLeft(0f);
        totalTable.addCell(cell);
        // The sum of balance due across rows; for example, 100.00 and 50.25 give a grand total of
        // 150.25.
        BigDecimal amountDue =BigDecimal.ZERO;
        for(Iterator<CustomerStatementResult> it = list.iterator();it.hasNext();){
            CustomerStatementResult result = it.next();
            cell = new PdfPCell(getPhraseFromText(result.getCustomerId(), PrintConstant.TITLE_FONT_8));
            cell.setHorizontalAlignment(Rectangle.ALIGN_CENTER);
            cell.setBorder(Rectangle.NO_BORDER);
            totalTable.addCell(cell);
            
            cell = new PdfPCell(getPhraseFromText(result.getCustomerName(), PrintConstant.TITLE_FONT_8));
            cell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
            cell.setBorder(Rectangle.NO_BORDER);
            totalTable.addCell(cell);
            
            cell = new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(result.getBalanceForward()), PrintConstant.TITLE_FONT_8));
            cell.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
            cell.setBorder(Rectangle.NO_BORDER);
            totalTable.addCell(cell);
            
            cell = new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(result.getTransactionAmount()), PrintConstant.TITLE_FONT_8));
            cell.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
            cell.setBorder(Rectangle.NO_BORDER);
            totalTable.addCell(cell);
             
            cell = new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(result.getPaymentAmount()), PrintConstant.TITLE_FONT_8));
            cell.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
            cell.setBorder(Rectangle.NO_BORDER);
            totalTable.addCell(cell);

            cell = new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(result.getBalanceDue()), PrintConstant.TITLE_FONT_8));
            cell.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
            cell.setBorder(Rectangle.NO_BORDER);
            totalTable.addCell(cell);
            amountDue = amountDue.add(result.getBalanceDue());
        }
        // Four empty cells fill the first four columns, so the grand-total label and amount land
        // in columns five and six.
        cell = new PdfPCell();
        cell.setBorder(Rectangle.NO_BORDER);
        totalTable.addCell(cell);
        cell = new PdfPCell();
        cell.setBorder(Rectangle.NO_BORDER);
        totalTable.addCell(cell);
        cell = new PdfPCell();
        cell.setBorder(Rectangle.NO_BORDER);
        totalTable.addCell(cell);
        cell = new PdfPCell();
        cell.setBorder(Rectangle.NO_BORDER);
        totalTable.addCell(cell);
        
        cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("ARInvoiceUITablePane.GrandTotal")+"("+currency+")"+" : ", PrintConstant.TITLE_FONT_8));
        cell.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
        cell.setBorder(Rectangle.NO_BORDER);
        totalTable.addCell(cell);
        
        cell = new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(amountDue), PrintConstant.TITLE_FONT_8));
        cell.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
        cell.setBorder(Rectangle.NO_BORDER);
        totalTable.addCell(cell);
        
        document.add(totalTable);
    }
	
	/**
	 * Defaults to landscape; the result is false only when the orientation combo's selected text
	 * equals "Portrait" ignoring case, and a missing combo or selection keeps landscape.
	 */
	private boolean isRotate() {
		boolean isRotate = true;		
		
		if (parent.comOrientation != null && parent.comOrientation.getSelectedItem() != null) {
			String orientation = parent.comOrientation.getSelectedItem().toString();
			if (orientation.equalsIgnoreCase("Portrait")) {
				isRotate = false;
			} else {
				isRotate = true;
			}
		}
		
		return isRotate;
	}
}
