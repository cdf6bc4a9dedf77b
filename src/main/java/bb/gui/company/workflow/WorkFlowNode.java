/*
 * Defines the diagram node that carries an operate code, a description shown as its tooltip and a
 * main tree node name. Each constructor funnels into the three-argument one, which calls init for
 * the default look and then stores the code and description. click sends the code to the main
 * window's quick action field, and draw copies shape and colours onto another node.
 * getPredifineWorkFlowNode builds small sample nodes, one per palette colour, for the style
 * picker.
 */
package bb.gui.company.workflow;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.swing.textfield.QuickActionTextField;

import java.awt.Color;
import java.awt.Font;

import twaver.ResizableNode;

/**
 * 工作流程节点
 */
public class WorkFlowNode extends ResizableNode {
    // 预定义的填充颜色，用于样式选择
    static Color[] colors = {Color.RED,
            Color.blue,
            Color.green,
            Color.cyan,
            Color.orange,
            Color.pink,
            new Color(245, 150, 70),
            new Color(75, 172, 198),
            new Color(128, 100, 162),
            new Color(155, 187, 89)};

    /**
     * 构造一个工作流程节点
     */
    public WorkFlowNode() {
        // This two-argument call goes to (id, operateCode): no id, so the node gets a generated
        // one, and the operate code is "".
        this(null, "");
    }

    public WorkFlowNode(String id) {
        this(id, "", "");
    }

    /**
     * 构造一个带自定义的工作流程图节点
     * 
     * @param operateCode
     *            指定的自定义调用代码
     */
    public WorkFlowNode(String id, String operateCode) {
        this(id, operateCode, "");
    }

    /**
     * 构造一个带自定义的工作流程图节点
     * 
     * @param operateCode
     *            指定的自定义调用代码
     * @param description
     *            描述
     */
    public WorkFlowNode(String id, String operateCode, String description) {
        super(id);
        // 初始化Node
        init();
        // 存储自定义的代码
        this.operateCode = operateCode;
        // 描述
        setDescription(description);
    }

    /**
     * 设置调用代码
     * 
     * @param operateCode
     *            调用代码
     */
    public void setOperateCode(String operateCode) {
        this.operateCode = operateCode;
    }

    /**
     * 得到调用代码
     * 
     * @return 调用代码
     */
    public String getOperateCode() {
        return operateCode;
    }

    public void setMainTreeNodeName(String name) {
        mainTreeNodeName = name;
    }

    public String getMainTreeNodeName() {
        return mainTreeNodeName;
    }

    /**
     * 设置描述
     * 
     * @param s
     *            描述
     */
    public void setDescription(String s) {
        description = s;
        // The description doubles as the tooltip, so this setter changes both together.
        setToolTipText(s);
    }

    /**
     * 得到描述
     * 
     * @return 描述
     */
    public String getDescription() {
        return description;
    }

    protected void init() {
        setSize(120, 40);
        putCustomDraw(true);
        // 自绘样式工厂
        putCustomDrawShapeFactory(4);
        // 内部渐变
        putCustomDrawGradient(true);
        // 渐变方式
        putCustomDrawGradientFactory(20);
        putCustomDrawFillColor(new Color(204, 204, 0));
        putCustomDrawGradientColor(new Color(255, 255, 51));
        // 边框
        putCustomDrawOutline(false);
        // 文字位置
        putLabelPosition(1);
        // 标签颜色
        putLabelColor(Color.black);
        putLabelHighlightable(false);
        // 标签定义字体
        Font f = new Font("YouYuan", Font.BOLD, 18);
        putLabelFont(f);
        // 边框间隔
        putBorderInsets(0);
        // 边框颜色
        putBorderColor(Color.red);
        // 边框样式
        putBorderStroke("solid.thin");
        // A node with no display name yet is labelled Node; its name is set to the ID string,
        // which the node combo box shows.
        String name = ClientUtil.isNullObject(getDisplayName()) ? "Node" : getDisplayName();
        setDisplayName(name);
        setName(getID().toString());
    }

    /**
     * 将当前对象的自定义绘制信息复制到指定对象
     * 
     * @param node
     *            目标节点
     */
    public void draw(WorkFlowNode node) {
        // Only the shape factory, fill colour and gradient colour are copied; the gradient
        // factory, size and label of the target stay as they are.
        node.putCustomDrawShapeFactory(getCustomDrawShapeFactory());
        node.putCustomDrawGradientColor(getCustomDrawGradientColor());
        node.putCustomDrawFillColor(getCustomDrawFillColor());
    }

    /**
     * 获取预定义工作流样式的节点
     * 
     * @param nodeDrawer
     *            提供节点绘制样式的原型节点
     * @return 每种预定义颜色一个节点
     */
    public static WorkFlowNode[] getPredifineWorkFlowNode(WorkFlowNode nodeDrawer) {
        // The palette has ten colours, so ten samples fill five rows of two columns.
        int count = colors.length;
        WorkFlowDemoNode[] nodes = new WorkFlowDemoNode[count];

        for (int i = 0; i < count; i++) {
            // i/2 row索引
            int row = i / 2;
            // i%2列索引
            int column = i % 2;
            // Each sample is a 60 by 30 demo node, placed 90 apart across and 60 apart down from
            // (10, 10); for i = 7, row 3 and column 1 give (100, 190).
            WorkFlowDemoNode node = new WorkFlowDemoNode();
            node.putCustomDrawFillColor(colors[i]);
            node.putCustomDrawGradientColor(Color.white);
            // Shape and gradient style come from the prototype, while the fill colour comes from
            // the palette and the gradient colour is always white, so the samples differ only by
            // colour.
            node.putCustomDrawShapeFactory(nodeDrawer.getCustomDrawShapeFactory());
            node.putCustomDrawGradientFactory(nodeDrawer.getCustomDrawGradientFactory());

            // 列，行索引
            node.setLocation(10 + column * 90, 10 + row * 60);
            nodes[i] = node;
        }
        return nodes;
    }

    /**
     * 显示一个工作流demo节点
     */
    static class WorkFlowDemoNode extends WorkFlowNode {
        /**
         * 构造一个工作流demo节点
         */
        public WorkFlowDemoNode() {
            // 因为是样式示例, 不需要名称
            setDisplayName("");
            // The demo node runs the normal constructor chain first, then clears the label and
            // shrinks the size that init set.
            setSize(60, 30);
        }
    }

    /**
     * 点击后执行调用代码对应的操作
     */
    public void click() {
        // An empty code makes the click do nothing.
        if ("".equals(operateCode)) {
            return;
        }
        try {
            QuickActionTextField txt = AbstractMainUI.getInstance().getMainTreePane().getQuickSearchBox().getTextField();
            // The code is prefixed with a slash and handed to the quick search field's action; any
            // exception from reaching or running it is shown to the user.
            txt.doAction("/" + operateCode);
        } catch (Exception e) {
            ClientUtil.showException(e);
        }
    }

    String operateCode = ""; // 自定义调用代码
    String description = ""; // 自定义描述
    String mainTreeNodeName = ""; // 主树节点名称
}
