/*
 * Form for adding a company unit under an existing parent. add validates both fields and checks
 * with the server that the parent exists. It then creates the unit with the id parent + "." +
 * local id and clears the shared unit cache. getFollowingUI opens the update wizard for the
 * created unit, so it relies on add having succeeded.
 */
package bb.gui.company.unit;

import bb.common.CompanyUnitVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;

import javax.swing.JLabel;
import javax.swing.JTextField;

import twaver.swing.LabelValueLayout;

public class CompanyUnitAddPane extends AddActionPane {
    private JTextField txtID = new JTextField();
    private CompanyUnitPickerPane txtParentID = new CompanyUnitPickerPane();
    private CompanyUnitVO result = null;

    public CompanyUnitAddPane() {
        setLayout(new LabelValueLayout(false));

        add(new JLabel(ClientUtil.getRequisiteLabelString(CompanySettingsUtil.getString("CompanyUnitAddPane.ID"))),
            null);
        add(txtID, null);

        add(new JLabel(ClientUtil.getRequisiteLabelString(CompanySettingsUtil.getString("CompanyUnitAddPane.ParentID"))),
            null);
        // The parent defaults to the root unit "0".
        txtParentID.setText("0");
        add(txtParentID, null);
    }

    public boolean add() throws Exception {
        ClientUtil.trimWindowTextFields(this);

        if(ClientUtil.isNullString(CompanySettingsUtil.getString("CompanyUnitAddPane.IDPropertyName"), txtID, this)){
            return false;
        }
        if(ClientUtil.isNullString(CompanySettingsUtil.getString("CompanyUnitAddPane.ParentIDPropertyName"), txtParentID.getTextField(), this)) {
            return false;
        }

        try{
        	// The local id must parse as an int, so letters and decimals such as "1.5" are
        	// rejected while a signed value such as "-3" passes.
        	Integer.valueOf(txtID.getText());
       	}catch(NumberFormatException ex){
       		CommonUI.showMessage(this, CompanySettingsUtil.getString("CompanyUnitAddPane.IDshouldDigitNumber"));
       		txtID.requestFocus();
       		return false;
       	}
    	if(txtID.getText().contains(".")){
       		CommonUI.showMessage(this, CompanySettingsUtil.getString("CompanyUnitAddPane.IDcanNotHavePeriod"));
       		txtID.requestFocus();
       		return false;
       	}
        String parentID = txtParentID.getText();
        boolean exist = CompanySettingServerActionManager.getInstance().isCompanyUnitExistent(parentID);

        if(!exist){
            CommonUI.showMessage(this, CompanySettingsUtil.getString("CompanyUnitAddPane.ParentIDNotExist"));
            txtParentID.requestFocus();

            return false;
        }
        CompanyUnitVO vo = new CompanyUnitVO();

        // For parent "0" and local id "5", the new id is "0.5". The parent field's text is used as
        // typed, not the record chosen with the pick button.
        vo.setId(txtParentID.getText() + "." + txtID.getText());
        vo.setUpLevelUnitId(txtParentID.getText());

        result = CompanySettingServerActionManager.getInstance()
                                       .addCompanyUnit(vo);
        CompanyUnitActionManager.clearCache();
        return true;
    }

    public ClientUI getFollowingUI() throws Exception {
        // result stays null until add has succeeded.
        return CompanyUnitActionManager.createUpdateUI(this, result.getId());
    }
}
