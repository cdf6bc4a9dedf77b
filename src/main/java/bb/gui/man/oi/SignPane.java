/*
 * A small panel that puts a text field with an approve button on its right; the field is read-only
 * by default, and text set into it is trimmed. setEditable stores the flag and reruns init, which
 * reapplies the layout, sets the field's editability and shows the button only while the pane is
 * not editable.
 */
package bb.gui.man.oi;

import bb.gui.IconStore;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.DisplayTextField;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class SignPane extends JPanel{
	BorderLayout layout = new BorderLayout();
	DisplayTextField txtSign = new DisplayTextField();
	BrowserButton btnSign = new BrowserButton(IconStore.APPROVE_ICON);
	private boolean editable = false;
	
	public SignPane() {
		init();
	}
	
	private void init(){
		this.setLayout(layout);
		btnSign.setText("");
		btnSign.setToolTipText(ManufacturingUtil.getString("SignPane.Sign"));
		txtSign.setEditable(editable);
		btnSign.setVisible(!editable);
		
		this.add(txtSign,BorderLayout.CENTER);
		this.add(btnSign,BorderLayout.EAST);
	}
	
	public void setText(String status){
		// Null is mapped to an empty string so that the trim below cannot fail; for example, null
		// and "  " both display as "".
		status = (status==null)?"":status;
		txtSign.setText(status.trim());
	}
	
	public String getText(){
		return txtSign.getText().trim();
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
		init();
	}
}
