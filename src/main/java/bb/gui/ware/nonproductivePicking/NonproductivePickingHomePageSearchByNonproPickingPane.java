/*
 * Builds the home-page search for nonproductive pickings as whole documents, and returns them in a
 * paged list. It uses eight positional criteria: a from/to date range, NP number, department
 * address, status, picking type, requester and project. Unlike the item search, it has no part
 * fields and no date-type selector. The anonymous NonproductivePickingListUI reads the inputs back
 * by index and passes them to the server's count and find calls.
 */
package bb.gui.ware.nonproductivePicking;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ProjectComboBox;
import bb.gui.hr.EmployeeNamePickerPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class NonproductivePickingHomePageSearchByNonproPickingPane extends HomePageMultiRowSearchPane {
    /**
     * The address picker is limited to Constant.CVAddressType.DEPARTMENT. Status offers ALL, OPEN,
     * NOT APPROVED and CLOSED. Label and component arrays are paired by index, eight of each.
     */
    public NonproductivePickingHomePageSearchByNonproPickingPane() {
        super(new String[]{GeneralUtil.getString("General.FromDateSemicolon"), GeneralUtil.getString("General.ToDateSemicolon"), WareHouseUtil.getString("UWNonproductivePickingGeneralPane.NPNumber"),
                WareHouseUtil.getString("NonproductivePickingAddPane.AddressId"), GeneralUtil.getString("General.StatusColon"),
                WareHouseUtil.getString("UWNonproductivePickingGeneralPane.PickingType"), WareHouseUtil.getString("UWReceiverGeneralPane.Requestor"), WareHouseUtil.getString("SwapShipperGeneralPane.Project")
        }, new JComponent[]{new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker(),new JTextField(),
        		new AddressBrowserPickPane(Constant.CVAddressType.DEPARTMENT),
                new GeneralStatusComboBox(new String[]{"ALL", "OPEN", "NOT APPROVED", "CLOSED"}), new NonproductivePickingTypeComboBox(true), new EmployeeNamePickerPane(), new ProjectComboBox()}, WareHouseUtil.getString("NonproPickingHomePageSearchByNonproPickingPane.2SearchNonproPicking"));
    }
    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        NonproductivePickingListUI ui = new NonproductivePickingListUI() {
            // The indexes follow the constructor's component order, starting with the from date at
            // 0, so any change to that order must be mirrored here.
            private Date getFromDate() {return (Date)getValue(0);}
            private Date getToDate() {return (Date)getValue(1);}
            private String getNpNumber() {return (String)getValue(2);}
            private String getAddressId(){return (String)getValue(3);}
            private String getStatus() {return (String)getValue(4);}
            private String getPickingType() {return (String)getValue(5);}
            private String getRequester() {return (String)getValue(6);}
            private String getProject() {return (String)getValue(7);}

            // The arguments go in the order NP number, status, address, picking type, dates,
            // requester, project. queryFromServer repeats that order, adding only firstIndex and
            // maxLength, so the count and the pages agree.
            public int getTotalCount() throws ServerActionException {
                return WarehouseServerActionManager.getInstance().getNonproductivePickingsCount(getNpNumber(), getStatus(), getAddressId(),
                        getPickingType(), getFromDate(), getToDate(), getRequester(), getProject());
            }

            public Collection queryFromServer(int firstIndex,  int maxLength) throws ServerActionException {
                return WarehouseServerActionManager.getInstance().findNonproductivePickings(getNpNumber(), getStatus(), getAddressId(),
                        getPickingType(), getFromDate(), getToDate(), getRequester(), getProject(), firstIndex, maxLength);
            }

            // searchText is ignored, and the quick-search title is always the pane heading.
            @Override
            public String getQuickSearchTitle(String searchText) {
                return WareHouseUtil.getString("NonproPickingHomePageSearchByNonproPickingPane.2SearchNonproPicking");
            }

            @Override
            public String getHeaderTitle() {
                return WareHouseUtil.getString("NonproPickingHomePageSearchByNonproPickingPane.2SearchNonproPicking");
            }
        };
        return ui;
    }
}
