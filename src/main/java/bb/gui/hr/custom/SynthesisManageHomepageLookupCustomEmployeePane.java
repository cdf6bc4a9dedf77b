/*
 * A single-field homepage search that fetches one custom employee by primary key and opens it in
 * CustomEmployeeDetailUI. The detail thread's queryFromServer asks the server for the typed id.
 * Its actionPerformed shows the detail window for a CustomEmployeeVO, or a no-data message
 * otherwise.
 */
package bb.gui.hr.custom;

import bb.common.CustomEmployeeVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class SynthesisManageHomepageLookupCustomEmployeePane extends HomePageSingleTextFieldSearchPane {
	
	public SynthesisManageHomepageLookupCustomEmployeePane() {
		super(HumanResourceUtil.getString("SynthesisManageHomepageLookupCustomEmployeePane.2LookupEmployee"), false);
	}

	@Override
	public ClientUI getSearchResultUI(final String id) throws ServerActionException {
		new AbstractDetailThread(this) {
			@Override
			public void actionPerformed(Object vo) throws Exception {
				if(vo instanceof CustomEmployeeVO){
					CustomEmployeeDetailUI ui = new CustomEmployeeDetailUI();
					ui.setVO((CustomEmployeeVO)vo);
					ui.setVisible();
				}
				else{
					// Reached for null or for any object that is not a CustomEmployeeVO.
					CommonUI.showNoData(SynthesisManageHomepageLookupCustomEmployeePane.this);
				}
			}

			@Override
			public Object queryFromServer() throws ServerActionException {
				return HRServerActionManager.getInstance().getCustomEmployeeByPk(id);
			}
		}.execute();
		// Returns null; the result window is opened by actionPerformed rather than returned.
		return null;
	}

}
