/*
 * Maps an account type code to its localized text by looking up the resource key
 * ChartOfAccountTypeTranslator. followed by the code. A null type gives an empty string.
 */
package bb.gui.acc.gl;

import bb.gui.acc.AccountingUtil;

public class ChartOfAccountTypeTranslator {
	public static String getChartOfAccountTypeDescription(String type) {
		if (type != null) {
			
			return AccountingUtil.getString("ChartOfAccountTypeTranslator."
					+ type);
		}
		return "";
	}
}
