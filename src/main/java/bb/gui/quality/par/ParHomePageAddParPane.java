/*
 * Home-page add entry: supplies the button text and dialog title, and gives a new ParAddPane on
 * each getAddActionPane() call. Its title key is the same one used for ParAddPane.ADD_TITLE.
 */
package bb.gui.quality.par;

import bb.gui.base.AddActionPane;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class ParHomePageAddParPane extends HomePageAddPane {
    public AddActionPane getAddActionPane() {
        return new ParAddPane();
    }

    public String getAddUiTitle() {
        return QualityUtil.getString("ParActionManager.AddNewPAR");
    }

    public String getButtonText() {
        return QualityUtil.getString("ParActionManager.AddPAR");
    }
}
