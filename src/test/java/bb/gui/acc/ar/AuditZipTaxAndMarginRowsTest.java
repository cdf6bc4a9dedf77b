/*
 * Seeds two customers, two vendors, and for each index i one AR, one AP and one sales order. It
 * then reads the AR audit, the AR and AP zip-code tax lists and the 12-month sales margins, and
 * checks one row of each. Customer and vendor i get zip codes ending in i, and the amounts scale
 * with i, so each row can be traced back to the record it came from.
 */
package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.APTaxForZipcodeListResult;
import bb.common.ARAuditListResult;
import bb.common.ARTaxForZipcodeListResult;
import bb.common.AccountsReceivableItemVO;
import bb.common.AccountsReceivableVO;
import bb.common.AddPayableWithoutReceiverAgent;
import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.CustomerVendorAddressVO;
import bb.common.PartPK;
import bb.common.SalesOrder12MonthMarginResult;
import bb.common.SalesOrderItemVO;
import bb.common.SalesOrderVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.ManageServerActionManager;
import bb.gui.server.SalesServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;

import org.junit.Test;

/**
 * The AR audit lists an AR with its customer and amounts; the AR and AP zip-code tax lists count
 * the invoices of each customer and vendor with their zip code and total tax; the 12-month margins
 * sum each customer's sales orders.
 */
public class AuditZipTaxAndMarginRowsTest {

	@Test(timeout = 60000)
	public void rowsTakeTheirRecords() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			AddressServerActionManager addresses = AddressServerActionManager.getInstance();
			ArrayList<String> ars = new ArrayList<String>();
			for (int i = 1; i <= 2; i++) {
				CustomerVendorAddressVO customer = new CustomerVendorAddressVO();
				customer.setId("C" + i);
				customer.setName("Customer " + i);
				// Customers get zips 90001 and 90002, vendors 80001 and 80002.
				customer.setZip("9000" + i);
				addresses.addCustomer(customer);
				CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
				vendor.setId("V" + i);
				vendor.setName("Vendor " + i);
				vendor.setZip("8000" + i);
				addresses.addVendor(vendor);
				AccountsReceivableVO ar = a.findARByPk(a.addARWithoutShipper(new AccountsReceivableVO()));
				ar.setCustomerId("C" + i);
				AccountsReceivableItemVO item = a.initAccountsReceivableItemVO(ar, new BB2Part(new PartPK("P1", "PA"), "INVENTORY"), BigDecimal.ONE);
				// With quantity 1, list price 100·i and tax rate 5·i percent, the AR tax is 100×5%
				// = 5 for i=1 and 200×10% = 20 for i=2.
				item.setListPrice(new BigDecimal(100 * i));
				item.setTaxRate(new BigDecimal(5 * i));
				ar.getAccountsReceivableItems().add(item);
				a.updateAR(ar);
				// ars keeps the AR numbers in order of i, so index 1 holds C2's AR.
				ars.add(ar.getInvoiceNumber());
				AddPayableWithoutReceiverAgent payable = new AddPayableWithoutReceiverAgent();
				payable.setVendorId("V" + i);
				payable.setVendorAmount(new BigDecimal("100"));
				// A 10 rate on an amount of 100 gives the tax of 10 expected for V2.
				payable.setTaxRate(new BigDecimal("10"));
				a.addPayableWithoutReceiver(payable);
				SalesOrderVO so = new SalesOrderVO();
				so.setCustomerId("C" + i);
				SalesOrderItemVO soItem = new SalesOrderItemVO();
				// Each sales order comes to 2 × 50 = 100, the total sales expected for C1.
				soItem.setQuantityOrdered(new BigDecimal("2"));
				soItem.setPricePerUnit(new BigDecimal("50"));
				so.getSalesOrderItems().add(soItem);
				SalesServerActionManager.getInstance().addSalesOrder(so);
			}
			// subList is a view; it is copied into a new ArrayList holding only C2's AR number.
			ArrayList<ARAuditListResult> audit = a.getARAuditListResults(new ArrayList<String>(ars.subList(1, 2)), "USD");
			// stripTrailingZeros and toPlainString make the comparison independent of scale, so a
			// tax of 20.00 prints as 20.
			assertEquals(ars.get(1) + " C2 20", audit.get(0).getArNumber() + " " + audit.get(0).getCustID() + " " + audit.get(0).getArTax().stripTrailingZeros().toPlainString());
			// Only the first row is checked: C1 with zip 90001, one invoice and tax 5.
			ARTaxForZipcodeListResult ar = a.findARbyZipcodeTaxList("", "", "9", "ALL", null, null).iterator().next();
			assertEquals("C1 90001 1 5", ar.getCustomerId() + " " + ar.getZipcode() + " " + ar.getAcount() + " " + ar.getTotaltax().stripTrailingZeros().toPlainString());
			Collection<APTaxForZipcodeListResult> ap = a.findAPbyZipcodeTaxList("", "V2", "", "ALL", null, null);
			// A size of 1 shows that asking for V2 leaves V1's AP out.
			assertEquals("V2 80002 1 10", ap.iterator().next().getVendorId() + " " + ap.iterator().next().getZipcode() + " " + ap.size() + " " + ap.iterator().next().getTotaltax().stripTrailingZeros().toPlainString());
			// Only the first margin row is read, and it is expected to be C1's.
			SalesOrder12MonthMarginResult margin = ManageServerActionManager.getInstance().findSalesOrder12MonthMarginResults(0, 30).iterator().next();
			assertEquals("C1 100", margin.getCustomerId() + " " + margin.getTotalSales().stripTrailingZeros().toPlainString());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
