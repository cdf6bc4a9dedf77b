/*
 * Shows the BOM tree of one part with standard-cost and rollup-cost columns, and lets the user
 * roll up that part's standard cost and then reload the tree. setVO stores the bill data, sets the
 * title and trims the tabs. prepareTreeTable registers the columns and a listener that fills two
 * cost caches, keyed by bill key, as tree nodes are added. The rollup button calls rollup, which
 * asks the server to roll up the loaded part, empties both caches and triggers refresh, so the
 * caches refill through the same listener. getStandardCost and getRollupCost only read the caches.
 */
package bb.gui.ware.inventory;

import bb.common.BOMTreeRollUPMap;
import bb.common.BillItemWithPartInfoResult;
import bb.common.BillPK;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.bom.BomTTreeTable;
import bb.gui.eng.bom.BomUI;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.PartTypeComparator;
import bb.gui.swing.renderer.BOMRenderer;
import bb.gui.swing.renderer.DwgRenderer;
import bb.gui.swing.renderer.MakeBuyRenderer;
import bb.gui.swing.renderer.PartOnlyWithPARenderer;
import bb.gui.swing.renderer.RevRenderer;
import bb.gui.ware.WareHouseUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.ElementAttribute;

public class RollupPreviewUI extends BomUI {
	/**
	 * Standard cost per bill key, filled by the element-added listener; a key mapped to null has
	 * been seen but has no cost.
	 */
	private HashMap<BillPK, BigDecimal> stdCostCache = new HashMap();

	/**
	 * Rollup cost per bill key, filled and cleared together with stdCostCache, so both maps hold
	 * the same keys.
	 */
	private HashMap<BillPK, BigDecimal> rollupCostCache = new HashMap();

	/**
	 * Set only in setVO; rollup reads the part key from it, so rollup needs setVO to have run
	 * first.
	 */
	private BomUI.BomUIData data = null;

	public RollupPreviewUI() {
		init();
		ClientUtil.setupWindow(this);
	}

