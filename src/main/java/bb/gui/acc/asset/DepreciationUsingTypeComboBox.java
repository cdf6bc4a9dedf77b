/*
 * Lists asset usage states: in use, on hire and unused, each keyed by its code. The default
 * constructor first adds an "all" entry with an empty code.
 */
package bb.gui.acc.asset;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.MultiLanguageComboBox;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 资产使用状态comboBox
 */
public class DepreciationUsingTypeComboBox extends MultiLanguageComboBox {

	public DepreciationUsingTypeComboBox() {
		this(true);
	}

	/**
	 * The "all" entry is added only when true, with code "" at index 0 ahead of the mapped states.
	 */
	public DepreciationUsingTypeComboBox(boolean isHasAll) {
		if (isHasAll) {
			addItem("", AccountingUtil.getString("UpdateAssetUI.All"), 0);
		}
	}

	@Override
	protected Map<String, String> getMap() {
		// Insertion order is kept, so the labels appear in the order of the put calls.
		LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
		map.put("IN_USE", AccountingUtil.getString("UpdateAssetUI.Inuse"));
		map.put("ON_HIRE", AccountingUtil.getString("UpdateAssetUI.Onhire"));
		map.put("UNUSE", AccountingUtil.getString("UpdateAssetUI.Nouse"));
		return map;
	}

}
