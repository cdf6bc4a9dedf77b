/*
 * Holds the permission name for the client's current language, chosen from per-language
 * description records and returned by toString.
 */
package bb.gui.security.permission;

import bb.common.PermissionDescriptionVO;
import bb.gui.ClientContext;

import java.util.Iterator;
import java.util.Set;

public class PermissionName {
    
    private String permissionName;
    
    public PermissionName(Set multiLanguage) {
        permissionName = "";
        if (multiLanguage == null || multiLanguage.isEmpty())
            return;
        
        // The first record whose language matches the client code, ignoring case, supplies the
        // name. No match, or a null or empty set, leaves the empty string.
        for (Iterator it = multiLanguage.iterator(); it.hasNext();) {
            PermissionDescriptionVO desc = (PermissionDescriptionVO) it.next();
            if (ClientContext.getLanguageCode().equalsIgnoreCase(desc.getPk().getLanguage())) {
                permissionName = desc.getPermissionName();
                return;
            }
        }
    }

    public String toString() {
        return permissionName;
    }
}