	/**
	 * Strips the inherited button panes down to the refresh button on the left, empties the lookup
	 * pane, and adds the rollup button to the right-left pane.
	 */
	private void init() {
		JButton btnRefresh = this.windowButtonPane.getRefreshButton();

		this.windowButtonPane.getLeftButtonPane().removeAll();
		this.windowButtonPane.getLeftButtonPane().add(btnRefresh);

		this.windowButtonPane.getLookUpPane().removeAll();
		BB2UIButton btnRollup = new BB2UIButton(WareHouseUtil.getString("RollupPreviewUI.RollupButton"));
		btnRollup.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				RollupPreviewUI.this.rollup();
			}
		});
		this.windowButtonPane.getRightLeftButtonPane().add(btnRollup);
	}

	private void rollup() {
		try {
			// The server rollup runs first, and the caches are emptied only when it succeeds, so a
			// failure leaves the old costs in place.
			EngServerActionManager.getInstance().rollupPartStandardCost(this.data.getVo().getPartPk());

			// Clearing before the refresh matters: the listener skips any non-root key already
			// present in stdCostCache, so stale entries would keep the old costs after the reload.
			this.stdCostCache.clear();
			this.rollupCostCache.clear();
			// doClick fires the same action as pressing the refresh button.
			this.windowButtonPane.getRefreshButton().doClick();
		} catch (ServerActionException ex) {
			ClientUtil.showException(this, ex);
		}
	}

	/**
	 * Returns null both for a key never added and for one cached with no cost; callers cannot tell
	 * these apart.
	 */
	public BigDecimal getStandardCost(BillPK pk) {
		return this.stdCostCache.get(pk);
	}

	public BigDecimal getRollupCost(BillPK pk) {
		return this.rollupCostCache.get(pk);
	}

	/**
	 * A root node gets null entries for both costs. A non-root node whose key is not yet cached
	 * triggers one server call for a rollup map, and every part in that map is cached at once, so
	 * later nodes for those parts make no further call.
	 */
	public void prepareTreeTable(BomTTreeTable treetable) {
		treetable.registerElementClassAttributes(BB2Node.class, getBomTreeColumns());

		treetable.getDataBox().addDataBoxListener(new DataBoxAdapter() {
			public void elementAdded(DataBoxEvent event) {
				BillItemWithPartInfoResult vo = (BillItemWithPartInfoResult) event.getElement().getUserObject();
				BillPK pk = new BillPK(vo.getPartPk());
				if (event.getElement().getParent() == null) {
					RollupPreviewUI.this.stdCostCache.put(pk, null);
					RollupPreviewUI.this.rollupCostCache.put(pk, null);
				} else if (!RollupPreviewUI.this.stdCostCache.containsKey(pk)) {
					// The bill key for the server call is built from this element's own bill item
					// number and bill type.
					BillItemWithPartInfoResult parentVO = (BillItemWithPartInfoResult) event.getElement()
							.getUserObject();
					BillPK parentPK = new BillPK(parentVO.getBillItemPk().getBillNumber(),
							parentVO.getBillItemPk().getBillType());

					try {
						BOMTreeRollUPMap result = EngServerActionManager.getInstance()
								.getFullBOMTreeRollUPMap(parentPK);
						// A null map caches null costs for this node only, so its key is not
						// fetched again until the caches are cleared.
						if (result == null) {
							RollupPreviewUI.this.stdCostCache.put(pk, null);
							RollupPreviewUI.this.rollupCostCache.put(pk, null);
						} else {
							// Each part in the map is stored under a bill key made from its part
							// number and part type.
							Iterator<PartPK> it = result.getPartPKs();
							while (it.hasNext()) {
								PartPK partPK = it.next();
								BillPK billPK = new BillPK(partPK.getPartNumber(), partPK.getPartType());

								RollupPreviewUI.this.stdCostCache.put(billPK, result.getStdCost(partPK));
								RollupPreviewUI.this.rollupCostCache.put(billPK, result.getRollUPCost(partPK));
							}

						}

					} catch (ServerActionException ex) {
						// A failed fetch caches nothing for this node, so the next node with the
						// same key asks the server again.
						ClientUtil.showException(RollupPreviewUI.this, ex);
					}
				}
			}
		});
	}

	public void setVO(BomUI.BomUIData data) {
		super.setVO(data);
		this.data = data;

		String title = WareHouseUtil.getString("RollupPreviewUI.Title", new Object[] {
				data.getVo().getBillPk().getBillNumber() });
		setTitle(title);

		// Removes index 2 before index 1, because removing index 1 first would shift the third tab
		// down to index 1. The inherited tab pane must hold at least three tabs here, and this
		// leaves only the first.
		this.tab.removeTabAt(2);
		this.tab.removeTabAt(1);
	}

	/**
	 * Column definitions for the tree table. The two cost columns use rollup-preview renderers;
	 * the others reuse the engineering BOM column labels and renderers.
	 */
	private static List<ElementAttribute> getBomTreeColumns() {
		List attributes = new ArrayList();
		attributes.add(HyperElementTable.createClientProperty("bb2.billItemPk.billItemNumber",
				EngineeringUtil.getString("BomTreeTableModel.Column.Item"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.partPk",
				EngineeringUtil.getString("BomTreeTableModel.Column.PartType"), false, new PartOnlyWithPARenderer(),
				new PartTypeComparator()));
		attributes.add(HyperElementTable.createClientProperty("bb2.makeBuy",
				EngineeringUtil.getString("BomTreeTableModel.Column.MakeBuy"), false, new MakeBuyRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.sparePart",
				EngineeringUtil.getString("BomTreeTableModel.Column.SparePart"), false, new BooleanRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.partQuantity",
				EngineeringUtil.getString("BomTreeTableModel.Column.Qty"), false, new NumberRenderer()));
		attributes.add(
				HyperElementTable.createClientProperty("bb2.text:stdCost", WareHouseUtil.getString("RollupPreview.Column.StandardCost"),
						false, new RollupPreviewStandardCostRenderer()));
		attributes.add(
				HyperElementTable.createClientProperty("bb2.text:rollupCost", WareHouseUtil.getString("RollupPreview.Column.RollupCost"),
						false, new RollupPreviewRollupCostRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.bill",
				EngineeringUtil.getString("BomTreeTableModel.Column.BOM"), false, new BOMRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.drawing",
				EngineeringUtil.getString("BomTreeTableModel.Column.DWG"), false, new DwgRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.revision",
				EngineeringUtil.getString("BomTreeTableModel.Column.Revision"), false, new RevRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.description",
				EngineeringUtil.getString("BomTreeTableModel.Column.Description"), false, true));
		return attributes;
	}
}
