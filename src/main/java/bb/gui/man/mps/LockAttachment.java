/*
 * Icon attachment for a twaver element UI that shows the small lock image, loaded from a classpath
 * resource path.
 */
package bb.gui.man.mps;

import twaver.network.ui.ElementUI;
import twaver.network.ui.IconAttachment;

/**
 * Lock icon attachment.
 */
public class LockAttachment extends IconAttachment
{
	public LockAttachment(String name, ElementUI parent)
	{
		super(name, parent, "/bb/gui/images/lock_small.png");
	}	
}
