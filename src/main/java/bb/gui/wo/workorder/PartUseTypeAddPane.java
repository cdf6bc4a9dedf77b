/*
 * Add-dialog pane that creates a part use type from a use type name, a part number and a part
 * type. add() trims the fields, checks that the use type and part number are not blank, checks
 * that the part exists, then sends a new PartUseTypeVO to the server and keeps the returned
 * record. getFollowingUI opens the update wizard for that saved record. The part source is fixed
 * as "INVENTORY". The three fields placed in the layout get required-field labels.
 */
package bb.gui.wo.workorder;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.common.PartUseTypeVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.quality.QualityUtil;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.TableLayout;
import bb.gui.wo.WorkOrderUtil;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class PartUseTypeAddPane extends AddActionPane {
    TableLayout mainPaneLayout = new TableLayout(5, 5, true);
    JLabel lbPart = new JLabel(EngineeringUtil.getString("AddPartUI.PartNumber"));
    PartNumberBrowsePane txtPartNumber = new PartNumberBrowsePane();
    JLabel lbType = new JLabel(EngineeringUtil.getString("AddPartUI.PartType"));
    PartTypeComboBox cbType = new PartTypeComboBox();
    JLabel lbUseType = new JLabel(WorkOrderUtil.getString("PartUseTypeAddPane.PartUseType"));
    JTextField txtUseType = new JTextField();
    JLabel lbPartFrom = new JLabel(QualityUtil.getString("NcrAddPane.PartFrom"));
    JComboBox txtPartFrom = new PartFromComboBox();

    /**
     * Record returned by the server after a successful add. It stays null until then.
     */
    PartUseTypeVO vo = null;

    public PartUseTypeAddPane() {
        init();
    }

    private void init() {
        this.setLayout(mainPaneLayout);
        this.add(lbUseType, null);
        this.add(txtUseType, null);
        this.add(lbPart, null);
        this.add(txtPartNumber, null);
        this.add(lbType, null);
        this.add(cbType, null);
        // Marks the three placed fields as required.
        ClientUtil.setRequisiteLabel(lbPart);
        ClientUtil.setRequisiteLabel(lbType);
        ClientUtil.setRequisiteLabel(lbUseType);

    }

    public boolean add() throws Exception {
        // Trimming runs first, so the reads below and the blank checks see trimmed text.
        ClientUtil.trimWindowTextFields(this);
        String pn = txtPartNumber.getText();
        // A part type must be selected, since toString is called on the selection.
        String pa = cbType.getSelectedItem().toString();
        String from = "INVENTORY";
        String useType =txtUseType.getText();

        // The key is built from the trimmed part number and type before any check runs.
        PartPK pk = new PartPK(pn, pa);
        txtPartNumber.getText().trim();

        
        // Each failed check returns false after the helper has shown its message.
        if (ClientUtil.isNullString(WorkOrderUtil.getString("PartUseTypeAddPane.PartUseType"), this.txtUseType, this)) {
      	  return false;
      	}
      	
        // 判断输入的产品是否存在
        if (ClientUtil.isNullString(
        		EngineeringUtil.getString("AddPartUI.PartNumber"),
        		txtPartNumber.getTextField(),
                this)) {
        	return false;	
        }
        
        // Inventory parts must already exist. On failure the message shows the part number and
        // type, and focus returns to the part field with its text selected.
        if ("INVENTORY".equalsIgnoreCase(from) && !PartActionManager.isPartExistent(pk)) {
            CommonUI.showMessage(this,
                                 QualityUtil.getString("CarAddPane.t", new String[] {pn, pa}));
            txtPartNumber.requestFocus();
            txtPartNumber.getTextField().selectAll();
            return false;
        }
        else {
            if ("TOOL ROOM".equalsIgnoreCase(from) && !ToolActionManager.isToolExistent(pk)) {
                CommonUI.showMessage(this,
                                     QualityUtil.getString("NcrAddPane.r", new String[] {pn,
                        pa}));
                txtPartNumber.requestFocus();
                txtPartNumber.getTextField().selectAll();
                return false;
            }
        }

        new BB2Part(pk, from);
        PartUseTypeVO useTypeVO = new PartUseTypeVO(useType,pn,pa,from);
        
        // The server's returned record is kept for getFollowingUI. A server exception propagates
        // out of add.
        vo = WorkOrderServerActionManager.getInstance().addPartUseType(useTypeVO);

        return true;
    }

    public ClientUI getFollowingUI() throws Exception {
        // vo is null when no add has succeeded, and then no wizard follows.
        if (vo != null) {
            return PartUseTypeActionManager.createUpdateUI(this, vo.getUseType());
        }
        else {
            return null;
        }
    }

    /**
     * Dialog title; it uses the same text key as PartUseTypeActionManager.getAddUI.
     */
    public static final String ADD_TITLE = WorkOrderUtil.getString(
        "WorkOrderHomePage.2AddPartUseType");
}
