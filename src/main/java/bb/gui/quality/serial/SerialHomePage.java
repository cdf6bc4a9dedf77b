/*
 * Builds the serial-number home page with one tab. Its first group holds the add-serial button, a
 * captioned entry and the serial search pane, and a quality info-centre tab is added next to it.
 */
package bb.gui.quality.serial;

import bb.gui.base.BaseHomePage;
import bb.gui.manage.ManagementHomePageQualityPane;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.homepage.HomePageGroupPane;

import javax.swing.JPanel;

public class SerialHomePage extends BaseHomePage {
    public SerialHomePage() {
        super(1);
        HomePageGroupPane group = getTabPane(0).getGroupPane(0);
        group.addSearchPane(new SerialHomePageAddSerialPane());
        // Passes no pane, only the localized serial-number caption, and places it between the add
        // button and the search pane.
        group.addSearchPane(null,
                            QualityUtil.getString(
                                    "SerialHomePage.SerialNumber"));
        JPanel pane = new SerialHomePageSearchPane();
        group.addSearchPane(pane);
        addInfoCenterTab(this, new ManagementHomePageQualityPane());
        setTitle(QualityUtil.getString("SerialHomePage.Title"));
    }
}
