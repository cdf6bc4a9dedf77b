/*
 * Creates a sales order from exchange data the user pastes into a text area. add() decodes the
 * pasted text into a PO2SOExchange and has the server build the order from it, keeping the
 * returned order so getFollowingUI() can open it for editing. Any decode failure or empty result
 * keeps the pane open with a message.
 */
package bb.gui.sales.so;

import bb.common.BB2Util;
import bb.common.PO2SOExchange;
import bb.common.SalesOrderVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * <p>Description: creates a sales order from pasted V Group exchange data</p>
 */
public class SalesOrderCreateByVGPane extends AddActionPane {
    public static final String ADD_TITLE = SalesUtil.getString("SalesOrderActionManager.AddNewSalesOrder");

    JLabel lbData = new JLabel();
    JTextArea txtData = new JTextArea();

    private SalesOrderVO vo=null;


    public SalesOrderCreateByVGPane() {
        init();
    }

    private void init(){
        this.lbData.setText(SalesUtil.getString("SalesOrderCreateByVGPane.VGData"));
        this.setLayout(new BorderLayout());

        this.txtData.setText("");
        // Wrapping is off, so each pasted line stays on one row and long lines scroll
        // horizontally.
        this.txtData.setLineWrap(false);
        this.txtData.setWrapStyleWord(false);

        this.add(lbData, BorderLayout.NORTH);
        this.add(new JScrollPane(this.txtData), BorderLayout.CENTER);
        this.add(new JLabel(SalesUtil.getString("SalesOrderCreateByVGPane.NotePleasecopytheVGxchangedatafromyourcustomerVGwebsiteandpasteithere")), BorderLayout.SOUTH);

        //bold label
        ClientUtil.setRequisiteLabel(this.lbData);

        //set pane size, 600*400
        this.setPreferredSize(new Dimension(600, 400));

        //white background
        this.txtData.setBackground(Color.white);

    }


    public boolean add() throws Exception {
        // Runs ClientUtil's trimming over the window's text fields before the pasted data is read.
        ClientUtil.trimWindowTextFields(this);

        //check missing data
        String data=this.txtData.getText();
        if(data.equals("")){
            CommonUI.showMessage(this, SalesUtil.getString("SalesOrderCreateByVGPane.Inputdataplease"));
            this.txtData.requestFocus();
            return false;
        }
        PO2SOExchange object=null;

        try {
            // The text is encoded as UTF-8 bytes and handed to readByBytes; the cast to
            // PO2SOExchange sits inside the try, so a wrong object type is caught like a read
            // error.
            object= (PO2SOExchange) BB2Util.readByBytes(data.getBytes("UTF-8"));

        } catch (Exception ex) {
            // The exception's message is appended to the message text.
            CommonUI.showMessage(this, SalesUtil.getString("SalesOrderCreateByVGPane.Nodata")+ex.getMessage());
            return false;
        }

        // A null result from a read that did not throw is refused with its own message.
        if(object==null){
            CommonUI.showMessage(this,SalesUtil.getString("SalesOrderCreateByVGPane.Nodataavailablefromyourinput"));
            return false;
        }

       // The server's returned order is stored for getFollowingUI(), which needs add() to have
       // returned true first.
       vo=   SalesServerActionManager.getInstance().createSalesOrderByExchange(object);
        return true;
    }

  public ClientUI getFollowingUI() throws Exception {
		return SalesOrderActionManager.createUpdateUI(this,vo.getSalesOrderNumber());
    }
}
