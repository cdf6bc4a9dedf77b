/*
 * A home-page add entry that opens a WorkCenterAddPane. The same localized text is used for both
 * the dialog title and the button.
 */
package bb.gui.man.workcenter;

import bb.gui.base.AddActionPane;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class WorkCenterHomePageAddWorkCenterPane extends HomePageAddPane {

	@Override
    public AddActionPane getAddActionPane() {
		return new WorkCenterAddPane();
	}

	@Override
    public String getAddUiTitle() {
        return ManufacturingUtil.getString("WorkCenterHomePage.AddWorkCenter");
	}

	@Override
    public String getButtonText() {
        return ManufacturingUtil.getString("WorkCenterHomePage.AddWorkCenter");
	}

}
