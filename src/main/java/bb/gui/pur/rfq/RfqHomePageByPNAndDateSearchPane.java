/*
 * Provides a multi-criteria RFQ item search: date type, date range, part number, part type,
 * vendor, requester, project name and buyer. The constructor pairs each label with an input
 * component by array position. getSearchResultUI returns an RfqItemListUI whose private getters
 * read those inputs by index on every call. Every count and page query passes the same nine
 * criteria to the purchasing server.
 */
package bb.gui.pur.rfq;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * RfqHomePageByPNAndDateSearchPane searches RFQ items by part number and date.
 */

public class RfqHomePageByPNAndDateSearchPane
    extends HomePageMultiRowSearchPane {

  public RfqHomePageByPNAndDateSearchPane() {
    // Labels and components are parallel arrays: label i describes component i, and the getters
    // below read component values by that same index. Reordering either array means updating every
    // getValue index. The from-date picker starts at ClientUtil.getMonthFirstDay(), and the
    // to-date picker starts with its default.
    super(
        new String[] {
        PurchasingUtil.getString("RfqHomePageByPNSearchPane.DateType"),
        GeneralUtil.getString("General.FromDateSemicolon"),
        GeneralUtil.getString("General.ToDateSemicolon"),
        PurchasingUtil.getString("RfqHomePageByPNSearchPane.Part"),
        PurchasingUtil.getString("RfqHomePageByPNSearchPane.Type"),
        PurchasingUtil.getString("RfqHomePageByPNAndDateSearchPane.VendorID"),
        PurchasingUtil.getString("RfqHomePageByPNAndDateSearchPane.Requester"),
        PurchasingUtil.getString("RfqHomePageByPNSearchPane.ProjectName"),
        PurchasingUtil.getString("RfqUIGeneralPane.Buyer")
    },
        new JComponent[] {
        new DateTypeComboBox(new String[] {
      "RFQ DATE",
      "SHIP DATE"}),
        new JDatePicker(ClientUtil.getMonthFirstDay()),
        new JDatePicker(),
        new PartNumberBrowsePane(),
        new PartTypeWithAllComboBox(),
        new AddressBrowserPickPane(Constant.CVAddressType.VENDOR),
        new JTextField(),
        new JTextField(),
        new JTextField()
    },
        PurchasingUtil.getString("RfqHomePageByPNSearchPane.2SearchbyPNAndDate")
    );
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    RfqItemListUI ui = new RfqItemListUI(false) {
      // Index map used by the getters: 0 date type, 1 from date, 2 to date, 3 part number, 4 part
      // type, 5 vendor ID, 6 requester, 7 project name, 8 buyer. Values are fetched anew on each
      // query rather than captured when the UI is built.
      private String getNumberRegex() {
        return (String)getValue(3);
      }

      private String getProjectName() {
        return (String)getValue(7);
      }

      private String getPartType() {
        return (String)getValue(4);
      }

      private String getDateType() {
        return (String)getValue(0);
      }

      private java.util.Date getDateBigin() {
        return (java.util.Date)getValue(1);
      }

      private java.util.Date getDateEnd() {
        return (java.util.Date)getValue(2);
      }

      private String getVendorId() {
        return (String)getValue(5);
      }

      private String getRequester() {
        return (String)getValue(6);
      }

      private String getBuyer() {
        return (String)getValue(8);
      }

      // Quick search swaps the typed text in for the part-number pattern but keeps every other
      // criterion from the pane. The server argument order is buyer, project name, requester,
      // which differs from the index order.
      public int getCountOnQuickSearch(String searchText) throws
          ServerActionException {
        return PurchasingServerActionManager.getInstance().
            getRequestForQuoteItemListResultsCountByPartNumberAndDateLike(
            searchText, this.getPartType(), getDateType(),
            getDateBigin(), getDateEnd(),
            getVendorId(), getBuyer(), getProjectName(), getRequester());
      }

      public Collection getDataOnQuickSearch(String searchText, int
                                             firstIndex, int length) throws
          ServerActionException {
        return PurchasingServerActionManager.getInstance().
            findRequestForQuoteItemListResultsByPartNumberAndDateLike(
            searchText, this.getPartType(), getDateType(),
            getDateBigin(), getDateEnd(), getVendorId(),
            getBuyer(), getProjectName(), getRequester(), firstIndex, length);
      }

      // Uses the pane's part-number field where the quick-search methods use searchText. The
      // argument order must stay in step with getTotalCount so paging and totals agree.
      public Collection queryFromServer(int firstIndex, int maxLength) throws
          ServerActionException {
        return PurchasingServerActionManager.getInstance().
            findRequestForQuoteItemListResultsByPartNumberAndDateLike(
            this.getNumberRegex(), this.getPartType(), getDateType(),
            getDateBigin(), getDateEnd(),
            getVendorId(), getBuyer(), getProjectName(), getRequester(),
            firstIndex, maxLength);
      }

      public int getTotalCount() throws ServerActionException {
        return PurchasingServerActionManager.getInstance().
            getRequestForQuoteItemListResultsCountByPartNumberAndDateLike(this.
            getNumberRegex(), this.getPartType(), getDateType(), getDateBigin(),
            getDateEnd(), getVendorId(), getBuyer(), getProjectName(),
            getRequester());
      }

      // Appends only the criteria that are set. For example, with vendor V1 and both dates filled,
      // the result is the items title, then the ForVendor text and V1, then the from label and
      // local from date, then the to label and local to date. Part, type, requester, project and
      // buyer never appear in the title.
      public String getHeaderTitle() {
        String title = PurchasingUtil.getString(
            "RfqHomePageByPNAndDateSearchPane.RFQOrdersItems");
        if (!ClientUtil.isNullObject(getVendorId())) {
          title += " " +
              PurchasingUtil.getString(
              "PurchaseOrderHomePageByDateSearchPane.ForVendor") + " " +
              getVendorId();
        }
        if (!ClientUtil.isNullObject(getDateBigin())) {
          title += " " + GeneralUtil.getString("General.FromDateSemicolon") +
              " " + ClientUtil.getDateLocalString(getDateBigin());
        }
        if (!ClientUtil.isNullObject(getDateEnd())) {
          title += " " + GeneralUtil.getString("General.ToDateSemicolon") + " " +
              ClientUtil.getDateLocalString(getDateEnd());
        }
        return title;
      }

    };
    return ui;
  }
}
