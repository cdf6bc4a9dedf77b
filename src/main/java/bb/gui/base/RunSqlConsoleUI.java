/*
 * Provides a single reused frame where the user types SQL into an upper text area and sees results
 * or errors in a lower read-only area. Input is split on semicolons, newlines are turned into
 * spaces, and each statement is routed by its first word. SELECT, SHOW, DESC and DESCRIBE go to
 * the server's query call, USE only produces a hint, and anything else goes to its execute call.
 * The Run button runs every statement; pressing Enter runs only the last one, and only when the
 * text ends with a semicolon. Server errors become text in the output area.
 */
package bb.gui.base;

import bb.common.BIZReason;
import bb.gui.AbstractMainUI;
import bb.gui.CacheManager;
import bb.gui.FontStyle;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.BB2UIButton;
import bb.gui.swing.ExceptionWorker;

import free.FreeIconStore;
import free.LoginUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.PrintStream;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import twaver.TWaverUtil;

public class RunSqlConsoleUI extends JFrame {
	/**
	 * Created lazily. clear() resets it to null so the next getInstance builds a fresh frame.
	 */
	private static RunSqlConsoleUI instance = null;
	private PrintStream originalOut = null;
	private PrintStream originalErr = null;

	JTextArea txtConsole = new JTextArea();
	JTextArea txtShowDataConsole = new JTextArea(10, 30);
	BB2UIButton btnRun = new BB2UIButton(GeneralUtil.getString("RunSqlConsoleUI.RUN"),
			IconStore.RUN_ICON);
	BB2UIButton btnClear = new BB2UIButton(GeneralUtil.getString("General.Clear"),
			IconStore.DELETE_ICON);
	JPanel downPane = new JPanel();
	JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));

	public static RunSqlConsoleUI getInstance() {
		if (instance == null) {
			instance = new RunSqlConsoleUI();
		}
		return instance;
	}

	static {
		// Registers the class with CacheManager under "clear", which is the name of the static
		// method below that drops the singleton.
		CacheManager.registerCache(RunSqlConsoleUI.class, "clear");
	}

	private RunSqlConsoleUI() {

		// Hiding on close keeps the singleton, with its typed text, for the next time it is shown.
		setDefaultCloseOperation(HIDE_ON_CLOSE);
		this.setSize(900, 600);
		this.setTitle(GeneralUtil.getString("RunSqlConsoleUI.RunSqlConsoleUI"));

		txtConsole.setLineWrap(true);
		txtConsole.setWrapStyleWord(true);
		txtShowDataConsole.setLineWrap(true);
		txtShowDataConsole.setWrapStyleWord(true);

		this.getContentPane().add(new JScrollPane(txtConsole), BorderLayout.CENTER);
		this.getContentPane().add(new JScrollPane(txtShowDataConsole),
				BorderLayout.SOUTH);
		this.getContentPane().add(buttonPane, BorderLayout.NORTH);

		this.setIconImage(FreeIconStore.BB2_FRAME_ICON);
		buttonPane.add(btnRun);
		buttonPane.add(btnClear);

		txtConsole.setFont(FontStyle.getInstance().getPosCheckLargeFont());

		btnRun.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				executeTotal();

			}

		});

		btnClear.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				txtConsole.setText("");
			}
		});

		this.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentShown(ComponentEvent e) {
				originalOut = System.out;
				originalErr = System.err;
			}

			@Override
			public void componentHidden(ComponentEvent e) {
			}
		});

		txtConsole.addKeyListener(new KeyAdapter() {

			public void keyPressed(KeyEvent e) {
				if (e.getKeyChar() == '\n') {
					execute();
				}
			}
		});
		TWaverUtil.centerWindow(this);
		txtConsole.setBackground(Color.white);
		txtShowDataConsole.setEditable(false);
		txtConsole.setFocusable(true);
	}

	private void analysisSql(String sql) {
		// The first word is found by splitting on single spaces. Callers have already trimmed and
		// replaced newlines, so "select\n*" arrives as "select *" with first word select.
		String[] firstWord = sql.trim().split(" ");
		try {
			if (firstWord[0].toUpperCase().equalsIgnoreCase("USE")) {
				// setText replaces rather than appends, so a USE statement wipes the output
				// written earlier in the same run.
				txtShowDataConsole.setText("Please use \"DataBase.TableName\" operate another DataBase.\n ");
			} else if (firstWord[0].toUpperCase().equalsIgnoreCase("SELECT")
					|| firstWord[0].toUpperCase().equalsIgnoreCase("SHOW")
					|| firstWord[0].toUpperCase().equalsIgnoreCase("DESC")
					|| firstWord[0].toUpperCase().equalsIgnoreCase("DESCRIBE")) {
				String strData = CompanySettingServerActionManager
						.getInstance().queryBySql(sql)
						.toString();
				txtShowDataConsole.setText(txtShowDataConsole.getText() + strData
						+ "\n ");
			} else {
				// Adds back the semicolon that the split removed, before the statement is sent for
				// execution.
				sql = sql + ";";
				CompanySettingServerActionManager.getInstance().executeSql(
						sql);
				txtShowDataConsole.setText(txtShowDataConsole.getText()
						+ "success!\n ");
			}
		} catch (ServerActionException e) {
			txtShowDataConsole.setText(txtShowDataConsole.getText()
					+ translationException(e) + "\n ");
		}
	}

	/**
	 * Clears the output, then runs each non-blank statement in order with a blank line after each;
	 * "select 1; delete from t;" gives "select 1" and "delete from t". A server error on one
	 * statement does not stop later ones, because analysisSql catches it and appends the message.
	 */
	private void executeTotal() {
		String str = txtConsole.getText();
		txtShowDataConsole.setText("");
		if (str.trim().equalsIgnoreCase(""))
			return;
		String[] sqls = str.split(";");
		String sql = "";
		if (sqls == null || sqls.length == 0)
			return;
		for (int i = 0; i < sqls.length; i++) {
			sql = sqls[i];
			sql = sql.replace("\n", " ").trim();
			if (sql == null || sql.equalsIgnoreCase("")) {
				continue;
			}
			analysisSql(sql);
			txtShowDataConsole.setText(txtShowDataConsole.getText() + "\n");
		}

	}

	/**
	 * Finds the last non-blank statement; "a;\nselect 1;" gives "select 1". If every piece is
	 * blank it returns before the trailing-semicolon check, so substring is never called on empty
	 * text.
	 */
	private void execute() {
		String str = txtConsole.getText();
		txtShowDataConsole.setText("");
		String[] sqls = str.split(";");
		String sql = "";

		if (sqls == null || sqls.length == 0)
			return;
		// Find the last non-empty statement
		for (int i = sqls.length - 1; i >= 0; i--) {
			sql = sqls[i].replace("\n", " ");
			sql = sql.trim();
			if (sql == null || sql.equalsIgnoreCase("")) {
			} else {
				break;
			}

		}
		if (sql == null || sql.equalsIgnoreCase(""))
			return;
		// Runs only when the trimmed text ends with a semicolon, so pressing Enter in the middle
		// of a statement executes nothing.
		if (str.trim().substring(str.trim().length() - 1).equals(";")) {
			analysisSql(sql);
		}
	}

	/**
	 * A message containing StreamCorruptedException is replaced by a new exception carrying the
	 * localized start-server-failure text, which then goes through the same handling.
	 */
	private String translationException(Exception e) {
		/*
		 * Converts the exception into a message shown to the user
		 */
		if (e != null
				&& e.getMessage() != null
				&& e.getMessage()
						.contains(
								"java.io.StreamCorruptedException")) {
			return translationException(new Exception(GeneralUtil
					.getString("General.StartServerFailure")));
		}
		return getExceptionMsg(e);
	}

	public String getExceptionMsg(Exception ex) {
		ExceptionWorker worker = new ExceptionWorker(ex);		
		boolean isIgnore = (worker != null
				&& worker.getBB2Reason() != null
				&& worker.getBB2Reason().getReason() != null && worker
				.getBB2Reason().getReason()
				.equalsIgnoreCase(BIZReason.ALREADY_LOGOUT.getReason()));
		// The already-logged-out reason is suppressed only while the main UI is not instanced and
		// the login window is showing. In that case a fixed text is returned and the stack trace
		// is not printed.
		isIgnore = isIgnore && !AbstractMainUI.isInstanced()
				&& (LoginUI.getInstance().isShowing() || LoginUI.getInstance().isShowing());		
		if(isIgnore)
			return "do nothing for this exception.";		
		ex.printStackTrace();
		return worker.getMessage();
	}

	public static void clear(){		
		instance = null;
	}

}
