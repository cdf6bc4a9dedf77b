/*
 * Tabbed lower area of the shipper detail window. The Items tab holds the scrolling item table,
 * with totals and then comments below it. The Receiver tab holds the receiver table. Fields are
 * package-visible and are filled directly by OnLoanShipperDetailUI.setVO.
 */
package bb.gui.ware.shipping;

import bb.gui.base.TotalNumbersPane;
import bb.gui.swing.CommentNotePane;
import bb.gui.swing.HyperElementTable;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.loan.OnLoanUITablePane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class OnLoanShipperUITablePane
    extends JPanel {
  BorderLayout layout = new BorderLayout();
  JTabbedPane tab = new JTabbedPane();
  JScrollPane scroll = new JScrollPane();
  /**
   * Constructed with false for display in this window.
   */
  OnLoanShipperItemTable table = new OnLoanShipperItemTable(false);
  JPanel pane = new JPanel();
  BorderLayout paneLayout = new BorderLayout();

  OnLoanShipperDetailUI ui = null;

  CommentNotePane commentPane = new CommentNotePane();
  TotalNumbersPane totalNumbersPane = new TotalNumbersPane(0);

  JPanel botommPane = new JPanel(new BorderLayout());
  HyperElementTable receiverTable = OnLoanUITablePane.createReceiverTable();
  JPanel receiverPane = new JPanel(new BorderLayout());

  /**
   * Leaves ui null; the detail window uses the other constructor.
   */
  public OnLoanShipperUITablePane() {
    this(null);
  }

  public OnLoanShipperUITablePane(OnLoanShipperDetailUI ui) {
    this.ui = ui;
    // If init throws, the stack trace is printed and the pane stays partly built instead of
    // failing construction.
    try {
      init();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void init() {
    this.setLayout(layout);
    pane.setLayout(paneLayout);
    add(tab, BorderLayout.CENTER);
    tab.add(pane, WareHouseUtil.getString("ShipperUITablePane.Items"));
    receiverPane.add(new JScrollPane(receiverTable));
    tab.add(receiverPane , WareHouseUtil.getString("OnLoanUITablePane.Receiver"));
    pane.add(scroll, BorderLayout.CENTER);
    scroll.getViewport().add(table, null);
    pane.add(botommPane,BorderLayout.SOUTH);
    botommPane.add(totalNumbersPane,BorderLayout.NORTH);
    // Added with no constraint, so it takes the CENTER slot: totals sit above and comments fill
    // the rest beneath the table.
    botommPane.add(commentPane);
  }

  void btnPart_actionPerformed(ActionEvent e) {
  }

  void btnDetail_actionPerformed(ActionEvent e) {
  }

}
