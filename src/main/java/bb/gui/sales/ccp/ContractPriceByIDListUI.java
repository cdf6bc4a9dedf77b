/*
 * Abstract list of contract price customer records, tied to ContractPriceActionManager, the
 * "ContractPriceByID.xml" configuration and ContractPriceCustomerVO rows.
 */
package bb.gui.sales.ccp;

import bb.common.ContractPriceCustomerVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;

/**
 * Contract price list UI, provides basic query functionality of contract price.
 */
public abstract class ContractPriceByIDListUI extends AbstractListUI {
    @Override
    protected AbstractActionManager createActionManager() {
        return new ContractPriceActionManager(this);
    }

    @Override
    protected String getConfFileName() {
        return "ContractPriceByID.xml";
    }

    @Override
    protected Class getVOClass() {
        return ContractPriceCustomerVO.class;
    }

}
