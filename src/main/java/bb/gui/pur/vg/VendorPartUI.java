/*
 * Detail window for one vendor part. setVO stores the value object, builds the title from its four
 * key fields and fills the general pane. The update button opens an update UI for the stored key
 * and the add button opens an add dialog; both use the address type given at construction and show
 * their result as a tab. retrieveVO fetches the part again from the warehouse server by the stored
 * key, so setVO must run before edit or refresh are used.
 */
package bb.gui.pur.vg;

import bb.common.Constant;
import bb.common.VendorPartVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * The VendorPartUI shows a Vendor Part's properties.
 */
public class VendorPartUI extends ClientUI implements DetailUI
{
    /**
     * One general pane is created with the window and refilled on every setVO call.
     */
    private VendorPartGeneralPane generalPane = new VendorPartGeneralPane(false, false);

    private VendorPartVO vo;
    /**
     * Button layout string; init wires listeners to the update and add buttons it creates.
     */
    private ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh@false,edit,add|close");
    private String type = Constant.CVAddressType.VENDOR;

    public VendorPartUI()
    {
        // Delegates to the typed constructor with the vendor address type.
        this(Constant.CVAddressType.VENDOR);
    }

    public VendorPartUI(String type)
    {
        this.type = type;
        // init adds the panes and listeners before setupWindow runs, so the window is set up with
        // its content already in place.
        init();
        ClientUtil.setupWindow(this);
    }

    private void init()
    {
        JPanel mainPane = new JPanel(new BorderLayout());
        mainPane.add(generalPane);
        generalPane.setBorder(ClientUtil.createGeneralTitleBorder());
        mainPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		add(mainPane);        
        add(windowButtonPane, BorderLayout.SOUTH);
        windowButtonPane.getUpdateButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Uses the key of the VO from the last setVO call, so setVO must have run first; a
                // tab opens only when an update UI is returned.
                ClientUI ui = VendorPartActionManager.showVendorPartUpdateUI(VendorPartUI.this, vo.getPk(), type);
                if (ui != null)
                {
                    AbstractMainUI.getInstance().showTab(ui);
                }
            }
        });
        windowButtonPane.getAddButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // A new add pane is built on every click for the current type, and the dialog is
                // always shown as a tab.
                ClientUI ui = AddUI.createAddDialog(new VendorPartAddPane(type), PurchasingUtil.getString("VendorPartUI.2AddVendorPart"));
                AbstractMainUI.getInstance().showTab(ui);
            }
        });
    }

    /**
     * Sets Part into UI to display.
     * 
     * @param vo
     *            Part object.
     */
    public void setVO(VendorPartVO vo)
    {
        this.vo = vo;
        // For a key with vendor ID V1, part number P1, type T and source S, the title is the
        // localized prefix, then "V1,P1,T,S", then the localized suffix.
        setTitle(PurchasingUtil.getString("VendorPartUI.VendorPart") + vo.getPk().getVendorId() + "," + vo.getPk().getVendorPartNumber() + "," + vo.getPk().getVendorPartType() + "," + vo.getPk().getVendorPartFrom() + PurchasingUtil.getString("VendorPartUI.Properties"));
        generalPane.setVO(vo);
    }

    /**
     * Lookup by text is not supported here.
     * 
     * @param text
     *            the lookup text, ignored.
     * @return always null.
     */
    public Object getLookUpPK(String text)
    {
        return null;
    }

    /**
     * Gets the Part from server back.
     */
    public Object retrieveVO(Object key) throws ServerActionException
    {
        // The key argument is not read; the pk of the VO stored by setVO is sent to the server
        // instead.
        return WarehouseServerActionManager.getInstance().getVendorPart(vo.getPk());
    }

}
