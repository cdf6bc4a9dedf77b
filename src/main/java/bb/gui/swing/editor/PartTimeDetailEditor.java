/*
 * Plugs a PartTimeDetailRenderer into PanelEditor through the createPanelRenderer factory hook.
 */
package bb.gui.swing.editor;

import bb.gui.swing.renderer.PanelRenderer;
import bb.gui.swing.renderer.PartTimeDetailRenderer;

public class PartTimeDetailEditor extends PanelEditor {

	@Override
	protected PanelRenderer createPanelRenderer() {
		return new PartTimeDetailRenderer();
	}	
	

}
