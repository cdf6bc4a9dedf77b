/*
 * Shows warehouse shipping, receiving, sales-order and inventory figures from a
 * WareHousingInfoCenterResult in a read-only property sheet, with rows grouped under four
 * categories. The constructor registers the category labels before init() builds the layout and
 * the attribute list, so every category key an attribute names already has a label. retrieveVO
 * fetches the result from the manage server action manager, and setVO puts a single node wrapping
 * it into the sheet, where the attributes registered for BB2Node supply the rows. Two nested
 * renderers turn the past-due sales order row and the inventory total row into links that open
 * other tabs.
 */
package bb.gui.manage;

import bb.common.InventoryTotalResult;
import bb.common.WareHousingInfoCenterResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.BB2NumberRenderer;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.sales.so.SalesOrderHomePageDueByCustomerIDSearchPane;
import bb.gui.server.ManageServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTPropertySheet;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.RightHyperRenderer;
import bb.gui.ware.warehouse.InventoryTotalUI;

import free.FreeUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import twaver.ElementAttribute;
import twaver.table.Category;

public class WarehousingInfoCenterUI extends ClientUI implements DetailUI {

	ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh|close");
	HyperTPropertySheet sheet = new HyperTPropertySheet();
	
	JPanel mainPane = new JPanel(new BorderLayout());
	JPanel desPane = new JPanel(new BorderLayout());
	
	JTextAreaLabel lbDes = new JTextAreaLabel();
	
	/**
	 * Holds the last non-null result passed to setVO; a null argument leaves it unchanged.
	 */
	WareHousingInfoCenterResult result;

	public WarehousingInfoCenterUI() {
		// Registration happens in the constructor, so it runs again for every new window; it must
		// come before init(), whose attributes name these keys as their categories.
		Category.registerCategory("This_Month", ManagementUtil
				.getString("WarehousingInfoCenterUI.ThisMonth"));
		Category.registerCategory("Fiscal_Year", ManagementUtil
				.getString("WarehousingInfoCenterUI.FiscalYear"));
		Category.registerCategory("Year_to_Date", ManagementUtil
				.getString("WarehousingInfoCenterUI.YeartoDate"));
		Category.registerCategory("Inventory", ManagementUtil
				.getString("WarehousingInfoCenterUI.Inventory"));
		init();
		ClientUtil.setupWindow(this);
		ClientUtil.setBgColor(this, FreeUtil.ALL_UI_BACKGROUD_COLOR);
	}

