/*
 * Builds an eleven-row search form for drawing log entries and returns a paged list whose count
 * and page queries send all eleven values to the engineering server. Labels and components line up
 * by index, and the result list reads each filter back with `getValue` at that index. The indexes
 * are part number 0, type 1, part-from 2, action 3, operator 4, WAN IP 5, LAN IP 6, MAC address 7,
 * description 8, date-from 9 and date-to 10.
 */
package bb.gui.eng.drawing;

import bb.common.DocumentAction;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.DocumentActionComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class DwgHomePageLogSearchPane
    extends HomePageMultiRowSearchPane {

    public DwgHomePageLogSearchPane() {
        // Both arrays hold eleven entries in the same order. The action combo offers only the DWG
        // action set, and the date-from picker starts at `ClientUtil.getMonthFirstDay()`.
        super(new String[] {
              EngineeringUtil.getString("DwgHomePageLogSearchPane.PartNumber"),
              EngineeringUtil.getString("DwgHomePageLogSearchPane.PartType"),
              EngineeringUtil.getString("DwgHomePageLogSearchPane.PartFrom"),
              EngineeringUtil.getString("DwgHomePageLogSearchPane.Action"),
              EngineeringUtil.getString("DwgHomePageLogSearchPane.Operator"),
              EngineeringUtil.getString("DwgHomePageLogSearchPane.WanIP"),
              EngineeringUtil.getString("DwgHomePageLogSearchPane.LanIP"),
              EngineeringUtil.getString("DwgHomePageLogSearchPane.MacAddress"),
              EngineeringUtil.getString("DwgHomePageLogSearchPane.Description"),
              EngineeringUtil.getString("DwgHomePageLogSearchPane.DateFrom"),
              EngineeringUtil.getString("DwgHomePageLogSearchPane.DateTo")
        },
              new JComponent[] {
              new PartNumberBrowsePane(),
              new PartTypeWithAllComboBox(),
              new PartFromComboBox(),
              new DocumentActionComboBox(DocumentAction.DwfAndDwgDocAction.
                                         DWG_ACTION), new JTextField(),
              new JTextField(), new JTextField(),
              new JTextField(), new JTextField(),
              new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker()},
              EngineeringUtil.getString("DwgHomePageLogSearchPane.2Search"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // Each private getter casts `getValue(i)` to the type its row's component yields. Indexes
        // 9 and 10 are the date pickers, so they are read as `Date` and the others as `String`.
        DwgLogListUI ui = new DwgLogListUI() {

            private String getPartNumber() {
                return (String) getValue(0);
            }

            private String getPartType() {
                return (String) getValue(1);
            }

            private String getPartFrom() {
                return (String) getValue(2);
            }

            private String getAction() {
                return (String) getValue(3);
            }

            private String getOperator() {
                return (String) getValue(4);
            }

            private String getWanIP() {
                return (String) getValue(5);
            }

            private String getLanIP() {
                return (String) getValue(6);
            }

            private String getMacAddress() {
                return (String) getValue(7);
            }

            private String getDescription() {
                return (String) getValue(8);
            }

            private Date getDateFrom() {
                // If the date rows move away from indexes 9 and 10, these `Date` casts fail at
                // search time.
                return (Date) getValue(9);
            }

            private Date getDateTo() {
                return (Date) getValue(10);
            }

            public int getTotalCount() throws
                ServerActionException {
                // The count takes exactly the same eleven filters as `findPartDwgLog`, so the
                // paging total matches the pages that are fetched.
                return EngServerActionManager.getInstance().
                    getPartDwgLogCount(
                    getPartNumber(), getPartType(), getPartFrom(),
                    getAction(), getOperator(),
                    getWanIP(), getLanIP(),
                    getMacAddress(), getDescription(),
                    getDateFrom(), getDateTo());
            }

            public Collection queryFromServer(int firstIndex,
                int length) throws ServerActionException {
                // The same filters are sent, plus the page offset and page size.
                return EngServerActionManager.getInstance().findPartDwgLog(
                    getPartNumber(), getPartType(), getPartFrom(),
                    getAction(), getOperator(),
                    getWanIP(), getLanIP(),
                    getMacAddress(), getDescription(),
                    getDateFrom(), getDateTo(),
                    firstIndex, length);
            }

            public String getHeaderTitle() {
                // The header is a fixed localized title and includes none of the filter values.
                return EngineeringUtil.getString(
                    "DwgHomePageLogSearchPane.SearchDrawingLog");
            }
        };
        return ui;
    }

}
