/*
 * Lets the user tick parts of a bill's material tree and packs a drawing for each ticked part into
 * one zip file named after the bill, which is then opened on the desktop. The constructor loads
 * the bill tree from the server, init builds the dialog around it, and the download button runs
 * doDownload. doDownload gathers the ticked parts on the event thread, then starts a worker thread
 * that fetches one drawing per part into the client temp directory and zips the written files. The
 * worker and the event thread share a stop flag and the progress window, and the worker blocks on
 * dialogs that ask whether to go on.
 */
package bb.gui.eng.bom;

import bb.common.BillItemOnHandWithPartInfoResult;
import bb.common.BillOnHandWithPartInfoResult;
import bb.common.BillPK;
import bb.common.PartDwfPK;
import bb.common.PartDwfWithPartInfoResult;
import bb.common.PartPK;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.LanguageComboBox;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.drawing.DwfDrawingActionManager;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.WaitingUI;

import free.FreeIconStore;
import free.MainUI;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import twaver.CheckableFilter;
import twaver.Element;

/**
 * 
 * 批量下载物料的图纸
 * 
 *
 */
@SuppressWarnings("serial")
public class BatchDownloadDrawingDlg extends JDialog{
	
	/**
	 * Button bar at the bottom of the dialog; its OK button is relabelled as the download button
	 * in init, and its left pane holds the language picker.
	 */
	private ButtonPane buttonPane = ButtonPaneFactory.createButtonPane("|okWithoutClose,cancel");
	
	private BomTreeSelectPane treePane = null;
	
	/**
	 * Preferred drawing language; its code is read once per download, before the worker starts.
	 */
	private LanguageComboBox cbLanguage = new LanguageComboBox();
	
	/**
	 * Bill whose tree is shown; its bill number also names the zip file.
	 */
	private BillPK billPK = null;
		
