/*
 * Supplies a home-page add entry that opens a SwapOrderApprovalAddPane, with that pane's static
 * title as the window title and, wrapped in blue HTML, as the button text.
 */
package bb.gui.pur.swap;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class SwapOrderHomepageAddSWOApprovalPane extends HomePageAddPane {

	@Override
	public AddActionPane getAddActionPane() {
		return new SwapOrderApprovalAddPane();
	}

	@Override
	public String getAddUiTitle() {
		return SwapOrderApprovalAddPane.getTitle();
	}

	@Override
	public String getButtonText() {
		return "<html><font color=blue>" + SwapOrderApprovalAddPane.getTitle() + "</font></html>";
	}

}
