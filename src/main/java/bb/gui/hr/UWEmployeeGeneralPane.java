/*
 * Edits one employee card as a wizard step. The constructor loads the card into a scrolling form
 * of label/field rows. beforeLeave checks the required names, the user name and the
 * terminated-date rules, then writes every editable field back into the same card object. A status
 * listener enables the terminated-date picker and marks it required only for the terminated
 * status. The upload button replaces both the preview and the picture that will be saved. With a
 * null card the form starts empty and passes the same checks, but nothing is written.
 */
package bb.gui.hr;

import bb.common.BB2TimeFactory;
import bb.common.BB2Util;
import bb.common.EmployeeCardVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.DepartmentComboBox;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.EmployeeLevelComboBox;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.OpenFileButton;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.YesNoComboBox;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Update step for an employee card. The constructor copies the card into the form fields, and
 * beforeLeave checks them and copies them back; the wizard's finish action saves the card.
 */
public class UWEmployeeGeneralPane extends JPanel implements UpdateStep {
	BorderLayout layout = new BorderLayout();

	/**
	 * The card is edited in place: beforeLeave writes into this same object, so whoever passed it
	 * in sees the changes. A null card turns off the write-back and makes getDescription use an
	 * empty id.
	 */
	EmployeeCardVO vo = null;

	JLabel lbImage = new JLabel();

	JPanel mainPane = new JPanel();

	BorderLayout mainPaneLayout = new BorderLayout();


	JPanel infoPane = new JPanel();

	JLabel lbManager = new JLabel(HumanResourceUtil
			.getString("UWEmployeeGeneralPane.Manager"));

	JTextField txtManager = new JTextField();

	JLabel lbSystemName = new JLabel();

	JTextField txtPosition = new JTextField();

	JDatePicker txtStartDate = new JDatePicker();

	JDatePicker txtTerminatedDate = new JDatePicker();

	JTextField txtEmail = new JTextField();

	JLabel lbFirstName = new JLabel();

	JTextField txtWorkAddress = new JTextField();

	JLabel lbLastName = new JLabel();

	JLabel lbUploadPicture = new JLabel(HumanResourceUtil
			.getString("UWEmployeeGeneralPane.UploadPicture"));

	JTextField txtWorkPhone = new JTextField();

	JTextField txtFirstName = new JTextField();

	JLabel lbMiddleName = new JLabel(HumanResourceUtil
			.getString("UWEmployeeGeneralPane.MiddleName"));

	JTextField txtMiddleName = new JTextField();

	JLabel jLabelGender = new JLabel(HumanResourceUtil
			.getString("EmployeeUIGeneralPane.Gender"));

	JPanel genderPane = new JPanel();

	JLabel jLabelMale = new JLabel(HumanResourceUtil
			.getString("EmployeeUIGeneralPane.Male"));;

	JRadioButton btMale = new JRadioButton();

	JLabel jLabelFemale = new JLabel(HumanResourceUtil
			.getString("EmployeeUIGeneralPane.Female"));;

	JRadioButton btFemale = new JRadioButton();

	JTextField txtLastName = new JTextField();

	DepartmentComboBox txtDepartment = new DepartmentComboBox();

	OpenFileButton btnUploadPicture = new OpenFileButton();

	JPanel picPanel = new JPanel();

	JTextField txtPhoneExtension = new JTextField();

	JTextField txtSystemUserName = new JTextField();

	JLabel lbMobile = new JLabel(HumanResourceUtil
			.getString("UWEmployeeGeneralPane.Mobile"));

	JLabel lbTerminatedDate = new JLabel(HumanResourceUtil
			.getString("UWEmployeeGeneralPane.TerminatedDate"));

	JLabel lbContractExpires = new JLabel(HumanResourceUtil
			.getString("EmployeeUIGeneralPane.ContractExpires"));

	JDatePicker txtContractExpires = new JDatePicker();

	JTextField txtMobile = new JTextField();

	JLabel lbFax = new JLabel(HumanResourceUtil
			.getString("UWEmployeeGeneralPane.Fax"));

	JTextField txtFax = new JTextField();

	JLabel jLabelBirth = new JLabel(HumanResourceUtil
			.getString("EmployeeUIGeneralPane.Birthday"));

	JDatePicker txtBirth = new JDatePicker();

	JLabel lbIDCardNumber = new JLabel(HumanResourceUtil
			.getString("UWEmployeeGeneralPane.IDCard"));

