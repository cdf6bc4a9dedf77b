/*
 * Uploads a batch of drawing files, one file per call, where each base file name has the form
 * partNumber_revision_language and selects the part that the drawing is attached to. getInitArgs
 * starts the argument pair as the root part type "P/A" plus the part source chosen in the combo
 * box. getNewArgs swaps the part type for a sub-folder's name and keeps the source. checkFile
 * screens out thumbnails and badly named files. singleUpload then parses the name, looks up the
 * part and checks permission and revision before reading the whole file into memory. It attaches
 * an optional thumbnail, sends the result through uploadFtpDWF, and reports the outcome as a
 * "SUCCESS" or "MESSAGE" Notice.
 */
package bb.gui.eng.drawing;

import bb.common.BB2Part;
import bb.common.BB2Util;
import bb.common.PartDwfAgent;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.server.EngServerActionManager;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.URLDecoder;

import javax.swing.ImageIcon;

public class BatchUploadDwfUI extends BatchUploadUI {

    public  BatchUploadDwfUI() {
        setTitle(EngineeringUtil.getString("BatchUploadDwgUI.BatchUploadMFGDrawing"));
    }

    /**
     * Joins the inherited note, the drawing-pane notes converted from HTML with their line breaks
     * removed, and the thumbnail note, one per line.
     */
    @Override
    protected String getNote() {
        String notes = note+"\n";
        notes = notes + ClientUtil.getStringFromHtml(EngineeringUtil.getString("AddDrawingPane.notes")).replaceAll("\n","")+"\n";
        notes = notes + EngineeringUtil.getString("BatchUploadDwfUI.ThumbnailNote");

        return  notes;
    }


