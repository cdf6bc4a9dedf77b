/*
 * Builds the tabbed detail panel for a disassemble work order, with tabs for item rows, issued
 * quantities, uploaded documents and, when the company uses order change approval, an approval
 * tree. Callers pass an order number through refreshWoDocData or instllReviewData, and that number
 * is kept in orderNumber so that selecting the documents tab later reloads the documents from the
 * server. The upload, edit and delete buttons act on the document table. A listener on that
 * table's data box rewrites the documents tab title with a row count whenever rows are added or
 * cleared.
 */
package bb.gui.wo.disassembleworkorder;

import bb.common.DisassembleWorkOrderDocumentVO;
import bb.common.MiscDocAgent;
import bb.common.OrderApprovalVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.ThemeManager;
import bb.gui.base.AddUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CommentNotePane;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.EditButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.TimeRenderer;
import bb.gui.swing.editor.MapEditor;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.MapRenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;
import bb.gui.wo.workorder.WorkOrderDocumentsTable;
import bb.gui.wo.workorder.orderapproval.OrderApprovalTreeTable;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import twaver.DataBoxEvent;
import twaver.DataBoxListener;
import twaver.ElementAttribute;

/**
 * 拆卸工单JPanel<br>
 * 
 * DisassembleWorkOrderItems 详细信息 <br>
 * ShipQuantity 出库信息 <br>
 * Documents 相关文档<br>
 * 
 */
public class DisassembleWorkOrderUITablePane extends JPanel {

	JPanel itemPane = new JPanel();

	/**
	 * Shown in the first tab inside itemScroll.
	 */
	DisassembleWorkOrderItemsTable itemTable = new DisassembleWorkOrderItemsTable(false, false);

	OrderApprovalTreeTable reviewTable = new OrderApprovalTreeTable();

	/**
	 * Built while fields are initialised, through getShipperTable and getAttribute, so the company
	 * tracking setting is read once per panel and decides whether the trackings column exists.
	 */
	HyperElementTable shipTable = getShipperTable();

	JScrollPane itemScroll = new JScrollPane();
	JScrollPane shipScroll = new JScrollPane();

	JTabbedPane tab = new JTabbedPane();

	JPanel shipPane = new JPanel();

	JPanel woDocPane = new JPanel(new BorderLayout());
	/**
	 * FlowLayout ignores the BorderLayout.EAST constraints passed in init, so the buttons appear
	 * right-aligned in the order they are added: upload, edit, delete.
	 */
	JPanel woDocButtonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
	WorkOrderDocumentsTable woDocTable = new WorkOrderDocumentsTable();
	BB2UIButton btnUpLoadWoDoc = new BB2UIButton(WorkOrderUtil.getString("WorkOrderUITablePane.UploadDocument"),
	        IconStore.OPEN_ICON);
	BB2UIButton btnDeleteWoDoc = new BB2UIButton(WorkOrderUtil.getString("WorkOrderUITablePane.DeleteDocument"),
	        IconStore.DELETE_ICON);
	private EditButton btnEditDWODoc = new EditButton(
	        WorkOrderUtil.getString("DisassembleWorkOrderUITablePane.EditDocument"));
	JScrollPane woDocScroll = new JScrollPane(woDocTable);

	/**
	 * The empty string means no order has been loaded yet, and the tab listener skips reloading
	 * while it holds that value.
	 */
	String orderNumber = "";

	/**
	 * 构造函数
	 */
	public DisassembleWorkOrderUITablePane() {
		init();
	}

	/**
	 * 根据$orderNumber刷新相关文档tablepane
	 * 
	 * @param orderNumber
	 */
	public void refreshWoDocData(String orderNumber) {
		// Stored before the server call, so later switches to the documents tab retry the same
		// order even if this fetch fails.
		this.orderNumber = orderNumber;
		try {
			Collection<DisassembleWorkOrderDocumentVO> data = WorkOrderServerActionManager.getInstance()
			        .findDisassembleWorkOrderDocumentInfo(orderNumber);
			// Rows added to the table's data box fire the listener set up in init, which refreshes
			// the count in the documents tab title.
			woDocTable.installTableData(data);
		} catch (ServerActionException e) {
			// On a server error the dialog is shown and installTableData is not called, so the
			// table keeps its previous rows.
			bb.gui.ClientUtil.showException(e);
		}
	}

