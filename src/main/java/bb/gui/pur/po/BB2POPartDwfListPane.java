/*
 * Lets the user tick part drawings in a list and copy their downloaded file contents into a
 * separate attachment table. The caller supplies the attachment table in the constructor and fills
 * the list through setVO. The OK button is relabeled as an add action and runs
 * add_actionPerformed. For each ticked drawing it checks engineering-group permission when that
 * company option is on, downloads the file, rejects a name already present in the attachment
 * table, and appends a new node before closing the pane. The lookup and print hooks return null.
 */
package bb.gui.pur.po;

import bb.common.PartDwfAgent;
import bb.common.PartPK;
import bb.common.PurchaseOrderItemVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.TemplateGenerator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.HyperElementTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JScrollPane;

// 零件图纸列表面板
public class BB2POPartDwfListPane extends ClientUI implements DetailUI{
    POPartDwfTable dwfTable = new POPartDwfTable(); //采购零配件图纸列表
    /**
     * The OK button from this pane is relabeled and wired to add_actionPerformed in the
     * constructor.
     */
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help|okWithoutClose,addCancel"); //按钮panel
    PurchaseOrderItemVO infoVO = null; //采购明细信息
    Collection vo;
    Component parent;
    HyperElementTable attachmentTable = null; //附件table


    public BB2POPartDwfListPane(Component parent, HyperElementTable attachmentTable){
        // Passes a null title, so the three-argument constructor falls back to the default
        // all-items title.
        this(parent, attachmentTable, null);
    }

    public BB2POPartDwfListPane(Component parent,  HyperElementTable attachmentTable, String title) {
        this.parent = parent;
        this.attachmentTable = attachmentTable;

        setLayout(new BorderLayout());
        add(buttonPane, BorderLayout.SOUTH);

        dwfTable.setEditable(true);
        JScrollPane dwfTableScr = new JScrollPane(dwfTable);
        add(dwfTableScr, BorderLayout.CENTER);

        buttonPane.getOkButton().setText(PurchasingUtil.getString("BB2POPartDwfListPane.AddtoAttachment"));
        buttonPane.getOkButton().addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                add_actionPerformed();
            }
        });

        if(title == null){
            title = PurchasingUtil.getString("BB2POPartDwfListPane.AllPOItemsDWF");
        }
        this.setTitle(title);
    }

    /**
     * 功能：安装vo数据。
     * @param vo
     */
    public void setVO(Collection vo) {
        this.vo = vo;
        // The drawing table renders the collection, and add_actionPerformed later reads each row's
        // user object back as a PartDwfAgent.
        dwfTable.installTableData(vo);
    }

    /**
     * 功能：添加图纸
     */
    private void add_actionPerformed() {
        //1、获得勾选中的图纸节点
        Collection nodeSet = dwfTable.getDataBox().getAllElements();
        Iterator it = nodeSet.iterator();
        while(it.hasNext()){
            BB2Node dwfNode = (BB2Node) it.next();
            // The selection flag is read as a Boolean client property and unboxed, so every row is
            // expected to carry it.
            boolean isSelect = (Boolean) dwfNode.getClientProperty("HyperElementTable.Select");
            if(isSelect){ //被勾选状态
                //2、创建一个图纸节点
                BB2Node node = new BB2Node();
                byte[] content = null;
                PartDwfAgent agent = null;
                //3、下载
                try {
                    agent = (PartDwfAgent) dwfNode.getUserObject();

                    //在启用工程组选项时, 检查当前用户是否有该零件的工程组权限, 没有权限则不能下载它的图纸
                    if(CompanySettingsUtil.isShowEngGroupUser(AbstractMainUI.getInstance())){
                        boolean hasPermission = EngServerActionManager.getInstance().isCurrentUserHasEngGroupPermission(
                                new PartPK(agent.getPartNumber(), agent.getPartType()));
                        if(!hasPermission){
                            CommonUI.showMessage(AbstractMainUI.getInstance(), EngineeringUtil.getString("DocumentUtil.noPremission"));
                            // Returning here skips the remaining ticked drawings and leaves the
                            // pane open. Drawings already appended stay in the attachment table.
                            return;
                        }
                    }

                    content = EngServerActionManager.getInstance().downloadFtpDWF(agent);
                } catch (ServerActionException e) {
                    // After a failed download, content stays null, so this drawing is skipped and
                    // the loop goes on with the next one.
                    ClientUtil.showException(e);
                }
                if(content !=null )
                {
                    // The name is partNumber_revision_language.extension. For example, part P100,
                    // revision B, language EN and extension dwf give P100_B_EN.dwf.
                    String name = agent.getPartNumber()+"_"+agent.getDrawingRevision()+"_"+agent.getLanguage()+"."+( agent.getExtension());

                    //验证前端是否存在相同的数据，如果存在就报错
                    if(contains(name))
                    {
                        CommonUI.showHasExist(this, name);
                        // As with the permission check, a duplicate stops the whole add and keeps
                        // the pane open.
                        return;
                    }

                    node.putClientProperty("name", name);
                    node.putClientProperty("extension", agent.getExtension());
                    // size holds the byte count and drawing holds the raw bytes under the keys the
                    // attachment node carries.
                    node.putClientProperty("size", content.length);
                    node.putClientProperty("drawing", content);

                    attachmentTable.getDataBox().addElement(node);
                }
            }
        }

        // The pane closes only when no early return happened for any ticked drawing.
        dispose();

    }

    @Override
    public Object getLookUpPK(String text) {
        return null;
    }

    @Override
    public Object retrieveVO(Object key) throws ServerActionException {
        return null;
    }

    public TemplateGenerator getConcretGenerator() {
        return null;
    }

    public PrintSettingPane getConcretSettingPane() {
        return null;
    }

    /**
     * 功能：验证一个名称是否存在
     * @param name
     */
    private boolean contains(String name){
        // Scans every node in the attachment table and compares names exactly and
        // case-sensitively, so P100_B_EN.dwf and p100_b_en.dwf count as different.
        Iterator it = attachmentTable.getDataBox().getAllElementsReverse().iterator();
        while (it.hasNext()) {
            BB2Node node = (BB2Node) it.next();
            String nodeName = (String)node.getClientProperty("name");
            if(nodeName.equals(name))
                return true;
        }
        return false;
    }

}
