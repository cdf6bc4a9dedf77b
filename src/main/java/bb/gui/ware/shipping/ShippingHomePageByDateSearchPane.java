/*
 * Builds a date-range search form for shipped items and turns what is entered into a paged shipper
 * item list. The constructor lays out eleven fields, or twelve when the company setting for branch
 * warehouses is on. getSearchResultUI returns an anonymous ShipperItemListUI whose private getters
 * read those fields back by index. The list UI sends the criteria to the warehouse server for the
 * row count, each page of rows and the summary totals. For printing it draws a totals table at the
 * top of each PDF page, enlarging the top margin to fit it, and writes the same totals as rows in
 * an XLS sheet.
 */
package bb.gui.ware.shipping;

import bb.common.TotalByDateResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.WarehousePickPane;
import bb.gui.swing.homepage.AbstractListUIInfoPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JTextField;

import jxl.write.WritableSheet;

/**
 * The field order set in the constructor is a contract with the index-based getters inside
 * getSearchResultUI.
 */
public class ShippingHomePageByDateSearchPane extends HomePageMultiRowSearchPane{

	/**
	 * Both branches pass the same eleven labels and components in the same order. The
	 * branch-warehouse branch appends a twelfth, the WarehousePickPane, so indices 0 to 10 mean
	 * the same thing in either layout.
	 */
	public ShippingHomePageByDateSearchPane(){
		super(WareHouseUtil.getString("ShippingHomePageByDateSearchPane.2SearchbyDate"));
		// The setting read here must agree with the one getWarehousesLike reads later, because
		// index 11 only exists when this check was true at construction.
		if(CompanySettingServerActionManager.getInstance().isUseBranchWarehouse()){
			// Date From starts at the month's first day from ClientUtil, and Date To uses the
			// JDatePicker default. The status combo offers OPEN, SHIPPED, UNBILLED, CLOSED and
			// ALL.
			initComponent(
					new String[]{WareHouseUtil.getString("ShippingHomePageByDateSearchPane.DateFrom"),WareHouseUtil.getString("ShippingHomePageByDateSearchPane.DateTo"),WareHouseUtil.getString("ShippingHomePageByDateSearchPane.Shipper"),
							WareHouseUtil.getString("ShippingHomePageByDateSearchPane.SO"),WareHouseUtil.getString("ShippingHomePageByDateSearchPane.SalesMan"),
							WareHouseUtil.getString("ShippingHomePageByDateSearchPane.Project"),WareHouseUtil.getString("ShippingHomePageByDateSearchPane.Part"),WareHouseUtil.getString("ShippingHomePageByDateSearchPane.PartType"),WareHouseUtil.getString("ShippingHomePageByDateSearchPane.CustID"),WareHouseUtil.getString("ShippingHomePageByDateSearchPane.Status"),
							WareHouseUtil.getString("ShippingHomePageByDateSearchPane.ACCT"),WareHouseUtil.getString("InventoryHomePageSearchInventoryPane.BranchWarehouse")},
							new JComponent[]{new JDatePicker(ClientUtil.getMonthFirstDay()),new JDatePicker(),new JTextField(),new JTextField(),new JTextField(),new JTextField(),new PartNumberBrowsePane(),
							new PartTypeWithAllComboBox(),new AddressBrowserPickPane(),new GeneralStatusComboBox(new String[]{"OPEN","SHIPPED","UNBILLED","CLOSED","ALL"}),new CompanyUnitAccountPickPane(),new WarehousePickPane()});
		}else{
			initComponent(
					new String[]{WareHouseUtil.getString("ShippingHomePageByDateSearchPane.DateFrom"),WareHouseUtil.getString("ShippingHomePageByDateSearchPane.DateTo"),WareHouseUtil.getString("ShippingHomePageByDateSearchPane.Shipper"),
							WareHouseUtil.getString("ShippingHomePageByDateSearchPane.SO"),WareHouseUtil.getString("ShippingHomePageByDateSearchPane.SalesMan"),
							WareHouseUtil.getString("ShippingHomePageByDateSearchPane.Project"),WareHouseUtil.getString("ShippingHomePageByDateSearchPane.Part"),WareHouseUtil.getString("ShippingHomePageByDateSearchPane.PartType"),WareHouseUtil.getString("ShippingHomePageByDateSearchPane.CustID"),WareHouseUtil.getString("ShippingHomePageByDateSearchPane.Status"),
							WareHouseUtil.getString("ShippingHomePageByDateSearchPane.ACCT")},
							new JComponent[]{new JDatePicker(ClientUtil.getMonthFirstDay()),new JDatePicker(),new JTextField(),new JTextField(),new JTextField(),new JTextField(),new PartNumberBrowsePane(),
							new PartTypeWithAllComboBox(),new AddressBrowserPickPane(),new GeneralStatusComboBox(new String[]{"OPEN","SHIPPED","UNBILLED","CLOSED","ALL"}),new CompanyUnitAccountPickPane()});
		}
	}	
	
