/*
 * Builds the inventory home-page search for parts without a location, with inputs for part number,
 * part type and an on-hand checkbox. The result list reads those inputs by position each time it
 * pages or counts, so the query and the total always use the values on screen at that moment. One
 * localized string serves as both the list title and the print or export header.
 */
package bb.gui.ware.inventory;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

/**
 * @describe:Parts Without Location 的 Home Page 中的查询
 */
public class InventoryHomePagePartsWithoutLocationPane extends
		HomePageMultiRowSearchPane {

	/**
	 * @describe:Parts Without Location 的 Home Page 中的查询
	 */
	public InventoryHomePagePartsWithoutLocationPane() {
		// Labels and components are given in matching order, and that order fixes the getValue
		// indexes: 0 is the part number, 1 the part type and 2 the checkbox.
		super(new String[] {
				WareHouseUtil
						.getString("InventoryHomePagePartsWithoutLocationPane.Part"),
				WareHouseUtil
						.getString("InventoryHomePagePartsWithoutLocationPane.PartType"),
				WareHouseUtil
						.getString("InventoryHomePagePartsWithoutLocationPane.OnHand") },
				new JComponent[] { new PartNumberBrowsePane(),
						new PartTypeWithAllComboBox(), new JCheckBox() }, WareHouseUtil
						.getString("InventoryHomePagePartsWithoutLocationPane.SearchPartswithoutLocation"));
	}
	
	public ClientUI getSearchResultUI() throws ServerActionException {
		PartswithoutLocationListUI ui = new PartswithoutLocationListUI() {

			// The checkbox value is read as a Boolean object and passed unchanged to both server
			// calls.
			private Boolean isChecked() {
				return (Boolean) getValue(2);
			}

			private String getPartNumber() {
				return (String) getValue(0);
			}

			private String getPartType() {
				return (String) getValue(1);
			}

            /**
             * @describe 加载列表数据
             * @param firstIndex int 分页下标
             * @param length int 分页数量
             */
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				// Paging and counting send the same three filters, so the row total matches the
				// pages shown.
				return WarehouseServerActionManager.getInstance()
						.findPartWithOnHandList(isChecked(), getPartNumber(),
								getPartType(), firstIndex, length);
			}
			
            /**
             * @describe 获取数据总数 根据条件筛选
             */
			public int getTotalCount() throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.getPartWithOnHandCount(isChecked(), getPartNumber(),
								getPartType());
			}

		};
		// 用于列表主界面的title
		ui.setTitle(WareHouseUtil
				.getString("InventoryHomePagePartsWithoutLocationPane.PartswithoutLocation"));
		// 用于列表打印、报表导出时的文件命名
		ui.setHeaderTitle(WareHouseUtil
				.getString("InventoryHomePagePartsWithoutLocationPane.PartswithoutLocation"));

		// Both title setters must run before the UI is returned, or the list and its printout have
		// no title.
		return ui;
	}
}
