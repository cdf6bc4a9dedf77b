/*
 * Lays out a read-only employee card tab. A picture and three contact fields sit on the west side,
 * and label/field pairs for the card data fill the center. Every value field starts blank and is
 * filled later by code in the same package, which reaches the package-private fields directly. The
 * constructor flag is the only choice made here: init reads it to decide whether the
 * contract-expiry row is added, and all other rows always appear in a fixed order.
 */
package bb.gui.hr;

import bb.gui.ClientUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.EmailButton;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Read-only general tab of an employee or temporary employee card: the picture with the contact
 * numbers on the left, the card fields on the right. The owning screen fills the fields.
 */
public class EmployeeUIGeneralPane extends JPanel {
	/**
	 * Fields are package-private so other classes in bb.gui.hr can set their text. Unlike most
	 * labels here, this label is kept as a field, so its text stays reachable after construction.
	 */
	JLabel lbID = new JLabel(HumanResourceUtil.getString("EmployeeUIGeneralPane.EmployeeIDNumber"));
	DisplayTextField txtID = new DisplayTextField(true);
	DisplayTextField txtLastName = new DisplayTextField();
	DisplayTextField txtMiddleName = new DisplayTextField();
	DisplayTextField txtFirstName = new DisplayTextField();
	DisplayTextField txtUserName = new DisplayTextField();
	/**
	 * Only the birth field is a DateDisplayField that accepts a Date. The start, terminated and
	 * contract dates are plain display fields, so callers must pass them already formatted as
	 * text.
	 */
	DateDisplayField txtBirth = new DateDisplayField();
	DisplayTextField txtGender = new DisplayTextField();
	DisplayTextField txtIDCardNumber = new DisplayTextField();
	DisplayTextField txtEmail = new DisplayTextField();
	EmailButton btnEmail = new EmailButton();
	DisplayTextField txtWorkAddress = new DisplayTextField();
	DisplayTextField txtDepartment = new DisplayTextField();
	DisplayTextField txtManager = new DisplayTextField();
	DisplayTextField txtPosition = new DisplayTextField();
	DisplayTextField txtPhone = new DisplayTextField();
	DisplayTextField txtExtension = new DisplayTextField();
	DisplayTextField txtMobile = new DisplayTextField();
	DisplayTextField txtFax = new DisplayTextField();
	DisplayTextField txtStartDate = new DisplayTextField();
	DisplayTextField txtTerminatedDate = new DisplayTextField();
	DisplayTextField txtContractExpires = new DisplayTextField();
	/**
	 * Rows 3 and columns 5 only set the preferred size; the scroll pane added in init handles
	 * longer comments.
	 */
	JTextArea txtComments = new JTextArea(3, 5);

	PictureLabel lbPicture = new PictureLabel();
	/**
	 * These three fields under the picture are separate components from txtMobile and txtFax in
	 * the card grid. A mobile or fax number shown in both places must be set on both fields. The
	 * home phone appears only here.
	 */
	DisplayTextField txtShowMobile = new DisplayTextField();
	DisplayTextField txtShowHomePhone = new DisplayTextField();
	DisplayTextField txtShowFax = new DisplayTextField();

	/**
	 * Whether the card is a temporary employee's; the contract expiry is shown only for those.
	 */
	private boolean isTemporary = false;

	/**
	 * The flag must be stored before init runs, because init reads it once to decide whether the
	 * contract-expiry row is built. Since init is called only here, the layout is fixed after
	 * construction.
	 */
	public EmployeeUIGeneralPane(boolean isTemporary) {
		this.isTemporary = isTemporary;
		init();
	}

