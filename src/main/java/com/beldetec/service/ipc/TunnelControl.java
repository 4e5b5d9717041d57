/*
 * Defines a one-method binder interface for stopping the tunnel, with a stub that turns incoming
 * transactions into calls on stopTunnel.
 */
package com.beldetec.service.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.beldetec.vpn.StringDecryptor;

public interface TunnelControl extends IInterface {

	public static abstract class TunnelControlStub extends Binder implements TunnelControl {

		private static final String DESCRIPTOR = StringDecryptor.decrypt("");

		public TunnelControlStub() {
			// Registers this object as the local implementation, so callers in the same process
			// get it back directly from queryLocalInterface.
			attachInterface(this, StringDecryptor.decrypt(""));
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(final int code, final Parcel data, final Parcel reply,
				final int flags) throws RemoteException {
			final String descriptor = DESCRIPTOR;
			switch (code) {
			case 1598968902:
				reply.writeString(descriptor);
				return true;
			// Checks the caller's interface token against the descriptor before calling stopTunnel
			// and writing an empty success reply; other codes fall through to Binder's default
			// handling.
			case 1:
				data.enforceInterface(descriptor);
				stopTunnel();
				reply.writeNoException();
				return true;
			default:
				break;
			}
			return super.onTransact(code, data, reply, flags);
		}

	}

	public void stopTunnel() throws RemoteException;

}