	/**
	 * 根据$orderNumber显示拆卸工单相关审批信息
	 * 
	 * @param orderNumber
	 */
	public void instllReviewData(String orderNumber) {
		this.orderNumber = orderNumber;
		// The query is keyed by the order number plus the fixed type string that also tells
		// setRoot which order kind to show.
		OrderApprovalVO vo = new OrderApprovalVO();
		vo.setOrderNumber(orderNumber);
		vo.setOrderType("DisassembleWorkOrder");
		try {
			Collection<OrderApprovalVO> data = WorkOrderServerActionManager.getInstance().findOrderApprovalByVO(vo, 0,
			        Integer.MAX_VALUE);
			reviewTable.setRoot(data, "DisassembleWorkOrder");
			// Row 0, column 1 of the tree table is tested against WAITING; the literal goes first,
			// so a null cell counts as not waiting. The colour goes on the last tab, which is
			// where init places the approval tab.
			if ("WAITING".equals((String) reviewTable.getValueAt(0, 1))) {
				tab.setBackgroundAt(tab.getTabCount() - 1, ThemeManager.getReviewBackground());
			} else {
				// A null background returns the tab to its default colour.
				tab.setBackgroundAt(tab.getTabCount() - 1, null);
			}
		} catch (ServerActionException e) {
			bb.gui.ClientUtil.showException(e);
		}
	}

