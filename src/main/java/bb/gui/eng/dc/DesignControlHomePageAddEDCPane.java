/*
 * Supplies the home page's add button: its text, the title of the add window, and a new
 * DesignControlAddPane as that window's content.
 */
package bb.gui.eng.dc;

import bb.gui.base.AddActionPane;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.homepage.HomePageAddPane;

/**
 * 增加Design Control的查询面板
 * 
 */
public class DesignControlHomePageAddEDCPane extends HomePageAddPane {

    /**
     * 返回增加Design Control的AddActionPane
     * 
     * @return AddActionPane
     */
    public AddActionPane getAddActionPane() {
        // Returns a new pane instance on each call rather than reusing one.
        return new DesignControlAddPane();
    }

    /**
     * 返回增加Design Control的AddUI的Title
     * 
     * @return String
     */
    public String getAddUiTitle() {
        return EngineeringUtil.getString("DesignControlHomePage.AddDesignControl");
    }

    /**
     * 返回按钮上面的文字
     * 
     * @return String
     */
    public String getButtonText() {
        return EngineeringUtil.getString("DesignControlHomePage.AddDesign");
    }

}
