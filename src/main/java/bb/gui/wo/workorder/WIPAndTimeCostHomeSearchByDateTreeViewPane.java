/*
 * Shows the work order items in process between two dates as a collapsible tree. setVo stores the
 * search filters and calls refresh. refresh asks WorkOrderServerActionManager for the matching
 * items and groups them under one branch for each work order number. The Refresh button reruns the
 * same search with the stored filters. refresh therefore gives meaningful results only after setVo
 * has supplied the filters.
 */
package bb.gui.wo.workorder;

import bb.common.WOCostStatisticsReportListResult;
import bb.gui.ClientUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * The work order items in process over a period as a tree: one branch for each work order, with
 * its items and their issued and time costs below it.
 */
public class WIPAndTimeCostHomeSearchByDateTreeViewPane extends ClientUI {

	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh@false|close");
	/**
	 * The root is labelled with the window title; the work order branches are its children.
	 */
	DefaultMutableTreeNode root = new DefaultMutableTreeNode(WorkOrderUtil.getString("WIPAndTimeCostHomeSearchByDateTreeViewPane.title"));
	DefaultTreeModel model = new DefaultTreeModel(root);
	JTree tree = new JTree(model);
	/**
	 * These filters are kept so the Refresh button can send the same query again.
	 */
	private String woNumber;
	private String woItem;
	private String vendorId;
	private Date dateFrom;
	private Date dateTo;
	private Map clientMap;

	public WIPAndTimeCostHomeSearchByDateTreeViewPane() {
		setLayout(new BorderLayout());
		setTitle(WorkOrderUtil.getString("WIPAndTimeCostHomeSearchByDateTreeViewPane.title"));
		JScrollPane scroll = new JScrollPane(tree);
		scroll.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		add(scroll, BorderLayout.CENTER);
		add(windowButtonPane, BorderLayout.SOUTH);
		windowButtonPane.getRefreshButton().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				refresh();
			}
		});
		ClientUtil.setupWindow(this);
	}

	/**
	 * Keeps the search and reads its items; the same filters as the list view.
	 */
	public void setVo(String woNumber, String woItem, String vendorId, Date dateFrom, Date dateTo, Map clientMap) {
		this.woNumber = woNumber;
		this.woItem = woItem;
		this.vendorId = vendorId;
		this.dateFrom = dateFrom;
		this.dateTo = dateTo;
		this.clientMap = clientMap;
		refresh();
	}

	public void refresh() {
		// The old branches are cleared first, so repeated refreshes do not show items twice.
		root.removeAllChildren();
		try {
			Collection items = WorkOrderServerActionManager.getInstance().findWorkOrderItemInWipByDateList(woNumber,
					woItem, vendorId, dateFrom, dateTo, clientMap, 0, Integer.MAX_VALUE);
			// Branches are keyed by work order number, so items of one order are grouped even when
			// they are not adjacent in the result. The LinkedHashMap keeps the orders in
			// first-seen sequence. For example, rows A/001, B/001, A/002 give branch A holding 001
			// and 002, then branch B.
			Map<String, DefaultMutableTreeNode> orders = new LinkedHashMap<String, DefaultMutableTreeNode>();
			if (items != null) {
				for (Iterator it = items.iterator(); it.hasNext(); ) {
					WOCostStatisticsReportListResult item = (WOCostStatisticsReportListResult) it.next();
					DefaultMutableTreeNode order = orders.get(item.getWorkOrderNumber());
					if (order == null) {
						order = new DefaultMutableTreeNode(item.getWorkOrderNumber());
						orders.put(item.getWorkOrderNumber(), order);
						root.add(order);
					}
					// Each leaf reads item, part and type, quantity, issue total and time cost,
					// each preceded by its translated caption.
					order.add(new DefaultMutableTreeNode(item.getWorkOrderItemNumber() + "  " + item.getPartNumber() + ", "
							+ item.getPartType() + "  " + WorkOrderUtil.getString("WIPAndTimeCostHomeSearchByDateTreeViewPane.Qty")
							+ " " + ClientUtil.getNumberString(item.getQty()) + "  "
							+ WorkOrderUtil.getString("WIPAndTimeCostHomeSearchByDateTreeViewPane.IssueTotalAmount") + " "
							+ ClientUtil.getNumberString(item.getIssueTotalAmount()) + "  "
							+ WorkOrderUtil.getString("WIPAndTimeCostHomeSearchByDateTreeViewPane.TotalTimeCost") + " "
							+ ClientUtil.getNumberString(item.getTotalTimeCost())));
				}
			}
		} catch (Exception ex) {
			// On failure the tree keeps whatever branches were added before the exception, and it
			// is still reloaded below.
			ClientUtil.showException(this, ex);
		}
		// The nodes were changed directly rather than through the model, so reload is needed for
		// the JTree to show them.
		model.reload();
		// getRowCount grows as each branch opens, so this loop also reaches the rows it has just
		// revealed, and every work order ends up expanded.
		for (int i = 0; i < tree.getRowCount(); i++) {
			tree.expandRow(i);
		}
	}
}
