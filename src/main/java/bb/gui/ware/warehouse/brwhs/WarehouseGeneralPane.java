/*
 * A panel showing a warehouse's ID, name and comments, either read-only or editable. setVO must be
 * called before getVO, because getVO writes the edited name and comments back into the record that
 * setVO stored. The ID field is never made editable in this class.
 */
package bb.gui.ware.warehouse.brwhs;

import bb.common.WarehouseVO;
import bb.gui.ClientUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class WarehouseGeneralPane extends JPanel {
	private JTextField txtWarehousePrefix = new DisplayTextField();
	private JTextField txtName = new DisplayTextField();
	private JTextArea txtComments = new JTextArea();
	private WarehouseVO vo = null;

	public WarehouseGeneralPane(boolean editable) {
		init(editable);
	}

	public void setVO(WarehouseVO vo) {
		this.vo = vo;
		txtWarehousePrefix.setText(vo.getWarehousePrefix());
		txtName.setText(vo.getName());
		txtComments.setText(vo.getComments());
	}

	/**
	 * When the name is empty, returns false and leaves the record untouched. Otherwise it copies
	 * the name and comments into the stored record and returns true.
	 */
	public boolean getVO() {
		if (ClientUtil.isNullString(WareHouseUtil.getString("WarehouseGeneralPane.Name"), txtName, this))
			return false;
		vo.setName(txtName.getText());
		vo.setComments(txtComments.getText());
		return true;
	}

	private void init(boolean editable) {
		txtComments.setEditable(editable);
		txtComments.setRows(3);
		txtComments.setWrapStyleWord(true);
		txtComments.setLineWrap(true);
		// In read-only mode the comments area takes a plain label's background.
		if (!editable)
			txtComments.setBackground(new JLabel().getBackground());
		txtName.setEditable(editable);
		// Four columns hold two label/field pairs on the first row. The comments label and its
		// area fill the second row.
		this.setLayout(new TableLayoutEx(new double[]{-2.0, -1.0, -2.0, -1.0}, new double[]{-2.0, -2.0}, 5, 5));
		add(new JLabel(WareHouseUtil.getString("WarehouseGeneralPane.WarehouseID")), "0,0");
		add(txtWarehousePrefix, "1,0");
		JLabel lbName = new JLabel(WareHouseUtil.getString("WarehouseGeneralPane.Name"));
		if (editable)
			ClientUtil.setRequisiteLabel(lbName);
		add(lbName, "2,0");
		add(txtName, "3,0");
		add(new JLabel(WareHouseUtil.getString("WarehouseGeneralPane.Comments")), "0,1,l,t");
		// The comments scroll pane spans columns 1 to 3 of row 1.
		add(new JScrollPane(txtComments), "1,1,3,1");
	}
}
