/*
 * Offers one depreciation method, the straight-line code with its localized label, as the only
 * entry from getMap.
 */
package bb.gui.acc.asset;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.MultiLanguageComboBox;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 折旧类型：目前只有直线折旧法可选
 */
public class DepreciationTypeComboBox extends MultiLanguageComboBox {

	@Override
	protected Map<String, String> getMap() {
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("STRAIGHT_LINEMETHOD", AccountingUtil
				.getString("UpdateAssetUI.STRAIGHTLINEMETHOD"));
		return map;
	}

}
