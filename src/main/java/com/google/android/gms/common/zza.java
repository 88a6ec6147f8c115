/*
 * Service connection that queues each binder it receives so another thread can take it;
 * disconnection changes nothing.
 */
package com.google.android.gms.common;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class zza implements ServiceConnection {
  boolean a = false;

  // Binders handed over by connected services, in arrival order.
  private final BlockingQueue b = new LinkedBlockingQueue();

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder) {
    // The queue has no capacity limit, so this call never blocks the callback.
    b.add(binder);
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {}
}
