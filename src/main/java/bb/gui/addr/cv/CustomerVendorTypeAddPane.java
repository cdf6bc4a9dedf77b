/*
 * Add-dialog form for a new customer or vendor type, with a required type field and free comments.
 * add() validates the input and rejects a type that already exists in the chosen kind. It then
 * stores the type on the server and keeps the new id, which getFollowingUI uses to open the update
 * wizard.
 */
package bb.gui.addr.cv;

import bb.common.CustomerVendorTypeVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.addr.AddressUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class CustomerVendorTypeAddPane extends AddActionPane {
    /**
     * Chosen once at construction; it decides which lookup and which add call add() uses.
     */
    private boolean isCustomer;
    
    JLabel lbType = new JLabel(AddressUtil.getString("CustomerVendorTypeAddPane.Type")); //$NON-NLS-1$
    JTextField txtType = new JTextField(10);
    JLabel lbComments = new JLabel(AddressUtil.getString("CustomerVendorTypeAddPane.Comments")); //$NON-NLS-1$
    JTextArea txtComments = new JTextArea();

    /**
     * Null until add() stores a type; getFollowingUI reads it.
     */
    private Integer id;

    public CustomerVendorTypeAddPane(boolean isCustomer) {
        this.isCustomer = isCustomer;
        setLayout(new TableLayout());
        add(lbType);
        add(txtType);
        add(lbComments);
        add(new JScrollPane(txtComments));
        txtComments.setRows(5);
        txtComments.setLineWrap(true);
        txtComments.setWrapStyleWord(false);
        ClientUtil.setRequisiteLabel(lbType);
    }

    /* (non-Javadoc)
     * @see bb.gui.base.AddActionPane#add()
     */
    public boolean add() throws Exception {
        ClientUtil.trimWindowTextFields(this);
        if (ClientUtil.isNullString(StringUtil.removeLastColon(AddressUtil.getString("CustomerVendorTypeAddPane.Type")), txtType, this)) {
            return false;
        }
        // Exactly one ASCII letter is accepted: "b" passes, while "bb", "1" and accented letters
        // fail.
        if (!txtType.getText().matches("[a-zA-Z]{1}")) { //$NON-NLS-1$
            CommonUI.showMessage(this, AddressUtil.getString("CustomerVendorTypeAddPane.TypemustbeaLetter")); //$NON-NLS-1$
            txtType.requestFocus();
            return false;
        }
        if (isCustomer) {
            // The duplicate check uses the upper-cased text, so "b" is looked up as "B". The add
            // call below sends the text as entered.
            CustomerVendorTypeVO o = AddressServerActionManager.getInstance()
                    .getCustomerTypeByType(txtType.getText().trim().toUpperCase());
            if (o != null) {
                CommonUI.showMessage(this, AddressUtil.getString("CustomerVendorTypeAddPane.DuplicateType") + " " + txtType.getText()); //$NON-NLS-1$ //$NON-NLS-2$
                return false;
            }
            // Server failures propagate out of add() and leave id as it was.
            id = AddressServerActionManager.getInstance().addCustomerType(
                    txtType.getText(), txtComments.getText());
        } else {
            CustomerVendorTypeVO o = AddressServerActionManager.getInstance()
                    .getVendorTypeByType(txtType.getText().trim().toUpperCase());
            if (o != null) {
                CommonUI.showMessage(this, AddressUtil.getString("CustomerVendorTypeAddPane.DuplicateType") + " " + txtType.getText()); //$NON-NLS-1$ //$NON-NLS-2$
                return false;
            }
            id = AddressServerActionManager.getInstance().addVendorType(
                    txtType.getText(), txtComments.getText());
        }
        return true;
    }
    
    public ClientUI getFollowingUI() throws Exception {
        // Without a successful add there is no following screen, and null is returned.
        if (id != null) {
            return CustomerVendorTypeActionManager.showCustomerVendorTypeUpdateUI(this, id);
        }
        return null;
    }
}
