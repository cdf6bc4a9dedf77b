/*
 * Base home-page search over an account picker and two month boxes. getSearchResultUI stops with
 * an input-required message when no account is chosen, then reads the account, company unit and
 * month range.
 */
package bb.gui.acc.gl;

import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GLMonthComboBox;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import javax.swing.JComponent;

public class GLHomePageBaseSearchGL extends HomePageMultiRowSearchPane {

	public GLHomePageBaseSearchGL() {
		super(null, null, null);
	}

	/**
	 * Callers must put a CompanyUnitAccountPickPane at input 0 and GLMonthComboBox instances at
	 * inputs 1 and 2, or the casts in getSearchResultUI throw ClassCastException.
	 */
	public GLHomePageBaseSearchGL(String[] labelStrings,
			JComponent[] components, String buttonText) {
		super(labelStrings, components, buttonText);
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		CompanyUnitAccountPickPane companyUnitPicker = (CompanyUnitAccountPickPane) this
				.getInputComponent(0);
		if (companyUnitPicker.getChartOfAccount() == null) {
			CommonUI.showInputRequied(
					this,
					AccountingUtil
							.getString("GLHomePageSearchBalence.AccountName"));
			return null;
		}
		String accountNumber = companyUnitPicker.getChartOfAccount();
		String companyUnit = companyUnitPicker.getCompanyUnitID();
		GLMonthComboBox cbFromDate = (GLMonthComboBox) getInputComponent(1);
		GLMonthComboBox cbToDate = (GLMonthComboBox) getInputComponent(2);
		String fromDate = (String) cbFromDate.getSelectedItem();
		String toDate = (String) cbToDate.getSelectedItem();

		return null;
	}

}
