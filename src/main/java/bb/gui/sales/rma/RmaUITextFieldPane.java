/*
 * Stacks three wrapping text areas vertically with a Y-axis BoxLayout: private notes, RMA comments
 * and a BP area. Each area sits in its own BorderLayout panel with a title border.
 */
package bb.gui.sales.rma;

import bb.gui.ClientUtil;
import bb.gui.sales.SalesUtil;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

public class RmaUITextFieldPane extends JPanel {
	JTextArea txtComments = new JTextArea();
	JTextArea txtBP = new JTextArea();
	JTextArea txtPrivateNode = new JTextArea();
	JPanel commentsPane = new JPanel();
	JPanel privateNodePane = new JPanel();
	BorderLayout commentsPaneLayout = new BorderLayout();
	BorderLayout privateNodePaneLayout = new BorderLayout();
	BoxLayout layout = new BoxLayout(this, BoxLayout.Y_AXIS);
  JPanel bpPane = new JPanel();
  BorderLayout bpPaneLayout = new BorderLayout();
	
	/**
	 * Exceptions from init are printed and swallowed, leaving whatever layout was built so far.
	 */
	public RmaUITextFieldPane() {
		try {
			init();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init() {
		this.setLayout(layout);

		commentsPane.setLayout(commentsPaneLayout);
		privateNodePane.setLayout(privateNodePaneLayout);
		txtComments.setText("");
		txtComments.setLineWrap(true);
		// Zero rows makes the area's preferred height follow its text instead of a fixed row
		// count; the same holds for the other two areas.
		txtComments.setRows(0);
		txtPrivateNode.setText("");
		txtPrivateNode.setLineWrap(true);
		txtPrivateNode.setRows(0);
		txtBP.setText("");
		txtBP.setLineWrap(true);
		txtBP.setRows(0);
		
		commentsPane.setBorder(new TitledBorder(BorderFactory.createEmptyBorder(), SalesUtil.getString("RmaUITextFieldPane.RMAComments")));//RMA Comments
		privateNodePane.setBorder(new TitledBorder(BorderFactory.createEmptyBorder(), SalesUtil.getString("RmaUITextFieldPane.RMAPrivateNotes")));
		
		this.bpPane.setLayout(bpPaneLayout);
		this.bpPane.setBorder(ClientUtil.createTitleBorder(SalesUtil.getString("RmaUITextFieldPane.BP")));
		
		privateNodePane.add(txtPrivateNode, BorderLayout.CENTER);
		commentsPane.add(txtComments, BorderLayout.CENTER);
		bpPane.add(txtBP, BorderLayout.CENTER);
		
		// The order of the add calls sets the top-to-bottom order in the Y-axis box: private notes
		// first, then comments, then BP.
		this.add(privateNodePane, null);
		this.add(commentsPane, null);
		this.add(bpPane, null);
	}
}
