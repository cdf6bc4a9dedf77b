/*
 * Opens the serial-number certificate view when a hyperlinked cell is activated, building a
 * SerialNumberPK from the cell value and passing it with the parent component to
 * SerialNumberActionManager.showSerailNumber.
 */
package bb.gui.swing.renderer;

import bb.common.PartCertificateListResult;
import bb.common.SerialNumberPK;
import bb.gui.ClientContext;
import bb.gui.quality.serial.SerialNumberActionManager;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;

/**
 * 单据中快捷显示 备货证书
 * 	PartCertificateListResult 从申购单弹出备货证
 *  String 从备货单弹出备货证
 */
public class SerialNumberRenderer extends CenteredHyperRenderer implements
		CustomRenderer {

	public void actionPerformed(Component parent, Object value) {
		if (value instanceof PartCertificateListResult) {
			PartCertificateListResult info = ((PartCertificateListResult) value);
			SerialNumberActionManager.showSerailNumber(parent, new SerialNumberPK(info.getCompanyName(), info .getCertificateNumber()));
		} else if (value instanceof String) {
			// A bare String carries only the certificate number, so the company comes from
			// ClientContext; any other value type opens nothing.
			SerialNumberActionManager.showSerailNumber(parent, new SerialNumberPK(ClientContext.getCompany(), (String) value));
		}
	}

}
