/*
 * Address browse field for the company's own id, built on the department address type, with an
 * update button added beside the inherited browse button. After CompanyInitializeChecker reports a
 * successful id change, it clicks the refresh button of the enclosing window if that is either
 * CompanyUI kind. Otherwise it fetches the company settings and writes the new id into the field
 * itself.
 */
package bb.gui.company;

import bb.common.CompanyVO;
import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.main.CompanyInitializeChecker;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BrowserButton;
import bb.gui.swing.browserpane.AddressBrowserPane;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public class CompanyIdBrowsePane extends AddressBrowserPane{

	public CompanyIdBrowsePane() {
		super(Constant.CVAddressType.DEPARTMENT);
		
		// One row with two equal cells: the inherited browse button, then the update button.
		JPanel buttonPane=new JPanel(new GridLayout(1, 2));
        buttonPane.add(this.getButton());
		
		BrowserButton btnUpdate=new BrowserButton(IconStore.UPDATE_ICON);
		btnUpdate.setToolTipText("Change Company Address ID");
		buttonPane.add(btnUpdate);
		
		btnUpdate.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                // Returns false when the change does not succeed, and then nothing is refreshed.
                boolean success = CompanyInitializeChecker.showUpdateCompanyID(CompanyIdBrowsePane.this);
                if (success)
                {
                    // refresh the hosting company view, or reload the id directly
                    ClientUI ui = ClientUtil.getClientUIForComponent(CompanyIdBrowsePane.this);
                    if (ui instanceof CompanyUI)
                    {
                        CompanyUI companyUI = (CompanyUI) ui;
                        // Reuses the window's own refresh rather than setting the text here.
                        companyUI.getButtonPane().getRefreshButton().doClick();
                    }
                    else if (ui instanceof bb.app.lite2.company.CompanyUI)
                    {
                    	bb.app.lite2.company.CompanyUI companyUI2 = (bb.app.lite2.company.CompanyUI) ui;
                        companyUI2.getButtonPane().getRefreshButton().doClick();
                    }
                    else
                    {
                        try
                        {
                            CompanyVO vo = CompanySettingServerActionManager.getInstance().getCompanySettings();
                            // setText is the pane's inherited setter and shows the reloaded id.
                            setText(vo.getId());
                        }
                        catch (ServerActionException se)
                        {
                            ClientUtil.showException(se);
                        }
                    }
                }
            }
        });
		
		// The panel is added after the base constructor has built the pane, so layout and painting
		// are redone.
		add(buttonPane,"East");
		revalidate();
		repaint();
	}

}
