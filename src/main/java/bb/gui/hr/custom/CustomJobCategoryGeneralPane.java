/*
 * Read-only panel that shows a job category's id, name and comments as label/value pairs in three
 * rows. setVO fills the fields, and a null VO leaves them unchanged.
 */
package bb.gui.hr.custom;

import bb.common.CustomJobCategoryVO;
import bb.gui.ClientUtil;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class CustomJobCategoryGeneralPane extends JPanel {
    private JTextField txtId = new DisplayTextField();
    private JTextField txtName = new DisplayTextField();
    private JTextArea txtComments = new JTextArea();

    public CustomJobCategoryGeneralPane() {
        this.setLayout(new TableLayoutEx(new double[]{-2, -1}, new double[]{-2, -2, -2}, 5, 5));
        // Constraints are "column,row" strings; row++ after each value moves the next pair down,
        // giving rows 0, 1 and 2.
        int row = 0, column = 0;
        this.add(new JLabel(HumanResourceUtil.getString("CustomJobCategoryGeneralPane.Id")), column + "," + row);
        this.add(txtId, (column + 1) + "," + row++);
        this.add(new JLabel(HumanResourceUtil.getString("CustomJobCategoryGeneralPane.Name")), column + "," + row);
        this.add(txtName, (column + 1) + "," + row++);

        this.add(new JLabel(HumanResourceUtil.getString("CustomJobCategoryGeneralPane.Comments")), column + "," + row + ",l,t");
        // The comments area sits in a scroll pane, is not editable, and is five rows tall.
        this.add(new JScrollPane(txtComments), (column + 1) + "," + row++);
        txtComments.setEditable(false);
        txtComments.setRows(5);

        this.setBorder(ClientUtil.createGeneralTitleBorder());
    }

    public void setVO(CustomJobCategoryVO vo) {
        if (vo != null) {
            txtId.setText(vo.getId());
            txtName.setText(vo.getName());
            txtComments.setText(vo.getComments());
        }
    }

}
