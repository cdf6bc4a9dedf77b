/*
 * Edits how a part's quantity is split across tracking numbers. A button cell in an
 * InitTrackingTreeTable opens a modal dialog. The dialog loads the part's tracking records from
 * the quality server and merges in the tree node's current tracking children. It checks each
 * quantity and tracking-number edit as it happens. On OK it replaces the node's children with one
 * child per row that has a nonzero new quantity or a changed due date. getTableCellEditorComponent
 * must run before editPerformed, because it records the row and table that editPerformed reads.
 * mapDueDate keeps saved due dates across openings of the dialog.
 */
package bb.gui.quality.tracking;

import bb.common.PartPK;
import bb.common.PartTrackingPK;
import bb.common.PartTrackingVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.BB2Node;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.AddButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DateEditor;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;

import twaver.ElementAttribute;
import twaver.TWaverUtil;
import twaver.table.editor.ButtonEditor;

public class TrackingQtyEditor extends ButtonEditor {

	/**
	 * Set by getTableCellEditorComponent and read by editPerformed; row stays -1 until an edit has
	 * started.
	 */
	private int row = -1;
	private JTable table = null;
	/**
	 * Client-property keys shared by the tree's tracking children and the dialog's rows; QTY is
	 * the recorded quantity and NEW_QTY the quantity being added.
	 */
	public static final String QTY = "qty";
	public static final String NEW_QTY = "newQty";
	public static final String TrackingNumber = "trackingNumber";
	public static final String Old_Tracking = "Old_Tracking";
	public static final String DUE_DATE = "dueDate";
	/**
	 * Due dates saved by dialogs from this editor, keyed by part and tracking number. A later
	 * dialog prefers these over the server's dates, because the map lives on the editor rather
	 * than on any one dialog.
	 */
	private Map<PartTrackingPK, Object> mapDueDate = new HashMap<PartTrackingPK, Object>();

