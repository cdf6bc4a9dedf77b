/*
 * Lays out a side-by-side balance sheet as six single-table panes in a scrolling two-column grid.
 * Current, fixed and other assets go in the left column, and current liabilities, long-term/other
 * liabilities and owners' equity go in the right. The constructor builds the empty columns and
 * relabels the percentage column of the two liability tables. setData fills every table from one
 * BalanceSheetSideBySideResult, places the panes into the columns, then appends the total rows.
 * getTrees exposes the six tables in that same order.
 */
package bb.gui.manage;

import bb.common.BalanceSheetSideBySideResult;
import bb.gui.swing.VerticalLayout;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

public class BalanceSheetSBS6TablePane extends JPanel{
	/**
	 * Each pane's title comes from the resource bundle, and every pane is created as a field
	 * before the constructor body runs.
	 */
	private BalanceSheetSBSSingleTreeTablePane treeCurrentAssets = new BalanceSheetSBSSingleTreeTablePane(
			ManagementUtil.getString("BalanceSheetSBS6TablePane.Currentassets"));
	private BalanceSheetSBSSingleTreeTablePane treeFixedAssets = new BalanceSheetSBSSingleTreeTablePane(
			ManagementUtil.getString("BalanceSheetSBS6TablePane.Fixedassets"));
	private BalanceSheetSBSSingleTreeTablePane treeOtherAssets = new BalanceSheetSBSSingleTreeTablePane(
			ManagementUtil.getString("BalanceSheetSBS6TablePane.Otherassets"));
	private BalanceSheetSBSSingleTreeTablePane treeCurrentLiability = new BalanceSheetSBSSingleTreeTablePane(
			ManagementUtil.getString("BalanceSheetSBS6TablePane.Currentliabilities"));
	private BalanceSheetSBSSingleTreeTablePane treeOtherLiability = new BalanceSheetSBSSingleTreeTablePane(
			ManagementUtil.getString("BalanceSheetSBS6TablePane.LONGTERMOTHERLIABILITIES"));
	private BalanceSheetSBSSingleTreeTablePane treeOwnersEquity = new BalanceSheetSBSSingleTreeTablePane(
			ManagementUtil.getString("BalanceSheetSBS6TablePane.LIABILITIESOWNERSEQUITY"));
	public BalanceSheetSBS6TablePane(){
		setLayout(new BorderLayout());
		JScrollPane scrollPane = new JScrollPane();
		add(scrollPane);
		
		JPanel panel = new JPanel();
		// Zero rows with two columns, so the grid grows by rows and splits its width evenly
		// between the left and right panes.
		panel.setLayout(new GridLayout(0,2));
		scrollPane.setViewportView(panel);

		leftPane.setLayout(new VerticalLayout());
		panel.add(leftPane);
		
		rightPane.setLayout(new VerticalLayout());
		panel.add(rightPane);
		
		// Only the two liability tables have their percentage column relabelled with the
		// of-liability heading; the asset and equity tables keep the heading their pane gives
		// them.
		treeCurrentLiability.getTree().getColumnByName("percentage").setDisplayName(ManagementUtil.getString("BalanceSheetSideBySideItemResultNode.ofLiability"));
		treeOtherLiability.getTree().getColumnByName("percentage").setDisplayName(ManagementUtil.getString("BalanceSheetSideBySideItemResultNode.ofLiability"));
	}
	/**
	 * Column containers, declared after the constructor but initialised as fields, so they exist
	 * when the constructor lays them out.
	 */
	final JPanel rightPane = new JPanel();
	final JPanel leftPane = new JPanel();
	
	/**
	 * Builds a new array per call: the left-column tables first, then the right-column tables,
	 * each column from top to bottom.
	 */
	public BalanceSheetSBSSingleTreeTable[] getTrees() {
		return new BalanceSheetSBSSingleTreeTable[] {
			treeCurrentAssets.getTree(),treeFixedAssets.getTree(),treeOtherAssets.getTree(),
			treeCurrentLiability.getTree(),treeOtherLiability.getTree(),treeOwnersEquity.getTree()};
	}
	
	
	public void setData(BalanceSheetSideBySideResult result){
		
		// Each setVO call gets a section key that selects the part of result the table shows. The
		// panes are only added to the columns here, so the columns stay empty until setData runs.
		treeCurrentAssets.getTree().setVO(result,"currentAssets");
		leftPane.setBorder(new EmptyBorder(10, 0, 0, 10));
		leftPane.add(treeCurrentAssets);
		
		treeFixedAssets.getTree().setVO(result,"FixedAssets");
		leftPane.add(treeFixedAssets);
		
		treeOtherAssets.getTree().setVO(result,"OtherAssets");
		leftPane.add(treeOtherAssets);
		
		treeCurrentLiability.getTree().setVO(result,"CurrentLiability");
		rightPane.setBorder(new EmptyBorder(10, 0, 0, 0));
		rightPane.add(treeCurrentLiability);
		
		treeOtherLiability.getTree().setVO(result,"OtherLiability");
		rightPane.add(treeOtherLiability);
		
		treeOwnersEquity.getTree().setVO(result,"ownersEquity");
		rightPane.add(treeOwnersEquity);
		
		// Totals are appended only after all six tables are loaded, and each total goes to the
		// foot of its section's table.
		treeCurrentAssets.getTree().addSingleElement(result.getTotalCurrentAssets(), ManagementUtil.getString("BalanceSheetSBS6TablePane.Totalcurrentassets"));
		treeFixedAssets.getTree().addSingleElement(result.getTotalFixedAssets(), ManagementUtil.getString("BalanceSheetSBS6TablePane.Totalfixedassets"));
		treeOtherAssets.getTree().addSingleElement(result.getTotalOtherAssets(), ManagementUtil.getString("BalanceSheetSBS6TablePane.Totalotherassets"));
		// Total assets is added to the last left-hand table after that table's own total. Total
		// liabilities is placed the same way on the long-term/other liabilities table.
		treeOtherAssets.getTree().addSingleElement(result.getTotalAssets(), ManagementUtil.getString("BalanceSheetSBS6TablePane.Totalassets"));
		treeCurrentLiability.getTree().addSingleElement(result.getTotalCurrentLiability(), ManagementUtil.getString("BalanceSheetSBS6TablePane.Totalcurrentliabilities"));
		treeOtherLiability.getTree().addSingleElement(result.getTotalOtherLiability(), ManagementUtil.getString("BalanceSheetSBS6TablePane.Totalotherliabilities"));
		treeOtherLiability.getTree().addSingleElement(result.getTotalLiability(), ManagementUtil.getString("BalanceSheetSBS6TablePane.Totalliabilities"));
		
		// Only the current-liabilities table is expanded by this method.
		treeCurrentLiability.getTree().expandAll();
		// The owners' equity table ends with three rows: retained earnings, total owners' equity,
		// and total liabilities plus owners' equity.
		treeOwnersEquity.getTree().addSingleElement(result.getTotalReturainedEarnings(), ManagementUtil.getString("BalanceSheetPane.RETAINEDEARNINGS"));
		treeOwnersEquity.getTree().addSingleElement(result.getTotalOwnersEquity(), ManagementUtil.getString("BalanceSheetSBS6TablePane.Totalownersequity"));
		treeOwnersEquity.getTree().addSingleElement(result.getTotalLiabilityEquity(), ManagementUtil.getString("BalanceSheetSBS6TablePane.Totalliabilitiesownersequity"));
	}
}
