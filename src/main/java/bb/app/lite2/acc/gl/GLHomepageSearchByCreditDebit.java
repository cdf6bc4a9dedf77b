/*
 * Offers a home page search of general-ledger debit and credit entries by nine inputs: an address
 * or employee pick limited to customer, vendor and department types, six free-text fields, and a
 * date range whose start defaults to the first day of the month. On search it returns an anonymous
 * GLListUI that reads the inputs back by position through getValue and sends the same nine
 * criteria to AccountingServerActionManager for the row count, each page of rows and a totals map.
 * The header title lists only the criteria that were filled in. The totals map's "DEBIT" and
 * "CREDIT" entries feed both the on-screen totals pane and the totals row written to PDF and XLS
 * exports.
 */
package bb.app.lite2.acc.gl;

import bb.gui.acc.gl.GLDebitCreditListTotalInfoPane;
import bb.gui.acc.gl.GLListUI;
import bb.common.Constant;
import bb.common.GLDebitCreditListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.PrintJobSwingWorker;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressAndEmployeeBrowserPickPane;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import com.lowagie.text.Element;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JTextField;

import jxl.write.WritableSheet;

import twaver.table.TTable;

public class GLHomepageSearchByCreditDebit extends HomePageMultiRowSearchPane{

    public GLHomepageSearchByCreditDebit(){
        // Labels and components are parallel arrays; positions 0 to 8 are the indexes the result
        // UI's getters and getInfoPaneData pass to getValue, with the two date pickers at 7 and 8.
        super(new String[]{
            AccountingUtil.getString("GLHomepageSearchByCreditDebit.AddressID"),
            AccountingUtil.getString("GLHomepageSearchByCreditDebit.AP"),
            AccountingUtil.getString("GLHomepageSearchByCreditDebit.AR"),
            AccountingUtil.getString("GLDetailUIInfoPane.SO"),
            AccountingUtil.getString("GLHomepageSearchByCreditDebit.Shipper"),
            AccountingUtil.getString("GLHomepageSearchByCreditDebit.Receiver"),
            AccountingUtil.getString("GLHomepageSearchByCreditDebit.OurPO"),
            AccountingUtil.getString("GLHomepageSearchByCreditDebit.DateofTransFrom"),
            AccountingUtil.getString("GLHomepageSearchByCreditDebit.To"),
        },
                new JComponent[]{
                    new AddressAndEmployeeBrowserPickPane(false, new String[]{
                Constant.CVAddressType.CUSTOMER, Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT
                    }),new JTextField(), new JTextField(),new JTextField(),
                    new JTextField(),new JTextField(),new JTextField(),
                    new JDatePicker(ClientUtil.getMonthFirstDay()),new JDatePicker()
        }, AccountingUtil.getString("GLHomepageSearchByCreditDebit.2SearchGLCreditDebit"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        GLListUI ui = new GLListUI(){
            // Each getter casts the value at its constructor position; reordering the inputs means
            // updating every index here.
            private Date getFromDate(){
                return (Date)getValue(7);
            }
            private Date getToDate(){
                return (Date)getValue(8);
            }
            private String getAddressID(){
                return (String)getValue(0);
            }
            private String getAP(){
                return (String)getValue(1);
            }
            private String getAR(){
                return (String)getValue(2);
            }
            private String getSOWO(){
                return (String)getValue(3);
            }
            private String getShipper(){
                return (String)getValue(4);
            }
            private String getReceiver(){
                return (String)getValue(5);
            }
            private String getOurPOWO(){
                return (String)getValue(6);
            }
            
            {
                 // This instance initializer runs after the GLListUI constructor, so the operation
                 // pane already exists when the quick search pane is removed; criteria come only
                 // from this search pane.
                 getOperationPane().deleteQuickSearchPane();
            }
            
            @Override
            protected Class getVOClass(){
                // Rows returned by the server are handled as GLDebitCreditListResult objects.
                return GLDebitCreditListResult.class;
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                // Count and find take the same nine criteria in the same order, keeping the paging
                // total consistent with the rows fetched.
                return AccountingServerActionManager.getInstance().getGLCreditDebitCountByConditions(
                        getAddressID(), getAP(), getAR(), getSOWO(), getShipper(), getReceiver(), getOurPOWO(), getFromDate(), getToDate());
            }

            @Override
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return AccountingServerActionManager.getInstance().findGLCreditDebitByConditions(getAddressID(), getAP(), getAR(),
                        getSOWO(), getShipper(), getReceiver(), getOurPOWO(), getFromDate(), getToDate(), firstIndex, length);
            }

            @Override
            public String getHeaderTitle(){
                // Each non-empty criterion appends a space, its label, a space and its value, with
                // dates in local format; for example only AP "123" entered gives the base title
                // followed by " <AP label> 123".
                String title = AccountingUtil.getString("GLHomepageSearchByCreditDebit.SearchGLTransactionCreditandDebit");
                if(!ClientUtil.isNullObject(getAddressID())) {
                    title += " "+AccountingUtil.getString("GLHomepageSearchByCreditDebit.AddressID")+" "+getAddressID();
                }
                if(!ClientUtil.isNullObject(getAP())) {
                    title += " "+AccountingUtil.getString("GLHomepageSearchByCreditDebit.AP")+" "+getAP();
                }
                if(!ClientUtil.isNullObject(getAR())) {
                    title += " "+AccountingUtil.getString("GLHomepageSearchByCreditDebit.AR")+" "+getAR();
                }
                if(!ClientUtil.isNullObject(getSOWO())) {
                    title += " "+AccountingUtil.getString("GLHomepageSearchByCreditDebit.SOWO")+" "+getSOWO();
                }
                if(!ClientUtil.isNullObject(getShipper())) {
                    title += " "+AccountingUtil.getString("GLHomepageSearchByCreditDebit.Shipper")+" "+getShipper();
                }
                if(!ClientUtil.isNullObject(getReceiver())) {
                    title += " "+AccountingUtil.getString("GLHomepageSearchByCreditDebit.Receiver")+" "+getReceiver();
                }
                if(!ClientUtil.isNullObject(getOurPOWO())) {
                    title += " "+AccountingUtil.getString("GLHomepageSearchByCreditDebit.OurPOWO")+" "+getOurPOWO();
                }
                if(!ClientUtil.isNullObject(getFromDate())) {
                    title += " "+AccountingUtil.getString("GLHomepageSearchByCreditDebit.DateofTransFrom")+" "+ClientUtil.getDateLocalString(getFromDate());
                }
                if(!ClientUtil.isNullObject(getToDate())) {
                    title += " "+AccountingUtil.getString("GLHomepageSearchByCreditDebit.To")+" "+ClientUtil.getDateLocalString(getToDate());
                }
                return title;
            }

            @Override
            public TTable createTable() {
                HyperElementTable table = new HyperElementTable();
                table.registerElementClassAttributes(BB2Node.class, GLListUI.initAPAgingTableAttributes(false));
                table.initExtendColumn();
                ClientUtil.setCNglNumberVisible(table, 0, 1);
                return table;
            }

            //////////  for amount total info pane
            @Override
            public ListUIInfoPane getInfoPane() {
                return new GLDebitCreditListTotalInfoPane(this);
            }

            @Override
            protected boolean hasInfoPane(){
              return true;
            }

            @Override
            public Object getInfoPaneData() throws ServerActionException {
                // Uses raw getValue indexes 0 to 8, which are the same positions the named getters
                // read, so the totals match the listed rows.
                return AccountingServerActionManager.getInstance().getGLCreditDebitByConditionsTotal((String)getValue(0), (String)getValue(1), (String)getValue(2),
                    (String)getValue(3), (String)getValue(4), (String)getValue(5), (String)getValue(6), (Date)getValue(7), (Date)getValue(8));
            }

            @Override
            public int printTotalPdf(PdfPTable table, Object total, PrintJobSwingWorker worker) throws Exception{
                // The totals row opens with one blank cell spanning 13 columns for a China
                // account, otherwise 12, matching the wider column layout in that case.
                PdfPCell cell = new PdfPCell();
                if(CompanySettingsUtil.isChinaAccount()){
                    cell.setColspan(13);
                }else{
                    cell.setColspan(12);
                }
                
                table.addCell(cell);
                // If the totals map is null, debit and credit stay null and are still written.
                Map map = (Map)total;
                BigDecimal debit = null;
                BigDecimal credit = null;
                if(map!=null){
                    debit = (BigDecimal) map.get("DEBIT");
                    credit = (BigDecimal) map.get("CREDIT");
                }

                // The cell is added first with the wide span; its span is then set to 1, it gets
                // the right-aligned total label and is added again, followed by a fresh blank
                // cell, debit and credit. The row spans 17 columns for a China account and 16
                // otherwise.
                cell.setColspan(1);
                cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
                cell.setPhrase(TemplateGenerator.getPhraseFromText(AccountingUtil.getString("GLDebitCreditListTotalInfoPane.Total"), worker.getValueFont()));
                table.addCell(cell);
               
                cell = new PdfPCell();
                cell.setPhrase(TemplateGenerator.getPhraseFromText("", worker.getValueFont()));
                table.addCell(cell);
                cell.setPhrase(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(debit), worker.getValueFont()));
                table.addCell(cell);
                cell.setPhrase(TemplateGenerator.getPhraseFromText(ClientUtil.getNumberStringWithTwoDigits(credit), worker.getValueFont()));
                table.addCell(cell);

                // Returns 1 for the one totals row added.
                return 1;
            }


            @Override
            public int printTotalXLS(int currentRow, WritableSheet sheet, Object data, PrintJobSwingWorker worker) throws Exception{
                Map map = (Map)data;
                BigDecimal debit = null;
                BigDecimal credit = null;
                if(map!=null){
                   debit = (BigDecimal) map.get("DEBIT");
                   credit = (BigDecimal) map.get("CREDIT");
                }
                // The initial 13 is always replaced by the branch below. With 12, the label goes
                // in column 12, the two increments skip column 13, debit lands in 14 and credit in
                // 15, the same positions the PDF row uses.
                int i = 13;
                if(CompanySettingsUtil.isChinaAccount()){
                    i = 13;
                }else{
                    i = 12;
                }
                worker.addXLSCell("Total:", currentRow, i, sheet);
                i++;
                i++;
                worker.addXLSCell(debit, currentRow, i, sheet);
                i++;
                worker.addXLSCell(credit, currentRow, i, sheet);
                // Returns the row after the totals row so the caller can keep writing below it.
                currentRow++;
                return currentRow;
            }
        };
        return ui;
    }
}
