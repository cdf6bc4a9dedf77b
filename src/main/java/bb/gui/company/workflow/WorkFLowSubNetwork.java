/*
 * A SubNetwork preset with the shape, colours and label style used for workflow sub pages. It also
 * supplies a static palette of small demo copies, one for each colour in WorkFlowNode.colors. The
 * demos copy the shape and gradient factory of a given sub network.
 */
package bb.gui.company.workflow;

import java.awt.Color;
import java.awt.Font;

import twaver.SubNetwork;

public class WorkFLowSubNetwork extends SubNetwork {
	public WorkFLowSubNetwork() {
		// The label position is set twice, and the later call, putLabelPosition(1), is the one
		// that stays in effect.
		putLabelPosition(5);
		setName("Sub Page");
		setIcon(null);
		putCustomDraw(true);
		putLabelPosition(1);
		putCustomDrawShapeFactory(4);
		addAttachment("attachment.message");
		putMessageAutoAdjustDirection(true);
		putMessageClosable(false);
		putMessageMinimizable(true);
		putMessageShrinkable(true);
		putCustomDrawGradientFactory(20);
		putCustomDrawGradientColor(new Color(100, 255, 155));
		putCustomDrawFillColor(new Color(0, 153, 0));
		putLabelColor(Color.black);
		putLabelHighlightable(false);
		Font f = new Font("YouYuan", Font.BOLD, 18);
		putLabelFont(f);
		putCustomDrawOutline(false);
	}

	/**
	 * Copies only the shape factory, gradient colour and fill colour onto other; its gradient
	 * factory, label and size stay as they were.
	 */
	public void draw(WorkFLowSubNetwork other) {
		other.putCustomDrawShapeFactory(this.getCustomDrawShapeFactory());
		other.putCustomDrawGradientColor(this.getCustomDrawGradientColor());
		other.putCustomDrawFillColor(this.getCustomDrawFillColor());

	}

	static class WorkFlowDemoSubNetwork extends WorkFLowSubNetwork {
		/**
		 * Demo tiles carry no label and use a fixed 60 by 30 size.
		 */
		public WorkFlowDemoSubNetwork() {
			setDisplayName("");
			setSize(60, 30);
		}
	}

	/**
	 * Builds one tile per palette colour with a white gradient, laid out in two columns spaced 90
	 * apart and rows spaced 60 apart. For example, i = 3 gives row 1 and column 1, which places
	 * the tile at (100, 70).
	 */
	public static WorkFLowSubNetwork[] getPredifineSubNetWork(
			WorkFLowSubNetwork sub) {
		Color[] colors = WorkFlowNode.colors;
		int len = colors.length;
		WorkFlowDemoSubNetwork[] workFlowSubNetworks = new WorkFlowDemoSubNetwork[len];
		for (int i = 0; i < len; i++) {
			int j = i / 2;
			int k = i % 2;
			WorkFlowDemoSubNetwork workFlowSubNetwork = new WorkFlowDemoSubNetwork();
			workFlowSubNetwork.putCustomDrawFillColor(colors[i]);
			workFlowSubNetwork.putCustomDrawGradientColor(Color.white);
			workFlowSubNetwork.putCustomDrawShapeFactory(sub
					.getCustomDrawShapeFactory());
			workFlowSubNetwork.putCustomDrawGradientFactory(sub
					.getCustomDrawGradientFactory());

			workFlowSubNetwork.setLocation(10 + k * 90, 10 + j * 60);
			workFlowSubNetworks[i] = workFlowSubNetwork;
		}
		return workFlowSubNetworks;
	}

}
