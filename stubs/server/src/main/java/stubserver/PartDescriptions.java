// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import java.util.List;
import java.util.Map;

import bb.common.PartPK;
import bb.common.PartVO;

/**
 * Stand-in for the application server (another program): the part's description on a quality
 * record added for a part. An added record that names a part by its partNumber and partType and
 * leaves empty its partDescription (an NCR's) or, a corrective or preventive action request (a
 * CAR, a PAR), its description takes the stored part's description, which its screen shows beside
 * the part; their add screens send the part alone. It computes nothing else.
 */
class PartDescriptions {

    /**
     * Sets the record's empty part description to its part's.
     */
    static void take(List<Object> store, Object made) {
        Map<String, Object> values = Beans.values(made);
        String name = values.containsKey("partDescription") ? "partDescription"
                      : made.getClass().getSimpleName().endsWith("ActionRequestVO") ? "description" : null;
        if (name == null || !Beans.blank(values.get(name)) || !(values.get("partNumber") instanceof String)) {
            return;
        }
        PartPK part = new PartPK((String) values.get("partNumber"), (String) values.get("partType"));
        for (int i = 0; i < store.size(); i++) {
            if (store.get(i) instanceof PartVO && part.equals(((PartVO) store.get(i)).getPk())) {
                Beans.set(made, name, ((PartVO) store.get(i)).getDescription());
            }
        }
    }
}
