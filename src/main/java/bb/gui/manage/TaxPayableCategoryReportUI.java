/*
 * Balance sheet category report window built with the category key "TAX".
 */
package bb.gui.manage;

public class TaxPayableCategoryReportUI extends BalanceSheetCategoryReportUI {

	public TaxPayableCategoryReportUI() {
		super("TAX");
	}


}
