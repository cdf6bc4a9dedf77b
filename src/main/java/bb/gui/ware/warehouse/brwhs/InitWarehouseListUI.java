/*
 * Assigns warehouses to stock locations that have none yet, then renames each location under its
 * warehouse. The table lists every location without a warehouse, in one unpaged server call. Users
 * pick a warehouse per row, or apply one to all selected rows with the button. propertyChange
 * keeps the two "new location" columns in step with each edit. initData first checks every
 * assigned row on the calling thread, looking for duplicate targets and targets already in use.
 * Only if all rows pass does it start a SwingWorker, which calls the server per row and reports
 * progress to the bar. The worker refreshes the list when it ends.
 */
package bb.gui.ware.warehouse.brwhs;

import bb.common.LocationResult;
import bb.common.WarehouseVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.InitDataAbstractListUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.ServerUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.HyperElementTable;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingWorker;

import twaver.Element;
import twaver.ElementAttribute;
import twaver.TWaverUtil;
import twaver.table.TTable;

public class InitWarehouseListUI extends InitDataAbstractListUI {

  private WarehouseComboBox cbWarehousePrefix = new WarehouseComboBox();
  private BB2UIButton btnSetWarehouse =
      new BB2UIButton(WareHouseUtil.getString("InitWarehouseUI.SetAllSelectLocationstoWarehouse"));
  /**
   * Client property key holding a row's WarehouseVO. It is also the column key, so editing that
   * cell fires a property change with this name.
   */
  private static String WAREHOUSE = "warehouse";
  /**
   * Progress bar for the background pass. Its maximum is set to the number of rows to process.
   */
  private JProgressBar bar = new JProgressBar();

  @Override
  public int getTotalCount() throws ServerActionException {
    // The whole list comes from one query that ignores paging, so a count of 1 is enough for the
    // base class.
    return 1;
  }

  @Override
  protected Class getVOClass() {
    return LocationResult.class;
  }

