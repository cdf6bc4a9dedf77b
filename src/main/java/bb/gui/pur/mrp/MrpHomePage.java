/*
 * Builds the MRP home page with a tab holding single-part MRP lookup and an MRP report runner,
 * plus Reports and Audit tabs. The constructor fetches the latest audit log to date the shared
 * report pane. If that fetch fails, it builds the pane without a date and clears the enable flag,
 * which disables the run button. The inner run pane reads a MrpReportAgent from that report pane
 * and returns an MRPUI at once. A background thread then fetches the part-key list and posts every
 * Swing update back to the event thread.
 */
package bb.gui.pur.mrp;

import bb.common.AuditLogVO;
import bb.common.MrpReportAgent;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BaseHomePage;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.so.SalesOrderHomePageByHoldAndDateSearchPane;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.WaitingUI;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;
import bb.gui.swing.homepage.HomePageTabPane;
import bb.gui.ware.inventory.InventoryHomePageSearchPartOnHandLessThanMinQty;

import java.util.Collection;

import javax.swing.SwingUtilities;

public class MrpHomePage extends BaseHomePage {

	public class MrpHomeRunMrpPane extends HomePageSingleRowSearchPane {

		public MrpHomeRunMrpPane() {
			// The shared report pane goes to the superclass, so the outer constructor must assign
			// mrpReportPane before building this pane.
			super(mrpReportPane, PurchasingUtil
					.getString("MrpHomePage.RunMRP"));
			// Reads the outer enable flag, which the page constructor settles before it creates
			// this pane.
			if (!enable)
				getSearchButton().setEnabled(false);
		}

		public ClientUI getSearchResultUI() throws ServerActionException {

			MrpHomeReportPane reportPane = ((MrpHomeReportPane) getComponent());
			final MrpReportAgent agent = reportPane.getAgent();

			// With no agent there is nothing to run, so no result view is produced.
			if (agent == null) {
				return null;
			}

			// The view is returned empty straight away and filled later by the thread, so the
			// caller never waits on the server.
			final MRPUI ui = new MRPUI();

			Thread thread = new Thread() {
				public void run() {
					try {
						/* Show Waiting and Gather Results */
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								WaitingUI waiting = WaitingUI.getInstance();
								waiting.setVisible(true);
							}
						});

						// The blocking server call runs on this background thread, which keeps the
						// GUI responsive while the list is gathered.
						final Collection<PartPK> result = PurchasingServerActionManager
								.getInstance().getPartPKList(agent);

						// A null or empty list closes the waiting dialog, shows no-data against
						// the view, and disposes the view that was already returned.
						if (result == null || result.size() == 0)
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									WaitingUI.getInstance().dispose();

									CommonUI.showNoData(ui);
									ui.dispose();
								}
							});
						else {
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									// The suppress choice is read from the report pane at the
									// moment the view is filled, not when the run started.
									ui
											.setVO(
													result,
													agent,
													mrpReportPane.txtSuppress
															.getSelectedIndex());
									WaitingUI.getInstance().dispose();
								}
							});
						}
					} catch (final ServerActionException ex) {
						// The waiting dialog is disposed and the error shown on the event thread.
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								WaitingUI.getInstance().dispose();
								ClientUtil.showException(ui, ex);
							}
						});
					}
				}
			};

			thread.start();

			return ui;
		}
	}

	/**
	 * Shared with the run pane, which reads its agent and suppress setting.
	 */
	MrpHomeReportPane mrpReportPane;
	AuditLogVO log;
	/**
	 * Starts true and is cleared only when the audit log fetch throws.
	 */
	boolean enable = true;

	public MrpHomePage() {
		/* Initialize Super Class */
		super(1);
		try {
			this.log = PurchasingServerActionManager.getInstance()
					.getAuditLog();
			// With no log or no audit time, the report pane is built without a date string.
			if (log == null || log.getAuditTime() == null) {
				mrpReportPane = new MrpHomeReportPane();
			} else {
				mrpReportPane = new MrpHomeReportPane(ClientUtil
						.getDateLocalString(log.getAuditTime()));
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
			// The report pane is still created on failure, so the run pane built below always has
			// a component to wrap.
			mrpReportPane = new MrpHomeReportPane();
			enable = false;
		}

		/* Single MRP Group Panel */
		HomePageGroupPane group = this.getTabPane(0).getGroupPane(0);
		// Each entry added with null carries only a label string, set ahead of the pane it titles.
		group.addSearchPane(null, PurchasingUtil
				.getString("MrpHomePage.SingleMRPforPart"));
		group.addSearchPane(new MrpHomepageLookupByPnPane());

		group.addSearchPane(null, PurchasingUtil.getString("MrpHomePage.MRPReport"));
		group.addSearchPane(new MrpHomeRunMrpPane());

		/* Reports */
		HomePageTabPane woOnDemandReportPane = new HomePageTabPane(1, 1);
		group = woOnDemandReportPane.getGroupPane(0);
		group.addSearchPane(new WOOnDemandReportHomePagePane());
		group.addSearchPane(new SalesOrderHomePageByHoldAndDateSearchPane());
		this.addTabPane(woOnDemandReportPane, PurchasingUtil.getString("MrpHomePage.Reports"));

		/* Audit Panel */
		HomePageTabPane auditPane = new HomePageTabPane(1, 2);
		group = auditPane.getGroupPane(0);
		group.addSearchPane(null, PurchasingUtil.getString("AuditOnDemandUI.AuditWIPYrUsage"));
		group.addSearchPane(new MRPHomePageOnDemandSearchPane());
		group = auditPane.getGroupPane(1);
		group.addSearchPane(new InventoryHomePageSearchPartOnHandLessThanMinQty());
		this.addTabPane(auditPane, PurchasingUtil.getString("MrpHomePage.Audit"));

		/* Initialize Common Info for This Home Page */
		this.setTitle(PurchasingUtil.getString("MrpHomePage.MRP"));

	}
}
