/*
 * Search pane with a tax type combo box that builds a paged list of zip code tax records for the
 * selected type.
 */
package bb.gui.company;

import bb.gui.swing.TaxTypeComboBox;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;

import java.util.Collection;

public class AllTaxAccountsSearchPane extends HomePageSingleRowSearchPane {
	public AllTaxAccountsSearchPane() {
		super(new TaxTypeComboBox(), CompanySettingsUtil
				.getString("CompanySettingHomePage.AllTaxAccount"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		// Concatenating with an empty string turns a null selection into the text "null" instead
		// of throwing. The value is captured once, so changing the combo afterwards does not
		// affect this list.
		final String taxType = ""
				+ ((TaxTypeComboBox) getComponent()).getSelectedItem();
		TaxAccountsListUI ui = new TaxAccountsListUI() {
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				return CompanySettingServerActionManager.getInstance()
						.findAllZipCodeTaxByTaxType(taxType, firstIndex,
								maxLength);
			}

			// This count supplies the total used alongside the paged query above, for the same tax
			// type.
			public int getTotalCount() throws ServerActionException {
				return CompanySettingServerActionManager.getInstance()
						.getAllZipCodeTaxByTaxType(taxType);
			}
		};
		ui.setTitle(CompanySettingsUtil.getString("CompanySettingHomePage.AllTaxAccount"));
		ui.setHeaderTitle(CompanySettingsUtil.getString("CompanySettingHomePage.AllTaxAccount"));
		return ui;
	}
}
