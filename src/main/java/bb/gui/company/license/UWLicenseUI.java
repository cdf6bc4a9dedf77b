/*
 * A single update-wizard step that holds the license as editable text. It is pre-filled with the
 * cached license. When the user leaves the step, the text is validated, and if valid its UTF8
 * bytes are stored into the CompanyVO given by setVO.
 */
package bb.gui.company.license;

import bb.common.CompanyVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.UpdateStepPane;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public class UWLicenseUI extends UpdateStepPane{
	private JTextArea txtLicense = new JTextArea();
	private CompanyVO vo = null;
	public UWLicenseUI(){
		super();
		setLayout(new BorderLayout());
		txtLicense.setLineWrap(true);
		txtLicense.setWrapStyleWord(false);
		add(new JScrollPane(txtLicense));
		try{
			// getLicenseData may fetch from the server; on failure the area stays empty and the
			// error is shown later on the event thread.
			if(LicenseUtil.getLicenseData()!=null){
				txtLicense.setText(new String(LicenseUtil.getLicenseData(),LicenseUtil.CharsetName));
			}
		}catch(final Exception ex){
			SwingUtilities.invokeLater(new Runnable(){
				@Override
				public void run() {
					ClientUtil.showException(UWLicenseUI.this,ex);
				}
			});
		}
	}
	public void setVO(CompanyVO vo){
		this.vo = vo;
	}
	@Override
	public boolean beforeLeave() {
		ClientUtil.trimWindowTextFields(this);
		byte[] data = null;
		try{
			// The validated bytes are the same bytes stored below, so the saved license is exactly
			// the one that passed the signature check.
			data = txtLicense.getText().getBytes(LicenseUtil.CharsetName);
			boolean success = LicenseUtil.validateLicense(data);
			if(!success){
				CommonUI.showMessage(this,GeneralUtil.getString("UWLicenseUI.InvalidLicense"));
				return false;
			}
		}catch(Exception ex){
			ex.printStackTrace();
			CommonUI.showMessage(this,GeneralUtil.getString("UWLicenseUI.InvalidLicense"));
			return false;
		}
		// setVO must have been called before this step is left; LicenseUI does so when it builds
		// the step.
		vo.setLicense(data);
		return true;
	}

}
