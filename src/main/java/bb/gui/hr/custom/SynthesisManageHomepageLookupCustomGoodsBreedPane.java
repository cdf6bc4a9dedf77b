/*
 * A single-field homepage search that looks up a custom goods breed by key and opens it in
 * CustomGoodsBreedDetailUI. getSearchResultUI starts an AbstractDetailThread whose queryFromServer
 * fetches the breed by the upper-cased input. Its actionPerformed shows the detail window for a
 * CustomGoodsBreedVO, or a no-data message for anything else.
 */
package bb.gui.hr.custom;

import bb.common.CustomGoodsBreedVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class SynthesisManageHomepageLookupCustomGoodsBreedPane extends HomePageSingleTextFieldSearchPane {
	public SynthesisManageHomepageLookupCustomGoodsBreedPane() {
		super(HumanResourceUtil.getString("SynthesisManageHomepageLookupCustomGoodsBreedPane.2LookupCustomGoodsBreed"), false);
	}

	@Override
	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
		new AbstractDetailThread(this) {
			@Override
			public void actionPerformed(Object o) throws Exception {
				// Null or any other type leads to the no-data notice, shown relative to this pane.
				if(o instanceof CustomGoodsBreedVO) {
					CustomGoodsBreedVO vo = (CustomGoodsBreedVO)o;
					CustomGoodsBreedDetailUI ui = new CustomGoodsBreedDetailUI();
					ui.setVO(vo);
					ui.setVisible();
				} else {
					CommonUI.showNoData(SynthesisManageHomepageLookupCustomGoodsBreedPane.this);
				}
			}

			@Override
			public Object queryFromServer() throws ServerActionException {
				// The typed key is upper-cased in the default locale before the call, so "ab12" is
				// queried as "AB12".
				return HRServerActionManager.getInstance().getCustomGoodsBreedByPk(input.toUpperCase());
			}
			
		}.execute();
		
		// Returns null; display happens only within actionPerformed.
		return null;
	}
	
}
