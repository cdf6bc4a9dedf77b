/*
 * A home page for the network named "Sales Box Work Flow", with a localized title.
 */
package bb.gui.sales;

import bb.gui.base.NetWorkHomePage;

public class SalesBoxHomePage extends NetWorkHomePage {
	
	public SalesBoxHomePage() {
		super();
	}

	@Override
	protected String getNetWorkName() {
		return "Sales Box Work Flow";
	}

	@Override
	public String getTitle() {
		return SalesUtil.getString("SalesBoxHomePage.SalesBoxGraphic");
	}

}
