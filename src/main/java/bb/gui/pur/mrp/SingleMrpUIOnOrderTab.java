/*
 * Shows the supply already on order for one MRP item in four stacked sections: purchase orders,
 * work orders, SWSs and DWOs. Each section is a title over a scrollable table built from the same
 * MrpItemResult. The constructor creates the tables before init, which puts them into viewports.
 * setUIByData then swaps the table of every section reported as empty for a bold "no data" label.
 */
package bb.gui.pur.mrp;

import bb.common.MrpItemResult;
import bb.gui.ClientUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.VerticalLayout;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class SingleMrpUIOnOrderTab extends JPanel
{
	JPanel poPane = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	JPanel onOrderPane = new JPanel();
	JPanel woPane = new JPanel();
	/**
	 * swsPane and dwoPane get their BorderLayout here, while poPane and woPane receive theirs in
	 * init. Either way, each pane has one before init adds a title at NORTH.
	 */
	JPanel swsPane = new JPanel(new BorderLayout());
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel lbSwa = new JLabel();
	JScrollPane poScroll = new JScrollPane();
	JScrollPane woScroll = new JScrollPane();
	JScrollPane swsScroll = new JScrollPane();
	MRPUIOnOrderByPOTable poTable = null;
	MRPUIOnOrderByWOTable woTable = null;
	MRPUIOnOrderBySWSTable swsTable = null;
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel dwoPane = new JPanel(new BorderLayout());
	MRPUIOnOrderByDWOTable dwoTable = null;
	JScrollPane dwoScroll = new JScrollPane();
	JLabel lbDwo = new JLabel();
	
	/**
	 * All four tables are built from the same mrp before init adds them to viewports. An exception
	 * thrown in init is shown through ClientUtil rather than passed to the caller.
	 */
	public SingleMrpUIOnOrderTab(MrpItemResult mrp)
	{
		poTable = new MRPUIOnOrderByPOTable(mrp);
		woTable = new MRPUIOnOrderByWOTable(mrp);
		swsTable = new MRPUIOnOrderBySWSTable(mrp);
		dwoTable = new MRPUIOnOrderByDWOTable(mrp);
		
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
	 * Each false flag removes that section's scroll pane, re-lays the pane vertically with a
	 * 5-pixel gap, and puts the title back above a new no-data label. The other sections keep
	 * their tables, and a later call with true does not bring a table back.
	 */
	public void setUIByData(boolean poHasData, boolean woHasData, boolean swsHasData, boolean dwoHasData)
	{
		if (!poHasData)
		{
			poPane.remove(poScroll);
			poPane.setLayout(new VerticalLayout(5));
			poPane.add(jLabel1);
			poPane.add(getNoDataLabel());
		}
		if (!woHasData)
		{
			woPane.remove(woScroll);
			woPane.setLayout(new VerticalLayout(5));
			woPane.add(jLabel2);
			woPane.add(getNoDataLabel());
		}

		if(!swsHasData)
		{
			swsPane.remove(swsScroll);
			swsPane.setLayout(new VerticalLayout(5));
			swsPane.add(lbSwa);
			swsPane.add(getNoDataLabel());
		}

		if(!dwoHasData)
		{
			dwoPane.remove(dwoScroll);
			dwoPane.setLayout(new VerticalLayout(5));
			dwoPane.add(lbDwo);
			dwoPane.add(getNoDataLabel());
		}
	}

	// a component can only have one parent, so each pane gets its own label
	private JLabel getNoDataLabel()
	{
		JLabel lb = new JLabel(PurchasingUtil.getString("SingleMrpUIOnOrderTab.Nodata"),SwingConstants.CENTER);
		ClientUtil.setBoldFont(lb);
		return lb;
	}

	private void init()
	{
		// A 4-row, 1-column grid with a 5-pixel vertical gap gives the PO, WO, SWS and DWO
		// sections equal heights. They appear in the order they are added below.
		onOrderPane.setLayout(gridLayout1);
		gridLayout1.setVgap(5);
		gridLayout1.setRows(4);
		gridLayout1.setColumns(1);
		poPane.setLayout(borderLayout1);
		woPane.setLayout(borderLayout2);
		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel1.setHorizontalTextPosition(SwingConstants.TRAILING);
		jLabel1.setText(PurchasingUtil.getString("SingleMrpUIOnOrderTab.OnOrderbyPOs"));
		jLabel1.setVerticalAlignment(SwingConstants.CENTER);
		jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel2.setText(PurchasingUtil.getString("SingleMrpUIOnOrderTab.OnOrderbyWOs"));
		lbDwo.setHorizontalAlignment(SwingConstants.CENTER);
		lbDwo.setText(PurchasingUtil.getString("SingleMrpUIOnOrderTab.OnOrderbyDWOs"));
		lbSwa.setHorizontalAlignment(SwingConstants.CENTER);
		lbSwa.setText(PurchasingUtil.getString("SingleMrpUIOnOrderTab.OnOrderbySWSs"));
		setLayout(borderLayout3);
		onOrderPane.add(poPane, null);
		// A title goes at NORTH and its scroll pane at CENTER in every section. setUIByData relies
		// on that pairing when it removes the scroll pane.
		poPane.add(jLabel1, BorderLayout.NORTH);
		poPane.add(poScroll, BorderLayout.CENTER);
		// Here the table enters the viewport after the scroll pane is placed, which does not
		// affect what is shown.
		poScroll.getViewport().add(poTable, null);
		
		onOrderPane.add(woPane, null);
		woPane.add(jLabel2, BorderLayout.NORTH);
		woPane.add(woScroll, BorderLayout.CENTER);
		woScroll.getViewport().add(woTable, null); 
		
		onOrderPane.add(swsPane, null);
		// The SWS section's title comes from the "OnOrderbySWSs" key, even though its field is
		// named lbSwa.
		swsPane.add(lbSwa, BorderLayout.NORTH);
		swsPane.add(swsScroll, BorderLayout.CENTER);
		swsScroll.getViewport().add(swsTable, null);
		
		onOrderPane.add(dwoPane, null);
		dwoPane.add(lbDwo, BorderLayout.NORTH);
		dwoPane.add(dwoScroll, BorderLayout.CENTER);
		dwoScroll.getViewport().add(dwoTable, null);
		
		add(onOrderPane, java.awt.BorderLayout.CENTER);
	}
}
