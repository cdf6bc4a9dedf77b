/*
 * A TWaver component attachment that draws a percent bar chart next to an element's UI. The
 * constructor builds a PercentChart that plots one private node, then sizes and places it. When
 * the host element's "workCenterAttachment" client property is Boolean true, it switches to a
 * narrow bar as tall as the element. Each property change on the host copies the host's chart
 * value and chart color onto the private node, so the bar follows the host.
 */
package bb.gui.man.workcenter;

import java.awt.Color;
import java.beans.PropertyChangeEvent;

import twaver.Element;
import twaver.Node;
import twaver.chart.PercentChart;
import twaver.network.ui.ComponentAttachment;
import twaver.network.ui.ElementUI;

public class PercentAttachment extends ComponentAttachment {
	/**
	 * The only element in the chart's data box; it mirrors the host element's chart value and
	 * color.
	 */
	private Element chartElement = new Node();

	public PercentAttachment(String name, ElementUI ui) {
		super(name, ui);
		PercentChart chart = new PercentChart() {
			@Override
			public String getLegendLabel(Element element) {
				return null;
			}
		};
		chart.setOutlineColor(Color.lightGray);
		chart.setOpaque(false);
		chart.setAntialias(true);
		chart.getDataBox().addElement(chartElement);
		chart.setGradient(true);
		chart.setXGap(0);
		chart.setYGap(0);
		chart.setPercentLabelCenter(true);
		setComponent(chart);
		setPosition(1);
		setWidth(80);
		setHeight(20);
		Object o = ui.getElement().getClientProperty("workCenterAttachment");
		if (o instanceof Boolean) {
			Boolean isWorkCenterAttchment = (Boolean) o;
			if (isWorkCenterAttchment) {
				setWidth(20);
				setHeight(ui.getElement().getHeight());
				chart.setOutlineColor(Color.gray.darker());
				chart.setPercentType(2);
				setPosition(5);
			}
		}
		// Thickness is set after the optional resize so the bar fills the final height: 20 by
		// default, or the host element's height in the work-center layout.
		chart.setThickness(getHeight());
	}

	@Override
	public void elementPropertyChange(PropertyChangeEvent evt) {
		super.elementPropertyChange(evt);
		chartElement.putChartValue(getElementUI().getElement().getChartValue());
		chartElement.putChartColor(getElementUI().getElement().getChartColor());
	}
}
