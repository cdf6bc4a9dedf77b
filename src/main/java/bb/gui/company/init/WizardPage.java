package bb.gui.company.init;

import java.util.Vector;

/**
 * Initialize component,which should be implements if you want to create a
 * initialization pane
 */
public interface WizardPage
{
    /**
     * Allow you create a UI by ownself, or even initialize data.
     * 
     * @throws Exception
     */
    public void initUIData() throws Exception;

    /**
     * Saves the data entered on the page.
     */
    public boolean saveUIData();

    /**
     * check if the components is correct!
     * 
     * @return string vectordescribe the error message.
     */
    public Vector<String> checkError();
    
    /**
     * WizardGeneralPane treats a null or empty result from checkError or checkWaring as no
     * messages of that kind.
     */
    public String getInitStep();

    /**
     * Whether error messages of this page are shown.
     */
    public boolean showErrorMessage();

    /**
     * allow user to check waring
     */
    public Vector<String> checkWaring();

    /**
     * Whether warning messages of this page are shown.
     */
    public boolean showWaringMessage();

}
