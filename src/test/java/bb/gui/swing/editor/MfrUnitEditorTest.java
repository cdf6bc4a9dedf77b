/*
 * Signs in, stores part P1 with base unit EA and a single alternate unit BOX, then builds a
 * manufacturer table holding one row whose unit is BOX. It opens the MFR Unit cell's editor on
 * that row's current value and checks that the editor hands back BOX unchanged. The part is stored
 * before the table is built, and the row refers to it by part number and type.
 */
package bb.gui.swing.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartManufacturerPK;
import bb.common.PartManufacturerVO;
import bb.common.PartPK;
import bb.common.PartUnitPK;
import bb.common.PartUnitVO;
import bb.common.PartVO;
import bb.gui.ClientContext;
import bb.gui.eng.part.PartManufacturerTable;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;

/**
 * A manufacturer row whose unit is one of the part's alternate units keeps it when its MFR Unit
 * cell is edited and left as it is.
 */
public class MfrUnitEditorTest {

	@Test(timeout = 60000)
	public void theRowsUnitStaysWhenTheCellIsLeft() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PartPK pk = new PartPK("P1", "PA");
			PartVO part = new PartVO();
			part.setPk(pk);
			part.setPartUnit("EA");
			PartUnitVO box = new PartUnitVO();
			box.setPk(new PartUnitPK(pk, "BOX"));
			// BOX is the part's only alternate unit, kept apart from EA, which is set as the
			// part's own unit.
			part.setUnits(new HashSet<PartUnitVO>(Collections.singleton(box)));
			EngServerActionManager.getInstance().addPart(part);
			PartManufacturerVO mfr = new PartManufacturerVO();
			mfr.setPk(new PartManufacturerPK("P1", "PA", Short.valueOf((short) 1)));
			mfr.setUnit("BOX");
			PartManufacturerTable table = new PartManufacturerTable(true, false);
			table.installTableData(Collections.singleton(mfr));
			// The column is looked up through the bb2.unit column's identifier, so the index is
			// found in the current column model rather than assumed.
			int column = table.getColumnModel().getColumnIndex(table.getColumnByName("bb2.unit").getIdentifier());
			MfrUnitEditor editor = (MfrUnitEditor) table.getCellEditor(0, column);
			// The editor is opened with the cell's current value and isSelected true, then read
			// back with no edit made, as happens when the user leaves the cell.
			editor.getTableCellEditorComponent(table, table.getValueAt(0, column), true, 0, column);
			assertEquals("BOX", editor.getCellEditorValue());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
