/*
 * Builds a stacked report for one MRP item result, adding a centred caption and a WebTablePane for
 * each of its lists that has rows. The sections come in a fixed order: demand by sales order, by
 * stock work order, orphaned work orders and orphaned sales orders, then on-order lists. Those are
 * followed by the unapproved and unreviewed lists, then the Np and Dwo demand lists. Each table
 * receives the item itself, so the tables that read mrp, such as the orphaned work-order table,
 * can mark rows that match it.
 */
package bb.gui.pur.mrp;

import bb.common.MrpItemResult;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.VerticalLayout;

import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class MRPUITablePane extends JPanel
{
	VerticalLayout layout = new VerticalLayout(0);
	
	public MRPUITablePane()
	{
		setLayout(layout);
		// EmptyBorder takes top, left, bottom, right, so only a 10-pixel gap below the last
		// section is added.
		setBorder(new EmptyBorder(0,0,10,0));
	}
	
	/**
	 * Components are appended, never removed, so a second call adds a second full set of sections
	 * below the first. The item must not be null, because every step calls one of its getters.
	 */
	void setUIData(MrpItemResult item)
	{
		List soList;
		List woList;
		List woOrphaned;
		List soOrphaned;
		List poList;
		List woOnOrderList;
		List poNotApprovedOnOderList;
		List woNotApprovedOnOrderList;
		List soNotReviewedOnDemandList;
		
		// On Demand
		soList = item.getSoOnDemandList();
		// A null list and an empty list are treated alike: that section, caption included, is left
		// out entirely.
		if (soList != null && soList.size() != 0)
		{
			MRPUIOnDemandBySOTable soTable = new MRPUIOnDemandBySOTable(item);
			add(new JLabel(PurchasingUtil.getString("SingleMrpUITables.OnDemandforthefollowingSO"),SwingConstants.CENTER));
			add(new WebTablePane(soTable,soList));
		}
		
		// Stock demand is shown with the work-order on-demand table, not the sales-order one.
		woList = item.getStockOnDemandList();
		if (woList != null && woList.size() != 0)
		{
			MRPUIOnDemandByWOTable woTable = new MRPUIOnDemandByWOTable(item);
			add(new JLabel(PurchasingUtil.getString("SingleMrpUITables.OnDemandforthefollowingWO"),SwingConstants.CENTER));
			add(new WebTablePane(woTable,woList));
		}
		
		woOrphaned = item.getOrphanedWoOnDemandList();
		if (woOrphaned != null && woOrphaned.size() != 0)
		{
			// Orphaned work orders use MRPUIOrphanedWOTable, whose listener colours the delivery
			// cell of the item matching this result's short or late item.
			MRPUIOrphanedWOTable woOrphanedTable = new MRPUIOrphanedWOTable(item);
			add(new JLabel(PurchasingUtil.getString("SingleMrpUITables.NotSetupWO"),SwingConstants.CENTER));
			add(new WebTablePane(woOrphanedTable,woOrphaned));
		}
		
		soOrphaned = item.getOrphanedSoOnDemandList();
		if (soOrphaned != null && soOrphaned.size() != 0)
		{
			MRPUIOrphanedSOTable soOrphanedTable = new MRPUIOrphanedSOTable(item);
			add(new JLabel(PurchasingUtil.getString("SingleMrpUITables.OrphanedSO"),SwingConstants.CENTER));
			add(new WebTablePane(soOrphanedTable,soOrphaned));
		}
		
		// On Order
		poList = item.getPoOnOrderList();
		if (poList != null && poList.size() != 0)
		{
			MRPUIOnOrderByPOTable poTable = new MRPUIOnOrderByPOTable(item);
			add(new JLabel(PurchasingUtil.getString("SingleMrpUITables.OnOrderbyPO"),SwingConstants.CENTER));
			add(new WebTablePane(poTable,poList));
		}
		
		woOnOrderList = item.getWoOnOrderList();
		if (woOnOrderList != null && woOnOrderList.size() != 0)
		{
			MRPUIOnOrderByWOTable woTable = new MRPUIOnOrderByWOTable(item);
			add(new JLabel(PurchasingUtil.getString("SingleMrpUITables.OnOrderbyWO"),SwingConstants.CENTER));
			add(new WebTablePane(woTable,woOnOrderList));
		}
		
		poNotApprovedOnOderList = item.getPoNotApprovedOnOrderList();
		if (poNotApprovedOnOderList != null && poNotApprovedOnOderList.size() != 0)
		{
			// The approved and unapproved purchase-order lists share one table class and differ
			// only in caption and rows; the work-order pair below follows the same pattern.
			MRPUIOnOrderByPOTable poTable = new MRPUIOnOrderByPOTable(item);
			add(new JLabel(PurchasingUtil.getString("MRPUITablePane.OnOrderbyPONotApproved"),SwingConstants.CENTER));
			add(new WebTablePane(poTable,poNotApprovedOnOderList));
		}
		
		woNotApprovedOnOrderList = item.getWoNotApprovedOnOrderList();
		if (woNotApprovedOnOrderList != null && woNotApprovedOnOrderList.size() != 0)
		{
			MRPUIOnOrderByWOTable woTable = new MRPUIOnOrderByWOTable(item);
			add(new JLabel(PurchasingUtil.getString("MRPUITablePane.OnOrderbyWONotApproved"),SwingConstants.CENTER));
			add(new WebTablePane(woTable,woNotApprovedOnOrderList));
		}
		
		soNotReviewedOnDemandList = item.getSoNotReviewedOnDemandList();
		if (soNotReviewedOnDemandList != null && soNotReviewedOnDemandList.size() != 0)
		{
			// Sales orders not yet reviewed reuse the sales-order on-demand table, placed after
			// all on-order sections.
			MRPUIOnDemandBySOTable soNnotReviewTable = new MRPUIOnDemandBySOTable(item);
			add(new JLabel(PurchasingUtil.getString("MRPUITablePane.OnDemandbySONotReviewed"),SwingConstants.CENTER));
			add(new WebTablePane(soNnotReviewTable,soNotReviewedOnDemandList));
		}
		
		List npList = item.getNonproPickingOnDemandList();
		if(npList != null && npList.size() != 0) {
			// The variable name repeats the one above, but the table here is
			// MRPUIOnDemandByNPTable, built from the Np list.
			MRPUIOnDemandByNPTable soNnotReviewTable = new MRPUIOnDemandByNPTable(item);
			add(new JLabel(PurchasingUtil.getString("MRPUITablePane.NPDemand"),SwingConstants.CENTER));
			add(new WebTablePane(soNnotReviewTable,npList));
		}
		
		List dwkPickingOnDemandList = item.getDwoOnDemandList();
		if(dwkPickingOnDemandList != null && dwkPickingOnDemandList.size() != 0) {
			// The Dwo demand list is the last section added, so it always sits at the bottom of
			// the pane.
			MRPUIOnDemandByDWOTable dwoTable = new MRPUIOnDemandByDWOTable(item);
			add(new JLabel(PurchasingUtil.getString("SingleMrpUIOnDemandTab.OnDemandforthefollowingDWOsStock"),SwingConstants.CENTER));
			add(new WebTablePane(dwoTable,dwkPickingOnDemandList));
		}
	}
}
