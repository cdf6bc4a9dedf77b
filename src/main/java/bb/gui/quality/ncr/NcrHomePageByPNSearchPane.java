/*
 * Searches NCRs by part. The trimmed part number and the selected part type are read once when the
 * search runs and bundled into a PartPK. The resulting NcrListUI reuses that PartPK for every page
 * and for the total count. Its quick search instead builds a PartPK from the typed text with an
 * empty type. Both titles fill the same two-argument key, with an empty second argument for quick
 * search.
 */
package bb.gui.quality.ncr;

import bb.common.PartPK;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

public class NcrHomePageByPNSearchPane extends HomePageDoubleRowSearchPane {

    public NcrHomePageByPNSearchPane() {
        super(
            QualityUtil.getString("NcrHomePageByPNSearchPane.Super"),
            QualityUtil.getString("NcrHomePageByPNSearchPane.Type"),
            new PartNumberBrowsePane(),
            new PartTypeWithAllComboBox(),
            QualityUtil.getString("NcrHomePageByPNSearchPane.2SearchbyPN")
        );
    }


    public ClientUI getSearchResultUI() throws ServerActionException {
        // Trimmed so that spaces around a typed number do not change the key sent to the server.
        String pn = ((PartNumberBrowsePane)getComponentOne()).getText().trim();
        String type = ((PartTypeWithAllComboBox)getComponentTwo()).getSelectedItem().toString();
        // Captured at search time, so later edits to the inputs do not affect an open list.
        final PartPK partPk = new PartPK(pn, type);
        NcrListUI ui = new NcrListUI() {

            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return QualityServerActionManager.getInstance().findNCRsByPart(partPk, firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException {
                return QualityServerActionManager.getInstance().getNCRSCountByPart(partPk);
            }

            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return QualityServerActionManager.getInstance().findNCRsByPart(new PartPK(searchText, ""), firstIndex, length);
            }

            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return QualityServerActionManager.getInstance().getNCRSCountByPart(new PartPK(searchText, ""));
            }

            public String getQuickSearchTitle(String searchText) {
                return QualityUtil.getString("NcrHomePageByPNSearchPane.HeaderTitle", new String[]{searchText, ""});
            }
        };

        ui.setTitle(QualityUtil.getString("NcrHomePageByPNSearchPane.Title"));
        ui.setHeaderTitle(QualityUtil.getString("NcrHomePageByPNSearchPane.HeaderTitle", new String[]{pn, type}));
        return ui;
    }
}
