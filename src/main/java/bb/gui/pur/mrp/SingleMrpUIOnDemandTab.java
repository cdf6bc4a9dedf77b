/*
 * Shows where one MRP item's demand comes from in four stacked sections: sales orders, work
 * orders, DWOs and NP demand. Each section is a title over a scrollable table built from the same
 * MrpItemResult. The constructor creates all four tables before init, because init places them
 * into viewports. A caller then reports through setUIByData whether each table has rows, and every
 * empty section swaps its table for a bold "no data" label.
 */
package bb.gui.pur.mrp;

import bb.common.MrpItemResult;
import bb.gui.ClientUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.VerticalLayout;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class SingleMrpUIOnDemandTab extends JPanel
{
	JPanel soPane = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	JPanel onOrderPane = new JPanel();
	JPanel woPane = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JScrollPane soScroll = new JScrollPane();
	JScrollPane woScroll = new JScrollPane();
	MRPUIOnDemandBySOTable soTable = null;
	MRPUIOnDemandByWOTable woTable = null;
	BorderLayout borderLayout3 = new BorderLayout();
	private JScrollPane dwoScroll = new JScrollPane();
	private JLabel lbDwoTitle = new JLabel();
	MRPUIOnDemandByDWOTable dwoTable = null;
	private JPanel dwoPanel = new JPanel();
	MRPUIOnDemandByNPTable npTable = null;
	private JPanel npPane = new JPanel(new BorderLayout());
	private JScrollPane npScroll = new JScrollPane();
	private JLabel lbNPTitle = new JLabel(EngineeringUtil.getString("PartOnDemandUI.NPDemand"));
	
    
	/**
	 * The tables must exist before init runs, or the viewports would receive null. If init throws,
	 * the error is shown through ClientUtil and the tab stays partly built.
	 */
	public SingleMrpUIOnDemandTab(MrpItemResult mrp)
	{
		soTable = new MRPUIOnDemandBySOTable(mrp);
		woTable = new MRPUIOnDemandByWOTable(mrp);
		dwoTable = new MRPUIOnDemandByDWOTable(mrp);
		npTable = new MRPUIOnDemandByNPTable(mrp);
		
		try
		{
			init();
		}
		catch (Exception e)
		{
			ClientUtil.showException(e);
		}
	}

	/**
	 * For each false flag, the section's scroll pane is removed and the pane is switched to a
	 * VerticalLayout with a 5-pixel gap. Its title is then re-added above a fresh no-data label.
	 * The swap is one-way: a later call with true does not restore the table.
	 */
	public void setUIByData(boolean soHasData, boolean woHasData, boolean dwoHasData, boolean npHasData)
	{
		if (!soHasData)
		{
			soPane.remove(soScroll);
			soPane.setLayout(new VerticalLayout(5));
			soPane.add(jLabel1);
			JLabel lb = new JLabel(PurchasingUtil.getString("SingleMrpUIOnDemandTab.Nodata"),SwingConstants.CENTER);
			ClientUtil.setBoldFont(lb);
			soPane.add(getNoDataLabel());
		}
		if (!woHasData)
		{
			woPane.remove(woScroll);
			woPane.setLayout(new VerticalLayout(5));
			woPane.add(jLabel2);
			woPane.add(getNoDataLabel());
		}

		if(!dwoHasData)
		{
			dwoPanel.remove(dwoScroll);
			dwoPanel.setLayout(new VerticalLayout(5));
			dwoPanel.add(lbDwoTitle);
			dwoPanel.add(getNoDataLabel());
		}
		
		if(!npHasData)
		{
			npPane.remove(npScroll);
			npPane.setLayout(new VerticalLayout(5));
			npPane.add(lbNPTitle);
			npPane.add(getNoDataLabel());
		}
	}

	/**
	 * A new bold, centred label is built on every call, so the sections never share one label
	 * instance.
	 */
	private JLabel getNoDataLabel()
	{
		JLabel lb = new JLabel(PurchasingUtil.getString("SingleMrpUIOnDemandTab.Nodata"),SwingConstants.CENTER);
		ClientUtil.setBoldFont(lb);
		return lb;
	}

	private void init()
	{
		// The grid settings applied after setLayout still take effect, because GridLayout reads
		// its rows, columns and gap when it lays out. One column and four rows give each section
		// an equal share of the height.
		onOrderPane.setLayout(gridLayout1);
		gridLayout1.setVgap(5);
		gridLayout1.setRows(4);
		gridLayout1.setColumns(1);
		soPane.setLayout(borderLayout1);
		woPane.setLayout(borderLayout2);
		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel1.setHorizontalTextPosition(SwingConstants.TRAILING);
		jLabel1.setText(PurchasingUtil.getString("SingleMrpUIOnDemandTab.OnDemandforthefollowingSOs"));
		jLabel1.setVerticalAlignment(SwingConstants.CENTER);
		jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel2.setText(PurchasingUtil.getString("SingleMrpUIOnDemandTab.OnDemandforthefollowingWOsStock"));
		lbDwoTitle.setHorizontalAlignment(SwingConstants.CENTER);
		lbDwoTitle.setText(PurchasingUtil.getString("SingleMrpUIOnDemandTab.OnDemandforthefollowingDWOsStock"));
		setLayout(borderLayout3);
		soPane.add(jLabel1, BorderLayout.NORTH);
		soScroll.getViewport().add(soTable, null);
		soPane.add(soScroll, BorderLayout.CENTER);
		// The order of these onOrderPane.add calls sets the order of the sections from top to
		// bottom: SO, WO, DWO, then NP.
		onOrderPane.add(soPane, null);
		woPane.add(jLabel2, BorderLayout.NORTH);
		woScroll.getViewport().add(woTable, null);
		woPane.add(woScroll, BorderLayout.CENTER);
		onOrderPane.add(woPane, null);
		dwoPanel.setLayout(new BorderLayout());
		dwoPanel.add(lbDwoTitle, BorderLayout.NORTH);
		dwoScroll.getViewport().add(dwoTable, null);
		dwoPanel.add(dwoScroll, BorderLayout.CENTER);
		onOrderPane.add(dwoPanel, null);
		lbNPTitle.setHorizontalAlignment(SwingConstants.CENTER);
		npPane.add(lbNPTitle, BorderLayout.NORTH);
		npScroll.getViewport().add(npTable, null);
		npPane.add(npScroll, BorderLayout.CENTER);
		onOrderPane.add(npPane, null);
		
		add(onOrderPane, java.awt.BorderLayout.CENTER);
	}
}
