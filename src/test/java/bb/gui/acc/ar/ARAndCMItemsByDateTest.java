package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;

import bb.common.*;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.HashMap;

import org.junit.Test;

/**
 * AR by date (ARHomePageByDateSearchPane) with Include CM NO lists the AR items only, with their
 * price and extended price; CM item by date (CMHomePageByDateSearchCMItemPane) lists and totals
 * the CMs' items only.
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
