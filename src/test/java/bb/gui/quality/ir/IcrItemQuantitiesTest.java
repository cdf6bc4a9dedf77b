package bb.gui.quality.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.InspectionConformanceReportItemPK;
import bb.common.InspectionConformanceReportItemVO;
import bb.common.InspectionConformanceReportVO;
import bb.gui.ClientContext;
import bb.gui.base.BB2Node;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.QualityServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.JTextField;

import org.junit.Test;

import twaver.table.TTableColumn;

/**
 * Quantities typed into the ICR update wizard's item cells are kept as BigDecimal quantities and
 * Reject is worked out from them, and the check date typed is kept; a text that is no number or
 * no date is refused. The add dialog's cells take them likewise.
 */
public class IcrItemQuantitiesTest {

	@Test(timeout = 60000)
	public void typedQuantitiesAreKeptAndRejectWorkedOut() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			InspectionConformanceReportVO icr = new InspectionConformanceReportVO();
			icr.setProcessInspection(true);
			for (int n = 1; n <= 2; n++) {
				InspectionConformanceReportItemVO item = new InspectionConformanceReportItemVO();
				InspectionConformanceReportItemPK pk = new InspectionConformanceReportItemPK();
				pk.setIcrItemNumber(String.valueOf(n));
				item.setPk(pk);
				icr.getIcrItems().add(item);
			}
			QualityServerActionManager quality = QualityServerActionManager.getInstance();
			icr = quality.findIcrById(quality.addICR(icr));
			IcrItemTable table = new IcrItemTable(true);
			table.setIcrVO(icr);
			table.installTableData(icr.getIcrItems());
			assertTrue(type(table, 0, "qtyCheck", "10"));
			assertTrue(type(table, 0, "qtyQualified", "7.5"));
			assertFalse(type(table, 0, "qtyQualified", "xyz"));
			table.getCellEditor().cancelCellEditing();
			// the check date typed, as a date of the short style; a text that is none is refused
			Date day = DateFormat.getDateInstance(DateFormat.SHORT).parse(DateFormat.getDateInstance(DateFormat.SHORT).format(new Date()));
			assertFalse(type(table, 0, "dateCheck", "abc"));
			table.getCellEditor().cancelCellEditing();
			assertTrue(type(table, 0, "dateCheck", DateFormat.getDateInstance(DateFormat.SHORT).format(day)));
			InspectionConformanceReportItemVO item = (InspectionConformanceReportItemVO) ((BB2Node) table.getElementByRowIndex(0)).getUserObject();
			assertEquals(new BigDecimal("10"), item.getQtyCheck());
			assertEquals(new BigDecimal("7.5"), item.getQtyQualified());
			assertEquals(new BigDecimal("2.5"), item.getQtyReject());
			assertEquals(day, item.getDateCheck());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * The add dialog's items are made on the client, with no quantity typed yet; the first
	 * quantity typed is checked and kept as the stored items' are.
	 */
	@Test
	public void firstQuantityTypedInTheAddDialogIsKept() {
		InspectionConformanceReportVO icr = new InspectionConformanceReportVO();
		icr.setProcessInspection(true);
		IcrItemTable table = new IcrItemTable(true);
		table.setIcrVO(icr);
		// as IcrAddItemPane makes an item of the order picked
		InspectionConformanceReportItemVO item = new InspectionConformanceReportItemVO();
		InspectionConformanceReportItemPK pk = new InspectionConformanceReportItemPK();
		pk.setIcrItemNumber("1");
		item.setPk(pk);
		table.addElement(item);
		assertTrue(type(table, 0, "qtyCheck", "5"));
		assertTrue(type(table, 0, "qtyQualified", "3"));
		assertEquals(new BigDecimal("2"), item.getQtyReject());
	}

	private static boolean type(IcrItemTable table, int row, String property, String text) {
		for (int c = 0; c < table.getColumnCount(); c++) {
			TTableColumn column = (TTableColumn) table.getColumnModel().getColumn(c);
			if (column.getElementAttribute() != null && ("bb2." + property).equals(column.getElementAttribute().getName())) {
				// as a user types into the cell: its editor, whose value the table then takes
				assertTrue(table.editCellAt(row, c));
				((JTextField) table.getEditorComponent()).setText(text);
				return table.getCellEditor().stopCellEditing();
			}
		}
		return false;
	}
}
