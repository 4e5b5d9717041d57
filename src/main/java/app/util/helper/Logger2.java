package app.util.helper;

import android.util.Log;

import com.beldetec.vpn.StringDecryptor;

public class Logger2 {

	private static int level = Log.INFO;         // Log 等级
	private static boolean enabled;              // 是否启用日志功能

	/**
	 * 格式化要打印的日志内容
	 * @param vs 日志实例参
	 * @return 格式化后的日志文本
	 */
	private static String formatArgs(Object... vs) {
		if ( null == vs || vs.length == 0 ) {
			return "";
		}

		StringBuilder result = new StringBuilder();
		for (Object o : vs) {
			if (null != o) {
				result.append(o.toString());
			} else {
				result.append(StringDecryptor.decrypt("YAE+Pi10"));
			}

			result.append(" ");
		}
		return result.toString();
	}

	/**
	 * 启用日志
	 */
	public static void enable() {
		// 启用
		enabled = true;
		// 设置级别
		setLevel(Log.DEBUG);
	}

	/**
	 * 更改日志级别
	 * @param level {@link Log#DEBUG}
	 * 			    {@link Log#INFO}
	 */
	public static void setLevel(int level) {
		Logger2.level = level;
	}

	/**
	 * 使用默认标签打印INFO级别日志
	 * @param msg 日志文本
	 */
	public static void debug(String msg) {
		if (!enabled) {
			return;
		}

		info(StringDecryptor.decrypt("DAAsNSQm"), msg);
	}

	/**
	 * 打印DEBUG级别日志
	 * @param tag 日志标签
	 * @param msg 日志文本
	 */
	public static void debugTagged(String tag, String msg) {
		if (!enabled) {
			return;
		}

		if (null == msg) {
			return;
		}

		if (level <= Log.DEBUG) {
			Log.d(tag, msg);
		}
		
	}

	/**
	 * 打印DEBUG级别日志
	 * @param tag 日志标签
	 * @param msg 日志文本
	 * @param t   异常可抛对象
	 */
	public static void debugThrowable(String tag, String msg, Throwable t) {
		if (!enabled) {
			return;
		}

		if (null == msg && null == t) {
			return;
		}

		if (level <= Log.DEBUG) {
			Log.d(tag, msg, t);
		}
		
	}

	/**
	 * 打印VERBOSE级别日志
	 * @param tag       日志标签
	 * @param formatArgs 日志实例字符
	 */
	public static void verbose(String tag, Object... formatArgs) {
		if (!enabled) {
			return;
		}

		if (null == formatArgs) {
			return;
		}

		if (level <= Log.DEBUG) {
			Log.v(tag, formatArgs(formatArgs));
		}
		
	}

	/**
	 * 打印INFO级别日志
	 * @param tag 日志标签
	 * @param msg 日志文本
	 */
	public static void info(String tag, String msg) {
		if (!enabled) {
			return;
		}

		if (null == msg) {
			return;
		}

		if (level <= Log.INFO) {
			Log.i(tag, msg);
		}		
	}

	/**
	 * 打印INFO级别日志
	 * @param tag 日志标签
	 * @param msg 日志文本
	 * @param t   异常可抛对象
	 */
	public static void infoThrowable(String tag, String msg, Throwable t) {
		if (!enabled) {
			return;
		}

		if (null == msg && null == t) {
			return;
		}

		if (level <= Log.INFO) {
			Log.i(tag, msg, t);
		}
		
	}

	/**
	 * 在INFO级别下打印VERBOSE日志
	 * @param tag      日志标签
	 * @param formatArgs 日志实例字符
	 */
	public static void verboseInfo(String tag, Object... formatArgs) {
		if (!enabled) {
			return;
		}

		if (null == formatArgs) {
			return;
		}

		if (level <= Log.INFO) {
			Log.v(tag, formatArgs(formatArgs));
		}
	}

	/**
	 * 是否启用了日志
	 * @return 已启用则返回true 否则返回false
	 */
	public static boolean isEnabled() {
		return enabled;
	}

	/**
	 * 打印ERROR日志
	 * @param tag 日志标签
	 * @param msg 日志文本
	 */
	public static void error(String tag, String msg) {
		if (!enabled) {
			return;
		}

		if (null == msg) {
			return;
		}

		if (level <= Log.ERROR) {
			Log.e(tag, msg);
		}
		
	}

	/**
	 * 打印ERROR级别日志
	 * @param tag 日志标签
	 * @param msg 日志文本
	 * @param t   异常可抛对象
	 */
	public static void errorThrowable(String tag, String msg, Throwable t) {
		if (!enabled) {
			return;
		}

		if (null == msg && null == t) {
			return;
		}

		if (level <= Log.ERROR) {
			Log.e(tag, msg, t);
		}
		
	}

}
