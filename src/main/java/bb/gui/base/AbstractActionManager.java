/*
 * Supplies the shared action listeners for a list UI (detail, refresh, add, edit, delete and
 * print) plus a Delete-key handler on the list's table, all built once when the manager is
 * constructed. Each action reads the selected row's value object. On HyperElementTable and
 * HyperTTreeTable this is the element's user object; on other tables it is the last cell of the
 * row vector. The action passes that object to hooks that subclasses override to supply detail,
 * add and edit screens and to delete records. The table adapter reads boolean hooks such as
 * isDeletable, canDeleteRow and canUpdateRow to enable buttons, and opened screens appear as tabs
 * in the main UI.
 */
package bb.gui.base;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.PrintListSettingUI;
import bb.gui.security.user.UserActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperTTreeTable;
import bb.gui.swing.UpdateUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;

public abstract class AbstractActionManager
{
    /**
     * init() attaches a key listener to this list's table during construction, so the table must
     * already exist when the constructor runs.
     */
    private AbstractListUI listUI = null;
    
    /**
     * Each listener is built once by init() in the constructor and never replaced, so the getters
     * always return the same instances.
     */
    private ActionListener detailAction = null;
    private ActionListener refreshAction = null;
    private ActionListener addAction = null;
    private ActionListener editAction = null;
    private ActionListener deleteAction = null;
    private ActionListener printAction = null;
    
    public AbstractActionManager(AbstractListUI listUI)
    {
        this.listUI = listUI;
        init();
    }
    
    public AbstractListUI getListUI()
    {
        return listUI;
    }
    
    /**
     * Maps a view row index to its value object. For tables other than the two Hyper types, the
     * value object sits in the last cell, so a row vector of size 4 yields element 3.
     */
    public Object getRowVO(int row)
    {
        Object vo = null;
        if (listUI.getTable() instanceof HyperElementTable)
        {
            vo = ((HyperElementTable)listUI.getTable()).getElementByRowIndex(row).getUserObject();
        }
        else if (listUI.getTable() instanceof HyperTTreeTable)
        {
            vo = ((HyperTTreeTable)listUI.getTable()).getElementByRowIndex(row).getUserObject();
        }
        else
        {
            Vector currentRow = listUI.getTable().getRowDataByRowIndex(row);
            vo = currentRow.get(currentRow.size() - 1);
        }
        return vo;
    }
    
    /**
     * Acts only when exactly one row is selected; zero or several selected rows do nothing. The
     * detail screen is obtained through getDetailUI from the queryFromServer hook of an
     * AbstractDetailThread.
     */
    private void detailActionPerformed()
    {
        if (listUI.getTable().getSelectedRowCount() == 1)
        {
            int row = listUI.getTable().getSelectedRow();
            
            // Declared final so the anonymous thread below can capture it for queryFromServer.
            final Object vo = getRowVO(row);
            
            if (vo != null)
            {
                AbstractDetailThread thread = new AbstractDetailThread(listUI)
                {
                    @Override
                    public void actionPerformed(Object vo) throws Exception
                    {
                        // This parameter shadows the outer vo, and the code treats it as the
                        // ClientUI to open.
                        ClientUI detailUI = (ClientUI)vo;
                        // Ties the detail screen to listUI through ClientUtil.installRefreshFlag
                        // before showing it as a tab.
                        ClientUtil.installRefreshFlag(detailUI, listUI);
                        AbstractMainUI.getInstance().showTab(detailUI);
                    }
                    
                    @Override
                    public Object queryFromServer() throws ServerActionException
                    {
                        return getDetailUI(vo);
                    }
                };
                thread.execute();
            }
        }
    }
    
    /**
     * Opens the print settings window for the whole list; no selection is needed.
     */
    private void printActionPerformed()
    {
        PrintListSettingUI printSettingUI = new PrintListSettingUI(listUI);
        printSettingUI.setVisible(true);
    }
    
