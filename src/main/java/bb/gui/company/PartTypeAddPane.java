/*
 * Collects a new part type: its name, a document-type flag and a required description, in a
 * two-column table layout. add trims the fields and requires both the type and the description. It
 * uppercases the type, rejects it if the server already has it, and otherwise saves a new
 * PartTypeVO. After a save, the part types in EngineeringConst and the document types in
 * CompanySettingConst are cleared. getFollowingUI then opens the edit dialog for the saved type
 * through PartTypeActionManager.createEditUI.
 */
package bb.gui.company;

import bb.common.PartTypeVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.StringUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringConst;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.TableLayoutEx;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class PartTypeAddPane extends AddActionPane {
	JLabel jLabel1 = new JLabel();
	JTextField txtpartType = new JTextField(15);

	JLabel lbDescription = new JLabel();
	JTextArea txtDescription = new JTextArea();
	JCheckBox cbDocumentType = new JCheckBox();

	PartTypeVO returnvo = null;

	public PartTypeAddPane() {
		init();
	}

	private void init() {
		txtDescription.setRows(3);
		txtDescription.setWrapStyleWord(true);
		txtDescription.setLineWrap(true);
		// Columns -2 and -1 and four rows of -2 go to TableLayoutEx. The constraint strings below
		// put labels in column 0 and fields in column 1, and the description label and text area
		// span both columns in rows 2 and 3.
		this.setLayout(new TableLayoutEx(new double[] { -2, -1 }, new double[] { -2, -2, -2, -2 }, 5, 5));
		jLabel1.setText(CompanySettingsUtil.getString("PartTypeAddPane.PartType"));
		lbDescription.setText(CompanySettingsUtil.getString("PartTypeAddPane.TypeDescription"));

		this.add(jLabel1, "0,0");
		this.add(txtpartType, "1,0");
		this.add(new JLabel(CompanySettingsUtil.getString("PartTypeAddPane.DocumentType")), "0,1");
		this.add(cbDocumentType, "1,1");
		this.add(lbDescription, "0,2,1,2");
		this.add(new JScrollPane(txtDescription), "0,3,1,3");
		ClientUtil.setRequisiteLabel(jLabel1);
		ClientUtil.setRequisiteLabel(lbDescription);

	}

	public boolean add() throws Exception {

		ClientUtil.trimWindowTextFields(this);
		// For example, an input of " bolt " becomes BOLT, and that uppercased text is what the
		// duplicate check and the save both see.
		String partType = txtpartType.getText().trim().toUpperCase();

		// The message labels come from the same resource keys as the form labels, with the last
		// colon removed. An empty field stops add before any server call.
		if (ClientUtil.isNullString(StringUtil.removeLastColon(CompanySettingsUtil.getString("PartTypeAddPane.PartType")), txtpartType, this)) {
			return false;
		}
		if (ClientUtil.isNullString(StringUtil.removeLastColon(CompanySettingsUtil.getString("PartTypeAddPane.TypeDescription")), txtDescription, this)) {
			return false;
		}

		if (CompanySettingServerActionManager.getInstance().isPartTypeExist(partType)) {
			// The duplicate message appends the uppercased type and a closing double quote to the
			// resource text.
			CommonUI.showMessage(this, CompanySettingsUtil.getString("PartTypeAddPane.duplicate")+partType+"\""
					);
			txtpartType.requestFocus();
			return false;
		}
		PartTypeVO vo = new PartTypeVO();
		vo.setId(null);
		vo.setDocType(cbDocumentType.isSelected());
		// The trimmed upper-case type is stored, the same value checked for duplicates above.
		vo.setPartType(partType);
		vo.setDescription(txtDescription.getText());

		// The server's returned copy is kept because getFollowingUI reads its part type.
		returnvo = CompanySettingServerActionManager.getInstance().addPartType(vo);
		EngineeringConst.clearPartTypes();
		CompanySettingConst.cleardocumentTypes();
		return true;
	}

	/**
	 * Relies on returnvo, which only a successful add sets.
	 */
	public ClientUI getFollowingUI() throws Exception {
		return PartTypeActionManager.createEditUI(this, returnvo.getPartType());
	}

}
