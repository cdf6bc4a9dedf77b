/*
 * Accounts chart tree node whose display name shows the account number in bold, then a dash and
 * the description, while its plain name stays the account number.
 */
package bb.gui.conf.node;

import bb.common.AccountsChartVO;

/**
 * accounts chart tree node for company unit
 */
public class AccountsChartForCompanyUnitNode extends AccountsChartNode {

    public AccountsChartForCompanyUnitNode(AccountsChartVO vo) {
        super(vo);
        setName(vo.getAccountNumber());
        setDisplayName("<html><b>" + vo.getAccountNumber()+"</b>  -   "+vo.getDescription());
    }
}
