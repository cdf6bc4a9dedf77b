/*
 * Builds and hosts a table of AR invoice items for one part over the last year. getTable creates
 * an ARInvoiceItemListUI subclass whose count, page and totals queries are all fixed to that part,
 * the "INVENTORY" category and the date window. It schedules the subclass's data load on the event
 * thread and returns its scroll pane, or null when the count is zero. setUIByData then places a
 * non-null result in the centre of this panel.
 */
package bb.gui.pur.mrp;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.ar.ARInvoiceItemListUI;
import bb.gui.server.AccountingServerActionManager;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class SingleMrpUIInvoiceTab extends JPanel
{
	JPanel shippersPane = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JScrollPane invoiceScroll = new JScrollPane();
	JScrollPane invoiceTable = null;
    
	public SingleMrpUIInvoiceTab()
	{
		try
		{
			init();
		}
		catch (Exception e)
		{
			ClientUtil.showException(e);
		}
	}

	public void setUIByData(JScrollPane invoiceTable)
	{
		if (invoiceTable != null)
			add(invoiceTable,BorderLayout.CENTER);
	}

	private void init()
	{
		this.setLayout(new BorderLayout());
	}
	/**
	 * The window runs from now back to the same month and day one year earlier, with the time of
	 * day kept, because only the year, month and day are set on the calendar.
	 */
	public JScrollPane getTable(String partNumber,String partTpye) throws ServerActionException{
		
		Calendar cal = Calendar.getInstance();
		Date dateTo = cal.getTime();
		cal.set(cal.get(Calendar.YEAR) -1,cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH));
		Date dateFrom = cal.getTime();
		
		final ARInvoiceItemListUI ui = new ARInvoiceItemListUI(){
			{
	    		this.getOperationPane().deleteQuickSearchPane();
	    		
			}
			@Override
			public int getTotalCount() throws ServerActionException {
				// The count and page queries pass identical filter arguments, so the paging
				// offsets line up with the total that was reported.
				return AccountingServerActionManager.getInstance().getInvoiceByDateCount(partNumber,true,partTpye,"INVENTORY","",true,"","ALL","INVOICEDATE","","0",true,dateFrom,dateTo,null,null);

			}
			@Override
			public Collection queryFromServer(final int offset,final int limit) throws ServerActionException {
				return AccountingServerActionManager.getInstance().findInvoiceByDate(partNumber,true,partTpye,"INVENTORY","",true,"","ALL","INVOICEDATE","","0",true,dateFrom,dateTo,null,null,offset,limit);
			
			}
			public Object getInfoPaneData() throws ServerActionException {
				// The totals query takes a different argument order that starts with an empty
				// string, and it has no "INVENTORY" argument.
				return AccountingServerActionManager.getInstance().findARTotalMoneyByDate("",partNumber,true,partTpye,"",true,"","ALL","INVOICEDATE","","0",true,dateFrom,dateTo,null,null);
			}
			@Override
			public String getHeaderTitle() {
				return null;
			}
			
		};
		
		try{
			// initData runs later on the event thread, so the pane returned below may still be
			// empty. This catch only sees failures to schedule the task, not exceptions thrown
			// inside initData.
			SwingUtilities.invokeLater(new Runnable(){
				public void run()
				{
					ui.initData();
				}
			});
		}catch(Exception e)
		{
			CommonUI.showException(this,e);
			
		}
    	// This count is fetched synchronously on the caller's thread, and a ServerActionException
    	// from it goes to the caller.
    	if(ui.getTotalCount() == 0)
    		return null;
    	else
    		return  ui.getMainTableScroll();
	}
}
