/*
 * Plugs TimeCardAddPane into a home-page add button, using one resource string as both the button
 * text and the add dialog title; each call builds a fresh pane.
 */
package bb.gui.man.timecard;

import bb.gui.base.AddActionPane;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class TimeCardHomePageAddTimeCardPane extends HomePageAddPane {
	public AddActionPane getAddActionPane() {
		return new TimeCardAddPane();
	}

	public String getAddUiTitle() {
		return ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.AddTimeCard");
	}

	public String getButtonText() {
		return ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.AddTimeCard");
	}
}
