// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.PartBasicInfo;
import bb.common.PartPK;
import bb.common.PartTraceableCategoryVO;
import bb.common.PartTraceableInfoResult;
import bb.common.PartTraceableSpecVO;
import bb.common.PartVO;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Vector;

/**
 * Stand-in for the application server (another program): a part's traceable set-up.
 * updatePartTraceableInfoResult(result) keeps what it is sent: the traceable level as its part's
 * (traceableLevel, which the trace search's rows and findPartTraceableByPk read from the part), and
 * the criticality categories and quality specifications chosen in place of the part's stored
 * ones. It computes nothing.
 */
class Traceables {

    /**
     * The result sent, kept as the class comment says; the part's kept set-up that
     * findPartTraceableByPk(pk) answers; null for any other call.
     */
    static Object kept(List<Object> store, Method method, Object[] args) {
        if (method.getName().equals("findPartTraceableByPk") && args.length == 1 && args[0] instanceof PartPK) {
            return found(store, (PartPK) args[0]);
        }
        if (!method.getName().equals("updatePartTraceableInfoResult") || args.length != 1 || !(args[0] instanceof PartTraceableInfoResult)
            || ((PartTraceableInfoResult) args[0]).getPartBasicInfo() == null) {
            return null;
        }
        PartTraceableInfoResult sent = (PartTraceableInfoResult) args[0];
        PartPK part = sent.getPartBasicInfo().getPartPk();
        for (int i = store.size() - 1; i >= 0; i--) {
            // (their pk and its fields have no getters)
            Object pk = store.get(i) instanceof PartTraceableCategoryVO || store.get(i) instanceof PartTraceableSpecVO ? Beans.fields(store.get(i)).get("pk") : null;
            if (store.get(i) instanceof PartVO && ((PartVO) store.get(i)).getPk().equals(part)) {
                ((PartVO) store.get(i)).setTraceableLevel(sent.getTraceableLevel());
            } else if (pk != null && Beans.equal(Beans.fields(pk).get("partNumber"), part.getPartNumber())
                       && Beans.equal(Beans.fields(pk).get("partType"), part.getPartType())) {
                store.remove(i);
            }
        }
        if (sent.getCategory() != null) {
            store.addAll(sent.getCategory());
        }
        if (sent.getSpec() != null) {
            store.addAll(sent.getSpec());
        }
        return sent;
    }

    /**
     * A part's set-up where its level was kept: its row, level, categories and specifications;
     * else null.
     */
    private static Object found(List<Object> store, PartPK part) {
        PartTraceableInfoResult result = null;
        Vector<PartTraceableCategoryVO> categories = new Vector<PartTraceableCategoryVO>();
        Vector<PartTraceableSpecVO> specs = new Vector<PartTraceableSpecVO>();
        for (int i = 0; i < store.size(); i++) {
            Object pk = Beans.fields(store.get(i)).get("pk");
            if (store.get(i) instanceof PartVO && part.equals(pk) && ((PartVO) store.get(i)).getTraceableLevel() != null) {
                result = new PartTraceableInfoResult();
                result.setPartBasicInfo((PartBasicInfo) Rows.build(PartBasicInfo.class, store.get(i), store, 0));
                result.setTraceableLevel(((PartVO) store.get(i)).getTraceableLevel());
            } else if (Beans.isKey(pk) && Beans.equal(Beans.fields(pk).get("partNumber"), part.getPartNumber())
                       && Beans.equal(Beans.fields(pk).get("partType"), part.getPartType())) {
                if (store.get(i) instanceof PartTraceableCategoryVO) {
                    categories.add((PartTraceableCategoryVO) store.get(i));
                } else if (store.get(i) instanceof PartTraceableSpecVO) {
                    specs.add((PartTraceableSpecVO) store.get(i));
                }
            }
        }
        if (result != null) {
            result.setCategory(categories);
            result.setSpec(specs);
        }
        return result;
    }
}
