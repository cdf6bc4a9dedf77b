/*
 * A node standing for a work center, optionally holding its WorkCenterVO, with a "load" chart
 * attachment that shows a percent value. The chart turns red above 100. The constructors give
 * three looks: a custom-drawn grey shape, a plain box on the ScheduleNetwork work-center layer, or
 * an image named after the work center. setColor and draw adjust or copy the custom-drawn fill and
 * gradient.
 */
package bb.gui.man.mps;

import bb.common.WorkCenterVO;
import bb.gui.man.workcenter.PercentAttachment;

import java.awt.Color;

import twaver.ResizableNode;
import twaver.TUIManager;

public class WorkCenterNode extends ResizableNode {

	private Color color = Color.green;

	private WorkCenterVO wc;

	static {
		TUIManager.registerAttachment("load", PercentAttachment.class);
	}

	public WorkCenterNode() {
		putCustomDraw(true);
		putCustomDrawFill(true);
		putCustomDrawGradient(true);
		putCustomDrawOutline(false);
		putCustomDrawShapeFactory(4);
		putCustomDrawFillColor(new Color(204,204,204));
		putCustomDrawGradientColor(new Color(204,204,204));
		
		addAttachment("load");
		putClientProperty("workCenterAttachment", Boolean.TRUE);
		putAttachmentPosition(5);
		putChartColor(Color.green.darker());
	}
	
	/**
	 * Unlike the other two constructors, this one adds no "load" attachment and places the node on
	 * the work-center layer.
	 */
	public WorkCenterNode(int width, int height) {
		setImage("-");
		putLabelColor(Color.black);
		putLabelHighlightable(false);
		putLabelPosition(1);
		setLayerID(ScheduleNetwork.workcenterLayer.getID());
		setSize(width, height);
		putCustomDraw(false);
		putCustomDrawFill(false);
		putCustomDrawGradient(false);
		putCustomDrawOutline(false);
	}

	/**
	 * The name set here is the work center ID, which WorkCenterOverviewUI later uses to match
	 * stored nodes to load results.
	 */
	public WorkCenterNode(String workCenterName) {
		addAttachment("load");
		putClientProperty("workCenterAttachment", Boolean.TRUE);
		putAttachmentPosition(5);
		putChartColor(Color.green.darker());

		setImage("/bb/gui/man/mps/resource/Mecno-5.png");
		setName(workCenterName);
	}

	public void setPercent(double value) {
		// The chart value is the raw percent, so 150 is stored and shown as 150.
		putChartValue(value);
		// Over 100 the chart is red; otherwise it goes back to the normal green.
		if(value> 100){
			putChartColor(Color.red.darker());
		} else {
			putChartColor(Color.green.darker());
		}
	}

	public double getPercent() {
		return getChartValue();
	}

	/**
	 * The field keeps the given colour, while drawing uses a twice-darkened fill and a brightened
	 * gradient.
	 */
	public void setColor(Color c) {
		color = c;
		putCustomDrawFillColor(c.darker().darker());
		putCustomDrawGradientColor(c.brighter());
	}

	public Color getColor() {
		return color;
	}

	public WorkCenterVO getWorkCenter() {
		return wc;
	}

	public void setWorkCenter(WorkCenterVO wc) {
		this.wc = wc;
	}
	
	/**
	 * Copies this node's shape factory, gradient and fill onto the other node; the colour field
	 * and chart of the other node are left unchanged.
	 */
	public void draw(WorkCenterNode other){
		other.putCustomDrawShapeFactory(this.getCustomDrawShapeFactory());
		other.putCustomDrawGradientColor(this.getCustomDrawGradientColor());
		other.putCustomDrawFillColor(this.getCustomDrawFillColor());
	}
}
