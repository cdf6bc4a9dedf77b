/*
 * Builds the main window's toolbar: a help search box on the left, a strip of tool buttons in the
 * centre and the logo on the right, all inside a BorderLayout. Most buttons act on the
 * AbstractMainUI singleton: they open tabs, step the tab navigator back or forward, hide or show
 * the tree pane through the split pane, or capture the window. The mail and message buttons get no
 * listener in this class; they, the logo and the tree toggle are handed out by getters so other
 * code can reach them.
 */
package bb.gui.main;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.WindowUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.help.HelpUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.security.user.UserHomePageOnlineTopoSearchPane;
import bb.gui.swing.QuickSearchBox;
import bb.gui.swing.ToolbarButton;
import bb.gui.swing.ToolbarToggleButton;
import bb.gui.swing.topo.TopoUI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * 主窗口工具条(包括Logo部分)。
 */
public class MainUIToolBar extends JToolBar {

    /**
     * Holds the tool buttons left-aligned with no gaps, in the order they are added in the
     * constructor.
     */
    JPanel toolPane = new JPanel();
    ToolbarButton btnHelp = new ToolbarButton(IconStore.HELP_ICON, BB2Translator.getString("MainUIToolBar.Help")); // 帮助
    ToolbarButton btnOnlineUser = new ToolbarButton(IconStore.USER_ICON, BB2Translator.getString("MainUIToolBar.AllOnlineUsers")); // 查看在线用户
    ToolbarButton btnMail = new ToolbarButton(IconStore.EMAIL_ICON, BB2Translator.getString("MainUIToolBar.ReportBug"));
    ToolbarButton btnMessage = new ToolbarButton(IconStore.MESSAGE_ICON, BB2Translator.getString("MainUIToolBar.Message"));
    ToolbarButton btnTopoData = new ToolbarButton(IconStore.TOPO_ICON, BB2Translator.getString("MainUIToolBar.Topo")); // 查看地形信息
    ToolbarToggleButton btnSplit = new ToolbarToggleButton(IconStore.HIDE_TREE_ICON, BB2Translator.getString("MainUIToolBar.Show/HideTree")); // 隐藏/显示左侧的树
    ToolbarButton btnBack = new ToolbarButton(IconStore.BACK_ICON, BB2Translator.getString("MainUIToolBar.Back")); // 后退
    ToolbarButton btnNext = new ToolbarButton(IconStore.FORWARD_ICON, BB2Translator.getString("MainUIToolBar.Next")); // 前进
    ToolbarButton btnDashboard = new ToolbarButton(IconStore.CHART_ICON, BB2Translator.getString("MainUIToolBar.Dashboard")); // 仪表盘
    ToolbarButton btnPageCapture = new ToolbarButton(IconStore.CAPTURE_F4_ICON, BB2Translator.getString("MainUIToolBar.CapturePage"));; // 截取整个窗口
    ToolbarButton btnContentCapture = new ToolbarButton(IconStore.CAPTURE_F6_ICON, BB2Translator.getString("MainUIToolBar.CaptureContent"));; // 截取窗口内容

    QuickSearchBox txtHelpQuickSearch = new QuickSearchBox();

    MainUILogo lbLogo = new MainUILogo();

