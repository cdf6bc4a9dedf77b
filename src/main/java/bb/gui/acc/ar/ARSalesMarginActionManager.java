/*
 * Drives the sales-margin list as a read-only view, with adding, updating, deleting and searching
 * all switched off. Opening a row builds an invoice-item list for that row's customer over the
 * date range stored in the list table's "fromDate" and "toDate" client properties. The new list
 * gets its row count, its pages and its info-pane totals from server queries filtered by that
 * customer and date range, and it shows margins. Its add and edit buttons are disabled as well.
 */
package bb.gui.acc.ar;

import bb.common.SalesMarginListResult;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;

import java.util.Collection;
import java.util.Date;

public class ARSalesMarginActionManager extends AbstractActionManager {
    ARSalesMarginListUI ui;
    public ARSalesMarginActionManager(ARSalesMarginListUI listUI) {
        super(listUI);
        ui=listUI;
    }

    @Override
    protected ClientUI getDetailUI(Object vo) {
        // Both dates are read through the field before the local variable named ui below shadows
        // it. They must already be stored on the table by whatever filled the list.
        Date from=(Date)ui.getTable().getClientProperty("fromDate");
        Date to=(Date)ui.getTable().getClientProperty("toDate");
        String partNumber="";
        String partType="";
        SalesMarginListResult res = null;
        if(vo instanceof SalesMarginListResult){
        	res = (SalesMarginListResult)vo;
        }
        // Declared final so the anonymous list below can capture it, along with from and to.
        final String customerId=res.getCustomerId();
        String dateType="INVOICEDATE";
        boolean isCludeCmNumber=true;
        boolean isShowMar=true;
        String status="ALL";
        ARInvoiceItemListUI ui = new ARInvoiceItemListUI(){
            @Override
            public int getTotalCount() throws ServerActionException{
                // The count query passes exactly the same filters as the page query in
                // queryFromServer, so the reported total matches the rows the pages can return.
                return AccountingServerActionManager.getInstance().getInvoiceByDateCount("", true, "", "INVENTORY", customerId, true, "","ALL",
                        "INVOICEDATE", "", "0" ,true,from, to, null, null);
            }
            @Override
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException{
                // Called with a start index and a length for each page the list requests.
                return AccountingServerActionManager.getInstance().findInvoiceByDate("",true,"","INVENTORY", customerId,true, "", "ALL",
                "INVOICEDATE", "", "0", true,from, to,null,null,firstIndex,length);
            }
            @Override
            public Object getInfoPaneData() throws ServerActionException{
            	// The info-pane totals use the same customer and date range as the rows, though
            	// the argument list differs from the two queries above.
            	return AccountingServerActionManager.getInstance()
		        	.findARTotalMoneyByDate("", "", true, "",
		                                    customerId, true, "", "ALL",
		                                    "INVOICEDATE", "", "0",  true, from, to,
		                                    null,null);
            }
            @Override
            public boolean isShowMar() {
            	return true;
            }
        };
        ui.initData();
        ui.setTitle(AccountingUtil.getString("ARHomePageByDateSearchPane.Title"));
        ui.setHeaderTitle(AccountingUtil.getString("ARHomePageByDateSearchPane.HeaderTitle")+".");
        // Add and edit are disabled on the detail list too, so the drill-down stays read-only like
        // the list it came from.
        ui.getOperationPane().getAddButton().setEnabled(false);
        ui.getOperationPane().getEditButton().setEnabled(false);
        return ui;
    }

    @Override
    protected ClientUI getAddUI() {
        return null;
    }

    @Override
    protected boolean isAddable() {
        return false;
    }
    @Override
	protected boolean isDeletable() {
		return false;
	}
	@Override
	public boolean isSeatchable() {
		return false;
	}

	@Override
	protected boolean isUpdateable() {
		return false;
	}
}
