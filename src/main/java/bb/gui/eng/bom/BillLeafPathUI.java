/*
 * Builds a read-only window that lists every usage path of one leaf part in a seven-column table,
 * one row per level of each path. The constructor stores the usage result and the bill, then init
 * lays out the title, table and buttons, and setData fills the model. ClientUtil.setupWindow runs
 * last, after the window has its content.
 */
package bb.gui.eng.bom;

import bb.common.BillItemUsagePathResult;
import bb.common.BillItemUsageResult;
import bb.common.BillPK;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The paths through the bill by which one leaf part is used: one row for each level of each
 * path, with the quantity of the item and the quantity used down to that level.
 */
public class BillLeafPathUI extends ClientUI {

	BillItemUsageResult vo = null;
	BillPK billPk = null;
	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help|close");
	/**
	 * The model starts with no rows, and its seven headers are in the same order as the values
	 * that setData passes to addRow, so the two must change together.
	 */
	DefaultTableModel model = new DefaultTableModel(new Object[] {
			EngineeringUtil.getString("BillLeafPathUI.Path"),
			EngineeringUtil.getString("BillLeafPathUI.Level"),
			EngineeringUtil.getString("BomTTreeTable.PartNumber"),
			EngineeringUtil.getString("BomTreeTableModel.Column.PartType"),
			EngineeringUtil.getString("BillLeafPathUI.ItemQty"),
			EngineeringUtil.getString("BillLeafPathUI.UsageQty"),
			EngineeringUtil.getString("BomTreeTableModel.Column.SparePart") }, 0) {
		// Every cell is read-only, whatever its row or column.
		public boolean isCellEditable(int row, int column) {
			return false;
		}
	};
	JTable table = new JTable(model);

	/**
	 * billPk is the bill the paths start from; null when the hosting window has none.
	 */
	public BillLeafPathUI(BillItemUsageResult vo, BillPK billPk) {
		this.vo = vo;
		this.billPk = billPk;
		init();
		setData();
		ClientUtil.setupWindow(this);
	}

	private void init() {
		setLayout(new BorderLayout());
		String title = EngineeringUtil.getString("BillLeafPathUI.Title");
		// With bill number B1 and type M the title becomes the translated title followed by "
		// [B1,M]"; with no bill it is the plain title.
		if (billPk != null) {
			title = title + " [" + billPk.getBillNumber() + "," + billPk.getBillType() + "]";
		}
		setTitle(title);
		JScrollPane scroll = new JScrollPane(table);
		scroll.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		add(scroll, BorderLayout.CENTER);
		add(windowButtonPane, BorderLayout.SOUTH);
	}

	private void setData() {
		// A missing result or a missing iterator leaves the table with headers only.
		if (vo == null || vo.getItems() == null) {
			return;
		}
		// Each inner list is one path, numbered from 1, and its index is the level, also shown
		// from 1; paths of three and two items give five rows with paths 1,1,1,2,2 and levels
		// 1,2,3,1,2.
		int path = 0;
		for (Iterator<ArrayList<BillItemUsagePathResult>> it = vo.getItems(); it.hasNext(); ) {
			ArrayList<BillItemUsagePathResult> items = it.next();
			path++;
			for (int level = 0; level < items.size(); level++) {
				BillItemUsagePathResult item = items.get(level);
				// An item with no part key shows empty part number and type cells rather than
				// failing.
				PartPK pk = item.getPartPk();
				model.addRow(new Object[] { Integer.valueOf(path), Integer.valueOf(level + 1),
						pk == null ? "" : pk.getPartNumber(), pk == null ? "" : pk.getPartType(),
						ClientUtil.getNumberString(item.getItemQty()), ClientUtil.getNumberString(item.getUsageQty()),
						item.getSparePart() });
			}
		}
	}
}
