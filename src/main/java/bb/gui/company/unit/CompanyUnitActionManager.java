/*
 * Drives adding, viewing, editing and deleting company units for the list screen, and offers
 * static helpers used by the other unit widgets. Unit ids are dotted paths under the default root
 * "0", which can be neither edited nor deleted here. All units are cached in a static collection
 * that getAllCompanyUnits fills on first use. Changes made here or in the add pane call
 * clearCache, so the next read fetches from the server again.
 */
package bb.gui.company.unit;

import bb.common.CompanyUnitVO;
import bb.gui.AbstractMainUI;
import bb.gui.CacheManager;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.multicom.organization.PartOrganizationActionManger;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

public class CompanyUnitActionManager extends AbstractActionManager {
    static {
        // Registers PartOrganizationActionManger's clearCache method with the cache manager when
        // this class is loaded.
        CacheManager.registerCache(PartOrganizationActionManger.class, "clearCache");
    }

    public CompanyUnitActionManager(CompanyUnitListUI ui) {
        super(ui);
    }

    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new CompanyUnitAddPane(),
                                    CompanySettingsUtil.getString("CompanySettingHomePage.AddCompanyUnitTitle"));
    }

    protected ClientUI getDetailUI(Object o) {
        CompanyUnitVO vo = (CompanyUnitVO) o;

        CompanyUnitUI ui = new CompanyUnitUI();

        ui.setVO(vo);

        return ui;
    }

    protected boolean isDeletable() {
        return true;
    }

    protected ClientUI getEditUI(Object vo) {
        CompanyUnitVO unitVO = (CompanyUnitVO) vo;

        // Editing goes through the same wizard as createUpdateUI, so the default-unit guard
        // applies here too.
        return createUpdateUI(getListUI(), unitVO.getId());
    }
    protected void deleteVO(Object o) throws
        ServerActionException {
        CompanyUnitVO unitVO = (CompanyUnitVO) o;

        // The default unit "0" must not be deleted
        if(unitVO.getId() != null && unitVO.getId().trim().equals("0"))
        {
           // Surrounding whitespace is ignored, so " 0 " also counts as the default unit; only the
           // message is shown, no server call is made and the cache is kept.
           CommonUI.showMessage(getListUI(), CompanySettingsUtil.getString("CompanyUnitActionManager.CanNotDeleteDefaultUnit"));
        }
        else
        {
            CompanySettingServerActionManager.getInstance().deleteCompanyUnit(unitVO.getId());
            clearCache();
        }
    }

    /**
     * Loads the unit fresh from the server and returns a one-step update wizard for it. It returns
     * null after showing a message when the id is the default "0", when the unit is not found, or
     * when the lookup fails. The finish action sends the edited record to the server and clears
     * the unit cache before returning the updated record.
     */
    public static ClientUI createUpdateUI(Component parent,
                                         final String companyUnitID) {
        if(companyUnitID != null && companyUnitID.trim().equals("0"))
        {
            CommonUI.showMessage(parent, CompanySettingsUtil.getString("CompanyUnitActionManager.CanNotUpdateDefaultUnit"));
            return null;
        }
        try {
            final CompanyUnitVO unitVO = CompanySettingServerActionManager.
                                         getInstance().
                                         getCompanyUnitByPk(companyUnitID);

            if(unitVO != null) {
                Vector<UpdateStep> steps = new Vector<UpdateStep>();
                steps.add(new UWCompanyUnitPane(unitVO));

                UpdateFinishAction finishAction = new
                    AbstractFinishAction(unitVO, parent) {
                    public Object submitToServer() throws ServerActionException {
                        CompanyUnitVO result = CompanySettingServerActionManager.
                                               getInstance().
                                               updateCompanyUnit(unitVO);
                        clearCache();

                        return result;
                    }

                    public ClientUI getDetailUI() throws Exception {
                        return new CompanyUnitUI();
                    }
                };
                return UpdateUIFactory.createUpdateUI(CompanySettingsUtil.
                        getString("CompanyUnitActionManager.Wizard",
                                  "" + unitVO.getId()),
                        steps, finishAction);

            } else {
                CommonUI.showNoData(parent);
            }
        } catch (ServerActionException ex) {
            ClientUtil.showException(parent, ex);
        }

        return null;

    }

    /**
     * Fetches the unit by id and opens its detail view as a tab in the main window; it returns
     * null after showing either the no-data message or the error.
     */
    public static ClientUI showCompanyUnitUI(Component parent, String id) {
        try {
            CompanyUnitVO vo = CompanySettingServerActionManager.getInstance().
                               getCompanyUnitByPk(id);

            if(vo == null) {
                CommonUI.showNoData(parent);

                return null;
            }

            CompanyUnitUI ui = new CompanyUnitUI();
            ui.setVO(vo);

            AbstractMainUI.getInstance().showTab(ui);

            return ui;
        } catch (Exception ex) {
            ClientUtil.showException(parent, ex);
        }

        return null;
    }

    /**
     * Strips the last dotted segment, so "0.3.7" gives "0.3"; null, or an id without a period such
     * as "0", gives null.
     */
    public static String getParentCompanyUnitID(String companyUnitID)
    {
        if(companyUnitID != null && companyUnitID.contains(".")){
            int index = companyUnitID.lastIndexOf(".");
            String header=companyUnitID.substring(0, index);
            return header;
        }
        return null;
    }

    /**
     * Shared cache of all units; null means it is not loaded yet or has been cleared.
     */
    private static Collection<CompanyUnitVO> All_COMPANY_UNITS=null;

    /**
     * On the first call after a clear, loads every unit as one page of Integer.MAX_VALUE rows. If
     * the load fails, the error is shown, the cache stays null and an empty list is returned, so
     * the next call tries again.
     */
    public static Collection<CompanyUnitVO> getAllCompanyUnits()
    {
        if(All_COMPANY_UNITS==null)
        {
            try
            {
                All_COMPANY_UNITS=CompanySettingServerActionManager.getInstance().
                                            findAllCompanyUnit(0,Integer.MAX_VALUE);
            }
            catch(ServerActionException e)
            {
            	ClientUtil.showException(e);
            }
        }

        if(All_COMPANY_UNITS==null)
            return new ArrayList<CompanyUnitVO>();

        return (All_COMPANY_UNITS);
    }

    public static void clearCache()
    {
        All_COMPANY_UNITS=null;
    }
}
