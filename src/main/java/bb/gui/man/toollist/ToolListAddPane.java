/*
 * An add dialog pane for a tool list, where the user enters a tool number and a part type. add()
 * checks the input and either creates a new list on the server or notes that a list already
 * exists. getFollowingUI then opens the update wizard for a new list or the view of an existing
 * one, so add must run first.
 */
package bb.gui.man.toollist;

import bb.common.BillPK;
import bb.common.PartPK;
import bb.common.ToolBasicInfo;
import bb.common.ToolListVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.ToolPickPane;

import javax.swing.JLabel;

public class ToolListAddPane extends AddActionPane {

	TableLayout layout = new TableLayout(5, 5);
	JLabel jLabel1 = new JLabel();
	ToolPickPane txtPartNumber = new ToolPickPane();
	JLabel jLabel2 = new JLabel();
	PartTypeComboBox txtPartType = new PartTypeComboBox();
	/**
	 * After a successful add, only one of these two fields is set. resultVO is set when a list was
	 * created, and billPk is set when one already existed.
	 */
	ToolListVO resultVO = null;
	BillPK billPk = null;

	public ToolListAddPane() {
		init();
	}

	private void init() {
		jLabel1.setText(ManufacturingUtil.getString("ToolListAddPane.Tool#"));
		setLayout(layout);
		txtPartNumber.getTextField().setSelectionStart(11);
		txtPartNumber.setText("");
		jLabel2.setText(ManufacturingUtil.getString("ToolHomePageWhereUsedSearchPane.Type"));
		ClientUtil.setRequisiteLabel(jLabel1);
		ClientUtil.setRequisiteLabel(jLabel2);
		add(jLabel1, null);
		add(txtPartNumber, null);
		add(jLabel2, null);
		add(txtPartType, null);
	}

	public boolean add() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		String pn = (txtPartNumber.getText()).trim();
		String pa = txtPartType.getSelectedItem().toString();
		PartPK partPk = new PartPK(pn, pa);
		// The same number and type serve as both the part key for the lookups and the bill key for
		// the list.
		BillPK billPk = new BillPK(pn, pa);
		// An empty number shows a message, refocuses the field and returns false. An unknown tool
		// selects the text and returns false.
		if (pn.equals("")) {
			CommonUI.showMessage(this, ManufacturingUtil.getString("ToolHomePageWhereUsedSearchPane.toolrequired"));
			txtPartNumber.requestFocus();
			return false;
		}

		if (!ToolActionManager.isToolExistent(partPk)) {
			CommonUI.showMessage(this, ManufacturingUtil.getString("ToolListAddPane.Tool#") + pn + " "
					+ ManufacturingUtil.getString("ToolListAddPane.isnotexist"));

			txtPartNumber.getTextField().selectAll();
			return false;
		}
		ToolBasicInfo info = ManServerActionManager.getInstance().getToolBasicInfo(partPk);
		// Missing info, or a null or blank bill, is taken to mean no list exists yet, so a new one
		// is created and stored for the wizard.
		if (info == null || info.getBill() == null || info.getBill().equalsIgnoreCase("")) {
			ToolListVO vo = new ToolListVO();
			vo.setPk(billPk);
			ToolListVO resultVO = ManServerActionManager.getInstance().addToolList(vo);
			this.resultVO = resultVO;
			return true;
		}
		CommonUI.showMessage(this, ManufacturingUtil.getString("ToolListAddPane.ThisToolList") + pn
				+ ManufacturingUtil.getString("ToolListAddPane.alreadyexist"));

		// When a list already exists, the method still returns true after the message, so the
		// dialog goes on to show that existing list.
		this.billPk = billPk;
		return true;
	}

	public ClientUI getFollowingUI() throws Exception {
		// A newly created list takes priority and opens in the update wizard. An existing one
		// opens in the view; with neither set, nothing follows.
		if (resultVO != null)
			return ToolListActionManager.createUpdateUI(this, resultVO.getPk());
		else if (billPk != null)
			return ToolListActionManager.createToolList(this, billPk);
		else
			return null;
	}

	public void setToolListNumber(String tlNumber) {
		txtPartNumber.setText(tlNumber);
	}
}
