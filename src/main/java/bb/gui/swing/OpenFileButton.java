/*
 * A browse button with the open icon and a translated open-file tooltip.
 */
package bb.gui.swing;

import bb.gui.IconStore;
import bb.gui.base.GeneralUtil;

public class OpenFileButton extends BrowserButton{

	public OpenFileButton() {
		super();
		setIcon(IconStore.OPEN_ICON);
		setToolTipText(GeneralUtil.getString("OpenFileButton.Clicktoopenfile"));
	}
}
