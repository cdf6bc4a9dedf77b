/*
 * Shows a vendor category's id as display-only text, with a description that can be edited only
 * when the pane is built for updating. setVO fills both fields. getVO writes the current
 * description back into that same object and returns it, so setVO must come first.
 */
package bb.gui.addr.cv;

import bb.common.VendorCategoriesVO;
import bb.gui.ClientUtil;
import bb.gui.addr.AddressUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class VendorCategoryGeneralPane
    extends JPanel {
  private VendorCategoriesVO vo;

  private JLabel lbCategory = new JLabel(AddressUtil.getString(
      "VendorCategoryGeneralPane.Category")); //供应商类型
  private DisplayTextField txtCategory = new DisplayTextField();
  private JLabel lbDescription = new JLabel(AddressUtil.getString(
      "VendorCategoryGeneralPane.Description")); //描述
  private JTextArea txtDescription = new JTextArea();

  /**
   * isUpdate controls only whether the description can be edited; the category id stays a display
   * field either way.
   */
  public VendorCategoryGeneralPane(boolean isUpdate) {
    // -2.0 = preferred size, -1.0 = fill remaining space
    setLayout(new TableLayoutEx(
        new double[] {-2.0, -1.0},
        new double[] {-2.0, -2.0, -1.0},
        5, 5));
    add(lbCategory, "0,0");
    add(txtCategory, "1,0");
    // "l,t" anchors the label left and top so it lines up with the first line of the taller text
    // area.
    add(lbDescription, "0,1,l,t");
    add(new JScrollPane(txtDescription), "1,1");
    txtDescription.setEditable(isUpdate);
    txtDescription.setRows(7);

    ClientUtil.setRequisiteLabel(lbCategory);
  }

  public void setVO(VendorCategoriesVO vo) {
    this.vo = vo;
    txtCategory.setText(vo.getVendorCategory());
    txtDescription.setText(vo.getDescription());
  }

  public VendorCategoriesVO getVO() {
    vo.setDescription(txtDescription.getText());
    return vo;
  }
}