	JTextField txtIDCardNumber = new JTextField();

	JLabel lbCompanyAddressBookName = new JLabel(HumanResourceUtil
			.getString("UWEmployeeGeneralPane.CompanyAddressBookName"));

	JTextField txtCompanyAddressBookName = new JTextField();

	JLabel lbListInCompanyAddressBook = new JLabel(HumanResourceUtil
			.getString("UWEmployeeGeneralPane.ListInCompanyAddressBook"));

	YesNoComboBox txtListInCompanyAddressBook = new YesNoComboBox();

	EmployeeLevelComboBox txtSecurityLevel = new EmployeeLevelComboBox();

	JTextField txtPicture = new JTextField();

	/**
	 * A DisplayTextField typed as JTextField. It shows the card id, but beforeLeave never reads it
	 * back, so the id cannot be changed here.
	 */
	JTextField txtEmployeeID = new DisplayTextField();

	/**
	 * Stays null until a picture is uploaded. It then holds the scaled thumbnail rather than the
	 * chosen image, and beforeLeave stores that thumbnail as the card's picture.
	 */
	ImageIcon icon = null;


	
	private JScrollPane scrollPane = new JScrollPane();
	
	private JPanel mPane = new JPanel(new BorderLayout());
	
	ButtonGroup btGroup = new ButtonGroup();
	
	EmployeeStatusComboBox txtStatus = new EmployeeStatusComboBox();
	
	JLabel lbComments = new JLabel(HumanResourceUtil
			.getString("EmployeeUIGeneralPane.Comments"));
	
	JTextArea txtComments =  new JTextArea(3,5);

	/**
	 * A null card leaves the fields empty.
	 */
	public UWEmployeeGeneralPane(EmployeeCardVO vo) {
		this.vo = vo;
		init();
		
		if (vo != null) {
		
			if (vo.getPicture()!= null)
			{
			  // The loaded picture goes into a local variable that shadows the icon field. The
			  // field therefore stays null, and beforeLeave leaves the card's existing picture
			  // untouched unless a new one is uploaded.
			  Icon icon = ClientUtil.getThumbnail(BB2Util
					.getImageIconFromByteArray(vo.getPicture()).getImage(), 200, 300,
					Color.white);
			  lbImage.setIcon(icon);
			}
			
			// A true gender flag selects Male and false selects Female, so exactly one button is
			// selected whenever a card is given. beforeLeave maps the selection back the same way.
			if (vo.isGender())
				btMale.setSelected(true);
			else
				btFemale.setSelected(true);

			
			txtDepartment.setSelectedItem(vo.getDepartment());
			txtEmail.setText(vo.getEmail());
			txtEmployeeID.setText(vo.getId());
			txtFirstName.setText(vo.getFirstName());
			txtMiddleName.setText(vo.getMiddleName());
			txtLastName.setText(vo.getLastName());
			txtSystemUserName.setText(vo.getUserName());
			txtBirth.setSelectedDate(vo.getBirthDate());
			txtPhoneExtension.setText(vo.getExtension());
			txtMobile.setText(vo.getMobile());
			txtFax.setText(vo.getFax());
			txtIDCardNumber.setText(vo.getIdCard());
			txtSecurityLevel.setSelectedItem(vo.getSecurityLevel());
			txtStartDate.setSelectedDate(vo.getStartDate());
			txtWorkAddress.setText(vo.getWorkAddress());
			txtWorkPhone.setText(vo.getPhone());
			txtPosition.setText(vo.getPosition());
			txtManager.setText(vo.getManager());
			txtContractExpires.setSelectedDate(vo.getContractExpires());
			txtTerminatedDate.setSelectedDate(vo.getTerminatedDate());
			// The status is selected after init has registered the status listener, so any action
			// event this selection raises reaches the code that sets up the terminated-date label
			// and picker.
			txtStatus.setSelectedItem(vo.getStatus());
			txtComments.setText(vo.getComments());
		}

	}

