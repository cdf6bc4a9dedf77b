/*
 * A title node for a work center's load view. Its label is built from the agent's ID, the VO's
 * description and, when present, the department in brackets. It is drawn in bold 20-point Dialog
 * on a light grey background without a border, and it keeps the agent and VO for callers.
 */
package bb.gui.man.mps;

import bb.common.WorkCenterAgent;
import bb.common.WorkCenterVO;
import bb.gui.manage.ManagementUtil;

import java.awt.Color;
import java.awt.Font;

import twaver.ResizableNode;

public class WorkCenterTitleNode extends ResizableNode {

	private static final Color COLOR_TITLE_BACKGROUND = Color.lightGray;

	private Font font = new Font("Dialog", Font.BOLD, 20);

	private WorkCenterAgent agent = null;

	private WorkCenterVO workCenter = null;

	public WorkCenterTitleNode(WorkCenterVO wc, WorkCenterAgent agent) {
		super();
		this.agent = agent;
		workCenter = wc;
		// Both wc and agent must be non-null, because they are read here before any check.
		String name = "Work Center Load - " + agent.getWcID() + ", "
				+ wc.getDescription();
		// A null or blank department is left out, so the label ends with the description;
		// otherwise " - [department]" is appended.
		if (wc.getDepartment() != null
				&& !wc.getDepartment().trim().equals("")) {
			name += " - [" + wc.getDepartment() + "]";
		}
		setName(name);
		setToolTipText(ManagementUtil
				.getString("WorkCenterTitleNode.DoubleClick"));
		this.putLabelFont(font);
		this.putLabelPosition(1);
		this.putRenderColor(COLOR_TITLE_BACKGROUND);
		setImage("-");
		this.putBorderVisible(false);
	}

	public WorkCenterAgent getWorkCenterAgent() {
		return agent;
	}

	public WorkCenterVO getWorkCenterVO() {
		return workCenter;
	}
}
