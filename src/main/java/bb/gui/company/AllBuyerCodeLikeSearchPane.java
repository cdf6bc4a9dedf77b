/*
 * Search pane with one text field that, when asked for results, builds a paged buyer code list
 * filtered by the entered text.
 */
package bb.gui.company;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class AllBuyerCodeLikeSearchPane extends HomePageSingleTextFieldSearchPane {

	public AllBuyerCodeLikeSearchPane(){
		super(CompanySettingsUtil.getString("CompanySettingHomePage.Super3"), true);
	}
	
	public ClientUI getSearchResultUI() throws ServerActionException {
		// The text is read once and captured as final, so later edits to the field do not change
		// this list's queries. The page query and the count both use the same value.
		final String regex = getTextField().getText();
		BuyerCodeListUI ui = new BuyerCodeListUI(){
			public Collection queryFromServer(int firstIndex, int maxLength)
			throws ServerActionException {
			return CompanySettingServerActionManager.getInstance().findBuyerCodeByBuyerCodeLike(regex, firstIndex, maxLength);
			} 
			public int getTotalCount() throws ServerActionException {
				return CompanySettingServerActionManager.getInstance().getBuyerCodeCountByBuyerCodeLike(regex);
			} 
		};
		// The entered text is passed as an argument to both the title and the header strings.
		ui.setTitle(CompanySettingsUtil.getString("CompanySettingHomePage.Title2", regex));
		ui.setHeaderTitle(CompanySettingsUtil.getString("CompanySettingHomePage.HeaderTitle2", regex));
		return ui;
	}
}
