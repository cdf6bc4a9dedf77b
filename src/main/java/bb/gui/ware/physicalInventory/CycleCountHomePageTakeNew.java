package bb.gui.ware.physicalInventory;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;
import bb.gui.ware.WareHouseUtil;

/**
 * Home page take new CycleCount, which will add new CycleCount to the system.
 * 
 * 
 */

public class CycleCountHomePageTakeNew extends HomePageAddPane {
    /**
     * A fresh pane is returned on each call, so no state carries over between two new counts.
     */
    public AddActionPane getAddActionPane() {
        return new CycleCountAddPane();
    }

    public String getAddUiTitle() {
        return WareHouseUtil
            .getString("CycleCountHomePageTakeNew.TakeNewCycleCount");
    }

    /**
     * The button uses the same text key as the add window title, so changing one key changes both.
     */
    public String getButtonText() {
        return WareHouseUtil
            .getString("CycleCountHomePageTakeNew.TakeNewCycleCount");
    }
}
