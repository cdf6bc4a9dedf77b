/*
 * Holds each of the client's button and frame icons as a shared constant. The button icons are
 * loaded once through getIcon, which passes the file name to FreeUtil.getImageIcon; the frame icon
 * is loaded through FreeUtil.getImage.
 */
package free;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * The icons of the client's own look, loaded from its images folder; an image file that is absent
 * gives a blank image.
 * FreeIconStore
 *
 */
public class FreeIconStore {

    //Icon for every frame and dialog
    public static final Image BB2_FRAME_ICON = FreeUtil.getImage("logoicon.png");

    /**
     * All these constants are created in order when the class is first used, so touching any one
     * of them, such as SEARCH_ICON from a search field, loads every file listed here; every
     * component that uses a constant shares the same icon object.
     */
    public static final ImageIcon ACTIVE_ICON = getIcon("active.png");
    public static final ImageIcon ADD_ICON = getIcon("add.png");
    public static final ImageIcon APPROVE_ICON = getIcon("approve.png");
    public static final ImageIcon BATCH_ADD_ICON = getIcon("batch_add.png");
    public static final ImageIcon BB2UIBUTTON_ICON = getIcon("bb2uibutton.png");
    public static final ImageIcon BROWSE_ICON = getIcon("browse.png");
    public static final ImageIcon CANCEL_ICON = getIcon("cancel.png");
    public static final ImageIcon COPY_ICON = getIcon("copy.png");
    public static final ImageIcon DELETEALL_ICON = getIcon("deleteall.png");
    public static final ImageIcon DELETE_ICON = getIcon("delete.png");
    public static final ImageIcon DOWNLOAD_ICON = getIcon("download.png");
    public static final ImageIcon DOWN_ARROW_ICON = getIcon("down_arrow.png");
    public static final ImageIcon EMAIL_ICON = getIcon("email.png");
    public static final ImageIcon EXPAND_ICON = getIcon("expand.png");
    public static final ImageIcon GOTO_ICON = getIcon("goto.png");
    public static final ImageIcon GROUP_ICON = getIcon("group.png");
    public static final ImageIcon HIDE_ICON = getIcon("hide.png");
    public static final ImageIcon LEFT_ICON = getIcon("left.png");
    public static final ImageIcon LOCK_ICON = getIcon("lock.png");
    public static final ImageIcon NOTICE_CENTER_ICON = getIcon("notice_center.png");
    public static final ImageIcon NOTICE_FW_ICON = getIcon("notice_fw.png");
    public static final ImageIcon NOTICE_RE_ICON = getIcon("notice_re.png");
    public static final ImageIcon OK_ICON = getIcon("ok.png");
    public static final ImageIcon OPEN_ICON = getIcon("open.png");
    public static final ImageIcon PDF_ICON = getIcon("pdf.png");
    public static final ImageIcon PICK_ICON = getIcon("pick.png");
    public static final ImageIcon PICTURE_ICON = getIcon("picture.png");
    public static final ImageIcon PRINT_ICON = getIcon("print.png");
    public static final ImageIcon REFRESH_ICON = getIcon("refresh.png");
    public static final ImageIcon RIGHT_ICON = getIcon("right.png");
    public static final ImageIcon SAVE_ICON = getIcon("save.png");
    public static final ImageIcon SEARCH_ICON = getIcon("search.png");
    public static final ImageIcon SIGNATURE_ICON = getIcon("signature.png");
    public static final ImageIcon SUB_PAGE_ICON = getIcon("sub_page.png");
    public static final ImageIcon TEXT_ICON = getIcon("text.png");
    public static final ImageIcon UNLOCK_ICON = getIcon("unlock.png");
    public static final ImageIcon UPDATE_ICON = getIcon("update.png");
    public static final ImageIcon UPLOAD_ICON = getIcon("upload.png");
    public static final ImageIcon XLS_ICON = getIcon("xls.png");

    /**
     * Public so that other code can load an image from the same folder by name: add.png resolves
     * to /free/images/add.png. This method keeps no cache of its own; the constants above hold the
     * one instance for each file.
     */
    public static ImageIcon getIcon(String fileName) {
        return FreeUtil.getImageIcon(fileName);
    }
}