  @Override
  public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
    return WarehouseServerActionManager.getInstance().findLocationResultWithoutWarehouse();
  }

  @Override
  protected void beforeRowAdded(BB2Node node) {

  }

  @Override
  protected void propertyChange(PropertyChangeEvent evt) {
    // The putClientProperty calls below fire property changes on this same node. The flag stops
    // those from re-entering this method and recursing.
    if (isAdjusting) {
      return;
    }
    isAdjusting = true;
    String propertyName = TWaverUtil.getPropertyName(evt);
    BB2Node node = (BB2Node) evt.getSource();
    
    // Separator placed between the warehouse prefix and the location, taken from company settings.
    String split = CompanySettingsUtil.getWarehouseLocationSplitChar();

    WarehouseVO warehouse = (WarehouseVO) node.getClientProperty(WAREHOUSE);
    String newLocation = "";
    if (propertyName.equals(WAREHOUSE)) {
      // A null warehouse property is treated like an empty prefix and clears the new location
      // columns.
      String warehouseId = warehouse == null ? null : warehouse.getWarehousePrefix();
      if (warehouseId != null && !"".equals(warehouseId)) {
        String location = (String) node.getClientProperty("bb2.location");
        // Strips an existing prefix so it is not doubled. With prefix "A" and separator "-":
        // "A-12" becomes "12", "A12" becomes "12", and "B7" stays "B7". Each result is then shown
        // as "A-" plus the remainder.
        if (location.startsWith(warehouseId + split)) {
          newLocation = location.substring((warehouseId + split).length());
        } else if (location.startsWith(warehouseId)) {
          newLocation = location.substring(warehouseId.length());
        } else {
          newLocation = location;
        }
        node.putClientProperty("newLocationWithoutWarehouse", newLocation);
        node.putClientProperty("newLocationWithWarehouse", warehouseId + split + newLocation);
      } else {
        node.putClientProperty("newLocationWithoutWarehouse", "");
        node.putClientProperty("newLocationWithWarehouse", "");
      }
    } else if (propertyName.equals("newLocationWithoutWarehouse")) {
      newLocation = (String) evt.getNewValue();
      if (warehouse != null) {
        String warehouseId = warehouse.getWarehousePrefix();
        node.putClientProperty("newLocationWithWarehouse", warehouseId + split + newLocation);
      }
    }
    isAdjusting = false;
  }

  @Override
  public String getHeaderTitle() {
    return WareHouseUtil.getString("WarehouseHomepageInitWarehousePane.InitWarehouse");
  }

  @Override
  protected ArrayList<ElementAttribute> createElementAttributes() {
    // Builds four columns: the original location, the warehouse, the new name without the
    // warehouse and the new name with it. Only the warehouse and new-name-without-warehouse
    // columns are created with true. Those are the two properties propertyChange reacts to.
    ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
    // The original location column uses LocationPrefixRenderer, so clicking a location opens an
    // inventory search for it.
    attributes.add(HyperElementTable.createClientProperty("bb2.location",
        WareHouseUtil.getString("InitWarehouseUI.Location"), false, new LocationPrefixRenderer(),
        true));
    ElementAttribute att =
        HyperElementTable.createClientProperty(WAREHOUSE,
            WareHouseUtil.getString("InitWarehouseUI.Warehouse"), true);
    att.setEditorClass(WarehouseEditor.class.getName());
    att.setRendererClass(WarehouseVORenderer.class.getName());
    att.setMinPackWidth(100);
    attributes.add(att);
    att =
        HyperElementTable.createClientProperty("newLocationWithoutWarehouse",
            WareHouseUtil.getString("InitWarehouseUI.NewLocation"), true);
    att.setMinPackWidth(100);
    attributes.add(att);
    att =
        HyperElementTable.createClientProperty("newLocationWithWarehouse",
            WareHouseUtil.getString("InitWarehouseUI.NewLocationWithWarehouse"), false);
    att.setMinPackWidth(100);
    attributes.add(att);
    return attributes;
  }

  @Override
  public void addButtonPaneComponent(JPanel buttonPane) {
    JPanel pane = new JPanel(new BorderLayout());
    JPanel cbPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    buttonPane.add(pane);
    pane.add(cbPane, BorderLayout.EAST);
    JPanel barPane = new JPanel(new BorderLayout());
    pane.add(barPane);
    // Starts at the placeholder text "..." until the worker publishes its first progress.
    barPane.add(bar);
    bar.setMinimum(0);
    bar.setStringPainted(true);
    bar.setString("...");
    cbPane.add(btnSetWarehouse);
    cbPane.add(cbWarehousePrefix);
    btnSetWarehouse.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        setWarehouse();
      }
    });
  }

  @Override
  public void addNote(JLabel lbNote) {
    String note = WareHouseUtil.getString("InitWarehouseListUI.Note");
    lbNote.setText(note);
  }

  private void setWarehouse() {
    // The same warehouse is put on every selected row. Each put fires propertyChange, which
    // recomputes that row's new location columns. A null selection clears those columns.
    WarehouseVO warehouse = (WarehouseVO) cbWarehousePrefix.getSelectedItem();
    HyperElementTable table = (HyperElementTable) getTable();
    Iterator<Element> it = table.getSelectedElements().iterator();
    while (it.hasNext()) {
      Element node = it.next();
      node.putClientProperty(WAREHOUSE, warehouse);
      node.updateUI();
    }
  }

  @Override
  public void initData(TTable ttable) {
    final HyperElementTable table = (HyperElementTable) ttable;
    // Counts on-hand rows already at the proposed location. A count above zero means the new name
    // is taken.
    final String existSql = "select count(*) from pt_onhand where locate = :LOCATE ";
    String split = CompanySettingsUtil.getWarehouseLocationSplitChar();
    int total = 0;
    // Holds the full new names seen so far in this pass. If two rows map to the same name, the
    // second stops the pass. For example, rows "A-1" and "1", both given prefix "A" with short
    // name "1", both map to "A-1".
    HashSet<String> checkSet = new HashSet<String>();
    // This first pass only validates, so nothing is sent to the server until every assigned row
    // passes. Rows without a warehouse prefix are skipped here and in the worker.
    for (Object o : table.getDataBox().getAllElementsReverse()) {
      BB2Node node = (BB2Node) o;
      WarehouseVO warehouse = (WarehouseVO) node.getClientProperty(WAREHOUSE);
      LocationResult result = (LocationResult) node.getUserObject();
      String location = result.getLocation();
      HashMap parameters = new HashMap();
      boolean needCheckLocationAlreadyExist = false;
      try {
        if (warehouse != null && warehouse.getWarehousePrefix() != null
            && !"".equals(warehouse.getWarehousePrefix())) {
          String warehouseId = warehouse.getWarehousePrefix();
          String newLocation =warehouseId + split + (String) node.getClientProperty("newLocationWithoutWarehouse")  ;
          if(checkSet.contains(newLocation)){
            CommonUI.showMessage(InitWarehouseListUI.this, WareHouseUtil.getString("InitWarehouseListUI.DuplicateLocation", newLocation));
            return;
          }
          checkSet.add(newLocation);
          // A row whose new name equals its current one needs no existence check, since that
          // location is its own.
          if (!location.equals(newLocation)) {
            needCheckLocationAlreadyExist = true;
            parameters.put("LOCATE", newLocation);
          }

          if (needCheckLocationAlreadyExist) {
            // The existence check runs as a blocking server call on the calling thread, once for
            // each renamed row.
            int count = CompanySettingServerActionManager.getInstance().getAppDataCountBySql(existSql, parameters);
            if (count > 0) {
              CommonUI.showMessage(InitWarehouseListUI.this, ServerUtil.getString("LOCATE_ALREADY_EXIST",newLocation));
              return;
            }
          }
          // Counts the rows the worker will process, so the bar's maximum matches how many times
          // it publishes.
          total++;
        }
      } catch (ServerActionException e) {
        ClientUtil.showException(e);
        return;
      }
    }

    bar.setMaximum(total);

    SwingWorker workder = new SwingWorker() {

      @Override
      protected Object doInBackground() throws Exception {
        int index = 1;
        // Walks the rows in the same reverse order and with the same prefix test as the checking
        // pass. The published index therefore runs from 1 up to total.
        for (Object o : table.getDataBox().getAllElementsReverse()) {
          BB2Node node = (BB2Node) o;
          LocationResult result = (LocationResult) node.getUserObject();
          WarehouseVO warehouse = (WarehouseVO) node.getClientProperty(WAREHOUSE);

          if (warehouse != null && warehouse.getWarehousePrefix() != null
              && !"".equals(warehouse.getWarehousePrefix())) {
            WarehouseServerActionManager.getInstance().initWarehouse(
                (String) node.getClientProperty("newLocationWithoutWarehouse"),
                warehouse.getWarehousePrefix(), result.getLocation());
            // Progress is encoded as "index, location" so process can split it at the first comma.
            // The index is all digits, so a comma inside the location cannot break the split.
            String object = index + "," + " " + result.getLocation();
            publish(object);
            index++;
          }
        }
        // Runs only after every row succeeds. A server failure throws out of the loop before the
        // cache is cleared.
        CompanySettingServerActionManager.clearCache();
        return null;
      }

      @Override
      protected void process(List chunks) {
        // Publish calls can arrive in batches, and only the newest one matters for the bar.
        String message = (String) chunks.get(chunks.size() - 1);
        final String indexStr = message.substring(0, message.indexOf(","));
        bar.setValue(Integer.valueOf(indexStr));
        bar.setString(WareHouseUtil.getString(
            "WarehouseHomepageInitWarehousePane.InitWarehouseFor",
            message.substring(message.indexOf(",") + 1)));
      }

      @Override
      protected void done() {
        try {
          get();
          bar.setString(ManufacturingUtil.getString("ScheduleLocationManager.Finished"));
        } catch (Exception e) {
          // get() wraps failures from doInBackground in ExecutionException. The real cause is
          // unwrapped so server errors show through the standard handler.
          Throwable cause = e instanceof ExecutionException ? e.getCause() : e;
          if (cause instanceof ServerActionException) {
            ClientUtil.showException((ServerActionException) cause);
          } else {
            CommonUI.showMessage(InitWarehouseListUI.this, String.valueOf(cause));
          }
        }
        // Refresh runs on success and on failure alike, reloading the locations that still have no
        // warehouse.
        refresh();
      }
    };
    workder.execute();
  }

}
