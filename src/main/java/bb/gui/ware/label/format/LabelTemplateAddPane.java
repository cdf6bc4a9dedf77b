/*
 * A form for creating a new label template. Name, label type, width and height are marked as
 * required, while the active flag and comments are optional. When the form is submitted, add()
 * checks the entries, builds a LabelTemplateVO and sends it to the warehouse server. It keeps the
 * saved template that the server returns, so that getFollowingUI can open the update view for that
 * template.
 */
package bb.gui.ware.label.format;

import bb.common.LabelTemplateVO;
import bb.gui.ClientUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.print.template.LabelTypeComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class LabelTemplateAddPane extends AddActionPane {
    private JTextField txtName = new JTextField();
    private LabelTypeComboBox cbLabelType = new LabelTypeComboBox();
    private JCheckBox cbActive = new JCheckBox();
    private JTextField txtWidth = new JTextField();
    private JTextField txtHeight = new JTextField();
    private JTextArea txtComments = new JTextArea();
    /**
     * The template returned by the server after a successful add(). It stays null until then.
     */
    private LabelTemplateVO vo;

    public LabelTemplateAddPane() {
        init();
    }

    /**
     * Sets up a three-row, word-wrapping comments area and adds each label before its editor, in
     * display order. Only the first four captions get the required-field marking.
     */
    private void init() {
        txtComments.setColumns(10);
        txtComments.setRows(3);
        txtComments.setWrapStyleWord(true);
        txtComments.setLineWrap(true);
        setLayout(new TableLayout());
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

    /**
     * The checks short-circuit in a fixed order: name, then width, then height. The first check
     * that fails stops the others and makes the method return false without contacting the server.
     * Orientation is not set on the new template here.
     */
    public boolean add() throws Exception {
        if (!ClientUtil.isNullString(WareHouseUtil.getString("LabelTemplateAddPane.Name"), txtName, this)
                && ClientUtil.isInteger(WareHouseUtil.getString("LabelTemplateAddPane.Width"), txtWidth, this, false)
                && ClientUtil.isInteger(WareHouseUtil.getString("LabelTemplateAddPane.Height"), txtHeight, this, false)) {
            // This local object holds only the user's input. The field of the same name is
            // assigned from the server's result two lines below.
            LabelTemplateVO vo = new LabelTemplateVO();
            vo.setLabelType(cbLabelType.getSelectedItem().toString());
            vo.setComments(txtComments.getText());
            vo.setName(txtName.getText());
            vo.setActive(cbActive.isSelected());
            vo.setWidth(new Integer(ClientUtil.getStringNumber(txtWidth.getText())));
            vo.setHeight(new Integer(ClientUtil.getStringNumber(txtHeight.getText())));
            // The returned object, not the local one, is kept because it carries the id that
            // getFollowingUI needs.
            this.vo = WarehouseServerActionManager.getInstance().addLabelTemplate(vo);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opens the update view after creation. It relies on add() having returned true, because the
     * vo field is only assigned there.
     */
    public ClientUI getFollowingUI() throws Exception {
        return LabelTemplateActionManager.createUpdateUI(this, this.vo.getIi());
    }

}
