/*
 * Nearly every static method here follows one pattern: it reads a result from
 * EngServerActionManager, usually in the client's language, shows a not-found message when the
 * result is null, and otherwise builds the matching screen, gives it the data and opens it as a
 * tab in the main window. Server errors are shown through ClientUtil.showException, and the caller
 * gets nothing or null. The instance methods serve the list screen passed to the constructor, and
 * their rows must be BillWithPartInfoResult. Both update wizards end in the same finish action,
 * which writes the edited bill and then reads it back for the detail screen.
 */
package bb.gui.eng.bom;

import bb.common.BillDetailCostResult;
import bb.common.BillOnHandWithPartInfoResult;
import bb.common.BillPK;
import bb.common.BillSalesResult;
import bb.common.BillSalesXResult;
import bb.common.BillVO;
import bb.common.BillWithPartInfoResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.sales.so.SalesBOMUI;
import bb.gui.sales.so.SalesPartListUI;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

/**
 * Opens the bill of material screens (detail, on hand, shortage, cost, sales views, update
 * wizards) and supplies the list actions for BillWithPartInfoResult rows.
 */
public class BomActionManager extends AbstractActionManager {

	public BomActionManager(AbstractListUI ui) {
		super(ui);
	}

	protected ClientUI getAddUI() {
		return AddUI.createAddDialog(new AddBomPane(), EngineeringUtil.getString("BomActionManager.AddNewBOM"));
	}

	/**
	 * The row is cast, so a row of another type throws ClassCastException; the screen is returned
	 * to the caller unshown, without PFEP, and may be null.
	 */
	protected ClientUI getDetailUI(Object o) throws ServerActionException {
		BillWithPartInfoResult info = (BillWithPartInfoResult) o;
		return createBomUI(getListUI(), info.getBillPk(), false);
	}

	protected ClientUI getEditUI(Object o) {
		return createUpdateUI(getListUI(), ((BillWithPartInfoResult) o).getBillPk());
	}

	/**
	 * A server error is shown and reported as false, so the caller cannot tell an unreadable bill
	 * from a missing one.
	 */
	public static boolean isBomExistent(BillPK pk) {
		try {
			return EngServerActionManager.getInstance().isBillExistent(pk);
		} catch (ServerActionException ex) {
			ClientUtil.showException(ex);
			return false;
		}
	}

	/**
	 * Builds without showing, so getDetailUI and showBomDetail share it; every null return has
	 * already shown a message to the user.
	 */
	private static ClientUI createBomUI(Component parent, BillPK pk, boolean showPfep) {
		try {
			BillWithPartInfoResult vo = EngServerActionManager.getInstance().getBillWithPartInfoByBillPk(pk,
					ClientContext.getLanguageCode());
			if (vo == null) {
				EngineeringUtil.showBomNotExist(parent, pk);
				return null;
			}
			BomUI ui = new BomUI();
			ui.setVO(new BomUI.BomUIData(vo, showPfep));
			return ui;
		} catch (ServerActionException ex) {
			ClientUtil.showException(parent, ex);
			return null;
		}
	}

	/**
	 * The returned screen is dropped here.
	 */
	public static void showBomDetail(Component parent, BillPK pk) {
		showBomDetail(parent, pk, false);
	}

	/**
	 * Shows the bill, as the manufacturing bill when showPfep is set, and returns its screen; null
	 * when the bill is missing or cannot be read.
	 */
	public static ClientUI showBomDetail(Component parent, BillPK pk, boolean showPfep) {
		ClientUI ui = createBomUI(parent, pk, showPfep);
		if (ui != null) {
			AbstractMainUI.getInstance().showTab(ui);
		}
		return ui;
	}

	/**
	 * Reads the same on-hand result as showBomShortage; only the screen built from it differs.
	 */
	public static void showBomOnHand(Component parent, BillPK pk) {
		try {
			BillOnHandWithPartInfoResult vo = EngServerActionManager.getInstance()
					.getBillOnHandWithPartInfoResultByBillPk(pk, ClientContext.getLanguageCode());
			if (vo == null) {
				EngineeringUtil.showBomNotExist(parent, pk);
				return;
			}
			BomOnhandUI ui = new BomOnhandUI();
			ui.setVO(new BomOnhandUI.BomOnhandUIData(vo));
			AbstractMainUI.getInstance().showTab(ui);
		} catch (ServerActionException ex) {
			ClientUtil.showException(parent, ex);
		}
	}

	public static void showBomShortage(Component parent, BillPK pk) {
		try {
			BillOnHandWithPartInfoResult vo = EngServerActionManager.getInstance()
					.getBillOnHandWithPartInfoResultByBillPk(pk, ClientContext.getLanguageCode());
			if (vo == null) {
				EngineeringUtil.showBomNotExist(parent, pk);
				return;
			}
			BomShortageUI ui = new BomShortageUI();
			ui.setVO(new BomShortageUI.BomShortageUIData(vo));
			AbstractMainUI.getInstance().showTab(ui);
		} catch (ServerActionException ex) {
			ClientUtil.showException(parent, ex);
		}
	}

	/**
	 * The cost screen takes the server result directly rather than wrapped in a data holder.
	 */
	public static void showBOMbyCost(Component parent, BillPK pk) {
		try {
			BillDetailCostResult vo = EngServerActionManager.getInstance().getBillDetailCostResult(pk,
					ClientContext.getLanguageCode());
			if (vo == null) {
				EngineeringUtil.showBomNotExist(parent, pk);
				return;
			}
			BomCostUI ui = new BomCostUI();
			ui.setVO(vo);
			AbstractMainUI.getInstance().showTab(ui);
		} catch (ServerActionException ex) {
			ClientUtil.showException(parent, ex);
		}
	}

