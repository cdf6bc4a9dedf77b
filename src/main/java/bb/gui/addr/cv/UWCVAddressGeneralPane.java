/*
 * Builds the general-information form for a customer, vendor or department address and moves data
 * between it and a CustomerVendorAddressVO. The constructor copies the value object into the
 * widgets. It also hides or locks controls based on accounting settings, a manufacturer lookup and
 * company settings, then calls init to lay them out on an eight-column grid of label and field
 * pairs. When the step is left, beforeLeave validates currency and name, writes the fields back
 * into the same value object and drops the print cache for that address. isCreateMfg reports the
 * create-manufacturer choice to the caller.
 */
package bb.gui.addr.cv;

import bb.common.AccountingSettingsVO;
import bb.common.CompanyVO;
import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.addr.AddressUtil;
import bb.gui.addr.mfr.MfrAddressActionManager;
import bb.gui.base.CurrencyComboBox;
import bb.gui.base.LanguageComboBox;
import bb.gui.base.WeightUnitComboBox;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.print.PrintPageEvents;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.ZipBrowserPickPane;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Implements UpdateStep so a host can call beforeLeave to commit input; the other step callbacks
 * either do nothing or always return true.
 */
public class UWCVAddressGeneralPane
    extends JPanel implements UpdateStep
{
    JLabel jLabel1 = new JLabel();
    JTextField txtCountry = new JTextField();
    JLabel jLabel2 = new JLabel();
    LanguageComboBox txtLanguange = new LanguageComboBox();
    JLabel jLabel3 = new JLabel();
    ZipBrowserPickPane txtZip = new ZipBrowserPickPane();
    JLabel jLabel4 = new JLabel();
    JTextField txtState = new JTextField();
    JLabel jLabel5 = new JLabel();
    JTextField txtCity = new JTextField();
    JLabel jLabel6 = new JLabel();
    JTextField txtAddress2 = new JTextField();
    JLabel jLabel7 = new JLabel();
    JTextField txtAddress = new JTextField();
    JLabel jLabel8 = new JLabel();
    JTextField txtName = new JTextField();
    JLabel jLabel9 = new JLabel();
    JTextField txtID = new DisplayTextField(true);
    JLabel lbRemidID = new JLabel();
    JTextField txtRemidID = new JTextField();
    JLabel jLabel10 = new JLabel();
    JComboBox txtWTUnit = new WeightUnitComboBox();
    JLabel jLabel11 = new JLabel();
    JTextField txtCountryCode = new JTextField();
    JLabel jLabel12 = new JLabel();
    JTextField txtPhone = new JTextField();
    JLabel jLabel13 = new JLabel();
    JTextField txtFax = new JTextField();
    JLabel jLabel14 = new JLabel();
    JLabel jLabel15 = new JLabel();
    JTextField txtPhone2 = new JTextField();
    JLabel jLabel16 = new JLabel();
    JTextField txtEmail = new JTextField();
    JTextField txtTaxID = new JTextField();
    CurrencyComboBox txtCurrency = new CurrencyComboBox(false);
    JLabel jLabel18 = new JLabel();
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jLabel17 = new JLabel();
    JTextArea txtComments = new JTextArea();
    JLabel lbWebsite = new JLabel(AddressUtil.getString(
        "UWCVAddressGeneralPane.Website"));
    JTextField txtWebsite = new JTextField();
    /**
     * Edited in place: read by the constructor and overwritten by beforeLeave; when null, the
     * fields start empty and nothing is written back.
     */
    CustomerVendorAddressVO vo = null;
    /**
     * Consulted only by the constructor, to decide whether the zip pick button is shown.
     */
    AccountingSettingsVO accVO = null;
    /**
     * Shown only when no manufacturer address exists with this address's id; its state is read
     * through isCreateMfg.
     */
    JCheckBox cbCreateMfg = new JCheckBox(AddressUtil.getString(
        "UWCVAddressGeneralPane.CreateMfg"));
    JPasswordField txtPassword = new JPasswordField();
    JLabel lbPassword = new JLabel(AddressUtil.getString(
        "UWCVAddressGeneralPane.Password"));
    private JTextField txtDepartmentDepositBank = new JTextField();
    private JTextField txtDepartmentAccount = new JTextField();
    private JTextField txtTaxPayerIDCode = new JTextField();
    /**
     * Added to the form only for department addresses when the recoil consumable and separate
     * address settings are on, but its state is always written back.
     */
    JCheckBox cbUseBackflush = new JCheckBox(AddressUtil.getString("UWCVAddressVendorInfoPane.UseBackflush"));
    
    /**
     * isAdd is not read here; a null vo skips all prefilling and both server lookups.
     */
    public UWCVAddressGeneralPane(AccountingSettingsVO accVO, CustomerVendorAddressVO vo, boolean isAdd)
    {
    	this.accVO = accVO;
        this.vo = vo;
        // A null accVO leaves the pick button visible; only a setting that turns zip codes off
        // hides it, and the zip text itself stays editable either way.
        if ( accVO != null && !accVO.isUseZipCode() )
        {
            txtZip.btnPickZip.setVisible(false);
        }
        if(vo !=null){
        	txtAddress.setText(vo.getAddress());
        	txtAddress2.setText(vo.getAddress2());
        	txtCity.setText(vo.getCity());
        	txtComments.setText(vo.getComments());
        	txtCountry.setText(vo.getCountry());
        	txtCountryCode.setText(vo.getCountryCode());
        	txtCurrency.setSelectedItem(vo.getCurrency());
        	txtEmail.setText(vo.getEmail());
        	txtFax.setText(vo.getFax());
        	txtID.setText(vo.getId());
        	txtLanguange.setSelectedItem(vo.getLanguage());
        	txtName.setText(vo.getName());
        	txtPhone.setText(vo.getPhone());
        	txtPhone2.setText(vo.getPhone2());
        	txtState.setText(vo.getState());
        	txtTaxID.setText(vo.getTaxId());
        	txtWTUnit.setSelectedItem(vo.getWeightUnit());
        	txtZip.setText(vo.getZip());
        	txtRemidID.setText(vo.getRemitId());
        	txtTaxPayerIDCode.setText(vo.getTaxPayerIDCode());
        	txtDepartmentAccount.setText(vo.getDepartmentAccount());
        	txtDepartmentDepositBank.setText(vo.getDepartmentDepositBank());
        	cbUseBackflush.setSelected(vo.isUseBackflush());
        	txtWebsite.setText(vo.getWebSite());
        	
            // Looks up a manufacturer address under the same id; if one exists, the
            // create-manufacturer checkbox is hidden.
            boolean isMfrExistent
                = MfrAddressActionManager
                .isAddressExistent(vo.getId());
            cbCreateMfg.setVisible(!isMfrExistent);
            try
            {
                // Company settings come from the server; a ServerActionException here skips the
                // currency lock and all password setup below.
                CompanyVO companyVo
                    = CompanySettingServerActionManager.getInstance().getCompanySettings();
                String companyId = companyVo.getId();
                // The currency of the company's own address is locked; the match ignores case, so
                // ids "ab" and "AB" count as the same.
                if ( companyId != null
                    && vo.getId().equalsIgnoreCase(companyId))
                {
                    txtCurrency.setEnabled(false);
                }
                
                // Because && binds tighter than ||, the password row shows for a DEPARTMENT only
                // when the company requires a password for issuing work orders, and for ALL or
                // VENDOR types regardless of that setting.
                boolean b = companyVo.isNeedPassforIssuingWO() 
                            && vo.getType().equals(Constant.CVAddressType.DEPARTMENT) || vo.getType().equals(Constant.CVAddressType.ALL)|| vo.getType().equals(Constant.CVAddressType.VENDOR);
                lbPassword.setVisible(b);
                txtPassword.setVisible(b);
                // The stored password is loaded even when the field is hidden, so beforeLeave
                // writes it back unchanged.
                txtPassword.setText(vo.getPassword());
            }
            catch (ServerActionException e)
            {
              // The error is shown and construction continues; the password controls then keep
              // their default visibility and an empty value.
              ClientUtil.showException(this, e);
            }
        }
        // Set for every address, including a new one with no value object.
        txtCurrency.setToolTipText(AddressUtil.getString(
            "UWCVAddressGeneralPane.Note"));
        // Layout runs after the fields are filled and visibility is set; it reads vo's type to
        // place the password and department controls.
        init();
    }
    
    /**
     * Cells are given as "column,row" or as a "col1,row1,col2,row2" span; even columns hold labels
     * and odd columns hold fields across four pairs, rows 0 to 5 hold fields, row 6 holds the
     * comments and row 7 holds the checkbox.
     */
    private void init()
    {
        // -2.0 = preferred size, -1.0 = fill remaining space
        TableLayoutEx layout = new TableLayoutEx(new double[]
            {-2.0, -1.0, -2.0,
            -1.0, -2.0, -1.0,
            -2.0, -1.0}, new double[]
            {-2.0, -2.0, -2.0,
            -2.0, -2.0, -2.0,
            -2.0, -2.0}, 5, 5);

        this.setLayout(layout);

        jLabel1.setText(AddressUtil.getString(
            "UWCVAddressGeneralPane.ID"));
        jLabel2.setText(AddressUtil.getString(
            "UWCVAddressGeneralPane.Languange"));
        jLabel3.setText(AddressUtil.getString(
            "UWCVAddressGeneralPane.Zip"));
        jLabel4.setText(AddressUtil.getString(
            "UWCVAddressGeneralPane.State"));
        jLabel5.setText(AddressUtil.getString(
            "UWCVAddressGeneralPane.City"));
        jLabel6.setText(AddressUtil.getString(
            "UWCVAddressGeneralPane.Address2"));
        jLabel7.setText(AddressUtil.getString(
            "UWCVAddressGeneralPane.Address"));
        jLabel8.setText(AddressUtil.getString(
            "UWCVAddressGeneralPane.Name"));
        jLabel9.setText(AddressUtil.getString(
            "UWCVAddressGeneralPane.Country"));
        jLabel10.setText(AddressUtil.getString(
            "UWCVAddressGeneralPane.WTUnit"));
        jLabel11.setText(AddressUtil.getString(
            "UWCVAddressGeneralPane.CountryCode"));
        jLabel12.setText(AddressUtil.getString(
            "UWCVAddressGeneralPane.Phone"));
        jLabel13.setText(AddressUtil.getString(
            "UWCVAddressGeneralPane.Fax"));
        jLabel14.setText(AddressUtil.getString(
            "UWCVAddressGeneralPane.Phone2"));
        jLabel15.setText(AddressUtil.getString(
            "UWCVAddressGeneralPane.Email"));
        jLabel16.setText(AddressUtil.getString(
            "UWCVAddressGeneralPane.TaxID"));
        jLabel18.setText(AddressUtil.getString(
            "UWCVAddressGeneralPane.Currency"));
        lbRemidID.setText(AddressUtil.getString(
            "UWCVAddressGeneralPane.RemitID"));
        jLabel17.setText(AddressUtil.getString(
            "UWCVAddressGeneralPane.Comments"));
        txtComments.setLineWrap(true);
        txtComments.setWrapStyleWord(true);
        txtComments.setRows(5);
        // Columns 0 and 1: identity and street lines in rows 0 to 4.
        this.add(jLabel1, "0,0");
        this.add(txtID, "1,0");
        this.add(lbRemidID, "0,1");
        this.add(txtRemidID, "1,1");
        this.add(jLabel8, "0,2");
        this.add(txtName, "1,2");
        this.add(jLabel7, "0,3");
        this.add(txtAddress, "1,3");
        this.add(jLabel6, "0,4");
        this.add(txtAddress2, "1,4");
        // Columns 2 and 3: city through language.
        this.add(jLabel5, "2,0");
        this.add(txtCity, "3,0");
        this.add(jLabel4, "2,1");
        this.add(txtState, "3,1");
        this.add(jLabel3, "2,2");
        this.add(txtZip, "3,2");
        this.add(jLabel9, "2,3");
        this.add(txtCountry, "3,3");
        this.add(jLabel2, "2,4");
        this.add(txtLanguange, "3,4");
        // Columns 4 and 5: weight unit, website, country code and both phones.
        this.add(jLabel10, "4,0");
        this.add(txtWTUnit, "5,0");
        this.add(lbWebsite, "4,1");
        this.add(txtWebsite, "5,1");
        this.add(jLabel11, "4,2");
        this.add(txtCountryCode, "5,2");
        this.add(jLabel12, "4,3");
        this.add(txtPhone, "5,3");
        this.add(jLabel14, "4,4");
        this.add(txtPhone2, "5,4");
        // Columns 6 and 7, rows 0 to 3: fax, email, tax id and currency; what fills row 4 or row 5
        // of this pair is decided below.
        this.add(jLabel13, "6,0");
        this.add(txtFax, "7,0");
        this.add(jLabel15, "6,1");
        this.add(txtEmail, "7,1");
        this.add(jLabel16, "6,2");
        this.add(txtTaxID, "7,2");
        this.add(jLabel18, "6,3");
        this.add(txtCurrency, "7,3");
        
        // When the recoil consumable setting is on and the address is a department, the password
        // moves down to row 5, which frees row 4 of columns 6 and 7 for the backflush checkbox.
        boolean show = CompanySettingsUtil.isUseRecoilConsumable() && vo.getType().equals(Constant.CVAddressType.DEPARTMENT);
        if(show){
        	this.add(lbPassword, "6,5");
        	this.add(txtPassword,"7,5");
        }else{
        	this.add(lbPassword, "6,4");
        	this.add(txtPassword,"7,4");
        }
        
        this.add(new JLabel(AddressUtil.getString("CVAddressUIGeneralPane.TaxPayerIDCode")), "0,5");
        this.add(txtTaxPayerIDCode, "1,5");
        // Department account and bank fields appear only with separate customer/vendor addresses
        // and a DEPARTMENT or ALL type; otherwise they are never added, yet beforeLeave still
        // writes their loaded values back.
        if (CompanySettingsUtil.isSeparateCVAddress(this) && (vo.getType().equals(Constant.CVAddressType.DEPARTMENT) || vo.getType().equals(Constant.CVAddressType.ALL))) {
            this.add(new JLabel(AddressUtil.getString("CVAddressUIGeneralPane.DepartmentAccount")), "2,5");
            this.add(txtDepartmentAccount, "3,5");
            this.add(new JLabel(AddressUtil.getString("CVAddressUIGeneralPane.DepartmentDepositBank")), "4,5");
            this.add(txtDepartmentDepositBank, "5,5");
            // Backflush takes the row 4 slot freed above; since show also requires DEPARTMENT, it
            // never appears for ALL types.
            if(show){
            	this.add(cbUseBackflush,"6,4,7,4");
    		}
        }
        
        // "l,t" aligns the comments label left and top beside the five-row text area.
        this.add(jLabel17, "0,6,l,t");
        this.add(new JScrollPane(txtComments), "1,6,7,6");
        this.add(cbCreateMfg, "0,7,7,7");
        // Currency and name are flagged as required, matching the checks in beforeLeave.
        ClientUtil.setRequisiteLabel(jLabel18);
        ClientUtil.setRequisiteLabel(jLabel8);
    }
    
    /**
     * no op
     */
    public void afterActive()
    {}

    /**
     * Always return true
     *
     * @return boolean
     */
    public boolean beforeFinish()
    {
        return true;
    }

    /**
     * no op
     */
    public void doHelp()
    {}

    /**
     * Always return true
     *
     * @return boolean
     */
    public boolean isCancelable()
    {
        return true;
    }

    /**
     * Always return true
     *
     * @return boolean
     */
    public boolean isFinishable()
    {
        return true;
    }

    /**
     * Validates the input and copies it into the address.
     *
     * @return false if the currency or the name is missing, otherwise true
     */
    public boolean beforeLeave()
    {
    	// Trimming first means a name made only of spaces counts as empty below.
    	ClientUtil.trimWindowTextFields(this);
        // A null selection, or one whose text is empty, keeps the step open and moves focus to the
        // currency box.
        if (txtCurrency.getSelectedItem() == null || "".equalsIgnoreCase(txtCurrency.getSelectedItem().toString()) )
        {
            CommonUI.showMessage(this,AddressUtil.getString(
                "UWCVAddressGeneralPane.MustSelectaCurrency"));
            txtCurrency.requestFocus();
            return false;
        }
        // The name label without its trailing colon is passed along; a true result means the name
        // is empty and the step stays open.
        if ( ClientUtil.isNullString(StringUtil.removeLastColon(AddressUtil.getString("UWCVAddressGeneralPane.Name")), txtName, this) )
        {
            return false;
        }
        // Every field is written back, including hidden ones, so values loaded by the constructor
        // survive unchanged.
        if ( vo != null )
        {
            vo.setAddress(txtAddress.getText());
            vo.setAddress2(txtAddress2.getText());
            vo.setCity(txtCity.getText());
            vo.setComments(txtComments.getText());
            vo.setCountry(txtCountry.getText());
            vo.setCountryCode(txtCountryCode.getText());
            vo.setCurrency(txtCurrency.getSelectedItem().toString());
            vo.setEmail(txtEmail.getText());
            vo.setFax(txtFax.getText());
            // Stores the combo's selected language code rather than its selected item.
            vo.setLanguage(txtLanguange.getSelectedLanguageCode());
            vo.setPhone(txtPhone.getText());
            vo.setPhone2(txtPhone2.getText());
            vo.setState(txtState.getText());
            vo.setTaxId(txtTaxID.getText());
            // An empty weight unit selection is saved as an empty string instead of failing on
            // null.
            vo.setWeightUnit(txtWTUnit.getSelectedItem() == null ? "" : txtWTUnit.getSelectedItem().toString());
            vo.setZip(txtZip.getText());
            vo.setName(txtName.getText());
            vo.setRemitId(txtRemidID.getText());
            vo.setWebSite(txtWebsite.getText());
            vo.setPassword(txtPassword.getText());
            vo.setDepartmentAccount(txtDepartmentAccount.getText());
            vo.setDepartmentDepositBank(txtDepartmentDepositBank.getText());
            vo.setTaxPayerIDCode(txtTaxPayerIDCode.getText());
            vo.setUseBackflush(cbUseBackflush.isSelected());
        }
        // If the print page cache holds this same address by id, it is cleared so later printing
        // sees the edited values; a cached entry whose id ClientUtil treats as null is left alone.
        if (PrintPageEvents.getCustomerVendorAddressInfoVO() != null
            && !ClientUtil.isNullObject(PrintPageEvents
            .getCustomerVendorAddressInfoVO().getId()))
        {
            if (vo != null && PrintPageEvents
                .getCustomerVendorAddressInfoVO().getId().equals(vo.getId()))
            {
                PrintPageEvents.clearCache();
            }
        }
        return true;
    }
    
    /**
     * Returns false when the box was hidden because a manufacturer already exists, since it starts
     * unticked.
     */
    public boolean isCreateMfg()
    {
        return cbCreateMfg.isSelected();
    }
}
