package bb.gui.quality.ir;

import static org.junit.Assert.assertEquals;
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

import org.junit.Test;

import twaver.table.TTableColumn;

/**
 * Quantities typed into the ICR update wizard's item cells (as the cell editor hands them back,
 * text) are kept as BigDecimal quantities and Reject is worked out from them.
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
			type(table, 0, "qtyCheck", "10");
			type(table, 0, "qtyQualified", "7.5");
			InspectionConformanceReportItemVO item = (InspectionConformanceReportItemVO) ((BB2Node) table.getElementByRowIndex(0)).getUserObject();
			assertEquals(new BigDecimal("10"), item.getQtyCheck());
			assertEquals(new BigDecimal("7.5"), item.getQtyQualified());
			assertEquals(new BigDecimal("2.5"), item.getQtyReject());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	private static void type(IcrItemTable table, int row, String property, String text) {
		for (int c = 0; c < table.getColumnCount(); c++) {
			TTableColumn column = (TTableColumn) table.getColumnModel().getColumn(c);
			if (column.getElementAttribute() != null && ("bb2." + property).equals(column.getElementAttribute().getName())) {
				table.setValueAt(text, row, c);
			}
		}
	}
}
