/*
 * Panel for the line items of an RTV shipper: a single "Items" tab holds a scrollable
 * RTVShipperItemTable, with a totals pane and a comment/note pane stacked beneath it.
 */
package bb.gui.ware.shipping;

import bb.gui.base.TotalNumbersPane;
import bb.gui.swing.CommentNotePane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * <p>Description:RTV Shipper 中,显示shipper物料部分窗口</p>
 */
public class RTVShipperUITablePane
    extends JPanel {
  BorderLayout layout = new BorderLayout();
  JTabbedPane tab = new JTabbedPane();
  JScrollPane scroll = new JScrollPane();
  RTVShipperItemTable table = new RTVShipperItemTable(false);
  JPanel pane = new JPanel();
  BorderLayout paneLayout = new BorderLayout();
  /**
   * The owning detail UI, or null when the no-argument constructor is used.
   */
  RTVShipperDetailUI ui = null;
  CommentNotePane commentPane = new CommentNotePane();
  TotalNumbersPane totalNumbersPane = new TotalNumbersPane(0);
  JPanel botommPane = new JPanel(new BorderLayout());

  public RTVShipperUITablePane() {
    this(null);
  }

  public RTVShipperUITablePane(RTVShipperDetailUI ui) {
    this.ui = ui;
    // A failure in init is only printed, so the panel may be left partly built instead of the
    // constructor throwing.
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
    this.add(tab, BorderLayout.CENTER);
    tab.add(pane, WareHouseUtil.getString("ShipperUITablePane.Items"));
    pane.add(scroll, BorderLayout.CENTER);
    scroll.getViewport().add(table, null);
    pane.add(botommPane, BorderLayout.SOUTH);
    // Totals sit at the top of the bottom strip and the comment pane takes the rest of it.
    botommPane.add(totalNumbersPane, BorderLayout.NORTH);
    botommPane.add(commentPane);
  }

  void btnDetail_actionPerformed(ActionEvent e) {
  }

  void btnPart_actionPerformed(ActionEvent e) {
  }
}
