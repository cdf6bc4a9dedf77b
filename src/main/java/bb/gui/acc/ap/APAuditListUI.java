/*
 * Base for the AP audit list: rows are `APAuditListResult` objects, and the header shows a
 * localized title.
 */
package bb.gui.acc.ap;

import bb.common.APAuditListResult;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractListUI;

public abstract class APAuditListUI extends AbstractListUI{

	protected Class getVOClass(){
		return APAuditListResult.class;
	}

	public String getHeaderTitle(){
		return AccountingUtil.getString("APAuditListUI.APtoAudit");
	}


}
