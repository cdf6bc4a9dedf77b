/*
 * Finds one vendor contract price by the ID typed into a single text field, which starts prefilled
 * with "VCP".
 */
package bb.gui.pur.vcp;

import bb.common.VendorContractPriceVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class VendorContractPriceHomePageLookupPane extends
		HomePageSingleTextFieldSearchPane {

	public VendorContractPriceHomePageLookupPane() {
		super(SalesUtil
				.getString("ContractPriceHomePageLookupPane.2LookUPVCP"), false);
		getTextField().setText("VCP");
	}

	protected ClientUI getSearchResultUI(String input)
			throws ServerActionException {
		VendorContractPriceVO vo = PurchasingServerActionManager.getInstance()
				.getVendorContractPriceById(input);
		// When the server returns no object, a no-data notice is shown and null is returned
		// instead of a result window. Otherwise a VendorContractPriceUI is loaded with the object.
		if (vo == null) {
			CommonUI.showNoData(this);
			return null;
		} else {
			VendorContractPriceUI ui = new VendorContractPriceUI();
			ui.setVO(vo);
			return ui;
		}
	}
}
