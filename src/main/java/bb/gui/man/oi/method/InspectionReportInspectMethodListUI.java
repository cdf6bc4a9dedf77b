/*
 * Paged list of inspect methods backed by two server calls. getTotalCount supplies the row total,
 * and queryFromServer returns one page of at most maxLength items starting at firstIndex.
 * createTable builds two columns on the "bb2.ii" and "bb2.description" properties.
 * createActionManager hands the row actions to the inspect method action manager.
 */
package bb.gui.man.oi.method;

import bb.common.InspectionReportInspectMethodVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class InspectionReportInspectMethodListUI extends AbstractListUI {
	public InspectionReportInspectMethodListUI() {
		super(false);
	}

	protected Class getVOClass() {
		return InspectionReportInspectMethodVO.class;
	}

	public String getHeaderTitle() {
		return ManufacturingUtil.getString("InspectionReportInspectMethodListUI.Title");
	}

	protected AbstractActionManager createActionManager() {
		return new InspectionReportInspectMethodActionManager(this);
	}

	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

		// The id column uses the inspect method renderer, which casts the cell value to Integer
		// and opens the detail tab. So this column must hold the method's ii as an Integer.
		attributes.add(HyperElementTable.createClientProperty("bb2.ii", ManufacturingUtil.getString(
				"InspectionReportInspectMethodListUI.Id"), false, new InspectionReportInspectMethodRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.description", ManufacturingUtil.getString(
				"InspectionReportInspectMethodListUI.Description"), false, true));

		table.registerElementClassAttributes(BB2Node.class, attributes);
		table.initExtendColumn();
		return table;
	}

	public int getTotalCount() throws ServerActionException {
		return ManServerActionManager.getInstance().getAllInspectionReportInspectMethodCount();
	}

	/**
	 * The server call returns the page directly, so each row's value object is an
	 * InspectionReportInspectMethodVO, matching getVOClass.
	 */
	public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
		return ManServerActionManager.getInstance().findAllInspectionReportInspectMethod(firstIndex, maxLength);
	}
}
