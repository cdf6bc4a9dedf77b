/*
 * Centered hyperlink cell that, for a PrintLogoVO row, fetches the stored logo by name and writes
 * it to a file that is then opened.
 */
package bb.gui.swing.renderer;

import bb.common.PrintLogoVO;
import bb.gui.ClientUtil;
import bb.gui.company.printlogo.PrintLogoActionManager;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

public class PrintLogoDownloadRenderer extends CenteredHyperRenderer implements CustomRenderer{

	public PrintLogoDownloadRenderer() {
	}

	public void actionPerformed(Component parent, Object value) {
		if(value instanceof PrintLogoVO)
		{
			PrintLogoVO vo=(PrintLogoVO)value;
			// The row's VO is replaced by a fresh lookup by logo name, so the file uses the
			// fetched extension and bytes; no match ends quietly.
			vo=PrintLogoActionManager.getPrintLogoVOfromName(vo.getLogoName());
			if(vo==null)
			{
				// no data
				return;
			}
			ClientUtil.createAndOpenFile(parent, vo.getLogoName(), vo.getExtension(), vo.getLogo());
		}
	}
}
