/*
 * Draws a localized "Detail" link in each sales-margin row and, on click, opens an AR invoice item
 * list filtered to that row's customer and the table's date range. Rendering stores the table in
 * the shared field, and the click reads "fromDate" and "toDate" client properties from it. A cell
 * must therefore have been rendered in a HyperElementTable before actionPerformed runs.
 */
package bb.gui.swing.renderer;

import bb.common.SalesMarginListResult;
import bb.gui.AbstractMainUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ar.ARInvoiceItemListUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.HyperElementTable;

import java.awt.Component;
import java.util.Collection;
import java.util.Date;

import javax.swing.JTable;

/**
 * This renderer is used to render the sales margin detail link.
 * 
 */
public class SalesMarginDetailRenderer extends CenteredHyperRenderer implements CustomRenderer {

    /**
     * Holds the last HyperElementTable this instance rendered. It is shared by every cell drawn
     * and left unchanged when rendering into other table types.
     */
    HyperElementTable table;

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The text ignores the cell value, so every row shows the same underlined blue label and
        // tooltip.
        setText("<html><font color='blue'><u>" + AccountingUtil.getString("ARSalesMarginListUI.Detail") + "</u></font></html>");
        setToolTipText(AccountingUtil.getString("ARSalesMarginListUI.Detail"));
        if (table instanceof HyperElementTable) {
            this.table = (HyperElementTable) table;
        }
        return this;
    }

    public void actionPerformed(Component parent, Object value) {
        // Both client properties must hold Date values, or the casts throw. The anonymous list
        // below captures them, so every query uses the range read at click time.
        Date from = (Date) table.getClientProperty("fromDate");
        Date to = (Date) table.getClientProperty("toDate");
        String partNumber = "";
        String partType = "";
        SalesMarginListResult res = null;
        // The customer id for the filter comes from the clicked row's SalesMarginListResult.
        if (value instanceof SalesMarginListResult) {
            res = (SalesMarginListResult) value;
        }
        final String customerId = res.getCustomerId();
        final String dateType = "INVOICEDATE";
        final boolean isShowMar = true;
        final String status = "ALL";
        // getTotalCount and queryFromServer pass identical filters, so the count matches the rows
        // paged in by firstIndex and length. getInfoPaneData uses the same customer, status, date
        // type and range for the totals.
        ARInvoiceItemListUI ui = new ARInvoiceItemListUI() {
            @Override
            public int getTotalCount() throws ServerActionException {
                return AccountingServerActionManager.getInstance().getInvoiceByDateCount("", true, "", "INVENTORY", customerId, false, "", status, dateType, "", "0", isShowMar, from, to, null, null);
            }

            @Override
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return AccountingServerActionManager.getInstance().findInvoiceByDate("", true, "", "INVENTORY", customerId, false, "", status, dateType, "", "0", isShowMar, from, to, null, null, firstIndex, length);
            }

            public Object getInfoPaneData() throws ServerActionException {
                return AccountingServerActionManager.getInstance().findARTotalMoneyByDate("", "", true, "", customerId, false, "", status, dateType, "", "0", isShowMar, from, to, null, null);
            }

            public boolean isShowMar() {
                return true;
            }
        };
        // initData runs after construction and before the titles are set. The add and edit buttons
        // are then disabled, so rows cannot be added or edited from this list.
        ui.initData();
        ui.setTitle(AccountingUtil.getString("ARHomePageByDateSearchPane.Title"));
        ui.setHeaderTitle(AccountingUtil.getString("ARHomePageByDateSearchPane.HeaderTitle") + ".");
        ui.getOperationPane().getAddButton().setEnabled(false);
        ui.getOperationPane().getEditButton().setEnabled(false);
        AbstractMainUI.getInstance().showTab(ui);
    }


}
