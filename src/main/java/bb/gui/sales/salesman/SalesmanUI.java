/*
 * Read-only detail screen for one salesman, split into a general tab and a home information tab
 * above a button bar. setVO stores the VO and copies its fields into both panes' text fields and
 * pictures. retrieveVO reloads from the server, either by the stored VO's id or by a looked-up id,
 * and replaces the stored VO when a record is found. The edit and add buttons open the update
 * wizard and the add dialog as main-window tabs. Calls that read vo.getSalesmanId need a non-null
 * VO stored by setVO first.
 */
package bb.gui.sales.salesman;

import bb.common.BB2Util;
import bb.common.SalesmanVO;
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

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class SalesmanUI extends ClientUI implements DetailUI
{
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel mainPane = new JPanel();
    /**
     * This class reaches the buttons named in the spec through getUpdateButton, getAddButton and
     * getLookUpPane.
     */
    ButtonPane windowButtonPane = ButtonPaneFactory.createButtonPane("help,refresh,edit,add,lookup|close");

    JTabbedPane tab = new JTabbedPane();
    BorderLayout mainPaneLayout = new BorderLayout();

    SalesmanUIGeneralPane generalPane = new SalesmanUIGeneralPane();
    SalesmanUIHomeInfoPane homeInfoPane = new SalesmanUIHomeInfoPane();
    /**
     * Current salesman; null until setVO or a successful retrieveVO(Object) stores one.
     */
    SalesmanVO vo = null;

    public SalesmanUI()
    {
        try
        {
            init();
            ClientUtil.setHighlightComponent(generalPane.txtID);
            ClientUtil.setupWindow(this);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Reloads by the stored VO's id and returns the result without storing it; retrieveVO(Object)
     * is the variant that replaces vo.
     */
    public Object retrieveVO() throws ServerActionException
    {
        return SalesServerActionManager.getInstance().getSalesmanByPk(vo.getSalesmanId());
    }

    /**
     * A null VO is stored, but the title and every field keep their previous text.
     */
    public void setVO(SalesmanVO vo)
    {
        this.vo = vo;

        if (vo != null)
        {
            // Pre-fills the lookup box with the current id, so the lookup field starts out showing
            // this salesman.
            windowButtonPane.getLookUpPane().setLookupText("" + vo.getSalesmanId());

            // The title is the first name followed by a localized text that takes the last name,
            // with a leading space, as its argument.
            setTitle(vo.getFirstName() + SalesUtil.getString("SalesmanUI.0Properties", " " + vo.getLastName()));
            generalPane.txtID.setText("" + vo.getSalesmanId());
            generalPane.txtLastName.setText(vo.getLastName());
            generalPane.txtFirstName.setText(vo.getFirstName());
            generalPane.txtWorkAddress.setText(vo.getWorkAddress());
            generalPane.txtDepartment.setText(vo.getDepartment());
            generalPane.txtComUnit.setText(vo.getCompanyUnitId());
            generalPane.txtPhone.setText(vo.getPhone());
            generalPane.txtExtension.setText(vo.getExtension());
            generalPane.txtEmail.setText(vo.getEmail());
            generalPane.btnEmail.setEmail(vo.getEmail());
            // The start date is shown in ClientUtil's local date format.
            generalPane.txtStartDate.setText(ClientUtil.getDateLocalString(vo.getStartDate()));
            generalPane.txtUserName.setText(vo.getUserName());
            generalPane.txtStatus.setText(vo.getStatus());
            generalPane.txtSecurityLevel.setText(vo.getSecurityLevel());

            homeInfoPane.txtHomeAddress.setText(vo.getHomeAddress());
            homeInfoPane.txtAddress1.setText(vo.getAddress1());
            homeInfoPane.txtAddress2.setText(vo.getAddress2());
            homeInfoPane.txtCity.setText(vo.getCity());
            homeInfoPane.txtState.setText(vo.getState());
            homeInfoPane.txtZip.setText(vo.getZip());
            homeInfoPane.txtCountry.setText(vo.getCountry());
            homeInfoPane.txtHomePhone.setText(vo.getHomePhone());
            homeInfoPane.txtEmergencyContact.setText(vo.getEmergencyContact());
            homeInfoPane.txtSpouseName.setText(vo.getWifeName());
            homeInfoPane.txtComment.setText(vo.getComments());

            // Both tabs show the same picture under a two-line HTML caption, status above security
            // level, built once here; the image bytes are decoded separately for each tab.
            String pictureTitle = "<html><center>" + vo.getStatus() + "<br>" + vo.getSecurityLevel();
            generalPane.lbPicture.setPicture(pictureTitle, BB2Util.getImageIconFromByteArray(vo.getPicture()));
            homeInfoPane.lbPicture.setPicture(pictureTitle, BB2Util.getImageIconFromByteArray(vo.getPicture()));
        }
    }

    //--------------------------------------------------------------------------------------------------//
    // Create UI
    //--------------------------------------------------------------------------------------------------//
    private void init()
    {
        this.setLayout(borderLayout1);
        mainPane.setLayout(mainPaneLayout);
        mainPaneLayout.setHgap(10);
        mainPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
        this.setTitle(SalesUtil.getString("SalesmanUI.Title"));
        mainPane.add(tab, BorderLayout.CENTER);
        tab.add(generalPane, SalesUtil.getString("SalesmanUI.General"));
        tab.add(homeInfoPane, SalesUtil.getString("SalesmanUI.HomeInformation"));

        this.add(windowButtonPane, BorderLayout.SOUTH);
        this.add(mainPane, BorderLayout.CENTER);

        // Reads this.vo at click time, so the wizard edits whichever salesman is displayed at that
        // moment.
        windowButtonPane.getUpdateButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                ClientUI ui = SalesmanActionManager.createUpdateUI(SalesmanUI.this, SalesmanUI.this.vo.getSalesmanId());
                AbstractMainUI.getInstance().showTab(ui);
            }
        });

        // Each click opens a new add dialog as a tab, with a title from a different resource key
        // than the list's add dialog.
        windowButtonPane.getAddButton().addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                ClientUI ui = AddUI.createAddDialog(new SalesmanAddPane(), SalesUtil.getString("SalesmanHomePage.AddSalesmanTitle"));
                AbstractMainUI.getInstance().showTab(ui);
            }
        });

    }

    /**
     * A null key reloads the current salesman; otherwise the lookup field must hold an integer,
     * and the key's text is converted through ClientUtil.getStringNumber to an Integer id. Only a
     * record that is found replaces vo; a missing one returns null and keeps the current salesman.
     */
    public Object retrieveVO(Object key) throws ServerActionException
    {
        SalesmanVO temp;
        if (key == null)
        {
            temp = SalesServerActionManager.getInstance().getSalesmanByPk(vo.getSalesmanId());
        }
        else
        {
            if (!ClientUtil.isInteger(SalesUtil.getString("SalesmanUI.SalesmanID"), windowButtonPane.getLookUpPane().getTextField(), this))
            {
                return null;
            }

            temp = SalesServerActionManager.getInstance().getSalesmanByPk(new Integer(ClientUtil.getStringNumber(key.toString())));
        }


        if (temp != null)
        {
            vo = temp;
            return vo;
        }
        else
            return null;
    }

    /**
     * The lookup text is returned unchanged as the key, so retrieveVO(Object) receives the raw
     * string and converts it there.
     */
    public Object getLookUpPK(String text)
    {
        return text;
    }
}
