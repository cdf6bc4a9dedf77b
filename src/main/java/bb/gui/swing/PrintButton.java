/*
 * Print button that hands printing to the enclosing window when that window is a
 * PrintableDetailUI. An optional OperationBeforePrint can veto the click. If the window supplies a
 * settings pane, a PrintDetailSettingUI is shown, with an added template tab when template data
 * exists. Otherwise the window's TemplateGenerator runs on a new thread. Windows of any other type
 * get no action.
 */
package bb.gui.swing;

import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.print.PrintDetailSettingUI;
import bb.gui.print.PrintSettingPane;
import bb.gui.print.PrintableDetailUI;
import bb.gui.print.TemplateGenerator;
import bb.gui.print.TemplatePrintSettingPane;
import bb.gui.server.CompanySettingServerActionManager;

import free.FreeIconStore;

import java.awt.Component;
import java.awt.Insets;
import java.util.Collection;

public class PrintButton extends BB2UIButton {

    private OperationBeforePrint operationBeforPrint;

    public PrintButton() {

        setToolTipText(BB2Translator.getString("PrintButton.Print"));
		setIcon(IconStore.PRINT_ICON);
        setIcon(FreeIconStore.PRINT_ICON);
        setMnemonic('P');
        Insets oldInsets = getMargin();
        setMargin(new Insets(oldInsets.top, oldInsets.top, oldInsets.bottom, oldInsets.bottom));

    }

    public void onClick() {

        if (operationBeforPrint != null) {
            // A false answer cancels the click before any window lookup or server call.
            if (!operationBeforPrint.canPrint()) {
                return;
            }
        }

        Component parent = ClientUtil.getClientUIForComponent(PrintButton.this);
        if(parent==null){
            // Falls back to the plain window when the button is not inside a ClientUI.
            parent = ClientUtil.getWindowForComponent(PrintButton.this);
        }
		// Held in a final local so the anonymous thread below can use it.
		final Component win = parent;

        if (win != null) {
            if (win instanceof PrintableDetailUI) {
				PrintableDetailUI detailUI = (PrintableDetailUI)win;
				
				// The window's class name is the key under which its print templates are stored on
				// the server.
				String clazz = win.getClass().getName();
                Object[] datas = detailUI.getTemplatePrintData();
				
				Collection templates = null;
				try
				{
					// Without FIND_PRINT_TEMPLATE no server query is made and the template list
					// stays null.
					if(PermissionPanel.containPermission("FIND_PRINT_TEMPLATE")){
						// The range from 0 to Integer.MAX_VALUE asks for every stored template in
						// one call.
						templates = CompanySettingServerActionManager.getInstance().
							findPrintTemplatebyClazz(clazz, 0, Integer.MAX_VALUE);
					}else{
						templates = null;
					}
				}catch(ServerActionException e){
					// After a server error the exception is shown and printing continues with
					// templates still null.
					ClientUtil.showException(win, e);
				}

				PrintSettingPane settingPane = detailUI.getConcretSettingPane();
                if(settingPane==null&&win instanceof ClientUI){
                }
				
				PrintDetailSettingUI settingUI = null;
                if(settingPane != null){
                    settingUI = new PrintDetailSettingUI((Component)detailUI);
					settingUI.setPrintSettingPane(settingPane);
				
                    // Template data from the window decides whether the template tab is added.
                    if(datas != null){
						TemplatePrintSettingPane templateSettingPane = new TemplatePrintSettingPane(win, templates, datas);
						settingUI.setTemplatePrintSettingPane(templateSettingPane);
                    }
                    ClientUtil.setupWindow(settingUI);
                    settingUI.pack();
                    settingUI.setVisible(true);
                }else{
                    final TemplateGenerator generator = detailUI.getConcretGenerator();
                    if(generator != null ){
                        // The generator runs off the event thread so the UI stays responsive; its
                        // exceptions are only printed to the error stream.
                        Thread thread = new Thread(){
                            public void run(){
                                try{

                                    generator.generate(win);
                                }catch(Exception ex)
                                {
                                    ex.printStackTrace();
                                }
                            }
                        };
                        thread.start();
                    }
                }
            }

        }

    }

    /**
     * Hook consulted at the start of each click; return false to stop printing.
     */
    public interface OperationBeforePrint {
        boolean canPrint();
    }

    public void setOperationBeforPrint(OperationBeforePrint operationBeforPrint) {
        this.operationBeforPrint = operationBeforPrint;
    }
}