	/**
	 * The row array has 26 entries while components use rows 0 to 24, so a new form row needs a
	 * matching entry. Each component's string gives its column and row as "column,row".
	 */
	private void init() {
		// -2.0 = preferred size, -1.0 = fill remaining space
		infoPane
				.setLayout(new TableLayoutEx(new double[] { -2.0,
						-1.0 }, new double[] { -2.0,
						-2.0, -2.0,
						-2.0, -2.0,
						-2.0, -2.0,
						-2.0, -2.0,
						-2.0, -2.0,
						-2.0, -2.0,
						-2.0, -2.0,
						-2.0, -2.0,
						-2.0, -2.0,
						-2.0, -2.0,
						-2.0, -2.0,
						-2.0, -2.0,
						-2.0}, 5, 5));
		picPanel.setLayout(new BorderLayout());
		setLayout(layout);
		
		// Grouping the two buttons makes them mutually exclusive, which beforeLeave relies on when
		// it turns the selection into one boolean.
		btGroup.add(btMale);
		
		btGroup.add(btFemale);

		genderPane.setLayout(new FlowLayout(FlowLayout.LEFT));
		genderPane.add(btMale);
		genderPane.add(jLabelMale);		
		genderPane.add(btFemale);
		genderPane.add(jLabelFemale);
		
		
		lbImage.setBorder(BorderFactory.createEmptyBorder());

		lbImage.setOpaque(true);
		lbImage.setHorizontalAlignment(SwingConstants.CENTER);
		lbImage.setHorizontalTextPosition(SwingConstants.CENTER);
		lbImage.setVerticalAlignment(SwingConstants.CENTER);
		lbImage.setVerticalTextPosition(SwingConstants.BOTTOM);
		
		


		mPane.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
		mPane.add(scrollPane);
		// Each arrow or wheel step moves the form by 10 pixels.
		scrollPane.getVerticalScrollBar().setUnitIncrement(10);
		scrollPane.setViewportView(mainPane);
		mainPane.setLayout(mainPaneLayout);
		Border border = BorderFactory.createEmptyBorder(5, 10, 0, 10);
		mainPane.setBorder(border);
		
		lbSystemName.setText(HumanResourceUtil
				.getString("UWEmployeeGeneralPane.SystemUserName"));

		lbFirstName.setText(HumanResourceUtil
				.getString("UWEmployeeGeneralPane.FirstName"));

		lbLastName.setText(HumanResourceUtil
				.getString("UWEmployeeGeneralPane.LastName"));
		// These three labels get the required marker because beforeLeave refuses to leave while
		// their fields are empty.
		ClientUtil.setRequisiteLabel(lbLastName);
		ClientUtil.setRequisiteLabel(lbFirstName);
		ClientUtil.setRequisiteLabel(lbSystemName);

		add(mPane, BorderLayout.CENTER);

		infoPane.add(new JLabel(HumanResourceUtil
				.getString("TemporaryUI.ID")), "0,0");
		infoPane.add(txtEmployeeID, "1,0");
		infoPane.add(lbLastName, "0,1");
		infoPane.add(txtLastName, "1,1");
		infoPane.add(lbMiddleName, "0,2");
		infoPane.add(txtMiddleName, "1,2");
		infoPane.add(lbFirstName, "0,3");
		infoPane.add(txtFirstName, "1,3");

		infoPane.add(lbSystemName, "0,4");
		infoPane.add(txtSystemUserName, "1,4");

		
		infoPane.add(jLabelBirth, "0,5");
		infoPane.add(txtBirth, "1,5");
		
		infoPane.add(jLabelGender, "0,6");
		infoPane.add(genderPane, "1,6");
		
		infoPane.add(lbIDCardNumber, "0,7");
		infoPane.add(txtIDCardNumber, "1,7");			

		infoPane.add(new JLabel(HumanResourceUtil
				.getString("UWEmployeeGeneralPane.E-mail")), "0,8");
		infoPane.add(txtEmail, "1,8");

		infoPane.add(lbMobile, "0,9");
		infoPane.add(txtMobile, "1,9");
		
		infoPane.add(new JLabel(HumanResourceUtil
				.getString("UWEmployeeGeneralPane.WorkAddress")), "0,10");
		infoPane.add(txtWorkAddress, "1,10");
		
		infoPane.add(new JLabel(HumanResourceUtil
				.getString("UWEmployeeGeneralPane.Department")), "0,11");
		infoPane.add(txtDepartment, "1,11");
		
		infoPane.add(lbManager, "0,12");
		infoPane.add(txtManager, "1,12");
		
		infoPane.add(new JLabel(HumanResourceUtil
				.getString("UWEmployeeGeneralPane.Position")), "0,13");
		infoPane.add(txtPosition, "1,13");

		infoPane.add(new JLabel(HumanResourceUtil
				.getString("UWEmployeeGeneralPane.WorkPhone")), "0,14");
		infoPane.add(txtWorkPhone, "1,14");
		
		infoPane.add(new JLabel(HumanResourceUtil
				.getString("UWEmployeeGeneralPane.PhoneExtension")), "0,15");
		infoPane.add(txtPhoneExtension, "1,15");
		
		infoPane.add(lbFax, "0,16");
		infoPane.add(txtFax, "1,16");
		
		infoPane.add(new JLabel(HumanResourceUtil
				.getString("UWEmployeeGeneralPane.StartDate")), "0,17");
		infoPane.add(txtStartDate, "1,17");
		
		
		infoPane.add(lbContractExpires, "0,18");
		infoPane.add(txtContractExpires, "1,18");
		
		infoPane.add(new JLabel(HumanResourceUtil
				.getString("UWEmployeeGeneralPane.Status")), "0,19");
		infoPane.add(txtStatus, "1,19");
		
		infoPane.add(lbTerminatedDate, "0,20");
		infoPane.add(txtTerminatedDate, "1,20");
		
		
		infoPane.add(new JLabel(HumanResourceUtil
				.getString("UWEmployeeGeneralPane.SecurityLevel")), "0,21");
		infoPane.add(txtSecurityLevel, "1,21");

		
		JLabel lbNotice=new JLabel(HumanResourceUtil
				.getString("UWEmployeeGeneralPane.picture"));;
		 lbNotice.setForeground(Color.red);

		// Row 22 holds only the red notice, in the field column, directly above the upload row it
		// refers to.
		infoPane.add(lbNotice, "1,22");
		infoPane.add(lbUploadPicture, "0,23");
		infoPane.add(picPanel, "1,23");
		
		infoPane.add(lbComments, "0,24");  
		infoPane.add(new JScrollPane(txtComments),"1,24");
		
		picPanel.add(txtPicture, BorderLayout.CENTER);
		picPanel.add(btnUploadPicture, BorderLayout.EAST);
		
		mainPane.add(infoPane, BorderLayout.CENTER);
		
		// The image label sits in the north of its own panel, so the west region keeps the preview
		// at its preferred height instead of stretching it.
		JPanel jp =new JPanel(new BorderLayout());
		jp.add(lbImage,BorderLayout.NORTH);
		mainPane.add(jp,BorderLayout.WEST);
		

		// Switching to the terminated status marks the terminated date as required and enables it;
		// any other status puts back the plain label text and disables the picker.
		txtStatus.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				if(isTerminated())
				{
					ClientUtil.setRequisiteLabel(lbTerminatedDate);
					txtTerminatedDate.setEnabled(true);
				}
				else
				{
					lbTerminatedDate
					.setText(HumanResourceUtil.getString("UWEmployeeGeneralPane.TerminatedDate"));
					txtTerminatedDate.setEnabled(false);
				}
			}});
		btnUploadPicture.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				icon = FileChooserManager.getSelectedImageIcon(mainPane);
				// If the chooser returns null nothing changes. Otherwise the text field shows the
				// icon's description, and both the preview and the picture to be saved become a
				// thumbnail built with the same arguments as the loaded card picture.
				if (icon != null) {
					txtPicture.setText(icon.getDescription());
					icon = ClientUtil.getThumbnail(icon.getImage(), 200, 300,
							Color.white);
					lbImage.setIcon(icon);
				}
			}
		});
		
		// Called last in init, after the whole component tree has been built.
		ClientUtil.setUpdateHighlightBorder(this);
	}

	public void afterActive() {
	}

	/**
	 * Only a Yes answer to the cancel warning lets the wizard cancel; any other answer keeps the
	 * step open.
	 */
	public boolean beforeCancel() {
		int answer = CommonUI.showCancelWarningMessage(this);
		return answer == JOptionPane.YES_OPTION;
	}

	public boolean beforeFinish() {
		return true;
	}

	public String getDescription() {
		String key = "UWEmployeeGeneralPane.Description";
		// With no card, the description key is filled with an empty string instead of an id.
		String text = HumanResourceUtil.getString(key, vo == null ? "" : vo
				.getId());
		return text;
	}


	public void doHelp() {
	}

	public boolean isCancelable() {
		return true;
	}

	public boolean isFinishable() {
		return true;
	}

	public boolean beforeLeave() {
		// Text fields are trimmed before any check, so the checks and the write-back both see
		// values without surrounding spaces. The first failing check returns false and keeps the
		// step open.
		ClientUtil.trimWindowTextFields(this);
		if (ClientUtil.isNullString(HumanResourceUtil.getString("UWEmployeeGeneralPane.FirstName"), txtFirstName, this))
			return false;
		if (ClientUtil.isNullString(HumanResourceUtil.getString("UWEmployeeGeneralPane.LastName"), txtLastName, this))
			return false;
		if (ClientUtil.isNullString(HumanResourceUtil.getString("UWEmployeeGeneralPane.SystemUserName"), txtSystemUserName, this))
			return false;
		 // With terminated status and no date, the picker is focused and preset to the current
		 // time before returning false. The next attempt to leave then passes this check unless
		 // the user clears the date again.
		 if (isTerminated()&&ClientUtil.isNullDate(HumanResourceUtil.getString("UWEmployeeGeneralPane.TerminatedDate"),
		 txtTerminatedDate, this)) {
		 txtTerminatedDate.requestFocus();
		 txtTerminatedDate.setSelectedDate(BB2TimeFactory.getBB2Time());
		 return false;
		 }
		 // A terminated date earlier than the start date is rejected and replaced with the current
		 // time. This check runs even when the status is NO, because a date may still be set. A
		 // missing start date skips this check.
		 if(!ClientUtil.isNullObject(txtTerminatedDate.getSelectedDate())&&!ClientUtil.isNullObject(txtStartDate.getSelectedDate())&&txtTerminatedDate.getSelectedDate().compareTo(txtStartDate.getSelectedDate())<0)
		 {
			 CommonUI.showMessage(txtTerminatedDate,HumanResourceUtil.getString("UWEmployeeGeneralPane.WrongTerminatedDate"));
			 txtTerminatedDate.requestFocus();
			 txtTerminatedDate.setSelectedDate(BB2TimeFactory.getBB2Time());
			 return false;
		 }
		// Write-back runs only after every check has passed. Each combo box must have a selection
		// here, because its selected item is turned into a string with toString.
		if (vo != null) {
			vo.setDepartment(txtDepartment.getSelectedItem().toString());
			vo.setEmail(txtEmail.getText());
			vo.setExtension(txtPhoneExtension.getText());
			vo.setPosition(txtPosition.getText());
			vo.setManager(txtManager.getText());
			vo.setFirstName(txtFirstName.getText());
			vo.setMiddleName(txtMiddleName.getText());
			vo.setLastName(txtLastName.getText());
			vo.setPhone(txtWorkPhone.getText());
			vo.setContractExpires(txtContractExpires.getSelectedDate());
			// Without a new upload, the card keeps whatever picture it already had.
			if(icon!=null)
				vo.setPicture(BB2Util.getByteArrayFromImageIcon(icon));
			vo.setStatus(txtStatus.getSelectedItem().toString());
			// A cleared picker writes null, so emptying the terminated date removes it from the
			// card rather than keeping the old value.
			if(!ClientUtil.isNullObject(txtTerminatedDate.getSelectedDate()))
				vo.setTerminatedDate(txtTerminatedDate.getSelectedDate());
			else
				vo.setTerminatedDate(null);
			
			// If neither button were selected, the gender would fall back to false; when a card
			// was loaded, the constructor has already selected one.
			boolean gender = false;
			if(btMale.isSelected())
				gender=true;
			if(btFemale.isSelected())
				gender=false;
			
			vo.setBirthDate(txtBirth.getDate());
			vo.setGender(gender);
			vo.setFax(txtFax.getText());
			vo.setMobile(txtMobile.getText());
			vo.setIdCard(txtIDCardNumber.getText());
			vo.setSecurityLevel(txtSecurityLevel.getSelectedItem().toString());
			vo.setStartDate(txtStartDate.getSelectedDate());
			vo.setUserName(txtSystemUserName.getText());
			vo.setWorkAddress(txtWorkAddress.getText());
			vo.setComments(txtComments.getText());
		}
		

		return true;
	}

	/**
	 * True when the status combo box shows the terminated status.
	 */
	private boolean isTerminated() {
		// Compares with equals against the selected item, so a null selection, or any item not
		// equal to this exact string, counts as not terminated.
		return "TERMINATED".equals(txtStatus.getSelectedItem());
	}
}
