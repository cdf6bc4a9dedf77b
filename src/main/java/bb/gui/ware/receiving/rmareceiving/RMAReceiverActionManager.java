/*
 * Runs the actions of the RMA receiver list: editing a receiver, opening its detail tab, and
 * building a credit memo from a receiver. Every path first fetches the current RMAReceiverVO by
 * receiver number from WarehouseServerActionManager. It then either fills a read-only
 * RMAReceiverUI or assembles four panes (overview, general, items, description) into an update
 * wizard. Each wizard ends in an AbstractFinishAction that submits to the server, re-reads the
 * saved record and names the UI that shows it. ServerActionException is reported to the user and
 * turned into a null result or no tab, rather than being passed on.
 */
package bb.gui.ware.receiving.rmareceiving;

import bb.common.MakeCreditMemoAgent;
import bb.common.RMAReceiverListResult;
import bb.common.RMAReceiverVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.acc.cm.CMInvoiceUI;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UnderlineBorder;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;
import bb.gui.ware.WareHouseUtil;

import free.FreeUtil;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JComponent;

public class RMAReceiverActionManager extends AbstractActionManager {
	/**
	 * Holds the owning list screen so getEditUI can pass it as the parent component for error
	 * dialogs.
	 */
	AbstractListUI ui ; 

	/**
	 * Adding is disabled, which matches getAddUI returning null.
	 */
	protected boolean isAddable() {
		return false;
	}
	
	public RMAReceiverActionManager(AbstractListUI ui) {
		super(ui);
		this.ui = ui;
	}
	public ClientUI getEditUI(Object o) {
		RMAReceiverListResult vo = (RMAReceiverListResult) o;
		return createUpdateUI(ui, vo.getReceiverNumber());
	}

	/**
	 * Returns the new tab, or null after showing the error on parent if fetching the receiver
	 * fails. Callers must allow for null.
	 */
	public static ClientUI createUpdateUI(final Component parent, final String rn) {
		try {
			final RMAReceiverVO vo = WarehouseServerActionManager.getInstance().getRMAReceiver(rn);
			Vector<Object> steps = new Vector();
			UWRMAReceiverOverviewPane overViewPane = new UWRMAReceiverOverviewPane(vo);
			UWRMAReceiverGeneralPane generalPane = new UWRMAReceiverGeneralPane(vo);
			UWRMAReceiverDescriptionPane desPane  = new UWRMAReceiverDescriptionPane(vo);
			steps.add(overViewPane);
			steps.add(generalPane);
			// The item pane is built last because it takes the other three panes. It is still
			// added third, so the step order is overview, general, items, description.
			steps.add(new UWRMAReceiverItemPane(vo,overViewPane,generalPane,desPane));
			steps.add(desPane);
			// On finish, the edited VO is sent for update. The receiver number the server returns
			// is used to fetch the stored record again, so the detail view shows the saved state
			// rather than the local copy.
			UpdateFinishAction finishAction = new AbstractFinishAction(vo,parent) {
				public Object submitToServer() throws ServerActionException {
					String newRN = WarehouseServerActionManager.getInstance().updateRMAReceiver((RMAReceiverVO) this.vo);
					RMAReceiverVO newVO = WarehouseServerActionManager.getInstance().getRMAReceiver(newRN);
					return newVO;
				}

				public ClientUI getDetailUI() {
					return new RMAReceiverUI();
				}

			};
			// The receiver number is passed as an argument to the localized title string.
			ClientUI ui = UpdateUIFactory.createUpdateUI(WareHouseUtil.getString("ReceiverActionManager.Update", rn), steps, finishAction);
			AbstractMainUI.getInstance().showTab(ui);
			return ui;
	
		}catch (ServerActionException se) {
			ClientUtil.showException(parent,se);
		}
	return null;
	}

	/**
	 * Returns null in two cases: the receiver is not found, in which case no dialog appears, or
	 * the fetch fails, in which case the error is shown on parent first.
	 */
	public static ClientUI showRMAReceiver(Component parent,String rn) {
		try {
			RMAReceiverVO newVO = WarehouseServerActionManager.getInstance().getRMAReceiver(rn);
			if(newVO==null){
				return null;
			}
			RMAReceiverUI ui = new RMAReceiverUI();
			ui.setVO(newVO);
			AbstractMainUI.getInstance().showTab(ui);
			return ui;
		}catch(ServerActionException e) {
			ClientUtil.showException(parent,e);
			return null;
		}
	}
	
	protected ClientUI getAddUI() {
		return null;
	}