    /**
     * 构造方法。
     */
    public MainUIToolBar() {
        this.setLayout(new BorderLayout());
        // Swing's rollover hint, so look-and-feels that honour it draw button borders only while
        // the mouse is over them.
        this.putClientProperty("JToolBar.isRollover", Boolean.TRUE);
        toolPane.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        toolPane.add(btnHelp);
        // A label of blanks acts as a spacer between the help button and the other buttons.
        toolPane.add(new JLabel("      "));
        toolPane.add(btnOnlineUser);
        toolPane.add(btnMail);
        toolPane.add(btnMessage);
        toolPane.add(btnTopoData);
        toolPane.add(btnSplit);
        toolPane.add(btnBack);
        toolPane.add(btnNext);
        toolPane.add(btnDashboard);
        toolPane.add(btnPageCapture);
        toolPane.add(btnContentCapture);

        // 帮助
        btnHelp.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                HelpUtil.showHelpHomepage(btnHelp);
            }
        });

        // 查看在线用户
        btnOnlineUser.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                try {
                    // Building the online-user result view can throw ServerActionException; the
                    // catch reports it in a dialog anchored to this toolbar instead of opening a
                    // tab.
                    ClientUI ui = new UserHomePageOnlineTopoSearchPane().getSearchResultUI();
                    AbstractMainUI.getInstance().showTab(ui);
                } catch (ServerActionException e1) {
                    ClientUtil.showException(MainUIToolBar.this, e1);
                }
            }
        });

        // 查看地形信息
        btnTopoData.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                AbstractMainUI.getInstance().showTab(TopoUI.getInstance());
            }
        });

        // 隐藏/显示左边的树
        btnSplit.addActionListener(new ActionListener() {
            // Per-listener state kept across clicks: the divider width saved when the tree is
            // hidden and put back when it is shown again.
            int normalDividerSize = 0;

            @Override
            public void actionPerformed(ActionEvent e) {
                if (btnSplit.isSelected()) {
                    // 隐藏树
                    AbstractMainUI.getInstance().getSplitPane().setDividerLocation(0);
                    // Read before the next line zeroes it, or the value saved would be 0.
                    normalDividerSize = AbstractMainUI.getInstance().getSplitPane().getDividerSize();
                    AbstractMainUI.getInstance().getSplitPane().setDividerSize(0);
                    AbstractMainUI.getInstance().removeTreePane();
                } else {
                    // 显示树
                    int lastLocation = AbstractMainUI.getInstance().getSplitPane().getLastDividerLocation();
                    // Keeps the restored tree at least 200 pixels wide, e.g. a last location of
                    // 120 becomes 200 while 350 stays 350.
                    lastLocation = Math.max(200, lastLocation);
                    AbstractMainUI.getInstance().getSplitPane().setDividerLocation(lastLocation);
                    AbstractMainUI.getInstance().getSplitPane().setDividerSize(normalDividerSize);
                    AbstractMainUI.getInstance().addTreePane();
                }
            }
        });

        // 后退
        btnBack.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Back and forward both go through the tabbed pane's navigator, so they act only
                // on the tab history it keeps.
                AbstractMainUI.getInstance().getTabbedPane().getNavigator().back();
            }
        });

        // 前进
        btnNext.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                AbstractMainUI.getInstance().getTabbedPane().getNavigator().next();
            }
        });

        // 仪表盘
        btnDashboard.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                AbstractMainUI.getInstance().showTab(DashboardUI.getInstance());
            }
        });

        // 截取整个窗口
        btnPageCapture.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The window is found from the clicked button; false captures the whole window,
                // unlike the content button below, which passes true.
                WindowUtil.captureWindow(ClientUtil.getWindowForComponent((Component) e.getSource()), false);
            }
        });

        // 截取窗口内容
        btnContentCapture.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                WindowUtil.captureWindow(ClientUtil.getWindowForComponent((Component) e.getSource()), true);
            }
        });

        // 添加工具条和Logo
        add(toolPane, BorderLayout.CENTER);
        // With the search box added WEST below, the final order is search box, buttons, logo.
        add(lbLogo, BorderLayout.EAST);

        // 帮助搜索框
        txtHelpQuickSearch.getTextField().setColumns(20);
        txtHelpQuickSearch.getTextField().setAction(false);
        txtHelpQuickSearch.setToolTipText(GeneralUtil.getString("MainUIToolBar.HelpSearchTooltip"));
        add(txtHelpQuickSearch, BorderLayout.WEST);
        txtHelpQuickSearch.getTextField().addActionListener(new ActionListener() {
            // 文本框回车后执行帮助搜索
            @Override
            public void actionPerformed(ActionEvent e) {
                // Surrounding spaces are trimmed before searching, so "  topo  " searches for
                // "topo"; the box is passed along as the component the help search is tied to.
                HelpUtil.searchHelp(txtHelpQuickSearch, txtHelpQuickSearch.getTextField().getText().trim());
            }
        });
    }

    /**
     * 获取logo。
     */
    public MainUILogo getMainUILogo() {
        return lbLogo;
    }

    /**
     * 获取邮件按钮。
     */
    public ToolbarButton getMailButton() {
        return btnMail;
    }

    /**
     * 获取消息按钮。
     */
    public ToolbarButton getMessageButton() {
        return btnMessage;
    }

    /**
     * 获取树的隐藏/显示按钮。
     */
    public ToolbarToggleButton getSplitButton() {
        return btnSplit;
    }

}
