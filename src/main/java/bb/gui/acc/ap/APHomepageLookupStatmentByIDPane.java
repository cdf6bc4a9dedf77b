/*
 * Looks up a vendor statement from two inputs: a vendor address picker, whose label is marked as
 * required, and a currency combo. On search the ID must be non-null and must exist as a vendor
 * address. Otherwise a message is shown and null is returned. Valid input is passed with the
 * currency to APAgingActionManager, which builds the statement UI.
 */
package bb.gui.acc.ap;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

public class APHomepageLookupStatmentByIDPane extends HomePageDoubleRowSearchPane {

    public APHomepageLookupStatmentByIDPane() {
      super(ClientUtil.getRequisiteLabelString(AccountingUtil.getString("APHomePageByDateSearchPane.VendorID")),
    		  AccountingUtil.getString("APHomepageLookupStatmentByIDPane.Currency"),
          new AddressBrowserPickPane(Constant.CVAddressType.VENDOR), new CurrencyComboBox(), AccountingUtil.getString("APHomepageLookupStatmentByIDPane.LookUpStatmentbyID"));

    }

	@Override
	public ClientUI  getSearchResultUI() throws ServerActionException {

    	String input=((AddressBrowserPickPane)getComponentOne()).getText();
    	// Precondition: the currency combo has a selected item, since toString is called on it
    	// directly.
    	String currency=((CurrencyComboBox)getComponentTwo()).getSelectedItem().toString();

    	// The null check comes before the existence check, so an empty ID never reaches
    	// CVAddressActionManager.
    	if(ClientUtil.isNullObject(input)){
    		CommonUI.showMessage(this, AccountingUtil.getString("APHomepageLookupStatmentByIDPane.InputCann'tbeNull"));
			return null;
		}
    	// The ID is checked only against vendor addresses, so an ID that exists under another
    	// address type is reported as missing.
    	if(!CVAddressActionManager.isAddressExistent(input, Constant.CVAddressType.VENDOR)){
    		CommonUI.showMessage(this, AccountingUtil.getString("APHomepageLookupStatmentByIDPane.AddressID")+" "+input+" "+AccountingUtil.getString("APHomepageLookupStatmentByIDPane.doesnotexist"));
			return null;
    	}
        return  APAgingActionManager.getVendorStatementUI(this, input, currency);


    }

}
