/*
 * Builds a home-page search pane with six labelled inputs: an AP number text field, a vendor
 * address picker, a zip picker, an OPEN/CLOSED/ALL status combo, and a from/to date range whose
 * start defaults to the month's first day. On search it opens a zip-code tax list filtered by
 * those values. The anonymous result UI reads each input by position through getValue, so the
 * order of components in the constructor fixes which index each getter reads. The paged query and
 * the total count both run the same server query with the same six arguments.
 */
package bb.gui.acc.ap;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.ZipBrowserPickPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class APHomePageZipCodeTaxSearchPane extends HomePageMultiRowSearchPane {

    public APHomePageZipCodeTaxSearchPane() {
      // The label array and the component array are paired by index, and index i is what
      // getValue(i) returns below. Adding or reordering a field means changing both arrays and the
      // getter indexes together.
      super( new String[] {
          AccountingUtil.getString("APHomePageZipCodeTaxSearchPane.AP"),
          AccountingUtil.getString("APHomePageZipCodeTaxSearchPane.Vendor"),
          AccountingUtil.getString("APHomePageZipCodeTaxSearchPane.ZipCode"),
          AccountingUtil.getString("ARHomePageZipCodeTaxSearchPane.Status"),
          AccountingUtil.getString("APHomePageZipCodeTaxSearchPane.From"),
          AccountingUtil.getString("APHomePageZipCodeTaxSearchPane.To")
      },
      new JComponent[] {
          new JTextField(),
          new AddressBrowserPickPane(Constant.CVAddressType.VENDOR),
          new ZipBrowserPickPane(),
          new GeneralStatusComboBox(new String[] {"OPEN", "CLOSED", "ALL"}),
          new JDatePicker(ClientUtil.getMonthFirstDay()),
          new JDatePicker()
        }, AccountingUtil.getString("APHomePageZipCodeTaxSearchPane.2SearchZipCodeTaxbyAP"));
    }

    @Override
	public ClientUI getSearchResultUI(){
        APZipCodeTaxListUI ui = new APZipCodeTaxListUI(){



    		// Each getter casts the value at its index to the type the server query takes: String
    		// for indexes 0 to 3 and Date for the two date pickers.
    		private String getAPNumber(){
    			return (String)getValue(0);
    		}

    		private String getAddressID(){
    			return (String)getValue(1);
    		}

    		private String getZipCode(){
    			return (String)getValue(2);
    		}

    		private String getStatus(){
    			return (String)getValue(3);
    		}

    		private Date getStartDate(){
    			return (Date)getValue(4);
    		}

    		private Date getToDate(){
    			return (Date)getValue(5);
    		}




          @Override
		public Collection queryFromServer(int firstIndex, int maxLength)
              throws ServerActionException {

              // firstIndex and maxLength are not passed on, so each call returns the whole
              // filtered list.
              return AccountingServerActionManager.getInstance().findAPbyZipcodeTaxList(getAPNumber(),getAddressID(),getZipCode(),getStatus(),getStartDate(),getToDate());
          }

          @Override
		public int getTotalCount() throws ServerActionException {
        	  // The count is the size of the same query's result, so counting fetches the full
        	  // list a second time.
        	  return AccountingServerActionManager.getInstance().findAPbyZipcodeTaxList(getAPNumber(),getAddressID(),getZipCode(),getStatus(),getStartDate(),getToDate()).size();
          }
        };
        // The window title and the header title are set to the same localized text.
        ui.setTitle(AccountingUtil.getString("APHomePageZipCodeTaxSearchPane.AllAPZipCodeTax"));
        ui.setHeaderTitle(AccountingUtil.getString("APHomePageZipCodeTaxSearchPane.AllAPZipCodeTax"));
      return ui;
    }


}
