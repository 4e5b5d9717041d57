// Stand-in for the ad SDK's internal AIDL listener manager (not served): the provider calls it answers; Stub binds only to an in-process manager.
package com.bytedance.sdk.openadsdk;

import android.content.ContentValues;
import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;
import java.util.Map;

public interface IListenerManager extends IInterface {
    String DESCRIPTOR = IListenerManager.class.getName();

    void insert(Uri uri, ContentValues values) throws RemoteException;

    int delete(Uri uri, String selection, String[] selectionArgs) throws RemoteException;

    int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) throws RemoteException;

    Map<String, List<String>> query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) throws RemoteException;

    String getType(Uri uri) throws RemoteException;

    void broadcastPermissionListener(String key, String value) throws RemoteException;

    abstract class Stub extends android.os.Binder implements IListenerManager {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A binder from another process gives null in this stub, unlike a generated AIDL Stub,
         * which wraps such a binder in a Proxy.
         */
        public static IListenerManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IListenerManager ? (IListenerManager) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
