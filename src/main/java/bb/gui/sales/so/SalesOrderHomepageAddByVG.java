/*
 * Adds a home-page entry whose action pane is a new SalesOrderCreateByVGPane on each call. Its
 * title comes from the AddSalesOrderbyCustomerPO resource key.
 */
package bb.gui.sales.so;

import bb.gui.base.AddActionPane;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class SalesOrderHomepageAddByVG extends HomePageAddPane {

	@Override
	public AddActionPane getAddActionPane() {
		return new SalesOrderCreateByVGPane();
	}
	
	@Override
	public String getAddUiTitle(){
		return SalesUtil.getString("SalesOrderHomepageAddByVG.2AddSalesOrderbyCustomerPO");
	}
}
