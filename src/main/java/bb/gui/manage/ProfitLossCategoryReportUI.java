/*
 * Profit and loss variant of the balance-sheet category report; it passes "PL" to the parent
 * constructor.
 */
package bb.gui.manage;

public class ProfitLossCategoryReportUI extends BalanceSheetCategoryReportUI{

	public ProfitLossCategoryReportUI(){
		super("PL");
	}
}
