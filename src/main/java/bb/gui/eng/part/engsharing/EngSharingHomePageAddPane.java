/*
 * Home-page entry that opens the engineering-sharing add pane under the list's add title.
 */
package bb.gui.eng.part.engsharing;

import bb.gui.base.AddActionPane;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class EngSharingHomePageAddPane extends HomePageAddPane{

	@Override
	public AddActionPane getAddActionPane() {
		return new EngSharingAddUI();
	}

	@Override
	public String getAddUiTitle() {
		return EngineeringUtil.getString("EngSharingListUI.AddUiTitle");
	}

	@Override
	public String getButtonText() {
		// Wrapping the text in HTML makes the Swing button render it in blue.
		return "<html><font color=blue>"+EngineeringUtil.getString("EngSharingListUI.AddUiTitle")+"</font></html>";
	}
}
