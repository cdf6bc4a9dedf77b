/*
 * Static entry points that fetch one part's stock, usage or MRP detail from a server manager and
 * open it in a view. Most methods that take a BB2Part run the same path: checkPartNumber, a call
 * to a server manager singleton, then either a new view opened as a tab in the main window or a
 * no-data message, with any ServerActionException reported against the parent. The PartPK
 * overloads wrap the key in a BB2Part whose source is "INVENTORY" and delegate. The on-hand
 * methods branch on that source, sending "INVENTORY" parts to the part lookup and any other source
 * to the tool lookup. No state is kept between calls.
 */
package bb.gui.pur.mrp;

import bb.common.BB2Part;
import bb.common.BB2PartTotalInQADetailResult;
import bb.common.BB2PartTotalInSTODetailResult;
import bb.common.BB2PartTotalInSipDetailResult;
import bb.common.BB2PartTotalInSitDetailResult;
import bb.common.BB2PartTotalInWipDetailResult;
import bb.common.BB2PartTotalOndemandDetailResult;
import bb.common.BB2PartTotalOnloanDetailResult;
import bb.common.BB2PartTotalOnorderDetailResult;
import bb.common.MrpItemResult;
import bb.common.PartPK;
import bb.common.PartWithOnhandsVO;
import bb.common.ToolWithOnhandsVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.eng.part.PartInQAUI;
import bb.gui.eng.part.PartInSIPUI;
import bb.gui.eng.part.PartInSITUI;
import bb.gui.eng.part.PartInSTOUI;
import bb.gui.eng.part.PartInWipUI;
import bb.gui.eng.part.PartOnDemandUI;
import bb.gui.eng.part.PartOnHandUI;
import bb.gui.eng.part.PartOnOrderUI;
import bb.gui.eng.part.PartOnhandUITable;
import bb.gui.eng.part.PartOnloanUI;
import bb.gui.eng.part.PartQtrUsageUI;
import bb.gui.eng.part.PartYrUsageUI;
import bb.gui.man.toolroom.ToolOnHandUI;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

/**
 * Every member is static, so callers use the class directly and each call is independent of
 * earlier ones.
 */
public class MrpActionCenter {
	public static void showOnOrderUI(BB2Part part, Component parent) {
		// An invalid part stops here, before any server call; checkPartNumber has already shown
		// the no-data message.
		if (!checkPartNumber(part, parent))
			return;
		try {
			BB2PartTotalOnorderDetailResult info = WarehouseServerActionManager
					.getInstance().getTotalOnorderDetail(part);
			// A null result shows the no-data message on the main window, while a server failure
			// below is reported against the parent component.
			if (info == null)
				CommonUI.showNoData(AbstractMainUI.getInstance());
			else {
				PartOnOrderUI ui = new PartOnOrderUI();
				ui.setVO(info);
				AbstractMainUI.getInstance().showTab(ui);
			}

		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
		}
	}

	public static void showOnOrderUI(PartPK pk, Component parent) {
		// Wrapping the key with source "INVENTORY" marks it as an inventory part, so
		// checkPartNumber and the server lookup treat it that way.
		showOnOrderUI(new BB2Part(pk, "INVENTORY"), parent);

	}

	public static void showOnDemandUI(BB2Part part, Component parent) {

		if (!checkPartNumber(part, parent))
			return;
		try {
			BB2PartTotalOndemandDetailResult info = WarehouseServerActionManager
					.getInstance().getTotalOndemandDetail(part);
			if (info == null)
				CommonUI.showNoData(AbstractMainUI.getInstance());
			else {
				PartOnDemandUI ui = new PartOnDemandUI();
				ui.setVO(info);
				AbstractMainUI.getInstance().showTab(ui);
			}

		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
		}
	}

	public static void showOnDemandUI(PartPK pk, Component parent) {
		showOnDemandUI(new BB2Part(pk, "INVENTORY"), parent);
	}

	public static void showInQA(BB2Part part, Component parent) {
		if (!checkPartNumber(part, parent))
			return;
		try {
			BB2PartTotalInQADetailResult info = WarehouseServerActionManager
					.getInstance().getTotalInQAResult(part);
			if (info == null)
				CommonUI.showNoData(AbstractMainUI.getInstance());
			else {
				PartInQAUI ui = new PartInQAUI();
				ui.setVO(info);
				AbstractMainUI.getInstance().showTab(ui);
			}

		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
		}
	}

	public static void showInQA(PartPK pk, Component parent) {
		showInQA(new BB2Part(pk, "INVENTORY"), parent);
	}

