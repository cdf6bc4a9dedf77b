/*
 * Multi-language combo box for the work order cost basis. getMap pairs the codes AVG COST and STD
 * COST with the texts read from the WorkOrderControlByComboBox.AvgCost and StdCost resources.
 */
package bb.gui.base;

import java.util.HashMap;
import java.util.Map;

public class WorkOrderControlByComboBox extends MultiLanguageComboBox{
	@Override
	protected Map<String, String> getMap() {
		String avg_cost = GeneralUtil.getString("WorkOrderControlByComboBox.AvgCost");
		String std_cost = GeneralUtil.getString("WorkOrderControlByComboBox.StdCost");

		Map<String, String> map = new HashMap<String, String>();
		map.put("AVG COST", avg_cost);
		map.put("STD COST", std_cost);
		return map;
	}

}
