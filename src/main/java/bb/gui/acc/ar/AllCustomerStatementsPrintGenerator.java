/*
 * Builds one combined PDF of customer statements for the rows picked in a batch-print settings
 * pane. For each selected customer it fetches AR and prepay statement rows and their aging totals
 * from the accounting server, and renders a header and the chosen sections into a separate
 * in-memory PDF. Those pages are then copied into a single PdfCopy document. When the customer's
 * address info asks for invoices, each AR invoice on the statement is rendered by
 * ARInvoicePrintGenerator into its own PDF and appended after the statement. Bookmarks from every
 * part are shifted by the running page count and merged into one outline, and the finished bytes
 * are handed to the base class through setOutPutStream.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableVO;
import bb.common.AllStatementsListResult;
import bb.common.BB2TimeFactory;
import bb.common.CustomerStatementListResult;
import bb.common.CustomerStatementTotalResult;
import bb.common.CustomerVendorAddressInfoVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.BB2Node;
import bb.gui.print.ItextTableBuilder;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.AccountingServerActionManager;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * A TemplateGenerator whose addCustomInfo writes its whole output to its own byte stream; the
 * parent writer it receives is never written to, and the parent document only supplies margins.
 */
public class AllCustomerStatementsPrintGenerator extends TemplateGenerator {
	   /**
	    * Settings pane read for the selected nodes, the AR and prepay YES/NO choices, the
	    * orientation and the print-customer value passed to invoice generators.
	    */
	   CustomerStatementBatchPrintSettingPane parent;
	  /**
	   * Statement rows to print, kept in the iteration order of the pane's collection;
	   * addCustomInfo walks them one customer at a time.
	   */
	  Vector selected = new Vector();

	
	   
	   /**
	    * Unwraps each BB2Node's user object into selected; every element must be a BB2Node holding
	    * an AllStatementsListResult, or the casts throw. A null collection leaves selected empty,
	    * so addCustomInfo produces no output.
	    */
	   public AllCustomerStatementsPrintGenerator(CustomerStatementBatchPrintSettingPane ui) {
		   parent = ui;
		   Collection checkDatas = (Collection) parent.getData();
		   if (checkDatas != null) {
			   Iterator it = checkDatas.iterator();
			   while (it.hasNext()) {
				   BB2Node element = (BB2Node) it.next();
				   AllStatementsListResult item = (AllStatementsListResult) element.getUserObject();
					   selected.addElement(item);
		   }
	   }
	   }

