/*
 * A panel that lists a shipper's items in a table on a single Items tab, with a totals pane
 * beneath it. The two button handlers find the selected row's item by matching column 1 against
 * each item's shipper item number in the owning ShipperUI's vo. One then opens the item, the other
 * its part. Both do nothing unless exactly one row is selected, or when no item matches.
 */
package bb.gui.ware.shipping;

import bb.common.PartPK;
import bb.common.ShipperItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.base.TotalNumbersPane;
import bb.gui.eng.part.PartActionManager;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.Iterator;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

public class ShipperUITablePane extends JPanel {
  BorderLayout layout = new BorderLayout();
  JTabbedPane tab = new JTabbedPane();

  JScrollPane scroll = new JScrollPane();
  ShipperItemTable table = new ShipperItemTable(false);
  JPanel pane = new JPanel();
  BorderLayout paneLayout = new BorderLayout();
  ShipperUI ui = null;
  TotalNumbersPane totalNumbersPane = new TotalNumbersPane(1);
  JPanel botommPane = new JPanel(new BorderLayout());

  public ShipperUITablePane() {
    this(null);
  }

  /**
   * ui stays null through the no-arg constructor, and both handlers read ui.vo, so they need this
   * constructor with a real ShipperUI. An exception from init is only printed, leaving the pane as
   * far as it got.
   */
  public ShipperUITablePane(ShipperUI ui) {
    this.ui = ui;

    try {
      init();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void init(){
    this.setLayout(layout);
    pane.setLayout(paneLayout);
    this.add(tab, BorderLayout.CENTER);
    tab.add(pane, WareHouseUtil.getString("ShipperUITablePane.Items"));
    pane.add(scroll, BorderLayout.CENTER);
    scroll.getViewport().add(table, null);
    pane.add(botommPane, BorderLayout.SOUTH);
    botommPane.add(totalNumbersPane);
  }

  void btnDetail_actionPerformed(ActionEvent e) {
    if(table.getSelectedRowCount()==1){
      int row = table.getSelectedRow();
      // Column 1 is expected to hold the shipper item number; the first item whose number equals
      // it wins, and the loop returns after opening it.
      String item = table.getValueAt(row, 1).toString();
      Iterator it = ui.vo.getShipperItems().iterator();
      while(it.hasNext()){
        ShipperItemVO vo = (ShipperItemVO) it.next();
        if(vo.getPk().getShipperItemNumber().equals(item)){
          ShipperItemUI itemUI = new ShipperItemUI();
          itemUI.setVO(vo);
          AbstractMainUI.getInstance().showTab(itemUI);
          return;
        }
      }
    }
  }

  void btnPart_actionPerformed(ActionEvent e) {
    if(table.getSelectedRowCount()==1){
      int row = table.getSelectedRow();
      String item = table.getValueAt(row, 1).toString();
      Iterator it = ui.vo.getShipperItems().iterator();
      while(it.hasNext()){
        ShipperItemVO vo = (ShipperItemVO) it.next();
        if(vo.getPk().getShipperItemNumber().equals(item)){
          // A part is identified by number and type together, so both are copied from the matched
          // item into the key.
          PartPK pk = new PartPK();
          pk.setPartNumber(vo.getPartNumber());
          pk.setPartType(vo.getPartType());
          PartActionManager.showPart(this, pk);
          return;
        }
      }
    }
  }

}
