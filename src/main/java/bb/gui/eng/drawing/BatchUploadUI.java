/*
 * Swing panel that uploads every file under a chosen directory on a background thread. The worker
 * first counts the files to size the progress bar, then walks the tree depth-first and passes each
 * file to the singleUpload hook. Each returned Notice is logged on the event thread. Subclasses
 * supply the per-file upload, the starting arguments, per-subdirectory arguments and a file filter
 * through protected hooks. The volatile cancel and wait flags are shared by the worker and the
 * event thread: Stop, Close and the warning dialog use them to end or pause a run.
 */
package bb.gui.eng.drawing;

import bb.gui.ClientUtil;
import bb.gui.ColorStore;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.base.ClientUI;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.i18n.BB2Translator;
import bb.gui.main.MainTabCloseListener;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.AddButton;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.FileChooserManager;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.OpenFileButton;
import bb.gui.swing.TableLayout;

import free.FreeIconStore;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.MalformedURLException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class BatchUploadUI extends ClientUI
{

    JTextField       txtFileName   = new DisplayTextField();
    OpenFileButton   btnExplore    = new OpenFileButton();


    JPanel           buttonPane    = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
    JPanel           southPane     = new JPanel(new BorderLayout());
  
    AddButton                       btnAdd        = new AddButton();

    BB2UIButton                     btnClose      = new BB2UIButton();


    BB2UIButton                     btnStop        = new BB2UIButton(PurchasingUtil.getString("SingleMrpUITables.Stop"));

    /**
     * Set by selectDirectory. startUpload does nothing while this is null.
     */
    File                            selectedFile  = null;

    JTextArea                       txtFailLog    = new JTextArea();
    JTextArea                       txtSuccessLog = new JTextArea();
    
    PartFromComboBox txtPartFrom    = new PartFromComboBox();
    BB2UIButton                     btnClear      = new BB2UIButton();

    String                          note          = EngineeringUtil.getString("BatchUploadUI.Note");
    /**
     * Text comes from the overridable getNote(), which returns an empty string in this class.
     */
    JTextAreaLabel                  txtNote       = new JTextAreaLabel(getNote());
    JProgressBar                    bar           = new JProgressBar();

                                    
    /**
     * Suffix appended to a file's base name to find its thumbnail image, so "p1.dwf" is matched
     * with "p1_tb.jpeg", "p1_tb.png" and so on.
     */
    String                          thumbnail     = "_tb";
    
    /**
     * True whenever no run is active. startUpload clears it, and the worker sets it again when it
     * finishes or fails. Stop, Close and a "No" to a warning also set it, after which the count
     * and upload walks return at their next entry.
     */
    volatile boolean                cancel        = true;
    /**
     * Pause flag. It is raised after a WARNING notice or while the close confirmation is shown,
     * and batchUpload holds before each entry until it drops.
     */
    volatile boolean                wait          = false;

    /**
     * Thread of the most recent run, kept so startUpload can refuse to start a second one while it
     * is alive.
     */
    Thread                          worker        = null;
    

    public BatchUploadUI() {
        init();
        addTabCloseListener(new MainTabCloseListener() {
            public void tabClosed() {
            }

            // Vetoes closing the tab while cancel is false, that is, while an upload is running.
            public boolean tabClosing() {
                // keep the tab open while an upload is running
                if (!BatchUploadUI.this.cancel) {
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * Hook giving the arguments for the top-level batchUpload call. Returns null here.
     */
    protected Object[] getInitArgs() {
        return null;
    }

    private void selectDirectory() {

        // A null result leaves the previous selection and text field unchanged.
        selectedFile = FileChooserManager.getSelectedDirectory(this);
        if (selectedFile != null) {
            txtFileName.setText(selectedFile.getAbsolutePath());
        } 

    }
    
    protected String getNote(){
        return "";
    }


    /**
     * Hook that uploads one file. A null result logs nothing. An exception aborts the whole run:
     * the worker catches it, shows it and sets cancel.
     */
    protected Notice singleUpload(Object[] args,File selectedFile) throws Exception{
        return null;
    }
    
    /**
     * Called for each subdirectory to derive the arguments handed down to its files. By default
     * the same array is passed on.
     */
    protected Object[] getNewArgs(Object[] args,File f) {
        return args;
    }
    
    /**
     * Filter applied to files and directories with their depth. Returning false skips a file or a
     * whole subtree. The count and upload walks both use it, so the bar maximum matches the files
     * uploaded.
     */
    protected boolean checkFile(File selectedFile,int level) {
        return true;
    }

    int totalCount  = 0;
    /**
     * Recursive callers pass 0 and add up the results. Example: a root holding a.dwf, b.dwf and
     * sub/c.dwf gives 1 + 1 + (sub at level 1 → 1) = 3.
     */
    protected int getTotalFileCount(File selectedFile, int level,int totalCount) {   
        if(selectedFile == null || cancel)
            return totalCount;
        if(!checkFile(selectedFile,level))
            return totalCount;
        if(selectedFile.isFile())
            return ++totalCount;
        File[] files = selectedFile.listFiles();
        // listFiles returns null on an I/O error, which is counted as an empty directory.
        if(files == null)   
            return totalCount;
        for (int i = 0; i < files.length; i++) {
            File f = files[i];
            if(f.isFile())
                totalCount += getTotalFileCount(f,level,0);
            else
                totalCount += getTotalFileCount(f,level+1,0);
        }
        return totalCount;
    }
    
    
    
    /**
     * Ignored when no folder is chosen or when a previous worker is still alive.
     */
    private void startUpload() {

        if (selectedFile == null) {
            return;
        }
        if (worker != null && worker.isAlive()) {
            return;
        }
        
        
        try {
            // Both flags are reset before the thread starts, so the tab-close veto and the walks
            // see an active run.
            cancel = false;
            wait   = false;
            clearLog();
            // The worker counts the files, sizes the bar, walks the tree from level 0 with
            // getInitArgs, then reports completion. UI updates are posted with invokeLater.
            Thread t = new Thread() {
                public void run() {
                    try {
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                btnAdd.setEnabled(false);
                                bar.setString(EngineeringUtil.getString("BatchUploadUI.Countingthetotaloffiletouploadpleasewait"));

                            }
                        });

                        totalCount = getTotalFileCount(selectedFile, 0, 0);
                        bar.setMaximum(totalCount);

                        batchUpload(getInitArgs(),selectedFile,0);
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                bar.setString(EngineeringUtil.getString("BatchUploadUI.Finished"));
                                btnAdd.setEnabled(true);
                            }
                        });

                    } catch (final Exception e) {
                        // A failed run is marked idle so that the tab may close and Add works
                        // again.
                        cancel = true;
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                btnAdd.setEnabled(true);
                                ClientUtil.showException(e);
                            }
                        });
                        return;
                    }
                    // A normal end also marks the run idle.
                    cancel = true;
                }
            };
            worker = t;
            t.start();

        } catch (Exception e1) {
            ClientUtil.showException(e1);
        }

    }

    /**
     * Number of files reached so far, used as the bar value. clearLog resets it together with
     * totalCount.
     */
    int finishCount = 0;
    /**
     * Same depth-first walk as getTotalFileCount. Files keep the current args and level.
     * Subdirectories get getNewArgs and level + 1. A SUCCESS notice goes to the success log and
     * any other type to the fail log. A WARNING also pauses the walk until the user answers the
     * dialog.
     */
    protected synchronized void batchUpload(Object[] args,final File selectedFile,int level) throws Exception {

        if(selectedFile==null || cancel)
            return;
        if(!checkFile(selectedFile,level))
            return;
        // Holds here until the event thread clears wait after a warning answer or a declined
        // close.
        while(wait){}
        if (selectedFile.isFile()) {
            // Counted before the upload, so the bar shows the file in progress as done. Example:
            // third of 5 files → value 3 of 5.
            finishCount++;
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    bar.setString(EngineeringUtil.getString("BatchUploadUI.StartUpload") +" "
                            + selectedFile.getName() + " ");
                    bar.setValue(finishCount);
                }
            });
            
            final Notice notice = singleUpload(args,selectedFile);
            if(notice != null){
                final String type =  notice.getType();
                if(type.equalsIgnoreCase(NoticeType.WARNING)){
                    // Raised on the worker thread, before the dialog is posted, so the next entry
                    // cannot start before the user answers.
                    wait = true;
                }

                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        if(type.equalsIgnoreCase(NoticeType.SUCCESS)){
                            txtSuccessLog.append(notice.getMessage() + "\n\n");
                        }else{
                            txtFailLog.append(notice.getMessage() + "\n\n");
                            //Show confirm
                            if(type.equalsIgnoreCase(NoticeType.WARNING)){
                                int option = CommonUI.showWarningConfirm(BatchUploadUI.this,notice.getMessage()+"\ncontinue?",JOptionPane.YES_NO_OPTION);
                                if(option == JOptionPane.YES_OPTION){
                                    // "Yes" resumes the walk. "No" sets cancel, so the walk
                                    // returns at its next entry.
                                    wait = false;
                                }else{
                                    cancel = true;
                                }
                                
                            }
                        }
                    }
                });
                
            }
            
        } else {
            File[] files = selectedFile.listFiles();
            if (files == null) {
                return;
            }
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                // Plain files stay at the current level with the same args, while directories
                // descend one level with derived args.
                if (f.isFile()) {
                    batchUpload(args,f,level);
                } else {
                    Object[] newArgs = getNewArgs(args,f);
                    batchUpload(newArgs,f,level+1);
                }

            }

        }

    }

    private void init() {
        setLayout(new BorderLayout());

        add(createCenterPane());
        // The button row sits at the bottom of southPane, which createMainPane places at the
        // bottom of the main pane.
        southPane.add(buttonPane,BorderLayout.SOUTH);
        

        btnAdd.setIcon(FreeIconStore.UPLOAD_ICON);
        btnAdd.setText(EngineeringUtil.getString("BatchUploadUI.StartUpload"));

        buttonPane.add(btnAdd);
        buttonPane.add(btnStop);
        buttonPane.add(btnClose);
        
        btnClose.setIcon(IconStore.OK_ICON);
        btnClose.setText(BB2Translator.getString("CloseButton.Close"));
        btnStop.setIcon(ClientUtil.getIcon("stop.png"));
        btnStop.setText(PurchasingUtil.getString("SingleMrpUITables.Stop"));

        btnExplore.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                selectDirectory();
            }
        });
        btnAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                startUpload();
            }
        });

        btnClear.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                clearLog();
            }
        });
        
        btnStop.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
               // Only raises the flag. The file being uploaded finishes, and the walk stops at its
               // next entry. Add is re-enabled at once, but startUpload still refuses until the
               // old worker thread ends.
               cancel = true;
               btnAdd.setEnabled(true);
            }
        });
        btnClose.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        
                        // During a run the walk is paused while the user confirms. Confirming
                        // cancels and disposes. Declining resumes by clearing wait.
                        if (!cancel) {
                            wait = true;
                            int answer = CommonUI.showCancelWarningMessage(BatchUploadUI.this);
                            if(answer == JOptionPane.YES_OPTION){
                                cancel = true;
                                wait = false;
                                dispose();
                            }else{
                                wait = false;
                            } 
                        }else{
                            dispose();
                        }
                    }
                });
                  
            }
        });


        ClientUtil.setupWindow(this);
    }
    
    private JPanel createCenterPane(){
        JPanel centerPane = new JPanel(new BorderLayout()){
            public Dimension getPreferredSize(){
                // Keeps the preferred width at 600 pixels or more. Example: a preferred width of
                // 450 becomes 600, while 800 stays 800.
                Dimension s = super.getPreferredSize();
                int height = s.height;
                int width  = s.width;
                width = Math.max(600, width);
                return new Dimension(width,height);
            }
        };
        
        centerPane.add(createMainPane());
        return centerPane;
    }
    
    
    private JPanel createMainPane() {
        JPanel mainPane = new JPanel(new BorderLayout());
        JPanel generalPane = new JPanel(new TableLayout(5, 5, true));

        generalPane.setBorder(BorderFactory.createEmptyBorder(5, 10, 0, 10));
        mainPane.add(generalPane);
        mainPane.add(southPane, BorderLayout.SOUTH);


        
        // Components are added in pairs, label first. The empty label pairs with the note.
        generalPane.add(new JLabel());
        generalPane.add(txtNote);
        txtNote.setForeground(Color.red);

        generalPane.add(new JLabel(EngineeringUtil.getString("BatchUploadDwfUI.Selectafolder")));
        
        JPanel filePane = new JPanel(new BorderLayout());
        txtFileName.setColumns(12);
        filePane.add(txtFileName);
        filePane.add(btnExplore, BorderLayout.EAST);

        generalPane.add(filePane);
        
        generalPane.add(new JLabel(EngineeringUtil.getString("DwfHomePageByPNSearchPane.PartFrom")));
        generalPane.add(txtPartFrom);
        generalPane.add(new JLabel(EngineeringUtil.getString("BatchUploadDwfUI.Progress")));
        generalPane.add(bar);
        bar.setStringPainted(true);
        
        generalPane.add(new JLabel(EngineeringUtil.getString("BatchUploadDwfUI.SuccessLog")));
        txtSuccessLog.setRows(12);
        generalPane.add(new JScrollPane(txtSuccessLog));
        
        generalPane.add(new JLabel(EngineeringUtil.getString("BatchUploadDwfUI.FailLog")));
        generalPane.add(new JScrollPane(txtFailLog));
        txtFailLog.setForeground(ColorStore.BACKGROUND_WARNING_FIELD);
        return mainPane;
    }
    
    
    protected  void addMoreComponent(JPanel generalPane){

        
    }
    
    /**
     * Looks in the file's own directory for "<base>_tb" with the first existing extension in the
     * order jpeg, jpg, gif, png, bmp. If found, it returns that image scaled by
     * ClientUtil.getThumbnail to 100 by 150 on white, otherwise null.
     */
    protected ImageIcon searchImageIcon(File selectedFile){ 
        
        String fileName = selectedFile.getName();
        String path     = selectedFile.getAbsolutePath();
        
        // strip the trailing file name to get the containing directory
        path  = path.substring(0, path.length() - fileName.length());
        if(!path.endsWith(File.separator))
            path = path + File.separator;
        
        // Only the last extension is removed, so "a.b.dwf" becomes "a.b", and a name without a dot
        // is kept whole.
        if(fileName.lastIndexOf(".")!= -1)
            fileName = fileName.substring(0, fileName.lastIndexOf("."));
        fileName = fileName + thumbnail;
        
        String[] exts = {".jpeg",".jpg",".gif",".png",".bmp"};
        File f = null;
        for (String ext : exts) {
            f = new File(path + fileName + ext);
            if(f.exists())
                break;
            // Reset so that a null after the loop means no candidate exists.
            f = null;            
        }
        
        if(f != null){
            try {
                ImageIcon icon = new ImageIcon(f.toURI().toURL());
                icon = ClientUtil.getThumbnail(icon.getImage(), 100, 150,Color.white);
                return icon;
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
        
        return null;
    }
    

    /**
     * Runs at the start of each upload and on Clear. It resets both logs, the bar and both
     * counters.
     */
    private void clearLog() {
        txtFailLog.setText("");
        txtSuccessLog.setText("");
        bar.setString("");
        bar.setValue(0);
        totalCount  = 0;
        finishCount = 0;
    }
    
    /**
     * Notice types, compared case-insensitively in batchUpload.
     */
    public class NoticeType{
        public static final String WARNING = "WARNING";
        public static final String MESSAGE = "MESSAGE";
        public static final String SUCCESS = "SUCCESS";
    }
    
    /**
     * Result of one singleUpload call. Its type picks the log and decides whether the walk pauses
     * for confirmation.
     */
    public class Notice{
       int    id = 0;
       String type    = NoticeType.MESSAGE;
       String message = "";

       /**
        * Keeps the default MESSAGE type, so the message lands in the fail log.
        */
       public Notice(String message){
           this.message = message;
       }
       
       public Notice(String type,String message){
           this.type    = type;
           this.message = message;
       }
       
       public Notice(String type,String message,int id){
           this.type    = type;
           this.message = message; 
           this.id      = id;
       }
       
       
       public String getMessage(){
           return message;
       }
       
       public void setMessage(String message){
           this.message = message;
       }
       
       public String getType(){
           return type;
       }
       
       public void setType(String type){
           this.type = type;
       }
       
       public int getId(){
           return id;
       }
       
       public void setId(int id){
           this.id = id;
       }
    
    }


}
