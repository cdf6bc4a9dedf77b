package bb.gui.swing.capture;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.GeneralPath;

/**
 * While the pen button of the capture editor is selected, dragging the mouse draws a stroke that
 * the editor's pen marker shows; reset starts a new stroke.
 */
public class PenListener extends MouseMotionAdapter {

	private CaptureEditorUI ui;

	private GeneralPath path = null;

	public PenListener(CaptureEditorUI ui) {
		this.ui = ui;
	}

	public void mouseDragged(MouseEvent e) {
		if (!ui.getPenButton().isSelected()) {
			return;
		}
		if (path == null) {
			path = new GeneralPath();
			path.moveTo(e.getX(), e.getY());
		} else {
			path.lineTo(e.getX(), e.getY());
		}
		ui.getPanMarker().setShape(path);
	}

	public void reset() {
		path = null;
	}
}
