/*
 * Lets a picker find companies in engineering-sharing records, searching by company id or by name
 * as chosen with two radio buttons. The buttons are read at each query, so count and fetch follow
 * the current choice. The picked record yields its id, or its name when the target was built with
 * needCompanyName.
 */
package bb.gui.swing.picker;

import bb.common.EngineeringSharingVO;
import bb.gui.StringUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.EngServerActionManager;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import twaver.ElementAttribute;

public class ShareCompanyTarget implements PickerTarget {
	JPanel searchBy;
	JRadioButton rbByID;
	JRadioButton rbByName;
	ButtonGroup group;

	/**
	 * Chooses what getResult returns; the no-argument constructor sets it false, so the id comes
	 * back.
	 */
	private boolean needCompanyName;

	public ShareCompanyTarget() {
		this(false);
	}

	public ShareCompanyTarget(boolean needCompanyName) {
		searchBy = new JPanel(new BorderLayout());
		rbByID = new JRadioButton(StringUtil.removeLastColon(BB2Translator
				.getString("ShareCompanyTarget.ID")));
		rbByName = new JRadioButton(StringUtil.removeLastColon(BB2Translator
				.getString("ShareCompanyTarget.Name")));
		group = new ButtonGroup();

		this.needCompanyName = needCompanyName;
		group.add(rbByID);
		group.add(rbByName);
		// Because id starts selected, the first query searches by company id.
		rbByID.setSelected(true);
		searchBy.add(rbByID, BorderLayout.WEST);
		searchBy.add(rbByName, BorderLayout.EAST);
	}

	@Override
	public Collection getObjects(String input, int page, int sizePerPage) throws Exception {
		// The offset is page times page size, so page 3 at 25 per page starts at row 75. Switching
		// buttons triggers no reload here; the new mode applies on the next query.
		if (rbByID.isSelected())
			return EngServerActionManager.getInstance().findEngineeringSharingsByCompanyId(input,
					page * sizePerPage, sizePerPage);
		else
			return EngServerActionManager.getInstance().findEngineeringSharingsByCompanyName(input,
					page * sizePerPage, sizePerPage);
	}

	@Override
	public int getObjectsCount(String input) throws Exception {
		if (rbByID.isSelected())
			return EngServerActionManager.getInstance().getEngineeringSharingByCompanyIdCount(input);
		else
			return EngServerActionManager.getInstance().getEngineeringSharingByCompanyNameCount(input);
	}

	@Override
	public String getWindowTitle() {
		return BB2Translator.getString("ShareCompanyTarget.ShareCompany");
	}

	@Override
	public ArrayList<ElementAttribute> getColumns() {
		ArrayList<ElementAttribute> col = new ArrayList<ElementAttribute>();
		String prefix = "bb2.";
		col.add(PickerUI.createColumn(prefix + "companyId", StringUtil
				.removeLastColon(BB2Translator.getString("ShareCompanyTarget.ID")), false));
		col.add(PickerUI.createColumn(prefix + "companyName", StringUtil
				.removeLastColon(BB2Translator.getString("ShareCompanyTarget.Name")), true));
		return col;
	}

	@Override
	public Object getResult(Object obj) {
		if (obj instanceof EngineeringSharingVO) {
			if (needCompanyName)
				return ((EngineeringSharingVO) obj).getCompanyName();
			else
				return ((EngineeringSharingVO) obj).getCompanyId();
		} else {
			return null;
		}
	}

	@Override
	public void setupComponent(PickerUI ui) {
		// Adds the buttons beside whatever the input pane already holds, without clearing it.
		ui.getMap().get(this).getInputPane().add(searchBy, BorderLayout.WEST);
	}
}
