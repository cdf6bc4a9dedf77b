// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BizboxUserVO;
import bb.common.InvokeException;
import bb.common.Reason;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a new approver or reviewer of an
 * employee (an ...ApprovalVO or ...ReviewVO with an employeeId or employeeID: an ECN or ECR
 * approver, which addECNControl(id) and addECRControl(id) make for that employee, its employeeId the text sent
 * where it has none; an RTV approver, an RMA reviewer) takes as its userName the name of that employee's user (the stored user whose refId is the
 * employee), not the signed-in user's, and none where the employee has no user; a second one of
 * the same class for an employee is refused. A row built from a user (the notice receiver pickers'
 * users) takes the department, mobile and email that it leaves empty from the user's employee (the
 * stored employee card that its refId keys), and its fullName the employee's true name. It
 * computes nothing.
 */
class EmployeeUsers {

    // the employee's texts that a user row takes where it leaves them empty
    private static final String[] EMPLOYEE_TEXTS = {"department", "mobile", "email"};

    /**
     * Sets the texts of a row built from a user that it leaves empty to its employee's, as the
     * class comment says.
     */
    static void fill(Object row, Object record, List<Object> store) {
        Object employee = record instanceof BizboxUserVO ? GlEntries.stored(store, "EmployeeCardVO", "id", ((BizboxUserVO) record).getRefId()) : null;
        Map<String, Object> values = Beans.values(row);
        for (int i = 0; employee != null && i < EMPLOYEE_TEXTS.length; i++) {
            Object value = Beans.values(employee).get(EMPLOYEE_TEXTS[i]);
            if ("".equals(values.get(EMPLOYEE_TEXTS[i])) && !Beans.blank(value)) {
                Rows.set(row, EMPLOYEE_TEXTS[i], value);
            }
        }
        if (employee != null && "".equals(values.get("fullName"))) {
            Rows.set(row, "fullName", Approvers.fullName(employee));
        }
    }

    /**
     * Sets the made record's userName to its employee's user's name, as the class comment says.
     */
    static void own(List<Object> store, Object made, Object[] args) throws InvokeException {
        // its employeeId, or employeeID (an RTV approver's, an RMA reviewer's)
        String id = made == null ? null : Approvers.employee(made.getClass());
        if (id == null || !Beans.getters(made.getClass()).containsKey("userName")) {
            return;
        }
        // the one text sent where the record has no employee yet (addECNControl(id), whose id names no key of its)
        if (Beans.blank(Beans.values(made).get(id)) && args.length == 1 && args[0] instanceof String) {
            Beans.set(made, id, args[0]);
        }
        Object employee = Beans.values(made).get(id);
        // a second one of the same employee: refused
        for (int i = 0; !Beans.blank(employee) && i < store.size(); i++) {
            if (store.get(i) != made && store.get(i).getClass() == made.getClass() && employee.equals(Beans.values(store.get(i)).get(id))) {
                throw new InvokeException(Reason.getInstance(employee + " already exists"));
            }
        }
        String name = "";
        for (int i = 0; !Beans.blank(employee) && i < store.size(); i++) {
            if (store.get(i) instanceof BizboxUserVO && employee.equals(((BizboxUserVO) store.get(i)).getRefId())) {
                name = ((BizboxUserVO) store.get(i)).getUserName();
            }
        }
        Beans.set(made, "userName", name);
    }
}
