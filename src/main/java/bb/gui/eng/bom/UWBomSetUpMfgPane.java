/*
 * Shows a bill's tree in a BomWOSetUpModelTreeTable as one step of a multi-step flow, so the user
 * can pick nodes for manufacturing setup. The picks are stored in the bill as mfgBillSetupInfo, a
 * string of node tokens separated by ";". On construction, init splits the stored string and, for
 * each token, offers every tree element to BomWOSetUpModelTreeTable.setSelectNode, which restores
 * the selection. beforeLeave rebuilds the string from the selected nodes with getNodeString, so
 * the two methods must agree on the token format.
 */
package bb.gui.eng.bom;

import bb.common.BillVO;
import bb.common.BillWithPartInfoResult;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.UpdateStep;
import bb.gui.wo.WorkOrderUtil;

import java.awt.BorderLayout;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class UWBomSetUpMfgPane
    extends JPanel
    implements UpdateStep {

    private JPanel setMfgPane = new JPanel(new BorderLayout());
	private BomWOSetUpModelTreeTable setModelTreeTable = new BomWOSetUpModelTreeTable(BomWOSetUpModelTreeTable.getBomTree(true, false));
    private BillWithPartInfoResult result;
    private BillVO vo;
    public UWBomSetUpMfgPane(BillWithPartInfoResult bomVO,BillVO vo) {
        this.result = bomVO;
        this.vo = vo;
        init();
    }

    private void init() {
        this.setLayout(new BorderLayout());
        JLabel setMfg = new JLabel(
                "<html><font color=red>"
                + WorkOrderUtil.getString("SetupWorkOrderItemUI.SetupMfg"),
                SwingConstants.CENTER);
        add(setMfg,BorderLayout.NORTH);
        add(setMfgPane);
        setMfgPane.add(new JScrollPane(setModelTreeTable));
        setModelTreeTable.setRoot(result);
        String mfgBillSetupInfo = vo.getMfgBillSetupInfo();
        // A null or empty setup string leaves nothing preselected.
        if(mfgBillSetupInfo == null || mfgBillSetupInfo.equals(""))
            return;
        // For example, "A;B" gives two tokens, and each token is matched against every element in
        // reverse order. The work grows with tokens times nodes.
        String[] str = mfgBillSetupInfo.split(";");
        int count = str.length;
        for(int i = 0;i<count;i++){
            Iterator it = setModelTreeTable.getDataBox().getAllElementsReverse().iterator();
            while(it.hasNext()){
                BB2Node node = (BB2Node)it.next();
                setSelectNode(node,str[i]);
            }
        }
    }

    public void setSelectNode(BB2Node node,String str){
        BomWOSetUpModelTreeTable.setSelectNode(setModelTreeTable,node,str);
    }

    public String getNodeString(BB2Node node,String str){
        return BomWOSetUpModelTreeTable.getNodeString(node,str);
    }

    public void afterActive() {
        }

    public boolean beforeFinish() {
      return true;
    }

    public String getDescription() {
      return EngineeringUtil.getString(
       "UWBomItemTablePane.Description",vo.getPk().getBillNumber()
          );
    }

    public String getTitle() {
      return EngineeringUtil.getString("UWBomItemTablePane.Title");
    }

    public void doHelp() {
    }

    public boolean isCancelable() {
      return true;
    }

    public boolean isFinishable() {
      return true;
    }

    /**
     * Joins getNodeString(node, "") for each selected element with ";" and no leading separator.
     * Three selected nodes giving a, b and c store "a;b;c", and no selection stores "". The step
     * always allows leaving.
     */
    public boolean beforeLeave() {
    	String mfgBillSetupInfo = "";
    	Iterator it = setModelTreeTable.getDataBox().getSelectionModel().getAllSelectedElement().iterator();
		while(it.hasNext()){
			BB2Node node = (BB2Node)it.next();
            mfgBillSetupInfo = mfgBillSetupInfo.equals("")?this.getNodeString(node,""):
            	mfgBillSetupInfo+";"+this.getNodeString(node,"");
		}
		vo.setMfgBillSetupInfo(mfgBillSetupInfo);
        return true;
    }
}
