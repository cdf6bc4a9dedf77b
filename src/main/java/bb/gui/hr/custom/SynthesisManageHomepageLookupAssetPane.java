/*
 * A single-field homepage search that looks up one asset by the typed key and opens it in
 * CustomAssetUI. getSearchResultUI starts an AbstractDetailThread. Its queryFromServer fetches the
 * asset by primary key, and its actionPerformed shows the object or a no-data message when it is
 * not a CustomAssetVO.
 */
package bb.gui.hr.custom;

import bb.common.CustomAssetVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class SynthesisManageHomepageLookupAssetPane extends HomePageSingleTextFieldSearchPane {

	public SynthesisManageHomepageLookupAssetPane() {
		super(HumanResourceUtil.getString("SynthesisManageHomepageLookupAssetPane.LookupAsset"), false);
	}

	@Override
	protected ClientUI getSearchResultUI(final String input)throws ServerActionException {
		new AbstractDetailThread(this) {

			@Override
			public void actionPerformed(Object vo) throws Exception {
				// Null or any other type falls through to the no-data notice, which is shown
				// relative to this pane.
				if(vo instanceof CustomAssetVO) {
					CustomAssetVO vo2 = (CustomAssetVO)vo;
					CustomAssetUI ui = new CustomAssetUI();
					ui.setVO(vo2);
					ui.setVisible();
				} else {
					CommonUI.showNoData(SynthesisManageHomepageLookupAssetPane.this);
				}
			}

			@Override
			public Object queryFromServer() throws ServerActionException {
				return HRServerActionManager.getInstance().getCustomAssetByPk(input);
			}

		}.execute();
		// No UI is returned; any window is opened from actionPerformed instead.
		return null;
	}

}
