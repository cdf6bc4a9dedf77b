/*
 * Opens the invoice behind a selected sales-tax list row, and switches off adding and updating
 * from that list. getDetailUI loads the full receivable by the row's invoice number. It then picks
 * the editor by whether that number starts with "CM" and fills the chosen editor with the loaded
 * record.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableVO;
import bb.common.SalesTaxListResult;
import bb.gui.ServerActionException;
import bb.gui.acc.cm.CMInvoiceUI;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;

public class ARSaleTaxActionManage extends AbstractActionManager {

    @Override
    protected ClientUI getAddUI() {
            return null;
    }

    @Override
	protected boolean isAddable() {
		return false;
	}

	@Override
	protected boolean isUpdateable() {
		return false;
	}

	public ARSaleTaxActionManage(ARSalesTaxListUI listUI) {
		super(listUI);
	}

	@Override
	protected ClientUI getDetailUI(Object vo) throws ServerActionException {
		SalesTaxListResult info=(SalesTaxListResult)vo;
		// The list row only carries the invoice number, so the full record is fetched here. A
		// server failure propagates as ServerActionException.
		AccountsReceivableVO res=AccountingServerActionManager.getInstance().findARByPk(info.getInvoiceNumber());
		// credit memos open in their own editor
		if(res.getInvoiceNumber().startsWith("CM")){
			CMInvoiceUI cmInvoiceUI=new CMInvoiceUI();
			cmInvoiceUI.setVO(res);
			return cmInvoiceUI;
		}
		else{
			ARInvoiceUI arInvoiceUI=new ARInvoiceUI();
			arInvoiceUI.setVO(res);
			return arInvoiceUI;
		}
	}

}
