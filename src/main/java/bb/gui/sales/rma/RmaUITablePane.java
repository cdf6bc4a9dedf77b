/*
 * Builds a three-tab pane for an RMA screen, with tabs for RMA items, receivers and documents,
 * plus upload, edit and delete buttons for documents. The owning RmaUI is kept so the detail and
 * part actions can find the selected row's item among its vo's RMA items by item number. Deleting
 * a document goes through SalesServerActionManager, and the table is reloaded from the collection
 * the call returns. A listener on the documents table's data box rewrites the Documents tab title
 * with the current element count whenever elements are added or cleared.
 */
package bb.gui.sales.rma;

import bb.common.MiscDocAgent;
import bb.common.PartPK;
import bb.common.ReturnMaterialAuthorizationDocumentVO;
import bb.common.ReturnMaterialAuthorizationItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.eng.part.PartActionManager;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.EditButton;
import bb.gui.ware.receiving.rmareceiving.RMAReceiverItemTable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;

public class RmaUITablePane extends JTabbedPane {
	RmaItemsTable table = new RmaItemsTable();
	JPanel pane = new JPanel();
	JScrollPane scroll = new JScrollPane();
	BorderLayout borderLayout3 = new BorderLayout();
	RMAReceiverItemTable receiverTable = new RMAReceiverItemTable(false, true);
	/**
	 * Owning screen, whose vo supplies the RMA items searched by btnDetail_actionPerformed and
	 * btnPart_actionPerformed. Both dereference it, so it must be set before either action runs.
	 */
	private RmaUI ui = null;
	
	JPanel rmaPane = new JPanel(new BorderLayout());
	BB2UIButton btnUpLoadSoDoc = new BB2UIButton(SalesUtil.getString("RMAUITablePane.UploadDocument"),IconStore.OPEN_ICON);//upload 
	BB2UIButton btnDeleteSoDoc = new BB2UIButton(SalesUtil.getString("RMAUITablePane.DeleteDocument"),IconStore.DELETE_ICON);
	EditButton btnEdit = new EditButton();

