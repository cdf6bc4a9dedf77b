/*
 * Panel that looks like one text field with a search icon on its left; the inner
 * QuickActionTextField is reached through getTextField.
 */
package bb.gui.swing;

import bb.gui.IconStore;
import bb.gui.swing.textfield.QuickActionTextField;

import java.awt.BorderLayout;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class QuickSearchBox extends JPanel {
	private QuickActionTextField txtSearch = new QuickActionTextField();
	private JLabel label = new JLabel(IconStore.SEARCH_ICON);
	public QuickSearchBox() {
		this.setLayout(new BorderLayout(3, 0));
		// The panel takes a fresh JTextField's border and the text-field background, and the inner
		// field loses its own border, so icon and field read as one box.
		this.setBorder(new JTextField().getBorder());
		this.setOpaque(true);
		this.setBackground(UIManager.getColor("TextField.background"));
		
		label.setOpaque(true);
		label.setBackground(UIManager.getColor("TextField.background"));    
    
		this.add(label, BorderLayout.WEST);
    
		txtSearch.setBorder(null);
    
		this.add(txtSearch, BorderLayout.CENTER);
	}
	
	public QuickActionTextField getTextField(){
		return txtSearch;
	}
	
	public void setIcon(Icon icon) {
		label.setIcon(icon);
	}
	
	/**
	 * The tool tip is copied to both children because each child shows its own tip rather than the
	 * panel's.
	 */
	@Override
	public void setToolTipText(String text) {
		super.setToolTipText(text);
		label.setToolTipText(text);
		txtSearch.setToolTipText(text);
	}
}
