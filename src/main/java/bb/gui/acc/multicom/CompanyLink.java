/*
 * Draws the link between two company nodes as a flat, gray, antialiased line. It switches to green
 * and solid when the server can be reached, and to red and broken, with a broken-link icon, when
 * it cannot.
 */
package bb.gui.acc.multicom;

import java.awt.Color;

import twaver.Link;
import twaver.Node;
import twaver.TUIManager;

public class CompanyLink extends Link
{
	private static final String LINK_BROKEN_ATTACHMENT = "bb2.multicom.CompanyLink.link_broken";

	public CompanyLink(Node from, Node to)
	{
		super(from, to);

		putLink3D(false);
		putLinkColor(Color.gray);
		putLinkWidth(2);
		putLinkOutlineWidth(0);
		putLinkAntialias(true);
		putBorderVisible(false);
	}

	/**
	 * The broken-link icon is toggled by adding or removing the attachment under its registered
	 * key. The accessible branch removes any icon left by an earlier failure, and the tooltip
	 * shows the caller's message only on failure.
	 */
	public void showAccessible(boolean accessible, String message)
	{
		if(accessible)
		{
			putLinkColor(Color.green.darker());
			setToolTipText("Server Accessible");
			putLinkStyle("solid");
			removeAttachment(LINK_BROKEN_ATTACHMENT);
		}
		else
		{
			putLinkColor(Color.red.darker());
			putLinkStyle("broken");
			addAttachment(LINK_BROKEN_ATTACHMENT);
			setToolTipText(message);
		}
	}


	static
	{
		TUIManager.registerAttachment(LINK_BROKEN_ATTACHMENT, LinkBrokenAttachment.class);
	}

}
