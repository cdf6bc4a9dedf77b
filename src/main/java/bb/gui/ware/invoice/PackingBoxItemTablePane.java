/*
 * Puts a read-only PackingBoxItemTable in a scroll pane that fills the panel; the PackingBoxUI it
 * is given is stored but not used here.
 */
package bb.gui.ware.invoice;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class PackingBoxItemTablePane extends JPanel {
	BorderLayout layout = new BorderLayout();
	JScrollPane scroll = new JScrollPane();
	PackingBoxItemTable table = new PackingBoxItemTable(false);
	
	PackingBoxUI ui = null;
	
	public PackingBoxItemTablePane(PackingBoxUI ui) {
		this.ui = ui;
		init();
	}	
	
	private void init() {
		layout.setHgap(10);
		
		this.setLayout(layout);
			
		scroll.setViewportView(table);
		
		this.add(scroll, BorderLayout.CENTER);
	}
}
