/*
 * Builds a read-only panel of a salesman's home details, with a header title at the top, a grid of
 * labels and fields in the centre and a picture label on the east side. The constructor creates
 * the widgets as fields and wires them once through init. Nothing in this class fills the fields
 * with values; they are package-visible.
 */
package bb.gui.sales.salesman;

import bb.gui.hr.PictureLabel;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TabPaneHeader;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class SalesmanUIHomeInfoPane extends JPanel
{
	JPanel mainPane = new JPanel();

	TableLayout paneTwoLayout = new TableLayout(true);
	TabPaneHeader headerPane = new TabPaneHeader();
	BorderLayout layout = new BorderLayout();
	JLabel jLabel9 = new JLabel();
	JLabel jLabel10 = new JLabel();
	JTextField txtAddress2 = new DisplayTextField();
	JLabel jLabel12 = new JLabel();
	JTextField txtHomeAddress = new DisplayTextField();
	JLabel jLabel14 = new JLabel();
	JTextField txtAddress1 = new DisplayTextField();
	JTextField txtCity = new DisplayTextField();
	JLabel jLabel1 = new JLabel();
	JTextField txtState = new DisplayTextField();
	JLabel jLabel2 = new JLabel();
	JTextField txtZip = new DisplayTextField();
	JLabel jLabel3 = new JLabel();
	JTextField txtCountry = new DisplayTextField();
	JLabel jLabel4 = new JLabel();
	JTextField txtHomePhone = new DisplayTextField();
	JLabel jLabel5 = new JLabel();
	JTextField txtEmergencyContact = new DisplayTextField();
	JLabel jLabel11 = new JLabel();
	JTextField txtSpouseName = new DisplayTextField();
	JLabel jLabel13 = new JLabel();
	/**
	 * Holds the comment area so a three-row comment can scroll inside its grid cell.
	 */
	JScrollPane jScrollPane1 = new JScrollPane();
	
	JTextArea txtComment = new JTextArea();
	PictureLabel lbPicture = new PictureLabel();
	
	/**
	 * Any exception from init is only printed. A failure while building therefore leaves a partly
	 * assembled panel rather than stopping the pane from being created.
	 */
	public SalesmanUIHomeInfoPane()
	{
		super();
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
		jLabel9.setText(SalesUtil.getString("SalesmanUIHomeInfoPane.Address2"));
		jLabel10.setText(SalesUtil.getString("SalesmanUIHomeInfoPane.City"));
		jLabel12.setText(SalesUtil.getString("SalesmanUIHomeInfoPane.HomeAddress"));
		txtHomeAddress.setToolTipText("");
		jLabel14.setText(SalesUtil.getString("SalesmanUIHomeInfoPane.Address1"));
		jLabel1.setText(SalesUtil.getString("SalesmanUIHomeInfoPane.State"));
		jLabel2.setText(SalesUtil.getString("SalesmanUIHomeInfoPane.Zip"));
		jLabel3.setText(SalesUtil.getString("SalesmanUIHomeInfoPane.Country"));
		jLabel4.setText(SalesUtil.getString("SalesmanUIHomeInfoPane.HomePhone"));
		jLabel5.setText(SalesUtil.getString("SalesmanUIHomeInfoPane.EmergencyContact"));
		jLabel11.setText(SalesUtil.getString("SalesmanUIHomeInfoPane.SpouseName"));
		jLabel13.setText(SalesUtil.getString("SalesmanUIHomeInfoPane.Comment"));
		// The comment area is made read-only and three rows tall. The other fields are
		// DisplayTextField instances, and their editability is left as that class sets it.
		txtComment.setEditable(false);
		txtComment.setText("");
		txtComment.setRows(3);
		this.add(headerPane, BorderLayout.NORTH);
		mainPane.setLayout(paneTwoLayout);
		mainPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
		// Components go into mainPane strictly as label, then field, one pair per row, so each
		// label lines up with the control added right after it. A new row must add both its label
		// and its field at the same point in this sequence.
		mainPane.add(jLabel12, null);
		mainPane.add(txtHomeAddress, null);
		mainPane.add(jLabel14, null);
		mainPane.add(txtAddress1, null);
		mainPane.add(jLabel9, null);
		mainPane.add(txtAddress2, null);
		mainPane.add(jLabel10, null);
		mainPane.add(txtCity, null);
		mainPane.add(jLabel1, null);
		mainPane.add(txtState, null);
		mainPane.add(jLabel2, null);
		mainPane.add(txtZip, null);
		mainPane.add(jLabel3, null);
		mainPane.add(txtCountry, null);
		mainPane.add(jLabel4, null);
		mainPane.add(txtHomePhone, null);
		mainPane.add(jLabel5, null);
		mainPane.add(txtEmergencyContact, null);
		mainPane.add(jLabel11, null);
		mainPane.add(txtSpouseName, null);
		mainPane.add(jLabel13, null);
		mainPane.add(jScrollPane1, null);
		// The text area is placed in the scroll pane's viewport. The grid holds the scroll pane,
		// not the text area itself.
		jScrollPane1.getViewport().add(txtComment, null);
		this.add(mainPane, BorderLayout.CENTER);
		this.add(lbPicture, BorderLayout.EAST);
		// The header title is set last, after the header has already been added at the north
		// position.
		headerPane.setTitle(SalesUtil.getString("SalesmanUIHomeInfoPane.Title"));
		
	}
}
