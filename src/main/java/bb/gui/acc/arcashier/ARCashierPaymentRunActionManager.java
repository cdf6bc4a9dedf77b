/*
 * Runs the cashier payment-run list: it opens a detail view of a run and supplies four listeners
 * that jump from the selected row to its GL transaction, customer address, AR invoice or sales
 * order. Each listener acts only when exactly one row is selected and takes the
 * ARPaymentRunListResult from the last element of that row's vector. Adding and updating are
 * switched off.
 */
package bb.gui.acc.arcashier;

import bb.common.ARPaymentRunListResult;
import bb.common.ARPaymentRunVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.ar.ARInvoiceActionManager;
import bb.gui.acc.gl.GLActionManager;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;
import bb.gui.sales.so.SalesOrderActionManager;
import bb.gui.server.AccountingServerActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class ARCashierPaymentRunActionManager extends AbstractActionManager {

	/**
	 * Each listener is created once in the constructor and handed out unchanged by the getters
	 * below.
	 */
	private ActionListener tranAction = null;
	private ActionListener customerAction = null;
	private ActionListener arAction = null;
	private ActionListener soAction = null;
	public ARCashierPaymentRunActionManager(final ARCashierPaymentRunListUI ui){
		super(ui);
		tranAction = new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				// With no row or several rows selected the listener does nothing.
				if(ui.getTable().getSelectedRowCount() == 1){
					Vector currentRow = (Vector)getListUI().getTable().getTableModel().getSelectedRows().get(0);
					// The row's last element holds the result object; all four listeners rely on
					// the table model keeping it in that position.
					Object o = currentRow.get(currentRow.size()-1);
					ARPaymentRunListResult info = (ARPaymentRunListResult)o;
					GLActionManager.showGLDetailUI(ui, info.getTransactionNumber());
				}
			}
		};
		customerAction = new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				if(ui.getTable().getSelectedRowCount() == 1){
					Vector currentRow = (Vector)getListUI().getTable().getTableModel().getSelectedRows().get(0);
					Object o = currentRow.get(currentRow.size()-1);
					ARPaymentRunListResult info = (ARPaymentRunListResult)o;
					CVAddressActionManager.showCustomerVendorAddress(ui, info.getCustomerId(), false);
				}
			}
		};
		arAction = new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				if(ui.getTable().getSelectedRowCount() == 1){
					Vector currentRow = (Vector)getListUI().getTable().getTableModel().getSelectedRows().get(0);
					Object o = currentRow.get(currentRow.size()-1);
					ARPaymentRunListResult info = (ARPaymentRunListResult)o;
					ARInvoiceActionManager.showARInvoice(ui, info.getArNumber());
				}
			}
		};
		soAction = new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				if(ui.getTable().getSelectedRowCount() == 1){
					Vector currentRow = (Vector)getListUI().getTable().getTableModel().getSelectedRows().get(0);
					Object o = currentRow.get(currentRow.size()-1);
					ARPaymentRunListResult info = (ARPaymentRunListResult)o;
					SalesOrderActionManager.showSalesOrder(ui, info.getSoNumber());
				}
			}
		};
	}
	
	/**
	 * Loads the full run by its payment run number. On a server failure the error is shown and
	 * setVO receives null.
	 */
	protected ClientUI getDetailUI(Object o) {
		ARPaymentRunDetailUI ui = new ARPaymentRunDetailUI();
		ARPaymentRunVO vo = null;
		try {
			vo = AccountingServerActionManager.getInstance().getARPaymentRunByPk(((ARPaymentRunListResult)o).getPaymentRunNumber());
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		ui.setVO(vo);
		return ui;
	}

	/**
	 * No add view is offered, matching isAddable returning false.
	 */
	protected ClientUI getAddUI() {
		return null;
	}
	
	public ActionListener getTranAction(){
		return tranAction;
	}
	public ActionListener getCustomerAction(){
		return customerAction;
	}
	public ActionListener getArAction(){
		return arAction;
	}
	public ActionListener getSoAction(){
		return soAction;
	}

	protected boolean isAddable() {
		return false;
	}

	protected boolean isUpdateable() {
		return false;
	}

}
