package bb.gui.ware.receiving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartPK;
import bb.common.ReceivingItemResult;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.LinkedHashSet;

import javax.swing.text.Document;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * The RMA receive item's quantity to QA takes a number above the item's minimum typed digit by
 * digit; the minimum is checked on the number typed once the field is left.
 */
public class RmaReceiveItemQAQuantityTest {

	// an item to receive comes from the server, which fills its fields
	private static void set(Object record, String name, Object value) throws Exception {
		Field field = record.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(record, value);
	}

	@Test
	public void aQuantityAboveTheMinimumTypedDigitByDigitIsTaken() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// 20 returned, none received yet; at least 10 and at most 20 may be received
			ReceivingItemResult item = new ReceivingItemResult();
			set(item, "orderNumber", "RMA26001");
			set(item, "orderItemNumber", "001");
			set(item, "partPk", new PartPK("P100", "RAW"));
			set(item, "partFrom", "INVENTORY");
			set(item, "quantity", new BigDecimal("20"));
			set(item, "quantityReceived", BigDecimal.ZERO);
			set(item, "minReceived", BigDecimal.TEN);
			set(item, "maxReceived", new BigDecimal("20"));
			set(item, "itemReceivable", Boolean.TRUE);
			set(item, "itemReceivableAll", Boolean.TRUE);
			set(item, "partLocations", new LinkedHashSet());
			RmaReceiveItemPane pane = new RmaReceiveItemPane();
			pane.setUIData(item);
			Document document = pane.txtReceiveToQA.getDocument();
			document.remove(0, document.getLength());
			document.insertString(0, "1", null);
			document.insertString(1, "2", null);
			assertFalse(pane.isUpdate);
			assertEquals("12", pane.txtReceiveToQA.getText());
			// 5 typed is below the minimum once the field is left
			document.remove(0, document.getLength());
			document.insertString(0, "5", null);
			assertFalse(pane.isUpdate);
			for (FocusListener listener : pane.txtReceiveToQA.getFocusListeners()) {
				listener.focusLost(new FocusEvent(pane.txtReceiveToQA, FocusEvent.FOCUS_LOST));
			}
			assertTrue(pane.isUpdate);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
