/*
 * A window that shows purchase order status and work order cost for one project, stacked in two
 * equal grid rows: a flat PO table above and a WO cost tree table below, each with its own title.
 * setVO stores the POAndWOStatusResult, titles the window with its project, loads the PO table
 * from getPoStatus and the tree from getWoStatus. The print generator and setting pane read the
 * stored result and both lists, plus the on-screen tables, directly from this object, so setVO
 * must have run before printing. retrieveVO repeats the server query with the stored date range
 * and project.
 */
package bb.gui.wo.workorder;

import bb.common.POAndWOStatusResult;
import bb.common.PurchaseOrderItemListResult;
import bb.common.WorkOrderItemListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.TemplatePrintableDetailUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.wo.PurchaseOrderStatusTable;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class POAndWOStatusUI
    extends ClientUI implements TemplatePrintableDetailUI, DetailUI {

  ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh,print|close");
  Collection<PurchaseOrderItemListResult> poList;
  Collection<WorkOrderItemListResult> woList;
  PurchaseOrderStatusTable poTable = new PurchaseOrderStatusTable();
  WorkOrderCostTreeTable woTable = new WorkOrderCostTreeTable();

  /**
   * Last result passed to setVO. The print classes read it as parent.result.
   */
  POAndWOStatusResult result;
  GridLayout gridLayout = new GridLayout();
  BorderLayout borderLayout = new BorderLayout();
  JPanel tablePane = new JPanel(new BorderLayout());
  JPanel poTitlePane = new JPanel(new BorderLayout());
  JPanel poTablePane = new JPanel(new BorderLayout());
  JPanel woTitlePane  = new JPanel(new BorderLayout());
  JPanel woTablePane = new JPanel(new BorderLayout());
  JPanel poPane = new JPanel(new BorderLayout());
  JPanel woPane = new JPanel(new BorderLayout());
  JLabel lbPOTableTitle = new JLabel();
  JLabel lbWOTableTitle = new JLabel();
  public POAndWOStatusUI() {
    init();
    ClientUtil.setupWindow(this);
    // Applies an initial sort on the tree table's first column once the table is built.
    woTable.getTableModel().sortColumn(woTable.getColumnByIndex(0), 1, false);
  }

  public void init() {
    // One column, two rows, 5 px vertical gap. GridLayout gives both rows equal height, so the PO
    // and WO panes each get half the space.
    gridLayout.setColumns(1);
    gridLayout.setRows(2);
    gridLayout.setVgap(5);
    tablePane.setLayout(gridLayout);
    tablePane.setBorder(BorderFactory.createEmptyBorder(3, 10, 0, 10));
    lbPOTableTitle.setHorizontalAlignment(SwingConstants.LEFT);
    lbPOTableTitle.setText(PurchasingUtil.getString("POAndWOStatusUI.PO"));
    lbWOTableTitle.setHorizontalAlignment(SwingConstants.LEFT);
    lbWOTableTitle.setText(PurchasingUtil.getString("POAndWOStatusUI.WO"));
    poTitlePane.add(lbPOTableTitle, BorderLayout.CENTER);
    poTablePane.add(new JScrollPane(poTable), BorderLayout.CENTER);
    poPane.add(poTitlePane, BorderLayout.NORTH);
    poPane.add(poTablePane, BorderLayout.CENTER);
    woTitlePane.add(lbWOTableTitle, BorderLayout.CENTER);
    woTablePane.add(new JScrollPane(woTable), BorderLayout.CENTER);
    woPane.add(woTitlePane, BorderLayout.NORTH);
    woPane.add(woTablePane, BorderLayout.CENTER);
    // Order of adding decides placement: PO pane in row 0, WO pane in row 1.
    tablePane.add(poPane, null);
    tablePane.add(woPane, null);
    this.add(tablePane, BorderLayout.CENTER);
    this.add(buttonPane, BorderLayout.SOUTH);

  }

  public void setVO(POAndWOStatusResult result) {
    this.result = result;
    // The project is passed as the argument to the localized title text.
    this.setTitle(PurchasingUtil.getString("POAndWOStatusUI.Title",
                                          this.result.getProject()));
    // Lists are kept in fields so getConcretGenerator can hand them to the print generator.
    poList = result.getPoStatus();
    poTable.installTableData(poList);
    woList = result.getWoStatus();
    // The tree table is cleared first, so an empty or null work order list leaves it empty.
    woTable.getDataBox().clear();
    if (woList == null || woList.isEmpty()) {
    }
    else {
      // Each work order result is passed to setRoot in list order.
      for (WorkOrderItemListResult woResult : woList) {
        woTable.setRoot(woResult);
      }
    }
  }

  public TemplateGenerator getConcretGenerator() {
    // Passes this so the generator can copy sort order from the on-screen tables and read the
    // stored result.
    return new POAndWOStatusUIPrintGenerator(this, poList, woList);
  }

  public PrintSettingPane getConcretSettingPane() {
    // The pane reads parent.result, so a result must already be set.
    return new POAndWOStatusUIPrintSettingPane(this);
  }

  public Object[] getTemplatePrintData() {
    return null;
  }

  public String getTemplatePrintType() {
    return null;
  }

  public Object getLookUpPK(String lookUp) {
    return null;
  }

  public Object retrieveVO(Object pk) throws ServerActionException {
    // result must be non-null; its from and to dates and project are reused for the query, and pk
    // is not used.
    POAndWOStatusResult powo = WorkOrderServerActionManager.getInstance().
        findPOAndWOStatus(result.getFromDate(), result.getToDate(),
                          result.getProject());
    return powo;
  }
}
