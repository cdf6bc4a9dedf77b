// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.ECNReviewVO;
import bb.common.EngineeringChangeVO;
import bb.common.PartPK;
import bb.common.PartVO;

import java.util.List;

/**
 * Stand-in for the application server (another program): an engineering change notice (ECN). A
 * new ECN (addEngineeringChange) keeps its part's revision as its old revision, and is NOT
 * APPROVED where the company lists ECN approvers (addECNControl's ECNReviewVOs, the Ecn home's
 * Control tab), as EcnUI then offers its approval (approveEngineeringChange: Steps), else OPEN as
 * sent. An ECN updated CLOSED gives its part its new revision, which the part's BOM and drawings
 * read. It computes nothing else.
 */
class ChangeNotices {

    /**
     * The new ECN's old revision and status, as the class comment says.
     */
    static void made(List<Object> store, Object made, String method) {
        if (!(made instanceof EngineeringChangeVO) || !method.equals("addEngineeringChange")) {
            return;
        }
        EngineeringChangeVO ecn = (EngineeringChangeVO) made;
        Object part = WorkOrderMoves.part(store, new PartPK(ecn.getPartNumber(), ecn.getPartType()));
        ecn.setOldRev(part instanceof PartVO ? ((PartVO) part).getRevision() : ecn.getOldRev());
        for (int i = 0; i < store.size(); i++) {
            ecn.setStatus(store.get(i) instanceof ECNReviewVO ? "NOT APPROVED" : ecn.getStatus());
        }
    }

    /**
     * The part of an ECN sent CLOSED takes its new revision, as the class comment says.
     */
    static void closed(List<Object> store, Object sent) {
        EngineeringChangeVO ecn = sent instanceof EngineeringChangeVO ? (EngineeringChangeVO) sent : null;
        Object part = ecn == null ? null : WorkOrderMoves.part(store, new PartPK(ecn.getPartNumber(), ecn.getPartType()));
        if (part instanceof PartVO && "CLOSED".equals(ecn.getStatus()) && !Beans.blank(ecn.getNewRev())) {
            ((PartVO) part).setRevision(ecn.getNewRev());
        }
    }
}
