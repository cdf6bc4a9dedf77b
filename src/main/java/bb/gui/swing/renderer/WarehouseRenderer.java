/*
 * Opens a warehouse detail screen in a new main-window tab when a cell is clicked, treating the
 * cell value as the warehouse's string key.
 */
package bb.gui.swing.renderer;

import bb.gui.AbstractMainUI;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.ware.warehouse.brwhs.WarehouseActionManager;

import java.awt.Component;

public class WarehouseRenderer extends CenteredHyperRenderer implements ActionRenderer{

	@Override
	public void actionPerformed(Component parent, Object value) {
		AbstractMainUI.getInstance().showTab(WarehouseActionManager.createDetailUI(parent,(String)value));
	}

}
