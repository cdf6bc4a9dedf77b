/*
 * Home-page form that searches disassemble work order issues. Its eight fields cover DWO number,
 * WOI, a date range whose start defaults to the first day of the month, part, part type, a vendor
 * or department address, and a company unit account. getSearchResultUI returns a
 * DWOIssueDetailListUI whose count, page and title methods read those fields by position and pass
 * them to the warehouse server. The label array and component array must stay in the same order,
 * because every getter reads a fixed index.
 */
package bb.gui.ware.shipping.dwoshipper;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class DisassembleWorkOrderSearchDWOShipPane extends HomePageMultiRowSearchPane {

    public DisassembleWorkOrderSearchDWOShipPane() {
        super(WareHouseUtil.getString("DisassembleWorkOrderSearchDWOShipPane.2SearchIssueDWOsbyDate"));

        this.initComponent(new String[]{
                    WorkOrderUtil.getString("DWODocumentAddPane.DWO"),
                    WareHouseUtil.getString("ReceivingWOHomePageByDateSearchPane.WOI"),
                    GeneralUtil.getString("General.FromDateSemicolon"),
                    GeneralUtil.getString("General.ToDateSemicolon"),
                    WareHouseUtil.getString("ReceivingWOHomePageByDateSearchPane.Part"),
                    WareHouseUtil.getString("InventoryHomePageSearchInventoryPane.PartType"),
                    ClientUtil.getAddressDescriptionID(true),
                    PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.ACCT")
                }, new JComponent[]{
                    new JTextField(),
                    new JTextField(),
                    new JDatePicker(ClientUtil.getMonthFirstDay()),
                    new JDatePicker(),
                    new PartNumberBrowsePane(),
                    new PartTypeWithAllComboBox(),
                    new AddressBrowserPickPane(new String[]{Constant.CVAddressType.VENDOR, Constant.CVAddressType.DEPARTMENT}),
                    new CompanyUnitAccountPickPane()
                });
    }

    /**
     * Each getter reads the value at the index of its field in the constructor's component array.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
        DWOIssueDetailListUI listUI = new DWOIssueDetailListUI() {

            private String getDWONumber() {
                return (String) this.getValue(0);
            }
            
            private String getDWOINumber() {
                return (String) this.getValue(1);
            }

            private Date getFromDate() {
                return (Date) this.getValue(2);
            }

            private Date getToDate() {
                return (Date) this.getValue(3);
            }

            private String getPartNumber() {
                return (String) this.getValue(4);
            }

            private String getPartType() {
                return (String) getValue(5);
            }

            private String getVendorID() {
                return (String) this.getValue(6);
            }

            private String getAccountNumber() {
                // The account pick value is a two-element array with the company unit at index 0
                // and the account at index 1.
                return ((String[]) this.getValue(7))[1];
            }

            private String getCompanyUnit() {
                return ((String[]) this.getValue(7))[0];
            }

            // Without branch warehouses an empty array is sent; otherwise the value at position 8
            // is read.
            private String[] getWarehousesLike() {
                if (CompanySettingServerActionManager.getInstance().isUseBranchWarehouse()) {
                    return (String[]) this.getValue(8);
                } else {
                    return new String[0];
                }
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                // Passes the same filters in the same order as queryFromServer, including the
                // trailing true, so the total count matches the pages that are fetched.
                return WarehouseServerActionManager.getInstance().getDWOIssueItemsCount(getDWONumber(), getDWOINumber(), getVendorID(), getPartNumber(),
                            getPartType(), getFromDate(), getToDate(), getAccountNumber(), getCompanyUnit(), getWarehousesLike(), true);
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                // Returns one page of up to maxLength issue items starting at firstIndex.
                return WarehouseServerActionManager.getInstance().findDWOIssueItems(getDWONumber(), getDWOINumber(), getVendorID(), getPartNumber(),
                            getPartType(), getFromDate(), getToDate(), getAccountNumber(), getCompanyUnit(), getWarehousesLike(), true, firstIndex, maxLength);
            }

            @Override
            public String getHeaderTitle() {
                // Only the date range, part and vendor are appended to the title. For example,
                // with only a from date set, the title becomes the DWO issue text, then the
                // from-date label, then the localized date.
                String title = WareHouseUtil.getString("DisassembleWorkOrderSearchDWOShipPane.DWOIssue");
                if (!ClientUtil.isNullObject(this.getFromDate())) {
                    title = title + " " + GeneralUtil.getString("General.FromDateSemicolon") + " " + ClientUtil.getDateLocalString(this.getFromDate());
                }
                if (!ClientUtil.isNullObject(this.getToDate())) {
                    title = title + " " + GeneralUtil.getString("General.ToDateSemicolon") + " " + ClientUtil.getDateLocalString(this.getToDate());
                }
                if (!ClientUtil.isNullObject(this.getPartNumber())) {
                    title = title + " " + WareHouseUtil.getString("ReceivingWOHomePageByDateSearchPane.Part") + " " + this.getPartNumber();
                }
                if (!ClientUtil.isNullObject(this.getVendorID())) {
                    title = title + " " + WareHouseUtil.getString("ReceivingWOHomePageByDateSearchPane.VendorID") + " " + this.getVendorID();
                }
                return title;
            }
        };

        return listUI;
    }
}
