/*
 * A single-field homepage search for an employee checkup record. getSearchResultUI starts an
 * AbstractDetailThread whose actionPerformed opens CustomCheckUpDetailUI when given a
 * CustomCheckUpEmployeeVO. For anything else it shows a no-data message relative to this pane.
 */
package bb.gui.hr.custom;

import bb.common.CustomCheckUpEmployeeVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class SynthesisManageHomepageLookupCustomCheckUpPane extends HomePageSingleTextFieldSearchPane{

	public SynthesisManageHomepageLookupCustomCheckUpPane() {
		super(HumanResourceUtil.getString("LookupCustomCheckUpPane.2LookupCuomCheckUpEmployee"), false);
	}
	
	@Override
	protected ClientUI getSearchResultUI(String id)throws ServerActionException {
		new AbstractDetailThread(this) {
			@Override
			public void actionPerformed(Object vo) throws Exception {
				// Null and every other type take the no-data branch.
				if(vo instanceof CustomCheckUpEmployeeVO) {
					CustomCheckUpDetailUI ui = new CustomCheckUpDetailUI();
					ui.setVO((CustomCheckUpEmployeeVO)vo);
					ui.setVisible();
				} else {
					CommonUI.showNoData(SynthesisManageHomepageLookupCustomCheckUpPane.this);
				}
			}

			@Override
			public Object queryFromServer() throws ServerActionException {
				return null;
			}
		}.execute();
		// Returns null in every case; any window is opened inside actionPerformed.
		return null;
	}

}
