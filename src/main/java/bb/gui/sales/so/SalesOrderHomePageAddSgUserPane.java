/*
 * A home-page add pane for SG users in which a type string chooses the form and the wording. The
 * type defaults to C and is handed to the SGUserAddPane it builds. Type D, compared ignoring case,
 * gets the DG-user text for both the title and the button; any other type gets the SG-user text.
 */
package bb.gui.sales.so;

import bb.common.Constant;
import bb.gui.addr.AddressUtil;
import bb.gui.addr.cv.SGUserAddPane;
import bb.gui.base.AddActionPane;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class SalesOrderHomePageAddSgUserPane extends HomePageAddPane{
	
	private String type = Constant.SGType.C;
	
	public SalesOrderHomePageAddSgUserPane(){
		this (Constant.SGType.C);
	}
	
	public SalesOrderHomePageAddSgUserPane(String type){
		super();
		this.type = type;
		// This runs only after the type field is assigned, because getButtonText reads that field
		// to pick the label.
		getSearchButton().setText(getButtonText());
	}

	@Override
	public AddActionPane getAddActionPane() {
		return new SGUserAddPane(type);
	}

	@Override
	public String getAddUiTitle() {
		if(Constant.SGType.D.equalsIgnoreCase(type)) {
			return SalesUtil.getString("SalesOrderHomePageAddSgUserPane.2AddDGUser"); //$NON-NLS-1$
		}else {
			return AddressUtil.getString("CVAddressHomePage.2AddSGUser"); //$NON-NLS-1$
		}
	}
	public String getButtonText(){
		if(Constant.SGType.D.equalsIgnoreCase(type)) {
			return SalesUtil.getString("SalesOrderHomePageAddSgUserPane.2AddDGUser"); //$NON-NLS-1$
		}else {
			return AddressUtil.getString("CVAddressHomePage.2AddSGUser"); //$NON-NLS-1$
		}
	}

}
