/*
 * Builds the tabbed lower area of a sales order: items with totals, shippers, GL transactions,
 * order documents with upload, edit and delete buttons, an optional review tab, RMA receivers and
 * opinions. The transaction and RMA receiver tabs load only on first selection, using the sales
 * order given to setVO, so setVO must be called before either tab can be opened. A data-box
 * listener on the document table keeps a row count in that tab's title. installReviewData fills
 * the review tree and, for held orders, colours the tab whose index init saved in reviewCount.
 */
package bb.gui.sales.so;

import bb.common.MiscDocAgent;
import bb.common.OrderApprovalVO;
import bb.common.SalesOrderDocumentVO;
import bb.common.SalesOrderVO;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.ThemeManager;
import bb.gui.acc.gl.GLActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.TotalNumbersPane;
import bb.gui.sales.RmaReceiverbySalesNumberTable;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.ShipperTable;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.SalesServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.CommentNotePane;
import bb.gui.swing.EditButton;
import bb.gui.swing.GLTable;
import bb.gui.wo.workorder.orderapproval.OrderApprovalTreeTable;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;

public class SalesOrderUITablePane extends JPanel {
		BorderLayout borderLayout1 = new BorderLayout();
		JPanel shipperPane = new JPanel();
		JPanel itemPane = new JPanel();
		BorderLayout shipperPaneLayout = new BorderLayout();
		JScrollPane shipperScroll = new JScrollPane();
		SalesOrderItemsTable itemTable = new SalesOrderItemsTable(1, false);
		BorderLayout itemPaneLayout = new BorderLayout();
		ShipperTable shipperTable = new ShipperTable();
		JScrollPane itemScroll = new JScrollPane();
		JTabbedPane tab = new JTabbedPane();
		JPanel transactionPane = new JPanel();
		JScrollPane jScrollPane1 = new JScrollPane();
		BorderLayout borderLayout2 = new BorderLayout();
		GLTable transactionTable = new GLTable("SO");
		BorderLayout borderLayout3 = new BorderLayout();
		TotalNumbersPane totalNumbersPane = new TotalNumbersPane(false, true,false,1);
		SODocumentTable soDocumentTable = new SODocumentTable();
		JPanel soDocPane = new JPanel(new BorderLayout());
		OpinionEditPane opinionPane=new OpinionEditPane();
		BB2UIButton btnUpLoadSoDoc = new BB2UIButton(SalesUtil.getString("SalesOrderUITablePane.UploadDocument"), IconStore.OPEN_ICON);
		BB2UIButton btnDeleteSoDoc = new BB2UIButton(SalesUtil.getString("SalesOrderUITablePane.DeleteDocument"), IconStore.DELETE_ICON);
		EditButton btnEdit = new EditButton();
		JPanel soDocSouthPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		/**
		 * Index of the review tab, used by installReviewData to colour it; init replaces it with
		 * the real index when it adds the review tab.
		 */
		private int reviewCount=3;
		OrderApprovalTreeTable reviewTable=new OrderApprovalTreeTable();
		RmaReceiverbySalesNumberTable rmaReceiverTable=new RmaReceiverbySalesNumberTable();
		/**
		 * Last order number passed to installReviewData.
		 */
		String orderNumber="";
		/**
		 * Sales order whose number the lazy loaders query; it stays null until setVO is called.
		 */
		SalesOrderVO vo=null;
		/**
		 * Set after the first load attempt of each lazy tab, so each tab is queried at most once
		 * per pane.
		 */
		boolean rmaReceiverInstalled=false;
		boolean transactionInstalled=false;
		JScrollPane rmaReceiverScroll =new JScrollPane();

		public SalesOrderUITablePane() {
			this.init();
		}

