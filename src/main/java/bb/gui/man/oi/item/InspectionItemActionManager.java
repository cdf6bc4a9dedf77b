/*
 * Supplies the list screen's add, view, edit and delete actions for inspection items, with every
 * read and write going through the server manager singleton. Detail and edit views come from two
 * static factories that first fetch the current item by its key. These factories serve the list,
 * the add pane's follow-up step, the renderer and the detail screen's edit button alike. On a
 * server error both factories show the error against the given parent component and return null
 * instead of throwing.
 */
package bb.gui.man.oi.item;

import bb.common.InspectionItemPK;
import bb.common.InspectionItemVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

/**********************************************************
 * Class Name: 工艺规程_InspectionItemActionManager
 * Function: 工艺规程页面操作，包含增加、查看、修改、删除等操作
 ***********************************************************/
public class InspectionItemActionManager extends AbstractActionManager
{
    /**
     * The list screen is handed to the base class; getAddUI casts getListUI() back to
     * InspectionItemListUI, so only that type should be passed.
     */
    public InspectionItemActionManager(InspectionItemListUI listUI)
    {
        super(listUI);
    }

    /**
     * 返回添加工艺规程页面
     * @return 
     */
    protected ClientUI getAddUI()
    {
        // A fresh add pane is built on each call, so the type id and suggested item number are
        // read from the list at that moment.
        return AddUI.createAddDialog(
            new InspectionItemAddPane((InspectionItemListUI)getListUI()), ManufacturingUtil.getString("InspectionItemActionManager.AddInspectionItem"));
    }

    /**
     * 返回详细页面
     * @param vo 工艺规程
     * @return 
     * @throws ServerActionException
     */
    protected ClientUI getDetailUI(Object vo) throws ServerActionException
    {
        // vo must be an InspectionItemVO or the cast throws; the record is reloaded from the
        // server by key rather than shown as the list row holds it.
        return createDetailUI(getListUI(), ((InspectionItemVO)vo).getPk());
    }

    /**
     * 返回编辑页面
     * @param vo 工艺规程
     * @return 
     * @throws ServerActionException
     */
    protected ClientUI getEditUI(Object vo) throws ServerActionException
    {
        return createUpdateUI(getListUI(), ((InspectionItemVO)vo).getPk());
    }

    /**
     * 继承重写用于删除数据
     * @param vo 工艺规程
     * @throws ServerActionException
     */
    protected void deleteVO(Object vo) throws ServerActionException
    {
        // Only the key is sent, made of the type id and the item number.
        ManServerActionManager.getInstance().deleteInspectionItem(((InspectionItemVO)vo).getPk());
    }

    protected boolean isDeletable()
    {
        // Deletion is offered for every inspection item.
        return true;
    }

    /**
     * 
     * @param parent
     * @param pk InspectionItemPK
     * @return ClientUI
     */
    public static ClientUI createDetailUI(Component parent, InspectionItemPK pk)
    {
        try
        {
            InspectionItemVO vo = ManServerActionManager.getInstance().getInspectionItem(pk);
            InspectionItemUI ui = new InspectionItemUI();
            ui.setVO(vo);
            return ui;
        }
        catch(ServerActionException e)
        {
            // The error is shown to the user here, and the null returned below tells the caller
            // that no view was built.
            ClientUtil.showException(parent, e);
        }
        return null;
    }

    /**
     * 
     * @param parent
     * @param pk InspectionItemPK
     * @return ClientUI
     */
    public static ClientUI createUpdateUI(Component parent, final InspectionItemPK pk)
    {
        try
        {
            InspectionItemVO vo = ManServerActionManager.getInstance().getInspectionItem(pk);
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            // The edit wizard has a single step, built from the freshly loaded vo; the pane's
            // beforeLeave writes the edited texts into that vo.
            steps.add(new UWInspectionItemPane(vo));
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent)
            {
                public Object submitToServer() throws Exception
                {
                    // The item is read back after the update, so the returned object reflects what
                    // the server stored.
                    ManServerActionManager.getInstance().updateInspectionItem((InspectionItemVO)this.vo);
                    return ManServerActionManager.getInstance().getInspectionItem(pk);
                }

                public ClientUI getDetailUI() throws Exception
                {
                    return new InspectionItemUI();
                }

            };
            // The item number is the title's argument, so item 002 gives a title built from "002".
            return UpdateUIFactory.createUpdateUI(
                ManufacturingUtil.getString("InspectionItemActionManager.Title", "" + pk.getItemNumber()), steps, finishAction);
        }
        catch(ServerActionException e)
        {
            ClientUtil.showException(parent, e);
        }
        return null;
    }
}
