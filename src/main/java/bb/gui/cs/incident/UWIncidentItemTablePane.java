/*
 * Shows the items of one incident in a tab, with a table and Add, Edit and Remove buttons. The
 * constructor loads the incident VO's items into the table. Add and Edit open the modal
 * UpdateIncidentItemUI dialog, which saves through the server and refreshes this pane's table
 * itself. Remove deletes on the server directly and reloads the table from the returned
 * collection, so the table field is shared with that dialog.
 */
package bb.gui.cs.incident;

import bb.common.CustomerServiceIncidentItemVO;
import bb.common.CustomerServiceIncidentVO;
import bb.common.MiscDocAgent;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.ListSelectionModel;

public class UWIncidentItemTablePane extends JPanel implements UpdateStep {
	BorderLayout layout = new BorderLayout();
	JTabbedPane tab = new JTabbedPane();
	JPanel generalPane = new JPanel();
	BorderLayout generalPaneLayout = new BorderLayout();
	JPanel buttonPane = new JPanel();
	JScrollPane scroll = new JScrollPane();
	FlowLayout buttonPaneLayout = new FlowLayout(FlowLayout.CENTER, 0, 0);
	JButton btnAdd = new BB2UIButton(CustomerServiceUtil.getString("UWIncidentItemTablePane.Add"));
	JButton btnEdit = new BB2UIButton(CustomerServiceUtil.getString("UWIncidentItemTablePane.Edit"));
	JButton btnRemove = new BB2UIButton(CustomerServiceUtil.getString("UWIncidentItemTablePane.Remove"));
	IncidentItemTable table = new IncidentItemTable();
	CustomerServiceIncidentVO vo = null;

	public UWIncidentItemTablePane(CustomerServiceIncidentVO vo) {
		this.vo = vo;
		// With a null VO neither the table data nor init runs, so the pane stays empty and no
		// button handlers are attached.
		if (vo != null) {
			table.installTableData(vo.getIncidentItems());
			init();
		}
	}

	private void init() {
		btnAdd.setIcon(IconStore.ADD_ICON);
		btnEdit.setIcon(IconStore.UPDATE_ICON);
		btnRemove.setIcon(IconStore.DELETE_ICON);

		this.setLayout(layout);
		// Overrides the CENTER alignment given when the layout was created, so the buttons sit
		// flush right with no gaps.
		buttonPaneLayout.setAlignment(FlowLayout.RIGHT);
		generalPane.setLayout(generalPaneLayout);
		buttonPane.setLayout(buttonPaneLayout);
		btnAdd.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						btnAdd_actionPerformed();
					}

				});
		btnEdit.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						btnEdit_actionPerformed();
					}

				});
		btnRemove.addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						btnRemove_actionPerformed();
					}
				});

		this.add(tab, BorderLayout.CENTER);
		tab.add(generalPane, CustomerServiceUtil.getString("UWIncidentItemTablePane.IncidentItems"));
		generalPane.add(buttonPane, BorderLayout.SOUTH);
		buttonPane.add(btnAdd, null);
		buttonPane.add(btnEdit, null);
		buttonPane.add(btnRemove, null);
		generalPane.add(scroll, BorderLayout.CENTER);
		scroll.getViewport().add(table, null);
		// Only one row can be selected, which matches the handlers: each acts on the single object
		// returned by getSelectedObject.
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setUpdateButton(btnEdit);
		table.setDeleteButton(btnRemove);
	}

	private void btnRemove_actionPerformed() {
		// 刪除IncidentDoc
		CustomerServiceIncidentItemVO item = (CustomerServiceIncidentItemVO) table
				.getSelectedObject();
		// The selected item is turned into a document agent and sent for deletion. The server's
		// reply becomes the whole table content; on failure the error is shown and the table is
		// left as it was.
		MiscDocAgent agent = IncidentItemTable.createAgent(item);
		try {
			Collection result = CSServerActionManager.getInstance().deleteIncidentItemDoc(agent);
			table.installTableData(result);
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
	}

	private void btnEdit_actionPerformed() {
		new UpdateIncidentItemUI((CustomerServiceIncidentItemVO) table.getSelectedObject(), this)
				.setVisible(true);
	}

	private void btnAdd_actionPerformed() {
		CustomerServiceIncidentItemVO itemVo = new CustomerServiceIncidentItemVO();
		// The new item carries the parent incident's number, so the dialog can show it and send it
		// with the save.
		itemVo.setIncidentNumber(vo.getIncidentNumber());
		new UpdateIncidentItemUI(itemVo, this).setVisible(true);
	}

	public void afterActive() {
	}

	public boolean beforeFinish() {
		return true;
	}

	public void doHelp() {

	}

	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return true;
	}

	public boolean beforeLeave() {
		return true;
	}
}