		private void init() {
			shipperPane.setLayout(shipperPaneLayout);
			this.setLayout(borderLayout1);
			itemPane.setLayout(itemPaneLayout);
			transactionPane.setLayout(borderLayout2);
			this.add(tab, BorderLayout.CENTER);
			shipperPane.add(shipperScroll, BorderLayout.CENTER);
			transactionPane.add(jScrollPane1, BorderLayout.CENTER);
			jScrollPane1.getViewport().add(transactionTable, null);

			// Fixed tab order: items 0, shipper 1, transaction 2, documents 3. The review tab
			// comes next if enabled, then RMA receiver and opinion; comment-note tabs are appended
			// later through addCommentNotePane.
			tab.add(itemPane, SalesUtil.getString("SalesOrderUITablePane.SalesOrderItems"));
			tab.add(shipperPane, SalesUtil.getString("SalesOrderUITablePane.Shipper"));
			tab.add(transactionPane,SalesUtil.getString("SalesOrderUITablePane.Transaction"));
			soDocumentTable.setDeleteButton(btnDeleteSoDoc);
			soDocumentTable.setUpdateButton(btnEdit);
			soDocSouthPane.add(btnUpLoadSoDoc);
			soDocSouthPane.add(btnEdit);
			soDocSouthPane.add(btnDeleteSoDoc);
			soDocPane.add(new JScrollPane(soDocumentTable));
			soDocPane.add(soDocSouthPane, BorderLayout.SOUTH);
			tab.add(soDocPane, SalesUtil.getString("SalesOrderUITablePane.SODocuments"));
			itemPane.add(itemScroll, BorderLayout.CENTER);
			itemPane.add(totalNumbersPane, BorderLayout.SOUTH);
			itemScroll.getViewport().add(itemTable, null);
			shipperScroll.getViewport().add(shipperTable, null);
			
			// The review tab exists only when order change approval is on. If reading the settings
			// fails, the error is shown and the pane is built without it.
			try {
				if(CompanySettingServerActionManager.getInstance().getCompanySettings().isUseOrderChangeApproval()){
					JScrollPane reviewScroll=new JScrollPane();
					reviewScroll.getViewport().add(reviewTable);
					tab.add(reviewScroll,SalesUtil.getString("SalesOrderUITablePane.review"));
					// The index of the tab just added: with four tabs already present, the count
					// becomes 5 and reviewCount becomes 4.
					reviewCount=tab.getTabCount()-1;
				}
			} catch (ServerActionException e1) {
				ClientUtil.showException(e1);
			}
			
			rmaReceiverScroll.getViewport().add(rmaReceiverTable);
			tab.add(rmaReceiverScroll, SalesUtil.getString("SalesOrderUI.RMAReceiver"));
			
			btnUpLoadSoDoc.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent arg0) {
					AddUI ui;
					// Opens an empty upload dialog for a new order document, given this pane.
					ui = AddUI.createAddDialog(new SODocumentAddPane(bb.gui.sales.so.SalesOrderUITablePane.this), SalesUtil.getString("SalesOrderUITablePane.UploadSODocument"));
					ui.setVisible();
				}

			});

			btnEdit.setText(SalesUtil.getString("SalesOrderUITablePane.EditSODocument"));
			btnEdit.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent arg0) {
					// Opens the same dialog seeded with the selected document; the selection is
					// cast to SalesOrderDocumentVO.
					AddUI ui = AddUI.createAddDialog(new SODocumentAddPane(SalesOrderUITablePane.this, 
							(SalesOrderDocumentVO)soDocumentTable.getSelectedObject()), SalesUtil.getString("SalesOrderUITablePane.UpdateSODocument"));
					ui.setVisible();
				}
			});
			
			btnDeleteSoDoc.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					// Deletes only when exactly one row is selected; no selection or several rows
					// leave the click without effect.
					if (soDocumentTable.getSelectedRowCount() != 1)
						return;
					SalesOrderDocumentVO vo = (SalesOrderDocumentVO)soDocumentTable.getSelectedObject();
					MiscDocAgent agent = SODocumentTable.createAgent(vo);
					try {
						// The server call returns the resulting document list, which is
						// reinstalled into the table in place of removing the row locally.
						Collection data = SalesServerActionManager.getInstance().deleteFTPSODoc(agent);
						soDocumentTable.installTableData(data);
					} catch (ServerActionException se) {
						ClientUtil.showException(se);
					}
				}
			});
			
			tab.add(opinionPane,SalesUtil.getString("SalesOrderUITablePane.Opinion"));
			
			// RMA receiver and transaction tabs are loaded lazily on first selection
			tab.addChangeListener(new ChangeListener() {
				@Override
				public void stateChanged(ChangeEvent e) {
					// Each branch runs only while its flag is false; later selections of a loaded
					// tab trigger no query.
					if(tab.getSelectedComponent()==rmaReceiverScroll&&!rmaReceiverInstalled){
						setRmaRecevier();
					}else if(tab.getSelectedComponent()==transactionPane&&!transactionInstalled){
					  setTransaction();	
					}
				}
			});
			
			// Cleared and added events refresh the tab title's count; a single removal does not,
			// so the count follows only reloads and additions.
			soDocumentTable.getDataBox().addDataBoxListener(new DataBoxListener() {
				
				@Override
				public void elementsCleared(DataBoxEvent arg0) {
					setSoDocumnetTableCount();
				}
				
				@Override
				public void elementRemoved(DataBoxEvent arg0) {
				}
				
				@Override
				public void elementAdded(DataBoxEvent arg0) {
					setSoDocumnetTableCount();
				}
				
			});
		}
		
		/**
		 * Counts the data-box elements, falling back to 0 if the table, box or element collection
		 * is null. Titles are matched by prefix because after the first update a title already
		 * carries a count: "Documents" becomes "Documents(2)", and later "Documents(3)".
		 */
		private void setSoDocumnetTableCount(){
			int count = 0;
			if (soDocumentTable != null && soDocumentTable.getDataBox() != null && soDocumentTable.getDataBox().getAllElements() != null) {
				count = soDocumentTable.getDataBox().getAllElements().size();
			}
			String tPrex = SalesUtil.getString("SalesOrderUITablePane.SODocuments");
			for (int i = 0; i < tab.getTabCount(); i++) {
				if (tab.getTitleAt(i).startsWith(tPrex)) {
					tab.setTitleAt(i, (tPrex + "(" + count + ")"));
				}
			}
				
		}

		/**
		 * Only stores the order; it loads no data and clears neither lazy-load flag.
		 */
		public void setVO(SalesOrderVO vo) {
			this.vo = vo;
		}

		/**
		 * If the server call fails, the error is shown and the table is left unchanged, but the
		 * flag is still set, so the tab is not queried again.
		 */
		private void setRmaRecevier() {
			if(!rmaReceiverInstalled){
			Collection c=null;
			try {
				// Needs vo to be set first; a null vo fails here when the tab is selected.
				c = SalesServerActionManager.getInstance().getRmaReceiverBySoNumber(vo.getSalesOrderNumber());
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}
			if(c!=null){
			rmaReceiverTable.installTableData(c);
			}
			rmaReceiverInstalled=true;
			}
		}

		private void setTransaction() {
			if(!transactionInstalled){
			// Unlike the RMA load, this call is not wrapped in a try block, and the flag is set
			// only after the data is installed.
			Collection trans = GLActionManager.getTransactionCountBySONumber(vo.getSalesOrderNumber());
			transactionTable.installTableData(trans);
			transactionInstalled=true;
			}
		}

		/**
		 * Delegates to CommentNotePane's static helper, which works on this pane's tab set.
		 */
		public void addCommentNotePane(CommentNotePane pane) {
			CommentNotePane.addCommentNotePane(tab, pane);
		}
		
		/**
		 * Queries approvals by order number with type "SalesOrder", asking for every row (offset
		 * 0, limit Integer.MAX_VALUE), and roots the review tree on the result. The local vo hides
		 * the field of the same name. On a server error the exception is shown and the tree and
		 * tab colour stay as they were.
		 */
		public void installReviewData(String orderNumber,boolean isHold){
			this.orderNumber=orderNumber;
			OrderApprovalVO vo=new OrderApprovalVO();
			vo.setOrderNumber(orderNumber);
			vo.setOrderType("SalesOrder");
			try {
				Collection<OrderApprovalVO> data = WorkOrderServerActionManager.getInstance().findOrderApprovalByVO(vo, 0, Integer.MAX_VALUE);
				reviewTable.setRoot(data,"SalesOrder");
				if(isHold){
					// Colours the tab at reviewCount with the theme's review background; nothing
					// here resets that colour when the order is not on hold.
					tab.setBackgroundAt(reviewCount, ThemeManager.getReviewBackground());
				}
			} catch (ServerActionException e) {
			ClientUtil.showException(e);
			}
		}

}
