/*
 * Hyperlink cell that opens a project's detail screen using the cell value's text.
 */
package bb.gui.swing.renderer;

import bb.gui.sales.project.ProjectActioinManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.DefaultHyperRenderer;

import java.awt.Component;

public class ProjectRenderer extends DefaultHyperRenderer implements ActionRenderer {

	public void actionPerformed(Component parent, Object value) {
		// Null or empty values make the click do nothing.
		if (value == null || value.toString().isEmpty()) {
			return;
		}
		ProjectActioinManager.showDetailUI(parent,value.toString());
	}

}