	/**
	 * Only RMAReceiverListResult rows open a detail tab; any other object yields null.
	 */
	protected ClientUI getDetailUI(Object vo) throws ServerActionException {
		
		if (vo instanceof RMAReceiverListResult) {
			return showRMAReceiver(getListUI(), ((RMAReceiverListResult) vo).getReceiverNumber());
		}
		return null;
	}

		/**
		 * Copies header fields from the receiver into a MakeCreditMemoAgent. Note that the
		 * receiver's debit account becomes the memo's credit account.
		 */
		public static void showMakeCreditMemoUI(final Component parent, String rn) {
			try {
				final RMAReceiverVO vo = WarehouseServerActionManager.getInstance().getRMAReceiver(rn);
				final MakeCreditMemoAgent agent = new MakeCreditMemoAgent();
				agent.setBatchNumber(vo.getBatch());
				agent.setCreditAccount(vo.getDebitAccount());
				agent.setCreditMemoComments(vo.getComments());
				agent.setCreditMemoNotes(vo.getNotes());
				agent.setBp(vo.getBp());
				agent.setCurrency(vo.getCurrency());
				agent.setRmaReceiverNumber(vo.getReceiverNumber());
				agent.setTerms(vo.getTerms());
				
				Vector<UpdateStep> steps = new Vector();
				UWRMAReceiverOverviewPane overviewPane = new UWRMAReceiverOverviewPane(vo,agent);
				UWRMAReceiverGeneralPane generalPane = new UWRMAReceiverGeneralPane(vo,agent);
				UWRMAReceiverItemPane itemPane = new UWRMAReceiverItemPane(vo,agent);
				UWRMAReceiverDescriptionPane descPane = new UWRMAReceiverDescriptionPane(vo,agent);
				
				// Each pane is first made fully read-only, then a few fields are re-enabled: the
				// vendor invoice number, total and date, the summary, currency, terms and the
				// company unit of the chart of account.
				WindowUtil.setEditable(overviewPane, false);
				overviewPane.txtVendorInvoiceNumber.setEditable(true);
				overviewPane.txtVendorInvoiceTotal.setEditable(true);
				overviewPane.txtVendorInvoiceDate.setEditable(true);
				overviewPane.txtVendorInvoiceDate.setEnabled(true);
				WindowUtil.setEditable(generalPane, false);
				generalPane.txtSummary.setEditable(true);//Summary

				generalPane.txtCurrency.setEnabled(true);
				generalPane.txtTerms.setEnabled(true);
				generalPane.txtChartOfAccount.setCompanyUnitEditable(true);
				
				steps.add(overviewPane);
				steps.add(generalPane);
				steps.add(itemPane);
				steps.add(descPane);
				
				
				// The agent, not the receiver, is the object submitted. The server returns a
				// credit memo number, which is used to load that memo for display in a
				// CMInvoiceUI.
				UpdateFinishAction finishAction = new AbstractFinishAction(agent,parent) {
					public Object submitToServer() throws ServerActionException {
						String cmNumber = AccountingServerActionManager.getInstance().makeCreditMemoWithRMAReceiver((MakeCreditMemoAgent) this.vo);
						return AccountingServerActionManager.getInstance().getCMByPk(cmNumber);
					}
					public ClientUI getDetailUI() {
						CMInvoiceUI ui = new CMInvoiceUI();
						return ui;
					}
				};
				// The title is the localized label, a space and the receiver number. The editor
				// borders and backgrounds below are set after the update UI is created and before
				// the tab is shown.
				ClientUI ui = UpdateUIFactory.createUpdateUI(WareHouseUtil.getString("ReceiverActionManager.MakeRMACreditMemo") + " " + rn, steps, finishAction);
				((JComponent) overviewPane.txtVendorShipDate.getEditor()).setBorder(UnderlineBorder.INSTANCE_NORMAL);
				((JComponent) overviewPane.txtDate.getEditor()).setBorder(UnderlineBorder.INSTANCE_NORMAL);
				ClientUtil.setBgColor((JComponent) overviewPane.txtVendorShipDate.getEditor(),FreeUtil.ALL_UI_BACKGROUD_COLOR);
				ClientUtil.setBgColor((JComponent) overviewPane.txtDate.getEditor(),FreeUtil.ALL_UI_BACKGROUD_COLOR);
				AbstractMainUI.getInstance().showTab(ui);
								
			} catch (ServerActionException se) {
				// The method returns nothing, so a failed fetch or build only logs the trace and
				// shows the exception; no tab is opened.
				se.printStackTrace();
				CommonUI.showException(parent, se);
			}
	}

	
}
