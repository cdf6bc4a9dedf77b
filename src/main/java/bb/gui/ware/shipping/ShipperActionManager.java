/*
 * Supplies the shipper list screen's actions, plus static entry points that open shipper views and
 * wizards from elsewhere. Each entry point loads data through the warehouse server manager and
 * reports a ServerActionException to the user through ClientUtil instead of rethrowing it. Each
 * entry point then either opens a tab or returns a wizard that UpdateUIFactory builds from a
 * vector of step panes and a finish action. In each finish action, submitToServer sends the work
 * to the server and returns the record reloaded from it, and getDetailUI supplies the matching
 * detail view. Adding is turned off, and editing reuses the createUpdateUI wizard.
 */
package bb.gui.ware.shipping;

import bb.common.MakeDebitMemoAgent;
import bb.common.MakeInvoiceAgent;
import bb.common.RtvShipperVO;
import bb.common.ShipperListResult;
import bb.common.ShipperVO;
import bb.common.ShippingResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.ar.ARInvoiceUI;
import bb.gui.acc.dm.DMDetailUI;
import bb.gui.acc.dm.UWMakeRTVDMDescriptionPane;
import bb.gui.acc.dm.UWMakeRTVDMGeneralPane;
import bb.gui.acc.dm.UWMakeRTVDMItemPane;
import bb.gui.acc.dm.UWMakeRTVDMOverviewPane;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateUIFactory;
import bb.gui.ware.WareHouseUtil;

import java.awt.Component;
import java.util.Vector;

import javax.swing.JOptionPane;

public class ShipperActionManager extends AbstractActionManager {
	ShipperActionManager(ShipperListUI ui) {
		super(ui);
	}

	/**
	 * The argument must be a ShipperVO; any other type fails at the cast.
	 */
	protected void deleteVO(Object vo) throws ServerActionException {
		WarehouseServerActionManager.getInstance().deleteShipper((ShipperVO) vo);
	}

	/**
	 * A null selection gives no view. Otherwise the list row supplies only the shipper number, and
	 * the full record is fetched fresh from the server, so the detail shows server state rather
	 * than the row's fields.
	 */
	public ClientUI getDetailUI(Object listVO) throws ServerActionException {
		if (listVO == null) {
			return null;
		}
		ShipperListResult info = (ShipperListResult) listVO;
		ShipperVO vo = WarehouseServerActionManager.getInstance().getShipperById(info.getShipperNumber());
		ShipperUI ui = new ShipperUI();
		ui.setVO(vo);

		return ui;
	}

	/**
	 * Adding is disabled: isAddable returns false and no add view exists.
	 */
	public ClientUI getAddUI() {
		return null;
	}

	public boolean isAddable() {
		return false;
	}

	/**
	 * Unlike getDetailUI, this expects a non-null row, and it uses the list UI as the wizard's
	 * parent.
	 */
	protected ClientUI getEditUI(Object listVO) {
		ShipperListResult info = (ShipperListResult) listVO;
		return createUpdateUI(getListUI(), info.getShipperNumber());
	}

	/**
	 * A null order number or a null server result quietly does nothing, and server errors are
	 * shown against parent.
	 */
	public static void showMakeShipper(Component parent, String salesOrderNumber) {
		if (salesOrderNumber == null) {
			return;
		}
		try {
			ShippingResult result = WarehouseServerActionManager.getInstance().getSalesOrderShippingResult(salesOrderNumber);
			if (result == null) {
				return;
			}
			// When the prepayment recorded in the GL is below the AR prepayment on the order, the
			// user must confirm before shipping. Any answer but Yes cancels.
			if ((result.getArPrepayGl().compareTo(result.getArPrepay())) < 0) {
				// For example, a GL prepay of 80 against an AR prepay of 100 gives compareTo -1
				// and shows the dialog, while equal amounts skip it.
				if (JOptionPane.YES_OPTION != JOptionPane.showConfirmDialog(parent, WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.continue"),
						WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.Selectanoption"), JOptionPane.YES_NO_OPTION)) {
					return;
				}
			}
			SalesOrderShipUI ui = new SalesOrderShipUI();
			ui.setVO(result);
			AbstractMainUI.getInstance().showTab(ui);
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
		}
	}

	/**
	 * Builds the four-step edit wizard, in which every pane wraps the same ShipperVO. If loading
	 * fails it shows the error and returns null, so callers must handle null.
	 */
	public static ClientUI createUpdateUI(Component parent, final String shipperNumber) {
		try {
			ShipperVO vo = WarehouseServerActionManager.getInstance().getShipperById(shipperNumber);

			Vector<Object> steps = new Vector<Object>();

			final UWShipperOverviewPane overPane = new UWShipperOverviewPane(vo);
			final UWShipperGeneralPane generalPane = new UWShipperGeneralPane(vo);
			final UWShipperItemPane itemPane = new UWShipperItemPane(vo);
			final UWShipperDescriptionPane descPane = new UWShipperDescriptionPane(vo);
			// The item pane is given the other three panes as its related panes.
			itemPane.setRelationPane(overPane, generalPane, descPane);

			steps.add(overPane);
			steps.add(generalPane);
			steps.add(itemPane);
			steps.add(descPane);

			// Finish Action
			UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
				public Object submitToServer() throws ServerActionException {

					// The server update is skipped when no pane reports a change, but the shipper
					// is still reloaded by number and returned either way.
					if (overPane.isNeedUpdate() || generalPane.isNeedUpdate() || itemPane.isNeedUpdate() || descPane.isNeedUpdate()) {
						WarehouseServerActionManager.getInstance().updateShipper(((ShipperVO) this.vo));
					}
					return WarehouseServerActionManager.getInstance().getShipperById(shipperNumber);
				}

				public ClientUI getDetailUI() {
					return new ShipperUI();
				}
			};
			return UpdateUIFactory.createUpdateUI(WareHouseUtil.getString("ShipperActionManager.Wizard", shipperNumber), steps, finishAction);
		} catch (ServerActionException se) {
			ClientUtil.showException(parent, se);
			return null;
		}
	}

