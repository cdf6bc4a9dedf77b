/*
 * Supplies the list's actions. Adding opens a dialog around a new, empty WorkCalendarAddPane, and
 * the detail view returns no UI for any entry.
 */
package bb.gui.company.workcalendar;

import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;

public class WorkCalendarManager extends AbstractActionManager {
	public WorkCalendarManager(AbstractListUI ui) {
		super(ui);
	}

	protected ClientUI getAddUI() {
		return AddUI.createAddDialog(new WorkCalendarAddPane(),
				CompanySettingsUtil.getString("WorkCalendarManager.Title"));
	}

	protected ClientUI getDetailUI(Object vo) throws ServerActionException {
		return null;
	}
}
