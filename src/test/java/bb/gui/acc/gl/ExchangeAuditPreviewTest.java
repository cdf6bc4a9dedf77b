package bb.gui.acc.gl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountCreditVO;
import bb.common.AccountDebitVO;
import bb.common.AccountsPayableVO;
import bb.common.AccountsReceivableItemVO;
import bb.common.AccountsReceivableVO;
import bb.common.AddPayableWithoutReceiverAgent;
import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.CurrencyVO;
import bb.common.ExchangeAuditItemResult;
import bb.common.ExchangeAuditResult;
import bb.common.PartPK;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.HashMap;

import org.junit.Test;

/**
 * The exchange audit's preview holds a row per customer (vendor) and currency of the open foreign
 * ARs (APs), at the booked and the audit rate with their variance, and its entry posts the
 * variances on the AR and AP accounts; each currency keeps its own AR and AP accounts.
 */
public class ExchangeAuditPreviewTest {

	@Test(timeout = 60000)
	public void previewsAndPostsTheVariances() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager accounting = AccountingServerActionManager.getInstance();
			// the set-up's AR step: the account set for the currency, which the audit's AR side takes
			CompanySettingServerActionManager.getInstance().updateCurrencyById("USD", "1200", true);
			CompanySettingServerActionManager.getInstance().updateCurrencyById("USD", "2100", false);
			assertEquals("1200", ((Object[]) CompanySettingServerActionManager.getInstance().getAllAccountsByCurrency(true).iterator().next())[1]);
			// another currency keeps its own account, the company's until one is set
			CurrencyVO nok = new CurrencyVO();
			nok.setCurrency("NOK");
			CompanySettingServerActionManager.getInstance().addCurrency(nok);
			CompanySettingServerActionManager.getInstance().updateCurrencyById("NOK", "1210", true);
			String set = "";
			for (Object row : CompanySettingServerActionManager.getInstance().getAllAccountsByCurrency(true)) {
				set += ((Object[]) row)[0] + " " + ((Object[]) row)[1] + " ";
			}
			assertEquals("USD 1200 NOK 1210 ", set);
			for (int i = 1; i <= 2; i++) {
				AccountsReceivableVO ar = new AccountsReceivableVO();
				ar.setCustomerId("C" + i);
				ar.setCurrency("EUR");
				ar.setExchange(new BigDecimal("1.10"));
				ar = accounting.findARByPk(accounting.addARWithoutShipper(ar));
				AccountsReceivableItemVO item = accounting.initAccountsReceivableItemVO(ar, new BB2Part(new PartPK("X1", "PA"), "INVENTORY"), new BigDecimal("2"));
				item.setListPrice(new BigDecimal("50"));
				ar.getAccountsReceivableItems().add(item);
				accounting.updateAR(ar);
			}
			AddPayableWithoutReceiverAgent payable = new AddPayableWithoutReceiverAgent();
			payable.setVendorId("V1");
			payable.setVendorAmount(new BigDecimal("50"));
			AccountsPayableVO ap = accounting.findAPByPk(accounting.addPayableWithoutReceiver(payable));
			ap.setCurrency("EUR");
			ap.setExchange(new BigDecimal("1.10"));
			accounting.updateAP(ap);
			HashMap<String, BigDecimal> rates = new HashMap<String, BigDecimal>();
			rates.put("EUR", new BigDecimal("1.20"));
			ExchangeAuditResult result = accounting.getExchangeRatePreview("DEC26", rates);
			assertEquals(3, result.getList().size());
			ExchangeAuditItemResult row = (ExchangeAuditItemResult) result.getList().iterator().next();
			assertEquals("C1 100 110 120 10", row.getAddress() + " " + row.getBalance().intValue() + " " + row.getOrgBalance().intValue() + " "
					+ row.getBookBalance().intValue() + " " + row.getVariance().intValue());
			result.setGlSummary("Audit");
			result = accounting.makeExchangeRateAudit(result);
			AccountDebitVO debit = (AccountDebitVO) accounting.getGeneralLedgerByPk(result.getTransactionNumber()).getAccountDebit().iterator().next();
			assertEquals("1200 20", debit.getAccountNumber() + " " + debit.getDebit().intValue());
			// the AP's loss is credited to the AP account
			String credited = "";
			for (Object line : accounting.getGeneralLedgerByPk(result.getTransactionNumber()).getAccountCredit()) {
				credited += "2100".equals(((AccountCreditVO) line).getAccountNumber()) ? ((AccountCreditVO) line).getCredit().intValue() : "";
			}
			assertEquals("5", credited);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
