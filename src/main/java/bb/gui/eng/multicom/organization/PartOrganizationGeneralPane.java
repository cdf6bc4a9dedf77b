/*
 * A form with rows for a group's id, parent id and name. The kind of field in each row depends on
 * the mode given to the constructor: all fields are read-only in detail mode, only the name is
 * editable in update mode, and add mode has editable id and name fields plus a parent combo box.
 * setVO copies a group into the fields and keeps that object, and getVO writes the fields back
 * into the same object and returns it. In add mode, choosing a parent rewrites the id so that it
 * starts with the parent id and a dot.
 */
package bb.gui.eng.multicom.organization;

import bb.common.EngGroupVO;
import bb.gui.ClientUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PartOrganizationGeneralPane extends JPanel
{
    /**
     * Mode codes for the constructor. initField creates the fields only for these three values.
     */
    public final static int DETAILUI = 0, UPDATEUI = 1, ADDUI = 2;
    /**
     * The separator between the parent part and the last segment of a group id.
     */
    public final static char SPLIT = '.';
    private JLabel txtIdLabel = new JLabel(EngineeringUtil.getString("PartOrganizationGeneralPane.OrganizationId"));

    JTextField txtId = null;
    JTextField txtName = null;
    JComponent txtParentId = null;
    /**
     * Starts as an empty group so that getVO works before setVO. After setVO, this is the caller's
     * object, which getVO then changes in place.
     */
    private EngGroupVO vo = new EngGroupVO();

    public PartOrganizationGeneralPane(final int type)
    {
        // The fields must exist before the rows below add them to the panel.
        initField(type);
        setLayout(new TableLayout(2, 2));
        add(txtIdLabel);
        add(txtId);

        add(new JLabel(EngineeringUtil.getString("PartOrganizationGeneralPane.OrganizationParentID")));
        add(txtParentId);

        add(new JLabel(EngineeringUtil.getString("PartOrganizationGeneralPane.OrganizationName")));
        add(txtName);

        ClientUtil.setupWindow(this);

    }

    private void initField(int type)
    {
        switch (type)
        {
            case DETAILUI:
                txtId = new DisplayTextField();
                txtName = new DisplayTextField();
                txtParentId = new DisplayTextField();
                break;
            case UPDATEUI:
                txtId = new DisplayTextField();
                txtName = new JTextField();
                txtParentId = new DisplayTextField();
                break;
            case ADDUI:
                txtId = new JTextField();
                txtName = new JTextField();
                txtParentId = creatComboBox();
                // The id is marked as required only in add mode.
                ClientUtil.setRequisiteLabel(txtIdLabel);
                break;
        }
    }

    private JComboBox creatComboBox()
    {
        final JComboBox cbOrganization = new PartOrganizationComboBox();
        // prefix the id with the selected parent id, replacing any previous prefix
        cbOrganization.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                // Item listeners fire for the deselected item as well, so acting only on SELECTED
                // rewrites the id once per change.
                if (e.getStateChange() != ItemEvent.SELECTED)
                    return;
                String id = txtId.getText();
                // If the id is empty, it becomes the parent id itself; for example, parent "A"
                // gives id "A" with no dot.
                if (ClientUtil.isNullObject(id))
                    txtId.setText(cbOrganization.getSelectedItem().toString());
                else
                {
                    String parent = cbOrganization.getSelectedItem().toString();
                    // An empty parent yields no prefix.
                    if (!ClientUtil.isNullObject(parent))
                        parent = parent + SPLIT;
                    else
                        parent = "";

                    // Only the text after the last dot is kept. With new parent "C", id "A.B.x"
                    // becomes "C.x", and id "x" also becomes "C.x".
                    if (id.indexOf(SPLIT) >= 0)
                        txtId.setText(parent.concat(id.substring(id.lastIndexOf(SPLIT) + 1, id.length())));
                    else
                        txtId.setText(parent.concat(id));
                }
            }
        });

        return cbOrganization;
    }

    public void setVO(EngGroupVO vo)
    {
        if (vo == null)
            return;

        this.vo = vo;
        txtId.setText(vo.getId());
        txtName.setText(vo.getName());

        // The parent field is a text field in detail and update modes and a combo box in add mode.
        if (txtParentId instanceof JTextField)
            ((JTextField) (txtParentId)).setText(vo.getParentId());
        else
        {
            ((JComboBox) (txtParentId)).setSelectedItem(vo.getParentId());
            ((JComboBox) (txtParentId)).removeItem(vo.getId());
        }
    }

    public EngGroupVO getVO()
    {
        vo.setId(txtId.getText());
        vo.setName(txtName.getText());

        if (txtParentId instanceof JTextField)
            vo.setParentId(((JTextField) (txtParentId)).getText());
        else
            vo.setParentId(((JComboBox) (txtParentId)).getSelectedItem().toString());

        return vo;
    }
}
