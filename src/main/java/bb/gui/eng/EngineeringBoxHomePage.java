/*
 * Supplies the engineering work-flow network name and a title looked up by key through
 * EngineeringUtil to the NetWorkHomePage base.
 */
package bb.gui.eng;

import bb.gui.base.NetWorkHomePage;

public class EngineeringBoxHomePage extends NetWorkHomePage{

    @Override
    protected String getNetWorkName() {
        return "Engineering Box Work Flow";
    }
    
    @Override
    public String getTitle() {
        return EngineeringUtil.getString("EngineeringBoxHomePage.EngineeringBoxGraphic");
    }


}
