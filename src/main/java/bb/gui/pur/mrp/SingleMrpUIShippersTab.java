/*
 * Builds and shows the shipper items for one part over the past year. It mirrors the receivers
 * tab: getTable wraps a ShipperItemListUI whose count and query call the warehouse server with the
 * same filters and date range. The result is its scroll pane, or null when the count is zero.
 * setUIByData adds a non-null pane to the centre of the BorderLayout set by init.
 */
package bb.gui.pur.mrp;

import bb.gui.ServerActionException;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.ware.shipping.ShipperItemListUI;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class SingleMrpUIShippersTab extends JPanel {

  JPanel shippersPane = new JPanel();
  GridLayout gridLayout1 = new GridLayout();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JScrollPane shippersScroll = new JScrollPane();

  JScrollPane shippersTable = null;
  public SingleMrpUIShippersTab() {
    init();
  }

  /**
   * 从CLIENT传入数据，来设置界面
   * @param shippersTable JScrollPane
   */
  public void setUIByData(JScrollPane shippersTable) {
    // A null pane, which getTable returns when there are no shipments, leaves the tab empty.
    if (shippersTable != null)
      add(shippersTable,BorderLayout.CENTER);
  }

  private void init() {
    this.setLayout(new BorderLayout());
  }

  // 得到shipper表
  public JScrollPane getTable(final String partNumber, final String partTpye) throws
      ServerActionException {
    Calendar cal = Calendar.getInstance();
    final Date dateTo = cal.getTime(); // To Date

    // Same one-year step back as the receivers tab: the date and time of day are kept and only the
    // year drops by one.
    cal.set(cal.get(Calendar.YEAR) - 1, cal.get(Calendar.MONTH),
            cal.get(Calendar.DATE));
    final Date dateFrom = cal.getTime(); //From Date
    final ShipperItemListUI ui = new ShipperItemListUI(){

    // The filter arguments must match those in queryFromServer, position for position, so the
    // count describes the rows loaded.
    public int getTotalCount() throws ServerActionException {
        return
            WarehouseServerActionManager.getInstance().
            getShipperItemListResultsCount(dateFrom, dateTo, "", "", "", "",
                                           partNumber, partTpye, "", "ALL", "",
                                           "",null);
      }

      public Collection queryFromServer(int firstIndex, int length) throws
       ServerActionException {
    // firstIndex and length are ignored, so every matching row is fetched at once.
    return
        WarehouseServerActionManager.getInstance().findShipperItemListResults(
            dateFrom, dateTo, "", "", "", "", partNumber,
            partTpye, "", "ALL", "", "",null, 0,
            Integer.MAX_VALUE);
          }

      public String getHeaderTitle() {
        return null;
      }
    };
    // initData is queued on the Swing event thread, so it runs after this method has already
    // returned. The count check and getMainTableScroll below do not wait for it, and the returned
    // pane is filled in later.
    SwingUtilities.invokeLater(new Runnable() {
                    public void run() {

    ui.initData();
                    }
               });
    if (ui.getTotalCount()==0) {
      return null;
    }

    return ui.getMainTableScroll();
  }
}
