/*
 * A wizard step listing the goods linked to a job category, with add, edit and delete buttons
 * under the table. The table is filled from the category object at construction. Add and edit open
 * a CustomJobCategoryGoodsAddUI dialog with this pane as its first argument, and delete removes
 * the selected rows directly. When the step is left, the category's goods list is replaced by
 * whatever rows the table then holds.
 */
package bb.gui.hr.custom;

import bb.common.CustomJobCategoryVO;
import bb.gui.base.BB2Node;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditButton;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class UWCustomJobCategoryTablePane extends JPanel implements UpdateStep {
	CustomJobCategoryVO vo = null;

	// UI Component
	CustomJobCategoryGoodsTable customJobCategoryGoodsTable = new CustomJobCategoryGoodsTable();
	private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
	private AddButton bntAdd = new AddButton();
	private EditButton btnEdit = new EditButton();
	private DeleteButton btnDelete = new DeleteButton();

	public UWCustomJobCategoryTablePane(CustomJobCategoryVO vo) {
		this.setLayout(new BorderLayout());

		// Added with no constraint under BorderLayout, the scroll pane takes the center area.
		this.add(new JScrollPane(customJobCategoryGoodsTable));
		this.add(buttonPane, "South");
		buttonPane.add(bntAdd);
		buttonPane.add(btnEdit);
		buttonPane.add(btnDelete);

		// 链接修改、删除按钮
		customJobCategoryGoodsTable.setUpdateButton(btnEdit);
		// The table is given the edit and delete buttons as well as getting their listeners.
		customJobCategoryGoodsTable.setDeleteButton(btnDelete);

		bntAdd.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				addCustomJobCategoryGoods();

			}
		});

		btnEdit.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				editCustomJobCategoryGoods();

			}
		});

		btnDelete.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {

				deleteCustomJobCategoryGoods();

			}
		});

		if (vo != null) {
			this.vo = vo;
			// With a null category the table starts empty and nothing is saved on leaving.
			customJobCategoryGoodsTable.installTableData(vo.getCustomJobCategoryGoods());

		}

	}

	@Override
	public boolean beforeLeave() {
		if (vo != null) {
			// The whole list is replaced by the table's rows, so any add, edit or delete in the
			// table takes effect on the category here.
			vo.setCustomJobCategoryGoods(customJobCategoryGoodsTable.getAllObject());

			// Each row in the table is then printed to standard output.
			Iterator it = customJobCategoryGoodsTable.getAllObject().iterator();
			while (it.hasNext()) {
				System.out.println(it.next());
			}
		}

		return true;
	}
	private void addCustomJobCategoryGoods() {
		CustomJobCategoryGoodsAddUI ui = new CustomJobCategoryGoodsAddUI(this);
		ui.setVisible(true);

	}

	private void editCustomJobCategoryGoods() {
		// Edit acts only when exactly one row is selected; with none or several selected the click
		// does nothing.
		if (customJobCategoryGoodsTable.getSelectedRowCount() == 1) {
			// The last selected element is passed to the dialog as a BB2Node, so the table's data
			// box must hold BB2Node elements.
			BB2Node node = (BB2Node) customJobCategoryGoodsTable.getDataBox().getLastSelectedElement();
			CustomJobCategoryGoodsAddUI ui = new CustomJobCategoryGoodsAddUI(this, node);
			ui.setVisible(true);
		}

	}
	private void deleteCustomJobCategoryGoods() {
		// Rows are deleted without a confirmation step in this pane.
		customJobCategoryGoodsTable.deleteSelectedRow();
	}

	@Override
	public boolean beforeFinish() {

		return true;
	}

	@Override
	public void afterActive() {
	}

	@Override
	public boolean isCancelable() {
		return true;
	}

	@Override
	public boolean isFinishable() {
		return true;
	}

	@Override
	public void doHelp() {

	}


}
