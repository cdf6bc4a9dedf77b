/*
 * Builds a home-page search for purchased part information, with six filters: from date (preset by
 * ClientUtil.getMonthFirstDay), to date, part, part type, vendor and product code.
 * getSearchResultUI returns an anonymous list UI whose private getters read those filters by
 * index. The list UI then passes the same filter set to the server twice: once for the total row
 * count and once for each page of InventoryListResult rows. Each result column is bound to a
 * "bb2."-prefixed client property of the table, with its own renderer.
 */
package bb.gui.pur.po;

import bb.common.Constant;
import bb.common.InventoryListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import twaver.ElementAttribute;
import twaver.table.TTable;

public class PurchasedPartsInformationSearchPane extends HomePageMultiRowSearchPane {
	public PurchasedPartsInformationSearchPane() {
		super(new String[] {
				PurchasingUtil.getString("PurchasedPartsInformationSearchPane.FromDate"),
				PurchasingUtil.getString("PurchasedPartsInformationSearchPane.ToDate"),
				PurchasingUtil.getString("VendorPartGeneralPane.Part"),
				PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.PartType"),
				PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.VendorID"),
				PurchasingUtil.getString("PurchaseOrderHomePageByDateSearchPane.ProductCode")
		}, new JComponent[] {
				new JDatePicker(ClientUtil.getMonthFirstDay()),
				new JDatePicker(),
				new PartNumberBrowsePane(),
				new PartTypeWithAllComboBox(),
				new AddressBrowserPickPane(Constant.CVAddressType.VENDOR),
				new JTextField()
		}, PurchasingUtil.getString("PurchasedPartsInformationSearchPane.PurchasedPartsInfomation"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		// The list UI is built anew on each call, and its getters read the search values when the
		// server is queried, not when the UI is created.
		AbstractListUI listUI = new AbstractListUI() {
			{
				// The instance initializer runs once, when the anonymous list UI is created, and
				// places a notice label in the operation pane's relation area.
				getOperationPane().getRelationPane().add(
						new JLabel(PurchasingUtil.getString("PurchasedPartsInformationSearchPane.Notice")));
			}

			// The indices 0 to 5 used by these getters follow the order of the six labels and
			// components passed to the constructor, so reordering either array means renumbering
			// them; 0 and 1 are the date pickers, hence the Date casts.
			private Date getDateFrom() {
				return (Date) getValue(0);
			}

			private Date getDateTo() {
				return (Date) getValue(1);
			}

			private String getPartNumber() {
				return (String) getValue(2);
			}

			private String getPartType() {
				return (String) getValue(3);
			}

			private String getVendor() {
				return (String) getValue(4);
			}

			private String getProductCode() {
				return (String) getValue(5);
			}

			// A fixed source value passed to both server calls, so every query is limited to
			// inventory parts.
			private String getPartFrom() {
				return "INVENTORY";
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				// Takes the same seven filter arguments, in the same order, as queryFromServer, so
				// the count matches the rows that paging can return.
				return PurchasingServerActionManager.getInstance().getPurchasedPartInfor(getDateFrom(), getDateTo(),
						getPartFrom(), getPartNumber(), getPartType(), getVendor(), getProductCode());
			}

			@Override
			protected Class getVOClass() {
				return InventoryListResult.class;
			}

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				// Fetches one page: firstIndex is the offset of the first row and maxLength the
				// page size, for example 40 and 20 for rows 40 to 59.
				return PurchasingServerActionManager.getInstance().findPurchasedPartInfor(getDateFrom(), getDateTo(),
						getPartFrom(), getPartNumber(), getPartType(), getVendor(), getProductCode(), firstIndex,
						maxLength);
			}

			@Override
			public TTable createTable() {
				HyperElementTable table = new HyperElementTable();
				List<ElementAttribute> atts = new ArrayList<ElementAttribute>();
				// Each column key is this prefix plus a property name, so every row object must
				// expose part, description, productCode, onhand, minQty, maxQty, yearUsage and
				// quarterUsage.
				String prefix = "bb2."; // prefix for custom properties
				atts.add(HyperElementTable.createClientProperty(prefix + "part",
						WareHouseUtil.getString("InventoryListResu.Part"), false, new BB2PartRenderer()));
				atts.add(HyperElementTable.createClientProperty(prefix + "description", WareHouseUtil
						.getString("InventoryListResu.Description"), false, true));
				atts.add(HyperElementTable.createClientProperty(prefix + "productCode",
						WareHouseUtil.getString("InventoryListResu.ProductCode"), false));
				atts.add(HyperElementTable.createClientProperty(prefix + "onhand",
						WareHouseUtil.getString("InventoryListResu.OnHand"), false, new OnHandRenderer()));
				atts
						.add(HyperElementTable.createClientProperty(prefix + "minQty",
								PurchasingUtil.getString("PurchasedPartsInformationSearchPane.MinQty"), false,
								new NumberRenderer()));
				atts
						.add(HyperElementTable.createClientProperty(prefix + "maxQty",
								PurchasingUtil.getString("PurchasedPartsInformationSearchPane.MaxQty"), false,
								new NumberRenderer()));
				atts.add(HyperElementTable.createClientProperty(prefix + "yearUsage",
						PurchasingUtil.getString("PurchasedPartsInformationSearchPane.YrQty"), false,
						new NumberRenderer()));
				atts
						.add(HyperElementTable.createClientProperty(prefix + "quarterUsage",
								PurchasingUtil.getString("PurchasedPartsInformationSearchPane.QrUsage"), false,
								new NumberRenderer()));
				// The attribute list must be complete before registering it, and the extend column
				// is set up only after registration.
				table.registerElementClassAttributes(atts);
				table.initExtendColumn();
				return table;
			}

			@Override
			public String getHeaderTitle() {
				return PurchasingUtil.getString("PurchasedPartsInformationSearchPane.PurchasedPartsInfomation");
			}

		};
		return listUI;
	}
}
