/*
 * Runs a many-field home-page search for RTV items. The filters are part, type, status, ship-to,
 * vendor, PO, NCR, date kind and range, project, people, reference document, currency and company
 * account. The constructor pairs each label with an input component by position. The result list
 * reads the values back by that same index. Both the page query and the total count send the same
 * eighteen filter values to the purchasing server; the page query also passes paging bounds. The
 * header title lists only some of the filters, and only when they are filled in.
 */
package bb.gui.pur.rtv;

import bb.common.Constant;
import bb.common.ReturnToVendorByDateListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.i18n.BB2Translator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * 根据日期查询RTV
 */
public class RTVHomePageByDateSearchPane extends HomePageMultiRowSearchPane {

    /**
     * Labels and components are parallel arrays of seventeen entries, matched by index. Adding or
     * reordering a field means changing both arrays and the getValue indexes in the result list
     * together. The from-date picker starts at ClientUtil.getMonthFirstDay().
     */
    public RTVHomePageByDateSearchPane() {
        super(new String[]{
                        PurchasingUtil.getString("RTVHomePageByDateSearchPane.Part") //0
                        , PurchasingUtil.getString("RTVHomePageByDateSearchPane.PartType") //1
                        , PurchasingUtil.getString("RTVHomePageByDateSearchPane.Status") //2
                        , PurchasingUtil.getString("RTVHomePageByDateSearchPane.Shipto") //3
                        , PurchasingUtil.getString("RTVHomePageByDateSearchPane.VendorID") //4
                        , PurchasingUtil.getString("RTVHomePageByDateSearchPane.PO") //5
                        , PurchasingUtil.getString("RTVHomePageByDateSearchPane.NCR") //6
                        , PurchasingUtil.getString("RTVHomePageByDateSearchPane.DateType") //7
                        , PurchasingUtil.getString("RTVHomePageByDateSearchPane.DateFrom")
                        , PurchasingUtil.getString("RTVHomePageByDateSearchPane.To")
                        , PurchasingUtil.getString("RTVHomePageByDateSearchPane.Project")
                        , PurchasingUtil.getString("RTVHomePageByDateSearchPane.Requester")
                        , PurchasingUtil.getString("RTVHomePageByDateSearchPane.Buyer")
                        , PurchasingUtil.getString("RTVHomePageByDateSearchPane.Enterby")
                        , PurchasingUtil.getString("RTVHomePageByDateSearchPane.RefDoc2")
                        , PurchasingUtil.getString("RTVHomePageByDateSearchPane.Currency")
                        , PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.ACCT") //16
                }
                // components
                , new JComponent[]{new PartNumberBrowsePane()
                , new PartTypeWithAllComboBox()
                , new GeneralStatusComboBox(new String[]{"OPEN", "NOT APPROVED", "CLOSED", "ALL"})
                , new JTextField()
                , new AddressBrowserPickPane(Constant.CVAddressType.VENDOR)
                , new JTextField()
                , new JTextField()
                , new DateTypeComboBox(new String[]{"RTV DATE", "REQ DATE"})
                , new JDatePicker(ClientUtil.getMonthFirstDay())
                , new JDatePicker()
                , new JTextField()
                , new JTextField()
                , new JTextField()
                , new JTextField()
                , new JTextField()
                , new CurrencyComboBox()
                , new CompanyUnitAccountPickPane()
                }
                // search button
                , PurchasingUtil.getString("RTVHomePageByDateSearchPane.2SearchRTVbyDate"));
    }

