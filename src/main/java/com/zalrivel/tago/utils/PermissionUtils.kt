/*
 * Requests runtime permissions through a PermissionRequester bound to the current top activity,
 * which must be a FragmentActivity, and passes the result to a boolean callback. A request made
 * off the main thread is posted to that activity's UI thread first. checkPermission answers false
 * when there is no top activity.
 */
package com.zalrivel.tago.utils

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.zalrivel.lib.util.permission.PermissionRequester
import com.zalrivel.tago.Gota

/**
 * 权限申请工具
 */
object PermissionUtils {

  fun requestPermission(perms: String, complete: (allow: Boolean) -> Unit) {
    requestPermissions(arrayOf(perms), complete)
  }

  private var permissionCallback: (allow: Boolean) -> Unit = EmptyBooleanCallback
  fun requestPermissions(perms: Array<String>, complete: (allow: Boolean) -> Unit) {
    permissionCallback = complete

    // Throws if there is no top activity or if it is not a FragmentActivity. The requester is
    // built on the calling thread, even when the request itself is then posted to the UI thread.
    val topActivity = Gota.instance.topActivity!! as FragmentActivity
    val permissionRequester = PermissionRequester(topActivity)
    if (Looper.getMainLooper() != Looper.myLooper()) {
      Gota.instance.topActivity?.runOnUiThread(RequestRunnable(permissionRequester, perms, complete))
    } else {
      permissionRequester.request(*perms).subscribe(CallbackGrantConsumer(complete))
    }
  }

  fun checkPermission(perm: String): Boolean {
    if(Gota.instance.topActivity != null) {
      val topActivity = Gota.instance.topActivity!! as FragmentActivity
      val permissionRequester = PermissionRequester(topActivity)
      return permissionRequester.isGranted(perm)
    } else {
      return false
    }
  }
}
