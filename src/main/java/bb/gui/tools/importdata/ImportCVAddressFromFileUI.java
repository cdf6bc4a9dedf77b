/*
 * Reads customer, vendor or department address rows from a spreadsheet, validates them, and sends
 * them to the server's temporary import area; ImportCVAddressFromTemporaryUI then shows and
 * commits that area. The address type is fixed in the constructor and passed to the companion
 * temporary UI, so both screens query and import the same type. getRowDataFromFile turns one sheet
 * row into a CustomerVendorAddressVO, and checkFormat checks it against the currencies and weight
 * units cached at construction. importData and checkPermission both pick the server call from the
 * type and from whether the company keeps addresses separate per type.
 */
package bb.gui.tools.importdata;

import bb.common.Constant;
import bb.common.CurrencyVO;
import bb.common.CustomerVendorAddressVO;
import bb.gui.ClientConst;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.StringUtil;
import bb.gui.addr.AddressUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.base.MultiLanguageComboBox;
import bb.gui.base.WeightUnitComboBox;
import bb.gui.company.CompanySettingConst;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.company.CurrencyActionManager;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.CurrencyEditor;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LanguageEditor;
import bb.gui.swing.LanguageRenderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.DefaultCellEditor;

import jxl.Sheet;

import twaver.ElementAttribute;

public class ImportCVAddressFromFileUI extends AbstractImportDataFromFileUI {
    /**
     * Currency cache read once in the constructor; checkFormat accepts a row only if its currency
     * equals one of these keys, ignoring case, so a null or empty cache rejects every row.
     */
    Map<String, CurrencyVO> currencies = null;
    /**
     * Allowed weight units read once in the constructor; when null or empty, checkFormat does not
     * check the weight unit at all.
     */
    String[] weightUnits = null;
    /**
     * One of the Constant.CVAddressType values; it chooses the server import call and is stamped
     * on each row only when addresses are kept separate per type.
     */
    protected String type = Constant.CVAddressType.CUSTOMER;

    public ImportCVAddressFromFileUI() {
        this(Constant.CVAddressType.CUSTOMER);
    }

    /**
     * tempUI must already hold an ImportCVAddressFromTemporaryUI when this runs, or the cast
     * throws; setting its type here means its server queries use the same type.
     */
    public ImportCVAddressFromFileUI(String type) {
        this.type = type;
        ((ImportCVAddressFromTemporaryUI) tempUI).setType(type);
        currencies = CurrencyActionManager.getCurrencyCache();
        weightUnits = CompanySettingConst.getWeightUnit();

    }


    /**
     * Returns an empty string for a valid row, otherwise the error text. ID, length and name
     * messages build up one per line, e.g. an 11-character ID with no name gives two lines. A
     * missing currency ends the check with the text gathered so far. An unknown weight unit or
     * currency returns only that one message.
     */
    @Override
    public String checkFormat(BB2Node node) {
        CustomerVendorAddressVO vo = (CustomerVendorAddressVO) node.getUserObject();
        String error = "";
        if (vo.getId() == null || vo.getId().isEmpty()) {
            error += BB2Translator.getGeneralString("CommonUI.Required", ClientUtil.htmlToText(StringUtil.removeLastColon(getI18NString("ID")))) + "\n";
        }
        if (vo.getId() != null && vo.getId().length() > 10) {
            error += GeneralUtil.getString("ImportCVAddressFromFileUI.TheLengthofIDcantbebiggerthan10") + "\n";
        }
        if (vo.getName() == null || vo.getName().isEmpty()) {
            error += BB2Translator.getGeneralString("CommonUI.Required", StringUtil.removeLastColon(getI18NString("Name"))) + "\n";
        }
        // The currency-required message is added without a trailing newline, and the weight unit
        // and currency lookups below are skipped.
        if (vo.getCurrency() == null || vo.getCurrency().isEmpty()) {
            return error + BB2Translator.getGeneralString("CommonUI.Required", StringUtil.removeLastColon(AddressUtil.getString("UWCVAddressGeneralPane.Currency")));
        }

        // Starts true so an empty weight unit, or an empty unit list, passes; only a non-empty
        // unit that matches no entry fails.
        boolean exist = true;
        if (weightUnits != null && weightUnits.length != 0) {
            if (vo.getWeightUnit() != null && !"".equals(vo.getWeightUnit())) {
                exist = false;
                for (String weightUnit : weightUnits) {
                    if (weightUnit.equalsIgnoreCase(vo.getWeightUnit())) {
                        exist = true;
                    }
                }
            }
        }
        // This return drops any ID or name messages gathered above.
        if (!exist)
            return CompanySettingsUtil.getString("ImportCVAddressFromFileUI.WeightUnitdoesnotexist");

        // Starts false, unlike the weight unit check, so a currency must match some cache key even
        // when the cache is empty.
        exist = false;
        if (currencies != null && currencies.size() > 0) {
            for (String currency : currencies.keySet()) {
                if (currency.equalsIgnoreCase(vo.getCurrency())) {
                    exist = true;
                }
            }
        }
        if (!exist)
            return CompanySettingsUtil.getString("ImportCVAddressFromFileUI.Currencydoesnotexist");


        return error;
    }

