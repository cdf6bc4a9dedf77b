/*
 * When a rendered cell is acted on and its value is a LogTrackingVO, opens a new tracking topology
 * tab for that record; any other value does nothing.
 */
package bb.gui.quality.tracking;

import bb.common.LogTrackingVO;
import bb.gui.AbstractMainUI;
import bb.gui.swing.DefaultHyperRenderer;
import bb.gui.swing.renderer.CustomRenderer;

import java.awt.Component;

public class TrackingRenderer extends DefaultHyperRenderer implements CustomRenderer {

	public void actionPerformed(Component parent, Object value) {
		if (value instanceof LogTrackingVO) {
			TrackingTopoUI ui = new TrackingTopoUI();
			LogTrackingVO vo = (LogTrackingVO) value;
			ui.setVO(vo);
			AbstractMainUI.getInstance().showTab(ui);
		}
	}
}
