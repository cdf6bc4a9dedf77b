/*
 * Shows a read-only detail window for one user account. retrieveVO loads the account, its roles
 * and its permissions, plus an employee card when the account has a non-blank reference id, and
 * wraps them in a UserUIVO held in the vo field. setVO copies that value object into the general
 * pane, role table and permission tree of UserUIMainPane. The update, add, copy and reset-password
 * buttons and the last-login and last-logout panes all read the current vo, so one must be
 * assigned before the user acts. For printing, getConcretSettingPane must run before
 * getConcretGenerator, because the generator is built from the setting pane that call stores.
 */
package bb.gui.security.user;

import bb.common.BB2Util;
import bb.common.BizboxUserVO;
import bb.common.EmployeeCardVO;
import bb.common.RoleListResult;
import bb.common.User2UserAgent;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.log.oper.LogListUI;
import bb.gui.main.ChangePasswordUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.security.SecurityUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.server.LogServerActionManager;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.CopyButton;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class UserUI extends ClientUI
	implements DetailUI ,PrintableDetailUI,UserUIPrintSetting{

	BorderLayout layout=new BorderLayout();

	JPanel mainPane=new JPanel();

	/**
	 * Button pane built around this window; init attaches listeners to its update and add buttons
	 * and puts two extra buttons in its left pane.
	 */
	ButtonPane windowButtonPane=
		ButtonPaneFactory.createStandardDetailUIButtonPane(this);

	BorderLayout mainPaneLayout=new BorderLayout();

	JPanel generalPane=new JPanel();

	BorderLayout generalPaneLayout=new BorderLayout();

	/**
	 * Current value object: null until retrieveVO or setVO assigns it. The listeners below read it
	 * directly.
	 */
	UserUIVO vo;

	/**
	 * Mirror of vo.getUserVo(), refreshed by setVO whenever a non-null value object arrives.
	 */
	BizboxUserVO userVO = null;

	UserUIMainPane infoPane=new UserUIMainPane();

	BB2UIButton btnResetPassword = new BB2UIButton();
	/**
	 * Assigned only by getConcretSettingPane and read by getConcretGenerator, so their call order
	 * matters.
	 */
	UserPrintSettingPane settingPane;
	CopyButton btnCopy=new CopyButton();
	public UserUI() {

		init();

		ClientUtil.setHighlightComponent(infoPane.generalPane.txtUserName);

		ClientUtil.setupWindow(this);
	}


	private void init() {
		setTitle(SecurityUtil.getString("UserUI.Title"));

		setLayout(layout);

		mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		mainPane.setLayout(mainPaneLayout);
		generalPane.setLayout(generalPaneLayout);

		generalPaneLayout.setHgap(10);
		generalPaneLayout.setVgap(10);

		mainPaneLayout.setHgap(10);
		mainPaneLayout.setVgap(10);

		layout.setHgap(0);

		add(mainPane,BorderLayout.CENTER);
		mainPane.add(infoPane, BorderLayout.CENTER);

		add(windowButtonPane, BorderLayout.SOUTH);


		btnResetPassword.setIcon(IconStore.RESET_ICON);
		btnResetPassword.setText(SecurityUtil.getString("UserUI.ResetPassword"));
		btnResetPassword.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				resetPasswordAction();
			}
		});

		// The reset-password and copy buttons share the left side of the standard button pane.
		this.windowButtonPane.getLeftButtonPane().add(btnResetPassword);
		this.windowButtonPane.getLeftButtonPane().add(this.btnCopy);

		this.windowButtonPane.getUpdateButton().addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Opens the update UI for the shown user name in a tab, then disposes this window,
				// so the detail view is replaced rather than kept open beside the editor.
				ClientUI ui = UserActionManager.createUpdateUI(UserUI.this,vo.getUserVo().getUserName());

				AbstractMainUI.getInstance().showTab(ui);

				UserUI.this.dispose();

			}
		});

		this.windowButtonPane.getAddButton().addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// Opens an empty AddUserUI in a tab and leaves this window open.
				ClientUI ui = AddUI.createAddDialog(new AddUserUI(),SecurityUtil.getString("AddUserUI.AddNewUser"));
				AbstractMainUI.getInstance().showTab(ui);
			}
		});

		this.btnCopy.addActionListener(new ActionListener(){

			public void actionPerformed(ActionEvent e) {

				// The copy carries only the shown user name as the original and its comment; the
				// new account name is entered in the add dialog.
				User2UserAgent agent = new User2UserAgent();
				agent.setOriginalUserName(UserUI.this.vo.getUserVo().getUserName());
				agent.setComments(UserUI.this.vo.getUserVo().getComment());

				ClientUI ui = AddUI.createAddDialog(new AddUserUI(agent),
						SecurityUtil.getString("AddUserUI.AddNewUser"));
				AbstractMainUI.getInstance().showTab(ui);

			}});

		this.infoPane.generalPane.lastLogin.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				login_actionPerformed(e);
			}
		});

		this.infoPane.generalPane.lastLogout.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				logout_actionPerformed(e);
			}
		});
	}


	/**
	 * Opens ChangePasswordUI for the shown user with the flag true; setVO hides this button when
	 * the shown user is the signed-in one.
	 */
	private void resetPasswordAction()
	{

		ChangePasswordUI ui = new ChangePasswordUI(vo.getUserVo().getUserName(),true);
		ui.setVisible(true);

	}


	//************************DetailUI implemented
	public Object retrieveVO(Object key) throws ServerActionException {


		// A null key means reload the user already shown, so that case needs vo to be set; any
		// other key is cast to String.
		String pk = null;
		if (key == null)
		{
			pk = vo.getUserVo().getUserName();
		}
		else
		{
			pk = (String) key;
		}
		BizboxUserVO tempvo = null;
		Collection<RoleListResult> roles = null;
		Collection<String> permissions = null;
		// The case-insensitive match means "Admin" and "admin" both take the self-service calls
		// instead of the by-name lookups.
		if (ClientContext.getUserName().equalsIgnoreCase(pk))
		{
			tempvo = SecurityServerActionManager.getInstance().getUserBySelf();
			// Paging from index 0 with Integer.MAX_VALUE as the length asks for every role in one
			// call.
			roles = SecurityServerActionManager.getInstance().findRolesBySelf(ClientContext.getLanguageCode(),0,Integer.MAX_VALUE);
			permissions = SecurityServerActionManager.getInstance().findPermissionsBySelf();
		}
		else
		{
			tempvo = SecurityServerActionManager.getInstance().getUserByPk(pk);
			roles = SecurityServerActionManager.getInstance().findRolesByUser(pk,ClientContext.getLanguageCode(),0,Integer.MAX_VALUE);
			permissions = SecurityServerActionManager.getInstance().findPermissionsByUser(pk);
		}

		EmployeeCardVO employee = null;
		// The employee lookup runs only for a non-null reference id that is not blank after
		// trimming; for example, "  " skips it and employee stays null.
		if (tempvo != null
				&& tempvo.getRefId() !=null
				&& !"".equals(tempvo.getRefId().trim()))
		{
			employee = HRServerActionManager.getInstance()
			.getEmployeeBasicInfoAndPic(tempvo.getRefId());
		}

		// vo is replaced only when a user was found; a null return leaves the previously shown
		// value object in place.
		if (tempvo != null)
		{
			UserUIVO temp = new UserUIVO(tempvo,roles,employee,permissions);
			vo = temp;


			return vo;
		}
		else
		{
			return null;
		}
	}

	/**
	 * The typed lookup text is used as the key unchanged, which retrieveVO then casts to String.
	 */
	public Object getLookUpPK(String text) {
		return text;
	}

	/**
	 * A null argument stores null in vo but leaves every displayed field and userVO untouched.
	 */
	public void setVO(UserUIVO vo) {
		this.vo = vo;
		if (vo != null)
		{



			this.userVO = vo.getUserVo();
			this.windowButtonPane.getLookUpPane().setLookupText(vo.getUserVo().getUserName());
			// Hidden for the signed-in user's own record, as decided by UserUIVO.isSelf.
			this.btnResetPassword.setVisible(!vo.isSelf());
			this.infoPane.generalPane.txtUserName.setText(vo.getUserVo().getUserName());
			this.infoPane.generalPane.txtPasswordLastChangeTime.setText(ClientUtil.getTimeLocalString(vo.getUserVo().getLastChangePassword()));
			this.infoPane.generalPane.txtLastIPAddress.setText(vo.getUserVo().getIp());
			this.infoPane.generalPane.txtStatus.setStatus(vo.getUserVo().getStatus());
			this.infoPane.generalPane.txtCreateTime.setText(ClientUtil.getTimeLocalString(vo.getUserVo().getCreateTime()));
			this.infoPane.generalPane.txtLanIp.setText(vo.getUserVo().getLanIp());

			this.infoPane.generalPane.txtMacAddress.setText(vo.getUserVo().getMacAddress());
			this.infoPane.generalPane.lastLogin.setText(ClientUtil.getTimeLocalString(vo.getUserVo().getLastLogin()));
			this.infoPane.generalPane.lastLogout.setText(ClientUtil.getTimeLocalString(vo.getUserVo().getLastLogout()));

			this.infoPane.generalPane.txtExpireTime.setText(ClientUtil.getTimeLocalString(vo.getUserVo().getExpireDate()));
			this.infoPane.generalPane.txtLocked.setLockedStatus(vo.getUserVo().isLocked());
			String typeString = SecurityUtil.getUserTypeString(vo.getUserVo().getType());
			infoPane.generalPane.txtType.setText(typeString);

			this.infoPane.generalPane.txtRefId.setText(vo.getUserVo().getRefId());

			this.infoPane.generalPane.txtCompanyUnit.setText(vo.getUserVo().getCompanyUnitId());

			// The flags are ints and only exactly 1 shows as true; for example, 0 or 2 both
			// display false.
			this.infoPane.generalPane.txtCanUpdateAnything.setValue(1 == vo.getUserVo().getCanUpdateAnything());
			this.infoPane.generalPane.txtCanUpdateAPP.setValue(1 == vo.getUserVo().getCanUpdateAPP());
			this.infoPane.generalPane.txtCanUpdateSoTerm.setValue(1 == vo.getUserVo().getCanUpdateSoTerm());

			this.infoPane.generalPane.txtComment.setText(vo.getUserVo().getComment());



			// With no employee card, the picture label is not touched at all, so it keeps whatever
			// an earlier load put there.
			if (vo.getEmployee() != null)
			{
				if (vo.getEmployee().getPicture() != null)
				{

					this.infoPane.generalPane.lbImage.setIcon(BB2Util.getImageIconFromByteArray(vo.getEmployee().getPicture()));
					this.infoPane.generalPane.lbImage.setText("");
					this.infoPane.generalPane.lbImage.setEnabled(true);
				}
				else
				{
					this.infoPane.generalPane.lbImage.setText(SecurityUtil.getString("UserUI.Nopicture"));
					this.infoPane.generalPane.lbImage.setEnabled(false);
				}
			}



			this.infoPane.roleTable.installTableData(vo.getRoles());
			this.infoPane.tree.installPermissionData(vo.getPermissions());

		}
	}

	public PrintSettingPane getConcretSettingPane() {
		// Creates a fresh setting pane on each call and stores it for getConcretGenerator.
		return settingPane = new UserPrintSettingPane(this);
	}

	public TemplateGenerator getConcretGenerator() {
		return new UserPrintGenerator(settingPane);
	}

	/**
	 * Opens a log list of "login" entries for the shown user. The boolean argument is true when
	 * the user type is 0, and both dates are null. queryFromServer and getTotalCount pass
	 * identical filters, so the page count matches the rows fetched.
	 */
	public void login_actionPerformed(ActionEvent e)
	{
		LogListUI ui = new LogListUI()
		{

			public Collection queryFromServer(int firstIndex, int length)
			throws ServerActionException
			{
				return LogServerActionManager.getInstance().findLogs(vo.getUserVo().getUserName(),
						"",vo.getUserVo().getType()==0,"login","","",(Date) null,(Date) null,firstIndex,length);

			}

			public int getTotalCount() throws ServerActionException
			{

				return LogServerActionManager.getInstance().getLogsCount(vo.getUserVo().getUserName(),
						"",vo.getUserVo().getType()==0,"login","","",(Date) null,(Date) null);
			}
			{
				// This instance initializer runs after the LogListUI constructor and removes the
				// quick-search pane.
				this.getOperationPane().deleteQuickSearchPane();
			}
			@Override
			public String getHeaderTitle()
			{
				return SecurityUtil.getString("UserUI.AllOperationLogs");
			}
		};

		AbstractMainUI.getInstance().showTab(ui);

	}

	/**
	 * Same as login_actionPerformed but filtered on "logout" entries, with the same filters in
	 * both the query and the count.
	 */
	public void logout_actionPerformed(ActionEvent e)
	{
		LogListUI ui =
			new LogListUI()
		{

			public Collection queryFromServer(int firstIndex,
					int length) throws ServerActionException
					{
				return LogServerActionManager.getInstance().findLogs(vo.getUserVo().getUserName(),
						"",vo.getUserVo().getType()==0,"logout","","",(Date) null,(Date) null,firstIndex,length);
					}

			public int getTotalCount() throws ServerActionException
			{
				return LogServerActionManager.getInstance().getLogsCount(vo.getUserVo().getUserName(),
						"",vo.getUserVo().getType()==0,"logout","","",(Date) null,(Date) null);
			}
			{
				this.getOperationPane().deleteQuickSearchPane();
			}

			@Override
			public String getHeaderTitle() {

				return SecurityUtil.getString("UserUI.AllOperationLogs");
			}
				};

				AbstractMainUI.getInstance().showTab(ui);
	}

	/**
	 * Print templates receive a one-element array holding the current value object.
	 */
	public Object[] getTemplatePrintData() {

		return new Object[]{vo};
	}

	public UserUIVO getUIVO() {
		return vo;
	}

	/**
	 * Permission lookups exposed through UserUIPrintSetting, using the same server calls as
	 * retrieveVO.
	 */
	public Collection<String> getPermissionsBySelf()
			throws ServerActionException {
		return SecurityServerActionManager.getInstance().findPermissionsBySelf();
	}

	public Collection<String> getPerrmissionsByUser(String userName)
			throws ServerActionException {

		return SecurityServerActionManager.getInstance().findPermissionsByUser(userName);
	}

}
