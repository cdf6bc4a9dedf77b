package bb.gui.company.workflow;

import java.awt.Color;
import java.awt.Font;

import twaver.Link;
import twaver.Node;

/**
 * 带文字标签的link
 * 
 */
public class WorkFlowLink extends Link {
    public WorkFlowLink() {
        init();
    }

    public WorkFlowLink(Node fromNode, Node toNode) {
        this(fromNode, toNode, "");
    }

    public WorkFlowLink(Node fromNode, Node toNode, String description) {
        // The ID is built from both end IDs, e.g. "A-B"; two links between the same nodes in the
        // same direction get equal IDs.
        super(fromNode.getID().toString() + "-" + toNode.getID().toString(), fromNode, toNode);
        init();
        setDisplayName(description);
    }

    private void init() {
        // 粗细间距大小
        putLinkOutlineWidth(0);
        // 粗细大小
        putLinkWidth(5);
        // link颜色
        putLinkColor(new Color(0, 153, 153));
        // 设置link方式
        setLinkType(2);
        // 边框样式
        putBorderVisible(false);
        // 标签高亮
        putLabelHighlightable(false);
        // 标签背景颜色
        putLabelBackground(new Color(51, 255, 255));
        // 标签字体样式
        Font font1 = new Font("Dialog", Font.BOLD, 12);
        putLabelFont(font1);

        // 3d效果
        putLink3D(true);
        // 设置绑定Link是否展开
        putLinkBundleExpand(true);
        // 设置绑定link大小改变时, 分解为单个link的大小
        putLinkBundleSize(3);
    }

    /**
     * Equality compares ID strings, and hashCode is derived from the ID, so equal links hash the
     * same in hash collections.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkFlowLink)) {
            return false;
        }
        WorkFlowLink link = (WorkFlowLink) o;
        return getID().toString().equals(link.getID().toString());
    }

    public int hashCode() {
        return getID().toString().hashCode();
    }
}
