/*
 * Looks up one custom job category by the key typed into a single search field and opens its
 * detail window. An AbstractDetailThread pairs queryFromServer, which asks HRServerActionManager
 * for the category, with actionPerformed, which shows a CustomJobCategoryDetailUI or the no-data
 * message. getSearchResultUI returns null because the display happens in actionPerformed.
 */
package bb.gui.hr.custom;

import bb.common.CustomJobCategoryVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class SynthesisManageHomepageLookupCustomJobCategoryPane extends HomePageSingleTextFieldSearchPane {

	public SynthesisManageHomepageLookupCustomJobCategoryPane() {
    	super(HumanResourceUtil.getString("SynthesisManageHomepageLookupCustomJobCategoryPane.2LookupCustomJobCategory"), false);
    }

    @Override
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
    	new AbstractDetailThread(this) {
			@Override
			public void actionPerformed(Object o) throws Exception {
				// A null result, or one that is not a CustomJobCategoryVO, fails instanceof and
				// falls through to showNoData on this pane.
				if (o instanceof CustomJobCategoryVO) {
	                CustomJobCategoryVO vo=(CustomJobCategoryVO) o;
					CustomJobCategoryDetailUI ui=new CustomJobCategoryDetailUI();
			        ui.setVO(vo);
			        ui.setVisible();
				}else{
					CommonUI.showNoData(SynthesisManageHomepageLookupCustomJobCategoryPane.this);
				}
			}

			@Override
			public Object queryFromServer() throws ServerActionException {
				// Unlike the goods record lookup, the key is passed to the server as a string,
				// upper-cased to match the stored ids.
				return HRServerActionManager.getInstance().getCustomJobCategoryByPk(input.toUpperCase());
			}
		}.execute();
		return null;
    }
}
