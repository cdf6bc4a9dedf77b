package bb.gui.main;

import static org.junit.Assert.assertEquals;

import java.awt.Font;

import org.junit.Test;

public class FontSettingPaneTest {

	@Test
	public void aFontOfASizeAndStyleTheListsLackIsKept() {
		// 13 is not in the size list and bold italic not in the style list
		Font font = new Font(Font.DIALOG, Font.BOLD | Font.ITALIC, 13);
		assertEquals(font, new FontSettingPane(font).getNewFont());
	}
}