	public RMADocumentTable rmaDocumentTable = new RMADocumentTable();//Documents tab
	JPanel rmaDocSouthPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));//button panel

	/**
	 * Any exception from init is printed and swallowed, so a failed build leaves a partly filled
	 * pane instead of failing construction.
	 */
	public RmaUITablePane(RmaUI ui) {
		this.ui = ui;
		try {
			init();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init() {
		pane.setLayout(borderLayout3);
		pane.add(scroll, BorderLayout.CENTER);
		scroll.getViewport().add(table, null);
		// Tab order matters here: RMA Items becomes index 0 and Receivers index 1, which
		// removeReceiverTab relies on.
		this.add(pane, SalesUtil.getString("RmaUITablePane.RMAItems"));//RMA Items
		
		this.add(new JScrollPane(receiverTable),SalesUtil.getString("RmaUITablePane.Receivers"));//Receivers
		
		this.rmaDocumentTable.setDeleteButton(btnDeleteSoDoc);//Documents
		this.rmaDocumentTable.setUpdateButton(btnEdit);
		this.rmaDocSouthPane.add(btnUpLoadSoDoc);
		this.rmaDocSouthPane.add(btnEdit);
		this.rmaDocSouthPane.add(btnDeleteSoDoc);

		this.rmaPane.add(new JScrollPane(rmaDocumentTable));
		this.rmaPane.add(rmaDocSouthPane, BorderLayout.SOUTH);
		this.add(rmaPane, SalesUtil.getString("RmaUITablePane.Documents"));

		this.btnUpLoadSoDoc.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Opens a dialog holding a new RMADocumentAddPane that is given this pane, for
				// uploading a document.
				AddUI ui = AddUI.createAddDialog(
										new RMADocumentAddPane(RmaUITablePane.this), 
										SalesUtil.getString("SalesOrderUITablePane.UploadRMADocument"));
				ui.setVisible();
			}
		});
		this.btnEdit.setText(SalesUtil.getString("RMAUITablePane.EditRMADocument"));
		btnEdit.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				// The edit dialog is seeded with the selected document, and the cast assumes the
				// table's selected object is a ReturnMaterialAuthorizationDocumentVO.
				AddUI ui = AddUI.createAddDialog(
										new RMADocumentAddPane(RmaUITablePane.this,(ReturnMaterialAuthorizationDocumentVO) rmaDocumentTable.getSelectedObject()), 
										SalesUtil.getString("RMAUITablePane.EditRMADocument"));
				ui.setVisible();
			}
		});
		
		this.btnDeleteSoDoc.addActionListener(new ActionListener() {			
			public void actionPerformed(ActionEvent e) {
				// Deletion needs exactly one selected row; with zero or several rows selected the
				// click does nothing.
				if (rmaDocumentTable.getSelectedRowCount() != 1)
					return;
				
				// In the YES_NO dialog only the yes answer
				// goes on to delete.
				if (JOptionPane.YES_OPTION == JOptionPane.showConfirmDialog(
						RmaUITablePane.this,
						SalesUtil.getString("RmaUITablePane.Areyousuretodelete"),
						SalesUtil.getString("RmaUITablePane.Confirm"), 
						JOptionPane.YES_NO_OPTION)) {
					
					try {
						ReturnMaterialAuthorizationDocumentVO vo = (ReturnMaterialAuthorizationDocumentVO) rmaDocumentTable.getSelectedObject();
						MiscDocAgent agent = RMADocumentTable.createAgent(vo);
						
						// The collection returned by the server call is installed as the table's
						// new data, instead of removing one row locally.
						Collection data = SalesServerActionManager.getInstance().deleteFTPRMADoc(agent);
						//update the table after delete.
						rmaDocumentTable.installTableData(data);
					}
					catch (ServerActionException se) {
						// A failed server call is shown to the user, and the table keeps its
						// previous contents.
						ClientUtil.showException(se);
					}
				}
			}
		});
		
		// Only additions and clears refresh the tab title; elementRemoved is empty, so removing a
		// single element leaves the old count showing.
		this.rmaDocumentTable.getDataBox().addDataBoxListener(new DataBoxListener(){			
			public void elementAdded(DataBoxEvent arg0) {
				setDoccount();
			}
			public void elementRemoved(DataBoxEvent arg0) {
			}
			public void elementsCleared(DataBoxEvent arg0) {
				setDoccount();
			}});//set the text in the tab
	}
	/**
	 * Counts the data box elements, using zero if any link in the chain is null. It then gives
	 * every tab whose title starts with the localized Documents label the label plus the count, so
	 * three elements give "Documents(3)". Matching by prefix is needed because the title may
	 * already carry an earlier count.
	 */
	private void setDoccount(){
		int count = 0;
		if (rmaDocumentTable != null
				&& rmaDocumentTable.getDataBox() != null
				&& rmaDocumentTable.getDataBox().getAllElements() != null)
			count = rmaDocumentTable.getDataBox().getAllElements().size();
		
		for (int i = 0; i < this.getTabCount(); ++i) {
			String tPrex = SalesUtil.getString("RmaUITablePane.Documents");
			if (this.getTitleAt(i) != null &&  this.getTitleAt(i).startsWith(tPrex))
				this.setTitleAt(i, tPrex + "(" + count + ")");
		}
	}
	/**
	 * Removes index 1, the Receivers tab as added in init, but only when more than one tab exists.
	 * A second call would remove the Documents tab, which has moved to index 1.
	 */
	void removeReceiverTab(){
		if (this.getTabCount() > 1)
			this.remove(1);
	}

	/**
	 * With exactly one row selected, takes column 0 as the item number and scans the owner's RMA
	 * items for a case-insensitive match. The first match opens in a new RmaItemUI tab; if nothing
	 * matches, nothing happens.
	 */
	void btnDetail_actionPerformed(ActionEvent e) {
		if (table.getSelectedRowCount() == 1) {
			String item = table.getValueAt(table.getSelectedRow(), 0).toString(); 

			Iterator it = this.ui.vo.getRmaItem().iterator();
			while (it.hasNext()) {
				ReturnMaterialAuthorizationItemVO vo = (ReturnMaterialAuthorizationItemVO) it.next();
				
				if (vo.getPk().getRmaItemNumber().equalsIgnoreCase(item)) {
					RmaItemUI ui = new RmaItemUI();
					ui.setVO(vo);
					AbstractMainUI.getInstance().showTab(ui);
					return;
				}
			}
		}
	}

	/**
	 * Uses the same lookup as btnDetail_actionPerformed, but the matching item's part number and
	 * part type are passed to PartActionManager to show the part.
	 */
	void btnPart_actionPerformed(ActionEvent e) {
		if (table.getSelectedRowCount() == 1) {
			String item = table.getValueAt(table.getSelectedRow(), 0).toString(); 

			Iterator it = ui.vo.getRmaItem().iterator();
			while (it.hasNext()) {
				ReturnMaterialAuthorizationItemVO vo = (ReturnMaterialAuthorizationItemVO) it.next();
				
				if (vo.getPk().getRmaItemNumber().equalsIgnoreCase(item)) {
					PartActionManager.showPart(ui, new PartPK(vo.getPartNumber(), vo.getPartType()));
					return;
				}
			}
		}
	}
}
