package com.lorroza.zyaolibrary.exception;

import android.content.Context;

import com.lorroza.zyaolibrary.utils.log.LogUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 全局异常处理器: writes the stack trace of an uncaught exception to crash-&lt;time&gt;.log in the
 * app's files dir, then hands the exception on to the handler that was the default before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance = null;
    private Context context;
    private Thread.UncaughtExceptionHandler previousHandler;

    public static CrashHandler getInstance() {
        if (null == instance) {
            instance = new CrashHandler();
        }
        return instance;
    }

    private CrashHandler() {

    }

    /**
     * 初始化，设置为默认的异常处理器
     *
     * @param context 用于取得files目录
     */
    public void init(Context context) {
        this.context = context;
        // Read before the swap below; read after it, this would return this handler, and each
        // crash would be handed back to itself.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Written first, since the handler that takes the exception next may end the process.
        saveCrashInfo(thread, ex);
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, ex);
        } else {
            ex.printStackTrace();
        }
    }

    /**
     * 保存异常信息到文件; a failed write is only logged, so the handing on still happens.
     */
    private void saveCrashInfo(Thread thread, Throwable ex) {
        // Milliseconds in the name keep two crashes within the same second from writing to one
        // file.
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.US).format(new Date());
        File file = new File(context.getFilesDir(), "crash-" + time + ".log");
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new FileWriter(file));
            writer.println("thread: " + thread.getName());
            ex.printStackTrace(writer);
        } catch (IOException e) {
            LogUtil.logError("CrashHandler", "写入异常文件失败: " + e.getMessage());
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }
}
