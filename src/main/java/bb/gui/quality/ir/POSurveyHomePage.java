/*
 * Builds a one-tab home page whose first group offers add, lookup and search panes for PO survey
 * reports, in that order, under a localized title.
 */
package bb.gui.quality.ir;

import bb.gui.base.BaseHomePage;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.homepage.HomePageGroupPane;

public class POSurveyHomePage extends BaseHomePage{

	public POSurveyHomePage() {
		super(1);

		HomePageGroupPane group = getTabPane(0).getGroupPane(0);
		group.addSearchPane(new IrHomePageAddPOSurveyReportPane());
		group.addSearchPane(new IrHomePageLookupPOSurveyReportPane());
		group.addSearchPane(new IrHomePageSearchPOSurveyReportPane());
		setTitle(GeneralUtil.getString("MainTreeHelper.POSurvey"));
	}

}
