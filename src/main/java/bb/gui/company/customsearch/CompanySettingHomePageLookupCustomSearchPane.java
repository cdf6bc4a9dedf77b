/*
 * A home-page lookup box that takes typed text as a custom search id. It fetches the record off
 * the calling thread and opens a detail window for it.
 */
package bb.gui.company.customsearch;

import bb.common.CustomSearchVO;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class CompanySettingHomePageLookupCustomSearchPane extends
		HomePageSingleTextFieldSearchPane {

	public CompanySettingHomePageLookupCustomSearchPane() {
		super(CompanySettingsUtil
				.getString("CompanySettingHomePageLookupCustomSearchPane.2LookupCustomSearch"),
				false);
	}

	@Override
	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        // The server call runs in queryFromServer, and its result is handed to actionPerformed,
        // which builds the window.
        new AbstractDetailThread(this) {

			@Override
			public void actionPerformed(Object o) throws Exception {
				// Any result that is not a CustomSearchVO, including null, opens nothing.
				if (o instanceof CustomSearchVO) {
					CustomSearchVO vo = (CustomSearchVO) o;
					CustomSearchDetailUI ui = new CustomSearchDetailUI();
					ui.setVO(vo);
					ui.setVisible();
				}
			}

			@Override
			public Object queryFromServer() throws ServerActionException {
				return CompanySettingServerActionManager.getInstance()
						.getCustomSearch(input);
			}
		}.execute();
		// The detail window is opened by the thread above, so no result UI is returned here.
		return null;
	}

}