		/**
		 * Works customer by customer: fetch data, render a temporary statement PDF, copy its
		 * pages, then append invoice PDFs and build the nested outline. A failure for one customer
		 * is reported and the loop moves on to the next.
		 */
		protected void addCustomInfo(PdfWriter parentwriter, Document parentdocument) throws Exception {
		
			
			   // Target of the combined copy; it is opened only when the first customer with data
			   // is reached.
			   Document document=new Document();
			   ByteArrayOutputStream bout=new ByteArrayOutputStream();
			   PdfCopy pCopy = null;
			   // Pages already copied into the combined file, used to shift bookmark page numbers.
			   // Example: a 2-page statement then a 3-page invoice shifts the invoice bookmarks by
			   // 2, and the next customer's by 5.
			   int pageIndexOffset = 0;
			   // Top-level outline entries for the combined file, taken from each customer's
			   // statement bookmarks.
			   ArrayList master = new ArrayList();
				String id = null;
				String curr = "";
				 Collection result = null;
				 Collection money = null;
			 Collection prepayResult = null;
			 Collection prepayMoney = null;
				 CustomerStatementTotalResult total = null;
				 CustomerStatementTotalResult prepayTotal = null;
			   // Both tables are built once from their XML column definitions and reused for every
			   // customer; addTable installs fresh rows each time.
			   HyperElementTable prepayTable = new HyperElementTable("/bb/gui/conf/resource/CustomerPrepayStatementListResult.xml");
			   HyperElementTable table = new HyperElementTable("/bb/gui/conf/resource/CustomerStatementListResult.xml");
			   table.getTableModel().getPublishedColumn(0).setVisible(false);
				Iterator it = selected.iterator();
				boolean first = true;
				int i=0;
				while (it.hasNext()) {
					AllStatementsListResult its = (AllStatementsListResult) it.next();
					id = its.getCustomerId();
					
					curr = its.getArCurrency();
					try {
						
							result = AccountingServerActionManager.getInstance().findStatementById(id,curr,0,Integer.MAX_VALUE);
							money = AccountingServerActionManager.getInstance().findCustomerStatementsTotal(id,null,curr);
						
							prepayResult = AccountingServerActionManager.getInstance().findCustomerPrepayStatementById(id,curr,0,Integer.MAX_VALUE);
						    prepayMoney = AccountingServerActionManager.getInstance().findCustomerPrepayStatementsTotal(id,null,curr);
						
						// Totals are read only when at least one of the two total lists holds
						// exactly one row. The AR and prepay totals are null when this
						// customer's list gives none.
						total = null;
						prepayTotal = null;
						// Example: money with one row and prepayMoney empty sets total and leaves
						// prepayTotal null; money with two rows and no prepay list leaves both
						// null; money with one row and prepayMoney with two takes the first prepay
						// row.
						if ((money != null && money.size() == 1) || (prepayMoney != null && prepayMoney.size() == 1))
							 {
								Iterator iit = (money != null ? money : new ArrayList()).iterator();
								if (iit.hasNext()) {
									total = (CustomerStatementTotalResult) iit.next();
								}
								
								Iterator prepayIt = (prepayMoney != null ? prepayMoney : new ArrayList()).iterator();
								if (prepayIt.hasNext()) {
									prepayTotal = (CustomerStatementTotalResult) prepayIt.next();
								}
						}
						// A customer with neither list is skipped without adding any pages.
						if (result == null&&prepayResult==null) {
							continue;
						}
						
						// the combined document is only created once the first customer has something to print
						if (first) {
							pCopy = new PdfCopy(document, bout);
							// Makes a viewer open the merged file with its bookmark panel showing.
							pCopy.setViewerPreferences(PdfWriter.PageModeUseOutlines);


							document.open();
						}
						first = false;
						
						// Each customer's statement goes into its own document so its pages and
						// bookmarks can be read back and merged.
						Document tempDoc = new Document();
					 
					    ByteArrayOutputStream tempStream=new ByteArrayOutputStream();
						PdfWriter tempWriter = PdfWriter.getInstance(tempDoc, tempStream);
					    tempWriter.setPdfVersion(PdfWriter.VERSION_1_5);
					    tempWriter.setPageEvent(new PrintPageEvents(null, false, shouldRotate(), true, true, null, true));
					    // Side and bottom margins follow the parent document; the top margin is
					    // fixed at 92.
					    tempDoc.setMargins(parentdocument.leftMargin(), parentdocument.rightMargin(), 92, parentdocument.bottomMargin());
						
						tempDoc.open();
						
						// The header's currency comes from the AR total only, so it is empty when
						// there is no AR total even if a prepay total exists.
						String currency = total == null ? "" : total.getCurrency();
					
	                   
						addStatement(tempWriter, tempDoc, id, currency);
						
						// The AR section prints only when rows exist and the pane's AR choice is
						// "YES"; the prepay block below follows the same rule, so a statement may
						// hold only the header.
						if(result!=null && result.size()!=0 && parent.txtArStatement.getSelectedItem().equals("YES"))
						{
							Paragraph title = new Paragraph();
							title.add(getPhraseFromText(AccountingUtil.getString("CustomerStatementUI.ARStatement"), PrintConstant.TITLE_FONT_12));
							title.setAlignment(Paragraph.ALIGN_CENTER);
							title.setSpacingAfter(10);
							tempDoc.add(title);
							// addTable appends a total-due row and addTotalTable the aging table,
							// each only when the total is non-null.
							addTable(tempDoc, result, table, total);
							addTotalTable(tempDoc, total);

						}
						if(prepayResult!=null && prepayResult.size()!=0 && parent.txtPrepayStatement.getSelectedItem().equals("YES"))
						{
							Paragraph title = new Paragraph();
							title.add(getPhraseFromText(AccountingUtil.getString("CustomerStatementUI.PrepayStatement"), PrintConstant.TITLE_FONT_12));
							title.setAlignment(Paragraph.ALIGN_CENTER);
							title.setSpacingAfter(10);
							tempDoc.add(title);
							addTable(tempDoc, prepayResult, prepayTable, prepayTotal);
							addTotalTable(tempDoc, prepayTotal);

						}
						tempDoc.close();
						
						// Reads the finished statement back so its pages can be copied into the
						// combined document.
						PdfReader reader = new PdfReader(tempStream.toByteArray());
						// PdfReader pages are numbered from 1, so i is incremented before use: 3
						// pages copy pages 1, 2 and 3.
						for (i = 0; i < reader.getNumberOfPages(); ) {
							i++;					
							PdfImportedPage page = pCopy.getImportedPage(reader, i);
							pCopy.addPage(page);
						}
						
						// These bookmarks include the customer entry made by addStatement, with
						// page numbers relative to the temporary file.
						List bookmarks = SimpleBookmark.getBookmark(reader);

						if (bookmarks != null) {
							if (pageIndexOffset != 0) {
								SimpleBookmark.shiftPageNumbers(bookmarks, pageIndexOffset, null);
							}
						 
							master.addAll(bookmarks);
						}

						// the customer's bookmark, under which the invoice bookmarks are hung
						Map map = null;
						if (bookmarks != null && !bookmarks.isEmpty()) {
							// The first bookmark is the customer entry addStatement created before
							// any other content.
							map = (Map)bookmarks.get(0);
						}

						// Advanced after shifting, so the offset applied here was the page count
						// before this statement.
						pageIndexOffset = pageIndexOffset + reader.getNumberOfPages();
				        
	               
						CustomerVendorAddressInfoVO infoVO=CVAddressActionManager.getCustomerVendorAddressInfoVO(id);
						 // Invoices follow only when the customer's address info has
						 // isPrintInvoice set and AR rows were fetched, even if the AR section
						 // itself was not printed.
						 if(infoVO!=null&&infoVO.isPrintInvoice()&&result!=null)
					       {
							 
						 ArrayList children=new ArrayList();
						 Iterator<CustomerStatementListResult> invoiceIt=result.iterator();
						 while(invoiceIt.hasNext()) {
								CustomerStatementListResult r = invoiceIt.next();
								
								
								// Each statement row's invoice number is looked up; rows with no
								// AR record add no pages.
								AccountsReceivableVO vo = AccountingServerActionManager.getInstance().findARByPk(r.getInvoiceNumber());
							
								if(vo!=null)
								{
									Document invoiceTempDoc = new Document();
									
								    ByteArrayOutputStream invoiceTempStream=new ByteArrayOutputStream();
									PdfWriter invoiceTempWriter = PdfWriter.getInstance(invoiceTempDoc, invoiceTempStream);
									invoiceTempWriter.setPdfVersion(PdfWriter.VERSION_1_5);
									
									HashMap clientMap = new HashMap();
									// Passes the orientation flag to the page events under the key
									// "isReset".
									clientMap.put("isReset", isRotate());
									
									// Page header text: invoice label and number, then the
									// change-order label and value.
									invoiceTempWriter.setPageEvent(new PrintPageEvents(AccountingUtil.getString("ARInvoiceUIGeneralPane.Invoice")+" "+vo.getInvoiceNumber()+"    "+PurchasingUtil.getString("PurchaseOrderUIGeneralPane.ChangeOrder")+"  "+StringUtil.getChangeOrder(vo.getChangeOrder()),true,isRotate(),true,true,null,true, clientMap));
									// Landscape rotates the base page size before the document
									// opens, since page size must be set before open.
									if(isRotate())
										invoiceTempDoc.setPageSize(getPageSize().rotate());
									invoiceTempDoc.setMargins(getMarinLeft(),getMarinRight(),getMarinTop(),getMarinBottom());
									invoiceTempDoc.open();	
									
									ArrayList list = new ArrayList();
									
									// The anonymous subclass makes the invoice generator follow
									// this pane's orientation; its list starts empty.
									ARInvoicePrintSettingPane settingUI = new ARInvoicePrintSettingPane(list) {
										@Override
										public boolean isShouldRotate(){
											return AllCustomerStatementsPrintGenerator.this.isRotate();
										}
									};
									ARInvoicePrintGenerator print = new ARInvoicePrintGenerator(vo,settingUI, parent.getPrintCustomer());
									PdfDestination destination=new PdfDestination(PdfDestination.FITB);
									// Outline entry named by invoice number, which becomes the
									// invoice's bookmark when the file is read back.
									new PdfOutline(invoiceTempWriter.getDirectContent().getRootOutline(),destination,vo.getInvoiceNumber());
									// Renders the invoice body into the temporary invoice
									// document.
									print.addCustomInfo(invoiceTempWriter, invoiceTempDoc);
									
									invoiceTempDoc.close();

									PdfReader invoiceReader = new PdfReader(invoiceTempStream.toByteArray());
									for (i = 0; i < invoiceReader.getNumberOfPages(); ) {
										i++;					
										PdfImportedPage page = pCopy.getImportedPage(invoiceReader, i);
										pCopy.addPage(page);
									}
									
									bookmarks = SimpleBookmark.getBookmark(invoiceReader);

									if (bookmarks != null) {
										if (pageIndexOffset != 0) {
											SimpleBookmark.shiftPageNumbers(bookmarks, pageIndexOffset, null);
										}
										// Invoice bookmarks go into children, not master, so they
										// nest under the customer entry.
										children.addAll(bookmarks);
									}

									pageIndexOffset = pageIndexOffset + invoiceReader.getNumberOfPages();
								}
								// map is the same object already added to master, so setting
								// "Kids" here makes the invoices appear under that customer in the
								// final outline.
								map.put("Kids",children);
							}			

							}
					}
					catch (Exception e) {
						// The error is shown and the next customer is processed; pages already
						// copied for this customer stay in the output.
						ClientUtil.showException(e);
					}
				}
				// The outline is set only when at least one part produced bookmarks.
				if(master.size()>0)
				{
					pCopy.setOutlines(master);
					
				}
				document.close();
			
				// When no customer reached the copy step, nothing was written to bout and no
				// output is set.
				if(bout.size()==0)
					return;
				
			    // Hands the combined PDF bytes to the base class as the generated output.
			    setOutPutStream(bout);
				

			}
	   
	
	   
