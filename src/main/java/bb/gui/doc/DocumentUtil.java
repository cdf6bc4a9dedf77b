/*
 * Builds the server's HTTP endpoints for the current company, and uploads and downloads part
 * documents and DWG drawings through them. Every request carries the session's user name, password
 * and company, the client's IP and hardware address, and the record's key fields, each URL-encoded
 * as a query parameter. Uploads build the URL, then doUpload streams the file, and for drawings a
 * picture after it, as a chunked POST inside a SwingWorker that drives a progress bar and finally
 * calls a FinishAction. Downloads first notify the server manager, then hand a URL and a file name
 * built from the key to ClientUtil.downloadFile, showing failures with the URL cut from the
 * message.
 */
package bb.gui.doc;

import bb.common.AllPartDocumentsVO;
import bb.common.BB2Document;
import bb.common.BB2Util;
import bb.common.PartBasicInfo;
import bb.common.PartDocumentVO;
import bb.common.PartDwfWithPartInfoResult;
import bb.common.PartDwgPK;
import bb.common.PartPK;
import bb.common.ToolBasicInfo;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.DocumentServerActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.picker.PickerUI;

import java.awt.Component;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

public class DocumentUtil {

    /**
     * Charset used with URLEncoder for every query parameter value.
     */
    public static final String URL_CHARSET_NAME="UTF-8";

    /**
     * URLEncoder turns spaces into plus signs and reserved characters such as slashes or
     * ampersands into percent escapes, so each value stays a single parameter; a null value throws
     * a NullPointerException, so every field sent must be non-null.
     */
    private static String getEncodedString(String s) throws Exception {
        return URLEncoder.encode(s, URL_CHARSET_NAME);
    }

    /**
     * Addresses are http, the context's server, the port, then /bb2/, the company and an action
     * name; each variant differs only in that final action.
     */
    public static String getUploadAddress() throws Exception {
        return "http://" + ClientContext.getServer() + ":" + getPortString() + "/bb2/" + ClientContext.getCompany() + "/a.upload";
    }

    public static String getDownloadAddress() throws Exception {
        return "http://" + ClientContext.getServer() + ":" + getPortString() + "/bb2/" + ClientContext.getCompany() + "/a.download";
    }

    public static String getUploadDwgAddress() throws Exception {
        return "http://" + ClientContext.getServer() + ":" + getPortString() + "/bb2/" + ClientContext.getCompany() + "/a.uploaddwg";
    }

    public static String getDownloadDwgAddress() throws Exception {
        return "http://" + ClientContext.getServer() + ":" + getPortString() + "/bb2/" + ClientContext.getCompany() + "/a.downloaddwg";
    }
    /**
     * Used by both downloadInsideZipDocument overloads, ending in the a.downloadContent action.
     */
    public static String getInsidezipDownloadAddress() throws Exception {
        return "http://" + ClientContext.getServer() + ":" + getPortString() + "/bb2/" + ClientContext.getCompany() + "/a.downloadContent";
    }

    /**
     * Falls back to 80 when the context has no port or an empty one, so an address never ends with
     * a bare colon before the path.
     */
    private static String getPortString() {
        String port = ClientContext.getPort();
        if (port == null || port.isEmpty()) {
            port = "80";
        }
        return port;
    }

    /**
     * Looks the key up in the DocumentCenter translation bundle; the overloads below pass one
     * argument or an array of arguments along with it.
     */
    public static String getString(String key) {
        return BB2Translator.getString("DocumentCenter", key);
    }

    public static String getString(String key, String arg1) {
        return BB2Translator.getString("DocumentCenter", key, arg1);
    }

    public static String getString(String key, Object[] args) {
        return BB2Translator.getString("DocumentCenter", key, args);
    }

