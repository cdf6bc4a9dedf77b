/*
 * Lists depreciation statuses, each a code paired with a localized label, in a fixed order. The
 * default constructor also puts an "all" entry with an empty code first.
 */
package bb.gui.acc.asset;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.MultiLanguageComboBox;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 折旧状态combobox
 */
public class DepreciationStatusComboBox extends MultiLanguageComboBox {

	public DepreciationStatusComboBox() {
		this(true);
	}

	/**
	 * Passing false leaves out the "all" entry, so only the three status codes from getMap remain.
	 */
	public DepreciationStatusComboBox(boolean isHasAll) {
		if (isHasAll) {
			addItem("", AccountingUtil.getString("UpdateAssetUI.All"), 0);
		}
	}

	@Override
	protected Map<String, String> getMap() {
		// LinkedHashMap keeps insertion order, so the entries show in the order they are put.
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("IN_DEPRECIATE", AccountingUtil
				.getString("UpdateAssetUI.INDEPRECIATE"));		
		map
				.put("UNDEPRECIATE", AccountingUtil
						.getString("UpdateAssetUI.UNDEPRECIATE"));
		map.put("CLOSED_DEPRECIATE", AccountingUtil
				.getString("UpdateAssetUI.CLOSEDDEPRECIATE"));
		return map;
	}


}
