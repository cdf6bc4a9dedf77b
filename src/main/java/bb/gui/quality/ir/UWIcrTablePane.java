/*
 * Edits the item rows of an inspection conformance report as an UpdateStep. The constructor fills
 * the table from the report's items and wires the Add, Edit and Delete buttons to the private
 * handlers. Add looks up the report's purchase order and work order, lets a dialog pick items, and
 * stamps each item with the report number before adding it. beforeLeave checks every row and
 * writes the table's rows back into the report held in vo only after all of them pass.
 */
package bb.gui.quality.ir;

import bb.common.InspectionConformanceReportItemVO;
import bb.common.InspectionConformanceReportVO;
import bb.common.PurchaseOrderVO;
import bb.common.WorkOrderVO;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditButton;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class UWIcrTablePane extends JPanel implements UpdateStep {
	IcrItemTable icrItemTable = new IcrItemTable(true);
	private JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
	private AddButton bntAdd = new AddButton();
	private DeleteButton btnDelete = new DeleteButton();
	private EditButton btnEdit = new EditButton();

	/**
	 * Stays null when the constructor gets null; beforeLeave then skips both the row checks and
	 * the write-back.
	 */
	InspectionConformanceReportVO vo = null;

	public UWIcrTablePane(InspectionConformanceReportVO vo) {
		this.setLayout(new BorderLayout());
		// The table receives the report before the null check below, so it gets the argument even
		// when that is null.
		icrItemTable.setIcrVO(vo);
		this.add(new JScrollPane(icrItemTable));
		this.add(buttonPane, BorderLayout.SOUTH);
		buttonPane.add(bntAdd);
		buttonPane.add(btnEdit);
		buttonPane.add(btnDelete);
		icrItemTable.setDeleteButton(btnDelete);
		bntAdd.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				addIrReportItem();

			}

		});
		btnDelete.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				deleteIrReportItem();

			}
		});
		btnEdit.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				editIrReportItem();
			}

		});
		if (vo != null) {
			this.vo = vo;
			icrItemTable.installTableData(vo.getIcrItems());
		}
		icrItemTable.setUpdateButton(btnEdit);
		icrItemTable.setDeleteButton(btnDelete);
		ClientUtil.setupWindow(this);

	}

	@Override
	public boolean beforeLeave() {
		if (vo != null) {
			Set icrItems = icrItemTable.getAllObject();
			if (icrItems != null && icrItems.size() > 0) {
				Iterator it = icrItems.iterator();
				while (it.hasNext()) {
					InspectionConformanceReportItemVO item = (InspectionConformanceReportItemVO) it.next();
					if (ClientUtil.isNullObject(item.getInspector())) {
						ClientUtil.showMessage(this, QualityUtil.getString("UWIcrTablePane.InspectorRequired"));
						return false;
					}
					if (ClientUtil.isNullObject(item.getDateCheck())) {
						ClientUtil.showMessage(this, QualityUtil.getString("UWIcrTablePane.DateCheckRequired"));
						return false;
					}
					// BigDecimal.compareTo ignores scale, so 5.0 and 5.00 count as equal here.
					// With qtyCheck 10 and qtyQualified 12 the result is positive and the step
					// stays. This check and the negative check below return false without showing
					// a message.
					if (item.getQtyQualified().compareTo(item.getQtyCheck()) > 0) {
						return false;
					}

					if (item.getQtyQualified().compareTo(BigDecimal.ZERO) < 0) {
						return false;
					}

				}
			}
			// Reached only after every row has passed, so vo never receives a set that holds a
			// failing row.
			vo.setIcrItems(icrItemTable.getAllObject());
		}
		return true;
	}

	private void addIrReportItem() {

		try {
			ClientUtil.trimWindowTextFields(this);

			Set<InspectionConformanceReportItemVO> items = null;

			// Both lookups run on every Add. If the work order is also found, its dialog opens
			// second and its items replace those picked in the purchase order dialog.
			PurchaseOrderVO pvo = PurchasingServerActionManager.getInstance()
					.getPurchaseOrderByPoNumber(vo.getPurchaseOrder());

			if (pvo != null) {
				IcrAddItemPane dialog = new IcrAddItemPane(true);
				dialog.showOpenAndSaveDialog(this, pvo);
				items = dialog.getItems();
			}
			WorkOrderVO wvo = WorkOrderServerActionManager.getInstance().getWorkOrderByWo(vo.getWorkOrder());
			if (wvo != null) {
				IcrAddItemPane dialog = new IcrAddItemPane(true);
				dialog.showOpenAndSaveDialog(this, wvo);
				items = dialog.getItems();
			}
			// items is null when neither lookup finds a record, and then nothing is added.
			if (items != null && items.size() > 0) {
				Iterator<InspectionConformanceReportItemVO> it = items.iterator();
				while (it.hasNext()) {
					InspectionConformanceReportItemVO itemVO = it.next();
					// Each new item's key takes this report's number so that the row belongs to
					// vo.
					itemVO.getPk().setIcrNumber(vo.getIcrNumber());
					icrItemTable.addElement(itemVO);
				}
			}

		} catch (Exception e) {
			// The failure is shown to the user; items added before it stay in the table.
			ClientUtil.showException(e);
		}

	}


	private void deleteIrReportItem() {
		Collection<BB2Node> items = icrItemTable.getDataBox().getSelectionModel().getAllSelectedElement();
		for (BB2Node item : items) {
			InspectionConformanceReportItemVO itemVO = (InspectionConformanceReportItemVO) item
					.getUserObject();
			// A single selected item with linked reference documents aborts the whole delete, so
			// none of the selected rows are removed.
			if (itemVO.getRefDocOnes() != null && itemVO.getRefDocOnes().size() > 0) {
				ClientUtil.showMessage(this, QualityUtil
						.getString("UWIcrTablePane.CanDeleteHasRefDocIR"));
				return;
			}
		}
		icrItemTable.deleteSelectedRow();
	}

	private void editIrReportItem() {
		InspectionConformanceReportItemVO item = (InspectionConformanceReportItemVO) icrItemTable
				.getSelectedObject();
		// The update UI gets the selected item's key and the last node in the selection model. It
		// is shown only when createUpdateUI returns one.
		ClientUI updateUI = IcrItemActionManager
				.createUpdateUI(this, item.getPk(), true,
						(BB2Node) icrItemTable.getDataBox().getSelectionModel()
								.lastElement());
		if (updateUI != null) {
			updateUI.setVisible();
		}
	}

	@Override
	public boolean beforeFinish() {
		return true;
	}

	@Override
	public boolean isCancelable() {
		return true;
	}

	@Override
	public void afterActive() {
	}

	@Override
	public boolean isFinishable() {
		return true;
	}

	@Override
	public void doHelp() {
	}
}
