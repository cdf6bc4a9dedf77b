/*
 * Collects the fields for a new SG client program user, validates them, and on success stores the
 * user on the server and opens its detail tab. The constructor's SG type decides which customer
 * picker variant is laid out and whether a type combo row appears. For the D type it also decides
 * how the stored user name is composed. add runs check first and then a separate duplicate lookup
 * by user name; only when both pass is the shared vo filled and submitted.
 */
package bb.gui.addr.cv;

import bb.common.Constant;
import bb.common.SgClientProgramUserVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.addr.AddressUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.TableLayoutEx;

import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class SGUserAddPane extends AddActionPane {

    JLabel lbCustomerID = new JLabel(AddressUtil.getString("SGUserDetailUI.CustomerID"));

    AddressBrowserPickPane txtCustomerId = new AddressBrowserPickPane(true);

    JLabel lbPassword = new JLabel(AddressUtil.getString("SGUserDetailUI.Password"));

    JPasswordField txtPassword = new JPasswordField();

    JLabel lbCPassword = new JLabel(PurchasingUtil.getString("VgUserAddPane.ConfirmPassword"));

    JPasswordField txtCPassword = new JPasswordField();

    JLabel lbUserName = new JLabel(AddressUtil.getString("SGUserDetailUI.UserName"));

    JTextField txtUserName = new JTextField();

    JLabel lbFullName = new JLabel(AddressUtil.getString("SGUserAddPane.FullName"));

    JTextField txtFullName = new JTextField();

    JLabel lbMobile = new JLabel(AddressUtil.getString("SGUserDetailUI.Mobile"));

    JTextField txtMobile = new JTextField();

    JLabel lbFax = new JLabel(AddressUtil.getString("SGUserDetailUI.Fax"));

    JTextField txtFax = new JTextField();

    JLabel lbEmail = new JLabel(AddressUtil.getString("SGUserDetailUI.Email"));

    JTextField txtEmail = new JTextField();

    CGUserComboBox cbUserType = new CGUserComboBox();

    /**
     * Two columns, label and input; the nine row entries match form rows 0 to 8 used in init, and
     * the last row holds the optional type combo.
     */
    double[] column = { -2, -1 };

    double[] row = { -2, -2, -2, -2, -2, -2, -2, -2, -2 };

    TableLayoutEx tablelayout = new TableLayoutEx(column, row, 5, 5);

    /**
     * Reused across add calls: each successful add overwrites its fields and submits this same
     * object.
     */
    SgClientProgramUserVO vo = new SgClientProgramUserVO();

    private String sgType = Constant.SGType.C;

    /**
     * The sgType tells which type of SGUser is to be added.
     */

    public SGUserAddPane(String sgType) {
        this.sgType = sgType;

        if (Constant.SGType.D.equalsIgnoreCase(this.sgType)) {
            // Replaced before init runs, so the layout receives this picker and the one from the
            // field initializer is never added.
            txtCustomerId = new AddressBrowserPickPane(false);
        }

        init();
    }

    private void init() {
        setLayout(tablelayout);

        add(lbCustomerID, "0,0");
        add(txtCustomerId, "1,0");

        add(lbUserName, "0,1");
        add(txtUserName, "1,1");

        add(lbPassword, "0,2");
        add(txtPassword, "1,2");

        add(lbCPassword, "0,3");
        add(txtCPassword, "1,3");

        add(lbFullName, "0,4");
        add(txtFullName, "1,4");

        add(lbMobile, "0,5");
        add(txtMobile, "1,5");

        add(lbFax, "0,6");
        add(txtFax, "1,6");
        add(lbEmail, "0,7");
        add(txtEmail, "1,7");

        // The combo row appears only when no type was given; add reads the combo in exactly that
        // case.
        if (sgType == null || "".equals(sgType)) {
            add(new JLabel(AddressUtil.getString("SGUserDetailUI.Type")), "0,8");
            add(cbUserType, "1,8");
        }

        ClientUtil.setRequisiteLabel(new JLabel[] { lbCustomerID, lbUserName, lbPassword,
                lbCPassword, lbFullName, lbEmail });
    }

    public boolean check() throws ServerActionException {
        String id=txtCustomerId.getText();
        // Returns false when showInputRequired reports a missing entry; the picker is checked
        // through its inner text field, and each name has its trailing colon stripped for the
        // message.
        if (!CommonUI.showInputRequired(new JTextField[] {txtCustomerId.getTextField(), txtUserName,
                txtPassword, txtCPassword, txtFullName, txtEmail}, new String[] {
                StringUtil.removeLastColon(AddressUtil.getString("SGUserDetailUI.CustomerID")),
                StringUtil.removeLastColon(AddressUtil.getString("SGUserDetailUI.UserName")),
                StringUtil.removeLastColon(AddressUtil.getString("SGUserDetailUI.Password")),
                StringUtil.removeLastColon(PurchasingUtil.getString("VgUserAddPane.ConfirmPassword")),
                StringUtil.removeLastColon(AddressUtil.getString("SGUserAddPane.FullName")),
                StringUtil.removeLastColon(AddressUtil.getString("SGUserDetailUI.Email"))}))
            return false;

        try {
            if (AddressServerActionManager.getInstance()
                    .isSgClientProgramUserExistent(id)) {
                CommonUI.showMessage(this, AddressUtil.getString("SGUserAddPane.duplicate"));

                return false;
            }
        } catch (ServerActionException e) {
            // A server failure here is only printed, and validation goes on to the remaining
            // checks.
            e.printStackTrace();
        }

        // The customer field may hold several IDs separated by commas; for example, "A1,B2" checks
        // A1 then B2 and stops at the first one not found, focusing the picker.
        String[] ids = id.split(",");

        for (int i = 0; i < ids.length; i++) {
            boolean isExist = CVAddressActionManager.isAddressExistent(ids[i]);

            if (!isExist) {
                CommonUI.showMessage(this, AddressUtil.getString(
                        "SGUserAddPane.CustmoerIdNotExist", ids[i]));
                txtCustomerId.requestFocus();
                return false;
            }
        }

        String pwd = new String(txtPassword.getPassword());
        String cpwd = new String(txtCPassword.getPassword());

        // Compares strings built from the two char arrays; a mismatch refocuses the first password
        // field.
        if (!pwd.equals(cpwd)) {
            CommonUI.showWarning(this, QualityUtil
                    .getString("VgUserAddPane.Theconfirmpassworddidnotmatch"));
            txtPassword.requestFocus();

            return false;
        }
        
        if (!StringUtil.isValidEmailAddress(txtEmail.getText())) {
			CommonUI.showMessage(this, AddressUtil.getString("SGUserAddPane.IllegalEmailAccount"));
			txtEmail.requestFocus();
			return false;
		}

        return true;
    }

    public boolean add() throws Exception {
        boolean isOK = check();
        // This local shadows the field; a non-null result means the user name is taken. The lookup
        // runs even when check already failed, and it can only move isOK to false.
        SgClientProgramUserVO vo = AddressServerActionManager.getInstance()
                .getSgClientProgramUser(txtUserName.getText());

        if (vo != null) {
            CommonUI.showMessage(this, AddressUtil.getString("SGUserAddPane.duplicate"));

            isOK = false;
        }

        if (isOK) {
            this.vo.setCustID(txtCustomerId.getText());

            this.vo.setPassword(new String(txtPassword.getPassword()));

            this.vo.setUserName(txtUserName.getText());

            this.vo.setUserEmail(txtEmail.getText());

            this.vo.setFullName(txtFullName.getText());

            this.vo.setFax(txtFax.getText());

            this.vo.setMobile(txtMobile.getText());

            if (sgType != null && !"".equals(sgType)) {
                this.vo.setType(sgType);
                
                //For the D type, the user name is set to
                //user name + "." + customer id.
                
                if(Constant.SGType.D.equalsIgnoreCase(sgType)) {
                	// Null parts are skipped: user name "bob" with customer "C100" becomes
                	// "bob.C100", and a null customer leaves just "bob".
                	String userName = "";
                	if(this.vo.getUserName() != null) {
                		userName += this.vo.getUserName();
                	}
                	if(this.vo.getCustID() != null) {
                		userName += "." + this.vo.getCustID();
                	}
                	this.vo.setUserName(userName);
                }
            } else {
                this.vo.setType((String) cbUserType.getSelectedItem());
            }

            AddressServerActionManager.getInstance().addSgClientProgramUser(this.vo);

            SgClientProgramUserVO userVO = AddressServerActionManager.getInstance()
                    .getSgClientProgramUser(this.vo.getUserName());

            SGUserDetailUI ui = new SGUserDetailUI();
            ui.setVO(userVO, sgType);

            AbstractMainUI.getInstance().showTab(ui);
        }

        return isOK;
    }

    public bb.gui.base.ClientUI getFollowingUI() throws Exception {
        // No further step follows the add.
        return null;
    }
}
