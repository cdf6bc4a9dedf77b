// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.LogPartDwfVO;
import bb.common.PartDwfAgent;
import bb.common.PartDwfWithPartInfoResult;
import bb.common.PartPK;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the application server (another program): a part's DWF drawings, as Documents
 * keeps the DWG ones. An upload (uploadFtpDWF(agent)), besides the agent whose bytes a download
 * answers, keeps the drawing's row (PartDwfWithPartInfoResult: the agent's part, language,
 * revision, extension, length and picture, the part's description and revision, the signed-in
 * user and the time), in place of the one of the same part and language, which findPartDwf lists
 * and getPartDwfWithPartInfoResult answers; deleteFtpDWF(agent) takes it out. Each upload,
 * download (downloadFtpDWF) and delete is logged (LogPartDwfVO: the part, language, revision,
 * action, user, time and the agent's LAN IP and MAC address), which findPartDwfLog lists. It
 * computes nothing.
 */
class Dwfs {

    /**
     * Keeps the drawing's row and the log of an upload, download or delete of a DWF, as the class
     * comment says.
     */
    static void kept(ModuleStore server, List<Object> store, Method method, Object[] args, String user) {
        String action = method.getName().equals("uploadFtpDWF") ? "UPLOAD" : method.getName().equals("downloadFtpDWF") ? "DOWNLOAD"
                        : method.getName().equals("deleteFtpDWF") ? "DELETE" : null;
        if (action == null || args.length != 1 || !(args[0] instanceof PartDwfAgent)) {
            return;
        }
        PartDwfAgent agent = (PartDwfAgent) args[0];
        // its part from, LAN IP and MAC address, which it has no getters for
        Map<String, Object> fields = Beans.fields(agent);
        Object same = null;
        for (Object stored : server.stored(PartDwfWithPartInfoResult.class)) {
            PartDwfWithPartInfoResult row = (PartDwfWithPartInfoResult) stored;
            same = Beans.equal(row.getPartNumber(), agent.getPartNumber()) && Beans.equal(row.getPartType(), agent.getPartType())
                   && Beans.equal(row.getPartFrom(), fields.get("partFrom")) && Beans.equal(row.getLanguage(), agent.getLanguage()) ? row : same;
        }
        if (action.equals("UPLOAD")) {
            Object row = Rows.build(PartDwfWithPartInfoResult.class, agent, store, 1);
            Object part = WorkOrderMoves.part(store, new PartPK(agent.getPartNumber(), agent.getPartType()));
            Rows.set(row, "partDescription", part == null ? "" : Beans.values(part).get("description"));
            Rows.set(row, "partRevision", part == null ? "" : Beans.values(part).get("revision"));
            Rows.set(row, "lastChangeUser", user);
            Rows.set(row, "lastChangeDate", new Date());
            server.put(same, row);
        } else if (action.equals("DELETE") && same != null) {
            store.remove(same);
        }
        LogPartDwfVO log = new LogPartDwfVO();
        log.setId(Long.valueOf(server.stored(LogPartDwfVO.class).size() + 1));
        log.setPartNumber(agent.getPartNumber());
        log.setPartType(agent.getPartType());
        log.setPartFrom((String) fields.get("partFrom"));
        log.setLanguage(agent.getLanguage());
        log.setRevision(agent.getDrawingRevision() != null ? agent.getDrawingRevision()
                        : same == null ? "" : ((PartDwfWithPartInfoResult) same).getRevision());
        log.setAction(action);
        log.setOperator(user);
        log.setActionTime(new Date());
        log.setLanIP((String) fields.get("lanIp"));
        log.setMacAddress((String) fields.get("macAdd"));
        Beans.setEmptyValues(log);
        store.add(log);
    }
}
