/*
 * Supplies the entry for adding NCRs against PO items, which opens a new AddNcrWithPOItemPane. It
 * has no getButtonText override, so the button label is whatever the parent supplies.
 */
package bb.gui.quality.ncr;

import bb.gui.base.AddActionPane;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class NcrHomePageAddNcrWithPOItemPane extends HomePageAddPane {

    public NcrHomePageAddNcrWithPOItemPane () {
    }

    public AddActionPane getAddActionPane() {
        return new AddNcrWithPOItemPane();
    }

    public String getAddUiTitle() {
        return QualityUtil.getString("AddNcrWithPOItemPane.2AddNCRForPOItems");
    }
}
