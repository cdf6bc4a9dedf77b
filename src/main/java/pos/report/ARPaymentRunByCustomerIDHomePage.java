package pos.report;

import bb.gui.acc.AccountingUtil;
import bb.gui.acc.arcashier.ARAddPaymentRunPane;
import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

/**
 * Home page entry of the point of sale that adds an AR payment run for the customers typed in,
 * without the company unit row: the run is made for the company unit selected by default.
 */
public class ARPaymentRunByCustomerIDHomePage extends HomePageAddPane {

	public AddActionPane getAddActionPane() {
		return new ARAddPaymentRunPane() {
			protected boolean isShowCompanyUnit() {
				return false;
			}
		};
	}

	public String getAddUiTitle() {
		return AccountingUtil.getString("ARPaymentRunByCustomerIDHomePage.2AddARPaymentRunByCustomerID");
	}

	/**
	 * Uses the same text as the dialog title.
	 */
	public String getButtonText() {
		return AccountingUtil.getString("ARPaymentRunByCustomerIDHomePage.2AddARPaymentRunByCustomerID");
	}
}
