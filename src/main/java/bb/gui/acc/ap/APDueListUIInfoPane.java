/*
 * Shows a header of paid, due and grand-total labels above a grid of DuePATotalByVendorResult
 * rows. setData rebuilds the grid with one row per item and three cells per row, each holding a
 * two-digit amount followed by the item's currency. Any call with a non-Collection or empty input
 * returns early and leaves the previous rows showing.
 */
package bb.gui.acc.ap;

import bb.common.DuePATotalByVendorResult;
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

public class APDueListUIInfoPane extends JPanel implements ListUIInfoPane {
  GridLayout layout = new GridLayout();
  JPanel totalPane = new JPanel();
  JPanel titlePane = new JPanel();

  public APDueListUIInfoPane() {
    init();
  }

  public void setData(Object data) {
    // Non-Collection data and empty collections return here before anything is cleared.
    if (data instanceof Collection) {
      if ((data instanceof Collection) && ((Collection) data).isEmpty()) {
        return;
      }
    } else {
      return;
    }
    Collection items = (Collection) data;
    if (items == null || items.size() == 0) {
      return;
    }
    DuePATotalByVendorResult item;
    Iterator it = items.iterator();
    int size = items.size();
    // One row-size entry per item, so the layout has exactly as many rows as the loop below fills.
    double[] rows = new double[size];
    for (int i = 0; i < size; i++) {
      rows[i] = -2d;
    }
    double[] columns = {-1, -1, -1};
    // Old rows are removed before the new layout is installed, so each call shows only the current
    // data.
    totalPane.removeAll();
    TableLayoutEx tablelayout = new TableLayoutEx(columns, rows, 5, 5);
    totalPane.setLayout(tablelayout);
    JTextField txtPaid;
    JTextField txtGrand;
    JTextField txtDue;

    // Cells are placed with "column,row" strings; the third item (i = 2) goes to "0,2", "1,2" and
    // "2,2".
    for (int i = 0; it.hasNext(); i++) {
      item = (DuePATotalByVendorResult) it.next();
      txtPaid = new DisplayTextField();
      txtDue = new DisplayTextField();
      txtGrand = new DisplayTextField();
      txtPaid.setHorizontalAlignment(JTextField.CENTER);
      txtDue.setHorizontalAlignment(JTextField.CENTER);
      txtGrand.setHorizontalAlignment(JTextField.CENTER);
      // Each amount is followed by a space and the currency, for example "120.50 USD".
      txtPaid.setText(ClientUtil.getNumberStringWithTwoDigits(item.getTotalPaid()) + " " + item.getCurrency());
      txtDue.setText(ClientUtil.getNumberStringWithTwoDigits(item.getAmountDue()) + " " + item.getCurrency());
      txtGrand.setText(ClientUtil.getNumberStringWithTwoDigits(item.getGrandTotal()) + " " + item.getCurrency());

      totalPane.add(txtPaid, "0," + i);
      totalPane.add(txtDue, "1," + i);
      totalPane.add(txtGrand, "2," + i);
    }
    // Runs once after all rows are added.
    ClientUtil.setupWindow(this);

  }

  private void init() {
    layout.setColumns(5);
    layout.setHgap(10);
    setLayout(new BorderLayout());
    titlePane.setLayout(new BorderLayout());
    JPanel leftPane = new JPanel();
    JPanel rightPane = new JPanel(new GridLayout(1, 5));
    rightPane.add(new JLabel(AccountingUtil.getString("APPastDueListUIInfoPane.TotalPaid"), null, JLabel.CENTER));
    rightPane.add(new JLabel(AccountingUtil.getString("ARPastDueListUIInfoPane.TotalDue"), null, JLabel.CENTER));
    rightPane.add(new JLabel(AccountingUtil.getString("ARPastDueListUIInfoPane.GrandTotal"), null, JLabel.CENTER));
    titlePane.add(leftPane, BorderLayout.WEST);
    titlePane.add(rightPane, BorderLayout.CENTER);
    add(titlePane, BorderLayout.NORTH);

    add(totalPane, BorderLayout.CENTER);
  }

  public String getLayoutLocation() {
    // Tells the hosting list UI to place this pane at the south edge.
    return BorderLayout.SOUTH;
  }
}
