// Stand-in for the application server, another program that the client posts its calls to.
package stubserver;

import bb.common.AllPartDocumentsPK;
import bb.common.AllPartDocumentsVO;
import bb.common.DocumentAction;
import bb.common.LogPartDocumentVO;
import bb.common.LogPartDwgVO;
import bb.common.PartDwgWithPartInfoResult;
import bb.common.PartPK;
import bb.common.PartVO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the application server (another program): the handler of the document files that
 * the client's DocumentUtil posts and reads under /bb2/COMPANY/. An upload (a.upload for a part
 * document, a.uploaddwg for a drawing) keeps the bytes posted and stores the record that its
 * query parameters describe, an AllPartDocumentsVO (pn, dc, rv, lang, ext, comments; pb "true" a
 * public one) or a PartDwgWithPartInfoResult (pn, pa, pf, rv, ext; the bytes past dwglen are its
 * picture; each revision and extension of a part's drawing its own, another upload of the same
 * one replacing it), which the document and drawing lists then find, and a drawing's upload is
 * logged as a LogPartDwgVO (UPLOAD, its part, revision, extension, length, the part's description,
 * the user, the addresses sent (lan, mac) and the time), which findPartDwgLog lists; a download (a.download,
 * a.downloadContent, a.downloaddwg) answers the bytes kept for the same parameters, or 404. A part
 * document's upload and download are logged as a LogPartDocumentVO, which findPartDocumentLog lists.
 */
class Documents implements HttpHandler {

    private final ModuleStore store;

    // "document" or "drawing" and the parameters that name the file -> its bytes
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();

