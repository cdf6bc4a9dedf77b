/*
 * Uploads a batch of engineering drawings, one file per call, where each base file name has the
 * form partNumber_revision. The argument pair of part type and source is built the same way as for
 * the other batch uploader: a sub-folder's name becomes the part type. singleUpload validates the
 * part, permission and revision, then writes any thumbnail as JPEG to "image.jpg" and checks
 * whether the drawing key already exists. It streams the file through
 * DocumentUtil.uploadDwgDrawing. When a drawing exists, showOverWriteWarning asks the user, and a
 * "Yes to all" answer is kept in alwaysOverWrite so later files in the same window are overwritten
 * without asking.
 */
package bb.gui.eng.drawing;

import bb.common.BB2Part;
import bb.common.PartDwgPK;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.base.GeneralUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.doc.DocumentUtil;
import bb.gui.doc.FinishAction;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartActionManager;
import bb.gui.i18n.BB2Translator;
import bb.gui.server.EngServerActionManager;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.File;
import java.io.FileInputStream;
import java.net.URLDecoder;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;

public class BatchUploadDwgUI extends BatchUploadUI{
    /**
     * Set to true only by the "Yes to all" answer; nothing here resets it, so it lasts as long as
     * this window object.
     */
    boolean alwaysOverWrite = false;

