/*
 * Home-page search pane that pairs three labels with three inputs by position: part number, part
 * type (with an all option) and part source. getSearchResultUI returns an anonymous
 * PartInspectionListUI. Its accessors call getValue with the index matching that position order,
 * so reordering the arrays passed to super would change which filter each accessor returns. Both
 * the count and the page query send all three filters to QualityServerActionManager.
 */
package bb.gui.quality.ir;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;

public class PartInspectionSearchByPNPane extends HomePageMultiRowSearchPane {
    public PartInspectionSearchByPNPane() {
        super(new String[] {
              QualityUtil.getString("PartInspectionSearchByPNPane.Part"),
              QualityUtil.getString("PartInspectionSearchByPNPane.Type"),
              QualityUtil.getString("PartInspectionSearchByPNPane.From")},
              new JComponent[] { new PartNumberBrowsePane(),
              new PartTypeWithAllComboBox(),
              new PartFromComboBox()},
              QualityUtil.
              getString("PartInspectionSearchByPNPane.SearchPartInspectionByPN"));
    }

    public ClientUI getSearchResultUI() {
        PartInspectionListUI ui = new PartInspectionListUI() {
            // Index 0 matches the part number browse pane; the value is cast to String.
            public String getPartNumber() {
                return (String) getValue(0);
            }

            public String getPartType() {
                return (String) getValue(1);
            }

            public String getPartFrom() {
                return (String) getValue(2);
            }

            // Uses the same three filters as queryFromServer, so the count matches the pages the
            // list can request.
            public int getTotalCount() throws ServerActionException {
                return QualityServerActionManager.getInstance().
                        getPartWithInspectionCount(getPartNumber(), getPartType(), getPartFrom());
            }

            // Returns one page of matches: firstIndex is the first row and length is the page
            // size, both passed straight to the server.
            public Collection queryFromServer(int firstIndex, int length) throws
                    ServerActionException {
                return QualityServerActionManager.getInstance().findPartWithInspection(
                        getPartNumber(), getPartType(), getPartFrom(), firstIndex, length);
            }
        };
        // Window title and header title use the same localized string.
        ui.setTitle(QualityUtil.getString(
                "PartInspectionSearchByPNPane.PartInspectionList"));
        ui.setHeaderTitle(QualityUtil.getString(
                "PartInspectionSearchByPNPane.PartInspectionList"));
        return ui;
    }
}
