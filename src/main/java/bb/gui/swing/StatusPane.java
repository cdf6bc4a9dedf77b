/*
 * Shows a read-only status field with an optional approve button. Clicking the button checks
 * ClientUtil.isEmployee, then asks the HR server whether the current user's reference id exists as
 * an employee. If both checks pass, it asks for confirmation and only then forwards the click to
 * the single registered listener. setText decides whether the button stays visible, and
 * addActionListener ignores a listener once the button has been hidden.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.HRServerActionManager;
import bb.gui.server.SecurityServerActionManager;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class StatusPane extends JPanel {
	BorderLayout layout = new BorderLayout();

	StatusTextField txtStatus = new StatusTextField();

	JComboBox txtStatusBox = new GeneralStatusComboBox(new String[] { "NOT APPROVED" , "CANCELLED" });
	
	BrowserButton btnStatus = new BrowserButton(IconStore.APPROVE_ICON);
	
	private boolean containButton = true;

	private String status = "";
	
	private ActionListener listener;

	public StatusPane() {
		initComponents(false);
	}

	/**
	 * The target status is trimmed. Afterwards the button stays visible only when the displayed
	 * text equals it, ignoring case.
	 */
	public StatusPane(String status) {
		this.status = status.trim();
		initComponents(false);
	}
	public StatusPane(boolean needCombox) {
		initComponents(needCombox);
	}

	private void initComponents(boolean needCombox) {
		this.setLayout(layout);

		btnStatus.setText("");
		btnStatus.setToolTipText(BB2Translator.getString("StatusPane.ClicktoApprove"));
		// The listener receives the button's original ActionEvent.
		btnStatus.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				if (!ClientUtil.isEmployee()) {
					CommonUI.showWarning(ClientUtil.getWindowForComponent(StatusPane.this), BB2Translator.getString("StatusPane.NotEmployeeCannotApprove"));
					return;
				}
				
				try {
					// A server error here is shown to the user and stops the approval.
					String ref_id = SecurityServerActionManager.getInstance().getUserBySelf().getRefId();
					boolean isEmployeeExist = HRServerActionManager.getInstance().isEmployeeExistent(ref_id);
					if (!isEmployeeExist) {
						CommonUI.showWarning(ClientUtil.getWindowForComponent(StatusPane.this), BB2Translator.getString("StatusPane.NotEmployeeCannotApprove"));
						return;
					}
				} catch (ServerActionException ex) {
					ClientUtil.showException(ex);
					return;
				}

				if (CommonUI.showWarningConfirm(ClientUtil.getWindowForComponent(StatusPane.this), BB2Translator.getString("StatusPane.SureApprove"), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
					if (listener != null)
						listener.actionPerformed(e);
				}

			}
		});
		
		txtStatus.setEditable(false);
		
		// With needCombox true the button is not added, so only the status field appears.
		if (needCombox) {
			this.add(txtStatus, BorderLayout.CENTER);
		} else {
			this.add(txtStatus, BorderLayout.CENTER);
			this.add(btnStatus, BorderLayout.EAST);
		}
	}

	public void setText(String status) {
		status = (status == null ? "" : status); 
		txtStatus.setText(status.trim());
		
		init();
	}
	
	/**
	 * With no target status, the button stays only for NOT APPROVED, NOT REVIEWED or NOT SETUP.
	 * With a target status, it stays only for a case-insensitive match. Once hidden, a later
	 * setText restores neither the button nor containButton.
	 */
	private void init() {
		String statusText = getText();
		
		if (this.status.equals("")) {
			if (!(statusText.equalsIgnoreCase("NOT APPROVED") || statusText.equalsIgnoreCase("NOT REVIEWED") || statusText.equalsIgnoreCase("NOT SETUP"))) {
				btnStatus.setVisible(false);
				containButton = false;
			}
		} else {
			if (!statusText.equalsIgnoreCase(this.status)) {
				btnStatus.setVisible(false);
				containButton = false;
			}
		}
	}
	
	public JButton getBtnStatus() {
		return this.btnStatus;
	}
	
	/**
	 * A later call replaces the stored listener, and null is ignored.
	 */
	public void addActionListener(ActionListener listener) {
		if (listener != null && containButton) 
			this.listener = listener;
	}
	
	public String getText() {
		return txtStatus.getText().trim();
	}

}
