/*
 * Search-by-part-number entry with two rows: part number, and part type with an all option. When
 * the search runs, both values are read once into final locals. The result list then uses those
 * values for every page and count, so later edits to the pane do not change an open list. Quick
 * search on the result screen replaces the part number with the typed text and keeps the
 * originally chosen type.
 */
package bb.gui.quality.par;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

public class ParHomePageByPNSearchPane extends HomePageDoubleRowSearchPane {

    public ParHomePageByPNSearchPane() {
        super(QualityUtil.getString("ParHomePageByPNSearchPane.Super"),
                    QualityUtil.getString("ParHomePageByPNSearchPane.Type"),
                    new PartNumberBrowsePane(),
                    new PartTypeWithAllComboBox(),
                    QualityUtil.getString("ParHomePageByPNSearchPane.2SearchbyPN"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // The trimmed text is used, and an empty string is still sent to the server as the part
        // number.
        final String pn = ((PartNumberBrowsePane)getComponentOne()).getText().trim();
        // The selected item's text is sent as the type, so a selection must exist here.
        final String pa = ((PartTypeWithAllComboBox)getComponentTwo()).getSelectedItem().toString();
        ParListUI ui = new ParListUI() {
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return QualityServerActionManager.getInstance().findPARsByPn(pn, pa, firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return QualityServerActionManager.getInstance().getPARsCountByPn(pn, pa);
            }

            // Quick search swaps in searchText for the part number but keeps pa from the original
            // search. The count below and the data call after it do the same.
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return QualityServerActionManager.getInstance().getPARsCountByPn(searchText,
                        pa);
            }

            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length)
                    throws ServerActionException {
                return QualityServerActionManager.getInstance().findPARsByPn(searchText,
                        pa, firstIndex, length);
            }

            // The second placeholder gets an empty string, so the quick-search header shows only
            // the typed text.
            public String getQuickSearchTitle(String searchText) {
                return QualityUtil.getString("ParHomePageByPNSearchPane.HeaderTitle", //$NON-NLS-1$
                        new String[]{searchText, ""}); //$NON-NLS-1$
            }
        };
        // The title and the header both fill their two placeholders with pn, then pa.
        ui.setTitle(QualityUtil.getString("ParHomePageByPNSearchPane.Title",//$NON-NLS-1$
                new String[]{pn, pa}));
        ui.setHeaderTitle(QualityUtil.getString("ParHomePageByPNSearchPane.HeaderTitle",//$NON-NLS-1$
                new String[]{pn, pa}));
        return ui;
    }
}
