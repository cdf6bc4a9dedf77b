/*
 * Supplies the add, detail, edit and delete actions for help server records shown in a
 * HelpManualListUI, plus static openers callable from any component. Instance methods receive list
 * items as Object and cast them to HelpServerVO. The detail action shows the list item as it is,
 * while editing and the static openers reload the record from CompanySettingServerActionManager by
 * its id.
 */
package bb.gui.company;

import bb.common.HelpServerVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class HelplManualActionManager extends AbstractActionManager {

	public HelplManualActionManager(HelpManualListUI ui) {
		super(ui);
	}

	protected ClientUI getAddUI() {
		return AddUI.createAddDialog(new HelpManualSettingAddPane(),
				CompanySettingsUtil.getString("HelplManualActionManager.AddHelpManualSetting"));
	}
	
	protected void deleteVO(Object o) throws ServerActionException{
		bb.gui.server.CompanySettingServerActionManager.getInstance().deleteHelpServer(((HelpServerVO) o).getIi());
	}
	
	protected ClientUI getDetailUI(Object o) {
		HelpManualSettingUI ui = new HelpManualSettingUI();
		ui.setVO(((HelpServerVO) o));
		return ui;
	}

	protected ClientUI getEditUI(Object o) {
		HelpServerVO vo = ((HelpServerVO) o);
		// Only the id is taken from the list item; showUpdateUI reloads the record and uses the
		// list UI as parent for errors.
		return showUpdateUI(getListUI(), vo.getIi());
	}

	protected boolean isDeletable() {
		return true;
	}
	
	public static void showDetailUI(Component parent,Long ii){
		try{
			HelpServerVO vo = CompanySettingServerActionManager.getInstance().
				getHelpServerByPk(ii);
			// A missing record is reported with the no-data message instead of opening an empty
			// detail tab.
			if(vo==null){
				CommonUI.showNoData(parent);
			}else{			
				HelpManualSettingUI ui = new HelpManualSettingUI();
				ui.setVO(vo);
				AbstractMainUI.getInstance().showTab(ui);
			}
		}catch(ServerActionException e){
			ClientUtil.showException(e);
		}
	}
	
	public static ClientUI showUpdateUI(Component parent,Long ii){
		// The update wizard has a single step, the edit pane built around the freshly loaded
		// record.
		Vector<UpdateStep> steps = new Vector<UpdateStep>();
		try {
			HelpServerVO vo = CompanySettingServerActionManager.getInstance().
				getHelpServerByPk(ii);			
			HelpManualSettingEditUI pane1 = new HelpManualSettingEditUI(vo);
			steps.add(pane1);

			// Finishing saves the edited record and then reads it back by id, so the returned
			// object reflects what the server stored.
			UpdateFinishAction finishAction = new AbstractFinishAction(vo,parent) {
				public Object submitToServer() throws ServerActionException{					
					CompanySettingServerActionManager.getInstance().updateHelpServer((HelpServerVO)this.vo);
					return CompanySettingServerActionManager.getInstance().
						getHelpServerByPk(((HelpServerVO)this.vo).getIi());
				}

				public ClientUI getDetailUI() {
					return new HelpManualSettingUI();
				}

			};
			return UpdateUIFactory.createUpdateUI(CompanySettingsUtil.getString("HelplManualActionManager.UpdateTitle"),
					steps, finishAction);			
		} catch (ServerActionException e) {
			// On a server failure the error is shown over parent and null is returned instead of
			// an update UI.
			ClientUtil.showException(parent, e);
			return null;
		}		
	}
}