	/**
	 * Remembers which row and table started the edit so editPerformed can find the node.
	 */
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		this.row = row;
		this.table = table;
		return super.getTableCellEditorComponent(table, value, isSelected, row, column);
	}

	public void cancelPerformed() {
	}

	/**
	 * Only acts on an InitTrackingTreeTable row. The row node's partNumber and partType client
	 * properties form the key for the server lookup, and its children are the tracking entries
	 * already pending for that part.
	 */
	public void editPerformed() {
		if (table instanceof InitTrackingTreeTable) {
			InitTrackingTreeTable initTable = (InitTrackingTreeTable) table;
			BB2Node node = (BB2Node) initTable.getElementByRowIndex(row);
			String partNumber = (String) node.getClientProperty("partNumber");
			String partType = (String) node.getClientProperty("partType");
			PartPK partPk = new PartPK(partNumber, partType);
			List children = node.getChildren();
			TrackingQtyEditDialog dlg = new TrackingQtyEditDialog(initTable, node, children, partPk);
			dlg.setVisible(true);
		}
	}

	public void okPerformed() {
	}

	public class TrackingQtyEditDialog extends JDialog {

		HyperElementTable table = createTable();
		DisplayTextField txtTotalQty = new DisplayTextField();
		JPanel mainPane = new JPanel(new BorderLayout(5, 5));
		JPanel totalPane = new JPanel(new BorderLayout(5, 5));
		ButtonPane buttonPane = ButtonPaneFactory.createStandardEditWithoutCloseUIButtonPane();
		AddButton btnAdd = new AddButton();
		DeleteButton btnDelete = new DeleteButton();
		JPanel operatePane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		BB2Node node = null;
		InitTrackingTreeTable treeTable = null;
		/**
		 * Stops the property listener from reacting to the putClientProperty calls it makes itself
		 * when it reverts or uppercases a value.
		 */
		boolean isAdjusting = false;
		PartPK partPk = null;
		JSplitPane pane = new JSplitPane();
		/**
		 * Due dates as loaded from the server for this dialog only; saveData compares against them
		 * to tell whether a row's due date was changed.
		 */
		private Map<PartTrackingPK, Object> mapDbDueDate = new HashMap<PartTrackingPK, Object>();

		/**
		 * init must build the table and listeners before initData adds rows, so those rows are
		 * shown under the registered columns.
		 */
		public TrackingQtyEditDialog(InitTrackingTreeTable table, BB2Node node, List<BB2Node> children, PartPK partPk) {
			super(ClientUtil.getWindowForComponent(table));
			setModal(true);
			this.node = node;
			this.treeTable = table;
			this.partPk = partPk;
			init();
			initData(node, children);
			ClientUtil.setupWindow(this);
		}

		private void init() {
			setLayout(new BorderLayout());
			add(mainPane);
			mainPane.setBorder(ClientUtil.createEmptyBorder());
			mainPane.add(totalPane, BorderLayout.NORTH);
			mainPane.add(new JScrollPane(table));
			mainPane.add(operatePane, BorderLayout.SOUTH);
			operatePane.add(btnAdd);
			operatePane.add(btnDelete);
			totalPane.add(new JLabel(QualityUtil.getString("TrackingQtyEditor.PartWithoutTrackingQty")),
					BorderLayout.WEST);
			totalPane.add(txtTotalQty);
			add(buttonPane, BorderLayout.SOUTH);
			// The dialog closes only when checkData passes; saveData then rewrites the tree node's
			// children before dispose.
			buttonPane.getOkButton().addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					if (checkData()) {
						saveData();
						dispose();
					}
				}
			});
			btnAdd.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					// A new row has no Old_Tracking flag, so its tracking number stays editable
					// and the row can be deleted; both quantities start at zero.
					BB2Node node = new BB2Node();
					node.putClientProperty(TrackingNumber, "");
					node.putClientProperty(QTY, BigDecimal.ZERO);
					node.putClientProperty(NEW_QTY, BigDecimal.ZERO);
					table.getDataBox().addElement(node);
				}
			});
			btnDelete.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					table.deleteSelectedRow();
				}
			});
			table.setDeleteButton(btnDelete, true);
			setTitle(QualityUtil.getString("TrackingQtyEditor.EditTracking"));
			setSize(600, 400);
			table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener() {

				public void propertyChange(PropertyChangeEvent evt) {
					if (isAdjusting) {
						return;
					}
					isAdjusting = true;
					String propertyName = TWaverUtil.getPropertyName(evt);
					BB2Node node = (BB2Node) evt.getSource();
					// A new quantity is rejected and put back to its old value in two cases. The
					// first is when the sum over all rows exceeds a non-negative on-hand total,
					// e.g. on-hand 10 with rows summing to 12. The second is when it would take
					// the row below zero, e.g. QTY 5 with NEW_QTY -7 shows the limit -5. The
					// second check reads NEW_QTY after any revert from the first.
					if (propertyName.equals(NEW_QTY)) {
						BigDecimal total = calculateTotal();
						// The on-hand total comes from the field that initData fills from the
						// node's user-object QTY.
						BigDecimal onhandTotal = new BigDecimal(ClientUtil.getStringNumber(txtTotalQty.getText()));
						if (total.compareTo(onhandTotal) > 0 && onhandTotal.compareTo(BigDecimal.ZERO) >= 0) {
							CommonUI.showMessage(
									table,
									QualityUtil.getString("TrackingQtyEditor.TotalQtycantbiggerthan",
											txtTotalQty.getText()));
							node.putClientProperty(NEW_QTY, evt.getOldValue());
						}
						BigDecimal qty = (BigDecimal) node.getClientProperty(QTY);
						BigDecimal newQty = (BigDecimal) node.getClientProperty(NEW_QTY);
						if (qty.add(newQty).compareTo(BigDecimal.ZERO) < 0) {
							CommonUI.showMessage(table, QualityUtil.getString(
									"TrackingQtyEditor.Newqtycannotbesmallerthan", qty.abs().negate() + ""));
							node.putClientProperty(NEW_QTY, evt.getOldValue());
						}
					}
					// A duplicate tracking number is reverted; otherwise the value is stored in
					// upper case, and that store does not re-enter this branch because isAdjusting
					// is still true.
					if (propertyName.equals(TrackingNumber)) {
						// Duplicates are checked ignoring case, so rows that differ only in case
						// are caught here as well.
						if (table.isValueExist(TrackingNumber, evt.getNewValue(), node, true, false)) {
							CommonUI.showMessage(table, "duplicate");
							node.putClientProperty(TrackingNumber, evt.getOldValue());
						} else {
							node.putClientProperty(TrackingNumber, evt.getNewValue().toString().toUpperCase());
						}
					}
					isAdjusting = false;
				}
			});

			buttonPane.getOkButton().addMouseListener(new MouseAdapter() {
				public void mouseEntered(MouseEvent e) {
					buttonPane.getOkButton().requestFocus();
				}
			});
		}

		/**
		 * Sums NEW_QTY over every row and skips rows where it is null; the recorded QTY column is
		 * not part of the total.
		 */
		private BigDecimal calculateTotal() {
			Iterator it = table.getDataBox().getAllElementsReverse().iterator();
			BigDecimal total = BigDecimal.ZERO;
			while (it.hasNext()) {
				BB2Node node = (BB2Node) it.next();
				BigDecimal qty = (BigDecimal) node.getClientProperty(NEW_QTY);
				if (qty != null) {
					total = total.add(qty);
				}
			}
			return total;
		}

		/**
		 * Fills the dialog in three steps: the on-hand total, then one locked row per server
		 * tracking record, then the tree's existing children. A child is merged into the server
		 * row with the same tracking number or becomes a new row. Any exception is shown, and the
		 * dialog still opens with whatever rows were added.
		 */
		private void initData(BB2Node node, List<BB2Node> children) {
			try {

				Map map = (Map) node.getUserObject();
				if (map != null) {
					// A missing QTY is treated as 0, so the total field then shows zero.
					BigDecimal totalQty = new BigDecimal(map.get(QTY) == null ? "0" : map.get(QTY).toString());
					if (totalQty != null) {
						txtTotalQty.setText(totalQty);
					}
				}
				Collection<PartTrackingVO> result = QualityServerActionManager.getInstance().findPartTracking(partPk);
				Iterator<PartTrackingVO> pIt = result.iterator();
				while (pIt.hasNext()) {
					PartTrackingVO vo = pIt.next();
					String trackingNumber = vo.getPk().getTrackingNumber();
					// The tracking number is given to the constructor so the children loop below
					// can look this row up with getElementByID.
					BB2Node newNode = new BB2Node(trackingNumber);
					newNode.putClientProperty(TrackingNumber, trackingNumber);
					newNode.putClientProperty(QTY, vo.getQty());
					newNode.putClientProperty(Old_Tracking, true);
					newNode.putClientProperty(NEW_QTY, BigDecimal.ZERO);
					Object dueDate = vo.getDueDate();

					mapDbDueDate.put(vo.getPk(), dueDate);

					Object objDueDate = mapDueDate.get(vo.getPk());
					// containsKey is tested rather than the value, so a date saved as null still
					// replaces the server date.
					if (mapDueDate.containsKey(vo.getPk())) {
						dueDate = objDueDate;
					}
					newNode.putClientProperty(DUE_DATE, dueDate);
					table.getDataBox().addElement(newNode);
				}
				Iterator<BB2Node> it = children.iterator();
				while (it.hasNext()) {
					BB2Node child = it.next();
					String trackingNumber = (String) child.getClientProperty(TrackingNumber);
					// Children whose tracking number matches no server row get a fresh editable
					// row with QTY zero and keep the child's due date.
					BB2Node newNode = (BB2Node) table.getDataBox().getElementByID(trackingNumber);
					Object dueDate = child.getClientProperty(DUE_DATE);
					if (newNode == null) {
						newNode = new BB2Node();
						newNode.putClientProperty(QTY, BigDecimal.ZERO);
						newNode.putClientProperty(TrackingNumber, trackingNumber);
						newNode.putClientProperty(DUE_DATE, dueDate);

						table.getDataBox().addElement(newNode);
					}
					// A child's QTY holds its pending added quantity, so it goes back into NEW_QTY
					// whether the row is new or from the server.
					newNode.putClientProperty(NEW_QTY, child.getClientProperty(QTY));
				}

			} catch (Exception e) {
				ClientUtil.showException(e);
			}
		}

		/**
		 * Builds a table with four columns in this order: tracking number, due date, recorded
		 * quantity (read-only) and new quantity.
		 */
		private HyperElementTable createTable() {
			HyperElementTable table = new HyperElementTable() {
				@Override
				protected void putNodeUserObject(BB2Node element, Object vo) {
					putNodeMapUserObject(element, vo);
				}

				// Column 0 is the tracking number, which is locked on rows loaded from the server.
				public boolean isCellEditable(int row, int column) {
					BB2Node node = (BB2Node) getElementByRowIndex(row);
					if (node.getClientProperty(Old_Tracking) != null && (Boolean) node.getClientProperty(Old_Tracking)
							&& column == 0) {
						return false;
					}
					return super.isCellEditable(row, column);
				}

				@Override
				protected boolean isRowDeleteable(BB2Node node) {
					return node.getClientProperty(Old_Tracking) == null;
				}

			};
			ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
			attributes.add(HyperElementTable.createClientProperty(TrackingNumber,
					WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.Tracking"), true));
			ElementAttribute elementAttribute = HyperElementTable.createClientProperty(DUE_DATE,
					WareHouseUtil.getString("WorkOrderIssueListConf.DueDate"), true);
			elementAttribute.setEditorClass(DateEditor.class.getName());
			elementAttribute.setRendererClass(DateRenderer.class.getName());
			attributes.add(elementAttribute);
			attributes.add(HyperElementTable.createClientProperty(QTY,
					QualityUtil.getString("PartInQAVO.Quantity"), false, new NumberRenderer()));
			attributes.add(HyperElementTable.createClientProperty(NEW_QTY,
					QualityUtil.getString("PartInQAVO.NewQty"), true, new NumberRenderer()));
			table.registerElementClassAttributes(attributes);
			table.initExtendColumn();
			table.setEditable(true);
			return table;
		}

		/**
		 * Copies the children first because clearChildren empties the node's list; each copied
		 * child is then also removed from the tree table's data box.
		 */
		private void clearChildren() {
			Iterator it = this.node.getChildren().iterator();
			List list = new ArrayList();
			while (it.hasNext()) {
				list.add(it.next());
			}
			this.node.clearChildren();
			Iterator lit = list.iterator();
			while (lit.hasNext()) {
				BB2Node node = (BB2Node) lit.next();
				treeTable.getDataBox().removeElement(node);
			}

		}

		/**
		 * Rows the user added need a nonzero new quantity. Every row, server rows included, needs
		 * a non-empty tracking number. The first failing row stops the check with a message.
		 */
		private boolean checkData() {
			Iterator<BB2Node> it = table.getDataBox().getAllElementsReverse().iterator();
			while (it.hasNext()) {
				BB2Node node = it.next();
				BigDecimal qty = (BigDecimal) node.getClientProperty(NEW_QTY);
				if (node.getClientProperty(Old_Tracking) == null
						&& (qty == null || qty.compareTo(BigDecimal.ZERO) == 0)) {
					CommonUI.showMessage(this, QualityUtil.getString("TrackingQtyEditor.QtyCannotbezero"));
					return false;
				}
				String trackingNumber = (String) node.getClientProperty(TrackingNumber);
				if (trackingNumber == null || trackingNumber.isEmpty()) {
					CommonUI.showMessage(this, QualityUtil.getString("TrackingQtyEditor.TrackingNumbercannotbeempty"));
					return false;
				}
				trackingNumber = trackingNumber.toUpperCase();
			}
			return true;
		}

		/**
		 * The iterator is taken before clearChildren runs, but it reads this dialog's table, not
		 * the tree, so the order is harmless. mapDueDate entries for this dialog's rows are replaced.
		 */
		private void saveData() {
			Iterator it = table.getDataBox().getAllElementsReverse().iterator();
			clearChildren();
			while (it.hasNext()) {
				BB2Node node = (BB2Node) it.next();
				BB2Node child = new BB2Node();
				BigDecimal newQty = (BigDecimal) node.getClientProperty(NEW_QTY);
				String trackingNumber = (String) node.getClientProperty(TrackingNumber);

				Date dueDate = (Date) node.getClientProperty(DUE_DATE);
				PartTrackingPK partTrackingPk = new PartTrackingPK(partPk.getPartNumber(), partPk.getPartType(),
						trackingNumber);
				// The old entry is dropped here and put back below only if this row becomes a
				// child, so rows with nothing to save lose any earlier saved date.
				mapDueDate.remove(partTrackingPk);
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.Z");
				String strDueDate = "";
				if (dueDate != null) {
					// Dates are compared as default date-format strings, which carry no time of
					// day. Two dates on the same day but at different hours match, so such a row
					// is saved only if its new quantity is nonzero.
					strDueDate = SimpleDateFormat.getDateInstance().format(dueDate);
				}
				String strMapDueDate = "";

				if (mapDbDueDate.get(partTrackingPk) != null &&
						!"".equals(mapDbDueDate.get(partTrackingPk))) {
					strMapDueDate = SimpleDateFormat.getDateInstance().format(mapDbDueDate.get(partTrackingPk));
				}

				// only rows with a quantity change or a changed due date become tracking children
				if ((newQty != null && newQty.compareTo(BigDecimal.ZERO) != 0)
						|| !strDueDate.equalsIgnoreCase(strMapDueDate)) {
					child.putClientProperty(QTY, newQty);
					child.putClientProperty(TrackingNumber, trackingNumber);
					child.setName(WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.Tracking"));
					child.putClientProperty("Tracking", true);
					child.putClientProperty(DUE_DATE, dueDate);
					// The child joins the tree table's data box and is linked to the part node
					// from both sides, through addChild and setParent.
					treeTable.getDataBox().addElement(child);
					mapDueDate.put(partTrackingPk, dueDate);
					this.node.addChild(child);
					child.setParent(this.node);
				}
			}
			// Refreshes the part node and expands it so the rewritten tracking children are
			// visible.
			this.node.updateUI();
			treeTable.getTree().expandAll(this.node);
		}
	}
}
