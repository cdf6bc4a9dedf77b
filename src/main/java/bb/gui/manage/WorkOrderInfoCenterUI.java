/*
 * Shows work-order amounts and counts in a property sheet that holds one node, with all rows under
 * a single category registered once in a static initializer. The company currency is fetched when
 * each instance is created and appended to the labels of the two amount rows. retrieveVO fetches
 * the result from the manage server and setVO replaces the sheet's node with it. Three nested
 * renderers make rows clickable. The two amount renderers hide their values and ignore clicks when
 * the user lacks cost permission, while the part-hold renderer opens a paged work-order item list
 * restricted to items with parts on hold.
 */
package bb.gui.manage;

import bb.common.WorkOrderInfoCenterResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.base.GeneralUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.ManageServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTPropertySheet;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.RightHyperRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.wo.workorder.WorkOrderHomePageDueSearchPane;
import bb.gui.wo.workorder.WorkOrderHomePageOpenSearchPane;
import bb.gui.wo.workorder.WorkOrderItemListUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import twaver.ElementAttribute;
import twaver.table.Category;

public class WorkOrderInfoCenterUI extends ClientUI implements DetailUI {
	/**
	 * The one category key, shared by the static registration and every attribute built in init().
	 */
	private static final String Work_Order_Info_Center = "Work_Order_Info_Center";
	ButtonPane windowButtonPane = ButtonPaneFactory
			.createButtonPane("help,refresh|close");
	HyperTPropertySheet sheet = new HyperTPropertySheet();
	
	JPanel mainPane = new JPanel(new BorderLayout());
	/**
	 * Field initializers run before the constructor body, so the currency is already set when
	 * init() builds the labels. The leading space separates it from the label text. Each new
	 * window makes its own server call for it.
	 */
	private String currency=" "+CompanySettingServerActionManager.getInstance().getCompanyCurrency();

	static {
		// Runs once, when the class is loaded, so the category is registered before any instance's
		// init() refers to it.
		Category.registerCategory(Work_Order_Info_Center, ManagementUtil
				.getString("WorkOrderInfoCenterUI.WorkOrderInfoCenter"));
	}

	public WorkOrderInfoCenterUI() {
		init();
		setTitle(ManagementUtil.getString("WorkOrderInfoCenterUI.WorkOrderInfoCenter"));
		ClientUtil.setupWindow(this);
	}

