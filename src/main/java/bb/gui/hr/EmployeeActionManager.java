/*
 * Handles employee card actions for the list screens: it builds the add, detail and edit screens
 * and deletes selected cards after usage and admin checks. Static helpers let other screens show a
 * card, open update wizards, check whether an id exists, look up a name, list departments and
 * cache the set of employee ids. Deletion starts in delectActionPerformed, which asks the user and
 * sets isLockedUser before calling the inherited delectSelectList. deleteVO(Object) reads that
 * flag when it deletes and optionally locks the account. The id cache is static, so all instances
 * share it, and it is cleared after a delete and through CacheManager.
 */
package bb.gui.hr;

import bb.common.BB2DoubleString;
import bb.common.BizboxUserListResult;
import bb.common.EmployeeCardVO;
import bb.common.EmployeeHomeVO;
import bb.gui.AbstractMainUI;
import bb.gui.CacheManager;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.HRServerActionManager;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class EmployeeActionManager extends AbstractActionManager
{

    /**
     * One constructor per list screen type; both simply hand the list to the base manager.
     */
    public EmployeeActionManager(EmployeeListUI listUI)
    {
        super(listUI);
    }

    protected ClientUI getAddUI()
    {
        return AddUI.createAddDialog(new EmployeeAddPane(), HumanResourceUtil.getString("EmployeeActionManager.AddanEmployeeCard"));//"Add an Employee Card"
    }

    protected ClientUI getDetailUI(Object o) throws ServerActionException
    {
        EmployeeCardVO infoVO = (EmployeeCardVO) o;
        // The list object supplies only the id; the card shown is fetched fresh from the server,
        // so it reflects the current server state.
        EmployeeCardVO vo = HRServerActionManager.getInstance().getEmployeeCardById(infoVO.getId());
        EmployeeUI ui = new EmployeeUI();
        ui.setVO(vo);
        return ui;
    }

    public EmployeeActionManager(EmployeeEducationListUI listUI)
    {
        super(listUI);
    }

    protected ClientUI getEditUI(Object vo)
    {
        EmployeeCardVO emp = (EmployeeCardVO) vo;
        // Delegates to the static wizard builder with the list screen as parent; the result is
        // null if loading the card failed.
        return createUpdateUI(getListUI(), emp.getId());
    }

    protected void deleteVO(Object o) throws ServerActionException
    {
        EmployeeCardVO emp = (EmployeeCardVO) o;
        if (emp != null)
        {
            String employeeID = emp.getId();
            // A card used by another record is skipped without a message here; the lock choice
            // comes from the isLockedUser field set before the deletion began.
            if (!isUsedByOther(employeeID))
                deleteVO(o, isLockedUser);
        }
    }

    private boolean isUsedByOther(String employeeID) throws ServerActionException
    {
        return SecurityServerActionManager.getInstance().isEmployeeIdUsedByOther(employeeID);
    }

    private boolean isAdminEmployee(String employeeID) throws ServerActionException
    {
        // Returns true when any returned user account is named exactly "admin"; an empty result
        // means false.
        Collection<BizboxUserListResult> users = SecurityServerActionManager.getInstance().findUsersByEmployeeId(employeeID, 0, 1);
        for (BizboxUserListResult user : users)
            if ("admin".equals(user.getUserName()))
                return true;
        return false;
    }

    private void deleteVO(Object o,boolean lockedUser) throws ServerActionException
    {
        EmployeeCardVO infoVO = (EmployeeCardVO) o;
        HRServerActionManager.getInstance().deleteEmployeeCard(infoVO.getId());
        // The account is locked only after the card is deleted, so a lock failure leaves the card
        // already removed and skips clearCache.
        if (lockedUser)
            SecurityServerActionManager.getInstance().lockUserByEmployeeId(infoVO.getId());
        // Clearing the id cache makes the next getAllEmployeeID call reload the list without the
        // deleted id.
        clearCache();
    }

    public static void showEmployeeCard(Component parentWindow, String id)
    {
        try
        {
            // A missing card gives a message instead of an empty tab; server errors are shown
            // against parentWindow and nothing opens.
            EmployeeCardVO vo = HRServerActionManager.getInstance().getEmployeeCardById(id);
            if (vo == null)
            {
                CommonUI.showMessage(parentWindow, HumanResourceUtil.getString("EmployeeActionManager.EmployeeNotExist"));
            } 
            else
            {
            	EmployeeUI ui = new EmployeeUI();
            	ui.setVO(vo);
                AbstractMainUI.getInstance().showTab(ui);
            }
        } 
        catch (ServerActionException e)
        {
            ClientUtil.showException(parentWindow, e);
        }
    }

    public static ClientUI createUpdateUI(Component parent, String id)
    {
        try
        {
            EmployeeCardVO vo = HRServerActionManager.getInstance().getEmployeeCardById(id);
            Vector<UpdateStep> steps = new Vector<UpdateStep>();

            // The wizard has a single step, the general employee pane, editing this vo directly.
            steps.add(new UWEmployeeGeneralPane(vo));

            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent)
            {
                public Object submitToServer() throws ServerActionException
                {
                    // After updating, the card is read again using the id the server returns, so
                    // the detail screen shows the stored version.
                    String employeeId = HRServerActionManager.getInstance().updateEmployeeCard((EmployeeCardVO) this.vo);
                    return HRServerActionManager.getInstance().getEmployeeCardById(employeeId);
                }

                public ClientUI getDetailUI()
                {
                    return new EmployeeUI();
                }
            };
            return UpdateUIFactory.createUpdateUI(HumanResourceUtil.getString("EmployeeActionManager.UpdateEmployeeCard", id), steps, finishAction);//"Update Employee card:"
        } catch (ServerActionException e)
        {
            ClientUtil.showException(parent, e);
        }
        // Reached only after a server error has been shown; callers must handle a null screen.
        return null;
    }
    
    public static ClientUI createUpdateHomeInfoUI(Component parent, String id)
    {
        try
        {
            EmployeeHomeVO homeInfo = HRServerActionManager.getInstance().getEmployeeHomeByPk(id);
            EmployeeHomeVO temp;
            // No stored home record means a new one keyed by the employee id, which is added on
            // submit rather than updated.
            if (homeInfo == null)
            {
                temp = new EmployeeHomeVO();
                temp.setId(id);
            }
            else
            {
                temp = homeInfo;
            }
            UpdateFinishAction finishAction = new AbstractFinishAction(temp, parent)
            {
                public Object submitToServer() throws ServerActionException
                {
                    // homeInfo was captured when the wizard was built, so the add-or-update choice
                    // is fixed then. For example, a first-time entry always calls addEmployeeHome.
                    if (homeInfo == null)
                        HRServerActionManager.getInstance().addEmployeeHome((EmployeeHomeVO)this.vo);
                    else
                        HRServerActionManager.getInstance().updateEmployeeHome((EmployeeHomeVO)this.vo);
                    // Returns the edited object itself; unlike createUpdateUI, nothing is read
                    // back from the server.
                    return this.vo;
                }

                public ClientUI getDetailUI()
                {
                   return new EmployeeHomeInfoUI();
                }
            };
            return UpdateUIFactory.createUpdateUI(HumanResourceUtil.getString("EmployeeActionManager.UpdateEmployeeCard", id), new UpdateStep[]{new UWEmployeeHomeInfoUI(temp)}, finishAction);//"Update Employee card:"
        } catch (ServerActionException e)
        {
            ClientUtil.showException(parent, e);
            return null;
        }
    }

    /**
     * 查看指定的Employee 记录是否存在
     *
     * @param id String
     * @return boolean
     */
    public static boolean isEmployeeExist(String id)
    {
        try
        {
            // A server error is shown and reported as not existing, so callers treat it like an
            // unknown id.
            return HRServerActionManager.getInstance().isEmployeeExistent(id);
        } catch (ServerActionException ex)
        {
            ClientUtil.showException(ex);
            return false;
        }
    }

    /**
     * 查看指定Employee 记录是否存在，如果不存在将显示提示信息，并定位输入框
     *
     * @param txtEmployee JTextField
     * @return boolean
     */
    public static boolean isEmployeeExist(JTextField txtEmployee, Component parent)
    {
        // Empty input is checked before the server is asked; in both failing cases focus goes back
        // to the field so the user can correct it.
        if (ClientUtil.isNullString(HumanResourceUtil.getString("EmployeeActionManager.EmployeeID"), txtEmployee, parent))//"EmployeeID"
        {
            txtEmployee.requestFocus();
            return false;
        } else if (!isEmployeeExist(txtEmployee.getText()))
        {
            CommonUI.showMessage(parent, HumanResourceUtil.getString("EmployeeActionManager.EmployeeidNotExist",txtEmployee.getText()));//"This employee id not exists."
            txtEmployee.requestFocus();
            return false;
        } else
        {
            return true;
        }
    }

    /**
     * 得到指定雇员ID的名称
     *
     * @param id String
     * @return String
     */
    public static String getEmployeeName(String id)
    {
        try
        {
            // Asks for basic info and picture only; a missing employee or a server error yields an
            // empty name instead of null.
            EmployeeCardVO employee = HRServerActionManager.getInstance().getEmployeeBasicInfoAndPic(id);
            if (employee == null)
                return "";
            else
                return employee.getUserName();
        } catch (ServerActionException ex)
        {
            ClientUtil.showException(ex);
            return "";
        }
    }

    protected boolean isDeletable()
    {
        return true;
    }

    /**
     * Holds the lock-account choice between the confirmation dialog and deleteVO(Object); it is
     * rewritten before every deletion it affects.
     */
    private boolean isLockedUser = false;

    protected void delectActionPerformed()
    {
        Object vo = null;
        Object obj = null;
        Collection<Object> selectedVOs = new ArrayList<Object>();
        // Only the last selected row is left in vo for the in-use check; every selected row is
        // collected for the admin check, as delectSelectList works on the whole selection.
        Iterator it = getListUI().getTable().getTableModel().getSelectedRows().iterator();
        while (it.hasNext())
        {
            obj = it.next();
            // Element-based tables give the row's element user object; for any other table the
            // card is taken from the last cell of the row vector.
            if (getListUI().getTable() instanceof HyperElementTable)
                vo = ((HyperElementTable) getListUI().getTable()).getElementByRowData((Vector) obj).getUserObject();
            else if (getListUI().getTable() instanceof HyperTTreeTable)
                vo = ((HyperTTreeTable) getListUI().getTable()).getElementByRowData((Vector) obj).getUserObject();
            else
            {
                Vector currentRow = (Vector) obj;
                vo = currentRow.get(currentRow.size() - 1);
            }
            selectedVOs.add(vo);
        }
        EmployeeCardVO infoVO = (EmployeeCardVO) vo;
        boolean isAdmin = false;
        try
        {
            // If that card is in use, the whole deletion is refused with an error dialog before
            // anything is asked.
            if (isUsedByOther(infoVO.getId()))
            {
                JOptionPane.showMessageDialog(getListUI(), HumanResourceUtil.getString("EmployeeActionManager.CONNOTDELETE"), 
                        BB2Translator.getString("AbstractActionManager.Delete"), JOptionPane.ERROR_MESSAGE);
                return;
            }
            // A single admin account anywhere in the selection switches to the dialog that has no
            // lock option.
            for (Object selected : selectedVOs)
                if (isAdminEmployee(((EmployeeCardVO) selected).getId()))
                    isAdmin = true;
        } catch (ServerActionException e)
        {
            ClientUtil.showException(e);
            return;
        }
        if (isAdmin)
        {
            String[] options =
                    { BB2Translator.getString("AbstractActionManager.Delete"),//"Delete" 
                            HumanResourceUtil.getString("EmployeeActionManager.Cancel")//"Cancel" 
                    };
            int choice = JOptionPane.showOptionDialog(getListUI(), getDeleteMessage(), BB2Translator.getString("AbstractActionManager.Delete"), //"Delete"
                    JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
            // Option index 0 (Delete) equals YES_OPTION; Cancel or closing the dialog deletes
            // nothing.
            if (choice == JOptionPane.YES_OPTION)
            {
                isLockedUser = false;
                delectSelectList();
            }
        } else
        {
            String[] options =
            { BB2Translator.getString("AbstractActionManager.Delete"), HumanResourceUtil.getString("EmployeeActionManager.DeleteAndLocked"),// "Delete",// "Delete and Lock Account", 
                    HumanResourceUtil.getString("EmployeeActionManager.Cancel")
        // "Cancel" 
            };
            // showOptionDialog returns the chosen index: 0 is Delete (YES_OPTION), 1 is Delete and
            // Lock (NO_OPTION), 2 or closing the dialog cancels.
            int choice = JOptionPane.showOptionDialog(getListUI(), getDeleteMessage(), BB2Translator.getString("AbstractActionManager.Delete"),// "Delete" 
                    JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);

            if (choice == JOptionPane.YES_OPTION)
            {
                // isLockedUser has to be set before delectSelectList, which reaches
                // deleteVO(Object) and reads the flag there. In the admin branch the flag is
                // cleared the same way.
                isLockedUser = false;
                delectSelectList();
            } else if (choice == JOptionPane.NO_OPTION)
            {
                // The lock choice sets the flag so each deleted card's account is also locked.
                isLockedUser = true;
                delectSelectList();
            }
        }
    }

    public static Collection<String> getDepartmentList()
    {
        try
        {
            // On a server error the message is shown and an empty list is returned, so callers
            // always get a collection.
            return HRServerActionManager.getInstance().getDepartmentList();
        } catch (ServerActionException e)
        {
            ClientUtil.showException(e);
        }
        return new ArrayList<String>();
    }
    
    /**
     * Null means not loaded yet; the field is public and static, so any class can read it or reset
     * it.
     */
    public static Collection<BB2DoubleString> allEmployeeIdCache = null;

    public static Collection<BB2DoubleString> getAllEmployeeID() throws ServerActionException
    {
        if(allEmployeeIdCache == null)
        {
            // Only the first call after a clear goes to the server; later calls return the same
            // collection until clearCache runs.
            allEmployeeIdCache = HRServerActionManager.getInstance().getAllEmployeeIDs();
        }
        return allEmployeeIdCache;
    }
    public static void clearCache()
    {
        allEmployeeIdCache = null;
    }

    static
    {
        // Runs once when the class loads and refers to clearCache by its string name, so renaming
        // that method breaks the registration.
        CacheManager.registerCache(EmployeeActionManager.class, "clearCache");
    }
}
