/*
 * Builds the tracking home page. The first group of its first tab always holds the tracking search
 * pane, and the init-tracking pane is placed before it only when the company setting enables
 * tracking.
 */
package bb.gui.quality.tracking;

import bb.gui.base.BaseHomePage;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.homepage.HomePageGroupPane;

public class TrackingHomepage extends BaseHomePage{
	
	public TrackingHomepage() {
		super(1);
		HomePageGroupPane group = getTabPane(0).getGroupPane(0);
		if(CompanySettingsUtil.isEnableTracking())
			group.addSearchPane(new TrackingHomepageInitTrackingPane());
		group.addSearchPane(new TrackingHomepageSearchPane());
		setTitle(QualityUtil.getString("TrackingHomepage.Title"));
	}
	
}
