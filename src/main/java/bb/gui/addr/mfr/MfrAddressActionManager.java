/*
 * Drives the manufacturer address list's actions and offers static helpers that other screens
 * call. Detail and edit both start from a row's info object, fetch the full address from the
 * address server by its id, and build either a read-only MfrAddressUI tab or a three-step update
 * wizard whose finish action writes the change back. The find-parts listener reads the single
 * selected row and opens a tab of parts queried from the engineering server by manufacturer id.
 * The remaining helpers check whether a manufacturer id exists and copy customer/vendor
 * multilingual descriptions into manufacturer descriptions.
 */
package bb.gui.addr.mfr;

import bb.common.CustomerVendorDescriptionVO;
import bb.common.ManufacturerAddressInfoVO;
import bb.common.ManufacturerAddressVO;
import bb.common.ManufacturerDescriptionPK;
import bb.common.ManufacturerDescriptionVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.AddressUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartWithMfrListUI;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class MfrAddressActionManager
    extends AbstractActionManager
{
    /**
     * Built once in the constructor and returned by getFindPartsAction, so every caller gets the
     * same listener.
     */
    private ActionListener findPartsAction = null;

    public MfrAddressActionManager(MfrAddressListUI ui)
    {
        super(ui);
        findPartsAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AbstractListUI ui = getListUI();
                // Acts only when exactly one row is selected; with zero or several selected rows
                // nothing happens.
                if (ui.getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable().getTableModel().getSelectedRows().get(0);
                    // The row vector keeps the row's value object in its last cell, which is cast
                    // to the manufacturer info type.
                    Object vo = currentRow.get(currentRow.size() - 1);
                    showPartsOfMfrInfo(ui, (ManufacturerAddressInfoVO) vo);
                }
            }
        };
    }

    /**
     * The add dialog runs MfrAddressAddPane, whose follow-up UI is the update wizard built by
     * createUpdateUI.
     */
    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new MfrAddressAddPane(),AddressUtil.getString("MfrInfoActionManager.NewManufacturer"));
    }

    /**
     * Loads the full address by the row's id. A server error is thrown to the detail thread,
     * which shows it on the event thread.
     */
    protected ClientUI getDetailUI(Object o) throws ServerActionException
    {
        ManufacturerAddressInfoVO infoVO = (ManufacturerAddressInfoVO) o;
        // Only the id is taken from the row's info object; the full address is fetched fresh from
        // the server.
        ManufacturerAddressVO vo = AddressServerActionManager.getInstance().getManufacturerAddressById(infoVO.getId());
        MfrAddressUI ui = new MfrAddressUI();
        ui.setVO(vo);
        return (ClientUI) ui;
    }

    protected ClientUI getEditUI(Object vo)
    {
        ManufacturerAddressInfoVO info = (ManufacturerAddressInfoVO) vo;
        // If loading the address fails, createUpdateUI shows the error and this returns null.
        return createUpdateUI(getListUI(), info.getId());
    }

    protected void deleteVO(Object o) throws ServerActionException
    {
    }

    public ActionListener getFindPartsAction()
    {
        return findPartsAction;
    }

    /**
     * Opens the detail tab for the given id; if the server returns null it shows the no-data
     * message instead. Server errors are printed and shown to the user.
     */
    public static void showMfrDetail(Component parent, String id)
    {
        try {
            ManufacturerAddressVO vo = AddressServerActionManager.getInstance().getManufacturerAddressById(id);
            if (vo != null) {
                MfrAddressUI ui = new MfrAddressUI();
                ui.setVO(vo);
                AbstractMainUI.getInstance().showTab(ui);
            } else {
                CommonUI.showNoData(parent);
            }
        } catch (ServerActionException ex) {
            ex.printStackTrace();
            CommonUI.showException(parent, ex);
        }
    }

    public static void showPartsOfMfrInfo(Component parentWindow, ManufacturerAddressInfoVO vo)
    {
        // Both public overloads take only the id and name from their value object and share the
        // private builder below.
        showPartsOfMfrInfo(parentWindow, vo.getId(), vo.getName());
    }

    public static void showPartsOfMfrInfo(Component parentWindow, ManufacturerAddressVO vo)
    {
        showPartsOfMfrInfo(parentWindow, vo.getId(), vo.getName());
    }

    private static void showPartsOfMfrInfo(Component parentWindow, final String id, String name)
    {
        // An anonymous parts list whose paging and count queries capture this manufacturer id, so
        // each page fetch asks the engineering server for that manufacturer's parts starting at
        // firstIndex for length rows.
        PartWithMfrListUI ui = new PartWithMfrListUI() {
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return EngServerActionManager.getInstance().findPartsByManufacturerId(id, firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return EngServerActionManager.getInstance().getPartsCountByManufacturerId(id);
            }


            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException
            {
                // Quick search passes the typed text to the same by-manufacturer-id queries, in
                // the place where the captured id goes above.
                return EngServerActionManager.getInstance().findPartsByManufacturerId(searchText, firstIndex, length);
            }

            public int getCountOnQuickSearch(String searchText) throws ServerActionException
            {
                return EngServerActionManager.getInstance().getPartsCountByManufacturerId(searchText);
            }


            public String getQuickSearchTitle(String searchText)
            {
                return EngineeringUtil.getString("PartHomePageByMfrIDStartWithSearchPane.ResultUI.HeaderTitle", searchText);
            }
        };
        // Both the tab title and the header title embed the manufacturer name.
        ui.setTitle(AddressUtil.getString("MfrInfoListUIActionManager.Title", name));

        ui.setHeaderTitle(AddressUtil.getString("MfrInfoListUIActionManager.HeaderTitle", name));

        AbstractMainUI.getInstance().showTab(ui);
    }

    /**
     * Builds the update wizard for one manufacturer; if loading the address fails it prints and
     * shows the error and returns null.
     */
    public static ClientUI createUpdateUI(Component parent, String id)
    {
        try {
            ManufacturerAddressVO vo = AddressServerActionManager.getInstance().getManufacturerAddressById(id);
            // The step order gives the page order: general data, multilingual descriptions, then
            // contacts, and all three steps receive the same loaded value object.
            Vector<UpdateStep> steps = new Vector<UpdateStep>();
            steps.add(new UWMfrAddressGeneralPane(vo));
            steps.add(new UWMfrAddressMultilingualTablePane(vo));
            steps.add(new UWMfrAddressContactTablePane(vo));
            // The finish action holds the edited object; submitToServer sends it, and getDetailUI
            // supplies a fresh MfrAddressUI.
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {

                public Object submitToServer() throws ServerActionException {
                    ManufacturerAddressVO mVO = (ManufacturerAddressVO) this.vo;
                    // The address update runs first, and the object the server returns, not the
                    // edited one, is the result.
                    ManufacturerAddressVO newVO = AddressServerActionManager.getInstance().updateManufacturerAddress(mVO);
                    // When the UpdatePartMNPName client property is set, a second write copies the
                    // new name into the pm rows with this id through a statement with named
                    // parameters; without that property only the address is updated.
                    if (mVO.getClientProperties().get("UpdatePartMNPName") != null) {
                        HashMap parameters = new HashMap();
                        parameters.put("ID", mVO.getId());
                        parameters.put("NAME", mVO.getName());
                        CompanySettingServerActionManager.getInstance().updateAppData("update pm set name = :NAME where id = :ID ", parameters);
                    }
                    return newVO;
                }

                public ClientUI getDetailUI() {
                    return new MfrAddressUI();
                }
            };
            // The wizard title is the localized text with the id appended directly, with no
            // separator.
            return UpdateUIFactory.createUpdateUI(AddressUtil.getString("MfrInfoListUIActionManager.UpdateEngineeringManufacturerInformation") + id, steps, finishAction);
        } catch (ServerActionException se) {
            se.printStackTrace();
            CommonUI.showException(parent, se);
            return null;
        }
    }

    public static boolean isAddressExistent(String id, boolean showMessage, Component parent)
    {
        try {
            // A server error is shown and then false is returned, so callers get the same answer
            // as for an id that does not exist.
            boolean result = AddressServerActionManager.getInstance().isManufacturerIdExist(id);
            // The not-exist message appears only when the id is missing and showMessage is true.
            if (!result && showMessage) {
                AddressUtil.showMfrIdNotExist(parent, id);
            }

            return result;
        } catch (ServerActionException ex) {
            ClientUtil.showException(ex);
        }
        return false;
    }

    public static boolean isAddressExistent(String id)
    {
        // Silent form: it passes no message flag and no parent.
        return isAddressExistent(id, false, null);
    }

    /**
     * Reads customer/vendor descriptions from the given set and returns a new set with one
     * manufacturer description per element, copying the address lines, city, country, name, state,
     * zip and key; an empty input gives an empty set.
     */
    public static Set transactMfrMultiToCvaMulti(Set multiDescriptionCvaSet)
    {
        Set multiDescriptionManu = new HashSet();
        Iterator iter = multiDescriptionCvaSet.iterator();
        while (iter.hasNext()) {
            CustomerVendorDescriptionVO cvsDesc = (CustomerVendorDescriptionVO) iter.next();
            ManufacturerDescriptionVO manuDesc = new ManufacturerDescriptionVO();
            manuDesc.setAddressOne(cvsDesc.getAddressOne());
            manuDesc.setAddressTwo(cvsDesc.getAddressTwo());
            manuDesc.setCity(cvsDesc.getCity());
            manuDesc.setCountry(cvsDesc.getCountry());
            manuDesc.setName(cvsDesc.getName());
            // A new key object is built from the id and language, so the result does not reuse the
            // input's key.
            ManufacturerDescriptionPK manDescPk = new ManufacturerDescriptionPK();
            manDescPk.setId(cvsDesc.getPk().getId());
            manDescPk.setLanguage(cvsDesc.getPk().getLanguage());
            manuDesc.setPk(manDescPk);
            manuDesc.setState(cvsDesc.getState());
            manuDesc.setZip(cvsDesc.getZip());
            multiDescriptionManu.add(manuDesc);
        }
        return multiDescriptionManu;
    }
}
