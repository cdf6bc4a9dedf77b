/*
 * List screen for inspection types with its search pane hidden. Its actions come from
 * InspectionTypeActionManager, and its table shows each type's name and note.
 */
package bb.gui.quality.ir;

import bb.common.InspectionTypeVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.renderer.InspectionTypeRenderer;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class InspectionTypeListUI extends AbstractListUI {
	public InspectionTypeListUI() {

		// The search pane is hidden because this list offers no search for inspection types.
		getOperationPane().getSearchPane().setVisible(false);
	}

	protected AbstractActionManager createActionManager() {
		return new InspectionTypeActionManager(this);
	}

	protected Class getVOClass() {
		return InspectionTypeVO.class;
	}

	public Collection queryFromServer(int firstIndex, int maxLength)
			throws ServerActionException {
		return null;
	}

	public int getTotalCount() throws ServerActionException {
		return 0;
	}

	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attribute = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";

		// The type column uses InspectionTypeRenderer, and the note column is left-aligned.
		attribute.add(HyperElementTable.createClientProperty(prefix
				+ "inspectionType", QualityUtil
				.getString("InspectionTypeListUI.InspectionType"), false,
				new InspectionTypeRenderer()));
		attribute.add(HyperElementTable.createClientProperty(prefix + "note",
				QualityUtil.getString("InspectionTypeListUI.Note"), false,
				new LeftRenderer(), true));
		// These columns are registered without an element class, unlike the item table, which
		// registers for BB2Node; initExtendColumn follows so the columns already exist.
		table.registerElementClassAttributes(attribute);
		table.initExtendColumn();
		return table;
	}

}
