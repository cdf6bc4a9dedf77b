/*
 * Builds the read-only panel of account fields that UserUI.setVO fills in. Each attribute gets a
 * label and a display component under a TableLayout. The add calls in init alternate label then
 * value, one pair per attribute, ending with the picture pair. The components are package-private,
 * so UserUI reaches them through UserUIMainPane.generalPane.
 */
package bb.gui.security.user;

import bb.gui.company.unit.CompanyUnitBrowserPane;
import bb.gui.security.SecurityUtil;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.BrowserPane;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UserLockedStatusPane;
import bb.gui.swing.UserStatusPane;
import bb.gui.swing.browserpane.EmployeeBrowserPane;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class UserUIGeneralPane extends JPanel
{

	JLabel lbStatus = new JLabel();

	JTextField txtCreateTime = new DisplayTextField();

	JLabel lbLastLogout = new JLabel();

	JLabel lbComments = new JLabel();

	JTextField txtExpireTime = new DisplayTextField();

	JLabel lbUserName = new JLabel();

	JTextField txtLastLogin = new DisplayTextField();

	/**
	 * Displays the last login time text; UserUI registers an action listener on it that opens the
	 * login log list.
	 */
	BrowserPane lastLogin = new BrowserPane();

	JLabel lbLastIPAddress = new JLabel();

	JTextField txtLastIPAddress = new DisplayTextField();

	JTextField txtLastLogout = new DisplayTextField();

	/**
	 * Displays the last logout time text; UserUI's listener on it opens the logout log list.
	 */
	BrowserPane lastLogout = new BrowserPane();

	JLabel lbExpireTime = new JLabel();

	TableLayout borderLayout2 = new TableLayout(10,5,true);

	/**
	 * Receives the account's locked flag through setLockedStatus.
	 */
	UserLockedStatusPane txtLocked = new UserLockedStatusPane();

	JLabel lbLastLogin = new JLabel();

	/**
	 * Holds the account comment text.
	 */
	JTextAreaLabel txtComment = new JTextAreaLabel();
	JTextField txtPasswordLastChangeTime = new DisplayTextField();

	JLabel lbCreateTime = new JLabel();

	JTextField txtUserName = new DisplayTextField();

	/**
	 * Receives the account status through setStatus.
	 */
	UserStatusPane txtStatus = new UserStatusPane();

	JLabel lbLocked = new JLabel();

	JLabel lbType = new JLabel();

	/**
	 * Shows the employee reference id; retrieveVO uses the same id to fetch the employee card.
	 */
	EmployeeBrowserPane txtRefId = new EmployeeBrowserPane();

	JLabel lbMacAddress = new JLabel();

	JLabel lbLanIp = new JLabel();

	JTextField txtLanIp = new DisplayTextField();

	JTextField txtMacAddress = new DisplayTextField();

	DisplayTextField txtType = new DisplayTextField();

	JLabel lbPicture = new JLabel();
	/**
	 * Shows either the employee picture icon or a disabled "no picture" text, depending on the
	 * loaded employee card.
	 */
	JLabel lbImage = new JLabel();
	/**
	 * These three labels get their text at declaration, unlike the labels set in init.
	 */
	JLabel lbCanUpdateAnything = new JLabel(SecurityUtil.getString("UserUIGeneralPane.CanUpdateClosedOrders"));
	JLabel lbCanUpdateApp = new JLabel(SecurityUtil.getString("UserUIGeneralPane.CanUpdateClosedAPP"));
	JLabel lbCanUpdateSoTerm = new JLabel(SecurityUtil.getString("UserUIGeneralPane.CanUpdateSoTerm"));
	/**
	 * Boolean displays for the three update flags, true only when the stored int is 1.
	 */
	BooleanTextField txtCanUpdateAnything = new BooleanTextField();
	BooleanTextField txtCanUpdateAPP = new BooleanTextField();
	BooleanTextField txtCanUpdateSoTerm = new BooleanTextField();

	/**
	 * Shows the company unit id from the account record.
	 */
	CompanyUnitBrowserPane txtCompanyUnit = new CompanyUnitBrowserPane();

    public UserUIGeneralPane() {
        init();
    }

    private void init() {


    	lbMacAddress.setText(SecurityUtil.getString("UserUIGeneralPane.MacAddress"));
    	lbLanIp.setText(SecurityUtil.getString("UserUIGeneralPane.LanIp"));

    	this.lbComments.setText(SecurityUtil.getString("UserUIGeneralPane.Comments"));
        this.lbLastLogout.setText(SecurityUtil.getString("UserUIGeneralPane.LastLogout"));
        this.lbStatus.setText(SecurityUtil.getString("UserUIGeneralPane.Status"));
        this.lbUserName.setText(SecurityUtil.getString("UserUIGeneralPane.UserName"));
        this.lbLastIPAddress.setText(SecurityUtil.getString("UserUIGeneralPane.LastIPAddress"));
        this.lbExpireTime.setText(SecurityUtil.getString("UserUIGeneralPane.ExpireTime"));
        this.lbLastLogin.setText(SecurityUtil.getString("UserUIGeneralPane.LastLogin"));
        // The layout is installed before any component is added.
        this.setLayout(borderLayout2);
        this.lbCreateTime.setText(SecurityUtil.getString("UserUIGeneralPane.CreateTime"));
        this.lbLocked.setText(SecurityUtil.getString("UserUIGeneralPane.Locked"));
        this.lbType.setText(SecurityUtil.getString("UserUIGeneralPane.Type"));
        this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        add(lbUserName, null);
        add(txtUserName, null);
        // This label and the employee and company unit labels are created inline, so no field
        // keeps a reference to them.
        add(new JLabel(SecurityUtil.getString("UserUIGeneralPane.PasswordLastChangeTime")));
        add(txtPasswordLastChangeTime);
        add(lbType, null);
        add(txtType, null);
        add(new JLabel(SecurityUtil.getString("UserUIGeneralPane.EmployeeID")), null);
        add(txtRefId, null);

        add(new JLabel(SecurityUtil.getString("UserUIGeneralPane.CompanyUnit")));
        add(txtCompanyUnit);

        add(lbLastIPAddress, null);
        add(txtLastIPAddress, null);

        add(lbStatus, null);
        add(txtStatus, null);
        add(lbCreateTime, null);
        add(txtCreateTime, null);
        add(lbLanIp, null);
        add(txtLanIp, null);
        add(lbMacAddress, null);
        add(txtMacAddress, null);
        add(lbLastLogin, null);
        add(lastLogin, null);

        add(lbLastLogout, null);
        add(lastLogout, null);

        add(lbExpireTime, null);
        add(txtExpireTime, null);
        add(lbLocked, null);
        add(txtLocked, null);

        add(lbCanUpdateAnything);
        add(txtCanUpdateAnything);
        add(lbCanUpdateApp);
        add(txtCanUpdateAPP);
        add(lbCanUpdateSoTerm);
        add(txtCanUpdateSoTerm);

        add(lbComments, null);
        add(txtComment,null);

        // The picture pair is added last, after the comment pair.
        lbPicture.setText(SecurityUtil.getString("UserUIGeneralPane.Picture"));

        add(lbPicture);
        add(lbImage);
    }
}
