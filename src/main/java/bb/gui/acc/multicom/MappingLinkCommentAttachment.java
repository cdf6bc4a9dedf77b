package bb.gui.acc.multicom;

import bb.gui.IconStore;

import twaver.network.ui.ElementUI;
import twaver.network.ui.IconAttachment;

public class MappingLinkCommentAttachment extends IconAttachment
{

	/**
	 * Constructor.
	 *
	 * @param name attachment name
	 * @param ui   elementUI
	 */
	public MappingLinkCommentAttachment(String name, ElementUI ui)
	{
		// Uses the shared info icon instead of a resource path.
		super(name, ui, IconStore.INFO_ICON, 1, 0, 0);
	}

}
