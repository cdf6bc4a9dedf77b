/*
 * Edits an SMTP server setting and, on OK, saves it and replaces this dialog with a tab showing
 * the saved result. The same SmtpServerVO is given to the general pane and later sent to the
 * server.
 */
package bb.gui.company;

import bb.common.SmtpServerVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class UpdateMailSettingUI extends ClientUI {
  MailSettingGeneralPane generalPane = new MailSettingGeneralPane(true);

  SmtpServerVO vo;

  public UpdateMailSettingUI(SmtpServerVO vo, boolean isAdd) {
    this.vo = vo;
    generalPane.setVO(vo);
    add(generalPane, BorderLayout.CENTER);

    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help|okWithoutclose,addCancel");
    add(windowButtonPane, BorderLayout.SOUTH);

    windowButtonPane.getOkButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        showDetail();
      }
    });

    setTitle(CompanySettingsUtil.getString("PrintLogoAddPane.UpdateEMailAccountSettings"));
    ClientUtil.setupWindow(this);
    ClientUtil.setUpdateHighlightBorder(this);
  }

  private void showDetail() {
    try {
      // getVO reports false when the pane's input can't be used, and the dialog then stays open so
      // the user can correct it.
      if (!generalPane.getVO()) {
        return;
      }
      // The dialog is disposed before the server call, so a failed update is reported after it has
      // closed.
      dispose();
      SmtpServerVO result = CompanySettingServerActionManager.getInstance().updateSmtpServer(vo);
      MailSettingUI ui = new MailSettingUI();
      ui.setVO(result);
      AbstractMainUI.getInstance().showTab(ui);
    } catch (ServerActionException e) {
      ClientUtil.showException(this, e);
    }
  }

}
