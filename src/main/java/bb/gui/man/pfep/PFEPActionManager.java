/*
 * Opens PFEP screens for a bill. Both createPfepUI overloads load the BOM with on-hand and part
 * info from the server in the client's language. They wrap it with a quantity (default 1) in a new
 * BomPFEPUI and show that as a tab in the main window. A null key, a missing BOM or a server error
 * returns null; the last two first show a message.
 */
package bb.gui.man.pfep;

import bb.common.BillOnHandWithPartInfoResult;
import bb.common.BillPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;

import java.awt.Component;

public class PFEPActionManager extends AbstractActionManager {

	public PFEPActionManager(AbstractListUI ui) {
		super(ui);
	}

	/**
	 * No add or detail screens come from this manager, so both factories return null.
	 */
	protected ClientUI getAddUI() {
		return null;
	}

	protected ClientUI getDetailUI(Object vo) throws ServerActionException {
		return null;
	}

	public static ClientUI createPfepUI(Component parent, BillPK pk) {
		return createPfepUI(parent, pk, 1);
	}

	public static ClientUI createPfepUI(Component parent, BillPK pk, int qty) {
		if (pk == null) {
			return null;
		}

		try {
			BomPFEPUI ui = new BomPFEPUI();
			BillOnHandWithPartInfoResult bom = EngServerActionManager
					.getInstance()
					.getBillOnHandWithPartInfoResultByBillPk(pk,
							ClientContext.getLanguageCode());
			if (bom == null) {
				EngineeringUtil.showBomNotExist(parent, pk);
				return null;
			}

			ui.setVO(new BomPFEPUI.BomPFEPUIData(bom, qty));
			AbstractMainUI.getInstance().showTab(ui);
			return ui;
		} catch (ServerActionException e) {
			ClientUtil.showException(parent, e);
			return null;
		}
	}
}
