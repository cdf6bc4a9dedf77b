/*
 * Shows one totals row beneath the additions or disposals report. It reuses the report's column
 * list so the totals line up with the report columns. Each time an AssetReportSumResult arrives,
 * the row is rebuilt from the summed cost, quantity, salvage and depreciation figures.
 */
package bb.gui.acc.asset;

import bb.common.AssetAddOrDisposalsReport;
import bb.common.AssetReportSumResult;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.DefaultListUITotalInfoPane;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class AssetAddOrDisposalsReportListUIInfoPane extends DefaultListUITotalInfoPane{

  public AssetAddOrDisposalsReportListUIInfoPane(AssetAddOrDisposalsReportListUI listUI) {
    super(listUI);
  }

  @Override
  protected ArrayList<ElementAttribute> getAttribute() {
    return AssetAddOrDisposalsReportListUI.getAttribute();
  }

  @Override
  protected void setVO(Object data, HyperElementTable table) {
    // Anything other than an AssetReportSumResult, including null, is ignored and leaves the
    // current row in place. Otherwise the table is cleared first so only one totals row exists.
    if (data != null && data instanceof AssetReportSumResult) {
      AssetReportSumResult result = (AssetReportSumResult) data;
      table.getDataBox().clear();

      AssetAddOrDisposalsReport vo = new AssetAddOrDisposalsReport();
      vo.setAcquisitionCost(result.getAcquisitionCost());
      vo.setQuantity(result.getQty());
      vo.setNetSalvage(result.getNetSalvage());
      vo.setAccmDepreciateCost(result.getDepreciatedAccm());
      vo.setInitialDepreciateCost(result.getInitialDepreciateCost());
      // The asset-number field holds the translated "Total" label, so column 0 shows the label
      // instead of a number.
      vo.setAssetNumber(AccountingUtil.getString("AssetAddOrDisposalsReportListUIInfoPane.Total"));

      table.addElement(vo);
    }
  }

  /**
   * Names column 0, the asset-number column that holds the "Total" label.
   */
  @Override
  protected ArrayList<Integer> getNoNeedRendererColumns() {
    ArrayList<Integer> list = new ArrayList<Integer>();
    list.add(0);
    return list;
  }

}
