/*
 * Edits the vendor-side fields of a customer/vendor address record as one step of an update
 * wizard. The constructor lays out the controls through init and then copies values from the
 * shared CustomerVendorAddressVO into them. beforeLeave validates the numeric fields and, only
 * when every check passes, writes all controls back into that same object. The other UpdateStep
 * callbacks do nothing or return true, so this step never blocks cancelling or finishing on its
 * own. With a null record the form starts empty and nothing typed into it is saved.
 */
package bb.gui.addr.cv;

import bb.common.CustomerVendorAddressVO;
import bb.common.VendorCriticalLevelVO;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.StringUtil;
import bb.gui.addr.AddressUtil;
import bb.gui.base.CVAddressVendorTypeComboBox;
import bb.gui.base.SpecialCVCodeComboBox;
import bb.gui.base.VendorCategoryComboBox;
import bb.gui.base.VendorQualityStatusComboBox;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.sales.IncotermComboBox;
import bb.gui.swing.TableLayoutEx;
import bb.gui.swing.TermsBrowsePane;
import bb.gui.swing.UpdateStep;

import java.math.BigDecimal;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class UWCVAddressVendorInfoPane extends JPanel implements UpdateStep {
    JLabel lbVendorType = new JLabel();
    JComboBox txtVendorType = new CVAddressVendorTypeComboBox();
    JLabel lbAccountNumber = new JLabel();
    JTextField txtAccountNumber = new JTextField();
    JLabel lbTerms = new JLabel();
    TermsBrowsePane txtTerms = new TermsBrowsePane();
    JLabel lbDiscount = new JLabel();
    JTextField txtDiscount = new JTextField();
    JLabel lbTaxRate = new JLabel();
    JTextField txtTaxRate = new JTextField();
    JLabel lbCreditLimit = new JLabel();
    JTextField txtCreditLimit = new JTextField();
    JLabel lbComments = new JLabel();
    JTextArea txtComments = new JTextArea();
    JCheckBox cbVTax=new JCheckBox(AddressUtil.getString("UWCVAddressVendorInfoPane.UsethisTaxRate"));
    /**
     * Shared by the constructor, which reads from it, and beforeLeave, which writes into it; when
     * it is null, nothing is loaded or saved.
     */
    CustomerVendorAddressVO vo = null;
    SpecialCVCodeComboBox txtSpecialVendorCode = new SpecialCVCodeComboBox();
    VendorCategoryComboBox txtVendorCategory = new VendorCategoryComboBox();
    VendorQualityStatusComboBox txtVendorQualityStatus = new VendorQualityStatusComboBox();
    VendorCriticalLevelComboBox txtVendorCriticalLevel = new VendorCriticalLevelComboBox();
    JTextField txtVendorShippingDays = new JTextField();

    JLabel lbVendorCategory = new JLabel(AddressUtil.getString("UWCVAddressVendorInfoPane.VendorCategory"));
    JLabel lbVendorQualityStatus = new JLabel(AddressUtil.getString("UWCVAddressVendorInfoPane.QualityStatus"));
    JLabel lbVendorCriticalLevel = new JLabel(AddressUtil.getString("UWCVAddressVendorInfoPane.CriticalLevel"));

    IncotermComboBox txtVendorIncoterm = new IncotermComboBox();
    JTextField txtVendorPlacePort = new JTextField();
    public JTextField txtDepositBank = new JTextField();
    JCheckBox cbUseBackflush=new JCheckBox(AddressUtil.getString("UWCVAddressVendorInfoPane.UseBackflush"));
    /**
     *
     * @param vo CustomerVendorAddressVO
     * @param qualityEditable boolean
     */
    public UWCVAddressVendorInfoPane(CustomerVendorAddressVO vo, 
    		boolean qualityEditable) {
        // The layout and labels are built before any value is loaded, and the loading below runs
        // only for a non-null record.
        init();
        this.vo = vo;
        if (vo != null) {
        	cbVTax.setSelected(vo.isUseVTaxRate());
            txtAccountNumber.setText(vo.getVendorId());
            txtComments.setText(vo.getVendorComments());
            // Numeric values are shown with BigDecimal.toString, and a null value becomes an empty
            // field; beforeLeave parses these same fields back.
            txtCreditLimit.setText(vo.getVendorCreditLimit() ==null ? "": 
            		vo.getVendorCreditLimit().toString());
            txtDiscount.setText(vo.getVendorDiscount() ==null ? "": 
            		vo.getVendorDiscount().toString());
            txtTaxRate.setText(vo.getVendorTaxRate() ==null ? "": 
            		vo.getVendorTaxRate().toString());

            txtTerms.setText(vo.getVendorTerms());
            txtVendorType.setSelectedItem(vo.getVendorFlag());
            txtSpecialVendorCode.setSelectedItem(vo.getSpecialVendorCode());

            txtVendorCategory.setSelectedItem(vo.getVendorCategory());
            // Critical level is set through a dedicated setter rather than setSelectedItem. When
            // it is read back in beforeLeave, either a VendorCriticalLevelVO item or a plain value
            // is accepted.
            txtVendorCriticalLevel.setSelectedVendorCriticalLevel(vo.
                    getCriticalLevel());
            // A null shipping days value is shown as an empty field rather than the text "null".
            txtVendorShippingDays.setText(vo.getVendorShippingDays() == null ? "" :
                    "" + vo.getVendorShippingDays());

            txtVendorQualityStatus.setSelectedItem(vo.getQualityStatus());

            txtVendorIncoterm.setSelectedItem(vo.getVendorIncoterm());
            txtVendorPlacePort.setText(vo.getVendorIncotermPlacePort());
            txtDepositBank.setText(vo.getVendorDepositBank());
            cbUseBackflush.setSelected(vo.isUseBackflush());
        }
        // The three quality-related boxes are enabled or disabled together, whether or not a
        // record was given. When they are locked, their labels also get the lock icon to mark them
        // as read-only.
        txtVendorCategory.setEnabled(qualityEditable);
        txtVendorQualityStatus.setEnabled(qualityEditable);
        txtVendorCriticalLevel.setEnabled(qualityEditable);
        if (!qualityEditable) {
            lbVendorCategory.setIcon(IconStore.LOCK_ICON); 
            lbVendorCriticalLevel.setIcon(IconStore.LOCK_ICON); 
            lbVendorQualityStatus.setIcon(IconStore.LOCK_ICON); 
        }
    }

    private void init() {
        // -2.0 = preferred size, -1.0 = fill remaining space
        TableLayoutEx layout = new TableLayoutEx(new double[] {-2.0, -1.0,
                                                 -2.0, -1.0,
                                                 -2.0, -1.0, -2.0, -1.0},
                                                 new double[] {-2.0,
                                                 -2.0,
                                                 -2.0,
                                                 -2.0,
                                                 -2.0,
                                                  }, 5, 5);
        setLayout(layout);
        lbVendorType.setText(AddressUtil.getString("UWCVAddressVendorInfoPane.VendorType"));
        lbAccountNumber.setText(
                AddressUtil.getString("CVAddressUIVendorPane.VendorAccountforus"));
        lbTerms.setText(AddressUtil.getString("UWCVAddressVendorInfoPane.Terms"));
        lbDiscount.setText(AddressUtil.getString("UWCVAddressVendorInfoPane.Discount"));
        lbTaxRate.setText(AddressUtil.getString("UWCVAddressVendorInfoPane.TaxRate"));
        lbCreditLimit.setText(AddressUtil.getString("UWCVAddressVendorInfoPane.CreditLimit"));
        lbComments.setText(AddressUtil.getString("UWCVAddressVendorInfoPane.Comments"));
        txtComments.setWrapStyleWord(true);
        txtComments.setRows(3);
        // Constraints are "column,row". Four numbers give the first and last cell of a span, so
        // the tax checkbox below covers columns 0 to 1 of row 1.
        add(lbVendorType, "0,0");
        add(txtVendorType, "1,0");
        add(cbVTax,"0,1,1,1");
        add(lbTaxRate, "0,2");
        add(txtTaxRate, "1,2");
        add(lbDiscount, "0,3");
        add(txtDiscount, "1,3");
        add (new JLabel(AddressUtil.getString("CVAddressUIVendorPane.DepositBank")),"2,3");
        add (txtDepositBank,"3,3");
        add(new JLabel(AddressUtil.getString("CVAddressUIVendorPane.VendorIncoterm")), "2,0");
        add(txtVendorIncoterm, "3,0");
        add(new JLabel(AddressUtil.getString("CVAddressUIVendorPane.VendorPlacePort")), "2,1");
        add(txtVendorPlacePort, "3,1");
        add(new JLabel(AddressUtil.getString("CVAddressUICustomerPane.Standardshippingtimeindays")), "2,2");
        add(txtVendorShippingDays, "3,2");
        add (lbVendorQualityStatus,"4,0");
        add (txtVendorQualityStatus, "5,0");
        add (lbVendorCriticalLevel,"4,1");
        add (txtVendorCriticalLevel, "5,1");
        add (lbVendorCategory,"4,2");
        add (txtVendorCategory, "5,2");
        // The backflush checkbox is placed only when this company setting is on. Otherwise it
        // stays off screen but still holds the value loaded from the record, and beforeLeave
        // writes that value back unchanged.
        if(CompanySettingsUtil.isUseRecoilConsumable())
        	add (cbUseBackflush, "4,3,5,3");
        add (lbTerms, "6,0");
        add (txtTerms, "7,0");
        add (lbCreditLimit, "6,1");
        add (txtCreditLimit, "7,1");
        add (lbAccountNumber, "6,2");
        add (txtAccountNumber, "7,2");
        add (new JLabel(AddressUtil.getString(
                "UWCVAddressVendorInfoPane.SpecialVendorCode")),
                "6,3");
        add(txtSpecialVendorCode, "7,3");
        // The comments label is aligned left and top ("l,t") in the last row, while the scrolled
        // text area spans columns 1 through 7 of that row.
        add(lbComments, "0,4,l,t");
        add(new JScrollPane(txtComments), "1,4,7,4");
    }

    /**
     *
     * @see bb.gui.swing.UpdateStep#afterActive()
     */
    public void afterActive() {
    }

    /**
     *
     * @return boolean
     * @see bb.gui.swing.UpdateStep#beforeFinish()
     */
    public boolean beforeFinish() {
        // No check is done before finishing; all validation of this step happens in beforeLeave.
        return true;
    }

    /**
     *
     * @see bb.gui.swing.UpdateStep#doHelp()
     */
    public void doHelp() {
    }

    /**
     *
     * @return boolean
     * @see bb.gui.swing.UpdateStep#isCancelable()
     */
    public boolean isCancelable() {
        // Cancelling is always allowed, and isFinishable likewise always returns true.
        return true;
    }

    /**
     *
     * @return boolean
     * @see bb.gui.swing.UpdateStep#isFinishable()
     */
    public boolean isFinishable() {
        return true;
    }

    /**
     *
     * @return boolean
     * @see bb.gui.swing.UpdateStep#beforeLeave()
     */
    public boolean beforeLeave() {
        // Every text field in the pane is trimmed first, so the checks and the stored values below
        // see the text without surrounding blanks.
        ClientUtil.trimWindowTextFields(this);
       // With no record there is nothing to validate or fill in, so leaving always succeeds.
       if (vo != null) {
            // Each check names the field with its label minus the trailing colon and returns false
            // on the first bad field. All checks come before any setter, so a failed check leaves
            // the record untouched.
            if (!ClientUtil.
                isDoubleDigit(StringUtil.
                              removeLastColon(AddressUtil.getString("UWCVAddressVendorInfoPane.CreditLimit")), 
                              txtCreditLimit, this)) {
                return false;
            }
            if (!ClientUtil.
                isDoubleDigit(StringUtil.
                              removeLastColon(AddressUtil.getString("UWCVAddressVendorInfoPane.Discount")), 
                              txtDiscount, this)) {
                return false;
            }
            if (!ClientUtil.
                isDoubleDigit(StringUtil.
                              removeLastColon(AddressUtil.getString("UWCVAddressVendorInfoPane.TaxRate")), 
                              txtTaxRate, this)) {
                return false;
            }
            // Shipping days is checked twice: first as a whole number, then in the next check
            // against an upper bound. Its name comes from the customer pane's resource key.
            if (!ClientUtil.isInteger(StringUtil.removeLastColon(AddressUtil
                    .getString("UWCVAddressCustomerInfoPane.ShippingDays")),
                    this.txtVendorShippingDays, this)) {
                return false;
            }
            // Shipping days is stored as a Byte, so a value above 127 is refused here.
            if (!ClientUtil.isDoubleDigit(StringUtil.removeLastColon(AddressUtil
                    .getString("UWCVAddressCustomerInfoPane.ShippingDays")),
                    this.txtVendorShippingDays, this, false, true, null, new BigDecimal(Byte.MAX_VALUE))) {
                return false;
            }
            // From here every control is copied into the record. The three BigDecimal values are
            // built from the field text after ClientUtil.getStringNumber, so they rely on the
            // checks above having accepted that text.
            vo.setVendorComments(txtComments.getText());
            vo.setVendorCreditLimit(new BigDecimal(ClientUtil.getStringNumber(txtCreditLimit.getText())));
            vo.setVendorDiscount(new BigDecimal(ClientUtil.getStringNumber(txtDiscount.getText())));
            // toString on the selected item throws NullPointerException if a combo box has no
            // selection. The same applies to the special code, quality status and category boxes
            // below.
            vo.setVendorFlag(txtVendorType.getSelectedItem().toString());
            vo.setVendorTaxRate(new BigDecimal(ClientUtil.getStringNumber(txtTaxRate.getText())));
            vo.setVendorTerms(txtTerms.getText());
            vo.setVendorId(txtAccountNumber.getText());
            vo.setSpecialVendorCode(txtSpecialVendorCode.
                                    getSelectedItem().toString());

            vo.setQualityStatus(txtVendorQualityStatus.getSelectedItem().toString());
            vo.setVendorCategory(txtVendorCategory.getSelectedItem().toString());
            // Unlike the boxes above, an empty incoterm selection is guarded against and is stored
            // as null.
            vo.setVendorIncoterm(txtVendorIncoterm.getSelectedItem() == null ? null : txtVendorIncoterm.getSelectedItem().toString());
            vo.setVendorIncotermPlacePort(txtVendorPlacePort.getText());
            vo.setUseVTaxRate(cbVTax.isSelected());
            vo.setVendorDepositBank(txtDepositBank.getText());
            vo.setUseBackflush(cbUseBackflush.isSelected());
            // A VendorCriticalLevelVO item stores its critical level code, any other item stores
            // its string form, and no selection stores null.
            if (this.txtVendorCriticalLevel.getSelectedItem() != null) {
                if (this.txtVendorCriticalLevel.getSelectedItem() instanceof
                        VendorCriticalLevelVO) {
                    vo.setCriticalLevel(((VendorCriticalLevelVO)
                                         txtVendorCriticalLevel.
                                         getSelectedItem())
                                        .getCriticalLevel());
                } else {
                    vo.setCriticalLevel(txtVendorCriticalLevel.
                                        getSelectedItem().toString());
                }
            } else {
                vo.setCriticalLevel(null);
            }

            // Shipping days is stored as a Byte; its range was checked above before any field was
            // written.
            vo.setVendorShippingDays(new Byte(ClientUtil.getStringNumber(txtVendorShippingDays.
                    getText())));
        }
        // Reached only when all checks have passed or when there is no record.
        return true;
    }
}
