/*
 * Supplies item actions for a VendorContractPriceItemListUI: add, detail, edit and delete dialogs
 * for contract price items, plus a listener that opens the part behind the selected row. Each
 * dialog reads the parent contract window through the list's ui field. Deletion is always allowed.
 */
package bb.gui.pur.vcp;

import bb.common.ContractPriceItemVO;
import bb.common.PartPK;
import bb.common.VendorContractPriceItemVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartActionManager;
import bb.gui.sales.SalesUtil;
import bb.gui.server.PurchasingServerActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class VendorContractPriceItemActionManager extends
		AbstractActionManager {

	private ActionListener partAction = null;

	public VendorContractPriceItemActionManager(
			VendorContractPriceItemListUI ui) {
		super(ui);
		// The part action works only when exactly one row is selected; with none or several it
		// does nothing.
		partAction = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				AbstractListUI ui = getListUI();
				if (ui.getTable().getSelectedRowCount() != 1)
					return;
				Vector currentRow = (Vector) getListUI().getTable()
						.getTableModel().getSelectedRows().get(0);
				// The value object is taken from the last element of the selected row, which the
				// cast below relies on.
				Object o = currentRow.get(currentRow.size() - 1);

				ContractPriceItemVO vo = (ContractPriceItemVO) o;
				PartActionManager.showPart(ui, new PartPK(vo.getPk()
						.getPartNumber(), vo.getPk().getPartType()));
			}
		};
	}

	protected ClientUI getAddUI() {
		// The add dialog receives the contract number and name from the parent window's object, so
		// new items attach to that contract.
		VendorContractPriceUI parent = ((VendorContractPriceItemListUI) getListUI()).ui;
		return AddUI.createAddDialog(new VendorContractPriceItemAddPane(
				((VendorContractPriceItemListUI) getListUI()), parent.vo
						.getContractNumber(), parent.vo.getContractName()),
				SalesUtil.getString("ContractPriceItemActionManager.AddItem"));
	}

	@Override
	protected void deleteVO(Object o) throws ServerActionException {
		PurchasingServerActionManager.getInstance()
				.deleteVendorContractPriceItem((VendorContractPriceItemVO) o);
	}

	@Override
	protected ClientUI getDetailUI(Object o) {
		VendorContractPriceItemUI ui = new VendorContractPriceItemUI(
				((VendorContractPriceItemListUI) getListUI()).ui);
		ui.setVO((VendorContractPriceItemVO) o);
		return ui;
	}

	@Override
	protected ClientUI getEditUI(Object vo) {
		return new VendorContractPriceItemEditUI(
				((VendorContractPriceItemListUI) getListUI()).ui,
				(VendorContractPriceItemVO) vo);
	}

	public ActionListener getPartAction() {
		return partAction;
	}

	protected boolean isDeletable() {
		return true;
	}
}
