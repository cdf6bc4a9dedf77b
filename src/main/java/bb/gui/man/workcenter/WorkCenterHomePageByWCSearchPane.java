/*
 * Searches work centers by ID through a pick pane. It returns a list screen whose paging queries
 * both send the captured input text to the server. One query fetches a page of up to maxLength
 * rows starting at firstIndex, and the other returns the total match count.
 */
package bb.gui.man.workcenter;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.WorkCenterPickPane;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;

import java.util.Collection;

/**
 * 用 WorkCenterId 查询的部分
 */
public class WorkCenterHomePageByWCSearchPane extends HomePageSingleRowSearchPane {
	public WorkCenterHomePageByWCSearchPane() {
		super(ManufacturingUtil.getString("WorkCenterHomePageLoadSearchPane.WorkCenter"), new WorkCenterPickPane(), //$NON-NLS-1$
                ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.Super"));
	}

	@Override
    public ClientUI getSearchResultUI() throws ServerActionException {
		// The text is trimmed and kept in a final local so both anonymous overrides below send
		// exactly the same search text.
		final String input = ((WorkCenterPickPane) getComponent()).getText().trim();

		WorkCenterListUI ui = new WorkCenterListUI() {
			@Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return ManServerActionManager.getInstance().findWorkCenterByWcNumber(input, firstIndex, maxLength);
			}

			@Override
            public int getTotalCount() throws ServerActionException {
				return ManServerActionManager.getInstance().getWorkCenterByWcNumber(input);
			}
		};

		ui.setSearchText(input);

        ui.setTitle(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.Title"));
        // The entered search text is appended to the header so the result screen shows what was
        // searched for.
        ui.setHeaderTitle(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.HeaderTitle") + input);
		return ui;
	}
}
