/*
 * Add-dialog content that asks for a part number and type, validates them, and then either creates
 * a new material record or finds the existing one. add() runs first and leaves its outcome in the
 * material, isExistent and open fields. getFollowingUI() reads those fields afterwards to pick the
 * next screen: the update wizard for a new material, a detail view when the user chose to open the
 * existing one, or nothing.
 */
package bb.gui.eng.material;

import bb.common.PartMaterialVO;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.TableLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

public class MaterialAddPane extends AddActionPane {

    TableLayout layout = new TableLayout(10, 5);
    JLabel jLabel1 = new JLabel();
    PartNumberBrowsePane txtPartNumber = new PartNumberBrowsePane();
    JLabel jLabel2 = new JLabel();
    JComboBox txtPartType = new PartTypeComboBox();
    PartMaterialVO material;
    /**
     * Set only by add(); both stay false unless an existing material was found.
     */
    boolean isExistent = false;
    boolean open = false;
    public static final String ADD_TITLE = "Material";

    public MaterialAddPane() {
        init();
    }

    private void init() {
        this.jLabel1.setText(EngineeringUtil.getString("MaterialAddPane.PartNumber"));
        this.setLayout(layout);
        this.jLabel2.setText(EngineeringUtil.getString("MaterialAddPane.PartType"));

        ClientUtil.setRequisiteLabel(jLabel1);
        ClientUtil.setRequisiteLabel(jLabel2);

        this.add(jLabel1, null);
        this.add(txtPartNumber, null);
        this.add(jLabel2, null);
        this.add(txtPartType, null);
    }

    @Override
    public boolean add() throws Exception {
        // Trimming first means a part number of only spaces reaches the empty check below as "".
        ClientUtil.trimWindowTextFields(this);

        String pn = this.txtPartNumber.getText();
        String pa = this.txtPartType.getSelectedItem().toString();
        PartPK pk = new PartPK(pn, pa);

        if ((pn == null) || (pn.equals(""))) {
            EngineeringUtil.showMissPartNumber(this);
            return false;
        }
        // A part number of "NA", in any letter case, is reported as not existing even if the part
        // lookup succeeds.
        if ((!PartActionManager.isPartExistent(pk)) || ("NA".equalsIgnoreCase(pn))) {
            EngineeringUtil.showPartNotExist(this, pk);
            this.txtPartNumber.requestFocus();
            this.txtPartNumber.getTextField().selectAll();
            return false;
        }
        if (MaterialActionManager.isMaterialExistent(pk)) {
            // Yes is taken as "open the existing material"; any other answer still returns
            // true, so the add dialog closes without opening anything.
            int result = CommonUI.showWarningConfirm(this, EngineeringUtil.getString("MaterialAddPane.Part0hasalreadyhadMaterial",
                    new String[]{pn, pa}), JOptionPane.YES_NO_OPTION);

            // When the user answers No, open stays false, so getFollowingUI returns null even
            // though add() returned true.
            this.open = (result == JOptionPane.YES_OPTION);
            this.isExistent = true;
            this.material = EngServerActionManager.getInstance().getPartMaterialByPk(pk);
            return true;
        }
        // The new material is created on the server right away, before any wizard is shown; the
        // returned record drives getFollowingUI.
        this.material = EngServerActionManager.getInstance().addPartMaterial(pk);
        return true;
    }

    @Override
    public ClientUI getFollowingUI() throws Exception {
        if (this.material != null) {
            if (!this.isExistent) {
                // For a new material, the update wizard is both shown in a main tab here and
                // returned to the caller.
                ClientUI ui = MaterialActionManager.createUpdateUI(this, this.material.getPk());
                AbstractMainUI.getInstance().showTab(ui);
                return ui;
            }
            // For an existing material, a detail view is returned only when the user answered Yes
            // in add().
            if (this.open) {
                MaterialUI ui = new MaterialUI();
                ui.setVO(this.material);
                return ui;
            }
        }
        return null;
    }
}
