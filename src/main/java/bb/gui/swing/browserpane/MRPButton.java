/*
 * Button that opens the single-part MRP view for a part given by key or by part object. It starts
 * disabled, each setter enables it, and tool parts hide it.
 */
package bb.gui.swing.browserpane;

import bb.common.BB2Part;
import bb.common.PartPK;
import bb.gui.i18n.BB2Translator;
import bb.gui.man.toolroom.ToolActionManager;
import bb.gui.pur.mrp.MrpActionCenter;
import bb.gui.swing.BB2UIButton;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingConstants;

public class MRPButton extends BB2UIButton
{
    PartPK pk = null;
    BB2Part part = null;

    public MRPButton()
    {
        this.setText(BB2Translator.getString("MRPButton.MRP"));
        this.setHorizontalAlignment(SwingConstants.CENTER);
        this.setIcon(null);
        this.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    // The key takes precedence; without one, the stored part object is passed.
                    if (pk != null)
                    {
                        MrpActionCenter.showSingleMrpUI(pk, MRPButton.this);
                    }
                    else
                    {
                        MrpActionCenter.showSingleMrpUI(part, MRPButton.this);
                    }
                }
            });

        this.setEnabled(false);
    }

    public void setPartPK(PartPK pk)
    {
        this.pk = pk;
        this.setEnabled(true);
        // The button is hidden when the key names an existing tool, and nothing here shows it
        // again.
        if(ToolActionManager.isToolExistent(pk))
            this.setVisible(false);
    }

    public void setBB2Part(BB2Part part)
    {
        this.part = part;
        this.setEnabled(true);
        // The comparison is constant-first and case-insensitive, so a null part-from value simply
        // leaves the button visible.
        if("TOOL ROOM".equalsIgnoreCase(part.getPartFrom()))
            this.setVisible(false);
    }
}
