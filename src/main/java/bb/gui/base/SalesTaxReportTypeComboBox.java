package bb.gui.base;

import bb.common.Constant;
import bb.gui.acc.AccountingUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Supplies the combo box with the two sales-tax report types, each mapped to its localized label.
 */
public class SalesTaxReportTypeComboBox extends MultiLanguageComboBox {

	@Override
	protected Map<String, String> getMap() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put(Constant.SalesTaxReportType.ALL_SALES, AccountingUtil
				.getString("SalesTaxReportTypeComboBox.Allsales"));
		map.put(Constant.SalesTaxReportType.TAXABLE_SALES, AccountingUtil
				.getString("SalesTaxReportTypeComboBox.Taxablesales"));
		return map;
	}
}