	public static void showOnloanUI(BB2Part part, Component parent) {
		if (!checkPartNumber(part, parent))
			return;
		try {
			BB2PartTotalOnloanDetailResult info = WarehouseServerActionManager
					.getInstance().getTotalOnLoanResult(part);
			if (info == null)
				CommonUI.showNoData(AbstractMainUI.getInstance());
			else {
				PartOnloanUI ui = new PartOnloanUI();
				ui.setVO(info);
				// Unlike the tab-based views, the on-loan view is shown through its own setVisible
				// call instead of being added as a main-window tab.
				ui.setVisible();
			}

		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
		}
	}

	public static void showInSTOUI(PartPK pk, Component parent) {
		showInSTOUI(new BB2Part(pk, "INVENTORY"), parent);
	}

	public static void showInSTOUI(BB2Part part, Component parent) {
		if (!checkPartNumber(part, parent))
			return;
		try {
			BB2PartTotalInSTODetailResult info = WarehouseServerActionManager
					.getInstance().getTotalInSTODetail(part);
			if (info == null)
				CommonUI.showNoData(AbstractMainUI.getInstance());
			else {
				PartInSTOUI ui = new PartInSTOUI();
				ui.setVO(info);
				// Like the on-loan view, the STO view is made visible on its own rather than added
				// as a tab.
				ui.setVisible();
			}

		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
		}
	}

	public static void showOnloanUI(PartPK pk, Component parent) {
		showOnloanUI(new BB2Part(pk, "INVENTORY"), parent);
	}

	public static void showInWipUI(BB2Part part, Component parent) {
		if (!checkPartNumber(part, parent))
			return;
		try {
			BB2PartTotalInWipDetailResult info = WarehouseServerActionManager
					.getInstance().getTotalInWipDetail(part);
			// When the WIP result is null, no view opens and no no-data message is shown.
			if (info != null) {
				PartInWipUI ui = new PartInWipUI();
				ui.setVO(info);
				AbstractMainUI.getInstance().showTab(ui);
			}

		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
		}
	}

	public static void showInWipUI(PartPK pk, Component parent) {
		showInWipUI(new BB2Part(pk, "INVENTORY"), parent);
	}

