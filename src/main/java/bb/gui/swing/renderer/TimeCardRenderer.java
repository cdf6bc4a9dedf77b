/*
 * Opens the time-card update UI for the employee of the clicked WorkOrderTimeCardVO; values of any
 * other type are ignored.
 */
package bb.gui.swing.renderer;

import bb.common.WorkOrderTimeCardVO;
import bb.gui.man.timecard.TimeCardActionManager;
import bb.gui.swing.DefaultHyperRenderer;

import java.awt.Component;

public class TimeCardRenderer extends DefaultHyperRenderer implements CustomRenderer {
	@Override
	public void actionPerformed(Component parent, Object value) {
		if(value instanceof WorkOrderTimeCardVO) {
			WorkOrderTimeCardVO vo = (WorkOrderTimeCardVO)value;
			TimeCardActionManager.showUpdateUI(parent,vo.getEmployeeId());
		}
	}

}
