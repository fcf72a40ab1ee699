package com.zalrivel.lib.base;

import android.arch.lifecycle.h;
import android.arch.lifecycle.j;
import android.arch.lifecycle.k;
import android.arch.lifecycle.u;

public interface IBaseViewModel extends j {

  @u(a = h.a.ON_CREATE)
  void onCreate();

  @u(a = h.a.ON_START)
  void onStart();

  @u(a = h.a.ON_RESUME)
  void onResume();

  @u(a = h.a.ON_PAUSE)
  void onPause();

  @u(a = h.a.ON_STOP)
  void onStop();

  @u(a = h.a.ON_DESTROY)
  void onDestroy();

  /**
   * Only onAny takes the owner and event, so one handler can tell the events apart.
   */
  @u(a = h.a.ON_ANY)
  void onAny(k owner, h.a event);
}
