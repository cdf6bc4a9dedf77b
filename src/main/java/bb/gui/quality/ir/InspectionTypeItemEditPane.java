/*
 * Modal dialog that adds or edits one item row of an inspection type in the table of a
 * UWInspectionTypeTablePane. Edit mode changes the object of the last selected element in place.
 * Add mode fills a new InspectionTypeItemVO whose key pairs the given inspection type with the
 * typed item number. OK checks the item field, copies project, unit and standard into the object,
 * refreshes or appends the row and closes the dialog.
 */
package bb.gui.quality.ir;

import bb.common.InspectionTypeItemPK;
import bb.common.InspectionTypeItemVO;
import bb.gui.ClientUtil;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class InspectionTypeItemEditPane extends JDialog
{
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okwithoutclose,cancel");
    private JLabel lbItem = new JLabel(QualityUtil.getString("PartInspectionUI.Item"));
    private JLabel lbProject = new JLabel(QualityUtil.getString("PartInspectionUI.InspectProject"));
    private JLabel lbUnit = new JLabel(QualityUtil.getString("PartInspectionUI.Unit"));
    private JLabel lbTechnology = new JLabel(QualityUtil.getString("PartInspectionUI.TechnologyStandard"));

    private JTextField txtItem = new DisplayTextField();
    private JTextField txtProject = new JTextField();
    private JTextField txtUnit = new JTextField();
    private JTextField txtTechnology = new JTextField();
    private JPanel generalPane = new JPanel();
    private UWInspectionTypeTablePane parent = null;
    /**
     * This new object is used only in add mode; edit mode replaces it with the selected row's
     * object.
     */
    private InspectionTypeItemVO vo = new InspectionTypeItemVO();

    /**
     * The inspection type and the preset item number come from the caller; the type is used only
     * to build the key of a new item.
     */
    private String inspectionType = "";
    private String itemNumber = "";
    private boolean isAdd;

    public InspectionTypeItemEditPane(UWInspectionTypeTablePane parent, String title, boolean isAdd,
                                      String inspectionType,
                                      String itemNumber)
    {
        super(ClientUtil.getWindowForComponent(parent), title);
        setPreferredSize(new Dimension(400, 250));
        setModal(true);
        this.parent = parent;
        this.isAdd = isAdd;
        this.inspectionType = inspectionType;
        this.itemNumber = itemNumber;
        // A row must be selected for edit mode; its object is edited directly, so changes reach
        // the table's data without a copy.
        if (!isAdd)
        {
           vo = (InspectionTypeItemVO) parent.getTable().getDataBox().getSelectionModel().
                lastElement().getUserObject();
        }
        pack();
        ClientUtil.setupWindow(this);
        init();
        initData();
    }

    private void initData()
    {
        // A selected element whose object is null is shown like add mode, with only the preset
        // item number.
        if (vo != null && !isAdd)
        {
            txtItem.setText(vo.getPk().getItemNumber());
            txtProject.setText(vo.getInspectProject());
            txtTechnology.setText(vo.getTechnolgyStandard());
            txtUnit.setText(vo.getUnit());
        }
        else
        {
            txtItem.setText(itemNumber);
        }
    }

    private void init()
    {
        setLayout(new BorderLayout());
        generalPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        generalPane.setLayout(new TableLayout(5, 5));
        generalPane.add(lbItem);
        generalPane.add(txtItem);
        txtItem.setColumns(30);
        generalPane.add(lbProject);
        generalPane.add(txtProject);
        generalPane.add(lbUnit);
        generalPane.add(txtUnit);
        generalPane.add(lbTechnology);
        generalPane.add(txtTechnology);
        generalPane.add(buttonPane);
        add(generalPane, BorderLayout.CENTER);
        add(buttonPane, BorderLayout.SOUTH);
        buttonPane.getOkButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                okAction();
            }
        });
    }

    /**
     * The dialog is disposed only at the end of a successful save; a failed check leaves it open.
     */
    private void okAction()
    {
        // An empty item field, as judged by ClientUtil.isNullString, ends the save with the object
        // unchanged.
        if (ClientUtil.isNullString(QualityUtil.getString("PartInspectionUI.Item"),
                                    txtItem, this))
        {
            return;
        }
        vo.setInspectProject(txtProject.getText());
        vo.setTechnolgyStandard(txtTechnology.getText());
        vo.setUnit(txtUnit.getText());
        // Only a new item gets a key, so editing keeps the old key and does not save a changed
        // item number.
        if (isAdd)
        {
            InspectionTypeItemPK pk = new InspectionTypeItemPK();
            // For example, with type T and item field 3 the new key is (T, 3); the type comes from
            // the constructor, not from a field.
            pk.setInspectionType(inspectionType);
            pk.setItemNumber(txtItem.getText());
            vo.setPk(pk);
        }
        // An edited object is already in its row, so updateUI only redraws that row, while a new
        // object is added with addElement.
        if (!isAdd)
        {
            parent.getTable().getDataBox().getSelectionModel().lastElement().updateUI();
        }
        else
        {
            parent.getTable().addElement(vo);
        }
        dispose();
    }
}
