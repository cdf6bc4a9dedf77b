/*
 * Read-only action manager for AR payment-run lists, plus a static helper that opens a run by
 * number in a main-window tab. Both paths load the run from the server by its primary key and pass
 * it to a new detail view.
 */
package bb.gui.acc.arcashier;

import bb.common.ARPaymentRunVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;

import java.awt.Component;

public class ARPaymentRunActionManager extends AbstractActionManager {

	protected boolean isAddable() {
		return false;
	}

	protected boolean isUpdateable() {
		return false;
	}
	
	public ARPaymentRunActionManager(ARPaymentRunListUI ui){
		super(ui);
	}
	protected ClientUI getAddUI() { return null; }
	protected ClientUI getDetailUI(Object o) {
		ARPaymentRunDetailUI ui = new ARPaymentRunDetailUI();
		ARPaymentRunVO vo = null;
		try {
			// The selected object must be an ARPaymentRunVO, so a list that uses another row type
			// fails with a ClassCastException here.
			vo = AccountingServerActionManager.getInstance().getARPaymentRunByPk(((ARPaymentRunVO)o).getPaymentRunNumber());
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
		ui.setVO(vo);
		return ui;
	}

	/**
	 * The fetch and showTab share one try block, so on a server failure the error is shown and no
	 * tab is opened.
	 */
	public static void showARPaymentRun(Component parent,String payRunNum){
		try {
			ARPaymentRunDetailUI ui = new ARPaymentRunDetailUI();
			ARPaymentRunVO vo = AccountingServerActionManager.getInstance().getARPaymentRunByPk(payRunNum);
			ui.setVO(vo);
			AbstractMainUI.getInstance().showTab(ui);
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
	}
}
