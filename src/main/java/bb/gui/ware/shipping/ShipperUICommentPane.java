/*
 * Shows a shipper's comments, private notes and BP text as three read-only tabs, each a
 * word-wrapping text area inside a scroll pane. The areas start empty and nothing in this class
 * fills them.
 */
package bb.gui.ware.shipping;

import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

public class ShipperUICommentPane extends JPanel {

	BorderLayout borderLayout1 = new BorderLayout();
	JTabbedPane tab = new JTabbedPane();
	JScrollPane scrollComments = new JScrollPane();
	JTextArea txtComments = new JTextArea();
	JScrollPane scrollPrivateNote = new JScrollPane();
	JTextArea txtPrivateNote = new JTextArea();
	JScrollPane scrollBP = new JScrollPane();
	JTextArea txtBP = new JTextArea();

	/**
	 * Any exception from init is printed rather than thrown, so the panel is still constructed,
	 * possibly half built.
	 */
	public ShipperUICommentPane() {
		try {
			init();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init() {
		this.setLayout(borderLayout1);
		txtComments.setEditable(false);
		txtComments.setText("");
		txtComments.setLineWrap(true);
		// Only the comments area asks for a three-row preferred height; the other two take their
		// size from their content.
		txtComments.setRows(3);
		txtComments.setWrapStyleWord(true);
		txtPrivateNote.setEditable(false);
		txtPrivateNote.setText("");
		txtPrivateNote.setLineWrap(true);
		txtPrivateNote.setWrapStyleWord(true);
		txtBP.setEditable(false);
		txtBP.setText("");
		txtBP.setLineWrap(true);
		txtBP.setWrapStyleWord(true);
		// Tabs appear in the order added: comments, private notes, then BP. The areas are attached
		// to their viewports afterwards, which still shows them because the scroll panes are the
		// tab components.
		this.add(tab, BorderLayout.CENTER);
		tab.add(scrollComments,
				WareHouseUtil.getString("ShipperUICommentPane.Comments"));
		tab.add(scrollPrivateNote,
				WareHouseUtil.getString("ShipperUICommentPane.PrivateNotes"));
		tab.add(scrollBP,
				WareHouseUtil.getString("ShipperUICommentPane.BP"));
		scrollBP.getViewport().add(txtBP, null);
		scrollPrivateNote.getViewport().add(txtPrivateNote, null);
		scrollComments.getViewport().add(txtComments, null);
	}
}
