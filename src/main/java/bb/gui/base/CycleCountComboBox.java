/*
 * Supplies the cycle-count frequency choices to the multi-language combo box base as fixed codes
 * mapped to localized labels.
 */
package bb.gui.base;

import bb.gui.swing.CloneableComonent;
import bb.gui.ware.WareHouseUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JComponent;

public class CycleCountComboBox extends MultiLanguageComboBox implements CloneableComonent {
	protected Map<String, String> getMap() {
		String perDay = WareHouseUtil.getString("InventoryHomePageCycleCount.PerDay");
		String perWeek = WareHouseUtil.getString("InventoryHomePageCycleCount.PerWeek");
		String perMonth = WareHouseUtil.getString("InventoryHomePageCycleCount.PerMonth");
		String perYear = WareHouseUtil.getString("InventoryHomePageCycleCount.PerYear");

		// LinkedHashMap keeps the day, week, month, year order; the keys are fixed codes and the
		// values are the localized text.
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("PER DAY", perDay);
		map.put("PER WEEK", perWeek);
		map.put("PER MONTH", perMonth);
		map.put("PER YEAR", perYear);

		return map;
	}

	public JComponent cloneComponent() throws Exception {
		// A fresh instance; the current selection is not carried over.
		return new CycleCountComboBox();
	}

}
