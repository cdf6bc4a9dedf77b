/*
 * Modal dialog that wraps an AddActionPane in a single tab above a button row holding a
 * required-field label, a help button, and Add and Cancel buttons. Pressing Add, or Enter, runs
 * the pane's preAdd and add. On success the dialog closes and either the list is reloaded or the
 * screen from getFollowingUI is opened. When the parent is an AbstractListUI, a helper thread
 * waits on that list's monitor and schedules the following screen only after it is notified. The
 * static factories return null for a missing pane.
 */
package bb.gui.base;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.help.HelpTarget;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.CancelButton;
import bb.gui.swing.HelpButton;
import bb.gui.swing.RequiredFieldLabel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.util.concurrent.CountDownLatch;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

/**
 * 此对话框实现了通用的功能：New and Cancel Button.
 */
public class AddRealDialog extends JDialog implements HelpTarget
{
    private CancelButton btnCancel = new CancelButton();
    
    private JButton addButton = null;
    
    private JPanel buttonPane = new JPanel(new BorderLayout());
    
    /**
     * Set true as soon as Add is pressed, whether or not the add succeeds, and never reset.
     */
    private boolean isClickAddButton = false;
    
    private AddActionPane addPane = null;

    /**
     * Default tabTitle used by the three-argument constructor and the first factory.
     */
    private static final String ADD = "Add";

    /**
     * 构造函数
     *
     * @param parent 父组件
     * @param addPane 新增面板
     * @param title 标题
     */
    public AddRealDialog(Component parent, AddActionPane addPane, String title)
    {
        this(parent, addPane, title, ADD);
    }

    /**
     * 构造函数
     *
     * @param parent 父组件
     * @param addPane 新增面板
     * @param title 标题
     * @param tabTitle 标签页标题键
     */
    public AddRealDialog(Component parent, AddActionPane addPane, String title, String tabTitle)
    {
        init(parent, addPane, title, tabTitle);
    }