    public BatchUploadDwgUI(){
        setTitle(EngineeringUtil.getString("BatchUploadDwgUI.BatchUploadENGDrawing"));
    }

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
        newArgs[1] = args[1];
        return newArgs;
    }

    /**
     * Joins the inherited note, the HTML notes text with line breaks removed, and the thumbnail
     * note, one per line.
     */
    @Override
    protected String getNote() {
        String notes = note + "\n";
        notes = notes + ClientUtil.getStringFromHtml(EngineeringUtil.getString("DwgAddPane.notes")).replaceAll("\n", "") + "\n";
        notes = notes + EngineeringUtil.getString("BatchUploadDwgUI.ThumbnailNote");
        return notes;
    }

    /**
     * Folders pass up to depth 10. A file is skipped if its base name ends with the thumbnail
     * suffix or has fewer than two '_' parts, so "A.dwg" is skipped and "A_B.dwg" is kept.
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
            if(texts==null||texts.length<2){
                return false;
            }
        }
       return true;
    }

    /**
     * The part source is read from the combo box at this point rather than from args[1]. Any
     * failure before the upload comes back as a Notice, not an exception.
     */
    @Override
    protected Notice singleUpload(Object[] args,File selectedFile) throws Exception {
        String fileName=selectedFile.getName();
        if (fileName.lastIndexOf(".")!=-1){
            fileName=fileName.substring(0,fileName.lastIndexOf("."));
        }
        // file name without extension: partNumber_revision
        String reg = "[\\.A-Za-z0-9\\(\\)-/]+_[A-Za-z0-9\\.]+";
        String pn="";
        String rev="";
        String folder ="P/A".equals((String)args[0])?"":(String)args[0]+" / ";
        String extension = "";
        folder += selectedFile.getName();
        String failure = EngineeringUtil.getString("BatchUploadDwfUI.Uploadfailuer", folder);
        // The classes exclude '_', so a match splits into exactly two pieces, e.g. "AB-12_C" gives
        // part number "AB-12" and revision "C".
        if(fileName.matches(reg)){
            String[] data = fileName.split("_");
            pn = data[0];
            rev = data[1];
            String selectFileName = selectedFile.getName();
            if (selectFileName != null && !"".equals(selectFileName.trim())) {
                // With no dot in the name, lastIndexOf gives -1, so start is 0 and the extension
                // is left empty.
                int start = selectFileName.lastIndexOf(".")+1;
                // For "AB_C.dwg", lastIndexOf gives 4, start is 5 and the extension is "dwg"; it
                // becomes part of the drawing key below.
                extension = start == 0 ? "" : selectFileName.substring(start);
            }
            String partType = (String) args[0];
            partType= URLDecoder.decode(partType);
            String partFrom=txtPartFrom.getSelectedItem().toString();
            // Unlike the other batch uploader, the decoded folder type and the combo box source
            // are kept for the key even after the part is found.
            BB2Part part = PartActionManager.serachPart(pn,partType,partFrom);
            if(part==null){
                if(partFrom.trim().equalsIgnoreCase("INVENTORY")) {
                    String partNotExist = EngineeringUtil.getString("EngineeringUtil.PartNotExist",new String[]{pn, partType});
                    return new Notice("MESSAGE",failure+" \t: "+partNotExist);
                }else {
                    String partNotExist = GeneralUtil.getString("PartEditBrowersPane.Thetoolisnotexist");
                    return new Notice("MESSAGE",failure+" \t: "+partNotExist);
                }
            }
            // The permission check applies only when the group setting is on and the source is
            // INVENTORY.
            if(CompanySettingsUtil.isShowEngGroupUser(AbstractMainUI.getInstance())&&partFrom.trim().equalsIgnoreCase("INVENTORY")
                    ){
                boolean hasPermission = EngServerActionManager.getInstance().isCurrentUserHasEngGroupPermission(new PartPK(pn,partType));
                if(!hasPermission){
                    return new Notice(failure+" \t: "+EngineeringUtil.getString("UploadDwgUI.noPremission"));
                }
            }
            if (ClientUtil.isNullObject(rev)) {
                return new Notice(EngineeringUtil.getString("AddDrawingPane.MissingRevisionMessage"));

            }
            // Accepts revisions of 1 to 10 characters.
            if (!rev.matches(".{1,10}")) {
                return new Notice(EngineeringUtil.getString("AddDrawingPane.RevisionTipMessage"));
            }


            if (selectedFile == null) {
                return new Notice(EngineeringUtil.getString("AddDrawingPane.NoSelectionMessage"));
            }


            if (selectedFile.length() <= 0) {
                return new Notice(failure+" : "+EngineeringUtil.getString("UploadDwfUI.DrawingLengthmustbelargerthanzero"));
            }
            long fileLength = selectedFile.length();
            // A relative path, so the thumbnail lands in the process working directory and is
            // overwritten by each file that has one.
            File picFile = new File("image.jpg");

            ImageIcon icon = searchImageIcon(selectedFile);
            if (icon != null) {
                Image image = icon.getImage();
                RenderedImage rendered = null;
                // ImageIO.write needs a RenderedImage. Otherwise the icon is drawn onto an RGB
                // image with no alpha channel, which the JPEG writer can encode.
                if (image instanceof RenderedImage) {
                    rendered = (RenderedImage)image;
                } else {
                    BufferedImage buffered = new BufferedImage(
                            icon.getIconWidth(), icon.getIconHeight(),
                            BufferedImage.TYPE_INT_RGB);
                    Graphics2D g = buffered.createGraphics();
                    g.drawImage(image, 0, 0, null);
                    g.dispose();
                    rendered = buffered;
                }
                ImageIO.write(rendered, "JPEG", picFile);
                icon.getImage().flush();
            }
            PartDwgPK dwgPK = new PartDwgPK();
            dwgPK.setPartNumber(pn);
            dwgPK.setPartType(partType);
            dwgPK.setPartFrom(partFrom);
            dwgPK.setRevision(rev);
            dwgPK.setExtension(extension);
            // The key is number, type, source, revision and extension, so the same revision with a
            // different extension counts as a new drawing.
            boolean isExist = EngServerActionManager.getInstance().isPartDwgExist(dwgPK);
            if (isExist) {
                if (! showOverWriteWarning()) {
                    return new Notice(failure+" \t: "+EngineeringUtil.getString("UploadDwgUI.DWGexist"));
                }
            }
            // The translation key is built from the source with spaces turned into underscores,
            // e.g. "Tool Room" gives "DrawingTypeComboBox.Tool_Room".
            String type = BB2Translator.getString("DrawingTypeComboBox."
                    + ClientUtil.replaceStringNew(partFrom, " ", "_"));
            EngServerActionManager.getInstance().upLoadDWG(partFrom, type);
            // Nothing needs doing on completion, since the success notice is returned straight
            // away below.
            FinishAction finishAction = new FinishAction() {
                @Override
                public void finished() {
                }
            };
            FileInputStream fin = new FileInputStream(selectedFile);
            // The thumbnail stream is opened only when an icon was found; otherwise null is
            // passed, and any older "image.jpg" is not read.
            DocumentUtil.uploadDwgDrawing(
                    dwgPK, fin, fileLength,
                    icon == null ? null : new FileInputStream(picFile),
                    new JProgressBar(), finishAction);
            String succuss = EngineeringUtil.getString("BatchUploadDwfUI.Uploadsuccess",folder);
            return new Notice("SUCCESS",succuss);
        }else {
            String formartErro = EngineeringUtil.getString("BatchUploadDwfUI.Filenameformaterror");
            return  new Notice(failure+" \t: "+formartErro);
        }
    }


    /**
     * Returns true when the drawing may be overwritten; after "Yes to all" it returns true without
     * showing the dialog.
     */
    private boolean showOverWriteWarning() {
        if (alwaysOverWrite) {
            return true;
        }
        // These indexes match the positions in the buttons array, and the default button is "No".
        int Yes_option = 0;
        int Yes_to_all_option = 1;
        int No_option = 2;
        String[] buttons = { GeneralUtil.getString("YesNoTextField.YES"),  GeneralUtil.getString("General.Yestoall"), GeneralUtil.getString("YesNoTextField.NO") };
        int rc = JOptionPane.showOptionDialog(null,
                EngineeringUtil.getString("UploadDwgUI.DWGexistsuretooverwirte"),
                BB2Translator.getString("CommonUI.Warning"),
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.ERROR_MESSAGE,
                null, buttons, buttons[No_option]);
        if (rc == Yes_option) {
            return true;
        } else if (rc == Yes_to_all_option) {
            alwaysOverWrite = true;
            return true;
        } else {
            return false;
        }
    }
}
