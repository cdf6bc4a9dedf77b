/*
 * Hands every caller one shared Timer, whose single thread runs all the tasks scheduled on it in
 * turn.
 */
package bb.gui.swing.textfield;

import java.util.Timer;

public class TimeFactory {
	private TimeFactory() {
	}
	// 基于 Holder 的方法，使用静态内部类，实现延迟加载
	private static class TimerHolder {
		static Timer instance = new Timer(); // 第一次调用时会被初始化
	}

	public static Timer getTimerInstance() {
		return TimerHolder.instance;
	}
}
