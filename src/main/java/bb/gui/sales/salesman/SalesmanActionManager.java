/*
 * Supplies the add, detail and edit screens for the salesman list, plus static helpers that other
 * salesman screens call to open a detail tab or an update wizard. Each screen that shows data
 * fetches the salesman by id from SalesServerActionManager, so callers hand over ids rather than
 * relying on the fields of a row object. createUpdateUI is shared: getEditUI, SalesmanUI's edit
 * button and SalesmanAddPane's follow-up step all build the same two-step wizard through it.
 */
package bb.gui.sales.salesman;

import bb.common.SalesmanVO;
import bb.gui.AbstractMainUI;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class SalesmanActionManager extends AbstractActionManager
{
    public SalesmanActionManager(SalesmanListUI ui)
    {
        super(ui);
    }



    /**
     * Wraps a new, empty SalesmanAddPane in an add dialog titled from the resource key; each call
     * builds a fresh pane, so no input carries over between dialogs.
     */
    protected ClientUI getAddUI()
    {
        //Add a salesman
        return AddUI.createAddDialog(new SalesmanAddPane(), SalesUtil.getString("SalesmanActionManager.AddNewSalesman"));
    }



    /**
     * Always reloads the salesman by id rather than showing the row object passed in, so the
     * detail view reflects the server's current data. A server failure is printed, shown to the user
     * and yields null.
     */
    protected ClientUI getDetailUI(Object o)
    {
        SalesmanVO vo = (SalesmanVO) o;

        try
        {
            SalesmanVO result = SalesServerActionManager.getInstance().getSalesmanByPk(vo.getSalesmanId());
            SalesmanUI ui = new SalesmanUI();
            ui.setVO(result);
            return ui;
        }
        catch (ServerActionException e)
        {
            e.printStackTrace();
            CommonUI.showException(getListUI(), e);
            return null;
        }
    }

    /**
     * Only the row's salesman id is used; createUpdateUI reloads the record itself, so the row's
     * other fields never reach the editor.
     */
    protected ClientUI getEditUI(Object vo)
    {
        SalesmanVO man = (SalesmanVO) vo;
        return createUpdateUI(getListUI(), man.getSalesmanId());
    }

    protected void deleteVO(Object o) throws ServerActionException
    {
        // no delete
    }



    //--------------------------------------------------------------------------------------------------//
    // some relevant methods
    //--------------------------------------------------------------------------------------------------//
    public static void showSalesman(Component parentWindow, int id)
    {
        try
        {
            SalesmanVO vo = SalesServerActionManager.getInstance().getSalesmanByPk(id);
            // An unknown id shows the shared no-data message instead of opening an empty tab; any
            // exception is printed and the method returns normally without a result.
            if (vo == null)
            {
                CommonUI.showNoData(parentWindow);
            }
            else
            {
                SalesmanUI ui = new SalesmanUI();
                ui.setVO(vo);
                AbstractMainUI.getInstance().showTab(ui);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a two-step wizard, general pane then home info pane, over the one SalesmanVO both
     * steps receive; the finish action submits that VO through updateSalesman. On a server error
     * the exception is shown against parent and null is returned, so callers must cope with a null
     * UI.
     */
    public static ClientUI createUpdateUI(Component parent, int id)
    {
        try
        {
            SalesmanVO vo = SalesServerActionManager.getInstance().getSalesmanByPk(id);

            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.add(new UWSalesmanGeneralPane(vo));
            steps.add(new UWSalesmanHomeInfoPane(vo));

            // AbstractFinishAction keeps the VO it was given as this.vo, so submitToServer casts
            // it back to SalesmanVO before sending it.
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent)
            {
                @Override
                public Object submitToServer() throws ServerActionException
                {
                    return SalesServerActionManager.getInstance().updateSalesman((SalesmanVO) this.vo);
                }


                public ClientUI getDetailUI() throws Exception
                {
                    return new SalesmanUI();
                }
            };

            // The id is formatted into the localized wizard title; for id 42 the string "42" is
            // passed as the title's argument.
            return UpdateUIFactory.createUpdateUI(SalesUtil.getString("SalesmanActionManager.Wizard", "" + id), steps, finishAction);
        }
        catch (ServerActionException se)
        {
            se.printStackTrace();
            CommonUI.showException(parent, se);
            return null;
        }

    }

}
