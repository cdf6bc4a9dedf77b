/*
 * Form for entering a new inspection item under the operating-instructions type chosen in the list
 * screen. The constructor takes the type id and the table from the list screen, shows the id
 * read-only and proposes the next item number. add() validates the three fields, rejects an item
 * number already present in the table, builds the value object and sends it to the server. The
 * returned object is kept in vo, and getFollowingUI() uses it to open the edit wizard for the new
 * item.
 */
package bb.gui.man.oi.item;

import bb.common.InspectionItemPK;
import bb.common.InspectionItemVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**********************************************************
 * Class Name: 工艺规程_InspectionItemAddPane
 * Function: 工艺规程添加
 ***********************************************************/
public class InspectionItemAddPane extends AddActionPane
{
    /**
     * Read-only display of the type id; the value itself is held in the id field.
     */
    private DisplayTextField txtID = new DisplayTextField();

    private JTextField txtItemNumber = new JTextField(20);

    private JTextArea txtInspectionDescription = new JTextArea();

    private JTextArea txtInspectionRequest = new JTextArea();

    /**
     * Null until add() builds an item; getFollowingUI checks it to decide whether to open the edit
     * view.
     */
    private InspectionItemVO vo = null;

    private Integer id = null;

    /**
     * The list screen's table, used both to suggest the next item number and to check for
     * duplicates.
     */
    private HyperElementTable table = null;

    public InspectionItemAddPane(InspectionItemListUI listUI)
    {
        // Read once here, so a later change to the list's type id does not reach this pane.
        id = listUI.getOperatingInstructionsTypeId();
        // The cast needs the list's table to be a HyperElementTable, which
        // InspectionItemListUI.createTable provides.
        table = (HyperElementTable)listUI.getTable();
        init();
        //设置ID
        txtID.setText("" + id);
        //设置规程编号 格式为001 002
        txtItemNumber.setText(table.getNextItemNumber("pk.itemNumber", 3));
    }

    /**
     * 非逻辑部分初始化
     */
    private void init()
    {
        //设置是否换行 true 一行写不完会自动换到下行写
        txtInspectionDescription.setLineWrap(true);
        txtInspectionDescription.setWrapStyleWord(true);
        txtInspectionDescription.setRows(5);
        txtInspectionRequest.setLineWrap(true);
        txtInspectionRequest.setWrapStyleWord(true);
        txtInspectionRequest.setRows(5);
        setLayout(new TableLayout());
        add(new JLabel(ManufacturingUtil.getString("InspectionItemAddPane.ID")));
        add(txtID);
        // The three editable fields get the required-field label, matching the three empty checks
        // in add().
        add(new JLabel(ClientUtil.getRequisiteLabelString(ManufacturingUtil.getString("InspectionItemAddPane.ItemNumber"))));
        add(txtItemNumber);
        add(new JLabel(ClientUtil.getRequisiteLabelString(ManufacturingUtil.getString("InspectionItemAddPane.InspectionDescription"))));
        add(new JScrollPane(txtInspectionDescription));
        add(new JLabel(ClientUtil.getRequisiteLabelString(ManufacturingUtil.getString("InspectionItemAddPane.InspectionRequest"))));
        add(new JScrollPane(txtInspectionRequest));
    }

    public boolean add() throws Exception
    {
        // Trimming runs before the checks, so the checks and the saved values both see the trimmed
        // text.
        ClientUtil.trimWindowTextFields(this);
        // The || chain stops at the first field that fails, so later fields are not checked on
        // that attempt.
        if(ClientUtil.isNullString(ManufacturingUtil.getString("InspectionItemAddPane.ItemNumber"), txtItemNumber, this)
            || ClientUtil.isNullString(ManufacturingUtil.getString("InspectionItemAddPane.InspectionDescription"), txtInspectionDescription, this)
            || ClientUtil.isNullString(ManufacturingUtil.getString("InspectionItemAddPane.InspectionRequest"), txtInspectionRequest, this))
        {
            return false;
        }
        //看表中是否已存在此编号
        if(table.isValueExist("pk.itemNumber", txtItemNumber.getText()))
        {
            // The rejected number is passed into the message text.
            CommonUI.showMessage(this, ManufacturingUtil.getString("InspectionItemAddPane.DuplicateItemNumber", txtItemNumber.getText()));
            return false;
        }
        vo = new InspectionItemVO();
        InspectionItemPK pk = new InspectionItemPK();
        vo.setPk(pk);
        pk.setOperatingInstructionsTypeId(id);
        pk.setItemNumber(txtItemNumber.getText());
        vo.setInspectionDescription(txtInspectionDescription.getText());
        vo.setInspectionRequest(txtInspectionRequest.getText());
        // vo is reassigned to the object the server returns, and getFollowingUI takes its key from
        // that.
        vo = (ManServerActionManager.getInstance()).addInspectionItem(vo);
        return true;
    }

    public ClientUI getFollowingUI() throws Exception
    {
        // Once add() has built an item, the edit view is opened for its key; otherwise there is no
        // following view.
        if(vo != null)
        {
            return InspectionItemActionManager.createUpdateUI(this, vo.getPk());
        }
        else
        {
            return null;
        }
    }

}
