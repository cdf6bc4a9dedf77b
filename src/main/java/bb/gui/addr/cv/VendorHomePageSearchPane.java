/*
 * Vendor search form with six labelled criteria: address ID picker, name, vendor type, category,
 * critical level and quality status. getSearchResultUI builds a paged address list that reads
 * these fields by position on every query. A company setting selects between the separate-address
 * and regular server queries and table layouts. The qualityEditable flag is passed to the list and
 * exposed through isQualityEditable; the first column's renderer receives this pane.
 */
package bb.gui.addr.cv;

import bb.common.Constant;
import bb.common.VendorCriticalLevelVO;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.CVAddressVendorTypeComboBox;
import bb.gui.base.ClientUI;
import bb.gui.base.VendorCategoryComboBox;
import bb.gui.base.VendorQualityStatusComboBox;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.swing.renderer.CVAddressQualityEditableRenderer;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

import twaver.table.TTable;

public class VendorHomePageSearchPane
    extends HomePageMultiRowSearchPane
    implements QualityEditable {
  /**
   * False when built through the no-argument constructor.
   */
  private boolean qualityEditable = false;

  public VendorHomePageSearchPane() {
    this(false);
  }

  public VendorHomePageSearchPane(boolean qualityEditable) {
    // Labels and editors are parallel arrays, so the n-th label belongs to the n-th component; the
    // getValue indices below follow this order (0 ID, 1 name, 2 type, 3 category, 4 level, 5
    // quality).
    super(new String[] {
          AddressUtil.getString("CVAddressHomePageSearchPane.AddressID"),
          //地址ID
          AddressUtil.getString("CVAddressHomePageSearchPane.Name"), //名称
          AddressUtil.getString("CVAddressHomePageSearchPane.VendorType"), //供应商类型
          AddressUtil.getString("CVAddressHomePageSearchPane.VendorCategory"), //供应商分类
          AddressUtil.getString("CVAddressHomePageSearchPane.CriticalLevel"), //关键等级
          AddressUtil.getString("CVAddressHomePageSearchPane.QualityStatus") //质量状态
    },
          new JComponent[] {new AddressBrowserPickPane(true, false, Constant.CVAddressType.VENDOR),
          //厂商名字
          new JTextField(), //地址名
          new CVAddressVendorTypeComboBox(), //供应商类型ComboBox
          new VendorCategoryComboBox(), //供应商分类
          new VendorCriticalLevelComboBox(), //重要程度
          new VendorQualityStatusComboBox() //质量状态
          },
          AddressUtil.getString("CVAddressHomePageSearchPane.SearchVendorAdress") //搜索供应商地址
          );
    this.qualityEditable = qualityEditable;
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    CVAddressListUI ui = new CVAddressListUI(qualityEditable, Constant.CVAddressType.VENDOR) {
      // Evaluated once, when the list is created, and then used by both queryFromServer and
      // getTotalCount; createTable checks the setting again on its own.
      boolean separate = CompanySettingsUtil.isSeparateCVAddress(this);

      {
        // Instance initializer runs after the superclass constructor, so the quick-search pane it
        // removes already exists.
        getOperationPane().deleteQuickSearchPane();
      }

      private String getAddressID() {
        return (String) getValue(0);
      }

      private String getCVName() {
        return (String) getValue(1);
      }

      private String getVendorType() {
        return (String) getValue(2);
      }

      private String getVendorCategory() {
        return (String) getValue(3);
      }

      // The critical-level box yields either a level object or the blank string item. An object
      // gives its code, a string is passed through, and anything else becomes "". For example,
      // choosing level "A" sends "A" and the blank item sends "".
      private String getCriticalLevel() {
        Object o = getValue(4);
        if (o instanceof VendorCriticalLevelVO) {
          return ( ( (VendorCriticalLevelVO) o).getCriticalLevel());
        }
        else if (o instanceof String) {
          return (String) o;
        }
        return "";
      }

      private String getQualityStatus() {
        return (String) getValue(5);
      }

      // Both branches pass the same six criteria in the same order; only the server method changes
      // with the setting.
      public Collection queryFromServer(int firstIndex,
                                        int length) throws ServerActionException {
        if (separate) {
          return AddressServerActionManager.getInstance().
              findVendorsListForSeparate(
              getAddressID(), getCVName(), getVendorType(), getVendorCategory(),
              getCriticalLevel(), getQualityStatus(),
              firstIndex, length);
        }
        else {
          return AddressServerActionManager.getInstance().
              findVendorsList(
              getAddressID(), getCVName(), getVendorType(), getVendorCategory(),
              getCriticalLevel(), getQualityStatus(),
              firstIndex, length);
        }
      }

      // Mirrors queryFromServer's branch, so the total and the pages come from the same query
      // family.
      public int getTotalCount() throws ServerActionException {
        if (separate) {
          return AddressServerActionManager.getInstance().
              getVendorsListForSeparateCount(
              getAddressID(), getCVName(), getVendorType(), getVendorCategory(),
              getCriticalLevel(), getQualityStatus());
        }
        else {
          return AddressServerActionManager.getInstance().
              getVendorsListCount(
              getAddressID(), getCVName(), getVendorType(), getVendorCategory(),
              getCriticalLevel(), getQualityStatus());
        }
      }

      public String getQuickSearchTitle(String searchText) {
        return AddressUtil.getString(
            "CVAddressHomePageSearchPane.SearchVendorAdress"); //检索供应商地址
      }

      public String getHeaderTitle() {
        return AddressUtil.getString(
            "CVAddressHomePageSearchPane.SearchVendorAdress"); //检索供应商地址
      }

      // With the separate setting, the inherited table is replaced by a HyperElementTable
      // registered with the vendor attribute set.
      protected TTable createTable() {
        TTable table = null;
        if (CompanySettingsUtil.isSeparateCVAddress(this)) {
          table = new HyperElementTable();
          ( (HyperElementTable) table).registerElementClassAttributes(
              createCustomerVendorAttribute(Constant.CVAddressType.VENDOR));
          ( (HyperElementTable) table).initExtendColumn();
        }
        else {
          table = super.createTable();
        }

        // Column 0 gets the quality renderer in both layouts; it is handed this outer pane, so it
        // can read qualityEditable.
        table.getColumnByIndex(0).setCellRenderer(
            new CVAddressQualityEditableRenderer(
            VendorHomePageSearchPane.this,
            Constant.CVAddressType.VENDOR));
        return table;
      }

    };

    return ui;
  }

  public boolean isQualityEditable() {
    return this.qualityEditable;
  }

}