	private void init() {
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));

		JPanel picturePane = new JPanel(new BorderLayout());
		picturePane.add(lbPicture, BorderLayout.NORTH);
		// Each label is added directly before its field, so the layout receives them as
		// consecutive pairs. Adding or removing one component without its partner shifts every
		// later pair.
		JPanel phonePane = new JPanel(new TableLayout(2, 0, true));
		phonePane.add(new JLabel(HumanResourceUtil.getString("EmployeeUIGeneralPane.Mobile")));
		phonePane.add(txtShowMobile);
		phonePane.add(new JLabel(HumanResourceUtil.getString("EmployeeUIGeneralPane.HomePhone")));
		phonePane.add(txtShowHomePhone);
		phonePane.add(new JLabel(HumanResourceUtil.getString("EmployeeUIGeneralPane.Fax")));
		phonePane.add(txtShowFax);
		picturePane.add(phonePane, BorderLayout.CENTER);
		add(picturePane, BorderLayout.WEST);

		JPanel infoPane = new JPanel(new TableLayout(4, 0, true));
		infoPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 0));
		infoPane.add(lbID);
		infoPane.add(txtID);
		infoPane.add(new JLabel(HumanResourceUtil.getString("EmployeeUIGeneralPane.EmployeeSystemUserName")));
		infoPane.add(txtUserName);
		infoPane.add(new JLabel(HumanResourceUtil.getString("EmployeeUIGeneralPane.EmployeeLastName")));
		infoPane.add(txtLastName);
		infoPane.add(new JLabel(HumanResourceUtil.getString("EmployeeUIGeneralPane.MiddleName")));
		infoPane.add(txtMiddleName);
		infoPane.add(new JLabel(HumanResourceUtil.getString("EmployeeUIGeneralPane.FirstName")));
		infoPane.add(txtFirstName);
		infoPane.add(new JLabel(HumanResourceUtil.getString("EmployeeUIGeneralPane.Gender")));
		infoPane.add(txtGender);
		infoPane.add(new JLabel(HumanResourceUtil.getString("EmployeeUIGeneralPane.Birthday")));
		infoPane.add(txtBirth);
		infoPane.add(new JLabel(HumanResourceUtil.getString("EmployeeUIGeneralPane.IDCard")));
		infoPane.add(txtIDCardNumber);
		infoPane.add(new JLabel(HumanResourceUtil.getString("EmployeeUIGeneralPane.Email")));
		// The email field and its button share one cell through a nested panel, which keeps the
		// label/field pairing of the grid intact.
		JPanel emailPane = new JPanel(new BorderLayout());
		emailPane.add(txtEmail, BorderLayout.CENTER);
		emailPane.add(btnEmail, BorderLayout.EAST);
		infoPane.add(emailPane);
		infoPane.add(new JLabel(HumanResourceUtil.getString("EmployeeUIGeneralPane.WorkAddress")));
		infoPane.add(txtWorkAddress);
		infoPane.add(new JLabel(HumanResourceUtil.getString("EmployeeUIGeneralPane.Department")));
		infoPane.add(txtDepartment);
		infoPane.add(new JLabel(HumanResourceUtil.getString("EmployeeUIGeneralPane.Manager")));
		infoPane.add(txtManager);
		infoPane.add(new JLabel(HumanResourceUtil.getString("EmployeeUIGeneralPane.Position")));
		infoPane.add(txtPosition);
		infoPane.add(new JLabel(HumanResourceUtil.getString("EmployeeUIGeneralPane.EmployeePhone")));
		infoPane.add(txtPhone);
		infoPane.add(new JLabel(HumanResourceUtil.getString("EmployeeUIGeneralPane.Extension")));
		infoPane.add(txtExtension);
		infoPane.add(new JLabel(HumanResourceUtil.getString("EmployeeUIGeneralPane.Mobile")));
		infoPane.add(txtMobile);
		infoPane.add(new JLabel(HumanResourceUtil.getString("EmployeeUIGeneralPane.Fax")));
		infoPane.add(txtFax);
		infoPane.add(new JLabel(HumanResourceUtil.getString("EmployeeUIGeneralPane.StartDate")));
		infoPane.add(txtStartDate);
		infoPane.add(new JLabel(HumanResourceUtil.getString("EmployeeUIGeneralPane.TerminatedDate")));
		infoPane.add(txtTerminatedDate);
		// For a non-temporary card the contract-expiry label and field are never added, so setting
		// txtContractExpires has no visible effect.
		if (isTemporary) {
			infoPane.add(new JLabel(HumanResourceUtil.getString("EmployeeUIGeneralPane.ContractExpires")));
			infoPane.add(txtContractExpires);
		}
		// The area is a JTextArea rather than a display field, so it is made read-only here. It
		// wraps long lines so that only vertical scrolling is needed.
		txtComments.setEditable(false);
		txtComments.setLineWrap(true);
		infoPane.add(new JLabel(HumanResourceUtil.getString("EmployeeUIGeneralPane.Comments")));
		infoPane.add(new JScrollPane(txtComments));
		add(infoPane, BorderLayout.CENTER);
	}

	/**
	 * A display field that also takes a date, shown in the local date format.
	 */
	static class DateDisplayField extends DisplayTextField {
		/**
		 * Overloads the inherited String setText: the date is formatted by
		 * ClientUtil.getDateLocalString and passed to the String version, so both overloads end in
		 * the same field text.
		 */
		public void setText(Date date) {
			setText(ClientUtil.getDateLocalString(date));
		}
	}
}
