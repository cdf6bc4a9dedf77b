/*
 * Looks up a single engineering change request by number from the home page. The constructor
 * fetches company settings to seed the text field with the request number prefix, optionally
 * replacing any digits in it with the current two-digit year. getSearchResultUI rejects empty or
 * prefix-only input, then opens a detail UI for the record found, or shows a message and returns
 * null.
 */
package bb.gui.eng.ecr;

import bb.common.CompanyVO;
import bb.common.EngineeringChangeRequestVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EcrHomePageLookupSearchPane extends HomePageSingleTextFieldSearchPane {

	/**
	 * This default stays in place if the company settings call throws. The same value later tells
	 * the search whether anything was typed beyond the prefix.
	 */
	String prefix = "ECR";
	
	public EcrHomePageLookupSearchPane() {
		super(EngineeringUtil.getString("EcrHomePageLookupSearchPane.SearchButton"), //$NON-NLS-1$
				false);
		try{
			CompanyVO company=CompanySettingServerActionManager.getInstance().getCompanySettings();
			prefix =company.getEngineeringChangeRequestPrefix() ;
			if(company.isUseEcStartWithYear()){
				SimpleDateFormat format=new SimpleDateFormat("yy");
				String year=format.format(new Date());
				// Digits are removed before the year is appended. A stored prefix such as "ECR07"
				// becomes "ECR" plus the two-digit year, instead of carrying both numbers.
				prefix=prefix.replaceAll("[0-9]", "");
				prefix += year;			
			}
		}catch(ServerActionException ex){
			ClientUtil.showException(this, ex);
		}

		this.getTextField().setText(prefix);
	}

	protected ClientUI getSearchResultUI(String input)
			throws ServerActionException {

		// The comparisons ignore case, so the prefix typed in lower case also counts as missing
		// input.
		if (input == null||input.equalsIgnoreCase("") || input.equalsIgnoreCase(prefix)) {
			CommonUI
					.showMessage(
							this,
							EngineeringUtil
									.getString("EcrHomePageLookupSearchPane.MissingECR"));//$NON-NLS-1$
			return null;
		}

		EngineeringChangeRequestVO vo = EngServerActionManager.getInstance().getECRequest(
				input);
		if (vo == null) {
			CommonUI.showMessage(this, EngineeringUtil.getString(
					"EcrHomePageLookupSearchPane.NoRecords", input));//$NON-NLS-1$

			return null;
		}
		EcrUI ui = new EcrUI();
		ui.setVO(vo);
		return ui;
	}
}
