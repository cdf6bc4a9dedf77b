/*
 * Shows one row of invoice totals per currency under a list, beneath a header row of localized
 * column titles. The header is built once in init, while the grid of rows is rebuilt on every
 * setData call. The subnet and freight flags are fixed by the constructor and decide which extra
 * columns appear, in the same order, in both the header and the rows. They also pick one of three
 * column-size arrays for the TableLayoutEx grid. getLayoutLocation reports BorderLayout.SOUTH as
 * the pane's place.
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

public class ARInvoiceByDateListUIInfoPane extends JPanel implements ListUIInfoPane {

	boolean isSubNet = false;

	JPanel totalPane = new JPanel();

	JPanel titlePane = new JPanel();

	Object data;

	boolean rmb = true;

	/**
	 * One entry per grid column: the first is for the currency label and the rest for amounts.
	 * columnAll has seven entries, used when both flags are set; columns has six, for exactly one
	 * flag; column has five, for neither.
	 */
	double[] columnAll = { -2, -1, -1, -1, -1, -1, -1 };
	double[] columns = { -2, -1, -1, -1, -1, -1 };
	double[] column = { -2, -1, -1, -1, -1 };

	public ARInvoiceByDateListUIInfoPane() {
		this(false);
	}

	public ARInvoiceByDateListUIInfoPane(boolean isSubNet) {
		this(isSubNet, false);
	}

	public ARInvoiceByDateListUIInfoPane(boolean isSubNet, boolean isFreight) {
		// Both flags must be set before init, because init reads them to decide which header
		// titles to add.
		this.isSubNet = isSubNet;
		this.isFreight = isFreight;
		init();
	}

	public void setData(Object data) {
		this.data = data;
		// Null, anything that is not a Collection, and an empty collection all hide the totals
		// grid and leave it unchanged.
		if (!(data instanceof Collection)
				|| ((data instanceof Collection) && ((Collection) data)
						.isEmpty())) {
			totalPane.setVisible(false);
			return;
		}
		totalPane.setVisible(true);
		Collection items = (Collection) data;
		Iterator it = items.iterator();
		int count = items.size();
		// Clears the rows of the previous call; without this, repeated setData calls would stack
		// old rows under the new ones.
		totalPane.removeAll();
		
		// Each item gets exactly one grid row, sized with the same -2 code as the first column.
		double[] rows = new double[count];
		for (int i = 0; i < count; i++) {
			rows[i] = -2;
		}
		// Example: with isSubNet true and isFreight false, the six-entry array is chosen, giving
		// currency, unit total, discount, subnet, tax and grand total.
		double[] cols=null;
		if(isSubNet && isFreight){
		cols=columnAll;
		}else if(!isSubNet && !isFreight){
			cols=column;
		}else{
			cols=columns;
		}
		
		totalPane.setLayout(new TableLayoutEx(cols, rows, 5, 5));
		int i = 0;
		while (it.hasNext()) {
			// Each element must be an AccountingTotalMoneyResult, or the cast throws
			// ClassCastException partway through the rebuild.
			AccountingTotalMoneyResult item = (AccountingTotalMoneyResult) it
					.next();
			JLabel lbCurrency = new JLabel(item.getCurrency());
			DisplayTextField txtUnitTotal = new DisplayTextField(ClientUtil
					.getNumberStringWithTwoDigits(item.getUnitTotal()));
			DisplayTextField txtDiscount = new DisplayTextField(ClientUtil
					.getNumberStringWithTwoDigits(item.getDiscountTotal()));
			DisplayTextField txtSubNet = new DisplayTextField(ClientUtil
					.getNumberStringWithTwoDigits(item.getSubNetTotal()));
			DisplayTextField txtFreght = new DisplayTextField(ClientUtil
					.getNumberStringWithTwoDigits(item.getFreightTotal()));
			DisplayTextField txtTax = new DisplayTextField(ClientUtil
					.getNumberStringWithTwoDigits(item.getTotalTax()));
			DisplayTextField txtGrandTotal = new DisplayTextField(ClientUtil
					.getNumberStringWithTwoDigits(item.getGrandTotal()));

			txtUnitTotal.setHorizontalAlignment(JTextField.RIGHT);
			txtDiscount.setHorizontalAlignment(JTextField.RIGHT);
			txtSubNet.setHorizontalAlignment(JTextField.RIGHT);
			txtFreght.setHorizontalAlignment(JTextField.RIGHT);
			txtTax.setHorizontalAlignment(JTextField.RIGHT);
			txtGrandTotal.setHorizontalAlignment(JTextField.RIGHT);

			// TableLayoutEx constraints are "column,row" strings, so row i holds the i-th item.
			totalPane.add(lbCurrency, "0," + i);
			totalPane.add(txtUnitTotal, "1," + i);
			totalPane.add(txtDiscount, "2," + i);

			// These placements must match the array chosen above and the header order in init:
			// subnet comes before tax, and freight comes after tax.
			if (isSubNet && isFreight) {
				totalPane.add(txtSubNet, "3," + i);
				totalPane.add(txtTax, "4," + i);
				totalPane.add(txtFreght, "5," + i);
				totalPane.add(txtGrandTotal, "6," + i);
			} else if (!isSubNet && !isFreight) {
				totalPane.add(txtTax, "3," + i);
				totalPane.add(txtGrandTotal, "4," + i);				
			} else {
				// With exactly one flag set, as in the header: subnet then tax, or tax then freight.
				if (isSubNet) {
					totalPane.add(txtSubNet, "3," + i);
					totalPane.add(txtTax, "4," + i);
				} else {
					totalPane.add(txtTax, "3," + i);
					totalPane.add(txtFreght, "4," + i);
				}
				totalPane.add(txtGrandTotal, "5," + i);
			}

			i++;
		}
	}

	private void init() {
		setLayout(new BorderLayout());
		titlePane.setLayout(new BorderLayout());
		JPanel leftPane = new JPanel();
		// Because the row count is nonzero, GridLayout ignores the column count of 4 and adds as
		// many columns as there are labels, five to seven here.
		JPanel rightPane = new JPanel(new GridLayout(1, 4));
		// The west pane holds only a blank label, so the titles start to the right of it.
		leftPane.add(new JLabel("     "));
		rightPane.add(new JLabel(AccountingUtil
				.getString("ARInvoiceByDateListUIInfoPane.SubTotal"), null,
				JLabel.CENTER));
		rightPane.add(new JLabel(AccountingUtil
				.getString("ARInvoiceByDateListUIInfoPane.TotalDiscount"),
				null, JLabel.CENTER));
		if (isSubNet) {
			rightPane.add(new JLabel(AccountingUtil
					.getString("ARInvoiceByDateListUIInfoPane.SubNetTotal"),
					null, JLabel.CENTER));
		}
		rightPane.add(new JLabel(AccountingUtil
				.getString("ARInvoiceByDateListUIInfoPane.TotalTax"), null,
				JLabel.CENTER));
		if (isFreight) {
			rightPane.add(new JLabel(AccountingUtil
					.getString("ARInvoiceByDateListUIInfoPane.FreightTotal"),
					null, JLabel.CENTER));
		}
		rightPane
				.add(new JLabel(AccountingUtil
						.getString("ARInvoiceByDateListUIInfoPane.GrandTotal"),
						null, JLabel.CENTER));
		titlePane.add(leftPane, BorderLayout.WEST);
		titlePane.add(rightPane, BorderLayout.CENTER);

		add(titlePane, BorderLayout.NORTH);
		add(totalPane, BorderLayout.CENTER);
	}

	public String getLayoutLocation() {
		return BorderLayout.SOUTH;
	}

	public boolean isRmb() {
		return rmb;
	}

	public void setRmb(boolean rmb) {
		this.rmb = rmb;
	}

	/**
	 * @return the isFreight
	 */
	public boolean isFreight() {
		return isFreight;
	}



	private boolean isFreight = false;

}
