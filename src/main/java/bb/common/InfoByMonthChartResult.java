package bb.common;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class InfoByMonthChartResult implements Serializable {

	private Map<String,HashMap<Date,InfoByMonthResult>> infoByMonthMap = new HashMap<String,HashMap<Date,InfoByMonthResult>>();
	private String infoTotalMap;

	public Map<String,HashMap<Date,InfoByMonthResult>> getInfoByMonthMap() {
		return infoByMonthMap;
	}

	public String getInfoTotalMap() {
		return infoTotalMap;
	}
}
