/*
 * Builds the home-page search for individual nonproductive picking items from twelve criteria, and
 * turns them into a paged result list. The constructor pairs twelve labels with twelve input
 * components by position. getSearchResultUI returns an anonymous NonproductivePickingItemListUI
 * whose private getters read those inputs back by the same positions. Its count query and its page
 * query each send all twelve criteria to WarehouseServerActionManager. The page query also sends
 * firstIndex and maxLength for paging.
 */
package bb.gui.ware.nonproductivePicking;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.PartFromComboBox;
import bb.gui.base.ProjectComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.hr.EmployeeNamePickerPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class NonproductivePickingHomePageSearchByNonproPickingItemPane extends HomePageMultiRowSearchPane {
    /**
     * The label array and the component array must stay the same length and in the same order,
     * because each label sits beside the component at its index. Index 0 is the date-type
     * selector, offering "NP DATE" and "SHIP DATE". Index 1 is a from-date picker seeded with
     * ClientUtil.getMonthFirstDay(). The last argument is the pane heading, which uses the same
     * resource key as the result UI's titles.
     */
    public NonproductivePickingHomePageSearchByNonproPickingItemPane() {
        super(new String[]{PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.DateType"),
        GeneralUtil.getString("General.FromDateSemicolon"), GeneralUtil.getString("General.ToDateSemicolon"), WareHouseUtil.getString("UWNonproductivePickingGeneralPane.NPNumber"),
        EngineeringUtil.getString("PartHomePageSearchPane.Part_Number"), EngineeringUtil.getString("PartHomePageSearchPane.Part_Type"),
        WareHouseUtil.getString("WorkOrderItemPartDetailUI.PartFrom"), WareHouseUtil.getString("NonproductivePickingAddPane.AddressId"), GeneralUtil.getString("General.StatusColon"),
        WareHouseUtil.getString("UWNonproductivePickingGeneralPane.PickingType"), WareHouseUtil.getString("UWReceiverGeneralPane.Requestor"), WareHouseUtil.getString("SwapShipperGeneralPane.Project")
    }, new JComponent[]{new DateTypeComboBox(new String[] {"NP DATE", "SHIP DATE"}) ,new JDatePicker(ClientUtil.getMonthFirstDay()),new JDatePicker(),new JTextField(),
    new PartNumberBrowsePane(), new PartTypeWithAllComboBox(), new PartFromComboBox(), new AddressBrowserPickPane(Constant.CVAddressType.DEPARTMENT),
    new GeneralStatusComboBox(new String[]{"ALL", "OPEN", "NOT APPROVED", "CLOSED"}), new NonproductivePickingTypeComboBox(true) ,new EmployeeNamePickerPane(), new ProjectComboBox()}, WareHouseUtil.getString("NonproPickingHomePageSearchByNonproPickingItemPane.2SearchNonproPickingItem"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // The getters call getValue each time they are used rather than keeping a copy. The count
        // and every page request therefore read whatever the inputs hold when they run.
        NonproductivePickingItemListUI ui = new NonproductivePickingItemListUI() {
            // Each index and cast must match the component order in the constructor: 0 date type,
            // 1 from date, 2 to date, 3 NP number, 4 part number, 5 part type, 6 part from, 7
            // address id, 8 status. Reordering the components without updating these indexes sends
            // wrong values or throws ClassCastException.
            private String getDateType() {return (String)getValue(0);}
            private Date getFromDate() {return (Date)getValue(1);}
            private Date getToDate() {return (Date)getValue(2);}
            private String getNpNumber() {return (String)getValue(3);}
            private String getPartNumber() {return (String)getValue(4);}
            private String getPartType() {return (String)getValue(5);}
            private String getPartFrom() {return (String)getValue(6);}
            private String getAddressId() {return (String)getValue(7);}
            private String getStatus() {return (String)getValue(8);}

            private String getPickingType() {
                return (String)getValue(9);
            }

            private String getRequester() {
                return (String)getValue(10);
            }

            private String getProject() {
                return (String)getValue(11);
            }

            // The server call takes the criteria in its own order, NP number first and date type
            // last, not in index order. This count call and queryFromServer list the same twelve
            // getters in the same sequence, so the total matches the rows that paging returns.
            public int getTotalCount() throws ServerActionException {
                return WarehouseServerActionManager.getInstance().getNonproductivePickingItemResultsCount(getNpNumber(), getStatus(), getAddressId(),
                        getPickingType(), getFromDate(), getToDate(), getPartNumber(), getPartType(),
                        getPartFrom(), getRequester(), getProject(), getDateType());
            }

            // firstIndex and maxLength are passed through unchanged after the twelve criteria, so
            // each call fetches one page of matching items.
            public Collection queryFromServer(int firstIndex,  int maxLength) throws ServerActionException {
                return WarehouseServerActionManager.getInstance().findNonproductivePickingItemResults(getNpNumber(), getStatus(), getAddressId(),
                        getPickingType(), getFromDate(), getToDate(), getPartNumber(), getPartType(),
                        getPartFrom(), getRequester(), getProject(), getDateType(),firstIndex, maxLength);
            }

            // The title and the header both use the search pane's heading key, so the result view
            // is labelled like the pane that opened it.
            @Override
            public String getTitle() {
                return WareHouseUtil.getString("NonproPickingHomePageSearchByNonproPickingItemPane.2SearchNonproPickingItem");
            }

            @Override
            public String getHeaderTitle() {
                return WareHouseUtil.getString("NonproPickingHomePageSearchByNonproPickingItemPane.2SearchNonproPickingItem");
            }

        };
        return ui;
    }

}