	/**
	 * Returns a new list UI on each call. It stores no criteria of its own and reads them through
	 * getValue whenever a count, page, total or title is needed.
	 */
	public ClientUI getSearchResultUI() throws ServerActionException {
		ShipperItemListUI ui = new ShipperItemListUI(){
			// The thirteen arguments are positional and must follow the server method's parameter
			// order. The account picker's single slot supplies both the account number and the
			// company unit.
			public int getTotalCount() throws ServerActionException{
				return WarehouseServerActionManager.getInstance().getShipperItemListResultsCount(
						getDateFrom(),
						getDateTo(),
						getShipperNumber(),
						getSoNumber(),
						getSalesMan(),
						getProject(),
						getPartNumber(),
						getPartType(),
						getCustomerID(),
						getStatus(),
						getAccountNumber(),getCompanyUnit(),getWarehousesLike());
			}
			
			// Takes the same criteria in the same order as getTotalCount, plus firstIndex and
			// length, which select the page of rows to fetch.
			public Collection queryFromServer(int firstIndex,int length) throws ServerActionException{
				return WarehouseServerActionManager.getInstance().findShipperItemListResults(
						getDateFrom(),
						getDateTo(),
						getShipperNumber(),
						getSoNumber(),
						getSalesMan(),
						getProject(),
						getPartNumber(),
						getPartType(),
						getCustomerID(),
						getStatus(),
						getAccountNumber(),getCompanyUnit(),
						getWarehousesLike(),
						firstIndex, length);
			}
			
			// Turns on the summary pane built by getInfoPane and filled from getInfoPaneData.
			@Override
			protected boolean hasInfoPane(){
				return true;
			}
			
			@Override
			public ListUIInfoPane getInfoPane(){
				// The five labels pair by position with the five keys, whose names match the
				// getters of TotalByDateResult used in onEndPage.
				return 	new AbstractListUIInfoPane(new String[]{WareHouseUtil.getString("ShippingHomePageByDateSearchPane.SubTotal"),WareHouseUtil.getString("ShippingHomePageByDateSearchPane.TotalDiscount"),WareHouseUtil.getString("ShippingHomePageByDateSearchPane.TotalNet"),WareHouseUtil.getString("ShippingHomePageByDateSearchPane.TotalTax"),WareHouseUtil.getString("ShippingHomePageByDateSearchPane.GrandTotal")},new String[]{"subTotal@p","totalDiscount@p","totalOpen@p","totalTax@p","grandTotal@p"},"currency");
			}
			
			@Override
			public Object getInfoPaneData() throws ServerActionException	{
				// This server call has no project parameter. Its twelve arguments follow its own
				// order, not the order used by getShipperItemListResults.
				return WarehouseServerActionManager.getInstance().findShipperItemListResultsTotal(getDateFrom(),getDateTo(),getShipperNumber(),getSoNumber(),getSalesMan(),
						getPartNumber(),getPartType(),getCustomerID(),getStatus(),getAccountNumber(),getCompanyUnit(),getWarehousesLike());
			}
			
			@Override
			public PrintPageEvents getPageEvent() throws Exception{
				// onEndPage runs as each PDF page is finished and calls the base handler before
				// adding the totals table.
				return new PrintPageEvents(getHeaderTitle(),true){	
					@Override
					public void onEndPage(PdfWriter writer, Document document) {
						super.onEndPage(writer,document); 
						// Each TotalByDateResult in the print totals becomes one value row under a
						// single header row.
						Collection<TotalByDateResult> result = (Collection)getPrintTotalData();
						// Five columns, one per total, and the table spans the full text width
						// between the left and right margins.
						PdfPTable tt = new PdfPTable(5);
						tt.setTotalWidth(document.right()-document.left());
						tt.getDefaultCell().setHorizontalAlignment(Element.ALIGN_CENTER);
						tt.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil.getString("ShippingHomePageByDateSearchPane.SubTotal")), PrintConstant.TITLE_FONT_8));
						tt.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil.getString("ShippingHomePageByDateSearchPane.TotalDiscount")), PrintConstant.TITLE_FONT_8));
						tt.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil.getString("ShippingHomePageByDateSearchPane.TotalNet")), PrintConstant.TITLE_FONT_8));
						tt.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil.getString("ShippingHomePageByDateSearchPane.TotalTax")), PrintConstant.TITLE_FONT_8));
						tt.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil.getString("ShippingHomePageByDateSearchPane.GrandTotal")), PrintConstant.TITLE_FONT_8));
						// Header labels are centred, then alignment switches to right before the
						// value rows so the amounts line up.
						tt.getDefaultCell().setHorizontalAlignment(Element.ALIGN_RIGHT);
						for(TotalByDateResult total:result){
							// Each amount is formatted to two digits by ClientUtil and then passed
							// through PermissionPanel.getPrice. The grand total cell is also
							// prefixed with that row's currency.
							tt.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(total.getSubTotal())), PrintConstant.VALUE_FONT_8));
							tt.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(total.getTotalDiscount())), PrintConstant.VALUE_FONT_8));
							tt.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(total.getTotalOpen())), PrintConstant.VALUE_FONT_8));
							tt.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(total.getTotalTax())), PrintConstant.VALUE_FONT_8));
							tt.addCell(TemplateGenerator.getPhraseFromText(total.getCurrency()+" "+PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal())), PrintConstant.VALUE_FONT_8));
						}	
						// Rows 0 to -1 means every row. The y coordinate is the table's top edge,
						// so top + height + 4 puts the table's bottom 4 units above the body,
						// inside the space getTopMargin reserves.
						tt.writeSelectedRows(0, -1, document.left(), document.top()+tt.getTotalHeight()+4, writer.getDirectContent());								
					}						
				};
			}
						
			@Override
			public int getTopMargin(){
				// Reserves room for the table drawn in onEndPage, at 12 per row for the header
				// plus each total row. With two totals, move = (1+2)*12 = 36, so the margin grows
				// by 40 with the 4-unit gap. With no totals, only the 4 is added.
				int row = ((Collection)getPrintTotalData()).size();
				int move = 0;
				if(row != 0){
					move = move + (1+row)*12;
				}
				return super.getTopMargin()+move+4;
			}

			@Override
			public int printTotalXLS(int currentRow,WritableSheet sheet,Object data,PrintJobSwingWorker worker)throws Exception {
				Collection result = (Collection)data;
				int i = 2;
				worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil.getString("ShippingHomePageByDateSearchPane.SubTotal")), currentRow, i, sheet);
				i = i +2 ;
				worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil.getString("ShippingHomePageByDateSearchPane.TotalDiscount")), currentRow, i, sheet);				
				i = i +1 ;
				worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil.getString("ShippingHomePageByDateSearchPane.TotalNet")), currentRow, i, sheet);
				i = i +1 ;
				worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil.getString("ShippingHomePageByDateSearchPane.TotalTax")), currentRow, i, sheet);
				i = i +1 ;
				// The grand total spans columns i and i+1, matching the merge done for each value
				// row below.
				sheet.mergeCells(i, currentRow, i+1, currentRow);
				worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil.getString("ShippingHomePageByDateSearchPane.GrandTotal")), currentRow, i, sheet);
				currentRow++;
				for(Iterator it = result.iterator();it.hasNext();){
					TotalByDateResult total = (TotalByDateResult)it.next();
					i = 2;
					// The first four amounts are written from their plain toString form. Only the
					// grand total is formatted to two digits, and every value passes through
					// PermissionPanel.getPrice as in onEndPage.
					worker.addXLSCell(PermissionPanel.getPrice(total.getSubTotal().toString()), currentRow, i, sheet);
					i = i +2;
					worker.addXLSCell(PermissionPanel.getPrice(total.getTotalDiscount().toString()), currentRow, i, sheet);
					i = i +1;
					worker.addXLSCell(PermissionPanel.getPrice(total.getTotalOpen().toString()), currentRow, i, sheet);
					i = i +1;
					worker.addXLSCell(PermissionPanel.getPrice(total.getTotalTax().toString()), currentRow, i, sheet);					
					i = i +1 ;
					sheet.mergeCells(i, currentRow, i+1, currentRow);
					worker.addXLSCell(total.getCurrency()+" "+PermissionPanel.getPrice(ClientUtil.getNumberStringWithTwoDigits(total.getGrandTotal())), currentRow, i, sheet);
					i = i+1 ;
					currentRow++;
				}
				return currentRow;
			}
			
			// Builds the print heading from the Shipper1 text plus each criterion that
			// ClientUtil.isNullObject does not reject. For example, a shipper entry of S10 alone
			// gives the Shipper1 text, then the Startingwith text, then S10. Status is shown
			// through StatusTextField.getShowingText and dates through
			// ClientUtil.getDateLocalString.
			public String getHeaderTitle(){
				String title = WareHouseUtil.getString("ShippingHomePageByDateSearchPane.Shipper1");
				if(!ClientUtil.isNullObject(this.getShipperNumber())){
					title = title+" "+WareHouseUtil.getString("ShippingHomePageByDateSearchPane.Startingwith")+" "+this.getShipperNumber();
				}
				if(!ClientUtil.isNullObject(this.getSoNumber())){
					title = title+" "+WareHouseUtil.getString("ShippingHomePageByDateSearchPane.SO")+" "+this.getSoNumber();
				}
				if(!ClientUtil.isNullObject(this.getPartNumber())){
					title = title+" "+WareHouseUtil.getString("ShippingHomePageByDateSearchPane.PN")+" "+this.getPartNumber();
				}
				if(!ClientUtil.isNullObject(this.getCustomerID())){
					title = title+" "+WareHouseUtil.getString("ShippingHomePageByDateSearchPane.CustID")+" "+this.getCustomerID();
				}
				if(!ClientUtil.isNullObject(this.getStatus())){
					title = title+" "+WareHouseUtil.getString("ShippingHomePageByDateSearchPane.Status")+" "+StatusTextField.getShowingText(this.getStatus());
				}
				if(!ClientUtil.isNullObject(this.getDateFrom())){
					title = title+" "+GeneralUtil.getString("General.FromDate")+" "+ClientUtil.getDateLocalString(this.getDateFrom()); 
				}
				if(!ClientUtil.isNullObject(this.getDateTo())){
					title = title+" "+GeneralUtil.getString("General.ToDate")+" "+ClientUtil.getDateLocalString(this.getDateTo()); 
				}							
				return title;
			}
			 
			// Each index matches the position of its label and component in the constructor
			// arrays, so reordering those arrays means updating these indices.
			private Date getDateFrom(){
				return (Date)this.getValue(0);
			}
			
			private Date getDateTo(){
				return (Date)this.getValue(1);
			}
			
			private String getShipperNumber() {
				return (String) this.getValue(2);
			}

			private String getSoNumber() {
				return (String) this.getValue(3);
			}

			private String getSalesMan() {
				return (String) this.getValue(4);
			}
			
			private String getProject(){
				return (String)this.getValue(5);
			}
			
			private String getPartNumber() {
				return (String) this.getValue(6);
			}

			private String getPartType() {
				return (String) this.getValue(7);
			}

			private String getCustomerID() {
				return (String) this.getValue(8);
			}

			private String getStatus() {
				return (String) this.getValue(9);
			}

			// The account picker's value is cast to a String array. Element 1 is read as the
			// account number here, and element 0 as the company unit below.
			private String getAccountNumber() {
				return ((String[]) this.getValue(10))[1];
			}
			
			private String getCompanyUnit() {
				return ((String[]) this.getValue(10))[0];
			}
			
			// Reads index 11 only under the same branch-warehouse check the constructor used,
			// since that slot exists only in that layout. Otherwise an empty array is sent to the
			// server.
			private String[] getWarehousesLike() {
				if(CompanySettingServerActionManager.getInstance().isUseBranchWarehouse()){
					return (String[]) this.getValue(11);	
				}else{
					return new String[0];
				}			
			}
			
		};
		return ui;
	}
}
