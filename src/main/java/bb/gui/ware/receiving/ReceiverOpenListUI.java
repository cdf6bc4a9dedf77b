/*
 * Base for list screens of ReceiverInfoVO rows, built with the superclass flag false.
 */
package bb.gui.ware.receiving;

import bb.common.ReceiverInfoVO;
import bb.gui.base.AbstractListUI;

public abstract class ReceiverOpenListUI extends AbstractListUI {

	public ReceiverOpenListUI() {
		super(false);
	}

	@Override
	public Class getVOClass() {
		return ReceiverInfoVO.class;
	}

}