    private void init(final Component parent, final AddActionPane addPane, String title, String tabTitle)
    {
        setModal(true);
        this.setTitle(title);

        this.addPane = addPane;

        setLocationRelativeTo(getParent());

        JPanel rootPane = new JPanel(new BorderLayout());
        JLabel iconPane = new JLabel(UIManager
                                     .getDefaults().getIcon("OptionPane.informationIcon"));
        iconPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        addPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        rootPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));

        // 用TAB的方式加入panel
        JTabbedPane tab = new JTabbedPane();
        // The label key is built from tabTitle, so the default "Add" looks up AddRealDialog.Add.
        tab.add(BB2Translator.getString("AddRealDialog." + tabTitle), addPane);
        rootPane.add(tab, BorderLayout.CENTER);

        rootPane.add(buttonPane, BorderLayout.SOUTH);

        // new Button
        addButton = new BB2UIButton(BB2Translator.getString("AddButton.Add"), IconStore.NEW_ICON)
        {
            public void onClick()
            {
                isClickAddButton = true;
                boolean result = false;
                // If preAdd or add throws, the error is shown over the dialog, result stays false
                // and the dialog stays open.
                if (addPane != null)
                {
                    try
                    {
                        addPane.preAdd();
                        result = addPane.add();
                    }
                    catch (Exception ex)
                    {
                        ClientUtil.showException(this, ex);
                    }
                }
                if (result)
                {
                    try
                    {
                        // The dialog is disposed before the list is refreshed and the next screen
                        // opened.
                        dispose();
                        if (parent instanceof AbstractListUI )
                        {
                            final AbstractListUI ui = (AbstractListUI)parent;
                            final CountDownLatch started = new CountDownLatch(1);
                            // The helper holds ui's monitor, counts down the latch, then wait()
                            // releases that monitor until another thread notifies on ui.
                            new Thread()
                            {
                                @Override
                                public void run()
                                {
                                    synchronized (ui)
                                    {
                                        started.countDown();
                                        try
                                        {
                                            ui.wait();
                                        }
                                        catch (InterruptedException e)
                                        {
                                            // An interrupt is only printed; the following screen
                                            // is still scheduled.
                                            e.printStackTrace();
                                        }
                                        // getFollowingUI and showTab run on the event dispatch
                                        // thread, not on this helper thread.
                                        SwingUtilities.invokeLater(new Runnable()
                                        {
                                            public void run()
                                            {
                                                try
                                                {
                                                    ClientUI ui = addPane.getFollowingUI();
                                                    AbstractMainUI.getInstance().showTab(ui);
                                                }
                                                catch (Exception e)
                                                {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                }
                            }.start();
                            // Refresh is started once the waiting thread holds the monitor, so
                            // the notify cannot come before that thread calls wait().
                            started.await();
                            // Runs on the calling thread once the latch is released; the follow-up
                            // screen appears only when something notifies on ui.
                            ui.refresh();
                        }
                        else {
                            // Without a list parent, a null following screen means the pane's own
                            // list, if it has one, is reloaded instead; otherwise the returned
                            // screen is opened as a tab.
                            ClientUI ui = addPane.getFollowingUI();
                            if (ui == null && (addPane != null && addPane.getListUI() != null))
                            {
                                addPane.getListUI().refresh();
                            }
                            else
                                AbstractMainUI.getInstance().showTab(ui);
                        }
                    }
                    catch (Exception ex)
                    {
                        // Errors here arise after dispose, so they are reported with the dialog
                        // already closed.
                        ex.printStackTrace();
                        CommonUI.showException(this, ex);
                    }
                }
            }
        };
        // The A mnemonic gives a keyboard shortcut for Add.
        addButton.setMnemonic('A');
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        panel.add(addButton);
        panel.add(btnCancel);

         buttonPane.setBorder(new EmptyBorder(10, 0, 10, 0));
         JPanel leftButtonPane = new JPanel(new BorderLayout());
         leftButtonPane.add(new RequiredFieldLabel());
         leftButtonPane.add(new HelpButton(),BorderLayout.WEST);
         buttonPane.add(leftButtonPane, BorderLayout.WEST);
         buttonPane.add(panel, BorderLayout.EAST);

        add(rootPane);

        // Pressing Enter in the dialog presses Add.
        getRootPane().setDefaultButton(addButton);

        setResizable(false);
    }

    /**
     * Returns null when no pane is given, so callers must check before showing. Otherwise the
     * title is set again and the dialog is passed to ClientUtil.setupWindow.
     */
    public static AddRealDialog createAddDialog(Component parentComponent, AddActionPane searchPane, String title)
    {
        if (searchPane == null)
            return null;

        AddRealDialog dlg = new AddRealDialog(parentComponent, searchPane, title);
        dlg.setTitle(title);

        ClientUtil.setupWindow(dlg);

        return dlg;
    }

    /**
     * @param tabTitle 标签页标题键
     */
    public static AddRealDialog createAddDialog(Component parentComponent, AddActionPane searchPane, String title, String tabTitle)
    {
        // Works like the other factory, but the tab label key is AddRealDialog. followed by
        // tabTitle; a null pane again gives null.
        if (searchPane == null)
            return null;

        AddRealDialog dlg = null;
        dlg = new AddRealDialog(parentComponent, searchPane, title, tabTitle);
        dlg.setTitle(title);

        ClientUtil.setupWindow(dlg);
        return dlg;
    }

    public JButton getAddButton()
    {
        return addButton;
    }

    public JButton getCancelButton()
    {
        return btnCancel;
    }

    public JPanel getButtonPane()
    {
        return buttonPane;
    }

    public boolean isClickAddButton()
    {
        return isClickAddButton;
    }


    /**
     * 获取帮助键
     */
    public String getHelpKey()
    {
        // Prefers the pane's own help key when the pane is a HelpTarget, and otherwise uses the
        // name ClientUtil.getClassNameWithoutPackage gives for it. Without a pane there is no key.
        if (addPane != null)
        {
            if (addPane instanceof HelpTarget)
            {
                return ((HelpTarget)addPane).getHelpKey();
            }

            return ClientUtil.getClassNameWithoutPackage(addPane);
        }

        return null;
    }
}
