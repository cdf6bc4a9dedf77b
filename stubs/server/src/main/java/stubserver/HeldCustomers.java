// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the customers that AR holds back. The
 * locked customers (findAllLockedCustomer(false, ...), and its count and the finder with the
 * customer permission) are the stored addresses whose customer record is held (customerHold); the
 * customers over their credit limit (the same finders sent true) are those with a credit limit
 * (customerCreditLimit) that the amounts due of their stored ARs (AccountsReceivableVO) pass. Each
 * is a row of the finder's class built from the address, paged as asked. A customer's hold
 * (isCustomerHold) is its stored customerHold.
 */
class HeldCustomers {

    /**
     * The rows or their count (see the class comment), else null.
     */
    static Object answer(List<Object> store, Method method, Object[] args) throws Exception {
        String name = method.getName();
        // isCustomerHold(id): the customer's stored hold as its CHold, which the SO and ship screens read
        for (int i = 0; name.equals("isCustomerHold") && i < store.size(); i++) {
            Map<String, Object> address = store.get(i).getClass().getSimpleName().equals("CustomerVendorAddressVO") ? Beans.values(store.get(i)) : null;
            if (address != null && Beans.equal(address.get("id"), args[0])) {
                Object result = Beans.newInstance(method.getReturnType());
                Rows.set(result, "CHold", address.get("customerHold"));
                return result;
            }
        }
        if (!name.startsWith("findAllLockedCustomer") && !name.equals("getAllLockedCustomerCount")) {
            return null;
        }
        boolean overLimit = Boolean.TRUE.equals(args[0]);
        Class row = name.startsWith("find") ? ModuleStore.elementType(method) : null;
        List<Object> rows = new ArrayList<Object>();
        for (int i = 0; i < store.size(); i++) {
            Map<String, Object> address = store.get(i).getClass().getSimpleName().equals("CustomerVendorAddressVO") ? Beans.values(store.get(i)) : null;
            if (address == null) {
                continue;
            }
            boolean held = Boolean.TRUE.equals(address.get("customerHold"));
            if (overLimit) {
                BigDecimal limit = address.get("customerCreditLimit") instanceof BigDecimal ? (BigDecimal) address.get("customerCreditLimit") : BigDecimal.ZERO;
                BigDecimal due = BigDecimal.ZERO;
                for (int a = 0; a < store.size(); a++) {
                    Map<String, Object> ar = store.get(a).getClass().getSimpleName().equals("AccountsReceivableVO") ? Beans.values(store.get(a)) : null;
                    due = ar != null && Beans.equal(ar.get("customerId"), address.get("id")) && ar.get("amountDue") instanceof BigDecimal ? due.add((BigDecimal) ar.get("amountDue")) : due;
                }
                held = limit.signum() > 0 && due.compareTo(limit) > 0;
            }
            if (held) {
                rows.add(row == null ? store.get(i) : Rows.build(row, store.get(i), store, 0));
            }
        }
        if (row == null) {
            return Integer.valueOf(rows.size());
        }
        int first = Math.max(0, Math.min(rows.size(), ((Integer) args[1]).intValue()));
        int count = ((Integer) args[2]).intValue();
        Collection result = (Collection) ModuleStore.emptyValue(method.getReturnType());
        result.addAll(rows.subList(first, count < 0 ? rows.size() : (int) Math.min(rows.size(), (long) first + count)));
        return result;
    }
}
