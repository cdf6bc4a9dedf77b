/*
 * Panel holding a tabbed pane with three plain text areas: comments, private notes and BP. Errors
 * during setup are shown to the user instead of being thrown.
 */
package bb.gui.pur.rtv;

import bb.gui.ClientUtil;
import bb.gui.pur.PurchasingUtil;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

public class RTVUICommentPane extends JPanel
{
	BorderLayout layout = new BorderLayout();
	JTabbedPane tab = new JTabbedPane();
	JTextArea txtComments = new JTextArea();
	JTextArea txtPrivateNotes = new JTextArea();
	JTextArea txtBP = new JTextArea();

	public RTVUICommentPane()
	{
		try
		{
			init();
		} catch (Exception ex)
		{
			ClientUtil.showException(ex);
		}
	}

	private void init()
	{
		layout.setHgap(10);
		layout.setVgap(10);
		this.setLayout(layout);
		txtComments.setText("");
		txtPrivateNotes.setText("");
		this.add(tab, BorderLayout.CENTER);
		// JTabbedPane.add with a String constraint uses that string as the tab title, so each
		// localized key becomes the label of its tab.
		tab.add(txtComments, PurchasingUtil.getString("RTVUICommentPane.Comments"));
		tab.add(txtPrivateNotes, PurchasingUtil.getString("RTVUICommentPane.PrivateNotes"));
		tab.add(txtBP, PurchasingUtil.getString("RTVUICommentPane.BP"));
	}
}
