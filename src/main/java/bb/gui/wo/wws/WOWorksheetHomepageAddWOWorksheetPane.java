/*
 * Home-page add entry that gives back a new AddWOWorkSheetPane each time and uses the same
 * resource text for the dialog title and the button.
 */
package bb.gui.wo.wws;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;
import bb.gui.wo.WorkOrderUtil;

public class WOWorksheetHomepageAddWOWorksheetPane extends HomePageAddPane {

    public AddActionPane getAddActionPane() {
        return new AddWOWorkSheetPane();
    }

    public String getAddUiTitle() {
        return WorkOrderUtil.getString("WOWorksheetHomepage.2AddWorkSheet");
    }

    public String getButtonText() {
        return WorkOrderUtil.getString("WOWorksheetHomepage.2AddWorkSheet");
    }
}
