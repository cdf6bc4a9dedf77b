/*
 * Form for one discount record: code, customer type, rate and comments, shared by the add, update
 * and read-only detail screens. Two flags fixed at construction decide which fields are editable,
 * which labels are marked required, and whether customer type is a combo box or a display field.
 * setVO copies a VO into the fields and keeps a reference to it. getVO validates the fields and
 * writes them back into that same VO, so setVO must be called first.
 */
package bb.gui.sales.so.discount;

import bb.common.PartDiscountVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.base.CVAddressCustomerTypeComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class SalesOrderDiscountGeneralPane extends JPanel {
  private PartDiscountVO vo;
  /**
   * Makes rate and comments editable.
   */
  private boolean isUpdate = false;
  /**
   * Makes the code editable and swaps in the customer type combo box. setVO and getVO also read
   * it, so it must not change after init.
   */
  private boolean isAdd = false;
  private JLabel lbDCode = new JLabel(SalesUtil.getString("SalesOrderDiscountGeneralPane.DiscountCode"));
  private JTextField txtDCode = new JTextField(10);
  private JLabel lbCustomerType = new JLabel(SalesUtil.getString("SalesOrderDiscountGeneralPane.CustomerType"));
  private JTextField txtCustomerType = new DisplayTextField();
  private CVAddressCustomerTypeComboBox txtComboBoxCustomerType = new CVAddressCustomerTypeComboBox();
  private JLabel lbDiscountRate = new JLabel(SalesUtil.getString("SalesOrderDiscountGeneralPane.DiscountRate"));
  private JTextField txtDiscountRate = new JTextField();
  private JLabel lbComments = new JLabel(SalesUtil.getString("SalesOrderDiscountGeneralPane.Comments"));
  private JTextArea txtComments = new JTextArea();

  /**
   * Update and detail form, in which code and customer type can never be edited.
   */
  public SalesOrderDiscountGeneralPane(boolean isUpdate) {
    this(isUpdate, false);
  }

  public SalesOrderDiscountGeneralPane(boolean isUpdate, boolean isAdd) {
    this.isUpdate = isUpdate;
    this.isAdd = isAdd;
    init();
  }

  private void init() {
    txtDCode.setEditable(isAdd);
    txtDiscountRate.setEditable(isUpdate);
    txtComments.setEditable(isUpdate);
    // -2.0 = preferred size, -1.0 = fill remaining space
    setLayout(new TableLayoutEx(new double[]{-2.0, -1.0}, new double[]{-2.0, -2.0, -2.0, -1.0}));
    // Column 0 holds labels and column 1 the fields. Rows 0 to 2 take their preferred height, and
    // row 3 (comments) takes the rest.
    add(lbDCode, "0,0");
    add(txtDCode, "1,0");
    add(lbCustomerType, "0,1");
    if (isAdd) {
      add(txtComboBoxCustomerType, "1,1");
      ClientUtil.setRequisiteLabel(lbDCode);
      ClientUtil.setRequisiteLabel(lbCustomerType);
    } else {
      add(txtCustomerType, "1,1");
    }
    add(lbDiscountRate, "0,2");
    add(txtDiscountRate, "1,2");
    add(lbComments, "0,3,l,t");
    add(new JScrollPane(txtComments), "1,3");
    txtComments.setRows(7);
    if (isUpdate || isAdd) ClientUtil.setRequisiteLabel(lbDiscountRate);
  }

  /**
   * The vo and its key must be non-null. In add mode the customer type goes to the combo box,
   * otherwise to the display field.
   */
  public void setVO(PartDiscountVO vo) {
    this.vo = vo;
    txtDCode.setText(vo.getPk().getDCode());
    if (isAdd) {
      txtComboBoxCustomerType.setSelectedItem(vo.getPk().getCustomerType());
    } else {
      txtCustomerType.setText(vo.getPk().getCustomerType());
    }
    txtDiscountRate.setText(ClientUtil.getNumberString(vo.getDiscountRate()));
    txtComments.setText(vo.getComments());
  }

  /**
   * Checks run in order: the rate must be numeric in every mode. In add mode only, the code must
   * be one letter or digit, code and type must be non-empty, and the key must not already exist.
   * Each failure shows a message and returns false. A duplicate rejection still leaves the new key
   * written into vo.
   */
  public boolean getVO() {
    if (!ClientUtil.isDoubleDigit(StringUtil.removeLastColon(SalesUtil.getString("SalesOrderDiscountGeneralPane.DiscountRate")), txtDiscountRate, this)) return false;
    if (isAdd) {
      // The pattern requires exactly one ASCII letter or digit: "7" passes, while "AB" and an
      // empty field fail.
      if (!txtDCode.getText().matches("[a-zA-Z0-9]{1}")) {
        CommonUI.showMessage(this, SalesUtil.getString("SalesOrderDiscountGeneralPane.TheDiscountCodeMustbeonedigit"));
        txtDCode.requestFocus();
        return false;
      }

      if (ClientUtil.isNullString(StringUtil.removeLastColon(SalesUtil.getString("SalesOrderDiscountGeneralPane.DiscountCode")), txtDCode, this)) return false;
      if (ClientUtil.isNullString(StringUtil.removeLastColon(SalesUtil.getString("SalesOrderDiscountGeneralPane.CustomerType")), txtComboBoxCustomerType, this)) return false;
      // Concatenating with "" turns the selected item into its string form for the key.
      vo.getPk().setCustomerType(txtComboBoxCustomerType.getSelectedItem() + "");
      vo.getPk().setDCode(txtDCode.getText());
      // The key must be set first because the lookup uses vo's key. A server error makes the check
      // return false, so the add goes ahead.
      if (SalesOrderDiscountActionManager.isPartDiscountExist(this, vo.getPk())) {
        CommonUI.showMessage(this, SalesUtil.getString("SalesOrderDiscountGeneralPane.DuplicateDiscountCode") + vo.getPk().getDCode() + "," +
            vo.getPk().getCustomerType() + "\"");
        txtDCode.requestFocus();
        return false;
      }
    }
    // Removing commas lets "1,250.5" parse as 1250.5. BigDecimal throws NumberFormatException on
    // text the first check did not reject.
    vo.setDiscountRate(new BigDecimal(txtDiscountRate.getText().replaceAll(",", "")));
    vo.setComments(txtComments.getText());
    return true;
  }
}
