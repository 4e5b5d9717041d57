/*
 * A Handler that forwards each message on its looper to a MessageListener held only weakly. Once
 * the listener has been collected, messages are dropped instead of keeping it reachable, and null
 * messages are ignored too.
 */
package app.util.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
	// 弱引用避免内存泄漏
	private final WeakReference<MessageListener> listenerRef;

	public WeakHandler(Looper looper, MessageListener listener) {
		super(looper);
		listenerRef = new WeakReference<>(listener);
	}
	
	@Override
	public void handleMessage(Message msg) {
		MessageListener listener = listenerRef.get(); // 获取实际对象

		// 空值检查
		if (null == listener || null == msg) {
			return;
		}

		listener.onMessage(msg);
	}

	public interface MessageListener {
		/**
		 * 接收并处理消息
		 * @param msg message
		 */
		void onMessage(Message msg);
	}

}
