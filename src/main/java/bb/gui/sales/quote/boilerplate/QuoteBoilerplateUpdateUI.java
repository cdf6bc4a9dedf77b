/*
 * Edit window for a quote boilerplate: it wraps a QuoteBoilerPlateConnPanel, whose text fields and
 * vo field hold the record being edited, above a standard edit button pane. setVO copies a record
 * into the panel. OK runs UpdateBP, which writes the fields back into the panel's vo and sends it
 * to the sales server. On success it opens a new read-only QuoteBoilerPlateUI tab for the saved
 * record. The panel is created before init because init adds it and configures its fields.
 */
package bb.gui.sales.quote.boilerplate;

import bb.common.QuoteBoilerplateVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class QuoteBoilerplateUpdateUI extends ClientUI
{
    QuoteBoilerPlateConnPanel con = null;
    BorderLayout borderLayout1 = new BorderLayout();
    ButtonPane windowButtonPane = ButtonPaneFactory.createStandardEditUIButtonPane();

    /**
     * isUpdate is passed through to the panel. Construction errors are printed and swallowed, so
     * if the panel constructor throws, con stays null.
     */
    public QuoteBoilerplateUpdateUI(boolean isUpdate)
    {
        super(SalesUtil.getString("QuoteBoilerplateUpdateUI.QuoteBPUpdate"));
        try
        {
            con = new QuoteBoilerPlateConnPanel(isUpdate);
            init();
            ClientUtil.setupWindow(this);
            ClientUtil.setUpdateHighlightBorder(this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * A null argument is ignored and leaves the panel as it was. The stored object is the same one
     * UpdateBP later modifies and sends.
     */
    public void setVO(QuoteBoilerplateVO vo)
    {
        if (vo != null)
        {
            con.vo = vo;
            con.txtBPID.setText(con.vo.getBoilerplateId());
            con.txtBPDes.setText(con.vo.getDescription());
            con.txtBP.setText(con.vo.getQtBoilerplate());
        }
    }

    private void init()
    {
        this.setLayout(borderLayout1);
        this.add(con,BorderLayout.CENTER);
        this.add(windowButtonPane,BorderLayout.SOUTH);
        // The id field cannot be edited here, but UpdateBP still writes its trimmed text back into
        // the value object.
        con.txtBPID.setEditable(false);
        windowButtonPane.getOkButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
               // The display tab opens only after a successful save; on failure this window stays
               // open with the user's edits.
               if (UpdateBP())
               {
                   // The display window receives con.vo, the object that was just sent to the
                   // server.
                   QuoteBoilerPlateUI quoteBPShow = new QuoteBoilerPlateUI();
                   quoteBPShow.setVO(con.vo);
                   AbstractMainUI.getInstance().showTab(quoteBPShow);
               }
            }
        });

    }

    /**
     * Copies the panel fields into con.vo, saves it, and clears the action manager cache so later
     * lookups reload. Returns false on a server error, which is printed and shown to the user.
     */
    public boolean UpdateBP()
    {
        // Trims every text field in the window first, so the values copied below have no
        // surrounding spaces.
        ClientUtil.trimWindowTextFields(this);
        String id = con.txtBPID.getText().trim();
        con.vo.setBoilerplateId(id);
        con.vo.setDescription(con.txtBPDes.getText());
        con.vo.setQtBoilerplate(con.txtBP.getText());

        try
        {
            SalesServerActionManager.getInstance().updateQuoteBP(con.vo);
            if (con.vo == null)
                return false;
            // Redisplays the saved object in the panel fields.
            setVO(con.vo);
            QuoteBoilerPlateActionManager.clearCache();
            return true;
        }
        catch(ServerActionException ex)
        {
            ex.printStackTrace();
            ClientUtil.showException(this, ex);
            return false;
        }
    }
}
