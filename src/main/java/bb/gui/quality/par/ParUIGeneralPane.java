/*
 * Builds the general-information panel for a PAR inside a titled border. A single grid row holds
 * two label/value groups. The left group shows PAR number, part, description, ID and name. The
 * right group shows status, entered by, entered date and due date. Value components are
 * package-visible fields so other code in this package can fill them, while the labels are created
 * inline and not kept. Unlike the condition and proposed-action panes, the constructor does not
 * catch exceptions from init, so any failure there reaches the code creating the panel.
 */
package bb.gui.quality.par;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.AddressBrowserPane;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class ParUIGeneralPane extends JPanel
{
	BorderLayout borderLayout1 = new BorderLayout();
	JPanel jPanel1 = new JPanel();
	GridLayout gridLayout2 = new GridLayout();
	JTextField txtDueDate = new DisplayTextField();
	TableLayout borderLayout9 = new TableLayout(10, 3);
	PartPKPane txtPartNumber = new PartPKPane();
	TableLayout borderLayout10 = new TableLayout(10, 3);
	BorderLayout borderLayout11 = new BorderLayout();
	BorderLayout borderLayout16 = new BorderLayout();
	JTextField txtEnteredBy = new DisplayTextField();
	JScrollPane jScrollPane1 = new JScrollPane();
	JTextField txtDescription = new DisplayTextField();
	BorderLayout borderLayout19 = new BorderLayout();
	JTextField txtStatus = new DisplayTextField();
	JTextField txtEnteredDate = new DisplayTextField();
	JTextField txtName = new DisplayTextField();
	/**
	 * The ID component is an address browser constructed for the vendor address type, not a plain
	 * text field.
	 */
	AddressBrowserPane txtID = new AddressBrowserPane(Constant.CVAddressType.VENDOR);
	JTextField txtParNumber = new DisplayTextField();

	public ParUIGeneralPane()
	{
		init();
	}

	private void init()
	{
		this.setLayout(borderLayout1);
		// The insets give the titled border 3 pixels on top and 10 on the other sides.
		this.setBorder(ClientUtil.createTitleBorder(QualityUtil.getString("ParUIGeneralPane.GeneralInformation"),
				new Insets(3, 10, 10, 10)));
		jPanel1.setLayout(gridLayout2);
		gridLayout2.setColumns(3);
		gridLayout2.setHgap(10);
		gridLayout2.setVgap(10);
		borderLayout1.setHgap(10);
		borderLayout1.setVgap(3);

		JPanel jPanel11 = new JPanel();
		JPanel jPanel12 = new JPanel();
		jPanel11.setLayout(borderLayout10);
		jPanel12.setLayout(borderLayout11);
		// Description is made non-editable here explicitly; the other display fields are left with
		// whatever DisplayTextField sets up.
		txtDescription.setEditable(false);
		this.add(jPanel1, BorderLayout.NORTH);
		// The left group is added to the grid before the right one, which fixes their
		// left-to-right order.
		jPanel1.add(jPanel11, null);
		// Components are added with a null constraint, so their placement follows the order of
		// these calls; keep each label directly before its value when adding or moving rows.
		jPanel11.add(new JLabel(QualityUtil.getString("ParUIGeneralPane.PAR")), null);
		jPanel11.add(txtParNumber, null);
		jPanel11.add(new JLabel(QualityUtil.getString("ParUIGeneralPane.Part")), null);
		jPanel11.add(txtPartNumber, null);
		jPanel11.add(new JLabel(QualityUtil.getString("ParUIGeneralPane.Description")), null);
		jPanel11.add(txtDescription, null);
		jPanel11.add(new JLabel(QualityUtil.getString("ParUIGeneralPane.ID")), null);
		jPanel11.add(txtID, null);
		jPanel11.add(new JLabel(QualityUtil.getString("ParUIGeneralPane.Name")), null);
		jPanel11.add(txtName, null);
		// The right-hand group gets its own TableLayout instance, separate from the left group's.
		JPanel jPanel10 = new JPanel();
		jPanel10.setLayout(borderLayout9);
		jPanel1.add(jPanel10, null);
		jPanel10.add(new JLabel(QualityUtil.getString("ParUIGeneralPane.Status")), null);
		jPanel10.add(txtStatus, null);
		jPanel10.add(new JLabel(QualityUtil.getString("ParUIGeneralPane.EnteredBy")), null);
		jPanel10.add(txtEnteredBy, null);
		jPanel10.add(new JLabel(QualityUtil.getString("ParUIGeneralPane.EnteredDate")), null);
		jPanel10.add(txtEnteredDate, null);
		jPanel10.add(new JLabel(QualityUtil.getString("ParUIGeneralPane.DueDate")), null);
		jPanel10.add(txtDueDate, null);
	}
}
