/*
 * Shows, below a past-due account list, one row per currency with total paid, amount due and grand
 * total. init builds the fixed three-label header once. Each setData call with a non-empty
 * collection rebuilds the rows from scratch; any other input leaves the existing rows in place.
 */
package bb.gui.acc.ar;

import bb.common.AccountingTotalMoneyResult;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * 客户当前的帐户余额清单/List of all Past Due Accounts 的 info pane
 */
public class ARPastDueListUIInfoPane extends JPanel implements ListUIInfoPane
{
    GridLayout layout=new GridLayout();
    JPanel totalPane=new JPanel();
    JPanel titlePane=new JPanel();
    public ARPastDueListUIInfoPane()
    {
        init();
    }

    public void setData(Object data)
    {
        // Anything other than a non-empty Collection returns early and keeps the rows already
        // shown.
        if(!(data instanceof Collection))
        {
            return;
        }
        if(data instanceof Collection && ((Collection)data).isEmpty())
        {
            return;
        }
        Collection items=(Collection)data;
        if(items == null || items.isEmpty())
        {
            return;
        }
        // Three columns for paid, due and grand total, and one row per item in the collection.
        double[] columns = {-1,-1,-1};

        int size=items.size();
		double[] rows = new double[size];
        for(int i=0;i<size;i++)
        {
			rows[i] = -2;
        }
        TableLayoutEx tablelayout=new TableLayoutEx(columns,rows,5,5);
        // Previous rows are removed before the new layout is set, so repeated calls do not stack
        // rows.
        totalPane.removeAll();
        totalPane.setLayout(tablelayout);
        int i=0;
        Iterator it=items.iterator();
        while(it.hasNext())
        {
            // Every element must be an AccountingTotalMoneyResult, or this cast fails.
            AccountingTotalMoneyResult item=(AccountingTotalMoneyResult)it.next();

            JTextField txtPaid=new DisplayTextField();
            JTextField txtDue=new DisplayTextField();
            JTextField txtGrand=new DisplayTextField();
            txtPaid.setHorizontalAlignment(SwingConstants.CENTER);
            txtDue.setHorizontalAlignment(SwingConstants.CENTER);
            txtGrand.setHorizontalAlignment(SwingConstants.CENTER);

            // Each amount is formatted to two decimals and followed by its currency, so mixed
            // currencies stay on separate rows.
            txtPaid.setText(ClientUtil.getNumberStringWithTwoDigits(item.getTotalPaid())+" "+item.getCurrency());
            txtDue.setText(ClientUtil.getNumberStringWithTwoDigits(item.getAmountDue())+" "+item.getCurrency());
            txtGrand.setText(ClientUtil.getNumberStringWithTwoDigits(item.getGrandTotal())+" "+item.getCurrency());

            // Constraints are "column,row"; for example, the third item fills "0,2", "1,2" and
            // "2,2".
            totalPane.add(txtPaid,"0,"+i);
            totalPane.add(txtDue,"1,"+i);
            totalPane.add(txtGrand,"2,"+i);
            i++;
        }
        ClientUtil.setupWindow(this);
    }

    private void init()
    {
        layout.setColumns(5);
        layout.setHgap(10);
        setLayout(new BorderLayout());
        titlePane.setLayout(new BorderLayout());
        JPanel leftPane=new JPanel();
        JPanel rightPane=new JPanel(new GridLayout(1,5));
        rightPane.add(new JLabel(AccountingUtil.getString("ARPastDueListUIInfoPane.TotalPaid"),null,SwingConstants.CENTER));
        rightPane.add(new JLabel(AccountingUtil.getString("ARPastDueListUIInfoPane.TotalDue"),null,SwingConstants.CENTER));
        rightPane.add(new JLabel(AccountingUtil.getString("ARPastDueListUIInfoPane.GrandTotal"),null,SwingConstants.CENTER));
        titlePane.add(leftPane,BorderLayout.WEST);
        titlePane.add(rightPane,BorderLayout.CENTER);
        add(titlePane,BorderLayout.NORTH);
        add(totalPane,BorderLayout.CENTER);
    }

 

	/**
	 * Tells the hosting list UI to place this pane at the bottom.
	 */
	public String getLayoutLocation()
	{
		return BorderLayout.SOUTH;
	}

}
