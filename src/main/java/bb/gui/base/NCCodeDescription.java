/*
 * Holds an NC code together with its description. The description is looked up through
 * NcCodeActionManager once, in the constructor, and toString returns it, so lists show the
 * description. setNcCode changes only the code; the description stays the one fetched at
 * construction.
 */
package bb.gui.base;

import bb.gui.quality.nc.NcCodeActionManager;

public class NCCodeDescription {
    private String ncCode = "";
    
    private String ncCodeDescription = "";
    
    public NCCodeDescription(String ncCode) {
        this.ncCode = ncCode;
        this.ncCodeDescription = NcCodeActionManager.getNCCodeDescriptionByNCCode(ncCode);
        
    }
    
    public String getNcCode() {
        return ncCode;
    }
    
    public void setNcCode(String ncCode) {
        this.ncCode = ncCode;
    }
    
    @Override
    public String toString() {
        return ncCodeDescription;
    }
}
