package bb.gui.sales.so.discount;

import static org.junit.Assert.assertEquals;

import bb.common.PartDiscountPK;
import bb.common.PartDiscountVO;
import bb.gui.base.BB2Node;

import org.junit.Test;

/**
 * The part discount list's D-code column (path pk.dCode) shows the key's D-code, whose getter is
 * getDCode.
 */
public class DiscountCodeColumnTest {

	@Test(timeout = 60000)
	public void dCodePathReadsGetDCode() throws Exception {
		PartDiscountPK pk = new PartDiscountPK();
		pk.setDCode("D1");
		PartDiscountVO discount = new PartDiscountVO();
		discount.setPk(pk);
		BB2Node node = new BB2Node();
		node.setUserObject(discount);
		assertEquals("D1", node.getClientProperty("bb2.pk.dCode"));
	}
}
