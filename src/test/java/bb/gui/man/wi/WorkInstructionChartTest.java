/*
 * Paints a WorkInstructionChart once with one item, then sets three items and paints again on the
 * same off-screen graphics. There is no assertion: the test passes only if neither paint throws.
 */
package bb.gui.man.wi;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * The work instruction summary's chart paints again after a refresh that brings more sequences.
 */
public class WorkInstructionChartTest {

	@Test
	public void theChartPaintsMoreItemsThanAtItsFirstPaint() {
		WorkInstructionChart chart = new WorkInstructionChart(new WorkInstructionChart.Item[] {
				new WorkInstructionChart.Item("010", 1f) });
		chart.setSize(200, 300);
		Graphics g = new BufferedImage(200, 300, BufferedImage.TYPE_INT_RGB).getGraphics();
		chart.paint(g);
		chart.setItems(new WorkInstructionChart.Item[] { new WorkInstructionChart.Item("010", 1f),
				new WorkInstructionChart.Item("020", 2f), new WorkInstructionChart.Item("030", 3f) });
		chart.paint(g);
	}
}
