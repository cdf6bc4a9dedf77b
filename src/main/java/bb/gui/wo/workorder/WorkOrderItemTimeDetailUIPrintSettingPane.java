/*
 * A print setting pane whose data is the result shown in the parent time-detail window.
 */
package bb.gui.wo.workorder;

import bb.gui.print.DefaultPrintSettingPane;

public class WorkOrderItemTimeDetailUIPrintSettingPane extends
		DefaultPrintSettingPane {
	
	WorkOrderItemTimeDetailUI parent = null;
	
	public WorkOrderItemTimeDetailUIPrintSettingPane(WorkOrderItemTimeDetailUI parent) {
		super(parent,true);
		this.parent = parent;
	}
	
	public boolean checkInputAndGetData() throws Exception {
		// Always succeeds; the data is null if setVO has not run on the parent.
		data = parent.getVo();
		return true;
	}
}
