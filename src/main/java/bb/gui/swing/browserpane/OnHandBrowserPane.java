/*
 * Shows an on-hand quantity with two buttons. The inherited one opens the MRP on-hand view by
 * reflection, and a down-arrow one pops up an on-hand view directly. Both prefer the stored part
 * object over the key and wrap a key as an INVENTORY part. The setters store one identity, set the
 * text and enable the inherited button.
 */
package bb.gui.swing.browserpane;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.pur.mrp.MrpActionCenter;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.BrowserPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Method;
import java.math.BigDecimal;

import javax.swing.JPanel;

public class OnHandBrowserPane extends BrowserPane
{
    BB2Part part = null;
    PartPK pk = null;
    /**
     * Popup button, laid out left of the inherited button. With no part or key stored, its handler
     * does nothing.
     */
    BrowserButton btnPopupDetail = new BrowserButton(IconStore.DOWN_ARROW_16);

    public OnHandBrowserPane()
    {
        this.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // This local shadows the field. The part object is checked first, and with
                    // neither stored null is passed to showOnHandUI.
                    BB2Part part = null;

                    if (OnHandBrowserPane.this.part != null)
                    {
                        part = OnHandBrowserPane.this.part;
                    }
                    else if (pk != null)
                    {
                        part = new BB2Part(pk, "INVENTORY");
                    }

                    String className = AbstractMainUI.getInstance().getGUIMainPackage() + ".pur.mrp.MrpActionCenter";

                    try
                    {
                        Class clazz = Class.forName(className);
                        Method m = clazz.getMethod("showOnHandUI", new Class[] { BB2Part.class, Component.class });
                        m.invoke(clazz, new Object[] { part, OnHandBrowserPane.this });
                    }
                    catch (Exception ex)
                    {
                        ClientUtil.showException (ex);
                    }
                }
            });

        this.btnPopupDetail.addActionListener (new ActionListener ()
            {
                public void actionPerformed (ActionEvent e)
                {
                    if(part!=null)
                    {
                        MrpActionCenter.popupOnHandUI (part,OnHandBrowserPane.this);
                    }
                    else if(pk!=null)
                    {
                        MrpActionCenter.popupOnHandUI (new BB2Part(pk,"INVENTORY"),OnHandBrowserPane.this);
                    }
                }
            });
        // The inherited button is re-added into this one-row, two-column panel, which removes it
        // from its previous parent. The panel then takes the EAST position, so both buttons sit
        // side by side at equal widths.
        JPanel buttonPane = new JPanel(new GridLayout(1, 2));
        buttonPane.add(this.btnPopupDetail);
        buttonPane.add(this.getButton());
        this.add(buttonPane, BorderLayout.EAST);

    }

    public void setBB2Part(BB2Part part, BigDecimal onHand)
    {
        this.part = part;
        this.setText(onHand);
        this.setButtonEnable(true);
    }

    public void setPartPK(PartPK pk, BigDecimal onHand)
    {
        this.pk = pk;
        this.setText(onHand);
        this.setButtonEnable(true);
    }
}
