/*
 * Form for creating a label template. Name, label type, width and height are marked required, and
 * the active flag and comments are optional; each is shown as a label/field pair. add() validates
 * the form, builds a new template, sends it to the warehouse server and keeps the copy the server
 * returns. getFollowingUI() then opens the update wizard for that saved template by its ii.
 */
package bb.gui.print.template;

import bb.common.LabelTemplateVO;
import bb.gui.ClientUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class LabelTemplateAddPane extends AddActionPane
{
	private JTextField txtName = new JTextField();
	private LabelTypeComboBox cbLabelType = new LabelTypeComboBox();
	private JCheckBox cbActive = new JCheckBox();
	private JTextField txtWidth = new JTextField();
	private JTextField txtHeight = new JTextField();
	private JTextArea txtComments = new JTextArea();
	/**
	 * Set only when add() succeeds; getFollowingUI reads its ii, so it must be called only after
	 * add() has returned true.
	 */
	private LabelTemplateVO vo;

	public LabelTemplateAddPane()
	{
		init();
	}

	private void init()
	{
		txtComments.setColumns(10);
		txtComments.setRows(3);
		txtComments.setWrapStyleWord(true);
		txtComments.setLineWrap(true);

		setLayout(new TableLayout());

		// Required fields get their captions passed through getRequisiteLabelString; Active and
		// Comments keep plain captions.
		add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil.getString("LabelTemplateAddPane.Name"))));
		add(txtName);
		add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil.getString("LabelTemplateAddPane.LabelType"))));
		add(cbLabelType);
		add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil.getString("LabelTemplateAddPane.Width"))));
		add(txtWidth);
		add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil.getString("LabelTemplateAddPane.Height"))));
		add(txtHeight);
		add(new JLabel(WareHouseUtil.getString("LabelTemplateAddPane.Active")));
		add(cbActive);
		add(new JLabel(WareHouseUtil.getString("LabelTemplateAddPane.Comments")));
		add(new JScrollPane(txtComments));
	}

	public boolean add() throws Exception
	{
		// The checks short-circuit in order: name non-empty, then width, then height as integers.
		// The first failing check stops the rest, and add() returns false without contacting the
		// server.
		if (!ClientUtil.isNullString(WareHouseUtil.getString("LabelTemplateAddPane.Name"), txtName, this)
				&& ClientUtil.isInteger(WareHouseUtil.getString("LabelTemplateAddPane.Width"), txtWidth, this, false)
				&& ClientUtil.isInteger(WareHouseUtil.getString("LabelTemplateAddPane.Height"), txtHeight, this, false))
		{
			LabelTemplateVO vo = new LabelTemplateVO();
			// The selected item must be non-null here; its toString becomes the stored label type.
			vo.setLabelType(cbLabelType.getSelectedItem().toString());
			vo.setComments(txtComments.getText());
			vo.setName(txtName.getText());
			vo.setActive(cbActive.isSelected());
			// The text goes through getStringNumber first; new Integer throws
			// NumberFormatException if the result is not a valid int.
			vo.setWidth(new Integer(ClientUtil.getStringNumber(txtWidth.getText())));
			vo.setHeight(new Integer(ClientUtil.getStringNumber(txtHeight.getText())));
			// The returned VO replaces the local one, so its ii is available to getFollowingUI.
			this.vo = WarehouseServerActionManager.getInstance().addLabelTemplate(vo);
			return true;
		}
		return false;
	}

	public ClientUI getFollowingUI() throws Exception
	{
		return LabelTemplateActionManager.createUpdateUI(this, vo.getIi());
	}
}
