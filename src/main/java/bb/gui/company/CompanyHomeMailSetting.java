/*
 * Home page search pane for the mail server setting. It loads the SMTP server record and returns a
 * MailSettingUI showing it. When no record exists, it returns an UpdateMailSettingUI on a fresh
 * SmtpServerVO instead.
 */
package bb.gui.company;

import bb.common.SmtpServerVO;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class CompanyHomeMailSetting  extends HomePageBaseSearchPane
{
    public CompanyHomeMailSetting()
    {
        super(CompanySettingsUtil.getString("PrintLogoAddPane.SettingMailServer"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException
    {
        // Built before the lookup and left unused when no server record exists.
        MailSettingUI ui=new MailSettingUI();
        SmtpServerVO vo =CompanySettingServerActionManager.getInstance().getSmtpServer();
     // no mail server configured yet: open the setup dialog instead
     if(vo==null)
     {
         return new UpdateMailSettingUI(new SmtpServerVO(),true);
     }
        ui.setVO(vo);
        return ui;
    }
}
