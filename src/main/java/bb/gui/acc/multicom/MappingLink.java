/*
 * A thin dark-gray link with arrows at both ends that carries a mapping value object. It shows an
 * info icon and tooltip with the mapping's comments when there are any.
 */
package bb.gui.acc.multicom;

import bb.common.AccountsChartMappingVO;

import java.awt.Color;

import twaver.Link;
import twaver.TUIManager;

public class MappingLink extends Link
{
	public static final String ATTACHMENT_MAPPING_LINK_COMMENTS = "mappingComments";

	private AccountsChartMappingVO vo = null;

	public MappingLink()
	{
		Color color = Color.darkGray;

		putLinkWidth(1);
		putLinkOutlineWidth(0);
		putLinkColor(color);
		putLinkFromPosition(5);
		putLinkToPosition(4);
		// The start is offset by the width of the follower tag, which sits on the host node's
		// right edge.
		putLinkFromXOffset(MappingFollowerNode.WIDTH);
		putLinkToArrow(true);
		putLinkFromArrow(true);
		putLinkToArrowStyle(1);
		putLinkFromArrowStyle(13);
		putLinkAntialias(true);

		putLinkFromArrowColor(color);
		putLinkToArrowColor(color);
		putLinkFromArrowOutlineColor(color);
		putLinkToArrowOutlineColor(color);

		putBorderColor(color);
	}

	/**
	 * Non-blank comments add the icon and tooltip. A null vo or blank comments remove both, so
	 * repeated calls keep them in step with the current value.
	 */
	public void setVO(AccountsChartMappingVO vo)
	{
		this.vo = vo;
		if(vo != null && vo.getComments() != null && vo.getComments().trim().length() > 0)
		{
			addAttachment(ATTACHMENT_MAPPING_LINK_COMMENTS);
			setToolTipText(vo.getComments());
		}
		else
		{
			removeAttachment(ATTACHMENT_MAPPING_LINK_COMMENTS);
			setToolTipText(null);
		}
	}

	public AccountsChartMappingVO getVO()
	{
		return vo;
	}

	static
	{
		TUIManager.registerAttachment(ATTACHMENT_MAPPING_LINK_COMMENTS, MappingLinkCommentAttachment.class);
	}
}
