// Stand-in for the obfuscated Google Play services ad manager com.google.android.gms.internal.f
// (≈ IAdManager: b destroy, i ad size, a ad frame, d pause, e resume, a(cU) listener, a(z) load).
package com.google.android.gms.internal;

import android.os.RemoteException;

public interface f {
	void b() throws RemoteException;

	ab i() throws RemoteException;

	com.google.android.gms.a.a_2 a() throws RemoteException;

	void d() throws RemoteException;

	void e() throws RemoteException;

	void a(cU listener) throws RemoteException;

	boolean a(z request) throws RemoteException;
}
