/*
 * A home-page search entry that lists every inspection type with no filter. Its result is an
 * InspectionTypeListUI whose page query and total count both send an empty string to the server,
 * so paging and the count cover the same unfiltered set.
 */
package bb.gui.quality.ir;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class AllInspectionTypeSearchPane extends HomePageBaseSearchPane {

    public AllInspectionTypeSearchPane() {
        super(QualityUtil.getString("AllInspectionTypeSearchPane.AllInspectionType"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // This anonymous subclass fetches one page at a time, from firstIndex and up to maxLength
        // rows.
        InspectionTypeListUI ui = new InspectionTypeListUI() {
            public Collection queryFromServer(int firstIndex, int maxLength) throws
                    ServerActionException {
                    return (QualityServerActionManager.getInstance().findInspectionType(
                                        "", firstIndex, maxLength));
            }
            public int getTotalCount() throws ServerActionException {
                return QualityServerActionManager.getInstance().getInspectionTypeCount("");
            }
        };
        // The result window's title matches the search entry's label.
        ui.setTitle(QualityUtil.getString("AllInspectionTypeSearchPane.AllInspectionType"));
        return ui;
    }
}
