/*
 * Audit pane that asks the server for bills without items for the company name typed into its
 * single field. A non-empty result opens AuditEmptyBillUI with those bills and the company name; a
 * null or empty result shows a no-empty-BOM message and returns null instead of a UI.
 */
package bb.gui.eng.bom;

import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class BomHomePageAuditEmptyBillPane extends HomePageSingleTextFieldSearchPane {

	public BomHomePageAuditEmptyBillPane() {
		super(CompanySettingsUtil.getString("CompanySettingHomePage.ClearBillWithoutItems"),true);
	}

	public ClientUI getSearchResultUI(String companyName) throws ServerActionException {
		Collection result = EngServerActionManager.getInstance().getBillWithoutItems(companyName);
		if(result != null && !result.isEmpty()){
			AuditEmptyBillUI ui = new AuditEmptyBillUI();
			ui.setVO(result,companyName);
			return ui;
		}else{
			CommonUI.showMessage(this,CompanySettingsUtil.getString("CompanySettingHomePage.NoemptyBOMfound"));
			return null;
		}
	}
}
