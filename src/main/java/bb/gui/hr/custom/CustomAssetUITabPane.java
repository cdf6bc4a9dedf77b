/*
 * Panel with one tab that lists an asset's usage records in a table whose rows are BB2Node
 * elements. setUasge loads the records and remembers the asset number. When the pane is built with
 * forUpdate true, add, edit and delete buttons appear under the table. Add and edit open
 * CustomAssetRecordUI with this pane as parent, and that dialog writes back through this pane's
 * itemTable and assetNumber, so new rows and edits land in this same table.
 */
package bb.gui.hr.custom;

import bb.common.CustomAssetRecordVO;
import bb.common.CustomAssetVO;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.swing.AddButton;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.EditWithoutCloseButton;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import twaver.ElementAttribute;

public class CustomAssetUITabPane extends JPanel {
	JPanel itemPane = new JPanel(new BorderLayout());

	/**
	 * The instance initializer registers the columns shown for BB2Node rows, in order: item
	 * number, then receive date, sign, department and comment, then the same four for return; both
	 * date columns use a DateRenderer.
	 */
	HyperElementTable itemTable = new HyperElementTable() {
		{
			ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
			attributes.add(HyperElementTable.createClientProperty("bb2.pk.ii",
					AccountingUtil.getString("AssetUsageVO.ii"), false, false));
			attributes.add(HyperElementTable.createClientProperty(
					"bb2.receiveDate", AccountingUtil
							.getString("AssetUsageVO.ReceiveDate"), false,
					new DateRenderer()));
			attributes.add(HyperElementTable.createClientProperty(
					"bb2.receiveSign", AccountingUtil
							.getString("AssetUsageVO.ReceiveSign"), false,
					false));
			// This department column reads the custom department object that
			// CustomAssetRecordUI.addAction stores, not the plain department string.
			attributes.add(HyperElementTable.createClientProperty(
					"bb2.customReceiveDepartment.name", AccountingUtil
							.getString("AssetUsageVO.ReceiveDepartment"), false,
					false));

			attributes.add(HyperElementTable.createClientProperty(
					"bb2.receiveComment", AccountingUtil
							.getString("AssetUsageVO.ReceiveComment"), false,
					true));

			attributes.add(HyperElementTable.createClientProperty(
					"bb2.returnDate", AccountingUtil
							.getString("AssetUsageVO.ReturnDate"), false,
					new DateRenderer()));
			attributes.add(HyperElementTable.createClientProperty(
					"bb2.returnSign", AccountingUtil
							.getString("AssetUsageVO.ReturnSign"), false, false));
			attributes.add(HyperElementTable.createClientProperty(
					"bb2.customReturnDepartment.name", AccountingUtil
							.getString("AssetUsageVO.ReturnDepartment"), false,
					false));

			attributes.add(HyperElementTable.createClientProperty(
					"bb2.returnComment", AccountingUtil
							.getString("AssetUsageVO.ReturnComment"), false,
					true));

			registerElementClassAttributes(BB2Node.class, attributes);
			initExtendColumn();
		}
	};

	JTabbedPane tab = new JTabbedPane();
	CustomAssetUI parent = null;
	/**
	 * Set only by setUasge; CustomAssetRecordUI uses it as the asset part of a new record's key,
	 * so it stays empty until setUasge is called.
	 */
	String assetNumber = "";

	AddButton btnAdd = new AddButton();
	EditWithoutCloseButton btnEdit = new EditWithoutCloseButton();
	DeleteButton btnDelete = new DeleteButton();

	JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));

	/**
	 * False by default, which leaves the table without the button row.
	 */
	private boolean forUpdate = false;
	/**
	 * Set only by the constructor that takes a CustomAssetVO; addRecord and editRecord prefer its
	 * asset number when it is present.
	 */
	private CustomAssetVO vo = null;

	public CustomAssetUITabPane(CustomAssetUI ui) {
		this.parent = ui;
		this.init();
	}

	public CustomAssetUITabPane(CustomAssetUI ui, boolean forUpdate) {
		this.parent = ui;
		this.forUpdate = forUpdate;
		this.init();
	}

	public CustomAssetUITabPane() {
		this.init();
	}

	public CustomAssetUITabPane(boolean forUpdate) {
		this.forUpdate = forUpdate;
		this.init();
	}

	public CustomAssetUITabPane(boolean forUpdate, CustomAssetVO vo) {
		this.forUpdate = forUpdate;
		this.vo = vo;
		this.init();
	}

	private void init() {
		this.setLayout(new BorderLayout());
		itemPane.add(new JScrollPane(itemTable), BorderLayout.CENTER);

		// The buttons are added to the panel only in update mode, though their listeners below are
		// attached in every mode.
		if (forUpdate) {
			itemPane.add(buttonPane, BorderLayout.SOUTH);
			buttonPane.add(btnAdd);
			buttonPane.add(btnEdit);
			buttonPane.add(btnDelete);
		}
		tab.add(itemPane, AccountingUtil.getString("AssetUsageVO.UsageRecords"));

		this.add(tab, BorderLayout.CENTER);

		btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addRecord();
			}
		});
		btnEdit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editRecord();
			}
		});
		btnDelete.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				deleteRecord();
			}
		});
		itemTable.setUpdateButton(btnEdit);
		itemTable.setDeleteButton(btnDelete);
	}

	public void setUasge(Collection records, String assetNumber) {
		// The asset number is stored together with the records, so a record added right after is
		// keyed to this asset.
		this.assetNumber = assetNumber;

		itemTable.installTableData(records);
	}

	private void addRecord() {
		// Uses this pane's vo when the constructor taking a CustomAssetVO set it, otherwise the
		// asset number given to setUasge.
		CustomAssetRecordUI trainingUI = new CustomAssetRecordUI(this, null,
				vo != null ? vo.getAssetNumber() : assetNumber);
		trainingUI.setVisible(true);
	}

	private void deleteRecord() {
		// With no row selected, a message is shown instead of deleting.
		if (itemTable.getSelectedRowCount() == 0) {
			CommonUI.showMessage(this, HumanResourceUtil
					.getString("EmployeeUITrainingRecordPane.doesnotchoosedata"));
		} else {
			itemTable.deleteSelectedRow();
		}
	}

	private void editRecord() {
		// Editing needs exactly one selected row; zero rows and several rows both get the same
		// message.
		if (itemTable.getSelectedRowCount() != 1) {
			CommonUI.showMessage(this, HumanResourceUtil
					.getString("EmployeeUITrainingRecordPane.doesnotchoosedata"));
			return;
		} else {
			CustomAssetRecordVO currentVo = (CustomAssetRecordVO) itemTable
					.getSelectedObject();
			if (currentVo != null) {
				// With one row selected, the last element of the data box's selection is passed as
				// the node, so the dialog edits that node's record object in place.
				CustomAssetRecordUI updateUI = new CustomAssetRecordUI(this,
						(BB2Node) itemTable.getDataBox().getSelectionModel()
								.lastElement(), vo != null ? vo.getAssetNumber() : assetNumber);
				updateUI.setVisible(true);
			} else {
				CommonUI.showMessage(this, HumanResourceUtil
						.getString("EmployeeUITrainingRecordPane.doesnotchoosedata"));
				return;
			}
		}
	}
}
