/*
 * Abstract list screen for InventoryListResult rows with the quick-search pane removed. Unless the
 * constructor flag turns it off, it adds a link button that fetches an inventory total from the
 * server and opens it in an InventoryTotalUI tab. A static builder supplies a column set for
 * inventory tables. Its flag switches the MRP column between a blank, centered cell for totals and
 * an MRP-rendered cell otherwise. getPartComeFrom returns an empty string at this level.
 */
package bb.gui.ware.warehouse;

import bb.common.InventoryListResult;
import bb.common.InventoryTotalResult;
import bb.gui.AbstractMainUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.CostNumberwithTwoRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PriceControlledDecimalRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;
import bb.gui.swing.renderer.InQaRenderer;
import bb.gui.swing.renderer.InSTORenderer;
import bb.gui.swing.renderer.InSipRenderer;
import bb.gui.swing.renderer.InWipRenderer;
import bb.gui.swing.renderer.MRPRenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.OnLoanRenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import twaver.ElementAttribute;

public abstract class InventoryListListUI extends AbstractListUI {
	/**
	 * Stays null when the constructor is given false, so any code that uses it must allow for
	 * that.
	 */
	protected BB2UIButton btnLink;

	public InventoryListListUI() {
		// The no-argument constructor always shows the link button.
		this(true);
	}

	public InventoryListListUI(boolean showLinkButton) {
		super();
		getOperationPane().deleteQuickSearchPane();
		if (showLinkButton) {
			btnLink=addLinkButton(WareHouseUtil.getString("InventoryListListUI.Totalby"), new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// queryFromServer supplies the total result, and actionPerformed receives an
					// object to show; given null it returns without opening a tab.
					new AbstractDetailThread(InventoryListListUI.this) {
						public void actionPerformed(Object vo) throws Exception {
							if (vo == null) {
								return;
							}
							InventoryTotalUI ui = new InventoryTotalUI();
							ui.setVO((InventoryTotalResult) vo);
							AbstractMainUI.getInstance().showTab(ui);
						}					
						public Object queryFromServer() throws ServerActionException {
							return WarehouseServerActionManager.getInstance().getInventoryTotalResult();
						}
					}.execute();
				}
			});
		}
	}
	
	protected Class getVOClass() {
		return InventoryListResult.class;
	}

	/**
	 * Builds a new list on each call, in column display order, with false passed as the third
	 * argument of every column, so no column is editable.
	 */
	public static ArrayList<ElementAttribute> initInventoryListListUITableAttribute(boolean isTotal) {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty("bb2.part", WareHouseUtil.getString("InventoryListResu.Part"), false, new BB2PartWithoutPARenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.part.partPk.partType", WareHouseUtil.getString("InventoryListResult.PartType"), false));
		attributes.add(HyperElementTable.createClientProperty("bb2.description", WareHouseUtil.getString("InventoryListResu.Description"), false, true));
		attributes.add(HyperElementTable.createClientProperty("bb2.buyercode", WareHouseUtil.getString("InventoryListResu.BuyerCode"), false));
		attributes.add(HyperElementTable.createClientProperty("bb2.commodityCode", WareHouseUtil.getString("InventoryListResu.CommodityCode"), false));
		attributes.add(HyperElementTable.createClientProperty("bb2.modelNumber", WareHouseUtil.getString("InventoryListResu.ModelNumber"), false));
		attributes.add(HyperElementTable.createClientProperty("bb2.productCode", WareHouseUtil.getString("InventoryListResu.ProductCode"), false));
		attributes.add(HyperElementTable.createClientProperty("bb2.onhand", WareHouseUtil.getString("InventoryListResu.OnHand"), false, new OnHandRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.inQa", WareHouseUtil.getString("InventoryListResu.InQa"), false, new InQaRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.inWip", WareHouseUtil.getString("InventoryListResu.InWIP"), false, new InWipRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.inSip", WareHouseUtil.getString("InventoryListResu.InSIP"), false, new InSipRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.onLoan", WareHouseUtil.getString("InventoryListResu.OnLoan"), false,  new OnLoanRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.inSTO", WareHouseUtil.getString("InventoryListResu.InSTO"), false, new InSTORenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.totalInventory", WareHouseUtil.getString("InventoryListResu.TotalInventory"), false, new RightRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.location", WareHouseUtil.getString("InventoryListResu.Location"), false));
		attributes.add(HyperElementTable.createClientProperty("bb2.cost", WareHouseUtil.getString("InventoryListResu.Cost"), false, new CostControlledDecimalRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.standardCost", WareHouseUtil.getString("InventoryListResu.StandardCost"), false, new CostControlledDecimalRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.listPrice", WareHouseUtil.getString("InventoryListResu.ListPrice"), false, new PriceControlledDecimalRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.totalAvgCost", WareHouseUtil.getString("PartOnhandResult.TotalAvgCost"), false, new CostNumberwithTwoRenderer()));
		// With isTotal true the MRP column shows the blank text " " through a CenteredRenderer;
		// with false it shows "MRP" through an MRPRenderer. The inner ternaries always pick the
		// renderer matching the branch they are in.
		if(isTotal){
			attributes.add(HyperElementTable.createClientProperty("bb2.text: ", WareHouseUtil.getString("InventoryListResu.MRP"), false, isTotal ? new CenteredRenderer() : new MRPRenderer(), false, true));
		}else{
			attributes.add(HyperElementTable.createClientProperty("bb2.text:MRP", WareHouseUtil.getString("InventoryListResu.MRP"), false, isTotal ? new CenteredRenderer() : new MRPRenderer(), false, true));
		}
		attributes.add(HyperElementTable.createClientProperty("bb2.lastInDate", WareHouseUtil.getString("InventoryListResu.lastInDate"), false, new DateRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.lastOutDate", WareHouseUtil.getString("InventoryListResu.lastOutDate"), false, new DateRenderer()));
		return attributes;
	}
	/**
	 * Empty string at this level, since no part source is tied to this list.
	 */
	public String getPartComeFrom(){
		return "";
	}
}
