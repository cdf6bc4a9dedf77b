/*
 * Home-page search that filters inspection report items by a date range on either the report date
 * or the close-out date. Optional filters are the report number, a vendor or department, part
 * number, inspector, work order, purchase order and status. The superclass receives a label array
 * and a matching component array. getSearchResultUI returns an IcrItemListUI whose private
 * accessors read those components by index and pass the values to the server, once for a count and
 * once per page of rows.
 */
package bb.gui.quality.ir;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class IcrHomePageByDateSearchPane
   extends HomePageMultiRowSearchPane {
   public IcrHomePageByDateSearchPane() {
      // Labels and components are paired by position, and the getValue indexes below follow this
      // order: 0 date type, 1 from, 2 to, 3 ICR number, 4 vendor/department pick, 5 part number, 6
      // inspector, 7 WO, 8 PO, 9 status. The From picker starts at the first day of the current
      // month, and the To picker is built without a date.
      super(new String[] {
            QualityUtil.getString("IcrDetailUI.IcrOrCloseDate"),
            QualityUtil.getString("NcrHomePageByDateSearchPane.From"),
            QualityUtil.getString("NcrHomePageByDateSearchPane.To"),
            QualityUtil.getString("IcrDetailUI.IcrNumber"),
            QualityUtil.getString("IcrDetailUI.VendorID"),
            QualityUtil.getString("IcrDetailUI.PartNumber"),
            QualityUtil.getString("IcrDetailUI.Inspector"),
            QualityUtil.getString("NcrHomePageByDateSearchPane.WO"),
            QualityUtil.getString("NcrHomePageByDateSearchPane.PO"),
            QualityUtil.getString("NcrHomePageByDateSearchPane.Status") },
         new JComponent[] {
            new DateTypeComboBox(
               new String[] { Constant.IrDateType.IcrDate, Constant.IrDateType.CloseOutDate }),
            new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker(), new JTextField(),
            new AddressBrowserPickPane(new String[] { Constant.CVAddressType.VENDOR,   Constant.CVAddressType.DEPARTMENT }), new PartNumberBrowsePane(),
            new JTextField(), new JTextField(), new JTextField(),
            new GeneralStatusComboBox(
               new String[] { "OPEN", "CLOSED", "CANCELLED", "IN PROGRESS", "ALL" }) },
         QualityUtil.getString("IcrHomePageByDateSearchPane.2SearchByDate"));

         
   }

   /**
    * The accessors call getValue each time instead of storing values, so the count and every page
    * query read the filter through the same indexes.
    */
   public ClientUI getSearchResultUI() throws ServerActionException {
      IcrItemListUI ui = new IcrItemListUI() {
         // The report number, vendor ID and part number are joined with "" to make Strings from
         // whatever the components return. The other accessors cast, so those values must already
         // be Strings or Dates, or be null.
         private String getIrNumber() {
            return getValue(3) + "";
         }

         private String getVendorID() {
            return getValue(4) + "";
         }

         private String getPartNumber() {
            return getValue(5) + "";
         }

         private String getInspector() {
            return (String)getValue(6);
         }

         private String getWO() {
            return (String)getValue(7);
         }

         private String getPO() {
            return (String)getValue(8);
         }

         // Index 0 is the date-type combo, which offers only the report date and the close-out
         // date; the server uses it to decide which date the From/To range applies to.
         private String getDateType() {
            return (String)getValue(0);
         }

         private Date getDateFrom() {
            return (Date)getValue(1);
         }

         private Date getDateTO() {
            return (Date)getValue(2);
         }

         private String getStatus() {
            return (String)getValue(9);
         }

         // The count and the row query pass the same ten filter arguments in the same order, so
         // the total matches the paged rows; the row query adds firstIndex and maxLength for
         // paging.
         public int getTotalCount() throws ServerActionException {
            return QualityServerActionManager.getInstance().getIcrItemsCountByDate(getIrNumber(),
                                                                                    getVendorID(),
                                                                                    getPartNumber(),
                                                                                    getInspector(),
                                                                                    getWO(), getPO(),
                                                                                    getDateFrom(),
                                                                                    getDateTO(), getStatus(),
                                                                                    getDateType());
         }

         public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
            return QualityServerActionManager.getInstance().findIcrItemsByDate(getIrNumber(), getVendorID(),
                                                                              getPartNumber(),
                                                                              getInspector(), getWO(),
                                                                              getPO(), getDateFrom(),
                                                                              getDateTO(), getStatus(),
                                                                              getDateType(), firstIndex,
                                                                              maxLength);
         }

         // The result header reuses the same localized title as this search pane.
         public String getHeaderTitle() {
            return QualityUtil.getString("IcrHomePageByDateSearchPane.2SearchByDate");
         }
      };
      return ui;
   }
}
