/*
 * Builds a display panel for a proposed action. A grid along the top holds two labelled field
 * groups side by side, "proposed by" on the left and "approved by" on the right. A wrapping text
 * area for the proposed action fills the space below under its own label. The constructor runs
 * init once and shows any exception through ClientUtil instead of throwing it, so a failure leaves
 * a partly built panel. No method here fills the fields; they are package-visible so other code in
 * this package can set their text.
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

public class ParUIProposedActionPane extends JPanel
{
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	GridLayout gridLayout2 = new GridLayout();
	JLabel jLabel14 = new JLabel();
	JPanel jPanel10 = new JPanel();
	TableLayout borderLayout9 = new TableLayout(10, 3);
	JPanel jPanel11 = new JPanel();
	JLabel jLabel112 = new JLabel();
	JTextField txtProposedBy = new DisplayTextField();
	TableLayout borderLayout10 = new TableLayout(10, 3);
	JPanel jPanel12 = new JPanel();
	BorderLayout borderLayout11 = new BorderLayout();
	JPanel jPanel17 = new JPanel();
	BorderLayout borderLayout16 = new BorderLayout();
	JTextField txtApprovedBy = new DisplayTextField();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTextArea txtProposedAction = new JTextArea();
	JPanel jPanel20 = new JPanel();
	BorderLayout borderLayout19 = new BorderLayout();
	JLabel jLabel10 = new JLabel();

	public ParUIProposedActionPane()
	{
		try
		{
			init();
		}
		catch (Exception ex)
		{
			// The exception is reported but swallowed, so the caller always gets a panel object,
			// possibly with some components missing.
			ClientUtil.showException(ex);
		}
	}

	private void init()
	{
		setLayout(borderLayout1);
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		jPanel1.setLayout(gridLayout2);
		gridLayout2.setColumns(3);
		gridLayout2.setHgap(10);
		gridLayout2.setVgap(10);
		borderLayout1.setHgap(10);
		jLabel14.setText(QualityUtil.getString("ParUIProposedActionPane.ApprovedBy"));
		jPanel10.setLayout(borderLayout9);
		jPanel11.setLayout(borderLayout10);
		jLabel112.setText(QualityUtil.getString("ParUIProposedActionPane.ProposedBy"));
		jPanel12.setLayout(borderLayout11);
		jPanel17.setLayout(borderLayout16);
		// The proposed-action area is read-only and wraps at word boundaries, with a preferred
		// height of five rows.
		txtProposedAction.setEditable(false);
		txtProposedAction.setText("");
		txtProposedAction.setLineWrap(true);
		txtProposedAction.setRows(5);
		txtProposedAction.setWrapStyleWord(true);
		jPanel20.setLayout(borderLayout19);
		jLabel10.setText(QualityUtil.getString("ParUIProposedActionPane.ProposedAction"));
		add(jPanel1, BorderLayout.NORTH);
		// The proposed-by group is added to the grid first, so it takes the left cell and
		// approved-by takes the right one.
		jPanel1.add(jPanel11, null);
		jPanel11.add(jLabel112, null);
		jPanel11.add(jPanel12, null);
		// A BorderLayout wrapper with the field in CENTER lets the field stretch to the full width
		// of its cell.
		jPanel12.add(txtProposedBy, BorderLayout.CENTER);
		jPanel1.add(jPanel10, null);
		jPanel17.add(txtApprovedBy, BorderLayout.CENTER);
		jPanel10.add(jLabel14, null);
		jPanel10.add(jPanel17, null);
		add(jPanel20, BorderLayout.CENTER);
		jPanel20.add(jScrollPane1, BorderLayout.CENTER);
		// The text area goes into the viewport so that wrapped text taller than five rows scrolls
		// instead of growing the panel.
		jScrollPane1.getViewport().add(txtProposedAction, null);
		jPanel20.add(jLabel10, BorderLayout.NORTH);
	}
}
