/*
 * Shows a short text in a display field beside a button that opens the full description in a
 * text-area dialog. setText shows the short text; setDescription stores what the button displays.
 * Both disable the button on null or empty input, and nothing here enables it again.
 */
package bb.gui.swing;

import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.company.CompanySettingsUtil;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public class DescriptionDisplayPane extends JPanel{
	
	DisplayTextField txtCO = new DisplayTextField();
	BrowserButton btn = new BrowserButton();
	String txtDescription = null;
	public DescriptionDisplayPane() {
		setLayout(new BorderLayout());
		add(txtCO);
		add(btn, BorderLayout.EAST);
		btn.setIcon(IconStore.DETAILINFO_ICON);
		btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				CommonUI.showTextArea(DescriptionDisplayPane.this,null,txtDescription);
			}
		});
		
		btn.setToolTipText(CompanySettingsUtil.getString("TaskDetailUI.ShowDescriptionDetail"));
	}
	
	public void setText(String text){
		// An empty short text disables the button even if a description is set later.
		if(text == null || "".equalsIgnoreCase(text)){
			btn.setEnabled(false);
		}
		
		txtCO.setText(text);
	}
	
	public void setDescription(String text){
		if(text == null || "".equalsIgnoreCase(text)){
			btn.setEnabled(false);
			// Falls back to the text currently shown, so setText must be called before
			// setDescription for the fallback to pick it up.
			txtDescription = txtCO.getText();
		}else{
			txtDescription = text;
		}
	}
}
