/*
 * Builds the manufacturer window without any server and feeds it records through setVO. One test
 * shows a record with no descriptions, then one with a description, and checks that both the
 * description pane and the address pane sit inside the window. The other shows the same described
 * record twice and counts the description items.
 */
package bb.gui.addr.mfr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.ManufacturerAddressVO;
import bb.common.ManufacturerDescriptionPK;
import bb.common.ManufacturerDescriptionVO;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The manufacturer window shows a record's multilingual descriptions beside its address, also
 * when the record before it in the same window had none, and each of them once.
 */
public class MfrAddressMultilingualTest {

	@Test
	public void descriptionsShowAfterARecordWithout() throws Exception {
		MfrAddressUI ui = new MfrAddressUI();
		ManufacturerAddressVO plain = new ManufacturerAddressVO();
		plain.setId("M1");
		ui.setVO(plain);

		ManufacturerAddressVO described = new ManufacturerAddressVO();
		described.setId("M2");
		ManufacturerDescriptionVO desc = new ManufacturerDescriptionVO();
		ManufacturerDescriptionPK pk = new ManufacturerDescriptionPK();
		pk.setId("M2");
		pk.setLanguage("en_US");
		desc.setPk(pk);
		desc.setName("Maker two");
		described.getMultiDescription().add(desc);
		ui.setVO(described);

		// isDescendingFrom checks that the component lies within the window's component tree, so
		// this requires the description pane to be attached after the plain record.
		assertTrue(SwingUtilities.isDescendingFrom(ui.generalPane.multipane, ui));
		assertTrue(SwingUtilities.isDescendingFrom(ui.generalPane.mainPane, ui));
	}

	@Test
	public void refreshShowsEachDescriptionOnce() throws Exception {
		MfrAddressUI ui = new MfrAddressUI();
		ManufacturerAddressVO described = new ManufacturerAddressVO();
		described.setId("M2");
		ManufacturerDescriptionVO desc = new ManufacturerDescriptionVO();
		ManufacturerDescriptionPK pk = new ManufacturerDescriptionPK();
		pk.setId("M2");
		pk.setLanguage("en_US");
		desc.setPk(pk);
		desc.setName("Maker two");
		described.getMultiDescription().add(desc);
		ui.setVO(described);
		// The second setVO with the same record acts as a refresh; a pane that appended items
		// without clearing them first would then hold 2.
		ui.setVO(described);

		// One description must give exactly one component in the item pane.
		assertEquals(1, ui.generalPane.multipane.itemPane.getComponentCount());
	}
}
