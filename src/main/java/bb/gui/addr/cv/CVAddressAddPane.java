/*
 * Pane that validates a user-entered ID and name and creates a customer, vendor, department or
 * combined customer/vendor address on the server. add() checks that both fields are filled, limits
 * the ID length and rejects an ID already used as a customer/vendor address. An ID that matches a
 * manufacturer address needs the user's confirmation. The created VO is kept in addr, which
 * getFollowingUI uses to open the update UI for the new record. When company settings separate the
 * address kinds, the type given at construction picks the server call, and getTitle picks the
 * matching title.
 */
package bb.gui.addr.cv;

import bb.common.CompanyVO;
import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;
import bb.common.ManufacturerAddressVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.addr.AddressUtil;
import bb.gui.addr.mfr.MfrAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.swing.TableLayout;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class CVAddressAddPane extends AddActionPane
{

    TableLayout layout = new TableLayout();
    JLabel lbCVAddressId = new JLabel();
    JTextField txtCVAddressId = new JTextField();
    JLabel lbName = new JLabel();
    JTextField txtName = new JTextField();
    private CustomerVendorAddressVO addr = null;

    /**
     * Defaults to customer; the no-argument constructor also passes the customer type.
     */
    private String type = Constant.CVAddressType.CUSTOMER;

    public CVAddressAddPane()
    {
        this(Constant.CVAddressType.CUSTOMER);
    }

    public CVAddressAddPane(String type)
    {
        // init does not read type, so assigning it afterwards is fine.
        init();
        this.type = type;
    }

    private void init()
    {
        this.setLayout(layout);
        lbCVAddressId.setText(AddressUtil.getString("CVAddressAddPane.ID"));
        txtCVAddressId.setColumns(15);
        lbName.setText(AddressUtil.getString("CVAddressAddPane.Name"));

        this.add(lbCVAddressId, null);
        this.add(txtCVAddressId, null);
        this.add(lbName, null);
        this.add(txtName, null);

        ClientUtil.setRequisiteLabel(lbCVAddressId);
        ClientUtil.setRequisiteLabel(lbName);
    }

    /**
     * Fills in the company's ID and name and makes both fields read-only, so add() uses exactly
     * those values.
     */
    public void setVO(CompanyVO vo)
    {
        txtCVAddressId.setText(vo.getId());
        txtName.setText(vo.getCompanyName());
        txtCVAddressId.setEditable(false);
        txtName.setEditable(false);
    }

    @Override
    public boolean add() throws Exception
    {
        // Trims every text field in the pane before the values are read.
        ClientUtil.trimWindowTextFields(this);

        String id = txtCVAddressId.getText().trim();
        String name = txtName.getText().trim();
        if (id == null || id.equalsIgnoreCase(""))
        {
            CommonUI.showMessage(this, AddressUtil.getString("CVAddressAddPane.MissingID"));
            txtCVAddressId.requestFocus();
            return false;
        }

        if (name.equalsIgnoreCase(""))
        {
            CommonUI.showMessage(this, AddressUtil.getString("CVAddressAddPane.MissingName", id));
            txtName.requestFocus();
            return false;
        }

        // The ID may have at most 10 characters; the ID label, with its last colon removed, is
        // passed as the field name.
        if (!ClientUtil.checkStringLength(StringUtil.removeLastColon(AddressUtil.getString("CVAddressAddPane.ID")), 10, txtCVAddressId, this))
            return false;

        // The ID is checked against all customer/vendor address types, and any match stops the
        // add.
        if (CVAddressActionManager.isAddressExistent(id, Constant.CVAddressType.ALL))
        {
            CommonUI.showMessage(this, AddressUtil.getString("CVAddressAddPane.Customer", id));
            txtCVAddressId.requestFocus();
            txtCVAddressId.selectAll();
            return false;
        }

        // A manufacturer with the same ID only triggers a warning that shows the ID, the
        // manufacturer's name and its first address line; answering Yes goes on to create the
        // address.
        if (MfrAddressActionManager.isAddressExistent(id))
        {
            ManufacturerAddressVO mfrVo = AddressServerActionManager.getInstance().getManufacturerAddressById(id);
            int option = CommonUI.showWarningConfirm(this, AddressUtil.getString("CVAddressAddPane.Continue", new String[] { id, mfrVo.getName(), mfrVo.getAddressOne() }), JOptionPane.YES_NO_OPTION);
            if (option != JOptionPane.YES_OPTION)
            {
                txtCVAddressId.requestFocus();
                txtCVAddressId.selectAll();
                return false;
            }
        }

        CustomerVendorAddressVO newVO = new CustomerVendorAddressVO();
        newVO.setId(id);
        newVO.setName(name);
        // With separate addresses, a type other than department, customer or vendor makes no
        // server call and leaves addr null, and add still returns true.
        if (CompanySettingsUtil.isSeparateCVAddress(this))
        {
            if (type.equals(Constant.CVAddressType.DEPARTMENT))
                addr = AddressServerActionManager.getInstance().addDepartment(newVO);
            else if (type.equals(Constant.CVAddressType.CUSTOMER))
                addr = AddressServerActionManager.getInstance().addCustomer(newVO);
            else if (type.equals(Constant.CVAddressType.VENDOR))
                addr = AddressServerActionManager.getInstance().addVendor(newVO);
        }
        else
            addr = AddressServerActionManager.getInstance().addCustomerVendorAddress(newVO);

        return true;
    }

    @Override
    public ClientUI getFollowingUI() throws Exception
    {
        // addr is null when add() has not created a record, and then no follow-up UI is opened.
        if (addr != null)
        {
            return CVAddressActionManager.createUpdateUI(this, addr.getId(), true, false, type);

        }
        else
            return null;
    }

    public CustomerVendorAddressVO getAddress()
    {
        return this.addr;
    }

    /**
     * With separate addresses, a null or empty type gives an empty title, and any type other than
     * department or customer gets the vendor title; otherwise the combined title is used
     * regardless of type.
     */
    public static String getTitle(Component parent, String type)
    {
        if (CompanySettingsUtil.isSeparateCVAddress(parent))
        {
            if (type == null || type.isEmpty())
                return "";

            if (type.equals(Constant.CVAddressType.DEPARTMENT))
                return AddressUtil.getString("CVAddressHomePage.2AddDepartment");
            else if (type.equals(Constant.CVAddressType.CUSTOMER))
                return AddressUtil.getString("CVAddressHomePage.2AddCustomer");
            else
                return AddressUtil.getString("CVAddressHomePage.2AddVendor");
        }
        else
            return AddressUtil.getString("CVAddressHomePage.2AddCustomerVendor");
    }

}
