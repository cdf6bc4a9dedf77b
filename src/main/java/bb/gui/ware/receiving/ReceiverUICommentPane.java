/*
 * Stacks a titled vendor address pane above a comment and note pane. adjustUI, called after the
 * comments are filled in, clears the container and puts only the address pane in the center when
 * the comment pane is empty.
 */
package bb.gui.ware.receiving;

import bb.gui.ClientUtil;
import bb.gui.swing.CommentNotePane;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.JPanel;

public class ReceiverUICommentPane extends JPanel {
	
	BorderLayout layout = new BorderLayout();
	CommentNotePane commentNotePane = new CommentNotePane();
	ReceiverUIOrganizationPane addressPane = new ReceiverUIOrganizationPane();
	
	public ReceiverUICommentPane() {
		// An exception thrown by init is printed, and construction carries on with a partly built
		// pane.
		try {
			init();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init() {
		this.setLayout(layout);
		addressPane.setBorder(ClientUtil.createTitleBorder(
			WareHouseUtil.getString("ReceiverUIOrganizationPane.VendorInformation"), 
		new Insets(3, 10, 3, 10)));
		this.add(commentNotePane, BorderLayout.CENTER);
		this.add(addressPane, BorderLayout.NORTH);	
	}
	
	
	/**
	 * 如果comment 为空，那么将其从容器中移除。
	 */
	public void adjustUI() {
		boolean commentNotePaneIsEmpty = commentNotePane.isEmpty();
		if (commentNotePaneIsEmpty) {
			// removeAll also removes the address pane, so it is added back here to be the only
			// child.
			removeAll();
			add(addressPane,BorderLayout.CENTER);
		}
	}


	public ReceiverUIOrganizationPane getAddressPane() {	
		return addressPane;
	}

	public CommentNotePane getCommentNotePane() {
		return commentNotePane;
	}

}
