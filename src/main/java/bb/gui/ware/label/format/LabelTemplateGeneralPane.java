/*
 * A panel that shows the general attributes of an existing label template, either read-only or
 * editable. The editable flag is fixed at construction. It chooses between a check box and a
 * BooleanTextField for the active flag, and between a combo box and a display field for
 * orientation. It also marks required labels and makes the text fields read-only when editing is
 * off. setVO fills both variants of each field from a template and keeps a reference to it. getVO
 * validates the input and writes the edited values back into that same object, so setVO must be
 * called first.
 */
package bb.gui.ware.label.format;

import bb.common.LabelTemplateVO;
import bb.gui.ClientUtil;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayoutEx;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class LabelTemplateGeneralPane extends JPanel {

    private DisplayTextField txtId = new DisplayTextField();
    private JTextField txtName = new JTextField();
    private DisplayTextField txtLabelType = new DisplayTextField();
    private JCheckBox cbActive = new JCheckBox();
    private BooleanTextField txtActive = new BooleanTextField();
    JTextField txtWidth = new JTextField();
    JTextField txtHeight = new JTextField();
    private JTextArea txtComments = new JTextArea();
    /**
     * Index 0 is portrait and index 1 is landscape. setVO and getVO both rely on this order.
     */
    JComboBox cbOrientation = new JComboBox(new String[]{
                WareHouseUtil.getString("LabelTemplateGeneralPane.PortraitOrientation"),
                WareHouseUtil.getString("LabelTemplateGeneralPane.LandscapeOrientation")
    });
    private DisplayTextField txtOrientation = new DisplayTextField();
    /**
     * The template last passed to setVO, which getVO updates in place.
     */
    private LabelTemplateVO vo;

    public LabelTemplateGeneralPane(boolean editable) {
        init(editable);
    }

    private void init(boolean editable) {
        JLabel lbName = new JLabel(WareHouseUtil.getString("LabelTemplateAddPane.Name"));
        JLabel lbWidth = new JLabel(WareHouseUtil.getString("LabelTemplateAddPane.Width"));
        JLabel lbHeight = new JLabel(WareHouseUtil.getString("LabelTemplateAddPane.Height"));
        
        if(editable)
        {
            ClientUtil.setRequisiteLabel(lbName);
            ClientUtil.setRequisiteLabel(lbWidth);
            ClientUtil.setRequisiteLabel(lbHeight);
        }

        // Eight columns form four caption/value pairs per row, over three rows. The constraint
        // strings below give the column and row of each component.
        setLayout(new TableLayoutEx(new double[]{-2, -1, -2, -1, -2, -1, -2, -1},
                new double[]{-2, -2, -2}, 5, 5));

        txtComments.setColumns(10);
        txtComments.setRows(3);
        txtComments.setWrapStyleWord(true);
        txtComments.setLineWrap(true);
        
        if(!editable)
        {
            txtComments.setEditable(false);
            // A fresh JLabel's background is used so the read-only comments area blends in with
            // the surrounding captions.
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
        add(new JLabel(WareHouseUtil.getString("LabelTemplateAddPane.Active")), "6,0");
        // Only one of the two active-flag widgets is ever added, but setVO fills both so the
        // method works in either mode.
        add(editable ? cbActive : txtActive, "7,0");

        
        add(lbWidth, "0,1");
        add(txtWidth, "1,1");
        add(lbHeight, "2,1");
        add(txtHeight, "3,1");
        add(new JLabel(WareHouseUtil.getString("LabelTemplateGeneralPane.Orientation")), "4,1");
        add(editable ? cbOrientation : txtOrientation, "5,1");

        add(new JLabel(WareHouseUtil.getString("LabelTemplateAddPane.Comments")), "0,2,l,t");
        // The comments area spans columns 1 through 7 of the last row.
        add(new JScrollPane(txtComments), "1,2,7,2");
    }

    /**
     * Copies every field of the template into both the editable and the read-only widgets. The
     * label type is shown as the resource text under the key "LabelTypeComboBox." followed by the
     * type value, for example "LabelTypeComboBox.X" for type X.
     */
    public void setVO(LabelTemplateVO vo) {
        this.vo = vo;
        txtId.setText("" + vo.getIi());
        txtName.setText(vo.getName());
        txtActive.setValue(vo.isActive());
        cbActive.setSelected(vo.isActive());
        txtWidth.setText("" + vo.getWidth());
        txtHeight.setText("" + vo.getHeight());
        txtLabelType.setText(WareHouseUtil.getString("LabelTypeComboBox." + vo.getLabelType()));
        txtComments.setText(vo.getComments());
        txtOrientation.setText(vo.isPortraitOrientation() ? 
                 WareHouseUtil.getString("LabelTemplateGeneralPane.PortraitOrientation"):
                 WareHouseUtil.getString("LabelTemplateGeneralPane.LandscapeOrientation")
        );
        // Selects index 0 for portrait and index 1 for landscape, matching the combo box's item
        // order.
        cbOrientation.setSelectedIndex(vo.isPortraitOrientation()?0:1);
    }
    
    /**
     * Returns true and updates the held template only if the name is non-empty and the width and
     * height are integers, checked in that order. On failure the template is left unchanged. The
     * id and label type are display-only and are not written back.
     */
    public boolean getVO()
    {
        if(!ClientUtil.isNullString(WareHouseUtil.getString("LabelTemplateAddPane.Name"), txtName, this)
                && ClientUtil.isInteger(WareHouseUtil.getString("LabelTemplateAddPane.Width"), txtWidth, this, false)
                && ClientUtil.isInteger(WareHouseUtil.getString("LabelTemplateAddPane.Height"), txtHeight, this, false))
        {
            vo.setComments(txtComments.getText());
            vo.setName(txtName.getText());
            vo.setActive(cbActive.isSelected());
            vo.setWidth(new Integer(ClientUtil.getStringNumber(txtWidth.getText())));
            vo.setHeight(new Integer(ClientUtil.getStringNumber(txtHeight.getText())));
            // Any selection other than index 0 is stored as landscape.
            vo.setPortraitOrientation(cbOrientation.getSelectedIndex() == 0);
            return true;
        }
        else
        {
            return false;
        }
    }
}
