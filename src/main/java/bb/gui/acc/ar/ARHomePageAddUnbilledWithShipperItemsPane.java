/*
 * Home page add entry that opens AddUnbilledWithShipperItemsPane with the title from its static
 * getAddTitle; ARHomePage adds it only for unbilled companies.
 */
package bb.gui.acc.ar;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class ARHomePageAddUnbilledWithShipperItemsPane extends HomePageAddPane {

    public AddActionPane getAddActionPane() {
        return new AddUnbilledWithShipperItemsPane();
    }

    public String getAddUiTitle() {
        return AddUnbilledWithShipperItemsPane.getAddTitle();
    }
}
