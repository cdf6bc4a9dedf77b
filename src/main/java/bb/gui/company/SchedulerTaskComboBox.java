/*
 * Fills a combo box with the server's scheduler tasks. Each task name maps to its localized label,
 * looked up under "TaskEditPane." plus the name.
 */
package bb.gui.company;

import bb.common.BB2Task;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.MultiLanguageComboBox;
import bb.gui.server.CompanySettingServerActionManager;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SchedulerTaskComboBox extends MultiLanguageComboBox {
	protected Map<String, String> getMap() {
		// LinkedHashMap keeps the order of the server map. Tasks with the same name become one
		// entry. On a server error the error is shown and the map comes back empty.
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		try {
			Map<String,BB2Task> bb2Task = CompanySettingServerActionManager
			.getInstance().getAllTasksList();
			for (Iterator it = bb2Task.keySet().iterator(); it.hasNext();) {
				String key = (String) it.next();
				map.put( bb2Task.get(key).getName(), CompanySettingsUtil
						.getString("TaskEditPane." + bb2Task.get(key).getName()));
			}

		} catch (ServerActionException e) {
			 ClientUtil.showException(e);
		}
		return map;
	}
}