	/**
	 * Builds the sales view of the bill; null when it is missing or cannot be read.
	 */
	public static ClientUI showSalesBOMUI(Component parent, BillPK pk) {
		// Unlike createBomUI, this opens the tab itself and also returns the screen.
		try {
			BillSalesXResult vo = EngServerActionManager.getInstance().getBillSalesXResult(pk,
					ClientContext.getLanguageCode());
			if (vo == null) {
				EngineeringUtil.showBomNotExist(parent, pk);
				return null;
			}
			SalesBOMUI ui = new SalesBOMUI();
			ui.setVO(vo);
			AbstractMainUI.getInstance().showTab(ui);
			return ui;
		} catch (ServerActionException ex) {
			ClientUtil.showException(parent, ex);
			return null;
		}
	}

	public static void showSalesPartList(Component parent, BillPK pk) {
		try {
			// This read takes no language code, unlike the other views.
			BillSalesResult vo = EngServerActionManager.getInstance().getBillSalesResult(pk);
			if (vo == null) {
				EngineeringUtil.showBomNotExist(parent, pk);
				return;
			}
			SalesPartListUI ui = new SalesPartListUI();
			ui.setVO(vo);
			AbstractMainUI.getInstance().showTab(ui);
		} catch (ServerActionException ex) {
			ClientUtil.showException(parent, ex);
		}
	}

	public static void showBatchDownloadDrawing(Component parent, BillPK pk) {
		BatchDownloadDrawingDlg dlg = new BatchDownloadDrawingDlg(pk);
		// The dialog is placed against the parent before it is shown.
		dlg.setLocationRelativeTo(parent);
		dlg.setVisible(true);
	}

	public static ClientUI createUpdateUI(Component parent, BillPK pk) {
		return createUpdateUI(parent, pk, false);
	}

	/**
	 * The bill edit wizard: general step, then the item table. A bill just added (isAdd) is not
	 * stored yet: it starts empty on the same steps and is added when the wizard finishes. Null
	 * when the bill cannot be read.
	 */
	public static ClientUI createUpdateUI(Component parent, BillPK pk, boolean isAdd) {
		try {
			BillVO vo = null;
			// A new bill carries only its key and is not read from the server, so the null check
			// below can only trigger for an existing bill.
			if (isAdd) {
				vo = new BillVO();
				vo.setPk(pk);
			} else {
				vo = EngServerActionManager.getInstance().getBill(pk);
			}
			if (vo == null) {
				CommonUI.showNoData(parent);
				return null;
			}
			Vector<UpdateStep> steps = new Vector<UpdateStep>();
			steps.addElement(new UWBomGeneralPane(vo));
			steps.addElement(new UWBomItemTablePane(vo, false));
			// The same vo goes to both steps and to the finish action; the false on the item table
			// step leaves out the PFEP columns.
			return UpdateUIFactory.createUpdateUI(EngineeringUtil.getString("BomActionManager.UpdateBOM",
					pk.getBillNumber()), steps, createFinishAction(parent, vo, pk, false, isAdd));
		} catch (ServerActionException ex) {
			ClientUtil.showException(parent, ex);
			return null;
		}
	}

	/**
	 * The manufacturing set-up wizard of the bill: the set-up step, then the item table with its
	 * PFEP columns.
	 */
	public static ClientUI createUpdateBomPfepUI(Component parent, BillPK pk) {
		try {
			// Both reads are needed: the set-up step takes the part information as well as the
			// bill, and either one missing shows the no-data message.
			BillVO vo = EngServerActionManager.getInstance().getBill(pk);
			BillWithPartInfoResult info = EngServerActionManager.getInstance().getBillWithPartInfoByBillPk(pk,
					ClientContext.getLanguageCode());
			if (vo == null || info == null) {
				CommonUI.showNoData(parent);
				return null;
			}
			Vector<UpdateStep> steps = new Vector<UpdateStep>();
			steps.addElement(new UWBomSetUpMfgPane(info, vo));
			steps.addElement(new UWBomItemTablePane(vo, true));
			return UpdateUIFactory.createUpdateUI(EngineeringUtil.getString("BomActionManager.UpdateBOM",
					pk.getBillNumber()), steps, createFinishAction(parent, vo, pk, true, false));
		} catch (ServerActionException ex) {
			ClientUtil.showException(parent, ex);
			return null;
		}
	}

	/**
	 * isAdd chooses between addBill and updateBill, and showPfep carries over to the detail data,
	 * so the screen opened after finishing keeps the mode of the wizard.
	 */
	private static UpdateFinishAction createFinishAction(Component parent, BillVO vo, final BillPK pk,
			final boolean showPfep, final boolean isAdd) {
		return new AbstractFinishAction(vo, parent) {
			public Object submitToServer() throws ServerActionException {
				if (isAdd) {
					EngServerActionManager.getInstance().addBill((BillVO) this.vo);
				} else {
					EngServerActionManager.getInstance().updateBill((BillVO) this.vo);
				}
				// The bill is read back by the key given at creation, so the detail shows what the
				// server stored rather than the edited object.
				BillWithPartInfoResult result = EngServerActionManager.getInstance().getBillWithPartInfoByBillPk(pk,
						ClientContext.getLanguageCode());
				return new BomUI.BomUIData(result, showPfep);
			}

			// A fresh, empty detail screen is returned here.
			public ClientUI getDetailUI() {
				return new BomUI();
			}
		};
	}
}
