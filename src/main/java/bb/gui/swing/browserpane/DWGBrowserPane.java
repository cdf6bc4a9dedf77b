/*
 * Opens a drawing for the part behind the pane's value. It uses the part key if one was set, or
 * else a part whose source decides between part and tool drawings.
 */
package bb.gui.swing.browserpane;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.eng.part.PartActionManager;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DWGBrowserPane extends BrowserPane {
	PartPK pk = null;
	BB2Part part = null;
	public DWGBrowserPane(){
		this.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// The part key wins when both are set, since neither setter clears the other.
				if(pk != null){
					PartActionManager.showPartDrawing(pk);
				}else if(part != null){
					if("INVENTORY".equalsIgnoreCase(part.getPartFrom())){
						PartActionManager.showPartDrawing(part.getPartPk());
					}else if("TOOL ROOM".equalsIgnoreCase(part.getPartFrom())){
						ToolActionManager.showToolDrawing(DWGBrowserPane.this, part.getPartPk());
					}
				}
			}
		});
	}

	public void setPartPK(PartPK pk, String dwg) {
		this.pk = pk;
		this.setValue(dwg);
	}

	public void setBB2Part(BB2Part part, String dwg) {
		this.part = part;
		this.setValue(dwg);
	}
}
