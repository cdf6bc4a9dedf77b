/*
 * Shows one ship-list owner read-only: the owner name and description sit in display fields above
 * a tabbed attribute table, with the standard detail buttons at the bottom. The vo field holds the
 * owner being shown. setVO fills every widget from it, retrieveVO replaces it with a fresh copy
 * from the server, and the update button and printing read it. For printing, the PrintableDetailUI
 * methods hand this window to a ShipOwnerPrintGenerator, which reads vo from it.
 */
package bb.gui.plan.shiplist;

import bb.common.ShipListOwnerVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.plan.PlanningUtil;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.PlanningServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TabPaneHeader;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class ShipOwnerUI extends ClientUI implements DetailUI, PrintableDetailUI {
    BorderLayout layout = new BorderLayout();
    JPanel mainPane = new JPanel();
    ButtonPane buttonPane = ButtonPaneFactory.createStandardDetailUIButtonPane(this);
    BorderLayout mainPaneLayout = new BorderLayout();
    JPanel generalnfoPane = new JPanel();
    ShipOwnerAttributeTablePane tablePane = new ShipOwnerAttributeTablePane(this);
    BorderLayout generalInfoPaneLayout = new BorderLayout();
    TabPaneHeader headerPane = new TabPaneHeader();
    JPanel infoPane = new JPanel();
    JPanel descriptionPane = new JPanel();
    JPanel ownerPane = new JPanel();
    BorderLayout infoPaneLayout = new BorderLayout();
    BorderLayout ownerPaneLayout = new BorderLayout();
    BorderLayout descriptionPaneLayout = new BorderLayout();
    JLabel lbOwner = new JLabel();
    JTextField txtOwner = new DisplayTextField();
    JLabel lbDescription = new JLabel();
    JTextField txtDescription = new DisplayTextField();
    JTabbedPane tab = new JTabbedPane();
    
    /**
     * The owner currently shown, null until setVO or a successful retrieveVO sets it. It is
     * package-visible because ShipOwnerPrintGenerator reads it directly.
     */
    ShipListOwnerVO vo = null;
    
    /**
     * Any exception from building the layout or setting up the window is shown to the user instead
     * of propagating, so construction still returns a window, possibly only partly built.
     */
    public ShipOwnerUI() {
        super();
        try {
            init();
            ClientUtil.setupWindow(this);
        } catch (Exception ex) {
            ClientUtil.showException(ex);
        }
    }

    private void init() {
    	setTitle(PlanningUtil.getString("ShipOwnerUI.BaseTitle"));
        setSize(new Dimension(600, 500));
        layout.setVgap(0);
        
        this.setLayout(layout);
        mainPane.setLayout(mainPaneLayout);
        mainPaneLayout.setHgap(10);
        mainPaneLayout.setVgap(10);
        generalnfoPane.setLayout(generalInfoPaneLayout);
        generalInfoPaneLayout.setHgap(10);
        generalInfoPaneLayout.setVgap(10);
        infoPane.setLayout(infoPaneLayout);
        infoPaneLayout.setHgap(10);
        infoPaneLayout.setVgap(10);
        ownerPane.setLayout(ownerPaneLayout);
        ownerPaneLayout.setHgap(10);
        ownerPaneLayout.setVgap(10);
        descriptionPane.setLayout(descriptionPaneLayout);
        descriptionPaneLayout.setHgap(10);
        descriptionPaneLayout.setVgap(10);
        
        lbOwner.setText(PlanningUtil.getString("ShipOwnerUI.Owner"));
        lbDescription.setText(PlanningUtil.getString("ShipOwnerUI.Description"));
        // Layout: the header goes north and the buttons south. mainPane fills the center, with the
        // owner/description row at its top and the attribute tab filling the rest.
        this.add(headerPane, BorderLayout.NORTH);
		mainPane.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		this.add(mainPane, BorderLayout.CENTER);
        this.mainPane.add(generalnfoPane, BorderLayout.NORTH);
        this.add(buttonPane,  BorderLayout.SOUTH);
        this.headerPane.setTitle(PlanningUtil.getString("ShipOwnerUI.Title"));
        generalnfoPane.add(infoPane, BorderLayout.CENTER);
        infoPane.add(ownerPane, BorderLayout.WEST);
        infoPane.add(descriptionPane, BorderLayout.CENTER);
        ownerPane.add(lbOwner, BorderLayout.WEST);
        ownerPane.add(txtOwner, BorderLayout.CENTER);
        descriptionPane.add(lbDescription, BorderLayout.WEST);
        descriptionPane.add(txtDescription, BorderLayout.CENTER);
        
        mainPane.add(tab, BorderLayout.CENTER);
        tab.add(tablePane, PlanningUtil.getString("ShipOwnerUI.Attributes"));
        tab.setSelectedComponent(tablePane);
        
        // The update listener reads vo at click time, so it opens whichever owner is shown at that
        // moment. vo must already be set by setVO or retrieveVO.
        buttonPane.getUpdateButton().addActionListener(
        		new ActionListener() {
        			@Override
        			public void actionPerformed(ActionEvent e) {
        				ShipOwnerActionManager.showUpdateUI(ShipOwnerUI.this, vo.getOwnerName());
        			}
        		}
        	);       
        // Adding does not use vo: it opens an add dialog for a new owner as a tab of the main
        // window.
        buttonPane.getAddButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                ClientUI addDialog = AddUI.createAddDialog(new AddShipListOwnerActionPane(), 						
                		PlanningUtil.getString("ShipOwnerActionManager.AddNewShipOwner"));
                AbstractMainUI.getInstance().showTab(addDialog);
            }
        });
        
    }
    
    /**
     * A null key reloads the owner currently shown, using its name. Otherwise the key must be the
     * owner name as a String. If the server finds the owner, vo is replaced and returned; if it
     * returns null, vo stays as it was and null is returned. Only vo changes here; the widgets are
     * refreshed by setVO.
     */
    @Override
    public Object retrieveVO(Object key)  throws ServerActionException {
    	String pk = null;
    	if (key == null)
    		pk = vo.getOwnerName();
    	else
    		pk = (String)key;
    	ShipListOwnerVO tempvo  = PlanningServerActionManager.getInstance().getShipListOwnerByName(pk);
    	if (tempvo != null) {
    		vo = tempvo;
    		return vo;
    	}
    	return null;
    }

    /**
     * The lookup text itself is the key, which retrieveVO treats as the owner name.
     */
    @Override
    public Object getLookUpPK(String q) {
        return q;
    }
    
    /**
     * A null owner is ignored and the previous display stays. Otherwise this updates the lookup
     * text, vo, the window title, both text fields and the attribute table. The owner name is
     * shown with a leading space.
     */
    public void setVO(ShipListOwnerVO m_vo) {
		if (m_vo == null)
    		return;
        buttonPane.getLookUpPane().setLookupText(m_vo.getOwnerName());
    	this.vo = m_vo;
        this.setTitle(PlanningUtil.getString("ShipOwnerUI.Owner1") + " " + m_vo.getOwnerName() + " " + PlanningUtil.getString("ShipOwnerUI.Properties")); 
        txtDescription.setText(m_vo.getDescription());
        txtOwner.setText(" " + m_vo.getOwnerName());
        tablePane.table.installTableData(m_vo.getShipListOwnerAttributes());
    }
    

    @Override
    public PrintSettingPane getConcretSettingPane() {
        return null;
    }

    /**
     * A new generator is created on each call, so each print copies vo as it is at that moment.
     */
    @Override
    public TemplateGenerator getConcretGenerator() {
        return new ShipOwnerPrintGenerator(this);
    }

    @Override
    public Object[] getTemplatePrintData() {
        return new Object[] { vo };
    }

}
