package bb.gui.ware.inventory.transferorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import javax.swing.JPanel;

import org.junit.Test;

/**
 * An address pane shows its labels in one column and their values in the next, a field a row.
 */
public class TransferOrderAddressPaneTest {

	private static void assertGrid(JPanel pane) {
		pane.setSize(2000, 600);
		pane.doLayout();
		// the Id and Name values, each to the right of its label
		Component id = pane.getComponent(1), name = pane.getComponent(3);
		assertEquals(id.getX(), name.getX());
		assertTrue(name.getY() > id.getY() && id.getX() > pane.getComponent(0).getX());
	}

	@Test
	public void theFromAndToAddressesAreLaidOutAsGrids() {
		assertGrid(new TransferOrderFromAddressPane());
		assertGrid(new TransferOrderToAddressPane());
	}
}