    /**
     * Returns a list UI whose private getters read the search field at the matching constructor
     * index. A field is read each time a query, count or title needs it.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
        RTVItemListUI ui = new RTVItemListUI() {
            {
                // This instance initializer removes the quick-search pane, so results come only
                // from the form's filters.
                getOperationPane().deleteQuickSearchPane();
            }

            private String getPartNumber() {
                return (String) getValue(0);
            }

            private String getPartType() {
                return (String) getValue(1);
            }

            private String getStatus() {
                return (String) getValue(2);
            }

            private String getShipTo() {
                return (String) getValue(3);
            }

            private String getVendorID() {
                return (String) getValue(4);
            }

            private String getPo() {
                return (String) getValue(5);
            }

            private String getNcr() {
                return (String) getValue(6);
            }

            private boolean getDateType() {
                // True only when the date-kind combo shows "RTV DATE". "REQ DATE" or a null value
                // gives false.
                return "RTV DATE".equals((String) getValue(7));
            }

            private Date getFromDate() {
                return (Date) getValue(8);
            }

            private Date getToDate() {
                return (Date) getValue(9);
            }

            private String getProject() {
                return (String) getValue(10);
            }

            private String getRequester() {
                return (String) getValue(11);
            }

            private String getBuyer() {
                return (String) getValue(12);
            }

            private String getEnterBy() {
                return (String) getValue(13);
            }

            private String getRefDoc() {
                return (String) getValue(14);
            }

            private String getCurrency() {
                return (String) getValue(15);
            }

            private String getAccountNumber() {
                // The company-unit/account picker yields a String array: index 0 is the company
                // unit and index 1 the account number.
                return ((String[]) getValue(16))[1];
            }

            private String getCompanyUnit() {
                return ((String[]) getValue(16))[0];
            }

            // Rows of this list are ReturnToVendorByDateListResult objects.
            public Class getVOClass() {
                return ReturnToVendorByDateListResult.class;
            }

            // Fetches one page: firstIndex and maxLength go straight to the server after the
            // eighteen filter values.
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return PurchasingServerActionManager.getInstance().findReturnToVendorItemsListResults(
                        getPartNumber(), getPartType(), getStatus(), getShipTo(), getVendorID(), getPo(), getNcr(),
                        getAccountNumber(), getCompanyUnit(),
                        getDateType(), getFromDate(), getToDate(), getProject(), getRequester(),
                        getBuyer(), getEnterBy(), getRefDoc(), getCurrency(), firstIndex, maxLength);
            }

            /**
             * 查询RTV条目总数
             */
            public int getTotalCount() throws ServerActionException {
                // The count uses the same filters in the same order as queryFromServer, without
                // paging. If the two lists drift apart, the page count will not match the rows
                // shown.
                return PurchasingServerActionManager.getInstance().getReturnToVendorItemsListResultsCount(
                        getPartNumber(), getPartType(), getStatus(), getShipTo(), getVendorID(), getPo(), getNcr(),
                        getAccountNumber(), getCompanyUnit(),
                        getDateType(), getFromDate(), getToDate(), getProject(), getRequester(),
                        getBuyer(), getEnterBy(), getRefDoc(), getCurrency());
            }


            public String getHeaderTitle() {
                // The title starts with the localized list name and appends a label and value for
                // each filled filter.
                String title = PurchasingUtil.getString("RTVHomePageByDateSearchPane.RTVList");
                if (!ClientUtil.isNullObject(getPartNumber()))
                    title += (" " + PurchasingUtil.getString("RTVHomePageByDateSearchPane.Part") + " " + getPartNumber());
                // The status label is looked up under GeneralStatusComboBox plus the status with
                // spaces removed. For example, "NOT APPROVED" becomes the key
                // "GeneralStatusComboBox.NOTAPPROVED".
                if (!ClientUtil.isNullObject(getStatus()))
                    title += (" " + PurchasingUtil.getString("RTVHomePageByDateSearchPane.Status") + " " + BB2Translator.getString("GeneralStatusComboBox." + getStatus().replaceAll(" ", "")));
                if (!ClientUtil.isNullObject(getShipTo()))
                    title += (" " + PurchasingUtil.getString("RTVHomePageByDateSearchPane.Shipto") + " " + getShipTo());
                if (!ClientUtil.isNullObject(getVendorID()))
                    title += (" " + PurchasingUtil.getString("RTVHomePageByDateSearchPane.VendorID") + " " + getVendorID());
                if (!ClientUtil.isNullObject(getPo()))
                    title += (" " + PurchasingUtil.getString("RTVHomePageByDateSearchPane.PO") + " " + getPo());
                // Dates are shown through ClientUtil.getDateLocalString. Part type, NCR, project,
                // people, currency and account never appear in the title.
                if (!ClientUtil.isNullObject(getFromDate()))
                    title += (" " + PurchasingUtil.getString("RTVHomePageByDateSearchPane.DateFrom") + " " + ClientUtil.getDateLocalString(getFromDate()));
                if (!ClientUtil.isNullObject(getToDate()))
                    title += (" " + PurchasingUtil.getString("RTVHomePageByDateSearchPane.To") + " " + ClientUtil.getDateLocalString(getToDate()));
                return title;
            }
        };
        return ui;
    }

}
