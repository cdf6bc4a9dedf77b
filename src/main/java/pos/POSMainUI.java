package pos;

import bb.gui.main.POSEscapeKeyHelper;

import free.MainUI;

/**
 * Main window of the point of sale. It is the standard main window with the POS escape key: Esc
 * cancels a running wait, or closes the selected tab. Screens opened from a home page inside this
 * window are shown in its tabs.
 */
public class POSMainUI extends MainUI {

    private static final String POS_MAIN_TREE_XML = "/bb/gui/conf/POSMainTree.xml";

    private static POSMainUI posInstance = null;

    public POSMainUI() {
        super();
        POSEscapeKeyHelper.installKeyListener(this);
        posInstance = this;
    }

    /**
     * The POS window, made on first use.
     */
    public static synchronized POSMainUI getInstance() {
        if (posInstance == null) {
            posInstance = new POSMainUI();
        }
        return posInstance;
    }

    public String getMainTreeXML() {
        return POS_MAIN_TREE_XML;
    }
}
