package bb.gui.swing.renderer;

import bb.gui.swing.editor.PanelEditor;

/**
 * Editor of reference document cells, showing the buttons of a RefdocRenderer.
 */
public class RefdocEditor extends PanelEditor {

	protected PanelRenderer createPanelRenderer() {
		return new RefdocRenderer();
	}
}
