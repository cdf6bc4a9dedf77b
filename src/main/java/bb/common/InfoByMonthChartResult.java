/*
 * Maps each string key to a per-date map of InfoByMonthResult values, alongside a string-to-total
 * map. Both maps start empty and are returned live, so callers fill them through the getters.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class InfoByMonthChartResult implements Serializable {

	private Map<String,HashMap<Date,InfoByMonthResult>> infoByMonthMap = new HashMap<String,HashMap<Date,InfoByMonthResult>>();
	private Map<String,BigDecimal> infoTotalMap = new HashMap<String,BigDecimal>();

	public Map<String,HashMap<Date,InfoByMonthResult>> getInfoByMonthMap() {
		return infoByMonthMap;
	}

	public Map<String,BigDecimal> getInfoTotalMap() {
		return infoTotalMap;
	}
}
