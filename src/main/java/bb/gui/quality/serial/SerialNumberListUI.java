/*
 * Abstract list screen for serial numbers whose rows are PartCertificateListResult objects; its
 * actions go through SerialNumberActionManager and its columns come from SerialNumberListUI.xml.
 */
package bb.gui.quality.serial;

import bb.common.PartCertificateListResult;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;

public abstract class SerialNumberListUI extends AbstractListUI {

	public SerialNumberListUI() {
		super(false);
	}

	@Override
	public AbstractActionManager createActionManager() {
		return new SerialNumberActionManager(this);
	}

	@Override
	protected String getConfFileName() {
		return "SerialNumberListUI.xml";
	}

	@Override
	public Class getVOClass() {
		return PartCertificateListResult.class;
	}
}
