/*
 * Declares a lifecycle observer whose six per-event methods and catch-all onAny are called as an
 * owner's lifecycle changes, once an implementation is added to that owner's Lifecycle.
 */
package com.zalrivel.lib.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public interface IBaseViewModel extends LifecycleObserver {

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  void onCreate();

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  void onStart();

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  void onResume();

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  void onPause();

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  void onStop();

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  void onDestroy();

  /**
   * Marked ON_ANY, this runs for every lifecycle event alongside the matching per-event method and
   * receives the owner and the event that fired.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
  void onAny(LifecycleOwner owner, Lifecycle.Event event);
}
