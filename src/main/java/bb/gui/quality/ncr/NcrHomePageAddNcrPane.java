/*
 * Supplies the add-NCR entry: the button text and dialog title come from resource keys, and the
 * form is an NcrAddPane.
 */
package bb.gui.quality.ncr;

import bb.gui.base.AddActionPane;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class NcrHomePageAddNcrPane extends HomePageAddPane {

    public NcrHomePageAddNcrPane() {
    }

    /**
     * Returns a new form on each call, so nothing entered earlier carries over.
     */
    public AddActionPane getAddActionPane() {
        return new NcrAddPane();
    }

    public String getAddUiTitle() {
        return QualityUtil.getString("NcrActionManager.AddNewNCR");
    }

    public String getButtonText() {
        return QualityUtil.getString("NcrHomePage.AddNCR");
    }

    protected boolean isPack() {
        return true;
    }
}
