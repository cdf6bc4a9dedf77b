/*
 * Wraps a wizard page panel with a horizontally wrapping message list below it, which is filled
 * with the page's error and warning messages when the panel is a WizardPage. The constructor lays
 * out the page above a 100-pixel-high message strip, runs the check once, then recolors the whole
 * component tree with setBgColor. checkError rebuilds the message data box from scratch on each
 * call, so repeated checks replace earlier messages rather than add to them. saveDatabeforeNext
 * and getInitializePane also act only when the wrapped panel is a WizardPage; otherwise they do
 * nothing or return null.
 */
package bb.gui.company.init;

import bb.gui.swing.DisplayTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import twaver.Node;
import twaver.TDataBox;
import twaver.list.TList;

/**
 * Wizard pane showing a page together with a list of its error and warning
 * messages below it.
 */
public class WizardGeneralPane extends JPanel
{
    /**
     * Classpath image path set as the icon of each error node that checkError adds.
     */
    public static final String ICON_ERROR = "/free/images/error.gif";

    /**
     * Classpath image path set as the icon of each warning node that checkError adds.
     */
    public static final String ICON_WARNING = "/free/images/error_status.png";

    /**
     * the main pane.it has UI checking interface
     */
    private JPanel mainPane = null;

    /**
     * a hold for messagePane
     */
    private JScrollPane scroll;

    /**
     * messsage data box
     */
    private TDataBox messageBox = new TDataBox();

    /**
     * messsage list pane
     */
    private TList messageList = new TList(messageBox);

    public WizardGeneralPane(JPanel mainPane, String title)
    {
        this.mainPane = mainPane;
        setLayout(new BorderLayout());

        messageList.setLayoutOrientation(JList.HORIZONTAL_WRAP);
        scroll = new JScrollPane(messageList);
        // The width comes from mainPane's size at construction time, which is 0 if it has not been
        // sized yet; only the 100-pixel height is fixed.
        scroll.setPreferredSize(new Dimension(mainPane.getWidth(), 100));
        scroll.setBorder(null);

        JPanel centerPane = new JPanel(new BorderLayout());
        add(centerPane);

        centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        centerPane.add(mainPane);
        centerPane.add(scroll, BorderLayout.SOUTH);
        // The messages are built before the recoloring, so the list and its scroll pane are
        // already in the tree when setBgColor walks it.
        checkError(this.mainPane);
        setBgColor(this, WizardUI.WIZARD_BACKGROUND);

        // setBgColor has just painted the list with the wizard background, so the list's own color
        // must be set after that call to take effect.
        messageList.setBackground(WizardUI.SCROLL_BACKGROUND);
        // This replaces the null border set earlier with a line border in the center color.
        scroll.setBorder(BorderFactory.createLineBorder(WizardUI.CENTER_BACKGROUND));

    }

    /**
     * Use by outside
     * 
     * @param componet
     * @param color
     */
    public static void setBgColor(JComponent componet, Color color)
    {
        componet.setBackground(color);
        // The color is set first and then overridden, so editable text areas stay white while
        // read-only ones take the given color.
        if (componet instanceof JTextArea && (((JTextArea) componet).isEditable()))
        {
            componet.setBackground(Color.white);
        }

        // Components with no children end the recursion here.
        int count = componet.getComponentCount();
        if (count == 0)
        {
            return;
        }
        for (int i = 0; i < count; i++)
        {
            Component comp = componet.getComponent(i);
            // Buttons are neither colored nor descended into, so they keep their own look.
            if (comp instanceof JButton)
            {
                continue;
            }
            // Plain JTextFields are skipped completely, children included; a DisplayTextField is
            // colored here and then also recursed into below, because it is a JComponent.
            if (comp instanceof JTextField)
            {
                JTextField field = (JTextField) comp;
                // only display-only text fields take the background color
                if (field instanceof DisplayTextField)
                {
                    comp.setBackground(color);
                }
                else
                {
                    continue;
                }
            }
            if (comp instanceof JComponent)
            {
                setBgColor((JComponent) comp, color);
            }
            else
            {
                // Plain AWT components are colored but not descended into.
                comp.setBackground(color);
            }
        }
    }

    /**
     * Get the inner scroll pane object.
     */
    public JScrollPane getErrorPane()
    {
        return scroll;
    }

    /**
     * Allow user check the page field value
     */
    protected void checkError(JPanel panel)
    {
        // Panels that are not WizardPage leave the message box untouched.
        if (panel instanceof WizardPage)
        {
            // Clearing first makes each call replace the list instead of adding duplicates.
            messageBox.clear();
            WizardPage initPane = ((WizardPage) panel);
            // error
            Vector<String> error = initPane.checkError();
            // checkError on the page always runs; the show flag only decides whether its results
            // are listed. Errors are added before warnings, so they appear first.
            if (initPane.showErrorMessage() && error != null && error.size() > 0)
            {
                for (int i = 0; i < error.size(); i++)
                {
                    Node node = new Node();
                    node.setName(error.get(i));
                    node.setIcon(ICON_ERROR);
                    node.setToolTipText(error.get(i));
                    messageBox.addElement(node);
                }
            }
            // waring
            Vector<String> waring = initPane.checkWaring();
            // Same handling as errors, with the warning icon; these are appended after any error
            // nodes.
            if (initPane.showWaringMessage() && waring != null && waring.size() > 0)
            {
                for (int i = 0; i < waring.size(); i++)
                {
                    Node node = new Node();
                    node.setName(waring.get(i));
                    node.setIcon(ICON_WARNING);
                    node.setToolTipText(waring.get(i));
                    messageBox.addElement(node);
                }
            }
        }
    }

    /**
     * When user click on “next”, call this method
     */
    protected void saveDatabeforeNext()
    {
        // Nothing is saved for non-WizardPage panels, and the boolean result of saveUIData is
        // ignored here.
        if (mainPane instanceof WizardPage)
        {
            WizardPage page = (WizardPage) mainPane;
            page.saveUIData();
        }
    }

    /**
     * get the character of init pane,if not return null
     */
    public WizardPage getInitializePane()
    {
        if (mainPane instanceof WizardPage)
        {
            return (WizardPage) mainPane;
        }
        return null;
    }
}
