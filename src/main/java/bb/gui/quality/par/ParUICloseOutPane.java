/*
 * Read-only close-out tab of the PAR detail window: two display fields show who closed the request
 * and when, above two word-wrapped text areas for the comments and the private notes. ParUI.setVO
 * fills these through their package-visible field names, since nothing here loads data itself.
 */
package bb.gui.quality.par;

import bb.gui.ClientUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class ParUICloseOutPane extends JPanel {
	
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	GridLayout gridLayout2 = new GridLayout();
	JLabel jLabel14 = new JLabel();
	JPanel jPanel10 = new JPanel();
	TableLayout borderLayout9 = new TableLayout(10,3);
	JPanel jPanel11 = new JPanel();
	JLabel jLabel112 = new JLabel();
	JTextField txtCloseOutBy = new DisplayTextField();
	TableLayout borderLayout10 = new TableLayout(10,3);
	JPanel jPanel12 = new JPanel();
	BorderLayout borderLayout11 = new BorderLayout();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTextArea txtComments = new JTextArea();
	JPanel jPanel20 = new JPanel();
	JLabel jLabel10 = new JLabel();
	GridLayout gridLayout1 = new GridLayout();
	JPanel jPanel2 = new JPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JScrollPane jScrollPane2 = new JScrollPane();
	BorderLayout borderLayout3 = new BorderLayout();
	JTextArea txtPrivateNotes = new JTextArea();
	JPanel jPanel3 = new JPanel();
	JLabel jLabel11 = new JLabel();
	
	JTextField txtCloseOutDate = new DisplayTextField();
	
	public ParUICloseOutPane() {
		// Any exception thrown while building the layout is shown through ClientUtil instead of
		// failing construction, which can leave the panel partly built.
		try {
			init();
		}
		catch(Exception ex) {
			ClientUtil.showException(ex);
		}
	}

	private void init(){
		
		this.setLayout(borderLayout1);
		this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		jPanel1.setLayout(gridLayout2);
		gridLayout2.setColumns(3);
		gridLayout2.setHgap(10);
		gridLayout2.setVgap(10);
		borderLayout1.setHgap(10);
		
		jLabel14.setText(QualityUtil.getString("ParUICloseOutPane.CloseOutDate"));

		jPanel10.setLayout(borderLayout9);

		jPanel11.setLayout(borderLayout10);
		jLabel112.setText(QualityUtil.getString("ParUICloseOutPane.CloseOutBy"));
		jPanel12.setLayout(borderLayout11);
	

		// The comments and private notes areas are both display-only, start empty, show five rows
		// and wrap at word boundaries.
		txtComments.setEditable(false);
		txtComments.setText("");
		txtComments.setLineWrap(true);
		txtComments.setRows(5);
		txtComments.setWrapStyleWord(true);
		jPanel20.setLayout(gridLayout1);
		jLabel10.setText(QualityUtil.getString("ParUICloseOutPane.Comments"));
		gridLayout1.setColumns(1);
		// One column and two rows put the comments above the private notes, with each area taking
		// half the height.
		gridLayout1.setRows(2);
		jPanel2.setLayout(borderLayout2);

		txtPrivateNotes.setEditable(false);
		txtPrivateNotes.setText("");
		txtPrivateNotes.setLineWrap(true);
		txtPrivateNotes.setRows(5);
		txtPrivateNotes.setWrapStyleWord(true);
		jPanel3.setLayout(borderLayout3);
		jLabel11.setText(QualityUtil.getString("ParUICloseOutPane.PrivateNotes"));

		// The top strip holds the close-out-by and close-out-date panels side by side; the center
		// holds the two text-area panels, each with its label above its scroll pane.
		this.add(jPanel1, BorderLayout.NORTH);
		jPanel1.add(jPanel11, null);
		jPanel11.add(jLabel112, null);
		jPanel11.add(jPanel12, null);
		jPanel12.add(txtCloseOutBy, BorderLayout.CENTER);
		jPanel1.add(jPanel10, null);
		jPanel10.add(jLabel14, null);
		jPanel10.add(txtCloseOutDate, null);
		this.add(jPanel20, BorderLayout.CENTER);
		jPanel20.add(jPanel2, null);
		jPanel2.add(jScrollPane1, BorderLayout.CENTER);
		jPanel2.add(jLabel10, BorderLayout.NORTH);
		jPanel20.add(jPanel3, null);
		jPanel3.add(jScrollPane2, BorderLayout.CENTER);
		jPanel3.add(jLabel11, BorderLayout.NORTH);
		// Each text area is placed into the viewport of its own scroll pane, so each one scrolls
		// on its own.
		jScrollPane2.getViewport().add(txtPrivateNotes, null);
		jScrollPane1.getViewport().add(txtComments, null);		
	}
}
