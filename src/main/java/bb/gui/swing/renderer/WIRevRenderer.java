/*
 * Decides whether a work-instruction list row is highlighted, based on whether the part revision
 * and the work-instruction revision are both present and equal.
 */
package bb.gui.swing.renderer;

import bb.common.WorkInstructionListResult;

public class WIRevRenderer extends HighlightRenderer{

	public boolean needHighlight(Object vo)
	{

		if (vo instanceof WorkInstructionListResult) {
			WorkInstructionListResult wiResult = (WorkInstructionListResult) vo;
			// 标注颜色：
			// 如果Part或WI的版本信息为空，或两者版本信息不一致，标亮

			if (wiResult.getPartRev() == null || wiResult.getPartRev().equals("")
					|| wiResult.getWorkInstructionRev() == null
					|| wiResult.getWorkInstructionRev().equals("")
					|| !wiResult.getPartRev().equals(wiResult.getWorkInstructionRev())) {
				// 标亮
				return true;
			}
		}
		// Values of any other type are never highlighted.
		return false;
	}

}
