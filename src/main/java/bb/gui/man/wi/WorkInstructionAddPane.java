/*
 * Form for creating a work instruction from a part number, part type and part source. add
 * validates the input and checks that the part or tool exists for the chosen source. It then
 * creates the instruction on the server and keeps the result in wi, which getFollowingUI opens in
 * an update form, so add must have returned true first.
 */
package bb.gui.man.wi;

import bb.common.PartPK;
import bb.common.WorkInstructionPK;
import bb.common.WorkInstructionVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.TableLayout;

import java.awt.Dimension;

import javax.swing.JLabel;

public class WorkInstructionAddPane extends AddActionPane {
	TableLayout layout = new TableLayout(5, 3);

	JLabel jLabel1 = new JLabel();

	PartNumberBrowsePane txtPartNumber = new PartNumberBrowsePane();

	JLabel jLabel3 = new JLabel();

	PartTypeComboBox txtPartType = new PartTypeComboBox();

	JLabel jLabel4 = new JLabel();

	PartFromComboBox txtPartFrom = new PartFromComboBox();

	WorkInstructionVO wi;

	public WorkInstructionAddPane() {
		init();
	}

	private void init() {
		jLabel1.setText(ManufacturingUtil
				.getString("WorkInstructionAddPane.PartNumber"));
		this.setLayout(layout);
		txtPartNumber.setPreferredSize(new Dimension(150, 22));
		txtPartNumber.setText("");
		jLabel3.setText(ManufacturingUtil
				.getString("WorkInstructionAddPane.PartType"));
		jLabel4.setText(ManufacturingUtil
				.getString("WorkInstructionAddPane.PartFrom"));

		ClientUtil.setRequisiteLabel(jLabel1);
		ClientUtil.setRequisiteLabel(jLabel3);

		this.add(jLabel1, "Center");
		this.add(txtPartNumber, "North");
		this.add(jLabel3, null);
		this.add(txtPartType, null);
		this.add(jLabel4, null);
		this.add(txtPartFrom, null);

	}

	public boolean add() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		String pn = txtPartNumber.getText();
		String pa = txtPartType.getSelectedItem().toString();
		String from = txtPartFrom.getSelectedItem().toString();
		PartPK partPk = new PartPK(pn, pa);
		// An empty part number stops before any server lookup and puts focus back on the field.
		if (pn.equals("")) {
			CommonUI
					.showMessage(
							this,
							ManufacturingUtil
									.getString("WorkInstructionAddPane.MissingPnMessage"));
			txtPartNumber.requestFocus();
			return false;
		}

		// Each existence check runs only for its own source because of the short-circuit &&; a
		// source other than "INVENTORY" or "TOOL ROOM" leaves both false and returns false with no
		// message.
		boolean partExist = from.equalsIgnoreCase("INVENTORY")
				&& PartActionManager.isPartExistent(partPk, false);
		boolean toolExist = from.equalsIgnoreCase("TOOL ROOM")
				&& ToolActionManager.isToolExistent(partPk);
		if (!(partExist || toolExist)) {
			if (from.equalsIgnoreCase("INVENTORY")) {
				CommonUI
						.showMessage(
								this,
								ManufacturingUtil
										.getString(
												"WorkInstructionAddPane.PartNotExistMessage",
												pn));
				// Focus returns to the part number with its text selected so it can be typed over.
				txtPartNumber.requestFocus();
				txtPartNumber.getTextField().selectAll();
			} else if (from.equalsIgnoreCase("TOOL ROOM")) {
				CommonUI
						.showMessage(
								this,
								ManufacturingUtil
										.getString(
												"WorkInstructionAddPane.ToolNotExistMessage",
												pn));
				txtPartNumber.requestFocus();
				txtPartNumber.getTextField().selectAll();
			}
			return false;
		}

		// The new key carries no set id; whatever addWorkInstruction returns is kept in wi for
		// getFollowingUI.
		WorkInstructionPK pk = new WorkInstructionPK();
		pk.setPartNumber(pn);
		pk.setPartType(pa);
		pk.setPartFrom(from);
		wi = ManServerActionManager.getInstance().addWorkInstruction(pk);
		return true;
    }

	/**
	 * Opens the instruction stored by the last successful add in an update form.
	 */
	public ClientUI getFollowingUI() throws Exception {
		UpdateWorkInstructionUI ui = new UpdateWorkInstructionUI();
		ui.setUIData(wi);
		return ui;
	}

}
