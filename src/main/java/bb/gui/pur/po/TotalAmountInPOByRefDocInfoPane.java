/*
 * Shows one row of labelled purchase-order totals for each element of a collection, placed along
 * the bottom of a list view. setData rebuilds the whole panel on every call. It clears the old
 * components and builds a table layout with one row per element and twelve columns. It then fills
 * each row with six label and value pairs: subtotal, total received, total open, tax, discount and
 * grand total. Each value is the element's currency, a space, and the amount formatted with two
 * decimals.
 */
package bb.gui.pur.po;

import bb.common.TotalByDateResult;
import bb.gui.ClientUtil;
import bb.gui.base.ListUIInfoPane;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.NumberDisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class TotalAmountInPOByRefDocInfoPane extends JPanel implements
		ListUIInfoPane {

	@Override
	public String getLayoutLocation() {
		return BorderLayout.SOUTH;
	}

	@Override
	public void setData(Object data) throws Exception {
		// Any other value, null included, is ignored and the pane keeps its current contents.
		if (data instanceof Collection) {
			Collection c = (Collection) data;
			// -2.0: preferred size, -1.0: fill the remaining space
			double[] rows = new double[c.size()];
			// Every row gets preferred height; an empty collection gives a layout with no rows
			// and, after removeAll, an empty pane.
			for (int i = 0; i < c.size(); i++)
				rows[i] = -2.0;
			// Six pairs of a preferred-width label column followed by a fill column for its value,
			// so labels land on even columns and values on odd ones.
			double[] columns = { -2.0,
					-1.0, -2.0,
					-1.0, -2.0,
					-1.0, -2.0,
					-1.0, -2.0,
					-1.0, -2.0,
					-1.0 };
			// The layout is replaced on each call, and the components of an earlier call are
			// removed first.
			this.removeAll();
			this.setLayout(new TableLayoutEx(columns, rows, 5, 5));
			Iterator<TotalByDateResult> it = c.iterator();
			int row = 0;
			while (it.hasNext()) {
				int column = 0;
				// Elements are assumed to be TotalByDateResult; any other element type fails here
				// with a ClassCastException.
				TotalByDateResult total = it.next();
				// Each add takes the constraint "column,row" and then bumps column, so for the
				// second element the discount label goes to "8,1" and its value to "9,1".
				this.add(new JLabel(PurchasingUtil
						.getString("PurchaseOrderByDateInfoPane.SubTotal")),
						column++ + "," + row);

				NumberDisplayTextField txtSubTotal = new NumberDisplayTextField();
				txtSubTotal.setText(total.getCurrency() + " "
						+ ClientUtil.getNumberString(total.getSubTotal(), 2));
				this.add(txtSubTotal, column++ + "," + row);

				this.add(new JLabel(PurchasingUtil
						.getString("PurchaseOrderOpenListInfoPane.TotalReceive")),
						column++ + "," + row);
				NumberDisplayTextField txtTotalRec = new NumberDisplayTextField();
				txtTotalRec
						.setText(total.getCurrency()
								+ " "
								+ ClientUtil.getNumberString(
										total.getTotalRecOrShip(), 2));
				this.add(txtTotalRec, column++ + "," + row);

				this.add(new JLabel(PurchasingUtil.getString("POWithVendorAmountListUI.totalOpen")), column++ + "," + row);
				NumberDisplayTextField txtTotalOpen = new NumberDisplayTextField();
				txtTotalOpen.setText(total.getCurrency() + " "
						+ ClientUtil.getNumberString(total.getTotalOpen(), 2));
				this.add(txtTotalOpen, column++ + "," + row);

				this.add(new JLabel(
						PurchasingUtil
								.getString("PurchaseOrderByDateInfoPane.TotalTax")),
						column++ + "," + row);
				NumberDisplayTextField txtTotalTax = new NumberDisplayTextField();
				txtTotalTax.setText(total.getCurrency() + " "
						+ ClientUtil.getNumberString(total.getTotalTax(), 2));
				this.add(txtTotalTax, column++ + "," + row);

				this.add(new JLabel(PurchasingUtil
						.getString("PurchaseOrderOpenListInfoPane.TotalDiscount")),
						column++ + "," + row);
				NumberDisplayTextField txtTotalDiscount = new NumberDisplayTextField();
				txtTotalDiscount.setText(total.getCurrency()
						+ " "
						+ ClientUtil.getNumberString(
								total.getTotalDiscount(), 2));
				this.add(txtTotalDiscount, column++ + "," + row);

				this.add(new JLabel(PurchasingUtil
						.getString("PurchaseOrderByDateInfoPane.GrandTotal")),
						column++ + "," + row);
				NumberDisplayTextField txtGrandTotal = new NumberDisplayTextField();
				txtGrandTotal.setText(total.getCurrency() + " "
						+ ClientUtil.getNumberString(total.getGrandTotal(), 2));
				// The grand total fills column 11, the last entry of columns; a seventh pair would
				// need two more column entries.
				this.add(txtGrandTotal, column++ + "," + row);
				row++;

			}
		}
	}

}
