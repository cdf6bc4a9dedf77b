/*
 * Holds the application's icons and images as public static constants, each loaded once when the
 * class is first initialized and then shared by every caller. Most are read by file name through
 * ClientUtil's loaders, one goes through FreeUtil, and many are plain references to constants
 * already built in FreeIconStore, so several names here point to the very same object. The fields
 * are initialized in textual order during class initialization. If any loader call throws, the
 * class fails to initialize and every later use of IconStore fails with NoClassDefFoundError.
 */
package bb.gui;

import free.FreeIconStore;
import free.FreeUtil;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * 获取应用程序中所有的图标
 * IconStore
 *
 */
public class IconStore {
    //Icon for Main Frame
    public static final Image BB2_FRAME_ICON = ClientUtil.getImage("logoicon.gif");
    /**
     * Like the frame icon above, this is an Image rather than an Icon, so it fits AWT calls that
     * take an Image, such as a window's icon image, without unwrapping.
     */
    public static final Image COMPANY_NODE_ICON = ClientUtil.getImage("company.png");

    //Icon for Assistant Panel
    public static final Icon CLOSED_STATUS_ICON = ClientUtil.getIcon("closed_status.gif");
    public static final Icon RUN_ICON = ClientUtil.getIcon("run.gif");
    public static final Icon STOP_ICON = ClientUtil.getIcon("stop.png");

    //Icon for Module Tree and View Title

    public static final Icon ROOT_ICON = ClientUtil.getIcon("root.png");
    public static final Icon CHART_ICON = ClientUtil.getIcon("chart.png");

    //Module
    public static final Icon NOTICE_ICON = FreeIconStore.EMAIL_ICON;
    /**
     * Shares one object with NOTICE_ICON and EMAIL_ICON below, since all three copy
     * FreeIconStore.EMAIL_ICON. Any change to that object's state shows up under all three names
     * at once.
     */
    public static final Icon ADD_NOTICE_ICON = FreeIconStore.EMAIL_ICON;
    public static final Icon PICTURE_ICON = ClientUtil.getIcon("picture.png");
    public static final Icon CAPTURE_F4_ICON = ClientUtil.getIcon("capturef4.png");
    public static final Icon CAPTURE_F6_ICON = ClientUtil.getIcon("capturef6.png");
    public static final Icon LEAF_ICON = ClientUtil.getIcon("leaf.png");
    public static final Icon TEXT_ICON =   ClientUtil.getIcon("text.png");

    //Action
    public static final Icon ADD_ICON = FreeIconStore.ADD_ICON;
    /**
     * Same object as ADD_ICON, so the add and new actions always show an identical image.
     */
    public static final Icon NEW_ICON = FreeIconStore.ADD_ICON;
    /**
     * Loaded through FreeUtil.getImageIcon instead of ClientUtil, so this file name is resolved by
     * FreeUtil's lookup rather than the one used for the neighbouring icons.
     */
    public static final Icon UPDATE_ICON = FreeUtil.getImageIcon("update.png");
    public static final Icon DELETE_ICON = FreeIconStore.DELETE_ICON;
    public static final Icon SIGNATURE_ICON = FreeIconStore.SIGNATURE_ICON;
    public static final Icon COPY_ICON = FreeIconStore.COPY_ICON;
    public static final Icon DELETEALL_ICON = FreeIconStore.DELETEALL_ICON;
    public static final Icon REFRESH_ICON = FreeIconStore.REFRESH_ICON;
    public static final Icon DETAIL_ICON =   ClientUtil.getIcon("detailIcon.gif");
    public static final Icon CANCEL_ICON = FreeIconStore.CANCEL_ICON;
    /**
     * Reads error.gif, the same file ERROR_ICON reads further down. These are two separate loader
     * calls, so whether they yield one object or two depends on ClientUtil.
     */
    public static final Icon QUICKDELETE_ICON = ClientUtil.getIcon("error.gif");
    public static final Icon HELP_ICON = ClientUtil.getIcon("help_button.png");

    public static final Icon INFO_ICON = ClientUtil.getIcon("info.png");
    public static final Icon PRINT_ICON = FreeIconStore.PRINT_ICON;
    public static final Icon OPEN_ICON = FreeIconStore.OPEN_ICON;
    public static final Icon EXIT_ICON = ClientUtil.getIcon("exit.gif");
    public static final Icon FORWARD_ICON = ClientUtil.getIcon("forward.gif");
    public static final Icon SEARCH_32_ICON = ClientUtil.getIcon("search32.gif");
    public static final Icon COPYTO_ICON = ClientUtil.getIcon("Arrow-Final-yeelow.png");
    public static final Icon GOTO_ICON = FreeIconStore.GOTO_ICON;
    public static final Icon SAVE_ICON = FreeIconStore.SAVE_ICON;
    public static final Icon BB2UIBUTTON_ICON=FreeIconStore.BB2UIBUTTON_ICON;
    //Language
    public static final Icon CHINESE_ICON = ClientUtil.getIcon("chinese.gif");
    public static final Icon ENGLISH_ICON = ClientUtil.getIcon("english.png");
    public static final Icon SPAIN_ICON = ClientUtil.getIcon("spain.gif");
    public static final Icon EMAIL_ICON = FreeIconStore.EMAIL_ICON;
    
    
    //topology
    public static final Icon TOPO_ICON = ClientUtil.getIcon("topo.png");
    public static final Icon CLOSE_ICON = ClientUtil.getIcon("close.png");
    public static final Icon MIN_ICON = ClientUtil.getIcon("min.png");
    public static final Icon HIDE_TREE_ICON = ClientUtil.getIcon("hidetree.png");
    public static final Icon BACK_ICON = ClientUtil.getIcon("back.gif");

