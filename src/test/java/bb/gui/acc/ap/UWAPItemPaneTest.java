/*
 * Builds UWAPItemPane twice: once with no AP, to see where its Edit and Remove buttons sit, and
 * once over an AP with freight, where it adds one item through the pane's table and reads back the
 * total and due fields.
 */
package bb.gui.acc.ap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import bb.common.AccountsPayableItemVO;
import bb.common.AccountsPayableVO;

import java.math.BigDecimal;
import java.util.HashSet;

import org.junit.Test;

/**
 * The AP update wizard's items step shows Remove beside Edit, and its AP total keeps the freight
 * when the items change.
 */
public class UWAPItemPaneTest {

	@Test
	public void removeStandsBesideEdit() {
		UWAPItemPane pane = new UWAPItemPane(null, false);
		assertSame(pane.operationPane, pane.btnEdit.getParent());
		assertSame(pane.operationPane, pane.btnRemove.getParent());
	}

	@Test
	public void anAddedItemKeepsTheFreightInTheAPTotal() throws Exception {
		// Net 100 is not kept once the items change: the expected total is the item's 50 plus
		// freight 10, which is 60 and not 160.
		AccountsPayableVO vo = new AccountsPayableVO();
		vo.setApNet(new BigDecimal("100"));
		vo.setApTax(BigDecimal.ZERO);
		vo.setApFreight(new BigDecimal("10"));
		vo.setApTotal(new BigDecimal("110"));
		vo.setDue(new BigDecimal("110"));
		vo.setPaid(BigDecimal.ZERO);
		vo.setAccountsPayableItems(new HashSet<AccountsPayableItemVO>());
		UWAPItemPane pane = new UWAPItemPane(vo, false);
		AccountsPayableItemVO item = new AccountsPayableItemVO();
		item.setApNet(new BigDecimal("50"));
		item.setApTax(BigDecimal.ZERO);
		item.setApTotal(new BigDecimal("50"));
		pane.table.addElement(item);
		// items 50 and freight 10
		assertEquals(0, new BigDecimal("60").compareTo(pane.txtAPTotal.getTextNumberZero()));
		// compareTo ignores scale, so a field holding 60.00 still passes; due matches the total
		// because paid is zero.
		assertEquals(0, new BigDecimal("60").compareTo(pane.txtDueTotal.getTextNumberZero()));
	}
}
