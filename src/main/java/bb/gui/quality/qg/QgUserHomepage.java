/*
 * One-tab home page for quality group users whose single group holds an add button pane followed
 * by the user list search pane.
 */
package bb.gui.quality.qg;

import bb.gui.base.BaseHomePage;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.homepage.HomePageGroupPane;

public class QgUserHomepage extends BaseHomePage{

	public QgUserHomepage(){
		super(1);
		 HomePageGroupPane group = getTabPane(0).getGroupPane(0);
		 group.addSearchPane(new QgUserHomepageAddQgUserPane());
		 group.addSearchPane(new QgUserHomePageSearchPane());
		 setTitle(QualityUtil.getString("QgUserHomepage.Title"));

	}
}
