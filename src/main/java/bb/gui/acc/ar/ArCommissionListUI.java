/*
 * Shows AR commission results in a paged list filtered by five values held in slots 0 to 4: date
 * type, status, from date, to date and sales code. Each server query reads these slots through
 * private getters. The table header groups the sales-code columns under one title. A totals pane
 * adds one row per currency, and the print top margin grows to make room for those rows.
 */
package bb.gui.acc.ar;

import bb.common.ArCommissionListResult;
import bb.common.ArCommissionTotalResult;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.DefaultListUITotalInfoPane;
import bb.gui.base.ListUIInfoPane;
import bb.gui.conf.ConfigurationBuilder;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ColumnGroup;
import bb.gui.swing.GroupableTableColumnModel;
import bb.gui.swing.GroupableTableHeaderUI;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.swing.table.TableColumnModel;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class ArCommissionListUI extends AbstractListUI {

    public ArCommissionListUI() {
        super(false);
    }

    /**
     * The slot order must match the getters below: 0 date type, 1 status, 2 from, 3 to, 4 sales
     * code.
     */
    public ArCommissionListUI(String isInvoicedDate,String status,Date from, Date to,String salesCode) {
        super(false);
        setValue(0, isInvoicedDate);
        setValue(1,status);
        setValue(2, from);
        setValue(3, to);
        setValue(4, salesCode);
    }

    
    @Override
    protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();

        // Columns come from ArCommissionListResult.xml and are registered for BB2Node elements.
        ArrayList<ElementAttribute> att = ConfigurationBuilder.getElementTableAttribute(null, getConfFileName());
        table.registerElementClassAttributes(BB2Node.class, att);
        table.initExtendColumn();
        
        // The existing columns are copied into a groupable model so that a column group can be
        // added; GroupableTableHeaderUI draws the group header.
        GroupableTableColumnModel newModel = new GroupableTableColumnModel();
        TableColumnModel oldModel = table.getColumnModel();
        for(int i=0; i<oldModel.getColumnCount(); i++) {
        	newModel.addColumn(oldModel.getColumn(i));
        }
        table.setColumnModel(newModel);
        table.getTableHeader().setUI(new GroupableTableHeaderUI());
        
        //SalesCode 合并列
        ColumnGroup g_name = new ColumnGroup(AccountingUtil.getString("ARHomePageCommissionSearchPane.SalesCodeGroupColumnName"));
        // Columns 7 through 13, seven in all, share one header; these indexes depend on the column
        // order in the xml file.
        g_name.add(newModel.getColumn(7));
        g_name.add(newModel.getColumn(8));
        g_name.add(newModel.getColumn(9));
        g_name.add(newModel.getColumn(10));
        g_name.add(newModel.getColumn(11));
        g_name.add(newModel.getColumn(12));
        g_name.add(newModel.getColumn(13));
        newModel.addColumnGroup(g_name);
        return table;
    }

    private String getDateType(){
        return (String)getValue(0);
    }

    private String getStatus(){
        return (String)getValue(1);
    }

    
    private Date getFromDate(){
        return (Date)getValue(2);
    }

    private Date getToDate(){
        return (Date)getValue(3);
    }

    private String getSalesCode(){
        return (String)getValue(4);
    }

    @Override
    public ListUIInfoPane getInfoPane() {
        DefaultListUITotalInfoPane infoPane = new DefaultListUITotalInfoPane(this) {

            @Override
            @SuppressWarnings("unchecked")
            protected void setVO(Object data, HyperElementTable table) {
                // Each total result becomes one row, usually one per currency. Its customer id
                // column holds the total label, and its commission rate is null, so that cell
                // stays blank.
                if (data instanceof Collection) {
                    Collection<ArCommissionTotalResult> results = (Collection<ArCommissionTotalResult>) data;
                    for (Iterator<ArCommissionTotalResult> it = results.iterator(); it.hasNext();) {
                        ArCommissionTotalResult result = it.next();
                        ArCommissionListResult r = new ArCommissionListResult();
                        r.setCustomerId(getTotalString());
                        r.setCurrency(result.getCurrency());
                        r.setFreightTotal(result.getFreightTotal());
                        r.setGrandTotal(result.getGrandTotal());
                        r.setSubDiscountTotal(result.getDiscountTotal());
                        r.setSubNetTotal(result.getNetTotal());
                        r.setSubUnitTotal(result.getSubTotal());
                        r.setTaxTotal(result.getTaxTotal());
                        r.setTotalCommission(result.getCommissionTotal());
                        r.setCommissionRate(null);
                        table.addElement(r);
                    }
                }
            }

            @Override
            protected ArrayList<Integer> getNoNeedRendererColumns() {
                // Column 0 holds the total label text, so it is excluded from the renderer.
                ArrayList<Integer> list = new ArrayList<Integer>();
                list.add(0);
                return list;
            }
        };
        return infoPane;
    }

    @Override
    public Object getInfoPaneData() throws ServerActionException {
        return AccountingServerActionManager.getInstance().getArCommissionTotalAmountByDate(getDateType(),getStatus(),getSalesCode(),getFromDate(), getToDate());
    }

    @Override
    protected boolean hasInfoPane() {
        return true;
    }

    @Override
    protected Class getVOClass() {
        return ArCommissionListResult.class;
    }

    @Override
    protected String getConfFileName() {
        return "ArCommissionListResult.xml";
    }

    @Override
    public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
        return AccountingServerActionManager.getInstance().findArCommissionByDate(getDateType(),getStatus(),getSalesCode(),getFromDate(), getToDate(), firstIndex, maxLength);
    }

    @Override
    public int getTotalCount() throws ServerActionException {
        return AccountingServerActionManager.getInstance().getArCommissionCountByDate(getDateType(),getStatus(),getSalesCode(),getFromDate(), getToDate());
    }

    @Override
    public int getTopMargin() {
        // Each total row plus one extra line adds 12; for example, 2 currency rows add 36, and
        // with the fixed 4 the margin becomes base plus 40. With no rows only the 4 is added.
        int row = ((Collection) getPrintTotalData()).size();
        int move = 0;
        if (row != 0) {
        	move += 12*(row+1);
        }
        return super.getTopMargin() + move + 4;
    }

    @Override
    public String getHeaderTitle() {
        return AccountingUtil.getString("ARHomePageCommissionSearchPane.Title");
    }
}
