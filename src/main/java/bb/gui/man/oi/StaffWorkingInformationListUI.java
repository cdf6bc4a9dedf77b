/*
 * A list screen whose rows are typed as StaffWorkingInformationResult. It reports a total count of
 * zero and returns null from its server query. Its table is built from an empty attribute list
 * before initExtendColumn adds the extra columns.
 */
package bb.gui.man.oi;

import bb.common.StaffWorkingInformationResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class StaffWorkingInformationListUI extends AbstractListUI {

	@Override
	public int getTotalCount() throws ServerActionException {
		return 0;
	}

	@Override
	protected Class getVOClass() {
		return StaffWorkingInformationResult.class;
	}

	@Override
	public Collection queryFromServer(int firstIndex, int maxLength)
			throws ServerActionException {
		return null;
	}

	@Override
	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		table.registerElementClassAttributes(attributes);
		table.initExtendColumn();
		return table;
	}

}
