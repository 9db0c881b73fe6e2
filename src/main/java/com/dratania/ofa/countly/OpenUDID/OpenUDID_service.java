/*
 * Bound service that hands out the stored OpenUDID over raw Binder transactions. Every
 * transaction, whatever its code, echoes back the int read from the request, then writes the
 * private "openudid" preference, or null when none is stored.
 */
package com.dratania.ofa.countly.OpenUDID;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

public class OpenUDID_service extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return new Binder() {
			@Override
			public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
				SharedPreferences preferences = getSharedPreferences("openudid_prefs", Context.MODE_PRIVATE);
				int integer = data.readInt();
				reply.writeInt(integer);
				String string = preferences.getString("openudid", null);
				reply.writeString(string);
				return true;
			}
		};
	}
}