	/**
	 * Component initialization.
	 * 
	 */
	private void init() {
		setLayout(new BorderLayout());
		itemPane.setLayout(new BorderLayout());
		this.setPreferredSize(new Dimension(300, 300));
		shipPane.setLayout(new BorderLayout());
		// The tab order set up below is items, issued quantities, documents, then the optional
		// approval tab; instllReviewData relies on the approval tab coming last.
		this.add(tab, BorderLayout.CENTER);

		tab.add(itemPane, WorkOrderUtil.getString("DisassembleWorkOrderUITablePane.DisassembleWorkOrderItems"));
		itemPane.add(itemScroll, BorderLayout.CENTER);
		itemScroll.getViewport().add(itemTable, null);

		tab.add(shipPane, WorkOrderUtil.getString("DisassembleWorkOrderUITablePane.ShipQuanlity"));
		shipPane.add(shipScroll, BorderLayout.CENTER);
		shipScroll.getViewport().add(shipTable, null);
		woDocPane.add(woDocScroll, BorderLayout.CENTER);
		// Single selection matches the delete handler, which acts only when exactly one row is
		// selected.
		woDocTable.setDeleteButton(btnDeleteWoDoc);
		woDocTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		woDocTable.setUpdateButton(btnEditDWODoc);
		woDocButtonPane.add(btnUpLoadWoDoc, BorderLayout.EAST);
		woDocButtonPane.add(btnEditDWODoc, BorderLayout.EAST);
		woDocButtonPane.add(btnDeleteWoDoc, BorderLayout.EAST);
		woDocPane.add(woDocButtonPane, BorderLayout.SOUTH);
		tab.add(woDocPane, WorkOrderUtil.getString("DisassembleWorkOrderUITablePane.DisassembleWorkOrderDocument"));

		try {
			// The company setting is read once, when the panel is built. If the read fails, the
			// exception is shown and the approval tab is left out.
			if (CompanySettingServerActionManager.getInstance().getCompanySettings().isUseOrderChangeApproval()) {
				JScrollPane reviewScroll = new JScrollPane();
				reviewScroll.getViewport().add(reviewTable);
				tab.add(reviewScroll, WorkOrderUtil.getString("WorkOrderUITablePane.review"));
			}
		} catch (ServerActionException e1) {
			bb.gui.ClientUtil.showException(e1);
		}
		// Switching to the documents tab reloads its rows from the server each time, so documents
		// changed elsewhere show up without reopening the order.
		tab.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				// The documents are reloaded when the documents tab is selected. The empty-string
				// check skips the reload until an order number has been set by refreshWoDocData or
				// instllReviewData.
				if (tab.getSelectedComponent() == woDocPane && !"".equals(orderNumber)) {
					refreshWoDocData(orderNumber);
				}

			}
		});
		btnUpLoadWoDoc.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The dialog gets this panel and no document, so it opens for a new upload.
				AddUI ui = AddUI.createAddDialog(new DWODocumentAddPane(DisassembleWorkOrderUITablePane.this),
				        WorkOrderUtil.getString("DisassembleWorkOrderUITablePane.DisassembleWorkOrderDocument"));
				ui.setVisible();
			}
		});
		btnEditDWODoc.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The selected row's document is passed in so the dialog opens on that document
				// for editing.
				AddUI ui = AddUI.createAddDialog(new DWODocumentAddPane(DisassembleWorkOrderUITablePane.this,
				        (DisassembleWorkOrderDocumentVO) woDocTable.getSelectedObject()),
				        WorkOrderUtil.getString("DisassembleWorkOrderUITablePane.DisassembleWorkOrderDocument"));
				ui.setVisible();
			}
		});
		btnDeleteWoDoc.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Does nothing when no row or more than one row is selected.
				if (woDocTable.getSelectedRowCount() != 1)
					return;
				// The delete goes ahead only when the confirm dialog is answered with Yes.
				if (JOptionPane.YES_OPTION == CommonUI.showWarningConfirm(DisassembleWorkOrderUITablePane.this, WorkOrderUtil
				        .getString("WorkOrderUITablePane.Delete"), JOptionPane.YES_NO_OPTION)) {
					DisassembleWorkOrderDocumentVO vo = (DisassembleWorkOrderDocumentVO) woDocTable.getSelectedObject();
					// The agent built from the row drives the server delete, and its order number,
					// not the orderNumber field, is used to reload the list afterwards.
					MiscDocAgent agent = WorkOrderDocumentsTable.createAgent(vo);
					try {
						WorkOrderServerActionManager.getInstance().deleteFTPDWODoc(agent);
						Collection<DisassembleWorkOrderDocumentVO> data = WorkOrderServerActionManager.getInstance()
						        .findDisassembleWorkOrderDocumentInfo(agent.getOrderNumber());
						woDocTable.installTableData(data);
					} catch (ServerActionException se) {
						bb.gui.ClientUtil.showException(se);
					}
				}

			}
		});

		// The count is recomputed only when elements are added or cleared; the empty
		// elementRemoved leaves the title as it was when a single element is removed.
		woDocTable.getDataBox().addDataBoxListener(new DataBoxListener() {
			public void elementAdded(DataBoxEvent e) {
				setDocCount();
			}

			public void elementRemoved(DataBoxEvent e) {
			}

			public void elementsCleared(DataBoxEvent e) {
				setDocCount();
			}
		});
	}

	/**
	 * shows document count on tab
	 */
	private void setDocCount() {
		// Each null check along the chain leaves count at 0, so the title then shows "(0)".
		int count = 0;
		if (woDocTable != null && woDocTable.getDataBox() != null && woDocTable.getDataBox().getAllElements() != null)
			count = woDocTable.getDataBox().getAllElements().size();
		// The documents tab is found by its base title rather than by index, because tabs may be
		// added or ordered differently.
		String tPrex = WorkOrderUtil.getString("DisassembleWorkOrderUITablePane.DisassembleWorkOrderDocument");
		for (int i = 0; i < tab.getTabCount(); i++) {
			String tTab = tab.getTitleAt(i);
			// A prefix match is used because an earlier call may already have added a suffix; for
			// example, with a base title of "Docs", the title "Docs(3)" still matches and becomes
			// "Docs(5)" when five rows are loaded.
			if (tTab != null && tTab.startsWith(tPrex)) {
				tab.setTitleAt(i, tPrex + "(" + count + ")");
			}
		}
	}

	/**
	 * Adds the comment note pane.
	 * 
	 * @param pane
	 *            the pane
	 */
	public void addCommentNotePane(CommentNotePane pane) {
		// The pane is handed to CommentNotePane together with this panel's tab pane.
		CommentNotePane.addCommentNotePane(tab, pane);
	}

	/**
	 * Column attributes are registered before initExtendColumn, and the table is made editable so
	 * the locations and trackings columns, the only ones flagged true and given MapEditor, can be
	 * edited.
	 */
	private HyperElementTable getShipperTable() {
		HyperElementTable table = new HyperElementTable();
		table.registerElementClassAttributes(getAttribute());
		table.initExtendColumn();
		table.setEditable(true);
		return table;
	}

	/**
	 * Gets the attribute.
	 * 
	 * @return the attribute
	 */
	private ArrayList<ElementAttribute> getAttribute() {
		// Each attribute binds a "bb2." client property key to a localised header and an optional
		// renderer; the order of the adds is the column order.
		ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
		att.add(HyperElementTable.createClientProperty("bb2.ii", WorkOrderUtil.getString("WorkOrderItemsTable.Seq"),
		        false, new CenteredRenderer()));
		att.add(HyperElementTable
		        .createClientProperty("bb2.disassembleWorkOrderItemNumber", WorkOrderUtil
		                .getString("WorkOrderItemsTable.Item"), false, new CenteredRenderer()));
		// The part column key names the partNumber, partType and partFrom fields of a BB2Part,
		// which BB2PartRenderer draws together.
		att.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom",
		        WorkOrderUtil.getString("WorkOrderItemsTable.PartID"), false, new BB2PartRenderer()));
		att.add(HyperElementTable.createClientProperty("bb2.revision", WorkOrderUtil
		        .getString("WorkOrderItemsTable.Rev"), false, new RevRenderer()));

		ElementAttribute elementAttribute = HyperElementTable.createClientProperty("bb2.description", WorkOrderUtil
		        .getString("WorkOrderReceiverVO.Description"), false);
		// The description column absorbs any extra table width.
		elementAttribute.setExtraWidthAssignable(true);
		att.add(elementAttribute);

		att.add(HyperElementTable.createClientProperty("bb2.qtyShip", WareHouseUtil
		        .getString("PartIssuedListUI.QtyIssued"), false, new RightRenderer()));

		// The locations column uses the renderer and editor class names instead of a renderer
		// instance, so its cells show and edit map values.
		att
		        .add(HyperElementTable.createClientProperty("bb2.locations", WareHouseUtil
		                .getString("TransferShipperItemsTable.Location"), true, null, MapRenderer.class.getName(),
		                MapEditor.class.getName()));

		// The trackings column exists only when tracking is enabled.
		if (CompanySettingsUtil.isEnableTracking()) {
			att
			        .add(HyperElementTable.createClientProperty("bb2.trackings", QualityUtil
			                .getString("TrackingHomepage.Title"), true, null, MapRenderer.class.getName(),
			                MapEditor.class.getName()));
		}

		att.add(HyperElementTable.createClientProperty("bb2.unit", WorkOrderUtil
		        .getString("WorkOrderReceiverVO.Unit"), false, new CenteredRenderer()));
		// The four cost columns use CostControlledDecimalRenderer.
		att.add(HyperElementTable.createClientProperty("bb2.cost", WorkOrderUtil
		        .getString("WorkOrderReceiverVO.UnitCost"), false, new CostControlledDecimalRenderer()));
		att.add(HyperElementTable.createClientProperty("bb2.stdCost", WorkOrderUtil
		        .getString("WorkOrderReceiverVO.UnitStdCost"), false, new CostControlledDecimalRenderer()));
		att.add(HyperElementTable.createClientProperty("bb2.dwoisCost", WorkOrderUtil
		        .getString("WorkOrderReceiverVO.materialcost"), false, new CostControlledDecimalRenderer()));
		att.add(HyperElementTable.createClientProperty("bb2.dwoisStdCost", WorkOrderUtil
		        .getString("WorkOrderReceiverVO.MaterialStdCost"), false, new CostControlledDecimalRenderer()));
		// TimeRenderer is built with false for the issue date.
		att.add(HyperElementTable.createClientProperty("bb2.dateMade", WorkOrderUtil
		        .getString("WOPartDetail.DateIssued"), false, new TimeRenderer(false)));
		att.add(HyperElementTable.createClientProperty("bb2.picker", WareHouseUtil
		        .getString("PartIssuedListUI.Operator"), false));
		att.add(HyperElementTable.createClientProperty("bb2.serial", WorkOrderUtil
		        .getString("WorkOrderReceiverVO.Serial"), false));
		att.add(HyperElementTable.createClientProperty("bb2.lot", WorkOrderUtil.getString("WorkOrderReceiverVO.Lot"),
		        false));

		return att;
	}
}
