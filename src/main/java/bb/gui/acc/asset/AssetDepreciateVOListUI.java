/*
 * Read-only monthly depreciation list for assets, left abstract for concrete screens, with the
 * edit buttons hidden. Columns come from the static getAttribute list, which is shared by the
 * table and by an anonymous totals pane so the totals row lines up. getAttribute may drop the
 * column at index 9, depending on the company's accounting configuration fetched from the server.
 * The totals pane rebuilds a single "Total" row from an AssetReportSumResult.
 */
package bb.gui.acc.asset;

import bb.common.AccountingConfigurationVO;
import bb.common.AssetDepreciatePK;
import bb.common.AssetDepreciateVO;
import bb.common.AssetReportSumResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BB2Node;
import bb.gui.base.DefaultListUITotalInfoPane;
import bb.gui.base.ListUIInfoPane;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DepreciationStatusRenderer;
import bb.gui.swing.DepreciationUsingTypeRenderer;
import bb.gui.swing.GLMonthRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.renderer.AssetRenderer;
import bb.gui.swing.renderer.GLCatAndSequenceRenderer;
import bb.gui.swing.renderer.GeneralLedgerRenderer;

import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class AssetDepreciateVOListUI extends AbstractListUI {
  
  public AssetDepreciateVOListUI(){
    super(false);
    getOperationPane().getAddButton().setVisible(false);
    getOperationPane().getEditButton().setVisible(false);
    getOperationPane().getDeleteButton().setVisible(false);
  }

  @Override
  protected Class getVOClass() {
    return AssetDepreciateVO.class;
  }
  
  @Override
  protected TTable createTable(){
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
   * Each call builds a new totals pane whose columns match the table's, with column 0 holding the
   * label.
   */
  @Override
  public ListUIInfoPane getInfoPane() {
    DefaultListUITotalInfoPane infoPane = new DefaultListUITotalInfoPane(this) {
      @Override
      protected ArrayList<ElementAttribute> getAttribute() {
        return AssetDepreciateVOListUI.getAttribute();
      }
      @Override
      protected ArrayList<Integer> getNoNeedRendererColumns() {
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(0);
        return list;
      }
      
      @Override
      protected void setVO(Object data, HyperElementTable table) {
        // Ignores anything that is not an AssetReportSumResult. Otherwise it clears the table so
        // only one totals row remains.
        if (data != null && data instanceof AssetReportSumResult) {
          AssetReportSumResult result = (AssetReportSumResult) data;
          table.getDataBox().clear();

          AssetDepreciateVO vo = new AssetDepreciateVO();
          // The key's asset number is the translated "Total" label and its month is empty, so the
          // label shows in column 0.
          vo.setPk(new AssetDepreciatePK(AccountingUtil.getString("AssetAddOrDisposalsReportListUIInfoPane.Total"),""));
          vo.setAcquisitionCost(result.getAcquisitionCost());
          vo.setNetSalvage(result.getNetSalvage());
          vo.setCurrentMonthDepreciate(result.getCurrentMonthDepreciate());
          vo.setInitialDepreciateCost(result.getInitialDepreciateCost());
          vo.setDepreciatedAccm(result.getDepreciatedAccm());
          // Transaction number and monthly rate are cleared because a summed row has no single
          // transaction or rate.
          vo.setTransactionNumber("");
          vo.setMonthDepreciationRate(null);

          table.addElement(vo);
          // Sets a white background on the renderer component for row 0, column 11. Which
          // attribute that is depends on the removal step: with all columns present it is
          // monthDepreciationRate, and after index 9 is removed it is acquisitionCost.
          Component component = table.prepareRenderer(table.getCellRenderer(0, 11), 0, 11);
          component.setBackground(Color.WHITE);
        }
      }
    };
    return infoPane;
  }
  
  /**
   * Column order matters because removeCnGLNumber deletes by position. Adding or moving a column
   * before index 9 changes which column gets removed.
   */
  public static ArrayList<ElementAttribute> getAttribute(){
    ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
    String prefix = "bb2.";
    att.add(HyperElementTable.createClientProperty(prefix + "pk.assetNumber", getI18NString("AssetNumber"), false, new AssetRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "assetType", getI18NString("AssetType"), false, new CenteredRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "description", getI18NString("Description"), false, true));
    att.add(HyperElementTable.createClientProperty(prefix + "pk.month", getI18NString("Month"), false, new GLMonthRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "usingStatus", getI18NString("UsingStatus"), false, new DepreciationUsingTypeRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "depreciateStatus", getI18NString("DepreciateStatus"), false, new DepreciationStatusRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "departmentID", getI18NString("DepartmentID")));
    att.add(HyperElementTable.createClientProperty(prefix + "location", getI18NString("Location"), false, new CenteredRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "transactionNumber", getI18NString("TransactionNumber"), false, new GeneralLedgerRenderer()));
    // Index 9, the column that removeCnGLNumber may delete.
    att.add(HyperElementTable.createClientProperty(prefix + "Object:bb.common.GLCatAndSequence:glCategory+categorySequence+transactionNumber", getI18NString("Sequence"), false, new GLCatAndSequenceRenderer()));
		att.add(HyperElementTable.createClientProperty(prefix + "deprAmortizationExpenseAccounts", getI18NString("AmorAccount"), false, new AmortizationExpenseAccountsRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "monthDepreciationRate", getI18NString("MonthDepreciationRate"),false, new NumberwithTwoRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "acquisitionCost", getI18NString("AcquisitionCost"), false, new NumberwithTwoRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "initialDepreciateCost", getI18NString("InitialDepreciateCost"), false, new NumberwithTwoRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "currentMonthDepreciate", getI18NString("CurrentMonthDepreciate"), false, new NumberwithTwoRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "netSalvage", getI18NString("NetSalvage"), false, new NumberwithTwoRenderer()));
    att.add(HyperElementTable.createClientProperty(prefix + "depreciatedAccm", getI18NString("DepreciatedAccm"), false, new NumberwithTwoRenderer()));
    // Passes indices 8 and 9; only index 9 is removed.
    removeCnGLNumber(att, 8,9);// 8 TransactionNumber,9 CnGLNumber
    return att;
  }
  
  /**
   * Removes the column at cnGLNumber unless local settings equal "CHINA", ignoring case. With no
   * configuration, or on a server error (which is shown to the user), every column is kept.
   */
  private static void removeCnGLNumber(ArrayList<ElementAttribute> att, int enGLNumber, int cnGLNumber) {
    try {
      AccountingConfigurationVO conf = CompanySettingServerActionManager.getInstance().getAccountingConfiguration();
    	if (conf != null && !conf.getLocalSettings().equalsIgnoreCase("CHINA")) {
        att.remove(cnGLNumber);
    	}
		} catch (ServerActionException e) {
			ClientUtil.showException(e);
		}
  }
  
  /**
   * Builds the resource key by prefixing "AssetDepreciateVO.", so "Month" looks up
   * "AssetDepreciateVO.Month".
   */
  public static String getI18NString(String key) {
    return AccountingUtil.getString("AssetDepreciateVO." + key);
  }

}
