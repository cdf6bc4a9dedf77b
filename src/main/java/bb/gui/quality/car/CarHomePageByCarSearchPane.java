/*
 * Single-field search for CARs by CAR number; the field starts with a year-based "CAR" prefix from
 * ClientUtil. On search it returns a CarListUI whose page queries and total count both use the
 * entered text. The list's quick-search box runs the same number query with its own text. The
 * header and quick-search titles append the text and a closing quote with a period to a translated
 * phrase.
 */
package bb.gui.quality.car;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class CarHomePageByCarSearchPane extends HomePageSingleTextFieldSearchPane {
    public CarHomePageByCarSearchPane() {
        super(QualityUtil.getString("CarHomePageByCarSearchPane.Super"), true);
        getTextField().setText(ClientUtil.getSearchPrefixWithYear("CAR"));
    }

    /**
     * input is final so the anonymous list can capture it for later page and count queries.
     */
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        CarListUI ui = new CarListUI() {
            // firstIndex and length select one page; the count below uses the same input so paging
            // totals agree with the rows.
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return QualityServerActionManager.getInstance().findCarsByCarNumber(input, firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return QualityServerActionManager.getInstance().getCarsCountByCarNumber(input);
            }

            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length)
                    throws ServerActionException {
                // Quick search ignores the original input and queries only by the text typed in
                // the list.
                return QualityServerActionManager.getInstance().findCarsByCarNumber(searchText, firstIndex, length);
            }

            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return QualityServerActionManager.getInstance().getCarsCountByCarNumber(searchText);
            }

            public String getQuickSearchTitle(String searchText) {
                return QualityUtil.getString("CarHomePageByCarSearchPane.SearchCARsthatstartwith")+ searchText + "\".";
            }
        };

        ui.setHeaderTitle(QualityUtil.getString("CarHomePageByCarSearchPane.SearchCARsthatstartwith") + input
                + "\".");
        ui.setTitle(QualityUtil.getString("CarHomePageByCarSearchPane.SearchCAR"));

        return ui;
    }
}
