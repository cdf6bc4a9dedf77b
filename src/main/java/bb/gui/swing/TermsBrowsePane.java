/*
 * Browser pane for payment terms. The pick button opens a terms picker and copies the chosen
 * term's value into the field, the browse button shows the details of the current term, and add
 * opens a dialog for a new term. setText keeps the pick button enabled and enables browse only
 * when there is text to look up.
 */
package bb.gui.swing;

import bb.common.TermVO;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.company.AddTermPane;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.company.TermActionmanager;
import bb.gui.swing.picker.PickerUI;
import bb.gui.swing.picker.TermsTarget;

import javax.swing.JTextField;

public class TermsBrowsePane
    extends BrowserPane {
  public TermsBrowsePane() {
    super();
    btnButton.setIcon(IconStore.PICK_PN_ICON);
    btnButton.setEnabled(true);
  }

  protected void pick(JTextField txtField) {
    PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(this),
        new TermsTarget());
    ui.setVisible(true);
    TermVO vo = (TermVO) ui.getSelectedObject();
    // A null selection leaves the field as it was.
    if (vo != null) {
      setText(vo.getTermValue());

    }

  }

  public void setText(String textFieldtext) {
    super.setText(textFieldtext);
    btnButton.setEnabled(true);
    // Null or "" disables browse, for example after the field is cleared.
    if (textFieldtext != null && !textFieldtext.isEmpty()) {
      btnBrowser.setEnabled(true);
    }
    else {
      btnBrowser.setEnabled(false);
    }
  }

  protected void browser(JTextField txtField) {
    String termValue = txtField.getText();
    // Looks up whatever text is in the field, including text typed by hand.
    TermActionmanager.showDetailUI(this, termValue);
  }

  protected void add() {
    ClientUI ui = AddUI.createAddDialog(new AddTermPane(),
                                        CompanySettingsUtil.getString(
        "TaxPurTablePanel.2AddTerm"));
    ui.setVisible();
  }

  protected boolean needAdd() {
    return true;
  }

  protected boolean needBrowser() {
    return true;
  }
}
