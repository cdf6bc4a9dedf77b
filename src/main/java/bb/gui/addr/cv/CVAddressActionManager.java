package bb.gui.addr.cv;

import bb.common.AccountingSettingsVO;
import bb.common.Constant;
import bb.common.CustomerVendorAddressInfoVO;
import bb.common.CustomerVendorAddressTotalInfo;
import bb.common.CustomerVendorAddressVO;
import bb.common.CustomerVendorDescriptionVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.DetailThread;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JTextField;

/**
 * Actions of the customer/vendor/department list, and the shared address checks and lookups that
 * the other modules call. When the company keeps addresses separate, the address type picks the
 * customer, vendor or department call; the ALL type and the combined mode use the customer/vendor
 * calls.
 */
public class CVAddressActionManager extends AbstractActionManager
{
    public CVAddressActionManager(CVAddressListUI ui)
    {
        super(ui);
    }

    private CVAddressListUI getAddressListUI()
    {
        return (CVAddressListUI) getListUI();
    }

    protected ClientUI getAddUI()
    {
        String type = getAddressListUI().getType();
        return AddUI.createAddDialog(new CVAddressAddPane(type), CVAddressAddPane.getTitle(getListUI(), type));
    }

    /**
     * Reloads the full address of the row by the list's type and opens it in a detail screen.
     */
    protected ClientUI getDetailUI(Object vo) throws ServerActionException
    {
        CustomerVendorAddressInfoVO info = (CustomerVendorAddressInfoVO) vo;
        String type = getAddressListUI().getType();
        CustomerVendorAddressVO address = getAddressVO(getListUI(), type, info.getId());
        if (address == null)
            return null;
        CVAddressUI ui = new CVAddressUI();
        ui.setVO(new CVAddressUIVO(address, getAddressListUI().isQualityEditable(), type));
        return ui;
    }

    protected ClientUI getEditUI(Object vo) throws ServerActionException
    {
        CustomerVendorAddressInfoVO info = (CustomerVendorAddressInfoVO) vo;
        return createUpdateUI(getListUI(), info.getId(), false, getAddressListUI().isQualityEditable(),
                getAddressListUI().getType());
    }

    protected void deleteVO(Object vo) throws ServerActionException
    {
    }

    private static boolean isSeparate(String type)
    {
        return CompanySettingsUtil.isSeparateCVAddress(null) && !Constant.CVAddressType.ALL.equals(type);
    }

    /**
     * Loads the address of the given type; null when it is not found or the server call fails,
     * after showing the error.
     */
    public static CustomerVendorAddressVO getAddressVO(Component parent, String type, String id)
    {
        try
        {
            if (isSeparate(type))
            {
                if (Constant.CVAddressType.CUSTOMER.equals(type))
                    return AddressServerActionManager.getInstance().getCustomerById(id);
                else if (Constant.CVAddressType.VENDOR.equals(type))
                    return AddressServerActionManager.getInstance().getVendorById(id);
                else
                    return AddressServerActionManager.getInstance().getDepartmentById(id);
            }
            return AddressServerActionManager.getInstance().getCustomerVendorAddressById(id);
        }
        catch (ServerActionException e)
        {
            ClientUtil.showException(parent, e);
            return null;
        }
    }

    /**
     * An empty detail screen for the type; the caller fills it.
     */
    public static ClientUI getAddressUI(Component parent, String type)
    {
        CVAddressUI ui = new CVAddressUI();
        ui.type = type;
        return ui;
    }

    public static void showCustomerVendorAddress(Component parent, String id, boolean qualityEditable)
    {
        showCustomerVendorAddress(parent, id, qualityEditable, Constant.CVAddressType.ALL);
    }

    /**
     * Opens the detail screen of the address, or the no-data message when it is not found.
     */
    public static void showCustomerVendorAddress(Component parent, String id, boolean qualityEditable, String type)
    {
        CustomerVendorAddressVO vo = getAddressVO(parent, type, id);
        if (vo == null)
        {
            CommonUI.showNoData(parent);
            return;
        }
        CVAddressUI ui = (CVAddressUI) getAddressUI(parent, type);
        ui.setVO(new CVAddressUIVO(vo, qualityEditable, type));
        AbstractMainUI.getInstance().showTab(ui);
    }

