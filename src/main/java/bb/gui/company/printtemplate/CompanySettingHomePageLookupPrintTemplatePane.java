/*
 * Home-page lookup pane for print templates, titled from a localized label. A search starts a
 * background detail thread whose result opens a detail window when it is a PrintTemplateVO, or
 * otherwise shows the no-data notice.
 */
package bb.gui.company.printtemplate;

import bb.common.PrintTemplateVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class CompanySettingHomePageLookupPrintTemplatePane extends
		HomePageSingleTextFieldSearchPane {

	public CompanySettingHomePageLookupPrintTemplatePane() {
		super(CompanySettingsUtil
				.getString("CompanySettingHomePageLookupPrintTemplatePane.2LookupPrintTemplate"),false);

	}

	@Override
	protected ClientUI getSearchResultUI(String input)
			throws ServerActionException {
		// The thread shows the outcome itself, and this method returns null.
		new AbstractDetailThread(this) {

			@Override
			public void actionPerformed(Object o) throws Exception {
				// Any object that is not a PrintTemplateVO, null included, leads to the no-data
				// notice.
				if (o instanceof PrintTemplateVO) {
					PrintTemplateVO vo = (PrintTemplateVO) o;
					PrintTemplateDetailUI ui = new PrintTemplateDetailUI();
					ui.setVO(vo);
					ui.setVisible();
				} else {
					CommonUI.showNoData(CompanySettingHomePageLookupPrintTemplatePane.this);
				}
			}

			@Override
			public Object queryFromServer() throws ServerActionException {
				return null;
			}
		}.execute();
		return null;
	}

}
