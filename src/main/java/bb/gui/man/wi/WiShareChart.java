/*
 * Pie chart of hours per work-instruction sequence: each addSeq call adds one slice valued at the
 * given hours in the given color, labelled with the sequence name, the hours formatted by
 * ClientUtil.getNumberString with 4, and a localized hour word.
 */
package bb.gui.man.wi;

import bb.gui.ClientUtil;
import bb.gui.man.ManufacturingUtil;

import java.awt.Color;

import twaver.Element;
import twaver.Node;
import twaver.chart.PieChart;

public class WiShareChart
    extends PieChart {
  public WiShareChart() {
    this.setLegendLayout(1);
    this.setShadowColor(Color.white);
    this.setAntialias(false);
  }

  public void addSeq(String seqName, double hrs, Color color) {
    Element element = new Node();
    element.setName(seqName + " = " + ClientUtil.getNumberString(hrs,4) + " " +
		    ManufacturingUtil.getString("WiShareChart.hour"));
    element.putChartValue(hrs);
    element.putChartColor(color);
    box.addElement(element);
  }
}
