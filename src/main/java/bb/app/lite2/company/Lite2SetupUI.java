/*
 * Builds the ordered list of accounting setup steps by overriding initPages of SetupUI. Most steps
 * are always added. Two depend on the server's accounting configuration: the current-year profit
 * step appears only when carry-over P&L is on, and the GL lock date step only when close entries
 * are off. After all steps are in, one tree element is selected and node visibility is refreshed.
 */
package bb.app.lite2.company;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.company.acc.setup.PageAcceptTransactionBackDaysPane;
import bb.gui.company.acc.setup.PageAccountingConfigurePane;
import bb.gui.company.acc.setup.PageArApAccountPane;
import bb.gui.company.acc.setup.PageArBankTransferFeeAccountPane;
import bb.gui.company.acc.setup.PageBusinessIncomeAccountPane;
import bb.gui.company.acc.setup.PageCheckPrintPane;
import bb.gui.company.acc.setup.PageCheckingAccountPane;
import bb.gui.company.acc.setup.PageCogsAccountPane;
import bb.gui.company.acc.setup.PageCurrencyPane;
import bb.gui.company.acc.setup.PageFiscalYearPane;
import bb.gui.company.acc.setup.PageGlBatchNumberPane;
import bb.gui.company.acc.setup.PageGlLockDatePane;
import bb.gui.company.acc.setup.PageNextCheckNumberPane;
import bb.gui.company.acc.setup.PageProfitForTheCurrentYearPane;
import bb.gui.company.acc.setup.PagePurchaseInboundFreightAccountPane;
import bb.gui.company.acc.setup.PagePurchasePrepayAccountPane;
import bb.gui.company.acc.setup.PagePurchaseReceiveDebitAccountPane;
import bb.gui.company.acc.setup.PageRetainedEarningPane;
import bb.gui.company.acc.setup.PageSalesOutboundFreightAccountPane;
import bb.gui.company.acc.setup.PageSalesPrepayAccountPane;
import bb.gui.company.acc.setup.PageSalesSoldCreditAccountPane;
import bb.gui.company.acc.setup.PageValueAddedTaxPane;
import bb.gui.company.acc.setup.PageZipTaxRatePane;
import bb.gui.company.acc.setup.SetupUI;
import bb.gui.server.CompanySettingServerActionManager;

import twaver.Element;

public class Lite2SetupUI extends SetupUI {

    /**
     * Step order in the tree follows the order of the addStepPane calls, so a page must be
     * inserted at the position where it should appear.
     */
    @Override
    protected void initPages() {
        addStepPane(new PageCurrencyPane(this));
        addStepPane(new PageAccountingConfigurePane(this));
        addStepPane(new PageFiscalYearPane(this));
        addStepPane(new PageRetainedEarningPane(this));
        // A ServerActionException from either configuration lookup is shown to the user, and every
        // step after the failing call up to the end of the try block is left out.
        try {
            // The configuration is read from the server manager at the point each conditional step
            // is reached, so both conditions reflect its state while the page list is being built.
            if (CompanySettingServerActionManager.getInstance().getAccountingConfiguration().isUseCarryOverPL()) {
                addStepPane(new PageProfitForTheCurrentYearPane(this));
            }
            addStepPane(new PagePurchaseReceiveDebitAccountPane(this));
            addStepPane(new PageValueAddedTaxPane(this));
            addStepPane(new PagePurchasePrepayAccountPane(this));
            addStepPane(new PagePurchaseInboundFreightAccountPane(this));
            addStepPane(new PageSalesSoldCreditAccountPane(this));
            addStepPane(new PageSalesPrepayAccountPane(this));
            addStepPane(new PageSalesOutboundFreightAccountPane(this));
            addStepPane(new PageCogsAccountPane(this));
            addStepPane(new PageBusinessIncomeAccountPane(this));
            // The same pane class is added twice, differing only in the boolean flag, so it yields
            // two separate steps.
            addStepPane(new PageArApAccountPane(this, false));
            addStepPane(new PageArApAccountPane(this, true));
            addStepPane(new PageArBankTransferFeeAccountPane(this));
            addStepPane(new PageCheckingAccountPane(this));
            addStepPane(new PageNextCheckNumberPane(this));
            addStepPane(new PageGlBatchNumberPane(this));
            addStepPane(new PageAcceptTransactionBackDaysPane(this));
            // The lock date step appears only when close entries are disabled.
            if (!CompanySettingServerActionManager.getInstance().getAccountingConfiguration().isUseCloseEntry()) {
                addStepPane(new PageGlLockDatePane(this));
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }

        // These two steps sit outside the try block, so they are added even when the configuration
        // lookup failed.
        addStepPane(new PageCheckPrintPane(this));
        
        addStepPane(new PageZipTaxRatePane(this));
        
        ((Element) tree.getDataBox().iteratorReverse().next()).setSelected(true);
        // Called last, once every step exists and a tree element has been selected.
        updateTreeNodeVisible();
    }
}
