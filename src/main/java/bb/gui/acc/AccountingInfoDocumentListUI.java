/*
 * Abstract list view whose value-object class is fixed to AccountingInfoDocumentVO; everything
 * else comes from AbstractListUI or subclasses.
 */
package bb.gui.acc;

import bb.common.AccountingInfoDocumentVO;
import bb.gui.base.AbstractListUI;

/**
 * Accounting info document list UI
 */
public abstract class AccountingInfoDocumentListUI extends AbstractListUI {

	@Override
	protected Class getVOClass() {
		return AccountingInfoDocumentVO.class;
	}

}
