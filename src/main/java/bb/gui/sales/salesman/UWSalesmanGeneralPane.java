/*
 * Provides the general-details step of a salesman edit flow. The constructor fills text fields,
 * combo boxes, a date picker and a picture from a SalesmanVO, the user edits them, and beforeLeave
 * validates the input and copies it back into that same object. The upload button's listener
 * stores a thumbnail in the icon field, and beforeLeave is the only place that writes it to the
 * record. The remaining UpdateStep methods supply the step's title and description and confirm a
 * cancel.
 */
package bb.gui.sales.salesman;

import bb.common.BB2Util;
import bb.common.SalesmanVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.company.unit.CompanyUnitComboBox;
import bb.gui.hr.EmployeeStatusComboBox;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.EmployeeLevelComboBox;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.OpenFileButton;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class UWSalesmanGeneralPane extends JPanel implements UpdateStep
{
	BorderLayout layout = new BorderLayout();
	/**
	 * The salesman record being edited. When it is null, the controls stay empty and beforeLeave
	 * writes nothing back.
	 */
	SalesmanVO vo = null;
	JLabel lbImage = new JLabel();
	JPanel mainPane = new JPanel();
	BorderLayout mainPaneLayout = new BorderLayout();
	JLabel jLabel8 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JPanel infoPane = new JPanel();
	JLabel jLabel12 = new JLabel();
	EmployeeStatusComboBox txtStatus = new EmployeeStatusComboBox();
	JDatePicker txtStartDate = new JDatePicker();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel13 = new JLabel();
	JTextField txtEmail = new JTextField();
	JLabel jLabel3 = new JLabel();
	JTextField txtWorkAddress = new JTextField();
	JLabel jLabel2 = new JLabel();
	JLabel lbUploadPicture = new JLabel(SalesUtil.getString("UWSalesmanGeneralPane.UploadPicture"));
	JLabel jLabel14 = new JLabel();
	TableLayout mainPaneLayout1 = new TableLayout(10, 2);
	JTextField txtWorkPhone = new JTextField();
	JLabel jLabel9 = new JLabel();
	BorderLayout borderLayout1 = new BorderLayout();
	JTextField txtFirstName = new JTextField();
	JLabel jLabel11 = new JLabel();
	JTextField txtLastName = new JTextField();
	JTextField txtDepartment = new JTextField();
	JLabel lbComUnit = new JLabel(SalesUtil.getString("UWSalesmanGeneralPane.CompanyUnit"));
	CompanyUnitComboBox cbComUnit = new CompanyUnitComboBox();
	OpenFileButton btnUploadPicture = new OpenFileButton();
	JPanel jPanel1 = new JPanel();
	JTextField txtPhoneExtension = new JTextField();
	JTextField txtSystemUserName = new JTextField();
	EmployeeLevelComboBox txtSecurityLevel = new EmployeeLevelComboBox();
	JTextField txtPicture = new JTextField();
	DisplayTextField txtEmployeeID = new DisplayTextField();
	JLabel jLabel10 = new JLabel();
	JLabel jLabel5 = new JLabel();
	/**
	 * Holds the thumbnail of the last picture chosen with the upload button. It stays null until
	 * then, which tells beforeLeave to keep the record's existing picture.
	 */
	ImageIcon icon = null;
	public UWSalesmanGeneralPane(SalesmanVO vo)
	{
		super();
		// init runs before vo is assigned and before any control is filled, so the controls are
		// already laid out when values arrive. Any exception is only printed.
		try
		{
			init();
			this.vo = vo;
			if (vo != null)
			{
				// The stored picture bytes are turned into an icon only when they exist; otherwise
				// the image label stays empty.
				if (vo.getPicture() != null)
				{
					lbImage.setIcon(BB2Util.getImageIconFromByteArray(vo.getPicture()));
				}
				txtDepartment.setText(vo.getDepartment());
				txtEmail.setText(vo.getEmail());
				// The numeric salesman id is boxed into an Integer for the display field.
				txtEmployeeID.setText(Integer.valueOf(vo.getSalesmanId()));
				txtFirstName.setText(vo.getFirstName());
				txtLastName.setText(vo.getLastName());
				txtPhoneExtension.setText(vo.getExtension());
				txtSecurityLevel.setSelectedItem(vo.getSecurityLevel());
				txtStartDate.setSelectedDate(vo.getStartDate());
				txtStatus.setSelectedItem(vo.getStatus());
				txtSystemUserName.setText(vo.getUserName());
				txtWorkAddress.setText(vo.getWorkAddress());
				txtWorkPhone.setText(vo.getPhone());
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	private void init()
	{
		this.setLayout(layout);
		lbImage.setBorder(BorderFactory.createEmptyBorder());
		lbImage.setOpaque(true);
		lbImage.setHorizontalAlignment(SwingConstants.CENTER);
		lbImage.setHorizontalTextPosition(SwingConstants.CENTER);
		lbImage.setVerticalAlignment(SwingConstants.CENTER);
		lbImage.setVerticalTextPosition(SwingConstants.BOTTOM);
		mainPane.setLayout(mainPaneLayout);
		jLabel8.setText(SalesUtil.getString("UWSalesmanGeneralPane.WorkPhone"));
		jLabel4.setText(SalesUtil.getString("UWSalesmanGeneralPane.WorkAddress"));
		infoPane.setLayout(mainPaneLayout1);
		jLabel12.setText(SalesUtil.getString("UWSalesmanGeneralPane.SystemUserName"));
		jLabel1.setText(SalesUtil.getString("SalesmanUIGeneralPane.SalesmanIDNumber"));
		jLabel13.setText(SalesUtil.getString("UWSalesmanGeneralPane.Status"));
		jLabel3.setText(SalesUtil.getString("UWSalesmanGeneralPane.FirstName"));
		jLabel2.setText(HumanResourceUtil.getString("EmployeeUIGeneralPane.EmployeeLastName"));
		jLabel14.setText(SalesUtil.getString("UWSalesmanGeneralPane.SecurityLevel"));
		jLabel9.setText(SalesUtil.getString("UWSalesmanGeneralPane.PhoneExtension"));
		jLabel11.setText(SalesUtil.getString("UWSalesmanGeneralPane.StartDate"));
		jPanel1.setLayout(borderLayout1);
		jLabel10.setText(SalesUtil.getString("UWSalesmanGeneralPane.Email"));
		jLabel5.setText(SalesUtil.getString("UWSalesmanGeneralPane.Department"));
		infoPane.setBorder(null);
		// Horizontal gaps of 10 separate the image on the west from the info grid.
		layout.setHgap(10);
		mainPaneLayout.setHgap(10);
		this.add(mainPane, BorderLayout.CENTER);
		// Pairs are added as label, then control, so each label sits just before its control in
		// the grid. The upload row's control is jPanel1, which puts the path field and the upload
		// button side by side.
		infoPane.add(jLabel1, null);
		infoPane.add(txtEmployeeID, null);
		infoPane.add(jLabel2, null);
		infoPane.add(txtLastName, null);
		infoPane.add(jLabel3, null);
		infoPane.add(txtFirstName, null);
		infoPane.add(jLabel4, null);
		infoPane.add(txtWorkAddress, null);
		infoPane.add(jLabel5, null);
		infoPane.add(txtDepartment, null);
		infoPane.add(lbComUnit, null);
		infoPane.add(cbComUnit, null);
		infoPane.add(jLabel8, null);
		infoPane.add(txtWorkPhone, null);
		infoPane.add(jLabel9, null);
		infoPane.add(txtPhoneExtension, null);
		infoPane.add(jLabel10, null);
		infoPane.add(txtEmail, null);
		infoPane.add(jLabel11, null);
		infoPane.add(txtStartDate, null);
		infoPane.add(jLabel12, null);
		infoPane.add(txtSystemUserName, null);
		infoPane.add(jLabel13, null);
		infoPane.add(txtStatus, null);
		infoPane.add(jLabel14, null);
		infoPane.add(txtSecurityLevel, null);
		infoPane.add(lbUploadPicture, null);
		infoPane.add(jPanel1, null);
		jPanel1.add(txtPicture, BorderLayout.CENTER);
		jPanel1.add(btnUploadPicture, BorderLayout.EAST);
		mainPane.add(infoPane, BorderLayout.CENTER);
		mainPane.add(lbImage, BorderLayout.WEST);
		btnUploadPicture.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// The chooser dialog is parented to mainPane. When it returns null, the previous
				// icon, preview and path text stay unchanged.
				icon = FileChooserManager.getSelectedImageIcon(mainPane);
				if (icon != null)
				{
					// The description is read before icon is reassigned, because afterwards icon
					// refers to the thumbnail rather than the chosen file's icon.
					txtPicture.setText(icon.getDescription());
					// icon is replaced by the scaled thumbnail, so both the preview and the bytes
					// saved in beforeLeave come from the thumbnail, not the original file.
					icon = ClientUtil.getThumbnail(icon.getImage(), 200, 300, Color.white);
					lbImage.setIcon(icon);
				}
			}
		});
		// Marks the last-name label as required, which matches the only check in beforeLeave that
		// can keep the step open.
		ClientUtil.setRequisiteLabel(jLabel2);
		
	}
	public void afterActive()
	{
	}
	public boolean beforeCancel()
	{
		// Allows the cancel only when the user answers yes to the cancel warning; any other answer
		// keeps the step open.
		int answer = CommonUI.showCancelWarningMessage(this);
		return answer == JOptionPane.YES_OPTION;
	}
	public boolean beforeFinish()
	{
		return true;
	}
	public String getDescription()
	{
		// Inserts the salesman id as text into the resource message. It reads vo directly, so it
		// relies on a record having been passed to the constructor.
		return SalesUtil.getString("UWSalesmanGeneralPane.ReturnTextMessage", vo.getSalesmanId() + "");
	}
	public String getTitle()
	{
		return SalesUtil.getString("UWSalesmanGeneralPane.ReturnText");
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
		// Text fields are trimmed first, so surrounding spaces are stripped before the last-name
		// check below and before values are saved.
		ClientUtil.trimWindowTextFields(this);
		// If the check reports the last-name field empty, the method returns false and the step
		// stays open. The caption used for that check is the resource text with its trailing colon
		// removed.
		if (ClientUtil.isNullString(StringUtil.removeLastColon(SalesUtil.getString("UWSalesmanGeneralPane.LastName")), txtLastName, this))
		{
			return false;
		}
		if (vo != null)
		{
			vo.setDepartment(txtDepartment.getText());
			vo.setEmail(txtEmail.getText());
			vo.setExtension(txtPhoneExtension.getText());
			vo.setFirstName(txtFirstName.getText());
			vo.setLastName(txtLastName.getText());
			vo.setPhone(txtWorkPhone.getText());
			// The picture is overwritten only when a new one was uploaded in this step; otherwise
			// the record keeps its existing bytes.
			if (icon != null)
			{
				vo.setPicture(BB2Util.getByteArrayFromImageIcon(icon));
			}
			vo.setSecurityLevel(txtSecurityLevel.getSelectedItem().toString());
			vo.setStartDate(txtStartDate.getSelectedDate());
			vo.setStatus(txtStatus.getSelectedItem().toString());
			vo.setUserName(txtSystemUserName.getText());
			vo.setWorkAddress(txtWorkAddress.getText());
			// The company unit id is taken from whichever unit is currently selected in the combo.
			vo.setCompanyUnitId(cbComUnit.getCompanyUnitVO().getId());
		}
		return true;
	}
}
