package bb.gui.quality.car;

import bb.gui.base.AddActionPane;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.homepage.HomePageAddPane;

/**
 * Home page add button that opens a CarAddPane in a dialog titled "Add New CAR", using the "Add
 * CAR" button text.
 */
public class CarHomePageAddCarPane extends HomePageAddPane {

    public AddActionPane getAddActionPane() {
        return new CarAddPane();
    }

    public String getAddUiTitle() {
        return QualityUtil.getString("CarActionManager.AddNewCAR");
    }

    public String getButtonText() {
        return QualityUtil.getString("CarActionManager.AddCAR");
    }
}
