// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the application server (another program): a finder named for rows of one type
 * (findCustomersByRegion, findCustomersByValidDate: the addresses whose type is CUSTOMER, beside
 * findCustomerVendorsByRegion for both; findVendorsList: VENDOR) lists only the rows of that type, none
 * where none is of that address type (Constant.CVAddressType) among rows of types, so the CV address
 * searches of separate customers and vendors count the customers that they list; and
 * findAll<i>Kind</i>Type the records whose type of that kind is set (findAllVendorType: the
 * CustomerVendorTypeVO records with a vendorType); isVendor and isCustomer only addresses of that
 * type or of both (ALL), an address added as one (addCustomer) of that type. It computes nothing.
 */
class TypeNames {

    /**
     * The rows whose type is the word that the finder's name gives after find or get, in the
     * singular (Customers: CUSTOMER), where some row has that type; else the rows.
     */
    static List<Object> narrow(Method method, List<Object> rows) {
        String noun = method.getName().replaceFirst("^(find|get)(All)?", "").replaceFirst("(?<=[a-z])(By[A-Z]|List).*$", "");
        String type = noun.replaceFirst("s$", "").toUpperCase();
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; type.length() > 0 && i < rows.size(); i++) {
            if (type.equals(Beans.values(rows.get(i)).get("type"))) {
                result.add(rows.get(i));
            }
        }
        // findAllCustomerType: the records whose customerType is set, where they hold it beside another kind's (KindTypes)
        boolean kinds = method.getName().matches("(find|get)All[A-Z][a-z]+Type") && !rows.isEmpty()
                        && Beans.values(rows.get(0)).containsKey(Beans.decapitalize(noun)) && rows.get(0).getClass().getSimpleName().endsWith("TypeVO")
                        && !rows.get(0).getClass().getSimpleName().equals(noun + "VO");
        for (int i = 0; kinds && i < rows.size(); i++) {
            Object value = Beans.values(rows.get(i)).get(Beans.decapitalize(noun));
            if (value != null && !"".equals(value)) {
                result.add(rows.get(i));
            }
        }
        // none where none is of an address type that the client names and the rows have types (findVendorsList with only customers stored)
        boolean named = false;
        Field[] types = Constant.CVAddressType.class.getFields();
        for (int i = 0; i < types.length; i++) {
            for (int r = 0; r < rows.size(); r++) {
                try {
                    named = named || type.equals(types[i].get(null)) && !Beans.blank(Beans.values(rows.get(r)).get("type"));
                } catch (IllegalAccessException ex) {
                    // a type that can't be read names none
                }
            }
        }
        return result.isEmpty() && !kinds && !named ? rows : result;
    }

    /**
     * An address that add<i>Type</i> makes without a type (addCustomer, addVendor, as Add Customer and Add
     * Vendor send it where the address books are kept apart) is of that type, so isVendor answers false
     * for a customer so added.
     */
    static void made(Object made, Method method) {
        String type = method.getName().replaceFirst("^add", "").toUpperCase();
        if (made instanceof CustomerVendorAddressVO && Beans.blank(((CustomerVendorAddressVO) made).getType())
            && type.matches(Constant.CVAddressType.CUSTOMER + "|" + Constant.CVAddressType.VENDOR + "|" + Constant.CVAddressType.DEPARTMENT)) {
            ((CustomerVendorAddressVO) made).setType(type);
        }
    }

    /**
     * The records but those of an address type other than the customer or vendor that the noun
     * names (Vendor: VENDOR) and ALL, the type of an address that is both.
     */
    static List<Object> typed(String noun, List<Object> records) {
        String type = noun.toUpperCase();
        List<Object> result = new ArrayList<Object>();
        for (int i = 0; i < records.size(); i++) {
            Object own = Beans.values(records.get(i)).get("type");
            if (!type.equals(Constant.CVAddressType.CUSTOMER) && !type.equals(Constant.CVAddressType.VENDOR) || Beans.blank(own)
                || type.equals(own) || Constant.CVAddressType.ALL.equals(own)) {
                result.add(records.get(i));
            }
        }
        return result;
    }
}
