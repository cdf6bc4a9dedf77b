/*
 * Shows a month grid for picking one day. The constructor truncates the current BB2 time to
 * midnight, builds the fixed header, weekday row and Today button once with initializePopup, then
 * fills a 42-cell day grid with updatePopup and selects the cell marked as today. Arrow labels in
 * the header shift calendar by a month or a year and rebuild the grid. Pressing an enabled or
 * disabled day cell makes it the selection, copying its date into both date and calendar, and the
 * same press also reaches the listener given to the constructor. Each day cell asks the server for
 * its work-calendar record when it is built, so every rebuild makes one lookup per cell.
 */
package bb.gui.swing;

import bb.common.BB2TimeFactory;
import bb.common.WorkCalendarVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.TexturePaint;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Calendar popup whose month view and selected day share one Calendar held by each instance.
 */
public class DatePanel extends ClientUI{
	/**
	 * Held by each panel; other panels do not move this cursor.
	 */
	protected final Calendar calendar = Calendar.getInstance();
	protected JLabel monthLabel;
	protected JPanel days = null;
	/**
	 * Combo box look-and-feel colours, read once when the class loads, so hovered day cells look
	 * like a highlighted combo list entry.
	 */
	protected final static Color selectedBackground = UIManager.getColor("ComboBox.selectionBackground");
	protected final static Color selectedForeground = UIManager.getColor("ComboBox.selectionForeground");
	protected final static Color background = Color.WHITE;
	protected final static Color foreground = UIManager.getColor("ComboBox.foreground");
	/**
	 * Translucent grey (alpha 100 of 255) painted over day cells that have no working time.
	 */
	protected final static Color GRAD_BACKGROUND = new Color(100,100,100,100);
	
	/**
	 * Shown on the Today button and painted centred over today's cell; paintComponent checks it
	 * for null.
	 */
	final static ImageIcon todayIcon = ClientUtil.getImageIcon("today.gif");
   
	/**
	 * Static, so one border object marks the selected cell in every panel.
	 */
	private static LineBorder selectBorder = new LineBorder(selectedBackground, 1);
	/**
	 * Attached to every day cell on each rebuild, next to the panel's own selection listener.
	 */
	private MouseListener lableMouseListener;
    /**
     * The picked day, returned by getSelectDate; it starts as today at midnight and changes only
     * in setSelectLabel, not when the arrows move the month.
     */
    private Date date = new Date();
    /**
     * Cell that carries selectBorder; updatePopup also points it at the rebuilt today cell without
     * drawing a border on it.
     */
    private JDayLable selectLable;
    public DatePanel(MouseListener lableMouseListener) {
    	this.lableMouseListener =lableMouseListener;
        calendar.setTime(BB2TimeFactory.getBB2Time());
        // Hour, minute and second are zeroed here, and the next step drops the milliseconds by
        // subtracting the remainder, e.g. ...45123 ms becomes ...45000.
        calendar.set( Calendar.HOUR_OF_DAY, 0 );
        calendar.set( Calendar.MINUTE, 0 );
        calendar.set( Calendar.SECOND, 0 );
        calendar.setTimeInMillis(calendar.getTimeInMillis() - calendar.getTimeInMillis() %1000); 
        date.setTime(calendar.getTimeInMillis());
        initializePopup();
        updatePopup();
        // Passes the today cell found by updatePopup, so today starts bordered and date is reset
        // to that cell's own date.
        setSelectLabel(selectLable);
    }
    
