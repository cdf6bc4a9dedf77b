package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;

import bb.common.*;
import bb.gui.ClientContext;
import bb.gui.acc.cm.CMHomePageByDateSearchCMItemPane;
import bb.gui.base.AbstractListUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.junit.Test;

/**
 * AR by date (ARHomePageByDateSearchPane) with Include CM NO lists the AR items only, with their
 * price and extended price; CM item by date (CMHomePageByDateSearchCMItemPane) lists and totals
 * the CMs' items only, its totals those of the rows that it lists under each date choice (CM DATE,
 * DUEDATE: the CM's pay date).
 */
public class ARAndCMItemsByDateTest {

	@Test(timeout = 60000)
	public void itemListsByDateKeepARsAndCMsApart() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO"));
			AccountingServerActionManager acc = AccountingServerActionManager.getInstance();
			AccountsReceivableVO vo = new AccountsReceivableVO();
			vo.setCustomerId("C1");
			vo.setCreditAccount("1200");
			String ar = acc.addARWithoutShipper(vo);
			vo = acc.findARByPk(ar);
			vo.getAccountsReceivableItems().add(item(vo, "3", "15.00", "45.00"));
			acc.updateAR(vo);
			vo = acc.addCreditMemo(ar, "RETURNED");
			vo.getAccountsReceivableItems().add(item(vo, "1", "15.00", "15.00"));
			// its pay date (DUEDATE) 40 days on
			long day = 86400000L;
			Date now = new Date();
			vo.setPaydate(new Date(now.getTime() + 40 * day));
			acc.updateCreditMemo(vo);

			Collection rows = acc.findInvoiceByDate("", false, "", "INVENTORY", "", "", false, "", "OPEN", "INVOICEDATE", "", "", false, null, null,
					null, null, false, new HashMap(), 0, 30);
			assertEquals(1, rows.size());
			InvoiceItemListResult row = (InvoiceItemListResult) rows.iterator().next();
			assertEquals(ar, row.getInvoiceNumber());
			assertEquals(0, new BigDecimal("15").compareTo(row.getUnitPrice()));
			assertEquals(0, new BigDecimal("45").compareTo(row.getExtPrice()));
			rows = acc.findCMItemByDate("", "", "", "OPEN", "", "", true, null, null, 0, 30);
			assertEquals(1, rows.size());
			assertEquals(vo.getInvoiceNumber(), ((InvoiceItemListResult) rows.iterator().next()).getInvoiceNumber());
			AccountingTotalMoneyResult total = (AccountingTotalMoneyResult) ((Collection) acc.findARTotalMoneyByDate("CM", "", true, "", "", true, "",
					"OPEN", "CM DATE", "", "", true, null, null, (BigDecimal) null, (BigDecimal) null)).iterator().next();
			assertEquals(0, new BigDecimal("15").compareTo(total.getUnitTotal()));
			// the search's totals are those of its rows under each date choice: CM DATE this month, DUEDATE 30 to 50 days on
			CMHomePageByDateSearchCMItemPane search = new CMHomePageByDateSearchCMItemPane();
			search.setValueAt(6, "ALL");
			String[] choices = {"CM DATE", "CM DATE", "DUEDATE", "DUEDATE"};
			for (int c = 0; c < choices.length; c++) {
				search.setValueAt(0, choices[c]);
				search.setValueAt(1, new Date(now.getTime() + (c % 2 == 0 ? -day : 30 * day)));
				search.setValueAt(2, new Date(now.getTime() + (c % 2 == 0 ? day : 50 * day)));
				AbstractListUI list = (AbstractListUI) search.initSearchResultUI();
				BigDecimal sum = BigDecimal.ZERO;
				for (Iterator it = list.queryFromServer(0, 30).iterator(); it.hasNext();) {
					sum = sum.add(((InvoiceItemListResult) it.next()).getExtPrice());
				}
				BigDecimal totalled = BigDecimal.ZERO;
				for (Iterator it = ((Collection) list.getInfoPaneData()).iterator(); it.hasNext();) {
					totalled = totalled.add(((AccountingTotalMoneyResult) it.next()).getUnitTotal());
				}
				String listed = c == 0 || c == 3 ? "15" : "0";
				assertEquals(choices[c] + " " + c + ": totals, rows", listed + " " + listed, totalled.intValue() + " " + sum.intValue());
			}
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/** An item of part P1 as the AR and CM item screens send it. */
	private static AccountsReceivableItemVO item(AccountsReceivableVO vo, String qty, String price, String net) throws Exception {
		AccountsReceivableItemVO item = AccountingServerActionManager.getInstance().initAccountsReceivableItemVO(vo,
				new BB2Part(new PartPK("P1", "PA"), "INVENTORY"), new BigDecimal(qty));
		item.getPk().setInvoiceItemNumber("1");
		item.setListPrice(new BigDecimal(price));
		item.setArNet(new BigDecimal(net));
		return item;
	}
}