	/**
	 * Opens the shipper's detail tab, or shows the no-data notice when the server has no shipper
	 * with that number.
	 */
	public static void showShipper(Component parent, String shipperNumber) {
		try {
			ShipperVO vo = WarehouseServerActionManager.getInstance().getShipperById(shipperNumber);
			if (vo != null) {

				ShipperUI ui = new ShipperUI();
				ui.setVO(vo);
				AbstractMainUI.getInstance().showTab(ui);
			} else
				CommonUI.showNoData(parent);
		} catch (ServerActionException ex) {
			ClientUtil.showException(parent, ex);
		}
	}

	/**
	 * Builds the wizard that makes a debit memo from a return-to-vendor shipper. All four panes
	 * share one MakeDebitMemoAgent, and that agent, not the shipper, is what the finish action
	 * holds and submits.
	 */
	public static ClientUI createMakeDMUpdateUI(Component parent, String shipperNumber) {
		try {
			RtvShipperVO vo = WarehouseServerActionManager.getInstance().getRtvShipperById(shipperNumber);
			if (vo == null) {
				CommonUI.showNoData(parent);
				return null;
			}
			final MakeDebitMemoAgent agent = new MakeDebitMemoAgent();
			Vector<Object> steps = new Vector<Object>();
			steps.add(new UWMakeRTVDMOverviewPane(vo, agent));
			steps.add(new UWMakeRTVDMGeneralPane(vo, agent));
			steps.add(new UWMakeRTVDMItemPane(vo, agent));
			steps.add(new UWMakeRTVDMDescriptionPane(vo, agent));

			// Finish Action
			UpdateFinishAction finishAction = new AbstractFinishAction(agent, parent) {
				public Object submitToServer() throws ServerActionException {
					// The server returns the new memo's key, which is used to load the memo that
					// is returned as the result.
					String result = AccountingServerActionManager.getInstance().makeDebitMemoWithRtvShipper(agent);
					return AccountingServerActionManager.getInstance().findDMByPk(result);
				}

				public ClientUI getDetailUI() {
					DMDetailUI ui = new DMDetailUI();
					return ui;
				}
			};
			return UpdateUIFactory.createUpdateUI(WareHouseUtil.getString("ShipperActionManager.MakeDMfromRTVShipper") + " "
					+ shipperNumber, steps, finishAction);
		} catch (ServerActionException se) {
			ClientUtil.showException(parent, se);
			return null;
		}
	}

	/**
	 * Unlike createMakeDMUpdateUI, an unknown shipper returns null without a notice.
	 */
	public static ClientUI getMakeInvoiceUI(Component parent, String shipperNumber) {
		try {
			ShipperVO vo = WarehouseServerActionManager.getInstance().getShipperById(shipperNumber);
			if (vo == null) {
				return null;
			}

			// Only the general and item panes receive the agent; the overview and description
			// panes see only the shipper.
			final MakeInvoiceAgent agent = new MakeInvoiceAgent();

			Vector<Object> steps = new Vector<Object>();
			steps.add(new UWMakeInvoiceOverviewPane(vo));
			steps.add(new UWMakeInvoiceGeneralPane(vo, agent));
			steps.add(new UWMakeInvoiceItemPane(vo, agent));
			steps.add(new UWMakeInvoiceDescriptionPane(vo));

			// Finish Action
			UpdateFinishAction finishAction = new AbstractFinishAction(agent, parent) {
				public Object submitToServer() throws ServerActionException {
					// this.vo is the agent passed to the constructor, which the general and item
					// panes have worked on.
					String result = AccountingServerActionManager.getInstance().addARWithShipper((MakeInvoiceAgent) this.vo);
					return AccountingServerActionManager.getInstance().findARByPk(result);
				}

				public ClientUI getDetailUI() {
					ARInvoiceUI ui = new ARInvoiceUI();
					return ui;
				}
			};
			return UpdateUIFactory.createUpdateUI(WareHouseUtil.getString("ShipperActionManager.MakeInvoicefromShipper") + " " + shipperNumber,
					steps, finishAction, WareHouseUtil.getString("ShipperActionManager.2MakeInvoice"));
		} catch (ServerActionException se) {
			ClientUtil.showException(parent, se);
			return null;
		}
	}

}
