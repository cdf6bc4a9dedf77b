/*
 * Shows a proforma invoice's line items and its packing boxes on two tabs, with a totals pane
 * below, and manages packing boxes through Edit, Add and Delete buttons on the box tab. Edit needs
 * exactly one selected box and opens the update dialog for its key. Add creates a box on the
 * server for the owning ProformaShipperUI's invoice number, refreshes that window, then opens the
 * new box for editing. Delete walks every box shown and removes those without items, first on the
 * server, then from the table. All three actions rely on the ProformaShipperUI passed to the
 * constructor.
 */
package bb.gui.ware.invoice;

import bb.common.PackingBoxPK;
import bb.common.PackingBoxVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.TotalNumbersPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.RefreshAction;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class InvoiceUITablePane extends JPanel {

	BorderLayout borderLayout1 = new BorderLayout();
	ProformaInvoiceItemsTable table = new ProformaInvoiceItemsTable();
	PackingBoxTable boxTable = new PackingBoxTable(false);
	JPanel tablePane = new JPanel(new BorderLayout(10, 10));
	JScrollPane scroll = new JScrollPane();
	BorderLayout borderLayout2 = new BorderLayout();
	JTabbedPane tab = new JTabbedPane();
	/**
	 * The owning shipper window: it is the parent for dialogs and refreshes, and its vo supplies
	 * the invoice number for new boxes.
	 */
	private ProformaShipperUI ui = null;

	JPanel boxInfoPane = new JPanel();
	JScrollPane boxScroll = new JScrollPane();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel btnPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
	JButton btnEdit = new BB2UIButton(WareHouseUtil
			.getString("InvoiceUITablePane.EditPackingBox"));
	JButton btnAdd = new BB2UIButton(WareHouseUtil
			.getString("InvoiceUITablePane.2AddPackingBox"));
	JButton btnDelete=new BB2UIButton(WareHouseUtil.getString("InvoiceUITablePane.DeleteEmptyPackingBox"));
	
	TotalNumbersPane totalPane = new TotalNumbersPane(1);
	

	public InvoiceUITablePane(ProformaShipperUI ui) {
		this.ui = ui;
		init();

	}

	/**
	 * Switches to the box tab, which only works after init has added boxInfoPane to the tabbed
	 * pane.
	 */
	public void selectBoxTab() {
		tab.setSelectedComponent(boxInfoPane);
	}

	private void init() {
		btnAdd.setIcon(IconStore.NEW_ICON);
		btnEdit.setIcon(IconStore.UPDATE_ICON);
		tablePane.setLayout(borderLayout2);
		this.setLayout(borderLayout1);
		boxInfoPane.setLayout(borderLayout3);
		tablePane.add(scroll, BorderLayout.CENTER);
		boxInfoPane.add(boxScroll, BorderLayout.CENTER);
		scroll.getViewport().add(table, null);
		boxScroll.getViewport().add(boxTable);
		this.add(tab, BorderLayout.CENTER);
		this.add(this.totalPane, BorderLayout.SOUTH);
		tab.add(tablePane, WareHouseUtil.getString("InvoiceUITablePane.Items"));
		tab.add(boxInfoPane, WareHouseUtil.getString("InvoiceUITablePane.BoxInfo"));
		boxInfoPane.add(btnPane, BorderLayout.SOUTH);
		// The layout set here matches the one btnPane was constructed with.
		btnPane.setLayout(new FlowLayout(FlowLayout.RIGHT,0,0));
		btnPane.add(btnEdit);
		btnPane.add(btnAdd);
		btnPane.add(btnDelete);
		btnDelete.setIcon(IconStore.DELETE_ICON);
		// The table receives the edit button.
		boxTable.setUpdateButton(btnEdit);
		btnAdd.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnAdd_actionPerformed(e);
			}
		});
		btnEdit.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnEdit_actionPerformed(e);
			}

		});
		btnDelete.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				deletePackingBox();
			}});
	}

	/**
	 * Zero or several selected rows only show a message; the cast below assumes the selected
	 * object is a PackingBoxVO.
	 */
	void btnEdit_actionPerformed(ActionEvent e) {
		if (boxTable.getSelectedRowCount() != 1) {
			CommonUI.showMessage(this, WareHouseUtil.getString("InvoiceUITablePane.Selectonerow"));
			return;
		}
		PackingBoxVO vo = (PackingBoxVO) boxTable.getSelectedObject();
		PackingBoxActionManager.showUpdatePackingBox(ui, vo.getPk());
	}

	void btnAdd_actionPerformed(ActionEvent e) {
		try {
			// The new key is final so the anonymous refresh action can capture it. On
			// ServerActionException no refresh is requested, no dialog opens, and the error is
			// shown with this panel as the parent.
			final PackingBoxPK pk = WarehouseServerActionManager.getInstance()
					.addPackingBox(ui.vo.getPfInvoiceNumber());
			// The update dialog is opened from the refresh action given to
			// WindowUtil.invokeRefresh rather than directly after the add call.
			WindowUtil.invokeRefresh(this.ui, new RefreshAction() {

				public void actionPerformed() {
					PackingBoxActionManager.showUpdatePackingBox(ui, pk);
				}
			});
		} catch (ServerActionException e1) {
			ClientUtil.showException(this, e1);
		}
	}
	
	/**
	 * Every row is visited. A box is deleted on the server only if its item list is empty, and
	 * removed from the table only after that call succeeds. A failing box shows its exception and
	 * the loop goes on with the next row, so a failed box stays listed.
	 */
	void deletePackingBox(){
		Iterator it=this.boxTable.getDataBox().getAllElements().iterator();
		BB2Node node=null;
		PackingBoxVO vo=null;
		Boolean canDelete=false;
		while(it.hasNext())
		{
			node=(BB2Node)it.next();
			vo=(PackingBoxVO)node.getUserObject();
			// canDelete is recomputed for each box, so a box with items never inherits the
			// previous box's result.
			canDelete=vo.getPackingBoxItems().isEmpty();
			try {
				if(canDelete)
				{
					WarehouseServerActionManager.getInstance().deletePackingBox(vo.getPk());
					this.boxTable.getDataBox().removeElement(node);
				}
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}
		}
	}
}
