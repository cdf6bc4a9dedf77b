/*
 * Lists work center run-time results fetched from the server a page at a time. The same agent
 * field filters both the page query and the count query, so paging and total use identical
 * criteria.
 */
package bb.gui.man.workcenter;

import bb.common.WorkCenterRunTimeAgent;
import bb.common.WorkCenterRunTimeListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.server.ManServerActionManager;

import java.util.Collection;

public class WorkCenterRunTimeListUI extends AbstractListUI {
	WorkCenterRunTimeAgent agent = null;

	protected Class getVOClass() {
		return WorkCenterRunTimeListResult.class;
	}

	public Collection queryFromServer(int firstIndex, int length)
			throws ServerActionException {

		return ManServerActionManager.getInstance()
				.findWorkCenterRunTimeListResults(agent, firstIndex, length);

	}

	public int getTotalCount() throws ServerActionException {
		return ManServerActionManager.getInstance()
				.getWorkCenterRunTimeListResultsCount(agent);

	}

}
