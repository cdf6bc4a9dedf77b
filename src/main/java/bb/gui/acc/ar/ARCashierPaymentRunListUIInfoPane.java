/*
 * Panel that lists per-currency subtotals from a collection of ARPaymentRunListResult rows and
 * sits at the south of a list screen. setData rebuilds the totals area from scratch on each call.
 * It adds a header row with a subtotal caption, then one row per result holding its currency and
 * two-decimal amount. The title area holds only empty placeholder panels.
 */
package bb.gui.acc.ar;

import bb.common.ARPaymentRunListResult;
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
import javax.swing.SwingConstants;

public class ARCashierPaymentRunListUIInfoPane extends JPanel implements ListUIInfoPane {

	private JPanel totalPane = new JPanel();
	private JPanel titlePane = new JPanel();
	/**
	 * Two columns for the totals table: the currency label, then the amount.
	 */
	private double cols[] = { -2.0, -1.0 };

	public ARCashierPaymentRunListUIInfoPane() {
		init();
	}

	private void init() {
		this.setLayout(new BorderLayout());
	  
		titlePane.setLayout(new BorderLayout());
		JPanel rightPane = new JPanel(new GridLayout(1, 1));
		
		JPanel leftPane = new JPanel();
		
		titlePane.add(leftPane, BorderLayout.WEST);
		titlePane.add(rightPane, BorderLayout.CENTER);
		
		this.add(titlePane, BorderLayout.NORTH);
	  add(totalPane, BorderLayout.CENTER);
	}

	public String getLayoutLocation() {
		return BorderLayout.SOUTH;
	}

	public void setData(Object data) throws Exception {

		// A non-collection or an empty collection clears the pane and returns, so no
		// previous totals stay on screen.
		if (!(data instanceof Collection) || (data instanceof Collection && ((Collection)data).isEmpty())) {
			totalPane.removeAll();
			totalPane.revalidate();
			totalPane.repaint();
			return;
		}
		
		Collection items = (Collection) data;
		Iterator it = items.iterator();
		// One extra row for the header: three results give four rows, with the header at 0 and the
		// results at 1 to 3.
		int count = items.size() + 1;
		totalPane.removeAll();

		double gap = -2.0;
		// Every row gets the same size value.
		double rows[] = new double[count];

		for (int i = 0; i < count; i++) {
			rows[i] = gap;
		}
		totalPane.setLayout(new TableLayoutEx(cols, rows,5, 5));
    
		// Row 0 has an empty cell over the currency column and the caption over the amounts.
		totalPane.add(new JLabel(), "0,0");
		JLabel laSubTotal = new JLabel(AccountingUtil.getString("ARCashierPaymentRunListUIInfoPane.SubTotal"));
		laSubTotal.setHorizontalAlignment(SwingConstants.CENTER);
		totalPane.add(laSubTotal, "1,0");

		int i = 1;
		while (it.hasNext()) {
		  
		  // Each element must be an ARPaymentRunListResult; any other type throws
		  // ClassCastException to the caller.
		  ARPaymentRunListResult result = (ARPaymentRunListResult) it.next();
			JLabel lbCurrency = new JLabel(result.getCurrency());

			// The amount is formatted with two digits by ClientUtil and right-aligned.
			DisplayTextField txtUnitTotal = new DisplayTextField(ClientUtil.getNumberStringWithTwoDigits(result.getAmount()));
			txtUnitTotal.setHorizontalAlignment(SwingConstants.RIGHT);

			totalPane.add(lbCurrency, "0," + i);
			totalPane.add(txtUnitTotal, "1," + i);

			i++;
		}
	}
}
