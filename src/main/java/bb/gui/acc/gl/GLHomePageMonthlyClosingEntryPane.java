/*
 * Button pane that opens MonthlyClosingEntryFirstUI as its own visible window. It then returns
 * whatever the base class getSearchResultUI returns.
 */
package bb.gui.acc.gl;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class GLHomePageMonthlyClosingEntryPane extends HomePageBaseSearchPane {

	public GLHomePageMonthlyClosingEntryPane() {
		super(AccountingUtil.getString("GLHomePageMonthlyClosingEntryPane.ButtonTitle"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		
		MonthlyClosingEntryFirstUI ui = new bb.gui.acc.gl.MonthlyClosingEntryFirstUI();
		ui.setVisible(true);
		return super.getSearchResultUI();
	}
}
