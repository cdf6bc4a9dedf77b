/*
 * Lays out the fields of one on-loan review record: user name, employee, review limit, currency
 * and whether the employee can review their own loans. The isUpdate flag, fixed at construction,
 * chooses editable controls or read-only displays for the limit, currency and own-review fields.
 * setVO copies a record into whichever set of widgets is in use. getVO copies the editable values
 * back into that same record after checking the limit is a number.
 */
package bb.gui.ware.loan;

import bb.common.OnloanReviewVO;
import bb.gui.ClientUtil;
import bb.gui.base.CurrencyComboBox;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.EmployeeBrowserPane;
import bb.gui.ware.WareHouseUtil;

import java.awt.Color;
import java.math.BigDecimal;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;


public class OnLoanReviewGeneralPane extends JPanel {
    private EmployeeBrowserPane txtEmployeeID = new EmployeeBrowserPane();
    private DisplayTextField txtUserName = new DisplayTextField();
    private DisplayTextField txtReviewLimit = new DisplayTextField();
    private CurrencyComboBox cbCurrency = new CurrencyComboBox(false);
    private DisplayTextField txtCurrency = new DisplayTextField();
    private JCheckBox cbCanReviewOwn = new JCheckBox();
    private BooleanTextField txtCanReviewOwn = new BooleanTextField();
    private OnloanReviewVO vo;
    private boolean isUpdate;

    public OnLoanReviewGeneralPane(boolean isUpdate) {
        this.isUpdate = isUpdate;
        init();
    }

    /**
     * The record is stored even when it is null, so a later getVO returns false. The limit is
     * shown with two decimal places.
     */
    public void setVO(OnloanReviewVO vo) {
        this.vo = vo;
        if (vo == null) return;
        txtEmployeeID.setText(vo.getEmployeeId());
        txtReviewLimit.setText(ClientUtil.getNumberString(vo.getReviewLimit(), 2));
        txtUserName.setText(vo.getUserName());

        if (isUpdate) {
            // Tick the box only when ClientUtil.isNullObject does not report the stored own-review
            // value as null. getVO writes "Y" back for a ticked box and an empty string for an
            // unticked one.
            cbCanReviewOwn.setSelected(!ClientUtil.isNullObject(vo.getCanReviewOwnOnloan()));
            cbCurrency.setSelectedItem(vo.getCurrency());
        } else {
            txtCanReviewOwn.setValue(!ClientUtil.isNullObject(vo.getCanReviewOwnOnloan()));
            txtCurrency.setText(vo.getCurrency());
        }
    }

    /**
     * Edits the held record in place rather than building a new one, and returns false without
     * changes if the limit check fails. Commas are removed before parsing, so a displayed
     * "1,250.00" is stored as BigDecimal 1250.00.
     */
    public boolean getVO() {
        if (vo == null) return false;
        ClientUtil.trimWindowTextFields(this);
        if (!ClientUtil.isDoubleDigit(WareHouseUtil.getString("OnLoanReviewGeneralPane.ReviewLimit"), txtReviewLimit, this)) {
            return false;
        }
        vo.setCurrency(cbCurrency.getSelectedItem().toString());
        vo.setReviewLimit(new BigDecimal(txtReviewLimit.getText().replaceAll(",", "")));
        vo.setCanReviewOwnOnloan((cbCanReviewOwn.isSelected() ? "Y" : ""));
        return true;
    }

    private void init() {
        this.setLayout(new TableLayout());
        this.setBorder(ClientUtil.createGeneralTitleBorder());
        add(new JLabel(WareHouseUtil.getString("OnLoanReviewGeneralPane.UserName")));
        add(txtUserName);

        add(new JLabel(WareHouseUtil.getString("OnLoanReviewGeneralPane.EmployeeID")));
        add(txtEmployeeID);

        add(new JLabel(WareHouseUtil.getString("OnLoanReviewGeneralPane.ReviewLimit")));
        add(txtReviewLimit);
        // The limit field is the only widget that is shared by both modes and toggled between
        // editable and read-only, and it gets a white background when it can be edited.
        txtReviewLimit.setEditable(isUpdate);
        if (isUpdate)
            txtReviewLimit.setBackground(Color.white);

        add(new JLabel(WareHouseUtil.getString("OnLoanReviewGeneralPane.Currency")));
        // Only one of each pair of currency and own-review widgets is added to the layout, so
        // setVO must fill the same member of the pair that init chose.
        if (isUpdate)
            add(cbCurrency);
        else
            add(txtCurrency);

        add(new JLabel(WareHouseUtil.getString("OnLoanReviewGeneralPane.CanReviewOwn")));
        if (isUpdate)
            add(cbCanReviewOwn);
        else
            add(txtCanReviewOwn);
        ClientUtil.setHighlightComponent(txtUserName);
    }
}
