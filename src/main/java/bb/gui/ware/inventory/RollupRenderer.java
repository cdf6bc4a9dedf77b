/*
 * Renders a clickable centered cell that always shows the same localized rollup label, whatever
 * the cell value. When the cell is clicked, it rolls up the standard cost of that row's part. The
 * click handler expects the cell value to be a RollUPPartStandardCostResult and the table to sit
 * in a RollupUI, whose rollupDone receives the part keys the server returned.
 */
package bb.gui.ware.inventory;

import bb.common.PartPK;
import bb.common.RollUPPartStandardCostResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.renderer.CustomRenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.Component;
import java.util.Collection;

import javax.swing.JTable;

public class RollupRenderer extends CenteredHyperRenderer implements CustomRenderer {
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
			int row, int column) {
		String translatedValue = WareHouseUtil.getString("RollUPPartStandardCostResult.rollupMe");
		return super.getTableCellRendererComponent(table, translatedValue, isSelected, hasFocus, row, column);
	}

	/**
	 * Runs the server call on the calling thread with no waiting dialog; a failure is shown
	 * against the RollupUI and leaves the row in place.
	 */
	public void actionPerformed(Component parent, Object value) {
		RollupUI ui = (RollupUI) ClientUtil.getClientUIForComponent(parent);
		RollUPPartStandardCostResult result = (RollUPPartStandardCostResult) value;
		try {
			Collection<PartPK> partPKs = EngServerActionManager.getInstance().rollupPartStandardCost(result.getPk());
			ui.rollupDone(partPKs);
		} catch (ServerActionException ex) {
			ClientUtil.showException(ui, ex);
		}
	}
}
