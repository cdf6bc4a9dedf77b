/*
 * Display panel for one incoterm: the ID in a DisplayTextField and a line-wrapping description
 * area inside a 200 by 150 scroll pane. It holds no data of its own; IncotermUI fills txtID and
 * txtDescription directly through package access, and the layout is set before the labels and
 * fields are added.
 */
package bb.gui.sales.incoterm;

import bb.gui.sales.SalesUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class IncotermUIGeneralPane extends JPanel {
	TableLayout layout = new TableLayout(true);
	JLabel jLabel1 = new JLabel();
	JTextField txtID = new DisplayTextField();
	JLabel lbDescription = new JLabel();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTextArea txtDescription = new JTextArea();
	
	public IncotermUIGeneralPane() {
		try {
			init();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void init() {
		jLabel1.setText(SalesUtil.getString("IncotermUIGeneralPane.IncotermID"));
		this.setLayout(layout);
		lbDescription.setText(SalesUtil.getString("IncotermUIGeneralPane.Description"));
		// Editing is off because this pane only displays; changes go through the separate edit
		// window.
		txtDescription.setEditable(false);
		txtDescription.setText("");
		txtDescription.setLineWrap(true);
		this.setBorder(BorderFactory.createEmptyBorder(3, 10, 10, 10));	
		
		jScrollPane1.setPreferredSize(new Dimension(200, 150));
		this.add(jLabel1, null);
		this.add(txtID, null);
		this.add(lbDescription, null);
		this.add(jScrollPane1, null);
		jScrollPane1.getViewport().add(txtDescription, null);
	}
}