    //Main Menu
    public static final Icon FIRST_ICON = ClientUtil.getImageIcon("first.gif");
    /**
     * These navigation arrows use getImageIcon while most neighbours use getIcon. The field type
     * is still Icon, so callers see only the Icon methods unless they cast.
     */
    public static final Icon LAST_ICON = ClientUtil.getImageIcon("last.gif");
    public static final Icon NEXT_ICON = ClientUtil.getImageIcon("next.gif");
    public static final Icon PREV_ICON = ClientUtil.getImageIcon("prev.gif");
    public static final Icon PREFERENCES_ICON = ClientUtil.getIcon("Preferences16.gif");
    public static final Icon LOGIN_ICON = ClientUtil.getIcon("key16.gif");

    //etc.
    public static final Icon USER_ICON = ClientUtil.getIcon("user.png");
    public static final Icon TIME_ICON = ClientUtil.getIcon("time.png");
    public static final Icon MESSAGE_ICON = ClientUtil.getIcon("message.png");
    public static final Icon MESSAGE_GRAY_ICON = ClientUtil.getIcon("message_gray.png");
    public static final Icon DOCUMENT_ICON = ClientUtil.getIcon("document.gif");
    public static final Icon PDF_ICON = FreeIconStore.PDF_ICON;
    public static final Icon XLS_ICON = FreeIconStore.XLS_ICON;
    public static final Icon HOST_ICON = ClientUtil.getIcon("Host16.gif");
    public static final Icon UP_ICON = ClientUtil.getImageIcon("up.gif");
    public static final Icon DOWN_ICON = ClientUtil.getImageIcon("down.gif");
    /**
     * Declared as ImageIcon rather than Icon, which gives callers getImage and setImage directly.
     * That only compiles because ClientUtil.getImageIcon returns an ImageIcon.
     */
    public static final ImageIcon DOWN_SMALL_ICON = ClientUtil.getImageIcon("down_small.gif");
    public static final ImageIcon UP_SMALL_ICON = ClientUtil.getImageIcon("up_small.gif");
    public static final Icon TOP_ICON = ClientUtil.getImageIcon("top.png");
    public static final Icon BOTTOM_ICON = ClientUtil.getImageIcon("bottom.png");
    public static final Icon ASCENDING_SORT_ICON = ClientUtil.getImageIcon("sort1.png");
    public static final Icon DESCENDING_SORT_ICON = ClientUtil.getImageIcon("sort2.png");

    public static final Icon DEFAULT_ICON = ClientUtil.getImageIcon("default.gif");
    public static final Icon CUSTOM_ORDER_ICON = ClientUtil.getImageIcon("custom_order.gif");

    public static final Icon CONFIG_ICON = ClientUtil.getImageIcon("config.png");
    

    /**
     * The same object as DROP_DOWN_ICON below, since both are taken from
     * FreeIconStore.DOWN_ARROW_ICON. That source must be an ImageIcon for the ImageIcon-typed
     * field to compile.
     */
    public static final Icon DOWN_ARROW_16 = FreeIconStore.DOWN_ARROW_ICON;

   
    public static final Icon BROWSE_ICON = FreeIconStore.BROWSE_ICON;
    public static final Icon SEARCH_ICON = FreeIconStore.SEARCH_ICON;
    public static final ImageIcon DROP_DOWN_ICON = FreeIconStore.DOWN_ARROW_ICON;
    /**
     * Loads up.gif again, the file UP_ICON already uses, in a separate call. It is typed ImageIcon
     * like DROP_DOWN_ICON, so both halves of the pair expose the same methods.
     */
    public static final ImageIcon DROP_UP_ICON = ClientUtil.getImageIcon("up.gif");
    public static final Icon PICK_PN_ICON = FreeIconStore.PICK_ICON;
    public static final Icon OK_ICON = FreeIconStore.OK_ICON;
    public static final Icon DOWNLOAD_ICON = FreeIconStore.DOWNLOAD_ICON;
    public static final Icon ONLINE_ICON = ClientUtil.getImageIcon("online.gif");
    public static final Icon OFFLINE_ICON = ClientUtil.getImageIcon("offline.gif");

