package bb.gui.addr;

import static org.junit.Assert.assertEquals;

import bb.common.CustomerVendorContactVO;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The receivers that a notice's Pick Receiver gives (AddressUtil.getReceiver) are the picked
 * contacts' emails; a contact with no email is passed over.
 */
public class ContactReceiversTest {

	@Test
	public void aContactWithNoEmailIsPassedOver() {
		List<CustomerVendorContactVO> contacts = new ArrayList<CustomerVendorContactVO>();
		contacts.add(new CustomerVendorContactVO());
		CustomerVendorContactVO anna = new CustomerVendorContactVO();
		anna.setEmail("anna@example.com");
		contacts.add(anna);
		assertEquals("<anna@example.com>", AddressUtil.getReceiver(contacts));
	}
}
