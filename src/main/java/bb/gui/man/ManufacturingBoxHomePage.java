/*
 * Network home page that names its work-flow graph with a fixed string and takes its title from
 * the manufacturing strings.
 */
package bb.gui.man;

import bb.gui.base.NetWorkHomePage;

public class ManufacturingBoxHomePage extends NetWorkHomePage {
    //流程框图
    protected String getNetWorkName() {
        return "Manufacturing Box Work Flow";
    }

    public String getTitle() {
        return ManufacturingUtil.getString("ManufacturingBoxHomePage.ManufacturingBoxGraphic");
    }
}
