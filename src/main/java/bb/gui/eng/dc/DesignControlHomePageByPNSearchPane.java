/*
 * Three-row search for design controls: a part-number browse field, a part-type combo box and a
 * free-text project description. The returned anonymous DesignControlListUI reads the three values
 * again on each query, count and header-title call, so those calls use the same criteria. Unlike
 * the single-field panes, it sets no title, and it builds its header title from part number and
 * part type only.
 */
package bb.gui.eng.dc;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * DesignControl按PN模糊查询Design Control的查询面板
 * 
 */
public class DesignControlHomePageByPNSearchPane extends HomePageMultiRowSearchPane {

    /**
     * 构造函数
     */
    public DesignControlHomePageByPNSearchPane() {
        // Labels and components are parallel arrays, so index 0, 1 and 2 pair each label with its
        // component. The getValue indices below follow the same order.
        super(
                new String[] {
                        EngineeringUtil.getString("DesignControlHomePageByPNSearchPane.PartNumber"),
                        EngineeringUtil.getString("DesignControlHomePageByPNSearchPane.PartType"),
                        EngineeringUtil.getString("DesignControlHomePageByPNSearchPane.projectDescription") },
                new JComponent[] { new PartNumberBrowsePane(), new PartTypeWithAllComboBox(), new JTextField() },
                EngineeringUtil.getString("DesignControlHomePageByPNSearchPane.2SearchbyPN"));
    }

    /**
     * 返回查询结果界面.
     * 
     * @return ClientUI
     * @throws ServerActionException 访问服务器时可能的错误
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
        DesignControlListUI ui = new DesignControlListUI() {

            private String getPartNumber() {
                // Cast to String, so the value at index 0 must be a String or null.
                return (String) getValue(0);
            }

            private String getPartType() {
                // Same cast rule for the part-type value at index 1.
                return (String) getValue(1);
            }

            private String getProjectDescription() {
                return (String) getValue(2);
            }

            /**
             * 从服务器取得搜索数据
             * 
             * @param index int
             * @param blockSize int
             * @return Collection
             * @throws ServerActionException 可能的异常
             */
            public Collection queryFromServer(int index, int blockSize) throws ServerActionException {
                // Uses the same three criteria as getTotalCount, plus the paging index and block
                // size.
                return EngServerActionManager.getInstance().findDCsByPartLike(getPartNumber(), getPartType(), getProjectDescription(), index,
                        blockSize);
            }

            /**
             * 取得搜索数据条数
             * 
             * @return int
             * @throws ServerActionException 可能的异常
             */
            public int getTotalCount() throws ServerActionException {
                return EngServerActionManager.getInstance().getDCCountByPartLike(getPartNumber(), getPartType(), getProjectDescription());
            }

            /**
             * 取得Header Title
             * 
             * @return String
             */
            public String getHeaderTitle() {
                // Computed each time it is asked for rather than set once. It inserts the part
                // number, then the part type, into the pattern; the project description is left
                // out.
                return EngineeringUtil.getString("DesignControlHomePageByPNSearchPane.ResultUI.Title", new String[] { getPartNumber(),
                        getPartType() });
            }

        };
        return ui;
    }

}
