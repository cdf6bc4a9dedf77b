/*
 * Modal dialog that adds or edits one part inspection item in the table of a
 * UWPartInspectionTablePane. In edit mode it takes the object of the table's last selected element
 * and changes it in place. In add mode it fills a new PartInspectionVO and builds its key from the
 * PartInspectionResult's part number, type and origin plus the typed item number. On OK the item
 * field is checked, the text fields are copied into the object, and the row is either refreshed or
 * appended before the dialog closes.
 */
package bb.gui.quality.ir;

import bb.common.PartInspectionPK;
import bb.common.PartInspectionResult;
import bb.common.PartInspectionVO;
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

public class InspectionItemEditPane extends JDialog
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
    private UWPartInspectionTablePane parent = null;
    private PartInspectionResult result = null;
    /**
     * A new empty object serves add mode; edit mode replaces it in the constructor before initData
     * reads it.
     */
    private PartInspectionVO vo = new PartInspectionVO();

    /**
     * The preset item number is shown only in add mode, or when the selected row has no object.
     */
    private String itemNumber = "";
    private boolean isAdd;

    public InspectionItemEditPane(UWPartInspectionTablePane parent, String title, boolean isAdd,
                                  PartInspectionResult result,
                                  String itemNumber)
    {
        super(ClientUtil.getWindowForComponent(parent), title);
        setPreferredSize(new Dimension(400, 250));
        setModal(true);
        this.parent = parent;
        this.isAdd = isAdd;
        this.result = result;
        this.itemNumber = itemNumber;

        // Edit mode reads the user object of the last element in the table's selection, so a row
        // must be selected; that same object is edited later, so no copy is made.
        if (!isAdd)
        {
            vo = (PartInspectionVO) parent.getTable().getDataBox().getSelectionModel().
                 lastElement().getUserObject();
        }
        pack();
        ClientUtil.setupWindow(this);
        init();
        initData();
    }

    private void initData()
    {
        // If the selected element carries a null object, the dialog falls back to showing the
        // preset item number, as in add mode.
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
     * On success okAction disposes the dialog itself; if validation fails it returns and leaves
     * the dialog open with nothing changed.
     */
    private void okAction()
    {
        // An item field that ClientUtil.isNullString judges empty stops the save before any field
        // of the object is touched.
        if (ClientUtil.isNullString(QualityUtil.getString("PartInspectionUI.Item"),
                                    txtItem, this))
        {
            return;
        }
        vo.setInspectProject(txtProject.getText());
        vo.setTechnolgyStandard(txtTechnology.getText());
        vo.setUnit(txtUnit.getText());
        // A key is built only for new items, so in edit mode the existing key stays and any change
        // to the item field text is not saved.
        if (isAdd)
        {
            PartInspectionPK pk = new PartInspectionPK();
            // The part number, type and origin come from the result given to the constructor, so
            // add mode needs a non-null result.
            pk.setPartNumber(result.getPartNumber());
            pk.setPartType(result.getPartType());
            pk.setPartFrom(result.getPartFrom());
            pk.setItemNumber(txtItem.getText());
            vo.setPk(pk);
        }
        // When editing, the object is already changed in place, so updateUI only redraws its row;
        // when adding, addElement puts the new object into the table.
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
