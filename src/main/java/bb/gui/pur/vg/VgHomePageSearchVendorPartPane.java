/*
 * Builds a home-page search pane with seven criteria: an address picker limited to one address
 * type, a supply-chain part text field, a part-number picker, and type and source combo boxes for
 * both kinds of part. On search it returns a vendor-part list filtered by these criteria. The
 * list's getters read the pane's inputs by index on every call, so the count query, the page query
 * and the header title all see the current values. Both server queries take the criteria in the
 * same order: supply-chain part number, type and source, then address ID, then part number, type
 * and source.
 */
package bb.gui.pur.vg;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class VgHomePageSearchVendorPartPane
    extends HomePageMultiRowSearchPane {
  /**
   * The CUSTOMER default never survives construction, because every path ends in the one-argument
   * constructor, which overwrites it.
   */
  private String type = Constant.CVAddressType.CUSTOMER;

  /**
   * The no-argument form searches vendor addresses.
   */
  public VgHomePageSearchVendorPartPane() {
    this(Constant.CVAddressType.VENDOR);
  }

  /**
   * The type restricts the address picker and is later passed to VendorPartListUI. The order of
   * labels and components fixes the indexes the getters use: 0 address, 1 supply-chain part, 2 its
   * type, 3 its source, 4 part, 5 part type, 6 part source.
   */
  public VgHomePageSearchVendorPartPane(String type) {
    super(new String[] {PurchasingUtil.getString(
        "VgHomePageSearchVendorPartPane.AddressID"),
                        PurchasingUtil.getString(
        "VgHomePageSearchVendorPartPane.SupplyChainPart"),
                        PurchasingUtil.getString(
        "VgHomePageSearchVendorPartPane.SupplyChainPartType"),
                        PurchasingUtil.getString(
        "VgHomePageSearchVendorPartPane.SupplyChainPartFrom"),
                        PurchasingUtil.getString(
        "VgHomePageSearchVendorPartPane.Part"),
                        PurchasingUtil.getString(
        "VgHomePageSearchVendorPartPane.PartType"),
                        PurchasingUtil.getString(
        "VgHomePageSearchVendorPartPane.PartFrom")},
          new JComponent[] {
          new AddressBrowserPickPane(new String[] {type}),
                      new JTextField(),
                      new PartTypeWithAllComboBox(),
                      new PartFromComboBox(),
                      new PartNumberBrowsePane(),
                      new PartTypeWithAllComboBox(),
                      new PartFromComboBox()},
          PurchasingUtil.getString(
        "VgHomePageSearchVendorPartPane.SearchSupplyChainParts"));
    // Field initializers run after super(...) returns, so this assignment is what replaces the
    // CUSTOMER default. The picker already received the type directly from the parameter.
    this.type = type;
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    VendorPartListUI ui = new VendorPartListUI(type) {
      {
        // The quick-search pane is removed so the results are filtered only by this pane's seven
        // inputs.
        getOperationPane().deleteQuickSearchPane();
      }

      // Each getter casts to String, so the component at that index must yield a String, or null,
      // from getValue.
      public String getVendorPartNumber() {
        return (String) VgHomePageSearchVendorPartPane.this.getValue(1);
      }

      public String getVendorPartType() {
        return (String) VgHomePageSearchVendorPartPane.this.getValue(2);
      }

      public String getVendorPartFrom() {
        return (String) VgHomePageSearchVendorPartPane.this.getValue(3);
      }

      public String getPartNumber() {
        return (String) VgHomePageSearchVendorPartPane.this.getValue(4);
      }

      public String getPartType() {
        return (String) VgHomePageSearchVendorPartPane.this.getValue(5);
      }

      public String getPartFrom() {
        return (String) VgHomePageSearchVendorPartPane.this.getValue(6);
      }

      // The address ID comes from index 0, even though it is the fourth argument in both server
      // queries.
      public String getVendorID() {
        return (String) VgHomePageSearchVendorPartPane.this.getValue(0);
      }

      // The count and the page query pass identical criteria in identical order, so the reported
      // total matches the pages.
      public int getTotalCount() throws ServerActionException {
        return WarehouseServerActionManager.getInstance().
            getVendorPartsCount(
            this.getVendorPartNumber(),
            this.getVendorPartType(),
            this.getVendorPartFrom(),
            this.getVendorID(),
            this.getPartNumber(),
            this.getPartType(),
            this.getPartFrom());
      }

      public Collection queryFromServer(int firstIndex, int maxLength) throws
          ServerActionException {
        return WarehouseServerActionManager.getInstance().
            findVendorParts(
            this.getVendorPartNumber(),
            this.getVendorPartType(),
            this.getVendorPartFrom(),
            this.getVendorID(),
            this.getPartNumber(),
            this.getPartType(),
            this.getPartFrom(),
            firstIndex, maxLength);
      }

      public String getHeaderTitle() {
        // Starts from a fixed heading and appends a label and value for each criterion that
        // ClientUtil.isNullObject does not flag, in input order. For example, an address V100 and
        // a part P1 give "<heading> <address label> V100 <part label> P1".
        String title = PurchasingUtil.getString(
            "VgHomePageSearchVendorPartPane.SupplyChainParts");
        if (!ClientUtil.isNullObject(getVendorID())) {
          title += " " + PurchasingUtil.getString(
              "VgHomePageSearchVendorPartPane.AddressID") + " " + getVendorID();
        }
        if (!ClientUtil.isNullObject(getVendorPartNumber())) {
          title += " " + PurchasingUtil.getString(
              "VgHomePageSearchVendorPartPane.SupplyChainPart") + " " +
              getVendorPartNumber();
        }
        if (!ClientUtil.isNullObject(getVendorPartType())) {
          title += " " + PurchasingUtil.getString(
              "VgHomePageSearchVendorPartPane.SupplyChainPartType") + " " +
              getVendorPartType();
        }
        if (!ClientUtil.isNullObject(getVendorPartFrom())) {
          title += " " + PurchasingUtil.getString(
              "VgHomePageSearchVendorPartPane.SupplyChainPartFrom") + " " +
              getVendorPartFrom();
        }
        if (!ClientUtil.isNullObject(getPartNumber())) {
          title += " " + PurchasingUtil.getString(
              "VgHomePageSearchVendorPartPane.Part") + " " + getPartNumber();
        }
        if (!ClientUtil.isNullObject(getPartType())) {
          title += " " + PurchasingUtil.getString(
              "VgHomePageSearchVendorPartPane.PartType") + " " + getPartType();
        }
        if (!ClientUtil.isNullObject(getPartFrom())) {
          title += " " + PurchasingUtil.getString(
              "VgHomePageSearchVendorPartPane.PartFrom") + " " + getPartFrom();
        }
        return title;
      }
    };
    return ui;
  }

}
