/*
 * Keeps a lazily loaded map from currency code to CurrencyVO and builds the screens for
 * currencies. Edit, detail and show paths all pair a CurrencyVO with a fiscal year's settings in a
 * CurrencyAgent. createUpdateUI re-reads the currency for that year and builds a wizard of one or
 * two steps; the second step, the exchange rate table, is added only when requested and the
 * currency is not the company's own. The cache is dropped through CacheManager, after a successful
 * delete here, and after an add in CurrencyAddPane.
 */
package bb.gui.company;

import bb.common.BB2Util;
import bb.common.CompanyVO;
import bb.common.CurrencyAgent;
import bb.common.CurrencyExchangeVO;
import bb.common.CurrencyVO;
import bb.common.FiscalYearSettingsVO;
import bb.gui.AbstractMainUI;
import bb.gui.CacheManager;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

public class CurrencyActionManager extends AbstractActionManager {
    static {
        // Registers clearCache by name with CacheManager; the string must match the method.
        CacheManager.registerCache(CurrencyActionManager.class,
                "clearCache");
    }

    private static Map<String, CurrencyVO> currencyCache = null;

    public static Map<String, CurrencyVO> getCurrencyCache() {

        // The map is cached only after a successful fetch. If the call fails, an empty map is
        // returned but not kept, so callers see no currencies rather than null and the next call
        // reloads.
        if (currencyCache == null) {
            // LinkedHashMap keeps the server's order; if a code appears twice, the later VO
            // replaces the earlier.
            Map<String, CurrencyVO> currencies = new LinkedHashMap<String, CurrencyVO>();
            try {
                Collection<CurrencyVO> cols = CompanySettingServerActionManager.getInstance().
                        findAllCurrentCurrency(0, Integer.MAX_VALUE);
                if (cols != null) {
                    for (CurrencyVO vo : cols) {
                        currencies.put(vo.getCurrency(), vo);
                    }

                }
                currencyCache = currencies;


            } catch (ServerActionException re) {
                ClientUtil.showException(re);
                return currencies;
            }
        }
        return currencyCache;
    }

    public static void clearCache() {
        currencyCache = null;
    }

    public static boolean isInCurrencyCache(String curreny) {
        // Any value isNullObject accepts counts as present, so such input is reported as already
        // known.
        if (ClientUtil.isNullObject(curreny)) {
            return true;
        }
        // Linear, case-insensitive scan of the keys, so "usd" matches a cached "USD"; the call may
        // load the cache from the server first.
        for (String key : getCurrencyCache().keySet()) {
            if (curreny.equalsIgnoreCase(key)) {
                return true;
            }
        }
        return false;
    }

    public CurrencyActionManager(CurrencyListUI listUI) {
        super(listUI);
    }
      @Override
    protected ClientUI getEditUI(Object vo) {
        try
        {
            CurrencyVO cvo = (CurrencyVO) vo;
            CurrencyAgent agent=new CurrencyAgent();
            agent.setVo(cvo);
            // Editing from the list always uses the current fiscal year and passes false, so the
            // wizard has only the currency pane.
            agent.setFiscalYearSettingsVO(AccountingServerActionManager.getInstance().
                    getCurrentFiscalYearSettings());
            return  createUpdateUI(getListUI(),agent,false);
        }catch (ServerActionException e){
            ClientUtil.showException(e);
          return null;
        }
    }

