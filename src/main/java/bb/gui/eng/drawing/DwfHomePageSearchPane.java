/*
 * Builds a five-row home-page search form for drawing-file records and, on search, returns a paged
 * list that asks the engineering server for a count and for pages using the values entered in
 * those rows. The label array and the component array passed to the superclass line up by index,
 * and the result list reads each filter back with `getValue` at that same index. Part number is 0,
 * part type 1, part-from 2, description 3 and the check box 4. The three-argument constructor can
 * preset the first three rows.
 */
package bb.gui.eng.drawing;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class DwfHomePageSearchPane
    extends HomePageMultiRowSearchPane {

    public DwfHomePageSearchPane() {
        // Passing three nulls leaves every row at its component's default, because each preset
        // below is skipped on null.
        this(null, null, null);
    }

    public DwfHomePageSearchPane(String partNumber,
                                 String partType, String partFrom) {
        // Row i is built from label i and component i. Reordering either array shifts the indexes
        // that the `getValue` calls in `getSearchResultUI` depend on.
        super(new String[] {
              EngineeringUtil.getString("DwgHomePageByPNSearchPane.PartNumber"),
              EngineeringUtil.getString("DwgHomePageByPNSearchPane.PartType"),
              EngineeringUtil.getString("DwfHomePageByPNSearchPane.PartFrom"),
              EngineeringUtil.getString(
                  "PartHomePageByTwoPartsAndDesSearchPane.Description"),
              EngineeringUtil.getString(
                  "DwfHomePageSearchPane.OnlyShowRevMismatchedItem")
        },
              new JComponent[] {
              new PartNumberBrowsePane(),
              new PartTypeWithAllComboBox(),
              new PartFromComboBox(),
              new JTextField(12), new JCheckBox()},
              EngineeringUtil.getString(
                  "DrawingHomePage.2SearchDWF"));
        // The casts match the component types at indexes 0 to 2, so presets only work while the
        // component array keeps that order.
        if (partNumber != null) {
            ((PartNumberBrowsePane) getInputComponent(0)).setText(partNumber);
        }
        if (partType != null) {
            ( (PartTypeWithAllComboBox) getInputComponent(1)).setSelectedItem(
                partType);
        }
        if (partFrom != null) {
            ( (PartFromComboBox) getInputComponent(2)).setSelectedItem(partFrom);
        }
        // Making the check box non-opaque stops it painting its own background, so the row's
        // background shows through behind it.
        getInputComponent(4).setOpaque(false);
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // Each getter calls `getValue` on every use rather than caching it. The count query and
        // the page query therefore send the same filters as long as the inputs are unchanged.
        DwfDrawingListUI ui = new DwfDrawingListUI(false) {
            private String getPartNumber() {
                return (String) getValue(0);
            }

            private String getPartType() {
                return (String) getValue(1);
            }

            private String getPartFrom() {
                return (String) getValue(2);
            }

            private String getDescription() {
                return (String) getValue(3);
            }

            private boolean getRevMismath() {
                // A null value at index 4 is treated as unchecked, so the server always receives a
                // primitive boolean.
                Boolean result = (Boolean) getValue(4);
                if (result != null) {
                    return result.booleanValue();
                }
                return false;
            }

            public int getTotalCount() throws
                ServerActionException {
                // The total count takes the same five filters as `queryFromServer`, so the paging
                // total agrees with the rows returned.
                return EngServerActionManager.getInstance().getPartDwfCount(
                    getPartNumber(), getPartType(), getPartFrom(),
                    getDescription(), getRevMismath());
            }

            public Collection queryFromServer(int firstIndex,
                int length) throws ServerActionException {
                // `firstIndex` and `length` pick the page. For example, (40, 20) asks for the 20
                // rows that start at offset 40.
                return EngServerActionManager.getInstance().findPartDwf(
                    getPartNumber(), getPartType(), getPartFrom(),
                    getDescription(), getRevMismath(), firstIndex, length);
            }

            public String getHeaderTitle() {
                // The title template is filled with part number and part type; either one may be
                // null when its row was left empty.
                return EngineeringUtil.getString(
                    "DwfHomePageSearchPane.Title",
                    new String[] {
                    getPartNumber(), getPartType()});
            }
        };
        return ui;
    }
}
