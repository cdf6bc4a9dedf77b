/*
 * Collects a part number, part type and source for a new non-conformance report, validates them
 * and asks the server to create it. add() checks that the number is filled in and that an
 * INVENTORY part or TOOL ROOM tool exists, then keeps the report number returned by addNCR.
 * getFollowingUI uses that number to open the update wizard, so it yields a screen only after add
 * has succeeded.
 */
package bb.gui.quality.ncr;

import bb.common.NonConformanceReportVO;
import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartActionManager;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.TableLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;

public class NcrAddPane extends AddActionPane {
	public NcrAddPane() {
		super();
		init();
	}

	TableLayout layout = new TableLayout(5, 5);
	JLabel jLabel1 = new JLabel();
	PartNumberBrowsePane txtPartNumber = new PartNumberBrowsePane();
	JLabel jLabel2 = new JLabel();
	PartTypeComboBox txtPartType = new PartTypeComboBox();
	JLabel jLabel3 = new JLabel();
	JComboBox txtPartFrom = new PartFromComboBox();

	private void init() {
		txtPartNumber.setSize(80, 20);
		jLabel1.setText(QualityUtil.getString("NcrAddPane.PartNumber"));
		setLayout(layout);
		jLabel2.setText(QualityUtil.getString("NcrAddPane.PartType"));
		txtPartNumber.setText("");
		jLabel3.setText(QualityUtil.getString("NcrAddPane.PartFrom"));
		add(jLabel1, null);
		add(txtPartNumber, null);
		add(jLabel2, null);
		add(txtPartType, null);
		add(jLabel3, null);
		add(txtPartFrom, null);

		// All three input labels are marked as requisite.
		ClientUtil.setRequisiteLabel(jLabel1);
		ClientUtil.setRequisiteLabel(jLabel2);
		ClientUtil.setRequisiteLabel(jLabel3);
	}

	/**
	 * Set only by a successful add(). It stays null until then, which tells getFollowingUI there
	 * is nothing to open.
	 */
	private String ncrNumber = null;

	public boolean add() throws Exception {
		ClientUtil.trimWindowTextFields(this);

		String pn = txtPartNumber.getText();
		String pa = txtPartType.getSelectedItem().toString();
		String from = txtPartFrom.getSelectedItem().toString();

		// The key is built before the empty check but is used only by the existence checks below.
		PartPK pk = new PartPK(pn, pa);
		if (ClientUtil.isNullObject(pn)) {
			CommonUI.showMessage(this, QualityUtil.getString("NcrAddPane.MissingPnMessage"));
			txtPartNumber.requestFocus();
			return false;
		}

		// Existence is checked only for the INVENTORY and TOOL ROOM sources, compared
		// case-insensitively. Any other source goes straight to creation without a lookup.
		if ("INVENTORY".equalsIgnoreCase(from) && !PartActionManager.isPartExistent(pk, false)) {
			CommonUI.showMessage(this, QualityUtil.getString("CarAddPane.t", new String[] { pn, pa }));
			txtPartNumber.requestFocus();
			txtPartNumber.getTextField().selectAll();
			return false;
		}
		
		if ("TOOL ROOM".equalsIgnoreCase(from) && !ToolActionManager.isToolExistent(pk)) {
			CommonUI.showMessage(this, QualityUtil.getString("NcrAddPane.r", new String[] { pn, pa }));
			txtPartNumber.requestFocus();
			txtPartNumber.getTextField().selectAll();
			return false;
		}

		NonConformanceReportVO vo = new NonConformanceReportVO();
		vo.setPartNumber(pn);
		vo.setPartType(pa);
		vo.setPartFrom(from);
		// The number returned by the server is kept so getFollowingUI can open the wizard for it.
		ncrNumber = QualityServerActionManager.getInstance().addNCR(vo);
		return true;
	}

	public ClientUI getFollowingUI() throws Exception {
		if (ncrNumber != null)
			return NcrActionManager.createUpdateUI(this, ncrNumber);
		else
			return null;

	}

	public static final String ADD_TITLE = QualityUtil.getString("NcrActionManager.AddNewNCR");
}
