/*
 * Home-page search entry for the principal setting. getSearchResultUI asks the server for the
 * stored record. When the server returns null, it opens an add dialog built on
 * OperatingInstructionsPrincipalAddPane; otherwise it returns a read-only
 * OperatingInstructionsPrincipalUI filled with that record.
 */
package bb.gui.man.oi;

import bb.common.OIPrincipalVO;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class OperatingInstructionsPrincipalPane extends HomePageBaseSearchPane {
	
	public OperatingInstructionsPrincipalPane() {
		super(ManufacturingUtil.getString("OperatingInstructionsHomePage.OIPrincipalSetting"));
	}
	
	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		OIPrincipalVO vo = ManServerActionManager.getInstance().getOIPrincipal();
		if (vo == null) {
			return AddUI.createAddDialog (new OperatingInstructionsPrincipalAddPane(),
				ManufacturingUtil.getString("AddOIprincipalPane.AddPrincipal"));
			
		} else {
			OperatingInstructionsPrincipalUI ui = new OperatingInstructionsPrincipalUI();
			ui.setVO(vo);
			return ui;
		}
	}

}
