/*
 * Shows and manages address rows already uploaded to the server's temporary import area, then asks
 * the server to commit them for one address type. The type comes from setType, which
 * ImportCVAddressFromFileUI calls in its constructor; until then it is empty. Paging, counting,
 * existing-record lookups and the final import pass this type only when the company keeps
 * addresses separate per type, otherwise an empty type. checkData marks each table row with errors
 * drawn from the duplicate, existing, not-basic and problem collections.
 */
package bb.gui.tools.importdata;

import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;
import bb.common.ImportDataVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.addr.AddressUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.CurrencyEditor;
import bb.gui.swing.LanguageEditor;
import bb.gui.swing.LanguageRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import twaver.ElementAttribute;

public class ImportCVAddressFromTemporaryUI extends AbstractImportDataFromTemporaryUI {
    /**
     * Empty until setType is called; each server query made before that uses an empty type.
     */
    String type = "";

    /**
     * Checks only the required ID, the 10-character ID limit and the required name, one message
     * per line; currency and weight unit are not rechecked here. Returns an empty string when all
     * pass.
     */
    @Override
    public String checkFormat(ImportDataVO o) {
        CustomerVendorAddressVO vo = (CustomerVendorAddressVO) o.getData();
         String error = "";
        if (vo.getId() == null || vo.getId().isEmpty()) {
            error += BB2Translator.getGeneralString("CommonUI.Required", ClientUtil.htmlToText(AddressUtil.getString("CustomerVendorAddressInfoVO.ID"))) + "\n";
        }
        if (vo.getId() != null && vo.getId().length() > 10) {
            error += GeneralUtil.getString("ImportCVAddressFromFileUI.TheLengthofIDcantbebiggerthan10")+"\n";
        }
        if (vo.getName() == null || vo.getName().isEmpty()) {
            error += BB2Translator.getGeneralString("CommonUI.Required",AddressUtil.getString("CustomerVendorAddressInfoVO.Name")) + "\n";
        }
        return error;
    }

    /**
     * Fetches one page of temporary rows, up to maxLength rows starting at firstIndex, for this
     * type or for all types.
     */
    @Override
    public Collection getDataFromServer(int firstIndex, int maxLength) throws ServerActionException {
        if (CompanySettingsUtil.isSeparateCVAddress(this)) {
            return CompanySettingServerActionManager.getInstance().findTempAddress(type, firstIndex, maxLength);
        } else {
            return CompanySettingServerActionManager.getInstance().findTempAddress("", firstIndex, maxLength);
        }
    }

    /**
     * Gives the total count that getDataFromServer pages through, using the same type rule.
     */
    @Override
    public int getDataSizeFromServer() throws ServerActionException {
        if (CompanySettingsUtil.isSeparateCVAddress(this)) {
            return CompanySettingServerActionManager.getInstance().getTempAddressCount(type);
        } else {
            return CompanySettingServerActionManager.getInstance().getTempAddressCount("");
        }
    }

    /**
     * Column order here differs from the spreadsheet layout (phone, fax, phone2, email, webSite,
     * then weight unit, currency, taxId); it affects only the table display.
     */
    @Override
    public ArrayList<ElementAttribute> getElementAttributes() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        ElementAttribute attribute;

