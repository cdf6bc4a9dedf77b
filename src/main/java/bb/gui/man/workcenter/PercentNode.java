/*
 * A TWaver text node that carries a percentage as its chart value, plus a work center name and a
 * load date. Loading the class registers PercentAttachment under ATTACHMENT_NAME. Both
 * constructors attach it, so the attachment's chart follows this node's value and color.
 */
package bb.gui.man.workcenter;

import java.awt.Color;
import java.util.Date;

import twaver.TUIManager;
import twaver.Text;

public class PercentNode extends Text {
	public static final String ATTACHMENT_NAME = "percent_chart_attachment";
	private String workCenterName = "";
	private Date workCenterLoadDate = null;

	static {
		TUIManager.registerAttachment(ATTACHMENT_NAME, PercentAttachment.class);
	}

	public PercentNode() {
		super();
		init();
	}

	public PercentNode(Object id) {
		super(id);
		init();
	}

	private void init() {
		putChartColor(Color.green.darker());
		this.addAttachment(ATTACHMENT_NAME);
		setName(null);
	}

	/**
	 * For example, 99.5 draws green, while 100 or 120 draws red. The value itself is stored
	 * unchanged.
	 */
	public void setPercent(double value) {
		putChartValue(value);
		// The color is red at 100 or more and green below it.
		if (value >= 100d) {
			putChartColor(Color.red.darker());
		} else {
			putChartColor(Color.green.darker());
		}
	}

	public double getPercent() {
		return getChartValue();
	}

	public Date getWorkCenterLoadDate() {
		return workCenterLoadDate;
	}

	public void setWorkCenterLoadDate(Date workCenterLoadDate) {
		this.workCenterLoadDate = workCenterLoadDate;
	}

	public String getWorkCenterName() {
		return workCenterName;
	}

	public void setWorkCenterName(String workCenterName) {
		this.workCenterName = workCenterName;
	}
}
