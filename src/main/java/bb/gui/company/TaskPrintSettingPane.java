/*
 * Task print-settings pane that accepts input without checks, gives no dialog title or file name,
 * and prints using the client's current locale.
 */
package bb.gui.company;

import bb.gui.ClientContext;
import bb.gui.print.PrintSettingPane;

import java.util.Locale;

public class TaskPrintSettingPane extends PrintSettingPane{

	@Override
	public boolean checkInputAndGetData() throws Exception {
		return true;
	}

	@Override
	public String getPrintDialogTitle() {
		return null;
	}

	@Override
	public String getPrintFileName() {
		return null;
	}

	@Override
	public Locale getSelectedLocale() {
		return ClientContext.getLocale();
	}

}
