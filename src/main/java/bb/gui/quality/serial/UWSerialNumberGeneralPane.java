/*
 * First step of the update wizard, showing the part certificate in a CertificateGeneralPane. On
 * finish it calls generalPane.getVO() and uploads the constructor's vo, converted by
 * CertificateActionManager.getAgentFromVO, to the quality server. A server error is shown and
 * blocks finishing by returning false. The other hooks always allow leaving, cancelling and
 * finishing.
 */
package bb.gui.quality.serial;

import bb.common.PartCertificateVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.quality.cert.CertificateActionManager;
import bb.gui.quality.cert.CertificateGeneralPane;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class UWSerialNumberGeneralPane extends JPanel implements UpdateStep 
{
	private CertificateGeneralPane generalPane =  new CertificateGeneralPane(true, true);
	private PartCertificateVO vo;
	
	public UWSerialNumberGeneralPane(PartCertificateVO vo)
	{
		init();
		this.vo = vo;
		generalPane.setVO(vo);
	}

	private void init()
	{
		this.setLayout(new BorderLayout());
		this.add(generalPane);
	}
	
	@Override
	public void afterActive() {
		
	}

	@Override
	public boolean beforeFinish() {
		generalPane.getVO();
		try {
			QualityServerActionManager.getInstance().uploadPartCertificate(CertificateActionManager.getAgentFromVO(vo));
			return true;
		} catch (ServerActionException e) {
			ClientUtil.showException(this,e);
			return false;
		}
	}

	public String getDescription() {
		return "";
	}

	public String getTitle() {
		return "";
	}

	@Override
	public void doHelp() {
		
		
	}

	@Override
	public boolean isCancelable() {
		return true;
	}

	@Override
	public boolean isFinishable() {
		return true;
	}

	@Override
	public boolean beforeLeave() {
		return true;
	}

}