    /**
     * Resets the progress bar to a 0 to 100 range showing Connect..., builds the upload URL from
     * the session and the document's type, part number, version, language, extension, protect flag
     * and comments, then hands the stream to doUpload. It returns once the background transfer has
     * started; completion is signalled only through finishAction.
     */
    public static void uploadDocument(BB2Document doc, String extension, FileInputStream in, final JProgressBar progressBar, String isProtect, final FinishAction finishAction) throws Exception {
        final FileInputStream fileInput = in;
        if (progressBar != null) {
            progressBar.setMinimum(0);
            progressBar.setMaximum(100);
            progressBar.setValue(0);
            progressBar.setString("Connect...");
        }
        String userName = ClientContext.getUserName();
        String password = ClientContext.getPassword();
        String systemURL = ClientContext.getCompany();
        String documentType = doc.getDocumentType();
        String partNumber = doc.getPartNumber();
        String partRev = doc.getVersion();
        String language = doc.getLanguage();
        // The language is normalised by BB2Util.filtrateLanguage before encoding, whereas the
        // download parameter builders send the raw language.
        language = BB2Util.filtrateLanguage(language);
        String urlStr = getUploadAddress();
        urlStr += "?un=" + getEncodedString(userName) + "&";
        urlStr += "pd=" + getEncodedString(password) + "&";
        urlStr += "sm=" + getEncodedString(systemURL) + "&";
        urlStr += "dc=" + getEncodedString(documentType) + "&";
        urlStr += "pn=" + getEncodedString(partNumber) + "&";
        urlStr += "rv=" + getEncodedString(partRev) + "&";
        urlStr += "lang=" + getEncodedString(language) + "&";
        urlStr += "lan=" + getEncodedString(ClientUtil.getLocalIpAddress()) + "&";
        urlStr += "mac=" + getEncodedString(ClientUtil.getHardwareAddress()) + "&";
        urlStr += "ext=" + getEncodedString(extension) + "&";
        urlStr += "pb=" + getEncodedString(isProtect) + "&";
        urlStr += "comments=" + getEncodedString(doc.getComments());

        URL url = new URL(urlStr);
        doUpload(url,fileInput,null,progressBar,finishAction);
    }

    /**
     * Builds the DWG upload URL including the caller-supplied length, then passes the drawing
     * stream and the optional picture stream to doUpload, which writes both into one request body.
     */
    public static void uploadDwgDrawing(PartDwgPK pk, FileInputStream in,long length,FileInputStream pic, final JProgressBar progressBar, final FinishAction finishAction) throws Exception {
        final FileInputStream fileInput = in;
        long filelength = length;
        if (progressBar != null) {
            progressBar.setMinimum(0);
            progressBar.setMaximum(100);
            progressBar.setValue(0);
            progressBar.setString("Connect...");
        }
        String userName = ClientContext.getUserName();
        String password = ClientContext.getPassword();
        String systemURL = ClientContext.getCompany();
        String partNumber = pk.getPartNumber();
        String partRev = pk.getRevision();
        String partFrom = pk.getPartFrom();
        String partType =pk.getPartType();
        String extension = pk.getExtension();
        String urlStr = getUploadDwgAddress();
        urlStr += "?un=" + getEncodedString(userName) + "&";
        urlStr += "pd=" + getEncodedString(password) + "&";
        urlStr += "sm=" + getEncodedString(systemURL) + "&";
        urlStr += "pn=" + getEncodedString(partNumber) + "&";
        urlStr += "pf=" + getEncodedString(partFrom) + "&";
        urlStr += "pa=" + getEncodedString(partType) + "&";
        urlStr += "rv=" + getEncodedString(partRev) + "&";
        urlStr += "ext=" + getEncodedString(extension) + "&";
        // The body holds the drawing bytes followed directly by the picture bytes, so this length
        // is the drawing's share of that body.
        urlStr += "dwglen=" + getEncodedString(Long.toString(filelength)) + "&";
        urlStr += "lan=" + getEncodedString(ClientUtil.getLocalIpAddress()) + "&";
        urlStr += "mac=" + getEncodedString(ClientUtil.getHardwareAddress());
        URL url = new URL(urlStr);

        doUpload(url,fileInput,pic,progressBar,finishAction);
    }
    /**
     * Opens a chunked POST on the calling thread, then a SwingWorker copies the file in 1 MB
     * blocks and afterwards the picture if given, closes the streams and connection, and on the
     * event thread sets the bar to 100, disposes the window holding the bar and runs finishAction.
     */
    public static void doUpload(URL url,final FileInputStream fileInput,final FileInputStream picInput,final JProgressBar progressBar,final FinishAction finishAction) throws Exception{

        // The total used for the percentage is read from available() before anything is read from
        // the stream.
        final int filelength=fileInput.available();


        final HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        // Chunked streaming with 1024-byte chunks lets the body be sent without buffering it all
        // or declaring its length in advance.
        connection.setChunkedStreamingMode(1024);
        // Getting the output stream here connects on the caller's thread, so connection errors are
        // thrown from doUpload itself rather than inside the worker.
        final OutputStream out = connection.getOutputStream();
        final SwingWorker<Void,Void> worker = new SwingWorker<Void,Void>(){
            @Override
            protected Void doInBackground() throws Exception {
                int blockSize = 1024*1024;
                byte[] bytes = new byte[blockSize];
                int number = fileInput.read(bytes);
                int i = 0;
                while (number != -1) {
                    out.write(bytes, 0, number);
                    i += number;
                    // The percentage is computed in float: after 1,048,576 of 4,194,304 bytes it
                    // is 25.
                    final int progress = (int) (((float) i / (float) filelength) * 100f);
                    // Bar updates are posted to the event thread because this loop runs on the
                    // worker thread.
                    SwingUtilities.invokeLater(new Runnable() {
                        public void run() {
                            progressBar.setValue(progress);
                            progressBar.setString("Uploading: " + progress + "%");
                        }
                    });
                    number = fileInput.read(bytes);
                }
                fileInput.close();

                // The picture is appended with no progress updates; both branches flush and close
                // the output, which ends the request body.
                if(picInput!=null){
                    number=picInput.read(bytes);
                    while(number!=-1){
                        out.write(bytes,0,number);
                        number = picInput.read(bytes);
                    }
                    out.flush();
                    out.close();
                    picInput.close();
                }else{
                    out.flush();
                    out.close();
                }

                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        progressBar.setValue(100);
                        progressBar.setString("finish");
                    }
                });
                connection.disconnect();

