/*
 * Builds a search form with four inputs: a customer ID picker, a part number browser, a part type
 * combo and a part source combo. It has a localized title. The label array and the component array
 * are paired by position, so both must keep the same order and length when fields are added.
 */
package bb.gui.sales.so;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import javax.swing.JComponent;

public class SGCustomerCatalogHomePage extends HomePageMultiRowSearchPane {
    public SGCustomerCatalogHomePage() {
        super(new String[] {
                SalesUtil.getString("SalesOrderAddPane.CustomerID"),
                SalesUtil.getString("PartCatalogAddPane.Part"),
                SalesUtil.getString("PartCatalogAddPane.PartType"),
                SalesUtil.getString("PartCatalogAddPane.PartFrom"),
        }, new JComponent[] {
                new AddressBrowserPickPane(),
                new PartNumberBrowsePane(),
                new PartTypeComboBox(),
                new PartFromComboBox(),
        },
        SalesUtil.getString("SGCustomerCatalogHomePage.SearchSGCustomerCatalog"));
    }

    /**
     * Always returns null, so this class supplies no result view of its own.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
        return null;
    }
}
