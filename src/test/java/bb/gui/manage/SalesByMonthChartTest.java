/*
 * Checks that the monthly sales chart keeps one entry in its box for each currency key in the
 * result. There are nine keys here, each with one month of empty figures. No server is needed,
 * since the result is built in memory and passed straight to setVO.
 */
package bb.gui.manage;

import static org.junit.Assert.assertEquals;

import bb.common.InfoByMonthChartResult;
import bb.common.InfoByMonthResult;

import java.util.Date;
import java.util.HashMap;

import org.junit.Test;

/**
 * The monthly sales chart draws one line for each currency the sales are in.
 */
public class SalesByMonthChartTest {

	@Test
	public void salesInNineCurrenciesGetNineLines() {
		InfoByMonthChartResult result = new InfoByMonthChartResult();
		for (int i = 0; i < 9; i++) {
			HashMap<Date, InfoByMonthResult> months = new HashMap<Date, InfoByMonthResult>();
			months.put(new Date(), new InfoByMonthResult());
			result.getInfoByMonthMap().put("C" + i, months);
		}
		SalesInfoByMonthUI ui = new SalesInfoByMonthUI();
		ui.setVO(new MonthandInfoByMonthChartResult("1", result, true));
		assertEquals(9, ui.box.size());
	}
}
