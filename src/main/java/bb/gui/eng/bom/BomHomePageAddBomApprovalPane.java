/*
 * Home-page add pane for BOM approvals, supplying a BomApprovalAddPane as its action pane; the add
 * window title and the button text both use the same string key.
 */
package bb.gui.eng.bom;

import bb.gui.base.AddActionPane;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class BomHomePageAddBomApprovalPane extends HomePageAddPane{

	public BomHomePageAddBomApprovalPane(){
		super();
	}


	public AddActionPane getAddActionPane(){
		return new BomApprovalAddPane();
	}

	public String getAddUiTitle(){
        return EngineeringUtil.getString("BomHomePageAddBomApprovalPane.2AddBOMApproval");
	}


	public String getButtonText(){
        return EngineeringUtil.getString("BomHomePageAddBomApprovalPane.2AddBOMApproval");
	}

}
