/*
 * Supplies a fresh QgUserAddPane, its window title and a blue HTML button label, so the home page
 * add entry can create quality group users.
 */
package bb.gui.quality.qg;

import bb.gui.base.AddActionPane;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class QgUserHomepageAddQgUserPane extends HomePageAddPane {
	public AddActionPane getAddActionPane(){
		return new QgUserAddPane();
	}
	
	public String getAddUiTitle(){
		return QualityUtil.getString("QgUserAddPane.AddQGUser");
	}

	public String getButtonText(){
		return "<html><font color=blue>"+ (QualityUtil.getString("QgUserHomepage.AddQGUser")) + "</font></html>";
	}
}