    /**
     * Called from the constructor; removeAll below lets a second call replace the children instead
     * of adding a second set.
     */
    protected void initializePopup() {
		// 上面按钮
        JPanel header = new JPanel();
        header.setLayout(new BoxLayout(header, BoxLayout.X_AXIS));
        header.setBackground(new Color(0, 0, 128));
        header.setForeground(Color.white);
        // Only the 25-pixel height counts in the NORTH slot, because BorderLayout stretches the
        // width to the panel.
        header.setPreferredSize(new Dimension(1,25));
        // "<<" and ">>" step a whole year, "<" and ">" one month.
        JLabel label = createUpdateButton(Calendar.YEAR, -1);
        label.setText("<<");
        header.add(Box.createHorizontalStrut(12));
        header.add(label);
        header.add(Box.createHorizontalStrut(12));
        label = createUpdateButton(Calendar.MONTH, -1);
        label.setText("< ");
        header.add(label);
        monthLabel = new JLabel("", SwingConstants.CENTER);
        monthLabel.setBackground(new Color(0, 0, 128));
        monthLabel.setForeground(Color.white);
        header.add(Box.createHorizontalGlue());
        header.add(monthLabel);
        header.add(Box.createHorizontalGlue());
        label = createUpdateButton(Calendar.MONTH, 1);
        label.setText(" >");
        header.add(label);
        label = createUpdateButton(Calendar.YEAR, 1);
        label.setText(">>");
        header.add(Box.createHorizontalStrut(12));
        header.add(label);
        header.add(Box.createHorizontalStrut(12));
        
        //一到日
        JPanel pWeeks = new JPanel(new GridLayout(0, 7));
        pWeeks.setBackground(background);
        pWeeks.setOpaque(true);
        DateFormatSymbols sy = new DateFormatSymbols(ClientContext.getLocale());
        // The returned array is indexed by Calendar.SUNDAY (1) to SATURDAY (7) with index 0
        // unused, so the loop runs 1 to 7 and the columns start on Sunday, matching the day grid.
        String [] strWeeks = sy.getShortWeekdays();
        for(int i = 1; i <= 7; ++i) {
            label = new JLabel();
            label.setHorizontalAlignment(SwingConstants.CENTER);
            label.setForeground(foreground);
            label.setText(strWeeks[i]);
            pWeeks.add(label);
        }
        //日期栏
        days = new JPanel(new GridLayout(0,7));
        days.setBorder(new TopBottomLineBorder(Color.black));
        days.setBackground(background);
        days.setOpaque(true);
        JPanel pCenter = new JPanel(new BorderLayout());
        pCenter.setBackground(background);
        pCenter.setOpaque(true);
        pCenter.add(pWeeks, BorderLayout.NORTH);
        pCenter.add(days, BorderLayout.CENTER);
        //今天
        JButton lbToday = new JButton(ManufacturingUtil.getString("DatePanel.Today")+ClientUtil.getDateLocalString(BB2TimeFactory.getBB2Time()) );
        lbToday.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
			}
        });
        lbToday.setIcon(todayIcon);
        lbToday.setHorizontalAlignment(SwingConstants.LEFT);
        JPanel pSouth = new JPanel(new BorderLayout());
        pSouth.setBackground(background);
        pSouth.setForeground(foreground);
        pSouth.add(lbToday, BorderLayout.CENTER);
        // Assemble popup
        this.setForeground(foreground);
        this.setBackground(background);
        this.setBorder(BorderFactory.createLineBorder(Color.black));
        this.setLayout(new BorderLayout());
        this.removeAll();
        this.add(BorderLayout.NORTH, header);
        this.add(BorderLayout.CENTER, pCenter);
        this.add(BorderLayout.SOUTH, pSouth);
        this.setBackground(Color.white);
    }
    /**
     * Builds a label that acts as a button: releasing the mouse adds amount to field on the shared
     * calendar and rebuilds the grid. Calendar.add clamps the day, so one month back from March 31
     * lands on the last day of February. The empty border copies the line border's insets so the
     * text does not shift when hovering swaps borders.
     */
    protected JLabel createUpdateButton(final int field, final int amount) {
        final JLabel label = new JLabel();
        final Border selectedBorder = new LineBorder(Color.black);
        final Border unselectedBorder = new EmptyBorder(selectedBorder.getBorderInsets(new JLabel()));
        label.setBorder(unselectedBorder);
        label.setBackground(new Color(0, 0, 128));
        label.setForeground(Color.white);
        label.setRequestFocusEnabled(false);
        label.addMouseListener(new MouseAdapter() {
                public void mouseReleased(MouseEvent e) {
                    calendar.add(field, amount);
                    updatePopup();
                }
                public void mouseEntered(MouseEvent e) {
                    label.setBorder(selectedBorder);
                }
                public void mouseExited(MouseEvent e) {
                    label.setBorder(unselectedBorder);
                }
            });
        return label;
    }
    /**
     * Returns the panel's own Date object.
     */
    public Date getSelectDate(){
    	return this.date;
    }

    /**
     * Rebuilds the day grid as six weeks around the month of calendar, with only that month's days
     * enabled.
     */
    protected void updatePopup() {
        
        //<<  <  September   >  >>
        
        MouseAdapter selectMouseListener=new  MouseAdapter(){
            // The cast holds because this listener is only added to JDayLable cells.
            public void mousePressed(MouseEvent e) {
            	JDayLable label = (JDayLable)e.getSource();
            	setSelectLabel(label);
            }

            public void mouseEntered(MouseEvent e) {
                JLabel label = (JLabel)e.getSource();
                // Disabled cells from the neighbouring months get no hover colouring.
                if(label.isEnabled()) {
                    label.setOpaque(true);
                    label.setBackground(selectedBackground);
                    label.setForeground(selectedForeground);
                }
                
            }

            public void mouseExited(MouseEvent e) {
                JLabel label = (JLabel)e.getSource();
                if(label.isEnabled()) {
                    label.setOpaque(false);
                    label.setBackground(background);
                    label.setForeground(foreground);
                }
            }
        };

        SimpleDateFormat monthFormat = new SimpleDateFormat("MMM,yyyy",ClientContext.getLocale());
        monthFormat.setTimeZone(ClientUtil.getCompanyTimeZone());
        // The header shows the month and year of calendar in the client locale and company time
        // zone.
        monthLabel.setText(monthFormat.format(calendar.getTime()));
        days.removeAll();
        Calendar setupCalendar = Calendar.getInstance();
        setupCalendar.setTime(calendar.getTime());
        setupCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // 1 for Sunday up to 7 for Saturday.
        int first = setupCalendar.get(Calendar.DAY_OF_WEEK);
        // 体现今天
        int todayIndex = calendar.get(Calendar.DAY_OF_MONTH);
        if(calendar.get(Calendar.YEAR) == setupCalendar.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == setupCalendar.get(Calendar.MONTH)) todayIndex += first;else todayIndex=-1;
        // Steps back first days so the loop, which adds a day before each cell, starts on the
        // Sunday on or before the 1st. Example: if the 1st is a Wednesday, first is 4, the first
        // cell is three days before the 1st, and cells 0 to 2 belong to the previous month.
        setupCalendar.add(Calendar.DAY_OF_MONTH, -first);
        boolean flag=false;
        try{
       
	        // 42 cells are six rows of seven; the largest need is a 31-day month starting on
	        // Saturday, which uses 6 + 31 = 37 cells.
	        for(int i = 0; i < 42; ++i){
	            setupCalendar.add(Calendar.DAY_OF_MONTH, 1);
	            SimpleDateFormat dayFormat = new SimpleDateFormat("d");
	            dayFormat.setTimeZone(ClientUtil.getCompanyTimeZone());
	            String txt = dayFormat.format(setupCalendar.getTime());
	            Date date= setupCalendar.getTime();
	            JDayLable label = new JDayLable(date,txt);
	            if( label.isToday())
	            	this.selectLable=label;
	            label.addMouseListener(lableMouseListener);
	            label.addMouseListener(selectMouseListener);
	            days.add(label);
	 
	            // flag flips at each cell showing "1": off for the leading days of the previous
	            // month, on from this month's 1st, off again from the next month's 1st, so only
	            // the current month is enabled.
	            if(txt.equals("1"))flag=!flag;
	            
	            label.setEnabled(flag);
	     
	        }
        }catch (Exception e){
        	ClientUtil.showException(e);
        }
        days.repaint();
    }
    /**
     * Ignores null, e.g. when no cell was marked as today. Hover colours are reset first because a
     * press arrives while the cell is still highlighted. Setting calendar as well as date means
     * the next arrow click steps from the picked day.
     */
    private void setSelectLabel(JDayLable label){
     	if(label==null) return ;
    	if( label.isEnabled()) {
            label.setOpaque(false);
            label.setBackground(background);
            label.setForeground(foreground);
        }
    	this.date = label.getDate();
        this.calendar.setTime(date);
    	   
        if( selectLable!=null)
            selectLable.setBorder(null);
        selectLable=label;
        selectLable.setBorder(selectBorder);
        
        // Both year and month are read from the same date (this.date was just set from
        // label.getDate()), so the comparison is always equal and this never rebuilds the grid:
        // JDatePicker takes a day of another month on its release, which a new grid would lose.
        Calendar c = Calendar.getInstance();
        c.setTime(label.getDate());
        int  oldYear= c.get(Calendar.YEAR);
        int oldMonth= c.get(Calendar.MONTH);
        
        c.setTime(this.date);
   
        int  newYear= c.get(Calendar.YEAR);
        int newMonth= c.get(Calendar.MONTH);

        if(oldYear!=newYear|| oldMonth !=newMonth)	
        	updatePopup();
    }
  
    
    /**
     * Asks the server again for the selected cell's work-calendar status; on failure shows the
     * error and calls dispose.
     */
    public void refreshSelectLabel(){
    	try{
	        if(this.selectLable!=null)
	        	this.selectLable.reload();
    	}catch(Exception e){
    		ClientUtil.showException(e);
    		this.dispose();
    	}
    }
   
    /**
     * Draws lines only along the top and bottom rows of the component, using its own width and
     * height rather than the passed bounds; AbstractBorder's default insets are zero, so the lines
     * are drawn over the outermost content pixels.
     */
    class TopBottomLineBorder extends AbstractBorder{
    	private Color lineColor ;
    	public TopBottomLineBorder(Color color){
    		this.lineColor = color;
    	}
    	
		@Override
		public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
			g.setColor(lineColor);
			g.drawLine(0, 0, c.getWidth(), 0);
			g.drawLine(0,c.getHeight()-1, c.getWidth(), c.getHeight()-1);
		}
    }
    
    /**
     * One day cell. isCustom marks a day with its own work-calendar record and isNon a day with no
     * working time; both drive paintComponent.
     */
    static class JDayLable extends JLabel{
    	private Date date;
    	private boolean isToday=false;
    	 public static TexturePaint paint;
    	private boolean isCustom=false;
    	private boolean isNon=false;
    	
    	public JDayLable(Date date,String text) throws Exception   {
    	 	setHorizontalAlignment( SwingConstants.CENTER );
            setForeground( foreground );
            setPreferredSize(new Dimension( 40, 20));
            setToolTipText(ClientUtil.getDateLocalString(date));
            this.date=date;
			setText(text);
			Date d = BB2TimeFactory.getBB2Time();
			// Today needs a day-number text under three characters and the same local date string
			// as the current BB2 time.
			isToday=text.length()<3&&ClientUtil.getDateLocalString(date).equals(ClientUtil.getDateLocalString(d));
			reload();
    	}
    	
    	/**
    	 * A server record for the day's epoch millis wins: the day is custom, and non-working if
    	 * its period list is empty. Without one, the weekly list from ClientUtil.getTimeList is
    	 * indexed by DAY_OF_WEEK - 1 (0 for Sunday), and an empty array there marks the day
    	 * non-working.
    	 */
    	public void reload () throws Exception{
    		 try{
    	    	 WorkCalendarVO vo = ManServerActionManager.getInstance().getWorkCalendarByPK(this.date.getTime());
        		if(vo!=null){
        			isNon=vo.getTimePeriod().isEmpty();
        			isCustom=true;
        			this.repaint();
        			return;
        		}
        	
    		}catch( ServerActionException e ){
    			throw e;
			}
				
			List<long[]> time=ClientUtil.getTimeList();
        	Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            isCustom=false;
            isNon=time.get(calendar.get(Calendar.DAY_OF_WEEK)-1).length==0;
            this.repaint();
    	}
    	
    	@Override
    	public void paintComponent(Graphics g) {
    		super.paintComponent(g);
    		// Drawn after super, so the grey also covers the day number.
    		if(isNon){
    			Color c = g.getColor();
    			g.setColor(GRAD_BACKGROUND);
    			g.fillRect(0, 0, getWidth(), getHeight());
    			g.setColor(c);
    		}
			// Underlines custom days centred under the number; with height 20 and font size 12, y
			// = (20 + 12) / 2 + 2 = 18.
			if (this.isEnabled() && isCustom ) {
				int fontWidth = g.getFontMetrics().stringWidth(this.getText());
				int x = (this.getWidth() - fontWidth) / 2;
				int y = (this.getHeight() + this.getFont().getSize()) / 2+2;
				g.drawLine(x - 1, y, x + fontWidth + 1, y);
			}
			
			
			 // The icon is centred on top of the day number and only on enabled cells.
			 if(isToday && todayIcon!=null&&this.isEnabled()){
				 int x = (getWidth() - todayIcon.getIconWidth()) / 2;
				 int y = (getHeight() - todayIcon.getIconHeight()) / 2;
				 todayIcon.paintIcon(this, g, x, y);
			 }

    	}
    	
		public Date getDate() {
			return date;
		}
		public boolean isCustom() {
			return isCustom;
		}
		public void setCustom(boolean isCustom) {
			this.isCustom = isCustom;
		}
		public boolean isToday() {
			return isToday;
		}
    	
    		
    }

}
