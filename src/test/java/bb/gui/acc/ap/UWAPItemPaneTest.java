package bb.gui.acc.ap;

import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * The AP update wizard's items step shows Remove beside Edit.
 */
public class UWAPItemPaneTest {

	@Test
	public void removeStandsBesideEdit() {
		UWAPItemPane pane = new UWAPItemPane(null, false);
		assertSame(pane.operationPane, pane.btnEdit.getParent());
		assertSame(pane.operationPane, pane.btnRemove.getParent());
	}
}
