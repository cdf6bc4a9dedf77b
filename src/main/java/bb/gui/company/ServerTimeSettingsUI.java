/*
 * Lets a user set the server's system clock. The window shows the table of users currently online,
 * a date field preloaded with the current time from BB2TimeFactory, and a note. Pressing OK sends
 * the chosen date to the server through CompanySettingServerActionManager, then closes the window
 * and logs the client out. A server error instead shows the error and leaves the window open.
 */
package bb.gui.company;

import bb.common.BB2TimeFactory;
import bb.gui.ClientUtil;
import bb.gui.FontStyle;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.base.JDateField;
import bb.gui.main.MainUIActionManager;
import bb.gui.security.user.UserHomePageAllOnlineSearchPane;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.TableLayoutEx;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ServerTimeSettingsUI extends ClientUI{
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel");
    JDateField spinner = new JDateField();

    public ServerTimeSettingsUI() {
        setTitle(CompanySettingsUtil.getString("ServerTimeSettingsDialog.ServerTimeSetting"));
        init();
        ClientUtil.setupWindow(this);
    }

    void init() {
        add(windowButtonPane, BorderLayout.SOUTH);
        // The constraint "0,0,1,0" used below places the user table across columns 0 to 1 of row
        // 0. "0,2,1,2" does the same for the note in row 2.
        JPanel mainPane = new JPanel(new TableLayoutEx(new double[]{-2.0, -1.0},
            new double[]{-1.0, -2.0, -2.0}, 5, 5));
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 0));
        add(mainPane);
        // If building the online-user table or reading the time fails, the exception is shown and
        // the field keeps its default date. The labels, the field and the OK listener are still
        // added below.
        try {
            // The search pane is built only for its result list. initData loads the rows before
            // the panel is taken without its title.
            AbstractListUI ui = (AbstractListUI) new UserHomePageAllOnlineSearchPane().getSearchResultUI();
            ui.initData();
            JPanel tablePane = ui.getMainPaneWithoutTitle();
            tablePane.setBorder(null);
            mainPane.add(tablePane, "0,0,1,0");
            Date time = BB2TimeFactory.getBB2Time();
            spinner.setDate(time);

        } catch (Exception e1) {
            ClientUtil.showException(this, e1);
        }
        JLabel lbNote = new JLabel(CompanySettingsUtil.getString("ServerTimeSettingsDialog.one"));
        lbNote.setFont(FontStyle.getInstance().getLargeFont().deriveFont(20f));
        JLabel lbServerTime = new JLabel(CompanySettingsUtil.getString("ServerTimeSettingsDialog.ServerTime"));
        lbServerTime.setFont(FontStyle.getInstance().getLargeFont().deriveFont(20f));
        spinner.setFont(FontStyle.getInstance().getLargeFont().deriveFont(20f));
        mainPane.add(lbServerTime, "0,1");
        mainPane.add(spinner, "1,1");
        mainPane.add(lbNote, "0,2,1,2");

        
        windowButtonPane.getOkButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                ok();
            }
        });

    }

    /**
     * dispose and logout run only after changeServerSystemTime returns without a
     * ServerActionException, so a failed change keeps the user logged in with the dialog open.
     */
    private void ok() {
        Date date = spinner.getDate();
        try {
            CompanySettingServerActionManager.getInstance().changeServerSystemTime(date);


            dispose();
            MainUIActionManager.logout();
        } catch (ServerActionException e1) {
            ClientUtil.showException(this, e1);
        }
    }
    

}
