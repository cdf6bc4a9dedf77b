/*
 * Checks a work centre node's chart colour follows its latest percent: darker red at 120, darker
 * green again at 80.
 */
package bb.gui.man.mps;

import static org.junit.Assert.assertEquals;

import java.awt.Color;

import org.junit.Test;

public class WorkCenterNodeTest {

	@Test
	public void theChartTurnsGreenAgainWhenTheLoadDrops() {
		WorkCenterNode node = new WorkCenterNode();
		node.setPercent(120);
		assertEquals(Color.red.darker(), node.getChartColor());
		node.setPercent(80);
		assertEquals(Color.green.darker(), node.getChartColor());
	}
}
