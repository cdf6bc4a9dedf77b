/*
 * Pages locally through load detail results placed in result by the caller, as the load search
 * pane's link does; a null result gives a null page and a zero count.
 */
package bb.gui.man.workcenter;

import bb.common.WCLoadAgent;
import bb.common.WCLoadDetailResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;

import java.util.Collection;
import java.util.List;

public class WorkCenterRunTimeNewListUI extends AbstractListUI {
	WCLoadAgent agent = null;
	public List<WCLoadDetailResult> result; 

	protected Class getVOClass() {
		return WCLoadDetailResult.class;
	}

	public Collection queryFromServer(int firstIndex, int length)
			throws ServerActionException {
		if(result == null){
			return null;
		}
		// Clamps the end index: with 7 results, firstIndex 5 and length 10 give rows 5 and 6.
		int toIndex = Math.min(firstIndex+length, result.size());
		return result.subList(firstIndex,toIndex);
	}

	public int getTotalCount() throws ServerActionException {
		if(result == null){
			return 0;
		}
		return result.size();
	}

}
