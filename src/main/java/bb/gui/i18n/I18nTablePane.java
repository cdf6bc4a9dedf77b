/*
 * Shows one module's translation keys as an editable table with one column per locale, and writes
 * them back to properties files. Loading is lazy: the first time the pane is shown, loadData reads
 * the default-locale file for the keys, then for each locale its bundled file, the user's myi18n
 * override file and the loadOthersForLocale hook, all on a background thread into a temporary box
 * that is moved into the table on the event thread. Edits are tracked per row by
 * '<locale>.changed' flags and for the whole pane by needSave, which also puts a '*' on the tab
 * title. save turns the rows into files whose paths depend on partnerMode and appMode; cut, copy
 * and paste go through the ToolkitUI help box.
 */
package bb.gui.i18n;

import bb.gui.ClientConst;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.base.BB2Node;
import bb.gui.swing.AddButton;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.CopyButton;
import bb.gui.swing.DeleteButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.WaitingUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.Element;
import twaver.TDataBox;

public class I18nTablePane extends JPanel {

    /**
     * When true, the editing buttons are left off the toolbar, the info bar shows both 'Load From'
     * and 'Save To', saves go under the myi18n directory, and only changed or myi18n rows are
     * written.
     */
    private boolean partnerMode=false;
    /**
     * When true, the default URL and the module name are used as given for the shown source
     * location and the save paths, instead of being rebuilt from the directory layout.
     */
    private boolean appMode=false;
    private JFrame mainUI=null;
    private URL defaultLocaleURL=null;
    private String moduleName="";
    /**
     * Dirty flag; change it only through setNeedSave so the tab title '*' and the ToolkitUI save
     * button stay in step with it.
     */
    private boolean needSave=false;

    private JPanel toolbarPane=new JPanel();
    private AddButton btnAdd=new AddButton();
    private DeleteButton btnDelete=new DeleteButton();
    private BB2UIButton btnCut=new BB2UIButton("Cut");
    private BB2UIButton btnCopy=new CopyButton();
    private BB2UIButton btnPaste=new BB2UIButton("Paste");

    private DisplayTextField txtSourceLocation=new DisplayTextField();
    private DisplayTextField txtDestinationLocation=new DisplayTextField();

    private I18nTable table=null;
    /**
     * Set true on the event thread once the loaded rows are in the table; volatile because
     * loadDataAndWait polls it from another thread.
     */
    private volatile boolean loaded=false;

    /**
     * Locales that get a column, a load pass and a saved file; the default locale is loaded
     * separately and only supplies the keys.
     */
    private ArrayList<Locale> locales=null;

    private DisplayTextField txtTotalCount=new DisplayTextField();

    public I18nTablePane(JFrame mainUI,URL defaultLocaleURL,String module,ArrayList<Locale> locales,boolean partnerMode,boolean appMode) {
        this.mainUI=mainUI;
        this.defaultLocaleURL=defaultLocaleURL;
        this.moduleName=module;
        this.locales=locales;
        this.partnerMode=partnerMode;
        this.appMode=appMode;
        init();
        // Data is read lazily, on showing the pane, not at construction.
        this.addComponentListener(new ComponentAdapter(){
                                      public void componentShown(ComponentEvent e){
                                          loadData();
                                      }
                                  });
        // Dereferences defaultLocaleURL, so the constructor needs a non-null URL.
        updateLocations();
    }

