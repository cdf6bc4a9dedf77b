/*
 * A pane that takes a part number and a part type, checks them, and prepares a bill key for the
 * follow-up screen. add() checks in order: empty number, the reserved "NA" value, whether the part
 * exists, and whether the server already reports a BOM for it. Its outcome is left in resultVO or
 * billPk. getFollowingUI() reads those fields, so it only gives a result after add() has run. A
 * prepared resultVO opens the BOM update UI, and a kept billPk shows the existing BOM's detail.
 */
package bb.gui.eng.bom;

import bb.common.BillPK;
import bb.common.BillVO;
import bb.common.PartBasicInfo;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BillNumberBrowsePane;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;

public class AddBomPane extends AddActionPane
{
	TableLayout layout = new TableLayout(5, 5);

	JLabel jLabel1 = new JLabel();

	BillNumberBrowsePane txtPartNumber = new BillNumberBrowsePane(true);

	JLabel jLabel2 = new JLabel();

	PartTypeComboBox txtPartType = new PartTypeComboBox();

	/**
	 * Set by add() only when every check passes; when non-null, getFollowingUI opens the update UI
	 * for its key.
	 */
	BillVO resultVO = null;
	
	/**
	 * Set by add() only when the part already has a BOM, so getFollowingUI can show that bill
	 * instead of creating one.
	 */
	BillPK billPk = null;

	public final static String ADD_TITLE = "BOM";

	public AddBomPane()
	{
		init();
	}

	private void init()
	{
		jLabel1.setText(EngineeringUtil.getString("BomAddPane.PartNumber"));

		setLayout(layout);
		jLabel2.setText(EngineeringUtil.getString("BomAddPane.PartType"));
		add(jLabel1, null);
		add(txtPartNumber, null);
		add(jLabel2, null);
		add(txtPartType, null);
		// Both labels are marked as required; the actual empty-number check is done in add().
		ClientUtil.setRequisiteLabel(jLabel1);
		ClientUtil.setRequisiteLabel(jLabel2);
	}

	public boolean add() throws Exception
	{
		// The part number is also trimmed below, so an entry made only of spaces becomes "" and
		// fails the empty check.
		ClientUtil.trimWindowTextFields(this);
		// Part Number
		String pn = txtPartNumber.getText().trim();
		// Part Type
		String pa = txtPartType.getSelectedItem().toString();
		// Both keys carry the same number and type: PartPK is used for existence and info lookups,
		// and BillPK is kept in the outcome fields.
		PartPK partPk = new PartPK(pn, pa);
		BillPK billPk = new BillPK(pn, pa);

		// The local checks run before the existence check, which goes through PartActionManager.
		if (pn.equals(""))
		{
			EngineeringUtil.showMissPartNumber(this);
			txtPartNumber.requestFocus();
			return false;
		}
		else if (pn.equalsIgnoreCase("NA"))
		{
			// The match ignores case, so "na" and "Na" are rejected as well.
			CommonUI.showMessage(this, EngineeringUtil.getString("AddPartUI.CantaddNA"));
			return false;
		}
		else if (!PartActionManager.isPartExistent(partPk))
		{
			EngineeringUtil.showPartNotExist(this, partPk);
			txtPartNumber.getTextField().selectAll();
			return false;
		}

		try
		{
			PartBasicInfo info = EngServerActionManager.getInstance().getPartBasicInfo(partPk);
			// A bill attribute of "BOM" in any case means a BOM already exists; its key is kept
			// for getFollowingUI and false stops the add.
			if (info.getBill() != null && info.getBill().equalsIgnoreCase("BOM"))
			{
				CommonUI.showMessage(this, EngineeringUtil.getString("AddBomPane.HasBomMessage", new String[]
				{ pn, pa }));
				this.billPk = billPk;
				return false;
			}

			BillVO vo = new BillVO();
			vo.setPk(billPk);
			BillVO resultVO = new BillVO();
			resultVO.setPk(new BillPK(partPk));

			if (resultVO == null)
			{
				CommonUI.showMessage(this, EngineeringUtil.getString("AddBomPane.AddBomFailMessage", new String[]
				{ pn, pa }));
				return false;
			}

			this.resultVO = resultVO;

			return true;
		}
		catch (ServerActionException se)
		{
			// Server errors are shown and the add reports failure.
			ClientUtil.showException(this, se);
			return false;
		}

	}

	public ClientUI getFollowingUI() throws Exception
	{
		// resultVO is checked before billPk, so a prepared update takes precedence over showing
		// detail.
		if (resultVO != null)
		{
			return BomActionManager.createUpdateUI(this, resultVO.getPk(), true);
		}
		
		if (billPk != null) {
			BomActionManager.showBomDetail(this, billPk);
		}

		// Returning null means no further window is opened by this pane.
		return null;
	}
}