    public static final Icon APPROVE_ICON = FreeIconStore.APPROVE_ICON;
    public static final Icon LOCK_ICON = FreeIconStore.LOCK_ICON;
    public static final Icon UNLOCK_ICON = FreeIconStore.UNLOCK_ICON;
    /**
     * Reuses FreeIconStore.ACTIVE_ICON under a different name, so search for both names when
     * tracing where this image appears.
     */
    public static final Icon RESET_ICON = FreeIconStore.ACTIVE_ICON;

   
    public static final Icon FILE_ICON = ClientUtil.getImageIcon("file.png");
    public static final Icon FOLDER_ICON = ClientUtil.getImageIcon("folder.png");

    
    public static final Icon TOTAL_ICON = ClientUtil.getImageIcon("total.gif");

       public static final Icon BOLD_ICON = ClientUtil.getIcon("bold.png");
    /**
     * The constant keeps this spelling, and code referring to it must use it exactly as written.
     */
    public static final Icon ITATIC_ICON = ClientUtil.getIcon("italic.png");
    public static final Icon ALIGN_LEFT_ICON = ClientUtil.getIcon("align_left.png");
    public static final Icon ALIGN_CENTER_ICON = ClientUtil.getIcon("align_center.png");
    public static final Icon ALIGN_RIGHT_ICON = ClientUtil.getIcon("align_right.png");

    //HTML
    public static final Icon EDIT_ICON = ClientUtil.getIcon("edit.png");
    public static final Icon ADD_LINK_ICON = ClientUtil.getIcon("add_link.png");
    public static final Icon HR_ICON = ClientUtil.getIcon("hr.png");
    public static final Icon OL_ICON = ClientUtil.getIcon("ol.png");

    public static final Icon WORKING_ICON = ClientUtil.getIcon("working.png");
    public static final Icon EDITWORK_ICON = ClientUtil.getIcon("editwork.png");
    public static final Icon EDITDAY_ICON = ClientUtil.getIcon("editday.png");
    public static final Icon NONWORKING_ICON = ClientUtil.getIcon("nonworking.png");

    public static final Icon INTERNET_ICON = ClientUtil.getIcon("internet.png");
    public static final Icon HEADER_ICON = ClientUtil.getIcon("header.png");

     //Initialization Module Button
    public static final Icon IMPORT_ICON = ClientUtil.getIcon("import_wiz.gif");

    //Maintenance Module Button
    public static final Icon START_ICON =  ClientUtil.getIcon("FastForward16.gif");

     //Topology
    public static final Icon MODULE_ICON = ClientUtil.getIcon("module.gif") ;
    public static final Icon  BIG_BOX_ICON= ClientUtil.getIcon("box.png") ;
    /**
     * The resource name is passed exactly as written, including the upper-case extension. Lookups
     * inside a jar are case-sensitive, so the stored file must carry that same case.
     */
    public static final Icon  CREATE_LINK_ICON= ClientUtil.getIcon("linkNode.PNG") ;
   

 
    public static final Icon QUICK_SEARCH_ICON = ClientUtil.getIcon("quick_search.png") ;

    public static final Icon HELP_SEARCH_ICON = ClientUtil.getIcon("16x16_help.png") ;
    public static final Icon HELP_SEARCH_HOT_ICON = ClientUtil.getIcon("16x16_help_hot.gif") ;
   
 
    public static final Icon UNKNOWN_ICON = ClientUtil.getIcon("unknown.gif");
    public static final Icon ROOT_BOX_ICON = ClientUtil.getIcon("package_green.png");

 
    public static final Icon SCRAP_ICON = ClientUtil.getIcon("scrap.png");

 
    public static final Icon BOOK_ICON = ClientUtil.getIcon("book.gif");
 

    /**
     * A separate load of error.gif, the file QUICKDELETE_ICON also reads.
     */
    public static final Icon ERROR_ICON = ClientUtil.getIcon("error.gif");
    public static final Icon BARCODE_ICON = ClientUtil.getIcon("barcode.png");
    public static final Icon QR_BARCODE_ICON = ClientUtil.getIcon("qr_barcode.png");
    
    public static final Icon EDIT_CAPTIONS_ICON = ClientUtil.getIcon("edit_captions.png");
    
    /**
     * Copies FreeIconStore.EXPAND_ICON under this spelling, so code using either name gets the
     * same object.
     */
    public static final Icon EXPANED_ICON = FreeIconStore.EXPAND_ICON;
    
    public static final Icon DETAILINFO_ICON = ClientUtil.getIcon("detail.png");

    
    /**
     * These zoom constants carry no _ICON suffix, but they are the same kind of Icon, loaded by
     * file name like the rest.
     */
    public static final Icon ACTUAL_SIZE = ClientUtil.getIcon("actual_size.png");
    public static final Icon ZOOM_OUT = ClientUtil.getIcon("zoom_out.png");
    public static final Icon ZOOM_IN = ClientUtil.getIcon("zoom_in.png");
}
