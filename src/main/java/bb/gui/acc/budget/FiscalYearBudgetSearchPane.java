/*
 * Takes a company unit and a fiscal year and opens a FiscalYearBudgetUI showing that year's
 * budget. The server query builds a CashflowDataVO from the fiscal year's months and its budget
 * result. The callback then stamps the fiscal year code and settings onto that VO before handing
 * it to the new window, since the UI's update and copy actions depend on those settings.
 */
package bb.gui.acc.budget;

import bb.common.AllBudgetResult;
import bb.common.CompanyUnitVO;
import bb.common.FiscalYearSettingsVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.FiscalYearComboBox;
import bb.gui.company.unit.CompanyUnitComboBox;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;

/**
 * 财年预算查询界面
 */

public class FiscalYearBudgetSearchPane extends HomePageMultiRowSearchPane{
	
	public FiscalYearBudgetSearchPane() {
		super(new String[] { 
				AccountingUtil.getString("GLHomePageSearchBalence.CompanyUnit"),
				AccountingUtil.getString("GLHomePageSearchBalence.Year")
				},
				new JComponent[]{
				new CompanyUnitComboBox(false),
				new FiscalYearComboBox()},
			AccountingUtil.getString("FiscalYeaBudgetPane.FiscalYearBudget"));
	}
	/**
	 * 根据条件查询数据
	 */
	public ClientUI getSearchResultUI() throws ServerActionException {
		final CompanyUnitVO companyUnitVO = ((CompanyUnitComboBox) getInputComponent(0)).getSelectedCompanyUnitVO();
		final FiscalYearSettingsVO fiscalYearVO = ((FiscalYearComboBox) getInputComponent(1)).getSelectedFiscalYear();
		
		new AbstractDetailThread(this) {
			public void actionPerformed(Object vo) throws Exception {
				// A null result from queryFromServer shows the no-data notice, and no window is
				// opened.
				if(vo == null){
					CommonUI.showNoData(FiscalYearBudgetSearchPane.this);
					return;
				}
				CashflowDataVO fiscalYearDataVO = (CashflowDataVO) vo;
				// The VO from queryFromServer holds no fiscal year, so it is set here from the
				// combo selection captured before the thread started.
				fiscalYearDataVO.setFiscalYear(fiscalYearVO.getFy());
				fiscalYearDataVO.setFiscalYearSettingsVO(fiscalYearVO);
				
				FiscalYearBudgetUI ui = new FiscalYearBudgetUI();
				ui.setVO(fiscalYearDataVO);
				ui.setVisible();
			}
			
			public Object queryFromServer() throws ServerActionException {
				
				// The month collection spans the fiscal year's start and end dates, and
				// FiscalYearBudgetUI uses it as the table columns.
				Collection month = AccountingServerActionManager.getInstance()
						.getYearMonths(fiscalYearVO.getStartDate(),
								fiscalYearVO.getEndDate());
				AllBudgetResult result = AccountingServerActionManager
						.getInstance()
						.findFiscalYearBudget(fiscalYearVO.getFy(), companyUnitVO.getId(), true);
				// The from and to date strings are empty because this budget view is keyed by
				// fiscal year settings, not by a month range.
				return new CashflowDataVO(companyUnitVO, "", "", month, result);
			}
		}.execute();
		// This always returns null; the window is opened by actionPerformed in the thread above.
		return null;
	}
}
