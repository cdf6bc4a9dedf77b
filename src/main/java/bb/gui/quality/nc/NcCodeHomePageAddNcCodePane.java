/*
 * Home page entry that opens the NCCodeAddPane form in an add dialog, with the same title key as
 * NcCodeActionManager and its own button text.
 */
package bb.gui.quality.nc;

import bb.gui.base.AddActionPane;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class NcCodeHomePageAddNcCodePane extends HomePageAddPane {
    public AddActionPane getAddActionPane() {
        return new NCCodeAddPane();
    }

    public String getAddUiTitle() {
        return QualityUtil.getString("NcCodeActionManager.AddNewNonConformaceCode");
    }

    public String getButtonText() {
        return QualityUtil.getString("NcCodeActionManager.2AddNCCode");
    }
}
