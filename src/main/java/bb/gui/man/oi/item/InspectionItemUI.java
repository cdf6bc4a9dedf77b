/*
 * Read-only detail view of one inspection item, with refresh, edit and close buttons. setVO fills
 * the title and fields from a value object and keeps that object. The edit button and retrieveVO
 * both use the stored key, so setVO must run before either is used. Edit opens the update wizard
 * in a new tab through InspectionItemActionManager.
 */
package bb.gui.man.oi.item;

import bb.common.InspectionItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**********************************************************
 * Class Name: 工艺规程_InspectionItemUI
 * Function: 工艺规程详细页面
 ***********************************************************/
public class InspectionItemUI extends ClientUI implements DetailUI
{
    private DisplayTextField txtID = new DisplayTextField();

    private DisplayTextField txtItemNumber = new DisplayTextField();

    private JTextArea txtInspectionDescription = new JTextArea();

    private JTextArea txtInspectionRequest = new JTextArea();

    /**
     * Built from the spec string "refresh,edit|close"; the listener added in init is attached to
     * its update button.
     */
    private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("refresh,edit|close");

    /**
     * Set only by setVO and null until then.
     */
    private InspectionItemVO vo = null;

    public InspectionItemUI()
    {
        init();
    }

    /**
     * 非逻辑部分初始化
     */
    private void init()
    {
        //设置 txtInspectionDescription 文本域属性
        txtInspectionDescription.setEditable(false);
        // A new JLabel's background is reused so the non-editable area matches the label
        // background instead of an input field's.
        txtInspectionDescription.setBackground(new JLabel().getBackground());
        txtInspectionDescription.setLineWrap(true);
        txtInspectionDescription.setWrapStyleWord(true);
        txtInspectionDescription.setRows(5);
        //设置 txtInspectionRequest 文本域属性
        txtInspectionRequest.setEditable(false);
        txtInspectionRequest.setBackground(new JLabel().getBackground());
        txtInspectionRequest.setLineWrap(true);
        txtInspectionRequest.setWrapStyleWord(true);
        txtInspectionRequest.setRows(5);
        setLayout(new BorderLayout());
        JPanel mainPane = new JPanel(new BorderLayout());
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        JPanel topPane = new JPanel(new TableLayout());
        mainPane.add(topPane);
        topPane.setBorder(ClientUtil.createGeneralTitleBorder());
        // Labels reuse the add pane's resource keys, so the add, edit and detail screens show the
        // same captions.
        topPane.add(new JLabel(ManufacturingUtil.getString("InspectionItemAddPane.ID")));
        topPane.add(txtID);
        topPane.add(new JLabel(ManufacturingUtil.getString("InspectionItemAddPane.ItemNumber")));
        topPane.add(txtItemNumber);
        topPane.add(new JLabel(ManufacturingUtil.getString("InspectionItemAddPane.InspectionDescription")));
        topPane.add(new JScrollPane(txtInspectionDescription));
        topPane.add(new JLabel(ManufacturingUtil.getString("InspectionItemAddPane.InspectionRequest")));
        topPane.add(new JScrollPane(txtInspectionRequest));
        add(mainPane);
        add(buttonPane, BorderLayout.SOUTH);
        //添加按钮事件监听器
        buttonPane.getUpdateButton().addActionListener(
            new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // vo.getPk() needs setVO to have run first; the update wizard is shown as a
                    // tab through the main window.
                    AbstractMainUI.getInstance().showTab(InspectionItemActionManager.createUpdateUI(InspectionItemUI.this, vo.getPk()));
                }
            });
    }

    public void setVO(InspectionItemVO vo)
    {
        this.vo = vo;
        // The item number is the title's argument, so item 003 gives a title built from "003".
        setTitle(ManufacturingUtil.getString("InspectionItemUI.Title", "" + vo.getPk().getItemNumber()));
        // Concatenating with "" turns the Integer type id into text, and a null id into "null".
        txtID.setText("" + vo.getPk().getOperatingInstructionsTypeId());
        txtItemNumber.setText(vo.getPk().getItemNumber());
        txtInspectionDescription.setText(vo.getInspectionDescription());
        txtInspectionRequest.setText(vo.getInspectionRequest());
    }

    /**
     * No key is derived from text here; every input gives null.
     */
    public Object getLookUpPK(String text)
    {
        return null;
    }

    /**
     * 重写 查看详细内容
     * @param key id
     * @return Object
     * @throws ServerActionException
     */
    public Object retrieveVO(Object key) throws ServerActionException
    {
        // The key argument is not used; the item is reread by the key of the vo last passed to
        // setVO.
        return ManServerActionManager.getInstance().getInspectionItem(vo.getPk());
    }
}
