/*
 * Form for creating one tool record. It collects the tool number, revision, type, unit and
 * description. The constructor first reads the part-number length limits from company settings,
 * then builds the layout and preselects the company's default tool unit. add() validates the
 * input, sends a ToolVO to the server and keeps the returned object. getFollowingUI then opens the
 * update screen for that new tool's key.
 */
package bb.gui.man.toolroom;

import bb.common.CompanyVO;
import bb.common.PartPK;
import bb.common.ToolVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.PartUnitComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.ToolPickPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class AddToolPane extends AddActionPane {

	BorderLayout layout = new BorderLayout();
	JPanel mainPane = new JPanel();
	TableLayout mainPaneLayout = new TableLayout(true);
	JLabel jLabel1 = new JLabel();
	ToolPickPane txtToolNumber = new ToolPickPane();
	JLabel jLabel2 = new JLabel();
	JTextField txtRevision = new JTextField();
	JLabel jLabel3 = new JLabel();
	ToolTypeComboBox cbType = new ToolTypeComboBox();
	JLabel lbUnit = new JLabel();
	PartUnitComboBox txtUnit = new PartUnitComboBox();
	JLabel jLabel4 = new JLabel();
	JTextArea txtDescription = new JTextArea();
	JPanel descPane = new JPanel();
	BorderLayout descPaneLayout = new BorderLayout();
	JScrollPane scroll = new JScrollPane();
	private JPanel nodePane = new JPanel();
	private JLabel txtNote = new JLabel();
	/**
	 * Replaced by company settings before init() builds the note. The limits are only displayed in
	 * that note and are not checked by add().
	 */
	private int partMinLength = 5;// 默认5位
	private int partMaxLength = 50;// 默认50位

	/**
	 * Set only after a successful add(); getFollowingUI depends on it being non-null.
	 */
	ToolVO vo = null;

	public AddToolPane() {
		try {
			this.partMinLength = CompanySettingServerActionManager
					.getInstance().getCompanySettings()
					.getPartNumberMinLength();
			this.partMaxLength = CompanySettingServerActionManager
					.getInstance().getCompanySettings()
					.getPartNumberMaxLength();
			init();
			initData();
		} catch (Exception e) {
			ClientUtil.showException(e);
		}
	}

	private void init() {
		this.setLayout(layout);
		mainPane.setLayout(mainPaneLayout);
		jLabel1.setText(ManufacturingUtil.getString("AddToolUI.NewToolNumber"));// /“编号”
		jLabel2.setText(ManufacturingUtil.getString("AddToolUI.Revision"));// “版本”
		jLabel3.setText(ManufacturingUtil.getString("AddToolUI.ToolType"));// 类型
		lbUnit.setText(ManufacturingUtil.getString("AddToolUI.Unit"));
		jLabel4.setText(ManufacturingUtil
				.getString("AddToolUI.EngineeringDescription"));
		txtDescription.setText("");
		txtDescription.setLineWrap(true);
		// New tools start at revision "A".
		txtRevision.setText("A");
		txtToolNumber.setText("");
		descPane.setLayout(descPaneLayout);
		descPane.setPreferredSize(new Dimension(250, 100));
		this.add(mainPane, BorderLayout.CENTER);
		mainPane.add(jLabel1, null);
		mainPane.add(txtToolNumber, null);
		mainPane.add(jLabel2, null);
		mainPane.add(txtRevision, null);
		mainPane.add(jLabel3, null);
		mainPane.add(cbType, null);
		mainPane.add(lbUnit, null);
		mainPane.add(txtUnit, null);
		mainPane.add(jLabel4, null);
		mainPane.add(descPane, null);
		descPane.add(scroll, BorderLayout.CENTER);
		scroll.getViewport().add(txtDescription, null);

		nodePane.setLayout(new BorderLayout(10, 10));
		this.add(nodePane, BorderLayout.SOUTH);
		nodePane.add(
				new JLabel(EngineeringUtil.getString("AddPartUI.Partformat")),
				BorderLayout.WEST);
		txtNote.setForeground(Color.RED);
		// Composes the format hint from resource strings and the limits. With limits 5 and 50,
		// both numbers appear between the "between" and "and" texts.
		txtNote.setText(EngineeringUtil.getString("AddPartUI.Lengthbetween")
				+ " " + partMinLength + " "
				+ EngineeringUtil.getString("AddPartUI.and") + " "
				+ partMaxLength
				+ EngineeringUtil.getString("AddPartUI.ContainAZaz09"));
		nodePane.add(txtNote);

		// Marks unit and tool number as required; add() enforces both.
		ClientUtil.setRequisiteLabel(lbUnit);
		ClientUtil.setRequisiteLabel(jLabel1);
	}

	@Override
	public boolean add() throws Exception {
		// Trims the fields first, so a tool number of only spaces counts as missing.
		ClientUtil.trimWindowTextFields(this);
		PartPK pk = new PartPK();
		pk.setPartNumber(txtToolNumber.getText());
		pk.setPartType(cbType.getSelectedItem().toString());

		if (txtToolNumber.getText().trim().equals("")) {
			CommonUI.showMessage(this, ManufacturingUtil
					.getString("AddToolUI.MissinTNMessage"));
			txtToolNumber.requestFocus();
			return false;
		}

		// Existence is checked on the server using the number and type together, so the same
		// number may exist under another type.
		if (ManServerActionManager.getInstance().isToolExistent(pk)) {
			CommonUI.showMessage(this, ManufacturingUtil
					.getString("AddToolPane.DuplicateTool")
					+ pk.getPartNumber() + "," + pk.getPartType() + "]");
			txtToolNumber.requestFocus();
			return false;
		}

		if (txtUnit.getSelectedItem().toString().equalsIgnoreCase("")) {
			CommonUI.showMessage(this,
					ManufacturingUtil.getString("AddToolPane.UnitIsEmpty"));
			txtUnit.requestFocus();
			return false;
		}

		ToolVO toolVo = new ToolVO();
		toolVo.setPk(pk);
		// The null guard only affects the stored unit; the empty-unit check above already called
		// toString on the selection.
		toolVo.setPartUnit(txtUnit.getSelectedItem() == null ? "" : txtUnit
				.getSelectedItem().toString());
		toolVo.setRevision(txtRevision.getText());
		toolVo.setDescription(txtDescription.getText());
		// The server's returned object, not the one sent, is kept, and its key drives the
		// follow-up screen.
		vo = ManServerActionManager.getInstance().addTool(toolVo);
		return true;
	}

	@Override
	public ClientUI getFollowingUI() throws Exception {
		if (vo != null) {
			// Opens the update UI for the saved tool so the rest of its details can be edited
			// right after creation.
			return ToolActionManager.createUpdateUI(this, vo.getPk());
		}
		return null;
	}

	/**
	 * Preselects the company's default tool unit, or the empty entry when none is set.
	 */
	private void initData() {
		// Local variable that shadows the vo field; it holds company settings, not the created
		// tool.
		CompanyVO vo = null;

		try {
			vo = CompanySettingServerActionManager.getInstance()
					.getCompanySettings();
		} catch (ServerActionException e) {
			e.printStackTrace();
		}

		this.txtUnit.setSelectedItem(vo.getToolUnit() == null ? "" : vo
				.getToolUnit());
	}
}
