package bb.gui.ware.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsReceivableVO;
import bb.common.BB2Login;
import bb.common.BillItemPK;
import bb.common.BillItemVO;
import bb.common.BillPK;
import bb.common.BillVO;
import bb.common.PartOnhandPK;
import bb.common.PartOnhandVO;
import bb.common.PartOnhandWithAverageCostResult;
import bb.common.PartPK;
import bb.common.WorkOrderItemListResult;
import bb.common.WorkOrderItemVO;
import bb.common.WorkOrderVO;
import bb.gui.ClientContext;
import bb.gui.acc.cm.UWCMGeneralPane;
import bb.gui.base.AbstractListUI;
import bb.gui.cs.feedback.FeedbackHomeByDateSearchPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CSServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.JDatePicker;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

import org.junit.Test;

/**
 * The Shipping home's WO items that can issue (of a part whose bill's part is on hand) list, by DUEDATE, only the item due in the range and,
 * by STARTDATE, only the one started in it; the feedback search by INVOICEDATE lists no feedback
 * without an invoice date; the CM search by DUEDATE lists a CM by the pay date that its wizard's
 * general step (UWCMGeneralPane) sets, and by CM DATE by the day that it was made.
 */
public class DateChoiceSearchesTest {

	@Test
	public void eachDateChoiceNarrowsByItsDate() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// AS100 of one GB500, 50 GB500 on hand: its WO items can issue
			BillVO bill = new BillVO();
			bill.setPk(new BillPK("AS100", "PA"));
			BillItemVO billItem = new BillItemVO();
			billItem.setPk(new BillItemPK("AS100", "PA", "0001"));
			billItem.setPartNumber("GB500");
			billItem.setPartType("PA");
			billItem.setPartQuantity(BigDecimal.ONE);
			bill.setBillItem(new HashSet(Collections.singleton(billItem)));
			EngServerActionManager.getInstance().addBill(bill);
			PartOnhandWithAverageCostResult onhand = new PartOnhandWithAverageCostResult();
			onhand.setPartOnhandVo(new PartOnhandVO());
			onhand.getPartOnhandVo().setPk(new PartOnhandPK("GB500", "PA", "A1"));
			onhand.getPartOnhandVo().setOnHandQuantity(new BigDecimal("50"));
			CompanySettingServerActionManager.getInstance().importTempInventory(new ArrayList(Collections.singleton(onhand)));
			CompanySettingServerActionManager.getInstance().importInventory();
			WorkOrderServerActionManager wo = WorkOrderServerActionManager.getInstance();
			long day = 86400000L;
			long now = System.currentTimeMillis();
			String[] numbers = new String[2];
			for (int k = 0; k < 2; k++) {
				numbers[k] = wo.addWorkOrder("V1");
				WorkOrderVO order = wo.getWorkOrderByWo(numbers[k]);
				WorkOrderItemVO item = wo.initWorkOrderItemForPart(numbers[k], "001", new PartPK("AS100", "PA"), BigDecimal.TEN);
				item.setPartFrom("INVENTORY");
				// the first started in 10 days and due in 20, the second started in 40 and due in 70
				item.setStartDate(new Date(now + (k == 0 ? 10 : 40) * day));
				item.setDateRequired(new Date(now + (k == 0 ? 20 : 70) * day));
				order.getWorkOrderItem().add(item);
				wo.updateWorkOrder(order);
			}
			WorkOrderHomePageAllOpenPOSearchPane canIssue = new WorkOrderHomePageAllOpenPOSearchPane();
			canIssue.setValueAt(1, "DUEDATE");
			canIssue.setValueAt(2, new Date(now + 15 * day));
			canIssue.setValueAt(3, new Date(now + 45 * day));
			assertEquals("DUEDATE", numbers[0], listed((AbstractListUI) canIssue.initSearchResultUI()));
			canIssue.setValueAt(1, "STARTDATE");
			assertEquals("STARTDATE", numbers[1], listed((AbstractListUI) canIssue.initSearchResultUI()));
			CSServerActionManager.getInstance().addCustomerFeedbackByCustomerId("C1");
			FeedbackHomeByDateSearchPane feedback = new FeedbackHomeByDateSearchPane();
			feedback.setValueAt(0, "INVOICEDATE");
			feedback.setValueAt(1, new Date(now - 3650 * day));
			feedback.setValueAt(2, new Date(now + 3650 * day));
			AbstractListUI byInvoiceDate = (AbstractListUI) feedback.initSearchResultUI();
			assertEquals("INVOICEDATE", 0, byInvoiceDate.queryFromServer(0, 30).size() + byInvoiceDate.getTotalCount());
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			AccountsReceivableVO invoice = new AccountsReceivableVO();
			invoice.setCustomerId("C1");
			invoice.setCreditAccount("1200");
			AccountsReceivableVO cm = accounting.addCreditMemo(accounting.addARWithoutShipper(invoice), "");
			cm.setCurrency("USD");
			cm.setTerms("NET30");
			// the CM update wizard's general step, its pay date set to 20 days on, and its Finish
			UWCMGeneralPane general = new UWCMGeneralPane(cm);
			Field payDate = UWCMGeneralPane.class.getDeclaredField("txtPayDate");
			payDate.setAccessible(true);
			((JDatePicker) payDate.get(general)).setSelectedDate(new Date(now + 20 * day));
			assertTrue(general.beforeLeave());
			accounting.updateCreditMemo(cm);
			assertEquals("CM DUEDATE, CM DATE", "1 0", accounting.findCMByDate("", "", "ALL", "", "", false, new Date(now + 15 * day), new Date(now + 45 * day), null, 0, 30).size()
					+ " " + accounting.findCMByDate("", "", "ALL", "", "", true, new Date(now + 15 * day), new Date(now + 45 * day), null, 0, 30).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	// the WO numbers of the list's rows, and its count
	private static String listed(AbstractListUI ui) throws Exception {
		String result = "";
		for (Iterator it = ui.queryFromServer(0, 30).iterator(); it.hasNext();) {
			result += ((WorkOrderItemListResult) it.next()).getWoItemPk().getWorkOrderNumber();
		}
		return ui.getTotalCount() == 1 ? result : result + " count " + ui.getTotalCount();
	}
}
