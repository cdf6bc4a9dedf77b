/*
 * Supplies a home-page add entry that opens a new GLAddPane. The window title and the button text
 * come from two different localized keys.
 */
package bb.gui.acc.gl;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class GLHomePageAddGLPane extends HomePageAddPane {
	@Override
	public AddActionPane getAddActionPane(){
		return new GLAddPane();
	}
	
	@Override
	public String getAddUiTitle(){
		return AccountingUtil.getString("GLHomePage.AddGeneralLedger");
	}
	
	@Override
	public String getButtonText(){
		return AccountingUtil.getString("GLHomePage.2AddGLTransaction");
	}
}
