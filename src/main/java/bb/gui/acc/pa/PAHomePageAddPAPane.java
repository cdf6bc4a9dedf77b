/*
 * Supplies the home page's add action. Each call builds a new APAddWithReceiverItemsPane with the
 * flag true, and the title comes from a localized string.
 */
package bb.gui.acc.pa;

import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ap.APAddWithReceiverItemsPane;
import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class PAHomePageAddPAPane extends HomePageAddPane {

    public AddActionPane getAddActionPane() {

        return new APAddWithReceiverItemsPane(true);

    }

    public String getAddUiTitle() {

        return AccountingUtil
                .getString("PAHomePageAddPAPane.AddPAWithReceiverItems");

    }

}
