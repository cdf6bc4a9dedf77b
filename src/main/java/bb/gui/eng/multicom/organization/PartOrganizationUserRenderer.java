/*
 * Table cell renderer whose action handler treats the cell value as an engineering group user
 * record and opens its detail view, doing nothing for an empty cell.
 */
package bb.gui.eng.multicom.organization;

import bb.common.EngGroupUserVO;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.renderer.CustomRenderer;

import java.awt.Component;

public class PartOrganizationUserRenderer extends CenteredHyperRenderer implements CustomRenderer {
	
	public void actionPerformed(Component parent,Object value) {
		EngGroupUserVO vo = (EngGroupUserVO)value;
		if (vo==null) {return;}
		PartOrganizationUserActionManager.showDetailUI(vo);	

	}	


}
