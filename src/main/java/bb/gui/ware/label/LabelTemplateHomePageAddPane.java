/*
 * Home-page entry that opens the add-label-template pane, using the same localized text for the
 * window title and the button.
 */
package bb.gui.ware.label;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.label.format.LabelTemplateAddPane;

/**
 * @did add label template.
 */
public class LabelTemplateHomePageAddPane extends HomePageAddPane{

	public AddActionPane getAddActionPane() {
		return new LabelTemplateAddPane();
	}

	public String getAddUiTitle() {
		return WareHouseUtil.getString("LabelTemplateActionManager.AddLabelTemplate");
	}

	public String getButtonText() {
		// HTML markup makes the button text render blue.
		return "<html><font color=blue>" + WareHouseUtil.getString("LabelTemplateActionManager.AddLabelTemplate") + "</font></html>";
	}
}
