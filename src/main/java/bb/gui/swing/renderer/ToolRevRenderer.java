package bb.gui.swing.renderer;

import bb.common.PartPK;
import bb.common.ToolListItemWithToolInfoResult;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

/**
 * Renderer for Tool's BB Revision change for display in
 * Tool transaction search engine, with related fields under ToolListItemWithToolInfoResult.
 */
public class ToolRevRenderer extends CenteredHyperRenderer implements CustomRenderer {

	/**
	 * Perform action on cell that has been selected.
	 * 
	 * @param parent is the parent UI that invoked this method
	 * @param value is the object value associated with the cell
	 * @see bb.gui.swing.CenteredHyperRenderer#actionPerformed(java.awt.Component, java.lang.Object)
	 */
	public void actionPerformed(Component parent, Object value) {
		// Only a ToolListItemWithToolInfoResult opens the revision view, using its part key; any
		// other value, null included, is ignored.
		if (value instanceof ToolListItemWithToolInfoResult) {
			PartPK pk = ((ToolListItemWithToolInfoResult)value).getPartPk();
			ToolActionManager.showToolRevision(pk);
		}
	}
}
