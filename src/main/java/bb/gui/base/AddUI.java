/*
 * Builds a dialog that wraps a caller-supplied AddActionPane in padded, bordered panels above a
 * standard button pane, and wires the Add button to run the pane's preAdd and then add. A
 * successful add can open the pane's following UI as a tab in the main window, and then the dialog
 * is disposed. The static factories return null for a null pane, set the title, and pass the
 * dialog to ClientUtil.setupWindow. The first two factories also convert the title with
 * getStringFromHtml and report construction errors instead of throwing. Every constructor ends in
 * init, which relies on the buttonPane field initializer having already run.
 */
package bb.gui.base;

import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.help.HelpTarget;
import bb.gui.i18n.BB2Translator;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.RequiredFieldLabel;

import free.FreeAddUIBorder;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;

/**
 * add ui
 */
public class AddUI extends ClientUI
{
	public static String ADD_UI="AddUI";
    /**
     * Returns null for a null pane or when building fails, and shows the exception through
     * ClientUtil. The two-argument constructor packs the dialog and uses the translated
     * "AddDialog.Add" tip.
     */
    public static AddUI createAddDialog(AddActionPane addPane, String uiTitle)
    {
        AddUI dlg = null;
        try{
            if(addPane==null)
                return null;
            else
                uiTitle = ClientUtil.getStringFromHtml(uiTitle);
            
            dlg = new AddUI(addPane, uiTitle); 
            dlg.setTitle(uiTitle);
            ClientUtil.setupWindow(dlg);
        }catch(Exception e){
            ClientUtil.showException(e);
            return null;
        }
        
        return dlg;
    }
    
    /**
     * Same as the factory above, except the caller decides whether the pane is packed to a minimum
     * width or stretched.
     */
    public static AddUI createAddDialog(AddActionPane addPane, String uiTitle, boolean ispack)
    {
        AddUI dlg = null;
        try{
            if(addPane==null)
                return null;
            else
                uiTitle = ClientUtil.getStringFromHtml(uiTitle);
            
            dlg = new AddUI(addPane,uiTitle, BB2Translator.getString("AddDialog.Add"), ispack); 
            dlg.setTitle(uiTitle);
            ClientUtil.setupWindow(dlg);
        }catch(Exception e){
            ClientUtil.showException(e);
            return null;
        }
        
        return dlg;
    }
    
    /**
     * Unlike the first two factories, this one uses the title as given, without HTML conversion,
     * and lets construction exceptions reach the caller; it always packs.
     */
    public static AddUI createAddDialog(AddActionPane searchPane, String uiTitle, String tip)
    {
        if(searchPane == null)
            return null;

        AddUI dlg = new AddUI(searchPane, uiTitle, tip,true);
        dlg.setTitle(uiTitle);
        ClientUtil.setupWindow(dlg);
        return dlg;
    }
    
    /**
     * Same as the three-argument factory, but the caller chooses ispack.
     */
    public static AddUI createAddDialog(AddActionPane searchPane, String uiTitle, String tip, boolean ispack)
    {
        if(searchPane == null)
            return null;

        AddUI dlg = new AddUI(searchPane, uiTitle, tip, ispack);
        dlg.setTitle(uiTitle);
        ClientUtil.setupWindow(dlg);
        return dlg;
    }
    public AddUI(AddActionPane addPane, String title){
    	this(addPane, title,BB2Translator.getString("AddDialog.Add"), true);
    }
    
    /**
     * getAddUITitle is called before delegation, so a null pane throws a NullPointerException
     * here.
     */
    public AddUI(AddActionPane addPane){
    	this(addPane, addPane.getAddUITitle(), BB2Translator.getString("AddDialog.Add"), true);
    }
    
    public AddUI(AddActionPane addPane, String title, String tip, boolean ispack)
    {
        init(addPane, title, tip, ispack);
    }
    
