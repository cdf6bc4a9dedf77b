/*
 * Runs a multi-row home page search for received parts. The filters are receiver number, an
 * address pick, disassemble work order and item, project, related document, part, part type and a
 * date range. The constructor builds ten labeled inputs and can prefill the receiver, work order,
 * item and date fields. getSearchResultUI then builds an anonymous PartsReceivedListUI whose
 * private getters read those inputs by position, so the label array, the component array and the
 * getter indexes must keep the same order. The page query, the count and the totals all receive
 * the same filters plus an empty warehouse list. The totals feed an on-screen info pane, a table
 * drawn above each printed PDF page, and two rows appended to spreadsheet exports.
 */
package bb.gui.ware.receiving.dworeceiving;

import bb.common.BB2TimeFactory;
import bb.common.Constant;
import bb.common.PartReceivedListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.base.ProjectComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.homepage.AbstractListUIInfoPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;

import com.lowagie.text.Document;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTextField;

import jxl.write.WritableSheet;

/**
 * Panel for inventory home page.
 */
public class InventoryHomePagePartsReceivedPane extends HomePageMultiRowSearchPane {
  
  
    /**
     * Leaves the receiver, work order and item filters unset, with a date range from
     * ClientUtil.getMonthFirstDay up to BB2TimeFactory.getBB2Time.
     */
    public InventoryHomePagePartsReceivedPane()
    {
      this(null, null, null, ClientUtil.getMonthFirstDay(), BB2TimeFactory.getBB2Time());
    }
    /**
     * A null string argument leaves its text field as built. fromDate and toDate are set on the
     * pickers even when null, which replaces the month-start default the from-date picker was
     * built with.
     */
    public InventoryHomePagePartsReceivedPane(String receiverNumber, String dwoNumber, String dwoItemNumber, Date fromDate, Date toDate)
    { 
      super(WareHouseUtil.getString("InventoryHomePagePartsReceivedPane.2SearchPartReceivedForDWO"));
      initComponent(
          new String[] {
              WareHouseUtil.getString("PRDetailUIGeneralPane.ReceiverID"),
              WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.ID"),
              WorkOrderUtil.getString("DWODocumentAddPane.DWO"),
              WareHouseUtil.getString("InventoryHomePagePartsReceivedPane.DWOItem"),
              WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.Project"),
              WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.RelatedDoc"),
              WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.Part"),
              WareHouseUtil.getString("InventoryHomePageSearchInventoryPane.PartType"),
              GeneralUtil.getString("General.FromDateSemicolon"),
                GeneralUtil.getString("General.ToDateSemicolon")
                },
                   new JComponent[] {
                    new JTextField(),
                    new AddressBrowserPickPane(new String[]{Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT}),
                    new JTextField(),
                    new JTextField(),
                    new ProjectComboBox(),
                    new JTextField(),
                    new PartNumberBrowsePane(),
                    new PartTypeWithAllComboBox(),
                    new JDatePicker(ClientUtil.getMonthFirstDay()), 
                    new JDatePicker()
                    }
            );
        // Index 0 is the receiver field, 2 the work order, 3 the work order item, and 8 and 9 the
        // two date pickers, following the order of the component array above.
        if (receiverNumber != null)
        {
          ((JTextField)getInputComponent(0)).setText(receiverNumber);
        }
        if (dwoNumber != null)
        {
          ((JTextField)getInputComponent(2)).setText(dwoNumber);
        }
        if (dwoItemNumber != null)
        {
          ((JTextField)getInputComponent(3)).setText(dwoItemNumber);
        }
        ((JDatePicker) getInputComponent(8)).setSelectedDate(fromDate);
        ((JDatePicker) getInputComponent(9)).setSelectedDate(toDate);
      }
       public ClientUI getSearchResultUI() throws ServerActionException
       {
         PartsReceivedListUI ui = new PartsReceivedListUI()
         {
           // Each getter casts getValue at its input's position in the constructor's arrays, which
           // is why 8 and 9 are cast to Date. Reordering the inputs without updating these indexes
           // would send the wrong values to the wrong filters.
           private String getReceiverNumber()
           {
             return (String)getValue(0);
           }
           private String getID()
           {
             return (String)getValue(1);
           }
           private String getWorkOrder()
           {
             return (String)getValue(2);
           }
           private String getWorkOrderItem()
           {
             return (String)getValue(3);
           }
           private String getProject()
           {
             return (String)getValue(4);
           }
           private String getRelatedDoc()
           {
             return (String)getValue(5);
           }
           private String getPart()
           {
             return (String)getValue(6);
           }
           private String getPartType()
           {
             return (String)getValue(7);
           }
           // No warehouse restriction is applied, since every count, page and total call gets this
           // empty array.
           private String[] getWarehousesLike()
           {
             return new String[]{};
           }       
           private Date getFromDate()
           {
             return (Date)getValue(8);
           }
           private Date getToDate()
           {
             return (Date)getValue(9);
           }
           // Passes the filters in the server method's parameter order, not the form's order. The
           // extra true flag appears only in this page query, not in the count or total calls.
           public Collection<PartReceivedListResult> queryFromServer(int firstIndex, int length) throws ServerActionException
           {
             return WarehouseServerActionManager.getInstance().findPartReceivedByDate(getFromDate(), getToDate(), getID(), getWorkOrder(), getWorkOrderItem(),
                 getRelatedDoc(), getPart(), getPartType(), getReceiverNumber(), getProject(), true, getWarehousesLike(), firstIndex, length);
           }
           @Override
           public int getTotalCount() throws ServerActionException
           {
             // Must use the same filters as queryFromServer, so that the row count agrees with the
             // pages that are fetched.
             return WarehouseServerActionManager.getInstance().getPartReceivedCountByDate(getFromDate(), getToDate(), 
                 getID(), getWorkOrder(), getWorkOrderItem(), getRelatedDoc(), getPart(), getPartType(), getReceiverNumber(), getProject(), getWarehousesLike());
           } 
           // The four labels pair by position with the four property keys, so adding a total means
           // extending both arrays together.
           public ListUIInfoPane getInfoPane()
           {            
             return new AbstractListUIInfoPane(
                 new String[] { WareHouseUtil.getString("PartsReceivedListUI.NumberofItemsReceiver"),
                     WareHouseUtil.getString("PartsReceivedListUI.NumberofPartsReceived"), 
                     WareHouseUtil.getString("PartsIssuedListUIInfoPane.TotalAvgCost"), 
                     WareHouseUtil.getString("PartsIssuedListUIInfoPane.TotalStdCost") 
                     }, 
                     new String[] { "orderNumber", "qtyReceived", "cost@P", "stdCost@p" }
            , false);
           }
           
           // The totals call has no paging arguments, so it returns one aggregate over the whole
           // filter. That single result is wrapped in a one-element list.
           public Object getInfoPaneData() throws ServerActionException
           {
             PartReceivedListResult result = WarehouseServerActionManager.getInstance().getPartReceivedTotalResult(getFromDate(), getToDate(), 
                 getID(), getWorkOrder(), getWorkOrderItem(), getRelatedDoc(), getPart(), getPartType(), getReceiverNumber(), getProject(), getWarehousesLike());
             ArrayList<PartReceivedListResult> list = new ArrayList<PartReceivedListResult>();
             list.add(result);
             return list;
           }
   // Keeps a reference to the list UI because, inside the anonymous PrintPageEvents, this refers
   // to the event object. The header title goes to the event's constructor.
   public PrintPageEvents getPageEvent() throws Exception {   
     final PartsReceivedListUI listUI = this;
     PrintPageEvents event = new PrintPageEvents(getHeaderTitle(), true) {
       // Runs at every page end after the default page handling from super, so the totals table is
       // repeated on each printed page.
       public void onEndPage(PdfWriter writer, Document document) {
         super.onEndPage(writer, document);
         float leftX = document.left();
         float topY = document.top();
         // totals table printed above the page content
         PdfPTable table = new PdfPTable(4);
         // The table spans the width between the document's left and right edges, with a row of
         // four labels followed by a row of four values.
         table.setTotalWidth(document.right() - document.left());
         table.getDefaultCell().setHorizontalAlignment(Rectangle.ALIGN_CENTER);
 
         table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil.getString("PartsIssuedListUIInfoPane.NumberofItemsIssues")), PrintConstant.TITLE_FONT_8));
         table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil.getString("PartsIssuedListUIInfoPane.NumberforPartsIssued")), PrintConstant.TITLE_FONT_8));
         table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil.getString("PartsIssuedListUIInfoPane.TotalAvgCost")), PrintConstant.TITLE_FONT_8));
         table.addCell(TemplateGenerator.getPhraseFromText(StringUtil.removeLastColon(WareHouseUtil.getString("PartsIssuedListUIInfoPane.TotalStdCost")), PrintConstant.TITLE_FONT_8));
         PartReceivedListResult result = null;
 
         // When the print total data is a List, only its first element is used; otherwise the data
         // itself is cast to the totals result.
         if (listUI.getPrintTotalData() instanceof List) {
           for (Object obj : (List) listUI.getPrintTotalData()) {
             result = (PartReceivedListResult) obj;
             break;
           }
         } else {
           result = (PartReceivedListResult) listUI.getPrintTotalData();
         }
         table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberString(result.getOrderNumber()), PrintConstant.VALUE_FONT_8));
         table.addCell(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberString(result.getTotalReceived()), PrintConstant.VALUE_FONT_8));
         table.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberString(result.getCost())),
             PrintConstant.VALUE_FONT_8));
         table.addCell(TemplateGenerator.getPhraseFromText(PermissionPanel.getCost(ClientUtil.getNumberString(result.getStdCost())),
             PrintConstant.VALUE_FONT_8));
         
         // Rows 0 to -1 writes every row. Placing the table's top at topY plus its height plus 4
         // leaves its bottom 4 units above the content area, in the space getTopMargin reserves.
         table.writeSelectedRows(0, -1, leftX, topY + table.getTotalHeight() + 4, writer.getDirectContent());
       }
     };
     return event;
   }
   
  
   // leave room for the totals table in the page header
   public int getTopMargin(){
       // Adds 24 for the totals table plus the 4-unit gap used in onEndPage, so a base margin of
       // 36 becomes 64.
       int move = 0;
       move += 24;
       return super.getTopMargin() + move + 4;
   }
   // Appends the totals as a label row and a value row starting at currentRow, and returns the
   // first row after them. A call at row 10 writes rows 10 and 11 and returns 12.
   public int printTotalXLS(int currentRow, WritableSheet sheet, Object data, PrintJobSwingWorker worker) throws Exception
       {
         PartReceivedListResult result = null;
           if (getPrintTotalData() instanceof List) {
           for (Object obj : (List) getPrintTotalData()) {
            result = (PartReceivedListResult) obj;
                 break;
              }
           } else {
              result = (PartReceivedListResult) getPrintTotalData();
           }
    
           // Labels and values share columns: i steps through 1, 8, 11 and 16. Columns 1 to 2 are
           // merged on both rows for the first total.
           int i = 1;
           sheet.mergeCells(i, currentRow, i + 1, currentRow);
           worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil.getString("PartsIssuedListUIInfoPane.NumberofItemsIssues")), currentRow, i, sheet);
           i += 7;
           worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil.getString("PartsIssuedListUIInfoPane.NumberforPartsIssued")), currentRow, i, sheet);
           i += 3;
           worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil.getString("PartsIssuedListUIInfoPane.TotalAvgCost")), currentRow, i, sheet);
           i += 5;
           worker.addXLSCell(StringUtil.removeLastColon(WareHouseUtil.getString("PartsIssuedListUIInfoPane.TotalStdCost")), currentRow, i, sheet);
           currentRow++;
    i = 1;
           sheet.mergeCells(i, currentRow, i + 1, currentRow);
           worker.addXLSCell(ClientUtil.getNumberString(result.getOrderNumber()), currentRow, i, sheet); i += 7;
           worker.addXLSCell(ClientUtil.getNumberString(result.getTotalReceived()), currentRow, i, sheet); i += 3;
           // Cost values pass through PermissionPanel.getCost, the same as in the PDF totals
           // table.
           worker.addXLSCell(PermissionPanel.getCost(ClientUtil.getNumberString(result.getCost())),currentRow, i, sheet); i += 5;
           worker.addXLSCell(PermissionPanel.getCost(ClientUtil.getNumberString(result.getStdCost())),currentRow, i, sheet);
           currentRow++;
           return currentRow;
                      
       }          
           
           // Starts from the base title and appends a label and value for each filter that
           // ClientUtil.isNullObject does not flag. The work order item, project and part type
           // filters never appear in the title.
           @Override
           public String getHeaderTitle() {
              String title = WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.PartsIssued");
              if(!ClientUtil.isNullObject(getReceiverNumber())) {
                title = title+" "+WareHouseUtil.getString("PartIssuedListUI.OrderNumber")+":"+" "+getReceiverNumber();
              }
              if(!ClientUtil.isNullObject(getID())) {
                title = title+ " "+WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.ID")+" "+getID();
              }
              if(!ClientUtil.isNullObject(getWorkOrder())) {
            	title = title+" "+WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.WorkOrder")+" "+getWorkOrder();
              }
              if(!ClientUtil.isNullObject(getRelatedDoc())){
            	  title = title+" "+WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.RelatedDoc")+ " "+getRelatedDoc();
              }
              if(!ClientUtil.isNullObject(getPart())){
            		title = title +" "+WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.Part")+" "+getPart();
              }
              // Dates are written with ClientUtil.getDateLocalString after the localized from/to
              // labels.
              if(!ClientUtil.isNullObject(getFromDate())){
            	  title = title +" "+ GeneralUtil.getString("General.FromDateSemicolon") + " "+ ClientUtil.getDateLocalString(getFromDate());
              }
              if(!ClientUtil.isNullObject(getToDate())){
            	  title = title +" "+ GeneralUtil.getString("General.ToDateSemicolon") + " "+ ClientUtil.getDateLocalString(getToDate());
              }
              return title;
            }         
         };
       return ui;
    }
  }
