/*
 * Provides the home-information step of a salesman edit flow. The constructor copies address,
 * phone, emergency contact, spouse and comment values from a SalesmanVO into fields that are made
 * editable, and beforeLeave trims the fields and writes every value back to that object. No field
 * here is required, so leaving this step always succeeds, while cancelling asks the user to
 * confirm.
 */
package bb.gui.sales.salesman;

import bb.common.SalesmanVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWSalesmanHomeInfoPane extends JPanel implements UpdateStep
{
	BorderLayout layout = new BorderLayout();
	JTextArea txtComment = new JTextArea();
	JLabel jLabel4 = new JLabel();
	JTextField txtHomePhone = new DisplayTextField();
	JLabel jLabel12 = new JLabel();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel13 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel2 = new JLabel();
	TableLayout paneTwoLayout = new TableLayout(10, 2, true);
	JLabel jLabel14 = new JLabel();
	JTextField txtSpouseName = new DisplayTextField();
	JLabel jLabel9 = new JLabel();
	JTextField txtCountry = new DisplayTextField();
	JTextField txtHomeAddress = new DisplayTextField();
	JLabel jLabel11 = new JLabel();
	JTextField txtCity = new DisplayTextField();
	JPanel mainPane = new JPanel();
	JTextField txtState = new DisplayTextField();
	JTextField txtAddress2 = new DisplayTextField();
	JTextField txtZip = new DisplayTextField();
	JTextField txtAddress1 = new DisplayTextField();
	JTextField txtEmergencyContact = new DisplayTextField();
	JLabel jLabel10 = new JLabel();
	JLabel jLabel5 = new JLabel();
	/**
	 * The record being edited. When it is null, the fields start empty and beforeLeave writes
	 * nothing back.
	 */
	SalesmanVO vo = null;
	public UWSalesmanHomeInfoPane(SalesmanVO vo)
	{
		super();
		// init runs first so the fields are already in the layout before they are filled. Any
		// exception is only printed, leaving a partly built step.
		try
		{
			init();
			this.vo = vo;
			if (vo != null)
			{
				txtAddress1.setText(this.vo.getAddress1());
				txtAddress2.setText(this.vo.getAddress2());
				txtCity.setText(this.vo.getCity());
				txtComment.setText(this.vo.getComments());
				txtCountry.setText(this.vo.getCountry());
				txtEmergencyContact.setText(this.vo.getEmergencyContact());
				txtHomeAddress.setText(this.vo.getHomeAddress());
				txtHomePhone.setText(this.vo.getHomePhone());
				// The spouse-name field is bound to the record's wife-name property, both here and
				// in beforeLeave.
				txtSpouseName.setText(this.vo.getWifeName());
				txtState.setText(this.vo.getState());
				txtZip.setText(this.vo.getZip());
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	private void init()
	{
		jLabel12.setText(SalesUtil.getString("UWSalesmanHomeInfoPane.HomeAddress"));
		jLabel4.setText(SalesUtil.getString("UWSalesmanHomeInfoPane.HomePhone"));
		// The comment area is sized to three rows and cleared before any record value is loaded.
		txtComment.setRows(3);
		txtComment.setText("");
		this.setLayout(layout);
		jLabel1.setText(SalesUtil.getString("UWSalesmanHomeInfoPane.State"));
		jLabel13.setText(SalesUtil.getString("UWSalesmanHomeInfoPane.Comment"));
		jLabel3.setText(SalesUtil.getString("UWSalesmanHomeInfoPane.Country"));
		jLabel2.setText(SalesUtil.getString("UWSalesmanHomeInfoPane.Zip"));
		jLabel14.setText(SalesUtil.getString("UWSalesmanHomeInfoPane.Address1"));
		jLabel9.setText(SalesUtil.getString("UWSalesmanHomeInfoPane.Address2"));
		txtHomeAddress.setToolTipText("");
		// Each DisplayTextField in this step is explicitly set editable, so users can type into
		// all of them whatever that class does by default.
		txtHomeAddress.setEditable(true);
		jLabel11.setText(SalesUtil.getString("UWSalesmanHomeInfoPane.SpouseName"));
		mainPane.setLayout(paneTwoLayout);
		jLabel10.setText(SalesUtil.getString("UWSalesmanHomeInfoPane.City"));
		jLabel5.setText(SalesUtil.getString("UWSalesmanHomeInfoPane.EmergencyContact"));
		txtAddress1.setEditable(true);
		txtAddress2.setEditable(true);
		txtCity.setEditable(true);
		txtState.setEditable(true);
		txtZip.setEditable(true);
		txtCountry.setEditable(true);
		txtHomePhone.setEditable(true);
		txtEmergencyContact.setEditable(true);
		txtSpouseName.setEditable(true);
		// Labels and fields are added alternately in display order. A new row needs its label and
		// its field added together at the same place in this sequence.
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
		// The comment area is wrapped in a new scroll pane at the moment it is added, and no
		// reference to that scroll pane is kept.
		mainPane.add(new JScrollPane(txtComment), null);
		this.add(mainPane, BorderLayout.CENTER);
	}
	public void afterActive()
	{
	}
	public boolean beforeCancel()
	{
		// Allows the cancel only when the user answers yes to the warning dialog.
		int answer = CommonUI.showCancelWarningMessage(this);
		return answer == JOptionPane.YES_OPTION;
	}
	public boolean beforeFinish()
	{
		return true;
	}
	public String getDescription()
	{
		// Inserts the salesman id as text into the resource message, so it relies on vo having
		// been passed in.
		return SalesUtil.getString("UWSalesmanHomeInfoPane.ReturnTextMessage", vo.getSalesmanId() + "");
	}
	public String getTitle()
	{
		return SalesUtil.getString("UWSalesmanHomeInfoPane.ReturnText");
	}
	public void doHelp()
	{
	}
	public boolean isCancelable()
	{
		return true;
	}
	public boolean isFinishable()
	{
		return true;
	}
	public boolean beforeLeave()
	{
		// Trimming runs before the values are read, so the stored strings carry no surrounding
		// spaces.
		ClientUtil.trimWindowTextFields(this);
		if (vo != null)
		{
			vo.setAddress1(txtAddress1.getText());
			vo.setAddress2(txtAddress2.getText());
			vo.setCity(txtCity.getText());
			vo.setComments(txtComment.getText());
			vo.setCountry(txtCountry.getText());
			vo.setEmergencyContact(txtEmergencyContact.getText());
			vo.setHomeAddress(txtHomeAddress.getText());
			vo.setHomePhone(txtHomePhone.getText());
			vo.setWifeName(txtSpouseName.getText());
			vo.setState(txtState.getText());
			vo.setZip(txtZip.getText());
		}
		// Always returns true, because unlike the general step there is no required field to check
		// here.
		return true;
	}
}
