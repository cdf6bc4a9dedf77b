/*
 * Plugs a PartDetailRenderer into PanelEditor through the createPanelRenderer factory hook.
 */
package bb.gui.swing.editor;

import bb.gui.swing.renderer.PanelRenderer;
import bb.gui.swing.renderer.PartDetailRenderer;

public class PartDetailEditor extends PanelEditor {

	@Override
	protected PanelRenderer createPanelRenderer() {
		return new PartDetailRenderer();
	}	
	

}