    public String getType() {
        return type;
    }

    /**
     * Column order here matches the cell indexes read in getRowDataFromFile, 0 for ID through 17
     * for currency, so a change to one must be made in the other.
     */
    @Override
    public ArrayList<ElementAttribute> getElementAttributes() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        String prefix = "bb2.";
        attributes.add(HyperElementTable.createClientProperty(prefix + "id", getI18NString("ID"), true));
        attributes.add(HyperElementTable.createClientProperty(prefix + "name", getI18NString("Name"), true, true));
        ElementAttribute attribute = HyperElementTable.createClientProperty(prefix + "language", getI18NString("Language"), true);
        attribute.setRendererClass(LanguageRenderer.class.getName());
        attribute.setEditorClass(LanguageEditor.class.getName());
        attributes.add(attribute);
        attributes.add(HyperElementTable.createClientProperty(prefix + "address", getI18NString("Address"), true, true));
        attributes.add(HyperElementTable.createClientProperty(prefix + "address2", getI18NString("Address2"), true, true));
        attributes.add(HyperElementTable.createClientProperty(prefix + "city", getI18NString("City"), true));
        attributes.add(HyperElementTable.createClientProperty(prefix + "state", getI18NString("State"), true));
        attributes.add(HyperElementTable.createClientProperty(prefix + "zip", getI18NString("Zip"), true));
        attributes.add(HyperElementTable.createClientProperty(prefix + "country", getI18NString("Country"), true));
        attributes.add(HyperElementTable.createClientProperty(prefix + "countryCode", getI18NString("CountryCode"), true));
        attributes.add(HyperElementTable.createClientProperty(prefix + "webSite", getI18NString("WebSite"), true));
        attributes.add(HyperElementTable.createClientProperty(prefix + "phone", getI18NString("Phone"), true));
        attributes.add(HyperElementTable.createClientProperty(prefix + "phone2", getI18NString("Phone2"), true));
        attributes.add(HyperElementTable.createClientProperty(prefix + "fax", getI18NString("Fax"), true));
        attributes.add(HyperElementTable.createClientProperty(prefix + "email", getI18NString("Email"), true));
        attributes.add(HyperElementTable.createClientProperty(prefix + "taxId", getI18NString("TaxId"), true));

        // Weight unit and currency use createAttribute instead of the "bb2." client properties
        // above, and get dedicated editors so a cell can only be set to a listed value.
        attribute = createAttribute("weightUnit", StringUtil.removeLastColon(AddressUtil.getString("UWCVAddressGeneralPane.WTUnit")));
        attribute.setEditorClass(WeightUnitEditor.class.getName());
        attributes.add(attribute);

        attribute = createAttribute("currency", StringUtil.removeLastColon(AddressUtil.getString("UWCVAddressGeneralPane.Currency")));
        attribute.setEditorClass(CurrencyEditor.class.getName());
        attributes.add(attribute);

