/*
 * Home-page entry that opens the address-type list when triggered. The same localized text labels
 * the entry and heads the list.
 */
package bb.gui.addr.cv;

import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

/**
 * 设置客户/供应商地址类型的主页面级
 * 
 */
public class CVAddressHomePageInitAddressType extends HomePageBaseSearchPane {

	public CVAddressHomePageInitAddressType() {
		super(AddressUtil
				.getString("CVAddressHomePageInitAddressType.InitAddressType"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		// An anonymous subclass overrides only the header title; paging, table and info pane come
		// unchanged from CVAddressInitAddressTypeListUI.
		return new CVAddressInitAddressTypeListUI() {
			@Override
			public String getHeaderTitle() {
				return AddressUtil
						.getString("CVAddressHomePageInitAddressType.InitAddressType");
			}
		};
	}

}
