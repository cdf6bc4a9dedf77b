/*
 * Read-only view of the company password policy: whether passwords are encrypted, their lifetime
 * in days and their minimum length, all taken from the CompanyVO given to setVO. The Edit button
 * starts a one-step update wizard on that value object. Its finish action copies the three policy
 * values into a PasswordPolicyAgent and sends it to the server. It then clears the print page
 * cache and returns freshly loaded company settings, and a new CompanySecurityPolicyUI serves as
 * the detail view afterwards. retrieveVO also clears that cache before reloading.
 */
package bb.gui.company;

import bb.common.CompanyVO;
import bb.common.PasswordPolicyAgent;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.print.PrintPageEvents;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.BooleanTextField;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdatePane;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import twaver.swing.LabelValueLayout;

public class CompanySecurityPolicyUI extends ClientUI implements DetailUI

{

	private static final long serialVersionUID = 1L;
	
	private ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit|close");

	private BooleanTextField txtPasswordEncrypt = new BooleanTextField();
	private DisplayTextField txtPasswordLifetime=new DisplayTextField();
	private DisplayTextField txtPasswordMinLength=new DisplayTextField();
	
	/**
	 * Set only by setVO; updateVO passes it to the wizard and the finish action, so setVO has to
	 * come first.
	 */
	private CompanyVO vo = null;
	
	public CompanySecurityPolicyUI()
	{
		super();
		this.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		this.setTitle(CompanySettingsUtil.getString("CompanyUI.SecurityPolicy"));
		
		JPanel passwordPane = new JPanel();
		passwordPane.setBorder(ClientUtil.createTitleBorder(CompanySettingsUtil.getString("CompanyUISecurityPane.PasswordManagement"), new Insets(10, 10, 10, 10)));
		passwordPane.setLayout(new LabelValueLayout(10, 10, false));

		setLayout(new BorderLayout());
		this.add(passwordPane);
		this.add(windowButtonPane, BorderLayout.SOUTH);
		windowButtonPane.setBorder(BorderFactory.createEmptyBorder());
		windowButtonPane.getUpdateButton().addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				updateVO();		
			}
		});
		
		// Labels and values are added alternately, one pair per setting.
		passwordPane.add(new JLabel(CompanySettingsUtil.getString("CompanyUISecurityPane.EncryptPassword")));
		passwordPane.add(txtPasswordEncrypt);
		passwordPane.add(new JLabel(CompanySettingsUtil.getString("CompanyUISecurityPane.PasswordLifetimeDays")));
		passwordPane.add(txtPasswordLifetime);
		passwordPane.add(new JLabel(CompanySettingsUtil.getString("CompanyUISecurityPane.PasswordMinimumLength")));
		passwordPane.add(txtPasswordMinLength);
	}
	
	public void setVO(CompanyVO vo)
	{
		this.vo=vo;
		// vo is dereferenced straight away, so it must not be null; the numbers are boxed before
		// being shown.
		txtPasswordEncrypt.setValue(vo.getPasswordEncrypt());
		txtPasswordLifetime.setText(Integer.valueOf(vo.getPasswordLifetime()));
		txtPasswordMinLength.setText(Integer.valueOf(vo.getPasswordMinLength()));
		// Window setup happens here, once the values are filled in, not in the constructor.
		ClientUtil.setupWindow(this);
	}

	private void updateVO()
	{
		Vector<UpdateStep> steps=new Vector<UpdateStep>();
		UWCompanySecurityPolicyPane stepPane = new UWCompanySecurityPolicyPane();
		stepPane.setVO(this.vo);
		// The wizard has this single step, given this view's CompanyVO.
		steps.addElement(stepPane);
		
		UpdateFinishAction finishAction = new AbstractFinishAction(vo,this)
		{	 	
			public Object submitToServer() throws Exception
			{
				CompanyVO companyVO=(CompanyVO)vo;
				PasswordPolicyAgent agent = new PasswordPolicyAgent();
				// Only the three password settings go to the server through this call; other
				// company fields are not submitted.
				agent.setPasswordEncrypt(companyVO.getPasswordEncrypt());
				agent.setPasswordLifetime(companyVO.getPasswordLifetime());
				agent.setPasswordMinLength(companyVO.getPasswordMinLength());
				CompanySettingServerActionManager.getInstance().updatePasswordPolicy(agent);
                PrintPageEvents.clearCache();
                // The settings are fetched again after the update succeeds and returned as the
                // result.
                return CompanySettingServerActionManager.getInstance().getCompanySettings();
			}
			public ClientUI getDetailUI() throws Exception
			{
				return new CompanySecurityPolicyUI();
			}
		};
		ClientUI ui=UpdateUIFactory.createUpdateUI(CompanySettingsUtil.getString("CompanyUISecurityPane.Title"), steps, finishAction);
		// The cast relies on createUpdateUI returning an UpdatePane.
		ClientUtil.removeUpdateUIScrollPane((UpdatePane)ui,stepPane);
		AbstractMainUI.getInstance().showTab(ui);
	}
	
	public Object getLookUpPK(String text)
	{
		return null;
	}
	
	/**
	 * The key is ignored; the whole company settings record is reloaded every time.
	 */
	public Object retrieveVO(Object key) throws ServerActionException
	{	
		PrintPageEvents.clearCache();
		return CompanySettingServerActionManager.getInstance().getCompanySettings();
	}
}
