package bb.gui.hr.custom;

import static org.junit.Assert.assertEquals;

import bb.gui.hr.HumanResourceUtil;

import org.junit.Test;

/**
 * The age levels after the first (up to 20) show ten years each from 21 on; the last is 61 and
 * over.
 */
public class AgeLevelRendererTest {

	@Test
	public void eachLevelShowsItsOwnTenYears() {
		assertEquals("21~30", AgeLevelRenderer.getLevelText(2));
		assertEquals("31~40", AgeLevelRenderer.getLevelText(3));
		assertEquals("51~60", AgeLevelRenderer.getLevelText(5));
		assertEquals(HumanResourceUtil.getString("AgeLevelRenderer.Over", "61"), AgeLevelRenderer.getLevelText(6));
	}
}