    private void init(final AddActionPane addPane_, String title, String tip, boolean ispack)
    {
        // Stored in the field so that the Add listener and getHelpKey can read it later.
        addPane = addPane_;
        
        // set title
        setTitle(title);
        // A null or empty title falls back to the pane's own title, which replaces the title set
        // just above.
        if(title==null || "".equals(title))
            setTitle(addPane_.getAddUITitle());
        
        // main pane
        JPanel mainPane = new JPanel(new BorderLayout());
        {
            JPanel addBorderPane = new JPanel(new BorderLayout());
            addBorderPane.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
            addBorderPane.setOpaque(true);
            
            //add main pane
            addBorderPane.add(addPane_);
            
            // addPaneParent
            JPanel addPaneParent = new JPanel(new FlowLayout(FlowLayout.LEADING,0, 0));
            addPaneParent.setBorder(BorderFactory.createEtchedBorder());
            
            // calc the size
            int height = addPane_.getPreferredSize().height;
            int width = addPane_.getPreferredSize().width;
            
            // When packing, the width is raised to at least 400 pixels and the height is kept. For
            // example, a preferred size of 320x200 becomes 400x200, while 650x200 stays unchanged.
            if(ispack)
            {
                // allow 400 minimum width
                width = Math.max(400, width);    
                addPane_.setPreferredSize(new Dimension(width, height));    
            }
            else
            {
                // Without packing, the parent switches from FlowLayout to BorderLayout, so the
                // content stretches to fill the dialog instead of keeping its preferred width.
                addPaneParent.setLayout(new BorderLayout());
                addPane_.setPreferredSize(new Dimension(width, height));
            }
            
            // addContentPane
            JPanel addContentPane = new JPanel(new BorderLayout());
            // The stack is the add pane at the top, a padded separator in the middle, and the
            // shared button pane at the bottom.
            addContentPane.add(addBorderPane, BorderLayout.NORTH);
            
            //addcontent pane
            JSeparator spLine = new JSeparator();
            spLine.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
            JPanel separatorParent = new JPanel(new BorderLayout());
            separatorParent.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));

            separatorParent.add(spLine, BorderLayout.CENTER);
            addContentPane.add(separatorParent, BorderLayout.CENTER);
            addContentPane.add(buttonPane, BorderLayout.SOUTH);
            addContentPane.setBorder(ClientUtil.createTitleBorder("", new Insets(0, 0, 0, 0)));
            buttonPane.setOpaque(true);
            
            // final main pane
            JPanel gapPane = new JPanel(new BorderLayout());
            gapPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 0));

            gapPane.add(addContentPane, BorderLayout.CENTER);
            addPaneParent.add(gapPane);
            
            // background
            JPanel borderPane = new JPanel(new BorderLayout());
            borderPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
            // This is the same background colour that BaseHomePage.setAddPane applies, so add
            // areas look alike across screens.
            borderPane.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
            borderPane.add(addPaneParent, BorderLayout.CENTER);
            // Replaces the empty border set above, so the panel is left with
            // FreeAddUIBorder.INSTANCE.
            borderPane.setBorder(FreeAddUIBorder.INSTANCE);
            
            mainPane.add(borderPane, BorderLayout.CENTER);
            
        }
        
        // button pane
        buttonPane.getAddButton().setText(BB2Translator.getString("AddButton.Add"));
        // preAdd and add run inside one try. If either throws, the error is shown and result stays
        // false, so the dialog stays open for correction; add returning false also keeps it open.
        buttonPane.getAddButton().addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                boolean result = false;
                if(addPane!=null){
                    try{
                        addPane.preAdd();
                        result = addPane.add();
                    }catch(Exception ex){
                        ClientUtil.showException(AddUI.this, ex);
                    }
                }
                
                // After a successful add, the following UI is shown only if the pane supplies one.
                // Because dispose comes after showTab in the same try, a failure there leaves the
                // dialog open and is reported through CommonUI.
                if(result){
                    try{
                    	ClientUI ui = addPane.getFollowingUI();
                    	if(ui!=null){
                    		AbstractMainUI.getInstance().showTab(ui);
                    	}
                    	
                    	AddUI.this.dispose();
                    }catch(Exception ex){
                        CommonUI.showException(AddUI.this, ex);
                    }
                }
            }
        });
        // Places the required-field marker on the left side of the button row.
        buttonPane.getLeftButtonPane().add(new RequiredFieldLabel());
       
        // scroll pane
        JScrollPane jsp = new JScrollPane();
        jsp.setBorder(null);
        jsp.getViewport().add(mainPane);
        
        add(jsp);
    }
    
    /**
     * get add button
     * @return
     */
    public JButton getAddButton(){
        return buttonPane.getAddButton();
    }
    
    /**
     * get cancel button
     * @return
     */
    public JButton getCancelButton(){
        return buttonPane.getCancelButton();
    }
    
    /**
     * get button pane
     * @return
     */
    public ButtonPane getButtonPane(){
        return buttonPane;
    }

    /**
     * Uses the pane's own help key when it is a HelpTarget, otherwise its class name without the
     * package, and falls back to the superclass key when no pane is set.
     */
    public String getHelpKey()
    {
        if(addPane!=null){
            if(addPane instanceof HelpTarget)
                return ((HelpTarget)addPane).getHelpKey();
            else
                return ClientUtil.getClassNameWithoutPackage(addPane);
        }else
            return super.getHelpKey();
    }
    
    
    /**
     * Field initializers run before any constructor body, so the button pane already exists when
     * init adds it to the layout and attaches the listener.
     */
    private ButtonPane buttonPane = ButtonPaneFactory.createStandardAddUIButtonPane();
    private AddActionPane addPane = null;
}
