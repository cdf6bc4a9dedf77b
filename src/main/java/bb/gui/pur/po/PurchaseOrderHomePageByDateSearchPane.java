/*
 * Builds a multi-row search form that finds purchase order items by a date range and many other
 * criteria, and builds the paged list that runs that search. The static label and component
 * builders return arrays in the same order; both gain a sixteenth hold entry only when
 * CompanySettingsUtil.isUseChangedApproval(null) is true. The anonymous PurchaseOrderItemListUI
 * reads each criterion by input index and passes the same criteria to three server calls: one for
 * a page of items, one for the total count and one for the totals summary. Those totals also
 * appear as a table at the top of each printed PDF page and as rows after the items in an Excel
 * export, and getTopMargin reserves room for the PDF table.
 */
package bb.gui.pur.po;

import bb.common.Constant;
import bb.common.TotalByDateResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.base.ProjectComboBox;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.print.PrintConstant;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.PrintPageEvents;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.homepage.AbstractListUIInfoPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Search pane whose input indexes 0 to 15 are a contract shared by the two static builders and the
 * private getters in getSearchResultUI. Reordering one of them without the others sends values to
 * the wrong server parameters.
 */
public class PurchaseOrderHomePageByDateSearchPane
    extends HomePageMultiRowSearchPane
{
    public PurchaseOrderHomePageByDateSearchPane()
    {
        super(getSearchLables(), getSearchComponents(),
              PurchasingUtil.getString( "PurchaseOrderHomePageByDateSearchPane.2SearchPObyDate"));
        
        ((ProjectComboBox) getInputComponent(7)).setSelectedIndex(-1);
    }
    
    /**
     * Returns a new list UI each time. Its private getters read the form values by index, so every
     * query, count, total and title is built from the inputs in the positions set up by
     * getSearchLables and getSearchComponents.
     */
    public ClientUI getSearchResultUI() throws ServerActionException
    {
        PurchaseOrderItemListUI ui =
            new PurchaseOrderItemListUI(false)
        {
            {
                // Instance initializer: it runs on construction and removes the quick-search pane,
                // so this list is driven only by the form criteria.
                getOperationPane().deleteQuickSearchPane();
            }
            private String getDateType()
            {
                return (String) getValue( 0);
            }
            private Date getFromDate()
            {
                return (Date) getValue( 1);
            }
            private Date getToDate()
            {
                return (Date) getValue( 2);
            }
            private String getPartNumber()
            {
                return (String) getValue( 3);
            }
            private String getPartType()
            {
                return (String) getValue( 4);
            }
            private String getShipTo()
            {
                return (String) getValue( 5);
            }
            private String getVendorID()
            {
                return (String) getValue( 6);
            }
            private String getProject()
            {
                return (String) getValue( 7);
            }
            private String getRequester()
            {
                return (String) getValue( 8);
            }
            private String getBuyer()
            {
                return (String) getValue( 9);
            }
            private String getRelatedDoc()
            {
                return (String) getValue( 10);
            }
            private String getProductCode()
            {
                return (String) getValue( 11);
            }
            private String getCurrency()
            {
                return (String) getValue( 12);
            }
            private String getStatus()
            {
                return (String) getValue( 13);
            }
            private String getAccountNumber()
            {
                return ((String[])getValue( 14))[1];
            }
            // Input 14 is the CompanyUnitAccountPickPane, whose value is read as a String array
            // with the company unit at element 0 and the account number at element 1.
            private String getCompanyUnit()
            {
                return ((String[])getValue( 14))[0];
            }
            
            // Input 15, the hold checkbox, exists only when changed approval is on. The setting is
            // checked first so that when it is off the method returns false without reading that
            // index.
            private boolean getHold()
            {
            
                boolean hold = CompanySettingsUtil.isUseChangedApproval( null);
                return hold ?((Boolean) getValue( 15)).booleanValue() : false;
            }

            // The five labels pair by position with the five property keys that are read from each
            // totals result, and "currency" names the property passed as the third argument.
            public ListUIInfoPane getInfoPane()
            {
                return new AbstractListUIInfoPane(
                    new String[]
                {
                    PurchasingUtil.getString( "PurchaseOrderByDateInfoPane.SubTotal"),
                    PurchasingUtil.getString( "PurchaseOrderByDateInfoPane.TotalReceived"),
                    PurchasingUtil.getString( "PurchaseOrderByDateInfoPane.TotalOpen"),
                    PurchasingUtil.getString( "PurchaseOrderByDateInfoPane.TotalTax"),
                    PurchasingUtil.getString( "PurchaseOrderByDateInfoPane.GrandTotal")},
                    new String[]
            
                    {"subTotal@c", "totalRecOrShip@c", "totalOpen@c", "totalTax@c",
                    "grandTotal@C"},
                    "currency");
            }
            // Supplies the totals shown in the info pane. It uses the same criteria as
            // queryFromServer but takes no paging arguments. The server argument order differs
            // from the input index order; for example, status (input 13) goes fourth.
            public Object getInfoPaneData() throws ServerActionException
            {
                return PurchasingServerActionManager
                .getInstance().findPoTotalByDateResults(
                    getDateType(), getFromDate(), getToDate(),
                    getStatus(), getPartNumber(), getPartType(),
                    getShipTo(), getVendorID(), getProject(), getRequester(),
                    getBuyer(), getCurrency(), getRelatedDoc(),
                    getAccountNumber(), getCompanyUnit(), getHold(), getProductCode());
            }

            protected boolean hasInfoPane()
            {
                return true;
            }
            
            // The company setting "showAvgCostGrouthInPoi" picks which column configuration file
            // the list loads.
            protected String getConfFileName()
            {
                return 
                (CompanySettingsUtil.getCompanySettingBooleanValue( 
                    "showAvgCostGrouthInPoi")) ? 
                        "PurchaseOrderByDateWithGrowth.xml" : 
                        "PurchaseOrderByDate.xml";
            }

            // Fetches one page of items, starting at firstIndex, with at most maxLength rows, for
            // the current criteria.
            public Collection queryFromServer( int firstIndex, int maxLength)
                throws ServerActionException
            {
                return PurchasingServerActionManager
                .getInstance().findPurchaseOrderItemByDate(
                    getDateType(), getFromDate(), getToDate(),
                    getStatus(), getPartNumber(), getPartType(),
                    getShipTo(), getVendorID(), getProject(), getRequester(),
                    getBuyer(), getCurrency(), getRelatedDoc(),
                    getAccountNumber(), getCompanyUnit(), 
                    getHold(), getProductCode(),
                    firstIndex, maxLength);
            }
            
            // Counts items with exactly the same criteria and argument order as queryFromServer,
            // so the page count agrees with the pages fetched.
            public int getTotalCount() throws ServerActionException
            {
                return PurchasingServerActionManager
                .getInstance().getPurchaseOrderItemCountByDate(
                    getDateType(), getFromDate(), getToDate(),
                    getStatus(), getPartNumber(), getPartType(),
                    getShipTo(), getVendorID(), getProject(), getRequester(),
                    getBuyer(), getCurrency(), getRelatedDoc(),
                    getAccountNumber(), getCompanyUnit(), getHold(), getProductCode());
            }

            public PrintPageEvents getPageEvent() throws Exception
            {
                // Captures the list UI, because inside the nested PrintPageEvents class the
                // keyword this refers to the event object, not the list.
                final PurchaseOrderItemListUI listUI = this;
                return  
                    new PrintPageEvents( getHeaderTitle(), true)
                    {

                        @Override
                        public void onEndPage(PdfWriter writer, Document document)
                        {
                            super.onEndPage( writer, document);
                            // Five columns, one for each total. The table is as wide as the space
                            // between the document's left and right margins.
                            PdfPTable table = new PdfPTable( 5);
                            table.setTotalWidth( document.right() - document.left());
                            table.getDefaultCell().setHorizontalAlignment( PdfPCell.ALIGN_CENTER);
                            
                            // Header cells reuse the info pane labels with their trailing colon
                            // removed, in the same order as the value cells below.
                            table.addCell( TemplateGenerator.getPhraseFromText(
                               StringUtil.removeLastColon( PurchasingUtil
                               .getString( "PurchaseOrderByDateInfoPane.SubTotal")), PrintConstant.TITLE_FONT_8));
                            table.addCell( TemplateGenerator.getPhraseFromText(
                               StringUtil.removeLastColon( PurchasingUtil
                               .getString( "PurchaseOrderByDateInfoPane.TotalReceived")), PrintConstant.TITLE_FONT_8));
                            table.addCell( TemplateGenerator.getPhraseFromText(
                               StringUtil.removeLastColon( PurchasingUtil
                               .getString( "PurchaseOrderByDateInfoPane.TotalOpen")), PrintConstant.TITLE_FONT_8));
                            table.addCell( TemplateGenerator.getPhraseFromText(
                               StringUtil.removeLastColon( PurchasingUtil
                               .getString( "PurchaseOrderByDateInfoPane.TotalTax")), PrintConstant.TITLE_FONT_8));
                            table.addCell( TemplateGenerator.getPhraseFromText(
                               StringUtil.removeLastColon( PurchasingUtil
                               .getString( "PurchaseOrderByDateInfoPane.GrandTotal")), PrintConstant.TITLE_FONT_8));

                            
                            Collection<TotalByDateResult> result = (Collection) listUI
                            .getPrintTotalData();
                            
                            if (result != null && result.size() > 0)
                            {
                               
                               // The default cell settings apply to cells added after this call,
                               // so the headers stay centered and only the value cells are
                               // right-aligned.
                               table.getDefaultCell().setHorizontalAlignment( PdfPCell.ALIGN_RIGHT);
                              
                                 // Each TotalByDateResult becomes one row of five cells. Amounts
                                 // are formatted to two digits and passed through
                                 // PermissionPanel.getCost, and only the grand total is prefixed
                                 // with its currency.
                                 for (TotalByDateResult total : result)
                                {
                                
                                         table.addCell( TemplateGenerator.getPhraseFromText(
                                             PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits( total.getSubTotal())), PrintConstant.VALUE_FONT_8));
                                         table.addCell( TemplateGenerator.getPhraseFromText(
                                             PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits( total.getTotalRecOrShip())), PrintConstant.VALUE_FONT_8));
                                         table.addCell( TemplateGenerator.getPhraseFromText(
                                             PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits( total.getTotalOpen())), PrintConstant.VALUE_FONT_8));
                                         table.addCell( TemplateGenerator.getPhraseFromText(
                                             PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits( total.getTotalTax())), PrintConstant.VALUE_FONT_8));
                                         table.addCell( TemplateGenerator.getPhraseFromText(
                                             total.getCurrency() + " " + 
                                             PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits( total.getGrandTotal())), PrintConstant.VALUE_FONT_8)); 
                                
                                }
                                
                            }
                            
                            // writeSelectedRows(0, -1, ...) writes every row with its top edge at
                            // the given y, so the table sits between document.top() + 4 and above.
                            // getTopMargin adds the same 4 points and the table height to the
                            // margin so that page content starts below it. Nothing is drawn when
                            // there are no totals, not even the header row.
                            if (result != null && result.size() > 0)
                                table.writeSelectedRows( 0, -1, document.left(), document.top() + table.getTotalHeight() + 4, writer.getDirectContent());
                        }
                    };
            }
            
            // Computes the top margin that PDF pages use so the totals table drawn in onEndPage
            // has room.
            public int getTopMargin()
            {
                // Leave room for the totals table: a header line plus one line per total row
                int row = ((Collection) getPrintTotalData()).size();
                int move = 0;
                if (row != 0)
                {
                    // 12 points per line for the header plus each total row. For example, 2 totals
                    // give 12 * 3 = 36, and the margin becomes super + 36 + 4. With no totals,
                    // only the 4 extra points are added.
                    move += 12 * (row + 1);
                }
                
                return super.getTopMargin() + move + 4;
            }
            
            // Writes a header row and then one row per total, starting at currentRow, and returns
            // the first row after them. When data is null or empty, it writes nothing and returns
            // currentRow unchanged.
            public int printTotalXLS(int currentRow, jxl.write.WritableSheet sheet, Object data,
                    PrintJobSwingWorker worker) throws Exception
            {               
                Collection result = (Collection) data;

                if (result != null && result.size() > 0)
                {                    
                    int i = 1;
                    
                    // Layout trace: the subtotal spans merged columns 1 and 2, so i jumps to 3.
                    // Received, open, tax and grand total then land in columns 3, 4, 5 and 6.
                    sheet.mergeCells( i, currentRow, i + 1, currentRow);                    
                    worker.addXLSCell(StringUtil.removeLastColon( PurchasingUtil
                            .getString( "PurchaseOrderByDateInfoPane.SubTotal")), currentRow, i, sheet);
                    i += 2;
                    worker.addXLSCell(StringUtil.removeLastColon( PurchasingUtil
                            .getString( "PurchaseOrderByDateInfoPane.TotalReceived")), currentRow, i, sheet);
                    i++;
                    worker.addXLSCell(StringUtil.removeLastColon( PurchasingUtil
                            .getString( "PurchaseOrderByDateInfoPane.TotalOpen")), currentRow, i, sheet);
                    i++;
                    worker.addXLSCell(StringUtil.removeLastColon( PurchasingUtil
                            .getString( "PurchaseOrderByDateInfoPane.TotalTax")), currentRow, i, sheet);
                    i++;
                    worker.addXLSCell(StringUtil.removeLastColon( PurchasingUtil
                            .getString( "PurchaseOrderByDateInfoPane.GrandTotal")), currentRow, i, sheet);
                    currentRow ++;
                   
                    for (Iterator it = result.iterator(); it.hasNext();)
                    {
                        TotalByDateResult total = (TotalByDateResult) it.next();
                        
                        // i is reset to 1 for each total so every value row lines up under the
                        // header columns, including the same merge of columns 1 and 2.
                        i = 1;
                        
                        sheet.mergeCells( i, currentRow, i + 1, currentRow);
                        // Subtotal, received, open and tax are written with toString of the raw
                        // value. Only the grand total goes through the two-digit formatting and
                        // gets a currency prefix.
                        worker.addXLSCell(PermissionPanel.getCost(total.getSubTotal().toString()), currentRow, i, sheet);
                        i += 2;
                        worker.addXLSCell(PermissionPanel.getCost(total.getTotalRecOrShip().toString()), currentRow, i, sheet);
                        i++;
                        worker.addXLSCell(PermissionPanel.getCost(total.getTotalOpen().toString()), currentRow, i, sheet);
                        i++;
                        worker.addXLSCell(PermissionPanel.getCost(total.getTotalTax().toString()), currentRow, i, sheet);
                        i++;
                        worker.addXLSCell(total.getCurrency() + " " + 
                                PermissionPanel.getCost(ClientUtil.getNumberStringWithTwoDigits( total.getGrandTotal())), currentRow, i, sheet);                        
                        i++;
                        currentRow++;
                    }                    
                    
                }
                return currentRow;
            }
            
            // Starts from the base title and appends vendor, from date, to date and status, each
            // only when ClientUtil.isNullObject says that value is set. For example, vendor V1 and
            // a from date give the base title, then the vendor label and V1, then the from-date
            // label and the local date string.
            public String getHeaderTitle()
            {
                String title = PurchasingUtil.getString( "PurchaseOrderHomePageByDateSearchPane.PurchaseOrdersItems");
                if (!ClientUtil.isNullObject( getVendorID()))                   
                    title += " " + PurchasingUtil.getString( "PurchaseOrderHomePageByDateSearchPane.ForVendor") + " " + getVendorID();
                if (!ClientUtil.isNullObject( getFromDate()))                   
                    title +=" " + GeneralUtil.getString( "General.FromDateSemicolon") + " " + ClientUtil.getDateLocalString( getFromDate());
                if (!ClientUtil.isNullObject( getToDate()))
                    title +=" " + GeneralUtil.getString( "General.ToDateSemicolon") + " " +  ClientUtil.getDateLocalString( getToDate());
                if (!ClientUtil.isNullObject( getStatus()))
                    title +=" " + PurchasingUtil.getString( "PurchaseOrderHomePageByDateSearchPane.Status") + " " + GeneralStatusComboBox.getLabelString( getStatus());
                return title;
            }
        };
        return ui;
    }

    /**
     * The two arrays are identical except that the hold label is added at index 15 when changed
     * approval is on. They must stay in step with getSearchComponents.
     */
    public static String[] getSearchLables()
    {
        boolean hold = CompanySettingsUtil.isUseChangedApproval( null);
        return hold ? new String[]
        {
            PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.DateType"),
            GeneralUtil.getString("General.FromDateSemicolon"),
            GeneralUtil.getString("General.ToDateSemicolon"),
            PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.PartNumber"),
            PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.PartType"),
            PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.ShipToID"),
            PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.VendorID"),
            PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.Project"),
            PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.Requester"),
            PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.Buyer"),
            PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.RelateDoc"),
            PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.ProductCode"),
            PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.Currency"),
            PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.Status"),
            PurchasingUtil.getString( "PurchaseOrderHomePageByDateSearchPane.ACCT"),
            PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.hold"),
        }
        :new String[]
        {
            PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.DateType"),
            GeneralUtil.getString("General.FromDateSemicolon"),
            GeneralUtil.getString("General.ToDateSemicolon"),
            PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.PartNumber"),
            PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.PartType"),
            PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.ShipToID"),
            PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.VendorID"),
            PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.Project"),
            PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.Requester"),
            PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.Buyer"),
            PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.RelateDoc"),
            PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.ProductCode"),
            PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.Currency"),
            PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.Status"),
            PurchasingUtil.getString( "PurchaseOrderHomePageByDateSearchPane.ACCT"),
        };
    }
    
    /**
     * The component order matches the labels. The from-date picker starts at the first day of the
     * current month and the to-date picker uses its no-argument constructor. Index 15, a
     * JCheckBox, is present only when changed approval is on.
     */
    public static JComponent[] getSearchComponents()
    {
        boolean hold = CompanySettingsUtil.isUseChangedApproval( null);
        return hold ?
        new JComponent[]
        {
            new DateTypeComboBox( new String[]
            { "PO DATE", "ARRIVAL DATE", "SHIP DATE"}),
            new JDatePicker( ClientUtil.getMonthFirstDay()),
            new JDatePicker(),
            new PartNumberBrowsePane(),
            new PartTypeWithAllComboBox(),
            new JTextField(),
            new AddressBrowserPickPane( Constant.CVAddressType.VENDOR),
            new ProjectComboBox(),
            new JTextField(),
            new JTextField(),
            new JTextField(),
            new JTextField(),
            new CurrencyComboBox(),
            new GeneralStatusComboBox( new String[]
            { "OPEN", "CLOSED", "NOT APPROVED", "ALL"}),
            new CompanyUnitAccountPickPane(),
            new JCheckBox()
            
        }
        :new JComponent[]
        {
            new DateTypeComboBox( new String[]
            { "PO DATE", "ARRIVAL DATE", "SHIP DATE"}),
            new JDatePicker( ClientUtil.getMonthFirstDay()),
            new JDatePicker(),
            new PartNumberBrowsePane(),
            new PartTypeWithAllComboBox(),
            new JTextField(),
            new AddressBrowserPickPane( Constant.CVAddressType.VENDOR),
            new ProjectComboBox(),
            new JTextField(),
            new JTextField(),
            new JTextField(),
            new JTextField(),
            new CurrencyComboBox(),
            new GeneralStatusComboBox( new String[]
            { "OPEN", "CLOSED", "NOT APPROVED", "ALL"}),
            new CompanyUnitAccountPickPane()
        };
    }
    
}
