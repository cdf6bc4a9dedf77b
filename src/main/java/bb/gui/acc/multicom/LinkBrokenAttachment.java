package bb.gui.acc.multicom;

import twaver.network.ui.ElementUI;
import twaver.network.ui.IconAttachment;

public class LinkBrokenAttachment extends IconAttachment
{
	/**
	 * Constructor.
	 *
	 * @param name attachment name
	 * @param ui   elementUI
	 */
	public LinkBrokenAttachment(String name, ElementUI ui)
	{
		// Icon is loaded from this classpath resource path.
		super(name, ui, "/bb/gui/images/link_broken.png");
	}
}
