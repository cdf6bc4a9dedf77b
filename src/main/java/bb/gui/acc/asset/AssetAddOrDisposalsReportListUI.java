/*
 * Read-only report list of asset additions or disposals, left abstract for concrete report
 * screens. The constructor hides the add, edit and delete buttons, and the action manager returns
 * no detail or add window. Rows are shown in a table whose columns come from the static
 * getAttribute list. That same list also builds the columns of the totals pane, so the report rows
 * and the totals row line up column by column.
 */
package bb.gui.acc.asset;

import bb.common.AssetAddOrDisposalsReport;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.DepreciationStatusRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberWithoutTailZeroRenderer;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.renderer.AssetRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class AssetAddOrDisposalsReportListUI extends AbstractListUI{

  /**
   * Passes false to the superclass and then hides all three edit buttons, because rows in this
   * report are not edited here.
   */
  public AssetAddOrDisposalsReportListUI() {
    super(false);
    getOperationPane().getAddButton().setVisible(false);
    getOperationPane().getEditButton().setVisible(false);
    getOperationPane().getDeleteButton().setVisible(false);
  }

  @Override
  public AbstractActionManager createActionManager() {
    // An anonymous manager that returns null from both window factories, so opening a row or
    // pressing add gives no window.
    return new AbstractActionManager(this) {

      @Override
      protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        return null;
      }

      @Override
      protected ClientUI getAddUI() {
        return null;
      }
    };
  }

  @Override
  public Class getVOClass() {
    return AssetAddOrDisposalsReport.class;
  }

  /**
   * Registers the column list against BB2Node, so each row element shows these properties;
   * initExtendColumn is called after registration.
   */
  @Override
  protected TTable createTable() {
    HyperElementTable table = new HyperElementTable();
    table.registerElementClassAttributes(BB2Node.class, getAttribute());
    table.initExtendColumn();
    return table;
  }

  @Override
  protected boolean hasInfoPane() {
    return true;
  }

  /**
   * Builds a new totals pane each time it is called, tied to this list.
   */
  @Override
  public ListUIInfoPane getInfoPane() {
    return new AssetAddOrDisposalsReportListUIInfoPane(this);
  }

  /**
   * The column list is static so the totals pane can reuse it. Each path starts with "bb2."
   * followed by a report property name, for example "bb2.assetNumber". The list order is the
   * column order: asset number is column 0, the column the totals pane holds the "Total" label in.
   */
  public static ArrayList<ElementAttribute> getAttribute(){
    ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
    String prefix = "bb2.";
    
    att.add(HyperElementTable.createClientProperty(prefix + "assetNumber",
        AccountingUtil.getString("AssetAddOrDisposalsReport.AssetNumber"), false, new AssetRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "assetType",
        AccountingUtil.getString("AssetAddOrDisposalsReport.AssetType"), false, new CenteredRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "departmentID",
        AccountingUtil.getString("AssetDepreciateVO.DepartmentID"), false, new CenteredRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "location",
        AccountingUtil.getString("AssetAddOrDisposalsReport.Location"), false, new CenteredRenderer()));
    // Description uses the two-argument form with no renderer argument, unlike every other column
    // here.
    att.add(HyperElementTable.createClientProperty(prefix + "description",
        AccountingUtil.getString("AssetAddOrDisposalsReport.Description")));
    att.add(HyperElementTable.createClientProperty(prefix + "depreciateStatus",
        AccountingUtil.getString("AssetAddOrDisposalsReport.Status"), false, new DepreciationStatusRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "acquisitionDate",
        AccountingUtil.getString("AssetAddOrDisposalsReport.AcquisitionDate"), false, new DateRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "acquisitionCost",
        AccountingUtil.getString("AssetAddOrDisposalsReport.AcquisitionCost"), false, new NumberwithTwoRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "initialDepreciateCost",
        AccountingUtil.getString("AssetAddOrDisposalsReport.InitialDepreciateCost"), false, new NumberwithTwoRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "accmDepreciateCost",
        AccountingUtil.getString("AssetAddOrDisposalsReport.AccmdepreciateCost"), false, new NumberwithTwoRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "depreciateStartDate",
        AccountingUtil.getString("AssetAddOrDisposalsReport.DepreciateStartDate"), false, new DateRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "depreciateEndDate",
        AccountingUtil.getString("AssetAddOrDisposalsReport.DepreciateEndDate"), false, new DateRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "netSalvage",
        AccountingUtil.getString("AssetAddOrDisposalsReport.NetSalvage"), false, new NumberwithTwoRenderer()));
    // Quantity is shown without trailing zeros, while the money columns use a two-decimal
    // renderer.
    att.add(HyperElementTable.createClientProperty(prefix + "quantity",
        AccountingUtil.getString("AssetAddOrDisposalsReport.Quantity"), false, new NumberWithoutTailZeroRenderer()));

    return att;
  }

}