        attributes.add(createColumn("id", AddressUtil.getString("CustomerVendorAddressInfoVO.ID")));
        attributes.add(createColumn("name", AddressUtil.getString("CustomerVendorAddressInfoVO.Name"), true));
        attribute = createColumn("language", AddressUtil.getString("CustomerVendorAddressInfoVO.Language"));
        attribute.setRendererClass(LanguageRenderer.class.getName());
        attribute.setEditorClass(LanguageEditor.class.getName());
        attributes.add(attribute);
        attributes.add(createColumn("address", AddressUtil.getString("CustomerVendorAddressInfoVO.Address"), true));
        attributes.add(createColumn("address2", AddressUtil.getString("CustomerVendorAddressInfoVO.Address2"), true));
        attributes.add(createColumn("city", AddressUtil.getString("CustomerVendorAddressInfoVO.City")));
        attributes.add(createColumn("state", AddressUtil.getString("CustomerVendorAddressInfoVO.State")));
        attributes.add(createColumn("zip", AddressUtil.getString("CustomerVendorAddressInfoVO.Zip")));
        attributes.add(createColumn("country", AddressUtil.getString("CustomerVendorAddressInfoVO.Country")));
        attributes.add(createColumn("countryCode", AddressUtil.getString("CustomerVendorAddressInfoVO.CountryCode")));
        attributes.add(createColumn("phone", AddressUtil.getString("CustomerVendorAddressInfoVO.Phone")));
        attributes.add(createColumn("fax", AddressUtil.getString("CustomerVendorAddressInfoVO.Fax")));
        attributes.add(createColumn("phone2", AddressUtil.getString("CustomerVendorAddressInfoVO.Phone2")));
        attributes.add(createColumn("email", AddressUtil.getString("CustomerVendorAddressInfoVO.Email")));
        attributes.add(createColumn("webSite", AddressUtil.getString("CustomerVendorAddressInfoVO.WebSite")));
        attribute = createColumn("weightUnit", StringUtil.removeLastColon(AddressUtil.getString("UWCVAddressGeneralPane.WTUnit")));
        attribute.setEditorClass(WeightUnitEditor.class.getName());
        attributes.add(attribute);
        attribute = createColumn("currency", StringUtil.removeLastColon(AddressUtil.getString("UWCVAddressGeneralPane.Currency")));
        attribute.setEditorClass(CurrencyEditor.class.getName());
        attributes.add(attribute);
        attributes.add(createColumn("taxId", AddressUtil.getString("CustomerVendorAddressInfoVO.TaxId")));
        return attributes;
    }

    /**
     * Sends no rows: the server commits what is already in the temporary area for this type. With
     * separate addresses and an unrecognized type, no call is made and true is returned.
     */
    @Override
    public boolean importData() throws ServerActionException {
        if (CompanySettingsUtil.isSeparateCVAddress(this)) {
            if (type.equals(Constant.CVAddressType.CUSTOMER)) {
                CompanySettingServerActionManager.getInstance().importCustomer();
            } else if (type.equals(Constant.CVAddressType.VENDOR)) {
                CompanySettingServerActionManager.getInstance().importVendor();
            } else if (type.equals(Constant.CVAddressType.DEPARTMENT)) {
                CompanySettingServerActionManager.getInstance().importDepartment();
            }
        } else {
            CompanySettingServerActionManager.getInstance().importAddress();
        }
        return true;
    }

    @Override
    protected boolean isDeleteable() {
        return true;

    }

    /**
     * Walks every table row in reverse and writes each problem found under the same error
     * property, checking in this order: duplicate, already existing, not basic data, data problem.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void checkData() {
        Iterator<BB2Node> it = table.getDataBox().getAllElementsReverse().iterator();
        boolean separateCV = CompanySettingsUtil.isSeparateCVAddress(this);
        while (it.hasNext()) {
            BB2Node node = it.next();
            ImportDataVO vo = (ImportDataVO) node.getUserObject();
            if (duplicateData != null && duplicateData.contains(vo)) {
                node.putClientProperty(error, duplicate);
            }
            if (existData != null && existData.contains(vo)) {
                // Existing records are flagged only when the update checkbox is off; with it on,
                // they are left to be updated.
                if (!cbUpdate.isSelected()) {
                    if (separateCV) {
                        Iterator iter = existData.iterator();
                        // Shadows the field; it holds the type of the last existData entry equal
                        // to this row, and this.type below is the screen's own type.
                        String type = "";
                        while (iter.hasNext()) {
                            ImportDataVO ivo = (ImportDataVO) iter.next();
                            if (ivo.equals(vo))
                                type = ((CustomerVendorAddressVO) ivo.getData()).getType();
                        }
                        // The type-specific message is used only when the existing record belongs
                        // to another real type. For example, importing vendors with an ID already
                        // stored as a customer gives ExistingInCustomer; any other type besides
                        // customer or vendor gives the department message.
                        if (!"".equalsIgnoreCase(type) && !type.equalsIgnoreCase(Constant.CVAddressType.ALL) && !type.equalsIgnoreCase(this.type)) {
                            if (Constant.CVAddressType.CUSTOMER.equalsIgnoreCase(type))
                                node.putClientProperty(error, GeneralUtil.getString("AbstractImportDataFromTemporaryUI.ExistingInCustomer"));
                            else if (Constant.CVAddressType.VENDOR.equalsIgnoreCase(type))
                                node.putClientProperty(error, GeneralUtil.getString("AbstractImportDataFromTemporaryUI.ExistingInVendor"));
                            else
                                node.putClientProperty(error, GeneralUtil.getString("AbstractImportDataFromTemporaryUI.ExistingInDepartment"));

                        } else {
                            node.putClientProperty(error, GeneralUtil.getString("AbstractImportDataFromTemporaryUI.ExistingData"));
                        }
                    } else {
                        node.putClientProperty(error, GeneralUtil.getString("AbstractImportDataFromTemporaryUI.ExistingData"));
                    }

                }
            }
            if (notBasicData != null && notBasicData.contains(vo)) {
                node.putClientProperty(error, getNotBasicDateNote(vo.getErrorMsg()));
            }
            // The problem value keyed by the row's getIi() completes the message key, e.g. a value
            // V reads "AbstractImportDataFromTemporaryUI.V".
            if (dataProblemMap != null && dataProblemMap.get(vo.getIi()) != null) {
                node.putClientProperty(error, GeneralUtil.getString("AbstractImportDataFromTemporaryUI." + dataProblemMap.get(vo.getIi())));
            }
        }
    }

    /**
     * Deletes a temporary row by its getIi() key, with no type filter.
     */
    @Override
    public void deleteData(ImportDataVO vo) throws ServerActionException {
        CompanySettingServerActionManager.getInstance().deleteTempAddress(vo.getIi());

    }

    @Override
    public void updateData(ImportDataVO vo) throws ServerActionException {
        CompanySettingServerActionManager.getInstance().updateTempAddress(vo);

    }

    /**
     * Existing-record lookup uses the same type rule as paging, so the rows checkData marks as
     * existing belong to this type unless addresses are shared.
     */
    @Override
    public Collection<ImportDataVO> getAlreadyExistRecord() throws ServerActionException {
        if (CompanySettingsUtil.isSeparateCVAddress(this)) {
            return CompanySettingServerActionManager.getInstance().findExistAddress(type);
        } else {
            return CompanySettingServerActionManager.getInstance().findExistAddress("");
        }
    }

    /**
     * Duplicate lookup and count take no type, unlike paging and the existing-record lookup.
     */
    @Override
    public Collection<ImportDataVO> findDuplicateRecord(int firstIndex, int maxLength) throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().findDuplicateTempAddress(firstIndex, maxLength);

    }

    @Override
    public int getDuplicateRecordCount() throws ServerActionException {
        return CompanySettingServerActionManager.getInstance().getDuplicateTempAddressCount();
    }


    /**
     * Called by the ImportCVAddressFromFileUI constructor so both screens use the same type.
     */
    public void setType(String type) {
        this.type = type;
    }
}
