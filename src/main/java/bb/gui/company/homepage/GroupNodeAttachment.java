/*
 * A transparent panel tied to a GroupNode shows the node's title above a vertical stack of notice
 * entries and lets the user edit, add and drag them. The constructor builds the title label, then
 * updateNoticeFromNode turns the node's notice string into content labels. Edits go back to the
 * node through updateTitle/updateNodeTitle and updateNodeNotice, which write entries as
 * "text[url:...]" joined by "@". An undecorated, always-on-top dialog holding txtTitle is the
 * inline title editor, shared by the title label's double-click handler and the text field's
 * commit listeners. The panel follows the node because every revalidate also calls updateBounds.
 */
package bb.gui.company.homepage;

import bb.gui.base.ListUIOperationButton;
import bb.gui.swing.VerticalLayout;

import free.FreeIconStore;
import free.FreeUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TexturePaint;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class GroupNodeAttachment extends JPanel{

	String title = "";
	String content="";
	JTextArea txtEditor = new JTextArea();
	JTextField txtTitle = new JTextField();
	JDialog dlg = new JDialog();
	GroupNode node = null;
	/**
	 * A single button shared by the title label, which hosts and positions it, and by setEditable,
	 * which hides it; each click appends a new empty content label.
	 */
	private JButton button = new ListUIOperationButton(null,"");
	boolean editable=true;
	/**
	 * Kept across updateNoticeFromNode, which removes every child and then re-adds this label
	 * first so it always stays at the top.
	 */
	GroupNodeAttachmentTitleLabel titleLable=null;
	GroupNodeAttachmentContentLabel focusContentLable=null;
	
	public GroupNodeAttachment(GroupNode node){
		putClientProperty("NotSetup", Boolean.TRUE);
		dlg.add(txtTitle);
		dlg.setUndecorated(true);
		dlg.setAlwaysOnTop(true);
		this.setLayout(new VerticalLayout());

		this.node = node;
		this.setOpaque(false);
		
		// A null or empty node title falls back to "Title" here only; updateTitleFromNode copies
		// the node title without this fallback.
		String title = node.getTitle();
		if(title==null||title.isEmpty())
			title="Title";
		titleLable = new GroupNodeAttachmentTitleLabel(title);
		this.add(titleLable);
		// Must run after titleLable is assigned, because it calls removeAll and then re-adds
		// titleLable before the content labels.
		updateNoticeFromNode();

		txtTitle.addFocusListener(new FocusListener(){
			@Override
			public void focusGained(FocusEvent e) {				
			}

			@Override
			public void focusLost(FocusEvent e) {
				// Leaving the field commits the edit; updateTitle also clears the field and hides
				// the dialog.
				updateTitle();				
			}			
		});
		txtTitle.addKeyListener(new KeyAdapter(){
			public void keyReleased(KeyEvent e){
				if(e.getKeyCode()==KeyEvent.VK_ENTER)
					updateTitle();
			}
		});	
	}
	
	/**
	 * The title label's click and drag handlers read the editable field directly, so this turns
	 * off title editing and dragging as well as hiding the add button and passing the flag to each
	 * content label.
	 */
	public void setEditable(boolean editable){
		this.editable=editable;
		button.setVisible(editable);
		int count = this.getComponentCount();
		for(int i=0;i<count;i++){
			Component c = getComponent(i);
			if(c instanceof GroupNodeAttachmentContentLabel){
				GroupNodeAttachmentContentLabel lb = (GroupNodeAttachmentContentLabel) c;
				lb.setEditable(editable);
			}			
		}
	}
	
	public boolean isEditable(){
		return editable;
	}
	
	//Title label
	public class GroupNodeAttachmentTitleLabel extends JLabel{
		private ImageIcon notice_title_icon =FreeUtil.getImageIcon("home_notice_title.png");
		private ImageIcon home_notice_title_separator = FreeUtil.getImageIcon("home_notice_title_separator.png");
		private int buttonVGap=1;
		private int buttonHGap=4;
		/**
		 * Places only the add button, at the label's top-right corner; the label's own text and
		 * size come from JLabel and the getPreferredSize override.
		 */
		private LayoutManager layout= new LayoutManager() {			
			@Override
			public void removeLayoutComponent(Component comp) {			
			}			
			@Override
			public Dimension preferredLayoutSize(Container parent) {
				return new Dimension();
			}			
			@Override
			public Dimension minimumLayoutSize(Container parent) {
				return new Dimension();
			}
			@Override
			public void layoutContainer(Container parent) {
				synchronized (parent.getTreeLock())
	            {
	                Rectangle bound = getBounds();
	                Icon icon = button.getIcon();
	                // getBounds is the title label's. Example: a label 200 wide with a 16x16 icon
	                // gives x=176, width 24, y=1, height 18, so the button ends flush with the
	                // right edge.
	                int x = bound.width-icon.getIconWidth()-buttonHGap*2;
	                int y = buttonVGap;
	                int width = icon.getIconWidth()+buttonHGap*2;
	                int height = icon.getIconHeight()+buttonVGap*2;
	                
	                button.setBounds(x, y, width, height);	                	                
	            }  
			}			
			@Override
			public void addLayoutComponent(String name, Component comp) {		
			}
		};
		
		/**
		 * Screen point from the last press or drag event; drags move the node by the difference
		 * from this point.
		 */
		private Point lastPoint = null;

		public GroupNodeAttachmentTitleLabel(){
			this("");
		}
		public GroupNodeAttachmentTitleLabel(String title){
			this.setFont(new Font("Calibri",Font.PLAIN,25));
			this.setBackground(new Color(237,237,237));
			this.setForeground(new Color(92,153,45));
			this.setBorder(BorderFactory.createEmptyBorder(0, 15, 0, 10));
			this.setText(title);
			this.add(button);

			button.setIcon(FreeIconStore.ADD_ICON);
			button.setOpaque(false);
			this.setLayout(layout);
			

			this.addMouseListener(new MouseAdapter(){
				public void mouseClicked(MouseEvent e){
					if(!editable)
						return;
					
					if(e.getClickCount()==2){

						dlg.setVisible(true);
						txtTitle.setText(getText());
						// Opens the editor 2 px to the right of the label and directly below it,
						// at the label's size; the "parent" property tells updateTitle which label
						// receives the text.
						dlg.setBounds(getLocationOnScreen().x+2,getLocationOnScreen().y+getSize().height, getSize().width, getSize().height);
						txtTitle.putClientProperty("parent", GroupNodeAttachmentTitleLabel.this);
					}else{
						//select node
						node.setSelected(true);
					}
				}
				
				// Runs even when not editable, so a press always selects the node and records the
				// start point for dragging.
				public void mousePressed(MouseEvent e){
					node.setSelected(true);
					lastPoint = e.getLocationOnScreen();
				}
			});
			
			this.addMouseMotionListener(new MouseMotionAdapter(){
				public void mouseDragged(MouseEvent e){
					if(!editable)
						return;				
					
					Point point = e.getLocationOnScreen();
					// Example: press at (100,50), drag to (110,47) moves the node by (+10,-3);
					// lastPoint is then updated so later deltas stay incremental.
					int offsetX = point.x - lastPoint.x;
					int offsetY = point.y - lastPoint.y;
					
					Point p = node.getLocation();
					p.x+=offsetX;
					p.y+=offsetY;
					node.setLocation(p);
					updateBounds();					
					lastPoint =point;
					
				}
			});
			button.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e){
					// The new label starts with a single space as text; it is focused and stored
					// on the node's network under the content label's FLAG key.
					GroupNodeAttachmentContentLabel lb = new GroupNodeAttachmentContentLabel(" ",GroupNodeAttachment.this);
					GroupNodeAttachment.this.add(lb);
					GroupNodeAttachment.this.revalidate();
					node.setSelected(true);
					lb.requestFocus();
					node.getNetwork().putClientProperty(GroupNodeAttachmentContentLabel.FLAG, lb);
				}
				
			});
		}
		
		protected void paintComponent(Graphics g) {		
			this.setForeground(new Color(92,153,45));
			
			Graphics2D g2d= (Graphics2D)g;
			Paint  oldPaint = g2d.getPaint();
			// The title image is stretched to the label's height and tiled across its width, then
			// the separator image is drawn along the bottom edge; super.paintComponent paints the
			// text last so it appears on top.
			BufferedImage bi = new BufferedImage(notice_title_icon.getIconWidth(),notice_title_icon.getIconHeight(),BufferedImage.TYPE_INT_ARGB);
			Graphics biGraphics =bi.createGraphics();
			biGraphics.drawImage(notice_title_icon.getImage(),0,0,null);
			biGraphics.dispose();
			TexturePaint paint=new TexturePaint(bi,new Rectangle(0,0,notice_title_icon.getIconWidth(),this.getHeight())); 
			g2d.setPaint(paint);		
			g2d.fill(new Rectangle(0,0,this.getWidth(),this.getHeight()));
			
			bi = new BufferedImage(home_notice_title_separator.getIconWidth(),home_notice_title_separator.getIconHeight(),BufferedImage.TYPE_INT_ARGB);
			biGraphics =bi.createGraphics();
			biGraphics.drawImage(home_notice_title_separator.getImage(),0,0,null);
			biGraphics.dispose();
			paint=new TexturePaint(bi,new Rectangle(0,0,home_notice_title_separator.getIconWidth(),this.getHeight())); 
			g2d.setPaint(paint);		
			g2d.fill(new Rectangle(0,this.getHeight()-home_notice_title_separator.getIconHeight(),this.getWidth(),this.getHeight()));	
			g2d.setPaint(oldPaint);	
			super.paintComponent(g);
		}
		
		/**
		 * Adds the button's width so the text is not laid out underneath the button.
		 */
		public Dimension getPreferredSize(){
			Dimension size = super.getPreferredSize();
			size.width+=button.getPreferredSize().width;
			return size;			
		}	
	}
	

	
	
	/**
	 * Every revalidate also repositions the panel from the node's location and its new preferred
	 * size.
	 */
	public void revalidate(){
		super.revalidate();
		updateBounds();
	}
	
	public void updateTitleFromNode(){
		titleLable.setText(node.getTitle());
		titleLable.revalidate();
		this.revalidate();
	}
	
	public void updateNoticeFromNode(){
		
		// Rebuilds the content from scratch, so any content labels not yet saved with
		// updateNodeNotice are discarded.
		this.removeAll();
		this.add(titleLable);

		String notice = node.getNotice();
		
		if(notice!=null&&!notice.isEmpty()){
			// Example: "Hi[url:abc]" gives t="Hi"; the substring drops the last character,
			// normally "]", and replaceFirst removes "[url:", giving url "abc". An entry without
			// "[url:" becomes a label with no url set.
			String texts[] = notice.split("@");
			for(int i=0;i<texts.length;i++){
				String text = texts[i];
				if(text.indexOf("[url:")!=-1){
					String t = text.substring(0, text.indexOf("[url:"));
					String url = text.substring(text.indexOf("[url:"),text.length()-1).replaceFirst("\\[url:","");
					GroupNodeAttachmentContentLabel lb = new GroupNodeAttachmentContentLabel(t,this);
					lb.setUrl(url);
					this.add(lb);
				}else{
					GroupNodeAttachmentContentLabel lb = new GroupNodeAttachmentContentLabel(text,this);
					this.add(lb);
				}
			}
		}
		this.revalidate();
	}
	
	/**
	 * update title lable from dlg(txt tilte)
	 */
	public void updateTitle(){
		// An empty field or a missing parent leaves the label unchanged, but the dialog is still
		// hidden and the node title is still written from titleLable.
		JLabel lb = (JLabel)txtTitle.getClientProperty("parent");
		if(lb!=null&&!txtTitle.getText().isEmpty()){
			lb.setText(txtTitle.getText());
			lb.revalidate();
			this.revalidate();
		}
		txtTitle.setText("");
		dlg.setVisible(false);
		
		updateNodeTitle();
	}
	
	public void updateNodeNotice(){		
		String notice = "";
		
		int count = this.getComponentCount();
		
		for(int i=0;i<count;i++){
			Component c = getComponent(i);
			if(c instanceof GroupNodeAttachmentContentLabel){
				GroupNodeAttachmentContentLabel lb = (GroupNodeAttachmentContentLabel) c;
				if(notice.isEmpty()){
					notice = lb.getText()+"[url:"+lb.getUrl()+"]";
				}else{
					notice+="@"+lb.getText()+"[url:"+lb.getUrl()+"]";
				}
			}
		}
		node.setNotice(notice);
	}
	
	public void updateNodeTitle(){
		node.setTitle(titleLable.getText());
	}
	
	public void updateBounds(){
		if(node==null||node.getLocation()==null)
			return;
		
		int width = this.getPreferredSize().width;
		int height = getPreferredSize().height;
		// Example: a node at (200,100) places the panel at (170,106), using its preferred size.
		int x = node.getLocation().x-30;
		int y = node.getLocation().y+6;
		this.setBounds(x, y, width,height);
		
	}
	/**
	 * Only read and written through these accessors here; nothing in this class sets it.
	 */
	public GroupNodeAttachmentContentLabel getFocusContentLable() {
		return focusContentLable;
	}
	public void setFocusContentLable(GroupNodeAttachmentContentLabel focusContentLable) {
		this.focusContentLable = focusContentLable;
	}
}
