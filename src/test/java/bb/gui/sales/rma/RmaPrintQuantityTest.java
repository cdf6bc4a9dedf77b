/*
 * Needs no server: wraps an RMA item in a node and reads two client properties whose keys name a
 * quantity-and-unit value, built from quantity with unit and from receivedQuantity with unit,
 * expecting 7.5 KG and 3 KG.
 */
package bb.gui.sales.rma;

import static org.junit.Assert.assertEquals;

import bb.common.ReturnMaterialAuthorizationItemVO;
import bb.gui.base.BB2Node;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * The RMA PDF's QTY and REC columns show each item's quantity and received quantity with its unit.
 */
public class RmaPrintQuantityTest {

	@Test(timeout = 60000)
	public void quantityAndReceivedShowTheirUnit() throws Exception {
		ReturnMaterialAuthorizationItemVO item = new ReturnMaterialAuthorizationItemVO();
		item.setQuantity(new BigDecimal("7.5"));
		item.setReceivedQuantity(new BigDecimal("3"));
		item.setUnit("KG");
		BB2Node node = new BB2Node();
		node.setUserObject(item);
		// String.valueOf turns a missing property into the text null, so the check fails with a
		// readable message.
		assertEquals("7.5 KG", String.valueOf(node.getClientProperty("bb2.Object:bb.gui.base.QtyAndUnit(java.math.BigDecimal,java.lang.String):quantity+unit")));
		assertEquals("3 KG", String.valueOf(node.getClientProperty("bb2.Object:bb.gui.base.QtyAndUnit(java.math.BigDecimal,java.lang.String):receivedQuantity+unit")));
	}
}
