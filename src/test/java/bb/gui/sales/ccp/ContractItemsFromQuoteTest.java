/*
 * Signs in and adds two quotes, for customers C0 and C1, each with one item of 10 at 1.25 less a 5
 * discount. It creates a contract and asks for the items of the second quote, then checks the
 * single row's part, customer, prices and discount. Finally it adds that row to the contract as a
 * contract item and checks that the contract has one item and that no second contract was created.
 */
package bb.gui.sales.ccp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CPItemFromQuoteResult;
import bb.common.ContractPriceItemPK;
import bb.common.ContractPriceItemVO;
import bb.common.ContractPriceVO;
import bb.common.PartPK;
import bb.common.QuoteItemVO;
import bb.common.QuoteVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import org.junit.Test;

/**
 * A contract's Add from quote offers the items of the quote asked for, each with its part, its
 * price and discount as the contract's and the quote's customer; the items checked are added to the
 * contract without making another.
 */
public class ContractItemsFromQuoteTest {

	@Test(timeout = 60000)
	public void quoteItemsAreOffered() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			String[] quotes = new String[2];
			// Two quotes make the lookup prove it picks one: quotes[0] holds P0 for C0 and
			// quotes[1] holds P1 for C1.
			for (int i = 0; i < 2; i++) {
				QuoteVO quote = new QuoteVO();
				quote.setCustomerId("C" + i);
				quote = sales.addQuote(quote);
				// The item is built against the quote just returned by addQuote, then the quote is
				// updated so the item is stored.
				QuoteItemVO item = sales.initQuoteItem(quote, new PartPK("P" + i, "PART"), BigDecimal.TEN, false);
				item.setPricePerUnit(new BigDecimal("1.25"));
				item.setDiscount(new BigDecimal("5"));
				quote.getQuoteItems().add(item);
				sales.updateQuote(quote);
				quotes[i] = quote.getQuoteNumber();
			}
			ContractPriceVO contract = new ContractPriceVO();
			contract.setContractName("Retail");
			String number = sales.addContractPrice(contract);
			// Only quotes[1] is asked for, so the single row must be P1, not P0.
			Collection rows = sales.findContractItemFromQuoteItem(number, quotes[1]);
			assertEquals(1, rows.size());
			CPItemFromQuoteResult row = (CPItemFromQuoteResult) rows.iterator().next();
			assertEquals("P1", row.getPartNumber());
			assertEquals("C1", row.getCustomerID());
			// The contract has no price for P1 yet, and both the contract and quote list prices
			// come back as the quote's 1.25.
			assertEquals(new BigDecimal("1.25"), row.getCpiListPrice());
			assertEquals(new BigDecimal("1.25"), row.getQuoteListPrice());
			assertEquals(new BigDecimal("5"), row.getCpiDiscount());
			// the items checked go to the contract, which stays the one contract
			ContractPriceItemVO item = new ContractPriceItemVO();
			// The key takes the row's part number, type and origin, which places the item under
			// the contract number just created.
			item.setPk(new ContractPriceItemPK(number, row.getPartNumber(), row.getPartType(), row.getPartFrom()));
			item.setListPrice(row.getQuoteListPrice());
			ArrayList<ContractPriceItemVO> items = new ArrayList<ContractPriceItemVO>();
			items.add(item);
			sales.addContractPriceItems(items);
			assertEquals(1, sales.findContractItemsByContractNumber(number, 0, 30).size());
			// One contract only: adding items must not create another contract.
			assertEquals(1, sales.findAllContracts(0, 30).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