    private void init() {
        setLayout(new BorderLayout());
        toolbarPane.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));

        btnAdd.setToolTipText("Create a new i18n key");
        btnAdd.addActionListener(new ActionListener(){
                                     public void actionPerformed(ActionEvent e) {
                                         addItem();
                                     }
                                 });

        btnDelete.addActionListener(new ActionListener(){
                                        public void actionPerformed(ActionEvent e) {
                                            deleteItem();
                                        }
                                    });
        btnDelete.setToolTipText("Delete selected lines");
        btnDelete.setIcon(IconStore.DELETE_ICON);

        btnCut.setIcon(IconStore.CANCEL_ICON);

        btnCut.setToolTipText("Cut selected lines");
        btnCut.addActionListener(new ActionListener(){
                                    public void actionPerformed(ActionEvent e) {
                                        cutItems();
                                    }
                                });

        btnPaste.setToolTipText("Paste selected lines");
        btnPaste.setIcon(IconStore.NEXT_ICON);
        btnPaste.addActionListener(new ActionListener(){
                                    public void actionPerformed(ActionEvent e) {
                                        pasteItems();
                                    }
                                });

        btnCopy.setToolTipText("Copy selected lines");
        btnCopy.addActionListener(new ActionListener(){
                                      public void actionPerformed(ActionEvent e) {
                                          copyItems();
                                      }
                                  });

        // createTable is overridable and runs during construction, so an override runs before its
        // own subclass's field initializers.
        table=createTable(locales,partnerMode);

        add(new JScrollPane(table),BorderLayout.CENTER);

        // Partner mode gets none of the add, delete, cut, copy or paste buttons.
        if(!partnerMode) {
            toolbarPane.add(btnAdd,null);
        }

        if(!partnerMode) {
            toolbarPane.add(btnDelete,null);
            toolbarPane.add(btnCut,null);
            toolbarPane.add(btnCopy,null);
            toolbarPane.add(btnPaste,null);
        }

        JPanel topPane=new JPanel(new BorderLayout());
        topPane.add(toolbarPane,BorderLayout.CENTER);

        add(topPane,BorderLayout.NORTH);

        btnAdd.setIcon(IconStore.NEW_ICON);

        JPanel infoPane=new JPanel(new FlowLayout(FlowLayout.TRAILING,5,0));

        infoPane.add(new JLabel("Total Count:"));
        infoPane.add(txtTotalCount);
        txtTotalCount.setForeground(Color.red);

        // Partner mode reads from the bundled files but saves elsewhere, so both locations are
        // shown; otherwise only the file location.
        if(partnerMode){
            infoPane.add(new JLabel("Load From:"));
        }else{
            infoPane.add(new JLabel("File Location:"));
        }
        infoPane.add(txtSourceLocation);

        if(partnerMode){
            infoPane.add(new JLabel("Save To:"));
            infoPane.add(txtDestinationLocation);
        }

        topPane.add(infoPane,BorderLayout.EAST);

    }

    protected I18nTable createTable(ArrayList<Locale> locales,boolean partnerMode){
    	return new I18nTable(locales,partnerMode);
    }

    /**
     * Builds the source text from the default URL: in developer mode 'file:/x/res/Main' with
     * module Res shows 'file:/x/res/Res'; in partner mode everything after the last '!' becomes
     * '...' plus the module; in app mode the URL is shown unchanged.
     */
    private void updateLocations(){
        String location=defaultLocaleURL.toString();

        if(!appMode){
            if(partnerMode){
                location=location.substring(0,location.lastIndexOf("!")+1);
                location=location+"..."+this.moduleName;
            }else{
                location=location.substring(0,location.lastIndexOf("/")+1);
                location=location+moduleName;
            }
        }
        txtSourceLocation.setText(location);

        // The destination is always the myi18n directory URL followed by the module name, though
        // it is only displayed in partner mode.
        String myi18nDirName=DebugResourceBundle.MY_I18N_PATH;
        File file=new File(myi18nDirName);

        try{
        txtDestinationLocation.setText(file.toURI().toURL().toString()+moduleName);
        }
        catch(Exception ex){
            ex.printStackTrace();
        }

    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Does nothing once loaded is true. Files are read on a new thread so the waiting dialog can
     * be shown, and the rows reach the table only inside the invokeLater task on the event thread.
     */
    public void loadData(){
        if(!loaded){
            final WaitingUI waitingUI=WaitingUI.getInstance();
            final TDataBox tempBox=new TDataBox();

            Thread thread=new Thread(){
                public void run(){

                    //load default first
                    waitingUI.setHeadTitle("Loading keys...");
                    // The default locale must come first: it is the only pass that creates rows,
                    // and the later passes only fill in rows whose key it created.
                    loadForLocale(tempBox,ClientConst.DEFAULT_LOCALE,false);

                    //load other locales
                    for(Locale locale:locales){
                        waitingUI.setHeadTitle("Loading language "+locale.toString()+"...");
                        loadForLocale(tempBox,locale,false);

                        waitingUI.setHeadTitle("Loading language "+locale.toString()+" myi18n...");
                        loadForLocale(tempBox,locale,true);

                        waitingUI.setHeadTitle("Loading language "+locale.toString()+" extra data...");
                        loadOthersForLocale(tempBox,locale);

                        waitingUI.setHeadTitle("Data loaded, prepare display...");
                    }


                    // The table's data box is touched only here, on the event thread; tempBox is
                    // filled off that thread and handed over in one addElements call.
                    SwingUtilities.invokeLater(new Runnable(){
                                                   public void run(){

                                                       //show data
                                                       waitingUI.setHeadTitle("Clear table...");
                                                       table.getDataBox().clear();

                                                       waitingUI.setHeadTitle("Display all translation items...");
                                                       table.getDataBox().addElements(tempBox.getAllElementsReverse());
                                                       updateTotalCount();

                                                       tempBox.clear();
                                                       waitingUI.setVisible(false);

                                                       // Set after the rows are added, so the data box
                                                       // listener below does not count the load's own clear
                                                       // and additions as unsaved edits.
                                                       loaded=true;

                                                       if(mainUI instanceof ToolkitUI){
                                                    	   ((ToolkitUI)mainUI).updateTotalCount();
                                                       }

                                                   }
                                               });
                }
            };

            thread.start();

            waitingUI.setVisible(true);

            // When loadData runs on the event thread, as from componentShown, these listeners are
            // in place before the invokeLater task can deliver any rows.
            table.getDataBox().addElementPropertyChangeListener(new PropertyChangeListener(){
                                                                    private boolean adjusting=false;

                                                                    public void propertyChange(PropertyChangeEvent evt) {
                                                                        // Reacts only to property names starting with 'CP:';
                                                                        // a change of 'CP:fr_FR' sets the row's
                                                                        // 'fr_FR.changed' flag, which writeToFile reads. The
                                                                        // adjusting guard keeps the flag write from being
                                                                        // handled again if it raises its own event.
                                                                        if(evt.getPropertyName().startsWith("CP:")&&!adjusting){
                                                                            setNeedSave(true);

                                                                            String localeName=evt.getPropertyName().substring("CP:".length());
                                                                            String changedKey=localeName+".changed";

                                                                            final BB2Node node=(BB2Node)evt.getSource();

                                                                            adjusting=true;

                                                                            node.putClientProperty(changedKey,true);

                                                                            adjusting=false;
                                                                        }
                                                                    }
                                                                });

            // Every add, remove or clear refreshes the toolkit's total count, but marks the pane
            // dirty only once loading is done.
            table.getDataBox().addDataBoxListener(new DataBoxAdapter(){
                public void elementAdded(DataBoxEvent e){
                	update();
                }
                public void elementRemoved(DataBoxEvent e){
                	update();
                }
                public void elementsCleared(DataBoxEvent e){
                	update();
                }

                private void update(){
                	if(mainUI instanceof ToolkitUI){
                		((ToolkitUI)mainUI).updateTotalCount();
                	}
                	if(loaded){
                		setNeedSave(true);
                	}
                }
            });

            // Marks the tab title green in HTML once loading has started.
            setTitle("<html><font color=green>"+getTitle());
        }
    }

    /**
     * Only lines whose trimmed text has '=' after its first character count; the key is the text
     * before the first '=' and the translation the rest, both trimmed, with escapes turned into
     * characters. Example: 'title = Hello' in module Res fills row 'Res@title'. Any failure,
     * including a null URL from getLocaleUrl, ends the file early and is only logged.
     */
    private void loadForLocale(TDataBox box,Locale locale,boolean myi18n){
        BufferedReader reader=null;
        try{
            URL localeURL=getLocaleUrl(locale,myi18n);
            reader=new BufferedReader(new InputStreamReader(localeURL.openStream()));

            String line=reader.readLine();
            while(line!=null){
                if(line.trim().indexOf("=")>0){
                    String key=line.substring(0,line.indexOf("=")).trim();
                    String translation=line.substring(line.indexOf("=")+1).trim();//escaped characters are retained
                    //convert to char
                    translation=ClientUtil.fromUnicode(translation);

                    String id=moduleName+"@"+key;

                    BB2Node node=(BB2Node)box.getElementByID(id);

                    // The default, non-myi18n pass creates a row for each unseen key and stores
                    // only the key; a repeated key falls through and stores its text under the
                    // default locale. Other passes never create rows, so keys absent from the
                    // default file are dropped.
                    boolean loadKeyOnly=ClientConst.DEFAULT_LOCALE==locale&&node==null&&!myi18n;
                    if(loadKeyOnly){
                        //only load key from default properties
                        node=new BB2Node(id);
                        node.putClientProperty("key",key);
                        box.addElement(node);
                    }else{
                        if(node!=null){
                            node.putClientProperty(locale.toString(),translation);
                            if(myi18n){
                                // Records that the value came from the override file, which keeps
                                // the row in later partner-mode saves.
                                node.putClientProperty(locale.toString()+".myi18n",true);
                            }
                        }
                    }
                }
                line=reader.readLine();
            }
        }
        catch(Exception ex){
            // A missing override file is expected and goes to standard output; a missing bundled
            // file goes to standard error.
            if(myi18n){
                System.out.println("No myi18n files for locale:"+locale);
            }else{
                System.err.println("can't find files for locale:"+locale+", exception message:"+ex.getMessage());
            }
        }
        finally{
            if(reader!=null){
                try{
                    reader.close();
                }
                catch(Exception ex){
                }
            }
        }

    }

    /**
     * Adds a row with an empty key and an empty text for every locale, then scrolls to it.
     */
    private void addItem() {

        BB2Node node=new BB2Node();
        node.putClientProperty("key","");
        for(Locale locale:locales){
            node.putClientProperty(locale.toString(),"");
        }
        // The order flag is switched on only around this one insertion and reset right after.
        table.setConverseIncreaseOrder(true);
        table.getDataBox().addElement(node);
        table.setConverseIncreaseOrder(false);

        table.ensureVisible(node);

    }

    public boolean hasDuplicateKey(){
        for(int i=0;i<table.getRowCount();i++){
            BB2Node node=(BB2Node)table.getElementByRowIndex(i);
            List result=table.getFinder().find(node.getClientProperty("key"));
            if(result!=null&&result.size()>1){
                return false;
            }
        }
        return true;
    }

    public void save(){
        save(true);
    }

    /**
     * With considerNeedSave false every file is written regardless of the dirty flag and every row
     * counts as changed; with true nothing happens unless needSave is set. For module Res and
     * locale fr_FR the path is 'src/bb/gui/i18n/_fr_FR/Res_fr_FR.properties' in developer mode,
     * MY_I18N_PATH+'_fr_FR/Res_fr_FR.properties' in partner mode and 'Res_fr_FR.properties' in app
     * mode.
     */
    public void save(boolean considerNeedSave){
        if(!considerNeedSave||(considerNeedSave&&needSave)){
            try{
                String location=null;
                if(appMode){
                    location=moduleName;
                }else if(partnerMode){
                    location=DebugResourceBundle.MY_I18N_PATH;
                    File myi18nPath=new File(location);
                    if(!myi18nPath.exists()){
                        myi18nPath.mkdirs();
                    }
                }else{
                    location="src/bb/gui/i18n/";
                }

                for(Locale locale:locales){
                    String filename=location+"_"+locale.toString()+"/";

                    if(!appMode){
                        // mkdir creates only the last directory level, so the locale directory's
                        // parent must already exist.
                        File dir=new File(filename);
                        if(!dir.exists()){
                            dir.mkdir();
                        }
                    }

                    if(!appMode){
                        filename=filename+moduleName+"_"+locale.toString()+".properties";
                    }else{
                        filename=location+"_"+locale.toString()+".properties";
                    }

                    File file=new File(filename);

                    writeToFile(locale,file,true,considerNeedSave);

                    // zh_CN also gets a '.Chinese.properties' file with characters written as-is
                    // instead of Unicode escapes. In partner mode the first write has just set
                    // '.myi18n' on each row it wrote, so this second write includes the same rows
                    // although their '.changed' flags were reset.
                    if(locale.toString().equalsIgnoreCase("zh_CN")){
                        if(appMode){
                            filename=location+"_"+locale.toString()+".Chinese.properties";
                        }else{
                            filename=location+"_"+locale.toString()+"/"+moduleName+"_"+locale.toString()+".Chinese.properties";
                        }

                        file=new File(filename);
                        writeToFile(locale,file,false,considerNeedSave);
                    }

                }

                // Reached only if every write succeeded; after an exception the pane stays dirty.
                setNeedSave(false);
            }
            catch(Exception ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * Writes one 'key=translation' line per qualifying row in table row order, UTF-8 encoded, with
     * a null key or text written as empty. The file is opened only at the first qualifying row, so
     * when none qualifies no file is created and an existing one is left as it was.
     */
    private void writeToFile(Locale locale,File file,boolean useUnicode,boolean considerNeedSave)
        throws Exception{

        OutputStreamWriter writer=null;
        try{

        for(int i=0;i<table.getRowCount();i++){
            BB2Node node=(BB2Node)table.getElementByRowIndex(i);

            boolean changed=false;
            if(considerNeedSave){
                Object changedValue=node.getClientProperty(locale.toString()+".changed");
                if(changedValue instanceof Boolean){
                    changed=(Boolean)changedValue;
                }
            }else{
                changed=true;
            }

            boolean myi18n=false;
            Object myi18nValue=node.getClientProperty(locale.toString()+".myi18n");

            if(myi18nValue instanceof Boolean){
                myi18n=(Boolean)myi18nValue;
            }

            // Outside partner mode every row is written; in partner mode only rows edited for this
            // locale (all rows, when needSave is not considered) or ones already marked as myi18n.
            boolean needWrite=!partnerMode||(partnerMode&&(changed||myi18n));
            if(needWrite){
                String key=(String)node.getClientProperty("key");
                key=key==null?"":key;

                String translation=(String)node.getClientProperty(locale.toString());
                translation=translation==null?"":translation;

                if(useUnicode){
                    translation=ClientUtil.toUnicode(translation);
                }

                if(writer==null){
                    writer=new OutputStreamWriter(new FileOutputStream(file),"UTF-8");
                }

                writer.write(key);
                writer.write("="+translation+"\n");
                // Clearing '.changed' and setting '.myi18n' means a row once saved stays in later
                // partner-mode files even if it is not edited again.
                node.putClientProperty(locale.toString()+".changed",false);
                node.putClientProperty(locale.toString()+".myi18n",true);
            }
        }

        }
        finally{
            if(writer!=null){
                writer.close();
            }
        }

    }

    /**
     * Deletes one selected row per pass until the selection is empty, marking the pane dirty each
     * time.
     */
    private void deleteItem() {
        while(!table.getSelectionModel().isSelectionEmpty()){
            table.deleteSelectedRow();

            setNeedSave(true);
        }
    }

    public I18nTable getTable(){
        return table;
    }

    public String getModuleName(){
        return moduleName;
    }

    /**
     * Takes effect only when the pane sits directly in a JTabbedPane; getTitle returns null
     * otherwise.
     */
    public void setTitle(String title){
        if(getParent() instanceof JTabbedPane){
            JTabbedPane tab=(JTabbedPane)getParent();
            int index=tab.indexOfComponent(this);
            tab.setTitleAt(index,title);
        }
    }

    public String getTitle(){
        if(getParent() instanceof JTabbedPane){
            JTabbedPane tab=(JTabbedPane)getParent();
            int index=tab.indexOfComponent(this);
            return tab.getTitleAt(index);
        }
        return null;
    }

    public boolean isNeedSave() {
        return needSave;
    }

    /**
     * Acts only on a real change: becoming dirty enables the ToolkitUI save button and appends '*'
     * to the tab title, becoming clean removes a trailing '*'.
     */
    public void setNeedSave(boolean needSave) {
        if(needSave!=this.needSave){
            this.needSave = needSave;

            String title=getTitle();

            if(needSave){
                if(mainUI instanceof ToolkitUI){
                    ((ToolkitUI)mainUI).enableSaveButton(true);
                }

                if(!title.endsWith("*")){
                    setTitle(title+"*");
                }
            }else{
                if(title.endsWith("*")){
                    setTitle(title.substring(0,title.length()-1));
                }
            }
        }
    }

    /**
     * For myi18n, returns MY_I18N_PATH+'_<locale>/<module>_<locale>.properties', or null when that
     * file or the base directory is missing. Otherwise, outside app mode, the default URL's parent
     * directory is replaced by '_<locale>', then as many characters as RES_FILE_INDICATOR has are
     * cut from the end and '_<locale>.properties' appended. Example for fr_FR, with IND standing
     * for the indicator suffix: '.../res/main/NameIND' becomes
     * '.../res/_fr_FR/Name_fr_FR.properties'.
     */
    private URL getLocaleUrl(Locale locale,boolean myi18n){
        if(myi18n){
            String myi18nDirName=DebugResourceBundle.MY_I18N_PATH;
            File myi18nDir=new File(myi18nDirName);
            if(myi18nDir.exists()){
                String dir=myi18nDirName+"_"+locale.toString()+"/";
                String fileName=dir+moduleName+"_"+locale.toString()+".properties";

                File file=new File(fileName);

                if(file.exists()){
                    try{
                        return file.toURI().toURL();
                    }
                    catch(Exception ex){
                        ex.printStackTrace();
                        return null;
                    }

                }
            }
            return null;
        }else{
            String url=defaultLocaleURL.toString();
            String localeString=locale.toString();

            if(!appMode){
                String head=url.substring(0,url.lastIndexOf("/"));
                head=head.substring(0,head.lastIndexOf("/"));

                url=head+"/_"+localeString+url.substring(url.lastIndexOf("/"));
            }

            //remove the resource file indicator
            url=url.substring(0,url.length()-ToolkitUI.RES_FILE_INDICATOR.length());

            url=url+"_"+localeString;

            url=url+".properties";

            try{
                return new URL(url);
            }
            catch(Exception ex){
                ex.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Hides or shows the 'key' column.
     */
    public void setKeyVisible(boolean visible){
        table.getColumnByName("key").setVisible(visible);
    }

    /**
     * Extension hook, empty here; it runs on the loader thread for each locale after its myi18n
     * pass, so an override should write only into the given box.
     */
    protected void loadOthersForLocale(TDataBox databox,Locale locale){

    }

    /**
     * cut selected items in the table to toolkit help data box
     */
    private void cutItems() {

        // Moves the selected rows out of the table into the ToolkitUI help box, replacing what it
        // held, and names the box 'cut' so a paste empties it afterwards. Without a ToolkitUI
        // frame nothing happens.
        if(mainUI instanceof ToolkitUI){
            ToolkitUI toolkit=(ToolkitUI)mainUI;
            TDataBox helpBox=toolkit.getHelpDataBox();
            helpBox.clear();

            List<Element> selectedNodes=table.getDataBox().getSelectionModel().getAllSelectedElement();
            for(Element element:selectedNodes){
                helpBox.addElement(element);
                table.getDataBox().removeElement(element);
            }

            helpBox.setName("cut");

        }
    }

    /**
     * Puts the selected row objects themselves into the help box under the name 'copy'; pasteItems
     * makes copies when those rows are still in the table.
     */
    private void copyItems(){
        if(mainUI instanceof ToolkitUI){
            ToolkitUI toolkit=(ToolkitUI)mainUI;
            TDataBox helpBox=toolkit.getHelpDataBox();
            helpBox.clear();

            List<Element> selectedNodes=table.getDataBox().getSelectionModel().getAllSelectedElement();
            for(Element element:selectedNodes){
                helpBox.addElement(element);
            }

            helpBox.setName("copy");
        }
    }

    private void pasteItems(){
        if(mainUI instanceof ToolkitUI){
            ToolkitUI toolkit=(ToolkitUI)mainUI;
            TDataBox helpBox=toolkit.getHelpDataBox();

            final List<Element> selectedNodes=helpBox.getAllElements();
            final List<Element> pastedNodes=new ArrayList<Element>();

            for(Element element:selectedNodes){
                //same id cannot be added
                if(table.getDataBox().contains(element)){
                    // The properties are read from the original before copying and put back onto
                    // the copy.
                    Map props=element.getClientProperties();

                    String newID=element.getID().toString()+".Copy";
                    // Stays empty when '<id>.Copy' itself is free, so the key then ends in '.Copy'
                    // alone.
                    String numberSuffix="";//only need numbers

                    if(table.getDataBox().containsByID(newID)){
                        for(int i=1;i<1000;i++){
                            newID=element.getID().toString()+".Copy"+i;
                            if(!table.getDataBox().containsByID(newID)){
                                numberSuffix=i+"";
                                break;
                            }
                        }
                    }
                    element=element.copy(newID);

                    //client properties need to be rebuilt
                    Iterator it=props.keySet().iterator();
                    while(it.hasNext()){
                        Object key=it.next();
                        Object value=props.get(key);
                        if(key.toString().equalsIgnoreCase("key")){
                            value=value.toString()+".Copy"+numberSuffix;
                        }
                        element.putClientProperty(key,value);
                    }

                }

                table.setConverseIncreaseOrder(true);
                table.getDataBox().addElement(element);
                table.setConverseIncreaseOrder(false);

                element.setSelected(true);
                pastedNodes.add(element);
                table.ensureVisible(element);
            }

            //after all elements added, select them later on the event dispatch thread
            SwingUtilities.invokeLater(new Runnable(){

                    public void run() {
                        table.getDataBox().getSelectionModel().appendSelection(pastedNodes);
                    }

                });

            // A cut pastes only once; a copy stays in the help box for repeated pastes.
            if(helpBox.getName().equals("cut")){
                helpBox.clear();
            }
        }
    }

    /**
     * load the data and wait until it is loaded
     */
    public boolean loadDataAndWait(){
        // Polls loaded every 500 ms and returns false if the waiting dialog stops showing first.
        // The rows are applied by an invokeLater task, so this must be called off the event thread
        // or loaded cannot become true while it waits.
        loadData();
        WaitingUI waitingUI=WaitingUI.getInstance();
        while(!isLoaded()){
            try{
                Thread.sleep(500);
            }
            catch(InterruptedException ex){
            }
            if(!waitingUI.isShowing()){//user cancel
                return false;
            }
        }
        return true;
    }

    public void updateTotalCount(){
        // Shows the row count padded with one space on each side.
        txtTotalCount.setText(" "+ClientUtil.getNumberStringWithoutControl(table.getRowCount(),0)+" ");
    }

    public int getTotalCount(){
        return table.getRowCount();
    }

}