    Documents(ModuleStore store) {
        this.store = store;
    }

    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        String document = "document|" + q.get("pn") + "|" + q.get("dc") + "|" + q.get("rv") + "|" + q.get("lang");
        String drawing = "drawing|" + q.get("pn") + "|" + q.get("pa") + "|" + q.get("pf") + "|" + q.get("rv") + "|" + q.get("ext");
        byte[] answer = new byte[0];
        int status = 200;
        if (path.endsWith("/a.upload")) {
            byte[] bytes = read(exchange.getRequestBody());
            AllPartDocumentsVO vo = new AllPartDocumentsVO();
            vo.setPk(new AllPartDocumentsPK(q.get("pn"), q.get("dc"), q.get("lang"), q.get("rv")));
            vo.setExtension(q.get("ext"));
            vo.setComments(q.get("comments"));
            // pb: the security level that the upload screen offers, "true" public
            vo.setPublicDoc("true".equals(q.get("pb")));
            vo.setDocumentLengthByte(Long.valueOf(bytes.length));
            vo.setLastChangeUser(q.get("un"));
            vo.setLastChangeDate(new Date());
            Beans.setEmptyValues(vo);
            files.put(document, bytes);
            store.put(vo);
            logged(q, DocumentAction.PartDocAction.UPLOAD, exchange);
        } else if (path.endsWith("/a.uploaddwg")) {
            byte[] bytes = read(exchange.getRequestBody());
            int length = (int) Math.min(bytes.length, Long.parseLong(q.get("dwglen")));
            PartDwgWithPartInfoResult vo = new PartDwgWithPartInfoResult();
            Rows.set(vo, "partNumber", q.get("pn"));
            Rows.set(vo, "partType", q.get("pa"));
            Rows.set(vo, "partFrom", q.get("pf"));
            Rows.set(vo, "revision", q.get("rv"));
            Rows.set(vo, "dwgExtension", q.get("ext"));
            Rows.set(vo, "dwgLength", String.valueOf(length));
            Rows.set(vo, "lastChangeUser", q.get("un"));
            Rows.set(vo, "lastChangeDate", new Date());
            if (length < bytes.length) {
                Rows.set(vo, "picture", Arrays.copyOfRange(bytes, length, bytes.length));
            }
            Beans.setEmptyValues(vo);
            files.put(drawing, Arrays.copyOf(bytes, length));
            // in place of the drawing of the same part, revision and extension only, beside its other revisions
            Object same = null;
            for (Object stored : store.stored(PartDwgWithPartInfoResult.class)) {
                same = ("drawing|" + Beans.values(stored).get("partNumber") + "|" + Beans.values(stored).get("partType") + "|" + Beans.values(stored).get("partFrom") + "|"
                        + Beans.values(stored).get("revision") + "|" + Beans.values(stored).get("dwgExtension")).equals(drawing) ? stored : same;
            }
            store.put(same, vo);
            // and the drawing log's row of the upload (findPartDwgLog)
            LogPartDwgVO log = new LogPartDwgVO();
            Rows.set(log, "action", DocumentAction.DwfAndDwgDocAction.UPLOAD);
            for (String[] named : new String[][] {{"partNumber", "pn"}, {"partType", "pa"}, {"partFrom", "pf"}, {"rv", "rv"}, {"extension", "ext"}, {"lastChangeUser", "un"}, {"lanIp", "lan"}, {"macAddress", "mac"}}) {
                Rows.set(log, named[0], q.get(named[1]));
            }
            Rows.set(log, "description", Beans.values(WorkOrderMoves.part(store.stored(PartVO.class), new PartPK(q.get("pn"), q.get("pa")))).get("description"));
            Rows.set(log, "dwgLength", BigDecimal.valueOf(length));
            Rows.set(log, "lastChangeDate", new Date());
            Beans.setEmptyValues(log);
            store.put(null, log);
        } else {
            String file = path.endsWith("/a.downloaddwg") ? drawing
                          : path.endsWith("/a.download") || path.endsWith("/a.downloadContent") ? document : null;
            answer = file == null ? null : files.get(file);
            if (answer != null && file == document) {
                logged(q, path.endsWith("/a.download") ? DocumentAction.PartDocAction.DOWNLOAD : DocumentAction.PartDocAction.DOWNLOAD_FILE, exchange);
            }
            if (answer == null) {
                answer = new byte[0];
                status = 404;
            }
        }
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        OutputStream out = exchange.getResponseBody();
        out.write(answer);
        out.close();
    }

    /**
     * Keeps the part document log's row (findPartDocumentLog) of an upload or download of a part
     * document: the action, its part, type, revision, language and security level, the part's
     * description, the user, the addresses sent (lan, mac) and the caller's, and the time.
     */
    private void logged(Map<String, String> q, String action, HttpExchange exchange) {
        LogPartDocumentVO log = new LogPartDocumentVO();
        Rows.set(log, "action", action);
        for (String[] named : new String[][] {{"partNumber", "pn"}, {"documentType", "dc"}, {"docVersion", "rv"}, {"language", "lang"}, {"publicDocument", "pb"}, {"doneUser", "un"}, {"lanIp", "lan"}, {"macAddress", "mac"}}) {
            Rows.set(log, named[0], q.get(named[1]));
        }
        // the description of the part of that number (a document names no part type)
        for (Object part : store.stored(PartVO.class)) {
            Rows.set(log, "description", ((PartVO) part).getPk().getPartNumber().equals(q.get("pn")) ? ((PartVO) part).getDescription() : log.getDescription());
        }
        Rows.set(log, "wanIp", exchange.getRemoteAddress().getAddress().getHostAddress());
        Rows.set(log, "auditDate", new Date());
        Beans.setEmptyValues(log);
        store.put(null, log);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> result = new HashMap<String, String>();
        String[] pairs = raw == null ? new String[0] : raw.split("&");
        for (int i = 0; i < pairs.length; i++) {
            int eq = pairs[i].indexOf('=');
            if (eq > 0) {
                result.put(pairs[i].substring(0, eq), URLDecoder.decode(pairs[i].substring(eq + 1), "UTF-8"));
            }
        }
        return result;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }
}
