package bb.gui.print;

import bb.gui.base.ClientUI;

/**
 * Print settings of a work instruction: its language and the report type.
 */
public class WIPrintSettingPane extends DefaultPrintSettingPane {

	public WIPrintSettingPane(ClientUI parent, boolean needPrintXls) {
		super(parent, needPrintXls);
	}
}
