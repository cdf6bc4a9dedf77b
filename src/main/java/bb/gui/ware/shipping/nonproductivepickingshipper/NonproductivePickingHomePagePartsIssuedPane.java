/*
 * Builds a home-page search form for issued nonproductive-picking parts and turns its inputs into
 * a paged result list. The constructor lays out the fields in one of two orders, depending on
 * whether the company uses branch warehouses. With them there are eleven inputs: a warehouse
 * picker at index 8 and dates at 9 and 10. Without them there are ten: a project combo box at 7
 * and dates at 8 and 9. getSearchResultUI returns a list UI whose getters read those inputs by
 * index, so the getter indices must stay in step with the constructor's layout, and both re-read
 * the same company setting.
 */
package bb.gui.ware.shipping.nonproductivepickingshipper;

import bb.common.BB2TimeFactory;
import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.ProjectComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.WarehousePickPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class NonproductivePickingHomePagePartsIssuedPane extends HomePageMultiRowSearchPane {

    /**
     * Defaults the range to run from the first day of the current month to the current time from
     * BB2TimeFactory, with no order, NP or item number prefilled.
     */
    public NonproductivePickingHomePagePartsIssuedPane() {
        this(null, null, null, ClientUtil.getMonthFirstDay(), BB2TimeFactory.getBB2Time());
    }

    /**
     * A null order, NP or item number leaves its field empty, but the two dates are set in both
     * layouts whatever their value.
     */
    public NonproductivePickingHomePagePartsIssuedPane(String orderNumber, String woNumber, String woItemNumber, Date fromDate, Date toDate) {
        super(WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.Search"));
        if (CompanySettingServerActionManager.getInstance().isUseBranchWarehouse()) {
            // The index comments give each label's position, and the component array must have the
            // same length and order. The getters below rely on index 8 being the warehouse pick
            // pane and 9 and 10 the date pickers in this layout.
            initComponent(
                    new String[]{WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.OrderNumber"), // 0
                        WareHouseUtil.getString("NonproductivePickingShipUI.DepartmentId"), // 1
                        WareHouseUtil.getString("UWNonproductivePickingGeneralPane.NPNumber"),//2
                        WareHouseUtil.getString("UpdateNonproductivePickingItemUI.ItemNumber"),//3
                        WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.Part"),//4
                        WareHouseUtil.getString("InventoryHomePageSearchInventoryPane.PartType"),//5
                        WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.picker"),//6
                        WareHouseUtil.getString("SwapShipperGeneralPane.Project"),//7
                        WareHouseUtil.getString("InventoryHomePageSearchInventoryPane.BranchWarehouse"),// 8 For branch
                        GeneralUtil.getString("General.FromDateSemicolon"), // 9
                        GeneralUtil.getString("General.ToDateSemicolon") // 10
                    },
                    new JComponent[]{new JTextField(), new AddressBrowserPickPane(new String[]{Constant.CVAddressType.DEPARTMENT}), // Department
                        new JTextField(), new JTextField(), new PartNumberBrowsePane(), new PartTypeWithAllComboBox(), new JTextField(), new JTextField(), new WarehousePickPane(),
                        new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker()});
            // These casts hold because indices 0, 2 and 3 are plain text fields in both layouts;
            // reordering the component array means updating these indices too.
            if (orderNumber != null) {
                ((JTextField) this.getInputComponent(0)).setText(orderNumber);
            }
            if (woNumber != null) {
                ((JTextField) this.getInputComponent(2)).setText(woNumber);
            }
            if (woItemNumber != null) {
                ((JTextField) this.getInputComponent(3)).setText(woItemNumber);
            }
            ((JDatePicker) getInputComponent(9)).setSelectedDate(fromDate);
            ((JDatePicker) getInputComponent(10)).setSelectedDate(toDate);
        } else {
            // Same as the branch layout but without the warehouse pick pane, so each field after
            // index 7 moves up by one, and the project at 7 is a ProjectComboBox rather than a
            // text field.
            initComponent(
                    new String[]{WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.OrderNumber"), // 0
                        WareHouseUtil.getString("NonproductivePickingShipUI.DepartmentId"), // 1
                        WareHouseUtil.getString("UWNonproductivePickingGeneralPane.NPNumber"),//2
                        WareHouseUtil.getString("UpdateNonproductivePickingItemUI.ItemNumber"),//3
                        WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.Part"),//4
                        WareHouseUtil.getString("InventoryHomePageSearchInventoryPane.PartType"),//5
                        WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.picker"),//6
                        WareHouseUtil.getString("SwapShipperGeneralPane.Project"),//7
                        GeneralUtil.getString("General.FromDateSemicolon"), // 8
                        GeneralUtil.getString("General.ToDateSemicolon") // 9
                    },
                    new JComponent[]{new JTextField(), new AddressBrowserPickPane(new String[]{Constant.CVAddressType.DEPARTMENT}), // Department
                        new JTextField(), new JTextField(), new PartNumberBrowsePane(), new PartTypeWithAllComboBox(), new JTextField(), new ProjectComboBox(),
                        new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker()});
            if (orderNumber != null) {
                ((JTextField) this.getInputComponent(0)).setText(orderNumber);
            }
            if (woNumber != null) {
                ((JTextField) this.getInputComponent(2)).setText(woNumber);
            }
            if (woItemNumber != null) {
                ((JTextField) this.getInputComponent(3)).setText(woItemNumber);
            }
            ((JDatePicker) getInputComponent(8)).setSelectedDate(fromDate);
            ((JDatePicker) getInputComponent(9)).setSelectedDate(toDate);
        }
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // Each private getter reads one search input by its layout index. The three server calls
        // below take the same filter values, so the count, the pages and the totals all describe
        // one search.
        NonproductivePickingIssuedListUI ui = new NonproductivePickingIssuedListUI() {

            private String getOrderNumber() {
                return (String) getValue(0);
            }

            private String getID() {
                return (String) getValue(1);
            }

            private String getNP() {
                return (String) getValue(2);
            }

            private String getNPItem() {
                return (String) getValue(3);
            }

            private String getPart() {
                return (String) getValue(4);
            }

            private String getPartType() {
                return (String) getValue(5);
            }

            private String getPicker() {
                return (String) getValue(6);
            }

            private String getProject() {
                return (String) getValue(7);
            }

            // The non-branch layout has no warehouse field, so an empty array is sent in place of
            // the warehouse filter.
            private String[] getWarehousesLike() {
                if (CompanySettingServerActionManager.getInstance().isUseBranchWarehouse()) {
                    return (String[]) getValue(8);
                } else {
                    return new String[0];
                }
            }

            // Example: with branch warehouses the from-date is input 9, because the warehouse pane
            // takes 8; without them it is input 8. getToDate shifts the same way, from 10 to 9.
            private Date getFromDate() {
                if (CompanySettingServerActionManager.getInstance().isUseBranchWarehouse()) {
                    return (Date) getValue(9);
                } else {
                    return (Date) getValue(8);
                }
            }

            private Date getToDate() {
                if (CompanySettingServerActionManager.getInstance().isUseBranchWarehouse()) {
                    return (Date) getValue(10);
                } else {
                    return (Date) getValue(9);
                }
            }

            // The info-pane totals use the same filters as the list but take no paging arguments
            // and no empty-string argument.
            @Override
            public Object getInfoPaneData() throws ServerActionException {
                return WarehouseServerActionManager.getInstance().getNonproductivePickingIssueTotalResult(getFromDate(), getToDate(),
                        getID(), getNP(), getNPItem(), getPart(), getPartType(),
                        getOrderNumber(), getWarehousesLike(), getPicker(), getProject());
            }

            // Called once per page, with firstIndex and length passed straight to the server. The
            // filters match getTotalCount, including the empty string between part type and order
            // number, so the pager's total and its pages agree.
            @Override
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return WarehouseServerActionManager.getInstance().findNonproductivePickingIssuedItems(getFromDate(), getToDate(),
                        getID(), getNP(), getNPItem(), getPart(), getPartType(),
                        "", getOrderNumber(), getWarehousesLike(), getPicker(), getProject(), firstIndex, length);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                return WarehouseServerActionManager.getInstance().getNonproductivePickingIssuedItemsCount(getFromDate(), getToDate(), getID(),
                        getNP(), getNPItem(), getPart(), getPartType(),
                        "", getOrderNumber(), getWarehousesLike(), getPicker(), getProject());
            }

            // Starts from the parts-issued label, then appends a label and a value for the order
            // number, department, NP number, part and each date, skipping any that
            // ClientUtil.isNullObject treats as empty. Item number, part type, picker, project and
            // warehouses never appear. For example, order number 123 with both dates set gives the
            // base label, the order label, a colon and 123, then each date label followed by its
            // local date string.
            @Override
            public String getHeaderTitle() {
                String title = WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.PartsIssued");
                // Only the order-number part adds a colon; the other labels are appended as they
                // are.
                if (!ClientUtil.isNullObject(getOrderNumber())) {
                    title += " " + WareHouseUtil.getString("PartIssuedListUI.OrderNumber") + ":"
                            + " " + getOrderNumber();
                }
                if (!ClientUtil.isNullObject(getID())) {
                    title += " " + WareHouseUtil.getString("NonproductivePickingShipUI.DepartmentId")
                            + " " + getID();
                }
                if (!ClientUtil.isNullObject(getNP())) {
                    title += " " + WareHouseUtil.getString("UWNonproductivePickingGeneralPane.NPNumber")
                            + " " + getNP();
                }
                if (!ClientUtil.isNullObject(getPart())) {
                    title += " " + WareHouseUtil.getString("InventoryHomePagePartsIssuedPane.Part")
                            + " " + getPart();
                }
                if (!ClientUtil.isNullObject(getFromDate())) {
                    title += " " + GeneralUtil.getString("General.FromDateSemicolon")
                            + " " + ClientUtil.getDateLocalString(getFromDate());
                }
                if (!ClientUtil.isNullObject(getToDate())) {
                    title += " " + GeneralUtil.getString("General.ToDateSemicolon")
                            + " " + ClientUtil.getDateLocalString(getToDate());
                }

                return title;
            }
        };

        return ui;
    }

}