	private EngServerActionManager server=EngServerActionManager.getInstance();
	
	
	/*
	 *  构造
	 */
	public BatchDownloadDrawingDlg(BillPK billPK) {
		// Modal, so the main window is blocked while the dialog is open.
		super(MainUI.getInstance(),true);
		this.billPK = billPK;
		try {
			// Any failure here skips init, so the dialog is disposed without ever being laid out.
			BillOnHandWithPartInfoResult result = server.getBillOnHandWithPartInfoResultByBillPk(billPK, ClientContext.getLanguageCode());
			// Tree pane with two extra buttons that expand or collapse the whole tree.
			treePane = new BomTreeSelectPane(result, false, false){

				@Override
				protected void addAdditionalComponents(JPanel buttonPane) {
					BB2UIButton btnExpandAll = new BB2UIButton();
					btnExpandAll.setText(EngineeringUtil.getString("BatchDownloadDrawingDlg.ExpandAll"));
					btnExpandAll.setToolTipText(EngineeringUtil.getString("BatchDownloadDrawingDlg.ExpandAll"));
					btnExpandAll.addActionListener(new ActionListener() {
						@Override
						public void actionPerformed(ActionEvent e) {
							treePane.getTable().getTree().expandAll();
						}
					});
					buttonPane.add(btnExpandAll);
					
					BB2UIButton btnCloseAll = new BB2UIButton();
					btnCloseAll.setText(EngineeringUtil.getString("BatchDownloadDrawingDlg.CloseAll"));
					btnCloseAll.setToolTipText(EngineeringUtil.getString("BatchDownloadDrawingDlg.CloseAll"));
					btnCloseAll.addActionListener(new ActionListener() {
						@Override
						public void actionPerformed(ActionEvent e) {
							treePane.getTable().getTree().collapseAll();
						}
					});
					buttonPane.add(btnCloseAll);
				}
				
			};
		} catch (Exception e) {
			// Dispose is queued on the event thread rather than called at once, because the
			// constructor has not returned yet.
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					BatchDownloadDrawingDlg.this.dispose();
				}
			});
			ClientUtil.showException(e);
			return;
		}
		init();
		
		// 大小位置
		Dimension size = MainUI.getInstance().getSize();
		// The dialog is 400 pixels narrower and 200 pixels shorter than the main window.
		this.setSize(size.width-400, size.height-200);
		this.setTitle(EngineeringUtil.getString("BatchDownloadDrawingDlg.Title"));
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		ClientUtil.setupWindow(this);
	}

	
	private void init(){
		JPanel centerPane = new JPanel(new BorderLayout(10, 10));
		centerPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		centerPane.add(treePane, BorderLayout.CENTER);
		this.add(centerPane, BorderLayout.CENTER);
		this.add(buttonPane, BorderLayout.SOUTH);
		
		// 隐藏一些组件
		treePane.lbQty.setVisible(false);
		treePane.txtQty.setVisible(false);
		treePane.btnRefresh.setVisible(false);
		treePane.btnLoadAll.setVisible(false);
		
		buttonPane.getOkButton().setIcon(FreeIconStore.DOWNLOAD_ICON);
		buttonPane.getOkButton().setText(EngineeringUtil.getString("BatchDownloadDrawingDlg.ButtonDownload"));
		
		// Only rows with a non-blank drawing value can be ticked, so parts without a drawing can
		// never reach the download list.
		treePane.getTable().getTree().setCheckableFilter(new CheckableFilter() {
			@Override
			public boolean isCheckable(Element element) {
				BillItemOnHandWithPartInfoResult vo = (BillItemOnHandWithPartInfoResult)element.getUserObject();
				if(vo == null || vo.getDrawing()==null || vo.getDrawing().trim().isEmpty())
					return false;
				return true;
			}
		});
		buttonPane.getLeftButtonPane().add(new JLabel(EngineeringUtil.getString("BatchDownloadDrawingDlg.Language")));
		buttonPane.getLeftButtonPane().add(new JLabel("  "));
		buttonPane.getLeftButtonPane().add(cbLanguage);
		buttonPane.getLeftButtonPane().add(new JLabel("  "));
		buttonPane.getLeftButtonPane().add(new JLabel(EngineeringUtil.getString("BatchDownloadDrawingDlg.LanguageRule")));
		
		buttonPane.getOkButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				doDownload();
			}
		});
	}
	
	/**
	 * 下载
	 */
	private void doDownload(){
		// Destination folder for the zip; if no folder is picked, tempDir stays null and the zip
		// goes to the client temp directory.
		final JFileChooser chooser=new JFileChooser();
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		chooser.showSaveDialog(this);
		String fileName=chooser.getSelectedFile()!=null?chooser.getSelectedFile().getAbsolutePath():null;
		final String tempDir;
		if(fileName!=null){
			tempDir = fileName;
		}else{
			tempDir=null;
		}
		// 收集选中的部件
		final ArrayList<PartPK> pks = new ArrayList<PartPK>();
		// Walks the whole tree depth first, so parts are downloaded in tree order and a part
		// ticked on several rows is added once per row.
		Enumeration<Element> enumeration = treePane.getTable().getTree().getDataBox().depthFirstEnumeration();
		while(enumeration.hasMoreElements()){
			Element element = enumeration.nextElement();
			if(treePane.getTable().getTree().isCheckable(element) && element.isSelected()){
				BillItemOnHandWithPartInfoResult vo = (BillItemOnHandWithPartInfoResult) element.getUserObject();
				if(vo != null){
					PartPK pk = vo.getPartPk();
					pks.add(pk);
				}
			}
		}
		// Nothing ticked means no worker and no progress window.
		if(pks.isEmpty()){
			CommonUI.showMessage(BatchDownloadDrawingDlg.this, EngineeringUtil.getString("BatchDownloadDrawingDlg.NoPartSelected"));
			return;
		}
				
		// 批量下载线程
		final WaitingUI waitingUI = WaitingUI.getInstance();
		waitingUI.setHeadTitle(EngineeringUtil.getString("BatchDownloadDrawingDlg.StartDownload"));
		waitingUI.getBar().setIndeterminate(false);
		waitingUI.getBar().setMinimum(0);
		// One progress step per collected part; the bar moves before each part is fetched.
		waitingUI.getBar().setMaximum(pks.size());
		waitingUI.getBar().setValue(0);
		// Read on the event thread here so the worker never touches the combo box.
		final String selectedLanguageCode = cbLanguage.getSelectedLanguageCode();
		Thread thread = new Thread(){
			// Set on the event thread by showMessage and read by the worker, hence the
			// synchronized accessors.
			private boolean stop = false;
			
			private synchronized boolean isStop() {
				return stop;
			}

			private synchronized void setStop(boolean stop) {
				this.stop = stop;
			}

			public void run() {
				File dir = new File(ClientUtil.getTempDir());
				ArrayList<File> files = new ArrayList<File>();
				Set<String> fileNameSet = new HashSet<String>();
				for(PartPK pk : pks){
					// 已停止时跳过剩余部件, 仍打包已下载的文件
					if(isStop()){
						continue;
					}
					try{
						String pn = pk.getPartNumber();
						String pa = pk.getPartType();
						waitingUI.setHeadTitle(EngineeringUtil.getString("BatchDownloadDrawingDlg.DownloadingThis")
													+ " "+pn+", "+pa+"...");
						waitingUI.getBar().setValue(waitingUI.getBar().getValue() + 1);
						// Fetches every matching drawing of the part, with no paging limit.
						Collection<PartDwfWithPartInfoResult> drawings = server.findPartDwfFullMatch(pn, pa, "INVENTORY", "", false, 0, Integer.MAX_VALUE);
						// No drawing: the user is told and asked whether to continue, and this
						// part is skipped either way.
						if(drawings == null || drawings.isEmpty()){
							showMessage(pk, null, pk.getPartNumber()+" ("+pk.getPartType()+") "+" : "+EngineeringUtil.getString("BatchDownloadDrawingDlg.NoDrawingFound"));
							continue;
						}
						
						// Picks one drawing in three passes: the exact locale of the chosen
						// language, then the client's own locale, then the first non-null entry.
						PartDwfWithPartInfoResult voToUse = null;
						// 1.与所选语言完全一致
						if(voToUse == null){
							L1 : for(PartDwfWithPartInfoResult drawing : drawings){
								String drawingLanguageCode = drawing.getLanguage();
								Locale drawingLocale = ClientUtil.getLocaleByCode(drawingLanguageCode);
								if(drawingLocale == null || !drawingLocale.equals(ClientUtil.getLocaleByCode(selectedLanguageCode))){
									continue L1;
								}
								voToUse = drawing;
								break L1;
							}
						}
						
						// 2.与系统语言一致
						if(voToUse == null){
							L2 : for(PartDwfWithPartInfoResult drawing : drawings){
								String drawingLanguageCode = drawing.getLanguage();
								Locale locale = ClientUtil.getLocaleByCode(drawingLanguageCode);
								if(locale == null || !locale.equals(ClientContext.getLocale())){
									continue L2;
								}
								voToUse = drawing;
								break L2;
							}
						}
						
						// 3. 没办法,拿一个吧
						if(voToUse == null){
							L3 : for(PartDwfWithPartInfoResult drawing : drawings){
								if(drawing == null){
									continue L3;
								}
								voToUse = drawing;
								break L3;
							}
						}
						
						PartDwfPK dwfPK = new PartDwfPK();
						dwfPK.setPartNumber(voToUse.getPartNumber());
						dwfPK.setPartType(voToUse.getPartType());
						dwfPK.setPartFrom(voToUse.getPartFrom());
						dwfPK.setLanguage(voToUse.getLanguage());
						
						// The progress window is hidden while the drawing data is fetched and
						// shown again afterwards.
						SwingUtilities.invokeLater(new Runnable(){
							public void run() {
								waitingUI.setVisible(false);
							}
						});
						byte[] bytes = DwfDrawingActionManager.downLoadDwfFileData(BatchDownloadDrawingDlg.this, dwfPK, false);
						SwingUtilities.invokeLater(new Runnable(){
							public void run() {
								waitingUI.setVisible(true);
							}
						});
						
						// Null data ends the worker at once: nothing is zipped and the dialog
						// stays open.
						if(bytes != null){
							String language = ClientUtil.getLocaleByCode(dwfPK.getLanguage()).toString();
							// Only the two locales en_US and zh_CN are shortened; others keep
							// their full locale text.
							if(language!=null && (language.equals("en_US") || language.equals("zh_CN"))){
								language = language.equals("zh_CN") ? "cn" : "en";
							}
							// For example, part A100, revision B, locale zh_CN and extension dwf
							// give A100_B_cn.dwf.
							String fileName = dwfPK.getPartNumber() + "_"+voToUse.getRevision()+"_" + language + "." + voToUse.getDwfExtension();
							File file = new File(dir.getAbsolutePath() + File.separator + fileName);
							// When two parts map to the same file name, only the first is written
							// and packed.
							if(!fileNameSet.contains(file.getName())){
								fileNameSet.add(file.getName());
								FileOutputStream output = new FileOutputStream(file.getAbsolutePath());
								output.write(bytes);
								output.close();
								files.add(file);
							}
						}else{
							SwingUtilities.invokeLater(new Runnable(){
								public void run() {
									waitingUI.setVisible(false);
								}
							});
							return;
						}
					}catch(final Exception ex){
						ex.printStackTrace();
						SwingUtilities.invokeLater(new Runnable(){
							public void run() {
								waitingUI.setVisible(false);
							}
						});
						showMessage(pk, ex, null);
						return;
					}
				}
				
				try{
					// For example, bill number B-01 with folder D:\out gives D:\out\B-01.zip.
					String zipFile = (tempDir != null ? tempDir : ClientUtil.getTempDir())+File.separator+billPK.getBillNumber()+".zip";
					ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile));
					for(File file : files){
						waitingUI.setHeadTitle(EngineeringUtil.getString("BatchDownloadDrawingDlg.WritingFile", file.getName()));
						out.putNextEntry(new ZipEntry(file.getName()));
						// Copies each temp file into its zip entry through a 1 KB buffer.
						byte[] b = new byte[1024];
						int count;
						FileInputStream in = new FileInputStream(file);
						while((count = in.read(b)) > 0){
							out.write(b, 0, count);
						}
						in.close();
					}
					out.close();
					Desktop.getDesktop().open(new File(zipFile));
				}catch(Exception e){
					ClientUtil.showException(BatchDownloadDrawingDlg.this, e);
				}
				// Runs even when zipping fails, so the progress window is hidden and the dialog is
				// closed in both cases.
				waitingUI.setVisible(false);
				BatchDownloadDrawingDlg.this.dispose();
			}
			
			// Shows either the exception or the given text, then asks whether to continue with the
			// other parts; choosing cancel sets the stop flag.
			private void showMessage(final PartPK pk, final Exception ex, final String error){
				try{
					// invokeAndWait keeps the worker waiting until the user has answered, so the
					// stop flag is already set before the next part is checked.
					SwingUtilities.invokeAndWait(new Runnable(){
						public void run() {
							if(ex != null){
								ClientUtil.showException(BatchDownloadDrawingDlg.this, ex);
							}else{
								ClientUtil.showMessage(BatchDownloadDrawingDlg.this, error);
							}
							String confirmMessage = EngineeringUtil.getString("BatchDownloadDrawingDlg.DownloadFailConfirm", new String[] {pk.getPartNumber(), pk.getPartType()});
							String confirmTitle = EngineeringUtil.getString("BatchDownloadDrawingDlg.ConfirmTitle");
							int option = JOptionPane.showConfirmDialog(BatchDownloadDrawingDlg.this, confirmMessage, confirmTitle, JOptionPane.OK_CANCEL_OPTION);
							if(option == JOptionPane.CANCEL_OPTION){
								setStop(true);
							}
						}
					});
				}catch (Exception e) {
					ClientUtil.showException(BatchDownloadDrawingDlg.this, e);
					// If the dialog itself cannot be shown, the remaining parts are stopped rather
					// than processed without the user's answer.
					setStop(true);
					return;
				}
			}
			
		};
		// The worker starts before the progress window is shown, so the window can already hold
		// the first part's title.
		thread.start();
		waitingUI.setVisible(true);
	}
}