    /**
     * Same as showCustomerVendorAddress, with the server query run in a detail thread.
     */
    public static void showCustomerVendorAddressInThread(Component parent, final String id, final boolean qualityEditable)
    {
        new DetailThread(parent, new CVAddressUI())
        {
            public Object queryFromServer() throws ServerActionException
            {
                CustomerVendorAddressVO vo = AddressServerActionManager.getInstance().getCustomerVendorAddressById(id);
                if (vo == null)
                    return null;
                return new CVAddressUIVO(vo, qualityEditable, Constant.CVAddressType.ALL);
            }
        }.execute();
    }

    /**
     * Builds the update wizard of the address: general, multilingual and contact steps, and the
     * vendor step for vendors and the combined mode. Returns null after showing the error if the
     * address can't be loaded.
     */
    public static ClientUI createUpdateUI(final Component parent, String id, boolean isAdd, final boolean qualityEditable, final String type)
    {
        try
        {
            CustomerVendorAddressVO vo = getAddressVO(parent, type, id);
            if (vo == null)
            {
                CommonUI.showNoData(parent);
                return null;
            }
            // An address just added was sent without a type: it takes the type it was added as
            // where addresses are kept apart; in one address book it stays of no type, both.
            if (isAdd && isSeparate(type))
                vo.setType(type);
            AccountingSettingsVO accVO = CompanySettingServerActionManager.getInstance().getAccountingSettings();
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.add(new UWCVAddressGeneralPane(accVO, vo, isAdd));
            steps.add(new UWCVAddressMultilingualTablePane(vo));
            steps.add(new UWCVAddressContactTablePane(vo, type));
            if (!isSeparate(type) || Constant.CVAddressType.VENDOR.equals(type))
                steps.add(new UWCVAddressVendorInfoPane(vo, qualityEditable));
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent)
            {
                public Object submitToServer() throws ServerActionException
                {
                    CustomerVendorAddressVO address = (CustomerVendorAddressVO) this.vo;
                    CustomerVendorAddressVO result = null;
                    if (isSeparate(type))
                    {
                        if (Constant.CVAddressType.CUSTOMER.equals(type))
                            result = AddressServerActionManager.getInstance().updateCustomer(address);
                        else if (Constant.CVAddressType.VENDOR.equals(type))
                            result = AddressServerActionManager.getInstance().updateVendor(address);
                        else
                            result = AddressServerActionManager.getInstance().updateDepartment(address);
                    }
                    else
                        result = AddressServerActionManager.getInstance().updateCustomerVendorAddress(address);
                    return new CVAddressUIVO(result, qualityEditable, type);
                }

                public ClientUI getDetailUI()
                {
                    return getAddressUI(parent, type);
                }
            };
            return UpdateUIFactory.createUpdateUI(AddressUtil.getString("CVAddressActionManager.Update") + " '" + id + "'", steps, finishAction);
        }
        catch (ServerActionException e)
        {
            ClientUtil.showException(parent, e);
            return null;
        }
    }

    public static CustomerVendorAddressTotalInfo getCVAddressTotalInfo(String id, String type)
    {
        try
        {
            if (isSeparate(type))
            {
                if (Constant.CVAddressType.CUSTOMER.equals(type))
                    return AddressServerActionManager.getInstance().getCustomerTotalInfo(id);
                else if (Constant.CVAddressType.VENDOR.equals(type))
                    return AddressServerActionManager.getInstance().getVendorTotalInfo(id);
                else
                    return AddressServerActionManager.getInstance().getDepartmentTotalInfo(id);
            }
            return AddressServerActionManager.getInstance().getCVAddressTotalInfo(id);
        }
        catch (ServerActionException e)
        {
            ClientUtil.showException(e);
            return null;
        }
    }

    public static CustomerVendorAddressInfoVO getCustomerVendorAddressInfoVO(String id)
    {
        try
        {
            return AddressServerActionManager.getInstance().getCustomerVendorInfoVoById(id);
        }
        catch (ServerActionException e)
        {
            ClientUtil.showException(e);
            return null;
        }
    }

    /**
     * The address info with name and address taken from the description in the given language,
     * when the address has one; otherwise as stored.
     */
    public static CustomerVendorAddressInfoVO getCustomerVendorAddressInfoVO(String id, String language)
    {
        CustomerVendorAddressInfoVO info = getCustomerVendorAddressInfoVO(id);
        if (info == null || language == null)
            return info;
        try
        {
            CustomerVendorAddressVO vo = AddressServerActionManager.getInstance().getCustomerVendorAddressById(id);
            if (vo != null && vo.getMultiDescription() != null)
            {
                Iterator it = vo.getMultiDescription().iterator();
                while (it.hasNext())
                {
                    CustomerVendorDescriptionVO desc = (CustomerVendorDescriptionVO) it.next();
                    if (language.equalsIgnoreCase(desc.getPk().getLanguage()))
                    {
                        info.setName(desc.getName());
                        info.setAddress(desc.getAddressOne());
                        info.setAddress2(desc.getAddressTwo());
                        info.setCity(desc.getCity());
                        info.setState(desc.getState());
                        info.setZip(desc.getZip());
                        info.setCountry(desc.getCountry());
                        break;
                    }
                }
            }
        }
        catch (ServerActionException e)
        {
            ClientUtil.showException(e);
        }
        return info;
    }

    public static boolean isAddressExistent(String id)
    {
        return isAddressExistent(id, Constant.CVAddressType.ALL);
    }

    /**
     * Whether an address of the type has this id; false also when the server call fails.
     */
    public static boolean isAddressExistent(String id, String type)
    {
        try
        {
            if (isSeparate(type))
            {
                if (Constant.CVAddressType.CUSTOMER.equals(type))
                    return AddressServerActionManager.getInstance().isCustomerExist(id);
                else if (Constant.CVAddressType.VENDOR.equals(type))
                    return AddressServerActionManager.getInstance().isVendorExist(id);
                else
                    return AddressServerActionManager.getInstance().isDepartmentExist(id);
            }
            return AddressServerActionManager.getInstance().isAddressExistent(id);
        }
        catch (ServerActionException e)
        {
            ClientUtil.showException(e);
            return false;
        }
    }

    public static boolean isCustomerExistent(String id)
    {
        return isAddressExistent(id, Constant.CVAddressType.CUSTOMER);
    }

    public static boolean isVendorExistent(String id)
    {
        return isAddressExistent(id, Constant.CVAddressType.VENDOR);
    }

    public static boolean isDepartmentExistent(String id)
    {
        return isAddressExistent(id, Constant.CVAddressType.DEPARTMENT);
    }

    private static String getNotExistText(String id, String type)
    {
        if (isSeparate(type))
        {
            if (Constant.CVAddressType.CUSTOMER.equals(type))
                return AddressUtil.getString("CVAddressActionManager.customerid", id);
            else if (Constant.CVAddressType.VENDOR.equals(type))
                return AddressUtil.getString("CVAddressActionManager.vendorid", id);
            else
                return AddressUtil.getString("CVAddressActionManager.departmentid", id);
        }
        return AddressUtil.getString("CVAddressActionManager.addressid", id);
    }

    /**
     * Shows the not-found message when the address doesn't exist.
     */
    public static boolean isAddressExistent(Component parent, String id)
    {
        return isAddressExistent(parent, id, Constant.CVAddressType.ALL);
    }

    public static boolean isAddressExistent(Component parent, String id, String type)
    {
        boolean exist = isAddressExistent(id, type);
        if (!exist)
            CommonUI.showMessage(parent, getNotExistText(id, type));
        return exist;
    }

    public static boolean isAddressExistent(Component parent, JTextField field)
    {
        return isAddressExistent(parent, field, Constant.CVAddressType.ALL);
    }

    /**
     * Checks the trimmed id of the field; when it is not found, shows the message and puts the
     * focus back on the field.
     */
    public static boolean isAddressExistent(Component parent, JTextField field, String type)
    {
        boolean exist = isAddressExistent(parent, field.getText().trim(), type);
        if (!exist)
            field.requestFocus();
        return exist;
    }

    public static boolean isCustomer(Component parent, String id)
    {
        try
        {
            if (AddressServerActionManager.getInstance().isCustomer(id))
                return true;
            CommonUI.showMessage(parent, AddressUtil.getString("CVAddressActionManager.customerid", id));
        }
        catch (ServerActionException e)
        {
            ClientUtil.showException(parent, e);
        }
        return false;
    }

    public static boolean isVendor(Component parent, String id)
    {
        try
        {
            if (AddressServerActionManager.getInstance().isVendor(id))
                return true;
            CommonUI.showMessage(parent, AddressUtil.getString("CVAddressActionManager.vendorid", id));
        }
        catch (ServerActionException e)
        {
            ClientUtil.showException(parent, e);
        }
        return false;
    }

    /**
     * The address name, or null after showing the not-found message.
     */
    public static String getName(Component parent, String id)
    {
        CustomerVendorAddressVO vo = getAddressVO(parent, Constant.CVAddressType.ALL, id);
        if (vo == null)
        {
            CommonUI.showMessage(parent, getNotExistText(id, Constant.CVAddressType.ALL));
            return null;
        }
        return vo.getName();
    }

    /**
     * Uses the given address when it has this id, else loads it.
     */
    public static String getName(String id, CustomerVendorAddressVO cv, Component parent)
    {
        if (cv != null && cv.getId() != null && cv.getId().equalsIgnoreCase(id))
            return cv.getName();
        return getName(parent, id);
    }

    /**
     * The address name without any message; an empty string when it is not found.
     */
    public static String getNameNotShowDia(String id)
    {
        try
        {
            CustomerVendorAddressVO vo = AddressServerActionManager.getInstance().getCustomerVendorAddressById(id);
            return vo == null ? "" : vo.getName();
        }
        catch (ServerActionException e)
        {
            return "";
        }
    }

    /**
     * As the form with a type; customer true checks a customer id, false an address of any type.
     */
    public static boolean checkName(Component parent, String label, JTextField idField, boolean customer, Object vo,
            String property, JTextField nameField)
    {
        return checkName(parent, label, idField,
                customer ? Constant.CVAddressType.CUSTOMER : Constant.CVAddressType.ALL, vo, property, nameField);
    }

    /**
     * Checks the id typed in idField. An empty id clears the property and the name; another id is
     * checked for existence, even one that the property of vo already holds, then, where it differs
     * from the property, written to it and its name shown in nameField. Returns false, with the
     * focus on the field, when it is not found.
     */
    public static boolean checkName(Component parent, String label, JTextField idField, String type, Object vo,
            String property, JTextField nameField)
    {
        String id = idField.getText().trim();
        String name = Character.toUpperCase(property.charAt(0)) + property.substring(1);
        try
        {
            Method getter = vo.getClass().getMethod("get" + name, new Class[0]);
            Method setter = vo.getClass().getMethod("set" + name, new Class[] {String.class});
            if (id.length() == 0)
            {
                setter.invoke(vo, new Object[] {id});
                nameField.setText("");
                return true;
            }
            if (!isAddressExistent(parent, idField, type))
                return false;
            String old = (String) getter.invoke(vo, new Object[0]);
            if (old != null && old.equalsIgnoreCase(id))
                return true;
            CustomerVendorAddressVO address = getAddressVO(parent, type, id);
            setter.invoke(vo, new Object[] {id});
            nameField.setText(address == null ? "" : address.getName());
            return true;
        }
        catch (Exception e)
        {
            ClientUtil.showException(parent, e);
            return false;
        }
    }
}
