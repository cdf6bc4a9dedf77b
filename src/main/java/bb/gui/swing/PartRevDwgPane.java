/*
 * Shows a part key pane with two link buttons to its right, whose texts are the revision and
 * drawing labels passed to setData. Each button opens the revision or drawing view for the key the
 * inner pane currently holds. A tool goes to ToolActionManager and anything else goes to
 * PartActionManager. getText reports the inner pane's part number, not the button labels.
 */
package bb.gui.swing;

import bb.common.BB2Part;
import bb.gui.eng.part.PartActionManager;
import bb.gui.man.toolroom.ToolActionManager;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.JPanel;

public class PartRevDwgPane extends JPanel{
	
	PartPKPane partPane = new PartPKPane();
	
	/**
	 * Centered flow with a 3-pixel horizontal gap and no vertical gap, so the two links sit side
	 * by side within the row height.
	 */
	JPanel rightPane = new JPanel(new FlowLayout(FlowLayout.CENTER, 3, 0));
	
	LinkButton btnRev = new LinkButton(){
		public void actionPerfomed(Component parent) {
			if(partPane.isTool()){
				ToolActionManager.showToolRevision(partPane.getPartPK());
			}else{
				PartActionManager.showPartRevision(partPane.getPartPK());
			}
		}
	};
	
	LinkButton btnDrawing = new LinkButton(){
		public void actionPerfomed(Component parent) {
			// Only the tool drawing call is given the parent component; the part branch is keyed
			// by the PartPK alone.
			if(partPane.isTool()){
				ToolActionManager.showToolDrawing(parent, partPane.getPartPK());
			}else{
				PartActionManager.showPartDrawing(partPane.getPartPK());
			}
		}
	};
	
	public PartRevDwgPane(){
		setLayout(new BorderLayout());
		add(partPane);
		add(rightPane,BorderLayout.EAST);
		// Zero margins keep the link text from widening the east strip.
		btnRev.setMargin(new Insets(0,0,0,0));
		btnDrawing.setMargin(new Insets(0,0,0,0));
		rightPane.add(btnRev);
		rightPane.add(btnDrawing);
	}
	
	public PartPKPane getPartPKPane(){
		return partPane;
	}
	
	public void setData(BB2Part part,String rev, String dwg){
		partPane.setBB2Part(part);
		btnRev.setText(rev);
		btnDrawing.setText(dwg);
	}
	
	public String getText(){
		return partPane.getPartNumber();
	}
}
