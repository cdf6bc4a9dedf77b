/*
 * Holds the permission description for the client's current language, chosen from a set of
 * per-language records and returned by toString.
 */
package bb.gui.security.permission;

import bb.common.PermissionDescriptionVO;
import bb.gui.ClientContext;

import java.util.Iterator;
import java.util.Set;

public class PermissionDescription {
    
    private String permissionDescription;
    
    public PermissionDescription(Set multiLanguage) {
        permissionDescription = "";
        if (multiLanguage == null || multiLanguage.isEmpty())
            return;
        
        // The first record whose language equals the client language code, ignoring case, wins.
        // With no match, or a null or empty set, the text stays the empty string.
        for (Iterator it = multiLanguage.iterator(); it.hasNext();) {
            PermissionDescriptionVO desc = (PermissionDescriptionVO) it.next();
            if (ClientContext.getLanguageCode().equalsIgnoreCase(desc.getPk().getLanguage())) {
                permissionDescription = desc.getDescription();
                return;
            }
        }
    }

    public String toString() {
        return permissionDescription;
    }
}
