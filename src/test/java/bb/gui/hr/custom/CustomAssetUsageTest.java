/*
 * Stores two custom departments, an asset and one usage record, then reads the record back through
 * the asset and wraps it in a BB2Node. The node's client properties are read with dotted paths.
 * They must give the record's item number and the names, not the IDs, of its receive and return
 * departments.
 */
package bb.gui.hr.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomAssetRecordPK;
import bb.common.CustomAssetRecordVO;
import bb.common.CustomAssetVO;
import bb.common.CustomDepartmentVO;
import bb.gui.ClientContext;
import bb.gui.base.BB2Node;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.HRServerActionManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * A custom asset's usage rows show their item number and their receive and return departments'
 * names, as the usage table's paths read them.
 */
public class CustomAssetUsageTest {

	@Test(timeout = 60000)
	public void usageRowsShowItemAndDepartments() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			HRServerActionManager hr = HRServerActionManager.getInstance();
			// D1 is named Dept 1 and D2 Dept 2, so a name can be told apart from an ID in the
			// checks below.
			for (int i = 1; i <= 2; i++) {
				CustomDepartmentVO department = new CustomDepartmentVO();
				department.setId("D" + i);
				department.setName("Dept " + i);
				hr.addCustomDepartment(department);
			}
			CustomAssetVO asset = new CustomAssetVO();
			asset.setAssetNumber("A1");
			hr.addCustomAsset(asset);
			CustomAssetRecordVO record = new CustomAssetRecordVO();
			CustomAssetRecordPK pk = new CustomAssetRecordPK();
			pk.setAssetNumber("A1");
			// The record key ties it to asset A1 as item 1, the value read back through bb2.pk.ii.
			pk.setIi(Short.valueOf((short) 1));
			record.setPk(pk);
			record.setReceiveDepartment("D1");
			record.setReturnDepartment("D2");
			hr.addCustomAssetRecord(record);
			BB2Node node = new BB2Node();
			// The record is taken from the asset as read back by key, so the checks see what the
			// server returns, not the local object.
			node.setUserObject(hr.getCustomAssetByPk("A1").getAssetRecords().iterator().next());
			assertEquals(Short.valueOf((short) 1), node.getClientProperty("bb2.pk.ii"));
			// The record stores D1 and D2; these paths must resolve those IDs to the department
			// names.
			assertEquals("Dept 1", node.getClientProperty("bb2.customReceiveDepartment.name"));
			assertEquals("Dept 2", node.getClientProperty("bb2.customReturnDepartment.name"));
		} finally {
			server.stop(0);
		}
	}
}
