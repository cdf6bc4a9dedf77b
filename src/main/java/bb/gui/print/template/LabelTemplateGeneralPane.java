/*
 * Panel that shows a label template's general fields in a three-row grid. It works either as a
 * read-only view or as an editable form, chosen at construction. setVO fills every field from a
 * template and keeps a reference to it. getVO validates the editable fields and writes name,
 * width, height, active and comments back into that same object. ID and label type are
 * display-only in both modes, so getVO never changes them. setVO must run before getVO.
 */
package bb.gui.print.template;

import bb.common.LabelTemplateVO;
import bb.gui.ClientUtil;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class LabelTemplateGeneralPane extends JPanel
{
	private DisplayTextField txtId = new DisplayTextField();
	private JTextField txtName = new JTextField();
	private DisplayTextField txtLabelType = new DisplayTextField();
	private JCheckBox cbActive = new JCheckBox();
	private BooleanTextField txtActive = new BooleanTextField();
	JTextField txtWidth = new JTextField();
	JTextField txtHeight = new JTextField();
	private JTextArea txtComments = new JTextArea();
	/**
	 * Template last passed to setVO; getVO changes it in place rather than creating a new one.
	 */
	private LabelTemplateVO vo;

	public LabelTemplateGeneralPane(boolean editable)
	{
		init(editable);
	}

	private void init(boolean editable)
	{
		JLabel lbName = new JLabel(WareHouseUtil.getString("LabelTemplateAddPane.Name"));
		JLabel lbWidth = new JLabel(WareHouseUtil.getString("LabelTemplateAddPane.Width"));
		JLabel lbHeight = new JLabel(WareHouseUtil.getString("LabelTemplateAddPane.Height"));
		// The required marker is added only in editable mode; a read-only view shows plain
		// captions.
		if (editable)
		{
			ClientUtil.setRequisiteLabel(lbName);
			ClientUtil.setRequisiteLabel(lbWidth);
			ClientUtil.setRequisiteLabel(lbHeight);
		}
		// The six column sizes alternate -2 for caption columns and -1 for field columns, the
		// three rows all use -2, and both gaps are 5.
		setLayout(new TableLayoutEx(new double[]{-2.0, -1.0, -2.0, -1.0, -2.0, -1.0},
				new double[]{-2.0, -2.0, -2.0}, 5, 5));

		txtComments.setColumns(10);
		txtComments.setRows(3);
		txtComments.setWrapStyleWord(true);
		txtComments.setLineWrap(true);
		if (!editable)
		{
			txtComments.setEditable(false);
			// Read-only comments take a default JLabel's background, so the area looks like static
			// text rather than an input.
			txtComments.setBackground(new JLabel().getBackground());
		}
		txtName.setEditable(editable);
		txtWidth.setEditable(editable);
		txtHeight.setEditable(editable);

		add(new JLabel(WareHouseUtil.getString("LabelTemplateAddPane.ID")), "0,0");
		add(txtId, "1,0");
		add(lbName, "2,0");
		add(txtName, "3,0");
		add(new JLabel(WareHouseUtil.getString("LabelTemplateAddPane.LabelType")), "4,0");
		add(txtLabelType, "5,0");

		add(lbWidth, "0,1");
		add(txtWidth, "1,1");
		add(lbHeight, "2,1");
		add(txtHeight, "3,1");
		add(new JLabel(WareHouseUtil.getString("LabelTemplateAddPane.Active")), "4,1");
		// Editable mode shows the checkbox and read-only mode the BooleanTextField; setVO fills
		// both, so whichever one is shown is current.
		add(editable ? cbActive : txtActive, "5,1");

		// "0,2,l,t" pins the Comments caption to the left and top of its cell, and "1,2,5,2"
		// spreads the scroll pane over columns 1 to 5 of the last row.
		add(new JLabel(WareHouseUtil.getString("LabelTemplateAddPane.Comments")), "0,2,l,t");
		add(new JScrollPane(txtComments), "1,2,5,2");
	}

	public void setVO(LabelTemplateVO vo)
	{
		this.vo = vo;
		// Concatenating with an empty string turns the Integer id, width and height into text.
		txtId.setText("" + vo.getIi());
		txtName.setText(vo.getName());
		txtActive.setValue(vo.isActive());
		cbActive.setSelected(vo.isActive());
		txtWidth.setText("" + vo.getWidth());
		txtHeight.setText("" + vo.getHeight());
		// The label type is shown through its localized key; for example, type X is read from
		// LabelTypeComboBox.X.
		txtLabelType.setText(WareHouseUtil.getString("LabelTypeComboBox." + vo.getLabelType()));
		txtComments.setText(vo.getComments());
	}

	public boolean getVO()
	{
		// Same checks in the same order as the add pane; on any failure the VO is left untouched
		// and false is returned.
		if (!ClientUtil.isNullString(WareHouseUtil.getString("LabelTemplateAddPane.Name"), txtName, this)
				&& ClientUtil.isInteger(WareHouseUtil.getString("LabelTemplateAddPane.Width"), txtWidth, this, false)
				&& ClientUtil.isInteger(WareHouseUtil.getString("LabelTemplateAddPane.Height"), txtHeight, this, false))
		{

			// ii and label type are not written back, so they keep the values from setVO.
			vo.setComments(txtComments.getText());
			vo.setName(txtName.getText());
			vo.setActive(cbActive.isSelected());
			vo.setWidth(new Integer(ClientUtil.getStringNumber(txtWidth.getText())));
			vo.setHeight(new Integer(ClientUtil.getStringNumber(txtHeight.getText())));
			return true;
		}
		return false;
	}
}
