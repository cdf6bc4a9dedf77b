/*
 * Collects an old and a new work instruction key, checks both, asks the server to copy the old
 * instruction onto the new key, and opens the result for editing. The inputs form two rows of
 * five. Indexes 0 and 5 are labels, 1 to 4 hold the old set ID, part, type and source, and 6 to 9
 * hold the same for the new key. getSearchResultUI returns null whenever a check fails or the user
 * cancels, after showing a message or moving focus.
 */
package bb.gui.man.wi;

import bb.common.PartPK;
import bb.common.WorkInstructionPK;
import bb.common.WorkInstructionVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class WorkInstructionHomePage2CopyWISearchPane extends HomePageMultiRowSearchPane {
    /**
     * Both set ID fields start with 01; part numbers are typed or browsed.
     */
    public WorkInstructionHomePage2CopyWISearchPane() {
        super(new String[] {
                ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.Old"),
                ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.SetID"), //$NON-NLS-1$//
                ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.Part"), //$NON-NLS-1$//
                ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.Type"), //$NON-NLS-1$//
                ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.PartFrom"),
                
                ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.New"),
                ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.SetID"), //$NON-NLS-1$//
                ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.Part"), //$NON-NLS-1$//
                ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.Type"), //$NON-NLS-1$//
                ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.PartFrom") }, //$NON-NLS-1$//
                new JComponent[] {
                        new JLabel(ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.OldWorkInstruction")),
                        new JTextField("01"), new PartNumberBrowsePane(), new PartTypeComboBox(), //$NON-NLS-1$//
                        new PartFromComboBox(),
                        
                        new JLabel(ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.NewWorkInstruction")),
                        new JTextField("01"), new PartNumberBrowsePane(), new PartTypeComboBox(), //$NON-NLS-1$//
                        new PartFromComboBox() }, ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.2CopyWI")); //$NON-NLS-1$//
        ((JComboBox) getInputComponent(4)).setEditable(false);
		((JComboBox) getInputComponent(9)).setEditable(false);
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // All values are read and both keys are built before any check runs, so the keys hold
        // whatever was entered. Set IDs and part numbers are trimmed, while type and source come
        // from the combo boxes' selected items.
        String idOld = ((JTextField) getInputComponent(1)).getText().trim();
        String partNumberOld = ((PartNumberBrowsePane) getInputComponent(2)).getText().trim();
        String partTypeOld = ((PartTypeComboBox) getInputComponent(3)).getSelectedItem().toString();
        String partFromOld=((JComboBox) getInputComponent(4)).getSelectedItem().toString();
        
        String idNew = ((JTextField) getInputComponent(6)).getText().trim();
        String partNumberNew = ((PartNumberBrowsePane) getInputComponent(7)).getText().trim();
        String partTypeNew = ((PartTypeComboBox) getInputComponent(8)).getSelectedItem().toString();
        String partFromNew=((JComboBox) getInputComponent(9)).getSelectedItem().toString();

        // Each key takes part number, type, source and set ID in that order, for example A100, its
        // type, INVENTORY and 01.
        WorkInstructionPK oldPk=new WorkInstructionPK(partNumberOld,partTypeOld,partFromOld,idOld);
        WorkInstructionPK newPk=new WorkInstructionPK(partNumberNew,partTypeNew,partFromNew,idNew);
        
        // Empty checks run in the order old set ID, new set ID, old part, new part, and the first
        // failure ends the call. ClientUtil.isNullString receives each field together with a
        // localized field name.
        if (ClientUtil.isNullString(ManufacturingUtil.getString("WorkInstructionHomePage2CopyWISearchPane.OldSetID"), (JTextField) getInputComponent(1), this)) //$NON-NLS-1$//
            return null;
        if (ClientUtil.isNullString(ManufacturingUtil.getString("WorkInstructionHomePage2CopyWISearchPane.NewSetID"), (JTextField) getInputComponent(6), this)) //$NON-NLS-1$//
            return null;
        if (ClientUtil.isNullString(ManufacturingUtil.getString("WorkInstructionHomePage2CopyWISearchPane.OldPart"), ((PartNumberBrowsePane) getInputComponent(2)).getTextField(), this)) //$NON-NLS-1$//
            return null;
        if (ClientUtil.isNullString(ManufacturingUtil.getString("WorkInstructionHomePage2CopyWISearchPane.NewPart"), ((PartNumberBrowsePane) getInputComponent(7)).getTextField(), this)) //$NON-NLS-1$//
            return null;

        // Existence is checked only for the two sources named here. INVENTORY looks up parts and
        // TOOL ROOM looks up tools, both by part number and type, and any other source skips the
        // check. On a miss, the part-not-exist message is shown and the old part field is focused
        // with its text selected for retyping.
        if(partFromOld.equals("INVENTORY")){
            if (!PartActionManager.isPartExistent(new PartPK(partNumberOld, partTypeOld))) {
                EngineeringUtil.showPartNotExist(this, new PartPK(partNumberOld, partTypeOld));
                ((PartNumberBrowsePane) getInputComponent(2)).requestFocus();
                ((PartNumberBrowsePane) getInputComponent(2)).getTextField().selectAll();
                return null;
            }
		}else if(partFromOld.equals("TOOL ROOM")){
			if(!ToolActionManager.isToolExistent(new PartPK(partNumberOld, partTypeOld))){
				EngineeringUtil.showPartNotExist(this, new PartPK(partNumberOld, partTypeOld));
				((PartNumberBrowsePane) getInputComponent(2)).requestFocus();
				((PartNumberBrowsePane) getInputComponent(2)).getTextField().selectAll();
				return null;			
			}
		}
        // The new key gets the same checks, and a miss focuses the new part field. For example,
        // new part B200 from TOOL ROOM is checked with ToolActionManager.isToolExistent.
        if(partFromNew.equals("INVENTORY")){
            if (!PartActionManager.isPartExistent(new PartPK(partNumberNew, partTypeNew))) {
                EngineeringUtil.showPartNotExist(this, new PartPK(partNumberNew, partTypeNew));
                ((PartNumberBrowsePane) getInputComponent(7)).requestFocus();
                ((PartNumberBrowsePane) getInputComponent(7)).getTextField().selectAll();
                return null;
            }
		}else if(partFromNew.equals("TOOL ROOM")){
			if(!ToolActionManager.isToolExistent(new PartPK(partNumberNew, partTypeNew))){
				EngineeringUtil.showPartNotExist(this, new PartPK(partNumberNew, partTypeNew));
				((PartNumberBrowsePane) getInputComponent(7)).requestFocus();
				((PartNumberBrowsePane) getInputComponent(7)).getTextField().selectAll();
				return null;			
			}
		}
        // The old instruction must exist on the server, checked by its full key including set ID,
        // before anything is copied.
        if(!ManServerActionManager.getInstance().isWorkInstructionExist(oldPk)){
            CommonUI.showMessage(this, ManufacturingUtil.getString("WorkInstructionHomePage2CopyWISearchPane.OldWorkInstructiondoesnotexist", partNumberOld));
            return null;
        }
        if(ManServerActionManager.getInstance().isWorkInstructionExist(newPk)){
            // Cancel stops the overwrite; any other result goes on to copy over the
            // existing instruction.
            int result=CommonUI.showWarningConfirm(this, ManufacturingUtil.getString("WorkInstructionHomePage2CopyWISearchPane.DoYouWishToOverWriteThisWorkInstruction") +partNumberNew+ "\"", JOptionPane.OK_CANCEL_OPTION);
            if(result==JOptionPane.CANCEL_OPTION)
               return null; 
        }
        // The server builds the copy. A null result is reported as the instruction not being
        // found, using the old part number.
        WorkInstructionVO vo=ManServerActionManager.getInstance().copyWorkInstruction(oldPk, newPk);
        if(vo==null){
            CommonUI.showMessage(this, ManufacturingUtil.getString("WorkInstructionHomePageLookupSearchPane.NoWorkInstructionwithid0found", partNumberOld));
            return null;
        }
        // The editor is filled from a fresh fetch by the returned key, not from the copy call's
        // own result.
        UpdateWorkInstructionUI ui=new UpdateWorkInstructionUI();
        ui.setUIData(ManServerActionManager.getInstance().getWorkInstructionByPk(vo.getPk()));
        return ui;
    }
}
