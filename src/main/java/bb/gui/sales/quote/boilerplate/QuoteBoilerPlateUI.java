/*
 * Shows one quote boilerplate record read-only, with its id, description and boilerplate text in a
 * single tab and a button bar for add, edit, lookup and close. setVO fills the fields from the
 * value object kept in the vo field. The keyed retrieveVO fetches a fresh copy from the sales
 * server and replaces that field. The edit button and later refreshes therefore work on whichever
 * record was loaded last. The add button opens a separate add dialog, and the edit button passes
 * the current id to the action manager, which shows the update window.
 */
package bb.gui.sales.quote.boilerplate;

import bb.common.QuoteBoilerplateVO;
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

public class QuoteBoilerPlateUI extends ClientUI implements DetailUI
{
    BorderLayout borderLayout1 = new BorderLayout();
    JTabbedPane tabPane = new JTabbedPane();
    ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit,add,lookup|close");
    JPanel bpPane = new JPanel();
    TableLayout tableLayout = new TableLayout(10, 10, true);
    JLabel lbID = new JLabel();
    DisplayTextField txtBpId = new DisplayTextField();
    JLabel lbDesc = new JLabel();
    DisplayTextField txtDesc = new DisplayTextField();
    JLabel lbQtPlate = new JLabel();
    JScrollPane scollPane = new JScrollPane();
    JTextAreaLabel txtQtBplate = new JTextAreaLabel();
    JPanel centerPane = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    private QuoteBoilerplateVO vo = null;

    /**
     * Builds the components and then applies the common window setup; any exception is only
     * printed, so a failure can leave a partly built window.
     */
    public QuoteBoilerPlateUI()
    {
        try
        {
            init();
            ClientUtil.setupWindow(this);
         }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private void init()
    {
        this.setTitle(SalesUtil.getString("QuoteBoilerPlateUI.QuoteBoilerPlate"));
        this.setLayout(borderLayout1);
        bpPane.setLayout(tableLayout);
        lbID.setText(SalesUtil.getString("QuoteBoilerPlateUI.BPID"));
        lbDesc.setText(SalesUtil.getString("QuoteBoilerPlateUI.BPDescription"));
        lbQtPlate.setText(SalesUtil.getString("QuoteBoilerPlateUI.QuoteBoilerPlate"));
        centerPane.setLayout(borderLayout3);
        // Pads the tab area by 10 pixels at the top, left and right, with no padding at the
        // bottom.
        centerPane.setBorder(BorderFactory.createEmptyBorder(10,10,0,10));
        bpPane.add(lbID);
        bpPane.add(txtBpId);
        bpPane.add(lbDesc);
        bpPane.add(txtDesc);
        bpPane.add(lbQtPlate);
        bpPane.add(scollPane);
        // The text area sits in the scroll pane's viewport so long boilerplate scrolls; three rows
        // sets its preferred visible height.
        scollPane.getViewport().add(txtQtBplate);
        txtQtBplate.setRows(3);
        this.add(buttonPane, BorderLayout.SOUTH);
        this.add(centerPane, BorderLayout.CENTER);
        tabPane.add(bpPane, SalesUtil.getString("QuoteBoilerPlateUI.BoilerPlate"));
        centerPane.add(tabPane, BorderLayout.CENTER);
        buttonPane.getAddButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // A new add dialog is built on each click and shown as a tab of the main window
                // rather than as a modal dialog.
                ClientUI ui = AddUI.createAddDialog(new QuoteBoilerPlateAddPane(),SalesUtil.getString("QuoteBoilerPlateUI.AddBoilerplate"));
                AbstractMainUI.getInstance().showTab(ui);
            }
        });
        buttonPane.getUpdateButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The id is read from vo when the button is clicked, so it is the record last
                // stored by setVO or retrieveVO(Object).
                QuoteBoilerPlateActionManager.showUpdateUI(QuoteBoilerPlateUI.this,vo.getBoilerplateId());
            }
        });
    }

    /**
     * A null argument keeps the previously stored record and just redisplays it. The lookup box is
     * also set, so it shows the id of the record on screen.
     */
    public void setVO(QuoteBoilerplateVO vo)
    {
        if (vo != null)
        {
            this.vo = vo;
        }
        if (this.vo != null)
        {
            buttonPane.getLookUpPane().setLookupText(this.vo.getBoilerplateId());
            txtBpId.setText(this.vo.getBoilerplateId());
            txtDesc.setText(this.vo.getDescription());
            txtQtBplate.setText(this.vo.getQtBoilerplate());
        }
    }

    /**
     * Fetches the current record again by its id and returns the server copy without storing it in
     * vo, unlike the keyed overload.
     */
    public Object retrieveVO() throws ServerActionException
    {
       return SalesServerActionManager.getInstance().getQuoteBPByPk(vo.getBoilerplateId());
    }

    /**
     * A null key reloads the current id; otherwise key.toString() is the id. Only a non-null
     * result replaces vo. When the server returns null this returns null and the old record stays.
     */
    public Object retrieveVO(Object key) throws ServerActionException
    {
        QuoteBoilerplateVO temp;
        if (key == null)
        {
            temp = SalesServerActionManager.getInstance().getQuoteBPByPk(vo.getBoilerplateId());
        }
        else
        {
            temp = SalesServerActionManager.getInstance().getQuoteBPByPk(key.toString());
        }
        if (temp != null)
        {
            vo = temp;
            return vo;
        }
        else
        {
            return null;
        }
    }
    /**
     * Lookup text is used unchanged as the primary key.
     */
    public Object getLookUpPK(String text)
    {
        return text;
    }
}
