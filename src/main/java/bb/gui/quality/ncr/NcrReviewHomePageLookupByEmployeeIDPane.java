/*
 * Looks up one NCR approval from the home page by its key, using an employee picker and an
 * approval type box. getSearchResultUI requires an employee and builds an NcrApprovalPK from the
 * employee text and the selected type. It asks the server for the record and returns a detail view
 * on success. It returns null when the employee is missing, when no record exists or when the
 * server call fails.
 */
package bb.gui.quality.ncr;

import bb.common.NcrApprovalPK;
import bb.common.NcrApprovalVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.NcrApprovalTypeComboBox;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

public class NcrReviewHomePageLookupByEmployeeIDPane
    extends HomePageDoubleRowSearchPane {
  public NcrReviewHomePageLookupByEmployeeIDPane() {
    super(QualityUtil.getString("NcrReviewAddPane.ApproverName"),
          QualityUtil.getString("NcrReviewAddPane.ApproverType"),
          new EmployeePickerPane(), new NcrApprovalTypeComboBox(),
          QualityUtil.getString("NcrReviewHomePageLookupByEmployeeIDPane.Super"));
  }

  /**
   * Returns null for any input. The real lookup is the no-argument overload, which reads both
   * inputs itself.
   */
  protected ClientUI getSearchResultUI(String input) throws
      ServerActionException {
    return null;
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    try {
      EmployeePickerPane txtEmployeePane = (EmployeePickerPane) this.
          getComponentOne();
      String eployee = txtEmployeePane.getText();
      // The trailing colon is stripped from the label before it is handed to the empty check. When
      // the check reports the field empty, focus returns to it and no server call is made.
      if (ClientUtil.isNullString(StringUtil.removeLastColon(QualityUtil.
          getString("NcrReviewAddPane.ApproverName")),
                                  txtEmployeePane.getTextField(), this)) {
        txtEmployeePane.getTextField().requestFocus();
        return null;
      }

      NcrApprovalTypeComboBox approvalTypeComboBox = (
          NcrApprovalTypeComboBox) this.getComponentTwo();
      String type = approvalTypeComboBox.getSelectedType();
      // The key is built as employee text first, then type code, the same pair the detail view
      // later uses to reload the record.
      NcrApprovalPK pk = new NcrApprovalPK(eployee, type);

      NcrApprovalVO vo = QualityServerActionManager.getInstance().
          getNcrApprovalByEmployeeId(pk);
      // A null result means no record matches the pair. The message names the employee and the
      // type, with the type translated by prefixing its code with "NcrApprovalTypeComboBox.".
      if (vo == null) {
        CommonUI.showMessage(this,
                             QualityUtil.
                             getString(
                                 "NcrReviewHomePageLookupByEmployeeIDPane.NcrApprovalIDNotExistMessage",
                                 new String[] {
                                 eployee,
                                 QualityUtil.
                                 getString("NcrApprovalTypeComboBox." + type)}));
        return null;
      }

      NcrReviewUI ui = new NcrReviewUI();
      ui.setVO(vo);
      return ui;
    }
    catch (ServerActionException ex) {
      ClientUtil.showException(ex);
    }
    return null;
  }

}
