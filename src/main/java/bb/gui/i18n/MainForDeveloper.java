/*
 * Starts the toolkit, then shows the option dialog with both flags false.
 */
package bb.gui.i18n;

public class MainForDeveloper {
    public static void main(String[] args) {

        ToolkitUI.initToolkit();

        ToolkitOptionUI optionUI=new ToolkitOptionUI(false,false);
        optionUI.setVisible(true);
    }
}
