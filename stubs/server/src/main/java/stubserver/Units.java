// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BizboxUserVO;

import java.util.List;

/**
 * Stand-in for the application server (another program): the company unit of a new record. An
 * added record's unset companyUnitId (a PO made from an RFQ or from the worksheet; the PO screen
 * sends its picker's) is the signed-in user's company unit, as the server sets it from the
 * session, so that the PO items by date, which send the user's unit, list it. It computes nothing
 * else.
 */
class Units {

    /**
     * Sets the record's unset companyUnitId to that of the user's stored BizboxUserVO.
     */
    static void own(List<Object> store, Object made, String user) {
        Object unit = Beans.values(made).get("companyUnitId");
        for (int i = 0; user != null && (unit == null || "".equals(unit)) && Beans.getters(made.getClass()).containsKey("companyUnitId") && i < store.size(); i++) {
            if (store.get(i) instanceof BizboxUserVO && user.equals(((BizboxUserVO) store.get(i)).getUserName())) {
                Beans.set(made, "companyUnitId", ((BizboxUserVO) store.get(i)).getCompanyUnitId());
            }
        }
    }
}
