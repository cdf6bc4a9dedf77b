/*
 * Homepage search entry for inspect methods. Its result is always a new, unfiltered list view,
 * because getSearchResultUI takes no input from the pane.
 */
package bb.gui.man.oi.method;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class InspectionReportInspectMethodHomepageSearchPane extends HomePageBaseSearchPane{
	public InspectionReportInspectMethodHomepageSearchPane(){
		super(ManufacturingUtil.getString("InspectionReportInspectMethodHomepageSearchPane.Search"));
	}
	public ClientUI getSearchResultUI() throws ServerActionException {
		return new InspectionReportInspectMethodListUI();
	}
}