    /**
     *
     * @param listUI Component
     * @param agent CurrencyAgent
     * @param isShowTable whether to also show and update the exchange rate table
     * @return ClientUI
     */
    public static ClientUI createUpdateUI(Component listUI, CurrencyAgent agent,
            boolean isShowTable) {
        try{
        // The currency is re-read for the agent's fiscal year, so the wizard starts from that
        // year's data rather than the object passed in.
        CurrencyVO vo=CompanySettingServerActionManager.getInstance().getCurrency(
            agent.getVo().getCurrency(),agent.getFiscalYearSettingsVO().getFy());
        Vector<UpdateStep> stepList = new Vector<UpdateStep>();
        stepList.add(new UWCurrencyPane(vo,isShowTable));
        CompanyVO co=CompanySettingServerActionManager.getInstance().getCompanySettings();
        // Case-insensitive: with company currency "USD", editing "EUR" with the table requested
        // gives two steps, while editing "usd" gives one.
        if (!vo.getCurrency().equalsIgnoreCase(co.getCurrency())&& isShowTable) {
        // The agent gets the freshly read VO so the exchange pane works on this year's copy.
        agent.setVo(vo);
        stepList.add(new UWCurrencyExchangePane(agent));
        }
        // The fiscal year is captured once so the finish action re-reads the currency for the same
        // year used to build the wizard.
        final  String fy= agent.getFiscalYearSettingsVO().getFy();
        UpdateFinishAction finishAction = new AbstractFinishAction(vo, listUI) {
            public Object submitToServer() throws ServerActionException {
                // With the table shown, the agent's exchange data for the year is saved; otherwise
                // only the code and symbol are sent.
                if(isShowTable){
                CompanySettingServerActionManager.getInstance().updateExchangeByfiscalYear(agent);
                }else{
                  CompanySettingServerActionManager.getInstance().updateCurrency(((CurrencyVO) this.vo).getCurrency(),
                                                    ((CurrencyVO) this.vo).getSymbol());
                }
                // The result is a new agent holding the currency as re-read after the save, paired
                // with the same fiscal year settings.
                CurrencyAgent returnAgent=new CurrencyAgent();
                returnAgent.setVo(CompanySettingServerActionManager.getInstance().getCurrency(
                        ((CurrencyVO) this.vo).getCurrency(),fy));
                returnAgent.setFiscalYearSettingsVO(agent.getFiscalYearSettingsVO());
                return returnAgent;
            }

            public ClientUI getDetailUI() {
                return new CurrencyUI();

            }
        };
        ClientUI ui= UpdateUIFactory.createUpdateUI(AccountingUtil.getString(
                "CurrencyActionManager.UpdateMessage",agent.getVo().getCurrency()), stepList, finishAction);
         return ui;
    }catch(ServerActionException re){
        ClientUtil.showException(re);
        return null;
      }
    }

    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new CurrencyAddPane(),
                                     CompanySettingsUtil.getString("CurrencyActionManager.AddCurrency"));
    }

    protected boolean isDeletable() {
        return true;
    }

    protected void deleteVO(Object vo) throws ServerActionException {
        CurrencyVO cvo = (CurrencyVO) vo;

        String currency = CompanySettingServerActionManager.getInstance().
                          getCompanyCurrency();
        // The local currency is matched case-insensitively; in that case a message is shown,
        // nothing is deleted and the method returns normally.
        if (BB2Util.isNotEmptyString(cvo.getCurrency()) && cvo.getCurrency().equalsIgnoreCase(currency)) {
            CommonUI.showMessage(getListUI(),CompanySettingsUtil.getString("CompanyUnitActionManager.CanNotDeleteLocalCurrency"));
        } else {
            CompanySettingServerActionManager.getInstance().deleteCurrency(cvo.getCurrency());
            // The cache is cleared only after the delete call returns without throwing.
            clearCache();
        }
    }

    public ClientUI getDetailUI(Object vo) throws ServerActionException
    {
          CurrencyVO cvo = (CurrencyVO) vo;
          CurrencyUI ui = new CurrencyUI();
          CurrencyAgent  agent=new CurrencyAgent();
          agent.setVo(cvo);
          // The detail screen always uses the current fiscal year, unlike showCurrencyUI, which
          // takes one.
          FiscalYearSettingsVO fiscalYearSettingsVO=AccountingServerActionManager.getInstance().getCurrentFiscalYearSettings();
          agent.setFiscalYearSettingsVO(fiscalYearSettingsVO);
          ui.setVO(agent);
          return ui;
    }

      public static void showCurrencyUI(Component comp, String ccy,
                                String fy)
    {
        try
        {
            CurrencyVO vo = CompanySettingServerActionManager.getInstance().getCurrency(ccy,fy);
            // With no currency for that year, a message names the code and no tab is opened.
            if (vo == null)
            {
                CommonUI.showMessage(comp, AccountingUtil.getString("ARInvoiceActionManager.APNotfound",ccy));
            }
            else
            {
                CurrencyUI detailUI = new CurrencyUI();
                CurrencyAgent agent=new CurrencyAgent();
                agent.setVo(vo);
                // The fiscal year settings are looked up by the same fy key used to read the
                // currency.
                FiscalYearSettingsVO fiscalYearSettingsVO=AccountingServerActionManager.getInstance().findFiscalYearSettingsByPk(fy);
                agent.setFiscalYearSettingsVO(fiscalYearSettingsVO);
                detailUI.setVO(agent);
                AbstractMainUI.getInstance().showTab(detailUI);
            }
        }
        catch (ServerActionException re)
        {
            ClientUtil.showException(re);
        }
    }
    public static Collection<CurrencyExchangeVO> getCurrencyExchangeTable( String currency,
                         String fyNumber) {
        // Stays null if the server call throws, after the error is shown, so callers get null
        // rather than an empty collection.
        Collection<CurrencyExchangeVO> data = null;
        try{
         data=CompanySettingServerActionManager.getInstance().
            findExchangeByfiscalYear(currency, fyNumber);
        }catch (ServerActionException re) {
           ClientUtil.showException(re);
        }
        return data;
    }
}
