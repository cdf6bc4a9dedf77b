/*
 * Paged, editable list of every customer/vendor address and its address type, backed by the
 * address server. The count and page queries pass the same criteria array, the ALL type plus an
 * empty string, so totals agree with pages. The table shows id, name and a rendered type column.
 * An info pane lets the user assign a type to the selected rows.
 */
package bb.gui.addr.cv;

import bb.common.Constant;
import bb.common.CustomerVendorAddressInfoVO;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.CVAddressTypeRenderer;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * 客户/供应商地址类型的列表
 * 
 */
public class CVAddressInitAddressTypeListUI extends AbstractListUI {

	public CVAddressInitAddressTypeListUI() {
		super(false);
	}

	@Override
	protected Class getVOClass() {
		return CustomerVendorAddressInfoVO.class;
	}

	@Override
	public int getTotalCount() throws ServerActionException {
		return AddressServerActionManager.getInstance()
				.getCustomerVendorbyTypeCount(
						new String[] { Constant.CVAddressType.ALL, "" });
	}

	@Override
	public Collection queryFromServer(int firstIndex, int maxLength)
			throws ServerActionException {
		return AddressServerActionManager.getInstance()
				.findCustomerVendorbyType(
						new String[] { Constant.CVAddressType.ALL, "" },
						firstIndex, maxLength);
	}

	@Override
	protected boolean hasInfoPane() {
		return true;
	}

	@Override
	public ListUIInfoPane getInfoPane() {
		return new CVAddressInitAddressTypeListUIInfoPane(this);
	}

	@Override
	public Object getInfoPaneData() throws ServerActionException {
		// Returns a placeholder object; the info pane's setData ignores its input, so no extra
		// data reaches it.
		return new Object();
	}

	@Override
	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> attributes = table
				.getSelectableAttributes(true, false);
		// All three column keys share this prefix: bb2.id, bb2.name and bb2.type.
		String key = "bb2.";
		attributes.add(HyperElementTable.createClientProperty(key
				+ "id", AddressUtil
				.getString("CustomerVendorAddressInfoVO.ID")));
		attributes.add(HyperElementTable.createClientProperty(key
				+ "name", AddressUtil
				.getString("CustomerVendorAddressInfoVO.Name"), false, true));
		// The type column uses CVAddressTypeRenderer to display the stored type value.
		attributes.add(HyperElementTable.createClientProperty(key
				+ "type",AddressUtil
				.getString("CVAddressInitAddressTypeListUI.AddressType") , false, 
				new CVAddressTypeRenderer()));

		table.registerElementClassAttributes(attributes);
		// 初始化客户化栏位
		table.initExtendColumn();
		// 开启编辑功能
		table.setEditable(true);
		return table;
	}

}
