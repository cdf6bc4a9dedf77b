/*
 * Icon attachment that draws the overload image, loaded from a classpath resource path, on a
 * twaver element UI.
 */
package bb.gui.man.mps;

import twaver.network.ui.ElementUI;
import twaver.network.ui.IconAttachment;

public class OverloadAttachment extends IconAttachment
{
	public OverloadAttachment(String name, ElementUI parent)
	{
		super(name, parent, "/bb/gui/images/overload.png");
	}	
}
