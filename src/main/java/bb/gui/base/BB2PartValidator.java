/*
 * Checks a part number entry in one of two modes chosen by the constructor: a combined part edit
 * pane, or a number field plus a part-type combo box. In either mode, an empty number prompts that
 * the named property is required, and a number that PartActionManager reports as missing fails.
 * Both failures return focus to the number field.
 */
package bb.gui.base;

import bb.gui.CommonUI;
import bb.gui.eng.part.PartActionManager;
import bb.gui.swing.PartEditBrowersPane;
import bb.gui.swing.PartNumberBrowsePane;

import javax.swing.JComboBox;

/**
 * 检查part的合法性
 * 
 */
public class BB2PartValidator implements DataValidator
{
	private PartEditBrowersPane txtPart = null;

	private String property;

	private PartNumberBrowsePane txtPartNumber = null;

	private JComboBox cbPartType = null;

	public BB2PartValidator(PartEditBrowersPane txtPart, String property)
	{
		this.txtPart = txtPart;
		this.property = property;
	}

	public BB2PartValidator(PartNumberBrowsePane txtPartNumber,JComboBox cbPartType, String property)
	{
		this.property = property;
		this.cbPartType = cbPartType;
		this.txtPartNumber = txtPartNumber;
	}

	/**
	 * The combined pane takes priority when it is set, and true is returned only after both the
	 * empty check and the existence check pass.
	 */
	public boolean isValidate()
	{
		if (txtPart != null)
		{
			if (txtPart.getTxtPartNumber().getText().isEmpty())
			{
				CommonUI.showInputRequied(txtPart, property);
				txtPart.getTxtPartNumber().requestFocus();
				return false;
			}
			if (!PartActionManager.isBB2PartExistent(txtPart
							.getTxtPartNumber(), txtPart.getPartType(), txtPart
							.getPartFrom(), true))
			{
				txtPart.getTxtPartNumber().requestFocus();
				return false;
			}
			return true;
		}
		if (txtPartNumber.getText().isEmpty())
		{
			// txtPart is null on this path, so the prompt is owned by the number field.
			CommonUI.showInputRequied(txtPartNumber, property);
			txtPartNumber.getTextField().requestFocus();
			return false;
		}
		// In this mode the part type is the combo selection converted to a string, so a null
		// selection becomes "null", and the source is fixed as "INVENTORY".
		if (!PartActionManager.isBB2PartExistent(txtPartNumber
						.getTextField(), cbPartType.getSelectedItem() + "",
						"INVENTORY", true))
		{
			txtPartNumber.getTextField().requestFocus();
			return false;
		}
		return true;
	}
}
