/*
 * Home-page search pane with one "part from" combo box. Running the search returns a drawing list
 * screen limited to mismatched part drawings. The list's total count and each page of rows both
 * come from EngServerActionManager, filtered by the value selected in the combo box.
 */
package bb.gui.eng.drawing;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;

public class SearchMistachPartDrawingPane extends HomePageMultiRowSearchPane {

    public SearchMistachPartDrawingPane() {
        super(
                new String[]{EngineeringUtil.getString("DwfHomePageByPNSearchPane.PartFrom")},
                new JComponent[]{new PartFromComboBox()},
                EngineeringUtil.getString("SearchMistachPartDrawingPane.2SearchMismatchPartDrawing")
        );
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // An anonymous subclass replaces the list's data source. Its count and paging queries read
        // the pane's current combo value on each call rather than a value copied at creation.
        DwfDrawingListUI ui = new DwfDrawingListUI(false) {

            private String getPartFrom() {
                // Index 0 is the only search component, the PartFromComboBox passed to the
                // constructor.
                return (String) getValue(0);
            }

            public int getTotalCount() throws ServerActionException {
                return EngServerActionManager.getInstance()
                        .getMismatchedPartDrawingWithPartInfoResultsCount(getPartFrom());
            }

            // Fetches rows in pages: firstIndex is the offset and length is the page size.
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return EngServerActionManager.getInstance()
                        .findMismatchedPartDrawingWithPartInfoResults(getPartFrom(), firstIndex, length);
            }

            public String getHeaderTitle() {
                return EngineeringUtil.getString("SearchMistachPartDrawingPane.MismatchedPartDwawing");
            }
        };
        return ui;
    }

}
