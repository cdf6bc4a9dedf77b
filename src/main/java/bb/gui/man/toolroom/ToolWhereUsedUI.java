/*
 * Shows where one tool is used. A titled details box with the tool number and a read-only
 * description sits above a table of the items that use it, with help, print, refresh, lookup and
 * close buttons below. retrieveVO fetches a result from the server and setVO displays it, while
 * getLookUpPK turns typed lookup text into a key. Every one of these, and printing too, reads the
 * shared field vo, so a result must be set before a lookup, a reload with a null key or a print.
 */
package bb.gui.man.toolroom;

import bb.common.PartPK;
import bb.common.ToolWhereUsedResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.PartPKPane;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

public class ToolWhereUsedUI extends ClientUI implements DetailUI, PrintableDetailUI {
    /**
     * Current result, null until setVO or retrieveVO stores one; several methods below dereference
     * it, so a result must be set before they run.
     */
    ToolWhereUsedResult vo = null;
    JLabel jlbToolNO = new JLabel();
    JLabel jlbDescription = new JLabel();
    PartPKPane txtToolNO = new PartPKPane();
    JTextArea txtDescription = new JTextArea();
    JScrollPane jsDescription = new JScrollPane(txtDescription);
    BorderLayout layout = new BorderLayout();
    JPanel mainPane = new JPanel();
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,print,refresh,lookup|close");
    BorderLayout borderLayout1 = new BorderLayout();
    JScrollPane jScrollPane1 = new JScrollPane();
    ToolWhereUsedUITable table = new ToolWhereUsedUITable();
    JLabel jLabel1 = new JLabel();
    /**
     * Created by getConcretSettingPane and read by getConcretGenerator, so the generator only
     * carries settings once the pane has been requested; before that it receives null.
     */
    ToolWhereUsedPrintSettingPane printSettingPane = null;

    public ToolWhereUsedUI() {
        init();
        ClientUtil.setupWindow(this);
    }

    private void init() {
        setTitle(ManufacturingUtil.getString("ToolWhereUsedUI.WhereUsedTool"));
        this.setLayout(layout);
        mainPane.setLayout(borderLayout1);
        mainPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));//上下边边距设为0
        borderLayout1.setHgap(0);
        borderLayout1.setVgap(0);
        jLabel1.setText(ManufacturingUtil.getString("ToolWhereUsedUI.WhereUsed"));
        this.add(mainPane, BorderLayout.CENTER);
        mainPane.add(jScrollPane1, BorderLayout.CENTER);
        mainPane.add(jLabel1, BorderLayout.NORTH);
        jScrollPane1.getViewport().add(table, null);
        JPanel generalPane = new JPanel(new TableLayout());
        jlbToolNO.setText(ManufacturingUtil.getString("ToolWhereUsedUI.WhereUsedTool"));
        jlbDescription.setText(ManufacturingUtil.getString("ToolWhereUsedUI.Description"));
        generalPane.add(jlbToolNO);
        generalPane.add(txtToolNO);
        generalPane.add(jlbDescription);
        txtDescription.setRows(3);
        txtDescription.setEditable(false);
        generalPane.add(jsDescription);
        this.add(buttonPane, BorderLayout.SOUTH);
        generalPane.setBorder(BorderFactory.createCompoundBorder(
            BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10),
                new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)),
                    ManufacturingUtil.getString("ToolWhereUsedUI.General"))),
            BorderFactory.createEmptyBorder(10, 10, 10, 10)));
        // Only the last placement of each component counts, because Swing removes a component
        // before adding it again. The details box ends up north, the usage panel in the center and
        // the buttons south.
        add(generalPane);
        add(mainPane);
        add(generalPane, BorderLayout.NORTH);
    }

    /**
     * 显示和编辑的数据结构
     *
     * @param vo 对象
     */
    public void setVO(ToolWhereUsedResult vo) {
        this.vo = vo;
        // A null result stores null but leaves every widget showing the previous tool.
        if (vo != null) {
            buttonPane.getLookUpPane().setLookupText(vo.getToolBasicInfo().getPartPk().getPartNumber());
            // Clearing comes before installing, so the table ends up holding only this result's
            // items.
            table.getTableModel().clearRawData();
            txtToolNO.setBB2Part(vo.getToolBasicInfo().getPartPk(), "TOOL ROOM");
            txtDescription.setText(vo.getToolBasicInfo().getDescription());
            table.installTableData(vo.getToolWhereUsedItemResult());
        }
    }

    public Object retrieveVO(Object key) throws ServerActionException {
        PartPK pk = null;
        // A null key reloads the tool already shown, which needs vo to be set; any other key must
        // be a PartPK or the cast throws.
        if (key == null) {
            pk = vo.getToolBasicInfo().getPartPk();
        } else {
            pk = (PartPK) key;
        }
        ToolWhereUsedResult tempvo = ManServerActionManager.getInstance().findToolWhereIsUsed(pk);
        // A null answer from the server keeps the previous result and returns null. In neither
        // case are the widgets refreshed here; that is done by passing the result to setVO.
        if (tempvo != null) {
            vo = tempvo;
            return vo;
        } else {
            return null;
        }
    }

    public Object getLookUpPK(String text) {
        // The typed text becomes the part number while the part type is copied from the current
        // tool, so lookups stay within that type.
        return new PartPK(text, vo.getToolBasicInfo().getPartPk().getPartType());
    }

    public PrintSettingPane getConcretSettingPane() {
        this.printSettingPane = new ToolWhereUsedPrintSettingPane(this);
        return this.printSettingPane;
    }

    public TemplateGenerator getConcretGenerator() {
        return new ToolWhereUsedPrintGenerator(this.printSettingPane);
    }

    public Object[] getTemplatePrintData() {
        // The print template receives the current result as its single data element.
        return new Object[]{vo};
    }
}