    private void init()
    {
        detailAction = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                detailActionPerformed();
            }
        };
        
        refreshAction = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                listUI.refresh();
                listUI.repaint();
            }
        };
        
        addAction = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // getAddUI may return null, in which case nothing is shown.
                ClientUI ui = getAddUI();
                if (ui != null)
                {
                    AbstractMainUI.getInstance().showTab(ui);
                }
            }
        };
        
        editAction = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Edit, like detail, needs exactly one selected row.
                if (listUI.getTable().getSelectedRowCount() == 1)
                {
                    Object vo;
                    if (listUI.getTable() instanceof HyperElementTable)
                    {
                        // On the Hyper tables the value comes from the last element of the data
                        // box selection model, not from the row index that detail uses.
                        vo = ((HyperElementTable)listUI.getTable()).getDataBox()
                                                                   .getSelectionModel()
                                                                   .lastElement()
                                                                   .getUserObject();

                    }
                    else if (listUI.getTable() instanceof HyperTTreeTable)
                    {
                        vo = ((HyperTTreeTable)listUI.getTable()).getDataBox()
                                                                 .getSelectionModel()
                                                                 .lastElement()
                                                                 .getUserObject();
                    }
                    else
                    {
                        // Other tables give the first selected row vector, whose last cell holds
                        // the value object.
                        Vector currentRow = (Vector)listUI.getTable().getTableModel().getSelectedRows().get(0);
                        vo = currentRow.get(currentRow.size() - 1);
                    }
                   
                    if (vo != null)
                    {
                        try
                        {
                            // The default getEditUI returns null, so edit opens nothing unless a
                            // subclass overrides it. A ServerActionException is shown over the
                            // list.
                            ClientUI editUI = getEditUI(vo);
                            if (editUI != null)
                            {
                                // Only UpdateUI screens get the refresh link back to the list.
                                if (editUI instanceof UpdateUI)
                                {
                                    ClientUtil.installRefreshFlag(editUI, listUI);
                                }
                                AbstractMainUI.getInstance().showTab(editUI);
                            }
                        }
                        catch (ServerActionException e1)
                        {
                            ClientUtil.showException(listUI, e1);
                        }
                    }
                }
            }
        };
        
        deleteAction = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Any non-empty selection reaches the confirm dialog; this listener does not
                // itself call canDeleteMultipleRow or canDeleteRow.
                if (listUI.getTable().getSelectedRowCount() >= 1)
                {
                    delectActionPerformed();
                }
            }
        };
        
        printAction = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                printActionPerformed();
            }
        };
        
        // The Delete key works only while the delete button is visible and enabled, so it follows
        // the same row permission and selection rules the button adapter applies.
        listUI.getTable().addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyPressed(KeyEvent e)
            {
                if (e.getKeyCode() == KeyEvent.VK_DELETE &&
                    listUI.getOperationPane().getDeleteButton() != null &&
                    listUI.getOperationPane().getDeleteButton().isVisible() &&
                    listUI.getOperationPane().getDeleteButton().isEnabled())
                {
                    delectActionPerformed();
                }
            }
        });
    }
    
    public ActionListener getDetailAction()
    {
        return detailAction;
    }
    
    public ActionListener getRefreshAction()
    {
        return refreshAction;
    }
    
    public ActionListener getAddAction()
    {
        return addAction;
    }
    
    public ActionListener getEditAction()
    {
        return editAction;
    }
    
    public ActionListener getDeleteAction()
    {
        return deleteAction;
    }
    
    public ActionListener getPrintAction()
    {
        return printAction;
    }
    
    /**
     * Called from the detail thread's queryFromServer with the selected value object; the returned
     * screen is shown as a tab.
     */
    protected abstract ClientUI getDetailUI(Object vo) throws ServerActionException;
    
    /**
     * May return null, and then the add action shows nothing.
     */
    protected abstract ClientUI getAddUI();
    
    /**
     * Called once per selected value object by delectSelectList, and the default does nothing.
     * Throwing ServerActionException stops the loop at that row.
     */
    protected void deleteVO(Object vo) throws ServerActionException
    {
    }
    
    /**
     * Defaults to false, so the adapter keeps the delete button disabled unless a subclass
     * overrides this.
     */
    protected boolean isDeletable()
    {
        return false;
    }
    
    protected boolean isAddable()
    {
        return true;
    }
    
    protected boolean isUpdateable()
    {
        return true;
    }
    
    protected boolean hasDetailUI()
    {
        return true;
    }
    
    protected boolean showWaiting()
    {
        return true;
    }
    
    protected String getDeleteMessage()
    {
        return BB2Translator.getString("AbstractActionManager.DeleteConfirm");
    }
    
    protected ClientUI getEditUI(Object vo) throws ServerActionException
    {
        return null;
    }
    
    public boolean isRefreshable()
    {
        return true;
    }
    
    public boolean isPrintable()
    {
        return true;
    }
    
    public boolean isSeatchable()
    {
        return true;
    }
    
    /**
     * 删除
     */
    protected void delectActionPerformed()
    {
        int choice = JOptionPane.showConfirmDialog(getListUI(),//parent
                                                   getDeleteMessage(),//message
                                                   BB2Translator.getString("AbstractActionManager.Delete"),//title
                                                   JOptionPane.OK_CANCEL_OPTION,//option
                                                   JOptionPane.WARNING_MESSAGE);//message type
        // With OK_CANCEL_OPTION the OK button returns OK_OPTION, which has the same value as
        // YES_OPTION, so this matches OK. Cancel or closing the dialog deletes nothing.
        if (choice == JOptionPane.YES_OPTION)
        {
            delectSelectList();
        }
    }
    
    /**
     * 删除当前选中的行
     */
    protected void delectSelectList()
    {
        // Selected row vectors come from the table model, and each is mapped to its value object
        // as getRowVO does, but by row data instead of row index.
        List selectedRows = listUI.getTable().getTableModel().getSelectedRows();
        boolean rowDeleted = false;
        // Rows are deleted one call at a time. If one throws, the remaining rows are skipped and
        // the error is shown, while rows already deleted stay deleted.
        try
        {
            for (Object data : selectedRows)
            {
                Object vo;
                if (listUI.getTable() instanceof HyperElementTable)
                {
                    vo=((HyperElementTable)listUI.getTable()).getElementByRowData((Vector)data).getUserObject();
                }
                else if (listUI.getTable() instanceof HyperTTreeTable)
                {
                    vo=((HyperTTreeTable)listUI.getTable()).getElementByRowData((Vector)data).getUserObject();
                }
                else
                {
                    Vector currentRow = (Vector)data;
                    vo = currentRow.get(currentRow.size() - 1);
                }
                deleteVO(vo);
                rowDeleted = true;
            }
        }
        catch (ServerActionException se)
        {
            ClientUtil.showException(getListUI(), se);
        }
        
        // The list refreshes when at least one delete succeeded, even if a later one failed. With
        // no successes nothing reloads.
        if (rowDeleted && needRefreshAfterDelete())
        {
            listUI.refresh();
        }
    }
    
    protected boolean needRefreshAfterDelete()
    {
        return true;
    }
    
    /**
     * Defaults to false, so the adapter disables the delete button whenever more than one row is
     * selected.
     */
    protected boolean canDeleteMultipleRow()
    {
        return false;
    }
    
    /**
     * 用于判断是否可以删除某一行
     */
    protected boolean canDeleteRow(Object value)
    {
        return true;
    }
    
    /**
     * 用于判断是否可以更新某一行
     */
    protected boolean canUpdateRow(Object value)
    {
        // Users allowed to update anything skip the status check.
        if (UserActionManager.canUpdateAnything())
            return true;

        boolean result = true;
        // Any introspection or reflection error is swallowed and leaves result as it was: true
        // unless a closed status was already found.
        try
        {
            // Scans every bean property whose name contains "status" in any case. If any such
            // value, turned to text, equals CLOSED ignoring case, the row is not updatable; for
            // example, a getOrderStatus getter returning "closed" yields false.
            BeanInfo info = Introspector.getBeanInfo(value.getClass());
            PropertyDescriptor[] propDesrs = info.getPropertyDescriptors();
            for (int i = 0; i < propDesrs.length; i++)
            {
                String field = propDesrs[i].getName();
                // Concatenating with "" turns a null property value into the text null, which
                // never matches CLOSED.
                if (field.toLowerCase().indexOf("status") != -1 && "CLOSED".equalsIgnoreCase("" + ReflectUtil.getObjectBeanValue(value, field)))
                {
                    result = false;
                }
            }
        } catch (Exception e1) {
        }
        return result;
    }
}
