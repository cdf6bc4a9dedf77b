// Stand-in for the outside library twaver, written from the project's callers.
package twaver.chart;

import java.awt.Color;

import twaver.Node;

/**
 * A chart element with a name, a value and a color.
 */
public class Item extends Node {

	public Item(String name, double value, Color color) {
		setName(name);
		putChartValue(value);
		putChartColor(color);
	}
}
