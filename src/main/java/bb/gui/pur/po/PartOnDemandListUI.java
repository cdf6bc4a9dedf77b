/*
 * Lists parts on demand, with an exclude flag that is fixed when the list is constructed. The flag
 * is passed to both the count and the page query, and it also adds a suffix to the title, set once
 * in the constructor and again in getHeaderTitle.
 */
package bb.gui.pur.po;

import bb.common.BB2PartOnDemandListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;

import java.util.Collection;

import javax.swing.JCheckBox;

public class PartOnDemandListUI extends AbstractListUI {
	/**
	 * Checkbox whose selected state is set to the exclude flag in the constructor.
	 */
	JCheckBox cbExc = new JCheckBox();
	private boolean isExc = false;

	/**
	 * The no-argument constructor leaves the exclude flag off.
	 */
	PartOnDemandListUI() {
		this(false);
	}

	public PartOnDemandListUI(boolean b) {
		this.isExc = b;
		cbExc.setSelected(isExc);
		setTitle(PurchasingUtil.getString("PartOnDemandListUI.AllPartOnDemand")
				+ (this.isExc? PurchasingUtil.getString("PartOnDemandListUI.ExcludeifSufficientOnOrder"): ""));
		// This list has no quick search pane.
		getOperationPane().deleteQuickSearchPane();
	}

	public Collection queryFromServer(int firstIndex, int length)
			throws ServerActionException {
		// Passing the same flag here and in getTotalCount keeps the paging consistent with the
		// total.
		return PurchasingServerActionManager.getInstance()
				.findBB2PartOnDemandListResultForPart(isExc, firstIndex, length);
	}

	public int getTotalCount() throws ServerActionException {
		return PurchasingServerActionManager.getInstance()
				.getBB2PartOnDemandListResultForPart(isExc);
	}

	@Override
	public String getHeaderTitle() {
		// Builds the same text that the constructor passes to setTitle.
		return PurchasingUtil.getString("PartOnDemandListUI.AllPartOnDemand")
				+ (this.isExc? PurchasingUtil.getString("PartOnDemandListUI.ExcludeifSufficientOnOrder"): "");
	}

	@Override
	protected Class getVOClass() {
		return BB2PartOnDemandListResult.class;
	}
}
