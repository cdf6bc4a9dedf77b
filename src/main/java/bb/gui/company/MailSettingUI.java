/*
 * Read-only window showing the SMTP settings through a non-editable MailSettingGeneralPane. The
 * edit button fetches current settings from the server and opens UpdateMailSettingUI in a tab. The
 * test button checks the connection on an AbstractDetailThread using the vo last given to setVO.
 * setVO must therefore be called before testing.
 */
package bb.gui.company;

import bb.common.SmtpServerVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MailSettingUI extends ClientUI implements DetailUI {

	MailSettingGeneralPane generalPane = new MailSettingGeneralPane(false);

	SmtpServerVO vo;

	public MailSettingUI() {

		this.add(generalPane, BorderLayout.CENTER);

		ButtonPane windowButtonPane = ButtonPaneFactory
				.createButtonPane("help,refresh@false,edit|close");
		this.add(windowButtonPane, BorderLayout.SOUTH);
		windowButtonPane.getUpdateButton().addActionListener(
				new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						update();
					}
				});

		BB2UIButton btnTest = new BB2UIButton(CompanySettingsUtil
				.getString("MailSettingDialog.TestAccountSettings"));
		btnTest.setMnemonic('T');
		btnTest.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				testAccount();

			}
		});

		windowButtonPane.getLeftButtonPane().add(btnTest);

		this.setTitle(CompanySettingsUtil
				.getString("MailSettingDialog.EMailAccountSettings"));

		ClientUtil.setupWindow(this);
	}

	public void setVO(SmtpServerVO vo) {
		this.vo = vo;
		generalPane.setVO(vo);
	}

	/**
	 * Fetches fresh settings from the server rather than passing the displayed vo, and shows any
	 * server error.
	 */
	private void update() {
		try {
			SmtpServerVO vo = CompanySettingServerActionManager.getInstance()
					.getSmtpServer();
			UpdateMailSettingUI ui = new UpdateMailSettingUI(vo, false);
			AbstractMainUI.getInstance().showTab(ui);
		} catch (ServerActionException e) {
			ClientUtil.showException(this, e);
		}
	}

	private void testAccount() {

		// queryFromServer runs the SMTP connection test with the stored vo's host, port, auth
		// flag, user name and password. actionPerformed casts the result to Boolean and shows
		// either success or the test-failed message.
		new AbstractDetailThread(this) {

			@Override
			public void actionPerformed(Object vo) throws Exception {
				boolean result = ((Boolean) vo).booleanValue();
				if (result) {
					CommonUI.showSuccess(MailSettingUI.this);
				} else {
					CommonUI
							.showMessage(MailSettingUI.this,
									CompanySettingsUtil
											.getString("MailSettingDialog.TestFailed"));
				}

			}

			@Override
			public Object queryFromServer() throws ServerActionException {
				boolean result = CompanySettingServerActionManager
						.getInstance().testSmtpConnect(MailSettingUI.this.vo.getHost(),
								MailSettingUI.this.vo.getPort(), MailSettingUI.this.vo.isRequireAuth(),
								MailSettingUI.this.vo.getUserName(), MailSettingUI.this.vo.getPassword());
				return result;
			}

		}.execute();
	}

	/**
	 * key is ignored; this always fetches the SMTP settings.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		return CompanySettingServerActionManager.getInstance().getSmtpServer();
	}

	/**
	 * Lookup by text is not supported here; this always returns null.
	 */
	public Object getLookUpPK(String text) {
		return null;
	}
}
