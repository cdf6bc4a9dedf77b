/*
 * First wizard page: it shows one translated title message and takes no input, so its checks
 * return null, its save reports success without doing anything, and both message flags are off.
 */
package bb.gui.company.init;

import bb.gui.ClientUtil;
import bb.gui.company.CompanySettingsUtil;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * It is used as the first page of the Initialize UI guide
 */

public class InitWelcomePane extends AbstractWizardPage{
    
    /**
     * Built once when the class loads, with the required-field HTML marker passed into the
     * translated text as an argument.
     */
    private static final String TITLEMESSAGE = CompanySettingsUtil.getString(
            "InitWelcomePane.TitleMessage",ClientUtil.getRequisiteHTMLString());
    
    public InitWelcomePane(){
        
        
        JPanel finishPane = new JPanel(new BorderLayout());
        
        centerPane.setLayout(new BorderLayout());
        centerPane.add(finishPane);
        
        // Placed at the top of a BorderLayout panel, so the label keeps its natural height instead
        // of being stretched.
        finishPane.add(new JLabel(TITLEMESSAGE),BorderLayout.NORTH);
    }

    @Override
    public Vector<String> checkError() {
        return null;
    }

    @Override
    public String getInitStep() {
        return "Welcome";
    }

    @Override
    public void initUIData() throws Exception {
        
    }

    @Override
    public boolean saveUIData() {
        return true;
    }

    @Override
    public Vector<String> checkWaring() {
        return null;
    }

    @Override
    public boolean showErrorMessage() {
        return false;
    }

    @Override
    public boolean showWaringMessage() {
        return false;
    }

    @Override
    public String getDecription() {
        return null;
    }

    @Override
    public String getRemark() {
        return null;
    }

}
