/*
 * Edit tab for an existing sales order boilerplate, built on SOBoilerPlateConnPanel with the id
 * field made read-only. setVO stores the record in the panel and copies its fields into the form.
 * The OK button runs UpdateBP, which writes the form back into that record, checks on the sales
 * server that the id still exists, sends the update and clears the list cache. Only when that
 * succeeds does OK open a fresh detail tab for the record.
 */
package bb.gui.sales.so.boilerplate;

import bb.common.SalesOrderBoilerplateVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SOBoilerplateUpdateUI extends ClientUI {
    SOBoilerPlateConnPanel con=null;
    boolean isEdit=false;
    BorderLayout borderLayout1 = new BorderLayout();
    ButtonPane windowButtonPane=ButtonPaneFactory.createStandardEditUIButtonPane();
    public SOBoilerplateUpdateUI(boolean is) {
        super(SalesUtil.getString("SOBoilerplateUpdateUI.SOBPUpdate"));
        try {
            // The flag decides whether the panel's fields are editable; the panel has to exist
            // before init adds it.
            con=new SOBoilerPlateConnPanel(is);
            init();
            ClientUtil.setupWindow(this);
            ClientUtil.setUpdateHighlightBorder(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setVO(SalesOrderBoilerplateVO vo){
        // Stores the record itself in the panel, so UpdateBP changes this same object; vo must not
        // be null, because its getters are called right away.
        con.vo=vo;
        con.txtBoilerplate.setText(con.vo.getBoilerplateId());
        con.txtDescription.setText(con.vo.getDescription());
        con.txtPO.setText(con.vo.getSoBoilerplate());
    }



    private void init(){
        this.setLayout(borderLayout1);
        this.add(con,BorderLayout.CENTER);
        this.add(windowButtonPane,BorderLayout.SOUTH);
        // The id is the key and stays fixed even when the panel was built editable.
        con.txtBoilerplate.setEditable(false);
        windowButtonPane.getOkButton().addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
                if(UpdateBP()){
                    SOBoilerPlateUI soBPShow=new SOBoilerPlateUI();
                    soBPShow.setVO(con.vo);
                    AbstractMainUI.getInstance().showTab(soBPShow);
                }
            }
        });
    }

    public boolean UpdateBP(){
        // Trims every text field first, so the saved values carry no surrounding spaces.
        ClientUtil.trimWindowTextFields(this);
        String id = con.txtBoilerplate.getText().trim();
        // Form values are written into the held record before any server call, so the record keeps
        // the edits even if the update then fails.
        con.vo.setBoilerplateId(id);
        con.vo.setDescription(con.txtDescription.getText());
        con.vo.setSoBoilerplate(con.txtPO.getText());
        try {
            // A record missing on the server shows the no-data message, and the update is not
            // sent.
            if(!SalesServerActionManager.getInstance().isSalesOrderBoilerplateExist(con.vo.getBoilerplateId())){
                CommonUI.showNoData(this);
                return false;
            }
            SalesServerActionManager.getInstance().updateSalesOrderBP(con.vo);
            if(con.vo == null)
                return false;
            // Refills the form from the record after saving.
            setVO(con.vo);
            SOBoilerPlateActionManager.clearCache();
            return true;
          }catch (ServerActionException ex) {
            ex.printStackTrace();
            // Failures are printed and shown in a dialog; returning false means the OK handler
            // opens no detail tab.
            CommonUI.showException(this, ex);
            return false;
        }
           }
}