        return attributes;
    }

    /**
     * Reads the fixed columns 0 to 17 of the given row as text; the sheet must follow the column
     * layout of getElementAttributes.
     */
    @Override
    public Object getRowDataFromFile(Sheet sheet, int row) throws Exception {
        CustomerVendorAddressVO vo = new CustomerVendorAddressVO();
        String id = sheet.getCell(0, row).getContents();
        String name = sheet.getCell(1, row).getContents();
        String language = sheet.getCell(2, row).getContents();
        String address = sheet.getCell(3, row).getContents();
        String address2 = sheet.getCell(4, row).getContents();
        String city = sheet.getCell(5, row).getContents();
        String state = sheet.getCell(6, row).getContents();
        String zip = sheet.getCell(7, row).getContents();
        String country = sheet.getCell(8, row).getContents();
        String countryCode = sheet.getCell(9, row).getContents();
        String webSite = sheet.getCell(10, row).getContents();
        String phone = sheet.getCell(11, row).getContents();
        String phone2 = sheet.getCell(12, row).getContents();
        String fax = sheet.getCell(13, row).getContents();
        String email = sheet.getCell(14, row).getContents();
        String taxId = sheet.getCell(15, row).getContents();
        String wtu = sheet.getCell(16, row).getContents();
        String currency = sheet.getCell(17, row).getContents();
        String addr_type = "";
        // When addresses are not kept separate per type, rows carry an empty type instead of this
        // screen's type.
        if (CompanySettingsUtil.isSeparateCVAddress(this)) {
            addr_type = type;
        } else {
            addr_type = "";
        }

        vo.setId(id);
        vo.setName(name);
        // Accepts either the Chinese locale string or its localized display name and stores the
        // locale string; the default locale string passes through unchanged, and any other text is
        // treated as a display name and converted to a language code.
        if (language.equals(ClientConst.CHINESE_LOCALE.toString()) || language.equals(GeneralUtil.getString("LanguageComboBox.cn"))) {
            language = ClientConst.CHINESE_LOCALE.toString();
        } else if (language.equals(ClientConst.DEFAULT_LOCALE.toString())) {
            language = ClientConst.DEFAULT_LOCALE.toString();
        } else {
            language = ClientUtil.getLanguageCodeFromDisplayName(language);
        }
        vo.setLanguage(language);
        vo.setAddress(address);
        vo.setAddress2(address2);
        vo.setCity(city);
        vo.setState(state);
        vo.setZip(zip);
        vo.setCountry(country);
        vo.setCountryCode(countryCode);
        vo.setWebSite(webSite);
        vo.setPhone(phone);
        vo.setPhone2(phone2);
        vo.setFax(fax);
        vo.setEmail(email);
        vo.setTaxId(taxId);
        vo.setType(addr_type);
        vo.setWeightUnit(wtu);
        vo.setCurrency(currency);
        return vo;
    }

    /**
     * Sends the rows to the temporary import call for this type. With separate addresses and a
     * type other than customer, vendor or department, nothing is sent but true is still returned.
     */
    @Override
    public boolean importData(ArrayList objs) throws ServerActionException {
        if (CompanySettingsUtil.isSeparateCVAddress(this)) {
            if (type.equals(Constant.CVAddressType.CUSTOMER)) {
                CompanySettingServerActionManager.getInstance().importTempCustomer(objs);
            } else if (type.equals(Constant.CVAddressType.VENDOR)) {
                CompanySettingServerActionManager.getInstance().importTempVendor(objs);
            } else if (type.equals(Constant.CVAddressType.DEPARTMENT)) {
                CompanySettingServerActionManager.getInstance().importTempDepartment(objs);
            }
        } else {
            CompanySettingServerActionManager.getInstance().importTempAddress(objs);
        }

        return true;
    }

    /**
     * Looks up an address label by prefixing the key, e.g. "ID" becomes
     * "CustomerVendorAddressInfoVO.ID".
     */
    protected static String getI18NString(String key) {
        return AddressUtil.getString("CustomerVendorAddressInfoVO." + key);
    }

    public static class AddressTypeEditor extends DefaultCellEditor {
        public AddressTypeEditor() {
            super(new AddressTypeComboBox());
        }
    }


    /**
     * Cell editor backed by WeightUnitComboBox; both import tables use it for the weight unit
     * column.
     */
    public static class WeightUnitEditor extends DefaultCellEditor {
        public WeightUnitEditor() {
            super(new WeightUnitComboBox());
        }
    }

    /**
     * Offers address types in insertion order: ALL (shown as a single space), customer, vendor,
     * department.
     */
    public static class AddressTypeComboBox extends MultiLanguageComboBox {
        @Override
        protected Map<String, String> getMap() {
            LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
            map.put(Constant.CVAddressType.ALL, " ");
            map.put(Constant.CVAddressType.CUSTOMER, AddressUtil.getString("CVAddressUI.Customer"));
            map.put(Constant.CVAddressType.VENDOR, AddressUtil.getString("CVAddressUI.Vendor"));
            map.put(Constant.CVAddressType.DEPARTMENT, AddressUtil.getString("CVAddressUI.Department"));

            return map;
        }
    }

    /**
     * Makes the same server call importData would make, but with an empty list, so any exception
     * the server raises for this operation reaches the caller before any rows are sent.
     */
    @Override
    protected void checkPermission() throws Exception {
        if (CompanySettingsUtil.isSeparateCVAddress(this)) {
            if (type.equals(Constant.CVAddressType.CUSTOMER)) {
                CompanySettingServerActionManager.getInstance().importTempCustomer(new ArrayList<CustomerVendorAddressVO>());
            } else if (type.equals(Constant.CVAddressType.VENDOR)) {
                CompanySettingServerActionManager.getInstance().importTempVendor(new ArrayList<CustomerVendorAddressVO>());
            } else if (type.equals(Constant.CVAddressType.DEPARTMENT)) {
                CompanySettingServerActionManager.getInstance().importTempDepartment(new ArrayList<CustomerVendorAddressVO>());
            }
        } else {
            CompanySettingServerActionManager.getInstance().importTempAddress(new ArrayList<CustomerVendorAddressVO>());
        }

    }

    @Override
    protected boolean checkTypebeforeRead() {
        return true;

    }

}
