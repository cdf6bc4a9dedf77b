package bb.gui.quality.serial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartCertificateVO;
import bb.common.SerialNumberItemResult;
import bb.common.SerialNumberPK;
import bb.common.SerialNumberVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.QualityServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.awt.HeadlessException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;

import org.junit.Test;

/**
 * The items step of a serial's update wizard keeps the serial's items when they fail to load, and
 * does not save its empty table over them.
 */
public class SerialNumberUpdateItemsTest {

	@Test(timeout = 60000)
	public void itemsThatFailToLoadAreNotSavedAsNone() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		SerialNumberVO serial;
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			QualityServerActionManager quality = QualityServerActionManager.getInstance();
			SerialNumberPK pk = null;
			for (int n = 1; n <= 2; n++) {
				PartCertificateVO vo = new PartCertificateVO();
				vo.setCertificateNumber("SN" + n);
				vo.setCertificateDescription("SERIAL NUMBER");
				vo.setPartNumber("");
				vo.setCompanyName("DEMO");
				SerialNumberPK added = quality.addSerialNumber(vo, "");
				if (pk == null) {
					pk = added;
				}
			}
			// SN1 with SN2 as its item
			serial = quality.findSerialNumberByPk(pk);
			SerialNumberItemResult item = new SerialNumberItemResult();
			item.setSerialNumber("SN2");
			item.setItemNumber("001");
			HashSet items = new HashSet();
			items.add(SerialNumberActionManager.getSerialNumberItemVOFromSerialNumberItemResult(item, pk));
			serial.setSerialNumberItems(items);
			quality.updateSerialNumber(serial);
			serial = quality.findSerialNumberByPk(pk);
			assertEquals(1, serial.getSerialNumberItems().size());
		} finally {
			server.stop(0);
		}
		// the wizard's items step, with the server gone while it loads the items (its error
		// message, which a headless test cannot show)
		UWSerialNumberItemsPane pane = new UWSerialNumberItemsPane(null);
		Method load = UWSerialNumberItemsPane.class.getDeclaredMethod("setUIData", SerialNumberVO.class);
		load.setAccessible(true);
		try {
			load.invoke(pane, serial);
		} catch (InvocationTargetException e) {
			assertTrue(e.getCause() instanceof HeadlessException);
		}
		// finishing the wizard leaves the serial's item in place
		assertTrue(pane.beforeLeave());
		assertEquals(1, serial.getSerialNumberItems().size());
	}
}