	private void init() {
		setTitle(ManagementUtil.getString("WarehousingInfoCenterUI.WarehouseBoxInfoCenter"));

		// Margin of 10 pixels on the top, left and right, with none at the bottom.
		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

		add(windowButtonPane, BorderLayout.SOUTH);
		add(mainPane, BorderLayout.CENTER);

		mainPane.add(new JScrollPane(sheet));

		// Each attribute pairs a key with a localized row label, a value class, a renderer given
		// by class name, and, last, one of the category keys registered in the constructor, which
		// decides the group the row appears under.
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.CurrentMonthShipperCount",
				ManagementUtil.getString("WarehousingInfoCenterUI.NumberofOrdersShippedthisMonth"), false,
				Integer.class, BB2NumberRenderer.class.getName(), null,
				"This_Month"));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.CurrentMonthShipperItemCount",
				ManagementUtil.getString("WarehousingInfoCenterUI.NumberofLineitemsShippedthisMonth"), false, Integer.class,
				BB2NumberRenderer.class.getName(), null, "This_Month"));
		attributes
				.add(HyperElementTable.createClientProperty(
						"bb2.currentMonthReceiverCount",
						ManagementUtil.getString("WarehousingInfoCenterUI.NumberofOrdersReceivedthisMonth"), false,
						Integer.class, BB2NumberRenderer.class.getName(),
						null, "This_Month"));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.CurrentMonthReceiverItemCount",
				ManagementUtil.getString("WarehousingInfoCenterUI.NumberofLineitemsReceivedthisMonth"), false,
				Integer.class, BB2NumberRenderer.class.getName(), null,
				"This_Month"));
		// Uses SOCountRenderer instead of the number renderer, so this count is drawn as a link
		// that opens the past-due sales order search.
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.DueSOCount",
				ManagementUtil.getString("WarehousingInfoCenterUI.SOspastDue"), false, Integer.class,
				SOCountRenderer.class.getName(), null, "This_Month"));
		attributes
				.add(HyperElementTable.createClientProperty(
						"bb2.SoWithPartOnHoldCount",
						ManagementUtil.getString("WarehousingInfoCenterUI.SOswithpartsonHOLD"), false,
						Integer.class, BB2NumberRenderer.class.getName(),
						null, "This_Month"));
		attributes
				.add(HyperElementTable.createClientProperty(
						"bb2.FyShippperCount",
						ManagementUtil.getString("WarehousingInfoCenterUI.NumberofOrdersShippedthisFiscalYear"), false,
						Integer.class, BB2NumberRenderer.class.getName(),
						null, "Fiscal_Year"));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.FyReceiverCount",
				ManagementUtil.getString("WarehousingInfoCenterUI.NumberofOrdersReceivedthisFiscalYear"), false, Integer.class,
				BB2NumberRenderer.class.getName(), null, "Fiscal_Year"));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.YtdShipperCount",
				ManagementUtil.getString("WarehousingInfoCenterUI.NumberofOrdersShippedyeartoDate"), false, Integer.class,
				BB2NumberRenderer.class.getName(), null, "Year_to_Date"));
		attributes
				.add(HyperElementTable.createClientProperty(
						"bb2.YtdReceiverCount",
						ManagementUtil.getString("WarehousingInfoCenterUI.NumberofOrdersReceivedYeartoDate"), false,
						Integer.class, BB2NumberRenderer.class.getName(),
						null, "Year_to_Date"));
		// Unlike the other keys, this one does not name a result property: it is the "bb2.text:"
		// prefix followed by the same localized string used as the row label.
		// TotalinQAbyCostRenderer makes the row a link to the inventory totals.
		attributes
				.add(HyperElementTable.createClientProperty(
						"bb2.text:" + ManagementUtil.getString("WarehousingInfoCenterUI.InventoryTotalby"),
						ManagementUtil.getString("WarehousingInfoCenterUI.InventoryTotalby"), false, Integer.class,
						TotalinQAbyCostRenderer.class.getName(), null,
						"Inventory"));
		// The key names a CountAndMony(Integer, Money) constructor and two result properties
		// joined by '+', inSipCount and inSipTotal. The value class is String rather than Integer.
		attributes
				.add(HyperElementTable.createClientProperty(
						"bb2.Object:bb.gui.manage.CountAndMony(java.lang.Integer,bb.common.Money):inSipCount+inSipTotal",
						ManagementUtil.getString("WarehousingInfoCenterUI.ShipmentinProgressSIPOutgoing"), false, String.class,
						BB2NumberRenderer.class.getName(), null,
						"Inventory"));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.Object:bb.gui.manage.CountAndMony(java.lang.Integer,bb.common.Money):inSitCount+inSitTotal",
				ManagementUtil.getString("WarehousingInfoCenterUI.ShipmentinTransitSITIncoming"), false, String.class, BB2NumberRenderer.class
						.getName(), null, "Inventory"));

		// Binds the list to BB2Node, the element type setVO adds, so these rows describe that
		// node.
		sheet.registerElementClassAttributes(BB2Node.class, attributes);

		mainPane.add(desPane, BorderLayout.SOUTH);
	}

	/**
	 * A null result is ignored and the sheet keeps whatever it showed before. Clearing the data
	 * box first keeps exactly one node. The node is selected because the property sheet shows the
	 * properties of the selected element.
	 */
	public void setVO(WareHousingInfoCenterResult result) {
		if(result == null){
			return;
		}
		this.result = result;
		sheet.getDataBox().clear();
		BB2Node node = new BB2Node();
		node.setUserObject(result);
		node.setSelected(true);
		sheet.getDataBox().addElement(node);
	}

	/**
	 * The id argument is ignored; the whole info-center result is fetched with a single server
	 * call.
	 */
	@Override
	public Object retrieveVO(Object id) throws ServerActionException {
		return ManageServerActionManager.getInstance()
				.getWareHousingInfoCenterResult();
	}

	/**
	 * This window has no lookup key, so null is returned for any input.
	 */
	@Override
	public Object getLookUpPK(String s) {
		return null;
	}
	

	/**
	 * Renders the past-due SO count as a right-aligned link. A click ignores the value and opens
	 * the due-by-customer sales order search results in a new main tab. A server failure is shown
	 * as an error dialog over the clicked component.
	 */
	public static class SOCountRenderer extends RightHyperRenderer implements
			ActionRenderer {

		@Override
		public void actionPerformed(Component parent, Object value) {
			try {
				ClientUI ui=new SalesOrderHomePageDueByCustomerIDSearchPane().getSearchResultUI();
				AbstractMainUI.getInstance().showTab(ui);
			} catch (ServerActionException e) {
				CommonUI.showException(parent, e);
			}
		}
	}
	
	public static class TotalinQAbyCostRenderer extends RightHyperRenderer implements
			ActionRenderer {
		

		@Override
		public void actionPerformed(Component parent, Object value) {
			// The server query runs through an AbstractDetailThread started by execute(). A null
			// result opens nothing. Any other result is cast to InventoryTotalResult and shown in
			// a new InventoryTotalUI tab.
			new AbstractDetailThread(this){
				public void actionPerformed(Object result)throws Exception {
					if(result==null){
						return;
					}
					InventoryTotalUI ui = new InventoryTotalUI();
					InventoryTotalResult infoResult = (InventoryTotalResult)result;
					ui.setVO(infoResult);
					AbstractMainUI.getInstance().showTab(ui);
				}
				
				public Object queryFromServer() throws ServerActionException {
					return WarehouseServerActionManager.getInstance().getInventoryTotalResult();
				}
				
			}.execute();
		}
	}
}
