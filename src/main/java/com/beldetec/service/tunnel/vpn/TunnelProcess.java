package com.beldetec.service.tunnel.vpn;

import android.content.Context;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.ParcelFileDescriptor;

import androidx.core.content.ContextCompat;

import com.beldetec.service.logger.Logger2;
import com.beldetec.service.util.StreamGobbler;
import com.beldetec.vpn.StringDecryptor;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;

public class TunnelProcess extends Thread implements StreamGobbler.LineListener {

    private static final String TAG = TunnelProcess.class.getSimpleName();
    private static final String BINARY_NAME = StringDecryptor.decrypt("");

    private Context context;
    private ParcelFileDescriptor tunFd;
    private int mtu;
    private String ipAddress;
    private String gateway;
    private String route;
    private StateCallback listener;
    private File socketFile;
    private Process process;
    private String extraOption;
    private String logLevel;
    private boolean enableFlag;

    public TunnelProcess(Context context,
                         ParcelFileDescriptor tunFd,
                         int mtu,
                         String ipAddress,
                         String gateway,
                         String route,
                         String extraOption,
                         String logLevel,
                         boolean enableFlag) {
        this.context = context;
        this.tunFd = tunFd;
        this.mtu = mtu;
        this.ipAddress = ipAddress;
        this.gateway = gateway;
        this.route = route;
        this.extraOption = extraOption;
        this.logLevel = logLevel;
        this.enableFlag = enableFlag;
    }

    // Hands the tun descriptor to the native process over its unix socket, retrying while it starts up.
    private boolean sendFdToSocket(ParcelFileDescriptor fd, File file)
            throws InterruptedException {
        Logger2.i(StringDecryptor.decrypt(""));

        int tries = 10;
        while (tries-- >= 0) {
            try {
                LocalSocket localSocket = new LocalSocket();

                localSocket.connect(new LocalSocketAddress(
                        file.getAbsolutePath(),
                        LocalSocketAddress.Namespace.FILESYSTEM));
                localSocket.setFileDescriptorsForSend(new FileDescriptor[]{
                        fd.getFileDescriptor()
                });

                localSocket.getOutputStream().write(42);
                localSocket.shutdownOutput();
                localSocket.close();
                return true;

            } catch (IOException e) {
                Thread.sleep(500);
            }
        }
        return false;
    }

    @Override
    public void onLine(String line) {
        Logger2.i(StringDecryptor.decrypt("") +
                line);
    }

    public void setListener(StateCallback listener) {
        this.listener = listener;
    }

    @Override
    public synchronized void interrupt() {
        super.interrupt();

        if (process != null) {
            process.destroy();
        }

        try {
            if (socketFile != null) {
                TunnelFiles.delete(socketFile);
            }
        } catch (Exception e) {
            // ignore
        }

        process = null;
        socketFile = null;
    }

    @Override
    public void run() {
        String native_path = null;

        if (listener != null) {
            listener.onStart();
        }

        try {
            native_path = context.getApplicationInfo().nativeLibraryDir;

            StringBuilder args = new StringBuilder();
            if (tunFd != null) {
                File socketFile = new File(
                        ContextCompat.getDataDir(context),
                        StringDecryptor.decrypt(""));

                try {
                    if (!socketFile.exists()) {
                        socketFile.createNewFile();
                    }
                } catch (IOException e) {
                    throw new IOException(
                            StringDecryptor.decrypt("") +
                                    socketFile.getCanonicalPath());
                }

                args.append(native_path + StringDecryptor.decrypt("") + BINARY_NAME);
                args.append(StringDecryptor.decrypt("") + ipAddress);
                args.append(StringDecryptor.decrypt("") + gateway);
                args.append(StringDecryptor.decrypt("") + route);
                args.append(StringDecryptor.decrypt("") + Integer.toString(mtu));
                args.append(StringDecryptor.decrypt("") + tunFd.getFd());
                args.append(StringDecryptor.decrypt("") + socketFile.getAbsolutePath());
                args.append(StringDecryptor.decrypt("") + Integer.toString(3));
                if (extraOption != null) {
                    if (enableFlag) {
                        args.append(StringDecryptor.decrypt(""));
                    }
                    args.append(StringDecryptor.decrypt("") + extraOption);
                }
                if (logLevel != null) {
                    args.append(StringDecryptor.decrypt("") + logLevel);
                }

                process = Runtime.getRuntime().exec(args.toString());

                StreamGobbler stdoutGobbler = new StreamGobbler(
                        process.getInputStream(), this);
                StreamGobbler stderrGobbler = new StreamGobbler(
                        process.getErrorStream(), this);

                stdoutGobbler.start();
                stderrGobbler.start();

                if (!sendFdToSocket(tunFd, socketFile)) {
                    throw new IOException(StringDecryptor.decrypt(""));
                }

                this.process.waitFor();
            }
        } catch (IOException e) {
            Logger2.error(StringDecryptor.decrypt(""), e);
        } catch (Exception e) {
            Logger2.i(StringDecryptor.decrypt("") + e.getMessage());
        }

        process = null;
        if (listener != null) {
            listener.onStop();
        }
    }

    public interface StateCallback {
        void onStart();

        void onStop();
    }
}
