/*
 * Form for entering a new vendor category. The constructor lays out a required category field and
 * a wrapping description area. add() checks that the category is not empty and not already on the
 * server before creating it. getFollowingUI() then opens the update window for the record just
 * saved. add() must run first, because the record it stores is what getFollowingUI() reads.
 */
package bb.gui.addr.cv;

import bb.common.VendorCategoriesVO;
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

public class VendorCategoryAddPane
    extends AddActionPane {

  JLabel lbCategory = new JLabel(AddressUtil.getString("VendorCategoryAddPane.Category")); //供应商类型
  JTextField txtCategory = new JTextField(10);
  JLabel lbDescription = new JLabel(AddressUtil.getString("VendorCategoryAddPane.Description")); //描述
  JTextArea txtDescription = new JTextArea();

  /**
   * Null until add() succeeds, then the record returned by the server; its presence decides
   * whether a follow-up window opens.
   */
  VendorCategoriesVO vo = null;

  public VendorCategoryAddPane() {
    setLayout(new TableLayout());
    add(lbCategory);
    add(txtCategory);
    add(lbDescription);
    add(new JScrollPane(txtDescription));
    txtDescription.setRows(5);
    txtDescription.setLineWrap(true);
    txtDescription.setWrapStyleWord(false);

    ClientUtil.setRequisiteLabel(lbCategory);
  }

  public boolean add() throws Exception {
    // Trimming first means an entry of only spaces counts as empty in the check below.
    ClientUtil.trimWindowTextFields(this);
    if (ClientUtil.isNullString(
        StringUtil.removeLastColon(AddressUtil.getString("VendorCategoryAddPane.Category")),
        this.txtCategory, this)) {
      return false;
    }

    // The id is trimmed and upper-cased for the lookup, so typing "abc" looks up "ABC"; any match
    // aborts the add with a message naming the typed value.
    VendorCategoriesVO category = AddressServerActionManager.getInstance().
        getVendorCategoriesById(txtCategory.getText().trim().toUpperCase());
    if (category != null) {
      CommonUI.showMessage(this,
          AddressUtil.getString("VendorCategoryAddPane.DuplicateCategory") // 供应商类型已存在
          + "  '" + txtCategory.getText() + "'");
      return false;
    }
    // The record is built from the field text as entered, not the upper-cased lookup key.
    vo = new VendorCategoriesVO(txtCategory.getText(), txtDescription.getText());
    vo = AddressServerActionManager.getInstance().addVendorCategories(vo);
    return true;
  }

  public ClientUI getFollowingUI() throws Exception {
    if (vo != null) {
      return VendorCategoryActionManager.showVendorCategoryUpdateUI(this, vo.getVendorCategory());
    }
    return null;
  }

}
