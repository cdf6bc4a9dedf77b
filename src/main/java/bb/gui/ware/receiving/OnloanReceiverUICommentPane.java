/*
 * Shows an on-loan receiver's address pane above a comment and note pane, and adjustUI drops the
 * comment pane when it holds nothing.
 */
package bb.gui.ware.receiving;

import bb.gui.ClientUtil;
import bb.gui.addr.AddressUtil;
import bb.gui.swing.CommentNotePane;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.JPanel;

public class OnloanReceiverUICommentPane extends JPanel
{
	BorderLayout layout = new BorderLayout();

	CommentNotePane commentNotePane = new CommentNotePane();

	OnloanReceiverUIOrganizationPane addressPane = new OnloanReceiverUIOrganizationPane();

	public OnloanReceiverUICommentPane()
	{
		try
		{
			init();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private void init()
	{
		this.setLayout(layout);
		// Only the address pane gets a titled border, with 3-pixel top and bottom and 10-pixel
		// left and right insets.
		addressPane.setBorder(ClientUtil.createTitleBorder(AddressUtil.getString("CVAddressMultilingualTable.Address"), new Insets(3, 10, 3, 10)));
		this.add(commentNotePane, BorderLayout.CENTER);
		this.add(addressPane, BorderLayout.NORTH);
	}

	/**
	 * Hides the comment note pane if the comment is empty.
	 */
	public void adjustUI()
	{
		boolean commentNotePaneIsEmpty = commentNotePane.isEmpty();
		if (commentNotePaneIsEmpty)
		{
			// removeAll also removes the address pane, so it is added back at CENTER to fill the
			// space; nothing here puts the comment pane back.
			this.removeAll();
			this.add(addressPane, BorderLayout.CENTER);
		}

	}
}
