/*
 * Keeps a static, ordered list of command handlers and routes a command string to the first
 * handler that accepts it. dispatch logs the command, finds a handler and builds a parameter map
 * with that handler's filter. It then takes one entry of the map as the action and passes it, with
 * the reporter, to the handler. If any step yields nothing, dispatch returns quietly, and it
 * catches and prints every throwable. When several handlers match, registration order decides
 * which one runs.
 */
package app.actions;

import android.text.TextUtils;

import com.ralrero.iab.mraid.c_2;
import com.ralrero.iab.mraid.j;
import com.ralrero.iab.mraid.l;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.beldetec.vpn.StringDecryptor;

/**
 * 动作注册表
 */
public class ActionRegistry {

    private static final String tag = "";
    /**
     * This is a plain list with no locking, so registration and lookup from different threads
     * share it unguarded.
     */
    private static final List< ActionHandler > handlers = new ArrayList<>();

    private static ActionHandler findHandler(String jsCommand) {
        // Null or empty commands match no handler, so canHandle returns false for them and
        // dispatch stops.
        if (TextUtils.isEmpty(jsCommand)) {
            return null;
        }

        for (ActionHandler handler : handlers) {
            assert jsCommand != null;
            if (handler.canHandle(jsCommand)) {
                return handler;
            }
        }
        return null;
    }

    public static boolean canHandle(String jsCommand) {
        return findHandler(jsCommand) != null;
    }
    /**
     * 注册处理器
     *
     * @param actionHandler 处理器
     * @return 是否新加入
     */
    public static boolean register(ActionHandler actionHandler) {
        // Duplicates are judged by equals, so registering an equal handler twice keeps one entry
        // and returns false.
        if (!handlers.contains(actionHandler)) {
            return handlers.add(actionHandler);
        }
        return false;
    }

    /**
     * 拼接各处理器返回的字符串
     *
     * @return 结果
     */
    public static String getSummary() {
        StringBuilder sb = new StringBuilder();
        // Output follows registration order, and an empty registry yields an empty string.
        for (ActionHandler handler : handlers) {
            sb.append(StringDecryptor.decrypt("")).append(handler.getDecodedName()).append(StringDecryptor.decrypt(""));
        }
        return sb.toString();
    }

    /**
     * 分发
     *
     * @param jsCommand 要交给匹配处理器的命令
     */
    public static void dispatch(j reporter, String jsCommand) {
        c_2.f(tag, StringDecryptor.decrypt("") + jsCommand);

        try {
            ActionHandler handler = findHandler(jsCommand);
            if (handler == null) {
                return;
            }

            Map<String, String> mJsParams = l.g(jsCommand, handler.getCommandFilter());
            if (mJsParams == null) {
                return;
            }

            String action = mJsParams.get(StringDecryptor.decrypt(""));
            if (action == null) {
                c_2.c(tag, StringDecryptor.decrypt(""));
                return;
            }

            handler.handleCommand(reporter, action, mJsParams);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