                // Disposes the ClientUI window containing the bar, if one is found, before the
                // callback, so finishAction runs on the event thread after that window is gone.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setValue(100);
                        ClientUI ui = ClientUtil.getClientUIForComponent(progressBar);
                        if (ui != null) ui.dispose();
                        //finish action
                        if(finishAction!=null) {
                            finishAction.finished();
                        }
                    }
                });
                return null;
            }
        };
        // execute returns at once, so doUpload does not wait for the transfer.
        worker.execute();

    }

    /**
     * Notifies the server through downLoad, then downloads from the content address. The saved
     * name joins part number, version, language and document type with underscores, slashes in the
     * type becoming underscores. A language with an underscore after its first character becomes
     * cn when it is zh_CN and en otherwise, so de_DE gives en, while one without an underscore is
     * kept.
     */
    public static void downloadInsideZipDocument(Component parent, bb.common.AllPartDocumentsVO vo){
        try {
            DocumentServerActionManager.getInstance().downLoad();
            String urlStr = getInsidezipDownloadAddress();
            urlStr += generateUrlParameters(vo);
            String language = vo.getPk().getLanguage();
            if(language!=null && language.indexOf("_")>0){
                language=language.equals("zh_CN")?"cn":"en";
            }
            String fileName=vo.getPk().getPartNumber()+"_"+vo.getPk().getDocVersion()+"_"+language+"_"+vo.getPk().getDocumentType().replace('/','_');
            ClientUtil.downloadFile(parent, urlStr,fileName);
        } catch (Exception e) {
            String str=e.getMessage();
            if(str!=null && str.contains("http://")){
                str=str.substring(0,str.indexOf("http://"))+"...";
            }
            CommonUI.showMessage(parent,str);
        }
    }

    /**
     * Same flow as the overload above, except the file name's language goes through
     * BB2Util.filtrateLanguage and failures go to showException.
     */
    public static void downloadInsideZipDocument(Component parent, PartDocumentVO vo) {
        try {
            DocumentServerActionManager.getInstance().downLoad();
            String urlStr = getInsidezipDownloadAddress();
            urlStr += generateUrlParameters(vo);
            String language = vo.getPk().getLanguage();
            language = BB2Util.filtrateLanguage(language);
            String fileName = vo.getPk().getPartNumber() + "_" + vo.getPk().getDocVersion() + "_" + language + "_" + vo.getPk().getDocumentType().replace('/', '_');
            ClientUtil.downloadFile(parent, urlStr, fileName);
        } catch (Exception e) {
            showException(parent, e);
        }
    }

    /**
     * Uses the plain download address; the file name maps the language with the same zh_CN to cn,
     * otherwise en rule, while the URL keeps the raw language.
     */
    public static void downloadDocument(Component parent, bb.common.PartDocumentVO vo) {
        try {
            DocumentServerActionManager.getInstance().downLoad();
            String urlStr = getDownloadAddress();
            urlStr += generateUrlParameters(vo);
            String language = vo.getPk().getLanguage();
            if(language!=null && language.indexOf("_")>0){
                language=language.equals("zh_CN")?"cn":"en";
            }
            String fileName=vo.getPk().getPartNumber()+"_"+vo.getPk().getDocVersion()+"_"+language+"_"+vo.getPk().getDocumentType().replace('/','_');
            ClientUtil.downloadFile(parent, urlStr,fileName);
        } catch (Exception e) {
            showException(parent, e);
        }
    }

    /**
     * Plain download for an AllPartDocumentsVO, with the file name's language normalised by
     * BB2Util.filtrateLanguage.
     */
    public static void downloadDocument(Component parent, bb.common.AllPartDocumentsVO vo) {
        try {
            DocumentServerActionManager.getInstance().downLoad();
            String urlStr = getDownloadAddress();
            urlStr += generateUrlParameters(vo);
            String language = vo.getPk().getLanguage();
            language = BB2Util.filtrateLanguage(language);
            String fileName = vo.getPk().getPartNumber() + "_" + vo.getPk().getDocVersion() + "_" + language + "_" + vo.getPk().getDocumentType().replace('/', '_');
            ClientUtil.downloadFile(parent, urlStr, fileName);
        } catch (Exception e) {
            showException(parent, e);
        }
    }

    /**
     * When the company setting shows engineering group users and the drawing's source, trimmed,
     * equals INVENTORY ignoring case, the user must hold engineering-group permission for the
     * part, or a message is shown and nothing is downloaded.
     */
    public static void downloadDwg(Component parent, PartDwgPK  pk) {
        try {
            if(CompanySettingsUtil.isShowEngGroupUser(AbstractMainUI.getInstance()) &&  pk.getPartFrom().trim().equalsIgnoreCase("INVENTORY")){
                boolean hasPermission= EngServerActionManager.getInstance().isCurrentUserHasEngGroupPermission(new PartPK(pk.getPartNumber(),pk.getPartType()));
                if(!hasPermission){
                    CommonUI.showMessage(AbstractMainUI.getInstance(),EngineeringUtil.getString("DocumentUtil.noPremission"));
                    return;
                }
            }

            //需日志记录文件的名称
            String log=pk.toString();
            // The description comes from part basic info for INVENTORY and from tool basic info
            // for any other source, and stays empty when the lookup returns null.
            String desciription="";
            if(pk.getPartFrom().equalsIgnoreCase("INVENTORY")){
                PartBasicInfo info=EngServerActionManager.getInstance().getPartBasicInfo(new PartPK(pk.getPartNumber(),pk.getPartType()));
                if(info!=null){
                    desciription=info.getDescription();
                }
            }else{//TOOL
                ToolBasicInfo info=ManServerActionManager.getInstance().getToolBasicInfo(new PartPK(pk.getPartNumber(),pk.getPartType()));
                if(info!=null){
                    desciription=info.getDescription();
                }
            }
            // Drops the last two characters of the key's text and closes with ]] after adding the
            // description, so that text must end in two closing brackets; a text ending a=b]]
            // becomes a=b,partDescription=Gear]] for a description of Gear.
            log=log.substring(0,log.length()-2)+",partDescription="+desciription+"]]";
            // The log entry is sent before the URL is built, so the download is recorded even if
            // the file transfer fails afterwards.
            EngServerActionManager.getInstance().downLoadDWG(log);
            String urlStr = getDownloadDwgAddress();
            urlStr += generateUrlParameters(pk);
            // The saved name has only part number and revision; no extension is added here.
            String fileName=pk.getPartNumber()+"_"+pk.getRevision();
            ClientUtil.downloadFile(parent, urlStr,fileName);
        } catch (Exception e) {
            showException(parent, e);
        }
    }

    /**
     * Public, unlike the other two builders; it sends session credentials and company, the key's
     * document type, part number, version and raw language, the extension, and the IP and hardware
     * address.
     */
    public static String generateUrlParameters(bb.common.AllPartDocumentsVO vo) throws Exception{

        String userName = ClientContext.getUserName();
        String password = ClientContext.getPassword();
        String systemURL = ClientContext.getCompany();
        String urlStr = "?un=" + getEncodedString(userName) + "&";
        urlStr += "pd=" + getEncodedString(password) + "&";
        urlStr += "sm=" + getEncodedString(systemURL) + "&";
        urlStr += "dc=" + getEncodedString(vo.getPk().getDocumentType()) + "&";
        urlStr += "pn=" + getEncodedString(vo.getPk().getPartNumber()) + "&";
        urlStr += "rv=" + getEncodedString(vo.getPk().getDocVersion()) + "&";
        urlStr += "lang=" + getEncodedString(vo.getPk().getLanguage()) + "&";
        urlStr += "lan=" + getEncodedString(ClientUtil.getLocalIpAddress()) + "&";
        urlStr += "ext=" + getEncodedString(vo.getExtension()) + "&";
        urlStr += "mac=" + getEncodedString(ClientUtil.getHardwareAddress());

        return urlStr;
    }

    private static String generateUrlParameters(bb.common.PartDocumentVO vo) throws Exception{

        String userName = ClientContext.getUserName();
        String password = ClientContext.getPassword();
        String systemURL = ClientContext.getCompany();
        String urlStr = "?un=" + getEncodedString(userName) + "&";
        urlStr += "pd=" + getEncodedString(password) + "&";
        urlStr += "sm=" + getEncodedString(systemURL) + "&";
        urlStr += "dc=" + getEncodedString(vo.getPk().getDocumentType()) + "&";
        urlStr += "pn=" + getEncodedString(vo.getPk().getPartNumber()) + "&";
        urlStr += "rv=" + getEncodedString(vo.getPk().getDocVersion()) + "&";
        urlStr += "lang=" + getEncodedString(vo.getPk().getLanguage()) + "&";
        urlStr += "lan=" + getEncodedString(ClientUtil.getLocalIpAddress()) + "&";
        urlStr += "ext=" + getEncodedString(vo.getExtension()) + "&";
        urlStr += "mac=" + getEncodedString(ClientUtil.getHardwareAddress());

        return urlStr;
    }

    /**
     * Identifies a drawing by source, part number, part type, revision and extension instead of
     * document type and language.
     */
    private static String generateUrlParameters(PartDwgPK pk) throws Exception{

        String userName = ClientContext.getUserName();
        String password = ClientContext.getPassword();
        String systemURL = ClientContext.getCompany();
        String partNumber=pk.getPartNumber();
        String partRev=pk.getRevision();
        String partType=pk.getPartType();
        String partFrom=pk.getPartFrom();
        String ext=pk.getExtension();
        String urlStr="";
        urlStr += "?un=" + getEncodedString(userName) + "&";
        urlStr += "pd=" + getEncodedString(password) + "&";
        urlStr += "sm=" + getEncodedString(systemURL) + "&";
        urlStr += "pf=" + getEncodedString(partFrom) + "&";
        urlStr += "pn=" + getEncodedString(partNumber) + "&";
        urlStr += "pa=" + getEncodedString(partType) + "&";
        urlStr += "rv=" + getEncodedString(partRev) + "&";
        urlStr += "ext=" + getEncodedString(ext) + "&";
        urlStr += "lan=" + getEncodedString(ClientUtil.getLocalIpAddress()) + "&";
        urlStr += "mac=" + getEncodedString(ClientUtil.getHardwareAddress());
        return urlStr;
    }

    /**
     * The selection is read right after setVisible, so this relies on the picker blocking until it
     * closes; an empty type string is given as the combo's starting value, and the chosen object
     * is cast to AllPartDocumentsVO.
     */
    public static AllPartDocumentsVO pickDocument(Component parent) {
        PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(parent), new DocumentTarget(""));
        ui.setVisible(true);
        AllPartDocumentsVO vo = (AllPartDocumentsVO) ui.getSelectedObject();
        return vo;
    }

    /**
     * Same pattern with an MfgDwfTarget, casting the choice to PartDwfWithPartInfoResult.
     */
    public static PartDwfWithPartInfoResult pickMfgDwf(Component parent) {
        PickerUI ui = new PickerUI(ClientUtil.getWindowForComponent(parent), new MfgDwfTarget(""));
        ui.setVisible(true);
        PartDwfWithPartInfoResult vo = (PartDwfWithPartInfoResult) ui.getSelectedObject();
        return vo;
    }

    public static void showException(Component parent, Exception e){
        e.printStackTrace();
        String str=e.getMessage();
        if(str!=null && str.contains("http://")){
            str=str.substring(0,str.indexOf("http://"))+"...";
            CommonUI.showWarning(parent,str);
        }else{
            CommonUI.showException(parent,e);
        }
    }
}
