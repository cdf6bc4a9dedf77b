/*
 * Builds a home-page search form of eight labelled inputs and turns a search into a paged list of
 * proforma invoice item rows. The inputs are a from date that starts at the first day of the
 * month, a to date, PF number, part, part type, SO number, customer and status. The result is an
 * anonymous InvoiceItemListUI whose getters read values by position with getValue(0..7), in the
 * same order the form's fields are declared. Its count, page query and header title all rebuild
 * the eight criteria from those getters each time they run.
 */
package bb.gui.ware.invoice;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.StatusTextField;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class InvoiceHomePageSearchPane extends HomePageMultiRowSearchPane {

  public InvoiceHomePageSearchPane() {
    // The label array and the component array are parallel: label i belongs to component i, and
    // getValue(i) in the result UI reads position i. Inserting, removing or reordering an entry
    // therefore shifts every getter index below it. The status combo offers OPEN, SHIPPED and ALL.
    super(
       new String[]
       {
       GeneralUtil.getString("General.FromDateSemicolon"),
       GeneralUtil.getString("General.ToDateSemicolon"),
       WareHouseUtil.getString("InvoiceHomePageSearchPane.PF"),
       WareHouseUtil.getString("InvoiceHomePageSearchPane.Part"),
       WareHouseUtil.getString("InventoryHomePageSearchInventoryPane.PartType"),
       WareHouseUtil.getString("InvoiceHomePageSearchPane.SO"),
       WareHouseUtil.getString("InvoiceHomePageSearchPane.CustomerID"),
       WareHouseUtil.getString("InvoiceHomePageSearchPane.Status"),

       },
       new JComponent[]
       {
       new JDatePicker(ClientUtil.getMonthFirstDay()),
       new JDatePicker(),
       new JTextField(),
       new PartNumberBrowsePane(),
       new PartTypeWithAllComboBox(),
       new JTextField(),
       new AddressBrowserPickPane(Constant.CVAddressType.CUSTOMER),
       new GeneralStatusComboBox(new String[]{"OPEN", "SHIPPED", "ALL"}),
       },
       WareHouseUtil.getString("InvoiceHomePageSearchPane.2Search")
      );
  }


  /**
   * Each call builds a new result list UI. Criteria are not copied when it is created; they are
   * read through getValue whenever the list counts, pages or titles itself.
   */
  public ClientUI getSearchResultUI() throws ServerActionException {
    InvoiceItemListUI ui = new InvoiceItemListUI() {

      public String getPFNumber() {
        return (String)getValue(2);
      }

      public String getPartNumber() {
        return (String)getValue(3);
      }

      // Private, unlike the other getters. It is used only by the two server calls below, and the
      // header title leaves part type out.
      private String getPartType() {
        return (String)getValue(4);
      }

      public String getSONumber() {
        return (String)getValue(5);
      }

      public String getCustomerID() {
        return (String)getValue(6);
      }

      public String getStatus() {
        return (String) getValue(7);
      }

      public Date getDateFrom() {
        return (Date)getValue(0);
      }

      public Date getDateTo() {
        return (Date)getValue(1);
      }

      // Passes the same eight criteria, in the same order as queryFromServer, so the total used
      // for paging describes the same rows that pages are fetched from.
      public int getTotalCount() throws ServerActionException {
        return WarehouseServerActionManager.getInstance().
            getProformaInvoiceItemsCount(getDateFrom(),getDateTo(),getPFNumber(),getPartNumber(),
                                         getPartType(),getSONumber(),getCustomerID(),getStatus());
      }

      // Fetches one page of at most length rows starting at firstIndex, with the date range first,
      // then PF, part, part type, SO, customer and status.
      public Collection queryFromServer(int firstIndex, int length) throws
          ServerActionException {
        return WarehouseServerActionManager.getInstance().findProformaInvoiceItems(
            getDateFrom(),getDateTo(),getPFNumber(),getPartNumber(),getPartType(),
            getSONumber(),getCustomerID(),getStatus(), firstIndex, length);
      }

      // Starts from a fixed heading and appends a space, a label and a value for each criterion
      // that ClientUtil.isNullObject does not treat as null. The order is PF, part, SO, customer,
      // status, from date, to date. For example, PF "123" with only a from date gives the heading,
      // then " <PF label> 123", then " <from label> <local date>". Status goes through
      // StatusTextField.getShowingText and dates through getDateLocalString.
      public String getHeaderTitle() {
        String title = WareHouseUtil.getString("InvoiceHomePageSearchPane.ProformaShipper");
        if (!ClientUtil.isNullObject(getPFNumber()))
          title += (" " + WareHouseUtil.getString("InvoiceHomePageSearchPane.PF")+ " " + getPFNumber());
        if (!ClientUtil.isNullObject(getPartNumber()))
          title += (" " + WareHouseUtil.getString("InvoiceHomePageSearchPane.Part") + " " + getPartNumber());
        if (!ClientUtil.isNullObject(getSONumber()))
          title += (" " + WareHouseUtil.getString("InvoiceHomePageSearchPane.SO") + " " + getSONumber());
        if (!ClientUtil.isNullObject(getCustomerID()))
          title += (" " + WareHouseUtil.getString("InvoiceHomePageSearchPane.CustomerID") + " " + getCustomerID());
        if (!ClientUtil.isNullObject(getStatus()))
            title += (" " + WareHouseUtil.getString("InvoiceHomePageSearchPane.Status")+ " " + StatusTextField.getShowingText(getStatus()));
        if (!ClientUtil.isNullObject(getDateFrom()))
          title += (" " + GeneralUtil.getString("General.FromDateSemicolon") + " "+ ClientUtil.getDateLocalString(getDateFrom()));
        if (!ClientUtil.isNullObject(getDateTo()))
          title += (" " + GeneralUtil.getString("General.ToDateSemicolon") + " "+ ClientUtil.getDateLocalString(getDateTo()));
        return title;
      }
    };
    return ui;
  }

}
