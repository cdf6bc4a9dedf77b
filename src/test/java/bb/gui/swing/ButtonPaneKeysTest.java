package bb.gui.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import bb.gui.base.ClientUI;
import bb.gui.base.UpdateableUI;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * A bar made by createButtonPane makes the goto, notice, open and save buttons that its spec names, and its
 * Edit and Add ask the UpdateableUI that holds it for its update and add screens.
 */
public class ButtonPaneKeysTest {

	/**
	 * A detail window that records which of its screens were asked for.
	 */
	static class Detail extends ClientUI implements UpdateableUI {
		List<String> asked = new ArrayList<String>();

		ButtonPane bar = ButtonPaneFactory.createButtonPane("help,notice,edit,add|close");

		Detail() {
			add(bar);
		}

		public ClientUI getUpdateUI() {
			asked.add("update");
			return null;
		}

		public ClientUI getAddUI() {
			asked.add("add");
			return null;
		}

		public Object retrieveVO(Object pk) {
			return null;
		}

		public Object getLookUpPK(String text) {
			return null;
		}
	}

	@Test(timeout = 60000)
	public void gotoNoticeEditAndAdd() throws Exception {
		ButtonPane list = ButtonPaneFactory.createButtonPane("help|gotoDetail,cancel");
		assertSame(list.getGotoButton(), list.getRightButtonPane().getComponent(0));
		// the file download window's bar: Open, Save and Cancel
		assertEquals(3, ButtonPaneFactory.createButtonPane("|Open,Save,Cancel").getRightButtonPane().getComponentCount());
		Detail detail = new Detail();
		assertNotNull(detail.bar.getNoticeButton());
		detail.bar.getUpdateButton().doClick();
		detail.bar.getAddButton().doClick();
		assertEquals("[update, add]", detail.asked.toString());
	}
}
