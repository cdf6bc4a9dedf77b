/*
 * Read-only detail tab for one sales order boilerplate, showing its id, description and text on a
 * single tab above a button bar. setVO fills the display fields and the lookup box from the record
 * held in vo. The edit button opens SOBoilerplateUpdateUI on that same record, and the add button
 * opens a new add dialog. The retrieveVO methods let the DetailUI framework reload the record from
 * the sales server by id, and getLookUpPK passes the lookup text through as the primary key.
 */
package bb.gui.sales.so.boilerplate;

import bb.common.SalesOrderBoilerplateVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;

public class SOBoilerPlateUI extends ClientUI implements DetailUI {
    BorderLayout borderLayout1 = new BorderLayout();
    JTabbedPane tabPane = new JTabbedPane();
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane(
	   "help,refresh,edit,add,lookup|close");
   Border border1 = BorderFactory.createEmptyBorder(10, 10, 0, 10);
   JPanel bpPane = new JPanel();
   TableLayout tableLayout = new TableLayout(10, 10, true);
   JLabel lbID = new JLabel();
   DisplayTextField txtBpId = new DisplayTextField();
   JLabel lbDesc = new JLabel();
   DisplayTextField txtDesc = new DisplayTextField();
   JLabel lbQtPlate = new JLabel();
   JTextAreaLabel txtQtBplate =new JTextAreaLabel();
   JPanel centerPane = new JPanel();
   BorderLayout borderLayout3 = new BorderLayout();
   private SalesOrderBoilerplateVO vo = null;
    public SOBoilerPlateUI() {
        try {
            init();
            ClientUtil.setupWindow(this);
        } catch (Exception ex) {
            // Construction errors are printed, which leaves a partly built screen rather than
            // failing.
            ex.printStackTrace();
        }
    }

    private void init()
 {
        this.setTitle( SalesUtil.getString("SOBoilerPlateConnPanel.SOBoilerplate"));
        this.setLayout(borderLayout1);
        bpPane.setLayout(tableLayout);
        lbID.setText( SalesUtil.getString("SOBoilerPlateUI.BPID"));
		lbDesc.setText( SalesUtil.getString("SOBoilerPlateUI.BPDescription"));
        lbQtPlate.setText( SalesUtil.getString("SOBoilerPlateConnPanel.2SOBoilerplate"));
        txtQtBplate.setRows(3);
        centerPane.setLayout(borderLayout3);
        centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        bpPane.add(lbID);
        bpPane.add(txtBpId);
        bpPane.add(lbDesc);
        bpPane.add(txtDesc);
        bpPane.add(lbQtPlate);
        // The boilerplate text is wrapped in a scroll pane, so longer text fits within the
        // three-row area.
        bpPane.add(new JScrollPane(txtQtBplate));
        this.add(buttonPane, BorderLayout.SOUTH);
        this.add(centerPane, BorderLayout.CENTER);
        tabPane.add(bpPane,  SalesUtil.getString("SOBoilerPlateUI.BoilerPlate"));
        centerPane.add(tabPane,BorderLayout.CENTER);
        // The edit button opens a new update tab on the record currently held in vo.
        buttonPane.getUpdateButton().addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {             
                 SOBoilerplateUpdateUI ui=  new SOBoilerplateUpdateUI(true);
                 ui.setVO(vo);
                 AbstractMainUI.getInstance().showTab(ui);
             }
         });
        buttonPane.getAddButton().addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                // Each click builds a fresh add pane, so the dialog starts empty.
                ClientUI ui =  AddUI.createAddDialog(new SOBoilerPlateAddPane(),SalesUtil.getString("SOBoilerPlateUI.AddBoilerplate"));
                AbstractMainUI.getInstance().showTab(ui);
            }
        });

    }




    public void setVO(SalesOrderBoilerplateVO vo)
{
        // A null argument keeps the record already held and just refreshes the fields from it; on
        // a fresh screen, a null argument leaves the fields empty.
        if(vo!=null)
            this.vo = vo;
         if(this.vo!=null)
        {
	     // The lookup box is preset to the current id.
	     buttonPane.getLookUpPane().setLookupText(this.vo.getBoilerplateId());
            txtBpId.setText(this.vo.getBoilerplateId());
            txtDesc.setText(this.vo.getDescription());
            txtQtBplate.setText(this.vo.getSoBoilerplate());
         }
    }

	 public Object retrieveVO() throws ServerActionException {
        // Refetches by the held record's id. setVO must first have been given a non-null record,
        // since vo.getBoilerplateId() is read directly.
        return SalesServerActionManager.getInstance().getSalesOrderBPByPk(vo.getBoilerplateId());
    }

    public Object retrieveVO(Object key) throws ServerActionException {
	SalesOrderBoilerplateVO temp;
	// A null key reloads the current record; any other key is converted with toString and loaded,
	// so a key of "AB1" fetches record AB1.
	if(key == null){
    	   temp = SalesServerActionManager.getInstance().getSalesOrderBPByPk(vo.getBoilerplateId());
    	}else{
    	   temp = SalesServerActionManager.getInstance().getSalesOrderBPByPk(key.toString());
    	}
	
	// The held record is replaced only when the server finds one; otherwise the old vo stays and
	// null is returned. The display fields are not refreshed here.
	if(temp != null){
	      vo = temp;
	      return vo;
	}
	
        return null;
    }


    public Object getLookUpPK(String text) {
        // The lookup text is used as the key unchanged.
        return text;
    }


}
