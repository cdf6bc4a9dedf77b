/*
 * Collects a new job category's id and name and creates it on the server. The id is required,
 * limited to 20 characters, upper-cased and checked for uniqueness before anything is sent. When
 * the add succeeds, the pane opens the update wizard for the created category.
 */
package bb.gui.hr.custom;

import bb.common.CustomJobCategoryVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class CustomJobCategoryAddPane extends AddActionPane {
    /**
     * Holds the server's returned copy after a successful add. It stays null otherwise, which
     * tells getFollowingUI to return nothing.
     */
    CustomJobCategoryVO customJobCategory = null;
    private JTextField txtId = new JTextField();
    private JTextField txtName = new JTextField();

    public CustomJobCategoryAddPane() {
        this.setLayout(new TableLayout(5, 5));
        // Only the id label is marked as required; the name is saved as typed, even when blank.
        this.add(new JLabel(ClientUtil.getRequisiteLabelString(HumanResourceUtil.getString("CustomJobCategoryAddPane.Id"))));
        this.add(txtId);
        this.add(new JLabel(HumanResourceUtil.getString("CustomJobCategoryAddPane.Name")));
        this.add(txtName);
    }

    /**
     * Returns false on each failed check so the dialog stays open; returns true only after the
     * server has accepted the new category.
     */
    public boolean add() throws Exception {
        if (ClientUtil.isNullString(HumanResourceUtil.getString("CustomJobCategoryAddPane.Id"), txtId, this))
            return false;

        String id = txtId.getText();
        // The length is measured on the raw text: an id of 21 characters is rejected, one of 20
        // passes.
        if (id.length() > 20) {
            CommonUI.showMessage(this, HumanResourceUtil.getString("CustomGoodsBreedAddPane.InvalidId"));
            return false;
        }

        // The existence check uses the upper-cased id, as the category is stored upper-cased.
        // Mixed-case input is checked in upper case, matching the saved id.
        boolean exist = HRServerActionManager.getInstance().isCustomJobCategoryExist(id.toUpperCase());
        if (exist) {
            CommonUI.showHasExist(this, HumanResourceUtil.getString("CustomJobCategoryAddPane.Id") + "'" + txtId.getText() + "' ");
            return false;
        } else {
            customJobCategory = new CustomJobCategoryVO();
            customJobCategory.setId(id.toUpperCase());
            customJobCategory.setName(txtName.getText());
            customJobCategory = HRServerActionManager.getInstance().addCustomJobCategory(customJobCategory);
            return true;
        }
    }

    /**
     * Chains straight into the two-step update wizard, so the user can go on to fill in the goods
     * table.
     */
    public ClientUI getFollowingUI() throws Exception {
        if (customJobCategory != null)
            return CustomJobCategoryActionManager.createUpdateUI(this, customJobCategory.getId());

        return null;
    }

    public static String getTitle() {
        return HumanResourceUtil.getString("CustomJobCategoryAddPane.2AddCustomJobCategory");
    }

}
