/*
 * Looks up one department by the text typed into a single search field. The lookup runs on an
 * AbstractDetailThread, which opens a CustomDepartmentUI for the result, or a no-data notice when
 * the server returns anything else.
 */
package bb.gui.hr.custom;

import bb.common.CustomDepartmentVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class SynthesisManageLookupDepartmentPane extends
		HomePageSingleTextFieldSearchPane {
	public SynthesisManageLookupDepartmentPane() {
		super(HumanResourceUtil
				.getString("SynthesisManageLookupDepartmentPane.2LookupDempartment"),
				false);
	}

	@Override
	protected ClientUI getSearchResultUI(String input)
			throws ServerActionException {
		final String id = input;
		new AbstractDetailThread(this) {
			@Override
			public void actionPerformed(Object vo) throws Exception {
				// A null result also fails instanceof and takes the no-data branch.
				if (vo instanceof CustomDepartmentVO) {
					CustomDepartmentVO o = (CustomDepartmentVO) vo;
					CustomDepartmentUI ui = new CustomDepartmentUI();
					ui.setVO(o);
					ui.setVisible();
				} else {
					CommonUI.showNoData(SynthesisManageLookupDepartmentPane.this);
				}
			}

			@Override
			public Object queryFromServer() throws ServerActionException {
				return HRServerActionManager.getInstance()
						.getCustomDepartmentByPk(id);
			}
		}.execute();
		// The thread opens the result window, so no ClientUI is returned to the caller.
		return null;
	}

}