	private void init() {
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		add(windowButtonPane, BorderLayout.SOUTH);
		add(mainPane, BorderLayout.CENTER);
		mainPane.add(new JScrollPane(sheet));
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		// The value class is null for every row here, so how a value is shown is left to the named
		// renderer.
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.openWOAccount",
				ManagementUtil.getString("WorkOrderInfoCenterUI.AllOpenWOsby")+currency, false, null,
				OpenWorkOrderRenderer.class.getName(), null, Work_Order_Info_Center));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.pastDueWOAccount",
				ManagementUtil.getString("WorkOrderInfoCenterUI.AllPastDueWOsby")+currency, false, null,
				PastDueWorkOrderRenderer.class.getName(), null, Work_Order_Info_Center));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.openWOCount",
				ManagementUtil.getString("WorkOrderInfoCenterUI.AllOpenWOsCount"), false, null,
				RightRenderer.class.getName()+"@"+0, null, Work_Order_Info_Center));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.pastDueWOCount",
				ManagementUtil.getString("WorkOrderInfoCenterUI.AllPastDueWOsCount"), false, null,
				RightRenderer.class.getName()+"@"+0, null, Work_Order_Info_Center));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.withPartHoldWOCount",
				ManagementUtil.getString("WorkOrderInfoCenterUI.WOswithPartsonHOLD"), false, null,
				HoldWorkOrderRenderer.class.getName(), null, Work_Order_Info_Center));
		sheet.registerElementClassAttributes(BB2Node.class, attributes);
	}

	/**
	 * A null result is ignored. Unlike the warehouse window, the result is not stored in a field;
	 * it lives only as the user object of the single selected node.
	 */
	public void setVO(WorkOrderInfoCenterResult result) {
		if (result == null) {
			return;
		}
		sheet.getDataBox().clear();
		BB2Node node = new BB2Node();
		node.setUserObject(result);
		node.setSelected(true);
		sheet.getDataBox().addElement(node);
	}

	@Override
	public Object retrieveVO(Object id) throws ServerActionException {
		return ManageServerActionManager.getInstance()
				.getWorkOrderInfoCenterResult();
	}

	@Override
	public Object getLookUpPK(String s) {
		return null;
	}
	
	/**
	 * Link for the open work-order amount. A click is ignored without cost permission; otherwise
	 * it opens the open work-order search results in a new tab, and a server failure is shown as a
	 * dialog.
	 */
	public static class OpenWorkOrderRenderer extends RightHyperRenderer
	implements ActionRenderer{

		public OpenWorkOrderRenderer() {
			super(2);
		}

		@Override
		public void actionPerformed(Component parent, Object value) {
			if(!PermissionPanel.haveCostPermission()){
				return;
			}
			try {
				ClientUI searchResultUI = new WorkOrderHomePageOpenSearchPane().getSearchResultUI();
				AbstractMainUI.getInstance().showTab(searchResultUI);
			} catch (ServerActionException e) {
				ClientUtil.showException(parent, e);
			}
		}
		
		@Override
		 public Component
			getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column){
			// The superclass call sets the normal look and text first. Without cost permission
			// only the text is replaced afterwards, so the amount is hidden but the cell keeps its
			// styling.
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			if (!PermissionPanel
					.haveCostPermission()) {
				setText(GeneralUtil
						.getString("PPanel.NoPermission"));
			}
			return this;
		}
		
	}

	/**
	 * Same permission pattern as OpenWorkOrderRenderer, but a click opens the past-due work-order
	 * search instead.
	 */
	public static class PastDueWorkOrderRenderer extends RightHyperRenderer
			implements ActionRenderer {
		public PastDueWorkOrderRenderer() {
			super(2);
		}

		@Override
		public Component getTableCellRendererComponent(JTable table,
				Object value, boolean isSelected, boolean hasFocus, int row,
				int column) {
			super.getTableCellRendererComponent(table, value, isSelected,
					hasFocus, row, column);
			if (!PermissionPanel.haveCostPermission()) {
				setText(GeneralUtil.getString("PPanel.NoPermission"));
			}
			return this;
		}

		@Override
		public void actionPerformed(Component parent, Object value) {
			if(!PermissionPanel.haveCostPermission()){
				return;
			}
			try {
				ClientUI searchResultUI = new WorkOrderHomePageDueSearchPane().getSearchResultUI();
				AbstractMainUI.getInstance().showTab(searchResultUI);
			} catch (ServerActionException e) {
				ClientUtil.showException(parent, e);
			}
		}

	}

	/**
	 * No permission check here: the part-hold count is not a cost figure, and every click opens a
	 * new list tab.
	 */
	public static class HoldWorkOrderRenderer extends RightHyperRenderer
			implements ActionRenderer {
		public HoldWorkOrderRenderer() {
			super(0);
		}

		@Override
		public void actionPerformed(Component parent, Object value) {
			// An anonymous subclass redirects the list's data calls to the part-hold queries.
			WorkOrderItemListUI ui = new WorkOrderItemListUI(){
				{
					// The instance initializer runs after the WorkOrderItemListUI constructor
					// finishes, so the operation pane already exists when its quick-search pane is
					// removed.
					getOperationPane().deleteQuickSearchPane();
				}
				
				// Both the total count and the page query use the part-hold set, so the paging
				// totals match the rows returned. For example, a firstIndex of 0 with a maxLength
				// of 50 fetches the first 50 held items.
				public int getTotalCount() throws ServerActionException {
					return WorkOrderServerActionManager.getInstance().getWorkOrderItemListResultsWithPartHoldCount();
				}
				
				public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
					return WorkOrderServerActionManager.getInstance().findWorkOrderItemListResultsWithPartHold(firstIndex, maxLength);
				}
				
				public String getHeaderTitle(){
					return ManagementUtil.getString("WorkOrderItemListUI.WOwithPartsOnHOLD");//WO with part on HOLD
				}
			};
			AbstractMainUI.getInstance().showTab(ui);
		}
	}

}