	/**
	 * The parameter is a full BB2Part despite its name; its source string picks which server
	 * manager answers.
	 */
	public static void showOnHandUI(BB2Part pk, Component parent) {
		if (!checkPartNumber(pk, parent))
			return;
		try {
			// The comparison ignores case, so "inventory" also counts as an inventory part; any
			// other source is looked up as a tool.
			if (pk.getPartFrom().equalsIgnoreCase("INVENTORY")) {
				PartWithOnhandsVO result = EngServerActionManager.getInstance()
						.getPartWithOnhands(pk.getPartPk());
				if (result == null)
					CommonUI.showNoData(AbstractMainUI.getInstance());
				else {
					PartOnHandUI ui = new PartOnHandUI();
					ui.setVO(result);
					AbstractMainUI.getInstance().showTab(ui);
				}
			} else {
				ToolWithOnhandsVO result = ManServerActionManager.getInstance()
						.getToolOnhands(pk.getPartPk());
				if (result != null) {
					ToolOnHandUI ui = new ToolOnHandUI();
					ui.setVO(result);
					AbstractMainUI.getInstance().showTab(ui);
				} else {
					CommonUI.showNoData(AbstractMainUI.getInstance());
				}
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
		}

	}

	public static void popupOnHandUI(BB2Part pk, Component parent) {

		if (!checkPartNumber(pk, parent))
			return;
		// The pointer position is read before the server call, so the popup opens where the
		// pointer was when the action began, even if the mouse moves while the lookup runs.
		Point location = MouseInfo.getPointerInfo().getLocation();
		try {

			PartOnhandUITable table = new PartOnhandUITable(false);

			if (pk.getPartFrom().equalsIgnoreCase("INVENTORY")) {
				PartWithOnhandsVO result = EngServerActionManager.getInstance()
						.getPartWithOnhands(pk.getPartPk());
				if (result == null) {
					CommonUI.showNoData(AbstractMainUI.getInstance());
					// Returning here means no empty popup is built or shown.
					return;
				} else {
					table.installTableData(result);
				}
			} else {
				ToolWithOnhandsVO result = ManServerActionManager.getInstance()
						.getToolOnhands(pk.getPartPk());
				if (result == null) {
					CommonUI.showNoData(AbstractMainUI.getInstance());
					return;
				} else
					table.installTableData(result);
			}
			JPopupMenu menu = new JPopupMenu();
			JScrollPane scroll = new JScrollPane(table);
			// A fixed preferred size of 400 by 100 keeps the popup small, and the table scrolls
			// inside it.
			scroll.setPreferredSize(new Dimension(400, 100));
			scroll.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
			table.setBorder(null);
			menu.add(scroll);
			Window window = ClientUtil.getWindowForComponent(parent);
			// Screen coordinates become window-relative by subtracting the window origin, and 10
			// pixels are added to drop the popup just below the pointer; with the pointer at (500,
			// 300) and the window at (100, 50), the popup opens at (400, 260).
			menu.show(window, location.x - window.getLocation().x, location.y
					- window.getLocation().y + 10);
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
		}
	}

	public static void showInSipUI(BB2Part part, Component parent) {
		if (!checkPartNumber(part, parent))
			return;
		try {
			BB2PartTotalInSipDetailResult result = WarehouseServerActionManager
					.getInstance().getTotalInSipDetail(part);
			// The result goes to the view with no null check, so no no-data message is shown from
			// here for SIP.
			PartInSIPUI ui = new PartInSIPUI();
			ui.setVO(result);
			AbstractMainUI.getInstance().showTab(ui);
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
		}
	}

	public static void showInSipUI(PartPK pk, Component parent) {
		showInSipUI(new BB2Part(pk, "INVENTORY"), parent);
	}

	public static void showInSitUI(BB2Part part, Component parent) {
		if (!checkPartNumber(part, parent))
			return;
		try {
			BB2PartTotalInSitDetailResult result = WarehouseServerActionManager
					.getInstance().getTotalInSitDetail(part);
			PartInSITUI ui = new PartInSITUI();
			ui.setVO(result);
			AbstractMainUI.getInstance().showTab(ui);
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
		}
	}

	public static void showInSitUI(PartPK pk, Component parent) {
		showInSitUI(new BB2Part(pk, "INVENTORY"), parent);
	}

	/**
	 * The overloads all end in the four-argument BB2Part method; where omitted, minQty defaults to
	 * true and includeTolerance to false, and a PartPK is wrapped as an inventory part.
	 */
	public static void showSingleMrpUI(PartPK pk, boolean minQty,
			boolean includeTolerance, Component parent) {
		showSingleMrpUI(new BB2Part(pk, "INVENTORY"), minQty,
				includeTolerance, parent);
	}

	public static void showSingleMrpUI(PartPK pk, Component parent) {
		showSingleMrpUI(new BB2Part(pk, "INVENTORY"), true, parent);
	}

	public static void showSingleMrpUI(BB2Part part, Component parent) {
		showSingleMrpUI(part, true, parent);
	}

	public static void showSingleMrpUI(BB2Part part, boolean minQty,
			Component parent) {
		showSingleMrpUI(part, minQty, false, parent);
	}

	public static void showSingleMrpUI(BB2Part part, boolean minQty,
			boolean includeTolerance, Component parent) {

		if (!checkPartNumber(part, parent))
			return;
		try {
			MrpItemResult mrp = PurchasingServerActionManager.getInstance()
					.getMrpItemResult(part.getPartPk(), minQty,
							includeTolerance);
			if (mrp == null) {
				// Here the no-data message goes to the parent rather than the main window.
				CommonUI.showNoData(parent);
			} 
			else {
				SingleMrpUI ui = new SingleMrpUI(mrp);
				ui.setVO(mrp);
				// The minQty flag used for the query is also handed to the view.
				ui.setMinQty(minQty);
				AbstractMainUI.getInstance().showTab(ui);
			}
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
		}
	}

	/**
	 * Rejects a null part, a null key, a null part number, or the number "NA" in any letter case,
	 * and shows no-data against the parent; callers return when it yields false, so no server call
	 * is made.
	 */
	private static boolean checkPartNumber(BB2Part part, Component parent) {
		if (part == null || part.getPartPk() == null
				|| part.getPartNumber() == null
				|| "NA".equalsIgnoreCase(part.getPartNumber())) {
			CommonUI.showNoData(parent);
			return false;
		}
		return true;
	}

	public static void showUsageUI(BB2Part part, boolean isYr,
			Component parent) {
		if (!checkPartNumber(part, parent))
			return;
		try {
			// The year view is the default and is replaced by the quarter view when isYr is false;
			// both fit a PartOnDemandUI variable.
			PartOnDemandUI ui = new PartYrUsageUI();
			if (!isYr)
				ui = new PartQtrUsageUI();
			BB2PartTotalOndemandDetailResult info = WarehouseServerActionManager
					.getInstance().getTotalUsageDetail(part, isYr);
			if (info == null)
				CommonUI.showNoData(AbstractMainUI.getInstance());
			else {
				ui.setVO(info);
				AbstractMainUI.getInstance().showTab(ui);
			}

		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
		}

	}

}
