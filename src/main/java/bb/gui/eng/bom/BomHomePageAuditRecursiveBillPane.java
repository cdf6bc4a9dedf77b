/*
 * Audit pane for recursive bills: the company name from its single text field goes straight into a
 * new AuditRecursiveBillUI, with no server call or check made in this pane.
 */
package bb.gui.eng.bom;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class BomHomePageAuditRecursiveBillPane extends HomePageSingleTextFieldSearchPane {

	public BomHomePageAuditRecursiveBillPane(){
		super(EngineeringUtil.getString("BomHomePage.ClearRecursiveBills"),true);

	}

	public ClientUI getSearchResultUI(String companyName) throws ServerActionException {

		return new AuditRecursiveBillUI(companyName);
	}

}
