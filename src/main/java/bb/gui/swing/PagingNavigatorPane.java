/*
 * Builds a horizontal paging bar and keeps it in step with three numbers: rows per page,
 * zero-based current page and total row count. The bar holds first, prior, next and last buttons,
 * a page-number field with a go button, a rows-per-page combo box and a status text. Callers
 * register one listener per function through setActionListener. They push state back with
 * setTotalCount and setCurrentPage, each of which rebuilds the status text and button states
 * through updateMessage. getFromIndex and getToIndex turn that state into a row range, and the
 * chosen rows per page lives in a static saved as a client property.
 */
package bb.gui.swing;

import bb.gui.ClientConst;
import bb.gui.ClientUtil;
import bb.gui.i18n.BB2Translator;

import free.FreeUtil;

import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class PagingNavigatorPane extends JPanel {

	private static final String KEY_PAGE_SIZE = "pagesize";
	/**
	 * Shared by every instance; stays 30 unless the saved property or a combo change replaces it.
	 */
	private static int myPageSize = 30;
	
	static {
		String strPageSize = ClientUtil.loadClientProperty(KEY_PAGE_SIZE);
		// A saved value that is not a decimal integer makes Integer.valueOf throw during class
		// initialisation.
		if(strPageSize != null){
			myPageSize = Integer.valueOf(strPageSize);
		}
	}
	

	public static final int FIRST = 0;

	public static final int LAST = 1;

	public static final int NEXT = 2;

	public static final int PRIOR = 3;

	public static final int GOTO = 4;
		
	/**
	 * Any non-null client property under this key on the combo box makes selection changes skip
	 * the refresh and the first-page call.
	 */
	public static final String NO_UPDATE = "NO_UPDATE";

	private LayoutManager layout = new BoxLayout(this, BoxLayout.X_AXIS);

	private ActionListener firstActionListener = null;

	private ActionListener lastActionListener = null;

	private ActionListener nextActionListener = null;

	private ActionListener priorActionListener = null;

	private ActionListener gotoActionListener = null;

	private NavigateButton firstButton = new NavigateButton(FIRST);

	private NavigateButton priorfirstButton = new NavigateButton(PRIOR);

	private NavigateButton nextButton = new NavigateButton(NEXT);

	private NavigateButton lastButton = new NavigateButton(LAST);

	private JTextField txtGoto = new JTextField();

	private NavigateButton gotoButton = new NavigateButton(GOTO);

	private JComboBox cbPage = new JComboBox();	//每页条数组合框
	
	private DisplayTextField txtMessage = new DisplayTextField();

	private int pageLength = 0;               //每页的记录条数

	private int currentPage = 0;              //当前页索引

	private int totalCount = 0;               //表内容的总条数

	private int maxPageSize = 1000;           //每页条数最大值

	private int minPageSize = 30;             //每页条数最小值

	public PagingNavigatorPane() {
		this(30, 1000);
	}

	public PagingNavigatorPane(int minPageSize, int maxPageSize) {
		this.minPageSize = minPageSize;
		this.maxPageSize = maxPageSize;
		init();
	}

	/**
	 * Example: 30 rows per page, currentPage 1, totalCount 45 gives rows 31 to min(60, 45) = 45 of
	 * 45, page 2 of 2; a zero total shows the no-records text instead.
	 */
	private void updateMessage() {
		String message = "";
		if (totalCount > 0) {
			String key = "PagingNavigatorPane.Message";
			//begin line, end line, total, current page, page count
			String args[] = { (pageLength * currentPage + 1) + "",
					(Math.min(pageLength * (currentPage + 1), totalCount)) + "",
					totalCount + "", (currentPage + 1) + "",
					getPageCount() + "" };
			message = BB2Translator.getString("general", key, args);
		} else {
			message = BB2Translator
					.getString("PagingNavigatorPane.Norecords");
		}

		txtMessage.setText(message);//设置消息显示
		txtGoto.setText((currentPage + 1) + "");
		updateButtons();
	}

	/**
	 * First and prior need a page before the current one; next and last need one after it; go
	 * needs more than one page. With totalCount 0 the page count is 0, so all of them stay
	 * disabled.
	 */
	private void updateButtons() {
		boolean firstButtonEnable = false;
		boolean priorButtonEnable = false;
		boolean nextButtonEnable = false;
		boolean lastButtonEnable = false;
		boolean gotoButtonEnable = false;

		if (currentPage > 0) {
			firstButtonEnable = true;
		}

		if (currentPage > 0) {
			priorButtonEnable = true;
		}

		if (currentPage < getPageCount() - 1) {
			nextButtonEnable = true;
		}

		if (currentPage < getPageCount() - 1) {
			lastButtonEnable = true;
		}

		if (getPageCount() > 1) {
			gotoButtonEnable = true;
		}

		firstButton.setEnabled(firstButtonEnable);
		priorfirstButton.setEnabled(priorButtonEnable);
		nextButton.setEnabled(nextButtonEnable);
		lastButton.setEnabled(lastButtonEnable);

		gotoButton.setEnabled(gotoButtonEnable);
		txtGoto.setEnabled(gotoButtonEnable);

	}

	private void init() {
		// Must run before the add calls, because it may replace cbPage with a new combo box and
		// sets the initial pageLength.
		setPageSizeRange(minPageSize, maxPageSize);
		updateMessage();

		setLayout(layout);
		
		add(firstButton, null);
		add(priorfirstButton, null);
		add(nextButton, null);
		add(lastButton, null);
		
		add(txtGoto, null);
		add(gotoButton, null);
		
		add(cbPage, null);
		add(txtMessage, null);
		
		
		
		// This shared listener only refreshes the status text and buttons; the caller's own
		// listener, added through setActionListener, does the paging.
		ActionListener updateMessageAction = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateMessage();
			}
		};

		this.firstButton.addActionListener(updateMessageAction);
		this.priorfirstButton.addActionListener(updateMessageAction);
		this.nextButton.addActionListener(updateMessageAction);
		this.lastButton.addActionListener(updateMessageAction);

		
		int height = this.lastButton.getPreferredSize().height;

		// The buttons' height; the width is kept as BoxLayout computes it.
		this.setPreferredSize(new Dimension(this.getPreferredSize().width, height));

		// Capping the maximum height stops a stretching parent layout from making the bar taller
		// than one button.
		this.setMaximumSize(new Dimension(this.getMaximumSize().width, height));

		this.txtGoto.setPreferredSize(new Dimension(40, FreeUtil.getImage("textfield_background.png").getHeight(null)));
		
		this.txtGoto.setMaximumSize(new Dimension(40, FreeUtil.getImage("textfield_background.png").getHeight(null)));
		
		this.txtGoto.setColumns(3);
		
		this.txtMessage.setFont(FreeUtil.getFont12Plain());
		
		this.gotoButton.addActionListener(updateMessageAction);

		this.cbPage.addItemListener(new ItemListener() { //每页条数改变的动作
			public void itemStateChanged(ItemEvent e) {
				// Lets callers change the selection in code without triggering a refresh.
				if (cbPage.getClientProperty(PagingNavigatorPane.NO_UPDATE) != null)
					return;

				if (e.getStateChange() == ItemEvent.SELECTED) {
					// Items are decimal strings built by setPageSizeRange, so this parse succeeds.
					pageLength = new Integer((String) cbPage.getSelectedItem())
							.intValue();
					updateMyPageSize(pageLength);
					updateMessage();
					if (firstActionListener != null) { //调用“第一页”按钮的动作事件，刷新表格
						// The event passed is null, so the first-page listener must not depend on
						// it.
						firstActionListener.actionPerformed(null);
					}
				}
			}
		});

		/**
		 * 设计只读
		 */
		this.cbPage.setEditable(false);
		
		// Runs after the item listener is attached. If the saved size is in the list and differs
		// from the current item, the selection stores it and refreshes; no first-page listener
		// exists yet during construction.
		cbPage.setSelectedItem(myPageSize+"");

		this.txtGoto.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					// A GOTO listener must be registered before Enter is pressed, or
					// getActionListener returns null here; it also receives a null event.
					getActionListener(PagingNavigatorPane.GOTO).actionPerformed(
							null);
				}
			}
		});

		
		//设置属性
		ClientUtil.setupWindow(this);
	}

	public JTextField getGotoTextField(){
		return this.txtGoto;
	}
	
	/**
	 * Swaps out the listener registered earlier for the same function, so each button carries at
	 * most one caller listener besides the shared refresh one. Unknown function codes are ignored.
	 */
	public void setActionListener(ActionListener l, int function) {
		NavigateButton button = null;
		switch (function) {
			case FIRST:
				button = this.firstButton;
				button.removeActionListener(firstActionListener);//第一页按钮事件
				button.addActionListener(l);
				firstActionListener = l;
				break;
			case LAST:
				button = this.lastButton;
				button.removeActionListener(lastActionListener);//最后一页按钮事件
				button.addActionListener(l);
				lastActionListener = l;
				break;
	
			case NEXT:
				button = this.nextButton;
				button.removeActionListener(nextActionListener);//向下一页按钮事件
				button.addActionListener(l);
				nextActionListener = l;
				break;
			case PRIOR:
				button = this.priorfirstButton;
				button.removeActionListener(priorActionListener);//向前一页按钮事件
				button.addActionListener(l);
				priorActionListener = l;
				break;
	
			case GOTO:
				button = this.gotoButton;
				button.removeActionListener(gotoActionListener);//跳转按钮事件
				button.addActionListener(l);
				gotoActionListener = l;
				break;
		}
	}

	public ActionListener getActionListener(int function) {

		switch (function) {
			case FIRST:
				return this.firstActionListener;
			case LAST:
				return this.lastActionListener;
	
			case NEXT:
				return this.nextActionListener;
	
			case PRIOR:
				return this.priorActionListener;
	
			case GOTO:
				return this.gotoActionListener;
		}
		return null;
	}

	public int getPageLength() {
		return pageLength;
	}

	/**
	 * Updates only the field and the saved size; the combo and status text stay unchanged until
	 * the next updateMessage.
	 */
	public void setPageLength(int pageLength) {
		this.pageLength = pageLength;
		updateMyPageSize(pageLength);
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
		updateMessage();
	}

	public int getCurrentPage() {
		return currentPage;
	}

	/**
	 * The sequence of the first record of the page.
	 */
	public int getFromIndex() {
		// The current page is zero-based, so page 0 with 30 rows per page gives 0.
		int result = getCurrentPage() * getPageLength();

		return result;
	}

	/**
	 * The sequence of the last record of the page. + 1
	 */
	public int getToIndex() {
		// Exclusive end index. Example: page 1 of 30 rows with 45 in total gives 30 + 30 = 60,
		// clipped to 45.
		int result = getFromIndex() + getPageLength();
		result = (result > totalCount) ? totalCount : result;

		return result;
	}

	public int getPageCount() {
		// pageLength must be non-zero here. Example: 95 rows at 30 per page gives 95 / 30 = 3, and
		// remainder 5 adds one page, so 4.
		int result = totalCount / pageLength;
		if (totalCount % pageLength > 0) {
			result += 1;
		}

		return result;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
		updateMessage();
	}

	private static void updateMyPageSize(int pageLength){
		myPageSize = pageLength;
		ClientUtil.saveClientProperty(KEY_PAGE_SIZE, myPageSize + "");
	}
	
	/**
	 * Keeps the entries of PAGE_SIZES_ARRAY within min..max, in array order. The new combo selects
	 * its first item, which becomes pageLength. If nothing fits, the empty combo stays and
	 * pageLength stays 0.
	 */
	private void setPageSizeRange(int min, int max) {		
		if (min > max)
			return;
		Vector<String> pageSizes = new Vector<String>();
		for (int i = 0; i < ClientConst.PAGE_SIZES_ARRAY.length; i++) {
			int size = new Integer(ClientConst.PAGE_SIZES_ARRAY[i]);
			if (size >= min && size <= max)
				pageSizes.add(size + "");
		}

		if (pageSizes.size() > 0) {
			this.cbPage = new JComboBox(pageSizes);
			pageLength = new Integer(cbPage.getSelectedItem().toString())
					.intValue();
		}
	}

	public JButton getNextButton(){
		return this.nextButton;
	}

	public JButton getPreButton(){
		return this.priorfirstButton;
	}
	
	public JComboBox getPageComboBox(){
		return this.cbPage;
	}
}
