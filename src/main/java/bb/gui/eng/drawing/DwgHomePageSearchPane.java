/*
 * Builds a five-row home-page search form for drawing records and returns a paged list whose count
 * and page queries call the engineering server with the entered values. Rows line up by index with
 * `getValue`: part number 0, part type 1, part-from 2, description 3 and check box 4. The
 * check-box value travels to the server in a map under the key "needRevMismath", not as a separate
 * argument.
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
import java.util.HashMap;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class DwgHomePageSearchPane
    extends HomePageMultiRowSearchPane {
    public DwgHomePageSearchPane() {
        // The label array and the component array are parallel, so reordering either one breaks
        // the `getValue` indexes used below.
        super(new String[] {
              EngineeringUtil.getString("DwgHomePageByPNSearchPane.PartNumber"),
              EngineeringUtil.getString("DwgHomePageByPNSearchPane.PartType"),
              EngineeringUtil.getString("DwfHomePageByPNSearchPane.PartFrom"),
              EngineeringUtil.getString(
                  "PartHomePageByTwoPartsAndDesSearchPane.Description"),
              EngineeringUtil.getString(
                  "DwfHomePageSearchPane.OnlyShowRevMatchedItem")
        },
              new JComponent[] {
              new PartNumberBrowsePane(),
              new PartTypeWithAllComboBox(),
              new PartFromComboBox(),
              new JTextField(12), new JCheckBox(null, null, true)},
              EngineeringUtil.getString(
                  "DrawingHomePage.2SearchDWG"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        DwgListUI ui = new DwgListUI() {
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

            // A new map is built on every call, and the check-box value is stored as it is,
            // without a default when it is null.
            private Map getMoreParamers() {
                Map map = new HashMap();
                Boolean needRevMismath = (Boolean) getValue(4);
                map.put("needRevMismath", needRevMismath);
                return map;
            }

            public int getTotalCount() throws
                ServerActionException {
                // The count query sends the same filters and map as `findPartDwg`, so the total
                // and the pages agree.
                return EngServerActionManager.getInstance().getPartDwgCount(
                    getPartNumber(), getPartType(), getPartFrom(),
                    getDescription(), getMoreParamers());
            }

            public Collection queryFromServer(int firstIndex,
                int length) throws ServerActionException {
                // `firstIndex` and `length` pick the page; the other arguments match the count
                // query.
                return EngServerActionManager.getInstance().findPartDwg(
                    getPartNumber(), getPartType(), getPartFrom(),
                    getDescription(), getMoreParamers(), firstIndex, length);
            }

            // The tab title and the header title use the same key and arguments, so the two always
            // show the same text.
            public String getTitle() {
                return EngineeringUtil.getString(
                    "DwgHomePageByPNSearchPane.ResultUI.Title",
                    new String[] {
                    getPartNumber(), getPartType()});
            }

            // The header title uses the same key and arguments as `getTitle`.
            public String getHeaderTitle() {
                return EngineeringUtil.getString(
                    "DwgHomePageByPNSearchPane.ResultUI.Title",
                    new String[] {
                    getPartNumber(), getPartType()});
            }
        };
        return ui;
    }
}
