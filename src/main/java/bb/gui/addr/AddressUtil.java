package bb.gui.addr;

import bb.common.CustomerVendorContactVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.picker.ContactTarget;
import bb.gui.swing.picker.PickerTarget;
import bb.gui.swing.picker.PickerUI;

import java.awt.Component;
import java.util.Collection;
import java.util.Iterator;

import twaver.TWaverUtil;

/**
 * Collection of addressing helper methods.
 */
public final class AddressUtil {
    /**
     * The translation module of the addressing and reference ui.
     * @see BB2Translator#getString(String, String)
     */
    private static String module = "AddressAccess";
    /**
     * Translates the given key with the properties of {@link #module}
     * @param key i18n key
     * @return translated value
     * @see #getString(String, String)
     * @see #getString(String, Object[])
     */
    public static String getString(String key) {
        return BB2Translator.getString(module, key);
    }
    /**
     * search for the key of module in properties files.<br>
     * and format result with the data object.<br>
     * @see BB2Translator#getString(String, String, String)
     */
    public static String getString(String key, String arg){
        return BB2Translator.getString(module, key, arg);
    }
    /**
     * search for the key of module in properties files.<br>
     * and format result with the data list object.<br>
     * @see BB2Translator#getString(String, String, Object[])
     */
    public static String getString(String key, Object[] args){
        return BB2Translator.getString(module, key, args);
    }
    
    public static void showMfrIdNotExist(Component parent,String id){
        CommonUI.showMessage(parent,
                AddressUtil.getString("AddressUtil.Title", id));
    }
    
    /**
     * Same as pickReceiver with a null id.
     */
    public static Collection pickReceiver(Component parent){
        return pickReceiver(parent,null);
    }
    
    /**
     * Opens a modal contact picker and blocks until it closes; returns the selected objects, which
     * may be null if nothing was chosen.
     */
    public static Collection pickReceiver(Component parent,String id){
        PickerUI ui=new PickerUI(ClientUtil.getWindowForComponent(parent),new PickerTarget[]{new ContactTarget(id)},true);        
        TWaverUtil.centerWindow(ui);
        ui.setVisible(true);
        Collection list=(Collection)ui.getSelectedObject();
        return list;
    }
    
    /**
     * Joins contact emails as "<a@x>;<b@y>" in iteration order, skipping non-contact objects and
     * empty emails. Returns "" for null or empty input.
     */
    public static String getReceiver(Collection user){
        String receivers = ""; 
        if(user!=null){
            for(Iterator it = user.iterator();it.hasNext();){
                Object obj=it.next();
                if(obj instanceof CustomerVendorContactVO){
                    CustomerVendorContactVO vo=(CustomerVendorContactVO)obj;
                    // A contact with a null or empty email is skipped, like getEmail.
                    if(vo.getEmail()==null||vo.getEmail().equalsIgnoreCase("")||vo.getEmail().isEmpty()) {
                        continue;
                    }
                    String receiver = "<"+vo.getEmail()+">";
                    if (receivers.length()>0){
                        receivers += ";"+receiver;     
                    }else {                        
                        receivers += receiver;                    
                    }
                }
            }
        }
        return receivers;
    }
  
   
    /**
     * Joins plain emails with ";" in reverse iteration order, since each new email is put first:
     * contacts a then b give "b;a". Null and empty emails are skipped.
     */
    public static String getEmail(Collection user){
        String emails = ""; 
        if(user!=null){
            for(Iterator it = user.iterator();it.hasNext();){
                Object obj=it.next();                         
                if (obj instanceof CustomerVendorContactVO){                    
                    CustomerVendorContactVO vo=(CustomerVendorContactVO)obj;
                    String email = vo.getEmail();
                    if (email==null||"".equals(email)){
                        continue;
                    }else {                    
                        if (emails.length()>0){
                            emails = email + ";" + emails;     
                        }else {                        
                            emails = email + emails;                    
                        }              
                    }
                }
            }
        }
        return emails;
    }        
}