	   /**
	    * Appends one row to the items table: a blank cell spanning five columns, the total-due
	    * label with the currency and a closing ")", and the right-aligned total balance, seven
	    * columns in all (5+1+1). Callers must pass a non-null total.
	    */
	   private void addTotal(Document tempDoc, PdfPTable itemsTable, CustomerStatementTotalResult total) {
			PdfPCell cell = new PdfPCell(getPhraseFromText("",PrintConstant.TITLE_FONT_8));  
			cell.setBorderWidth(0);
			cell.setColspan(5);
			itemsTable.addCell(cell);
			
			cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("AllCustomerStatementsPrintGenerator.TOTALDUE")+total.getCurrency()+")",PrintConstant.TITLE_FONT_8));  
			cell.setBorderWidth(0);
			cell.setColspan(1);
			itemsTable.addCell(cell);
		
			
			cell = new PdfPCell(getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total.getTotalBalance()),PrintConstant.TITLE_FONT_8));  
			cell.setBorderWidth(0);
			cell.setColspan(1);
			cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			itemsTable.addCell(cell);
		
			
		}

	   /**
	    * Adds a two-column header table with widths in a 3:2 ratio: a black title bar across both
	    * columns, address cells from addAddress, then a cell with statement date, account number
	    * (the customer id) and currency. It also creates a collapsed top-level outline entry named
	    * by the id, which addCustomInfo later reads as the customer's bookmark.
	    */
	   protected void addStatement(PdfWriter writer, Document document, String id,String currency) throws Exception {
			PdfPTable table = new PdfPTable(2);
			table.setWidthPercentage(100);
			table.setWidths(new int[] { 3, 2 });

			PdfPCell cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("AllCustomerStatementsPrintGenerator.STATEMENTFORCUSTOMER"), PrintConstant.TITLE_WHITEFONT));

			cell.setColspan(2);
			cell.setHorizontalAlignment(PdfPTable.ALIGN_CENTER);
			cell.setBackgroundColor(Color.BLACK);
			table.addCell(cell);

			CustomerVendorAddressInfoVO infoVO = CVAddressActionManager.getCustomerVendorAddressInfoVO(id);

		    addAddress(table, infoVO, false,false);

			Paragraph p = new Paragraph();
			// The statement date is the current time from BB2TimeFactory, formatted for the local
			// date style.
			p.add(getPhraseFromText(AccountingUtil.getString("AllCustomerStatementsPrintGenerator.STATEMENTDATE")+"  " + ClientUtil.getDateLocalString(BB2TimeFactory.getBB2Time()) + "\n"
					+ AccountingUtil.getString("AllCustomerStatementsPrintGenerator.ACCOUNTNUMBER")+"   " + id+"\n"+AccountingUtil.getString("AllCustomerStatementsPrintGenerator.CURRENCY")+"   "+currency, PrintConstant.TITLE_FONT));

			cell = new PdfPCell(p);
			cell.setPadding(15f);
			cell.setBorderWidthRight(0);
			table.addCell(cell);
			
			table.setSpacingAfter(10);

			document.add(table);
		 
		  PdfDestination destination = new PdfDestination(PdfDestination.FITB);
			PdfOutline outLine = new PdfOutline(writer.getDirectContent().getRootOutline(), destination, id);
			outLine.setOpen(false);

		}
		
		/**
		 * Builds the items table from the given rows and column setup, adds the total-due row when
		 * a total exists, then adds the table to the document.
		 */
		protected void addTable(Document document, Collection result, HyperElementTable table, CustomerStatementTotalResult total) throws Exception

		{
			// Replaces the reused table's rows before ItextTableBuilder converts it, so earlier
			// customers' rows do not carry over.
			table.installTableData(result);
			ItextTableBuilder builder = new ItextTableBuilder(document, table);

			PdfPTable itemsTable = builder.getItextTable();
			

			if (total != null)
				addTotal(document, itemsTable, total);
			document.add(itemsTable);
		} 
		
		 /**
		  * Adds a nine-column aging table: a row of labels, then a row of amounts each prefixed
		  * with the currency and a space. Labels and values match by position (current, 30, 60,
		  * 90, 120, 180, 365, over 365 days, statement total), so both rows must keep the same
		  * order. Nothing is added when total is null.
		  */
		 protected void addTotalTable(Document document, CustomerStatementTotalResult total)throws Exception {
			if( total==null)
				return;
			PdfPTable table = new PdfPTable(9);
			table.setWidthPercentage(100);

			PdfPCell cell = null;

			cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("APvendorStatementUINumberpane.CurrentBalance"), PrintConstant.VALUE_FONT_6));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			table.addCell(cell);

			cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("APvendorStatementUINumberpane.PastDue30Days"), PrintConstant.VALUE_FONT_6));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			table.addCell(cell);

			cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("APvendorStatementUINumberpane.PastDue60Days"), PrintConstant.VALUE_FONT_6));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			table.addCell(cell);

			cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("APvendorStatementUINumberpane.PastDue90Days"), PrintConstant.VALUE_FONT_6));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			table.addCell(cell);

			cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("CustomerStatementUINumberpane.PastDue120Days"), PrintConstant.VALUE_FONT_6));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			table.addCell(cell);

			cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("CustomerStatementUINumberpane.PastDue180Days"), PrintConstant.VALUE_FONT_6));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			table.addCell(cell);

			cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("CustomerStatementUINumberpane.PastDue365Days"), PrintConstant.VALUE_FONT_6));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			table.addCell(cell);

			cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("CustomerStatementUINumberpane.PastDue366Days"), PrintConstant.VALUE_FONT_6));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			table.addCell(cell);

			cell = new PdfPCell(getPhraseFromText(AccountingUtil.getString("APvendorStatementUINumberpane.StatementTotal"), PrintConstant.VALUE_FONT_6));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			table.addCell(cell);

			String curr=total.getCurrency()+" ";
			cell = new PdfPCell(getPhraseFromText(curr+ClientUtil.getNumberStringWithTwoDigits(total.getCurrent()), PrintConstant.VALUE_FONT_6));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			table.addCell(cell);

			cell = new PdfPCell(getPhraseFromText(curr+ClientUtil.getNumberStringWithTwoDigits(total.getDue1To30Total()), PrintConstant.VALUE_FONT_6));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			table.addCell(cell);

			cell = new PdfPCell(getPhraseFromText(curr+ClientUtil.getNumberStringWithTwoDigits(total.getDue31To60Total()), PrintConstant.VALUE_FONT_6));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			table.addCell(cell);

			cell = new PdfPCell(getPhraseFromText(curr+ClientUtil.getNumberStringWithTwoDigits(total.getDue61To90Total()), PrintConstant.VALUE_FONT_6));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			table.addCell(cell);

			cell = new PdfPCell(getPhraseFromText(curr+ClientUtil.getNumberStringWithTwoDigits(total.getDue91To120Total()), PrintConstant.VALUE_FONT_6));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			table.addCell(cell);

			cell = new PdfPCell(getPhraseFromText(curr+ClientUtil.getNumberStringWithTwoDigits(total.getDue121To180Total()), PrintConstant.VALUE_FONT_6));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			table.addCell(cell);

			cell = new PdfPCell(getPhraseFromText(curr+ClientUtil.getNumberStringWithTwoDigits(total.getDue181To365Total()), PrintConstant.VALUE_FONT_6));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			table.addCell(cell);

			cell = new PdfPCell(getPhraseFromText(curr+ClientUtil.getNumberStringWithTwoDigits(total.getDue366Total()), PrintConstant.VALUE_FONT_6));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			table.addCell(cell);

			cell = new PdfPCell(getPhraseFromText(curr+ClientUtil.getNumberStringWithTwoDigits(total.getTotalBalance()), PrintConstant.VALUE_FONT_6));
			cell.setHorizontalAlignment(PdfPCell.ALIGN_RIGHT);
			table.addCell(cell);

			document.add(table);
			
		}
		 /**
		  * Base name for the generated file.
		  */
		 protected String getFileName() {
				return "All_Customer_Statements";
			}


	/**
	 * Landscape is the default: true when the combo or its selection is missing, and false only
	 * for "Portrait" in any letter case.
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
