// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.BB2Part;
import bb.common.WorkInstructionPK;
import bb.common.WorkInstructionSequencePK;
import bb.common.WorkInstructionSequenceVO;
import bb.common.WorkInstructionSummaryItemResult;
import bb.common.WorkInstructionSummaryResult;
import bb.common.WorkInstructionVO;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the application server (another program): work instructions copied and looked up
 * by part. copyWorkInstruction(oldPk, newPk) stores a copy of the stored WI of the old key under
 * the new one, in place of a WI stored there (the screen asks before it overwrites), with a copy
 * of each of its sequences keyed by the new part and set ID, and answers it (none where no WI has
 * the old key); getWorkInstructionByPart(part, setId) answers the stored WI of that part (number,
 * type and from) and set ID, none where there is none, and getWorkInstructionSummaryResult(part,
 * setId) that WI's summary: its part, set ID, description and revision, and a row for each of its
 * sequences with its number, revision, description, work centre and hours. It computes nothing.
 */
class Instructions {

    /**
     * Whether the call is one of those that the class comment names.
     */
    static boolean asked(Method method, Object[] args) {
        return (method.getName().equals("copyWorkInstruction") && args.length == 2 && args[1] instanceof WorkInstructionPK)
               || ((method.getName().equals("getWorkInstructionByPart") || method.getName().equals("getWorkInstructionSummaryResult"))
                   && args.length == 2 && args[0] instanceof BB2Part);
    }

    /**
     * The copy made, or the WI of the part and set ID, as the class comment says; null where
     * there is none.
     */
    static Object answer(List<Object> store, Method method, Object[] args) {
        if (args[0] instanceof BB2Part) {
            BB2Part part = (BB2Part) args[0];
            WorkInstructionVO wi = of(store, new WorkInstructionPK(part.getPartNumber(), part.getPartType(), part.getPartFrom(), (String) args[1]));
            if (wi == null || method.getName().equals("getWorkInstructionByPart")) {
                return wi;
            }
            WorkInstructionSummaryResult summary = new WorkInstructionSummaryResult();
            Beans.set(summary, "part", part);
            Beans.set(summary, "setId", args[1]);
            Beans.set(summary, "description", wi.getDescription());
            Beans.set(summary, "rev", wi.getWorkInstructionRev());
            for (Iterator it = wi.getSequences().iterator(); it.hasNext();) {
                WorkInstructionSequenceVO sequence = (WorkInstructionSequenceVO) it.next();
                WorkInstructionSummaryItemResult item = new WorkInstructionSummaryItemResult();
                Beans.set(item, "seqNumber", sequence.getPk() == null ? null : sequence.getPk().getSequenceNumber());
                Beans.set(item, "seqRev", sequence.getSequenceRev());
                Beans.set(item, "shortDescription", sequence.getDescription());
                Beans.set(item, "workCenter", sequence.getWorkCenter());
                Beans.set(item, "estSetupHrs", sequence.getEstSetup());
                Beans.set(item, "estRunHrs", sequence.getEstHours());
                Beans.set(item, "avgSetupHrs", sequence.getAvgSetup());
                Beans.set(item, "avgRunHrs", sequence.getAvgHours());
                summary.getItems().add(item);
            }
            return summary;
        }
        WorkInstructionVO from = of(store, args[0]);
        if (from == null) {
            return null;
        }
        WorkInstructionPK to = (WorkInstructionPK) args[1];
        for (Object old = of(store, to); old != null; old = of(store, to)) {
            store.removeAll(((WorkInstructionVO) old).getSequences());
            store.remove(old);
        }
        WorkInstructionVO copy = (WorkInstructionVO) Beans.serialCopy(from);
        Beans.set(copy, "pk", to);
        Set sequences = new HashSet();
        for (Iterator it = copy.getSequences().iterator(); it.hasNext();) {
            WorkInstructionSequenceVO sequence = (WorkInstructionSequenceVO) it.next();
            WorkInstructionSequencePK pk = sequence.getPk() == null ? new WorkInstructionSequencePK() : sequence.getPk();
            Beans.set(pk, "partNumber", to.getPartNumber());
            Beans.set(pk, "partType", to.getPartType());
            Beans.set(pk, "partFrom", to.getPartFrom());
            Beans.set(pk, "setId", to.getSetId());
            Beans.set(sequence, "pk", pk);
            sequences.add(sequence);
        }
        copy.setSequences(sequences);
        store.add(copy);
        store.addAll(new ArrayList<Object>(sequences));
        return copy;
    }

    /**
     * The stored WI whose key has the fields of the key sent, or null.
     */
    private static WorkInstructionVO of(List<Object> store, Object key) {
        for (int i = store.size() - 1; i >= 0; i--) {
            if (store.get(i) instanceof WorkInstructionVO && ((WorkInstructionVO) store.get(i)).getPk() != null
                && Beans.fields(key).equals(Beans.fields(((WorkInstructionVO) store.get(i)).getPk()))) {
                return (WorkInstructionVO) store.get(i);
            }
        }
        return null;
    }
}
