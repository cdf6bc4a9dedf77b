/*
 * A pane that shows a bill of materials value and, when clicked, opens the matching view. It uses
 * the part key if one was set, or else a part whose source decides the view. Inventory parts open
 * the BOM detail. Tool room parts open a tool list in a new tab.
 */
package bb.gui.swing.browserpane;

import bb.common.BB2Part;
import bb.common.BillPK;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.base.ClientUI;
import bb.gui.eng.bom.BomActionManager;
import bb.gui.man.toollist.ToolListActionManager;
import bb.gui.swing.BrowserPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class BOMBrowserPane extends BrowserPane{
	PartPK pk = null;
	BB2Part part = null;
	public BOMBrowserPane(){
		this.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// The part key wins when both it and a part were set, since neither setter clears
				// the other field.
				if(pk != null){
					BomActionManager.showBomDetail(BOMBrowserPane.this, new BillPK(pk.getPartNumber(), pk.getPartType()));
				}else if(part != null){
					// Sources other than INVENTORY or TOOL ROOM, matched ignoring case, open
					// nothing.
					if("INVENTORY".equalsIgnoreCase(part.getPartFrom())){
						BomActionManager.showBomDetail(BOMBrowserPane.this, new BillPK(part.getPartPk().getPartNumber(), part.getPartPk().getPartType()));
					}else if("TOOL ROOM".equalsIgnoreCase(part.getPartFrom())){
						ClientUI ui = ToolListActionManager.createToolList(BOMBrowserPane.this, new BillPK(part.getPartPk().getPartNumber(), part.getPartPk().getPartType()));
						AbstractMainUI.getInstance().showTab(ui);
					}
				}
			}
		});
	}

	/**
	 * Stores the key used on click and shows the BOM text; the key and the text are not checked
	 * against each other.
	 */
	public void setPartPK(PartPK pk, String bom) {
		this.pk = pk;
		this.setValue(bom);
	}

	public void setBB2Part(BB2Part part, String bom) {
		this.part = part;
		this.setValue(bom);
	}

}
