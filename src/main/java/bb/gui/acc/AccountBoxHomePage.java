package bb.gui.acc;

import bb.gui.base.NetWorkHomePage;

/**
 * Home page showing the accounting box work flow graphic.
 *
 */
public class AccountBoxHomePage extends NetWorkHomePage {

	/**
	 * Plain name of the work flow graphic, returned as is and not passed through the translator.
	 */
	@Override
	protected String getNetWorkName() {
		return "Accounting Box Work Flow";
	}

	@Override
	public String getTitle() {
		// The page title, unlike the name above, is looked up in the accounting bundle.
		return AccountingUtil.getString("AccountBoxHomePage.AccountBoxGraphic"); //$NON-NLS-1$
	}
	
}