    /**
     * Turns one file into one Notice: args[0] is the part type, possibly URL-encoded, and args[1]
     * is the part source. Every validation failure returns a "MESSAGE" notice instead of throwing,
     * so later files in the batch are still tried.
     */
    @Override
    protected Notice singleUpload(Object[] args,File selectedFile) throws Exception {
            String pn="";
            String rev="";
            String lang = "";
            String partType = (String) args[0];
            // URLDecoder.decode turns "%xx" escapes into characters and '+' into a space, so a
            // folder named "Bolt+Nut" gives the type "Bolt Nut".
            partType = URLDecoder.decode(partType);
            String partFrom=(String)args[1];
            String fileName=selectedFile.getName();
            if (fileName.lastIndexOf(".")!=-1){
            fileName=fileName.substring(0,fileName.lastIndexOf("."));
            }
            // The label omits the root type, so type "Bolt" with file "A1_B_cn.dwf" gives "Bolt /
            // A1_B_cn.dwf", while type "P/A" gives just "A1_B_cn.dwf".
            String folder ="P/A".equals((String)args[0])?"":(String)args[0]+" / ";
            folder += selectedFile.getName();
            String failure = EngineeringUtil.getString("BatchUploadDwfUI.Uploadfailuer",folder);
            // file name without extension: partNumber_revision_language
            String reg = "[\\.A-Za-z0-9\\(\\)-/]+_[A-Za-z0-9\\.]+_[A-Za-z0-9]+";
            // No character class accepts '_', so a match always splits into exactly three pieces,
            // e.g. "AB-12_C_cn" gives "AB-12", "C", "cn". Inside the first class, \)-/ is a range
            // from ')' to '/', so '*', '+' and ',' are accepted too.
            if(fileName.matches(reg)){
                String[] data = fileName.split("_");
                pn=data[0];
                rev=data[1];
                lang=data[2];
                ImageIcon icon = null;
                BB2Part part = PartActionManager.serachPart(pn,partType,partFrom);
                // The wording of the not-found message depends on whether the source is INVENTORY.
                if(part==null){
                    if(partFrom.trim().equalsIgnoreCase("INVENTORY")) {
                        String partNotExist = EngineeringUtil.getString("EngineeringUtil.PartNotExist",new String[]{pn, partType});
                        return new Notice("MESSAGE",failure+" \t: "+partNotExist);
                    }else {
                        String partNotExist = GeneralUtil.getString("PartEditBrowersPane.Thetoolisnotexist");
                        return new Notice("MESSAGE",failure+" \t: "+partNotExist);
                    }
                }
                // From here on the stored part's own type and source are used, so the upload
                // follows the database record rather than the folder name.
                partType = part.getPartType();
                partFrom = part.getPartFrom();
                // The group permission check runs only when the company setting is on and the part
                // is an inventory part.
                if (CompanySettingsUtil.isShowEngGroupUser(AbstractMainUI.getInstance()) && partFrom.trim().equalsIgnoreCase("INVENTORY")) {
                    boolean hasPermission = EngServerActionManager.getInstance().isCurrentUserHasEngGroupPermission(new PartPK(pn, partType));
                    if (!hasPermission) {
                        return new Notice("MESSAGE",EngineeringUtil.getString("UploadDwgUI.noPremission"));
                    }
                }
                if (ClientUtil.isNullObject(rev)) {
                    return new Notice("MESSAGE",EngineeringUtil.getString("AddDrawingPane.MissingRevisionMessage"));
                }
                // Revisions of 1 to 10 characters pass; an 11-character revision such as
                // "ABCDEFGHIJK" is rejected.
                if (!rev.matches(".{1,10}")) {
                    return new Notice("MESSAGE",EngineeringUtil.getString("AddDrawingPane.RevisionTipMessage"));
                }

                if (!selectedFile.exists()) {
                    return new Notice("MESSAGE",EngineeringUtil.getString("UploadDwfUI.Cannotfindsystemfileinthepath"));
                }

                if (selectedFile == null) {
                    return new Notice("MESSAGE",EngineeringUtil.getString("AddDrawingPane.NoSelectionMessage"));
                }


                if (selectedFile.length() <= 0) {
                    return new Notice("MESSAGE",failure+" \t: "+EngineeringUtil.getString("UploadDwfUI.DrawingLengthmustbelargerthanzero"));
                }

                PartDwfAgent agent = new PartDwfAgent();
                agent.setPartNumber(pn);
                agent.setPartType(partType);
                agent.setPartFrom(partFrom);
                // Only a "cn" suffix, in any letter case, gives zh_CN; every other suffix falls
                // back to en_US.
                String language="en_US";
                if(lang!=null&&lang.equalsIgnoreCase("cn")){
                    language="zh_CN";
                }
                agent.setLanguage(language);
                agent.setDrawingRevision(rev);
                agent.setLanIp(ClientUtil.getLocalIpAddress());
                agent.setMacAdd(ClientUtil.getHardwareAddress());
                agent.setExtension(ClientUtil.getFileExtension(selectedFile));
                byte[] bytes = null;
                FileInputStream fin = new FileInputStream(selectedFile);
                BufferedInputStream bin = new BufferedInputStream(fin);
                // The array is sized from available() on the raw stream and filled by readFully().
                try {
                    bytes = new byte[fin.available()];
                    new DataInputStream(bin).readFully(bytes);
                } finally {
                    fin.close();
                }
                agent.setDrawing(bytes);

                // The thumbnail is optional; when one is found its bytes go with the drawing, and
                // flush frees the decoded image afterwards.
                icon = searchImageIcon(selectedFile);
                if (icon != null) {
                    agent.setPicture(BB2Util.getByteArrayFromImageIcon(icon));
                    icon.getImage().flush();
                }
                EngServerActionManager.getInstance().uploadFtpDWF(agent);
                String succuss = EngineeringUtil.getString("BatchUploadDwfUI.Uploadsuccess",folder);
                return new Notice("SUCCESS",succuss);
            }else {
                // The file name is prepended to the failure text, which already holds the folder
                // label.
                String formartErro = EngineeringUtil.getString("BatchUploadDwfUI.Filenameformaterror");
                return  new Notice("MESSAGE",selectedFile.getName()+failure+" \t: "+formartErro);
            }
    }

    /**
     * "P/A" stands for the root folder, where files carry no part-type sub-folder.
     */
    @Override
    protected Object[] getInitArgs() {
            String partFrom= (String)txtPartFrom.getSelectedItem();
            String partType = "P/A";
            return new Object[] {partType,partFrom};
    }

    @Override
    protected Object[] getNewArgs(Object[] args, File f) {
        // a sub-folder name is taken as the part type
        String newPartType = f.getName();
        Object[] newArgs = new Object[2];
        newArgs[0] = newPartType;
        // Only the part type changes per folder; the source chosen for the batch is passed down
        // unchanged. Because f.getName() is the last path element, root/Bolt/M6 gives "M6".
        newArgs[1] = args[1];
        return newArgs;
    }

    /**
     * Folders pass at any depth up to 10, while deeper levels are refused. A file must not be a
     * thumbnail, meaning its base name does not end with the thumbnail suffix, and its name must
     * split into at least three parts on '_'. For example, "A_B.dwf" gives two parts and is
     * skipped.
     */
    @Override
    protected boolean checkFile(File selectedFile,int level) {
        if(level>10){
            return false;
        }
        if (selectedFile.isFile()) {
            String fileName = selectedFile.getName();
            if (fileName.lastIndexOf(".") != -1) {
                fileName = fileName.substring(0, fileName.lastIndexOf("."));
            }
            if (fileName.endsWith(thumbnail)) {
                return false;
            }
            String[] texts =fileName.split("_");
            if(texts==null||texts.length<3){
                return false;
            }
        }
        return true;
    }
}
