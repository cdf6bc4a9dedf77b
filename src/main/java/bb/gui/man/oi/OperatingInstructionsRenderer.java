/*
 * Table renderer that, when a String cell is activated, passes that value to createDetailUI and
 * shows the returned UI as a main-window tab; other values are ignored.
 */
package bb.gui.man.oi;

import bb.gui.AbstractMainUI;
import bb.gui.swing.ActionRenderer;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

/**
 * 操作指导书列表, 对操作指导书项点击查看详细
 */
public class OperatingInstructionsRenderer extends CenteredHyperRenderer implements ActionRenderer 
{

	@Override
	public void actionPerformed(Component parent, Object obj) {
		if(obj instanceof String)
			AbstractMainUI.getInstance().showTab(OperatingInstructionsActionManager.createDetailUI(parent, (String)obj));
	}

}
