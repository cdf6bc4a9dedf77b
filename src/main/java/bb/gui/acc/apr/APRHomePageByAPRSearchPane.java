/*
 * Builds a payable search pane from eight labelled inputs and returns an APListUI whose getters
 * read those inputs by position. The getter indices 0–7 follow the order of the components in the
 * constructor. The list UI sends one shared set of filters to AccountingServerActionManager for
 * the row count, for paged rows and for totals. The totals then feed an on-screen info pane, a
 * table drawn above each printed PDF page and a block of rows in the XLS export.
 */
package bb.gui.acc.apr;

import bb.common.Constant;
import bb.common.TotalByDateResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ap.APListUI;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.AbstractListUIInfoPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import jxl.write.WritableSheet;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class APRHomePageByAPRSearchPane extends
		HomePageMultiRowSearchPane {
   
	/**
	 * The label array and the component array are parallel, so both must keep the same length and
	 * order. Inserting or moving an input shifts every getValue index in the list UI below. The
	 * from-date picker starts at the first day of the current month, and the status combo offers
	 * ALL as well as the three concrete states.
	 */
	public APRHomePageByAPRSearchPane(String buttonText) {
		super(new String[]{AccountingUtil.getString("APDetailUIGeneralPane.apNumber"),
				AccountingUtil.getString("APHomePageByDateSearchPane.VendorID"),
				PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.Buyer"),
				AccountingUtil.getString("ARHomePageByDateSearchPane.Status"), 
				GeneralUtil.getString("General.FromDateSemicolon"), 
				GeneralUtil.getString("General.ToDateSemicolon"),
				AccountingUtil.getString("APHomePageSearchReceiverWithoutPayable.Currency"),
                AccountingUtil.getString("APHomePageByDateSearchPane.ACCT")},
				new JComponent[]{new JTextField(), 
				new AddressBrowserPickPane(Constant.CVAddressType.VENDOR), 
				new JTextField(),
				new GeneralStatusComboBox(new String[]{"OPEN", "CLOSED", "CANCELLED", "ALL"}),
				new JDatePicker(ClientUtil.getMonthFirstDay()),
                new JDatePicker(),
                new CurrencyComboBox(),
                new CompanyUnitAccountPickPane()}, 
				AccountingUtil.getString("APHomePageByAPSearchPane.SearchPayable"));
		((JTextField)getInputComponent(0)).setText(ClientUtil.getSearchPrefixWithYear("AP"));
	}

	@Override
	public ClientUI getSearchResultUI() {
		// Each getter reads the input again on every call, so the count, page, totals and title
		// all reflect whatever the pane holds at the moment they are asked for.
		APListUI ui = new APListUI(false){
			
			public String getAPNumber(){
				return (String)getValue(0);
			}
		
			public String getVendorId(){
				return (String)getValue(1);
			}
			
			public String getBuyer(){
				return (String)getValue(2);
			}
			
			public String getStatus(){
				return (String)getValue(3);
			}
						
			public Date getDateFrom(){
				return (Date)getValue(4);
			}
			
			public Date getDateTo(){
				return (Date)getValue(5);
			}
			
		    private String getCurrency(){
		        return (String)getValue(6);
		    }
		    
            private String getAccountNumber() {
		        // Input 7 yields a two-element String array: company unit at index 0 and account
		        // number at index 1.
		        return ((String[])getValue(7))[1];
		    }
		    
		    private String getCompanyUnit() {
		        return ((String[])getValue(7))[0];
		    }
		    
		    // A fresh map is built on each call, and currency is its only entry, so the currency
		    // filter reaches the server through this map rather than as a positional argument.
		    private Map getClientMap(){
		        Map clientMap = new HashMap();
		        clientMap.put("currency", getCurrency());
		        return clientMap;
		    }
			
			// getTotalCount, queryFromServer and getInfoPaneData pass the same filters in the same
			// order, with account number before company unit. If a filter is added to one call but
			// not the others, the count, the rows and the totals stop agreeing.
			public int getTotalCount() throws ServerActionException {
			    
				return AccountingServerActionManager.getInstance().getAPCount(getAPNumber(), 
						getVendorId(), getBuyer(), getStatus(), getAccountNumber(), getCompanyUnit(),getDateFrom(), getDateTo(), getClientMap());
			}

			// firstIndex and length select one page of the result, so the count from getTotalCount
			// decides how many pages the list offers.
			public Collection queryFromServer(int firstIndex, int length)
			throws ServerActionException {
				
				return AccountingServerActionManager.getInstance().findAP(getAPNumber(), 
						getVendorId(), getBuyer(), getStatus(),getAccountNumber(), getCompanyUnit(), getDateFrom(), getDateTo(),
						getClientMap(),firstIndex, length);
			}
			
			public Object getInfoPaneData() throws ServerActionException {
				
				return AccountingServerActionManager.getInstance().getAPTotal(getAPNumber(), 
						getVendorId(), getBuyer(), getStatus(),getAccountNumber(), getCompanyUnit(), getDateFrom(), getDateTo(), getClientMap());
			}
			
			// The title starts as "AP" and appends a label and value for each filter that is set;
			// currency and account are never added. For example, with only vendor V1 set, the
			// result is "AP", then the vendor label, then "V1".
			public String getHeaderTitle(){
				String title = "AP";
				if(!ClientUtil.isNullObject(getAPNumber())){
					title = title + " " +AccountingUtil.getString("APDetailUIGeneralPane.apNumber") + " " +getAPNumber();
				}
				
				if(!ClientUtil.isNullObject(getVendorId())){
					title = title + " " + AccountingUtil.getString("APHomePageByDateSearchPane.VendorID") + " " +getVendorId();
				}
				
				if(!ClientUtil.isNullObject(getBuyer())){
					title = title + " " + PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.Buyer") + " " +getBuyer();
				}
				
				if(!ClientUtil.isNullObject(getStatus())){
					title = title + " " + AccountingUtil.getString("ARHomePageByDateSearchPane.Status") + " " +getStatus();
				}

				if(!ClientUtil.isNullObject(getDateFrom())){
					title = title + " " + GeneralUtil.getString("General.FromDateSemicolon") + " " +
						ClientUtil.getDateLocalString(getDateFrom());
				}

				if(!ClientUtil.isNullObject(getDateTo())){
					title = title + " " + GeneralUtil.getString("General.ToDateSemicolon") + " " +
						ClientUtil.getDateLocalString(getDateTo());
				}

				return title;
			}

			// Each label is paired by position with a key into the totals data, and "currency"
			// names the field used to qualify the amounts.
			public ListUIInfoPane getInfoPane() {
				return new AbstractListUIInfoPane(new String[]{PurchasingUtil.getString("PurchaseOrderByDateInfoPane.SubTotal"), 
						SalesUtil.getString("QuoteByDateInfoPane.TotalDiscount"),
						PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalTax"),
						PurchasingUtil.getString("PurchaseOrderByDateInfoPane.FreightTax"),
						PurchasingUtil.getString("PurchaseOrderByDateInfoPane.GrandTotal")},
						new String[]{"SubTotal", "totalDiscount", "totalTax", "totalFreight", "grandTotal"},"currency");
			}			

			protected boolean hasInfoPane() {
				return true;
			}
			
		    // At the end of every page, the totals are drawn as a five-column table: one header
		    // row, then one row per TotalByDateResult. Here freight comes before tax, and the
		    // header labels follow the same order as the values.
		    public PrintPageEvents getPageEvent() throws Exception {
		        return new PrintPageEvents(getHeaderTitle(), true){
		            public void onEndPage(PdfWriter writer, Document document) {
		                super.onEndPage(writer, document);
		                Collection<TotalByDateResult> result = (Collection)getPrintTotalData();
		                
		                PdfPTable table = new PdfPTable(5);
		                table.setTotalWidth(document.right() - document.left());
		                table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
		                table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.SubTotal")), PrintConstant.TITLE_FONT_8));
		                table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(SalesUtil.getString("QuoteByDateInfoPane.TotalDiscount")), PrintConstant.TITLE_FONT_8));
		                table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.FreightTax")), PrintConstant.TITLE_FONT_8));
		                table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalTax")), PrintConstant.TITLE_FONT_8));
		                table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.GrandTotal")), PrintConstant.TITLE_FONT_8));

		                table.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
		                for(TotalByDateResult total : result) {
			                table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total.getSubTotal()), PrintConstant.VALUE_FONT_8));
			                table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total.getTotalDiscount()), PrintConstant.VALUE_FONT_8));
			                table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total.getTotalFreight()), PrintConstant.VALUE_FONT_8));
			                table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(total.getTotalTax()), PrintConstant.VALUE_FONT_8));
			                table.addCell(TemplateGenerator.getPhraseFromText(total.getCurrency() + " "
			                        + ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal()),PrintConstant.VALUE_FONT_8));
		                }
		                // Rows 0 to -1 means all rows. Placing the table's top at document.top()
		                // plus its height plus 4 puts it just above the page body, inside the
		                // space that getTopMargin adds.
		                table.writeSelectedRows(0,-1,document.left(), document.top() + table.getTotalHeight()+4, 
		                		writer.getDirectContent());
		            }

		        };
		    }
		    
		    // The margin grows by 12 for each total row plus 12 for the header row, then 4 more.
		    // With 2 total rows it adds 12*3+4 = 40; with none it adds only 4.
		    public int getTopMargin(){
		        Collection p = (Collection)getPrintTotalData();
		        int row = p.size();
		        int move=0;
		        //if there are total rows, move down by their height
		        if(row!=0)//1 more for header
		        {
		            move+=(12*(row+1));
		        }
		        return super.getTopMargin()+move+4;
		    }
		    
            // Labels go on currentRow in columns 2 to 6, then one row per total, and the method
            // returns the next free row. Starting at row 10 with 2 totals, the labels land on 10,
            // values on 11 and 12, and it returns 13. Grand total is written as text with the
            // currency prefix; the other amounts are written as raw values.
            public int printTotalXLS(int currentRow, WritableSheet sheet, Object data, 
		    		PrintJobSwingWorker worker) throws Exception {
		    	Collection result = (Collection)data;
		        int i = 2;
		        
		        worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.SubTotal")), currentRow, i++,  sheet);
		        worker.addXLSCell(StringUtil.removeLastColon(SalesUtil.getString("QuoteByDateInfoPane.TotalDiscount")), currentRow, i++,  sheet);
		        worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.TotalTax")), currentRow, i++,  sheet);
		        worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.FreightTax")), currentRow, i++,  sheet);
		        worker.addXLSCell(StringUtil.removeLastColon(PurchasingUtil.getString("PurchaseOrderByDateInfoPane.GrandTotal")), currentRow, i++,  sheet);
                currentRow++;
                          		
                for(Iterator it = result.iterator(); it.hasNext();) {
                	TotalByDateResult total = (TotalByDateResult) it.next();
	                i = 2;
	                
	                worker.addXLSCell(total.getSubTotal(), currentRow, i++, sheet);
	                worker.addXLSCell(total.getTotalDiscount(), currentRow, i++, sheet);
	                worker.addXLSCell(total.getTotalTax(), currentRow, i++, sheet);
	                worker.addXLSCell(total.getTotalFreight(), currentRow, i++, sheet);
	                worker.addXLSCell(total.getCurrency() + " " + 
	                        ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal()),currentRow,i++, sheet);

	                currentRow++;
                }

                return currentRow;
            }

		};
		return ui;
	 }
}
